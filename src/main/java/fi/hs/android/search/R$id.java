/*
 * Binds each Android id resource name to a fixed 32-bit int, so layouts, view lookups and tag
 * calls can name an id instead of a raw number. Every member is a static constant except a private
 * constructor, so the class keeps no state, is never instantiated and needs no call order; callers
 * read a field directly, for instance passing it to findViewById. Names are listed in
 * character-code order and the values rise in that same order, so no two fields share a value.
 */
package fi.hs.android.search;

/**
 * Being final, together with the private constructor at the end, leaves no way short of reflection
 * to subclass or instantiate this class; it serves only as a namespace for its static fields, read
 * as R$id.NAME.
 */
public final class R$id {
  /**
   * Android packs a resource id as one package byte, one type byte and a 16-bit entry index; every
   * field here has the same top two bytes, 0x7f0b, so only the last four hex digits tell fields
   * apart, e.g. BOTTOM_END is entry 0x0002.
   */
  public static final int BOTTOM_END = 0x7f0b0002;

  /**
   * Uppercase names come first because sorting goes by character code, and 'A' to 'Z' (0x41 to
   * 0x5a) come before 'a' to 'z'; that is why TOP_START at 0x7f0b0010 still sits below accelerate
   * at 0x7f0b0011.
   */
  public static final int BOTTOM_START = 0x7f0b0003;

  /**
   * Each field is a constant variable, so any class that reads it gets the value copied in when
   * that class is built; changing a number here reaches only code that is rebuilt against the new
   * value.
   */
  public static final int NO_DEBUG = 0x7f0b0009;

  /**
   * As constant variables these fields are legal case labels in a switch on an int id; since no
   * two fields share a value, such a switch cannot hit a duplicate-label error from this class
   * alone.
   */
  public static final int SHOW_ALL = 0x7f0b000b;

  public static final int SHOW_PATH = 0x7f0b000c;

  public static final int SHOW_PROGRESS = 0x7f0b000d;

  /**
   * The values stay positive as signed Java ints because the top bit is clear (0x7f < 0x80);
   * BOTTOM_END, 0x7f0b0002, prints in decimal as 2131427330, and Integer.toHexString turns it back
   * into 7f0b0002, which helps match log output to a field.
   */
  public static final int TOP_END = 0x7f0b000f;

  public static final int TOP_START = 0x7f0b0010;

  /**
   * Values are not contiguous: accelerate is 0x7f0b0011 and the next field in this class is
   * 0x7f0b0013, so stepping through ids by adding one can land on a number that no field here
   * names.
   */
  public static final int accelerate = 0x7f0b0011;

  public static final int accessibility_action_clickable_span = 0x7f0b0013;

  /**
   * Digits in names sort as characters, not numbers: after _0 (0x7f0b0014) and _1 come _10 to _19,
   * and _2 only follows at 0x7f0b0020. Adding an index to _0 therefore gives the wrong field, e.g.
   * 0x7f0b0014 + 2 = 0x7f0b0016, which is _10, so an index has to be mapped by naming each field.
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

  /**
   * _3 follows _29 at 0x7f0b002b, and _4 to _9 close the run at 0x7f0b002e to 0x7f0b0033; the
   * whole run covers the 32 consecutive entries 0x14 through 0x33, matching suffixes 0 to 31, yet
   * only in string order.
   */
  public static final int accessibility_custom_action_3 = 0x7f0b002b;

  public static final int accessibility_custom_action_30 = 0x7f0b002c;

  public static final int accessibility_custom_action_31 = 0x7f0b002d;

  public static final int accessibility_custom_action_4 = 0x7f0b002e;

  public static final int accessibility_custom_action_5 = 0x7f0b002f;

  public static final int accessibility_custom_action_6 = 0x7f0b0030;

  public static final int accessibility_custom_action_7 = 0x7f0b0031;

  public static final int accessibility_custom_action_8 = 0x7f0b0032;

  public static final int accessibility_custom_action_9 = 0x7f0b0033;

  /**
   * action0 ends in a digit, and '0' (0x30) sorts before every letter, which is why it precedes
   * actionDown at 0x7f0b0036.
   */
  public static final int action0 = 0x7f0b0034;

  public static final int actionDown = 0x7f0b0036;

  public static final int actionDownUp = 0x7f0b0037;

  public static final int actionUp = 0x7f0b0038;

  /**
   * '_' is 0x5f, between uppercase and lowercase letters, so actionUp (0x7f0b0038) comes before
   * action_bar (0x7f0b0039), while actions (0x7f0b004a) lands after every action_ field because
   * 's' sorts above '_'.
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

  /**
   * A name that is a prefix of another sorts first, so add takes 0x7f0b0060 and
   * addedSearchViewLayout the next value, 0x7f0b0061.
   */
  public static final int add = 0x7f0b0060;

  public static final int addedSearchViewLayout = 0x7f0b0061;

  public static final int adjust_height = 0x7f0b0062;

  public static final int adjust_width = 0x7f0b0063;

  public static final int alertTitle = 0x7f0b0065;

  public static final int aligned = 0x7f0b0066;

  public static final int allStates = 0x7f0b0068;

  public static final int animateToEnd = 0x7f0b006b;

  public static final int animateToStart = 0x7f0b006c;

  public static final int antiClockwise = 0x7f0b006e;

  public static final int anticipate = 0x7f0b006f;

  public static final int arc = 0x7f0b0071;

  public static final int articleSaved = 0x7f0b0075;

  public static final int asConfigured = 0x7f0b007f;

  public static final int async = 0x7f0b0080;

  public static final int attachment = 0x7f0b0081;

  public static final int auto = 0x7f0b00a6;

  public static final int autoComplete = 0x7f0b00a7;

  public static final int autoCompleteToEnd = 0x7f0b00a8;

  public static final int autoCompleteToStart = 0x7f0b00a9;

  public static final int barrier = 0x7f0b00b3;

  public static final int baseline = 0x7f0b00b5;

  public static final int bestChoice = 0x7f0b00b8;

  public static final int blocking = 0x7f0b00bb;

  /**
   * blocking is 0x7f0b00bb and bottom jumps to 0x7f0b0167, a step of 0xac with no field between
   * them; the numeric distance between two ids says nothing about their views, so only equality
   * between ids carries meaning.
   */
  public static final int bottom = 0x7f0b0167;

  public static final int bottomText = 0x7f0b016f;

  public static final int bounce = 0x7f0b0170;

  public static final int browser_actions_header_text = 0x7f0b0175;

  public static final int browser_actions_menu_item_icon = 0x7f0b0176;

  public static final int browser_actions_menu_item_text = 0x7f0b0177;

  public static final int browser_actions_menu_items = 0x7f0b0178;

  public static final int browser_actions_menu_view = 0x7f0b0179;

  public static final int buttonPanel = 0x7f0b0184;

  public static final int callMeasure = 0x7f0b0193;

  public static final int cancel_action = 0x7f0b0195;

  public static final int cancel_button = 0x7f0b0197;

  public static final int carryVelocity = 0x7f0b019b;

  public static final int center = 0x7f0b01b6;

  public static final int chain = 0x7f0b01b9;

  /**
   * The 2 in chain2 is part of the name, not an offset from chain; it sorts right after chain
   * because the shorter prefix comes first, giving 0x7f0b01b9 and 0x7f0b01ba.
   */
  public static final int chain2 = 0x7f0b01ba;

  public static final int checkbox = 0x7f0b01bd;

  public static final int checked = 0x7f0b01be;

  public static final int chip = 0x7f0b01c4;

  /**
   * chip1 to chip3 take 0x7f0b01c5 to 0x7f0b01c7 after chip at 0x7f0b01c4, and chip_group at
   * 0x7f0b01c8 comes last because '_' sorts above the digits.
   */
  public static final int chip1 = 0x7f0b01c5;

  public static final int chip2 = 0x7f0b01c6;

  public static final int chip3 = 0x7f0b01c7;

  public static final int chip_group = 0x7f0b01c8;

  public static final int chronometer = 0x7f0b01c9;

  public static final int circle_center = 0x7f0b01ca;

  public static final int clear_text = 0x7f0b01ce;

  public static final int clockwise = 0x7f0b01d2;

  public static final int close = 0x7f0b01d3;

  public static final int closest = 0x7f0b01d6;

  public static final int confirm_button = 0x7f0b01f5;

  public static final int constraint = 0x7f0b01f7;

  public static final int container = 0x7f0b01f8;

  public static final int content = 0x7f0b01fb;

  public static final int contentLayout = 0x7f0b01fc;

  public static final int contentPanel = 0x7f0b01fd;

  public static final int contiguous = 0x7f0b01ff;

  public static final int continuousVelocity = 0x7f0b0200;

  public static final int coordinator = 0x7f0b0206;

  public static final int cos = 0x7f0b0208;

  public static final int counterclockwise = 0x7f0b020b;

  public static final int coverImage = 0x7f0b020d;

  public static final int currentState = 0x7f0b0210;

  public static final int custom = 0x7f0b0211;

  public static final int customPanel = 0x7f0b0212;

  public static final int cut = 0x7f0b0213;

  public static final int dark = 0x7f0b0214;

  public static final int dataBinding = 0x7f0b0215;

  public static final int date_picker_actions = 0x7f0b0218;

  public static final int decelerate = 0x7f0b0219;

  public static final int decelerateAndComplete = 0x7f0b021a;

  public static final int decor_content_parent = 0x7f0b021b;

  public static final int default_activity_button = 0x7f0b021c;

  public static final int deltaRelative = 0x7f0b021d;

  public static final int department = 0x7f0b021e;

  public static final int design_bottom_sheet = 0x7f0b0222;

  public static final int design_menu_item_action_area = 0x7f0b0223;

  public static final int design_menu_item_action_area_stub = 0x7f0b0224;

  public static final int design_menu_item_text = 0x7f0b0225;

  public static final int design_navigation_view = 0x7f0b0226;

  public static final int dialog_button = 0x7f0b0228;

  public static final int disjoint = 0x7f0b0230;

  public static final int divider = 0x7f0b0232;

  public static final int dragAnticlockwise = 0x7f0b0237;

  public static final int dragClockwise = 0x7f0b0238;

  public static final int dragDown = 0x7f0b0239;

  public static final int dragEnd = 0x7f0b023a;

  public static final int dragLeft = 0x7f0b023b;

  public static final int dragRight = 0x7f0b023c;

  public static final int dragStart = 0x7f0b023d;

  public static final int dragUp = 0x7f0b023e;

  public static final int dropdown_menu = 0x7f0b0240;

  public static final int dummyTextBaseline = 0x7f0b0241;

  public static final int easeIn = 0x7f0b0242;

  public static final int easeInOut = 0x7f0b0243;

  public static final int easeOut = 0x7f0b0244;

  public static final int east = 0x7f0b0245;

  public static final int edit_query = 0x7f0b0246;

  public static final int elastic = 0x7f0b024d;

  public static final int empty_view = 0x7f0b0253;

  public static final int end = 0x7f0b0255;

  public static final int endToStart = 0x7f0b0256;

  public static final int end_padder = 0x7f0b0257;

  public static final int expand_activities_button = 0x7f0b0290;

  public static final int expanded_menu = 0x7f0b0292;

  public static final int fade = 0x7f0b0293;

  public static final int fill = 0x7f0b0295;

  public static final int filled = 0x7f0b0298;

  public static final int fixed = 0x7f0b029c;

  public static final int flip = 0x7f0b029f;

  public static final int floating = 0x7f0b02a1;

  public static final int forever = 0x7f0b02a9;

  public static final int fragment_container_view_tag = 0x7f0b02af;

  public static final int frameInternalLayout = 0x7f0b02b1;

  public static final int frost = 0x7f0b02b3;

  public static final int genericWebViewFragment = 0x7f0b02b5;

  public static final int genericWebview = 0x7f0b02b6;

  public static final int ghost_view = 0x7f0b02b7;

  public static final int ghost_view_holder = 0x7f0b02b8;

  public static final int glide_custom_view_target_tag = 0x7f0b02b9;

  public static final int gone = 0x7f0b02bc;

  public static final int group_divider = 0x7f0b02c0;

  public static final int guideline = 0x7f0b02c3;

  /**
   * hardpaywallIcon (0x7f0b02c4) precedes hardpaywall_live (0x7f0b02c5) since uppercase 'I' is
   * 0x49, below '_' at 0x5f; the same rule orders every camelCase name against an underscore name
   * sharing its stem.
   */
  public static final int hardpaywallIcon = 0x7f0b02c4;

  public static final int hardpaywall_live = 0x7f0b02c5;

  public static final int header = 0x7f0b02c6;

  public static final int header_title = 0x7f0b02c7;

  public static final int historyTagsRecyclerView = 0x7f0b02cb;

  public static final int home = 0x7f0b02cc;

  public static final int honorRequest = 0x7f0b02ce;

  public static final int horizontal_only = 0x7f0b02cf;

  public static final int icon = 0x7f0b02d1;

  public static final int icon_group = 0x7f0b02d2;

  public static final int icon_only = 0x7f0b02d3;

  public static final int ignore = 0x7f0b02d6;

  public static final int ignoreRequest = 0x7f0b02d7;

  public static final int image = 0x7f0b02d8;

  public static final int imageToLiveIndicatorSpacer = 0x7f0b02d9;

  public static final int immediateStop = 0x7f0b02db;

  public static final int included = 0x7f0b02dc;

  public static final int info = 0x7f0b02dd;

  public static final int ingress = 0x7f0b02de;

  public static final int ingressIFrame = 0x7f0b02df;

  public static final int invisible = 0x7f0b02e5;

  public static final int inward = 0x7f0b02e7;

  public static final int italic = 0x7f0b02e8;

  /**
   * item1 to item4 run from 0x7f0b02e9 to 0x7f0b02ec, then itemNumber at 0x7f0b02ee and
   * item_touch_helper_previous_elevation at 0x7f0b02ef; digits sort before 'N', and 'N' before
   * '_'.
   */
  public static final int item1 = 0x7f0b02e9;

  public static final int item2 = 0x7f0b02ea;

  public static final int item3 = 0x7f0b02eb;

  public static final int item4 = 0x7f0b02ec;

  public static final int itemNumber = 0x7f0b02ee;

  public static final int item_touch_helper_previous_elevation = 0x7f0b02ef;

  public static final int jumpToEnd = 0x7f0b02f1;

  public static final int jumpToStart = 0x7f0b02f2;

  public static final int labeled = 0x7f0b02f4;

  public static final int layout = 0x7f0b02f8;

  public static final int layoutWrapper = 0x7f0b02fa;

  public static final int left = 0x7f0b02fb;

  public static final int leftToRight = 0x7f0b02fc;

  public static final int light = 0x7f0b0300;

  /**
   * line1 is 0x7f0b0301 and line3 is 0x7f0b0302, consecutive values even though the suffix skips
   * 2; a number in a name never predicts its value.
   */
  public static final int line1 = 0x7f0b0301;

  public static final int line3 = 0x7f0b0302;

  public static final int linear = 0x7f0b0303;

  public static final int list = 0x7f0b0304;

  public static final int listButton = 0x7f0b0305;

  public static final int listMode = 0x7f0b0306;

  public static final int list_item = 0x7f0b0307;

  public static final int liveArticle = 0x7f0b0308;

  public static final int liveIndicator = 0x7f0b0309;

  public static final int live_text = 0x7f0b030e;

  public static final int loadButton = 0x7f0b0310;

  public static final int masked = 0x7f0b0322;

  public static final int match_constraint = 0x7f0b0323;

  public static final int match_parent = 0x7f0b0324;

  public static final int material_clock_display = 0x7f0b0325;

  public static final int material_clock_face = 0x7f0b0326;

  public static final int material_clock_hand = 0x7f0b0327;

  public static final int material_clock_period_am_button = 0x7f0b0328;

  public static final int material_clock_period_pm_button = 0x7f0b0329;

  public static final int material_clock_period_toggle = 0x7f0b032a;

  public static final int material_hour_text_input = 0x7f0b032b;

  public static final int material_hour_tv = 0x7f0b032c;

  public static final int material_label = 0x7f0b032d;

  public static final int material_minute_text_input = 0x7f0b032e;

  public static final int material_minute_tv = 0x7f0b032f;

  public static final int material_textinput_timepicker = 0x7f0b0330;

  public static final int material_timepicker_cancel_button = 0x7f0b0331;

  public static final int material_timepicker_container = 0x7f0b0332;

  public static final int material_timepicker_edit_text = 0x7f0b0333;

  public static final int material_timepicker_mode_button = 0x7f0b0334;

  public static final int material_timepicker_ok_button = 0x7f0b0335;

  public static final int material_timepicker_view = 0x7f0b0336;

  public static final int material_value_index = 0x7f0b0337;

  public static final int media_actions = 0x7f0b0339;

  public static final int media_controller_compat_view_tag = 0x7f0b033a;

  public static final int message = 0x7f0b033c;

  public static final int message_view = 0x7f0b033d;

  public static final int message_view_html = 0x7f0b033e;

  public static final int middle = 0x7f0b0340;

  public static final int mini = 0x7f0b0341;

  public static final int month_grid = 0x7f0b0342;

  public static final int month_navigation_bar = 0x7f0b0343;

  public static final int month_navigation_fragment_toggle = 0x7f0b0344;

  public static final int month_navigation_next = 0x7f0b0345;

  public static final int month_navigation_previous = 0x7f0b0346;

  public static final int month_title = 0x7f0b0347;

  public static final int motion_base = 0x7f0b034a;

  /**
   * The mtrl_ fields fill every entry from 0x7f0b0383 to 0x7f0b0399 without a gap, but that run
   * comes only from their shared prefix in the sort, so testing whether an id lies in that range
   * does not pick out a group.
   */
  public static final int mtrl_anchor_parent = 0x7f0b0383;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0b0384;

  public static final int mtrl_calendar_days_of_week = 0x7f0b0385;

  public static final int mtrl_calendar_frame = 0x7f0b0386;

  public static final int mtrl_calendar_main_pane = 0x7f0b0387;

  public static final int mtrl_calendar_months = 0x7f0b0388;

  public static final int mtrl_calendar_selection_frame = 0x7f0b0389;

  public static final int mtrl_calendar_text_input_frame = 0x7f0b038a;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0b038b;

  public static final int mtrl_card_checked_layer_id = 0x7f0b038c;

  public static final int mtrl_child_content_container = 0x7f0b038d;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0b038e;

  public static final int mtrl_motion_snapshot_view = 0x7f0b038f;

  public static final int mtrl_picker_fullscreen = 0x7f0b0390;

  public static final int mtrl_picker_header = 0x7f0b0391;

  public static final int mtrl_picker_header_selection_text = 0x7f0b0392;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0b0393;

  public static final int mtrl_picker_header_toggle = 0x7f0b0394;

  public static final int mtrl_picker_text_input_date = 0x7f0b0395;

  public static final int mtrl_picker_text_input_range_end = 0x7f0b0396;

  public static final int mtrl_picker_text_input_range_start = 0x7f0b0397;

  public static final int mtrl_picker_title_text = 0x7f0b0398;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0b0399;

  public static final int multiply = 0x7f0b039a;

  public static final int navigation_bar_item_icon_view = 0x7f0b039c;

  public static final int navigation_bar_item_labels_group = 0x7f0b039d;

  public static final int navigation_bar_item_large_label_view = 0x7f0b039e;

  public static final int navigation_bar_item_small_label_view = 0x7f0b039f;

  public static final int navigation_header_container = 0x7f0b03a0;

  public static final int neverCompleteToEnd = 0x7f0b03a2;

  public static final int neverCompleteToStart = 0x7f0b03a3;

  public static final int noState = 0x7f0b03af;

  public static final int none = 0x7f0b03b0;

  public static final int normal = 0x7f0b03b1;

  public static final int north = 0x7f0b03b3;

  public static final int notification_background = 0x7f0b03b6;

  public static final int notification_main_column = 0x7f0b03b7;

  public static final int notification_main_column_container = 0x7f0b03b8;

  public static final int obstacleView = 0x7f0b03c0;

  public static final int off = 0x7f0b03c1;

  public static final int on = 0x7f0b03c4;

  public static final int onAttachStateChangeListener = 0x7f0b03c5;

  public static final int onDateChanged = 0x7f0b03c6;

  public static final int outline = 0x7f0b03d3;

  public static final int outward = 0x7f0b03d4;

  public static final int overlay = 0x7f0b03d5;

  public static final int overshoot = 0x7f0b03d6;

  public static final int packed = 0x7f0b03d7;

  /**
   * paddingIfNotSaveArticle (0x7f0b03d8) sits between packed (0x7f0b03d7) and parallax
   * (0x7f0b03de) because 'd' sorts below 'r'; capital letters later in a name only matter once the
   * earlier characters match.
   */
  public static final int paddingIfNotSaveArticle = 0x7f0b03d8;

  public static final int parallax = 0x7f0b03de;

  public static final int parent = 0x7f0b03df;

  public static final int parentPanel = 0x7f0b03e0;

  public static final int parentRelative = 0x7f0b03e1;

  public static final int parent_matrix = 0x7f0b03e2;

  public static final int password_toggle = 0x7f0b03e3;

  public static final int path = 0x7f0b03e4;

  public static final int pathRelative = 0x7f0b03e5;

  public static final int percent = 0x7f0b03eb;

  public static final int picture = 0x7f0b03f4;

  public static final int pin = 0x7f0b03f7;

  public static final int position = 0x7f0b0401;

  public static final int postLayout = 0x7f0b0402;

  public static final int progressBar = 0x7f0b0407;

  public static final int progress_circular = 0x7f0b040b;

  public static final int progress_horizontal = 0x7f0b040c;

  public static final int radio = 0x7f0b040e;

  public static final int rectangles = 0x7f0b0412;

  public static final int recyclerView = 0x7f0b0414;

  public static final int reverseSawtooth = 0x7f0b0418;

  public static final int right = 0x7f0b041a;

  public static final int rightToLeft = 0x7f0b041b;

  public static final int right_icon = 0x7f0b041c;

  public static final int right_side = 0x7f0b041d;

  public static final int root = 0x7f0b0420;

  public static final int rounded = 0x7f0b0423;

  public static final int row_index_key = 0x7f0b0424;

  public static final int save_non_transition_alpha = 0x7f0b0427;

  public static final int save_overlay_view = 0x7f0b0428;

  public static final int sawtooth = 0x7f0b0429;

  public static final int scale = 0x7f0b042a;

  public static final int screen = 0x7f0b042b;

  public static final int scrollIndicatorDown = 0x7f0b042d;

  public static final int scrollIndicatorUp = 0x7f0b042e;

  public static final int scrollView = 0x7f0b042f;

  public static final int scrollable = 0x7f0b0430;

  /**
   * searchClearHistoryButton to searchView take 0x7f0b0431 to 0x7f0b0439, and the search_ fields
   * follow from 0x7f0b043a, since each uppercase letter after the stem "search" sorts below '_'.
   */
  public static final int searchClearHistoryButton = 0x7f0b0431;

  public static final int searchLayout = 0x7f0b0432;

  public static final int searchModeDefaultLayout = 0x7f0b0433;

  public static final int searchModeHistoryTagsLayout = 0x7f0b0434;

  public static final int searchModeInProgressLayout = 0x7f0b0435;

  public static final int searchModeNoResultsLayout = 0x7f0b0436;

  public static final int searchNoResultsText = 0x7f0b0437;

  public static final int searchText = 0x7f0b0438;

  public static final int searchView = 0x7f0b0439;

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

  public static final int selected = 0x7f0b0452;

  public static final int selection_type = 0x7f0b0453;

  public static final int setPictureOnLayoutChangeListener = 0x7f0b0456;

  public static final int sharedValueSet = 0x7f0b045c;

  public static final int sharedValueUnset = 0x7f0b045d;

  public static final int shortcut = 0x7f0b045f;

  public static final int sin = 0x7f0b0465;

  public static final int skipped = 0x7f0b0469;

  public static final int slide = 0x7f0b046a;

  public static final int snackbar_action = 0x7f0b046c;

  public static final int snackbar_text = 0x7f0b046d;

  public static final int south = 0x7f0b0471;

  public static final int spacer = 0x7f0b0472;

  public static final int special_effects_controller_view_tag = 0x7f0b0473;

  public static final int spline = 0x7f0b0475;

  public static final int split_action_bar = 0x7f0b0476;

  public static final int spread = 0x7f0b0478;

  public static final int spread_inside = 0x7f0b0479;

  public static final int spring = 0x7f0b047a;

  public static final int square = 0x7f0b047b;

  public static final int src_atop = 0x7f0b047c;

  public static final int src_in = 0x7f0b047d;

  public static final int src_over = 0x7f0b047e;

  public static final int standard = 0x7f0b047f;

  /**
   * start is 0x7f0b0480 and startHorizontal, startToEnd and startVertical follow at 0x7f0b0481 to
   * 0x7f0b0483, ordered by the uppercase letter after the shared stem: 'H' < 'T' < 'V'.
   */
  public static final int start = 0x7f0b0480;

  public static final int startHorizontal = 0x7f0b0481;

  public static final int startToEnd = 0x7f0b0482;

  public static final int startVertical = 0x7f0b0483;

  public static final int staticLayout = 0x7f0b0486;

  public static final int staticPostLayout = 0x7f0b0487;

  public static final int status_bar_latest_event_content = 0x7f0b0488;

  public static final int stop = 0x7f0b048a;

  public static final int stretch = 0x7f0b048b;

  public static final int style_article_cartoon = 0x7f0b048c;

  public static final int submenuarrow = 0x7f0b048e;

  public static final int submit_area = 0x7f0b048f;

  public static final int swipeRefresh = 0x7f0b0495;

  public static final int swipeRefreshContent = 0x7f0b0496;

  public static final int tabMode = 0x7f0b0499;

  public static final int tab_fragment_container = 0x7f0b049a;

  /**
   * View.setTag(int, Object) throws IllegalArgumentException for a key whose top byte is below 2;
   * every value here has top byte 0x7f, so any of these fields passes that check if used as such a
   * key.
   */
  public static final int tag_accessibility_actions = 0x7f0b049f;

  public static final int tag_accessibility_clickable_spans = 0x7f0b04a0;

  public static final int tag_accessibility_heading = 0x7f0b04a1;

  public static final int tag_accessibility_pane_title = 0x7f0b04a2;

  public static final int tag_image_url = 0x7f0b04a4;

  public static final int tag_on_apply_window_listener = 0x7f0b04a5;

  public static final int tag_on_receive_content_listener = 0x7f0b04a6;

  public static final int tag_on_receive_content_mime_types = 0x7f0b04a7;

  public static final int tag_screen_reader_focusable = 0x7f0b04a8;

  public static final int tag_state_description = 0x7f0b04a9;

  public static final int tag_transition_group = 0x7f0b04ab;

  public static final int tag_unhandled_key_event_manager = 0x7f0b04ac;

  public static final int tag_unhandled_key_listeners = 0x7f0b04ad;

  public static final int tag_window_insets_animation_callback = 0x7f0b04ae;

  public static final int test_checkbox_android_button_tint = 0x7f0b04b2;

  public static final int test_checkbox_app_button_tint = 0x7f0b04b3;

  public static final int test_radiobutton_android_button_tint = 0x7f0b04b4;

  public static final int test_radiobutton_app_button_tint = 0x7f0b04b5;

  /**
   * text_input_ fields (0x7f0b04c4 to 0x7f0b04c6) come before textinput_ fields (0x7f0b04c8 to
   * 0x7f0b04cd) because '_' (0x5f) sorts below 'i' (0x69); textWatcher at 0x7f0b04c3 precedes both
   * since 'W' is uppercase.
   */
  public static final int text = 0x7f0b04b6;

  public static final int text2 = 0x7f0b04b7;

  public static final int textSpacerNoButtons = 0x7f0b04bc;

  public static final int textSpacerNoTitle = 0x7f0b04bd;

  public static final int textWatcher = 0x7f0b04c3;

  public static final int text_input_end_icon = 0x7f0b04c4;

  public static final int text_input_error_icon = 0x7f0b04c5;

  public static final int text_input_start_icon = 0x7f0b04c6;

  public static final int textinput_counter = 0x7f0b04c8;

  public static final int textinput_error = 0x7f0b04c9;

  public static final int textinput_helper_text = 0x7f0b04ca;

  public static final int textinput_placeholder = 0x7f0b04cb;

  public static final int textinput_prefix_text = 0x7f0b04cc;

  public static final int textinput_suffix_text = 0x7f0b04cd;

  public static final int texts = 0x7f0b04ce;

  public static final int time = 0x7f0b04d8;

  /**
   * title (0x7f0b04d9), title_template (0x7f0b04e0) and title_view (0x7f0b04e2) are separate ints;
   * findViewById matches the exact value, so a lookup with one never returns a view carrying
   * another.
   */
  public static final int title = 0x7f0b04d9;

  public static final int titleDividerNoCustom = 0x7f0b04dc;

  public static final int title_template = 0x7f0b04e0;

  public static final int title_view = 0x7f0b04e2;

  public static final int toolbar = 0x7f0b04e8;

  public static final int toolbarTitle = 0x7f0b04ee;

  /**
   * Field names are case-sensitive, so top at 0x7f0b04f7 and TOP_START at 0x7f0b0010 are different
   * constants with unrelated values; mixing them up compiles silently and only fails at lookup
   * time.
   */
  public static final int top = 0x7f0b04f7;

  public static final int topPanel = 0x7f0b04f9;

  public static final int topSpacer = 0x7f0b04fc;

  public static final int topText = 0x7f0b04fd;

  public static final int touch_outside = 0x7f0b0500;

  /**
   * The transition_ fields sit on the consecutive entries 0x7f0b0503 to 0x7f0b0507 purely through
   * sorting; adding or renaming a name in this stretch would shift which values neighbours take in
   * a fresh listing.
   */
  public static final int transition_current_scene = 0x7f0b0503;

  public static final int transition_layout_save = 0x7f0b0504;

  public static final int transition_position = 0x7f0b0505;

  public static final int transition_scene_layoutid_cache = 0x7f0b0506;

  public static final int transition_transform = 0x7f0b0507;

  public static final int triangle = 0x7f0b0508;

  public static final int unchecked = 0x7f0b0509;

  public static final int uniform = 0x7f0b050a;

  public static final int unlabeled = 0x7f0b050c;

  public static final int up = 0x7f0b050d;

  public static final int vertical_only = 0x7f0b0510;

  public static final int view_offset_helper = 0x7f0b0514;

  public static final int view_transition = 0x7f0b0515;

  /**
   * The three view_tree_ fields take 0x7f0b0516 to 0x7f0b0518, ordered by the character after
   * "view_tree_": 'l' < 's' < 'v'.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0b0516;

  public static final int view_tree_saved_state_registry_owner = 0x7f0b0517;

  public static final int view_tree_view_model_store_owner = 0x7f0b0518;

  public static final int vignette = 0x7f0b0519;

  public static final int visible = 0x7f0b051a;

  public static final int visible_removing_fragment_view_tag = 0x7f0b051b;

  public static final int webview = 0x7f0b0524;

  public static final int west = 0x7f0b0529;

  public static final int wide = 0x7f0b052b;

  public static final int withinBounds = 0x7f0b0533;

  public static final int wrap = 0x7f0b0534;

  public static final int wrap_content = 0x7f0b0535;

  public static final int wrap_content_constrained = 0x7f0b0536;

  public static final int x_left = 0x7f0b0539;

  public static final int x_right = 0x7f0b053a;

  /**
   * zero_corner_chip has the largest value here, 0x7f0b053b, so every entry index fits in the low
   * 16 bits with room to spare below 0xffff.
   */
  public static final int zero_corner_chip = 0x7f0b053b;

  /**
   * The constructor is private and empty, and nothing in this class calls it, so no R$id object is
   * ever created; the fields are all static and need no instance.
   */
  private R$id() {}
}
