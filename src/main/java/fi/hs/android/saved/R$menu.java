/*
 * Holds two int constants, 2131689473 and 2131689474, distinct and consecutive.
 */
package fi.hs.android.saved;

public final class R$menu {
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {}
}
