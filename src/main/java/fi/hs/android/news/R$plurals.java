/*
 * Holds one plurals resource constant; the private constructor blocks instances.
 */
package fi.hs.android.news;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f110019;

    private R$plurals() {
    }
}
