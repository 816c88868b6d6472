package iqstrat;

/**
 * Plot control values. The plot reads none of them, and only deletes the struct when it closes.
 */
public class iqstratControlStruct {
   public void delete() {
   }
}
