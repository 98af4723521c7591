/*
 * Holds int constants naming font entries, each a compile-time constant copied into the code that
 * reads it. hs_icons is 2131296316 and roboto is 2131296333, skipping 16 values; the rest run
 * contiguously to 2131296341.
 */
package fi.hs.android.audioservice;

public final class R$font {
    public static final int hs_icons = 2131296316;
    public static final int roboto = 2131296333;
    public static final int roboto_bold = 2131296334;
    public static final int roboto_bold_italic = 2131296335;
    public static final int roboto_italic = 2131296336;
    public static final int roboto_medium_numbers = 2131296337;
    public static final int roboto_regular = 2131296338;
    public static final int the_message = 2131296339;
    public static final int the_message_bold = 2131296340;
    public static final int the_message_regular = 2131296341;

    private R$font() {
    }
}
