/*
 * Holds a plurals resource ID, which is used to pick quantity-dependent strings.
 */
package fi.hs.android.notificationsettings;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131820569;

    private R$plurals() {
    }
}
