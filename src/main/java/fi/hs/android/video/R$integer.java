/*
 * Holds the integer IDs of integer resources. Code passes an ID to Resources.getInteger to get the
 * stored number, so each field here is a lookup key and not the number itself. All fields are
 * compile-time constants that are copied into callers when they compile. The shown values ascend
 * strictly from 2131492864 to 2131492921 with gaps, so no two fields share an ID.
 */
package fi.hs.android.video;

public final class R$integer {
    /**
     * For example, Resources.getInteger(abc_config_activityDefaultDur) returns whatever number the
     * resource holds, not 2131492864. Using the field itself as a count or duration would yield a
     * value above two billion.
     */
    public static final int abc_config_activityDefaultDur = 2131492864;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int app_bar_elevation_anim_duration = 2131492866;
    public static final int bottom_sheet_slide_duration = 2131492872;
    public static final int cancel_button_image_alpha = 2131492873;
    public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131492874;
    public static final int config_tooltipAnimTime = 2131492875;
    public static final int consent_property_id = 2131492878;
    public static final int default_circle_indicator_orientation = 2131492879;
    public static final int design_snackbar_text_max_lines = 2131492880;
    public static final int design_tab_indicator_anim_duration_ms = 2131492881;
    public static final int dialogs_bottom_dialog_margin_weight = 2131492882;
    public static final int dialogs_bottom_dialog_weight = 2131492883;
    public static final int exo_media_button_opacity_percentage_disabled = 2131492884;
    public static final int exo_media_button_opacity_percentage_enabled = 2131492885;
    public static final int google_play_services_version = 2131492886;
    public static final int hide_password_duration = 2131492887;
    public static final int magazine_autoclean_count = 2131492892;
    public static final int material_motion_duration_long_1 = 2131492893;
    public static final int material_motion_duration_long_2 = 2131492894;
    public static final int material_motion_duration_medium_1 = 2131492895;
    public static final int material_motion_duration_medium_2 = 2131492896;
    public static final int material_motion_duration_short_1 = 2131492897;
    public static final int material_motion_duration_short_2 = 2131492898;
    public static final int material_motion_path = 2131492899;
    public static final int mr_cast_volume_slider_layout_animation_duration_ms = 2131492900;
    public static final int mr_controller_volume_group_list_animation_duration_ms = 2131492901;
    public static final int mr_controller_volume_group_list_fade_in_duration_ms = 2131492902;
    public static final int mr_controller_volume_group_list_fade_out_duration_ms = 2131492903;
    public static final int mr_update_routes_delay_ms = 2131492904;
    public static final int mtrl_badge_max_character_count = 2131492905;
    public static final int mtrl_btn_anim_delay_ms = 2131492906;
    public static final int mtrl_btn_anim_duration_ms = 2131492907;
    public static final int mtrl_calendar_header_orientation = 2131492908;
    public static final int mtrl_calendar_selection_text_lines = 2131492909;
    public static final int mtrl_calendar_year_selector_span = 2131492910;
    public static final int mtrl_card_anim_delay_ms = 2131492911;
    public static final int mtrl_card_anim_duration_ms = 2131492912;
    public static final int mtrl_chip_anim_duration = 2131492913;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131492914;
    /**
     * The jump from 2131492914 on the previous field to 2131492920 here means IDs cannot be
     * computed from a neighbour's value.
     */
    public static final int show_password_duration = 2131492920;
    public static final int status_bar_notification_info_maxnum = 2131492921;

    /**
     * The private constructor blocks instantiation, since the class exists only for its static
     * constants.
     */
    private R$integer() {
    }
}
