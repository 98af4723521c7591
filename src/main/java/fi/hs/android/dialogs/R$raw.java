/*
 * Holds raw resource ids, opened as streams via Resources.openRawResource.
 */
package fi.hs.android.dialogs;

public final class R$raw {

    private R$raw() {
    }

    public static final int keep_cronet_api = 2131886576;
    public static final int usertrust = 2131886580;
}
