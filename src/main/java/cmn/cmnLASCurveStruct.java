package cmn;

/**
 * One LAS curve that matches a standard tool: the tool's id and the curve's column number.
 */
public class cmnLASCurveStruct {
   public String sToolKID     = ""; // lasStandardTools.LAS_TOOLS id (column 0)
   public int    iCurveNumber = -1; // curve number in the file, 0 is the depth curve
}
