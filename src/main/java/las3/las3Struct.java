package las3;

/**
 * A LAS 3 log section. This program reads LAS 2.0 only, so nothing reads a member of it.
 */
public class las3Struct {
}
