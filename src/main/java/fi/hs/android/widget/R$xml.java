/*
 * Holds static final int resource IDs for XML resources, all sharing type byte 0x16; for example
 * image_share_filepaths, 2132148225, is 0x7F160001, entry 1, and widget is 0x7F160014.
 */
package fi.hs.android.widget;

public final class R$xml {

    public static final int image_share_filepaths = 2132148225;

    public static final int network_security_config = 2132148237;

    public static final int standalone_badge = 2132148239;

    public static final int standalone_badge_gravity_bottom_end = 2132148240;

    public static final int standalone_badge_gravity_bottom_start = 2132148241;

    public static final int standalone_badge_gravity_top_start = 2132148242;

    public static final int standalone_badge_offset = 2132148243;

    public static final int widget = 2132148244;

    private R$xml() {
    }
}
