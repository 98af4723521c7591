/*
 * Holds the integer identifiers of the view-animation resources, one public static final int per
 * entry, which code passes to Android APIs such as AnimationUtils.loadAnimation(context, id) or a
 * fragment transaction's setCustomAnimations. The class has no behavior and shares no mutable
 * state. Each value is a compile-time constant, so Java copies the number into every class that
 * reads it, and a changed value reaches those callers only when they are recompiled.
 */
package com.fenravo.snap.aluemedia;

/**
 * Final, with a private constructor, so it works only as a namespace for the constants and can be
 * neither subclassed nor instantiated.
 */
public final class R$anim {
    /**
     * The value follows the Android package/type/entry layout 0xPPTTEEEE: 2130771968 is
     * 0x7F010000, which is package 0x7F, type 0x01 and entry 0.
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
     * The entries are numbered in alphabetical order of their names, so audio_article_in, which
     * sorts right after the twelve abc_ names, gets entry 12, that is 2130771968 + 12.
     */
    public static final int audio_article_in = 2130771980;
    public static final int audio_article_out = 2130771981;
    public static final int audio_keep_in_place = 2130771982;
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
    public static final int fade_in = 2130771999;
    public static final int fade_out = 2130772000;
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
    public static final int news_live_icon = 2130772011;
    public static final int notification_settings_fade_in = 2130772012;
    public static final int notification_settings_fade_out = 2130772013;
    public static final int onboarding_zoom_out = 2130772014;
    public static final int slide_in_bottom = 2130772015;
    public static final int slide_in_bottom_no_fade = 2130772016;
    public static final int slide_in_left = 2130772017;
    public static final int slide_in_top_no_fade = 2130772018;
    public static final int slide_out_bottom = 2130772019;
    public static final int slide_out_bottom_no_fade = 2130772020;
    public static final int slide_out_left = 2130772021;
    /**
     * The values run without gaps from 2130771968 to 2130772022, which is 55 fields with entry
     * indexes 0 to 54, so no two fields in this class share an identifier.
     */
    public static final int slide_out_top_no_fade = 2130772022;

    /**
     * Private so no instance is ever created; every member is static.
     */
    private R$anim() {
    }
}
