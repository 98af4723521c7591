/*
 * Holds int constants naming boolean entries; each int is only an identifier, not the true or
 * false setting itself, so reading a field here yields a number such as 2131034112 rather than a
 * flag.
 */
package fi.hs.android.audioservice;

public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    /**
     * The numbering jumps from 2131034113 to 2131034153 here, leaving 39 values unnamed in this
     * class; smaller gaps follow at 2131034164, at 2131034170 to 2131034171, and at 2131034173.
     */
    public static final int default_circle_indicator_centered = 2131034153;
    public static final int default_circle_indicator_snap = 2131034154;
    public static final int enable_facebook_blockquote = 2131034155;
    public static final int enable_system_alarm_service_default = 2131034156;
    public static final int enable_system_foreground_service_default = 2131034157;
    public static final int enable_system_job_service_default = 2131034158;
    public static final int enabled_spns = 2131034159;
    public static final int error_reporting_enabled_by_default = 2131034160;
    public static final int error_reporting_feature_enabled = 2131034161;
    public static final int fullWidthTocView = 2131034162;
    public static final int garleren_in_use = 2131034163;
    public static final int mtrl_btn_textappearance_all_caps = 2131034165;
    public static final int news_teaser_xs_show_ingress = 2131034166;
    public static final int news_teaser_xtra_large_supported = 2131034167;
    public static final int onboarding_video = 2131034168;
    public static final int phone = 2131034169;
    public static final int tts_enabled = 2131034172;
    public static final int workmanager_test_configuration = 2131034174;

    private R$bool() {
    }
}
