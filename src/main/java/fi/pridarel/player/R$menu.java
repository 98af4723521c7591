/*
 * Holds two compile-time menu ids, 0x7f0f0001 and 0x7f0f0002, in a final class that cannot be
 * instantiated.
 */
package fi.pridarel.player;

public final class R$menu {
  public static final int example_menu = 0x7f0f0001;

  public static final int example_menu2 = 0x7f0f0002;

  private R$menu() {
  }
}
