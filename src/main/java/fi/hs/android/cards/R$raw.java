/*
 * Holds identifiers for two raw resources as constant int fields.
 */
package fi.hs.android.cards;

public final class R$raw {
    private R$raw() {
    }

    public static final int keep_cronet_api = 2131886576;
    public static final int usertrust = 2131886580;
}
