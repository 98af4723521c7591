/*
 * Holds two int constants, 2131886576 and 2131886580, which are not consecutive.
 */
package fi.hs.android.saved;

public final class R$raw {
    public static final int keep_cronet_api = 2131886576;
    public static final int usertrust = 2131886580;

    private R$raw() {}
}
