package fi.hs.android.video;

/** Variable ids of this module's data binding layouts (it has none). */
public class BR {
  public static final int _all = 0;
}
