package las;

/**
 * One depth range of the plot legend: its symbol, colour and legend text.
 */
public class lasPlotFilterStruct {
   public int    iSymbol = 0;  // plotSymbol shape
   public int    iRed    = 0;  // colour
   public int    iGreen  = 0;
   public int    iBlue   = 0;
   public String symbol  = ""; // legend text, top and base depth
}
