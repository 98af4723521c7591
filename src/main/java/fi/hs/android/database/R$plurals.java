package fi.hs.android.database;

/**
 * <p>Contains the constant definitions for all plurals in your application.
 */
public final class R$plurals {
  private R$plurals() {
  }

  /**
   * A plurals ID; resolve it with getQuantityString, which needs a count.
   */
  public static final int mtrl_badge_content_description = 0x7f110019;
}
