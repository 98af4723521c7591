/*
 * Holds a single plurals resource id, 2131820569, as a static constant.
 */
package fi.hs.android.edition;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {
    }
}
