/*
 * Builds and fills lasFileDataStruct records, which carry well and log header values, a parameter
 * table, LAS3 section copies and row-aligned depth, CAL1 to CAL6 and AZIC1 arrays. copy(struct)
 * makes a whole new record, while removeNull and filterBy share the same header copying but keep
 * only chosen rows. transfer and removeNull also call delete on their source. The two-argument
 * copy and copyHeader instead overwrite header fields of an existing target, and findCurves sets a
 * record's curve column indices from a curve list. Every string is duplicated with new String and
 * every array is newly allocated.
 */
package las;

import cmn.cmnLASCurveListStruct;

import las3.las3Struct;
import las3.las3Utility;

/**
 * All members are static and the class holds no state, so each call depends only on its arguments.
 */
public class lasFileDataUtility {

    /*
      =================================================================$
      copy() -
      =================================================================$
    */
    public static lasFileDataStruct copy( lasFileDataStruct struct1, lasFileDataStruct struct2 )
    {

        // Overwrites header values, the parameter table and sUnknown of an existing struct2 from
        // struct1, then returns struct2. The identity fields sKID through sVersion, dNull, the
        // depth and time ranges, iProprietary, iLogs, stLAS3, the curve indices and the row arrays
        // of struct2 are left as they were. If either argument is null nothing changes and struct2
        // is returned, possibly null.
        if( struct1 != null && struct2 != null ) { // make deep copy
            
            // iSource is copied even though the identity fields are not, so struct2 keeps its own
            // well and file identity but takes struct1's source value.
            struct2.iSource = struct1.iSource;
            // Each new String call needs a non-null source field; a null string in struct1 throws
            // NullPointerException here and leaves struct2 partly overwritten.
            struct2.sPDAT = new String( struct1.sPDAT );
            struct2.dAPD = struct1.dAPD;
            struct2.sDREF = new String( struct1.sDREF );
            struct2.dElevation = struct1.dElevation;
            struct2.dTDD = struct1.dTDD;
            struct2.dTLD = struct1.dTLD;
            struct2.dCSGL = struct1.dCSGL;
            struct2.dCSGD = struct1.dCSGD;
            struct2.dCSGS = struct1.dCSGS;
            struct2.dCSGW = struct1.dCSGW;
            struct2.dBS = struct1.dBS;
            struct2.sMUD = new String( struct1.sMUD );
            struct2.sMUDS = new String( struct1.sMUDS );
            struct2.dMUDD = struct1.dMUDD;
            struct2.dMUDV = struct1.dMUDV;
            struct2.dFL = struct1.dFL;
            struct2.dPH = struct1.dPH;
            struct2.dRM = struct1.dRM;
            struct2.dRMT = struct1.dRMT;
            struct2.dRMF = struct1.dRMF;
            struct2.dRMFT = struct1.dRMFT;
            struct2.dRMC = struct1.dRMC;
            struct2.dRMCT = struct1.dRMCT;
            struct2.dTMAX = struct1.dTMAX;
            struct2.sTIMC = new String( struct1.sTIMC );
            struct2.sTIML = new String( struct1.sTIML );
            struct2.sUNIT = new String( struct1.sUNIT );
            struct2.sBASE = new String( struct1.sBASE );
            struct2.sENG = new String( struct1.sENG );  
            struct2.sWIT = new String( struct1.sWIT );
            struct2.sCSGL = new String( struct1.sCSGL );
            struct2.sCSGD = new String( struct1.sCSGD );
            struct2.sCSGS = new String( struct1.sCSGS );
            struct2.sCSGW = new String( struct1.sCSGW );
            struct2.sBS = new String( struct1.sBS );
            struct2.sMUDD = new String( struct1.sMUDD );
            struct2.sMUDV = new String( struct1.sMUDV );
            struct2.sFL = new String( struct1.sFL );
            struct2.sRM = new String( struct1.sRM );
            struct2.sRMT = new String( struct1.sRMT );
            struct2.sRMF = new String( struct1.sRMF );
            struct2.sRMFT = new String( struct1.sRMFT );
            struct2.sRMC = new String( struct1.sRMC );
            struct2.sRMCT = new String( struct1.sRMCT );
            struct2.sTMAX = new String( struct1.sTMAX );
            // sUnknown is always rebuilt as 4 by 2, so struct1.sUnknown must have at least 4 rows
            // of 2 non-null entries each.
            struct2.sUnknown = new String[4][2];
            
            for( int i=0; i<4; i++ ) {
                for( int i2=0; i2<2; i2++ ) {
                    struct2.sUnknown[i][i2] = new String( struct1.sUnknown[i][i2] );
                }
            }
                                                
            // iParamRows and iParamCols set the size of the new sParams. With either count at 0
            // the table is empty and the loops below do nothing.
            struct2.iParamRows = struct1.iParamRows;
            struct2.iParamCols = struct1.iParamCols; 
            // Both loops use the counts just copied from struct1, so struct1.sParams must hold at
            // least iParamRows by iParamCols non-null entries.
            struct2.sParams = new String[struct2.iParamRows][struct2.iParamCols];
            
            for( int i=0; i<struct2.iParamRows; i++ ) {
                for( int i2=0; i2<struct2.iParamCols; i2++ ) { 
                    struct2.sParams[i][i2] = new String( struct1.sParams[i][i2] );
                }
            }
                        
            struct2.sUnknown = new String[4][2];
            
            for( int i=0; i<4; i++ ) {
                for( int i2=0; i2<2; i2++ ) {
                    struct2.sUnknown[i][i2] = new String( struct1.sUnknown[i][i2] );
                }
            }
            
        } // if struct1

        // Returns the same struct2 object that was passed in, not a new one, so the caller's own
        // reference already sees the changes.
        return struct2;
    }

    
    /*
      =================================================================$
      removeNull() - copy the struct, keeping only the rows where
      CAL1 and AZIC1 are not NULL; the source struct is deleted.
      =================================================================$
    */
    public static lasFileDataStruct removeNull( lasFileDataStruct struct1 )
    {
        // Stays null for a null source, and null is then returned.
        lasFileDataStruct struct2 = null;
        // k is the next free row slot in struct2 and ends as the count of rows kept.
        int k = 0;
        
        if( struct1 != null ) { // create struct2
            
            // The result is always a new struct when the source is non-null, even if no row
            // survives the filter.
            struct2 = new lasFileDataStruct();
        
            // This header copy, down to iProprietary, matches copy(struct) field for field, so a
            // field added to lasFileDataStruct has to be added in each copying method.
            struct2.iSource = struct1.iSource;
            struct2.sKID = new String( struct1.sKID );
            struct2.sKEY = new String( struct1.sKEY );
            struct2.iType = struct1.iType;           
            struct2.sAPI = new String( struct1.sAPI );
            struct2.sName = new String( struct1.sName );
            struct2.state = new String( struct1.state );
            struct2.sCounty = new String( struct1.sCounty );
            struct2.dLatitude = struct1.dLatitude;
            struct2.dLongitude = struct1.dLongitude;
            struct2.dKB = struct1.dKB;
            struct2.dGL = struct1.dGL;
            struct2.dTD = struct1.dTD;
            struct2.status = new String( struct1.status );
            struct2.sReadMethod = new String( struct1.sReadMethod );
            struct2.sDirectory = new String( struct1.sDirectory );
            struct2.sFilename = new String( struct1.sFilename );
            struct2.sVersion = new String( struct1.sVersion );            
            struct2.dNull = struct1.dNull;
            struct2.depthStart = struct1.depthStart;
            struct2.depthEnd = struct1.depthEnd;
            struct2.depthStep = struct1.depthStep;
            struct2.dTimeStart = struct1.dTimeStart;
            struct2.dTimeEnd = struct1.dTimeEnd;
            struct2.iProprietary = struct1.iProprietary;
            struct2.sPDAT = new String( struct1.sPDAT );
            struct2.dAPD = struct1.dAPD;
            struct2.sDREF = new String( struct1.sDREF );
            struct2.dElevation = struct1.dElevation;
            struct2.dTDD = struct1.dTDD;
            struct2.dTLD = struct1.dTLD;
            struct2.dCSGL = struct1.dCSGL;
            struct2.dCSGD = struct1.dCSGD;
            struct2.dCSGS = struct1.dCSGS;
            struct2.dCSGW = struct1.dCSGW;
            struct2.dBS = struct1.dBS;
            struct2.sMUD = new String( struct1.sMUD );
            struct2.sMUDS = new String( struct1.sMUDS );
            struct2.dMUDD = struct1.dMUDD;
            struct2.dMUDV = struct1.dMUDV;
            struct2.dFL = struct1.dFL;
            struct2.dPH = struct1.dPH;
            struct2.dRM = struct1.dRM;
            struct2.dRMT = struct1.dRMT;
            struct2.dRMF = struct1.dRMF;
            struct2.dRMFT = struct1.dRMFT;
            struct2.dRMC = struct1.dRMC;
            struct2.dRMCT = struct1.dRMCT;
            struct2.dTMAX = struct1.dTMAX;
            struct2.sTIMC = new String( struct1.sTIMC );
            struct2.sTIML = new String( struct1.sTIML );
            struct2.sUNIT = new String( struct1.sUNIT );
            struct2.sBASE = new String( struct1.sBASE );
            struct2.sENG = new String( struct1.sENG );  
            struct2.sWIT = new String( struct1.sWIT );
            struct2.sCSGL = new String( struct1.sCSGL );
            struct2.sCSGD = new String( struct1.sCSGD );
            struct2.sCSGS = new String( struct1.sCSGS );
            struct2.sCSGW = new String( struct1.sCSGW );
            struct2.sBS = new String( struct1.sBS );
            struct2.sMUDD = new String( struct1.sMUDD );
            struct2.sMUDV = new String( struct1.sMUDV );
            struct2.sFL = new String( struct1.sFL );
            struct2.sRM = new String( struct1.sRM );
            struct2.sRMT = new String( struct1.sRMT );
            struct2.sRMF = new String( struct1.sRMF );
            struct2.sRMFT = new String( struct1.sRMFT );
            struct2.sRMC = new String( struct1.sRMC );
            struct2.sRMCT = new String( struct1.sRMCT );
            struct2.sTMAX = new String( struct1.sTMAX );                              
            // As in the other copies, struct1.sParams must be at least iParamRows by iParamCols
            // with non-null entries.
            struct2.iParamRows = struct1.iParamRows;
            struct2.iParamCols = struct1.iParamCols; 
            struct2.sParams = new String[struct2.iParamRows][struct2.iParamCols];
            
            for( int i=0; i<struct2.iParamRows; i++ ) {
                for( int i2=0; i2<struct2.iParamCols; i2++ ) { 
                    struct2.sParams[i][i2] = new String( struct1.sParams[i][i2] );
                }
            }
                        
            // stLAS3 is rebuilt only when iLogs is above 0; otherwise struct2 keeps whatever
            // stLAS3 the constructor gave it.
            struct2.iLogs = struct1.iLogs;
            
            if( struct1.iLogs > 0 ) {
                // struct1.stLAS3 must hold at least iLogs entries, since each of them is read
                // below.
                struct2.stLAS3 = new las3Struct[struct1.iLogs];
                
                for( int i=0; i<struct1.iLogs; i++ ) {
                    // Each LAS3 entry goes through las3Utility.copyWOData, so struct2 does not
                    // hold struct1's section objects after struct1 is deleted.
                    struct2.stLAS3[i] = las3Utility.copyWOData( struct1.stLAS3[i] );
                }
                
            }
            
            struct2.sUnknown = new String[4][2];
            
            for( int i=0; i<4; i++ ) {
                for( int i2=0; i2<2; i2++ ) {
                    struct2.sUnknown[i][i2] = new String( struct1.sUnknown[i][i2] );
                }
            }
                    
            // Curve column indices are copied unchanged; the row filter below changes only which
            // rows are kept, not which columns the curves came from.
            struct2.iColorlithDefault = struct1.iColorlithDefault;
            struct2.iCAL1 = struct1.iCAL1;
            struct2.iCAL2 = struct1.iCAL2;
            struct2.iCAL3 = struct1.iCAL3;
            struct2.iCAL4 = struct1.iCAL4;
            struct2.iCAL5 = struct1.iCAL5;
            struct2.iCAL6 = struct1.iCAL6;        
            struct2.iAZIC1 = struct1.iAZIC1;
            struct2.iRows = struct1.iRows;
            // Arrays are sized for every source row because the kept count is not known until the
            // loop ends. Slots from k onward stay 0.0, and iRows, not the array length, marks the
            // valid rows.
            struct2.depths = new double[struct2.iRows];
            struct2.dCAL1 = new double[struct2.iRows];
            struct2.dCAL2 = new double[struct2.iRows];
            struct2.dCAL3 = new double[struct2.iRows];
            struct2.dCAL4 = new double[struct2.iRows];
            struct2.dCAL5 = new double[struct2.iRows];
            struct2.dCAL6 = new double[struct2.iRows];
            struct2.dAZIC1 = new double[struct2.iRows];
            
            // Each source array must hold at least struct1.iRows values.
            for( int i=0; i<struct1.iRows; i++ ) {

                // Only CAL1 and AZIC1 are tested, by exact equality with the struct's own dNull,
                // so a kept row may still hold dNull in CAL2 to CAL6. Example: four rows where row
                // 1 has CAL1 equal to dNull and row 3 has AZIC1 equal to dNull keep rows 0 and 2
                // in slots 0 and 1, and iRows becomes 2.
                if( struct1.dCAL1[i] != struct1.dNull && struct1.dAZIC1[i] != struct1.dNull ) {
                                        
                    // Writing to slot k rather than i packs the kept rows together in their
                    // original order.
                    struct2.depths[k] = struct1.depths[i];
                    struct2.dCAL1[k] = struct1.dCAL1[i];
                    struct2.dCAL2[k] = struct1.dCAL2[i];
                    struct2.dCAL3[k] = struct1.dCAL3[i];
                    struct2.dCAL4[k] = struct1.dCAL4[i];
                    struct2.dCAL5[k] = struct1.dCAL5[i];
                    struct2.dCAL6[k] = struct1.dCAL6[i];                
                    struct2.dAZIC1[k] = struct1.dAZIC1[i];                
                    k++;
                }
                
            }
            
            // iRows is lowered to the kept count while the arrays keep their full length.
            struct2.iRows = k;  
            // struct1 is deleted only after the loop, so every value has been read from it first.
            // The caller must not use its own struct1 reference afterwards.
            struct1.delete();
            // This clears only the local parameter; the caller's variable still refers to the
            // deleted object.
            struct1 = null;
        
        } // if struct1
        
        // Null for a null source, otherwise the new filtered struct.
        return struct2;
    }


    /*
      =================================================================$
      filterBy() -
      =================================================================$
    */

    public static lasFileDataStruct filterBy( lasFileDataStruct struct1,
                                              double dFilter )
    {
        // Keeps rows where CAL1 and AZIC1 are both non-null and the row is the first at or past a
        // grid depth. The grid starts at the first such row and steps by dFilter. Unlike
        // removeNull, struct1 is not deleted. Returns null for a null source.
        lasFileDataStruct struct2 = null;
        // iCounter is the next free slot in struct2 and ends as the kept row count.
        int iCounter = 0;
        // bFound turns true at the first row whose CAL1 and AZIC1 are both non-null; that row's
        // depth starts the grid.
        boolean bFound = false;
        // dDepth holds the next grid depth that a valid row must reach to be kept.
        double dDepth = 0.0d;
        
        if( struct1 != null ) { // create struct2
            
            // Whenever the source is non-null, a new struct is returned, even if no row is kept.
            struct2 = new lasFileDataStruct();
        
            struct2.iSource = struct1.iSource;
            struct2.sKID = new String( struct1.sKID );
            struct2.sKEY = new String( struct1.sKEY );
            struct2.iType = struct1.iType;           
            struct2.sAPI = new String( struct1.sAPI );
            struct2.sName = new String( struct1.sName );
            struct2.state = new String( struct1.state );
            struct2.sCounty = new String( struct1.sCounty );
            struct2.dLatitude = struct1.dLatitude;
            struct2.dLongitude = struct1.dLongitude;
            struct2.dKB = struct1.dKB;
            struct2.dGL = struct1.dGL;
            struct2.dTD = struct1.dTD;
            struct2.status = new String( struct1.status );
            struct2.sReadMethod = new String( struct1.sReadMethod );
            struct2.sDirectory = new String( struct1.sDirectory );
            struct2.sFilename = new String( struct1.sFilename );
            struct2.sVersion = new String( struct1.sVersion );            
            struct2.dNull = struct1.dNull;
            struct2.depthStart = struct1.depthStart;
            struct2.depthEnd = struct1.depthEnd;
            struct2.depthStep = struct1.depthStep;
            struct2.dTimeStart = struct1.dTimeStart;
            struct2.dTimeEnd = struct1.dTimeEnd;
            struct2.iProprietary = struct1.iProprietary;
            struct2.sPDAT = new String( struct1.sPDAT );
            struct2.dAPD = struct1.dAPD;
            struct2.sDREF = new String( struct1.sDREF );
            struct2.dElevation = struct1.dElevation;
            struct2.dTDD = struct1.dTDD;
            struct2.dTLD = struct1.dTLD;
            struct2.dCSGL = struct1.dCSGL;
            struct2.dCSGD = struct1.dCSGD;
            struct2.dCSGS = struct1.dCSGS;
            struct2.dCSGW = struct1.dCSGW;
            struct2.dBS = struct1.dBS;
            struct2.sMUD = new String( struct1.sMUD );
            struct2.sMUDS = new String( struct1.sMUDS );
            struct2.dMUDD = struct1.dMUDD;
            struct2.dMUDV = struct1.dMUDV;
            struct2.dFL = struct1.dFL;
            struct2.dPH = struct1.dPH;
            struct2.dRM = struct1.dRM;
            struct2.dRMT = struct1.dRMT;
            struct2.dRMF = struct1.dRMF;
            struct2.dRMFT = struct1.dRMFT;
            struct2.dRMC = struct1.dRMC;
            struct2.dRMCT = struct1.dRMCT;
            struct2.dTMAX = struct1.dTMAX;
            struct2.sTIMC = new String( struct1.sTIMC );
            struct2.sTIML = new String( struct1.sTIML );
            struct2.sUNIT = new String( struct1.sUNIT );
            struct2.sBASE = new String( struct1.sBASE );
            struct2.sENG = new String( struct1.sENG );  
            struct2.sWIT = new String( struct1.sWIT );
            struct2.sCSGL = new String( struct1.sCSGL );
            struct2.sCSGD = new String( struct1.sCSGD );
            struct2.sCSGS = new String( struct1.sCSGS );
            struct2.sCSGW = new String( struct1.sCSGW );
            struct2.sBS = new String( struct1.sBS );
            struct2.sMUDD = new String( struct1.sMUDD );
            struct2.sMUDV = new String( struct1.sMUDV );
            struct2.sFL = new String( struct1.sFL );
            struct2.sRM = new String( struct1.sRM );
            struct2.sRMT = new String( struct1.sRMT );
            struct2.sRMF = new String( struct1.sRMF );
            struct2.sRMFT = new String( struct1.sRMFT );
            struct2.sRMC = new String( struct1.sRMC );
            struct2.sRMCT = new String( struct1.sRMCT );
            struct2.sTMAX = new String( struct1.sTMAX );                              
            struct2.iParamRows = struct1.iParamRows;
            struct2.iParamCols = struct1.iParamCols; 
            struct2.sParams = new String[struct2.iParamRows][struct2.iParamCols];
            
            for( int i=0; i<struct2.iParamRows; i++ ) {
                for( int i2=0; i2<struct2.iParamCols; i2++ ) { 
                    struct2.sParams[i][i2] = new String( struct1.sParams[i][i2] );
                }
            }
                        
            // As in removeNull, stLAS3 is rebuilt only when iLogs is above 0, and struct1.stLAS3
            // must hold at least iLogs entries.
            struct2.iLogs = struct1.iLogs;
            
            if( struct1.iLogs > 0 ) {
                struct2.stLAS3 = new las3Struct[struct1.iLogs];
                
                for( int i=0; i<struct1.iLogs; i++ ) {
                    struct2.stLAS3[i] = las3Utility.copyWOData( struct1.stLAS3[i] );
                }
                
            }
            
            struct2.sUnknown = new String[4][2];
            
            for( int i=0; i<4; i++ ) {
                for( int i2=0; i2<2; i2++ ) {
                    struct2.sUnknown[i][i2] = new String( struct1.sUnknown[i][i2] );
                }
            }
            
            struct2.iColorlithDefault = struct1.iColorlithDefault;
            struct2.iCAL1 = struct1.iCAL1;
            struct2.iCAL2 = struct1.iCAL2;
            struct2.iCAL3 = struct1.iCAL3;
            struct2.iCAL4 = struct1.iCAL4;
            struct2.iCAL5 = struct1.iCAL5;
            struct2.iCAL6 = struct1.iCAL6;        
            struct2.iAZIC1 = struct1.iAZIC1;
            // Arrays get room for every source row and iRows is cut to the kept count at the end,
            // so slots past that count stay 0.0.
            struct2.iRows = struct1.iRows;
            struct2.depths = new double[struct2.iRows];
            struct2.dCAL1 = new double[struct2.iRows];
            struct2.dCAL2 = new double[struct2.iRows];
            struct2.dCAL3 = new double[struct2.iRows];
            struct2.dCAL4 = new double[struct2.iRows];
            struct2.dCAL5 = new double[struct2.iRows];
            struct2.dCAL6 = new double[struct2.iRows];
            struct2.dAZIC1 = new double[struct2.iRows];
            
            // Rows are walked in stored order. The grid test assumes depths rise with the row
            // index, since dDepth only grows and any later row shallower than it is skipped.
            for( int i=0; i<struct1.iRows; i++ ) {

                if( struct1.dCAL1[i] != struct1.dNull && struct1.dAZIC1[i] != struct1.dNull ) {

                    // The first valid row sets dDepth to its own depth, so it passes the test
                    // below and is always kept.
                    if( !bFound ) {
                        // dDepth is set only once here; after that it moves only through the step
                        // loop below.
                        dDepth = struct1.depths[i];
                        bFound = true;
                    }

                    // The first row at or past each grid depth is kept, and dDepth then steps
                    // past that row. Example: depths 100.0, 100.5, 101.0, 101.5 and 102.0 with
                    // dFilter 1.0 keep 100.0, 101.0 and 102.0. If a grid depth has no row, for
                    // instance because that row is null, the next row stands for it; a gap over
                    // several grid depths keeps one row. With dFilter 0, every row is kept.
                    if( struct1.depths[i] >= dDepth ) {                                        
                        // Row i is packed into slot iCounter, so kept rows stay in source order
                        // with no gaps.
                        struct2.depths[iCounter] = struct1.depths[i];
                        struct2.dCAL1[iCounter] = struct1.dCAL1[i];
                        struct2.dCAL2[iCounter] = struct1.dCAL2[i];
                        struct2.dCAL3[iCounter] = struct1.dCAL3[i];
                        struct2.dCAL4[iCounter] = struct1.dCAL4[i];
                        struct2.dCAL5[iCounter] = struct1.dCAL5[i];
                        struct2.dCAL6[iCounter] = struct1.dCAL6[i];                
                        struct2.dAZIC1[iCounter] = struct1.dAZIC1[i];                
                        iCounter++;
                        // Advances dDepth in whole steps until it is past the kept depth, so the
                        // next grid depth stays on first depth plus a multiple of dFilter.
                        // Example: grid at 100.0, kept row at 100.3, dFilter 1.0 gives 101.0 after
                        // one step. Repeated addition makes grid depths exact only up to
                        // floating-point rounding. The dFilter > 0.0 test keeps the loop from
                        // running forever on a zero or negative step.
                        while( dFilter > 0.0 && dDepth <= struct1.depths[i] ) {
                            dDepth += dFilter;
                        }
                    }
                    
                }
                
            }
            
            // iRows becomes the kept count; struct1 is left untouched and still belongs to the
            // caller.
            struct2.iRows = iCounter;  
        
        } // if struct1
        
        // Null for a null source; if no row has both CAL1 and AZIC1 non-null, the result has iRows
        // 0.
        return struct2;
    }

    
    /*
      =================================================================$
      copy() - make a deep copy
      =================================================================$
    */

    public static lasFileDataStruct copy( lasFileDataStruct struct )
    {
        // Stays null for a null source, and null is returned.
        lasFileDataStruct struct2 = null;

        // Unlike the two-argument copy, this builds a new struct and fills every field that any
        // other method here copies, plus every row of the curve arrays.
        if( struct != null ) {
            struct2 = new lasFileDataStruct();

            struct2.iSource = struct.iSource;          
            struct2.sKID = new String( struct.sKID );
            struct2.sKEY = new String( struct.sKEY );
            struct2.iType = struct.iType;           
            struct2.sAPI = new String( struct.sAPI );
            struct2.sName = new String( struct.sName );
            struct2.state = new String( struct.state );
            struct2.sCounty = new String( struct.sCounty );
            struct2.dLatitude = struct.dLatitude;
            struct2.dLongitude = struct.dLongitude;
            struct2.dKB = struct.dKB;
            struct2.dGL = struct.dGL;
            struct2.dTD = struct.dTD;
            struct2.status = new String( struct.status );
            struct2.sReadMethod = new String( struct.sReadMethod );
            struct2.sDirectory = new String( struct.sDirectory );
            struct2.sFilename = new String( struct.sFilename );
            struct2.sVersion = new String( struct.sVersion );            
            struct2.dNull = struct.dNull;
            struct2.depthStart = struct.depthStart;
            struct2.depthEnd = struct.depthEnd;
            struct2.depthStep = struct.depthStep;
            struct2.dTimeStart = struct.dTimeStart;
            struct2.dTimeEnd = struct.dTimeEnd;
            struct2.iProprietary = struct.iProprietary;
            struct2.sPDAT = new String( struct.sPDAT );
            struct2.dAPD = struct.dAPD;
            struct2.sDREF = new String( struct.sDREF );
            struct2.dElevation = struct.dElevation;
            struct2.dTDD = struct.dTDD;
            struct2.dTLD = struct.dTLD;
            struct2.dCSGL = struct.dCSGL;
            struct2.dCSGD = struct.dCSGD;
            struct2.dCSGS = struct.dCSGS;
            struct2.dCSGW = struct.dCSGW;
            struct2.dBS = struct.dBS;
            struct2.sMUD = new String( struct.sMUD );
            struct2.sMUDS = new String( struct.sMUDS );
            struct2.dMUDD = struct.dMUDD;
            struct2.dMUDV = struct.dMUDV;
            struct2.dFL = struct.dFL;
            struct2.dPH = struct.dPH;
            struct2.dRM = struct.dRM;
            struct2.dRMT = struct.dRMT;
            struct2.dRMF = struct.dRMF;
            struct2.dRMFT = struct.dRMFT;
            struct2.dRMC = struct.dRMC;
            struct2.dRMCT = struct.dRMCT;
            struct2.dTMAX = struct.dTMAX;
            struct2.sTIMC = new String( struct.sTIMC );
            struct2.sTIML = new String( struct.sTIML );
            struct2.sUNIT = new String( struct.sUNIT );
            struct2.sBASE = new String( struct.sBASE );
            struct2.sENG = new String( struct.sENG );  
            struct2.sWIT = new String( struct.sWIT );
            struct2.sCSGL = new String( struct.sCSGL );
            struct2.sCSGD = new String( struct.sCSGD );
            struct2.sCSGS = new String( struct.sCSGS );
            struct2.sCSGW = new String( struct.sCSGW );
            struct2.sBS = new String( struct.sBS );
            struct2.sMUDD = new String( struct.sMUDD );
            struct2.sMUDV = new String( struct.sMUDV );
            struct2.sFL = new String( struct.sFL );
            struct2.sRM = new String( struct.sRM );
            struct2.sRMT = new String( struct.sRMT );
            struct2.sRMF = new String( struct.sRMF );
            struct2.sRMFT = new String( struct.sRMFT );
            struct2.sRMC = new String( struct.sRMC );
            struct2.sRMCT = new String( struct.sRMCT );
            struct2.sTMAX = new String( struct.sTMAX );                        
            struct2.iParamRows = struct.iParamRows;
            struct2.iParamCols = struct.iParamCols; 
            // struct.sParams must hold at least iParamRows by iParamCols non-null entries.
            struct2.sParams = new String[struct2.iParamRows][struct2.iParamCols];
            
            for( int i=0; i<struct2.iParamRows; i++ ) {
                for( int i2=0; i2<struct2.iParamCols; i2++ ) { 
                    struct2.sParams[i][i2] = new String( struct.sParams[i][i2] );
                }
            }
            
            struct2.iLogs = struct.iLogs;
            
            // stLAS3 is rebuilt only when iLogs is above 0, and struct.stLAS3 must hold at least
            // that many entries.
            if( struct.iLogs > 0 ) {
                struct2.stLAS3 = new las3Struct[struct.iLogs];
                
                for( int i=0; i<struct.iLogs; i++ ) {
                    struct2.stLAS3[i] = las3Utility.copyWOData( struct.stLAS3[i] );
                }
                
            }
            
            struct2.sUnknown = new String[4][2];
            
            for( int i=0; i<4; i++ ) {
                for( int i2=0; i2<2; i2++ ) {
                    struct2.sUnknown[i][i2] = new String( struct.sUnknown[i][i2] );
                }
            }
            
            struct2.iColorlithDefault = struct.iColorlithDefault;
            struct2.iCAL1 = struct.iCAL1;
            struct2.iCAL2 = struct.iCAL2;
            struct2.iCAL3 = struct.iCAL3;
            struct2.iCAL4 = struct.iCAL4;
            struct2.iCAL5 = struct.iCAL5;
            struct2.iCAL6 = struct.iCAL6;        
            struct2.iAZIC1 = struct.iAZIC1;
            // Arrays are sized to iRows, not to the source arrays' length, so arrays longer than
            // iRows, such as those removeNull returns, are trimmed. Example: 10-slot arrays with
            // iRows 6 give 6-slot arrays.
            struct2.iRows = struct.iRows;
            struct2.depths = new double[struct2.iRows];
            struct2.dCAL1 = new double[struct2.iRows];
            struct2.dCAL2 = new double[struct2.iRows];
            struct2.dCAL3 = new double[struct2.iRows];
            struct2.dCAL4 = new double[struct2.iRows];
            struct2.dCAL5 = new double[struct2.iRows];
            struct2.dCAL6 = new double[struct2.iRows];
            struct2.dAZIC1 = new double[struct2.iRows];
            
            // Every row up to iRows is copied as is, including rows holding dNull.
            for( int i=0; i<struct.iRows; i++ ) {
                struct2.depths[i] = struct.depths[i];
                struct2.dCAL1[i] = struct.dCAL1[i];
                struct2.dCAL2[i] = struct.dCAL2[i];
                struct2.dCAL3[i] = struct.dCAL3[i];
                struct2.dCAL4[i] = struct.dCAL4[i];
                struct2.dCAL5[i] = struct.dCAL5[i];
                struct2.dCAL6[i] = struct.dCAL6[i];                
                struct2.dAZIC1[i] = struct.dAZIC1[i];                
            }
        }
        
        // A new struct, or null for a null source.
        return struct2;
    }

    
    /*
      =================================================================$
      transfer() - copy the struct and delete the source
      =================================================================$
    */

    public static lasFileDataStruct transfer( lasFileDataStruct struct )
    {
        // Stays null for a null source, so transfer(null) returns null and deletes nothing.
        lasFileDataStruct struct2 = null;

        if( struct != null ) { // duplicate

            // The copy is made first because delete is then called on the very struct it reads
            // from.
            struct2 = lasFileDataUtility.copy( struct );
            // After this call the caller must not use its reference to struct, which still points
            // at the deleted object.
            struct.delete();
            // Clears only the local parameter, not the caller's variable.
            struct = null;
        }
        
        return struct2;
    }


    /*
      =================================================================$
      findCurves() - 
      =================================================================$
    */

    public static lasFileDataStruct findCurves( cmnLASCurveListStruct curveDef,
                                                lasFileDataStruct dataFile )
    {

        // A null curveDef leaves dataFile unchanged and returns it. dataFile is read only when an
        // item matches, so a null dataFile fails only then.
        if( curveDef != null ) {

            // Walks the first iCount items; stItem must hold at least that many entries, and null
            // entries are skipped.
            for( int i=0; i<curveDef.iCount; i++ ) {
            
                if( curveDef.stItem[i] != null ) {

                    // Each item's sToolKID is compared with column 0 of the LAS_TOOLS row for each
                    // curve kind; sToolKID must be non-null, since equals is called on it.
                    if( curveDef.stItem[i].sToolKID.equals( lasStandardTools.LAS_TOOLS[lasStandardTools._CAL1][0] ) ) {

                        // An index is filled only while it is still -1, so the first matching item
                        // wins and an index set before the call is never overwritten. Example:
                        // items 2 and 5 both match CAL1 with iCAL1 at -1, so iCAL1 takes item 2's
                        // iCurveNumber.
                        if( dataFile.iCAL1 == -1 ) {
                            dataFile.iCAL1 = curveDef.stItem[i].iCurveNumber;
                        }

                    }

                    if( curveDef.stItem[i].sToolKID.equals( lasStandardTools.LAS_TOOLS[lasStandardTools._CAL2][0] ) ) {

                        if( dataFile.iCAL2 == -1 ) {
                            dataFile.iCAL2 = curveDef.stItem[i].iCurveNumber;
                        }

                    }

                    if( curveDef.stItem[i].sToolKID.equals( lasStandardTools.LAS_TOOLS[lasStandardTools._CAL3][0] ) ) {

                        if( dataFile.iCAL3 == -1 ) {
                            dataFile.iCAL3 = curveDef.stItem[i].iCurveNumber;
                        }

                    }

                    if( curveDef.stItem[i].sToolKID.equals( lasStandardTools.LAS_TOOLS[lasStandardTools._CAL4][0] ) ) {

                        if( dataFile.iCAL4 == -1 ) {
                            dataFile.iCAL4 = curveDef.stItem[i].iCurveNumber;
                        }

                    }

                    if( curveDef.stItem[i].sToolKID.equals( lasStandardTools.LAS_TOOLS[lasStandardTools._CAL5][0] ) ) {

                        if( dataFile.iCAL5 == -1 ) {
                            dataFile.iCAL5 = curveDef.stItem[i].iCurveNumber;
                        }

                    }

                    if( curveDef.stItem[i].sToolKID.equals( lasStandardTools.LAS_TOOLS[lasStandardTools._CAL6][0] ) ) {

                        if( dataFile.iCAL6 == -1 ) {
                            dataFile.iCAL6 = curveDef.stItem[i].iCurveNumber;
                        }

                    }

                    // AZIC1 follows the same first-match rule as CAL1 to CAL6.
                    if( curveDef.stItem[i].sToolKID.equals( lasStandardTools.LAS_TOOLS[lasStandardTools._AZIC1][0] ) ) {

                        if( dataFile.iAZIC1 == -1 ) {
                            dataFile.iAZIC1 = curveDef.stItem[i].iCurveNumber;
                        }

                    }
                    
                }
            }
        }
        
        // Returns the same dataFile object, changed in place.
        return dataFile;
    }


    /*
      =================================================================$
      copyHeader() -
      =================================================================$
    */

    public static lasFileDataStruct copyHeader( lasFileDataStruct struct1,
                                                lasFileDataStruct struct2 )
    {

        // Overwrites the header fields, parameter table, LAS3 sections and sUnknown of an existing
        // struct2. iSource, dTimeStart, dTimeEnd, iColorlithDefault, the curve indices, iRows and
        // the row arrays of struct2 are kept. Both arguments must be non-null for anything to
        // change.
        if( struct1 != null && struct2 != null ) {

            // Every string field of struct1 must be non-null, since new String throws
            // NullPointerException on null and leaves struct2 partly overwritten.
            struct2.sKID = new String( struct1.sKID );
            struct2.sKEY = new String( struct1.sKEY );
            struct2.iType = struct1.iType;           
            struct2.sAPI = new String( struct1.sAPI );
            struct2.sName = new String( struct1.sName );
            struct2.state = new String( struct1.state );
            struct2.sCounty = new String( struct1.sCounty );
            struct2.dLatitude = struct1.dLatitude;
            struct2.dLongitude = struct1.dLongitude;
            struct2.dKB = struct1.dKB;
            struct2.dGL = struct1.dGL;
            struct2.dTD = struct1.dTD;
            struct2.status = new String( struct1.status );
            struct2.sReadMethod = new String( struct1.sReadMethod );
            struct2.sDirectory = new String( struct1.sDirectory );
            struct2.sFilename = new String( struct1.sFilename );
            struct2.sVersion = new String( struct1.sVersion );            
            // dNull and the depth range come from struct1 while struct2 keeps its own rows, so
            // those rows are afterwards compared against struct1's null value by removeNull and
            // filterBy.
            struct2.dNull = struct1.dNull;
            struct2.depthStart = struct1.depthStart;
            struct2.depthEnd = struct1.depthEnd;
            struct2.depthStep = struct1.depthStep;
            // Unlike copy(struct) and filterBy, this header copy leaves dTimeStart and dTimeEnd
            // out.
            struct2.iProprietary = struct1.iProprietary;
            struct2.sPDAT = new String( struct1.sPDAT );
            struct2.dAPD = struct1.dAPD;
            struct2.sDREF = new String( struct1.sDREF );
            struct2.dElevation = struct1.dElevation;
            struct2.dTDD = struct1.dTDD;
            struct2.dTLD = struct1.dTLD;
            struct2.dCSGL = struct1.dCSGL;
            struct2.dCSGD = struct1.dCSGD;
            struct2.dCSGS = struct1.dCSGS;
            struct2.dCSGW = struct1.dCSGW;
            struct2.dBS = struct1.dBS;
            struct2.sMUD = new String( struct1.sMUD );
            struct2.sMUDS = new String( struct1.sMUDS );
            struct2.dMUDD = struct1.dMUDD;
            struct2.dMUDV = struct1.dMUDV;
            struct2.dFL = struct1.dFL;
            struct2.dPH = struct1.dPH;
            struct2.dRM = struct1.dRM;
            struct2.dRMT = struct1.dRMT;
            struct2.dRMF = struct1.dRMF;
            struct2.dRMFT = struct1.dRMFT;
            struct2.dRMC = struct1.dRMC;
            struct2.dRMCT = struct1.dRMCT;
            struct2.dTMAX = struct1.dTMAX;
            struct2.sTIMC = new String( struct1.sTIMC );
            struct2.sTIML = new String( struct1.sTIML );
            struct2.sUNIT = new String( struct1.sUNIT );
            struct2.sBASE = new String( struct1.sBASE );
            struct2.sENG = new String( struct1.sENG ); 
            struct2.sWIT = new String( struct1.sWIT );
            struct2.sCSGL = new String( struct1.sCSGL );
            struct2.sCSGD = new String( struct1.sCSGD );
            struct2.sCSGS = new String( struct1.sCSGS );
            struct2.sCSGW = new String( struct1.sCSGW );
            struct2.sBS = new String( struct1.sBS );
            struct2.sMUDD = new String( struct1.sMUDD );
            struct2.sMUDV = new String( struct1.sMUDV );
            struct2.sFL = new String( struct1.sFL );
            struct2.sRM = new String( struct1.sRM );
            struct2.sRMT = new String( struct1.sRMT );
            struct2.sRMF = new String( struct1.sRMF );
            struct2.sRMFT = new String( struct1.sRMFT );
            struct2.sRMC = new String( struct1.sRMC );
            struct2.sRMCT = new String( struct1.sRMCT );
            struct2.sTMAX = new String( struct1.sTMAX );                              
            struct2.iParamRows = struct1.iParamRows;
            struct2.iParamCols = struct1.iParamCols; 
            struct2.sParams = new String[struct2.iParamRows][struct2.iParamCols];
            
            for( int i=0; i<struct2.iParamRows; i++ ) {
                for( int i2=0; i2<struct2.iParamCols; i2++ ) { 
                    struct2.sParams[i][i2] = new String( struct1.sParams[i][i2] );
                }
            }
                        
            // iLogs is always copied, but stLAS3 is rebuilt only when it is above 0, so with iLogs
            // 0 struct2 keeps its earlier stLAS3 array.
            struct2.iLogs = struct1.iLogs;
            
            if( struct1.iLogs > 0 ) {
                struct2.stLAS3 = new las3Struct[struct1.iLogs];
                
                for( int i=0; i<struct1.iLogs; i++ ) {
                    struct2.stLAS3[i] = las3Utility.copyWOData( struct1.stLAS3[i] );
                }
                
            }
            
            // sUnknown is rebuilt as 4 by 2, so struct1.sUnknown must hold at least that many
            // non-null entries.
            struct2.sUnknown = new String[4][2];
            
            for( int i=0; i<4; i++ ) {
                for( int i2=0; i2<2; i2++ ) {
                    struct2.sUnknown[i][i2] = new String( struct1.sUnknown[i][i2] );
                }
            }
            
        }
        
        // Returns struct2 itself, or null when struct2 was passed as null.
        return struct2;
    }
    
}
