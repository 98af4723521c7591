/*
 * Lists the integer IDs of array resources under type byte 0x03, seven entries numbered 0x0000 to
 * 0x0006, each passed to a resource lookup to fetch that array.
 */
package fi.fenravo.snap.app;

public final class R$array {
  public static final int backend_flavors = 0x7f030000;
  public static final int cast_expanded_controller_default_control_buttons = 0x7f030001;
  public static final int cast_mini_controller_default_control_buttons = 0x7f030002;
  public static final int exo_controls_playback_speeds = 0x7f030003;
  public static final int followButtonLabels = 0x7f030004;
  public static final int loginButtonLabels = 0x7f030005;
  public static final int monthNames = 0x7f030006;

  private R$array() {}
}
