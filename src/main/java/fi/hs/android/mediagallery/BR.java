package fi.hs.android.mediagallery;

/** Variable ids of this module's data binding layouts. */
public class BR {
  public static final int _all = 0;
  public static final int picture = 1;
}
