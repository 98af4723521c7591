/*
 * Gives int handles for XML resources, which Android reads at runtime through Resources, for
 * example getXml; like the string table it is a stateless holder of constants.
 */
package fi.hs.android.cards;

public final class R$xml {
    /**
     * The seven values rise strictly in field order, so every handle here is distinct.
     */
    public static final int image_share_filepaths = 2132148225;
    public static final int network_security_config = 2132148237;
    public static final int standalone_badge = 2132148239;
    public static final int standalone_badge_gravity_bottom_end = 2132148240;
    public static final int standalone_badge_gravity_bottom_start = 2132148241;
    public static final int standalone_badge_gravity_top_start = 2132148242;
    public static final int standalone_badge_offset = 2132148243;

    private R$xml() {
    }
}
