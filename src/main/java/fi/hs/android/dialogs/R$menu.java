/*
 * Holds int identifiers of the two menu resources, for MenuInflater.inflate.
 */
package fi.hs.android.dialogs;

public final class R$menu {

    private R$menu() {
    }

    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;
}
