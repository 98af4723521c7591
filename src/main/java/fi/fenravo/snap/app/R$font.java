/*
 * Assigns integer IDs to font resources under type byte 0x09, so text views and typeface lookups
 * can refer to fonts such as roboto_bold by symbol. Names such as audiobooks_player_title name a
 * place of use rather than a typeface, but each still carries its own ID. Each value is a
 * compile-time constant that javac inlines into callers, so callers must be rebuilt when a value
 * changes.
 */
package fi.fenravo.snap.app;

public final class R$font {
  /**
   * Numbering here begins at entry 0x0001, not 0x0000, so the first declared field is not index
   * zero. Code should use the named constants and not assume a starting index.
   */
  public static final int audiobooks_player_author = 0x7f090001;
  public static final int audiobooks_player_seek_bar_position = 0x7f090002;
  public static final int audiobooks_player_seek_bar_remaining = 0x7f090003;
  public static final int audiobooks_player_sleep_timer = 0x7f090004;
  public static final int audiobooks_player_speed_button = 0x7f090005;
  public static final int audiobooks_player_title = 0x7f090006;
  public static final int audiobooks_player_toc_entry_duration = 0x7f090007;
  public static final int audiobooks_player_toc_entry_title = 0x7f090008;
  public static final int audiobooks_player_toc_progress_header_progress = 0x7f090009;
  public static final int audiobooks_player_toc_progress_header_remaining = 0x7f09000a;
  public static final int audiobooks_player_total_time_remaining = 0x7f09000b;
  public static final int audiobooks_sheet_list_item = 0x7f09000c;
  public static final int booklibraryui_action_bar_label_button = 0x7f09000d;
  public static final int booklibraryui_action_bar_title = 0x7f09000e;
  public static final int booklibraryui_alert_message = 0x7f09000f;
  public static final int booklibraryui_alert_title = 0x7f090010;
  public static final int booklibraryui_book_actions_menu_item = 0x7f090011;
  public static final int booklibraryui_book_list_item_author = 0x7f090012;
  public static final int booklibraryui_book_list_item_cover_overlay_description = 0x7f090013;
  public static final int booklibraryui_book_list_item_cover_overlay_title = 0x7f090014;
  public static final int booklibraryui_book_list_item_title = 0x7f090015;
  public static final int booklibraryui_bottom_tab_bar_item = 0x7f090016;
  public static final int booklibraryui_button = 0x7f090017;
  public static final int booklibraryui_category_list_item = 0x7f090018;
  public static final int booklibraryui_category_list_title = 0x7f090019;
  public static final int booklibraryui_composition_item_book_author = 0x7f09001a;
  public static final int booklibraryui_composition_item_book_title = 0x7f09001b;
  public static final int booklibraryui_composition_item_description = 0x7f09001c;
  public static final int booklibraryui_composition_item_title = 0x7f09001d;
  public static final int booklibraryui_composition_item_title_small = 0x7f09001e;
  public static final int booklibraryui_detail_author = 0x7f09001f;
  public static final int booklibraryui_detail_bottom_detail_text = 0x7f090020;
  public static final int booklibraryui_detail_bottom_detail_title = 0x7f090021;
  public static final int booklibraryui_detail_button = 0x7f090022;
  public static final int booklibraryui_detail_delete = 0x7f090023;
  public static final int booklibraryui_detail_description = 0x7f090024;
  public static final int booklibraryui_detail_offline = 0x7f090025;
  public static final int booklibraryui_detail_rate_book_title = 0x7f090026;
  public static final int booklibraryui_detail_reading_list_button = 0x7f090027;
  public static final int booklibraryui_detail_review = 0x7f090028;
  public static final int booklibraryui_detail_review_count = 0x7f090029;
  public static final int booklibraryui_detail_review_title = 0x7f09002a;
  public static final int booklibraryui_detail_secondary_button = 0x7f09002b;
  public static final int booklibraryui_detail_secondary_button_content = 0x7f09002c;
  public static final int booklibraryui_detail_song_item_artist = 0x7f09002d;
  public static final int booklibraryui_detail_song_item_title = 0x7f09002e;
  public static final int booklibraryui_detail_title = 0x7f09002f;
  public static final int booklibraryui_edit_mode_button = 0x7f090030;
  public static final int booklibraryui_library_empty_library_button = 0x7f090031;
  public static final int booklibraryui_library_empty_library_description = 0x7f090032;
  public static final int booklibraryui_miniplayer_remaining = 0x7f090033;
  public static final int booklibraryui_miniplayer_title = 0x7f090034;
  public static final int booklibraryui_podcast_episode_count = 0x7f090035;
  public static final int booklibraryui_progress_unit = 0x7f090036;
  public static final int booklibraryui_progress_value = 0x7f090037;
  public static final int booklibraryui_search_view = 0x7f090038;
  public static final int booklibraryui_segmented_control = 0x7f090039;
  public static final int booklibraryui_segmented_control_checked = 0x7f09003a;
  public static final int booklibraryui_segmented_control_unchecked = 0x7f09003b;
  /**
   * hs_icons is entry 0x3c and the next field, roboto, is 0x4d, so the indices in this class are
   * not contiguous. Never derive one font ID from another by adding an offset.
   */
  public static final int hs_icons = 0x7f09003c;
  /**
   * roboto and the other roboto_ names each have their own ID, running from 0x4d (roboto) to 0x52
   * (roboto_regular). Pick the exact constant for the weight and style wanted rather than the bare
   * roboto.
   */
  public static final int roboto = 0x7f09004d;
  public static final int roboto_bold = 0x7f09004e;
  public static final int roboto_bold_italic = 0x7f09004f;
  public static final int roboto_italic = 0x7f090050;
  public static final int roboto_medium_numbers = 0x7f090051;
  public static final int roboto_regular = 0x7f090052;
  /**
   * the_message and its bold and regular variants take indices 0x53 to 0x55, the last entries of
   * the class.
   */
  public static final int the_message = 0x7f090053;
  public static final int the_message_bold = 0x7f090054;
  public static final int the_message_regular = 0x7f090055;

  /**
   * Private constructor: only the static constants are used.
   */
  private R$font() {}
}
