/*
 * Integer ids for bindable property names; DataBinderMapperImpl.convertBrIdToString maps each id
 * back to its name.
 */
package fi.hs.android.issues;

public class BR {
  public static final int _all = 0;

  public static final int data = 17;

  public static final int date = 18;

  public static final int message = 46;

  public static final int title = 76;

  public static final int titleLines = 77;
}
