/*
 * Holds menu resource IDs for MenuInflater.inflate; 2131689473 is 0x7F0F0001.
 */
package fi.hs.android.issues;

public final class R$menu {
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {
    }
}
