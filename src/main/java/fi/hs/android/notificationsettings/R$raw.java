/*
 * Holds raw resource IDs, which are used to open the bundled raw files as streams.
 */
package fi.hs.android.notificationsettings;

public final class R$raw {
    public static final int keep_cronet_api = 2131886576;
    public static final int usertrust = 2131886580;

    private R$raw() {
    }
}
