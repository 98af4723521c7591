/*
 * Ids of this module's bindable variables; DataBinderMapperImpl turns each back into its name.
 */
package fi.hs.android.dialogs;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 12;

  public static final int data = 17;

  public static final int defaultLook = 19;

  public static final int dismissListener = 20;

  public static final int text = 75;
}
