/*
 * Holds one plurals resource identifier as a constant in an uninstantiable class.
 */
package fi.hs.android.cards;

public final class R$plurals {
    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 2131820569;
}
