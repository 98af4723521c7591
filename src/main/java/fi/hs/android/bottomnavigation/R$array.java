/*
 * Holds the single array resource id, with type byte 0x03.
 */
package fi.hs.android.bottomnavigation;

public final class R$array {
    public static final int backend_flavors = 0x7f030000;

    private R$array() {
    }
}
