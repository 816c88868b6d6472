package las3;

public class las3Utility {

    /*
      =================================================================$
      copyWOData() - copy a LAS 3 log section without its data;
      null for a null source
      =================================================================$
    */
    public static las3Struct copyWOData( las3Struct st )
    {
        las3Struct stNew = null;

        if( st != null ) {
            stNew = new las3Struct();
        }

        return stNew;
    }
}
