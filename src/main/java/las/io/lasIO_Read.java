/*
 * Reads a LAS 2.0 file in one pass over its lines, keeping the letter of the current ~ section. ~V
 * gives the version, ~W the depth range, step, null value, well name and API or UWI, and each ~C
 * line is one curve, matched by mnemonic against column 1 of lasStandardTools.LAS_TOOLS. Every ~A
 * token is kept in a single flat list. After the pass the matches go to
 * lasFileDataUtility.findCurves, and the struct it returns supplies the curve numbers that column
 * uses to cut the flat list into depth, caliper and azimuth arrays of iRows values each.
 */
package las.io;

import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;
import cmn.cmnString;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import las.lasFileDataStruct;
import las.lasFileDataUtility;
import las.lasStandardTools;

/**
 * Reads a LAS 2.0 text file into a lasFileDataStruct.
 */
public class lasIO_Read {

    /**
     * Returns null for a file that can't be read or doesn't start with the ~V section.
     */
    public static lasFileDataStruct read(String sDirectory, String sFilename) {

        lasFileDataStruct     st       = new lasFileDataStruct();
        cmnLASCurveListStruct stCurves = new cmnLASCurveListStruct();
        List<cmnLASCurveStruct> items  = new ArrayList<cmnLASCurveStruct>();
        List<String>          values   = new ArrayList<String>();
        List<String>          lines    = null;
        // "" until the ~V line is seen, then the one letter of the current section.
        String sSection = "";
        // The UWI is held apart because it is used only when the file gives no API.
        String sUWI = "";
        String sMnem = "";
        String sValue = "";
        String sTemp = "";
        // Counts every ~C line that passes the dot and colon check, matched or not, so it equals
        // the number of values in one ~A row.
        int    iCurves = 0;
        int    iDot = 0;
        int    iColon = 0;
        int    iSpace = 0;

        try {
            // ISO_8859_1 maps every byte to a character, so bytes that are not valid UTF-8 can't
            // make readAllLines fail.
            lines = Files.readAllLines(new File(sDirectory, sFilename).toPath(),
                                       StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            // Any read failure is printed and the file counts as not LAS.
            e.printStackTrace();
            return null;
        }

        for (String sLine : lines) {
            sTemp = sLine.trim();
            // Blank and # lines are skipped in every section, ~A included.
            if (sTemp.length() == 0 || sTemp.startsWith("#")) {
                continue;
            }

            // ~V, ~W, ~C, ~P, ~O or ~A starts a section. A LAS file starts with ~V.
            if (sTemp.startsWith("~") && (sSection.length() > 0 || sTemp.toUpperCase().startsWith("~V"))) {
                // The added space keeps substring(1, 2) valid for a bare "~"; "~Curve" gives "C",
                // "~ASCII" gives "A", and "~" gives " ", a section whose lines match no branch and
                // are dropped.
                sSection = (sTemp + " ").substring(1, 2).toUpperCase();
                continue;
            }
            // Any other line before ~V, a ~ line included, means the file is not LAS.
            if (sSection.length() == 0) {
                return null;
            }

            if (sSection.equals("A")) {
                // The line is already trimmed, so the split gives no empty leading token; the
                // tokens stay text until column parses them.
                for (String sNumber : sTemp.split("\\s+")) {
                    values.add(sNumber);
                }
                continue;
            }

            // MNEM.UNIT value : description
            iDot = sTemp.indexOf('.');
            // A line without a dot, or with its last colon before the dot, is no MNEM.UNIT line
            // and is skipped.
            iColon = sTemp.lastIndexOf(':');
            if (iDot < 0 || iColon < iDot) {
                continue;
            }
            sMnem = sTemp.substring(0, iDot).trim().toUpperCase();
            iSpace = sTemp.indexOf(' ', iDot);
            // The value runs from the first space after the dot to the colon, so the unit is
            // dropped: "STRT.FT 1000.0 : START" gives sMnem "STRT" and sValue "1000.0", and
            // "NULL.: x" gives "".
            sValue = (iSpace < 0 || iSpace > iColon) ? "" : sTemp.substring(iSpace, iColon).trim();

            if (sSection.equals("V")) {
                if (sMnem.equals("VERS")) {
                    st.sVersion = sValue;
                }
            } else if (sSection.equals("W")) {
                if (sMnem.equals("STRT")) {
                    // stringToDouble turns a value that is not a number into 0.0.
                    st.depthStart = cmnString.stringToDouble(sValue);
                } else if (sMnem.equals("STOP")) {
                    st.depthEnd = cmnString.stringToDouble(sValue);
                } else if (sMnem.equals("STEP")) {
                    st.depthStep = cmnString.stringToDouble(sValue);
                } else if (sMnem.equals("NULL")) {
                    st.dNull = cmnString.stringToDouble(sValue);
                } else if (sMnem.equals("WELL")) {
                    st.sName = sValue;
                } else if (sMnem.equals("API")) {
                    st.sAPI = sValue;
                } else if (sMnem.equals("UWI")) {
                    sUWI = sValue;
                }
            } else if (sSection.equals("C")) {
                // Curves are numbered in order from 0, the depth curve.
                for (int i=0; i < lasStandardTools.TOTAL; i++) {
                    if (sMnem.equals(lasStandardTools.LAS_TOOLS[i][1])) {
                        cmnLASCurveStruct stItem = new cmnLASCurveStruct();
                        stItem.sToolKID = lasStandardTools.LAS_TOOLS[i][0];
                        stItem.iCurveNumber = iCurves;
                        items.add(stItem);
                    }
                }
                iCurves++;
            }
        }

        // A file of only blank and # lines never sets a section.
        if (sSection.length() == 0) {
            return null;
        }
        // A file that gives both keeps the API.
        if (st.sAPI.length() == 0) {
            st.sAPI = sUWI;
        }

        stCurves.iCount = items.size();
        stCurves.stItem = items.toArray(new cmnLASCurveStruct[0]);
        st = lasFileDataUtility.findCurves(stCurves, st);

        // The values are read in order, one depth row per curve count, so wrapped and unwrapped
        // data both read.
        st.iRows = (iCurves > 0) ? values.size() / iCurves : 0;
        // Depth is always curve 0. iRows drops a trailing partial row: 3 curves and 10 values give
        // 3 rows, and the tenth value is ignored.
        st.depths = column(values, iCurves, 0, st);
        // A curve number of -1 gives a full column of dNull.
        st.dCAL1 = column(values, iCurves, st.iCAL1, st);
        st.dCAL2 = column(values, iCurves, st.iCAL2, st);
        st.dCAL3 = column(values, iCurves, st.iCAL3, st);
        st.dCAL4 = column(values, iCurves, st.iCAL4, st);
        st.dCAL5 = column(values, iCurves, st.iCAL5, st);
        st.dCAL6 = column(values, iCurves, st.iCAL6, st);
        st.dAZIC1 = column(values, iCurves, st.iAZIC1, st);

        st.sDirectory = new String(sDirectory);
        st.sFilename = new String(sFilename);
        st.sReadMethod = new String("FILE");

        return st;
    }

    ///**************************************************************/
    // column: the values of curve iCurve for each row, dNull where the file has no such curve
    //**************************************************************/
    private static double[] column(List<String> values, int iCurves, int iCurve,
                                   lasFileDataStruct st) {
        // With no ~C lines iRows is 0, so every array is empty.
        double[] data = new double[st.iRows];

        for (int i=0; i < st.iRows; i++) {
            // Row i of curve c is value i * iCurves + c; with 3 curves, row 2 of curve 1 is value
            // 7. A token that is not a number becomes 0.0, not dNull.
            data[i] = (iCurve < 0) ? st.dNull
                                   : cmnString.stringToDouble(values.get(i * iCurves + iCurve));
        }
        return data;
    }
}
