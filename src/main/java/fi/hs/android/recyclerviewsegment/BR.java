/*
 * Binding variable ids; BindingDelegate sets data and handler through these.
 */
package fi.hs.android.recyclerviewsegment;

public class BR {
  public static final int _all = 0;

  public static final int data = 17;

  public static final int handler = 30;
}
