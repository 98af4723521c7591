/*
 * Assigns IDs to integer resources under type byte 0x0c, covering durations, counts, limits and
 * configuration numbers. Each constant identifies a resource and is not itself the duration or
 * count. For example, asking the app's Resources for the integer at bottom_sheet_slide_duration
 * returns the configured number, while the constant itself stays 0x7f0c0008. Entries run from
 * 0x0000 to 0x003a, one per index, ascending in declaration order.
 */
package fi.fenravo.snap.app;

public final class R$integer {
  /**
   * abc_config_activityDefaultDur is index 0; abc_config_activityShortDur follows at index 1.
   */
  public static final int abc_config_activityDefaultDur = 0x7f0c0000;
  public static final int abc_config_activityShortDur = 0x7f0c0001;
  public static final int app_bar_elevation_anim_duration = 0x7f0c0002;
  /**
   * appnexus_member_id, consent_account_id and consent_property_id are resource IDs like every
   * other field. The member or account numbers they name live in the resource values, not in these
   * constants.
   */
  public static final int appnexus_member_id = 0x7f0c0003;
  public static final int audio_readspeaker_volume = 0x7f0c0004;
  public static final int audiobooks_skip_duration = 0x7f0c0005;
  public static final int booklibraryui_book_rating_maximum = 0x7f0c0006;
  public static final int booklibraryui_book_rating_minimum = 0x7f0c0007;
  public static final int bottom_sheet_slide_duration = 0x7f0c0008;
  public static final int cancel_button_image_alpha = 0x7f0c0009;
  public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 0x7f0c000a;
  public static final int config_tooltipAnimTime = 0x7f0c000b;
  public static final int config_update_period = 0x7f0c000c;
  public static final int consent_account_id = 0x7f0c000d;
  public static final int consent_property_id = 0x7f0c000e;
  public static final int default_circle_indicator_orientation = 0x7f0c000f;
  public static final int design_snackbar_text_max_lines = 0x7f0c0010;
  public static final int design_tab_indicator_anim_duration_ms = 0x7f0c0011;
  public static final int dialogs_bottom_dialog_margin_weight = 0x7f0c0012;
  public static final int dialogs_bottom_dialog_weight = 0x7f0c0013;
  public static final int exo_media_button_opacity_percentage_disabled = 0x7f0c0014;
  public static final int exo_media_button_opacity_percentage_enabled = 0x7f0c0015;
  /**
   * google_play_services_version is likewise only the ID of the integer resource that holds a
   * version number.
   */
  public static final int google_play_services_version = 0x7f0c0016;
  public static final int hide_password_duration = 0x7f0c0017;
  public static final int issues_columns_in_filter_view = 0x7f0c0018;
  public static final int location_fastest_update_seconds = 0x7f0c0019;
  public static final int location_update_meters = 0x7f0c001a;
  public static final int location_update_seconds = 0x7f0c001b;
  public static final int magazine_autoclean_count = 0x7f0c001c;
  public static final int material_motion_duration_long_1 = 0x7f0c001d;
  public static final int material_motion_duration_long_2 = 0x7f0c001e;
  public static final int material_motion_duration_medium_1 = 0x7f0c001f;
  public static final int material_motion_duration_medium_2 = 0x7f0c0020;
  public static final int material_motion_duration_short_1 = 0x7f0c0021;
  public static final int material_motion_duration_short_2 = 0x7f0c0022;
  public static final int material_motion_path = 0x7f0c0023;
  public static final int mr_cast_volume_slider_layout_animation_duration_ms = 0x7f0c0024;
  public static final int mr_controller_volume_group_list_animation_duration_ms = 0x7f0c0025;
  public static final int mr_controller_volume_group_list_fade_in_duration_ms = 0x7f0c0026;
  public static final int mr_controller_volume_group_list_fade_out_duration_ms = 0x7f0c0027;
  public static final int mr_update_routes_delay_ms = 0x7f0c0028;
  public static final int mtrl_badge_max_character_count = 0x7f0c0029;
  public static final int mtrl_btn_anim_delay_ms = 0x7f0c002a;
  public static final int mtrl_btn_anim_duration_ms = 0x7f0c002b;
  public static final int mtrl_calendar_header_orientation = 0x7f0c002c;
  public static final int mtrl_calendar_selection_text_lines = 0x7f0c002d;
  public static final int mtrl_calendar_year_selector_span = 0x7f0c002e;
  public static final int mtrl_card_anim_delay_ms = 0x7f0c002f;
  public static final int mtrl_card_anim_duration_ms = 0x7f0c0030;
  public static final int mtrl_chip_anim_duration = 0x7f0c0031;
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0c0032;
  /**
   * Although the name says fraction, this ID carries the integer type byte 0x0c, so it is looked
   * up as an integer. The fraction-type resource is personal_interests_card_text_width_fraction in
   * R$fraction.
   */
  public static final int personal_interests_item_row_width_fraction = 0x7f0c0033;
  public static final int personal_tags_animation_duration = 0x7f0c0034;
  public static final int personal_tags_text_scroll_duration = 0x7f0c0035;
  public static final int personal_tags_text_scroll_duration_total = 0x7f0c0036;
  public static final int search_edit_text_max_length = 0x7f0c0037;
  public static final int show_password_duration = 0x7f0c0038;
  public static final int status_bar_notification_info_maxnum = 0x7f0c0039;
  public static final int tooltip_max_width_percent = 0x7f0c003a;

  /**
   * Private constructor: the class is a static holder and is never instantiated.
   */
  private R$integer() {}
}
