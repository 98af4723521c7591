/*
 * Maps three menu resource names to int identifiers; the class cannot be instantiated.
 */
package fi.hs.android.library;

public final class R$menu {
  public static final int booklibraryui_navigation = 2131689472;

  public static final int example_menu = 2131689473;

  public static final int example_menu2 = 2131689474;

  private R$menu() {}
}
