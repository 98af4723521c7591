/*
 * Seven array-resource identifiers starting at 0x7F030000 (2130903040), read with
 * Resources.getStringArray, getIntArray or obtainTypedArray according to the element type.
 */
package com.fenravo.snap.aluemedia;

public final class R$array {
    public static final int backend_flavors = 2130903040;
    public static final int cast_expanded_controller_default_control_buttons = 2130903041;
    public static final int cast_mini_controller_default_control_buttons = 2130903042;
    public static final int exo_controls_playback_speeds = 2130903043;
    public static final int followButtonLabels = 2130903044;
    public static final int loginButtonLabels = 2130903045;
    public static final int monthNames = 2130903046;

    private R$array() {
    }
}
