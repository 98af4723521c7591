/*
 * Holds the two menu resource ids, 2131689473 and 2131689474, as static constants.
 */
package fi.hs.android.edition;

public final class R$menu {
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {
    }
}
