package iqstrat;

/**
 * Well header values that the plot puts in its titles.
 */
public class iqstratHeadersStruct {
   public String sName = ""; // well name
   public String sAPI  = ""; // API or UWI number

   public void delete() {
      sName = null;
      sAPI  = null;
   }
}
