/*
 * Holds a single int constant, 2131820569, in a non-instantiable final class.
 */
package fi.hs.android.saved;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {}
}
