package plot;

/**
 * One plot symbol: its size, shape, colour and text, as plotSymbol.getPlotSymbolStructure takes
 * them.
 */
public class plotSymbolStruct {
   public int    iSize   = 1;   // symbol size
   public int    iSymbol = 0;   // symbol shape, see plotSymbol
   public int    iRed    = 0;   // colour
   public int    iGreen  = 0;
   public int    iBlue   = 0;
   public String symbol  = "";  // symbol text, the legend line

   public void delete() {
      symbol = null;
   }
}
