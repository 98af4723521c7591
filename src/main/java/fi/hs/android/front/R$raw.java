/*
 * Lists raw resource IDs under type 0x12; Resources.openRawResource returns each file's bytes as
 * an InputStream.
 */
package fi.hs.android.front;

public final class R$raw {
    public static final int keep_cronet_api = 2131886576;
    public static final int onboarding_terms_of_use_background = 2131886577;
    public static final int usertrust = 2131886580;

    private R$raw() {
    }
}
