/*
 * Names raw resource files by ID under the 0x7F12 prefix; for example, config = 2131886087 =
 * 0x7F120007. Resources.openRawResource turns such an ID into an InputStream of the file's bytes.
 */
package fi.fenravo.snap.launch;

public final class R$raw {
    public static final int config = 2131886087;
    public static final int consent = 2131886088;
    public static final int keep_cronet_api = 2131886576;
    public static final int onboarding_terms_of_use_background = 2131886577;
    public static final int segment = 2131886579;
    public static final int usertrust = 2131886580;

    private R$raw() {
    }
}
