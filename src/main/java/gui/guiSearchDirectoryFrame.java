package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * Frame with a save-style file chooser. On Save it keeps the chosen folder and file name, without
 * sExt, and tells the notifier "Directory Path Selected". Cancel closes it.
 */
public class guiSearchDirectoryFrame extends JFrame implements ActionListener {
  private Observable   notifier = null;
  private JFileChooser chooser  = null;
  private String       sExt     = "";
  private String       sPath    = "";  // chosen folder
  private String       sFile    = "";  // chosen file name without sExt

  public guiSearchDirectoryFrame(Observable notifier, String sPath, String sName, String sExt) {
    this.notifier = notifier;
    this.sExt = sExt;

    chooser = new JFileChooser(sPath);
    chooser.setDialogType(JFileChooser.SAVE_DIALOG);
    chooser.setSelectedFile(new File(sPath, sName + sExt));
    chooser.addActionListener(this);

    setTitle("Save Plot");
    getContentPane().add(chooser);
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
  }

  public String getPath() { return sPath; }

  public String getFile() { return sFile; }

  public void close() {
    notifier = null;
    chooser = null;
    dispose();
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getActionCommand().equals(JFileChooser.APPROVE_SELECTION)) {
      File f = chooser.getSelectedFile();
      sPath = f.getParent();
      sFile = f.getName();
      if (sFile.endsWith(sExt)) {
        sFile = sFile.substring(0, sFile.length() - sExt.length());
      }
      notifier.notifyObservers(new String("Directory Path Selected"));
    } else if (e.getActionCommand().equals(JFileChooser.CANCEL_SELECTION)) {
      close();
    }
  }
}
