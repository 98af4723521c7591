/*
 * Holds menu resource identifiers as int constants in an uninstantiable final class.
 */
package fi.hs.android.notifications;

public final class R$menu {
    public static final int example_menu = 0x7f0f0001;
    public static final int example_menu2 = 0x7f0f0002;

    private R$menu() {
    }
}
