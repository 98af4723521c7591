/*
 * Holds the integer identifiers for named view ids as static final int fields in a final class
 * that cannot be instantiated. Most fields take a hex literal inline, so they are compile-time
 * constants: other classes get the value copied in when they compile, and reading one does not
 * start class initialization. The 31 fields declared without a value are blank finals filled in by
 * the static block at the end. Reading one of those goes through the field and initializes the
 * class on first use. Nothing changes any field after that, so the class has no mutable state.
 */
package fi.pridarel.player;

/**
 * Only static members and a private constructor, so the class serves as a namespace and code
 * refers to entries as R$id.name.
 */
public final class R$id {
  /**
   * Every value here has the same upper 16 bits, 0x7f0b, so two ids are equal only when their low
   * halves match, and a new entry needs a low half not already taken. Values are not contiguous:
   * NO_DEBUG is 0x7f0b0009 but SHOW_ALL is 0x7f0b000b.
   */
  public static final int NO_DEBUG = 0x7f0b0009;

  public static final int SHOW_ALL = 0x7f0b000b;

  public static final int SHOW_PATH = 0x7f0b000c;

  public static final int SHOW_PROGRESS = 0x7f0b000d;

  /**
   * The lower-case names follow the upper-case ones, as in a character-code sort where 'S' (0x53)
   * comes before 'a' (0x61), and the values keep rising in the same order: SHOW_PROGRESS is
   * 0x7f0b000d and accelerate is 0x7f0b0011.
   */
  public static final int accelerate = 0x7f0b0011;

  public static final int accessibility_action_clickable_span = 0x7f0b0013;

  public static final int accessibility_custom_action_0 = 0x7f0b0014;

  public static final int accessibility_custom_action_1 = 0x7f0b0015;

  /**
   * _10 comes right after _1 and gets 0x7f0b0016, one above _1's 0x7f0b0015, because the names are
   * ordered as strings, not by their numeric suffix. For the same reason _2 only appears after
   * _19.
   */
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

  public static final int accessibility_custom_action_31 = 0x7f0b002d;

  public static final int accessibility_custom_action_4 = 0x7f0b002e;

  public static final int accessibility_custom_action_5 = 0x7f0b002f;

  public static final int accessibility_custom_action_6 = 0x7f0b0030;

  public static final int accessibility_custom_action_7 = 0x7f0b0031;

  public static final int accessibility_custom_action_8 = 0x7f0b0032;

  /**
   * The custom action ids form one unbroken run: 32 names, _0 to _31, fill 0x7f0b0014 through
   * 0x7f0b0033, since 0x33 - 0x14 + 1 = 32.
   */
  public static final int accessibility_custom_action_9 = 0x7f0b0033;

  public static final int action0 = 0x7f0b0034;

  public static final int actionDown = 0x7f0b0036;

  public static final int actionDownUp = 0x7f0b0037;

  public static final int actionUp = 0x7f0b0038;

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

  public static final int adIndicatorVisibilityBugHelper = 0x7f0b0051;

  /**
   * First of the blank finals. With no initializer it is not a constant expression, so it cannot
   * be a switch case label and every read fetches the field at run time. The static block gives it
   * 0x7f0b0052, one above adIndicatorVisibilityBugHelper's 0x7f0b0051, which keeps it in name
   * order.
   */
  public static final int adOverlay;

  public static final int adProgressBarInner;

  public static final int adProgressBarInnerShadow;

  public static final int adProgressBarOuter;

  public static final int adProgressBarOuterShadow;

  /**
   * Assigned 0x7f0b0059, after the adProgressBar fields' 0x7f0b0053 to 0x7f0b0056 and before add's
   * 0x7f0b0060. In character order '_' (0x5F) comes after 'P' (0x50) and before 'd' (0x64).
   */
  public static final int ad_breaks;

  public static final int add = 0x7f0b0060;

  public static final int adjust_height = 0x7f0b0062;

  public static final int adjust_width = 0x7f0b0063;

  public static final int alertTitle = 0x7f0b0065;

  public static final int aligned = 0x7f0b0066;

  public static final int allStates = 0x7f0b0068;

  public static final int always = 0x7f0b0069;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0b006a;

  public static final int animateToEnd = 0x7f0b006b;

  public static final int animateToStart = 0x7f0b006c;

  public static final int antiClockwise = 0x7f0b006e;

  public static final int anticipate = 0x7f0b006f;

  public static final int asConfigured = 0x7f0b007f;

  public static final int async = 0x7f0b0080;

  public static final int auto = 0x7f0b00a6;

  public static final int autoComplete = 0x7f0b00a7;

  public static final int autoCompleteToEnd = 0x7f0b00a8;

  public static final int autoCompleteToStart = 0x7f0b00a9;

  public static final int baseline = 0x7f0b00b5;

  public static final int bestChoice = 0x7f0b00b8;

  public static final int blocking = 0x7f0b00bb;

  public static final int bottom = 0x7f0b0167;

  /**
   * Blank finals are not grouped by value. bottomControls gets 0x7f0b0168, which falls between
   * bottom (0x7f0b0167) and bounce (0x7f0b0170), just where its name sorts.
   */
  public static final int bottomControls;

  public static final int bounce = 0x7f0b0170;

  public static final int buttonPanel = 0x7f0b0184;

  public static final int callMeasure = 0x7f0b0193;

  public static final int cancel_action = 0x7f0b0195;

  public static final int carryVelocity = 0x7f0b019b;

  public static final int center = 0x7f0b01b6;

  public static final int chain = 0x7f0b01b9;

  public static final int chain2 = 0x7f0b01ba;

  public static final int checkbox = 0x7f0b01bd;

  public static final int checked = 0x7f0b01be;

  public static final int chronometer = 0x7f0b01c9;

  public static final int clockwise = 0x7f0b01d2;

  public static final int closest = 0x7f0b01d6;

  public static final int compose_view_saveable_id_tag = 0x7f0b01e4;

  public static final int constraint = 0x7f0b01f7;

  public static final int content = 0x7f0b01fb;

  public static final int contentPanel = 0x7f0b01fd;

  public static final int continuousVelocity = 0x7f0b0200;

  /**
   * controlToggler and controlsBackground get 0x7f0b0202 and 0x7f0b0204, between
   * continuousVelocity (0x7f0b0200) and cos (0x7f0b0208). controlToggler comes first because 'T'
   * (0x54) sorts before 's' (0x73).
   */
  public static final int controlToggler;

  public static final int controlsBackground;

  public static final int cos = 0x7f0b0208;

  public static final int currentState = 0x7f0b0210;

  public static final int custom = 0x7f0b0211;

  public static final int customPanel = 0x7f0b0212;

  public static final int dark = 0x7f0b0214;

  public static final int decelerate = 0x7f0b0219;

  public static final int decelerateAndComplete = 0x7f0b021a;

  public static final int decor_content_parent = 0x7f0b021b;

  public static final int default_activity_button = 0x7f0b021c;

  public static final int deltaRelative = 0x7f0b021d;

  public static final int dialog_button = 0x7f0b0228;

  public static final int dragAnticlockwise = 0x7f0b0237;

  public static final int dragClockwise = 0x7f0b0238;

  public static final int dragDown = 0x7f0b0239;

  public static final int dragEnd = 0x7f0b023a;

  public static final int dragLeft = 0x7f0b023b;

  public static final int dragRight = 0x7f0b023c;

  public static final int dragStart = 0x7f0b023d;

  public static final int dragUp = 0x7f0b023e;

  public static final int easeIn = 0x7f0b0242;

  public static final int easeInOut = 0x7f0b0243;

  public static final int easeOut = 0x7f0b0244;

  public static final int east = 0x7f0b0245;

  public static final int edit_query = 0x7f0b0246;

  public static final int end = 0x7f0b0255;

  public static final int end_padder = 0x7f0b0257;

  /**
   * exoPlayerSurface gets 0x7f0b025e, one below exo_ad_overlay's 0x7f0b025f. 'P' (0x50) sorts
   * before '_' (0x5F), so the camel-case name comes ahead of every underscore name that starts
   * with exo.
   */
  public static final int exoPlayerSurface;

  public static final int exo_ad_overlay = 0x7f0b025f;

  public static final int exo_artwork = 0x7f0b0260;

  public static final int exo_audio_track = 0x7f0b0261;

  public static final int exo_basic_controls = 0x7f0b0262;

  public static final int exo_bottom_bar = 0x7f0b0263;

  public static final int exo_buffering = 0x7f0b0264;

  public static final int exo_center_controls = 0x7f0b0265;

  public static final int exo_check = 0x7f0b0266;

  public static final int exo_content_frame = 0x7f0b0267;

  public static final int exo_controller = 0x7f0b0268;

  public static final int exo_controller_placeholder = 0x7f0b0269;

  public static final int exo_controls_background = 0x7f0b026a;

  public static final int exo_duration = 0x7f0b026b;

  public static final int exo_error_message = 0x7f0b026c;

  public static final int exo_extra_controls = 0x7f0b026d;

  public static final int exo_extra_controls_scroll_view = 0x7f0b026e;

  public static final int exo_ffwd = 0x7f0b026f;

  public static final int exo_ffwd_with_amount = 0x7f0b0270;

  public static final int exo_fullscreen = 0x7f0b0271;

  public static final int exo_icon = 0x7f0b0272;

  public static final int exo_main_text = 0x7f0b0273;

  public static final int exo_minimal_controls = 0x7f0b0274;

  public static final int exo_minimal_fullscreen = 0x7f0b0275;

  public static final int exo_next = 0x7f0b0276;

  public static final int exo_overflow_hide = 0x7f0b0277;

  public static final int exo_overflow_show = 0x7f0b0278;

  public static final int exo_overlay = 0x7f0b0279;

  public static final int exo_pause = 0x7f0b027a;

  public static final int exo_play = 0x7f0b027b;

  public static final int exo_play_pause = 0x7f0b027c;

  public static final int exo_playback_speed = 0x7f0b027d;

  public static final int exo_position = 0x7f0b027e;

  public static final int exo_prev = 0x7f0b027f;

  public static final int exo_progress = 0x7f0b0280;

  public static final int exo_progress_placeholder = 0x7f0b0281;

  public static final int exo_repeat_toggle = 0x7f0b0282;

  public static final int exo_rew = 0x7f0b0283;

  public static final int exo_rew_with_amount = 0x7f0b0284;

  public static final int exo_settings = 0x7f0b0285;

  public static final int exo_settings_listview = 0x7f0b0286;

  public static final int exo_shuffle = 0x7f0b0287;

  public static final int exo_shutter = 0x7f0b0288;

  public static final int exo_sub_text = 0x7f0b0289;

  public static final int exo_subtitle = 0x7f0b028a;

  public static final int exo_subtitles = 0x7f0b028b;

  public static final int exo_text = 0x7f0b028c;

  public static final int exo_time = 0x7f0b028d;

  public static final int exo_track_selection_view = 0x7f0b028e;

  public static final int exo_vr = 0x7f0b028f;

  public static final int expand_activities_button = 0x7f0b0290;

  public static final int expanded_menu = 0x7f0b0292;

  public static final int fill = 0x7f0b0295;

  public static final int fit = 0x7f0b029a;

  public static final int fixed_height = 0x7f0b029d;

  public static final int fixed_width = 0x7f0b029e;

  public static final int flip = 0x7f0b029f;

  public static final int forever = 0x7f0b02a9;

  public static final int fragment_container_view_tag = 0x7f0b02af;

  public static final int frost = 0x7f0b02b3;

  /**
   * Assigned 0x7f0b02b4 in the static block, one above frost at 0x7f0b02b3, so it cannot be
   * inlined the way its constant neighbors are.
   */
  public static final int fullscreen;

  public static final int glide_custom_view_target_tag = 0x7f0b02b9;

  public static final int gone = 0x7f0b02bc;

  public static final int group_divider = 0x7f0b02c0;

  public static final int hide_in_inspector_tag = 0x7f0b02c8;

  public static final int home = 0x7f0b02cc;

  public static final int honorRequest = 0x7f0b02ce;

  public static final int horizontal_only = 0x7f0b02cf;

  public static final int icon = 0x7f0b02d1;

  public static final int icon_group = 0x7f0b02d2;

  public static final int icon_only = 0x7f0b02d3;

  public static final int ignore = 0x7f0b02d6;

  public static final int ignoreRequest = 0x7f0b02d7;

  public static final int image = 0x7f0b02d8;

  public static final int immediateStop = 0x7f0b02db;

  public static final int included = 0x7f0b02dc;

  public static final int info = 0x7f0b02dd;

  public static final int inspection_slot_table_set = 0x7f0b02e1;

  public static final int invisible = 0x7f0b02e5;

  public static final int italic = 0x7f0b02e8;

  public static final int item1 = 0x7f0b02e9;

  public static final int item2 = 0x7f0b02ea;

  public static final int item3 = 0x7f0b02eb;

  public static final int item4 = 0x7f0b02ec;

  public static final int item_touch_helper_previous_elevation = 0x7f0b02ef;

  public static final int jumpToEnd = 0x7f0b02f1;

  public static final int jumpToStart = 0x7f0b02f2;

  public static final int layout = 0x7f0b02f8;

  public static final int left = 0x7f0b02fb;

  /**
   * lengthLabel gets 0x7f0b02fe, which sits between left (0x7f0b02fb) and light (0x7f0b0300).
   */
  public static final int lengthLabel;

  public static final int light = 0x7f0b0300;

  public static final int line1 = 0x7f0b0301;

  public static final int line3 = 0x7f0b0302;

  public static final int linear = 0x7f0b0303;

  public static final int listMode = 0x7f0b0306;

  public static final int list_item = 0x7f0b0307;

  public static final int liveLabel;

  public static final int match_constraint = 0x7f0b0323;

  public static final int match_parent = 0x7f0b0324;

  public static final int media_actions = 0x7f0b0339;

  public static final int media_controller_compat_view_tag = 0x7f0b033a;

  public static final int message = 0x7f0b033c;

  public static final int middle = 0x7f0b0340;

  public static final int motion_base = 0x7f0b034a;

  public static final int multiply = 0x7f0b039a;

  public static final int never = 0x7f0b03a1;

  public static final int neverCompleteToEnd = 0x7f0b03a2;

  public static final int neverCompleteToStart = 0x7f0b03a3;

  /**
   * Four of the five nextInSequence ids are blank finals assigned 0x7f0b03a9, 0x7f0b03aa,
   * 0x7f0b03ac and 0x7f0b03ad. nextInSequenceLabel is set inline to 0x7f0b03ab, so only the Label
   * field is a compile-time constant that can be inlined or used as a case label.
   */
  public static final int nextInSequence;

  public static final int nextInSequenceCloseButton;

  public static final int nextInSequenceLabel = 0x7f0b03ab;

  public static final int nextInSequenceThumbnail;

  public static final int nextInSequenceTitle;

  public static final int noState = 0x7f0b03af;

  public static final int none = 0x7f0b03b0;

  public static final int normal = 0x7f0b03b1;

  public static final int normalControls;

  public static final int north = 0x7f0b03b3;

  public static final int notification = 0x7f0b03b4;

  public static final int notification_background = 0x7f0b03b6;

  public static final int notification_main_column = 0x7f0b03b7;

  public static final int notification_main_column_container = 0x7f0b03b8;

  public static final int off = 0x7f0b03c1;

  public static final int on = 0x7f0b03c4;

  public static final int overshoot = 0x7f0b03d6;

  public static final int packed = 0x7f0b03d7;

  public static final int parent = 0x7f0b03df;

  public static final int parentPanel = 0x7f0b03e0;

  public static final int parentRelative = 0x7f0b03e1;

  public static final int path = 0x7f0b03e4;

  public static final int pathRelative = 0x7f0b03e5;

  public static final int percent = 0x7f0b03eb;

  /**
   * playButton (0x7f0b03f9) and player_container (0x7f0b03ff) are both assigned in the static
   * block. playButton sorts first because 'B' (0x42) comes before 'e' (0x65).
   */
  public static final int playButton;

  public static final int player_container;

  public static final int position = 0x7f0b0401;

  public static final int postLayout = 0x7f0b0402;

  public static final int progressBar;

  public static final int progressLabel;

  public static final int progress_circular = 0x7f0b040b;

  public static final int progress_horizontal = 0x7f0b040c;

  public static final int radio = 0x7f0b040e;

  public static final int rectangles = 0x7f0b0412;

  public static final int reverseSawtooth = 0x7f0b0418;

  public static final int right = 0x7f0b041a;

  public static final int right_icon = 0x7f0b041c;

  public static final int right_side = 0x7f0b041d;

  /**
   * The two ripple_wrapper ids get 0x7f0b041e and 0x7f0b041f, directly after right_side's
   * 0x7f0b041d.
   */
  public static final int ripple_wrapper_back;

  public static final int ripple_wrapper_forward;

  public static final int sawtooth = 0x7f0b0429;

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

  /**
   * seekBar and seekIndicator get 0x7f0b0449 and 0x7f0b044b in the static block, and the constant
   * select_dialog_listview follows at 0x7f0b0451.
   */
  public static final int seekBar;

  public static final int seekIndicator;

  public static final int select_dialog_listview = 0x7f0b0451;

  public static final int sharedValueSet = 0x7f0b045c;

  public static final int sharedValueUnset = 0x7f0b045d;

  public static final int shortcut = 0x7f0b045f;

  public static final int sin = 0x7f0b0465;

  public static final int skipped = 0x7f0b0469;

  public static final int south = 0x7f0b0471;

  public static final int spacer = 0x7f0b0472;

  public static final int special_effects_controller_view_tag = 0x7f0b0473;

  public static final int spherical_gl_surface_view = 0x7f0b0474;

  public static final int spline = 0x7f0b0475;

  public static final int split_action_bar = 0x7f0b0476;

  public static final int sponsoredIndicator;

  public static final int spread = 0x7f0b0478;

  public static final int spread_inside = 0x7f0b0479;

  public static final int spring = 0x7f0b047a;

  public static final int square = 0x7f0b047b;

  public static final int src_atop = 0x7f0b047c;

  public static final int src_in = 0x7f0b047d;

  public static final int src_over = 0x7f0b047e;

  public static final int standard = 0x7f0b047f;

  public static final int start = 0x7f0b0480;

  public static final int startHorizontal = 0x7f0b0481;

  public static final int startVertical = 0x7f0b0483;

  public static final int staticLayout = 0x7f0b0486;

  public static final int staticPostLayout = 0x7f0b0487;

  public static final int status_bar_latest_event_content = 0x7f0b0488;

  public static final int stop = 0x7f0b048a;

  public static final int submenuarrow = 0x7f0b048e;

  public static final int submit_area = 0x7f0b048f;

  public static final int surface_view = 0x7f0b0494;

  public static final int tabMode = 0x7f0b0499;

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

  /**
   * textview (0x7f0b04d0) is declared before texture_view (0x7f0b04cf) although its value is one
   * higher, so declaration order does not strictly follow value order. Look values up by name, not
   * by position.
   */
  public static final int textview = 0x7f0b04d0;

  public static final int texture_view = 0x7f0b04cf;

  /**
   * thumbnail_image gets 0x7f0b04d7 in the static block, one below time at 0x7f0b04d8.
   */
  public static final int thumbnail_image;

  public static final int time = 0x7f0b04d8;

  public static final int title = 0x7f0b04d9;

  public static final int titleDividerNoCustom = 0x7f0b04dc;

  /**
   * titleLabel gets 0x7f0b04dd, between titleDividerNoCustom (0x7f0b04dc) and title_template
   * (0x7f0b04e0).
   */
  public static final int titleLabel;

  public static final int title_template = 0x7f0b04e0;

  public static final int top = 0x7f0b04f7;

  /**
   * topControls gets 0x7f0b04f8, the only value between top (0x7f0b04f7) and topPanel
   * (0x7f0b04f9).
   */
  public static final int topControls;

  public static final int topPanel = 0x7f0b04f9;

  public static final int triangle = 0x7f0b0508;

  public static final int unchecked = 0x7f0b0509;

  public static final int uniform = 0x7f0b050a;

  public static final int up = 0x7f0b050d;

  public static final int vertical_only = 0x7f0b0510;

  public static final int video_decoder_gl_surface_view = 0x7f0b0512;

  public static final int view_transition = 0x7f0b0515;

  public static final int view_tree_lifecycle_owner = 0x7f0b0516;

  public static final int view_tree_saved_state_registry_owner = 0x7f0b0517;

  public static final int view_tree_view_model_store_owner = 0x7f0b0518;

  public static final int visible = 0x7f0b051a;

  public static final int visible_removing_fragment_view_tag = 0x7f0b051b;

  /**
   * Last blank final: 0x7f0b051d, between visible_removing_fragment_view_tag (0x7f0b051b) and west
   * (0x7f0b0529).
   */
  public static final int vpaidPlayButton;

  public static final int west = 0x7f0b0529;

  public static final int when_playing = 0x7f0b052a;

  public static final int wide = 0x7f0b052b;

  public static final int wrap = 0x7f0b0534;

  public static final int wrap_content = 0x7f0b0535;

  public static final int wrap_content_constrained = 0x7f0b0536;

  public static final int wrapped_composition_tag = 0x7f0b0537;

  public static final int x_left = 0x7f0b0539;

  public static final int x_right = 0x7f0b053a;

  /**
   * zoom ends the list at 0x7f0b053c, the largest value in the class. Every blank final stays
   * below it; the highest is vpaidPlayButton at 0x7f0b051d.
   */
  public static final int zoom = 0x7f0b053c;

  // Assigned here so these ids are not inlined as compile-time constants.
  static {
    // Each blank final must be assigned exactly once in this block, or the class will not compile,
    // so any new field declared without an initializer needs its line here too. The assignments
    // follow declaration order, but Java does not require that.
    adOverlay = 0x7f0b0052;
    adProgressBarInner = 0x7f0b0053;
    adProgressBarInnerShadow = 0x7f0b0054;
    adProgressBarOuter = 0x7f0b0055;
    adProgressBarOuterShadow = 0x7f0b0056;
    ad_breaks = 0x7f0b0059;
    bottomControls = 0x7f0b0168;
    controlToggler = 0x7f0b0202;
    controlsBackground = 0x7f0b0204;
    exoPlayerSurface = 0x7f0b025e;
    fullscreen = 0x7f0b02b4;
    lengthLabel = 0x7f0b02fe;
    liveLabel = 0x7f0b030a;
    nextInSequence = 0x7f0b03a9;
    nextInSequenceCloseButton = 0x7f0b03aa;
    nextInSequenceThumbnail = 0x7f0b03ac;
    nextInSequenceTitle = 0x7f0b03ad;
    normalControls = 0x7f0b03b2;
    playButton = 0x7f0b03f9;
    player_container = 0x7f0b03ff;
    progressBar = 0x7f0b0407;
    progressLabel = 0x7f0b0408;
    ripple_wrapper_back = 0x7f0b041e;
    ripple_wrapper_forward = 0x7f0b041f;
    seekBar = 0x7f0b0449;
    seekIndicator = 0x7f0b044b;
    sponsoredIndicator = 0x7f0b0477;
    thumbnail_image = 0x7f0b04d7;
    titleLabel = 0x7f0b04dd;
    topControls = 0x7f0b04f8;
    // Once this last assignment runs, all 31 blank finals hold their values, and no code in the
    // class writes to them again.
    vpaidPlayButton = 0x7f0b051d;
  }

  /**
   * The private constructor is not called inside the class, so no instance ever exists and every
   * field is reached statically.
   */
  private R$id() {
  }
}
