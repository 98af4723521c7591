/*
 * Maps names to Android resource identifiers of the id type, so layouts, menus and code can name
 * views, view-tag keys and other id entries by a symbol instead of a number. Every value has the
 * form 0x7f0bXXXX. Under the platform's resource ID layout, the top byte 0x7f is the application
 * package, the next byte 0x0b is the resource type, and the low 16 bits are the entry index. All
 * fields are static final int constants with literal values, so Java copies each value into any
 * class that reads it when that class is compiled.
 */
package fi.hs.android.common.api;

/**
 * Only static constants and a private constructor live here, so the class acts purely as a
 * namespace. Each value is distinct because the entry indices rise strictly from one field to the
 * next, which keeps any lookup by value unambiguous.
 */
public final class R$id {
        /**
         * Worked example: 0x7f0b0013 has entry 0x0013, which is 19 in decimal. That index names
         * this resource only together with type byte 0x0b, and the same index under another type
         * is a different resource.
         */
        public static final int accessibility_action_clickable_span = 0x7f0b0013;
        /**
         * The custom-action fields are ordered by name as text, not by numeric suffix, so _1 is
         * 0x7f0b0015, _10 is 0x7f0b0016 and _2 is 0x7f0b0020. Code that needs the ID for action n
         * must pick the field by name or from a table of these fields. Adding n to
         * accessibility_custom_action_0 gives the wrong field: 0x7f0b0014 + 2 = 0x7f0b0016, which
         * is _10.
         */
        public static final int accessibility_custom_action_0 = 0x7f0b0014;
        public static final int accessibility_custom_action_1 = 0x7f0b0015;
        public static final int accessibility_custom_action_10 = 0x7f0b0016;
        public static final int accessibility_custom_action_11 = 0x7f0b0017;
        public static final int accessibility_custom_action_12 = 0x7f0b0018;
        public static final int accessibility_custom_action_13 = 0x7f0b0019;
        public static final int accessibility_custom_action_14 = 0x7f0b001a;
        public static final int accessibility_custom_action_15 = 0x7f0b001b;
        public static final int accessibility_custom_action_16 = 0x7f0b001c;
        public static final int accessibility_custom_action_17 = 0x7f0b001d;
        public static final int accessibility_custom_action_18 = 0x7f0b001e;
        public static final int accessibility_custom_action_19 = 0x7f0b001f;
        public static final int accessibility_custom_action_2 = 0x7f0b0020;
        public static final int accessibility_custom_action_20 = 0x7f0b0021;
        public static final int accessibility_custom_action_21 = 0x7f0b0022;
        public static final int accessibility_custom_action_22 = 0x7f0b0023;
        public static final int accessibility_custom_action_23 = 0x7f0b0024;
        public static final int accessibility_custom_action_24 = 0x7f0b0025;
        public static final int accessibility_custom_action_25 = 0x7f0b0026;
        public static final int accessibility_custom_action_26 = 0x7f0b0027;
        public static final int accessibility_custom_action_27 = 0x7f0b0028;
        public static final int accessibility_custom_action_28 = 0x7f0b0029;
        public static final int accessibility_custom_action_29 = 0x7f0b002a;
        public static final int accessibility_custom_action_3 = 0x7f0b002b;
        public static final int accessibility_custom_action_30 = 0x7f0b002c;
        /**
         * Suffixes 0 through 31 give 32 fields filling entries 0x0014 to 0x0033 with no gap, since
         * 0x0033 - 0x0014 = 0x1f = 31. The last entry of the run is _9, not _31, because of the
         * name ordering.
         */
        public static final int accessibility_custom_action_31 = 0x7f0b002d;
        public static final int accessibility_custom_action_4 = 0x7f0b002e;
        public static final int accessibility_custom_action_5 = 0x7f0b002f;
        public static final int accessibility_custom_action_6 = 0x7f0b0030;
        public static final int accessibility_custom_action_7 = 0x7f0b0031;
        public static final int accessibility_custom_action_8 = 0x7f0b0032;
        public static final int accessibility_custom_action_9 = 0x7f0b0033;
        public static final int action0 = 0x7f0b0034;
        /**
         * Entries jump here from 0x0034 to 0x0039, so neighbouring fields are not always one
         * apart. No ID should be derived from another by arithmetic; each must be read from its
         * own field.
         */
        public static final int action_bar = 0x7f0b0039;
        public static final int action_bar_activity_content = 0x7f0b003a;
        public static final int action_bar_container = 0x7f0b003b;
        public static final int action_bar_root = 0x7f0b003c;
        public static final int action_bar_spinner = 0x7f0b003d;
        public static final int action_bar_subtitle = 0x7f0b003e;
        public static final int action_bar_title = 0x7f0b003f;
        public static final int action_container = 0x7f0b0040;
        public static final int action_context_bar = 0x7f0b0041;
        public static final int action_divider = 0x7f0b0042;
        public static final int action_image = 0x7f0b0043;
        public static final int action_menu_divider = 0x7f0b0044;
        public static final int action_menu_presenter = 0x7f0b0045;
        public static final int action_mode_bar = 0x7f0b0046;
        public static final int action_mode_bar_stub = 0x7f0b0047;
        public static final int action_mode_close_button = 0x7f0b0048;
        public static final int action_text = 0x7f0b0049;
        public static final int actions = 0x7f0b004a;
        public static final int activity_chooser_view_content = 0x7f0b004f;
        public static final int add = 0x7f0b0060;
        public static final int adjust_height = 0x7f0b0062;
        public static final int adjust_width = 0x7f0b0063;
        public static final int alertTitle = 0x7f0b0065;
        public static final int async = 0x7f0b0080;
        public static final int auto = 0x7f0b00a6;
        public static final int blocking = 0x7f0b00bb;
        /**
         * This is the widest jump in the class: 0x0167 - 0x00bb = 0xac, or 172 entries, so field
         * position says nothing about the value.
         */
        public static final int bottom = 0x7f0b0167;
        public static final int buttonPanel = 0x7f0b0184;
        public static final int cancel_action = 0x7f0b0195;
        public static final int checkbox = 0x7f0b01bd;
        public static final int checked = 0x7f0b01be;
        public static final int chronometer = 0x7f0b01c9;
        public static final int content = 0x7f0b01fb;
        public static final int contentPanel = 0x7f0b01fd;
        public static final int custom = 0x7f0b0211;
        public static final int customPanel = 0x7f0b0212;
        public static final int dark = 0x7f0b0214;
        public static final int dataBinding = 0x7f0b0215;
        public static final int decor_content_parent = 0x7f0b021b;
        public static final int default_activity_button = 0x7f0b021c;
        public static final int dialog_button = 0x7f0b0228;
        public static final int edit_query = 0x7f0b0246;
        public static final int end = 0x7f0b0255;
        public static final int end_padder = 0x7f0b0257;
        public static final int expand_activities_button = 0x7f0b0290;
        public static final int expanded_menu = 0x7f0b0292;
        public static final int forever = 0x7f0b02a9;
        public static final int fragment_container_view_tag = 0x7f0b02af;
        public static final int group_divider = 0x7f0b02c0;
        public static final int home = 0x7f0b02cc;
        public static final int icon = 0x7f0b02d1;
        public static final int icon_group = 0x7f0b02d2;
        public static final int icon_only = 0x7f0b02d3;
        public static final int image = 0x7f0b02d8;
        public static final int info = 0x7f0b02dd;
        public static final int italic = 0x7f0b02e8;
        public static final int item1 = 0x7f0b02e9;
        public static final int item2 = 0x7f0b02ea;
        public static final int item3 = 0x7f0b02eb;
        public static final int item4 = 0x7f0b02ec;
        public static final int item_touch_helper_previous_elevation = 0x7f0b02ef;
        public static final int left = 0x7f0b02fb;
        public static final int light = 0x7f0b0300;
        /**
         * line1 and line3 sit at consecutive entries 0x0301 and 0x0302, so a numeric suffix in a
         * name does not predict the entry index.
         */
        public static final int line1 = 0x7f0b0301;
        public static final int line3 = 0x7f0b0302;
        /**
         * listMode (0x0306) comes before list_item (0x0307) because ordering compares character
         * codes and uppercase M (0x4d) sorts before the underscore (0x5f). The same rule puts
         * titleDividerNoCustom ahead of title_template.
         */
        public static final int listMode = 0x7f0b0306;
        public static final int list_item = 0x7f0b0307;
        public static final int media_actions = 0x7f0b0339;
        public static final int media_controller_compat_view_tag = 0x7f0b033a;
        public static final int message = 0x7f0b033c;
        public static final int multiply = 0x7f0b039a;
        public static final int none = 0x7f0b03b0;
        public static final int normal = 0x7f0b03b1;
        public static final int notification_background = 0x7f0b03b6;
        public static final int notification_main_column = 0x7f0b03b7;
        public static final int notification_main_column_container = 0x7f0b03b8;
        public static final int off = 0x7f0b03c1;
        public static final int on = 0x7f0b03c4;
        public static final int onAttachStateChangeListener = 0x7f0b03c5;
        public static final int onDateChanged = 0x7f0b03c6;
        public static final int parentPanel = 0x7f0b03e0;
        public static final int progress_circular = 0x7f0b040b;
        public static final int progress_horizontal = 0x7f0b040c;
        public static final int radio = 0x7f0b040e;
        public static final int right = 0x7f0b041a;
        public static final int right_icon = 0x7f0b041c;
        public static final int right_side = 0x7f0b041d;
        public static final int screen = 0x7f0b042b;
        public static final int scrollIndicatorDown = 0x7f0b042d;
        public static final int scrollIndicatorUp = 0x7f0b042e;
        public static final int scrollView = 0x7f0b042f;
        public static final int search_badge = 0x7f0b043a;
        public static final int search_bar = 0x7f0b043b;
        public static final int search_button = 0x7f0b043c;
        public static final int search_close_btn = 0x7f0b043d;
        public static final int search_edit_frame = 0x7f0b043e;
        public static final int search_go_btn = 0x7f0b043f;
        public static final int search_mag_icon = 0x7f0b0440;
        public static final int search_plate = 0x7f0b0441;
        public static final int search_src_text = 0x7f0b0442;
        public static final int search_voice_btn = 0x7f0b0443;
        public static final int select_dialog_listview = 0x7f0b0451;
        public static final int shortcut = 0x7f0b045f;
        public static final int spacer = 0x7f0b0472;
        public static final int special_effects_controller_view_tag = 0x7f0b0473;
        public static final int split_action_bar = 0x7f0b0476;
        public static final int src_atop = 0x7f0b047c;
        public static final int src_in = 0x7f0b047d;
        public static final int src_over = 0x7f0b047e;
        public static final int standard = 0x7f0b047f;
        public static final int start = 0x7f0b0480;
        public static final int status_bar_latest_event_content = 0x7f0b0488;
        public static final int submenuarrow = 0x7f0b048e;
        public static final int submit_area = 0x7f0b048f;
        public static final int tabMode = 0x7f0b0499;
        /**
         * Any value in this class is accepted as a key by View.setTag(int, Object), which throws
         * IllegalArgumentException for keys whose top byte is below 0x02. With top byte 0x7f these
         * keys pass, and since every value here is distinct, tags stored under different fields
         * never overwrite one another on the same view.
         */
        public static final int tag_accessibility_actions = 0x7f0b049f;
        public static final int tag_accessibility_clickable_spans = 0x7f0b04a0;
        public static final int tag_accessibility_heading = 0x7f0b04a1;
        public static final int tag_accessibility_pane_title = 0x7f0b04a2;
        public static final int tag_on_apply_window_listener = 0x7f0b04a5;
        public static final int tag_on_receive_content_listener = 0x7f0b04a6;
        public static final int tag_on_receive_content_mime_types = 0x7f0b04a7;
        public static final int tag_screen_reader_focusable = 0x7f0b04a8;
        public static final int tag_state_description = 0x7f0b04a9;
        public static final int tag_transition_group = 0x7f0b04ab;
        public static final int tag_unhandled_key_event_manager = 0x7f0b04ac;
        public static final int tag_unhandled_key_listeners = 0x7f0b04ad;
        public static final int tag_window_insets_animation_callback = 0x7f0b04ae;
        public static final int text = 0x7f0b04b6;
        public static final int text2 = 0x7f0b04b7;
        public static final int textSpacerNoButtons = 0x7f0b04bc;
        public static final int textSpacerNoTitle = 0x7f0b04bd;
        public static final int textWatcher = 0x7f0b04c3;
        public static final int time = 0x7f0b04d8;
        public static final int title = 0x7f0b04d9;
        public static final int titleDividerNoCustom = 0x7f0b04dc;
        public static final int title_template = 0x7f0b04e0;
        public static final int top = 0x7f0b04f7;
        public static final int topPanel = 0x7f0b04f9;
        public static final int unchecked = 0x7f0b0509;
        public static final int uniform = 0x7f0b050a;
        public static final int up = 0x7f0b050d;
        public static final int view_tree_lifecycle_owner = 0x7f0b0516;
        public static final int view_tree_saved_state_registry_owner = 0x7f0b0517;
        public static final int view_tree_view_model_store_owner = 0x7f0b0518;
        public static final int visible_removing_fragment_view_tag = 0x7f0b051b;
        public static final int wide = 0x7f0b052b;
        public static final int wrap_content = 0x7f0b0535;

        /**
         * The constructor is private and never called here, so no instance can exist and all
         * access goes through the static fields.
         */
        private R$id() {}
}
