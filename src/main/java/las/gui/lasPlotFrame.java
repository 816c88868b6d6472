/*
 * Builds a Swing window that plots borehole caliper readings as a plan view of the hole. Each
 * qualifying depth's caliper lengths and azimuth become x/y points in inches, tagged with that
 * depth. A constructor converts the filtered LAS data into this point array and wraps it in a plot
 * structure with titles, fixed ±10 inch axes and a depth-range legend; jbInit then lays out the
 * controls around a lasPlot panel that draws it. Radio buttons rebuild the points at another
 * sampling, and Start/End with Modify/Reset narrow or restore the depth range; focus checks apply
 * radius and axis edits. Saving runs through a directory search frame whose notice reaches update
 * through the shared Observable, which writes a PNG and an HTML page.
 */
package las.gui;

import cmn.cmnString;

import gui.guiSearchDirectoryFrame;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import las.io.lasIO;
import las.io.lasIO_Files;
import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las.lasPlotFilterListStruct;
import las.lasPlotFilterUtility;
import las.plot.lasPlot;

import plot.plotSymbol;
import plot.plotSymbolStruct;
import plot.plotXYStruct;

/**
 * Window that is also the listener for its buttons and radio buttons, and the Observer that
 * receives the search frame's path notice. It holds the source LAS data, the converted point array
 * and the current plot structure, and setData replaces the array and the structure together.
 */
public class lasPlotFrame extends JFrame implements ActionListener,Observer {

    /**
     * Flag values for focusLost: ON once the field that lost focus is one of the five checked text
     * fields.
     */
    private static final int OFF = 0;
    private static final int ON = 1;

    /**
     * Set only by the second constructor. iCalipers 0, the default left by the first constructor,
     * makes setData use the fixed six-caliper conversion; any other value selects the per-caliper
     * conversion, with degrees as the angle step between calipers.
     */
    private int       iAzimuth = 0;
    private int       iCalipers = 0;
    private double 	  degrees = 0;

    /**
     * close releases these three through their delete methods, so the frame treats them as its own
     * after construction.
     */
    private iqstratControlStruct stControl = null;   // iqstrat control structure
    private iqstratHeadersStruct stHeader = null;   // iqstrat header structure
    private lasFileDataStruct    stLAS = null;      // LAS file data structure

    private plotXYStruct        stPlot = null;      // plot struct
    /**
     * Created in jbInit with this frame as its observer, then handed to the search frame so that
     * frame's notices come back to update.
     */
    private Observable          notifier = null;    // default Observable
    private lasPlot             panel = null;       // lasPlot Panel
    /**
     * Built once in a constructor from the first and last depth of the opening 10-foot data.
     * setData reuses it, so the legend depth ranges stay those of the opening data whatever
     * sampling is picked later.
     */
    private lasPlotFilterListStruct stLegend = null; // default legend struct

    /**
     * Empty until the first save, when searchFrame fills it with the home directory; later saves
     * reuse whatever path the search frame last returned.
     */
    private String              sPath = new String("");                 // directory path to save image
    private String              sName = new String("");                 // file name to save image
    private guiSearchDirectoryFrame pSearch = null;                     // directory path search frame

    /**
     * data holds iRows points as {x, y, depth} rows. iRows is the caliper count per depth times
     * the qualifying depths, so six calipers and 120 depths give 720.
     */
    private int      iRows = 0;
    private double[][] data = null;

    /**
     * dStart and dEnd are the depth range currently applied; dOStart and dOEnd keep the first and
     * last depth of the opening data so that Reset can restore them.
     */
    private double   dStart = 0.0;
    private double   dEnd = 0.0;
    private double   dOStart = 0.0;
    private double   dOEnd = 0.0;
    /**
     * Reference radius in inches. It is given to the panel after jbInit, and again whenever the
     * Borehole field passes the numeric check.
     */
    private double   dRadius = 3.9375;

    /**
     * sTitle1 and sTitle2 feed the plot structure's first two titles; setTitles overwrites them
     * from the header.
     */
    private String   sTitle1 = "Example Subsurface Agency";
    private String   sTitle2 = "";
    private String   sTitle3 = "";

    private String   sXAxis = "";
    private double   dXmax = 0.0;
    private double   dXmin = 0.0;
    private double   dXincr = 0.0;

    private String   sYAxis = "";
    private double   dYmax = 0.0;
    private double   dYmin = 0.0;
    private double   dYincr = 0.0;

    private JTextField txtTitle1 = new JTextField();
    private JTextField txtTitle2 = new JTextField();
    private JTextField txtTitle3 = new JTextField();
    private JButton    btnSave   = null;
    private JButton    btnClose    = null;

    /**
     * Start and End show the depth range. Their text is read by setDepth when Modify is pressed,
     * so typing here does not move the plot by itself.
     */
    private JTextField txtStart   = new JTextField();
    private JTextField txtEnd     = new JTextField();
    private JButton    btnReset   = new JButton();
    private JButton    btnModify  = new JButton();

    /**
     * txtMax and txtIncr start at 10.0 and 2.0, the same ±10 inch axes in steps of 2 that
     * setPlotStruct builds.
     */
    private JTextField txtMax     = new JTextField();
    private JTextField txtIncr    = new JTextField();
    private JTextField txtRadius  = new JTextField();

    /**
     * irb must equal the length of srb. Radio index i is passed straight to setData as its
     * sampling option: 0 every row, 1 the 5-foot filter, 2 the 10-foot filter.
     */
    private int    irb = 3;
    private String srb[] = { "All", "5\'", "10\'" };
    private JRadioButton rb[] = null;

    private int iScreenWidth = 600;

    ///**************************************************************/
    // lasPlotFrame:
    //**************************************************************/

    public lasPlotFrame(iqstratControlStruct stC,
                        iqstratHeadersStruct stH,
                        lasFileDataStruct    stF){

      // Steps run in a fixed order. The data must exist before setPlotStruct, and the plot
      // structure before jbInit builds the lasPlot panel from it. dOStart and dOEnd must be set
      // before jbInit copies them into the Start and End fields. Any exception is printed, and the
      // frame is left as far as it got.
      try {

        stControl = stC;
        stHeader = stH;
        // removeNull is applied once here, so every later filterBy and conversion works on the
        // same cleaned copy.
        stLAS = lasFileDataUtility.removeNull(stF);

        setTitles(stHeader);

        // The 10-foot filter matches the 10' radio button that jbInit selects by default. filterBy
        // is called once to count and again to convert, and both calls must yield the same rows
        // for the array size to fit.
        iRows = count_XYZ(lasFileDataUtility.filterBy(stLAS,10.0));
        data = convert_XYZ(iRows,lasFileDataUtility.filterBy(stLAS,10.0));

        // Legend ranges span the first to last converted depth; 39 is passed unchanged as the
        // third argument.
        stLegend = lasPlotFilterUtility.getFilter(data[0][2],data[iRows-1][2],39);

        // Rows are stored in file order, so row 0 and row iRows-1 give the first and last depth.
        // For example, depths 1000 to 2500 set both the current and the original range to 1000 and
        // 2500.
        dStart = data[0][2];
        dOStart = data[0][2];
        dEnd = data[iRows-1][2];
        dOEnd = data[iRows-1][2];

        stPlot = setPlotStruct(iRows,data,stLegend,sTitle1,sTitle2); // set default plot

        // Initialize the main panel.
        jbInit();
        // The depth range and radius can be pushed only once jbInit has created the panel.
        if (panel != null) {
          panel.setDepths(dStart,dEnd); // set depth range
          panel.setRadius(dRadius);  // set borehole radius
        }
        // Setup a window listener to close the frame.
        addWindowListener(new lasPlotFrame_WindowListener());

      }catch(Exception e) {
        e.printStackTrace();
      }
    }

    ///**************************************************************/
    public lasPlotFrame(int iA,int iC,double dA,
                        iqstratControlStruct stC,
                        iqstratHeadersStruct stH,
                        lasFileDataStruct    stF){

      // Follows the same order as the first constructor, but stores the caliper count, iA and the
      // angle step. setData then keeps using the per-caliper conversion when the sampling changes.
      try {

        iAzimuth        = iA;
        iCalipers       = iC;
        degrees         = dA;
        stControl = stC;
        stHeader = stH;
        stLAS = lasFileDataUtility.removeNull(stF);

        setTitles(stHeader);

        // Counts iC points per qualifying depth; for example, iC 4 and 50 depths give 200 rows.
        iRows = count_XYZ(iC,lasFileDataUtility.filterBy(stLAS,10.0));
        data = convert_XYZ(iA,iC,dA,iRows,lasFileDataUtility.filterBy(stLAS,10.0));

        stLegend = lasPlotFilterUtility.getFilter(data[0][2],data[iRows-1][2],39);

        dStart = data[0][2];
        dOStart = data[0][2];
        dEnd = data[iRows-1][2];
        dOEnd = data[iRows-1][2];

        stPlot = setPlotStruct(iRows,data,stLegend,sTitle1,sTitle2); // set default plot

        // Initialize the main panel.
        jbInit();
        if (panel != null) {
          panel.setDepths(dStart,dEnd); // set depth range
          panel.setRadius(dRadius);  // set borehole radius
        }
        // Setup a window listener to close the frame.
        addWindowListener(new lasPlotFrame_WindowListener());

      }catch(Exception e) {
        e.printStackTrace();
      }
    }

    ///**************************************************************/
    // lasPlotFrame: Methods
    //**************************************************************/

    private void jbInit() throws Exception {

      int  iWidth = 0;
      int  iHeight = 0;
      int  i = 0;

      JPanel        topPanel          = new JPanel();
      JPanel        headerPanel       = new JPanel();

      JPanel        btnPanel          = new JPanel();
      JPanel        gridPanel0        = new JPanel();
      JPanel        depPanel0         = new JPanel();
      JPanel        depPanel1         = new JPanel();
      JPanel        depbPanel         = new JPanel();
      JPanel        gridPanel1        = new JPanel();
      JPanel        modifyPanel       = new JPanel();
      JPanel        increPanel        = new JPanel();
      JPanel        maxPanel          = new JPanel();
      JPanel        radPanel          = new JPanel();

      JScrollPane   scrollPane        = new JScrollPane();

      JButton       btnSpace          = new JButton();
      JButton       btnSpace1         = new JButton();
      JButton       btnSpace2         = new JButton();
      JButton       btnSpace3         = new JButton();

      ButtonGroup   group             = new ButtonGroup();

      TitledBorder depBorder0 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Start [ft]");
      depBorder0.setTitleFont(new Font("Dialog", Font.BOLD, 13));
      TitledBorder depBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"End [ft]");
      depBorder1.setTitleFont(new Font("Dialog", Font.BOLD, 13));
      TitledBorder rBorder0 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Borehole");
      rBorder0.setTitleFont(new Font("Dialog", Font.BOLD, 13));
      TitledBorder depBorderb = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Sample every");
      depBorderb.setTitleFont(new Font("Dialog", Font.BOLD, 13));
      TitledBorder gBorderx = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"+/- Range");
      gBorderx.setTitleFont(new Font("Dialog", Font.BOLD, 13));
      TitledBorder gBorderi = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Increment");
      gBorderi.setTitleFont(new Font("Dialog", Font.BOLD, 13));

      // The Observable is made here and this frame registered on it, so the notice the search
      // frame sends through it reaches update.
      notifier = new lasPlotFrameObservable();
      notifier.addObserver(this);

      getContentPane().setLayout(new BorderLayout());
      setTitle("Borehole Radius Plot");
      topPanel.setLayout(new BorderLayout());
      headerPanel.setLayout(new BorderLayout());

      // createImageIcon returns null when the image resource is missing, which leaves a button
      // without an icon.
      btnClose = new JButton(createImageIcon("/images/close.png"));
      btnClose.setPreferredSize(new Dimension(29, 29));
      btnClose.setToolTipText("Close Program");
      btnClose.addActionListener(this);
      btnSpace.setPreferredSize(new Dimension(4, 35));
      btnSpace.setText("");
      btnSave = new JButton(createImageIcon("/images/save_pdf.png"));
      btnSave.setPreferredSize(new Dimension(29, 29));
      btnSave.setToolTipText("Create PNG image of Production Plot");
      btnSave.addActionListener(this);
      btnSpace1.setPreferredSize(new Dimension(4, 35));
      btnSpace1.setText("");
      btnSpace2.setPreferredSize(new Dimension(4, 35));
      btnSpace2.setText("");
      btnSpace3.setPreferredSize(new Dimension(4, 35));
      btnSpace3.setText("");

      gridPanel1.setLayout(new GridLayout());
      maxPanel.setLayout(new BorderLayout());
      maxPanel.setBorder(gBorderx);
      txtMax.setText("10.0");
      txtMax.setColumns(6);
      txtMax.setFont(new Font("Dialog", Font.BOLD, 12));
      // Each numeric field gets a focus adapter bound to this frame, which leads to focusLost,
      // where the value is checked and applied.
      txtMax.addFocusListener(new lasPlotFrameFocusAdapter(this));

      increPanel.setLayout(new BorderLayout());
      increPanel.setBorder(gBorderi);
      txtIncr.setText("2.0");
      txtIncr.setColumns(6);
      txtIncr.setFont(new Font("Dialog", Font.BOLD, 12));
      txtIncr.addFocusListener(new lasPlotFrameFocusAdapter(this));

      gridPanel0.setLayout(new GridLayout());
      depPanel0.setLayout(new BorderLayout());
      depPanel0.setBorder(depBorder0);
      // The constructor must already have set dOStart and dOEnd, since the fields show them from
      // the start.
      txtStart.setText("" + dOStart);
      txtStart.setColumns(6);
      txtStart.setFont(new Font("Dialog", Font.BOLD, 12));
      txtStart.addFocusListener(new lasPlotFrameFocusAdapter(this));

      depPanel1.setLayout(new BorderLayout());
      depPanel1.setBorder(depBorder1);
      txtEnd.setText("" + dOEnd);
      txtEnd.setColumns(6);
      txtEnd.setFont(new Font("Dialog", Font.BOLD, 12));
      txtEnd.addFocusListener(new lasPlotFrameFocusAdapter(this));

      modifyPanel.setLayout(new GridLayout());
      btnReset.setFont(new Font("Dialog", Font.BOLD, 11));
      btnReset.setPreferredSize(new Dimension(67, 20));
      btnReset.setText("Reset");
      btnReset.addActionListener(this);
      btnModify.setFont(new Font("Dialog", Font.BOLD, 11));
      btnModify.setPreferredSize(new Dimension(71, 20));
      btnModify.setText("Modify");
      btnModify.addActionListener(this);


      depbPanel.setLayout(new GridLayout());
      depbPanel.setBorder(depBorderb);
      // create radio button array
      rb = new JRadioButton[irb];
      // Index 2, the 10-foot option, starts selected to match the constructor's 10-foot data; the
      // ButtonGroup keeps one button selected at a time.
      for (i=0; i < irb; i++) {
        rb[i] = new JRadioButton();
        rb[i].setFont(new Font("Dialog", Font.BOLD, 12));
        rb[i].setText(srb[i]);
        if (i == 2) {
          rb[i].setSelected(true);
        }
        rb[i].addActionListener(this);
        group.add(rb[i]);
        depbPanel.add(rb[i],null);
      }

      radPanel.setLayout(new BorderLayout());
      radPanel.setBorder(rBorder0);
      txtRadius.setText("" + dRadius);
      txtRadius.setColumns(6);
      txtRadius.setFont(new Font("Dialog", Font.BOLD, 12));
      txtRadius.addFocusListener(new lasPlotFrameFocusAdapter(this));

      // Create the plot panel and set the frame size from it
      panel = new lasPlot(0,stPlot);

      // Frame size follows the plot: 50 pixels wider and 150 taller than the panel's plot area.
      // For example, a 600 by 700 plot gives a 650 by 850 frame.
      iWidth = 50 + panel.getPlotWidth();
      iHeight = 150 + panel.getPlotHeight();

      getContentPane().add(topPanel, BorderLayout.NORTH);
      topPanel.add(headerPanel, BorderLayout.NORTH);
      headerPanel.add(btnPanel, BorderLayout.WEST);
      btnPanel.add(btnClose, null);
      btnPanel.add(btnSpace, null);
      btnPanel.add(btnSave, null);
      btnPanel.add(btnSpace1, null);
      btnPanel.add(depbPanel, null);
      btnPanel.add(btnSpace2, null);
      btnPanel.add(gridPanel1, null);

      gridPanel1.add(maxPanel, null);
      maxPanel.add(txtMax, BorderLayout.CENTER);
      gridPanel1.add(increPanel, null);
      increPanel.add(txtIncr, BorderLayout.CENTER);

      btnPanel.add(btnSpace3, null);
      btnPanel.add(gridPanel0, null);

      gridPanel0.add(depPanel0, null);
      depPanel0.add(txtStart, BorderLayout.CENTER);
      gridPanel0.add(depPanel1, null);
      depPanel1.add(txtEnd, BorderLayout.CENTER);

      btnPanel.add(modifyPanel, null);
      modifyPanel.add(btnModify, null);
      modifyPanel.add(btnReset, null);

      headerPanel.add(radPanel, BorderLayout.EAST);
      radPanel.add(txtRadius, BorderLayout.CENTER);

      getContentPane().add(scrollPane, BorderLayout.CENTER);

      scrollPane.getViewport().add(panel, null);
      setSize(new Dimension(iWidth, iHeight));
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Places the frame 10 pixels in from the screen's right edge and centred vertically. For
      // example, on a 1920 by 1080 screen a 650 by 850 frame sits at x 1920-650-10 = 1260 and y
      // (1080-850)/2 = 115.
      setLocation((screenSize.width - getSize().width)-10,(screenSize.height - getSize().height) / 2);
      setResizable(true);
      setVisible(true);
    }

    /** Returns an ImageIcon, or null if the path was invalid. */
    protected ImageIcon createImageIcon(String path) {
      // getResource looks the path up on the classpath, and the leading slash makes it start at
      // the root. On a miss the method prints the path and returns null.
      java.net.URL imgURL = getClass().getResource(path);
      ImageIcon icon = null;
      if (imgURL != null) {
        icon = new ImageIcon(imgURL);
      }
      else {
        System.err.println("Couldn't find file: " + path);
      }
      return icon;
    }


    //**************************************************************/
    // Create Window listener to check for Application Close.
    //**************************************************************/

    public class lasPlotFrame_WindowListener extends WindowAdapter {
      /**
       * Closing from the title bar goes through close, so the same release happens as with the
       * Close button.
       */
      public void windowClosing(WindowEvent e) {
        close();
      }
    }

    ///**************************************************************/
    // close: user has chosen to close this plot window
    //**************************************************************/
    public void close(){
      // Each owned structure is released through its own delete or close before its field is set
      // to null, and the search frame and panel are closed too. The remaining fields and controls
      // are nulled, and dispose then releases the window.
      if (stControl != null){
        stControl.delete();
      }
      stControl = null;
      if (stHeader != null){
        stHeader.delete();
      }
      stHeader = null;
      if (stLAS != null){
        stLAS.delete();
      }
      stLAS = null;
      if (stPlot != null){
        stPlot.delete();
      }
      stPlot = null;
      notifier = null;
      stLegend = null;
      sPath = null;
      sName = null;
      if (pSearch != null){
        pSearch.close();
      }
      pSearch = null;
      if (panel != null){
        panel.close();
      }
      panel = null;
      iRows = 0;
      data = null;
      sTitle1 = null;
      sTitle2 = null;
      sTitle3 = null;
      sXAxis = null;
      sYAxis = null;
      txtTitle1 = null;
      txtTitle2 = null;
      txtTitle3 = null;
      btnSave   = null;
      btnClose    = null;
      txtStart   = null;
      txtEnd     = null;
      btnReset   = null;
      btnModify  = null;
      txtMax     = null;
      txtIncr    = null;
      txtRadius  = null;
      irb = 0;
      srb = null;
      rb = null;
      // close the window
      this.dispose();
    }

    ///**************************************************************/
    // setTitles
    //**************************************************************/

    public void setTitles(iqstratHeadersStruct st){

      // A null header leaves the default titles. Otherwise sTitle2 becomes the well name, with the
      // API number added in parentheses only when it is longer than one character; name W1 and API
      // 12345 give "W1 (12345)".
      if (st != null){
        sTitle1 = "Example Subsurface Agency";
        // add Well Name and API to Plot Title2
        sTitle2 = new String(st.sName);
        if (st.sAPI.length() > 1){
          sTitle2 = new String(sTitle2 + " (" + st.sAPI + ")");
        }
      }
    }

    ///**************************************************************/
    // count_XYZ: six caliper points per valid depth
    //**************************************************************/

  public static int count_XYZ(lasFileDataStruct stLAS) {

    int i = 0;
    int iRecords = 0;

    // A depth row counts only when iCAL1 and iAZIC1 are both positive and neither the caliper-1
    // value nor its azimuth equals the null marker at that row. Each such row adds six, so 100
    // rows with 3 null azimuths give 582. A null structure or zero rows gives 0.
    if (stLAS != null){
      if (stLAS.iRows > 0){
        for (i=0;i < stLAS.iRows;i++){
          if ((stLAS.iCAL1 > 0) && (stLAS.iAZIC1 > 0)){
            if (stLAS.dAZIC1[i] != stLAS.dNull && stLAS.dCAL1[i] != stLAS.dNull){
              iRecords += 6;
            }
          }
        }
      }
    }
    return iRecords;
  }

    ///**************************************************************/
    // count_XYZ: iC caliper points per valid depth
    //**************************************************************/

  public static int count_XYZ(int iC,lasFileDataStruct stLAS) {

    int i = 0;
    int iRecords = 0;

    // Applies the same test as the six-caliper count, but each qualifying row adds iC. The result
    // sizes the array that the per-caliper convert_XYZ fills.
    if (stLAS != null){
      if (stLAS.iRows > 0){
        for (i=0;i < stLAS.iRows;i++){
          if ((stLAS.iCAL1 > 0) && (stLAS.iAZIC1 > 0)){
            if (stLAS.dAZIC1[i] != stLAS.dNull && stLAS.dCAL1[i] != stLAS.dNull){
              iRecords += iC;
            }
          }
        }
      }
    }
    return iRecords;
  }

    ///**************************************************************/
    // convert_XYZ
    //**************************************************************/

    public static double[][] convert_XYZ(int iRows,lasFileDataStruct stLAS){

      double[][] dXYZ = null;

      int i = 0;
      int j = 0;
      double dAngle = 0.0;
      double dDegrees = 0.0;

      // Returns null when stLAS is null or iRows is not positive. j advances six per qualifying
      // depth, so iRows must equal the six-caliper count taken on the same data.
      if (stLAS != null && iRows > 0){
        dXYZ = new double[iRows][3];
        if (stLAS.iRows > 0){

          for (i=0;i < stLAS.iRows;i++){
            // A row qualifies on caliper 1 and its azimuth. For each point, x is the caliper
            // length times the sine of the angle and y times its cosine, so 0 degrees points along
            // +y and 90 along +x; caliper 4 at azimuth 90 gives x 4 and y about 0.
            if (stLAS.dAZIC1[i] != stLAS.dNull && stLAS.dCAL1[i] != stLAS.dNull){
              // convert azimuth to angle in radians
              dAngle = stLAS.dAZIC1[i] * Math.PI / 180.0;
              // use the depths and caliper to set points
              dXYZ[j][2] = stLAS.depths[i];
              // set x location
              dXYZ[j][0] = stLAS.dCAL1[i] * Math.sin(dAngle);
              // set y location
              dXYZ[j][1] = stLAS.dCAL1[i] * Math.cos(dAngle);
              j++;
              // Each caliper sits 60 degrees further round than the one before, spreading the six
              // points evenly about the hole. Angles over 360 wrap once: azimuth 300 puts caliper
              // 2 at 360, which is kept because the test is strictly greater, and caliper 3 at
              // 420-360 = 60.
              dDegrees = stLAS.dAZIC1[i] + 60.0;
              if (dDegrees > 360.0){
                dDegrees -= 360.0;
              }
              dAngle = dDegrees * Math.PI / 180.0;
              // use the depths and caliper to set points
              dXYZ[j][2] = stLAS.depths[i];
              // set x location
              dXYZ[j][0] = stLAS.dCAL2[i] * Math.sin(dAngle);
              // set y location
              dXYZ[j][1] = stLAS.dCAL2[i] * Math.cos(dAngle);
              j++;
              dDegrees = stLAS.dAZIC1[i] + 120.0;
              if (dDegrees > 360.0){
                dDegrees -= 360.0;
              }
              dAngle = dDegrees * Math.PI / 180.0;
              // use the depths and caliper to set points
              dXYZ[j][2] = stLAS.depths[i];
              // set x location
              dXYZ[j][0] = stLAS.dCAL3[i] * Math.sin(dAngle);
              // set y location
              dXYZ[j][1] = stLAS.dCAL3[i] * Math.cos(dAngle);
              j++;
              dDegrees = stLAS.dAZIC1[i] + 180.0;
              if (dDegrees > 360.0){
                dDegrees -= 360.0;
              }
              dAngle = dDegrees * Math.PI / 180.0;
              // use the depths and caliper to set points
              dXYZ[j][2] = stLAS.depths[i];
              // set x location
              dXYZ[j][0] = stLAS.dCAL4[i] * Math.sin(dAngle);
              // set y location
              dXYZ[j][1] = stLAS.dCAL4[i] * Math.cos(dAngle);
              j++;
              dDegrees = stLAS.dAZIC1[i] + 240.0;
              if (dDegrees > 360.0){
                dDegrees -= 360.0;
              }
              dAngle = dDegrees * Math.PI / 180.0;
              // use the depths and caliper to set points
              dXYZ[j][2] = stLAS.depths[i];
              // set x location
              dXYZ[j][0] = stLAS.dCAL5[i] * Math.sin(dAngle);
              // set y location
              dXYZ[j][1] = stLAS.dCAL5[i] * Math.cos(dAngle);
              j++;
              // The last caliper is 300 degrees on, so any azimuth above 60 wraps; for example,
              // 100 gives 400-360 = 40.
              dDegrees = stLAS.dAZIC1[i] + 300.0;
              if (dDegrees > 360.0){
                dDegrees -= 360.0;
              }
              dAngle = dDegrees * Math.PI / 180.0;
              // use the depths and caliper to set points
              dXYZ[j][2] = stLAS.depths[i];
              // set x location
              dXYZ[j][0] = stLAS.dCAL6[i] * Math.sin(dAngle);
              // set y location
              dXYZ[j][1] = stLAS.dCAL6[i] * Math.cos(dAngle);
              // Each qualifying depth fills six consecutive rows that share its depth in column 2.
              j++;
          }
          }

        }
      }
      return dXYZ;
    }

    ///**************************************************************/
    // convert_XYZ: one point per available caliper, dD degrees apart
    //**************************************************************/

    public static double[][] convert_XYZ(int iA,int iC,double dD,int iRows,lasFileDataStruct stLAS){

      double[][] dXYZ = null;

      int i = 0;
      int j = 0;
      int i2 = 0;
      int iCal = 0;
      double dAngle = 0.0;
      double dDegrees = 0.0;
      double dCaliper = 0.0;

      // Returns null when stLAS is null or iRows is not positive; otherwise fills one row per
      // caliper used at each qualifying depth.
      if (stLAS != null && iRows > 0){
        dXYZ = new double[iRows][3];
        if (stLAS.iRows > 0){

          for (i=0;i < stLAS.iRows;i++){
            if (stLAS.dAZIC1[i] != stLAS.dNull && stLAS.dCAL1[i] != stLAS.dNull){
              // iCal counts only the calipers used, so an unused curve leaves no gap in the
              // angles. With calipers 0, 1 and 3 used and dD 90, they are placed at azimuth,
              // azimuth+90 and azimuth+180.
              iCal = 0;
              for (i2=0;i2 < 6;i2++){
                // checkData(i2) decides whether caliper i2 is used, and getRow(i2,i) supplies its
                // value at depth row i; six caliper slots are tried per depth.
                if (stLAS.checkData(i2)){
                  dCaliper = stLAS.getRow(i2,i);
                  dDegrees = stLAS.dAZIC1[i] + iCal * dD;
                  // Wraps only once; for example, 350 + 2*90 = 530 becomes 170.
                  if (dDegrees > 360.0){
                    dDegrees -= 360.0;
                  }
                  dAngle = dDegrees * Math.PI / 180.0;
                  // use the depths and caliper to set points
                  dXYZ[j][2] = stLAS.depths[i];
                  // set x location
                  dXYZ[j][0] = dCaliper * Math.sin(dAngle);
                  // set y location
                  dXYZ[j][1] = dCaliper * Math.cos(dAngle);
                  // j advances per point written, so iRows must equal the number of calipers used
                  // times the qualifying depths.
                  j++;
                  iCal += 1;
                }
              }
            }
          }

        }
      }
      return dXYZ;
    }

    ///**************************************************************/
    // setPlotStruct: set legend, borders, data, to standard plot structure
    //**************************************************************/

    public static plotXYStruct setPlotStruct(int iRowCount,double[][] data,lasPlotFilterListStruct stL,String sTemp1, String sTemp2){

      // Needs at least one row in data, since the third title reads row 0 and row iRowCount-1 for
      // the depth range; depths 1000 and 2500 give "1000.0' to 2500.0'".
      int i = 0;

      // plot title3: depth range
      String sTemp = new String("" + data[0][2] + "' to " + data[iRowCount-1][2] + "'");

      // X  axis line and axis label
      String sXAxisLabel = "[inches]";
      // Both axes are fixed at -10 to 10 inches in steps of 2, the defaults shown in the +/- Range
      // and Increment fields. Later edits there go to the panel through setAxes, not into this
      // structure.
      double dAxis0 = -10.0;
      double dAxis1 = 10.0;
      double dAxisInc = 2.0;
      // Y  axis line and axis label
      String sYAxisLabel = "[inches]";
      double dAxis2 = -10.0;
      double dAxis3 = 10.0;
      double dAxisInc1 = 2.0;

      //Create a plot structure
      plotXYStruct pPlot = new plotXYStruct();

      pPlot.sTitle1 = new String(sTemp1);
      pPlot.sTitle2 = new String(sTemp2);
      pPlot.sTitle3 = new String(sTemp);

      pPlot.iXLog = plotXYStruct.LINEAR;
      pPlot.iXCycles = 1;
      pPlot.dXMaximum = dAxis1;
      pPlot.dXMinimum = dAxis0;
      pPlot.dXIncrement = dAxisInc;
      pPlot.sXMnemonic = new String("");
      pPlot.sXAxis = new String(sXAxisLabel);

      pPlot.iYLog = plotXYStruct.LINEAR;
      pPlot.iYCycles = 1;
      pPlot.dYMaximum = dAxis3;
      pPlot.dYMinimum = dAxis2;
      pPlot.dYIncrement = dAxisInc1;
      pPlot.sYMnemonic = new String("");
      pPlot.sYAxis = new String(sYAxisLabel);

      // add legend
      if (stL != null && pPlot != null){
        // Legend entries are built, in item order, from each filter item's symbol type, colour and
        // symbol label, and only when the filter list has items.
        if (stL.iCount > 0){
          pPlot.bLegend = true;
          pPlot.sLegTitle = new String("Depth Ranges:");
          pPlot.stLegend = new plotSymbolStruct[stL.iCount];
          pPlot.iLegend = stL.iCount;
          for (i=0;i < stL.iCount;i++){
            pPlot.stLegend[i] = plotSymbol.getPlotSymbolStructure(1,
                                                                  stL.stItem[i].iSymbol,
                                                                  stL.stItem[i].iRed,
                                                                  stL.stItem[i].iGreen,
                                                                  stL.stItem[i].iBlue,
                                                                  stL.stItem[i].symbol);
          }
        }
      }

      // add data
      return addData(iRowCount,data,pPlot,stL);
    }

    ///**************************************************************/
    // addData: set data to structure
    //**************************************************************/

    public static plotXYStruct addData(int iRows, double[][] dData,plotXYStruct pPlot,lasPlotFilterListStruct stL){

      int i = 0;
      int j = 0;

      // A grey (150,150,150) cross is used for points whose depth lookup gives no filter item.
      int    iRed = 150;
      int    iGreen = 150;
      int    iBlue = 150;

      // 999 is the value treated below as "no matching item".
      int    iMatch = 999;

      // Old arrays are dropped first and each old symbol is deleted, so a reused plot structure
      // carries nothing over from its previous data.
      if (pPlot != null){
        pPlot.dX = null;
        pPlot.dY = null;
        pPlot.dZ = null;
        pPlot.sZ = null;
        if (pPlot.stSymbols != null){
          for (i=0;i < pPlot.iRows;i++){
            if (pPlot.stSymbols[i] != null){
              pPlot.stSymbols[i].delete();
              pPlot.stSymbols[i] = null;
            }
          }
          pPlot.stSymbols = null;
        }
      }
      // set data to plot struct
      if (pPlot != null){

        // All per-point arrays are sized to iRows: depth goes to depths, x and y to dX and dY, and
        // dZ is zeroed.
        pPlot.iRows = iRows;
        pPlot.depths = new double[iRows];
        pPlot.dX = new double[iRows];
        pPlot.dY = new double[iRows];
        pPlot.dZ = new double[iRows];
        pPlot.sZ = new String[iRows];
        pPlot.stSymbols = new plotSymbolStruct[iRows];

        j = 0;

        // j moves in step with i, so every input row lands at the same index in the plot arrays.
        for (i=0;i < iRows;i++){

          if (j < pPlot.iRows){
           pPlot.depths[j] = dData[i][2];
           pPlot.dZ[j] = 0.0;
           pPlot.dY[j] = dData[i][1];
           pPlot.dX[j] = dData[i][0];
           pPlot.sZ[j] = new String("");
           // The lookup gets this point's depth with the first and last depth and 39, and its
           // result picks the legend item whose colour, symbol and label this point takes. The
           // label is also kept in sZ.
           iMatch = lasPlotFilterUtility.getFilter(dData[i][2],dData[0][2],dData[iRows-1][2],39);

           if (iMatch == 999){
            pPlot.stSymbols[j] = plotSymbol.getPlotSymbolStructure(1 ,plotSymbol._CROSS ,iRed ,iGreen ,iBlue,"NONE");
          } else {
            pPlot.sZ[j] = new String(stL.stItem[iMatch].symbol);
            pPlot.stSymbols[j] = plotSymbol.getPlotSymbolStructure(1,
                                                                    stL.stItem[iMatch].iSymbol,
                                                                    stL.stItem[iMatch].iRed,
                                                                    stL.stItem[iMatch].iGreen,
                                                                    stL.stItem[iMatch].iBlue,
                                                                    stL.stItem[iMatch].symbol);
         }
         j++;
         }
       }
      }

      // Returns the same structure it was given, or null if it was given null.
      return pPlot;

    }

    ///**************************************************************/
    // setTitle1: set first title
    //**************************************************************/

    public void setTitle1(String sTemp){
      // add to panel
      panel.setTitle1(sTemp);
    }

    ///**************************************************************/
    // setTitle2:
    //**************************************************************/
    public void setTitle2(String sTemp){
      // add to panel
      panel.setTitle2(sTemp);
    }

    ///**************************************************************/
    // setTitle3:
    //**************************************************************/
    public void setTitle3(String sTemp){
      // add to panel
      panel.setTitle3(sTemp);
    }

    ///**************************************************************/
    // setXAxis: setup x axis
    //**************************************************************/
    public void setXAxis(String sTemp,int iLog,double dMax,double dMin,double dInc,int iCycles){
      // add to panel
      panel.setXAxis(sTemp,iLog,dMax,dMin,dInc,iCycles);
    }

    ///**************************************************************/
    // setYAxis: setup y axis
    //**************************************************************/
    public void setYAxis(String sTemp,int iLog,double dMax,double dMin,double dInc,int iCycles){
      // add to panel
      panel.setYAxis(sTemp,iLog,dMax,dMin,dInc,iCycles);
    }

    ///**************************************************************/
    // setDefaultDepth: restore the original depth range
    //**************************************************************/
    private void setDefaultDepth(){
      // Puts the opening first and last depths back into both fields and onto the panel, undoing
      // any Modify.
      txtStart.setText(""+dOStart);
      txtEnd.setText(""+dOEnd);
      dStart = dOStart;
      dEnd = dOEnd;
      if (panel != null){
        panel.setDepths(dStart,dEnd); // set depth range
      }
    }

    ///**************************************************************/
    // setDepth: apply the depth range entered by the user
    //**************************************************************/
    private void setDepth(){

      double dTemp = 0.0;

      // Reads both fields. A reversed pair is swapped, so Start 2500 and End 1000 become 1000 and
      // 2500. The fields are rewritten with the ordered values before the panel gets them.
      dStart = cmnString.stringToDouble(txtStart.getText());
      dEnd = cmnString.stringToDouble(txtEnd.getText());

      // user entered wrong depth range
      if (dEnd < dStart){
        dTemp = dEnd;
        dEnd = dStart;
        dStart = dTemp;
      }

      txtStart.setText(""+dStart);
      txtEnd.setText(""+dEnd);
      if (panel != null){
        panel.setDepths(dStart,dEnd); // set depth range
      }
    }

    ///**************************************************************/
    // setData:
    //**************************************************************/
    private void setData(int iOption){

      // Rebuilds the points for the chosen sampling: option 0 uses every row, 1 the 5-foot filter
      // and 2 the 10-foot filter, each through the conversion that iCalipers selects. filterBy
      // runs once for the count and once for the conversion.
      switch (iOption){
        case 0:
          if (iCalipers == 0){
            iRows = count_XYZ(stLAS);
            data = convert_XYZ(iRows,stLAS);
          } else {
            iRows = count_XYZ(iCalipers,stLAS);
            data = convert_XYZ(iAzimuth,iCalipers,degrees,iRows,stLAS);
          }
          break;
        case 1:
          if (iCalipers == 0){
            iRows = count_XYZ(lasFileDataUtility.filterBy(stLAS,5.0));
            data = convert_XYZ(iRows,lasFileDataUtility.filterBy(stLAS,5.0));
          } else {
            iRows = count_XYZ(iCalipers,lasFileDataUtility.filterBy(stLAS,5.0));
            data = convert_XYZ(iAzimuth,iCalipers,degrees,iRows,lasFileDataUtility.filterBy(stLAS,5.0));
          }
          break;
        case 2:
          if (iCalipers == 0){
            iRows = count_XYZ(lasFileDataUtility.filterBy(stLAS,10.0));
            data = convert_XYZ(iRows,lasFileDataUtility.filterBy(stLAS,10.0));
          } else {
            iRows = count_XYZ(iCalipers,lasFileDataUtility.filterBy(stLAS,10.0));
            data = convert_XYZ(iAzimuth,iCalipers,degrees,iRows,lasFileDataUtility.filterBy(stLAS,10.0));
          }
          break;
      }
      // update plot structure
      stPlot = setPlotStruct(iRows,data,stLegend,sTitle1,sTitle2); // set default plot

      // The sampling label is set after setPlotStruct because that call makes a new structure. The
      // legend is still the one built at construction.
      switch (iOption){
        case 0:
          stPlot.sampling = new String("All Data");
          break;
        case 1:
          stPlot.sampling = new String("Log Sampled Every 5\'");
          break;
        case 2:
          stPlot.sampling = new String("Log Sampled Every 10\'");
          break;
      }
      // update panel's data
      if (panel != null){
        // Handing the new structure to the panel is what makes the new sampling appear.
        panel.setData(stPlot);
      }

    }

    ///**************************************************************/
    // getImage:
    //**************************************************************/

    public BufferedImage getImage(){

      // Returns null when there is no panel, as after close.
      BufferedImage bImage = null;
      // get panel bitmap image
      if (panel != null){
        bImage = panel.getImage();
      }
      return bImage;
    }

    ///**************************************************************/
    // searchFrame: obtain output image file name from user
    //**************************************************************/
    private void searchFrame(){

    	// The first save starts at the home directory, and later saves start where the last one
    	// went. sName is reset to "plot" until update copies the chosen name. The search frame
    	// gets the shared notifier, so its selection comes back through update; "borehole" and
    	// ".png" are passed to it.
    	if (sPath.length() == 0){
        sPath = lasIO.getHomeDir();
    	}

    	sName = new String("plot");
    	// Create a pop up search dialogue for user to enter a path
    	pSearch = new guiSearchDirectoryFrame(notifier,sPath,"borehole",".png");

    } // close searchFrame

    ///**************************************************************/
    // savePlot: save the plot image and its HTML page
    //**************************************************************/

  private void savePlot() {

    // create image
    lasIO_Files.createImage(sPath, sName, this.getImage());
    // Writes the HTML page after the image, with the same path and name that update copied from
    // the search frame.
    lasIO_Files.createHTML(sPath, sName);
  }

    ///**************************************************************/
    // actionPerformed:
    //**************************************************************/

  @Override
  public void actionPerformed(ActionEvent e) {

    // Each check compares the event source by identity, and the checks are independent of one
    // another.
    int i = 0;

    if (e.getSource() == btnSave) {
      // select where to save the plot image
      searchFrame();
    }
    if (e.getSource() == btnReset) {
      setDefaultDepth();
    }
    if (e.getSource() == btnModify) {
      setDepth();
    }
    // The radio index equals the sampling option: 0 every row, 1 five-foot, 2 ten-foot.
    for (i = 0; i < irb; i++) {
      if (e.getSource() == rb[i]) {
        setData(i);
      }
    }
    // Close is checked last; after it the frame's fields are null.
    if (e.getSource() == btnClose) {
      // release memory and close this frame
      close();
    }
  } // end actionPerformed

    //**************************************************************/
    // focusLost:
    //**************************************************************/
    protected void focusLost(FocusEvent e) {
      // Handles the five numeric fields through their focus adapters. iId records which field lost
      // focus, so a failed check can write its text back, and sNumber holds the matching error
      // message.
      String sTemp = new String("");
      int iId = -1;
      int iCheck = OFF;
      String sNumber = new String("");

      // validate Start value
      if (e.getSource() == txtStart) {
        iId = 1;
        iCheck = ON;
        sTemp = txtStart.getText();
        sNumber = new String("Start Depth Value is a Numeric Field");
      }
      // validate End value
      if (e.getSource() == txtEnd) {
        iId = 2;
        iCheck = ON;
        sTemp = txtEnd.getText();
        sNumber = new String("End Depth Value is a Numeric Field");
      }
      // validate Reference Radius value
      if (e.getSource() == txtRadius) {
        iId = 3;
        iCheck = ON;
        sTemp = txtRadius.getText();
        sNumber = new String("Reference Radius Value is a Numeric Field");
      }
      //validate maximum diameter
      if (e.getSource() == txtMax) {
        iId = 4;
        iCheck = ON;
        sTemp = txtMax.getText();
        sNumber = new String("+/- Range Value is a Numeric Field");
      }
      //validate diameter increment
      if (e.getSource() == txtIncr) {
        iId = 5;
        iCheck = ON;
        sTemp = txtIncr.getText();
        sNumber = new String("Increment Value is a Numeric Field");
      }

      // Only one of the five fields reaches the check. A non-numeric entry shows an error dialog
      // and leaves the field holding the text as typed.
      if (iCheck == ON) {
        if (!cmnString.isNumeric(sTemp)) {
          JOptionPane.showMessageDialog(null, sNumber, "ERROR", JOptionPane.ERROR_MESSAGE);
          // put the entered text back in the field
          switch (iId) {
            case 1: {
              txtStart.setText(sTemp);
              break;
            }
            case 2: {
              txtEnd.setText(sTemp);
              break;
            }
            case 3: {
              txtRadius.setText(sTemp);
              break;
            }
            case 4: {
              txtMax.setText(sTemp);
              break;
            }
            case 5: {
              txtIncr.setText(sTemp);
              break;
            }
          }
        } else {
          // reset values
          if (e.getSource() == txtStart) {
            // A valid Start or End only updates dStart or dEnd; the plot changes when Modify is
            // pressed, which reads the fields again.
            dStart = cmnString.stringToDouble(txtStart.getText());
          }
          if (e.getSource() == txtEnd) {
            dEnd = cmnString.stringToDouble(txtEnd.getText());
          }
          if (e.getSource() == txtRadius) {
            // A valid radius goes to the panel at once.
            dRadius = cmnString.stringToDouble(txtRadius.getText());
            panel.setRadius(dRadius);
          }
          // Range and Increment are read together, so editing either one applies the current pair
          // once both are numbers. The radius is then set again on the panel.
          if ((e.getSource() == txtMax || e.getSource() == txtIncr)
              && cmnString.isNumeric(txtMax.getText()) && cmnString.isNumeric(txtIncr.getText())) {
            panel.setAxes(cmnString.stringToDouble(txtMax.getText()), cmnString.stringToDouble(txtIncr.getText()));
            panel.setRadius(dRadius);
          }
        } // enter logic
      } // close focus logic

    } // close focusLost()

    ///**************************************************************/
  @Override
  public void update(Observable obj, Object obj1) {

    // The notice is cast to String, so the search frame must send a String. Only "Directory Path
    // Selected" triggers a save.
    String sTemp = new String((String) obj1);

    // check status of path selection
    if (sTemp.equals("Directory Path Selected")) {

      // update path
      if (pSearch != null) {
        // Path and file name must be copied from the search frame before savePlot reads them.
        sPath = new String(pSearch.getPath());
        sName = new String(pSearch.getFile());
      }
      // save plot image
      savePlot();
      // close search frame
      if (pSearch != null) {
        // The search frame is closed and dropped once the save is done, so a later Save opens a
        // new one.
        pSearch.close();
      }
      pSearch = null;
    } // end if

  } // end update()

    ///**************************************************************/

} // close class lasPlotFrame
