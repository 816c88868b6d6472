/*
 * Lets the user pick a LAS 2.0 file, reads it with lasIO_Read.read and, when the read gives data
 * that lasPlotFrame.count_XYZ does not reject, opens a borehole radius plot of it. The constructor
 * builds two stacked buttons and registers the frame as their listener, and actionPerformed sends
 * a Read press to readFile and a Close press to close. readFile counts the caliper curves the file
 * holds and picks one of two lasPlotFrame constructors from that count. Each read opens its own
 * plot, so several plots can be open at once from one frame.
 */
package las.gui;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;
import iqstrat.iqstratStruct;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import las.io.lasIO;
import las.io.lasIO_Read;
import las.lasFileDataStruct;

/**
 * Frame that reads a LAS 2.0 file chosen by the user and opens its borehole radius plot.
 */
public class lasStartFrame extends JFrame implements ActionListener {

    /**
     * Kept only so that close can release it; no method here reads it.
     */
    private iqstratStruct stStruct = null;   // program-wide struct
    private JButton       btnRead  = new JButton();
    private JButton       btnClose = new JButton();

    ///**************************************************************/
    // lasStartFrame:
    //**************************************************************/

    public lasStartFrame(iqstratStruct stStruct) {
      this.stStruct = stStruct;

      setTitle("Read LAS File");
      // Two rows and one column stack the buttons, Read above Close, in the order they are added.
      getContentPane().setLayout(new GridLayout(2, 1));

      btnRead.setFont(new Font("Dialog", Font.BOLD, 12));
      btnRead.setText("Read LAS 2.0 File");
      btnRead.addActionListener(this);
      btnClose.setFont(new Font("Dialog", Font.BOLD, 12));
      btnClose.setText("Close");
      btnClose.addActionListener(this);

      getContentPane().add(btnRead);
      getContentPane().add(btnClose);

      pack();
      setLocationRelativeTo(null);
      setVisible(true);
    }

    ///**************************************************************/
    // readFile: read the chosen LAS file and plot it
    //**************************************************************/

    private void readFile() {
      JFileChooser chooser = new JFileChooser(lasIO.getHomeDir());
      lasFileDataStruct stLAS = null;
      iqstratHeadersStruct stHeader = null;
      int iCalipers = 0;

      // Cancelling or closing the dialog returns before anything is read or shown.
      if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
        return;
      }

      // read takes the folder and the file name apart and returns null for a file it can't read or
      // one whose first non-comment line isn't a ~V section.
      stLAS = lasIO_Read.read(chooser.getSelectedFile().getParent(),
                              chooser.getSelectedFile().getName());

      if (stLAS == null) {
        JOptionPane.showMessageDialog(this, "This is not a LAS 2.0 file",
                                      "ERROR", JOptionPane.ERROR_MESSAGE);
      } else if (lasPlotFrame.count_XYZ(stLAS) == 0) {
        // A zero count stops here, so the plot frame is never built for a file it has nothing to
        // draw from.
        JOptionPane.showMessageDialog(this, "This file has no depth with both CAL1 and AZI1C values",
                                      "ERROR", JOptionPane.ERROR_MESSAGE);
      } else {
        // The header is built before the plot takes the data, since the plot deletes stLAS.
        stHeader = new iqstratHeadersStruct();
        stHeader.sName = new String(stLAS.sName);
        stHeader.sAPI = new String(stLAS.sAPI);

        // checkData(i) is true when caliper slot i (CAL1 to CAL6) has a curve number other than
        // -1; a file with CAL1, CAL2 and CAL3 gives iCalipers = 3.
        for (int i=0; i < 6; i++) {
          if (stLAS.checkData(i)) {
            iCalipers++;
          }
        }

        if (iCalipers == 6) {
          new lasPlotFrame(new iqstratControlStruct(), stHeader, stLAS);
        } else {
          // With fewer than six calipers the plot also gets the azimuth curve number (-1 when the
          // file has none), the caliper count and the angle between calipers, 360.0 / 3 = 120.0
          // degrees for three.
          new lasPlotFrame(stLAS.iAZIC1, iCalipers, 360.0 / iCalipers,
                           new iqstratControlStruct(), stHeader, stLAS);
        }
      }
    }

    ///**************************************************************/
    // close: dispose this frame
    //**************************************************************/

    public void close() {
      stStruct = null;
      dispose();
    }

    ///**************************************************************/
    // actionPerformed:
    //**************************************************************/

    public void actionPerformed(ActionEvent e) {
      // Separate ifs are enough because an event comes from one button, so only one branch runs.
      if (e.getSource() == btnRead) {
        readFile();
      }
      if (e.getSource() == btnClose) {
        close();
      }
    }
}
