package las;

/**
 * This class contains the names of the standard XLAS tools.
 *
 */
public class lasStandardTools {

    // Constant to represent each tool
    public static final int _CAL1 = 0;
    public static final int _CAL2 = 1;
    public static final int _CAL3 = 2;
    public static final int _CAL4 = 3;
    public static final int _CAL5 = 4;
    public static final int _CAL6 = 5;
    public static final int _AZIC1 = 6;
    /**
     * TOTAL_LAS must equal the number of rows in LAS_TOOLS. Each constant above is a row index
     * into that table, so adding a tool needs a new constant, a new row and a larger count here.
     */
    public static final int TOTAL_LAS = 7;
    public static final int TOTAL = TOTAL_LAS;
    // Make sure to have at least one param for each tool
    public static final String[][] LAS_TOOLS = {
    	// 0: ID 1: Acronym  2: Description  3: Units  4: Input curve min 5: Input curve max
        {"1022012517a","CAL1","Caliper 1","IN","6","12"},
        {"1022012517b","CAL2","Caliper 2","IN","6","12"},
        {"1022012517c","CAL3","Caliper 3","IN","6","12"},
        {"1022012517d","CAL4","Caliper 4","IN","6","12"},
        {"1022012517e","CAL5","Caliper 5","IN","6","12"},
        {"1022012517f","CAL6","Caliper 6","IN","6","12"},      
        {"1022012517Aa","AZI1C","Azimuth of Pad 1","DEG","0","360"},                
    };  
}
