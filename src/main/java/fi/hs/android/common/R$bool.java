/*
 * Holds int resource IDs for boolean resources that share the 0x7f05 prefix. A caller reads the
 * actual true or false value by passing one of these IDs to a Resources lookup. The IDs themselves
 * are not the flag values.
 */
package fi.hs.android.common;

public final class R$bool
{
	public static final int abc_action_bar_embed_tabs = 0x7f050000;
	public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
	/**
	 * The values jump from 0x7f050001 to 0x7f050029, so the IDs are not consecutive.
	 */
	public static final int default_circle_indicator_centered = 0x7f050029;
	public static final int default_circle_indicator_snap = 0x7f05002a;
	public static final int enable_system_alarm_service_default = 0x7f05002c;
	public static final int enable_system_foreground_service_default = 0x7f05002d;
	public static final int enable_system_job_service_default = 0x7f05002e;
	public static final int enabled_spns = 0x7f05002f;
	public static final int error_reporting_enabled_by_default = 0x7f050030;
	public static final int error_reporting_feature_enabled = 0x7f050031;
	public static final int garleren_in_use = 0x7f050033;
	public static final int mtrl_btn_textappearance_all_caps = 0x7f050035;
	public static final int news_teaser_xtra_large_supported = 0x7f050037;
	public static final int onboarding_video = 0x7f050038;
	public static final int phone = 0x7f050039;
	public static final int tts_enabled = 0x7f05003c;
	public static final int workmanager_test_configuration = 0x7f05003e;

	/**
	 * The private constructor prevents instances, so the class is only used for its static
	 * constants.
	 */
	private R$bool()
	{
	}
}
