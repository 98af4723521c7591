/*
 * Gives each XML resource of the onboarding package a fixed int identifier, all starting with
 * 0x7f16 and strictly increasing, so no two fields share a number.
 */
package fi.hs.android.onboarding;

public final class R$xml {

    public static final int image_share_filepaths = 0x7f160001;
    public static final int network_security_config = 0x7f16000d;
    public static final int standalone_badge = 0x7f16000f;
    public static final int standalone_badge_gravity_bottom_end = 0x7f160010;
    public static final int standalone_badge_gravity_bottom_start = 0x7f160011;
    public static final int standalone_badge_gravity_top_start = 0x7f160012;
    public static final int standalone_badge_offset = 0x7f160013;

    private R$xml() {}
}
