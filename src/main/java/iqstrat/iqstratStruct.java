package iqstrat;

/**
 * The program-wide struct that the start panel hands to the start frame. Nothing reads a member
 * of it.
 */
public class iqstratStruct {
}
