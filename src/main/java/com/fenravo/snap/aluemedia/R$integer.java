package com.fenravo.snap.aluemedia;

/**
 * Lists the integer-resource identifiers, whose values are read with Resources.getInteger(id).
 * These include durations, counts, limits and account numbers for libraries, all resolved against
 * the current configuration. Each field stores only the identifier and never the integer it names.
 */
public final class R$integer {
    /**
     * 2131492864 is 0x7F0C0000, which is type 0x0C and entry 0; the 59 fields run consecutively to
     * 2131492922, entry 58.
     */
    public static final int abc_config_activityDefaultDur = 2131492864;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int app_bar_elevation_anim_duration = 2131492866;
    public static final int appnexus_member_id = 2131492867;
    public static final int audio_readspeaker_volume = 2131492868;
    public static final int audiobooks_skip_duration = 2131492869;
    public static final int booklibraryui_book_rating_maximum = 2131492870;
    public static final int booklibraryui_book_rating_minimum = 2131492871;
    public static final int bottom_sheet_slide_duration = 2131492872;
    public static final int cancel_button_image_alpha = 2131492873;
    public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 2131492874;
    public static final int config_tooltipAnimTime = 2131492875;
    public static final int config_update_period = 2131492876;
    public static final int consent_account_id = 2131492877;
    public static final int consent_property_id = 2131492878;
    public static final int default_circle_indicator_orientation = 2131492879;
    /**
     * design_snackbar_text_max_lines holds 2131492880, an identifier, and the actual line count
     * comes only from getResources().getInteger(R$integer.design_snackbar_text_max_lines); passing
     * the field itself as a count would use that large number.
     */
    public static final int design_snackbar_text_max_lines = 2131492880;
    public static final int design_tab_indicator_anim_duration_ms = 2131492881;
    public static final int dialogs_bottom_dialog_margin_weight = 2131492882;
    public static final int dialogs_bottom_dialog_weight = 2131492883;
    public static final int exo_media_button_opacity_percentage_disabled = 2131492884;
    public static final int exo_media_button_opacity_percentage_enabled = 2131492885;
    public static final int google_play_services_version = 2131492886;
    public static final int hide_password_duration = 2131492887;
    public static final int issues_columns_in_filter_view = 2131492888;
    public static final int location_fastest_update_seconds = 2131492889;
    public static final int location_update_meters = 2131492890;
    public static final int location_update_seconds = 2131492891;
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
     * Although the name ends in fraction, this entry sits in the integer type and is read with
     * getInteger, unlike the entry in R$fraction, which needs getFraction.
     */
    public static final int personal_interests_item_row_width_fraction = 2131492915;
    public static final int personal_tags_animation_duration = 2131492916;
    public static final int personal_tags_text_scroll_duration = 2131492917;
    public static final int personal_tags_text_scroll_duration_total = 2131492918;
    public static final int search_edit_text_max_length = 2131492919;
    public static final int show_password_duration = 2131492920;
    public static final int status_bar_notification_info_maxnum = 2131492921;
    /**
     * The last entry, index 58.
     */
    public static final int tooltip_max_width_percent = 2131492922;

    /**
     * Private constructor for a static-only holder.
     */
    private R$integer() {
    }
}
