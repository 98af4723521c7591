package fi.hs.android.search;

/**
 * Holds two raw resource identifiers, keys for opening bundled files as streams through
 * Resources.openRawResource.
 */
public final class R$raw {
    public static final int keep_cronet_api = 2131886576;
    public static final int usertrust = 2131886580;

    private R$raw() {
    }
}
