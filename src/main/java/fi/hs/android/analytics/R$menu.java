/*
 * Menu resource IDs for MenuInflater.inflate, with the low half starting at 0x0001.
 */
package fi.hs.android.analytics;

public final class R$menu {
  public static final int example_menu = 0x7f0f0001;

  public static final int example_menu2 = 0x7f0f0002;

  private R$menu() {
  }
}
