/*
 * Holds one plural-string id, 0x7f110019, as a compile-time constant in a class outside code
 * cannot instantiate.
 */
package fi.hs.android.tooltip;

public final class R$plurals {

        public static final int mtrl_badge_content_description = 0x7f110019;

        private R$plurals() {}
}
