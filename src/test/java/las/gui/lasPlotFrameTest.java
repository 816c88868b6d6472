/*
 * Tests lasPlotFrame through its window: each test builds a frame from a synthetic log of caliper
 * rows 1000' to 1020' every foot, works its buttons and titled text fields, and then checks pixels
 * of frame.getImage(), the field texts, the plot struct's titles and sampling, or private fields
 * read by name. Frame creation, clicks and image reads go through onEDT, while actions that can
 * open a modal dialog go through later, so the test can answer the dialog with dismiss or choose.
 * tearDown disposes every window after each test, so no frame or dialog carries over to the next.
 */
package las.gui;

import static las.lasTestUtil.*;
import static org.junit.Assert.*;

import iqstrat.iqstratControlStruct;
import iqstrat.iqstratHeadersStruct;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

import plot.plotXYStruct;

public class lasPlotFrameTest {

  /**
   * Pixel colours the tests expect: DARK where a major grid line lies, BLACK where the reference
   * circle is drawn.
   */
  private static final int DARK = 0x404040;
  private static final int BLACK = 0x000000;

  /**
   * A field so that plot() can fill the names and the close test can check that the frame emptied
   * the header it was given.
   */
  private iqstratHeadersStruct stHeader = new iqstratHeadersStruct();
  /**
   * Assigned inside lambdas, which can't assign a local variable, so it is a field.
   */
  private lasPlotFrame frame = null;

  @After
  public void tearDown() throws Exception {
    // Dialogs and choosers a failed test left open are disposed too.
    onEDT(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  // Six calipers from 1000' to 1020' every foot; see lasTestUtil.log.
  private lasPlotFrame plot() throws Exception {
    stHeader.sName = "SMITH 1";
    stHeader.sAPI = "15-001-23456";
    onEDT(() -> frame = new lasPlotFrame(new iqstratControlStruct(), stHeader, log(6, 1000, 1020, 1)));
    return frame;
  }

  private lasPlotFrame plot(int iCalipers) throws Exception {
    // iCalipers + 1 stands where lasStartFrame passes the azimuth curve number, and 360.0 /
    // iCalipers is the angle step, 120.0 for three calipers.
    onEDT(() -> frame = new lasPlotFrame(iCalipers + 1, iCalipers, 360.0 / iCalipers,
        new iqstratControlStruct(), stHeader, log(iCalipers, 1000, 1020, 1)));
    return frame;
  }

  private BufferedImage image() throws Exception {
    // A one-element array lets the lambda hand the image back.
    BufferedImage[] img = new BufferedImage[1];
    onEDT(() -> img[0] = frame.getImage());
    return img[0];
  }

  // CAL1 of depth d lies at x = 1 + 0.4 (d - 1000), y = 0.
  private boolean drawn(double dDepth, double dRange) throws Exception {
    // drawn(1005, 10) checks x = 3.0, y = 0 on a plot of range 10.
    return colored(image(), px(1.0 + 0.4 * (dDepth - 1000), dRange), py(0, dRange));
  }

  private JTextField text(String sTitle) {
    // Fields have no names here, so each is found by the title of the border on its parent panel.
    return find(frame, JTextField.class, t -> ((JComponent) t.getParent()).getBorder() instanceof TitledBorder
        && ((TitledBorder) ((JComponent) t.getParent()).getBorder()).getTitle().equals(sTitle));
  }

  private AbstractButton button(String sText) {
    // Matching the tooltip too finds buttons that show no text.
    return find(frame, AbstractButton.class, b -> sText.equals(b.getText()) || sText.equals(b.getToolTipText()));
  }

  // Types sText in a field and leaves it, as Tab does.
  private void leave(String sTitle, String sText) throws Exception {
    JTextField txt = text(sTitle);
    // Run without waiting, because a refused value opens a message dialog that the test answers
    // afterwards.
    later(() -> {
      txt.setText(sText);
      for (FocusListener l : txt.getFocusListeners()) {
        // Only the plot's own focus handler is called, not the other focus listeners Swing adds to
        // the field.
        if (l instanceof lasPlotFrameFocusAdapter) l.focusLost(new FocusEvent(txt, FocusEvent.FOCUS_LOST));
      }
    });
  }

  private void press(String sText) throws Exception {
    AbstractButton b = button(sText);
    onEDT(b::doClick);
  }

  @Test
  public void samplingRedrawsAllRowsEvery5OrEvery10Feet() throws Exception {
    plot();
    // The plot starts sampled every 10 feet, so 1010 is drawn and 1005 is not.
    assertTrue(drawn(1010, 10));
    assertFalse(drawn(1005, 10));

    press("All");
    assertTrue(drawn(1005, 10));
    assertTrue(drawn(1006, 10));
    assertEquals("All Data", plotStruct(frame).sampling);

    press("5'");
    assertTrue(drawn(1005, 10));
    // At 5' sampling 1005 is drawn and 1006, drawn under All, is dropped.
    assertFalse(drawn(1006, 10));
    assertEquals("Log Sampled Every 5'", plotStruct(frame).sampling);

    press("10'");
    assertFalse(drawn(1005, 10));
    assertEquals("Log Sampled Every 10'", plotStruct(frame).sampling);
  }

  @Test
  public void oneCaliperDepthTitleRunsToTheLastRow() throws Exception {
    plot(1);
    press("All");
    // With one caliper under All, the depth title still ends at the last row, 1020.0.
    assertEquals("1000.0' to 1020.0'", plotStruct(frame).sTitle3);
  }

  @Test
  public void modifyDrawsOnlyTheDepthRangeSwappedAndResetRestoresIt() throws Exception {
    plot();
    press("All");
    onEDT(() -> {
      // Start is set above End on purpose; Modify swaps them and draws only 1005 to 1015, both
      // ends included, while keeping the All sampling.
      text("Start [ft]").setText("1015");
      text("End [ft]").setText("1005");
    });
    press("Modify");
    assertEquals("1005.0", text("Start [ft]").getText());
    assertEquals("1015.0", text("End [ft]").getText());
    assertTrue(drawn(1005, 10));
    assertTrue(drawn(1010, 10));
    assertFalse(drawn(1004, 10));
    assertFalse(drawn(1016, 10));

    press("Reset");
    assertEquals("1000.0", text("Start [ft]").getText());
    assertEquals("1020.0", text("End [ft]").getText());
    // After Reset 1004, outside the modified range, is drawn again, so the sampling survived the
    // reset.
    assertTrue(drawn(1004, 10));
  }

  @Test
  public void leavingBoreholeRedrawsTheCircle() throws Exception {
    plot();
    // On a plot of range 10 the pixel at radius 5 shows a dark grid line until the reference
    // circle is redrawn there in black.
    assertEquals(DARK, rgb(image(), 355, py(5, 10)));
    leave("Borehole", "5.0");
    // An empty task waits until the queued focus-lost work and its redraw have run.
    onEDT(() -> { });
    assertEquals(BLACK, rgb(image(), 355, py(5, 10)));
  }

  @Test
  public void leavingRangeOrIncrementSetsBothAxes() throws Exception {
    plot();
    // On a scale of range 5, x = -2.5 lies off any grid line of the starting plot.
    assertNotEquals(DARK, rgb(image(), px(-2.5, 5), 110));
    // Range is set with no focus event; leaving Increment applies Range and Increment together to
    // both axes.
    onEDT(() -> text("+/- Range").setText("5"));
    leave("Increment", "2.5");
    onEDT(() -> { });
    assertEquals(DARK, rgb(image(), px(-2.5, 5), 110));
    assertEquals(DARK, rgb(image(), 100, py(2.5, 5)));
    // With range 5, CAL1 of 1000' is found where range 5 puts it and no longer where range 10 did.
    assertTrue(drawn(1000, 5));
    assertFalse(drawn(1000, 10));
  }

  @Test
  public void aFieldThatIsNotANumberIsRefusedAndNotApplied() throws Exception {
    plot();
    leave("+/- Range", "abc");
    // dismiss closes the message dialog and returns its text.
    assertEquals("+/- Range Value is a Numeric Field", dismiss());
    // Tab then leaves the Increment field too; the pair is not applied while Range is no number.
    leave("Increment", "2.0");
    onEDT(() -> { });
    // The plot still has range 10, so the refused Range was not applied with Increment.
    assertTrue(drawn(1000, 10));

    leave("Borehole", "x");
    assertEquals("Reference Radius Value is a Numeric Field", dismiss());
    // The circle stays at its earlier radius, 3.9375 on the plot of range 10.
    assertEquals(BLACK, rgb(image(), 355, py(3.9375, 10)));
  }

  @Test
  public void closeButtonOrWindowClosesAndReleasesTheData() throws Exception {
    lasPlotFrame first = plot();
    iqstratHeadersStruct stFirst = stHeader;
    // The panel is taken before closing, since close drops the frame's references.
    Object pPanel = field(first, "panel");
    press("Close Program");
    assertFalse(first.isDisplayable());
    assertNull(field(first, "stLAS"));
    assertNull(field(first, "stPlot"));
    assertNull(field(pPanel, "stPlot"));
    // A null name shows that closing deleted the caller's header, which is why the second plot
    // gets a new one.
    assertNull(stFirst.sName);

    stHeader = new iqstratHeadersStruct();
    lasPlotFrame second = plot();
    // WINDOW_CLOSING is the event the title-bar close button sends.
    onEDT(() -> second.dispatchEvent(new WindowEvent(second, WindowEvent.WINDOW_CLOSING)));
    assertFalse(second.isDisplayable());
    assertNull(field(second, "stLAS"));
  }

  @Test
  public void callerSetsTitlesAndLinearOrLogAxes() throws Exception {
    plot();
    BufferedImage before = image();
    onEDT(() -> {
      frame.setTitle1("First title line");
      frame.setTitle2("Second title line");
      frame.setTitle3("Third title line");
      frame.setXAxis("East", plotXYStruct.LINEAR, 20.0, -20.0, 5.0, 1);
      frame.setYAxis("Depth", plotXYStruct.LOG, 100.0, 1.0, 1.0, 2);
    });
    BufferedImage after = image();
    // Rows 5, 25 and 45 cross the three title lines; each must differ from the earlier image in at
    // least one pixel of x 0 to 599.
    for (int y : new int[] { 5, 25, 45 }) {
      boolean bChanged = false;
      for (int x = 0; x < 600; x++) bChanged |= before.getRGB(x, y) != after.getRGB(x, y);
      assertTrue("title row " + y, bChanged);
    }
    // x: -20 to 20 in steps of 5 puts a major line at -15; y: two log cycles put 2 at 84 px up.
    assertEquals(DARK, rgb(after, px(-15, 20), 110));
    // 0xC0C0C0 is the light grey expected at the minor log line for 2.
    assertEquals(0xC0C0C0, rgb(after, 100, 610 - 84));
    // Changing the axes keeps the image width.
    assertEquals(before.getWidth(), after.getWidth());
  }

  @Test
  public void saveWritesThePngAndAPageShowingIt() throws Exception {
    plot();
    File dir = Files.createTempDirectory("plot").toFile();
    // The page is written beside the PNG under the same base name, well.html next to well.png.
    later(button("Create PNG image of Production Plot")::doClick);
    choose(new File(dir, "well.png").getPath());

    BufferedImage png = javax.imageio.ImageIO.read(new File(dir, "well.png"));
    BufferedImage img = image();
    // The saved PNG has the size of the image that getImage returns.
    assertEquals(img.getWidth(), png.getWidth());
    assertEquals(img.getHeight(), png.getHeight());
    assertTrue(colored(png, px(1.0, 10), py(0, 10)));
    String sPage = new String(Files.readAllBytes(new File(dir, "well.html").toPath()));
    // The page refers to the PNG by its bare file name, so the two files must stay in one folder.
    assertTrue(sPage.contains("<img src=\"well.png\">"));
  }

  @Test
  public void cancelSavesNothing() throws Exception {
    plot();
    File dir = Files.createTempDirectory("plot").toFile();
    later(button("Create PNG image of Production Plot")::doClick);
    JFileChooser fc = chooser();
    onEDT(() -> {
      fc.setCurrentDirectory(dir);
      fc.cancelSelection();
    });
    // A cancelled save leaves the folder empty and the chooser hidden.
    assertEquals(0, dir.list().length);
    assertFalse(fc.isShowing());
  }
}
