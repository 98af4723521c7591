/*
 * Integer IDs of array resources, passed to Resources.getStringArray, getIntArray or
 * obtainTypedArray to read their elements.
 */
package fi.hs.android.video;

public final class R$array {
    public static final int backend_flavors = 2130903040;
    public static final int cast_expanded_controller_default_control_buttons = 2130903041;
    public static final int cast_mini_controller_default_control_buttons = 2130903042;
    public static final int exo_controls_playback_speeds = 2130903043;

    private R$array() {
    }
}
