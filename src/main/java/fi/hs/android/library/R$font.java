/*
 * Maps font resource names to int identifiers, with one public static final int per name, grouped
 * by name prefix: the audiobook player, the book library screens, an icon font and the Roboto
 * family. Each field is a compile-time constant, so Java copies its value into every class that
 * reads it; a changed value reaches those callers only when they are recompiled as well. Within
 * the class the values are distinct and rise in the same order as the names sort alphabetically.
 */
package fi.hs.android.library;

public final class R$font {
  /**
   * The audiobooks_player_ entries name one text role each on the player screen: author, title,
   * seek bar position and remaining time, sleep timer, speed button, table of contents rows and
   * progress header, and total time remaining. Each role has its own distinct constant.
   */
  public static final int audiobooks_player_author = 2131296257;

  public static final int audiobooks_player_seek_bar_position = 2131296258;

  public static final int audiobooks_player_seek_bar_remaining = 2131296259;

  public static final int audiobooks_player_sleep_timer = 2131296260;

  public static final int audiobooks_player_speed_button = 2131296261;

  public static final int audiobooks_player_title = 2131296262;

  public static final int audiobooks_player_toc_entry_duration = 2131296263;

  public static final int audiobooks_player_toc_entry_title = 2131296264;

  public static final int audiobooks_player_toc_progress_header_progress = 2131296265;

  public static final int audiobooks_player_toc_progress_header_remaining = 2131296266;

  public static final int audiobooks_player_total_time_remaining = 2131296267;

  /**
   * audiobooks_sheet_list_item also names a field in R$layout, where it holds a different value,
   * so the class qualifier decides which resource an int refers to. The same holds for
   * booklibraryui_action_bar_title, booklibraryui_book_actions_menu_item and
   * booklibraryui_category_list_item.
   */
  public static final int audiobooks_sheet_list_item = 2131296268;

  public static final int booklibraryui_action_bar_label_button = 2131296269;

  public static final int booklibraryui_action_bar_title = 2131296270;

  public static final int booklibraryui_alert_message = 2131296271;

  public static final int booklibraryui_alert_title = 2131296272;

  public static final int booklibraryui_book_actions_menu_item = 2131296273;

  public static final int booklibraryui_book_list_item_author = 2131296274;

  /**
   * The cover overlay has separate constants for its description and its title, and both are
   * distinct from the list item's own title and author entries.
   */
  public static final int booklibraryui_book_list_item_cover_overlay_description = 2131296275;

  public static final int booklibraryui_book_list_item_cover_overlay_title = 2131296276;

  public static final int booklibraryui_book_list_item_title = 2131296277;

  public static final int booklibraryui_bottom_tab_bar_item = 2131296278;

  public static final int booklibraryui_button = 2131296279;

  public static final int booklibraryui_category_list_item = 2131296280;

  public static final int booklibraryui_category_list_title = 2131296281;

  public static final int booklibraryui_composition_item_book_author = 2131296282;

  public static final int booklibraryui_composition_item_book_title = 2131296283;

  public static final int booklibraryui_composition_item_description = 2131296284;

  public static final int booklibraryui_composition_item_title = 2131296285;

  public static final int booklibraryui_composition_item_title_small = 2131296286;

  /**
   * The booklibraryui_detail_ entries give every text role on the detail screen its own constant,
   * including primary, secondary and reading list buttons, review parts and song items.
   */
  public static final int booklibraryui_detail_author = 2131296287;

  public static final int booklibraryui_detail_bottom_detail_text = 2131296288;

  public static final int booklibraryui_detail_bottom_detail_title = 2131296289;

  public static final int booklibraryui_detail_button = 2131296290;

  public static final int booklibraryui_detail_delete = 2131296291;

  public static final int booklibraryui_detail_description = 2131296292;

  public static final int booklibraryui_detail_offline = 2131296293;

  public static final int booklibraryui_detail_rate_book_title = 2131296294;

  public static final int booklibraryui_detail_reading_list_button = 2131296295;

  public static final int booklibraryui_detail_review = 2131296296;

  /**
   * booklibraryui_detail_review_count and booklibraryui_podcast_episode_count also exist in
   * R$plurals with other values. A font identifier and a plurals identifier of the same name are
   * not interchangeable ints.
   */
  public static final int booklibraryui_detail_review_count = 2131296297;

  public static final int booklibraryui_detail_review_title = 2131296298;

  public static final int booklibraryui_detail_secondary_button = 2131296299;

  public static final int booklibraryui_detail_secondary_button_content = 2131296300;

  public static final int booklibraryui_detail_song_item_artist = 2131296301;

  public static final int booklibraryui_detail_song_item_title = 2131296302;

  public static final int booklibraryui_detail_title = 2131296303;

  public static final int booklibraryui_edit_mode_button = 2131296304;

  public static final int booklibraryui_library_empty_library_button = 2131296305;

  public static final int booklibraryui_library_empty_library_description = 2131296306;

  public static final int booklibraryui_miniplayer_remaining = 2131296307;

  public static final int booklibraryui_miniplayer_title = 2131296308;

  public static final int booklibraryui_podcast_episode_count = 2131296309;

  public static final int booklibraryui_progress_unit = 2131296310;

  public static final int booklibraryui_progress_value = 2131296311;

  public static final int booklibraryui_search_view = 2131296312;

  /**
   * The segmented control has three identifiers, for its base, checked and unchecked forms, and
   * nothing here links them to each other.
   */
  public static final int booklibraryui_segmented_control = 2131296313;

  public static final int booklibraryui_segmented_control_checked = 2131296314;

  public static final int booklibraryui_segmented_control_unchecked = 2131296315;

  public static final int hs_icons = 2131296316;

  /**
   * roboto and roboto_regular are separate constants with different values, not aliases. Bold,
   * bold italic and italic each add one more.
   */
  public static final int roboto = 2131296333;

  public static final int roboto_bold = 2131296334;

  public static final int roboto_bold_italic = 2131296335;

  public static final int roboto_italic = 2131296336;

  public static final int roboto_regular = 2131296338;

  /**
   * With this private constructor and the final class, the type can be neither instantiated nor
   * subclassed; it only holds constants.
   */
  private R$font() {}
}
