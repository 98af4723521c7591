/*
 * Holds the int identifiers of two menu resources as constants.
 */
package fi.hs.android.cards;

public final class R$menu {
    private R$menu() {
    }

    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;
}
