/*
 * Holds two raw ids, 0x7f1201f0 and 0x7f1201f4, as compile-time constants in a class outside code
 * cannot instantiate.
 */
package fi.hs.android.tooltip;

public final class R$raw {

        public static final int keep_cronet_api = 0x7f1201f0;

        public static final int usertrust = 0x7f1201f4;

        private R$raw() {}
}
