/*
 * Holds a flat table of named int constants and nothing else: the class is final, has no methods,
 * and cannot be instantiated, so callers only ever read its static fields. Each field is a
 * compile-time constant, so the compiler copies its value into any code that uses it. The names
 * run in plain character order, with uppercase names first. Each value is larger than the one
 * above it, so no two names share a value. The values have gaps, so neighbouring names cannot be
 * reached by adding one.
 */
package fi.hs.android.personal;

/**
 * Final with a private constructor, so the type serves only as a namespace for its fields; nothing
 * can subclass it to add or hide names, and code refers to each value as R$id.name.
 */
public final class R$id {
  /**
   * The all-uppercase names come before every lowercase one because uppercase letters sort lower
   * in character order, and their values start the table at 2131427330, the smallest value here.
   */
  public static final int BOTTOM_END = 2131427330;
  
  /**
   * Because the field is static, final and set from a literal, it is a constant expression: it can
   * be used as a case label in a switch or as an annotation argument. Any class compiled against
   * it holds the value itself rather than a reference to this field.
   */
  public static final int BOTTOM_START = 2131427331;
  
  /**
   * NO_DEBUG is 2131427337, six above BOTTOM_START at 2131427331, so adjacent names do not differ
   * by a fixed step; code must look up each name instead of computing one from another.
   */
  public static final int NO_DEBUG = 2131427337;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131427339, 2131427340 and 2131427341, a run of
   * three; the run breaks again before TOP_END at 2131427343.
   */
  public static final int SHOW_ALL = 2131427339;
  
  public static final int SHOW_PATH = 2131427340;
  
  public static final int SHOW_PROGRESS = 2131427341;
  
  public static final int TOP_END = 2131427343;
  
  public static final int TOP_START = 2131427344;
  
  /**
   * accelerate is the first lowercase name, at 2131427345, one above TOP_START.
   */
  public static final int accelerate = 2131427345;
  
  public static final int accessibility_action_clickable_span = 2131427347;
  
  /**
   * The thirty-two numbered names _0 to _31 sort as text, not as numbers: _0, _1, _10 to _19, _2,
   * _20 and onward. So _10 holds 2131427350 while _2 holds 2131427360. Taking _0 (2131427348) and
   * adding 2 gives 2131427350, which is _10 and not _2. Pick a field by its name, not by base plus
   * index.
   */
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
  
  /**
   * _2 sits at 2131427360, twelve above _0, because ten _1x names fall between them in text order.
   */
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
  
  /**
   * _30 and _31 follow _3 in text order, at 2131427372 and 2131427373, before _4 at 2131427374.
   */
  public static final int accessibility_custom_action_30 = 2131427372;
  
  public static final int accessibility_custom_action_31 = 2131427373;
  
  public static final int accessibility_custom_action_4 = 2131427374;
  
  public static final int accessibility_custom_action_5 = 2131427375;
  
  public static final int accessibility_custom_action_6 = 2131427376;
  
  public static final int accessibility_custom_action_7 = 2131427377;
  
  public static final int accessibility_custom_action_8 = 2131427378;
  
  /**
   * _9 is the last of the numbered run at 2131427379. The thirty-two names fill 2131427348 to
   * 2131427379 with no gap, so the block is contiguous even though a name's number does not match
   * its place in it.
   */
  public static final int accessibility_custom_action_9 = 2131427379;
  
  /**
   * action0 takes 2131427380, the value right after the numbered block.
   */
  public static final int action0 = 2131427380;
  
  /**
   * actionDown, actionDownUp and actionUp come before action_bar because 'D' and 'U' sort lower
   * than '_'. That is why camel-case and underscore names with the same start are mixed together
   * here.
   */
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
   * activity_chooser_view_content jumps from 2131427402 to 2131427407, leaving four unused values
   * between neighbours.
   */
  public static final int activity_chooser_view_content = 2131427407;
  
  /**
   * add is 2131427424, seventeen above the field before it, another sign that the spacing of
   * values is uneven.
   */
  public static final int add = 2131427424;
  
  public static final int adjust_height = 2131427426;
  
  public static final int adjust_width = 2131427427;
  
  public static final int alertTitle = 2131427429;
  
  public static final int aligned = 2131427430;
  
  public static final int allStates = 2131427432;
  
  public static final int animateToEnd = 2131427435;
  
  public static final int animateToStart = 2131427436;
  
  public static final int antiClockwise = 2131427438;
  
  public static final int anticipate = 2131427439;
  
  /**
   * arc at 2131427441 is followed by asConfigured at 2131427455, a gap of fourteen.
   */
  public static final int arc = 2131427441;
  
  public static final int asConfigured = 2131427455;
  
  public static final int async = 2131427456;
  
  public static final int attachment = 2131427457;
  
  /**
   * auto jumps to 2131427494, thirty-seven above attachment at 2131427457.
   */
  public static final int auto = 2131427494;
  
  public static final int autoComplete = 2131427495;
  
  public static final int autoCompleteToEnd = 2131427496;
  
  public static final int autoCompleteToStart = 2131427497;
  
  public static final int barrier = 2131427507;
  
  public static final int baseline = 2131427509;
  
  public static final int bestChoice = 2131427512;
  
  public static final int blockFollow = 2131427514;
  
  public static final int blocking = 2131427515;
  
  /**
   * bottom at 2131427687 is 172 above blocking at 2131427515, the widest gap between neighbouring
   * fields in this table.
   */
  public static final int bottom = 2131427687;
  
  /**
   * bottomPart and bottomText come after bottom because a shorter name that is a prefix of a
   * longer one sorts first.
   */
  public static final int bottomPart = 2131427693;
  
  public static final int bottomText = 2131427695;
  
  public static final int bounce = 2131427696;
  
  public static final int browser_actions_header_text = 2131427701;
  
  public static final int browser_actions_menu_item_icon = 2131427702;
  
  public static final int browser_actions_menu_item_text = 2131427703;
  
  public static final int browser_actions_menu_items = 2131427704;
  
  public static final int browser_actions_menu_view = 2131427705;
  
  public static final int buttonPanel = 2131427716;
  
  public static final int buttons = 2131427729;
  
  public static final int callMeasure = 2131427731;
  
  public static final int cancel_action = 2131427733;
  
  public static final int cancel_button = 2131427735;
  
  public static final int carryVelocity = 2131427739;
  
  public static final int center = 2131427766;
  
  public static final int chain = 2131427769;
  
  /**
   * chain2 directly follows chain at 2131427770, since a name sorts just after its own prefix.
   */
  public static final int chain2 = 2131427770;
  
  public static final int checkbox = 2131427773;
  
  public static final int checked = 2131427774;
  
  public static final int checkedImageView = 2131427775;
  
  public static final int checkedImageViewCheck = 2131427776;
  
  public static final int checkedImageViewImage = 2131427777;
  
  public static final int chip = 2131427780;
  
  /**
   * chip, chip1, chip2, chip3 and chip_group take 2131427780 to 2131427784 in that order, because
   * digits sort lower than '_'.
   */
  public static final int chip1 = 2131427781;
  
  public static final int chip2 = 2131427782;
  
  public static final int chip3 = 2131427783;
  
  public static final int chip_group = 2131427784;
  
  public static final int chronometer = 2131427785;
  
  public static final int circle_center = 2131427786;
  
  public static final int clear_text = 2131427790;
  
  public static final int clockwise = 2131427794;
  
  public static final int close = 2131427795;
  
  public static final int closest = 2131427798;
  
  public static final int confirm_button = 2131427829;
  
  public static final int constraint = 2131427831;
  
  public static final int container = 2131427832;
  
  public static final int content = 2131427835;
  
  public static final int contentPanel = 2131427837;
  
  public static final int contiguous = 2131427839;
  
  public static final int continuousVelocity = 2131427840;
  
  public static final int coordinator = 2131427846;
  
  public static final int cos = 2131427848;
  
  public static final int counterclockwise = 2131427851;
  
  public static final int currentState = 2131427856;
  
  public static final int custom = 2131427857;
  
  public static final int customPanel = 2131427858;
  
  public static final int cut = 2131427859;
  
  public static final int dark = 2131427860;
  
  public static final int dataBinding = 2131427861;
  
  public static final int date_picker_actions = 2131427864;
  
  public static final int decelerate = 2131427865;
  
  public static final int decelerateAndComplete = 2131427866;
  
  public static final int decor_content_parent = 2131427867;
  
  public static final int default_activity_button = 2131427868;
  
  public static final int deltaRelative = 2131427869;
  
  public static final int design_bottom_sheet = 2131427874;
  
  public static final int design_menu_item_action_area = 2131427875;
  
  public static final int design_menu_item_action_area_stub = 2131427876;
  
  public static final int design_menu_item_text = 2131427877;
  
  public static final int design_navigation_view = 2131427878;
  
  public static final int dialog_button = 2131427880;
  
  public static final int disjoint = 2131427888;
  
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
  
  /**
   * end, endToStart and end_padder hold 2131427925 to 2131427927, ordered 'T' before '_'.
   */
  public static final int end = 2131427925;
  
  public static final int endToStart = 2131427926;
  
  public static final int end_padder = 2131427927;
  
  /**
   * expand_activities_button jumps 57 above end_padder, from 2131427927 to 2131427984.
   */
  public static final int expand_activities_button = 2131427984;
  
  public static final int expanded_menu = 2131427986;
  
  public static final int fade = 2131427987;
  
  public static final int fill = 2131427989;
  
  public static final int filled = 2131427992;
  
  public static final int fixed = 2131427996;
  
  public static final int flip = 2131427999;
  
  public static final int floating = 2131428001;
  
  public static final int forever = 2131428009;
  
  public static final int fragment_container_view_tag = 2131428015;
  
  public static final int frost = 2131428019;
  
  public static final int genericWebViewFragment = 2131428021;
  
  public static final int genericWebview = 2131428022;
  
  public static final int ghost_view = 2131428023;
  
  public static final int ghost_view_holder = 2131428024;
  
  public static final int glide_custom_view_target_tag = 2131428025;
  
  public static final int gone = 2131428028;
  
  public static final int group_divider = 2131428032;
  
  public static final int guideline = 2131428035;
  
  public static final int header_title = 2131428039;
  
  public static final int home = 2131428044;
  
  public static final int honorRequest = 2131428046;
  
  public static final int horizontal_only = 2131428047;
  
  public static final int icon = 2131428049;
  
  public static final int icon_group = 2131428050;
  
  public static final int icon_only = 2131428051;
  
  public static final int ignore = 2131428054;
  
  public static final int ignoreRequest = 2131428055;
  
  public static final int image = 2131428056;
  
  public static final int immediateStop = 2131428059;
  
  public static final int included = 2131428060;
  
  public static final int info = 2131428061;
  
  public static final int interestItemImage = 2131428066;
  
  public static final int interestItemLabel = 2131428067;
  
  public static final int interestViewContainer = 2131428068;
  
  public static final int invisible = 2131428069;
  
  public static final int inward = 2131428071;
  
  public static final int italic = 2131428072;
  
  /**
   * item1 to item4 hold 2131428073 to 2131428076, a contiguous run in numeric order because each
   * suffix is a single digit.
   */
  public static final int item1 = 2131428073;
  
  public static final int item2 = 2131428074;
  
  public static final int item3 = 2131428075;
  
  public static final int item4 = 2131428076;
  
  public static final int itemContainer = 2131428077;
  
  public static final int item_touch_helper_previous_elevation = 2131428079;
  
  public static final int items = 2131428080;
  
  public static final int jumpToEnd = 2131428081;
  
  public static final int jumpToStart = 2131428082;
  
  public static final int labeled = 2131428084;
  
  public static final int layout = 2131428088;
  
  public static final int left = 2131428091;
  
  public static final int leftToRight = 2131428092;
  
  public static final int light = 2131428096;
  
  /**
   * line1 and line3 hold the adjacent values 2131428097 and 2131428098, with no line2 between
   * them, so a numeric suffix does not promise a complete series.
   */
  public static final int line1 = 2131428097;
  
  public static final int line3 = 2131428098;
  
  public static final int linear = 2131428099;
  
  /**
   * list, listMode and list_item take 2131428100, 2131428102 and 2131428103; the gap of two after
   * list falls between two names in sorted order.
   */
  public static final int list = 2131428100;
  
  public static final int listMode = 2131428102;
  
  public static final int list_item = 2131428103;
  
  public static final int masked = 2131428130;
  
  public static final int match_constraint = 2131428131;
  
  public static final int match_parent = 2131428132;
  
  /**
   * The material_ names from here through material_value_index fill 2131428133 to 2131428151 with
   * no gap, nineteen values in name order.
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
  
  public static final int middle = 2131428160;
  
  public static final int mini = 2131428161;
  
  public static final int month_grid = 2131428162;
  
  public static final int month_navigation_bar = 2131428163;
  
  public static final int month_navigation_fragment_toggle = 2131428164;
  
  public static final int month_navigation_next = 2131428165;
  
  public static final int month_navigation_previous = 2131428166;
  
  public static final int month_title = 2131428167;
  
  public static final int motion_base = 2131428170;
  
  /**
   * The mtrl_ names fill 2131428227 to 2131428249 without a gap, twenty-three fields. The value
   * before them is motion_base at 2131428170, a gap of 57.
   */
  public static final int mtrl_anchor_parent = 2131428227;
  
  public static final int mtrl_calendar_day_selector_frame = 2131428228;
  
  public static final int mtrl_calendar_days_of_week = 2131428229;
  
  public static final int mtrl_calendar_frame = 2131428230;
  
  public static final int mtrl_calendar_main_pane = 2131428231;
  
  public static final int mtrl_calendar_months = 2131428232;
  
  public static final int mtrl_calendar_selection_frame = 2131428233;
  
  public static final int mtrl_calendar_text_input_frame = 2131428234;
  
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
  
  /**
   * navigation_bar_item_icon_view at 2131428252 skips one value after multiply at 2131428250.
   */
  public static final int navigation_bar_item_icon_view = 2131428252;
  
  public static final int navigation_bar_item_labels_group = 2131428253;
  
  public static final int navigation_bar_item_large_label_view = 2131428254;
  
  public static final int navigation_bar_item_small_label_view = 2131428255;
  
  public static final int navigation_header_container = 2131428256;
  
  public static final int neverCompleteToEnd = 2131428258;
  
  public static final int neverCompleteToStart = 2131428259;
  
  public static final int noState = 2131428271;
  
  public static final int none = 2131428272;
  
  public static final int normal = 2131428273;
  
  public static final int north = 2131428275;
  
  public static final int notification_background = 2131428278;
  
  public static final int notification_main_column = 2131428279;
  
  public static final int notification_main_column_container = 2131428280;
  
  public static final int obstacleView = 2131428288;
  
  public static final int off = 2131428289;
  
  public static final int on = 2131428292;
  
  public static final int onAttachStateChangeListener = 2131428293;
  
  public static final int onDateChanged = 2131428294;
  
  public static final int onboardingCardAcceptButton = 2131428296;
  
  public static final int onboardingCardCloseButton = 2131428297;
  
  public static final int onboardingCardContent = 2131428298;
  
  public static final int outline = 2131428307;
  
  public static final int outward = 2131428308;
  
  public static final int overshoot = 2131428310;
  
  public static final int packed = 2131428311;
  
  public static final int parallax = 2131428318;
  
  public static final int parent = 2131428319;
  
  public static final int parentPanel = 2131428320;
  
  public static final int parentRelative = 2131428321;
  
  public static final int parent_matrix = 2131428322;
  
  public static final int password_toggle = 2131428323;
  
  public static final int path = 2131428324;
  
  public static final int pathRelative = 2131428325;
  
  public static final int percent = 2131428331;
  
  /**
   * The personal names from personalCheckedItemView through personal_is_enabled_key run from
   * 2131428332 to 2131428338 with no gap, camel-case before underscore as elsewhere.
   */
  public static final int personalCheckedItemView = 2131428332;
  
  public static final int personalCheckedItemViewLabel = 2131428333;
  
  public static final int personalContainer = 2131428334;
  
  public static final int personalInterestsFragment = 2131428335;
  
  public static final int personalInterestsItemView = 2131428336;
  
  public static final int personalTagsView = 2131428337;
  
  public static final int personal_is_enabled_key = 2131428338;
  
  public static final int pin = 2131428343;
  
  public static final int plusMark = 2131428352;
  
  public static final int position = 2131428353;
  
  public static final int postLayout = 2131428354;
  
  public static final int progressBar = 2131428359;
  
  public static final int progress_circular = 2131428363;
  
  public static final int progress_horizontal = 2131428364;
  
  public static final int radio = 2131428366;
  
  public static final int readyButton = 2131428369;
  
  public static final int rectangles = 2131428370;
  
  public static final int recyclerView = 2131428372;
  
  public static final int reverseSawtooth = 2131428376;
  
  public static final int right = 2131428378;
  
  public static final int rightToLeft = 2131428379;
  
  public static final int right_icon = 2131428380;
  
  public static final int right_side = 2131428381;
  
  public static final int root = 2131428384;
  
  public static final int rounded = 2131428387;
  
  public static final int row_index_key = 2131428388;
  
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
   * The search_ names hold ten consecutive values, 2131428410 to 2131428419, in name order.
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
  
  public static final int select_dialog_listview = 2131428433;
  
  public static final int selected = 2131428434;
  
  public static final int selection_type = 2131428435;
  
  public static final int setPictureOnLayoutChangeListener = 2131428438;
  
  public static final int sharedValueSet = 2131428444;
  
  public static final int sharedValueUnset = 2131428445;
  
  public static final int shortcut = 2131428447;
  
  public static final int sin = 2131428453;
  
  public static final int skipButton = 2131428455;
  
  public static final int skipped = 2131428457;
  
  public static final int slide = 2131428458;
  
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
  
  /**
   * src_atop, src_in and src_over are consecutive at 2131428476 to 2131428478. The run goes on
   * through startVertical at 2131428483.
   */
  public static final int src_atop = 2131428476;
  
  public static final int src_in = 2131428477;
  
  public static final int src_over = 2131428478;
  
  public static final int standard = 2131428479;
  
  public static final int start = 2131428480;
  
  public static final int startHorizontal = 2131428481;
  
  public static final int startToEnd = 2131428482;
  
  public static final int startVertical = 2131428483;
  
  public static final int staticLayout = 2131428486;
  
  public static final int staticPostLayout = 2131428487;
  
  public static final int status_bar_latest_event_content = 2131428488;
  
  public static final int stop = 2131428490;
  
  public static final int stretch = 2131428491;
  
  public static final int submenuarrow = 2131428494;
  
  public static final int submit_area = 2131428495;
  
  public static final int tabMode = 2131428505;
  
  public static final int tab_fragment_container = 2131428506;
  
  /**
   * The tag_ names sort before tagsRecycler at 2131428527 because '_' sorts lower than 's'. The
   * tag_ run skips 2131428515 and 2131428522.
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
  
  public static final int tagsRecycler = 2131428527;
  
  public static final int test_checkbox_android_button_tint = 2131428530;
  
  public static final int test_checkbox_app_button_tint = 2131428531;
  
  public static final int test_radiobutton_android_button_tint = 2131428532;
  
  public static final int test_radiobutton_app_button_tint = 2131428533;
  
  /**
   * text, text2, textSpacerNoButtons, textWatcher, text_input_* and textinput_* appear in that
   * order: digit, then uppercase, then '_', then lowercase.
   */
  public static final int text = 2131428534;
  
  public static final int text2 = 2131428535;
  
  public static final int textSpacerNoButtons = 2131428540;
  
  public static final int textSpacerNoTitle = 2131428541;
  
  public static final int textWatcher = 2131428547;
  
  public static final int text_input_end_icon = 2131428548;
  
  public static final int text_input_error_icon = 2131428549;
  
  public static final int text_input_start_icon = 2131428550;
  
  public static final int textinput_counter = 2131428552;
  
  public static final int textinput_error = 2131428553;
  
  public static final int textinput_helper_text = 2131428554;
  
  public static final int textinput_placeholder = 2131428555;
  
  public static final int textinput_prefix_text = 2131428556;
  
  public static final int textinput_suffix_text = 2131428557;
  
  public static final int time = 2131428568;
  
  public static final int title = 2131428569;
  
  public static final int titleDividerNoCustom = 2131428572;
  
  public static final int title_template = 2131428576;
  
  public static final int title_view = 2131428578;
  
  public static final int toolbar = 2131428584;
  
  public static final int toolbarTitle = 2131428590;
  
  public static final int top = 2131428599;
  
  public static final int topPanel = 2131428601;
  
  public static final int topPart = 2131428602;
  
  public static final int topText = 2131428605;
  
  public static final int touch_outside = 2131428608;
  
  /**
   * The transition_ names take 2131428611 to 2131428615, a run of five, and triangle follows at
   * 2131428616.
   */
  public static final int transition_current_scene = 2131428611;
  
  public static final int transition_layout_save = 2131428612;
  
  public static final int transition_position = 2131428613;
  
  public static final int transition_scene_layoutid_cache = 2131428614;
  
  public static final int transition_transform = 2131428615;
  
  public static final int triangle = 2131428616;
  
  public static final int unchecked = 2131428617;
  
  public static final int uniform = 2131428618;
  
  public static final int unlabeled = 2131428620;
  
  public static final int up = 2131428621;
  
  public static final int vertical_only = 2131428624;
  
  public static final int view_offset_helper = 2131428628;
  
  public static final int view_transition = 2131428629;
  
  /**
   * The three view_tree_ names hold consecutive values 2131428630 to 2131428632, in name order.
   */
  public static final int view_tree_lifecycle_owner = 2131428630;
  
  public static final int view_tree_saved_state_registry_owner = 2131428631;
  
  public static final int view_tree_view_model_store_owner = 2131428632;
  
  public static final int visible = 2131428634;
  
  public static final int visible_removing_fragment_view_tag = 2131428635;
  
  public static final int webview = 2131428644;
  
  public static final int west = 2131428649;
  
  public static final int wide = 2131428651;
  
  public static final int withinBounds = 2131428659;
  
  public static final int wrap = 2131428660;
  
  public static final int wrap_content = 2131428661;
  
  public static final int wrap_content_constrained = 2131428662;
  
  /**
   * x_left and x_right hold 2131428665 and 2131428666, with 'l' before 'r' setting their order.
   */
  public static final int x_left = 2131428665;
  
  public static final int x_right = 2131428666;
  
  /**
   * zero_corner_chip holds the largest value, 2131428667. The table spans 1337 from BOTTOM_END,
   * and this value is 16054980 below Integer.MAX_VALUE (2147483647), so every value here is a
   * positive int.
   */
  public static final int zero_corner_chip = 2131428667;
  
  /**
   * The private constructor is the only one, so no instance can be created from outside the class;
   * all access goes through the static fields.
   */
  private R$id() {}
}
