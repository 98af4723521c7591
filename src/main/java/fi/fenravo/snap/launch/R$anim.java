/*
 * Holds one public int constant per named animation entry, each a compile-time constant that Java
 * copies into any class reading it, so a changed value only takes effect once those readers are
 * recompiled. Values rise with declaration order but are not contiguous, and the class is final
 * with a private constructor, so it serves purely as a namespace of static fields with no
 * instances or state.
 */
package fi.fenravo.snap.launch;

public final class R$anim {
    /**
     * Lowest value in this class; each following constant is larger, so abc_fade_out is 2130771968
     * + 1 = 2130771969.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Numbering skips from 2130771979 to 2130771983 here, so code must not derive one constant
     * from another by adding offsets.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771983;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771985;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771988;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771991;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771994;
    public static final int design_bottom_sheet_slide_in = 2130771995;
    public static final int design_bottom_sheet_slide_out = 2130771996;
    public static final int design_snackbar_in = 2130771997;
    public static final int design_snackbar_out = 2130771998;
    /**
     * Another gap, from 2130771998 to 2130772001, showing again that neighbouring names need not
     * hold adjacent values.
     */
    public static final int fragment_fast_out_extra_slow_in = 2130772001;
    public static final int front_fragment_fade_in = 2130772002;
    public static final int front_fragment_fade_out = 2130772003;
    public static final int launch_fue_fade_in = 2130772004;
    public static final int launch_fue_fade_out = 2130772005;
    public static final int launch_fue_hold = 2130772006;
    public static final int live_icon_pulser = 2130772007;
    public static final int mtrl_bottom_sheet_slide_in = 2130772008;
    public static final int mtrl_bottom_sheet_slide_out = 2130772009;
    public static final int mtrl_card_lowers_interpolator = 2130772010;
    public static final int notification_settings_fade_in = 2130772012;
    public static final int notification_settings_fade_out = 2130772013;
    public static final int onboarding_zoom_out = 2130772014;
    public static final int slide_in_bottom = 2130772015;
    /**
     * Skips 2130772016 and 2130772017, so the slide_* constants do not form an unbroken range.
     */
    public static final int slide_in_top_no_fade = 2130772018;
    public static final int slide_out_bottom = 2130772019;
    public static final int slide_out_top_no_fade = 2130772022;

    /**
     * Private and empty, so nothing outside the class can create an instance; callers read the
     * static fields directly.
     */
    private R$anim() {
    }
}
