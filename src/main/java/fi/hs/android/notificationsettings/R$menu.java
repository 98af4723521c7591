/*
 * Holds menu resource IDs as int constants, used to inflate menus by ID.
 */
package fi.hs.android.notificationsettings;

public final class R$menu {
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {
    }
}
