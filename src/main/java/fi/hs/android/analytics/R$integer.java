/*
 * Maps integer resource names to int IDs that the platform's Resources lookup turns into
 * configured values, and holds nothing else. Every ID shares the upper half 0x7f0c, and the low 16
 * bits rise in the same order as the names are sorted, from abc_config_activityDefaultDur at
 * 0x0000 to status_bar_notification_info_maxnum at 0x0039.
 */
package fi.hs.android.analytics;

public final class R$integer {
  /**
   * Each field is a constant variable, so the Java compiler copies its value into every class that
   * reads it, and changing an ID here needs those readers rebuilt. The ID is a key, not the
   * integer itself: pass it to Resources.getInteger to read the value.
   */
  public static final int abc_config_activityDefaultDur = 0x7f0c0000;

  public static final int abc_config_activityShortDur = 0x7f0c0001;

  public static final int app_bar_elevation_anim_duration = 0x7f0c0002;

  /**
   * The low half jumps from 0x0002 to 0x0008, so the IDs are not contiguous and cannot be walked
   * as a range.
   */
  public static final int bottom_sheet_slide_duration = 0x7f0c0008;

  public static final int cancel_button_image_alpha = 0x7f0c0009;

  public static final int cast_libraries_material_featurehighlight_pulse_base_alpha = 0x7f0c000a;

  public static final int config_tooltipAnimTime = 0x7f0c000b;

  public static final int consent_property_id = 0x7f0c000e;

  public static final int default_circle_indicator_orientation = 0x7f0c000f;

  public static final int design_snackbar_text_max_lines = 0x7f0c0010;

  public static final int design_tab_indicator_anim_duration_ms = 0x7f0c0011;

  public static final int google_play_services_version = 0x7f0c0016;

  public static final int hide_password_duration = 0x7f0c0017;

  public static final int material_motion_duration_long_1 = 0x7f0c001d;

  public static final int material_motion_duration_long_2 = 0x7f0c001e;

  public static final int material_motion_duration_medium_1 = 0x7f0c001f;

  public static final int material_motion_duration_medium_2 = 0x7f0c0020;

  public static final int material_motion_duration_short_1 = 0x7f0c0021;

  public static final int material_motion_duration_short_2 = 0x7f0c0022;

  public static final int material_motion_path = 0x7f0c0023;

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

  public static final int show_password_duration = 0x7f0c0038;

  public static final int status_bar_notification_info_maxnum = 0x7f0c0039;

  /**
   * The private constructor means no instance can exist, and callers read the static IDs directly.
   */
  private R$integer() {
  }
}
