/*
 * Maps XML resource names to int ids with type byte 0x17, so they cannot collide with the 0x14
 * string ids.
 */
package fi.hs.android.saved;

public final class R$xml {
  public static final int image_share_filepaths = 0x7f170001;
  public static final int network_security_config = 0x7f17000d;
  public static final int standalone_badge = 0x7f17000f;
  public static final int standalone_badge_gravity_bottom_end = 0x7f170010;
  public static final int standalone_badge_gravity_bottom_start = 0x7f170011;
  public static final int standalone_badge_gravity_top_start = 0x7f170012;
  public static final int standalone_badge_offset = 0x7f170013;

  private R$xml() {
  }
}
