package com.bumptech.glide.integration.okhttp;

// Wrapper class for Android Resources.
public final class R {

    public static final class layout {
        private layout() {
        }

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
        public static final int custom_dialog = 0x7f0e00c0;
        public static final int notification_action = 0x7f0e0170;
        public static final int notification_action_tombstone = 0x7f0e0171;
        public static final int notification_template_custom_big = 0x7f0e017b;
        public static final int notification_template_icon_group = 0x7f0e017c;
        public static final int notification_template_part_chronometer = 0x7f0e0180;
        public static final int notification_template_part_time = 0x7f0e0181;
        public static final int select_dialog_item_material = 0x7f0e01b3;
        public static final int select_dialog_multichoice_material = 0x7f0e01b4;
        public static final int select_dialog_singlechoice_material = 0x7f0e01b5;
        public static final int support_simple_spinner_dropdown_item = 0x7f0e01cb;
    }

    public static final class string {

        private string() {
        }

        public static final int abc_action_bar_home_description = 0x7f130002;
        public static final int abc_action_bar_up_description = 0x7f130003;
        public static final int abc_action_menu_overflow_description = 0x7f130004;
        public static final int abc_action_mode_done = 0x7f130005;
        public static final int abc_activity_chooser_view_see_all = 0x7f130006;
        public static final int abc_activitychooserview_choose_application = 0x7f130007;
        public static final int abc_capital_off = 0x7f130008;
        public static final int abc_capital_on = 0x7f130009;
        public static final int abc_menu_alt_shortcut_label = 0x7f13000a;
        public static final int abc_menu_ctrl_shortcut_label = 0x7f13000b;
        public static final int abc_menu_delete_shortcut_label = 0x7f13000c;
        public static final int abc_menu_enter_shortcut_label = 0x7f13000d;
        public static final int abc_menu_function_shortcut_label = 0x7f13000e;
        public static final int abc_menu_meta_shortcut_label = 0x7f13000f;
        public static final int abc_menu_shift_shortcut_label = 0x7f130010;
        public static final int abc_menu_space_shortcut_label = 0x7f130011;
        public static final int abc_menu_sym_shortcut_label = 0x7f130012;
        public static final int abc_prepend_shortcut_label = 0x7f130013;
        public static final int abc_search_hint = 0x7f130014;
        public static final int abc_searchview_description_clear = 0x7f130015;
        public static final int abc_searchview_description_query = 0x7f130016;
        public static final int abc_searchview_description_search = 0x7f130017;
        public static final int abc_searchview_description_submit = 0x7f130018;
        public static final int abc_searchview_description_voice = 0x7f130019;
        public static final int abc_shareactionprovider_share_with = 0x7f13001a;
        public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;
        public static final int abc_toolbar_collapse_description = 0x7f13001c;
        public static final int search_menu_title = 0x7f13047b;
        public static final int status_bar_notification_info_overflow = 0x7f130512;
    }
}
