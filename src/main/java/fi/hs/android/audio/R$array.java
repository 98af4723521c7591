package fi.hs.android.audio;

/**
 * XML files that contain simple value types, such as strings, integers, and colors. (These are
 * compiled into resources of various types, depending on the XML element that you use to define the
 * value.)
 */
public final class R$array {
  public static final int backend_flavors = 2130903040;

  public static final int cast_expanded_controller_default_control_buttons = 2130903041;

  public static final int cast_mini_controller_default_control_buttons = 2130903042;

  /**
   * The id skips 2130903043, so even this short list is not consecutive.
   */
  public static final int followButtonLabels = 2130903044;

  private R$array() {
  }
}
