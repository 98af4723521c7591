/*
 * Names two menu resource identifiers, keys that a MenuInflater turns into menu items.
 */
package fi.hs.android.search;

public final class R$menu {
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {
    }
}
