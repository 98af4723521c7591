package com.fenravo.snap.aluemedia;

/**
 * Holds identifiers of boolean resources, which code reads with Resources.getBoolean(id). A
 * boolean resource can have a different value for each configuration qualifier, such as screen
 * width or night mode, so only the identifier is fixed here. The true or false result is resolved
 * at run time against the current configuration. If an identifier does not resolve in the loaded
 * resource table, the platform throws Resources.NotFoundException instead of returning false.
 */
public final class R$bool {
    /**
     * 2131034112 is 0x7F050000, which is type 0x05 and entry 0, the first of 63 consecutive values
     * ending at 2131034174, entry 62.
     */
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int audiobooks_hide_toc_if_only_one_track = 2131034114;
    public static final int audiobooks_hide_track_title_if_only_track = 2131034115;
    public static final int audiobooks_show_progress_header = 2131034116;
    public static final int audiobooks_show_progressbar_in_toc = 2131034117;
    public static final int audiobooks_show_total_duration_footer = 2131034118;
    public static final int audiobooks_use_books_app_layout = 2131034119;
    public static final int audiobooks_use_icons_in_toc = 2131034120;
    public static final int booklibraryui_all_books_full_list_on_top = 2131034121;
    public static final int booklibraryui_all_books_list_is_search = 2131034122;
    public static final int booklibraryui_blurred_background_cover_enabled = 2131034123;
    public static final int booklibraryui_book_detail_view_detail_title_all_caps = 2131034124;
    public static final int booklibraryui_book_detail_view_transparent_action_bar = 2131034125;
    public static final int booklibraryui_bottom_tab_bar_show_labels = 2131034126;
    public static final int booklibraryui_composition_book_item_icons_should_use_text_color = 2131034127;
    public static final int booklibraryui_composition_list_feature_item_gradient = 2131034128;
    public static final int booklibraryui_composition_list_item_round_feature_image = 2131034129;
    public static final int booklibraryui_detail_title_author_above_cover = 2131034130;
    public static final int booklibraryui_download_management_only_via_book_actions = 2131034131;
    public static final int booklibraryui_fill_book_list_cover_images = 2131034132;
    public static final int booklibraryui_hide_search_top_bar = 2131034133;
    public static final int booklibraryui_library_edit_mode_enabled = 2131034134;
    public static final int booklibraryui_miniplayer_enabled = 2131034135;
    public static final int booklibraryui_only_books_and_audiobooks_in_all_books = 2131034136;
    public static final int booklibraryui_progress_overlay_enabled = 2131034137;
    public static final int booklibraryui_reading_list_requires_login = 2131034138;
    public static final int booklibraryui_search_button_in_composition_category = 2131034139;
    public static final int booklibraryui_show_category_list_title = 2131034140;
    public static final int booklibraryui_show_category_list_top_divider = 2131034141;
    public static final int booklibraryui_show_featured_logo = 2131034142;
    public static final int booklibraryui_show_full_book_list_item_in_composition = 2131034143;
    public static final int booklibraryui_show_list_separator_in_composition = 2131034144;
    public static final int booklibraryui_show_non_reading_list_downloads_in_downloaded_tab = 2131034145;
    public static final int booklibraryui_show_podcast_items_in_featured = 2131034146;
    public static final int booklibraryui_show_review_count_container = 2131034147;
    public static final int booklibraryui_show_secondary_gradient = 2131034148;
    public static final int booklibraryui_temp_allow_dark_mode_in_compositions = 2131034149;
    public static final int booklibraryui_use_horizontal_book_list_unified_cover_container_height = 2131034150;
    /**
     * The field holds the identifier 2131034151 and not a flag, so testing it directly as a truth
     * value is impossible in Java; the boolean exists only through getBoolean.
     */
    public static final int centerThemeDialog = 2131034151;
    public static final int dark_mode_enabled = 2131034152;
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
    /**
     * The value read through this identifier follows the active configuration, so a result cached
     * before a configuration change can differ from what a fresh getBoolean call returns
     * afterwards.
     */
    public static final int is_tablet = 2131034164;
    public static final int mtrl_btn_textappearance_all_caps = 2131034165;
    public static final int news_teaser_xs_show_ingress = 2131034166;
    public static final int news_teaser_xtra_large_supported = 2131034167;
    public static final int onboarding_video = 2131034168;
    public static final int phone = 2131034169;
    public static final int play_videos_inline = 2131034170;
    public static final int showTitleInActionBar = 2131034171;
    public static final int tts_enabled = 2131034172;
    public static final int use_ruutu_player = 2131034173;
    public static final int workmanager_test_configuration = 2131034174;

    /**
     * Private constructor keeps the holder uninstantiable.
     */
    private R$bool() {
    }
}
