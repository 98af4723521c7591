/*
 * Three menu-resource identifiers from 0x7F0F0000, which MenuInflater.inflate(id, menu) expands
 * into a Menu.
 */
package com.fenravo.snap.aluemedia;

public final class R$menu {
    public static final int booklibraryui_navigation = 2131689472;
    public static final int example_menu = 2131689473;
    public static final int example_menu2 = 2131689474;

    private R$menu() {
    }
}
