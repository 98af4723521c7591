/*
 * Holds five int constants for array entries, numbered contiguously from 2130903040 to 2130903044
 * and read by name as compile-time constants.
 */
package fi.hs.android.audioservice;

public final class R$array {
    public static final int backend_flavors = 2130903040;
    public static final int cast_expanded_controller_default_control_buttons = 2130903041;
    public static final int cast_mini_controller_default_control_buttons = 2130903042;
    public static final int exo_controls_playback_speeds = 2130903043;
    public static final int followButtonLabels = 2130903044;

    private R$array() {
    }
}
