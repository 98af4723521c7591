package fi.hs.android.settings;

/**
 * Property ids of this module's bindings, numbered as in the other modules' BR classes; 0 stands
 * for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 17;
}
