/*
 * Resolves the user.home property to a canonical path; on failure it prints the error, shows an
 * error dialog and returns an empty string.
 */
package las.io;

import java.io.File;

import javax.swing.JOptionPane;

public class lasIO {
	/**
	 * Get user's Home directory.
	 */
	public static String getHomeDir() {
		String userHomeDir = "";
		File fDir = null;
		try {
			fDir = new File(System.getProperty("user.home"));
			userHomeDir = new String(fDir.getCanonicalPath());
		} catch (Exception e) {
			e.printStackTrace();
			String erStr = new String("lasIO.getHomeDir()\n" + " "
					+ e.toString());
			JOptionPane.showMessageDialog(null, erStr, "ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
		return userHomeDir;
	}
}
