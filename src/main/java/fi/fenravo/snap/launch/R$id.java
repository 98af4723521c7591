/*
 * Holds a fixed table of named int identifiers that other code reads by name, with no behaviour of
 * its own. Each field is a public static final int with a literal value, so it is a compile-time
 * constant. The Java compiler copies the number into each class that reads it, rather than looking
 * it up at run time. Down the list the values only rise, so no two names share a number. Nothing
 * here changes state, and no call order applies, because the only code besides the fields is a
 * private constructor.
 */
package fi.fenravo.snap.launch;

/**
 * Being final, the class cannot be subclassed, so a name such as R$id.title always means the field
 * declared here. Because every field is a compile-time constant, a changed value reaches another
 * class only when that class is recompiled; a stale class keeps the old number. Each value is
 * larger than the one listed above it, so the constants can serve together as case labels in one
 * switch without a duplicate-label error.
 */
public final class R$id {
    /**
     * Names that start with an upper-case letter come first because the list is in character-code
     * order, where upper case sorts before lower case. The values follow the same order: TOP_START
     * is 2131427344 and the first lower-case name, accelerate, takes the next number, 2131427345.
     * BOTTOM_END and BOTTOM_START differ by 1, but NO_DEBUG is 6 above BOTTOM_START, so the
     * numbers are not packed without gaps.
     */
    public static final int BOTTOM_END = 2131427330;
    public static final int BOTTOM_START = 2131427331;
    public static final int NO_DEBUG = 2131427337;
    public static final int SHOW_ALL = 2131427339;
    public static final int SHOW_PATH = 2131427340;
    public static final int SHOW_PROGRESS = 2131427341;
    public static final int TOP_END = 2131427343;
    public static final int TOP_START = 2131427344;
    public static final int accelerate = 2131427345;
    public static final int accept_all_btn = 2131427346;
    /**
     * The following 32 numbered names are sorted as text, not by number: _0, _1, _10 through _19,
     * _2, _20 and so on. Their values follow that text order, so one cannot be computed from
     * another by adding an offset. For example, accessibility_custom_action_1 is 2131427349, and
     * adding 1 gives 2131427350, which is accessibility_custom_action_10. The value of
     * accessibility_custom_action_2 is 2131427360. Code that needs the Nth entry must pick the
     * named constant or build a lookup array in name order.
     */
    public static final int accessibility_action_clickable_span = 2131427347;
    public static final int accessibility_custom_action_0 = 2131427348;
    public static final int accessibility_custom_action_1 = 2131427349;
    public static final int accessibility_custom_action_10 = 2131427350;
    public static final int accessibility_custom_action_11 = 2131427351;
    public static final int accessibility_custom_action_12 = 2131427352;
    public static final int accessibility_custom_action_13 = 2131427353;
    public static final int accessibility_custom_action_14 = 2131427354;
    public static final int accessibility_custom_action_15 = 2131427355;
    public static final int accessibility_custom_action_16 = 2131427356;
    public static final int accessibility_custom_action_17 = 2131427357;
    public static final int accessibility_custom_action_18 = 2131427358;
    public static final int accessibility_custom_action_19 = 2131427359;
    public static final int accessibility_custom_action_2 = 2131427360;
    public static final int accessibility_custom_action_20 = 2131427361;
    public static final int accessibility_custom_action_21 = 2131427362;
    public static final int accessibility_custom_action_22 = 2131427363;
    public static final int accessibility_custom_action_23 = 2131427364;
    public static final int accessibility_custom_action_24 = 2131427365;
    public static final int accessibility_custom_action_25 = 2131427366;
    public static final int accessibility_custom_action_26 = 2131427367;
    public static final int accessibility_custom_action_27 = 2131427368;
    public static final int accessibility_custom_action_28 = 2131427369;
    public static final int accessibility_custom_action_29 = 2131427370;
    public static final int accessibility_custom_action_3 = 2131427371;
    public static final int accessibility_custom_action_30 = 2131427372;
    public static final int accessibility_custom_action_31 = 2131427373;
    public static final int accessibility_custom_action_4 = 2131427374;
    public static final int accessibility_custom_action_5 = 2131427375;
    public static final int accessibility_custom_action_6 = 2131427376;
    public static final int accessibility_custom_action_7 = 2131427377;
    public static final int accessibility_custom_action_8 = 2131427378;
    public static final int accessibility_custom_action_9 = 2131427379;
    /**
     * From here the constants are independent values. Names that look alike, such as
     * action_container (2131427392) and actionContainer (2131427381), are different numbers, and
     * swapping one for the other still compiles but selects a different identifier.
     */
    public static final int action0 = 2131427380;
    public static final int actionContainer = 2131427381;
    public static final int actionDown = 2131427382;
    public static final int actionDownUp = 2131427383;
    public static final int actionUp = 2131427384;
    public static final int action_bar = 2131427385;
    public static final int action_bar_activity_content = 2131427386;
    public static final int action_bar_container = 2131427387;
    public static final int action_bar_root = 2131427388;
    public static final int action_bar_spinner = 2131427389;
    public static final int action_bar_subtitle = 2131427390;
    public static final int action_bar_title = 2131427391;
    public static final int action_container = 2131427392;
    public static final int action_context_bar = 2131427393;
    public static final int action_divider = 2131427394;
    public static final int action_image = 2131427395;
    public static final int action_menu_divider = 2131427396;
    public static final int action_menu_presenter = 2131427397;
    public static final int action_mode_bar = 2131427398;
    public static final int action_mode_bar_stub = 2131427399;
    public static final int action_mode_close_button = 2131427400;
    public static final int action_text = 2131427401;
    public static final int actions = 2131427402;
    /**
     * The value jumps from 2131427402 to 2131427407 here, and again to 2131427418 on the next
     * line. As with the other gaps in this table, only the numbers listed are defined by this
     * class.
     */
    public static final int activity_chooser_view_content = 2131427407;
    public static final int ad_container = 2131427418;
    public static final int ad_image_view = 2131427419;
    public static final int ad_in_progress_label = 2131427420;
    public static final int ad_label = 2131427421;
    public static final int add = 2131427424;
    public static final int adjust_height = 2131427426;
    public static final int adjust_width = 2131427427;
    public static final int alertTitle = 2131427429;
    public static final int aligned = 2131427430;
    public static final int allStates = 2131427432;
    public static final int animateToEnd = 2131427435;
    public static final int animateToStart = 2131427436;
    public static final int anonymousUserActionContainer = 2131427437;
    public static final int antiClockwise = 2131427438;
    public static final int anticipate = 2131427439;
    public static final int arc = 2131427441;
    public static final int asConfigured = 2131427455;
    public static final int async = 2131427456;
    public static final int attachment = 2131427457;
    public static final int audio_list_view = 2131427458;
    public static final int auto = 2131427494;
    public static final int autoComplete = 2131427495;
    public static final int autoCompleteToEnd = 2131427496;
    public static final int autoCompleteToStart = 2131427497;
    public static final int automatic = 2131427498;
    public static final int backgroundImage = 2131427502;
    public static final int background_image_view = 2131427503;
    public static final int background_place_holder_image_view = 2131427504;
    public static final int barrier = 2131427507;
    public static final int baseline = 2131427509;
    public static final int bestChoice = 2131427512;
    public static final int blocking = 2131427515;
    public static final int blurred_background_image_view = 2131427517;
    /**
     * The value jumps by 169 between blurred_background_image_view (2131427517) and this line
     * (2131427686). Any range check that assumes a dense block of values would therefore reject
     * numbers near these constants that belong to no field here.
     */
    public static final int bookmarkButton = 2131427686;
    public static final int bottom = 2131427687;
    public static final int bottomDialogButton1 = 2131427689;
    public static final int bottomDialogButton2 = 2131427690;
    public static final int bottomDialogButton3 = 2131427691;
    public static final int bottomShadow = 2131427694;
    public static final int bottomText = 2131427695;
    public static final int bounce = 2131427696;
    public static final int box_count = 2131427700;
    public static final int browser_actions_header_text = 2131427701;
    public static final int browser_actions_menu_item_icon = 2131427702;
    public static final int browser_actions_menu_item_text = 2131427703;
    public static final int browser_actions_menu_items = 2131427704;
    public static final int browser_actions_menu_view = 2131427705;
    public static final int button = 2131427709;
    public static final int buttonPanel = 2131427716;
    /**
     * button_0 to button_3 run without a gap from 2131427723 to 2131427726, so button_0 + 2 equals
     * button_2. The fields still have to be kept in this order with no insertion between them for
     * that sum to stay true, so naming each constant directly is the more robust choice.
     */
    public static final int button_0 = 2131427723;
    public static final int button_1 = 2131427724;
    public static final int button_2 = 2131427725;
    public static final int button_3 = 2131427726;
    /**
     * button_close, cancel, cancel_action, cancel_btn and cancel_button are five distinct values.
     * cancel_btn is 2131427734 and cancel_button is 2131427735, so a typo between them changes the
     * identifier by one and raises no compile error.
     */
    public static final int button_close = 2131427727;
    public static final int button_play_pause_toggle = 2131427728;
    public static final int buttons = 2131427729;
    public static final int callMeasure = 2131427731;
    public static final int cancel = 2131427732;
    public static final int cancel_action = 2131427733;
    public static final int cancel_btn = 2131427734;
    public static final int cancel_button = 2131427735;
    public static final int carryVelocity = 2131427739;
    /**
     * These nine cast_button_type_ constants run from 2131427741 to 2131427749 without a gap. The
     * next constant, cast_featurehighlight_help_text_body_view, starts at 2131427758, so the group
     * cannot be walked by incrementing past its last member.
     */
    public static final int cast_button_type_closed_caption = 2131427741;
    public static final int cast_button_type_custom = 2131427742;
    public static final int cast_button_type_empty = 2131427743;
    public static final int cast_button_type_forward_30_seconds = 2131427744;
    public static final int cast_button_type_mute_toggle = 2131427745;
    public static final int cast_button_type_play_pause_toggle = 2131427746;
    public static final int cast_button_type_rewind_30_seconds = 2131427747;
    public static final int cast_button_type_skip_next = 2131427748;
    public static final int cast_button_type_skip_previous = 2131427749;
    public static final int cast_featurehighlight_help_text_body_view = 2131427758;
    public static final int cast_featurehighlight_help_text_header_view = 2131427759;
    public static final int cast_featurehighlight_view = 2131427760;
    public static final int cast_notification_id = 2131427761;
    public static final int center = 2131427766;
    public static final int chain = 2131427769;
    public static final int chain2 = 2131427770;
    public static final int checkbox = 2131427773;
    public static final int checked = 2131427774;
    /**
     * chip, chip1, chip2 and chip3 are consecutive at 2131427780 to 2131427783. The unnumbered
     * chip takes the lowest value because it sorts first as text.
     */
    public static final int chip = 2131427780;
    public static final int chip1 = 2131427781;
    public static final int chip2 = 2131427782;
    public static final int chip3 = 2131427783;
    public static final int chip_group = 2131427784;
    public static final int chronometer = 2131427785;
    public static final int circle_center = 2131427786;
    public static final int clear_text = 2131427790;
    public static final int clockwise = 2131427794;
    public static final int close = 2131427795;
    public static final int closeIcon = 2131427797;
    public static final int closest = 2131427798;
    public static final int com_facebook_body_frame = 2131427801;
    public static final int com_facebook_button_xout = 2131427802;
    public static final int com_facebook_device_auth_instructions = 2131427803;
    public static final int com_facebook_fragment_container = 2131427804;
    public static final int com_facebook_login_fragment_progress_bar = 2131427805;
    public static final int com_facebook_smart_instructions_0 = 2131427806;
    public static final int com_facebook_smart_instructions_or = 2131427807;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427808;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131427809;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427810;
    public static final int confirm_button = 2131427829;
    public static final int confirmation_code = 2131427830;
    public static final int constraint = 2131427831;
    public static final int container = 2131427832;
    public static final int container_all = 2131427833;
    public static final int container_current = 2131427834;
    public static final int content = 2131427835;
    public static final int contentPanel = 2131427837;
    public static final int contiguous = 2131427839;
    public static final int continuousVelocity = 2131427840;
    public static final int controllers = 2131427843;
    public static final int coordinator = 2131427846;
    public static final int cos = 2131427848;
    public static final int counterclockwise = 2131427851;
    public static final int createAccountButton = 2131427855;
    public static final int currentState = 2131427856;
    public static final int custom = 2131427857;
    public static final int customPanel = 2131427858;
    public static final int cut = 2131427859;
    public static final int dark = 2131427860;
    public static final int dataBinding = 2131427861;
    public static final int date = 2131427862;
    public static final int date_picker_actions = 2131427864;
    public static final int decelerate = 2131427865;
    public static final int decelerateAndComplete = 2131427866;
    public static final int decor_content_parent = 2131427867;
    public static final int default_activity_button = 2131427868;
    public static final int deltaRelative = 2131427869;
    public static final int description = 2131427872;
    public static final int description_scrollview = 2131427873;
    public static final int design_bottom_sheet = 2131427874;
    public static final int design_menu_item_action_area = 2131427875;
    public static final int design_menu_item_action_area_stub = 2131427876;
    public static final int design_menu_item_text = 2131427877;
    public static final int design_navigation_view = 2131427878;
    public static final int devicesImage = 2131427879;
    public static final int dialog_button = 2131427880;
    public static final int disabledLayout = 2131427887;
    public static final int disjoint = 2131427888;
    public static final int display_always = 2131427889;
    public static final int dragAnticlockwise = 2131427895;
    public static final int dragClockwise = 2131427896;
    public static final int dragDown = 2131427897;
    public static final int dragEnd = 2131427898;
    public static final int dragLeft = 2131427899;
    public static final int dragRight = 2131427900;
    public static final int dragStart = 2131427901;
    public static final int dragUp = 2131427902;
    public static final int dropdown_menu = 2131427904;
    public static final int easeIn = 2131427906;
    public static final int easeInOut = 2131427907;
    public static final int easeOut = 2131427908;
    public static final int east = 2131427909;
    public static final int edit_query = 2131427910;
    public static final int elastic = 2131427917;
    public static final int empty_view = 2131427923;
    public static final int enabledIcon = 2131427924;
    public static final int end = 2131427925;
    public static final int endToStart = 2131427926;
    public static final int end_padder = 2131427927;
    public static final int end_text = 2131427928;
    public static final int expand_activities_button = 2131427984;
    public static final int expanded_controller_layout = 2131427985;
    public static final int expanded_menu = 2131427986;
    /**
     * fade, fill and filled show how text order drives the numbering. fill is 2131427989 and
     * filled is 2131427992, so inserting a name between them in sort order could reuse one of the
     * free numbers without shifting any existing value.
     */
    public static final int fade = 2131427987;
    public static final int fill = 2131427989;
    public static final int filled = 2131427992;
    public static final int fixed = 2131427996;
    public static final int flip = 2131427999;
    public static final int floating = 2131428001;
    public static final int footer_text = 2131428008;
    public static final int forever = 2131428009;
    public static final int fragment_container_view_tag = 2131428015;
    public static final int frost = 2131428019;
    public static final int genericWebViewFragment = 2131428021;
    public static final int genericWebview = 2131428022;
    public static final int ghost_view = 2131428023;
    public static final int ghost_view_holder = 2131428024;
    public static final int glide_custom_view_target_tag = 2131428025;
    public static final int goToHomeButton = 2131428027;
    public static final int gone = 2131428028;
    public static final int group_divider = 2131428032;
    public static final int guideline = 2131428035;
    public static final int header_title = 2131428039;
    public static final int home = 2131428044;
    public static final int honorRequest = 2131428046;
    public static final int horizontal_only = 2131428047;
    public static final int iapRoot = 2131428048;
    public static final int icon = 2131428049;
    public static final int icon_group = 2131428050;
    public static final int icon_only = 2131428051;
    public static final int icon_view = 2131428052;
    public static final int ignore = 2131428054;
    public static final int ignoreRequest = 2131428055;
    public static final int image = 2131428056;
    public static final int immediateStop = 2131428059;
    public static final int included = 2131428060;
    public static final int info = 2131428061;
    public static final int inline = 2131428064;
    public static final int invisible = 2131428069;
    public static final int invitation_text = 2131428070;
    public static final int inward = 2131428071;
    public static final int italic = 2131428072;
    /**
     * item1 to item4 are consecutive at 2131428073 to 2131428076, and itemContainer follows at
     * 2131428077. A loop over item constants by offset would reach itemContainer after item4.
     */
    public static final int item1 = 2131428073;
    public static final int item2 = 2131428074;
    public static final int item3 = 2131428075;
    public static final int item4 = 2131428076;
    public static final int itemContainer = 2131428077;
    public static final int item_touch_helper_previous_elevation = 2131428079;
    public static final int jumpToEnd = 2131428081;
    public static final int jumpToStart = 2131428082;
    public static final int labeled = 2131428084;
    public static final int large = 2131428087;
    public static final int layout = 2131428088;
    public static final int left = 2131428091;
    public static final int leftToRight = 2131428092;
    public static final int light = 2131428096;
    /**
     * line1 is 2131428097 and line3 is 2131428098. The numbers in names do not predict the values:
     * these two are adjacent although their suffixes differ by two.
     */
    public static final int line1 = 2131428097;
    public static final int line3 = 2131428098;
    public static final int linear = 2131428099;
    public static final int list = 2131428100;
    public static final int listMode = 2131428102;
    public static final int list_item = 2131428103;
    public static final int loadingText = 2131428113;
    public static final int loading_indicator = 2131428114;
    public static final int login = 2131428115;
    public static final int loginButton = 2131428116;
    public static final int logo = 2131428118;
    /**
     * These nine constants with a shared prefix run from 2131428119 to 2131428127 without a gap.
     * They are ordered by the text after the prefix, so the Toc entry labels follow the reader
     * layout fields.
     */
    public static final int maggioReaderIssueContentLayout = 2131428119;
    public static final int maggioReaderIssueReadingActivityDrawerLayout = 2131428120;
    public static final int maggioReaderIssueTocListView = 2131428121;
    public static final int maggioReaderSpreadsPager = 2131428122;
    public static final int maggioTocEntryAuthorLabel = 2131428123;
    public static final int maggioTocEntryDescriptionLabel = 2131428124;
    public static final int maggioTocEntryKickerLabel = 2131428125;
    public static final int maggioTocEntryPageNumberLabel = 2131428126;
    public static final int maggioTocEntryTitleLabel = 2131428127;
    public static final int masked = 2131428130;
    public static final int match_constraint = 2131428131;
    public static final int match_parent = 2131428132;
    /**
     * The material_ group runs from 2131428133 to 2131428151, 19 consecutive values, and ends with
     * material_value_index. media_actions then resumes at 2131428153, one number later.
     */
    public static final int material_clock_display = 2131428133;
    public static final int material_clock_face = 2131428134;
    public static final int material_clock_hand = 2131428135;
    public static final int material_clock_period_am_button = 2131428136;
    public static final int material_clock_period_pm_button = 2131428137;
    public static final int material_clock_period_toggle = 2131428138;
    public static final int material_hour_text_input = 2131428139;
    public static final int material_hour_tv = 2131428140;
    public static final int material_label = 2131428141;
    public static final int material_minute_text_input = 2131428142;
    public static final int material_minute_tv = 2131428143;
    public static final int material_textinput_timepicker = 2131428144;
    public static final int material_timepicker_cancel_button = 2131428145;
    public static final int material_timepicker_container = 2131428146;
    public static final int material_timepicker_edit_text = 2131428147;
    public static final int material_timepicker_mode_button = 2131428148;
    public static final int material_timepicker_ok_button = 2131428149;
    public static final int material_timepicker_view = 2131428150;
    public static final int material_value_index = 2131428151;
    public static final int media_actions = 2131428153;
    public static final int media_controller_compat_view_tag = 2131428154;
    public static final int message = 2131428156;
    public static final int message_view = 2131428157;
    public static final int message_view_html = 2131428158;
    public static final int messenger_send_button = 2131428159;
    public static final int middle = 2131428160;
    public static final int mini = 2131428161;
    public static final int month_grid = 2131428162;
    public static final int month_navigation_bar = 2131428163;
    public static final int month_navigation_fragment_toggle = 2131428164;
    public static final int month_navigation_next = 2131428165;
    public static final int month_navigation_previous = 2131428166;
    public static final int month_title = 2131428167;
    public static final int moreDetailsTxt = 2131428168;
    public static final int moreInfo = 2131428169;
    public static final int motion_base = 2131428170;
    public static final int msg_body_tv = 2131428226;
    /**
     * The mtrl_ group runs without a gap from 2131428227 to 2131428249, 23 values. It follows
     * msg_body_tv at 2131428226, which itself comes 56 above motion_base at 2131428170.
     */
    public static final int mtrl_anchor_parent = 2131428227;
    public static final int mtrl_calendar_day_selector_frame = 2131428228;
    public static final int mtrl_calendar_days_of_week = 2131428229;
    public static final int mtrl_calendar_frame = 2131428230;
    public static final int mtrl_calendar_main_pane = 2131428231;
    public static final int mtrl_calendar_months = 2131428232;
    public static final int mtrl_calendar_selection_frame = 2131428233;
    public static final int mtrl_calendar_text_input_frame = 2131428234;
    /**
     * progressBar (2131428359) and progress_bar (2131428362) are separate constants that differ
     * only in spelling style. Code must use whichever name the referenced item was declared under,
     * because the compiler accepts either.
     */
    public static final int mtrl_calendar_year_selector_frame = 2131428235;
    public static final int mtrl_card_checked_layer_id = 2131428236;
    public static final int mtrl_child_content_container = 2131428237;
    public static final int mtrl_internal_children_alpha_tag = 2131428238;
    public static final int mtrl_motion_snapshot_view = 2131428239;
    public static final int mtrl_picker_fullscreen = 2131428240;
    public static final int mtrl_picker_header = 2131428241;
    public static final int mtrl_picker_header_selection_text = 2131428242;
    public static final int mtrl_picker_header_title_and_selection = 2131428243;
    public static final int mtrl_picker_header_toggle = 2131428244;
    public static final int mtrl_picker_text_input_date = 2131428245;
    public static final int mtrl_picker_text_input_range_end = 2131428246;
    public static final int mtrl_picker_text_input_range_start = 2131428247;
    public static final int mtrl_picker_title_text = 2131428248;
    public static final int mtrl_view_tag_bottom_padding = 2131428249;
    public static final int multiply = 2131428250;
    public static final int native_message_v6 = 2131428251;
    public static final int navigation_bar_item_icon_view = 2131428252;
    public static final int navigation_bar_item_labels_group = 2131428253;
    public static final int navigation_bar_item_large_label_view = 2131428254;
    public static final int navigation_bar_item_small_label_view = 2131428255;
    public static final int navigation_header_container = 2131428256;
    public static final int neverCompleteToEnd = 2131428258;
    public static final int neverCompleteToStart = 2131428259;
    public static final int never_display = 2131428260;
    public static final int noState = 2131428271;
    public static final int none = 2131428272;
    public static final int normal = 2131428273;
    public static final int north = 2131428275;
    public static final int notificationSettingsFragment = 2131428277;
    public static final int notification_background = 2131428278;
    public static final int notification_main_column = 2131428279;
    public static final int notification_main_column_container = 2131428280;
    /**
     * The five notifications constants are consecutive from 2131428281 to 2131428285, between
     * notification_main_column_container and obstacleView.
     */
    public static final int notificationsImage = 2131428281;
    public static final int notificationsListen = 2131428282;
    public static final int notificationsSave = 2131428283;
    public static final int notificationsShare = 2131428284;
    public static final int notificationsText = 2131428285;
    public static final int obstacleView = 2131428288;
    /**
     * off, ok, ok_button and on take 2131428289 to 2131428292 in that order. ok and ok_button are
     * adjacent but distinct, so comparing an incoming id against only one of them misses the
     * other.
     */
    public static final int off = 2131428289;
    public static final int ok = 2131428290;
    public static final int ok_button = 2131428291;
    public static final int on = 2131428292;
    public static final int onAttachStateChangeListener = 2131428293;
    public static final int onDateChanged = 2131428294;
    public static final int onboardingCloseButton = 2131428299;
    public static final int onboardingNotificationsSelectionsFragment = 2131428300;
    public static final int open_graph = 2131428303;
    public static final int order = 2131428304;
    public static final int order_label = 2131428305;
    public static final int outline = 2131428307;
    public static final int outward = 2131428308;
    public static final int overshoot = 2131428310;
    public static final int packed = 2131428311;
    public static final int page = 2131428313;
    public static final int parallax = 2131428318;
    public static final int parent = 2131428319;
    public static final int parentPanel = 2131428320;
    public static final int parentRelative = 2131428321;
    public static final int parent_matrix = 2131428322;
    public static final int password_toggle = 2131428323;
    public static final int path = 2131428324;
    public static final int pathRelative = 2131428325;
    public static final int percent = 2131428331;
    public static final int pin = 2131428343;
    public static final int position = 2131428353;
    public static final int postLayout = 2131428354;
    public static final int progressBar = 2131428359;
    public static final int progress_bar = 2131428362;
    public static final int progress_circular = 2131428363;
    public static final int progress_horizontal = 2131428364;
    public static final int radio = 2131428366;
    public static final int rectangles = 2131428370;
    public static final int reject_all_btn = 2131428373;
    public static final int retryButton = 2131428374;
    public static final int reverseSawtooth = 2131428376;
    public static final int right = 2131428378;
    public static final int rightToLeft = 2131428379;
    public static final int right_icon = 2131428380;
    public static final int right_side = 2131428381;
    public static final int root = 2131428384;
    public static final int rootLayout = 2131428386;
    public static final int rounded = 2131428387;
    public static final int row_index_key = 2131428388;
    /**
     * This constant sits between row_index_key (2131428388) and save_non_transition_alpha
     * (2131428391) with value 2131428390. The rising order of values holds here as everywhere else
     * in the list.
     */
    public static final int fenravoUserActionContainer = 2131428390;
    public static final int save_non_transition_alpha = 2131428391;
    public static final int save_overlay_view = 2131428392;
    public static final int sawtooth = 2131428393;
    public static final int scale = 2131428394;
    public static final int screen = 2131428395;
    public static final int scrollIndicatorDown = 2131428397;
    public static final int scrollIndicatorUp = 2131428398;
    public static final int scrollView = 2131428399;
    public static final int scrollable = 2131428400;
    /**
     * The ten search_ constants run consecutively from 2131428410 to 2131428419. The next value,
     * seek_bar, is 2131428428, nine higher.
     */
    public static final int search_badge = 2131428410;
    public static final int search_bar = 2131428411;
    public static final int search_button = 2131428412;
    public static final int search_close_btn = 2131428413;
    public static final int search_edit_frame = 2131428414;
    public static final int search_go_btn = 2131428415;
    public static final int search_mag_icon = 2131428416;
    public static final int search_plate = 2131428417;
    public static final int search_src_text = 2131428418;
    public static final int search_voice_btn = 2131428419;
    public static final int seek_bar = 2131428428;
    public static final int select_dialog_listview = 2131428433;
    public static final int selected = 2131428434;
    public static final int selection_type = 2131428435;
    public static final int setPictureOnLayoutChangeListener = 2131428438;
    public static final int setting = 2131428439;
    public static final int shareButton = 2131428443;
    public static final int sharedValueSet = 2131428444;
    public static final int sharedValueUnset = 2131428445;
    public static final int shortcut = 2131428447;
    public static final int show_options_btn = 2131428451;
    public static final int show_thumbnail_grid_button = 2131428452;
    public static final int sin = 2131428453;
    /**
     * skip (2131428454), skipButton (2131428455) and skipped (2131428457) are separate values. A
     * check meant for one of them does not match the others.
     */
    public static final int skip = 2131428454;
    public static final int skipButton = 2131428455;
    public static final int skipped = 2131428457;
    public static final int slide = 2131428458;
    public static final int small = 2131428459;
    public static final int snackbar_action = 2131428460;
    public static final int snackbar_text = 2131428461;
    public static final int south = 2131428465;
    public static final int spacer = 2131428466;
    public static final int special_effects_controller_view_tag = 2131428467;
    public static final int spline = 2131428469;
    public static final int split_action_bar = 2131428470;
    public static final int spread = 2131428472;
    public static final int spread_inside = 2131428473;
    public static final int spring = 2131428474;
    public static final int square = 2131428475;
    public static final int src_atop = 2131428476;
    public static final int src_in = 2131428477;
    public static final int src_over = 2131428478;
    public static final int standard = 2131428479;
    public static final int start = 2131428480;
    public static final int startHorizontal = 2131428481;
    public static final int startToEnd = 2131428482;
    public static final int startVertical = 2131428483;
    public static final int start_text = 2131428484;
    public static final int staticLayout = 2131428486;
    public static final int staticPostLayout = 2131428487;
    public static final int status_bar_latest_event_content = 2131428488;
    public static final int status_text = 2131428489;
    public static final int stop = 2131428490;
    public static final int stretch = 2131428491;
    public static final int submenuarrow = 2131428494;
    public static final int submit_area = 2131428495;
    public static final int subtitle_view = 2131428498;
    public static final int tabMode = 2131428505;
    public static final int tab_fragment_container = 2131428506;
    public static final int tab_host = 2131428507;
    /**
     * The tag_ constants have gaps at 2131428515 and 2131428522, which no field here uses. The
     * group therefore spans 2131428511 to 2131428526 with only 14 members, not 16.
     */
    public static final int tag_accessibility_actions = 2131428511;
    public static final int tag_accessibility_clickable_spans = 2131428512;
    public static final int tag_accessibility_heading = 2131428513;
    public static final int tag_accessibility_pane_title = 2131428514;
    public static final int tag_image_url = 2131428516;
    public static final int tag_on_apply_window_listener = 2131428517;
    public static final int tag_on_receive_content_listener = 2131428518;
    public static final int tag_on_receive_content_mime_types = 2131428519;
    public static final int tag_screen_reader_focusable = 2131428520;
    public static final int tag_state_description = 2131428521;
    public static final int tag_transition_group = 2131428523;
    public static final int tag_unhandled_key_event_manager = 2131428524;
    public static final int tag_unhandled_key_listeners = 2131428525;
    public static final int tag_window_insets_animation_callback = 2131428526;
    public static final int test_checkbox_android_button_tint = 2131428530;
    public static final int test_checkbox_app_button_tint = 2131428531;
    public static final int test_radiobutton_android_button_tint = 2131428532;
    public static final int test_radiobutton_app_button_tint = 2131428533;
    /**
     * text and text2 are 2131428534 and 2131428535, but textSpacerNoButtons jumps to 2131428540.
     * The numbered suffix gives no hint of a wider sequence.
     */
    public static final int text = 2131428534;
    public static final int text2 = 2131428535;
    public static final int textSpacerNoButtons = 2131428540;
    public static final int textSpacerNoTitle = 2131428541;
    public static final int textTitle = 2131428543;
    public static final int textWatcher = 2131428547;
    public static final int text_input_end_icon = 2131428548;
    public static final int text_input_error_icon = 2131428549;
    public static final int text_input_start_icon = 2131428550;
    public static final int text_list_view = 2131428551;
    /**
     * The six textinput_ constants run from 2131428552 to 2131428557. They come after
     * text_list_view because an underscore has a lower character code than the lower-case letters
     * that follow textinput.
     */
    public static final int textinput_counter = 2131428552;
    public static final int textinput_error = 2131428553;
    public static final int textinput_helper_text = 2131428554;
    public static final int textinput_placeholder = 2131428555;
    public static final int textinput_prefix_text = 2131428556;
    public static final int textinput_suffix_text = 2131428557;
    public static final int thumbnail_grid_toc_button = 2131428564;
    public static final int thumbnail_grid_toolbar_title = 2131428565;
    public static final int thumbnail_grid_view = 2131428566;
    public static final int time = 2131428568;
    /**
     * title (2131428569), title_template, title_tv and title_view are four separate values, and
     * textTitle and toolbarTitle elsewhere are two more. Each must be matched by its exact name.
     */
    public static final int title = 2131428569;
    public static final int titleDividerNoCustom = 2131428572;
    public static final int title_template = 2131428576;
    public static final int title_tv = 2131428577;
    public static final int title_view = 2131428578;
    public static final int toolbar = 2131428584;
    public static final int toolbarTitle = 2131428590;
    public static final int top = 2131428599;
    public static final int topPanel = 2131428601;
    public static final int topShadow = 2131428603;
    public static final int topText = 2131428605;
    public static final int touch_outside = 2131428608;
    public static final int transition_current_scene = 2131428611;
    public static final int transition_layout_save = 2131428612;
    public static final int transition_position = 2131428613;
    public static final int transition_scene_layoutid_cache = 2131428614;
    public static final int transition_transform = 2131428615;
    public static final int triangle = 2131428616;
    public static final int unchecked = 2131428617;
    public static final int uniform = 2131428618;
    public static final int unknown = 2131428619;
    public static final int unlabeled = 2131428620;
    public static final int up = 2131428621;
    public static final int vertical_only = 2131428624;
    public static final int view_offset_helper = 2131428628;
    public static final int view_transition = 2131428629;
    /**
     * The three view_tree_ constants are consecutive at 2131428630 to 2131428632, and visible
     * follows at 2131428634.
     */
    public static final int view_tree_lifecycle_owner = 2131428630;
    public static final int view_tree_saved_state_registry_owner = 2131428631;
    public static final int view_tree_view_model_store_owner = 2131428632;
    public static final int visible = 2131428634;
    public static final int visible_removing_fragment_view_tag = 2131428635;
    public static final int webview = 2131428644;
    public static final int welcomeContent = 2131428646;
    public static final int welcomeText = 2131428647;
    public static final int welcomeView = 2131428648;
    public static final int west = 2131428649;
    public static final int wide = 2131428651;
    public static final int withinBounds = 2131428659;
    public static final int wrap = 2131428660;
    public static final int wrap_content = 2131428661;
    public static final int wrap_content_constrained = 2131428662;
    /**
     * x_left and x_right are adjacent at 2131428665 and 2131428666. A pair test of the form id ==
     * x_left || id == x_right is equivalent to checking that the range x_left to x_right contains
     * id only while no constant is inserted between them.
     */
    public static final int x_left = 2131428665;
    public static final int x_right = 2131428666;
    /**
     * This is the largest value in the table. It is 16054980 below Integer.MAX_VALUE, 2147483647,
     * so adding constants above it stays within int range. Any value at or above 2147483648 would
     * not compile as an int literal.
     */
    public static final int zero_corner_chip = 2131428667;

    /**
     * Being private, the constructor blocks instances from outside the class, apart from
     * reflection; no instance is needed because every member is static. Its empty body means
     * loading the class does nothing beyond setting the constants.
     */
    private R$id() {
    }
}
