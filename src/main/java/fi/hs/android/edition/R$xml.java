/*
 * Holds xml resource ids as static int constants in a class that cannot be instantiated from
 * outside, with ids rising alphabetically from 2132148225. Each value is a compile-time constant
 * that javac copies into the classes that read it.
 */
package fi.hs.android.edition;

public final class R$xml {
    public static final int image_share_filepaths = 2132148225;
    /**
     * The eleven layout_model entries take the consecutive ids 2132148226 to 2132148236.
     */
    public static final int layout_model_advert = 2132148226;
    public static final int layout_model_cartoon = 2132148227;
    public static final int layout_model_component_head_l = 2132148228;
    public static final int layout_model_component_tail = 2132148229;
    public static final int layout_model_edition = 2132148230;
    public static final int layout_model_l = 2132148231;
    public static final int layout_model_recipe = 2132148232;
    public static final int layout_model_total_html = 2132148233;
    public static final int layout_model_xl_picture_top = 2132148234;
    public static final int layout_model_xl_title_top = 2132148235;
    public static final int layout_model_xxl = 2132148236;
    public static final int network_security_config = 2132148237;
    /**
     * Id 2132148238 is unused, so the standalone_badge entries start at 2132148239 and run without
     * gaps to 2132148243.
     */
    public static final int standalone_badge = 2132148239;
    public static final int standalone_badge_gravity_bottom_end = 2132148240;
    public static final int standalone_badge_gravity_bottom_start = 2132148241;
    public static final int standalone_badge_gravity_top_start = 2132148242;
    public static final int standalone_badge_offset = 2132148243;

    private R$xml() {
    }
}
