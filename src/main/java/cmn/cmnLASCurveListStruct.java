package cmn;

/**
 * List of the LAS curves that match a standard tool, as lasFileDataUtility.findCurves reads it.
 */
public class cmnLASCurveListStruct {
   public int                 iCount = 0;    // number of items
   public cmnLASCurveStruct[] stItem = null; // curve items
}
