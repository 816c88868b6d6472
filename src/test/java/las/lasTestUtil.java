package las;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: a caliper log built in code, Swing on the event thread, modal dialogs answered
 * so that none hangs the run, and plot pixels.
 */
public class lasTestUtil {

  /**
   * A log of iCalipers caliper curves (numbers 1 to iCalipers) and AZI1C (the next number), from
   * dStart to dEnd every dStep feet. The pad azimuth is 90, so CAL1 lies on +x, and CAL1 grows
   * 0.4" a foot from 1" at dStart, so each depth has its own place. The other calipers read 4".
   */
  public static lasFileDataStruct log(int iCalipers, double dStart, double dEnd, double dStep) {
    lasFileDataStruct st = new lasFileDataStruct();
    int iRows = (int) Math.round((dEnd - dStart) / dStep) + 1;
    double[][] dCAL = new double[6][iRows];

    st.iCAL1 = 1;
    st.iCAL2 = iCalipers > 1 ? 2 : -1;
    st.iCAL3 = iCalipers > 2 ? 3 : -1;
    st.iCAL4 = iCalipers > 3 ? 4 : -1;
    st.iCAL5 = iCalipers > 4 ? 5 : -1;
    st.iCAL6 = iCalipers > 5 ? 6 : -1;
    st.iAZIC1 = iCalipers + 1;
    st.iRows = iRows;
    st.depths = new double[iRows];
    st.dAZIC1 = new double[iRows];
    for (int i = 0; i < iRows; i++) {
      st.depths[i] = dStart + i * dStep;
      st.dAZIC1[i] = 90.0;
      dCAL[0][i] = 1.0 + 0.4 * (st.depths[i] - dStart);
      for (int k = 1; k < 6; k++) {
        dCAL[k][i] = k < iCalipers ? 4.0 : st.dNull;
      }
    }
    st.dCAL1 = dCAL[0];
    st.dCAL2 = dCAL[1];
    st.dCAL3 = dCAL[2];
    st.dCAL4 = dCAL[3];
    st.dCAL5 = dCAL[4];
    st.dCAL6 = dCAL[5];
    return st;
  }

  public static void onEDT(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** Runs r later on the event thread, for a press that opens a modal dialog. */
  public static void later(Runnable r) {
    SwingUtilities.invokeLater(r);
  }

  /** Waits for a shown modal message, closes it and returns its text; null when none came. */
  public static String dismiss() throws Exception {
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows()) {
        JOptionPane pane = w.isShowing() && w instanceof JDialog ? find(w, JOptionPane.class, p -> true) : null;
        if (pane != null) {
          String sMessage = String.valueOf(pane.getMessage());
          onEDT(w::dispose);
          onEDT(() -> { });
          return sMessage;
        }
      }
      Thread.sleep(100);
    }
    return null;
  }

  /** Waits for a shown file chooser and returns it. */
  public static JFileChooser chooser() throws Exception {
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows()) {
        JFileChooser fc = w.isShowing() ? find(w, JFileChooser.class, c -> true) : null;
        if (fc != null) {
          return fc;
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("no file chooser shown");
  }

  /** Waits for a shown file chooser, picks path in it and approves. */
  public static void choose(String path) throws Exception {
    JFileChooser fc = chooser();
    onEDT(() -> {
      fc.setSelectedFile(new java.io.File(path));
      fc.approveSelection();
    });
    onEDT(() -> { });
  }

  /** The first component of type c under root that matches p, or null. */
  public static <T> T find(Component root, Class<T> c, Predicate<T> p) {
    if (c.isInstance(root) && p.test(c.cast(root))) {
      return c.cast(root);
    }
    if (root instanceof Container) {
      for (Component child : ((Container) root).getComponents()) {
        T t = find(child, c, p);
        if (t != null) {
          return t;
        }
      }
    }
    return null;
  }

  /** A private field's value. */
  public static Object field(Object o, String sName) throws Exception {
    Field f = o.getClass().getDeclaredField(sName);
    f.setAccessible(true);
    return f.get(o);
  }

  /** The plot structure a plot frame shows. */
  public static plot.plotXYStruct plotStruct(Object frame) throws Exception {
    return (plot.plotXYStruct) field(frame, "stPlot");
  }

  /** Pixel of x inches on a plot axis from -dRange to dRange (80 px in, 550 px long). */
  public static int px(double x, double dRange) {
    return 80 + (int) (550 * (x + dRange) / (2 * dRange));
  }

  public static int py(double y, double dRange) {
    return 610 - (int) (550 * (y + dRange) / (2 * dRange));
  }

  /** True when a pixel within 1 px of x, y has colour, that is, is neither white, grey nor black. */
  public static boolean colored(BufferedImage img, int x, int y) {
    for (int i = -1; i <= 1; i++) {
      for (int j = -1; j <= 1; j++) {
        int rgb = img.getRGB(x + i, y + j);
        int r = (rgb >> 16) & 255, g = (rgb >> 8) & 255, b = rgb & 255;
        if (r != g || g != b) {
          return true;
        }
      }
    }
    return false;
  }

  /** The colour at x, y, without alpha. */
  public static int rgb(BufferedImage img, int x, int y) {
    return img.getRGB(x, y) & 0xFFFFFF;
  }
}
