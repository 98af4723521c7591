/*
 * Assigns each layout resource name a distinct int. All values share the upper half 0x7f0e and
 * rise in declaration order from 0x7f0e0000 to 0x7f0e01e4, with gaps. Most fields are initialised
 * where declared and are therefore compile-time constants that Java copies into code referencing
 * them. The news_ group is declared blank and filled in by the static block, so those fields are
 * ordinary static reads that trigger class initialisation on first access. Once initialised, both
 * kinds hold fixed values, but only the first kind may appear in switch case labels or annotation
 * values.
 */
package fi.hs.android.news;

/**
 * The class is final and has a private constructor, so it exists only to carry static fields and
 * has no instance state.
 */
public final class R$layout {
    /**
     * The abc_ entries form a contiguous run from 0x7f0e0000 to 0x7f0e001b, with one value per
     * name in declaration order.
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
     * The numbering skips 0x7f0e001c, 0x7f0e001d and 0x7f0e001f, so the activity_ values are not
     * adjacent to one another. Lookups must use the field itself, not an offset from a neighbour.
     */
    public static final int activity_front_webview = 0x7f0e001e;
    public static final int activity_transparent = 0x7f0e0020;
    public static final int activity_webview = 0x7f0e0021;
    /**
     * A large jump follows, from 0x7f0e0021 to 0x7f0e00ad, so the table cannot be indexed as an
     * array by subtracting a base value.
     */
    public static final int browser_actions_context_menu_page = 0x7f0e00ad;
    public static final int browser_actions_context_menu_row = 0x7f0e00ae;
    /**
     * custom_dialog at 0x7f0e00c0 directly precedes the design_ run, which is contiguous from
     * 0x7f0e00c1 to 0x7f0e00cf.
     */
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
    /**
     * The material_ entries occupy 0x7f0e0109 through 0x7f0e0116 without gaps, giving fourteen
     * consecutive values.
     */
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
     * The mtrl_ run continues without gaps from 0x7f0e012e to 0x7f0e014a. The next value used,
     * 0x7f0e014c, belongs to the first blank field below, which leaves 0x7f0e014b unused in this
     * class.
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
     * Each news_ field is declared without an initializer, making it a blank static final that the
     * static block must assign exactly once. The class fails to compile if an assignment is
     * missing or duplicated, so any field added here needs a matching line in that block.
     */
    public static final int news_edition_cover;
    public static final int news_edition_cover_load_button;
    public static final int news_edition_cover_subtitle;
    public static final int news_fragment;
    public static final int news_list_footer;
    public static final int news_list_generic_header;
    public static final int news_list_generic_item;
    public static final int news_list_numbered_item;
    public static final int news_list_section_header;
    public static final int news_list_timestamp_item;
    public static final int news_premium_and_live_indicator;
    public static final int news_show_more_loading;
    public static final int news_teaser_ad_native;
    public static final int news_teaser_cartoon;
    public static final int news_teaser_group_divider;
    public static final int news_teaser_group_head;
    public static final int news_teaser_group_tail;
    public static final int news_teaser_image;
    public static final int news_teaser_image_square;
    public static final int news_teaser_info;
    public static final int news_teaser_k;
    public static final int news_teaser_l;
    public static final int news_teaser_link_m;
    public static final int news_teaser_link_s;
    public static final int news_teaser_link_xs;
    public static final int news_teaser_live_indicator_20;
    public static final int news_teaser_live_indicator_full_width;
    public static final int news_teaser_m;
    public static final int news_teaser_s;
    public static final int news_teaser_s_m_l_xl_content;
    public static final int news_teaser_vignette;
    public static final int news_teaser_xl;
    public static final int news_teaser_xs;
    public static final int news_teaser_xs_content;
    /**
     * The two ticker fields close the blank group at 0x7f0e016e and 0x7f0e016f, directly before
     * notification_action at 0x7f0e0170. This keeps the news_ group inside the file's ascending
     * order.
     */
    public static final int news_ticker_breaking_news;
    public static final int news_ticker_news;
    /**
     * The notification_ run skips 0x7f0e0172, 0x7f0e0175 and 0x7f0e0176 and ends at 0x7f0e0181.
     */
    public static final int notification_action = 0x7f0e0170;
    public static final int notification_action_tombstone = 0x7f0e0171;
    public static final int notification_media_action = 0x7f0e0173;
    public static final int notification_media_cancel_action = 0x7f0e0174;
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
     * richie_tab_fragment stands alone between two gaps, after 0x7f0e0181 and before 0x7f0e01b3.
     */
    public static final int richie_tab_fragment = 0x7f0e01a1;
    /**
     * The three select_dialog_ entries are consecutive, from 0x7f0e01b3 to 0x7f0e01b5.
     */
    public static final int select_dialog_item_material = 0x7f0e01b3;
    public static final int select_dialog_multichoice_material = 0x7f0e01b4;
    public static final int select_dialog_singlechoice_material = 0x7f0e01b5;
    /**
     * The spns_ entries run from 0x7f0e01c5 to 0x7f0e01c7, followed after a gap by the single
     * support_ entry at 0x7f0e01cb.
     */
    public static final int spns_inbox_item_list_item = 0x7f0e01c5;
    public static final int spns_inbox_message_list_fragment = 0x7f0e01c6;
    public static final int spns_inbox_popup_dialog = 0x7f0e01c7;
    public static final int support_simple_spinner_dropdown_item = 0x7f0e01cb;
    /**
     * Ten test_ entries run without gaps from 0x7f0e01d2 to 0x7f0e01db, immediately followed by
     * the text_view_ run.
     */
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
    /**
     * The last two values, 0x7f0e01e3 and 0x7f0e01e4, are the highest in the class; 0x7f0e01e1 and
     * 0x7f0e01e2 are not used here.
     */
    public static final int toolbar = 0x7f0e01e3;
    public static final int toolbar_title = 0x7f0e01e4;

    static {
        // The assignments follow declaration order and number consecutively from 0x7f0e014c to
        // 0x7f0e016f, one per blank field. This block runs once, when the class is first
        // initialised and before any of these fields can be read from outside.
        news_edition_cover = 0x7f0e014c;
        news_edition_cover_load_button = 0x7f0e014d;
        news_edition_cover_subtitle = 0x7f0e014e;
        news_fragment = 0x7f0e014f;
        news_list_footer = 0x7f0e0150;
        news_list_generic_header = 0x7f0e0151;
        news_list_generic_item = 0x7f0e0152;
        news_list_numbered_item = 0x7f0e0153;
        news_list_section_header = 0x7f0e0154;
        news_list_timestamp_item = 0x7f0e0155;
        news_premium_and_live_indicator = 0x7f0e0156;
        news_show_more_loading = 0x7f0e0157;
        news_teaser_ad_native = 0x7f0e0158;
        news_teaser_cartoon = 0x7f0e0159;
        news_teaser_group_divider = 0x7f0e015a;
        news_teaser_group_head = 0x7f0e015b;
        news_teaser_group_tail = 0x7f0e015c;
        news_teaser_image = 0x7f0e015d;
        news_teaser_image_square = 0x7f0e015e;
        news_teaser_info = 0x7f0e015f;
        // news_teaser_k is the twenty-first assignment, so it gets 0x7f0e014c plus 20, which is
        // 0x7f0e0160. Reordering these lines changes no value, because each line carries its own
        // literal.
        news_teaser_k = 0x7f0e0160;
        news_teaser_l = 0x7f0e0161;
        news_teaser_link_m = 0x7f0e0162;
        news_teaser_link_s = 0x7f0e0163;
        news_teaser_link_xs = 0x7f0e0164;
        news_teaser_live_indicator_20 = 0x7f0e0165;
        news_teaser_live_indicator_full_width = 0x7f0e0166;
        news_teaser_m = 0x7f0e0167;
        news_teaser_s = 0x7f0e0168;
        news_teaser_s_m_l_xl_content = 0x7f0e0169;
        news_teaser_vignette = 0x7f0e016a;
        news_teaser_xl = 0x7f0e016b;
        news_teaser_xs = 0x7f0e016c;
        news_teaser_xs_content = 0x7f0e016d;
        news_ticker_breaking_news = 0x7f0e016e;
        // The final assignment ends the run at 0x7f0e016f, one below notification_action, so
        // values stay unique across both kinds of field.
        news_ticker_news = 0x7f0e016f;
    }

    /**
     * The constructor is private and empty, so no outside code can create an instance and the
     * fields are reached only through the class name.
     */
    private R$layout() {
    }
}
