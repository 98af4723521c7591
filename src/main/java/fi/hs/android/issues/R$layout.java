/*
 * Holds layout resource IDs, the values passed to LayoutInflater.inflate or
 * Activity.setContentView to build a view tree from the matching layout XML. Every ID shares
 * package byte 0x7F and type byte 0x0E and differs only in its low 16-bit entry index, so
 * 2131623936 is 0x7F0E0000, entry 0. The other holders shown use other type bytes, so their IDs
 * never equal these. The fields run in name order with rising IDs, and nothing here reads or
 * changes them at run time.
 */
package fi.hs.android.issues;

public final class R$layout {
    /**
     * Entry 0 of the layout type. As a static final int with a constant value, it is copied into
     * each class that reads it when that class is built. If an ID here is renumbered, every reader
     * must be rebuilt, or it will inflate whatever layout now holds the old number.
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
     * 2131623966 minus the base 2131623936 is 30, while abc_tooltip just above is entry 27, so
     * entry indices in this class are not contiguous. Never derive one layout ID from another by
     * adding an offset; always name the field.
     */
    public static final int activity_front_webview = 2131623966;
    public static final int activity_transparent = 2131623968;
    public static final int activity_webview = 2131623969;
    /**
     * Entry 173, hex 0xAD: the whole ID is 0x7F0E00AD, with the package and type bytes unchanged
     * from the first field.
     */
    public static final int browser_actions_context_menu_page = 2131624109;
    public static final int browser_actions_context_menu_row = 2131624110;
    /**
     * Entry 192. An ID here is only a lookup key. Inflating it with a null parent gives the root
     * view no layout parameters from a parent, so pass the intended parent with attachToRoot false
     * when the root's size attributes must apply.
     */
    public static final int custom_dialog = 2131624128;
    /**
     * The design_ entries start right after custom_dialog and run without a gap from 193 to 207.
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
    /**
     * issues_archive_activity is entry 247, 0x7F0E00F7. The issues_ entries run from 247 to 258
     * with no gap.
     */
    public static final int issues_archive_activity = 2131624183;
    public static final int issues_archive_filter = 2131624184;
    public static final int issues_archive_tab_bar = 2131624185;
    public static final int issues_download_icon = 2131624186;
    /**
     * The fixed_height and fixed_width variants are separate entries: 251 and 252 here, and 253
     * and 254 for the facsimile pair. Which one is inflated is decided solely by which field the
     * caller passes.
     */
    public static final int issues_edition_view_fixed_height = 2131624187;
    public static final int issues_edition_view_fixed_width = 2131624188;
    public static final int issues_facsimile_view_fixed_height = 2131624189;
    public static final int issues_facsimile_view_fixed_width = 2131624190;
    public static final int issues_issue_view_footer = 2131624191;
    public static final int issues_issue_view_loading_overlay = 2131624192;
    public static final int issues_no_content = 2131624193;
    public static final int issues_no_content_title = 2131624194;
    /**
     * Entry 265; the material_ layouts are numbered 265 to 278 in name order.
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
     * Entry 302, so the jump from 278 to 302 is another place where neighbouring fields are not
     * neighbouring entries.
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
     * Entry 368, 0x7F0E0170. The notification_ entries end at notification_template_part_time,
     * entry 385.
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
     * papers_lane_layout is entry 397, and the four papers_ layouts take 397 to 400 in a row.
     */
    public static final int papers_lane_layout = 2131624333;
    public static final int papers_layout = 2131624334;
    public static final int papers_page_link = 2131624335;
    public static final int papers_show_more_loading = 2131624336;
    /**
     * Entry 417, 0x7F0E01A1.
     */
    public static final int richie_tab_fragment = 2131624353;
    public static final int select_dialog_item_material = 2131624371;
    public static final int select_dialog_multichoice_material = 2131624372;
    public static final int select_dialog_singlechoice_material = 2131624373;
    /**
     * Entry 453; the spns_ layouts take 453, 454 and 455.
     */
    public static final int spns_inbox_item_list_item = 2131624389;
    public static final int spns_inbox_message_list_fragment = 2131624390;
    public static final int spns_inbox_popup_dialog = 2131624391;
    public static final int support_simple_spinner_dropdown_item = 2131624395;
    /**
     * test_action_chip is entry 466, and the test_ and text_view_ layouts run without a gap from
     * 466 to 480.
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
     * toolbar is entry 483 and toolbar_title is entry 484, the highest layout ID in this class at
     * 0x7F0E01E4.
     */
    public static final int toolbar = 2131624419;
    public static final int toolbar_title = 2131624420;

    /**
     * Private so the holder cannot be instantiated; its fields are reached only as static members.
     */
    private R$layout() {
    }
}
