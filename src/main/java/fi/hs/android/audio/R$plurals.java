/*
 * Single int key for a plural string, resolved by quantity through Resources.getQuantityString.
 */
package fi.hs.android.audio;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {
    }
}
