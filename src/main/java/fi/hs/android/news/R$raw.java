/*
 * Holds two raw resource constants, 0x7f1201f0 and 0x7f1201f4, which are not consecutive.
 */
package fi.hs.android.news;

public final class R$raw {
    public static final int keep_cronet_api = 0x7f1201f0;
    public static final int usertrust = 0x7f1201f4;

    private R$raw() {
    }
}
