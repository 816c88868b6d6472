/*
 * Drives the LAS start window end to end through Swing. Each reading test writes a small LAS 2.0
 * file to a new temporary directory, presses the read button of a new start frame and picks the
 * file in the chooser that appears. It then waits for either a plot frame or a message dialog. The
 * helpers from lasTestUtil run work on the event thread and poll the window list, so windows left
 * over from one test would be found by the next unless disposed.
 */
package las.gui;

import static las.lasTestUtil.*;
import static org.junit.Assert.*;

import iqstrat.iqstratStruct;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Test;

public class lasStartTest {

  @After
  public void tearDown() throws Exception {
    // Disposes every window, so a plot frame or dialog left by one test is never found by the
    // window scans in read or dismiss of a later test.
    onEDT(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  // A LAS file of n calipers (4") and AZI1C (90) from 1000' to 1020' every 5'.
  private static String write(int n, String sAzimuth) throws Exception {
    // The file declares NULL as -999.25 and curves DEPT, CAL1 to CALn, then AZI1C, in that order,
    // so each data line is depth, n values of 4.0, then the azimuth.
    StringBuilder sb = new StringBuilder("~V\nVERS. 2.0 :\n~W\nWELL. SMITH 1 : well\n"
        + "API. 15-001-23456 : api\nNULL. -999.25 :\n~C\nDEPT.FT :\n");
    for (int i = 1; i <= n; i++) sb.append("CAL" + i + ".IN :\n");
    sb.append("AZI1C.DEG :\n~A\n");
    // Depths 1000, 1005, 1010, 1015 and 1020 give five data rows.
    for (int d = 1000; d <= 1020; d += 5) {
      sb.append(d);
      for (int i = 1; i <= n; i++) sb.append(" 4.0");
      sb.append(" " + sAzimuth + "\n");
    }
    // A fresh directory per call lets every file keep the name well.las without clashing.
    File f = new File(Files.createTempDirectory("las").toFile(), "well.las");
    Files.write(f.toPath(), sb.toString().getBytes());
    return f.getPath();
  }

  /**
   * The text must match exactly, so an empty sText finds a button whose text is empty.
   */
  private static AbstractButton button(java.awt.Component c, String sText) {
    return find(c, AbstractButton.class, b -> sText.equals(b.getText()));
  }

  // Picks a file with the read button of a new start frame.
  private static void open(String path) throws Exception {
    // A one-element array lets the lambda on the event thread hand the frame back.
    lasStartFrame[] frame = new lasStartFrame[1];
    onEDT(() -> frame[0] = new lasStartFrame(new iqstratStruct()));
    // The press is queued with later rather than run with onEDT, because it opens a modal chooser
    // that would block invokeAndWait; choose then waits for that chooser.
    later(button(frame[0], "Read LAS 2.0 File")::doClick);
    choose(path);
  }

  // Reads a file through a new start frame; returns the plot shown, or null.
  private static lasPlotFrame read(String path) throws Exception {
    open(path);
    // Polls about five seconds (50 times 100 ms) for a shown plot frame.
    for (int i = 0; i < 50; i++) {
      for (Window w : Window.getWindows()) {
        if (w instanceof lasPlotFrame && w.isShowing()) return (lasPlotFrame) w;
      }
      Thread.sleep(100);
    }
    return null;
  }

  @Test
  public void startShowsThePanelWithItsExitButton() throws Exception {
    lasStartApp.main(new String[0]);
    // Waits until the events queued by main have run, so its window is showing before the scan.
    onEDT(() -> { });
    lasStartAppPanel panel = null;
    for (Window w : Window.getWindows()) {
      if (w.isShowing() && panel == null) panel = find(w, lasStartAppPanel.class, p -> true);
    }
    assertNotNull(panel);
    assertTrue(button(panel, "Exit").isShowing());
    assertTrue(button(panel, "").isShowing());
  }

  @Test
  public void imageButtonOpensTheStartFrameAndASecondPressReplacesIt() throws Exception {
    lasStartAppPanel panel = new lasStartAppPanel(null, new iqstratStruct());
    // The second press must dispose the first frame, which isDisplayable then reports, and leave a
    // new one showing.
    onEDT(button(panel, "")::doClick);
    lasStartFrame first = panel.frame;
    assertTrue(first.isShowing());
    onEDT(button(panel, "")::doClick);
    assertFalse(first.isDisplayable());
    assertTrue(panel.frame.isShowing());
  }

  /**
   * With the pad at 90 and CAL2 at 150 degrees, radius 4 on a ±10 axis gives x = 2 and y ≈ -3.464,
   * so px = 80 + 330 = 410 and py = 610 - 179 = 431.
   */
  @Test
  public void sixCaliperFileOpensTheSixCaliperPlot() throws Exception {
    lasPlotFrame f = read(write(6, "90"));
    assertEquals("Borehole Radius Plot", f.getTitle());
    assertEquals(0, field(f, "iCalipers"));
    assertEquals("SMITH 1 (15-001-23456)", plotStruct(f).sTitle2);
    assertEquals(39, plotStruct(f).iLegend);
    assertEquals(18, plotStruct(f).iRows);
    // CAL2 lies 60 degrees past the pad azimuth.
    assertTrue(colored(f.getImage(), px(4 * Math.sin(Math.toRadians(150)), 10),
                                     py(4 * Math.cos(Math.toRadians(150)), 10)));
  }

  /**
   * CAL2 at 180 degrees with radius 4 gives x = 0 and y = -4, so px = 355 and py = 610 - 165 =
   * 445.
   */
  @Test
  public void fourCaliperFileOpensThePlotWithCaliperCountAndAngle() throws Exception {
    lasPlotFrame f = read(write(4, "90"));
    assertEquals(4, field(f, "iCalipers"));
    assertEquals(90.0, field(f, "degrees"));
    assertEquals(12, plotStruct(f).iRows);
    // CAL2 lies 90 degrees past the pad azimuth.
    assertTrue(colored(f.getImage(), px(0, 10), py(-4, 10)));
  }

  @Test
  public void fileNotLasOrWithoutAzimuthGetsAMessageAndNoPlot() throws Exception {
    File f = File.createTempFile("notlas", ".txt");
    Files.write(f.toPath(), "DEPTH CAL1\n1000 4.0\n".getBytes());
    open(f.getPath());
    assertEquals("This is not a LAS 2.0 file", dismiss());

    // Every AZI1C value equals the declared NULL, so no depth has an azimuth.
    open(write(6, "-999.25"));
    assertEquals("This file has no depth with both CAL1 and AZI1C values", dismiss());
    // Neither bad file may leave a plot frame behind.
    for (Window w : Window.getWindows()) {
      assertFalse(w instanceof lasPlotFrame);
    }
  }
}
