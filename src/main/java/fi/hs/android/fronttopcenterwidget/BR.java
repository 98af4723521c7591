package fi.hs.android.fronttopcenterwidget;

/** Variable ids of this module's data binding layouts. */
public class BR {
  public static final int _all = 0;
  public static final int backgroundColor = 1;
  public static final int data = 2;
}
