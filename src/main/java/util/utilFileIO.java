package util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * Writes text to a file on disk.
 */
public class utilFileIO {
  private BufferedWriter out = null;

  ///**************************************************************/
  // Open: iFileID 1 is a file on disk, iAction 1 opens it for writing
  //**************************************************************/
  public void Open(int iFileID, int iAction, String sDirectory, String sFilename) {
    try {
      out = new BufferedWriter(new FileWriter(new File(sDirectory, sFilename)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  ///**************************************************************/
  // Write: add the text to the open file
  //**************************************************************/
  public void Write(String str) {
    try {
      out.write(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  ///**************************************************************/
  // Close: close the file
  //**************************************************************/
  public void Close() {
    try {
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  ///**************************************************************/
  // delete: drop the references; the file stays on disk
  //**************************************************************/
  public void delete() {
    out = null;
  }
}
