/*
 * Holds the int identifiers of two menus as consecutive constants, with a private constructor
 * blocking instances.
 */
package fi.hs.android.common.databinding;

public final class R$menu {
  public static final int example_menu = 2131689473;

  public static final int example_menu2 = 2131689474;

  private R$menu() {
  }
}
