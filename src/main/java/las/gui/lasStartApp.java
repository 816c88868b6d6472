package las.gui;

import iqstrat.iqstratStruct;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Starts the program: a frame that holds the start panel.
 */
public class lasStartApp {

  public static void main(String[] args) {
    iqstratStruct stStruct = new iqstratStruct();
    JFrame frame = new JFrame();
    final lasStartAppPanel panel = new lasStartAppPanel(frame, stStruct);

    frame.getContentPane().add(panel);
    // Closing the window does what the Exit button does.
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        panel.close();
      }
    });
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }
}
