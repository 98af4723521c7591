/*
 * Maps layout resource names to int identifiers. They cover toolkit action bar, menu, dialog,
 * picker, snackbar and notification layouts under the abc_, design_, material_, mtrl_ and
 * notification_ prefixes, the audiobook and book library screens, reading and web view activities,
 * and a block of test_ and text_view_ layouts. Each field is a compile-time constant inlined into
 * the code that reads it, so a changed value takes effect in callers only after they are
 * recompiled. The values are distinct and rise with the alphabetical order of the names.
 */
package fi.hs.android.library;

public final class R$layout {
  /**
   * The abc_ entries cover action bar titles, action menus, action mode, the activity chooser,
   * alert dialog parts and cascading and popup menus. List menu items get four separate constants:
   * checkbox, icon, plain layout and radio.
   */
  public static final int abc_action_bar_title_item = 2131623936;

  public static final int abc_action_bar_up_container = 2131623937;

  public static final int abc_action_menu_item_layout = 2131623938;

  public static final int abc_action_menu_layout = 2131623939;

  public static final int abc_action_mode_bar = 2131623940;

  public static final int abc_action_mode_close_item_material = 2131623941;

  public static final int abc_activity_chooser_view = 2131623942;

  public static final int abc_activity_chooser_view_list_item = 2131623943;

  public static final int abc_alert_dialog_button_bar_material = 2131623944;

  public static final int abc_alert_dialog_material = 2131623945;

  public static final int abc_alert_dialog_title_material = 2131623946;

  public static final int abc_cascading_menu_item_layout = 2131623947;

  public static final int abc_dialog_title_material = 2131623948;

  public static final int abc_expanded_menu_layout = 2131623949;

  public static final int abc_list_menu_item_checkbox = 2131623950;

  public static final int abc_list_menu_item_icon = 2131623951;

  public static final int abc_list_menu_item_layout = 2131623952;

  public static final int abc_list_menu_item_radio = 2131623953;

  public static final int abc_popup_menu_header_item_layout = 2131623954;

  public static final int abc_popup_menu_item_layout = 2131623955;

  /**
   * The four abc_screen_ variants, content include, simple, simple with overlay action mode and
   * toolbar, are distinct constants, so choosing a screen shape means choosing one of these ints.
   */
  public static final int abc_screen_content_include = 2131623956;

  public static final int abc_screen_simple = 2131623957;

  public static final int abc_screen_simple_overlay_action_mode = 2131623958;

  public static final int abc_screen_toolbar = 2131623959;

  public static final int abc_search_dropdown_item_icons_2line = 2131623960;

  public static final int abc_search_view = 2131623961;

  public static final int abc_select_dialog_material = 2131623962;

  public static final int abc_tooltip = 2131623963;

  /**
   * The activity_ entries name the audiobook player, front web view, issue reading and plain web
   * view screens, each with its own identifier.
   */
  public static final int activity_audiobook_player = 2131623964;

  public static final int activity_front_webview = 2131623966;

  public static final int activity_issue_reading = 2131623967;

  public static final int activity_webview = 2131623969;

  /**
   * audiobooks_sheet_list_item has a namesake in R$font with a different value. Passing the font
   * constant where a layout is expected hands over the wrong int.
   */
  public static final int audiobooks_sheet_list_item = 2131624059;

  public static final int audiobooks_toc_entry = 2131624060;

  /**
   * book_settings_layout sorts before every booklibraryui_ name: after the shared "book", '_' (95)
   * compares below 'l' (108), which is why its value is lower than theirs.
   */
  public static final int book_settings_layout = 2131624061;

  /**
   * The action bar has four layouts: playlist, title, title_default and title_featured.
   * booklibraryui_action_bar_title also names a font constant with another value.
   */
  public static final int booklibraryui_action_bar_playlist = 2131624062;

  public static final int booklibraryui_action_bar_title = 2131624063;

  public static final int booklibraryui_action_bar_title_default = 2131624064;

  public static final int booklibraryui_action_bar_title_featured = 2131624065;

  public static final int booklibraryui_add_to_playlist_item = 2131624066;

  public static final int booklibraryui_book_actions_menu = 2131624067;

  /**
   * booklibraryui_book_actions_menu_item and booklibraryui_category_list_item below also exist in
   * R$font. The layout and font versions differ in value and must not be mixed.
   */
  public static final int booklibraryui_book_actions_menu_item = 2131624068;

  public static final int booklibraryui_book_cover_overlay = 2131624069;

  public static final int booklibraryui_book_detail_item = 2131624070;

  public static final int booklibraryui_book_list_item = 2131624071;

  public static final int booklibraryui_book_list_view = 2131624072;

  public static final int booklibraryui_category_list_item = 2131624073;

  /**
   * composition_book_list_item and composition_list_item are two separate layouts, one per item
   * kind in a composition list.
   */
  public static final int booklibraryui_composition_book_list_item = 2131624074;

  public static final int booklibraryui_composition_list_item = 2131624075;

  public static final int booklibraryui_custom_action_bar = 2131624076;

  public static final int booklibraryui_detail_cover_header = 2131624077;

  public static final int booklibraryui_detail_music_item = 2131624078;

  public static final int booklibraryui_detail_related_list = 2131624079;

  public static final int booklibraryui_detail_title_author = 2131624080;

  public static final int booklibraryui_featured_logo_header = 2131624081;

  /**
   * The booklibraryui_fragment_ entries give one layout per fragment: add to playlist, all books,
   * book details, book list, composition, filter, library, playlist, podcast and search.
   */
  public static final int booklibraryui_fragment_add_to_playlist = 2131624082;

  public static final int booklibraryui_fragment_all_books = 2131624083;

  public static final int booklibraryui_fragment_book_details = 2131624084;

  public static final int booklibraryui_fragment_book_list = 2131624085;

  public static final int booklibraryui_fragment_composition = 2131624086;

  public static final int booklibraryui_fragment_filter = 2131624087;

  public static final int booklibraryui_fragment_library = 2131624088;

  public static final int booklibraryui_fragment_playlist = 2131624089;

  public static final int booklibraryui_fragment_podcast = 2131624090;

  public static final int booklibraryui_fragment_search = 2131624091;

  /**
   * Each segmented control has a second constant ending in _segments. The book type control
   * further down follows the same pairing.
   */
  public static final int booklibraryui_library_segmented_control = 2131624092;

  public static final int booklibraryui_library_segmented_control_segments = 2131624093;

  /**
   * The loading error overlay, loading spinner, spinner overlay and progress overlay are four
   * distinct identifiers, and the spinner dialog adds a fifth.
   */
  public static final int booklibraryui_loading_error_overlay = 2131624094;

  public static final int booklibraryui_loading_spinner = 2131624095;

  public static final int booklibraryui_loading_spinner_overlay = 2131624096;

  public static final int booklibraryui_main_layout = 2131624097;

  public static final int booklibraryui_media_filter_picker_item = 2131624098;

  public static final int booklibraryui_miniplayer = 2131624099;

  /**
   * booklibraryui_progress_overlay sorts after miniplayer and before rate_book, matching the
   * ascending values around it.
   */
  public static final int booklibraryui_progress_overlay = 2131624100;

  public static final int booklibraryui_rate_book = 2131624101;

  public static final int booklibraryui_search_button = 2131624102;

  public static final int booklibraryui_search_initial_background = 2131624103;

  public static final int booklibraryui_segmented_control_book_type = 2131624104;

  public static final int booklibraryui_segmented_control_book_type_segments = 2131624105;

  public static final int booklibraryui_spinner_dialog = 2131624106;

  public static final int booklibraryui_top_tab_bar_padding = 2131624107;

  /**
   * The browser actions context menu has separate constants for its page and its row.
   */
  public static final int browser_actions_context_menu_page = 2131624109;

  public static final int browser_actions_context_menu_row = 2131624110;

  public static final int custom_dialog = 2131624128;

  /**
   * The design_ entries cover bottom navigation items, the bottom sheet dialog, snackbar layouts,
   * tab icon and text, navigation menu parts and text input start and end icons.
   */
  public static final int design_bottom_navigation_item = 2131624129;

  public static final int design_bottom_sheet_dialog = 2131624130;

  /**
   * design_layout_snackbar and mtrl_layout_snackbar each have their own _include companion, making
   * four distinct snackbar-related constants.
   */
  public static final int design_layout_snackbar = 2131624131;

  public static final int design_layout_snackbar_include = 2131624132;

  public static final int design_layout_tab_icon = 2131624133;

  public static final int design_layout_tab_text = 2131624134;

  public static final int design_menu_item_action_area = 2131624135;

  public static final int design_navigation_item = 2131624136;

  public static final int design_navigation_item_header = 2131624137;

  public static final int design_navigation_item_separator = 2131624138;

  public static final int design_navigation_item_subheader = 2131624139;

  public static final int design_navigation_menu = 2131624140;

  public static final int design_navigation_menu_item = 2131624141;

  public static final int design_text_input_end_icon = 2131624142;

  public static final int design_text_input_start_icon = 2131624143;

  public static final int empty_sheet_layout = 2131624158;

  public static final int fragment_pages = 2131624173;

  public static final int library_view = 2131624196;

  /**
   * audiobooks_toc_entry, maggio_toc_entry and toc_entry are three separate table-of-contents
   * layouts with different values.
   */
  public static final int maggio_toc_entry = 2131624199;

  public static final int material_chip_input_combo = 2131624201;

  public static final int material_clock_display = 2131624202;

  public static final int material_clock_display_divider = 2131624203;

  public static final int material_clock_period_toggle = 2131624204;

  /**
   * The _land variant of material_clock_period_toggle has its own identifier rather than sharing
   * the base one.
   */
  public static final int material_clock_period_toggle_land = 2131624205;

  public static final int material_clockface_textview = 2131624206;

  public static final int material_clockface_view = 2131624207;

  public static final int material_radial_view_group = 2131624208;

  /**
   * These names show how the order works: material_textinput_timepicker precedes
   * material_time_chip because 'e' sorts before 'i', and material_time_input precedes
   * material_timepicker because '_' sorts before 'p'.
   */
  public static final int material_textinput_timepicker = 2131624209;

  public static final int material_time_chip = 2131624210;

  public static final int material_time_input = 2131624211;

  public static final int material_timepicker = 2131624212;

  public static final int material_timepicker_dialog = 2131624213;

  public static final int material_timepicker_textinput_display = 2131624214;

  public static final int mtrl_alert_dialog = 2131624238;

  public static final int mtrl_alert_dialog_actions = 2131624239;

  public static final int mtrl_alert_dialog_title = 2131624240;

  /**
   * The mtrl_alert_select_dialog_ item, multichoice and singlechoice entries parallel the
   * select_dialog_ trio near the end, but all six values differ.
   */
  public static final int mtrl_alert_select_dialog_item = 2131624241;

  public static final int mtrl_alert_select_dialog_multichoice = 2131624242;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131624243;

  /**
   * mtrl_calendar_day comes before mtrl_calendar_day_of_week, which comes before
   * mtrl_calendar_days_of_week, because a shorter prefix sorts first and '_' sorts before 's'.
   */
  public static final int mtrl_calendar_day = 2131624244;

  public static final int mtrl_calendar_day_of_week = 2131624245;

  public static final int mtrl_calendar_days_of_week = 2131624246;

  public static final int mtrl_calendar_horizontal = 2131624247;

  public static final int mtrl_calendar_month = 2131624248;

  public static final int mtrl_calendar_month_labeled = 2131624249;

  public static final int mtrl_calendar_month_navigation = 2131624250;

  public static final int mtrl_calendar_months = 2131624251;

  public static final int mtrl_calendar_vertical = 2131624252;

  public static final int mtrl_calendar_year = 2131624253;

  public static final int mtrl_layout_snackbar = 2131624254;

  public static final int mtrl_layout_snackbar_include = 2131624255;

  public static final int mtrl_navigation_rail_item = 2131624256;

  /**
   * The mtrl_picker_ entries split the date picker into actions, dialog and fullscreen forms,
   * header parts and text input for single dates and ranges.
   */
  public static final int mtrl_picker_actions = 2131624257;

  public static final int mtrl_picker_dialog = 2131624258;

  public static final int mtrl_picker_fullscreen = 2131624259;

  public static final int mtrl_picker_header_dialog = 2131624260;

  public static final int mtrl_picker_header_fullscreen = 2131624261;

  public static final int mtrl_picker_header_selection_text = 2131624262;

  public static final int mtrl_picker_header_title_text = 2131624263;

  public static final int mtrl_picker_header_toggle = 2131624264;

  public static final int mtrl_picker_text_input_date = 2131624265;

  public static final int mtrl_picker_text_input_date_range = 2131624266;

  public static final int notification_action = 2131624304;

  public static final int notification_action_tombstone = 2131624305;

  public static final int notification_media_action = 2131624307;

  public static final int notification_media_cancel_action = 2131624308;

  /**
   * The big media notification templates come in plain, custom, narrow and narrow custom variants,
   * each its own constant.
   */
  public static final int notification_template_big_media = 2131624311;

  public static final int notification_template_big_media_custom = 2131624312;

  public static final int notification_template_big_media_narrow = 2131624313;

  public static final int notification_template_big_media_narrow_custom = 2131624314;

  public static final int notification_template_custom_big = 2131624315;

  public static final int notification_template_icon_group = 2131624316;

  public static final int notification_template_lines_media = 2131624317;

  public static final int notification_template_media = 2131624318;

  public static final int notification_template_media_custom = 2131624319;

  public static final int notification_template_part_chronometer = 2131624320;

  public static final int notification_template_part_time = 2131624321;

  public static final int reading_activity_action_bar_layout = 2131624352;

  public static final int richie_tab_fragment = 2131624353;

  public static final int select_dialog_item_material = 2131624371;

  public static final int select_dialog_multichoice_material = 2131624372;

  public static final int select_dialog_singlechoice_material = 2131624373;

  /**
   * The spns_inbox_ entries give the item list row, message list fragment and popup dialog three
   * separate layouts.
   */
  public static final int spns_inbox_item_list_item = 2131624389;

  public static final int spns_inbox_message_list_fragment = 2131624390;

  public static final int spns_inbox_popup_dialog = 2131624391;

  public static final int spread_buttons = 2131624392;

  public static final int support_simple_spinner_dropdown_item = 2131624395;

  /**
   * The test_ block holds chip, checkbox, radio button, navigation bar item, chip group and four
   * toolbar variants, each with its own identifier.
   */
  public static final int test_action_chip = 2131624402;

  public static final int test_chip_zero_corner_radius = 2131624403;

  public static final int test_design_checkbox = 2131624404;

  public static final int test_design_radiobutton = 2131624405;

  public static final int test_navigation_bar_item_layout = 2131624406;

  public static final int test_reflow_chipgroup = 2131624407;

  public static final int test_toolbar = 2131624408;

  public static final int test_toolbar_custom_background = 2131624409;

  public static final int test_toolbar_elevation = 2131624410;

  public static final int test_toolbar_surface = 2131624411;

  /**
   * The text_view_ entries differ by where the line height comes from (appearance, layout, style
   * or theme) or by having none. text_view_without_line_height sorts after
   * text_view_with_theme_line_height because '_' precedes 'o'.
   */
  public static final int text_view_with_line_height_from_appearance = 2131624412;

  public static final int text_view_with_line_height_from_layout = 2131624413;

  public static final int text_view_with_line_height_from_style = 2131624414;

  public static final int text_view_with_theme_line_height = 2131624415;

  public static final int text_view_without_line_height = 2131624416;

  public static final int thumbnail_grid_fragment = 2131624417;

  public static final int toc_entry = 2131624418;

  /**
   * toolbar and toolbar_title are separate layouts, and both differ from the four test_toolbar
   * variants above.
   */
  public static final int toolbar = 2131624419;

  public static final int toolbar_title = 2131624420;

  /**
   * The private constructor stops instances from being created, and the final class stops
   * subclasses.
   */
  private R$layout() {}
}
