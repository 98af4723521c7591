/*
 * Holds integer identifiers for animation resources, which callers pass to platform or library
 * APIs that load an animation by id instead of naming the resource file. Every constant shares the
 * 0x7f01 prefix: the top byte marks the app's own resource package, the next byte the animation
 * type, and the low bits index the entry. The class keeps no state beyond these constants and
 * cannot be instantiated.
 */
package fi.hs.android.edition;

public final class R$anim {

        /**
         * Ids rise in the same order as the names appear and each value is distinct, so no two
         * names resolve to the same animation resource.
         */
        public static final int abc_fade_in = 0x7f010000;

        public static final int abc_fade_out = 0x7f010001;

        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

        public static final int abc_popup_enter = 0x7f010003;

        public static final int abc_popup_exit = 0x7f010004;

        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

        public static final int abc_slide_in_bottom = 0x7f010006;

        public static final int abc_slide_in_top = 0x7f010007;

        public static final int abc_slide_out_bottom = 0x7f010008;

        public static final int abc_slide_out_top = 0x7f010009;

        public static final int abc_tooltip_enter = 0x7f01000a;

        public static final int abc_tooltip_exit = 0x7f01000b;

        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000f;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010010;

        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010011;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010012;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010013;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010014;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010015;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010016;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010017;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010018;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010019;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001a;

        public static final int design_bottom_sheet_slide_in = 0x7f01001b;

        public static final int design_bottom_sheet_slide_out = 0x7f01001c;

        public static final int design_snackbar_in = 0x7f01001d;

        public static final int design_snackbar_out = 0x7f01001e;

        /**
         * As static final int literals, these values are inlined into any Java class that reads
         * them at compile time, so a changed value here takes effect there only after that class
         * is rebuilt.
         */
        public static final int fragment_fast_out_extra_slow_in = 0x7f010021;

        public static final int front_fragment_fade_in = 0x7f010022;

        public static final int front_fragment_fade_out = 0x7f010023;

        public static final int live_icon_pulser = 0x7f010027;

        public static final int mtrl_bottom_sheet_slide_in = 0x7f010028;

        public static final int mtrl_bottom_sheet_slide_out = 0x7f010029;

        public static final int mtrl_card_lowers_interpolator = 0x7f01002a;

        public static final int slide_in_bottom = 0x7f01002f;

        public static final int slide_in_top_no_fade = 0x7f010032;

        public static final int slide_out_bottom = 0x7f010033;

        public static final int slide_out_top_no_fade = 0x7f010036;

        
        /**
         * The private constructor keeps the class from being instantiated, since it serves only as
         * a holder for the id constants.
         */
        private R$anim() {}
}
