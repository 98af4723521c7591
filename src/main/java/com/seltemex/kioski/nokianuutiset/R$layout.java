/*
 * Maps each layout name to a distinct int id, the kind of value Android calls such as
 * setContentView and LayoutInflater.inflate accept as a layout resource. Every member is a public
 * static final int set from a literal, so any class in any package can read it without an
 * instance. Values rise by exactly one per field in declaration order, from 0x7f0e0000 through
 * 0x7f0e01f2. No call order applies and nothing here can be changed at run time.
 */
package com.seltemex.kioski.nokianuutiset;

/**
 * Final, and its only constructor is private, so the type acts purely as a namespace: other
 * classes can neither create it nor extend it. Callers read the values statically, as
 * R$layout.main and the like.
 */
public final class R$layout {
  /**
   * First and lowest id, and the base for every later one: 0x7f0e0000 is 2131623936 in decimal.
   * Each later field adds one, so a field's value minus this base gives its zero-based position
   * among the fields.
   */
  public static final int abc_action_bar_title_item=0x7f0e0000;

  /**
   * Offset 1 from the base. Because every field here is a constant variable, javac copies the
   * number itself into each class that reads it. A changed value therefore reaches other classes
   * only after they are recompiled too, and until then they keep the old number.
   */
  public static final int abc_action_bar_up_container=0x7f0e0001;

  public static final int abc_action_menu_item_layout=0x7f0e0002;

  public static final int abc_action_menu_layout=0x7f0e0003;

  public static final int abc_action_mode_bar=0x7f0e0004;

  public static final int abc_action_mode_close_item_material=0x7f0e0005;

  public static final int abc_activity_chooser_view=0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item=0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material=0x7f0e0008;

  public static final int abc_alert_dialog_material=0x7f0e0009;

  /**
   * Hex digits go on past 9 into a to f: 0x000a is offset 10, so this is the eleventh field.
   * Offset 15 is reached at 0x000f, four fields further down.
   */
  public static final int abc_alert_dialog_title_material=0x7f0e000a;

  public static final int abc_cascading_menu_item_layout=0x7f0e000b;

  public static final int abc_dialog_title_material=0x7f0e000c;

  public static final int abc_expanded_menu_layout=0x7f0e000d;

  public static final int abc_list_menu_item_checkbox=0x7f0e000e;

  public static final int abc_list_menu_item_icon=0x7f0e000f;

  /**
   * Offset 0x10 = 16. The low hex digit wraps from f to 0 and the next digit carries, so
   * 0x7f0e000f plus one gives this value and the run has no gap at the boundary.
   */
  public static final int abc_list_menu_item_layout=0x7f0e0010;

  public static final int abc_list_menu_item_radio=0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout=0x7f0e0012;

  public static final int abc_popup_menu_item_layout=0x7f0e0013;

  public static final int abc_screen_content_include=0x7f0e0014;

  public static final int abc_screen_simple=0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode=0x7f0e0016;

  public static final int abc_screen_toolbar=0x7f0e0017;

  public static final int abc_search_dropdown_item_icons_2line=0x7f0e0018;

  public static final int abc_search_view=0x7f0e0019;

  public static final int abc_select_dialog_material=0x7f0e001a;

  /**
   * Offset 0x1b = 27, the last of the 28 fields from the base onward whose names share one prefix;
   * the next field is offset 28.
   */
  public static final int abc_tooltip=0x7f0e001b;

  /**
   * Offset 0x1c = 28, so in decimal this is 2131623936 + 28 = 2131623964. That decimal form is
   * what a log or debugger shows when it prints the int without hex formatting, so converting that
   * way helps match a logged id to its name.
   */
  public static final int activity_audiobook_player=0x7f0e001c;

  public static final int activity_delayed_onboarding=0x7f0e001d;

  public static final int activity_front_webview=0x7f0e001e;

  public static final int activity_issue_reading=0x7f0e001f;

  public static final int activity_transparent=0x7f0e0020;

  public static final int activity_webview=0x7f0e0021;

  public static final int an_activity_in_app_browser=0x7f0e0022;

  public static final int appnexus_ad_segment=0x7f0e0023;

  public static final int appnexus_article_ad=0x7f0e0024;

  public static final int appnexus_dummy_top_view=0x7f0e0025;

  public static final int appnexus_in_article_ad=0x7f0e0026;

  public static final int appnexus_interstitial_ad=0x7f0e0027;

  public static final int appnexus_news_feed_ad=0x7f0e0028;

  /**
   * Offset 0x29 = 41. Nothing in the code links neighbouring values. Arithmetic such as adding 1
   * to this id to reach article_activity_content holds only for the numbers as they are written
   * here.
   */
  public static final int article_activity=0x7f0e0029;

  public static final int article_activity_content=0x7f0e002a;

  public static final int article_advert_bottom_line=0x7f0e002b;

  public static final int article_advert_top_line=0x7f0e002c;

  public static final int article_back_button=0x7f0e002d;

  public static final int article_body_blockquote=0x7f0e002e;

  public static final int article_body_citation=0x7f0e002f;

  public static final int article_body_embedded=0x7f0e0030;

  public static final int article_body_embedded_consent=0x7f0e0031;

  public static final int article_body_embedded_error=0x7f0e0032;

  public static final int article_body_list_ordered=0x7f0e0033;

  public static final int article_body_list_unordered=0x7f0e0034;

  /**
   * Offset 0x35 = 53, decimal 2131623989. Reading a constant variable such as this one does not
   * trigger class initialization under the Java language rules, so no static setup runs when a
   * caller uses the value.
   */
  public static final int article_body_paragraph=0x7f0e0035;

  public static final int article_body_paragraph_left_aligned_picture=0x7f0e0036;

  public static final int article_body_paragraph_right_aligned_picture=0x7f0e0037;

  public static final int article_body_picture=0x7f0e0038;

  public static final int article_body_subtitle10=0x7f0e0039;

  public static final int article_body_subtitle20=0x7f0e003a;

  public static final int article_body_video=0x7f0e003b;

  public static final int article_buttons=0x7f0e003c;

  public static final int article_comments=0x7f0e003d;

  public static final int article_comments_activity=0x7f0e003e;

  public static final int article_comments_fragment=0x7f0e003f;

  public static final int article_component_picture_byline=0x7f0e0040;

  public static final int article_component_picture_caption=0x7f0e0041;

  public static final int article_component_title=0x7f0e0042;

  public static final int article_content=0x7f0e0043;

  public static final int article_content_normal=0x7f0e0044;

  public static final int article_content_total_html=0x7f0e0045;

  public static final int article_divider=0x7f0e0046;

  public static final int article_divider_thick=0x7f0e0047;

  /**
   * Offset 0x48 = 72. Every value is a constant expression, so it is allowed as a case label in a
   * switch. Since no two fields share a value, a switch over any mix of these fields never fails
   * to compile because of a duplicate label.
   */
  public static final int article_dynamic_spacer=0x7f0e0048;

  public static final int article_empty=0x7f0e0049;

  public static final int article_fact_box_footer=0x7f0e004a;

  public static final int article_fact_box_header=0x7f0e004b;

  public static final int article_fact_box_label=0x7f0e004c;

  public static final int article_fact_box_paragraph=0x7f0e004d;

  public static final int article_head_date=0x7f0e004e;

  public static final int article_head_department=0x7f0e004f;

  public static final int article_head_editors=0x7f0e0050;

  public static final int article_head_live_notification=0x7f0e0051;

  public static final int article_head_main_media=0x7f0e0052;

  public static final int article_head_main_media_xl=0x7f0e0053;

  public static final int article_head_main_media_xxl=0x7f0e0054;

  public static final int article_head_picture_byline=0x7f0e0055;

  public static final int article_head_picture_caption=0x7f0e0056;

  public static final int article_head_subheader=0x7f0e0057;

  public static final int article_head_title=0x7f0e0058;

  public static final int article_link=0x7f0e0059;

  public static final int article_links_title=0x7f0e005a;

  public static final int article_paywall=0x7f0e005b;

  public static final int article_premium_subscribers_note=0x7f0e005c;

  public static final int article_recipe_header=0x7f0e005d;

  public static final int article_recipe_header_item=0x7f0e005e;

  public static final int article_recipe_header_item_text=0x7f0e005f;

  public static final int article_soft_paywall=0x7f0e0060;

  public static final int article_tags_container=0x7f0e0061;

  public static final int article_tags_item=0x7f0e0062;

  public static final int article_tags_title=0x7f0e0063;

  public static final int article_toolbar_items=0x7f0e0064;

  public static final int article_wide_spacing=0x7f0e0065;

  /**
   * Offset 0x66 = 102, decimal 2131624038. Three neighbouring entries end in level_0,
   * level_0_full_width and level_1, and they take 102, 103 and 104 in that order.
   */
  public static final int article_wrapper_level_0=0x7f0e0066;

  public static final int article_wrapper_level_0_full_width=0x7f0e0067;

  public static final int article_wrapper_level_1=0x7f0e0068;

  /**
   * Offset 0x69 = 105; a run of fields whose names begin with the same word starts here and
   * continues for many entries.
   */
  public static final int audio_notification_big=0x7f0e0069;

  public static final int audio_player_activity=0x7f0e006a;

  public static final int audio_player_article_fragment=0x7f0e006b;

  public static final int audio_player_control_panel=0x7f0e006c;

  public static final int audio_player_fragment=0x7f0e006d;

  public static final int audio_player_podcast_fragment=0x7f0e006e;

  public static final int audio_playlist_activity=0x7f0e006f;

  public static final int audio_playlist_control_panel=0x7f0e0070;

  public static final int audio_playlist_control_play_pause_button=0x7f0e0071;

  public static final int audio_playlist_divider=0x7f0e0072;

  public static final int audio_playlist_error=0x7f0e0073;

  public static final int audio_playlist_fragment=0x7f0e0074;

  public static final int audio_playlist_item=0x7f0e0075;

  public static final int audio_playlist_sections_header=0x7f0e0076;

  public static final int audio_sections_activity=0x7f0e0077;

  public static final int audio_sections_fragment=0x7f0e0078;

  public static final int audio_sections_header=0x7f0e0079;

  public static final int audio_sections_item=0x7f0e007a;

  public static final int audiobooks_sheet_list_item=0x7f0e007b;

  public static final int audiobooks_toc_entry=0x7f0e007c;

  /**
   * Offset 0x7d = 125, decimal 2131624061.
   */
  public static final int book_settings_layout=0x7f0e007d;

  public static final int booklibraryui_action_bar_playlist=0x7f0e007e;

  public static final int booklibraryui_action_bar_title=0x7f0e007f;

  /**
   * Offset 0x80 = 128. Two fields earlier, at 0x7f0e007f, the low byte held 0x7f; adding one
   * carries into the next hex digit, giving 0x7f0e0080 here, and the values stay contiguous.
   */
  public static final int booklibraryui_action_bar_title_default=0x7f0e0080;

  public static final int booklibraryui_action_bar_title_featured=0x7f0e0081;

  public static final int booklibraryui_add_to_playlist_item=0x7f0e0082;

  public static final int booklibraryui_book_actions_menu=0x7f0e0083;

  public static final int booklibraryui_book_actions_menu_item=0x7f0e0084;

  public static final int booklibraryui_book_cover_overlay=0x7f0e0085;

  public static final int booklibraryui_book_detail_item=0x7f0e0086;

  public static final int booklibraryui_book_list_item=0x7f0e0087;

  public static final int booklibraryui_book_list_view=0x7f0e0088;

  public static final int booklibraryui_category_list_item=0x7f0e0089;

  public static final int booklibraryui_composition_book_list_item=0x7f0e008a;

  public static final int booklibraryui_composition_list_item=0x7f0e008b;

  public static final int booklibraryui_custom_action_bar=0x7f0e008c;

  public static final int booklibraryui_detail_cover_header=0x7f0e008d;

  public static final int booklibraryui_detail_music_item=0x7f0e008e;

  public static final int booklibraryui_detail_related_list=0x7f0e008f;

  public static final int booklibraryui_detail_title_author=0x7f0e0090;

  public static final int booklibraryui_featured_logo_header=0x7f0e0091;

  public static final int booklibraryui_fragment_add_to_playlist=0x7f0e0092;

  public static final int booklibraryui_fragment_all_books=0x7f0e0093;

  public static final int booklibraryui_fragment_book_details=0x7f0e0094;

  public static final int booklibraryui_fragment_book_list=0x7f0e0095;

  public static final int booklibraryui_fragment_composition=0x7f0e0096;

  public static final int booklibraryui_fragment_filter=0x7f0e0097;

  public static final int booklibraryui_fragment_library=0x7f0e0098;

  public static final int booklibraryui_fragment_playlist=0x7f0e0099;

  public static final int booklibraryui_fragment_podcast=0x7f0e009a;

  public static final int booklibraryui_fragment_search=0x7f0e009b;

  public static final int booklibraryui_library_segmented_control=0x7f0e009c;

  public static final int booklibraryui_library_segmented_control_segments=0x7f0e009d;

  public static final int booklibraryui_loading_error_overlay=0x7f0e009e;

  public static final int booklibraryui_loading_spinner=0x7f0e009f;

  public static final int booklibraryui_loading_spinner_overlay=0x7f0e00a0;

  public static final int booklibraryui_main_layout=0x7f0e00a1;

  public static final int booklibraryui_media_filter_picker_item=0x7f0e00a2;

  public static final int booklibraryui_miniplayer=0x7f0e00a3;

  public static final int booklibraryui_progress_overlay=0x7f0e00a4;

  public static final int booklibraryui_rate_book=0x7f0e00a5;

  public static final int booklibraryui_search_button=0x7f0e00a6;

  public static final int booklibraryui_search_initial_background=0x7f0e00a7;

  public static final int booklibraryui_segmented_control_book_type=0x7f0e00a8;

  public static final int booklibraryui_segmented_control_book_type_segments=0x7f0e00a9;

  public static final int booklibraryui_spinner_dialog=0x7f0e00aa;

  public static final int booklibraryui_top_tab_bar_padding=0x7f0e00ab;

  /**
   * Offset 0xac = 172, decimal 2131624108. A field with a similar name,
   * design_bottom_navigation_item, sits at 0xc1 = 193. The two names differ, and so do their
   * values, 21 apart.
   */
  public static final int bottom_navigation_item=0x7f0e00ac;

  public static final int browser_actions_context_menu_page=0x7f0e00ad;

  public static final int browser_actions_context_menu_row=0x7f0e00ae;

  public static final int cards_onboarding=0x7f0e00af;

  public static final int cast_device_chooser_dialog=0x7f0e00b0;

  public static final int cast_expanded_controller_activity=0x7f0e00b1;

  public static final int cast_help_text=0x7f0e00b2;

  public static final int cast_intro_overlay=0x7f0e00b3;

  public static final int cast_mini_controller=0x7f0e00b4;

  public static final int cast_tracks_chooser_dialog_layout=0x7f0e00b5;

  public static final int cast_tracks_chooser_dialog_row_layout=0x7f0e00b6;

  public static final int checked_image_view=0x7f0e00b7;

  public static final int checked_image_view_check=0x7f0e00b8;

  public static final int checked_image_view_image=0x7f0e00b9;

  /**
   * Offset 0xba = 186. Names in this stretch keep their underscores exactly as declared, and each
   * is a distinct Java identifier with its own value.
   */
  public static final int com_facebook_activity_layout=0x7f0e00ba;

  public static final int com_facebook_device_auth_dialog_fragment=0x7f0e00bb;

  public static final int com_facebook_login_fragment=0x7f0e00bc;

  public static final int com_facebook_smart_device_dialog_fragment=0x7f0e00bd;

  public static final int com_facebook_tooltip_bubble=0x7f0e00be;

  public static final int controls_overlay=0x7f0e00bf;

  public static final int custom_dialog=0x7f0e00c0;

  public static final int design_bottom_navigation_item=0x7f0e00c1;

  public static final int design_bottom_sheet_dialog=0x7f0e00c2;

  public static final int design_layout_snackbar=0x7f0e00c3;

  public static final int design_layout_snackbar_include=0x7f0e00c4;

  public static final int design_layout_tab_icon=0x7f0e00c5;

  public static final int design_layout_tab_text=0x7f0e00c6;

  public static final int design_menu_item_action_area=0x7f0e00c7;

  public static final int design_navigation_item=0x7f0e00c8;

  public static final int design_navigation_item_header=0x7f0e00c9;

  public static final int design_navigation_item_separator=0x7f0e00ca;

  public static final int design_navigation_item_subheader=0x7f0e00cb;

  public static final int design_navigation_menu=0x7f0e00cc;

  public static final int design_navigation_menu_item=0x7f0e00cd;

  public static final int design_text_input_end_icon=0x7f0e00ce;

  public static final int design_text_input_start_icon=0x7f0e00cf;

  /**
   * Offset 0xd0 = 208, decimal 2131624144.
   */
  public static final int dialogs_bottom_dialog=0x7f0e00d0;

  public static final int dialogs_bottom_dialog_button=0x7f0e00d1;

  public static final int dialogs_button=0x7f0e00d2;

  public static final int dialogs_default=0x7f0e00d3;

  public static final int dialogs_survey_invite=0x7f0e00d4;

  public static final int edit_consent_activity=0x7f0e00d5;

  public static final int edition_activity=0x7f0e00d6;

  public static final int edition_article_activity=0x7f0e00d7;

  public static final int edition_editorial_board_info=0x7f0e00d8;

  public static final int edition_section_fragment=0x7f0e00d9;

  public static final int edition_section_title=0x7f0e00da;

  public static final int edition_tab=0x7f0e00db;

  public static final int edition_toolbar_left_title=0x7f0e00dc;

  public static final int edition_toolbar_title=0x7f0e00dd;

  public static final int empty_sheet_layout=0x7f0e00de;

  /**
   * Offset 0xdf = 223. The fields from here up to the one at 0xea share a prefix and take 12
   * consecutive values, 223 through 234.
   */
  public static final int exo_list_divider=0x7f0e00df;

  public static final int exo_player=0x7f0e00e0;

  public static final int exo_player_control_view=0x7f0e00e1;

  public static final int exo_player_view=0x7f0e00e2;

  public static final int exo_styled_player_control_ffwd_button=0x7f0e00e3;

  public static final int exo_styled_player_control_rewind_button=0x7f0e00e4;

  public static final int exo_styled_player_control_view=0x7f0e00e5;

  public static final int exo_styled_player_view=0x7f0e00e6;

  public static final int exo_styled_settings_list=0x7f0e00e7;

  public static final int exo_styled_settings_list_item=0x7f0e00e8;

  public static final int exo_styled_sub_settings_list_item=0x7f0e00e9;

  public static final int exo_track_selection_dialog=0x7f0e00ea;

  public static final int floating_edit_consent_activity=0x7f0e00eb;

  public static final int follow_button=0x7f0e00ec;

  public static final int fragment_pages=0x7f0e00ed;

  public static final int front_activity=0x7f0e00ee;

  public static final int front_toolbar_text_link=0x7f0e00ef;

  public static final int front_top_center_widget=0x7f0e00f0;

  /**
   * Offset 0xf1 = 241, decimal 2131624177.
   */
  public static final int iap_base_activity=0x7f0e00f1;

  public static final int iap_feedback_error_fragment=0x7f0e00f2;

  public static final int iap_feedback_loading_fragment=0x7f0e00f3;

  public static final int iap_feedback_success_fragment=0x7f0e00f4;

  public static final int iap_restore_error_fragment=0x7f0e00f5;

  public static final int iap_restore_success_fragment=0x7f0e00f6;

  public static final int issues_archive_activity=0x7f0e00f7;

  public static final int issues_archive_filter=0x7f0e00f8;

  public static final int issues_archive_tab_bar=0x7f0e00f9;

  public static final int issues_download_icon=0x7f0e00fa;

  public static final int issues_edition_view_fixed_height=0x7f0e00fb;

  public static final int issues_edition_view_fixed_width=0x7f0e00fc;

  public static final int issues_facsimile_view_fixed_height=0x7f0e00fd;

  public static final int issues_facsimile_view_fixed_width=0x7f0e00fe;

  /**
   * Offset 0xff = 255, the largest offset that still fits in the lowest byte; the next field needs
   * a third hex digit.
   */
  public static final int issues_issue_view_footer=0x7f0e00ff;

  /**
   * Offset 0x100 = 256. Here the carry reaches the third hex digit, 0x7f0e00ff + 1 = 0x7f0e0100,
   * while the upper 16 bits stay 0x7f0e.
   */
  public static final int issues_issue_view_loading_overlay=0x7f0e0100;

  public static final int issues_no_content=0x7f0e0101;

  public static final int issues_no_content_title=0x7f0e0102;

  public static final int launch_activity=0x7f0e0103;

  public static final int library_view=0x7f0e0104;

  public static final int localnews_header=0x7f0e0105;

  public static final int localnews_spinner_item=0x7f0e0106;

  public static final int maggio_toc_entry=0x7f0e0107;

  /**
   * Offset 0x108 = 264, decimal 2131624200. It is the shortest name in the class, but the value
   * still comes only from its place in the sequence, not from the name.
   */
  public static final int main=0x7f0e0108;

  public static final int material_chip_input_combo=0x7f0e0109;

  public static final int material_clock_display=0x7f0e010a;

  public static final int material_clock_display_divider=0x7f0e010b;

  public static final int material_clock_period_toggle=0x7f0e010c;

  public static final int material_clock_period_toggle_land=0x7f0e010d;

  public static final int material_clockface_textview=0x7f0e010e;

  public static final int material_clockface_view=0x7f0e010f;

  public static final int material_radial_view_group=0x7f0e0110;

  public static final int material_textinput_timepicker=0x7f0e0111;

  public static final int material_time_chip=0x7f0e0112;

  public static final int material_time_input=0x7f0e0113;

  public static final int material_timepicker=0x7f0e0114;

  public static final int material_timepicker_dialog=0x7f0e0115;

  public static final int material_timepicker_textinput_display=0x7f0e0116;

  public static final int media_gallery_activity=0x7f0e0117;

  public static final int media_gallery_item_fragment=0x7f0e0118;

  public static final int messenger_button_send_blue_large=0x7f0e0119;

  public static final int messenger_button_send_blue_round=0x7f0e011a;

  public static final int messenger_button_send_blue_small=0x7f0e011b;

  public static final int messenger_button_send_white_large=0x7f0e011c;

  public static final int messenger_button_send_white_round=0x7f0e011d;

  public static final int messenger_button_send_white_small=0x7f0e011e;

  public static final int mr_cast_dialog=0x7f0e011f;

  public static final int mr_cast_group_item=0x7f0e0120;

  public static final int mr_cast_group_volume_item=0x7f0e0121;

  public static final int mr_cast_header_item=0x7f0e0122;

  public static final int mr_cast_media_metadata=0x7f0e0123;

  public static final int mr_cast_route_item=0x7f0e0124;

  public static final int mr_chooser_dialog=0x7f0e0125;

  public static final int mr_chooser_list_item=0x7f0e0126;

  public static final int mr_controller_material_dialog_b=0x7f0e0127;

  public static final int mr_controller_volume_item=0x7f0e0128;

  public static final int mr_picker_dialog=0x7f0e0129;

  public static final int mr_picker_header_item=0x7f0e012a;

  public static final int mr_picker_route_item=0x7f0e012b;

  public static final int mr_playback_control=0x7f0e012c;

  public static final int mr_volume_control=0x7f0e012d;

  /**
   * Offset 0x12e = 302. The fields from here on that share this prefix run up to 0x14a = 330, 29
   * consecutive values.
   */
  public static final int mtrl_alert_dialog=0x7f0e012e;

  public static final int mtrl_alert_dialog_actions=0x7f0e012f;

  public static final int mtrl_alert_dialog_title=0x7f0e0130;

  public static final int mtrl_alert_select_dialog_item=0x7f0e0131;

  public static final int mtrl_alert_select_dialog_multichoice=0x7f0e0132;

  public static final int mtrl_alert_select_dialog_singlechoice=0x7f0e0133;

  public static final int mtrl_calendar_day=0x7f0e0134;

  public static final int mtrl_calendar_day_of_week=0x7f0e0135;

  public static final int mtrl_calendar_days_of_week=0x7f0e0136;

  public static final int mtrl_calendar_horizontal=0x7f0e0137;

  public static final int mtrl_calendar_month=0x7f0e0138;

  public static final int mtrl_calendar_month_labeled=0x7f0e0139;

  public static final int mtrl_calendar_month_navigation=0x7f0e013a;

  public static final int mtrl_calendar_months=0x7f0e013b;

  public static final int mtrl_calendar_vertical=0x7f0e013c;

  public static final int mtrl_calendar_year=0x7f0e013d;

  public static final int mtrl_layout_snackbar=0x7f0e013e;

  public static final int mtrl_layout_snackbar_include=0x7f0e013f;

  public static final int mtrl_navigation_rail_item=0x7f0e0140;

  public static final int mtrl_picker_actions=0x7f0e0141;

  public static final int mtrl_picker_dialog=0x7f0e0142;

  public static final int mtrl_picker_fullscreen=0x7f0e0143;

  public static final int mtrl_picker_header_dialog=0x7f0e0144;

  public static final int mtrl_picker_header_fullscreen=0x7f0e0145;

  public static final int mtrl_picker_header_selection_text=0x7f0e0146;

  public static final int mtrl_picker_header_title_text=0x7f0e0147;

  public static final int mtrl_picker_header_toggle=0x7f0e0148;

  public static final int mtrl_picker_text_input_date=0x7f0e0149;

  public static final int mtrl_picker_text_input_date_range=0x7f0e014a;

  public static final int pridarel_cast_dialog=0x7f0e014b;

  public static final int news_edition_cover=0x7f0e014c;

  public static final int news_edition_cover_load_button=0x7f0e014d;

  public static final int news_edition_cover_subtitle=0x7f0e014e;

  /**
   * Offset 0x14f = 335, decimal 2131624271.
   */
  public static final int news_fragment=0x7f0e014f;

  public static final int news_list_footer=0x7f0e0150;

  public static final int news_list_generic_header=0x7f0e0151;

  public static final int news_list_generic_item=0x7f0e0152;

  public static final int news_list_numbered_item=0x7f0e0153;

  public static final int news_list_section_header=0x7f0e0154;

  public static final int news_list_timestamp_item=0x7f0e0155;

  public static final int news_premium_and_live_indicator=0x7f0e0156;

  public static final int news_show_more_loading=0x7f0e0157;

  public static final int news_teaser_ad_native=0x7f0e0158;

  public static final int news_teaser_cartoon=0x7f0e0159;

  public static final int news_teaser_group_divider=0x7f0e015a;

  public static final int news_teaser_group_head=0x7f0e015b;

  public static final int news_teaser_group_tail=0x7f0e015c;

  public static final int news_teaser_image=0x7f0e015d;

  public static final int news_teaser_image_square=0x7f0e015e;

  public static final int news_teaser_info=0x7f0e015f;

  public static final int news_teaser_k=0x7f0e0160;

  public static final int news_teaser_l=0x7f0e0161;

  public static final int news_teaser_link_m=0x7f0e0162;

  public static final int news_teaser_link_s=0x7f0e0163;

  public static final int news_teaser_link_xs=0x7f0e0164;

  public static final int news_teaser_live_indicator_20=0x7f0e0165;

  public static final int news_teaser_live_indicator_full_width=0x7f0e0166;

  public static final int news_teaser_m=0x7f0e0167;

  public static final int news_teaser_s=0x7f0e0168;

  public static final int news_teaser_s_m_l_xl_content=0x7f0e0169;

  public static final int news_teaser_vignette=0x7f0e016a;

  public static final int news_teaser_xl=0x7f0e016b;

  public static final int news_teaser_xs=0x7f0e016c;

  public static final int news_teaser_xs_content=0x7f0e016d;

  public static final int news_ticker_breaking_news=0x7f0e016e;

  public static final int news_ticker_news=0x7f0e016f;

  /**
   * Offset 0x170 = 368. The notification_ fields that follow take 368 through 385 without a break.
   */
  public static final int notification_action=0x7f0e0170;

  public static final int notification_action_tombstone=0x7f0e0171;

  public static final int notification_item=0x7f0e0172;

  public static final int notification_media_action=0x7f0e0173;

  public static final int notification_media_cancel_action=0x7f0e0174;

  public static final int notification_settings_activity=0x7f0e0175;

  public static final int notification_settings_layout=0x7f0e0176;

  public static final int notification_template_big_media=0x7f0e0177;

  public static final int notification_template_big_media_custom=0x7f0e0178;

  public static final int notification_template_big_media_narrow=0x7f0e0179;

  public static final int notification_template_big_media_narrow_custom=0x7f0e017a;

  public static final int notification_template_custom_big=0x7f0e017b;

  public static final int notification_template_icon_group=0x7f0e017c;

  public static final int notification_template_lines_media=0x7f0e017d;

  public static final int notification_template_media=0x7f0e017e;

  public static final int notification_template_media_custom=0x7f0e017f;

  public static final int notification_template_part_chronometer=0x7f0e0180;

  public static final int notification_template_part_time=0x7f0e0181;

  public static final int notifications_article_image=0x7f0e0182;

  public static final int notifications_article_image_v31=0x7f0e0183;

  public static final int notifications_article_text=0x7f0e0184;

  public static final int onboarding_account_migration=0x7f0e0185;

  public static final int onboarding_component_footer=0x7f0e0186;

  public static final int onboarding_component_header=0x7f0e0187;

  public static final int onboarding_location=0x7f0e0188;

  public static final int onboarding_login=0x7f0e0189;

  public static final int onboarding_notifications=0x7f0e018a;

  public static final int onboarding_personalization=0x7f0e018b;

  public static final int onboarding_terms_of_use=0x7f0e018c;

  /**
   * Offset 0x18d = 397, decimal 2131624333.
   */
  public static final int papers_lane_layout=0x7f0e018d;

  public static final int papers_layout=0x7f0e018e;

  public static final int papers_page_link=0x7f0e018f;

  public static final int papers_show_more_loading=0x7f0e0190;

  public static final int personal_checked_item_label=0x7f0e0191;

  public static final int personal_checked_item_view=0x7f0e0192;

  public static final int personal_interests_activity=0x7f0e0193;

  public static final int personal_interests_buttons=0x7f0e0194;

  public static final int personal_interests_container=0x7f0e0195;

  public static final int personal_interests_fragment=0x7f0e0196;

  public static final int personal_interests_item=0x7f0e0197;

  public static final int personal_interests_item_container=0x7f0e0198;

  public static final int personal_interests_item_image=0x7f0e0199;

  public static final int personal_interests_item_label=0x7f0e019a;

  public static final int personal_interests_item_row=0x7f0e019b;

  public static final int personal_more_tags_item=0x7f0e019c;

  public static final int personal_page=0x7f0e019d;

  public static final int personal_tags_stripe=0x7f0e019e;

  /**
   * Offset 0x19f = 415. As with every field here, the value is positive and nonzero. So code that
   * treats 0 as no resource, as Android's Resources.ID_NULL does, never confuses it with any of
   * these ids.
   */
  public static final int player_view=0x7f0e019f;

  public static final int reading_activity_action_bar_layout=0x7f0e01a0;

  public static final int richie_tab_fragment=0x7f0e01a1;

  public static final int richiead_frontpage_ad_fragment=0x7f0e01a2;

  public static final int safe_action_bar=0x7f0e01a3;

  public static final int safe_activity=0x7f0e01a4;

  public static final int safe_fragment=0x7f0e01a5;

  public static final int sample_native_message_v6=0x7f0e01a6;

  public static final int saved_article_toast=0x7f0e01a7;

  public static final int saved_no_content_fragment=0x7f0e01a8;

  public static final int saved_not_logged_in_fragment=0x7f0e01a9;

  public static final int search_activity=0x7f0e01aa;

  public static final int search_edittext_layout=0x7f0e01ab;

  public static final int search_layout=0x7f0e01ac;

  public static final int search_mode_default_layout=0x7f0e01ad;

  public static final int search_mode_history_tags_layout=0x7f0e01ae;

  public static final int search_mode_in_progress_layout=0x7f0e01af;

  public static final int search_mode_no_results_layout=0x7f0e01b0;

  public static final int search_suggestion_history_item_layout=0x7f0e01b1;

  public static final int search_suggestion_tags_item_layout=0x7f0e01b2;

  public static final int select_dialog_item_material=0x7f0e01b3;

  public static final int select_dialog_multichoice_material=0x7f0e01b4;

  public static final int select_dialog_singlechoice_material=0x7f0e01b5;

  /**
   * Offset 0x1b6 = 438, decimal 2131624374.
   */
  public static final int settings_activity=0x7f0e01b6;

  public static final int settings_fragment=0x7f0e01b7;

  public static final int settings_item_empty=0x7f0e01b8;

  public static final int settings_item_header=0x7f0e01b9;

  public static final int settings_item_info=0x7f0e01ba;

  public static final int settings_item_link=0x7f0e01bb;

  public static final int settings_item_log_out=0x7f0e01bc;

  public static final int settings_item_publisher=0x7f0e01bd;

  public static final int settings_item_setting=0x7f0e01be;

  public static final int settings_item_switch=0x7f0e01bf;

  public static final int side_menu=0x7f0e01c0;

  public static final int side_menu_divider=0x7f0e01c1;

  public static final int side_menu_header=0x7f0e01c2;

  public static final int side_menu_item=0x7f0e01c3;

  public static final int side_menu_item_header=0x7f0e01c4;

  public static final int spns_inbox_item_list_item=0x7f0e01c5;

  public static final int spns_inbox_message_list_fragment=0x7f0e01c6;

  public static final int spns_inbox_popup_dialog=0x7f0e01c7;

  public static final int spread_buttons=0x7f0e01c8;

  public static final int stock_ticker=0x7f0e01c9;

  public static final int stock_ticker_symbol=0x7f0e01ca;

  public static final int support_simple_spinner_dropdown_item=0x7f0e01cb;

  public static final int tag_activity=0x7f0e01cc;

  public static final int tag_card=0x7f0e01cd;

  public static final int tag_fragment=0x7f0e01ce;

  public static final int tag_item=0x7f0e01cf;

  public static final int tag_loading_fragment=0x7f0e01d0;

  public static final int tag_most_followed_tags_activity=0x7f0e01d1;

  /**
   * Offset 0x1d2 = 466. Ten fields with this name prefix follow one another, 466 through 475.
   */
  public static final int test_action_chip=0x7f0e01d2;

  public static final int test_chip_zero_corner_radius=0x7f0e01d3;

  public static final int test_design_checkbox=0x7f0e01d4;

  public static final int test_design_radiobutton=0x7f0e01d5;

  public static final int test_navigation_bar_item_layout=0x7f0e01d6;

  public static final int test_reflow_chipgroup=0x7f0e01d7;

  public static final int test_toolbar=0x7f0e01d8;

  public static final int test_toolbar_custom_background=0x7f0e01d9;

  public static final int test_toolbar_elevation=0x7f0e01da;

  public static final int test_toolbar_surface=0x7f0e01db;

  public static final int text_view_with_line_height_from_appearance=0x7f0e01dc;

  public static final int text_view_with_line_height_from_layout=0x7f0e01dd;

  public static final int text_view_with_line_height_from_style=0x7f0e01de;

  public static final int text_view_with_theme_line_height=0x7f0e01df;

  public static final int text_view_without_line_height=0x7f0e01e0;

  /**
   * Offset 0x1e1 = 481, decimal 2131624417.
   */
  public static final int thumbnail_grid_fragment=0x7f0e01e1;

  public static final int toc_entry=0x7f0e01e2;

  public static final int toolbar=0x7f0e01e3;

  public static final int toolbar_title=0x7f0e01e4;

  public static final int tooltip_above_target_view=0x7f0e01e5;

  public static final int tooltip_below_target_view=0x7f0e01e6;

  public static final int transparent_consent_activity=0x7f0e01e7;

  public static final int video_activity=0x7f0e01e8;

  public static final int video_big_notification=0x7f0e01e9;

  public static final int video_web_activity=0x7f0e01ea;

  /**
   * Offset 0x1eb = 491. Four fields that start with the same word follow, 491 through 494.
   */
  public static final int weather_activity=0x7f0e01eb;

  public static final int weather_day=0x7f0e01ec;

  public static final int weather_fragment=0x7f0e01ed;

  public static final int weather_view=0x7f0e01ee;

  public static final int widget_article=0x7f0e01ef;

  public static final int widget_layout=0x7f0e01f0;

  public static final int widget_layout_loading=0x7f0e01f1;

  /**
   * Last and highest id: offset 0x1f2 = 498, so the class holds 499 fields, numbered 0 through
   * 498. Its decimal value is 2131623936 + 498 = 2131624434. The upper 16 bits stay 0x7f0e
   * throughout, because 498 is far below 0x10000 = 65536.
   */
  public static final int widget_weather=0x7f0e01f2;

  /**
   * Private and empty, so no other class can create an instance. Together with the final modifier,
   * it leaves the static fields as the class's only use.
   */
  private R$layout() {}
}
