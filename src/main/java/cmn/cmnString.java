package cmn;

public class cmnString {

  ///**************************************************************/
  // isNumeric: true when the trimmed text is a number; empty or null text is not
  //**************************************************************/
  public static boolean isNumeric(String str) {
    boolean bValue = false;

    if (str != null) {
      try {
        Double.parseDouble(str.trim());
        bValue = true;
      } catch (NumberFormatException e) {
        bValue = false;
      }
    }
    return bValue;
  }

  ///**************************************************************/
  // stringToDouble: the value of the text, 0.0 when it isn't a number
  //**************************************************************/
  public static double stringToDouble(String str) {
    double dValue = 0.0;

    if (isNumeric(str)) {
      dValue = Double.parseDouble(str.trim());
    }
    return dValue;
  }
}
