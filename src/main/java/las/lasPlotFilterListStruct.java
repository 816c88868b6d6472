package las;

/**
 * The depth ranges of the plot legend, shallowest first.
 */
public class lasPlotFilterListStruct {
   public int                   iCount = 0;    // number of depth ranges
   public lasPlotFilterStruct[] stItem = null; // depth ranges
}
