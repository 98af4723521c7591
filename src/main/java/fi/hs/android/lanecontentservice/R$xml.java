/*
 * Holds int IDs for XML resources in the same way: each is a compile-time constant that is copied
 * into the classes reading it and used as a key with the resource APIs, not as content.
 */
package fi.hs.android.lanecontentservice;

public final class R$xml {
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
