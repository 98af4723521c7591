/*
 * Holds one plurals handle; Resources.getQuantityString picks its wording from a count.
 */
package fi.hs.android.settings;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f110019;

  private R$plurals() {}
}
