/*
 * Holds the integer resource ID of one array resource, backend_flavors.
 */
package fi.hs.android.widget;

public final class R$array {
    public static final int backend_flavors = 0x7f030000;

    private R$array() {
    }
}
