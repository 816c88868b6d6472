package util;

/**
 * Asks the system to show a page in its browser.
 */
public class BrowserControl {

  ///**************************************************************/
  // displayURL: rundll32 on Windows, xdg-open elsewhere; a failure is printed
  //**************************************************************/
  public static void displayURL(String url) {
    try {
      if (System.getProperty("os.name").startsWith("Windows")) {
        Runtime.getRuntime().exec(new String[] { "rundll32", "url.dll,FileProtocolHandler", url });
      } else {
        Runtime.getRuntime().exec(new String[] { "xdg-open", url });
      }
    } catch (Exception e) {
      System.err.println("Could not open " + url + " in a browser: " + e);
    }
  }
}
