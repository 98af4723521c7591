/*
 * Lists int identifiers for raw resources, which are opened as unprocessed byte streams through a
 * raw-resource lookup.
 */
package fi.hs.android.audio;

public final class R$raw {
    public static final int config = 2131886087;
    public static final int consent = 2131886088;
    public static final int keep_cronet_api = 2131886576;
    public static final int segment = 2131886579;
    public static final int usertrust = 2131886580;

    private R$raw() {
    }
}
