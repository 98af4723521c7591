/*
 * Holds integer ids for array resources, all under the 0x7f03 prefix, which code passes to
 * resource lookups to load the array's contents.
 */
package fi.hs.android.edition;

public final class R$array {

        public static final int backend_flavors = 0x7f030000;

        public static final int cast_expanded_controller_default_control_buttons = 0x7f030001;

        public static final int cast_mini_controller_default_control_buttons = 0x7f030002;

        public static final int followButtonLabels = 0x7f030004;

        private R$array() {}
}
