package fi.hs.android.cards;

/**
 * Ids of bindable properties used in this module's bindings.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 17;
}
