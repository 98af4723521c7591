/*
 * Holds int identifiers for two raw entries as compile-time constants; instances cannot be
 * created.
 */
package fi.hs.android.common.databinding;

public final class R$raw {
  public static final int keep_cronet_api = 2131886576;

  public static final int usertrust = 2131886580;

  private R$raw() {
  }
}
