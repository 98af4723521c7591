/*
 * Holds int keys for two raw resources; it cannot be instantiated.
 */
package fi.hs.android.widget;

public final class R$raw {
  public static final int keep_cronet_api = 2131886576;

  public static final int usertrust = 2131886580;

  private R$raw() {}
}
