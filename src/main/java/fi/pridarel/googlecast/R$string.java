/*
 * Maps each named string entry to a fixed int identifier, in the shape of the Android-generated
 * R.string class, so other code can pass a field to a call such as Resources.getString(int)
 * instead of a raw number. Every field is a public static final int set from a literal. The values
 * rise strictly in the same order as the field names sort, which keeps every identifier distinct.
 * There is no state and no call order to respect; the class only holds constants and offers no way
 * to be instantiated from outside.
 */
package fi.pridarel.googlecast;

/**
 * The '$' in the name is the separator Java uses in binary names of nested classes, so this
 * top-level class carries the binary name that a nested class string inside R of this package
 * would have; being final, it cannot be subclassed.
 */
public final class R$string {
  /**
   * Each value here is a compile-time constant, so a class compiled against it stores the number
   * itself rather than a reference to this field; a changed value reaches only callers that are
   * recompiled. For example, a caller reading abc_action_bar_home_description keeps 2131951618
   * until it is rebuilt.
   */
  public static final int abc_action_bar_home_description = 2131951618;

  /**
   * From abc_action_bar_home_description through abc_toolbar_collapse_description the values step
   * by exactly one per field in name order: 2131951618, 2131951619, 2131951620 and so on up to
   * 2131951644, which is 27 fields.
   */
  public static final int abc_action_bar_up_description = 2131951619;

  public static final int abc_action_menu_overflow_description = 2131951620;

  public static final int abc_action_mode_done = 2131951621;

  public static final int abc_activity_chooser_view_see_all = 2131951622;

  public static final int abc_activitychooserview_choose_application = 2131951623;

  public static final int abc_capital_off = 2131951624;

  public static final int abc_capital_on = 2131951625;

  public static final int abc_menu_alt_shortcut_label = 2131951626;

  public static final int abc_menu_ctrl_shortcut_label = 2131951627;

  public static final int abc_menu_delete_shortcut_label = 2131951628;

  public static final int abc_menu_enter_shortcut_label = 2131951629;

  public static final int abc_menu_function_shortcut_label = 2131951630;

  public static final int abc_menu_meta_shortcut_label = 2131951631;

  public static final int abc_menu_shift_shortcut_label = 2131951632;

  public static final int abc_menu_space_shortcut_label = 2131951633;

  public static final int abc_menu_sym_shortcut_label = 2131951634;

  public static final int abc_prepend_shortcut_label = 2131951635;

  public static final int abc_search_hint = 2131951636;

  public static final int abc_searchview_description_clear = 2131951637;

  public static final int abc_searchview_description_query = 2131951638;

  public static final int abc_searchview_description_search = 2131951639;

  public static final int abc_searchview_description_submit = 2131951640;

  public static final int abc_searchview_description_voice = 2131951641;

  public static final int abc_shareactionprovider_share_with = 2131951642;

  public static final int abc_shareactionprovider_share_with_application = 2131951643;

  public static final int abc_toolbar_collapse_description = 2131951644;

  /**
   * The ad_ entries run 2131951647, 2131951648, 2131951649, and the next value, 2131951661 for
   * androidx_startup, jumps by twelve; adjacent fields need not differ by one, so no identifier
   * should be computed by adding an offset to another.
   */
  public static final int ad_time = 2131951647;

  public static final int ad_title = 2131951648;

  public static final int ad_title_simple = 2131951649;

  public static final int androidx_startup = 2131951661;

  /**
   * Like every field, app_name is only the key for a lookup such as Resources.getString(int),
   * which throws Resources.NotFoundException when the running resource table has no entry with
   * that number.
   */
  public static final int app_name = 2131951676;

  public static final int book_playback_not_yet_supported = 2131951805;

  /**
   * The cast_ run covers 2131951936 through 2131951984 without a break: 49 fields and 49
   * consecutive values.
   */
  public static final int cast_ad_label = 2131951936;

  public static final int cast_casting_to_device = 2131951937;

  public static final int cast_closed_captions = 2131951938;

  public static final int cast_closed_captions_unavailable = 2131951939;

  public static final int cast_connecting_to_device = 2131951940;

  public static final int cast_device_chooser_searching_for_devices = 2131951941;

  public static final int cast_device_chooser_title = 2131951942;

  public static final int cast_disconnect = 2131951943;

  public static final int cast_dynamic_group_name_format = 2131951944;

  public static final int cast_expanded_controller_ad_image_description = 2131951945;

  public static final int cast_expanded_controller_ad_in_progress = 2131951946;

  public static final int cast_expanded_controller_background_image = 2131951947;

  public static final int cast_expanded_controller_live_head_description = 2131951948;

  public static final int cast_expanded_controller_live_stream_indicator = 2131951949;

  public static final int cast_expanded_controller_loading = 2131951950;

  public static final int cast_expanded_controller_skip_ad_label = 2131951951;

  public static final int cast_expanded_controller_skip_ad_text = 2131951952;

  public static final int cast_forward = 2131951953;

  /**
   * cast_forward, cast_forward_10 and cast_forward_30 hold 2131951953, 2131951954 and 2131951955;
   * the numeric suffix in a name has no bearing on the value, which simply continues the run.
   */
  public static final int cast_forward_10 = 2131951954;

  public static final int cast_forward_30 = 2131951955;

  public static final int cast_intro_overlay_button_text = 2131951956;

  public static final int cast_invalid_stream_duration_text = 2131951957;

  public static final int cast_invalid_stream_position_text = 2131951958;

  public static final int cast_live_label = 2131951959;

  public static final int cast_mute = 2131951960;

  public static final int cast_notification_connected_message = 2131951961;

  public static final int cast_notification_connecting_message = 2131951962;

  public static final int cast_notification_default_channel_name = 2131951963;

  public static final int cast_notification_disconnect = 2131951964;

  public static final int cast_pause = 2131951965;

  public static final int cast_play = 2131951966;

  public static final int cast_rewind = 2131951967;

  public static final int cast_rewind_10 = 2131951968;

  public static final int cast_rewind_30 = 2131951969;

  public static final int cast_seek_bar = 2131951970;

  public static final int cast_skip_next = 2131951971;

  public static final int cast_skip_prev = 2131951972;

  public static final int cast_stop = 2131951973;

  public static final int cast_stop_live_stream = 2131951974;

  public static final int cast_tracks_chooser_dialog_audio = 2131951975;

  public static final int cast_tracks_chooser_dialog_cancel = 2131951976;

  public static final int cast_tracks_chooser_dialog_closed_captions = 2131951977;

  public static final int cast_tracks_chooser_dialog_default_track_name = 2131951978;

  public static final int cast_tracks_chooser_dialog_none = 2131951979;

  public static final int cast_tracks_chooser_dialog_ok = 2131951980;

  public static final int cast_tracks_chooser_dialog_subtitles = 2131951981;

  public static final int cast_unmute = 2131951982;

  public static final int cast_zero_devices_found = 2131951983;

  public static final int cast_zero_devices_learn_more_description = 2131951984;

  /**
   * chromecast_connected_to (2131951989) and chromecast_dialog_hint_text (2131951990) are
   * adjacent, while the close_ entries that follow start at 2131951992.
   */
  public static final int chromecast_connected_to = 2131951989;

  public static final int chromecast_dialog_hint_text = 2131951990;

  public static final int close_dialog = 2131951992;

  public static final int close_drawer = 2131951993;

  public static final int close_sheet = 2131951994;

  /**
   * The common_ entries run from 2131952020 to 2131952037 without a break, eighteen fields in all.
   */
  public static final int common_google_play_services_enable_button = 2131952020;

  public static final int common_google_play_services_enable_text = 2131952021;

  public static final int common_google_play_services_enable_title = 2131952022;

  public static final int common_google_play_services_install_button = 2131952023;

  public static final int common_google_play_services_install_text = 2131952024;

  public static final int common_google_play_services_install_title = 2131952025;

  public static final int common_google_play_services_notification_channel_name = 2131952026;

  public static final int common_google_play_services_notification_ticker = 2131952027;

  public static final int common_google_play_services_unknown_issue = 2131952028;

  public static final int common_google_play_services_unsupported_text = 2131952029;

  public static final int common_google_play_services_update_button = 2131952030;

  public static final int common_google_play_services_update_text = 2131952031;

  public static final int common_google_play_services_update_title = 2131952032;

  public static final int common_google_play_services_updating_text = 2131952033;

  public static final int common_google_play_services_wear_update_text = 2131952034;

  public static final int common_open_on_phone = 2131952035;

  public static final int common_signin_button_text = 2131952036;

  public static final int common_signin_button_text_long = 2131952037;

  public static final int default_error_message = 2131952049;

  /**
   * Values jump from 2131952125 to 2131952128 between the two groups of error_ fields; as
   * elsewhere, only distinctness holds, not adjacency.
   */
  public static final int error_concurrent_listening_message_default = 2131952124;

  public static final int error_concurrent_listening_title = 2131952125;

  public static final int error_not_playing_chromecast_audio = 2131952128;

  public static final int error_not_playing_chromecast_short_1 = 2131952129;

  public static final int error_not_playing_chromecast_video = 2131952130;

  /**
   * The exo_ run continues straight on from 2131952130 and spans 2131952131 to 2131952183, 53
   * fields. As constant expressions these fields can serve as switch case labels, and since no two
   * share a value, any mix of them compiles without duplicate-label errors.
   */
  public static final int exo_controls_cc_disabled_description = 2131952131;

  public static final int exo_controls_cc_enabled_description = 2131952132;

  public static final int exo_controls_custom_playback_speed = 2131952133;

  public static final int exo_controls_fastforward_description = 2131952134;

  public static final int exo_controls_fullscreen_enter_description = 2131952135;

  public static final int exo_controls_fullscreen_exit_description = 2131952136;

  public static final int exo_controls_hide = 2131952137;

  public static final int exo_controls_next_description = 2131952138;

  public static final int exo_controls_overflow_hide_description = 2131952139;

  public static final int exo_controls_overflow_show_description = 2131952140;

  public static final int exo_controls_pause_description = 2131952141;

  public static final int exo_controls_play_description = 2131952142;

  public static final int exo_controls_playback_speed = 2131952143;

  public static final int exo_controls_previous_description = 2131952144;

  public static final int exo_controls_repeat_all_description = 2131952145;

  public static final int exo_controls_repeat_off_description = 2131952146;

  public static final int exo_controls_repeat_one_description = 2131952147;

  public static final int exo_controls_rewind_description = 2131952148;

  public static final int exo_controls_seek_bar_description = 2131952149;

  public static final int exo_controls_settings_description = 2131952150;

  public static final int exo_controls_show = 2131952151;

  public static final int exo_controls_shuffle_off_description = 2131952152;

  public static final int exo_controls_shuffle_on_description = 2131952153;

  public static final int exo_controls_stop_description = 2131952154;

  public static final int exo_controls_time_placeholder = 2131952155;

  public static final int exo_controls_vr_description = 2131952156;

  public static final int exo_download_completed = 2131952157;

  public static final int exo_download_description = 2131952158;

  public static final int exo_download_downloading = 2131952159;

  public static final int exo_download_failed = 2131952160;

  public static final int exo_download_notification_channel_name = 2131952161;

  public static final int exo_download_paused = 2131952162;

  public static final int exo_download_paused_for_network = 2131952163;

  public static final int exo_download_paused_for_wifi = 2131952164;

  public static final int exo_download_removing = 2131952165;

  public static final int exo_item_list = 2131952166;

  public static final int exo_track_bitrate = 2131952167;

  public static final int exo_track_mono = 2131952168;

  public static final int exo_track_resolution = 2131952169;

  public static final int exo_track_role_alternate = 2131952170;

  public static final int exo_track_role_closed_captions = 2131952171;

  public static final int exo_track_role_commentary = 2131952172;

  public static final int exo_track_role_supplementary = 2131952173;

  public static final int exo_track_selection_auto = 2131952174;

  public static final int exo_track_selection_none = 2131952175;

  public static final int exo_track_selection_title_audio = 2131952176;

  public static final int exo_track_selection_title_text = 2131952177;

  public static final int exo_track_selection_title_video = 2131952178;

  public static final int exo_track_stereo = 2131952179;

  public static final int exo_track_surround = 2131952180;

  public static final int exo_track_surround_5_point_1 = 2131952181;

  public static final int exo_track_surround_7_point_1 = 2131952182;

  public static final int exo_track_unknown = 2131952183;

  public static final int fcm_fallback_notification_channel_label = 2131952191;

  /**
   * This field holds the identifier of a string entry, not the text of that entry; whatever the
   * entry contains has to be read through the resource system using this number.
   */
  public static final int google_cast_app_id = 2131952271;

  public static final int google_cast_text = 2131952272;

  public static final int google_play_services_chromecast_error = 2131952274;

  /**
   * Although the name speaks of a size, the field is an identifier like the rest; any size stored
   * in that entry is obtained by looking the entry up, never from this int.
   */
  public static final int googlecast_notification_thumbnail_size = 2131952276;

  public static final int in_progress = 2131952324;

  public static final int indeterminate = 2131952325;

  /**
   * The four joda_ fields take the consecutive values 2131952349 to 2131952352.
   */
  public static final int joda_time_android_date_time = 2131952349;

  public static final int joda_time_android_preposition_for_date = 2131952350;

  public static final int joda_time_android_preposition_for_time = 2131952351;

  public static final int joda_time_android_relative_time = 2131952352;

  public static final int media_notification_channel_name = 2131952394;

  public static final int media_route = 2131952395;

  /**
   * The mr_ run spans 2131952408 to 2131952432, 25 fields with no gap.
   */
  public static final int mr_button_content_description = 2131952408;

  public static final int mr_cast_button_connected = 2131952409;

  public static final int mr_cast_button_connecting = 2131952410;

  public static final int mr_cast_button_disconnected = 2131952411;

  public static final int mr_cast_dialog_title_view_placeholder = 2131952412;

  public static final int mr_chooser_searching = 2131952413;

  public static final int mr_chooser_title = 2131952414;

  public static final int mr_controller_album_art = 2131952415;

  public static final int mr_controller_casting_screen = 2131952416;

  public static final int mr_controller_close_description = 2131952417;

  public static final int mr_controller_collapse_group = 2131952418;

  public static final int mr_controller_disconnect = 2131952419;

  public static final int mr_controller_expand_group = 2131952420;

  public static final int mr_controller_no_info_available = 2131952421;

  public static final int mr_controller_no_media_selected = 2131952422;

  public static final int mr_controller_pause = 2131952423;

  public static final int mr_controller_play = 2131952424;

  public static final int mr_controller_stop = 2131952425;

  public static final int mr_controller_stop_casting = 2131952426;

  public static final int mr_controller_volume_slider = 2131952427;

  public static final int mr_dialog_default_group_name = 2131952428;

  public static final int mr_dialog_groupable_header = 2131952429;

  public static final int mr_dialog_transferable_header = 2131952430;

  public static final int mr_system_route_name = 2131952431;

  public static final int mr_user_route_category_name = 2131952432;

  public static final int navigation_menu = 2131952470;

  public static final int next_in_sequence = 2131952482;

  public static final int next_in_sequence_short = 2131952483;

  public static final int not_selected = 2131952491;

  public static final int off = 2131952520;

  public static final int on = 2131952529;

  /**
   * The body_ entries take 2131952597 to 2131952601 and the title_ entries continue at 2131952602
   * to 2131952605, so player_error_body_1 and player_error_title_1 sit five apart; callers that
   * pair a title with a body must name both fields rather than derive one from the other.
   */
  public static final int player_error_body_1 = 2131952597;

  public static final int player_error_body_2 = 2131952598;

  public static final int player_error_body_3 = 2131952599;

  public static final int player_error_body_4 = 2131952600;

  public static final int player_error_body_5 = 2131952601;

  public static final int player_error_title_1 = 2131952602;

  public static final int player_error_title_2 = 2131952603;

  public static final int player_error_title_3 = 2131952604;

  public static final int player_error_title_4 = 2131952605;

  public static final int rewind_back = 2131952714;

  public static final int rewind_forward = 2131952715;

  public static final int search_menu_title = 2131952763;

  public static final int selected = 2131952766;

  public static final int sponsor_title = 2131952911;

  public static final int sponsor_title_simple = 2131952912;

  public static final int status_bar_notification_info_overflow = 2131952914;

  public static final int tab = 2131952931;

  public static final int template_percent = 2131952941;

  /**
   * video_live holds the largest value, 2131952979, still below Integer.MAX_VALUE (2147483647), so
   * every field in this class is a positive int.
   */
  public static final int video_live = 2131952979;

  /**
   * Private, so that the class holds only its static constants; nothing outside can create an
   * instance, and nothing inside calls this constructor.
   */
  private R$string() {}
}
