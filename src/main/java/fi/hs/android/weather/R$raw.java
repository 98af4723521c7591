/*
 * Two raw-resource keys, opened as byte streams through Resources.openRawResource.
 */
package fi.hs.android.weather;

public final class R$raw {
    public static final int keep_cronet_api = 2131886576;
    public static final int usertrust = 2131886580;

    private R$raw() {
    }
}
