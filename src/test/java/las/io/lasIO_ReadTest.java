/*
 * Reads small LAS text files through lasIO_Read and checks the fields it fills. It covers
 * lower-case section and curve names, API over UWI, the null value, and wrapped data.
 */
package las.io;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import las.lasFileDataStruct;
import las.gui.lasPlotFrame;

import org.junit.Test;

public class lasIO_ReadTest {

  /**
   * Each call writes to a new temporary directory, so the fixed name well.las never collides.
   */
  private static lasFileDataStruct read(String sText) throws Exception {
    File dir = Files.createTempDirectory("las").toFile();
    Files.write(new File(dir, "well.las").toPath(), sText.getBytes());
    return lasIO_Read.read(dir.getPath(), "well.las");
  }

  @Test
  public void headerCurvesInAnyCaseUwiAndNull() throws Exception {
    lasFileDataStruct st = read(
        "# comment\n~version\nvers.  2.0 : LAS\n"
      + "~well\nSTRT.FT 1000.0 : start\nSTOP.FT 1001.0 : stop\nSTEP.FT 0.5 : step\n"
      + "NULL. -9999 : null\nWELL. SMITH #1 : well\nUWI. 15-001-23456 : uwi\n"
      + "~curve\ndept.ft : depth\nazi1c.deg : azimuth\nCal1.in : caliper\ngr.api : gamma\n"
      + "~ascii\n1000.0 10 4.5 80\n1000.5 20 -9999 81\n1001.0 30 4.7 82\n");
    assertEquals("2.0", st.sVersion);
    assertEquals(1000.0, st.depthStart, 0.0);
    assertEquals(1001.0, st.depthEnd, 0.0);
    assertEquals(0.5, st.depthStep, 0.0);
    assertEquals("SMITH #1", st.sName);
    assertEquals("15-001-23456", st.sAPI);
    assertEquals(-9999.0, st.dNull, 0.0);
    // Curve numbers count from DEPT as 0, so azi1c is 1 and Cal1 is 2, while gr maps to no field.
    assertEquals(1, st.iAZIC1);
    assertEquals(2, st.iCAL1);
    assertEquals(-1, st.iCAL2);
    assertEquals(3, st.iRows);
    assertEquals(4.7, st.dCAL1[2], 0.0);
    assertEquals(30.0, st.dAZIC1[2], 0.0);
    // A caliper with no curve still gets an array, filled with the null value.
    assertEquals(st.dNull, st.dCAL6[0], 0.0);
    // Only two of the three rows count, because the middle row's CAL1 is -9999.
    assertEquals(2, lasPlotFrame.count_XYZ(1, st));
    assertEquals("well.las", st.sFilename);

    // API is kept even though a UWI line follows it.
    st = read("~V\nVERS. 2.0 :\n~W\nAPI. 42-1 : api\nUWI. 99 : uwi\n~C\nDEPT.F :\n~A\n1\n");
    assertEquals("42-1", st.sAPI);
  }

  @Test
  public void wrappedDataReadsAsUnwrapped() throws Exception {
    String sHead = "~V\nVERS. 2.0 :\nWRAP. YES :\n~C\nDEPT.F :\nCAL1.IN :\nCAL2.IN :\nCAL3.IN :\n"
                 + "CAL4.IN :\nCAL5.IN :\nCAL6.IN :\nAZI1C.DEG :\n~A\n";
    // With WRAP YES the depth stands alone and its seven values span two lines: CAL1 to CAL6 read
    // 11 to 16 and AZI1C reads 17.
    lasFileDataStruct st = read(sHead + "100.0\n 1 2 3\n 4 5 6 7\n100.5\n 11 12 13\n 14 15 16 17\n");
    assertEquals(2, st.iRows);
    assertEquals(100.5, st.depths[1], 0.0);
    assertEquals(11.0, st.dCAL1[1], 0.0);
    // getRow(5, 1) returns 16, the sixth value of the second row.
    assertEquals(16.0, st.getRow(5, 1), 0.0);
    assertEquals(17.0, st.dAZIC1[1], 0.0);
    assertTrue(st.checkData(5));
  }
}
