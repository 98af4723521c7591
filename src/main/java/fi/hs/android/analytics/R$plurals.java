/*
 * Plurals resource ID, read through Resources.getQuantityString, which selects the form by
 * quantity.
 */
package fi.hs.android.analytics;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f110019;

  private R$plurals() {
  }
}
