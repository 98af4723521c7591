/*
 * Holds one plurals ID, resolved through Resources.getQuantityString with a count.
 */
package fi.hs.android.tag;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {
    }
}
