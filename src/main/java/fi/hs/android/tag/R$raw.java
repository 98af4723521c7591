/*
 * Holds int IDs of raw resources, opened as streams through Resources.openRawResource.
 */
package fi.hs.android.tag;

public final class R$raw {
    public static final int keep_cronet_api = 2131886576;
    public static final int usertrust = 2131886580;

    private R$raw() {
    }
}
