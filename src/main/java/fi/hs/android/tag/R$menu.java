/*
 * Holds int IDs of menu resources, which MenuInflater.inflate takes.
 */
package fi.hs.android.tag;

public final class R$menu {
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {
    }
}
