/*
 * Single plurals resource ID, resolved per count through Resources.getQuantityString.
 */
package fi.hs.android.consent;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f110019;

  private R$plurals() {}
}
