/*
 * Holds int keys for menu resources in a non-instantiable class.
 */
package fi.hs.android.widget;

public final class R$menu {
  public static final int example_menu = 2131689473;

  public static final int example_menu2 = 2131689474;

  private R$menu() {}
}
