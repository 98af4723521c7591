/*
 * Assigns IDs under type byte 0x16 to XML resources, twenty-one entries from 0x0000 to 0x0014.
 * Code that parses or registers an XML file by resource reference passes one of these IDs.
 */
package fi.fenravo.snap.app;

public final class R$xml {
  public static final int audiobooks_network_security_config = 0x7f160000;
  public static final int image_share_filepaths = 0x7f160001;
  public static final int layout_model_advert = 0x7f160002;
  /**
   * The layout_model_ entries are eleven separate IDs, 0x0002 to 0x000c, each naming a distinct
   * XML resource.
   */
  public static final int layout_model_cartoon = 0x7f160003;
  public static final int layout_model_component_head_l = 0x7f160004;
  public static final int layout_model_component_tail = 0x7f160005;
  public static final int layout_model_edition = 0x7f160006;
  public static final int layout_model_l = 0x7f160007;
  public static final int layout_model_recipe = 0x7f160008;
  public static final int layout_model_total_html = 0x7f160009;
  public static final int layout_model_xl_picture_top = 0x7f16000a;
  public static final int layout_model_xl_title_top = 0x7f16000b;
  public static final int layout_model_xxl = 0x7f16000c;
  /**
   * network_security_config (0x0d) and audiobooks_network_security_config (0x00) are two distinct
   * XML resources, each with its own ID.
   */
  public static final int network_security_config = 0x7f16000d;
  public static final int shortcuts = 0x7f16000e;
  public static final int standalone_badge = 0x7f16000f;
  public static final int standalone_badge_gravity_bottom_end = 0x7f160010;
  public static final int standalone_badge_gravity_bottom_start = 0x7f160011;
  public static final int standalone_badge_gravity_top_start = 0x7f160012;
  public static final int standalone_badge_offset = 0x7f160013;
  public static final int widget = 0x7f160014;

  /**
   * Private constructor: this class only carries static constants.
   */
  private R$xml() {}
}
