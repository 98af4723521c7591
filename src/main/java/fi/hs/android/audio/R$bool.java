package fi.hs.android.audio;

/**
 * XML files that contain simple value types, such as strings, integers, and colors. (These are
 * compiled into resources of various types, depending on the XML element that you use to define the
 * value.)
 */
public final class R$bool {
  /**
   * These ids only name boolean resources. The true or false value comes from the resource lookup,
   * so an id says nothing about whether a flag such as tts_enabled is on.
   */
  public static final int abc_action_bar_embed_tabs = 2131034112;

  public static final int abc_config_actionMenuItemAllCaps = 2131034113;

  public static final int default_circle_indicator_centered = 2131034153;

  public static final int default_circle_indicator_snap = 2131034154;

  public static final int enable_facebook_blockquote = 2131034155;

  public static final int enable_system_alarm_service_default = 2131034156;

  public static final int enable_system_foreground_service_default = 2131034157;

  public static final int enable_system_job_service_default = 2131034158;

  public static final int enabled_spns = 2131034159;

  public static final int error_reporting_enabled_by_default = 2131034160;

  public static final int error_reporting_feature_enabled = 2131034161;

  public static final int garleren_in_use = 2131034163;

  public static final int mtrl_btn_textappearance_all_caps = 2131034165;

  public static final int news_teaser_xs_show_ingress = 2131034166;

  public static final int news_teaser_xtra_large_supported = 2131034167;

  public static final int onboarding_video = 2131034168;

  public static final int phone = 2131034169;

  public static final int tts_enabled = 2131034172;

  public static final int workmanager_test_configuration = 2131034174;

  /**
   * The private constructor keeps this a holder of constants only.
   */
  private R$bool() {
  }
}
