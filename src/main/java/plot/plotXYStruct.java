package plot;

/**
 * Plain holder of public fields; nothing here checks that counts, limits or arrays agree with each
 * other.
 */
public class plotXYStruct {

  // Global Constants
  public static final int LINEAR = 0;
  /**
   * iXLog, iYLog and iZLog hold one of these two values; all three start as LINEAR.
   */
  public static final int LOG   = 1;

   //Width and Height of the XY Plot
   public int iWidth  = 0;
   public int iHeight = 0;

   //Offset of XY Plot Theater
   public int iWo = 0;
   public int iHo = 0;

   //Plot Descriptions
   public String sampling = "Log Sampled Every 10'";
   public String sTitle1  = "";
   public String sTitle2  = "";
   public String sTitle3  = "";

   //Plot Graphic Scale
   public double dStep    = 24.0;

    //X axis settings
   public int    iXLog       = LINEAR;
   public int    iXCycles    = 1;
   public double dXMaximum   = 0.0;
   public double dXMinimum   = 0.0;
   public double dXIncrement = 0.0;
   public String sXMnemonic  = "";
   public String sXAxis      = "";

    //Y axis settings
   public int    iYLog       = LINEAR;
   public int    iYCycles    = 1;
   public double dYMaximum   = 0.0;
   public double dYMinimum   = 0.0;
   public double dYIncrement = 0.0;
   public String sYMnemonic  = "";
   public String sYAxis      = "";

    //Z axis settings
   public int    iZLog       = LINEAR;
   public int    iZCycles    = 1;
   public double dZMaximum   = 0.0;
   public double dZMinimum   = 0.0;
   public double dZIncrement = 0.0;
   public String sZMnemonic  = "";
   public String sZAxis      = "";

   //Input Data XY Arrays
   public int      iRows     = 0;
   public int      iBins     = 0;
   /**
    * The arrays start null, and iRows and iBins are set apart from them, so readers must check for
    * null and must not assume array lengths match the counts.
    */
   public double[] depths    = null;
   public double[] dX        = null;
   public double[] dY        = null;
   public double[] dZ        = null;
   public String[] sZ        = null;

   //Input Graphic Requests
   public plotSymbolStruct[] stSymbols = null;

   //Legend String Data
   public String sLegRange = "";
   public String sLegTitle = "";

   //Legend Specifications
   public boolean bLegend = false;
   public int     iLegend = 0;
   public plotSymbolStruct[] stLegend  = null;

   /**
    * Resets the fields to defaults, except that strings become null rather than empty, and iWo,
    * iHo and dStep keep their values; code reading this object afterwards must allow for null
    * strings.
    */
   public void delete() {
      this.iWidth    = 0;   // int   iWidth
      this.iHeight   = 0; // int   iHeight

      this.sampling  = null; // String Sampling Legend Statement
      this.sTitle1   = null; // Plot Title Line #1
      this.sTitle2   = null; // Plot Title Line #2
      this.sTitle3   = null; // Plot Title Line #3

      // The log flags and cycles go back to their starting values, LINEAR and 1.
      this.iXLog     = LINEAR; // int    Logarithmic X-Axis Variable
      this.iXCycles  = 1;    // int    Number of Logarithmic Cycles Needed
      this.dXMaximum = 0.0;  // double X-Axis Maximum Value
      this.dXMinimum = 0.0;  // double X-Axis Minimum Value
      this.dXIncrement = 0.0; // double X-Axis Tick Increment
      this.sXMnemonic  = null; // String Plot Theater X-Axis Mnemonic Label
      this.sXAxis      = null; // String X-Axis Title Line

      this.iYLog     = LINEAR; // int    Logarithmic Y-Axis Variable
      this.iYCycles  = 1;    // int    Number of Logarithmic Cycles Needed
      this.dYMaximum = 0.0;  // double Y-Axis Maximum Limit Value
      this.dYMinimum = 0.0;  // double Y-Axis Minimum Limit Value
      this.dYIncrement = 0.0; // double Y-Axis Tick Increment
      this.sYMnemonic  = null; // String Plot Theater Y-Axis Mnemonic Label
      this.sYAxis      = null; // String Y-Axis Title Line

      this.iZLog     = LINEAR; // int    Logarithmic Z-Axis Variable
      this.iZCycles  = 1;    // int    Number of Logarithmic Cycles Needed
      this.dZMaximum = 0.0;  // double Z-Axis Maximum Limit Value
      this.dZMinimum = 0.0;  // double Z-Axis Minimum Limit Value
      this.dZIncrement = 0.0; // double Z-Axis Tick Increment
      this.sZMnemonic  = null; // String Plot Theater Z-Axis Mnemonic Label
      this.sZAxis      = null; // String Z-Axis Title Line

      this.iRows     = 0;   // int    Number of Rows in the Data Matrix
      this.iBins     = 0;  // int    Number of Columns for Z-Axis
      this.depths    = null; // double XY array Logical Depth Values (rows)
      this.dX        = null;  // double XY Array
      this.dY        = null;  // double XY Array
      this.dZ        = null;  // double XY Array
      this.sZ        = null;  // String XY Array

      this.stSymbols = null; // plotSymbolStruct array

      this.sLegRange = null; // Range of plotted data
      this.sLegTitle = null; // Legend Title (Mainly for Z-Axis data)

      this.bLegend   = false; // boolean Flag for legend
      this.iLegend   = 0;    // int     Legend setting
      this.stLegend  = null; // plotSymbolStruct array
   }
}
