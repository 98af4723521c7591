/*
 * Holds a plurals resource ID for Resources.getQuantityString, whose value is 0x7F110019.
 */
package fi.hs.android.issues;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {
    }
}
