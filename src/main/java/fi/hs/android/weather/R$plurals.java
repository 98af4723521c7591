/*
 * One plural-string key, read through Resources.getQuantityString with a count that picks the
 * form.
 */
package fi.hs.android.weather;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {
    }
}
