/*
 * Checks lasFileDataUtility on logs built by lasTestUtil.log. It covers the deep copy, the two
 * header-copy forms, transfer, dropping rows with a null CAL1 or azimuth, thinning rows to a depth
 * grid, and assigning curve numbers from a curve list.
 */
package las;

import static las.lasTestUtil.log;
import static org.junit.Assert.*;

import cmn.cmnLASCurveListStruct;
import cmn.cmnLASCurveStruct;

import las3.las3Struct;

import org.junit.Test;

public class lasFileDataUtilityTest {

  /**
   * Five rows, 1000 to 1004, with header, parameter, unknown-value and LAS3 parts set so that each
   * copy form can be told apart.
   */
  private static lasFileDataStruct filled() {
    lasFileDataStruct st = log(6, 1000, 1004, 1);
    st.sName = "SMITH 1";
    st.sAPI = "15-001-23456";
    st.sMUD = "GEL";
    st.dBS = 7.875;
    st.iParamRows = 1;
    st.iParamCols = 2;
    st.sParams = new String[][] { { "RUN", "1" } };
    st.sUnknown[3][1] = "X";
    st.iLogs = 1;
    st.stLAS3 = new las3Struct[] { new las3Struct() };
    return st;
  }

  @Test
  public void copiesAndTransfer() throws Exception {
    lasFileDataStruct src = filled();
    lasFileDataStruct copy = lasFileDataUtility.copy(src);
    assertEquals("SMITH 1", copy.sName);
    assertEquals(src.iRows, copy.iRows);
    assertArrayEquals(src.dCAL1, copy.dCAL1, 0.0);
    assertEquals("1", copy.sParams[0][1]);
    assertNotNull(copy.stLAS3[0]);
    assertNotSame(src.stLAS3[0], copy.stLAS3[0]);
    // The copy owns its arrays, so writing to it leaves the source unchanged.
    copy.dCAL1[0] = 99.0;
    assertEquals(1.0, src.dCAL1[0], 0.0);

    // The two-struct copy takes the well-site values and keeps the target's identity and rows.
    lasFileDataStruct target = log(4, 2000, 2001, 1);
    target.sName = "OTHER";
    // The target has two rows (2000 and 2001) and four calipers.
    lasFileDataUtility.copy(src, target);
    assertEquals("GEL", target.sMUD);
    assertEquals(7.875, target.dBS, 0.0);
    assertEquals("X", target.sUnknown[3][1]);
    assertEquals("OTHER", target.sName);
    assertEquals(2, target.iRows);

    // copyHeader takes identity and header too, and still keeps the rows and curve numbers.
    lasFileDataUtility.copyHeader(src, target);
    assertEquals("SMITH 1", target.sName);
    assertEquals(1, target.iLogs);
    assertEquals(2, target.iRows);
    // The target's iCAL5 stays -1 from its own four-caliper log, not 5 from the source.
    assertEquals(-1, target.iCAL5);

    // Transfer yields the source's values and rows and clears the source.
    lasFileDataStruct moved = lasFileDataUtility.transfer(src);
    assertEquals("15-001-23456", moved.sAPI);
    assertEquals(5, moved.iRows);
    assertNull(src.sName);
    assertNull(src.depths);
  }

  @Test
  public void removeNullKeepsRowsWithCal1AndAzimuthAndDeletesTheSource() {
    // Row 1 loses CAL1 and row 3 loses its azimuth, so both go; row 4 lacks only CAL2 and stays,
    // keeping its null CAL2.
    lasFileDataStruct src = log(6, 1000, 1004, 1);
    src.dCAL1[1] = src.dNull;
    src.dAZIC1[3] = src.dNull;
    src.dCAL2[4] = src.dNull;
    lasFileDataStruct st = lasFileDataUtility.removeNull(src);
    assertEquals(3, st.iRows);
    assertEquals(1000.0, st.depths[0], 0.0);
    assertEquals(1002.0, st.depths[1], 0.0);
    assertEquals(1004.0, st.depths[2], 0.0);
    assertEquals(st.dNull, st.dCAL2[2], 0.0);
    assertNull(src.dCAL1);
  }

  @Test
  public void filterByKeepsTheFirstRowAtOrPastEachGridDepthAcrossAGap() {
    // From 100 to 140 every 0.5 gives 81 rows; CAL1 is nulled from 105 to 115.5, so removeNull
    // leaves no row between 104.5 and 116.
    lasFileDataStruct src = log(6, 100, 140, 0.5);
    for (int i = 0; i < src.iRows; i++) {
      if (src.depths[i] >= 105 && src.depths[i] < 116) src.dCAL1[i] = src.dNull;
    }
    // With a 10 ft grid, 100 is kept, 110 has no row so the next one, 116, is kept, then 120, 130
    // and 140.
    lasFileDataStruct st = lasFileDataUtility.filterBy(lasFileDataUtility.removeNull(src), 10.0);
    assertEquals(5, st.iRows);
    assertArrayEquals(new double[] { 100, 116, 120, 130, 140 },
        java.util.Arrays.copyOf(st.depths, st.iRows), 0.0);

    // A step of 0 keeps all five rows from 100 to 102.
    lasFileDataStruct all = lasFileDataUtility.filterBy(log(6, 100, 102, 0.5), 0.0);
    assertEquals(5, all.iRows);
  }

  @Test
  public void findCurvesSetsUnassignedCurvesFromTheFirstMatch() {
    cmnLASCurveListStruct list = new cmnLASCurveListStruct();
    String[] sKID = { lasStandardTools.LAS_TOOLS[0][0], lasStandardTools.LAS_TOOLS[6][0],
                      lasStandardTools.LAS_TOOLS[0][0], lasStandardTools.LAS_TOOLS[2][0] };
    // The count is 5 while only four items are filled.
    list.iCount = 5;
    list.stItem = new cmnLASCurveStruct[5];
    for (int i = 0; i < 4; i++) {
      list.stItem[i] = new cmnLASCurveStruct();
      list.stItem[i].sToolKID = sKID[i];
      list.stItem[i].iCurveNumber = i + 1;
    }
    lasFileDataStruct st = new lasFileDataStruct();
    st.iCAL3 = 9;
    // CAL1 takes curve 1 from the first item and keeps it when the same tool recurs as curve 3.
    // AZI1C takes 2, and the preset 9 of iCAL3 is kept.
    assertSame(st, lasFileDataUtility.findCurves(list, st));
    assertEquals(1, st.iCAL1);
    assertEquals(2, st.iAZIC1);
    assertEquals(9, st.iCAL3);
    assertEquals(-1, st.iCAL2);
    // A null list returns the struct as given.
    assertSame(st, lasFileDataUtility.findCurves(null, st));
  }
}
