package fi.hs.android.search;

/**
 * Holds one plurals resource identifier, the key Android uses to pick the string form that matches
 * a given count.
 */
public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {
    }
}
