/*
 * Holds raw resource identifiers, upper half 0x7f12, as constants for opening raw resources by id.
 */
package fi.hs.android.localnews;

public final class R$raw {
    public static final int keep_cronet_api = 0x7f1201f0;
    public static final int usertrust = 0x7f1201f4;

    private R$raw() {
    }
}
