package fi.hs.android.personal;

public final class R {
    private R() {}

    public static final class integer {
        private integer() {}

        public static final int abc_config_activityDefaultDur = 2131492864;
        public static final int abc_config_activityShortDur = 2131492865;
        public static final int app_bar_elevation_anim_duration = 2131492866;
        public static final int bottom_sheet_slide_duration = 2131492872;
        public static final int cancel_button_image_alpha = 2131492873;
        public static final int config_tooltipAnimTime = 2131492875;
        public static final int consent_property_id = 2131492878;
        public static final int default_circle_indicator_orientation = 2131492879;
        public static final int design_snackbar_text_max_lines = 2131492880;
        public static final int design_tab_indicator_anim_duration_ms = 2131492881;
        public static final int google_play_services_version = 2131492886;
        public static final int hide_password_duration = 2131492887;
        public static final int material_motion_duration_long_1 = 2131492893;
        public static final int material_motion_duration_long_2 = 2131492894;
        public static final int material_motion_duration_medium_1 = 2131492895;
        public static final int material_motion_duration_medium_2 = 2131492896;
        public static final int material_motion_duration_short_1 = 2131492897;
        public static final int material_motion_duration_short_2 = 2131492898;
        public static final int material_motion_path = 2131492899;
        public static final int mtrl_badge_max_character_count = 2131492905;
        public static final int mtrl_btn_anim_delay_ms = 2131492906;
        public static final int mtrl_btn_anim_duration_ms = 2131492907;
        public static final int mtrl_calendar_header_orientation = 2131492908;
        public static final int mtrl_calendar_selection_text_lines = 2131492909;
        public static final int mtrl_calendar_year_selector_span = 2131492910;
        public static final int mtrl_card_anim_delay_ms = 2131492911;
        public static final int mtrl_card_anim_duration_ms = 2131492912;
        public static final int mtrl_chip_anim_duration = 2131492913;
        public static final int mtrl_tab_indicator_anim_duration_ms = 2131492914;
        public static final int personal_interests_item_row_width_fraction = 2131492915;
        public static final int personal_tags_animation_duration = 2131492916;
        public static final int personal_tags_text_scroll_duration = 2131492917;
        public static final int personal_tags_text_scroll_duration_total = 2131492918;
        public static final int show_password_duration = 2131492920;
        public static final int status_bar_notification_info_maxnum = 2131492921;
    }

    public static final class interpolator {
        private interpolator() {}

        public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131558400;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131558401;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131558402;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131558403;
        public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131558404;
        public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131558405;
        public static final int fast_out_slow_in = 2131558406;
        public static final int mtrl_fast_out_linear_in = 2131558409;
        public static final int mtrl_fast_out_slow_in = 2131558410;
        public static final int mtrl_linear = 2131558411;
        public static final int mtrl_linear_out_slow_in = 2131558412;
    }

    public static final class layout {
        private layout() {}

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
        public static final int activity_front_webview = 2131623966;
        public static final int activity_transparent = 2131623968;
        public static final int activity_webview = 2131623969;
        public static final int browser_actions_context_menu_page = 2131624109;
        public static final int browser_actions_context_menu_row = 2131624110;
        public static final int cards_onboarding = 2131624111;
        public static final int checked_image_view = 2131624119;
        public static final int checked_image_view_check = 2131624120;
        public static final int checked_image_view_image = 2131624121;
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
        public static final int follow_button = 2131624172;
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
        public static final int personal_checked_item_label = 2131624337;
        public static final int personal_checked_item_view = 2131624338;
        public static final int personal_interests_activity = 2131624339;
        public static final int personal_interests_buttons = 2131624340;
        public static final int personal_interests_container = 2131624341;
        public static final int personal_interests_fragment = 2131624342;
        public static final int personal_interests_item = 2131624343;
        public static final int personal_interests_item_container = 2131624344;
        public static final int personal_interests_item_image = 2131624345;
        public static final int personal_interests_item_label = 2131624346;
        public static final int personal_interests_item_row = 2131624347;
        public static final int personal_more_tags_item = 2131624348;
        public static final int personal_page = 2131624349;
        public static final int personal_tags_stripe = 2131624350;
        public static final int richie_tab_fragment = 2131624353;
        public static final int select_dialog_item_material = 2131624371;
        public static final int select_dialog_multichoice_material = 2131624372;
        public static final int select_dialog_singlechoice_material = 2131624373;
        public static final int spns_inbox_item_list_item = 2131624389;
        public static final int spns_inbox_message_list_fragment = 2131624390;
        public static final int spns_inbox_popup_dialog = 2131624391;
        public static final int support_simple_spinner_dropdown_item = 2131624395;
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
        public static final int toolbar = 2131624419;
        public static final int toolbar_title = 2131624420;
    }

    public static final class menu {
        private menu() {}

        public static final int example_menu = 2131689473;
        public static final int example_menu2 = 2131689474;
    }

    public static final class plurals {
        private plurals() {}

        public static final int mtrl_badge_content_description = 2131820569;
    }

    public static final class raw {
        private raw() {}

        public static final int keep_cronet_api = 2131886576;
        public static final int usertrust = 2131886580;
    }
}
