/*
 * Maps named integer resources to the numeric ids that resource lookups take, so the field values
 * are identifiers and not the configured numbers themselves. The class is only a namespace of
 * constants: it is final, its sole constructor is private, and it holds no state or behaviour.
 * Fields appear in name order and their values rise in that same order.
 */
package fi.hs.android.audioplayer;

public final class R$integer {
	private R$integer() {}

	/**
	 * Each field is a compile-time constant, so any class that reads it copies the number in when
	 * that class is built. Changing a value here does not reach those callers until they are
	 * rebuilt too.
	 */
	public static final int abc_config_activityDefaultDur = 2131492864;
	public static final int abc_config_activityShortDur = 2131492865;
	public static final int app_bar_elevation_anim_duration = 2131492866;
	/**
	 * Values are not consecutive. app_bar_elevation_anim_duration is 2131492866 and this one is
	 * 2131492872, which leaves five numbers between them that no field here uses. No id should be
	 * worked out by offset from another.
	 */
	public static final int bottom_sheet_slide_duration = 2131492872;
	public static final int cancel_button_image_alpha = 2131492873;
	public static final int config_tooltipAnimTime = 2131492875;
	public static final int consent_property_id = 2131492878;
	public static final int default_circle_indicator_orientation = 2131492879;
	public static final int design_snackbar_text_max_lines = 2131492880;
	public static final int design_tab_indicator_anim_duration_ms = 2131492881;
	public static final int exo_media_button_opacity_percentage_disabled = 2131492884;
	public static final int exo_media_button_opacity_percentage_enabled = 2131492885;
	public static final int google_play_services_version = 2131492886;
	public static final int hide_password_duration = 2131492887;
	public static final int material_motion_duration_long_1 = 2131492893;
	public static final int material_motion_duration_long_2 = 2131492894;
	public static final int material_motion_duration_medium_1 = 2131492895;
	public static final int material_motion_duration_medium_2 = 2131492896;
	public static final int material_motion_duration_short_1 = 2131492897;
	public static final int material_motion_duration_short_2 = 2131492898;
	public static final int material_motion_path = 2131492899;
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
	public static final int show_password_duration = 2131492920;
	public static final int status_bar_notification_info_maxnum = 2131492921;
}
