package fi.hs.android.database;

/**
 * <p>Contains the constant definitions for all menus defined in your application.
 */
public final class R$menu {
  private R$menu() {
  }

  /**
   * The entry index is the low 16 bits; this one is 1, not 0.
   */
  public static final int example_menu = 0x7f0f0001;
  public static final int example_menu2 = 0x7f0f0002;
}
