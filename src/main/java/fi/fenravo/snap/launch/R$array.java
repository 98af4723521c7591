/*
 * Four int constants for array entries, static and inlined by readers, with a private constructor
 * blocking instances.
 */
package fi.fenravo.snap.launch;

public final class R$array {
    public static final int backend_flavors = 2130903040;
    public static final int cast_expanded_controller_default_control_buttons = 2130903041;
    public static final int cast_mini_controller_default_control_buttons = 2130903042;
    public static final int loginButtonLabels = 2130903045;

    private R$array() {
    }
}
