/*
 * Menu resource IDs, passed to MenuInflater.inflate to build a Menu.
 */
package fi.hs.android.consent;

public final class R$menu {
  public static final int example_menu = 0x7f0f0001;

  public static final int example_menu2 = 0x7f0f0002;

  private R$menu() {}
}
