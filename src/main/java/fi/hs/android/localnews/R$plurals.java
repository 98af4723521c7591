/*
 * Holds the one plurals resource identifier, upper half 0x7f11, as a compile-time constant.
 */
package fi.hs.android.localnews;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f110019;

    private R$plurals() {
    }
}
