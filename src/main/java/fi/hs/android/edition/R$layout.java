/*
 * Lists the id of each layout resource as a public static final int, giving callers named
 * constants to pass wherever a layout id is expected. Names run alphabetically and ids rise
 * strictly with them, so no two fields share a value. Every id lies in the 65536-wide block
 * starting at the first value, 2131623936. The ids are not contiguous, because runs of consecutive
 * values are broken by gaps, so callers must use the named fields rather than arithmetic on ids.
 */
package fi.hs.android.edition;

/**
 * Final with a private constructor, so it works only as a namespace of constants and cannot be
 * subclassed or instantiated from outside.
 */
public final class R$layout {
    /**
     * The entries from abc_action_bar_title_item through abc_tooltip take 28 consecutive ids,
     * 2131623936 to 2131623963. Every value in this class is a positive int, and the highest,
     * 2131624420, still leaves 15859227 of headroom below 2147483647.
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
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * Ids 2131623964 and 2131623965 are unused before this entry and 2131623967 after it, so
     * neighbouring names are not always one id apart.
     */
    public static final int activity_front_webview = 2131623966;
    public static final int activity_transparent = 2131623968;
    public static final int activity_webview = 2131623969;
    /**
     * From article_activity at 2131623977 to article_wrapper_level_1 at 2131624040, the 64 entries
     * are contiguous, with one id per name and no gaps.
     */
    public static final int article_activity = 2131623977;
    public static final int article_activity_content = 2131623978;
    public static final int article_advert_bottom_line = 2131623979;
    public static final int article_advert_top_line = 2131623980;
    public static final int article_back_button = 2131623981;
    public static final int article_body_blockquote = 2131623982;
    public static final int article_body_citation = 2131623983;
    public static final int article_body_embedded = 2131623984;
    /**
     * Each field is a compile-time constant, so it can serve as a case label in a switch over
     * layout ids, and its value is copied into every compiled reader instead of being read from
     * this class at run time.
     */
    public static final int article_body_embedded_consent = 2131623985;
    public static final int article_body_embedded_error = 2131623986;
    public static final int article_body_list_ordered = 2131623987;
    public static final int article_body_list_unordered = 2131623988;
    public static final int article_body_paragraph = 2131623989;
    public static final int article_body_paragraph_left_aligned_picture = 2131623990;
    public static final int article_body_paragraph_right_aligned_picture = 2131623991;
    public static final int article_body_picture = 2131623992;
    public static final int article_body_subtitle10 = 2131623993;
    public static final int article_body_subtitle20 = 2131623994;
    public static final int article_body_video = 2131623995;
    public static final int article_buttons = 2131623996;
    public static final int article_comments = 2131623997;
    public static final int article_comments_activity = 2131623998;
    public static final int article_comments_fragment = 2131623999;
    public static final int article_component_picture_byline = 2131624000;
    public static final int article_component_picture_caption = 2131624001;
    public static final int article_component_title = 2131624002;
    public static final int article_content = 2131624003;
    public static final int article_content_normal = 2131624004;
    public static final int article_content_total_html = 2131624005;
    public static final int article_divider = 2131624006;
    public static final int article_divider_thick = 2131624007;
    public static final int article_dynamic_spacer = 2131624008;
    public static final int article_empty = 2131624009;
    public static final int article_fact_box_footer = 2131624010;
    public static final int article_fact_box_header = 2131624011;
    public static final int article_fact_box_label = 2131624012;
    public static final int article_fact_box_paragraph = 2131624013;
    public static final int article_head_date = 2131624014;
    public static final int article_head_department = 2131624015;
    public static final int article_head_editors = 2131624016;
    public static final int article_head_live_notification = 2131624017;
    /**
     * The three main-media variants take the adjacent ids 2131624018, 2131624019 and 2131624020,
     * and only that order links them here.
     */
    public static final int article_head_main_media = 2131624018;
    public static final int article_head_main_media_xl = 2131624019;
    public static final int article_head_main_media_xxl = 2131624020;
    public static final int article_head_picture_byline = 2131624021;
    public static final int article_head_picture_caption = 2131624022;
    public static final int article_head_subheader = 2131624023;
    public static final int article_head_title = 2131624024;
    public static final int article_link = 2131624025;
    public static final int article_links_title = 2131624026;
    public static final int article_paywall = 2131624027;
    public static final int article_premium_subscribers_note = 2131624028;
    public static final int article_recipe_header = 2131624029;
    public static final int article_recipe_header_item = 2131624030;
    public static final int article_recipe_header_item_text = 2131624031;
    public static final int article_soft_paywall = 2131624032;
    public static final int article_tags_container = 2131624033;
    public static final int article_tags_item = 2131624034;
    public static final int article_tags_title = 2131624035;
    public static final int article_toolbar_items = 2131624036;
    public static final int article_wide_spacing = 2131624037;
    /**
     * The two wrapper levels close the contiguous article run, and the next id used is 2131624109,
     * which leaves the 68 values from 2131624041 to 2131624108 unused.
     */
    public static final int article_wrapper_level_0 = 2131624038;
    public static final int article_wrapper_level_0_full_width = 2131624039;
    public static final int article_wrapper_level_1 = 2131624040;
    public static final int browser_actions_context_menu_page = 2131624109;
    public static final int browser_actions_context_menu_row = 2131624110;
    /**
     * Ids 2131624111 and 2131624112 are unused, so this run starts three above the preceding
     * entry's 2131624110.
     */
    public static final int cast_expanded_controller_activity = 2131624113;
    public static final int cast_help_text = 2131624114;
    public static final int cast_intro_overlay = 2131624115;
    public static final int cast_mini_controller = 2131624116;
    public static final int cast_tracks_chooser_dialog_layout = 2131624117;
    public static final int cast_tracks_chooser_dialog_row_layout = 2131624118;
    public static final int checked_image_view = 2131624119;
    public static final int checked_image_view_check = 2131624120;
    public static final int checked_image_view_image = 2131624121;
    public static final int com_facebook_activity_layout = 2131624122;
    public static final int com_facebook_device_auth_dialog_fragment = 2131624123;
    public static final int com_facebook_login_fragment = 2131624124;
    public static final int com_facebook_smart_device_dialog_fragment = 2131624125;
    public static final int com_facebook_tooltip_bubble = 2131624126;
    /**
     * Id 2131624127 is unused before custom_dialog, and from here the 21 entries through
     * dialogs_survey_invite run without gaps to 2131624148.
     */
    public static final int custom_dialog = 2131624128;
    public static final int design_bottom_navigation_item = 2131624129;
    public static final int design_bottom_sheet_dialog = 2131624130;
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
    public static final int dialogs_bottom_dialog = 2131624144;
    public static final int dialogs_bottom_dialog_button = 2131624145;
    public static final int dialogs_button = 2131624146;
    public static final int dialogs_default = 2131624147;
    public static final int dialogs_survey_invite = 2131624148;
    /**
     * edition_activity starts at 2131624150 after one unused id, and the eight edition entries run
     * contiguously to 2131624157.
     */
    public static final int edition_activity = 2131624150;
    public static final int edition_article_activity = 2131624151;
    public static final int edition_editorial_board_info = 2131624152;
    public static final int edition_section_fragment = 2131624153;
    public static final int edition_section_title = 2131624154;
    public static final int edition_tab = 2131624155;
    public static final int edition_toolbar_left_title = 2131624156;
    public static final int edition_toolbar_title = 2131624157;
    /**
     * A gap of 14 unused ids, 2131624158 to 2131624171, comes before follow_button, and three
     * more, 2131624173 to 2131624175, come after it.
     */
    public static final int follow_button = 2131624172;
    public static final int front_top_center_widget = 2131624176;
    /**
     * The six iap entries take the consecutive ids 2131624177 to 2131624182.
     */
    public static final int iap_base_activity = 2131624177;
    public static final int iap_feedback_error_fragment = 2131624178;
    public static final int iap_feedback_loading_fragment = 2131624179;
    public static final int iap_feedback_success_fragment = 2131624180;
    public static final int iap_restore_error_fragment = 2131624181;
    public static final int iap_restore_success_fragment = 2131624182;
    /**
     * After 18 unused ids, 2131624183 to 2131624200, the 14 material entries run from 2131624201
     * to 2131624214.
     */
    public static final int material_chip_input_combo = 2131624201;
    public static final int material_clock_display = 2131624202;
    public static final int material_clock_display_divider = 2131624203;
    public static final int material_clock_period_toggle = 2131624204;
    public static final int material_clock_period_toggle_land = 2131624205;
    public static final int material_clockface_textview = 2131624206;
    public static final int material_clockface_view = 2131624207;
    public static final int material_radial_view_group = 2131624208;
    public static final int material_textinput_timepicker = 2131624209;
    public static final int material_time_chip = 2131624210;
    public static final int material_time_input = 2131624211;
    public static final int material_timepicker = 2131624212;
    public static final int material_timepicker_dialog = 2131624213;
    public static final int material_timepicker_textinput_display = 2131624214;
    /**
     * After 23 unused ids, the 29 mtrl entries run contiguously from 2131624238 to 2131624266.
     */
    public static final int mtrl_alert_dialog = 2131624238;
    public static final int mtrl_alert_dialog_actions = 2131624239;
    public static final int mtrl_alert_dialog_title = 2131624240;
    public static final int mtrl_alert_select_dialog_item = 2131624241;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624242;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624243;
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
    /**
     * The notification entries are split, with 2131624306, 2131624309 and 2131624310 unused among
     * them, and then eleven template entries run from 2131624311 to 2131624321.
     */
    public static final int notification_action = 2131624304;
    public static final int notification_action_tombstone = 2131624305;
    public static final int notification_media_action = 2131624307;
    public static final int notification_media_cancel_action = 2131624308;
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
    /**
     * Five entries take the ids 2131624353 through 2131624357, starting 31 ids past the last
     * notification template.
     */
    public static final int richie_tab_fragment = 2131624353;
    public static final int richiead_frontpage_ad_fragment = 2131624354;
    public static final int safe_action_bar = 2131624355;
    public static final int safe_activity = 2131624356;
    public static final int safe_fragment = 2131624357;
    /**
     * The three select_dialog ids, 2131624371 to 2131624373, follow a gap of 13 unused values.
     */
    public static final int select_dialog_item_material = 2131624371;
    public static final int select_dialog_multichoice_material = 2131624372;
    public static final int select_dialog_singlechoice_material = 2131624373;
    /**
     * The three spns entries take 2131624389 to 2131624391, and
     * support_simple_spinner_dropdown_item then skips to 2131624395.
     */
    public static final int spns_inbox_item_list_item = 2131624389;
    public static final int spns_inbox_message_list_fragment = 2131624390;
    public static final int spns_inbox_popup_dialog = 2131624391;
    public static final int support_simple_spinner_dropdown_item = 2131624395;
    /**
     * Fifteen test and text_view entries run contiguously from 2131624402 to 2131624416. Like
     * every field here, they are plain constants with no behaviour attached.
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
    public static final int text_view_with_line_height_from_appearance = 2131624412;
    public static final int text_view_with_line_height_from_layout = 2131624413;
    public static final int text_view_with_line_height_from_style = 2131624414;
    public static final int text_view_with_theme_line_height = 2131624415;
    public static final int text_view_without_line_height = 2131624416;
    /**
     * The last two ids, 2131624419 and 2131624420, follow two unused values, so the highest layout
     * id is 2131624420, which is 484 above the block start of 2131623936.
     */
    public static final int toolbar = 2131624419;
    public static final int toolbar_title = 2131624420;

    /**
     * Private, so other classes cannot create an instance with new, and all access goes through
     * the static fields.
     */
    private R$layout() {
    }
}
