/*
 * Maps layout names to int resource identifiers, one public static final field per layout, so
 * callers refer to a layout by name and pass the number to the resource system, for example when
 * inflating a view. All but three fields get their values in their declarations and are constant
 * variables. The last three are blank finals filled in by the static initializer, which changes
 * when their values are fixed and where they may be used. The private constructor leaves the class
 * as a pure namespace.
 */
package fi.hs.android.notifications;

/**
 * Being final, with only static members and a private constructor, the class is never subclassed
 * or instantiated, and every access goes through the class name, as in R$layout.toolbar.
 */
public final class R$layout {
    /**
     * Each field initialized in its declaration is a constant variable, so its value is copied
     * into every class that reads it when that class is compiled. Changing a number here without
     * recompiling those readers leaves them with the old identifier. Values rise in declaration
     * order from 0x7f0e0000 to toolbar_title at 0x7f0e01e4, but with gaps, so no identifier may be
     * computed by adding an offset to a neighbour.
     */
    public static final int abc_action_bar_title_item = 0x7f0e0000;
    public static final int abc_action_bar_up_container = 0x7f0e0001;
    public static final int abc_action_menu_item_layout = 0x7f0e0002;
    public static final int abc_action_menu_layout = 0x7f0e0003;
    public static final int abc_action_mode_bar = 0x7f0e0004;
    public static final int abc_action_mode_close_item_material = 0x7f0e0005;
    public static final int abc_activity_chooser_view = 0x7f0e0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;
    public static final int abc_alert_dialog_material = 0x7f0e0009;
    public static final int abc_alert_dialog_title_material = 0x7f0e000a;
    public static final int abc_cascading_menu_item_layout = 0x7f0e000b;
    public static final int abc_dialog_title_material = 0x7f0e000c;
    public static final int abc_expanded_menu_layout = 0x7f0e000d;
    public static final int abc_list_menu_item_checkbox = 0x7f0e000e;
    public static final int abc_list_menu_item_icon = 0x7f0e000f;
    public static final int abc_list_menu_item_layout = 0x7f0e0010;
    public static final int abc_list_menu_item_radio = 0x7f0e0011;
    public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;
    public static final int abc_popup_menu_item_layout = 0x7f0e0013;
    public static final int abc_screen_content_include = 0x7f0e0014;
    public static final int abc_screen_simple = 0x7f0e0015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
    public static final int abc_screen_toolbar = 0x7f0e0017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
    public static final int abc_search_view = 0x7f0e0019;
    public static final int abc_select_dialog_material = 0x7f0e001a;
    public static final int abc_tooltip = 0x7f0e001b;
    /**
     * The numbering skips here: abc_tooltip is 0x7f0e001b but activity_front_webview is
     * 0x7f0e001e, and after activity_webview (0x7f0e0021) the next value is 0x7f0e00ad. The field
     * count therefore says nothing about the range of values.
     */
    public static final int activity_front_webview = 0x7f0e001e;
    public static final int activity_issue_reading = 0x7f0e001f;
    public static final int activity_transparent = 0x7f0e0020;
    public static final int activity_webview = 0x7f0e0021;
    public static final int browser_actions_context_menu_page = 0x7f0e00ad;
    public static final int browser_actions_context_menu_row = 0x7f0e00ae;
    public static final int custom_dialog = 0x7f0e00c0;
    public static final int design_bottom_navigation_item = 0x7f0e00c1;
    public static final int design_bottom_sheet_dialog = 0x7f0e00c2;
    public static final int design_layout_snackbar = 0x7f0e00c3;
    public static final int design_layout_snackbar_include = 0x7f0e00c4;
    public static final int design_layout_tab_icon = 0x7f0e00c5;
    public static final int design_layout_tab_text = 0x7f0e00c6;
    public static final int design_menu_item_action_area = 0x7f0e00c7;
    public static final int design_navigation_item = 0x7f0e00c8;
    public static final int design_navigation_item_header = 0x7f0e00c9;
    public static final int design_navigation_item_separator = 0x7f0e00ca;
    public static final int design_navigation_item_subheader = 0x7f0e00cb;
    public static final int design_navigation_menu = 0x7f0e00cc;
    public static final int design_navigation_menu_item = 0x7f0e00cd;
    public static final int design_text_input_end_icon = 0x7f0e00ce;
    public static final int design_text_input_start_icon = 0x7f0e00cf;
    public static final int dialogs_bottom_dialog = 0x7f0e00d0;
    public static final int dialogs_bottom_dialog_button = 0x7f0e00d1;
    public static final int dialogs_button = 0x7f0e00d2;
    public static final int dialogs_default = 0x7f0e00d3;
    public static final int dialogs_survey_invite = 0x7f0e00d4;
    public static final int fragment_pages = 0x7f0e00ed;
    public static final int maggio_toc_entry = 0x7f0e0107;
    public static final int material_chip_input_combo = 0x7f0e0109;
    public static final int material_clock_display = 0x7f0e010a;
    public static final int material_clock_display_divider = 0x7f0e010b;
    public static final int material_clock_period_toggle = 0x7f0e010c;
    public static final int material_clock_period_toggle_land = 0x7f0e010d;
    public static final int material_clockface_textview = 0x7f0e010e;
    public static final int material_clockface_view = 0x7f0e010f;
    public static final int material_radial_view_group = 0x7f0e0110;
    public static final int material_textinput_timepicker = 0x7f0e0111;
    public static final int material_time_chip = 0x7f0e0112;
    public static final int material_time_input = 0x7f0e0113;
    public static final int material_timepicker = 0x7f0e0114;
    public static final int material_timepicker_dialog = 0x7f0e0115;
    public static final int material_timepicker_textinput_display = 0x7f0e0116;
    /**
     * Values must stay distinct across the class, because a lookup by number cannot tell two
     * layouts apart. Runs such as this one, from 0x7f0e012e through 0x7f0e014a, hold 29
     * consecutive values for 29 names.
     */
    public static final int mtrl_alert_dialog = 0x7f0e012e;
    public static final int mtrl_alert_dialog_actions = 0x7f0e012f;
    public static final int mtrl_alert_dialog_title = 0x7f0e0130;
    public static final int mtrl_alert_select_dialog_item = 0x7f0e0131;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0132;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e0133;
    public static final int mtrl_calendar_day = 0x7f0e0134;
    public static final int mtrl_calendar_day_of_week = 0x7f0e0135;
    public static final int mtrl_calendar_days_of_week = 0x7f0e0136;
    public static final int mtrl_calendar_horizontal = 0x7f0e0137;
    public static final int mtrl_calendar_month = 0x7f0e0138;
    public static final int mtrl_calendar_month_labeled = 0x7f0e0139;
    public static final int mtrl_calendar_month_navigation = 0x7f0e013a;
    public static final int mtrl_calendar_months = 0x7f0e013b;
    public static final int mtrl_calendar_vertical = 0x7f0e013c;
    public static final int mtrl_calendar_year = 0x7f0e013d;
    public static final int mtrl_layout_snackbar = 0x7f0e013e;
    public static final int mtrl_layout_snackbar_include = 0x7f0e013f;
    public static final int mtrl_navigation_rail_item = 0x7f0e0140;
    public static final int mtrl_picker_actions = 0x7f0e0141;
    public static final int mtrl_picker_dialog = 0x7f0e0142;
    public static final int mtrl_picker_fullscreen = 0x7f0e0143;
    public static final int mtrl_picker_header_dialog = 0x7f0e0144;
    public static final int mtrl_picker_header_fullscreen = 0x7f0e0145;
    public static final int mtrl_picker_header_selection_text = 0x7f0e0146;
    public static final int mtrl_picker_header_title_text = 0x7f0e0147;
    public static final int mtrl_picker_header_toggle = 0x7f0e0148;
    public static final int mtrl_picker_text_input_date = 0x7f0e0149;
    public static final int mtrl_picker_text_input_date_range = 0x7f0e014a;
    /**
     * From here through notification_template_part_time, the 18 names take the 18 consecutive
     * values 0x7f0e0170 to 0x7f0e0181.
     */
    public static final int notification_action = 0x7f0e0170;
    public static final int notification_action_tombstone = 0x7f0e0171;
    public static final int notification_item = 0x7f0e0172;
    public static final int notification_media_action = 0x7f0e0173;
    public static final int notification_media_cancel_action = 0x7f0e0174;
    public static final int notification_settings_activity = 0x7f0e0175;
    public static final int notification_settings_layout = 0x7f0e0176;
    public static final int notification_template_big_media = 0x7f0e0177;
    public static final int notification_template_big_media_custom = 0x7f0e0178;
    public static final int notification_template_big_media_narrow = 0x7f0e0179;
    public static final int notification_template_big_media_narrow_custom = 0x7f0e017a;
    public static final int notification_template_custom_big = 0x7f0e017b;
    public static final int notification_template_icon_group = 0x7f0e017c;
    public static final int notification_template_lines_media = 0x7f0e017d;
    public static final int notification_template_media = 0x7f0e017e;
    public static final int notification_template_media_custom = 0x7f0e017f;
    public static final int notification_template_part_chronometer = 0x7f0e0180;
    public static final int notification_template_part_time = 0x7f0e0181;
    /**
     * By value, the three identifiers assigned in the static initializer (0x7f0e0182 to
     * 0x7f0e0184) fall between notification_template_part_time (0x7f0e0181) and this entry
     * (0x7f0e01a1). A listing sorted by value places them here even though they are declared last.
     */
    public static final int richie_tab_fragment = 0x7f0e01a1;
    public static final int select_dialog_item_material = 0x7f0e01b3;
    public static final int select_dialog_multichoice_material = 0x7f0e01b4;
    public static final int select_dialog_singlechoice_material = 0x7f0e01b5;
    public static final int spns_inbox_item_list_item = 0x7f0e01c5;
    public static final int spns_inbox_message_list_fragment = 0x7f0e01c6;
    public static final int spns_inbox_popup_dialog = 0x7f0e01c7;
    public static final int spread_buttons = 0x7f0e01c8;
    public static final int support_simple_spinner_dropdown_item = 0x7f0e01cb;
    public static final int test_action_chip = 0x7f0e01d2;
    public static final int test_chip_zero_corner_radius = 0x7f0e01d3;
    public static final int test_design_checkbox = 0x7f0e01d4;
    public static final int test_design_radiobutton = 0x7f0e01d5;
    public static final int test_navigation_bar_item_layout = 0x7f0e01d6;
    public static final int test_reflow_chipgroup = 0x7f0e01d7;
    public static final int test_toolbar = 0x7f0e01d8;
    public static final int test_toolbar_custom_background = 0x7f0e01d9;
    public static final int test_toolbar_elevation = 0x7f0e01da;
    public static final int test_toolbar_surface = 0x7f0e01db;
    public static final int text_view_with_line_height_from_appearance = 0x7f0e01dc;
    public static final int text_view_with_line_height_from_layout = 0x7f0e01dd;
    public static final int text_view_with_line_height_from_style = 0x7f0e01de;
    public static final int text_view_with_theme_line_height = 0x7f0e01df;
    public static final int text_view_without_line_height = 0x7f0e01e0;
    public static final int thumbnail_grid_fragment = 0x7f0e01e1;
    public static final int toolbar = 0x7f0e01e3;
    public static final int toolbar_title = 0x7f0e01e4;
    /**
     * Declared together, these three share the modifiers public static final int but have no
     * initializer, so they are blank finals and not constant variables. Another class that reads
     * them loads the value at run time instead of copying it, and unlike the fields above they
     * cannot serve as case labels in a switch. The language requires each to be assigned exactly
     * once in the static initializer, so deleting or duplicating an assignment there fails to
     * compile.
     */
    public static final int notifications_article_image, notifications_article_image_v31, notifications_article_text;

    static {
        // The static initializer runs once, when R$layout is first initialized. Reading one of
        // these three fields triggers that step, while reading an initialized constant above does
        // not. Their values continue the notification_template run directly: 0x7f0e0181 is
        // followed by 0x7f0e0182, 0x7f0e0183 and 0x7f0e0184.
        notifications_article_image = 0x7f0e0182;
        notifications_article_image_v31 = 0x7f0e0183;
        notifications_article_text = 0x7f0e0184;
    }

    /**
     * Private, and the class offers no static factory, so no R$layout object ever exists and only
     * its static fields are used.
     */
    private R$layout() {
    }
}
