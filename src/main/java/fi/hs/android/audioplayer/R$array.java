/*
 * Holds int handles for two array resources, in a non-instantiable class.
 */
package fi.hs.android.audioplayer;

public final class R$array {
  private R$array() {}

  public static final int backend_flavors = 0x7f030000;

  public static final int exo_controls_playback_speeds = 0x7f030003;
}
