/*
 * Holds integer IDs for boolean resources, which code resolves at run time to true or false values
 * that switch options such as audiobook and book library behavior. The ID is not the flag itself:
 * the value has to be read from resources, where Android can supply a different value per
 * configuration. Every constant carries type byte 0x05 under package 0x7f.
 */
package fi.hs.android.library;

public final class R$bool {
  /**
   * Each ID here, starting at 0x7f050000, is nonzero, so a zero resource ID never matches any of
   * these constants.
   */
  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

  /**
   * The audiobook entries take 0x0002 through 0x0008 in order.
   */
  public static final int audiobooks_hide_toc_if_only_one_track = 0x7f050002;

  public static final int audiobooks_hide_track_title_if_only_track = 0x7f050003;

  public static final int audiobooks_show_progress_header = 0x7f050004;

  public static final int audiobooks_show_progressbar_in_toc = 0x7f050005;

  public static final int audiobooks_show_total_duration_footer = 0x7f050006;

  public static final int audiobooks_use_books_app_layout = 0x7f050007;

  public static final int audiobooks_use_icons_in_toc = 0x7f050008;

  public static final int booklibraryui_all_books_full_list_on_top = 0x7f050009;

  public static final int booklibraryui_all_books_list_is_search = 0x7f05000a;

  public static final int booklibraryui_blurred_background_cover_enabled = 0x7f05000b;

  /**
   * The booklibraryui entries run consecutively from 0x0009 to 0x0026, one per constant, with no
   * gap.
   */
  public static final int booklibraryui_book_detail_view_detail_title_all_caps= 0x7f05000c;

  public static final int booklibraryui_book_detail_view_transparent_action_bar= 0x7f05000d;

  public static final int booklibraryui_bottom_tab_bar_show_labels = 0x7f05000e;

  public static final int booklibraryui_composition_book_item_icons_should_use_text_color= 0x7f05000f;

  public static final int booklibraryui_composition_list_feature_item_gradient= 0x7f050010;

  public static final int booklibraryui_composition_list_item_round_feature_image= 0x7f050011;

  public static final int booklibraryui_detail_title_author_above_cover = 0x7f050012;

  public static final int booklibraryui_download_management_only_via_book_actions= 0x7f050013;

  public static final int booklibraryui_fill_book_list_cover_images = 0x7f050014;

  public static final int booklibraryui_hide_search_top_bar = 0x7f050015;

  public static final int booklibraryui_library_edit_mode_enabled = 0x7f050016;

  public static final int booklibraryui_miniplayer_enabled = 0x7f050017;

  public static final int booklibraryui_only_books_and_audiobooks_in_all_books= 0x7f050018;

  public static final int booklibraryui_progress_overlay_enabled = 0x7f050019;

  public static final int booklibraryui_reading_list_requires_login = 0x7f05001a;

  public static final int booklibraryui_search_button_in_composition_category= 0x7f05001b;

  public static final int booklibraryui_show_category_list_title = 0x7f05001c;

  public static final int booklibraryui_show_category_list_top_divider = 0x7f05001d;

  public static final int booklibraryui_show_featured_logo = 0x7f05001e;

  public static final int booklibraryui_show_full_book_list_item_in_composition= 0x7f05001f;

  public static final int booklibraryui_show_list_separator_in_composition= 0x7f050020;

  public static final int booklibraryui_show_non_reading_list_downloads_in_downloaded_tab= 0x7f050021;

  public static final int booklibraryui_show_podcast_items_in_featured = 0x7f050022;

  public static final int booklibraryui_show_review_count_container= 0x7f050023;

  public static final int booklibraryui_show_secondary_gradient = 0x7f050024;

  public static final int booklibraryui_temp_allow_dark_mode_in_compositions= 0x7f050025;

  public static final int booklibraryui_use_horizontal_book_list_unified_cover_container_height= 0x7f050026;

  /**
   * Names in this class mix snake case and camel case, as here, and code must use each name
   * exactly as written.
   */
  public static final int centerThemeDialog = 0x7f050027;

  /**
   * The entry numbers skip 0x0028 here, and skip again further down, so an ID cannot be derived by
   * counting from an earlier constant.
   */
  public static final int default_circle_indicator_centered = 0x7f050029;

  public static final int default_circle_indicator_snap = 0x7f05002a;

  /**
   * The three system service defaults occupy 0x002c to 0x002e, after a skip past 0x002b.
   */
  public static final int enable_system_alarm_service_default = 0x7f05002c;

  public static final int enable_system_foreground_service_default = 0x7f05002d;

  public static final int enable_system_job_service_default = 0x7f05002e;

  public static final int enabled_spns = 0x7f05002f;

  public static final int error_reporting_enabled_by_default = 0x7f050030;

  public static final int error_reporting_feature_enabled = 0x7f050031;

  public static final int fullWidthTocView = 0x7f050032;

  public static final int garleren_in_use = 0x7f050033;

  public static final int mtrl_btn_textappearance_all_caps = 0x7f050035;

  public static final int news_teaser_xtra_large_supported = 0x7f050037;

  public static final int onboarding_video = 0x7f050038;

  public static final int phone = 0x7f050039;

  public static final int showTitleInActionBar = 0x7f05003b;

  public static final int tts_enabled = 0x7f05003c;

  /**
   * The last entry is 0x003e, with 0x003d left unused between it and tts_enabled at 0x003c.
   */
  public static final int workmanager_test_configuration = 0x7f05003e;

  /**
   * The private constructor keeps the class a holder of static constants only.
   */
  private R$bool() {}
}
