package las;

import java.awt.Color;

import plot.plotSymbol;

/**
 * Splits a depth interval into equal depth ranges, each with its own colour.
 */
public class lasPlotFilterUtility {

    /*
      =================================================================$
      getFilter() - split dStart to dEnd into iCount equal depth
      ranges, shallowest first
      =================================================================$
    */
    public static lasPlotFilterListStruct getFilter( double dStart, double dEnd, int iCount )
    {
        lasPlotFilterListStruct st = new lasPlotFilterListStruct();
        double dStep = ( dEnd - dStart ) / iCount;
        double dTop = 0.0;
        Color  color = null;

        st.iCount = iCount;
        st.stItem = new lasPlotFilterStruct[iCount];

        for( int i=0; i<iCount; i++ ) {
            // Each hue lies about 137 degrees past the one before, and the brightness
            // alternates, so neighbouring ranges are clearly apart.
            color = Color.getHSBColor( (float) ( i * 0.381966 ), 1.0f,
                                       ( i % 2 == 0 ) ? 0.95f : 0.6f );
            dTop = dStart + i * dStep;

            st.stItem[i] = new lasPlotFilterStruct();
            st.stItem[i].iSymbol = plotSymbol._CIRCLE;
            st.stItem[i].iRed = color.getRed();
            st.stItem[i].iGreen = color.getGreen();
            st.stItem[i].iBlue = color.getBlue();
            st.stItem[i].symbol = new String( round( dTop ) + "' - " + round( dTop + dStep ) + "'" );
        }

        return st;
    }

    /*
      =================================================================$
      getFilter() - index of the depth range that holds dDepth, the
      base in the last range; 999 when dDepth lies outside
      =================================================================$
    */
    public static int getFilter( double dDepth, double dStart, double dEnd, int iCount )
    {
        int iMatch = 999;

        if( dDepth == dEnd ) {
            iMatch = iCount - 1;
        } else if( dDepth >= dStart && dDepth < dEnd ) {
            iMatch = Math.min( iCount - 1, (int) ( ( dDepth - dStart ) * iCount / ( dEnd - dStart ) ) );
        }

        return iMatch;
    }

    // round: a depth to one decimal for the legend text
    private static double round( double dValue )
    {
        return Math.round( dValue * 10.0 ) / 10.0;
    }
}
