/*
 * Data binding ids for this module; _all, 0, means every property.
 */
package fi.hs.android.search;

public class BR {
  public static final int _all = 0;

  public static final int data = 17;

  public static final int viewModel = 85;

}
