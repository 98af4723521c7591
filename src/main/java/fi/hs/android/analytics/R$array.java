/*
 * Holds three int handles that name array resources; the private constructor keeps the class from
 * being instantiated.
 */
package fi.hs.android.analytics;

public final class R$array {
  public static final int backend_flavors = 0x7f030000;

  public static final int cast_expanded_controller_default_control_buttons = 0x7f030001;

  public static final int cast_mini_controller_default_control_buttons = 0x7f030002;

  private R$array() {
  }
}
