/*
 * Holds the IDs of three menu resources under type byte 0x0f, numbered 0x0000 to 0x0002.
 */
package fi.fenravo.snap.app;

public final class R$menu {
  public static final int booklibraryui_navigation = 0x7f0f0000;
  public static final int example_menu = 0x7f0f0001;
  public static final int example_menu2 = 0x7f0f0002;

  private R$menu() {}
}
