/*
 * Holds int IDs for layout resources; LayoutInflater.inflate or Activity.setContentView take an ID
 * and build the view tree it names, while the field carries no view data. Values here rise in step
 * with the alphabetical order of the names. Every field is a compile-time constant that javac
 * inlines into its readers, so changing one here without recompiling them leaves them using the
 * old ID.
 */
package fi.hs.android.tag;

public final class R$layout {
    /**
     * 2131623936 works out to 0x7F0E0000: package 0x7F, type 0x0E for layouts, entry 0, one type
     * after the interpolator group's 0x0D. The abc_ block runs without a gap to 2131623963, 28
     * IDs.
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
     * Entries are not dense: abc_tooltip is 2131623963 and this one is 2131623966, so no code may
     * assume consecutive values or index an array by them.
     */
    public static final int activity_front_webview = 2131623966;
    public static final int activity_transparent = 2131623968;
    public static final int activity_webview = 2131623969;
    /**
     * The step from 2131623969 to 2131624109, 140 entries, is the widest gap in this listing.
     */
    public static final int browser_actions_context_menu_page = 2131624109;
    public static final int browser_actions_context_menu_row = 2131624110;
    public static final int cards_onboarding = 2131624111;
    public static final int checked_image_view = 2131624119;
    public static final int checked_image_view_check = 2131624120;
    public static final int checked_image_view_image = 2131624121;
    public static final int custom_dialog = 2131624128;
    /**
     * The design_ layouts fill 2131624129 through 2131624143, 15 IDs, directly after custom_dialog
     * at 2131624128.
     */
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
    public static final int follow_button = 2131624172;
    /**
     * The material_ block is contiguous from 2131624201 to 2131624214, 14 IDs.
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
    /**
     * To read a hex ID printed in an error, subtract the base: 0x7F0E0116 is 2131623936 plus
     * 0x116, which is 278, giving 2131624214, this field.
     */
    public static final int material_timepicker_textinput_display = 2131624214;
    /**
     * The mtrl_ layouts run from 2131624238 to 2131624266 without a gap, 29 entries.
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
     * The news_ entries span 2131624268 to 2131624303 with no gap, 36 IDs; 2131624267 sits unused
     * between this block and the mtrl_ one.
     */
    public static final int news_edition_cover = 2131624268;
    public static final int news_edition_cover_load_button = 2131624269;
    public static final int news_edition_cover_subtitle = 2131624270;
    public static final int news_fragment = 2131624271;
    public static final int news_list_footer = 2131624272;
    public static final int news_list_generic_header = 2131624273;
    public static final int news_list_generic_item = 2131624274;
    public static final int news_list_numbered_item = 2131624275;
    public static final int news_list_section_header = 2131624276;
    public static final int news_list_timestamp_item = 2131624277;
    public static final int news_premium_and_live_indicator = 2131624278;
    public static final int news_show_more_loading = 2131624279;
    public static final int news_teaser_ad_native = 2131624280;
    public static final int news_teaser_cartoon = 2131624281;
    public static final int news_teaser_group_divider = 2131624282;
    public static final int news_teaser_group_head = 2131624283;
    public static final int news_teaser_group_tail = 2131624284;
    public static final int news_teaser_image = 2131624285;
    public static final int news_teaser_image_square = 2131624286;
    public static final int news_teaser_info = 2131624287;
    /**
     * Sorting places news_teaser_k and news_teaser_l ahead of news_teaser_link_m, and
     * news_teaser_m only after the live_indicator pair, so neighbouring values do not follow the
     * suffixes; code must name the field it needs.
     */
    public static final int news_teaser_k = 2131624288;
    public static final int news_teaser_l = 2131624289;
    public static final int news_teaser_link_m = 2131624290;
    public static final int news_teaser_link_s = 2131624291;
    public static final int news_teaser_link_xs = 2131624292;
    public static final int news_teaser_live_indicator_20 = 2131624293;
    public static final int news_teaser_live_indicator_full_width = 2131624294;
    public static final int news_teaser_m = 2131624295;
    public static final int news_teaser_s = 2131624296;
    public static final int news_teaser_s_m_l_xl_content = 2131624297;
    public static final int news_teaser_vignette = 2131624298;
    public static final int news_teaser_xl = 2131624299;
    public static final int news_teaser_xs = 2131624300;
    public static final int news_teaser_xs_content = 2131624301;
    public static final int news_ticker_breaking_news = 2131624302;
    public static final int news_ticker_news = 2131624303;
    /**
     * The notification_ block holds 15 of the 18 values from 2131624304 to 2131624321, skipping
     * 2131624306, 2131624309 and 2131624310.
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
     * Between 2131624321 and this ID lies the second-widest gap in the listing, 32 entries.
     */
    public static final int richie_tab_fragment = 2131624353;
    public static final int select_dialog_item_material = 2131624371;
    public static final int select_dialog_multichoice_material = 2131624372;
    public static final int select_dialog_singlechoice_material = 2131624373;
    public static final int spns_inbox_item_list_item = 2131624389;
    public static final int spns_inbox_message_list_fragment = 2131624390;
    public static final int spns_inbox_popup_dialog = 2131624391;
    public static final int support_simple_spinner_dropdown_item = 2131624395;
    /**
     * The six tag_ layouts occupy 2131624396 through 2131624401 with no gap.
     */
    public static final int tag_activity = 2131624396;
    public static final int tag_card = 2131624397;
    public static final int tag_fragment = 2131624398;
    public static final int tag_item = 2131624399;
    public static final int tag_loading_fragment = 2131624400;
    public static final int tag_most_followed_tags_activity = 2131624401;
    /**
     * The test_ entries run from 2131624402 to 2131624411, and the text_view_ entries continue
     * straight on to 2131624416.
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
     * 2131624417 and 2131624418 are absent, and toolbar_title below at 2131624420 is the highest
     * layout ID in the class.
     */
    public static final int toolbar = 2131624419;
    public static final int toolbar_title = 2131624420;

    /**
     * The private constructor keeps the class a pure holder of the IDs above.
     */
    private R$layout() {
    }
}
