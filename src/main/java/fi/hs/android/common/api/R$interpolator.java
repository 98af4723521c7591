/*
 * Holds seven interpolator resource identifiers, entries 0x0000 through 0x0006 under type byte
 * 0x0d in field order. Each is an ID to pass to a loader such as AnimationUtils.loadInterpolator,
 * which builds the interpolator from the resource.
 */
package fi.hs.android.common.api;

public final class R$interpolator {
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f0d0000;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f0d0001;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f0d0002;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f0d0003;
        public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 0x7f0d0004;
        public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 0x7f0d0005;
        public static final int fast_out_slow_in = 0x7f0d0006;

        private R$interpolator() {}
}
