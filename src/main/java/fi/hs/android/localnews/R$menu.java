/*
 * Holds menu resource identifiers, upper half 0x7f0f, in a final class that cannot be
 * instantiated.
 */
package fi.hs.android.localnews;

public final class R$menu {
    public static final int example_menu = 0x7f0f0001;
    public static final int example_menu2 = 0x7f0f0002;

    private R$menu() {
    }
}
