package las;

import las3.las3Struct;

/**
 * Plain holder of one LAS file's header values and its caliper and pad azimuth rows. Strings
 * start as "", because lasFileDataUtility copies each one with new String(...). The curve
 * numbers start at -1 (unassigned), as findCurves expects.
 */
public class lasFileDataStruct {

   //Well identity
   public int    iSource    = 0;
   public String sKID       = "";
   public String sKEY       = "";
   public int    iType      = 0;
   public String sAPI       = "";
   public String sName      = "";
   public String state      = "";
   public String sCounty    = "";
   public double dLatitude  = 0.0;
   public double dLongitude = 0.0;
   public double dKB        = 0.0;
   public double dGL        = 0.0;
   public double dTD        = 0.0;
   public String status     = "";

   //File read
   public String sReadMethod = "";
   public String sDirectory  = "";
   public String sFilename   = "";
   public String sVersion    = "";
   public double dNull       = -999.25;

   //Depth and time range
   public double depthStart   = 0.0;
   public double depthEnd     = 0.0;
   public double depthStep    = 0.0;
   public double dTimeStart   = 0.0;
   public double dTimeEnd     = 0.0;
   public int    iProprietary = 0;

   //Well-site values
   public String sPDAT      = "";
   public double dAPD       = 0.0;
   public String sDREF      = "";
   public double dElevation = 0.0;
   public double dTDD       = 0.0;
   public double dTLD       = 0.0;

   //Casing, bit and mud values
   public double dCSGL = 0.0;
   public double dCSGD = 0.0;
   public double dCSGS = 0.0;
   public double dCSGW = 0.0;
   public double dBS   = 0.0;
   public String sMUD  = "";
   public String sMUDS = "";
   public double dMUDD = 0.0;
   public double dMUDV = 0.0;
   public double dFL   = 0.0;
   public double dPH   = 0.0;
   public double dRM   = 0.0;
   public double dRMT  = 0.0;
   public double dRMF  = 0.0;
   public double dRMFT = 0.0;
   public double dRMC  = 0.0;
   public double dRMCT = 0.0;
   public double dTMAX = 0.0;

   //Parameter values as read
   public String sTIMC = "";
   public String sTIML = "";
   public String sUNIT = "";
   public String sBASE = "";
   public String sENG  = "";
   public String sWIT  = "";
   public String sCSGL = "";
   public String sCSGD = "";
   public String sCSGS = "";
   public String sCSGW = "";
   public String sBS   = "";
   public String sMUDD = "";
   public String sMUDV = "";
   public String sFL   = "";
   public String sRM   = "";
   public String sRMT  = "";
   public String sRMF  = "";
   public String sRMFT = "";
   public String sRMC  = "";
   public String sRMCT = "";
   public String sTMAX = "";

   //Other parameters
   public int        iParamRows = 0;
   public int        iParamCols = 0;
   public String[][] sParams    = new String[0][0];

   //LAS 3 log sections
   public int          iLogs  = 0;
   public las3Struct[] stLAS3 = null;

   //Unknown header lines
   public String[][] sUnknown = { { "", "" }, { "", "" }, { "", "" }, { "", "" } };

   public int iColorlithDefault = 0;

   //Curve numbers, -1 when the file has no such curve
   public int iCAL1  = -1;
   public int iCAL2  = -1;
   public int iCAL3  = -1;
   public int iCAL4  = -1;
   public int iCAL5  = -1;
   public int iCAL6  = -1;
   public int iAZIC1 = -1;

   //Log rows
   public int      iRows  = 0;
   public double[] depths = null;
   public double[] dCAL1  = null;
   public double[] dCAL2  = null;
   public double[] dCAL3  = null;
   public double[] dCAL4  = null;
   public double[] dCAL5  = null;
   public double[] dCAL6  = null;
   public double[] dAZIC1 = null;

   //**************************************************************/
   // checkData: true when caliper slot iCurve (0 to 5 for CAL1 to CAL6) has a curve
   //**************************************************************/
   public boolean checkData(int iCurve) {
      int[] iCurves = { iCAL1, iCAL2, iCAL3, iCAL4, iCAL5, iCAL6 };
      return (iCurves[iCurve] != -1);
   }

   //**************************************************************/
   // getRow: value of caliper slot iCurve at row iRow
   //**************************************************************/
   public double getRow(int iCurve, int iRow) {
      double[][] dCurves = { dCAL1, dCAL2, dCAL3, dCAL4, dCAL5, dCAL6 };
      return dCurves[iCurve][iRow];
   }

   //**************************************************************/
   // delete: drop everything, strings become null as in plotXYStruct
   //**************************************************************/
   public void delete() {
      sKID = null;
      sKEY = null;
      sAPI = null;
      sName = null;
      state = null;
      sCounty = null;
      status = null;
      sReadMethod = null;
      sDirectory = null;
      sFilename = null;
      sVersion = null;
      sPDAT = null;
      sDREF = null;
      sMUD = null;
      sMUDS = null;
      sTIMC = null;
      sTIML = null;
      sUNIT = null;
      sBASE = null;
      sENG = null;
      sWIT = null;
      sCSGL = null;
      sCSGD = null;
      sCSGS = null;
      sCSGW = null;
      sBS = null;
      sMUDD = null;
      sMUDV = null;
      sFL = null;
      sRM = null;
      sRMT = null;
      sRMF = null;
      sRMFT = null;
      sRMC = null;
      sRMCT = null;
      sTMAX = null;

      iParamRows = 0;
      iParamCols = 0;
      sParams = null;
      iLogs = 0;
      stLAS3 = null;
      sUnknown = null;

      iCAL1 = -1;
      iCAL2 = -1;
      iCAL3 = -1;
      iCAL4 = -1;
      iCAL5 = -1;
      iCAL6 = -1;
      iAZIC1 = -1;

      iRows = 0;
      depths = null;
      dCAL1 = null;
      dCAL2 = null;
      dCAL3 = null;
      dCAL4 = null;
      dCAL5 = null;
      dCAL6 = null;
      dAZIC1 = null;
   }
}
