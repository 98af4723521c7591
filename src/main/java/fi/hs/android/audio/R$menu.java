/*
 * Holds int identifiers for two menu resources, passed to a menu inflater.
 */
package fi.hs.android.audio;

public final class R$menu {
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {
    }
}
