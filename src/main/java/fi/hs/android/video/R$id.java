/*
 * Holds a fixed table of named int constants and nothing else. No method reads or changes them,
 * and the class cannot be instantiated. Each field is a compile-time constant, so Java copies its
 * value into every class that names it; changing a value here reaches other code only after that
 * code is recompiled. The values climb in the same order as the names sort, with upper-case names
 * first. Because the order is strict, no two names share a value, so any one of them can serve as
 * a distinct key or switch label.
 */
package fi.hs.android.video;

/**
 * Final with only static members and a private constructor, so the class works purely as a
 * namespace. The constants are read as plain ints, e.g. R$id.zoom. Every value is unique and
 * constant, so any subset can appear together as case labels in one switch without a
 * duplicate-label error.
 */
public final class R$id {
  /**
   * Names are ordered by character code, so upper-case names such as this one come before every
   * lower-case name. This field holds the smallest value in the table: 0x7f0a0002, which is
   * 2131361794 in decimal.
   */
  public static final int BOTTOM_END = 0x7f0a0002;

  public static final int BOTTOM_START = 0x7f0a0003;

  /**
   * The value jumps from 0x7f0a0003 on the line before to 0x7f0a0009 here, a step of 6. Values are
   * not consecutive in general, so no ID should be computed by adding an offset to a neighbouring
   * one.
   */
  public static final int NO_DEBUG = 0x7f0a0009;

  public static final int SHOW_ALL = 0x7f0a000b;

  public static final int SHOW_PATH = 0x7f0a000c;

  public static final int SHOW_PROGRESS = 0x7f0a000d;

  public static final int TOP_END = 0x7f0a000f;

  public static final int TOP_START = 0x7f0a0010;

  public static final int accelerate = 0x7f0a0011;

  public static final int accessibility_action_clickable_span = 0x7f0a0013;

  /**
   * The numbered names are sorted as strings, not as numbers, so _1 is followed by _10 through _19
   * before _2 appears. The values follow that string order: _0 is 0x7f0a0014, _1 is 0x7f0a0015 and
   * _10 is 0x7f0a0016. Mapping an index i to "_0 plus i" would therefore pick the wrong field.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0014;

  public static final int accessibility_custom_action_1 = 0x7f0a0015;

  public static final int accessibility_custom_action_10 = 0x7f0a0016;

  public static final int accessibility_custom_action_11 = 0x7f0a0017;

  public static final int accessibility_custom_action_12 = 0x7f0a0018;

  public static final int accessibility_custom_action_13 = 0x7f0a0019;

  public static final int accessibility_custom_action_14 = 0x7f0a001a;

  public static final int accessibility_custom_action_15 = 0x7f0a001b;

  public static final int accessibility_custom_action_16 = 0x7f0a001c;

  public static final int accessibility_custom_action_17 = 0x7f0a001d;

  public static final int accessibility_custom_action_18 = 0x7f0a001e;

  public static final int accessibility_custom_action_19 = 0x7f0a001f;

  /**
   * Worked case of the string ordering: _2 is 0x7f0a0020, which is 12 above _0 (0x7f0a0014), not
   * 2. The span from _0 to _9 (0x7f0a0033) holds exactly the 32 suffixes 0 to 31 with no gaps.
   * Only an explicit name-to-value table, such as these fields, gives the right ID for a given
   * suffix.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a0020;

  public static final int accessibility_custom_action_20 = 0x7f0a0021;

  public static final int accessibility_custom_action_21 = 0x7f0a0022;

  public static final int accessibility_custom_action_22 = 0x7f0a0023;

  public static final int accessibility_custom_action_23 = 0x7f0a0024;

  public static final int accessibility_custom_action_24 = 0x7f0a0025;

  public static final int accessibility_custom_action_25 = 0x7f0a0026;

  public static final int accessibility_custom_action_26 = 0x7f0a0027;

  public static final int accessibility_custom_action_27 = 0x7f0a0028;

  public static final int accessibility_custom_action_28 = 0x7f0a0029;

  public static final int accessibility_custom_action_29 = 0x7f0a002a;

  public static final int accessibility_custom_action_3 = 0x7f0a002b;

  public static final int accessibility_custom_action_30 = 0x7f0a002c;

  public static final int accessibility_custom_action_31 = 0x7f0a002d;

  public static final int accessibility_custom_action_4 = 0x7f0a002e;

  public static final int accessibility_custom_action_5 = 0x7f0a002f;

  public static final int accessibility_custom_action_6 = 0x7f0a0030;

  public static final int accessibility_custom_action_7 = 0x7f0a0031;

  public static final int accessibility_custom_action_8 = 0x7f0a0032;

  public static final int accessibility_custom_action_9 = 0x7f0a0033;

  /**
   * action0 is 0x7f0a0034 and actionDown is 0x7f0a0036, so 0x7f0a0035 does not appear in this
   * table. This shows that neighbouring names need not hold neighbouring values.
   */
  public static final int action0 = 0x7f0a0034;

  public static final int actionDown = 0x7f0a0036;

  public static final int actionDownUp = 0x7f0a0037;

  public static final int actionUp = 0x7f0a0038;

  public static final int action_bar = 0x7f0a0039;

  public static final int action_bar_activity_content = 0x7f0a003a;

  public static final int action_bar_container = 0x7f0a003b;

  public static final int action_bar_root = 0x7f0a003c;

  public static final int action_bar_spinner = 0x7f0a003d;

  public static final int action_bar_subtitle = 0x7f0a003e;

  public static final int action_bar_title = 0x7f0a003f;

  public static final int action_container = 0x7f0a0040;

  public static final int action_context_bar = 0x7f0a0041;

  public static final int action_divider = 0x7f0a0042;

  public static final int action_image = 0x7f0a0043;

  public static final int action_menu_divider = 0x7f0a0044;

  public static final int action_menu_presenter = 0x7f0a0045;

  public static final int action_mode_bar = 0x7f0a0046;

  public static final int action_mode_bar_stub = 0x7f0a0047;

  public static final int action_mode_close_button = 0x7f0a0048;

  public static final int action_text = 0x7f0a0049;

  public static final int actions = 0x7f0a004a;

  public static final int activity_chooser_view_content = 0x7f0a004f;

  public static final int adIndicatorVisibilityBugHelper = 0x7f0a0051;

  public static final int adOverlay = 0x7f0a0052;

  public static final int adProgressBarInner = 0x7f0a0053;

  public static final int adProgressBarInnerShadow = 0x7f0a0054;

  public static final int adProgressBarOuter = 0x7f0a0055;

  public static final int adProgressBarOuterShadow = 0x7f0a0056;

  public static final int ad_background_image_view = 0x7f0a0058;

  public static final int ad_breaks = 0x7f0a0059;

  public static final int ad_container = 0x7f0a005a;

  public static final int ad_image_view = 0x7f0a005b;

  public static final int ad_in_progress_label = 0x7f0a005c;

  public static final int ad_label = 0x7f0a005d;

  public static final int ad_skip_button = 0x7f0a005e;

  public static final int ad_skip_text = 0x7f0a005f;

  public static final int add = 0x7f0a0060;

  public static final int adjust_height = 0x7f0a0062;

  public static final int adjust_width = 0x7f0a0063;

  public static final int alertTitle = 0x7f0a0065;

  public static final int aligned = 0x7f0a0066;

  public static final int allStates = 0x7f0a0068;

  public static final int always = 0x7f0a0069;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0a006a;

  public static final int animateToEnd = 0x7f0a006b;

  public static final int animateToStart = 0x7f0a006c;

  public static final int antiClockwise = 0x7f0a006e;

  public static final int anticipate = 0x7f0a006f;

  public static final int arc = 0x7f0a0071;

  public static final int asConfigured = 0x7f0a007f;

  public static final int async = 0x7f0a0080;

  public static final int attachment = 0x7f0a0081;

  public static final int audio_list_view = 0x7f0a0082;

  public static final int auto = 0x7f0a00a6;

  public static final int autoComplete = 0x7f0a00a7;

  public static final int autoCompleteToEnd = 0x7f0a00a8;

  public static final int autoCompleteToStart = 0x7f0a00a9;

  public static final int background_image_view = 0x7f0a00af;

  public static final int background_place_holder_image_view = 0x7f0a00b0;

  public static final int backwardButton = 0x7f0a00b1;

  public static final int barrier = 0x7f0a00b3;

  public static final int baseline = 0x7f0a00b5;

  public static final int bestChoice = 0x7f0a00b8;

  public static final int blocking = 0x7f0a00bb;

  public static final int blurred_background_image_view = 0x7f0a00bd;

  /**
   * The largest single step in the table falls here: from 0x7f0a00bd on the line before to
   * 0x7f0a0166, a difference of 169. Any code that scans a range of these values must not assume
   * the range is dense.
   */
  public static final int bookmarkButton = 0x7f0a0166;

  public static final int bottom = 0x7f0a0167;

  public static final int bottomControls = 0x7f0a0168;

  public static final int bottomDialogButton1 = 0x7f0a0169;

  public static final int bottomDialogButton2 = 0x7f0a016a;

  public static final int bottomDialogButton3 = 0x7f0a016b;

  public static final int bottomShadow = 0x7f0a016e;

  public static final int bottomText = 0x7f0a016f;

  public static final int bounce = 0x7f0a0170;

  public static final int browser_actions_header_text = 0x7f0a0175;

  public static final int browser_actions_menu_item_icon = 0x7f0a0176;

  public static final int browser_actions_menu_item_text = 0x7f0a0177;

  public static final int browser_actions_menu_items = 0x7f0a0178;

  public static final int browser_actions_menu_view = 0x7f0a0179;

  public static final int button = 0x7f0a017d;

  public static final int buttonPanel = 0x7f0a0184;

  /**
   * button_0 through button_3 hold 0x7f0a018b to 0x7f0a018e, one apart. The "base plus N" pattern
   * happens to hold for these four, but it rests only on their current placement in the table.
   */
  public static final int button_0 = 0x7f0a018b;

  public static final int button_1 = 0x7f0a018c;

  public static final int button_2 = 0x7f0a018d;

  public static final int button_3 = 0x7f0a018e;

  public static final int button_close = 0x7f0a018f;

  public static final int button_play_pause_toggle = 0x7f0a0190;

  public static final int buttons = 0x7f0a0191;

  public static final int callMeasure = 0x7f0a0193;

  public static final int cancel_action = 0x7f0a0195;

  public static final int cancel_button = 0x7f0a0197;

  public static final int carryVelocity = 0x7f0a019b;

  public static final int cast = 0x7f0a019c;

  /**
   * The nine cast_button_type_ names hold consecutive values from 0x7f0a019d to 0x7f0a01a5. Their
   * order is alphabetical, so closed_caption comes first and skip_previous comes last.
   */
  public static final int cast_button_type_closed_caption = 0x7f0a019d;

  public static final int cast_button_type_custom = 0x7f0a019e;

  public static final int cast_button_type_empty = 0x7f0a019f;

  public static final int cast_button_type_forward_30_seconds = 0x7f0a01a0;

  public static final int cast_button_type_mute_toggle = 0x7f0a01a1;

  public static final int cast_button_type_play_pause_toggle = 0x7f0a01a2;

  public static final int cast_button_type_rewind_30_seconds = 0x7f0a01a3;

  public static final int cast_button_type_skip_next = 0x7f0a01a4;

  public static final int cast_button_type_skip_previous = 0x7f0a01a5;

  public static final int cast_device_chooser_learn_more = 0x7f0a01a6;

  public static final int cast_device_chooser_list = 0x7f0a01a7;

  public static final int cast_device_chooser_progress_bar = 0x7f0a01a8;

  public static final int cast_device_chooser_search_status = 0x7f0a01a9;

  public static final int cast_device_chooser_searching = 0x7f0a01aa;

  public static final int cast_device_chooser_title = 0x7f0a01ab;

  public static final int cast_device_chooser_zero_devices = 0x7f0a01ac;

  public static final int cast_device_chooser_zero_devices_status = 0x7f0a01ad;

  public static final int cast_featurehighlight_help_text_body_view = 0x7f0a01ae;

  public static final int cast_featurehighlight_help_text_header_view = 0x7f0a01af;

  public static final int cast_featurehighlight_view = 0x7f0a01b0;

  public static final int cast_notification_id = 0x7f0a01b1;

  public static final int cast_seek_bar = 0x7f0a01b2;

  public static final int center = 0x7f0a01b6;

  public static final int chain = 0x7f0a01b9;

  public static final int chain2 = 0x7f0a01ba;

  public static final int checkbox = 0x7f0a01bd;

  /**
   * checked (0x7f0a01be) and unchecked (0x7f0a0509) are unrelated values far apart in the table.
   * One cannot be derived from the other, for example by negation or an offset.
   */
  public static final int checked = 0x7f0a01be;

  public static final int chip = 0x7f0a01c4;

  /**
   * chip1 to chip3 run from 0x7f0a01c5 to 0x7f0a01c7, directly after chip (0x7f0a01c4). The
   * unnumbered name sorts first because it is a prefix of the others.
   */
  public static final int chip1 = 0x7f0a01c5;

  public static final int chip2 = 0x7f0a01c6;

  public static final int chip3 = 0x7f0a01c7;

  public static final int chip_group = 0x7f0a01c8;

  public static final int chronometer = 0x7f0a01c9;

  public static final int circle_center = 0x7f0a01ca;

  public static final int clear_text = 0x7f0a01ce;

  public static final int clockwise = 0x7f0a01d2;

  public static final int close = 0x7f0a01d3;

  public static final int closeButton = 0x7f0a01d4;

  public static final int closeIcon = 0x7f0a01d5;

  public static final int closest = 0x7f0a01d6;

  public static final int compose_view_saveable_id_tag = 0x7f0a01e4;

  public static final int confirm_button = 0x7f0a01f5;

  public static final int constraint = 0x7f0a01f7;

  public static final int container = 0x7f0a01f8;

  public static final int container_all = 0x7f0a01f9;

  public static final int container_current = 0x7f0a01fa;

  public static final int content = 0x7f0a01fb;

  public static final int contentPanel = 0x7f0a01fd;

  public static final int contiguous = 0x7f0a01ff;

  public static final int continuousVelocity = 0x7f0a0200;

  public static final int controlToggler = 0x7f0a0202;

  public static final int controllers = 0x7f0a0203;

  public static final int controlsBackground = 0x7f0a0204;

  public static final int controlsFragment = 0x7f0a0205;

  public static final int coordinator = 0x7f0a0206;

  public static final int cos = 0x7f0a0208;

  public static final int counterclockwise = 0x7f0a020b;

  public static final int currentState = 0x7f0a0210;

  public static final int custom = 0x7f0a0211;

  public static final int customPanel = 0x7f0a0212;

  public static final int cut = 0x7f0a0213;

  public static final int dark = 0x7f0a0214;

  public static final int dataBinding = 0x7f0a0215;

  public static final int date_picker_actions = 0x7f0a0218;

  public static final int decelerate = 0x7f0a0219;

  public static final int decelerateAndComplete = 0x7f0a021a;

  public static final int decor_content_parent = 0x7f0a021b;

  public static final int default_activity_button = 0x7f0a021c;

  public static final int deltaRelative = 0x7f0a021d;

  public static final int description = 0x7f0a0220;

  public static final int design_bottom_sheet = 0x7f0a0222;

  public static final int design_menu_item_action_area = 0x7f0a0223;

  public static final int design_menu_item_action_area_stub = 0x7f0a0224;

  public static final int design_menu_item_text = 0x7f0a0225;

  public static final int design_navigation_view = 0x7f0a0226;

  public static final int dialog_button = 0x7f0a0228;

  public static final int disabledLayout = 0x7f0a022f;

  public static final int disjoint = 0x7f0a0230;

  public static final int dragAnticlockwise = 0x7f0a0237;

  public static final int dragClockwise = 0x7f0a0238;

  public static final int dragDown = 0x7f0a0239;

  public static final int dragEnd = 0x7f0a023a;

  public static final int dragLeft = 0x7f0a023b;

  public static final int dragRight = 0x7f0a023c;

  public static final int dragStart = 0x7f0a023d;

  public static final int dragUp = 0x7f0a023e;

  public static final int dropdown_menu = 0x7f0a0240;

  public static final int easeIn = 0x7f0a0242;

  public static final int easeInOut = 0x7f0a0243;

  public static final int easeOut = 0x7f0a0244;

  public static final int east = 0x7f0a0245;

  public static final int edit_query = 0x7f0a0246;

  public static final int elastic = 0x7f0a024d;

  /**
   * emptyView (0x7f0a0252) and empty_view (0x7f0a0253) are separate constants with different
   * values. A lookup made with one will never match an entry stored under the other.
   */
  public static final int emptyView = 0x7f0a0252;

  public static final int empty_view = 0x7f0a0253;

  public static final int enabledIcon = 0x7f0a0254;

  public static final int end = 0x7f0a0255;

  public static final int endToStart = 0x7f0a0256;

  public static final int end_padder = 0x7f0a0257;

  public static final int end_text = 0x7f0a0258;

  public static final int end_text_container = 0x7f0a0259;

  /**
   * exoPlayerSurface sorts before every exo_ name because 'P' (0x50) comes before '_' (0x5f) in
   * character order. That is why its value, 0x7f0a025e, is one below exo_ad_overlay.
   */
  public static final int exoPlayerSurface = 0x7f0a025e;

  /**
   * The 49 exo_ names form an unbroken run from 0x7f0a025f to exo_vr at 0x7f0a028f. There are 49
   * fields and 0x28f minus 0x25f is 48, so there is no gap inside the run.
   */
  public static final int exo_ad_overlay = 0x7f0a025f;

  public static final int exo_artwork = 0x7f0a0260;

  public static final int exo_audio_track = 0x7f0a0261;

  public static final int exo_basic_controls = 0x7f0a0262;

  public static final int exo_bottom_bar = 0x7f0a0263;

  public static final int exo_buffering = 0x7f0a0264;

  public static final int exo_center_controls = 0x7f0a0265;

  public static final int exo_check = 0x7f0a0266;

  public static final int exo_content_frame = 0x7f0a0267;

  public static final int exo_controller = 0x7f0a0268;

  public static final int exo_controller_placeholder = 0x7f0a0269;

  public static final int exo_controls_background = 0x7f0a026a;

  public static final int exo_duration = 0x7f0a026b;

  public static final int exo_error_message = 0x7f0a026c;

  public static final int exo_extra_controls = 0x7f0a026d;

  public static final int exo_extra_controls_scroll_view = 0x7f0a026e;

  public static final int exo_ffwd = 0x7f0a026f;

  public static final int exo_ffwd_with_amount = 0x7f0a0270;

  public static final int exo_fullscreen = 0x7f0a0271;

  public static final int exo_icon = 0x7f0a0272;

  public static final int exo_main_text = 0x7f0a0273;

  public static final int exo_minimal_controls = 0x7f0a0274;

  public static final int exo_minimal_fullscreen = 0x7f0a0275;

  public static final int exo_next = 0x7f0a0276;

  public static final int exo_overflow_hide = 0x7f0a0277;

  public static final int exo_overflow_show = 0x7f0a0278;

  public static final int exo_overlay = 0x7f0a0279;

  public static final int exo_pause = 0x7f0a027a;

  public static final int exo_play = 0x7f0a027b;

  public static final int exo_play_pause = 0x7f0a027c;

  public static final int exo_playback_speed = 0x7f0a027d;

  public static final int exo_position = 0x7f0a027e;

  public static final int exo_prev = 0x7f0a027f;

  public static final int exo_progress = 0x7f0a0280;

  public static final int exo_progress_placeholder = 0x7f0a0281;

  public static final int exo_repeat_toggle = 0x7f0a0282;

  public static final int exo_rew = 0x7f0a0283;

  public static final int exo_rew_with_amount = 0x7f0a0284;

  public static final int exo_settings = 0x7f0a0285;

  public static final int exo_settings_listview = 0x7f0a0286;

  public static final int exo_shuffle = 0x7f0a0287;

  public static final int exo_shutter = 0x7f0a0288;

  public static final int exo_sub_text = 0x7f0a0289;

  public static final int exo_subtitle = 0x7f0a028a;

  public static final int exo_subtitles = 0x7f0a028b;

  public static final int exo_text = 0x7f0a028c;

  public static final int exo_time = 0x7f0a028d;

  public static final int exo_track_selection_view = 0x7f0a028e;

  public static final int exo_vr = 0x7f0a028f;

  public static final int expand_activities_button = 0x7f0a0290;

  public static final int expanded_controller_layout = 0x7f0a0291;

  public static final int expanded_menu = 0x7f0a0292;

  public static final int fade = 0x7f0a0293;

  public static final int fastForwardButton = 0x7f0a0294;

  public static final int fill = 0x7f0a0295;

  public static final int filled = 0x7f0a0298;

  public static final int fit = 0x7f0a029a;

  public static final int fixed = 0x7f0a029c;

  public static final int fixed_height = 0x7f0a029d;

  public static final int fixed_width = 0x7f0a029e;

  public static final int flip = 0x7f0a029f;

  public static final int floating = 0x7f0a02a1;

  public static final int footer_text = 0x7f0a02a8;

  public static final int forever = 0x7f0a02a9;

  public static final int forwardButton = 0x7f0a02aa;

  public static final int fragment_container_view_tag = 0x7f0a02af;

  public static final int frost = 0x7f0a02b3;

  public static final int fullscreen = 0x7f0a02b4;

  public static final int genericWebViewFragment = 0x7f0a02b5;

  public static final int genericWebview = 0x7f0a02b6;

  public static final int ghost_view = 0x7f0a02b7;

  public static final int ghost_view_holder = 0x7f0a02b8;

  public static final int glide_custom_view_target_tag = 0x7f0a02b9;

  public static final int gone = 0x7f0a02bc;

  public static final int group_divider = 0x7f0a02c0;

  public static final int guideline = 0x7f0a02c3;

  public static final int header_title = 0x7f0a02c7;

  public static final int hide_in_inspector_tag = 0x7f0a02c8;

  public static final int hintText = 0x7f0a02ca;

  public static final int home = 0x7f0a02cc;

  public static final int honorRequest = 0x7f0a02ce;

  public static final int horizontal_only = 0x7f0a02cf;

  public static final int icon = 0x7f0a02d1;

  public static final int icon_group = 0x7f0a02d2;

  public static final int icon_only = 0x7f0a02d3;

  public static final int icon_view = 0x7f0a02d4;

  public static final int ignore = 0x7f0a02d6;

  public static final int ignoreRequest = 0x7f0a02d7;

  public static final int image = 0x7f0a02d8;

  public static final int immediateStop = 0x7f0a02db;

  public static final int included = 0x7f0a02dc;

  public static final int info = 0x7f0a02dd;

  public static final int inspection_slot_table_set = 0x7f0a02e1;

  public static final int invisible = 0x7f0a02e5;

  public static final int invitation_text = 0x7f0a02e6;

  public static final int inward = 0x7f0a02e7;

  public static final int italic = 0x7f0a02e8;

  /**
   * item1 to item4 hold 0x7f0a02e9 to 0x7f0a02ec in suffix order. itemContainer follows at
   * 0x7f0a02ed because 'C' sorts after the digits.
   */
  public static final int item1 = 0x7f0a02e9;

  public static final int item2 = 0x7f0a02ea;

  public static final int item3 = 0x7f0a02eb;

  public static final int item4 = 0x7f0a02ec;

  public static final int itemContainer = 0x7f0a02ed;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02ef;

  public static final int jumpToEnd = 0x7f0a02f1;

  public static final int jumpToStart = 0x7f0a02f2;

  public static final int labeled = 0x7f0a02f4;

  public static final int layout = 0x7f0a02f8;

  public static final int left = 0x7f0a02fb;

  public static final int leftToRight = 0x7f0a02fc;

  public static final int lengthLabel = 0x7f0a02fe;

  public static final int light = 0x7f0a0300;

  /**
   * line1 is 0x7f0a0301 and line3 is 0x7f0a0302, so they are adjacent even though their suffixes
   * differ by two. Name suffixes say nothing about value offsets.
   */
  public static final int line1 = 0x7f0a0301;

  public static final int line3 = 0x7f0a0302;

  public static final int linear = 0x7f0a0303;

  public static final int list = 0x7f0a0304;

  public static final int listMode = 0x7f0a0306;

  public static final int list_item = 0x7f0a0307;

  public static final int liveLabel = 0x7f0a030a;

  public static final int live_indicator_dot = 0x7f0a030b;

  public static final int live_indicator_text = 0x7f0a030c;

  public static final int live_indicators = 0x7f0a030d;

  public static final int loading_indicator = 0x7f0a0312;

  public static final int logo = 0x7f0a0316;

  public static final int maggioReaderIssueContentLayout = 0x7f0a0317;

  public static final int maggioReaderIssueReadingActivityDrawerLayout = 0x7f0a0318;

  public static final int maggioReaderIssueTocListView = 0x7f0a0319;

  public static final int maggioReaderSpreadsPager = 0x7f0a031a;

  public static final int maggioTocEntryAuthorLabel = 0x7f0a031b;

  public static final int maggioTocEntryDescriptionLabel = 0x7f0a031c;

  public static final int maggioTocEntryKickerLabel = 0x7f0a031d;

  public static final int maggioTocEntryPageNumberLabel = 0x7f0a031e;

  public static final int maggioTocEntryTitleLabel = 0x7f0a031f;

  public static final int masked = 0x7f0a0322;

  public static final int match_constraint = 0x7f0a0323;

  public static final int match_parent = 0x7f0a0324;

  /**
   * The 19 material_ names run without gaps from 0x7f0a0325 to material_value_index at 0x7f0a0337.
   */
  public static final int material_clock_display = 0x7f0a0325;

  public static final int material_clock_face = 0x7f0a0326;

  public static final int material_clock_hand = 0x7f0a0327;

  public static final int material_clock_period_am_button = 0x7f0a0328;

  public static final int material_clock_period_pm_button = 0x7f0a0329;

  public static final int material_clock_period_toggle = 0x7f0a032a;

  public static final int material_hour_text_input = 0x7f0a032b;

  public static final int material_hour_tv = 0x7f0a032c;

  public static final int material_label = 0x7f0a032d;

  public static final int material_minute_text_input = 0x7f0a032e;

  public static final int material_minute_tv = 0x7f0a032f;

  public static final int material_textinput_timepicker = 0x7f0a0330;

  public static final int material_timepicker_cancel_button = 0x7f0a0331;

  public static final int material_timepicker_container = 0x7f0a0332;

  public static final int material_timepicker_edit_text = 0x7f0a0333;

  public static final int material_timepicker_mode_button = 0x7f0a0334;

  public static final int material_timepicker_ok_button = 0x7f0a0335;

  public static final int material_timepicker_view = 0x7f0a0336;

  public static final int material_value_index = 0x7f0a0337;

  public static final int media_actions = 0x7f0a0339;

  public static final int media_controller_compat_view_tag = 0x7f0a033a;

  public static final int message = 0x7f0a033c;

  public static final int message_view = 0x7f0a033d;

  public static final int message_view_html = 0x7f0a033e;

  public static final int middle = 0x7f0a0340;

  public static final int mini = 0x7f0a0341;

  public static final int month_grid = 0x7f0a0342;

  public static final int month_navigation_bar = 0x7f0a0343;

  public static final int month_navigation_fragment_toggle = 0x7f0a0344;

  public static final int month_navigation_next = 0x7f0a0345;

  public static final int month_navigation_previous = 0x7f0a0346;

  public static final int month_title = 0x7f0a0347;

  public static final int motion_base = 0x7f0a034a;

  /**
   * The 53 mr_ names occupy one unbroken run, from mr_art at 0x7f0a034d to mr_volume_slider at
   * 0x7f0a0381. The difference is 52, which matches 53 fields with none missing between them.
   */
  public static final int mr_art = 0x7f0a034d;

  public static final int mr_cast_checkbox = 0x7f0a034e;

  public static final int mr_cast_close_button = 0x7f0a034f;

  public static final int mr_cast_divider = 0x7f0a0350;

  public static final int mr_cast_group_icon = 0x7f0a0351;

  public static final int mr_cast_group_name = 0x7f0a0352;

  public static final int mr_cast_group_progress_bar = 0x7f0a0353;

  public static final int mr_cast_header_name = 0x7f0a0354;

  public static final int mr_cast_list = 0x7f0a0355;

  public static final int mr_cast_meta_art = 0x7f0a0356;

  public static final int mr_cast_meta_background = 0x7f0a0357;

  public static final int mr_cast_meta_black_scrim = 0x7f0a0358;

  public static final int mr_cast_meta_subtitle = 0x7f0a0359;

  public static final int mr_cast_meta_title = 0x7f0a035a;

  public static final int mr_cast_mute_button = 0x7f0a035b;

  public static final int mr_cast_route_icon = 0x7f0a035c;

  public static final int mr_cast_route_name = 0x7f0a035d;

  public static final int mr_cast_route_progress_bar = 0x7f0a035e;

  public static final int mr_cast_stop_button = 0x7f0a035f;

  public static final int mr_cast_volume_layout = 0x7f0a0360;

  public static final int mr_cast_volume_slider = 0x7f0a0361;

  public static final int mr_chooser_list = 0x7f0a0362;

  public static final int mr_chooser_route_desc = 0x7f0a0363;

  public static final int mr_chooser_route_icon = 0x7f0a0364;

  public static final int mr_chooser_route_name = 0x7f0a0365;

  public static final int mr_chooser_route_progress_bar = 0x7f0a0366;

  public static final int mr_chooser_title = 0x7f0a0367;

  public static final int mr_close = 0x7f0a0368;

  public static final int mr_control_divider = 0x7f0a0369;

  public static final int mr_control_playback_ctrl = 0x7f0a036a;

  public static final int mr_control_subtitle = 0x7f0a036b;

  public static final int mr_control_title = 0x7f0a036c;

  public static final int mr_control_title_container = 0x7f0a036d;

  public static final int mr_custom_control = 0x7f0a036e;

  public static final int mr_default_control = 0x7f0a036f;

  public static final int mr_dialog_area = 0x7f0a0370;

  public static final int mr_expandable_area = 0x7f0a0371;

  public static final int mr_group_expand_collapse = 0x7f0a0372;

  public static final int mr_group_volume_route_name = 0x7f0a0373;

  public static final int mr_media_main_control = 0x7f0a0374;

  public static final int mr_name = 0x7f0a0375;

  public static final int mr_picker_close_button = 0x7f0a0376;

  public static final int mr_picker_header_name = 0x7f0a0377;

  public static final int mr_picker_list = 0x7f0a0378;

  public static final int mr_picker_route_icon = 0x7f0a0379;

  public static final int mr_picker_route_name = 0x7f0a037a;

  public static final int mr_picker_route_progress_bar = 0x7f0a037b;

  public static final int mr_playback_control = 0x7f0a037c;

  public static final int mr_title_bar = 0x7f0a037d;

  public static final int mr_volume_control = 0x7f0a037e;

  public static final int mr_volume_group_list = 0x7f0a037f;

  public static final int mr_volume_item_icon = 0x7f0a0380;

  public static final int mr_volume_slider = 0x7f0a0381;

  /**
   * The 23 mtrl_ names follow straight on, from 0x7f0a0383 to 0x7f0a0399.
   * mtrl_view_tag_bottom_padding closes the run, and multiply takes the next value.
   */
  public static final int mtrl_anchor_parent = 0x7f0a0383;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0384;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0385;

  public static final int mtrl_calendar_frame = 0x7f0a0386;

  public static final int mtrl_calendar_main_pane = 0x7f0a0387;

  public static final int mtrl_calendar_months = 0x7f0a0388;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0389;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a038a;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a038b;

  public static final int mtrl_card_checked_layer_id = 0x7f0a038c;

  public static final int mtrl_child_content_container = 0x7f0a038d;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a038e;

  public static final int mtrl_motion_snapshot_view = 0x7f0a038f;

  public static final int mtrl_picker_fullscreen = 0x7f0a0390;

  public static final int mtrl_picker_header = 0x7f0a0391;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0392;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0393;

  public static final int mtrl_picker_header_toggle = 0x7f0a0394;

  public static final int mtrl_picker_text_input_date = 0x7f0a0395;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0396;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0397;

  public static final int mtrl_picker_title_text = 0x7f0a0398;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0399;

  public static final int multiply = 0x7f0a039a;

  public static final int navigation_bar_item_icon_view = 0x7f0a039c;

  public static final int navigation_bar_item_labels_group = 0x7f0a039d;

  public static final int navigation_bar_item_large_label_view = 0x7f0a039e;

  public static final int navigation_bar_item_small_label_view = 0x7f0a039f;

  public static final int navigation_header_container = 0x7f0a03a0;

  public static final int never = 0x7f0a03a1;

  public static final int neverCompleteToEnd = 0x7f0a03a2;

  public static final int neverCompleteToStart = 0x7f0a03a3;

  public static final int nextInSequence = 0x7f0a03a9;

  public static final int nextInSequenceCloseButton = 0x7f0a03aa;

  public static final int nextInSequenceLabel = 0x7f0a03ab;

  public static final int nextInSequenceThumbnail = 0x7f0a03ac;

  public static final int nextInSequenceTitle = 0x7f0a03ad;

  public static final int noState = 0x7f0a03af;

  public static final int none = 0x7f0a03b0;

  public static final int normal = 0x7f0a03b1;

  public static final int normalControls = 0x7f0a03b2;

  public static final int north = 0x7f0a03b3;

  public static final int notification = 0x7f0a03b4;

  public static final int notificationSettingsFragment = 0x7f0a03b5;

  public static final int notification_background = 0x7f0a03b6;

  public static final int notification_main_column = 0x7f0a03b7;

  public static final int notification_main_column_container = 0x7f0a03b8;

  /**
   * notificationsImage (0x7f0a03b9) and notifications_image (0x7f0a03be) are distinct values, as
   * are notificationsText (0x7f0a03bd) and notifications_text (0x7f0a03bf). The camel-case and
   * underscore spellings are never interchangeable.
   */
  public static final int notificationsImage = 0x7f0a03b9;

  public static final int notificationsListen = 0x7f0a03ba;

  public static final int notificationsSave = 0x7f0a03bb;

  public static final int notificationsShare = 0x7f0a03bc;

  public static final int notificationsText = 0x7f0a03bd;

  public static final int notifications_image = 0x7f0a03be;

  public static final int notifications_text = 0x7f0a03bf;

  public static final int obstacleView = 0x7f0a03c0;

  public static final int off = 0x7f0a03c1;

  public static final int ok_button = 0x7f0a03c3;

  public static final int on = 0x7f0a03c4;

  public static final int onAttachStateChangeListener = 0x7f0a03c5;

  public static final int onDateChanged = 0x7f0a03c6;

  public static final int outline = 0x7f0a03d3;

  public static final int outward = 0x7f0a03d4;

  public static final int overshoot = 0x7f0a03d6;

  public static final int packed = 0x7f0a03d7;

  public static final int parallax = 0x7f0a03de;

  public static final int parent = 0x7f0a03df;

  public static final int parentPanel = 0x7f0a03e0;

  public static final int parentRelative = 0x7f0a03e1;

  public static final int parent_matrix = 0x7f0a03e2;

  public static final int password_toggle = 0x7f0a03e3;

  public static final int path = 0x7f0a03e4;

  public static final int pathRelative = 0x7f0a03e5;

  public static final int pauseButton = 0x7f0a03e7;

  public static final int percent = 0x7f0a03eb;

  public static final int pin = 0x7f0a03f7;

  public static final int playButton = 0x7f0a03f9;

  public static final int playPauseButton = 0x7f0a03fb;

  public static final int playPauseView = 0x7f0a03fc;

  public static final int playerView = 0x7f0a03fe;

  public static final int player_container = 0x7f0a03ff;

  public static final int position = 0x7f0a0401;

  public static final int postLayout = 0x7f0a0402;

  public static final int progressBar = 0x7f0a0407;

  public static final int progressLabel = 0x7f0a0408;

  public static final int progress_circular = 0x7f0a040b;

  public static final int progress_horizontal = 0x7f0a040c;

  public static final int radio = 0x7f0a040e;

  public static final int rectangles = 0x7f0a0412;

  public static final int reverseSawtooth = 0x7f0a0418;

  public static final int rewindButton = 0x7f0a0419;

  public static final int right = 0x7f0a041a;

  public static final int rightToLeft = 0x7f0a041b;

  public static final int right_icon = 0x7f0a041c;

  public static final int right_side = 0x7f0a041d;

  public static final int ripple_wrapper_back = 0x7f0a041e;

  public static final int ripple_wrapper_forward = 0x7f0a041f;

  public static final int root = 0x7f0a0420;

  public static final int rounded = 0x7f0a0423;

  public static final int row_index_key = 0x7f0a0424;

  public static final int save_non_transition_alpha = 0x7f0a0427;

  public static final int save_overlay_view = 0x7f0a0428;

  public static final int sawtooth = 0x7f0a0429;

  public static final int scale = 0x7f0a042a;

  public static final int screen = 0x7f0a042b;

  public static final int scrollIndicatorDown = 0x7f0a042d;

  public static final int scrollIndicatorUp = 0x7f0a042e;

  public static final int scrollView = 0x7f0a042f;

  public static final int scrollable = 0x7f0a0430;

  public static final int search_badge = 0x7f0a043a;

  public static final int search_bar = 0x7f0a043b;

  public static final int search_button = 0x7f0a043c;

  public static final int search_close_btn = 0x7f0a043d;

  public static final int search_edit_frame = 0x7f0a043e;

  public static final int search_go_btn = 0x7f0a043f;

  public static final int search_mag_icon = 0x7f0a0440;

  public static final int search_plate = 0x7f0a0441;

  public static final int search_src_text = 0x7f0a0442;

  public static final int search_voice_btn = 0x7f0a0443;

  /**
   * seekBar (0x7f0a0449) and seek_bar (0x7f0a044c) differ by 3. A view or key set up under one
   * name is not found through the other.
   */
  public static final int seekBar = 0x7f0a0449;

  public static final int seekIndicator = 0x7f0a044b;

  public static final int seek_bar = 0x7f0a044c;

  public static final int seek_bar_indicators = 0x7f0a044d;

  public static final int select_dialog_listview = 0x7f0a0451;

  public static final int selected = 0x7f0a0452;

  public static final int selection_type = 0x7f0a0453;

  public static final int setPictureOnLayoutChangeListener = 0x7f0a0456;

  public static final int setting = 0x7f0a0457;

  public static final int shareButton = 0x7f0a045b;

  public static final int sharedValueSet = 0x7f0a045c;

  public static final int sharedValueUnset = 0x7f0a045d;

  public static final int shortcut = 0x7f0a045f;

  public static final int show_thumbnail_grid_button = 0x7f0a0464;

  public static final int sin = 0x7f0a0465;

  public static final int skipped = 0x7f0a0469;

  public static final int slide = 0x7f0a046a;

  public static final int snackbar_action = 0x7f0a046c;

  public static final int snackbar_text = 0x7f0a046d;

  public static final int south = 0x7f0a0471;

  public static final int spacer = 0x7f0a0472;

  public static final int special_effects_controller_view_tag = 0x7f0a0473;

  public static final int spherical_gl_surface_view = 0x7f0a0474;

  public static final int spline = 0x7f0a0475;

  public static final int split_action_bar = 0x7f0a0476;

  public static final int sponsoredIndicator = 0x7f0a0477;

  public static final int spread = 0x7f0a0478;

  public static final int spread_inside = 0x7f0a0479;

  public static final int spring = 0x7f0a047a;

  public static final int square = 0x7f0a047b;

  public static final int src_atop = 0x7f0a047c;

  public static final int src_in = 0x7f0a047d;

  public static final int src_over = 0x7f0a047e;

  public static final int standard = 0x7f0a047f;

  public static final int start = 0x7f0a0480;

  public static final int startHorizontal = 0x7f0a0481;

  public static final int startToEnd = 0x7f0a0482;

  public static final int startVertical = 0x7f0a0483;

  public static final int start_text = 0x7f0a0484;

  public static final int start_text_container = 0x7f0a0485;

  public static final int staticLayout = 0x7f0a0486;

  public static final int staticPostLayout = 0x7f0a0487;

  public static final int status_bar_latest_event_content = 0x7f0a0488;

  public static final int status_text = 0x7f0a0489;

  public static final int stop = 0x7f0a048a;

  public static final int stretch = 0x7f0a048b;

  public static final int submenuarrow = 0x7f0a048e;

  public static final int submit_area = 0x7f0a048f;

  public static final int subtitle_view = 0x7f0a0492;

  public static final int surface_view = 0x7f0a0494;

  public static final int tabMode = 0x7f0a0499;

  public static final int tab_fragment_container = 0x7f0a049a;

  public static final int tab_host = 0x7f0a049b;

  public static final int tag_accessibility_actions = 0x7f0a049f;

  public static final int tag_accessibility_clickable_spans = 0x7f0a04a0;

  public static final int tag_accessibility_heading = 0x7f0a04a1;

  public static final int tag_accessibility_pane_title = 0x7f0a04a2;

  public static final int tag_image_url = 0x7f0a04a4;

  public static final int tag_on_apply_window_listener = 0x7f0a04a5;

  public static final int tag_on_receive_content_listener = 0x7f0a04a6;

  public static final int tag_on_receive_content_mime_types = 0x7f0a04a7;

  public static final int tag_screen_reader_focusable = 0x7f0a04a8;

  public static final int tag_state_description = 0x7f0a04a9;

  public static final int tag_transition_group = 0x7f0a04ab;

  public static final int tag_unhandled_key_event_manager = 0x7f0a04ac;

  public static final int tag_unhandled_key_listeners = 0x7f0a04ad;

  public static final int tag_window_insets_animation_callback = 0x7f0a04ae;

  public static final int test_checkbox_android_button_tint = 0x7f0a04b2;

  public static final int test_checkbox_app_button_tint = 0x7f0a04b3;

  public static final int test_radiobutton_android_button_tint = 0x7f0a04b4;

  public static final int test_radiobutton_app_button_tint = 0x7f0a04b5;

  public static final int text = 0x7f0a04b6;

  public static final int text2 = 0x7f0a04b7;

  public static final int textContainer = 0x7f0a04b8;

  public static final int textSpacerNoButtons = 0x7f0a04bc;

  public static final int textSpacerNoTitle = 0x7f0a04bd;

  public static final int textTitle = 0x7f0a04bf;

  public static final int textWatcher = 0x7f0a04c3;

  public static final int text_input_end_icon = 0x7f0a04c4;

  public static final int text_input_error_icon = 0x7f0a04c5;

  public static final int text_input_start_icon = 0x7f0a04c6;

  public static final int text_list_view = 0x7f0a04c7;

  public static final int textinput_counter = 0x7f0a04c8;

  public static final int textinput_error = 0x7f0a04c9;

  public static final int textinput_helper_text = 0x7f0a04ca;

  public static final int textinput_placeholder = 0x7f0a04cb;

  public static final int textinput_prefix_text = 0x7f0a04cc;

  public static final int textinput_suffix_text = 0x7f0a04cd;

  public static final int texture_view = 0x7f0a04cf;

  public static final int textview = 0x7f0a04d0;

  public static final int thumbnail_grid_toc_button = 0x7f0a04d4;

  public static final int thumbnail_grid_toolbar_title = 0x7f0a04d5;

  public static final int thumbnail_grid_view = 0x7f0a04d6;

  public static final int thumbnail_image = 0x7f0a04d7;

  public static final int time = 0x7f0a04d8;

  public static final int title = 0x7f0a04d9;

  public static final int titleDividerNoCustom = 0x7f0a04dc;

  public static final int titleLabel = 0x7f0a04dd;

  /**
   * titleView (0x7f0a04df) and title_view (0x7f0a04e2) are another pair of distinct constants
   * whose names differ only in spelling style. titleLabel at 0x7f0a04dd is separate from both.
   */
  public static final int titleView = 0x7f0a04df;

  public static final int title_template = 0x7f0a04e0;

  public static final int title_view = 0x7f0a04e2;

  public static final int toolbar = 0x7f0a04e8;

  public static final int toolbarTitle = 0x7f0a04ee;

  public static final int tooltip = 0x7f0a04f0;

  public static final int tooltip_container = 0x7f0a04f6;

  public static final int top = 0x7f0a04f7;

  public static final int topControls = 0x7f0a04f8;

  public static final int topPanel = 0x7f0a04f9;

  public static final int topShadow = 0x7f0a04fb;

  public static final int topText = 0x7f0a04fd;

  public static final int touch_outside = 0x7f0a0500;

  public static final int transition_current_scene = 0x7f0a0503;

  public static final int transition_layout_save = 0x7f0a0504;

  public static final int transition_position = 0x7f0a0505;

  public static final int transition_scene_layoutid_cache = 0x7f0a0506;

  public static final int transition_transform = 0x7f0a0507;

  public static final int triangle = 0x7f0a0508;

  public static final int unchecked = 0x7f0a0509;

  public static final int uniform = 0x7f0a050a;

  public static final int unlabeled = 0x7f0a050c;

  public static final int up = 0x7f0a050d;

  public static final int vertical_only = 0x7f0a0510;

  public static final int video_decoder_gl_surface_view = 0x7f0a0512;

  public static final int view_offset_helper = 0x7f0a0514;

  public static final int view_transition = 0x7f0a0515;

  public static final int view_tree_lifecycle_owner = 0x7f0a0516;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0517;

  public static final int view_tree_view_model_store_owner = 0x7f0a0518;

  public static final int visible = 0x7f0a051a;

  public static final int visible_removing_fragment_view_tag = 0x7f0a051b;

  public static final int volume_item_container = 0x7f0a051c;

  public static final int vpaidPlayButton = 0x7f0a051d;

  public static final int webview = 0x7f0a0524;

  public static final int west = 0x7f0a0529;

  public static final int when_playing = 0x7f0a052a;

  public static final int wide = 0x7f0a052b;

  public static final int withinBounds = 0x7f0a0533;

  public static final int wrap = 0x7f0a0534;

  public static final int wrap_content = 0x7f0a0535;

  public static final int wrap_content_constrained = 0x7f0a0536;

  public static final int wrapped_composition_tag = 0x7f0a0537;

  public static final int x_left = 0x7f0a0539;

  public static final int x_right = 0x7f0a053a;

  public static final int zero_corner_chip = 0x7f0a053b;

  /**
   * This field holds the largest value in the table: 0x7f0a053c, which is 2131363132 in decimal.
   * Every constant therefore lies between 2131361794 and 2131363132, a span of 1338. That range is
   * below Integer.MAX_VALUE (2147483647), so each value is positive as an int. Signed comparisons
   * and sorting give the same order as the hex listing.
   */
  public static final int zoom = 0x7f0a053c;

  /**
   * Private and empty, so no code outside this class can create an instance. The constants are
   * only ever reached through the class name.
   */
  private R$id() {}
}
