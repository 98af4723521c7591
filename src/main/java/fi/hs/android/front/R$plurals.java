/*
 * Holds one plurals ID, 0x7F110019, for Resources.getQuantityString, which picks a form by count.
 */
package fi.hs.android.front;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {
    }
}
