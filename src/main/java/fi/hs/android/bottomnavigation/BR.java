/*
 * Ids of data-binding properties; _all, zero, stands for every property.
 */
package fi.hs.android.bottomnavigation;

public class BR {
  public static final int _all = 0;

  public static final int item = 37;
}
