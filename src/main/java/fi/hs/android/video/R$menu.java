/*
 * Integer IDs of menu resources, passed to MenuInflater.inflate to fill a Menu.
 */
package fi.hs.android.video;

public final class R$menu {
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {
    }
}
