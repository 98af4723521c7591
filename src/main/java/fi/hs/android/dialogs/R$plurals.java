/*
 * Holds one plurals resource id, read with Resources.getQuantityString.
 */
package fi.hs.android.dialogs;

public final class R$plurals {

    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 2131820569;
}
