/*
 * Maps each layout name to a distinct int id. All values begin 0x7f0e and rise strictly in
 * declaration order, from 0x7f0e0000 to 0x7f0e01e6, so sorting the names by value gives back this
 * listing. Each field is a static final constant, so javac copies its value into the code that
 * reads it, and that code keeps the old number until it is recompiled. The private constructor at
 * the end means the class is used only through its static fields.
 */
package fi.hs.android.tooltip;

/**
 * Final and without instance members, it acts purely as a namespace, and because each field is a
 * compile-time constant it can serve directly as a case label in a switch.
 */
public final class R$layout {

        /**
         * The abc_ entries run without gaps from 0x7f0e0000 to 0x7f0e001b, 28 values in a row.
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
         * After abc_tooltip at 0x7f0e001b the next value jumps to 0x7f0e001e, and activity_webview
         * to 0x7f0e0021; neighbouring names are not neighbouring numbers, so never compute one id
         * from another.
         */
        public static final int activity_front_webview = 0x7f0e001e;

        public static final int activity_webview = 0x7f0e0021;

        /**
         * These two sit at 0x7f0e00ad and 0x7f0e00ae, a jump of 0x8c (140) past activity_webview,
         * which shows how sparse the numbering can be.
         */
        public static final int browser_actions_context_menu_page = 0x7f0e00ad;

        public static final int browser_actions_context_menu_row = 0x7f0e00ae;

        public static final int custom_dialog = 0x7f0e00c0;

        /**
         * The design_ ids form an unbroken run from 0x7f0e00c1 to 0x7f0e00cf, 15 values, straight
         * after custom_dialog at 0x7f0e00c0.
         */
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
         * The material_ ids run from 0x7f0e0109 to 0x7f0e0116, 14 consecutive values.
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
         * The mtrl_ ids run from 0x7f0e012e to 0x7f0e014a, 29 consecutive values, and the
         * mtrl_calendar_, mtrl_layout_snackbar and mtrl_picker_ names all fall inside this one
         * block.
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
         * The notification_ ids are not contiguous: 0x7f0e0171 is followed by 0x7f0e0173, and
         * 0x7f0e0174 by 0x7f0e0177, so the span from 0x7f0e0170 to 0x7f0e0181 holds 15 names over
         * 18 values.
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
         * richie_tab_fragment stands alone at 0x7f0e01a1, between the notification_ and
         * select_dialog_ blocks.
         */
        public static final int richie_tab_fragment = 0x7f0e01a1;

        /**
         * The three select_dialog_ ids are consecutive, 0x7f0e01b3 to 0x7f0e01b5.
         */
        public static final int select_dialog_item_material = 0x7f0e01b3;

        public static final int select_dialog_multichoice_material = 0x7f0e01b4;

        public static final int select_dialog_singlechoice_material = 0x7f0e01b5;

        /**
         * The spns_ ids 0x7f0e01c5 to 0x7f0e01c7 are consecutive;
         * support_simple_spinner_dropdown_item follows after a gap, at 0x7f0e01cb.
         */
        public static final int spns_inbox_item_list_item = 0x7f0e01c5;

        public static final int spns_inbox_message_list_fragment = 0x7f0e01c6;

        public static final int spns_inbox_popup_dialog = 0x7f0e01c7;

        public static final int support_simple_spinner_dropdown_item = 0x7f0e01cb;

        /**
         * From test_action_chip at 0x7f0e01d2 through text_view_without_line_height at 0x7f0e01e0
         * the values run without a break, 15 in all, mixing the test_ and text_view_ names.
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
         * toolbar and toolbar_title are 0x7f0e01e3 and 0x7f0e01e4; like every id here they are
         * distinct, so a switch over layout ids can list any of them as separate cases.
         */
        public static final int toolbar = 0x7f0e01e3;

        public static final int toolbar_title = 0x7f0e01e4;

        /**
         * The two tooltip_ ids are adjacent, 0x7f0e01e5 and 0x7f0e01e6, and are the highest values
         * in the class. A value outside 0x7f0e0000 to 0x7f0e01e6 cannot be one of these constants,
         * and a value inside that range need not be one either, given the gaps above.
         */
        public static final int tooltip_above_target_view = 0x7f0e01e5;

        public static final int tooltip_below_target_view = 0x7f0e01e6;

        /**
         * Being private, this constructor leaves outside code no way to create an R$layout, so all
         * use goes through the static fields.
         */
        private R$layout() {}
}
