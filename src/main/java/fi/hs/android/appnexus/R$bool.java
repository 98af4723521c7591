/*
 * Lists identifiers of boolean resources as int constants sharing the 0x7f04 prefix. Each field
 * holds an identifier for a flag, not the flag's true or false value itself.
 */
package fi.hs.android.appnexus;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs=0x7f040000;
  public static final int abc_config_actionMenuItemAllCaps=0x7f040001;
  /**
   * The identifiers jump from 0x7f040001 to 0x7f040029 and skip further values below, so they
   * cannot be treated as a dense range.
   */
  public static final int default_circle_indicator_centered=0x7f040029;
  public static final int default_circle_indicator_snap=0x7f04002a;
  public static final int enable_system_alarm_service_default=0x7f04002c;
  public static final int enable_system_foreground_service_default=0x7f04002d;
  public static final int enable_system_job_service_default=0x7f04002e;
  public static final int enabled_spns=0x7f04002f;
  public static final int error_reporting_enabled_by_default=0x7f040030;
  public static final int error_reporting_feature_enabled=0x7f040031;
  public static final int garleren_in_use=0x7f040033;
  public static final int mtrl_btn_textappearance_all_caps=0x7f040035;
  public static final int news_teaser_xtra_large_supported=0x7f040037;
  public static final int onboarding_video=0x7f040038;
  public static final int phone=0x7f040039;
  public static final int tts_enabled=0x7f04003c;
  public static final int workmanager_test_configuration=0x7f04003e;
  private R$bool() {}
}
