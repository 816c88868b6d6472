package plot;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Builds plot symbol structures and draws them.
 */
public class plotSymbol {

  // Symbol shapes
  public static final int _CIRCLE = 0; // filled circle
  public static final int _CROSS  = 3; // x mark, the "NONE" symbol

  // Half the width of a size 1 symbol in pixels, so that legend rows 13 px apart stay apart.
  private static final int HALF = 3;

  ///**************************************************************/
  // getPlotSymbolStructure: build a symbol structure
  //**************************************************************/
  public static plotSymbolStruct getPlotSymbolStructure(int iSize, int iSymbol,
                                                        int iRed, int iGreen, int iBlue,
                                                        String symbol) {
    plotSymbolStruct st = new plotSymbolStruct();

    st.iSize   = iSize;
    st.iSymbol = iSymbol;
    st.iRed    = iRed;
    st.iGreen  = iGreen;
    st.iBlue   = iBlue;
    st.symbol  = new String(symbol);

    return st;
  }

  ///**************************************************************/
  // drawSymbol: draw the symbol in its colour, centred at x, y
  //**************************************************************/
  public void drawSymbol(Graphics g, plotSymbolStruct st, int x, int y) {
    int iHalf = HALF * st.iSize;

    g.setColor(new Color(st.iRed, st.iGreen, st.iBlue));
    if (st.iSymbol == _CROSS) {
      g.drawLine(x - iHalf, y - iHalf, x + iHalf, y + iHalf);
      g.drawLine(x - iHalf, y + iHalf, x + iHalf, y - iHalf);
    } else {
      g.fillOval(x - iHalf, y - iHalf, 2 * iHalf + 1, 2 * iHalf + 1);
    }
  }

  ///**************************************************************/
  // close: nothing is held
  //**************************************************************/
  public void close() {
  }
}
