/*
 * Holds handles for XML resources, readable through Resources.getXml; the values share the upper
 * half 0x7f16 and rise in name order, with gaps such as 0x7f160001 to 0x7f16000d.
 */
package fi.hs.android.settings;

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
