/*
 * Holds one public static final int for each named identifier, as a flat table of integer id
 * values that other code reads by field name, such as R$id.title or R$id.toolbar. Nothing here
 * computes anything: most values come from initializers on the declarations, and eight fields get
 * theirs from the static block at the end. Every value shares the high half 0x7f0b, and the low
 * halves rise strictly in declaration order with gaps, so no two fields share a value. Initialized
 * fields are compile-time constants that are copied into callers when those callers are compiled.
 * The eight block-assigned fields are read from this class at run time instead, which first runs
 * its static initializer.
 */
package fi.hs.android.edition;

/**
 * Final, and paired with the private constructor at the bottom, so it can be neither subclassed
 * nor instantiated. Every member is a static int read through the class name. Because the fields
 * are plain ints, the compiler accepts any int where one of these is expected, so nothing checks
 * that a value came from this table.
 */
public final class R$id {
  /**
   * Upper-case names come first and hold the smallest values, from 0x7f0b0001 to 0x7f0b0010.
   * ALWAYS and the lower-case always further down are separate fields with different values
   * (0x7f0b0001 versus 0x7f0b0069), so any lookup by name has to stay case-sensitive. Every value
   * has 0x7f as its top byte, which keeps it a positive int, so none equals 0 or -1.
   */
  public static final int ALWAYS = 0x7f0b0001;

  public static final int BOTTOM_END = 0x7f0b0002;

  public static final int BOTTOM_START = 0x7f0b0003;

  /**
   * The value skips from 0x7f0b0003 to 0x7f0b0005. Gaps like this occur throughout the table, so
   * adjacent fields cannot be assumed to differ by one, and looping over a numeric range would hit
   * values that no field here holds.
   */
  public static final int ENTITLED = 0x7f0b0005;

  /**
   * NOT_ENTITLED (0x7f0b0008) and ENTITLED (0x7f0b0005) are unrelated values. Neither is derived
   * from the other, so a check for one state must compare against that exact field.
   */
  public static final int NOT_ENTITLED = 0x7f0b0008;

  public static final int NO_DEBUG = 0x7f0b0009;

  public static final int SHOW_ALL = 0x7f0b000b;

  public static final int SHOW_PATH = 0x7f0b000c;

  public static final int SHOW_PROGRESS = 0x7f0b000d;

  public static final int TOP_END = 0x7f0b000f;

  public static final int TOP_START = 0x7f0b0010;

  /**
   * Lower-case names begin here at 0x7f0b0011, directly after TOP_START at 0x7f0b0010. The
   * upper-case and lower-case groups therefore form one unbroken ascending sequence.
   */
  public static final int accelerate = 0x7f0b0011;

  public static final int accessibility_action_clickable_span = 0x7f0b0013;

  /**
   * The thirty-two accessibility_custom_action fields, with suffixes 0 to 31, are numbered in the
   * text order of their names, not by suffix. _0 is 0x7f0b0014 and _1 is 0x7f0b0015, then _10 to
   * _19 take 0x7f0b0016 to 0x7f0b001f before _2 gets 0x7f0b0020. Mapping a suffix n to its id
   * therefore needs an explicit lookup, not 0x7f0b0014 + n.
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

  /**
   * Worked check of that ordering: 0x7f0b0014 + 2 gives 0x7f0b0016, which belongs to
   * accessibility_custom_action_10, not to this field.
   */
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

  /**
   * Suffixes 30 and 31 come right after 3 (0x7f0b002b), at 0x7f0b002c and 0x7f0b002d. Suffix 4
   * then resumes at 0x7f0b002e.
   */
  public static final int accessibility_custom_action_30 = 0x7f0b002c;

  public static final int accessibility_custom_action_31 = 0x7f0b002d;

  public static final int accessibility_custom_action_4 = 0x7f0b002e;

  public static final int accessibility_custom_action_5 = 0x7f0b002f;

  public static final int accessibility_custom_action_6 = 0x7f0b0030;

  public static final int accessibility_custom_action_7 = 0x7f0b0031;

  public static final int accessibility_custom_action_8 = 0x7f0b0032;

  /**
   * The highest suffix by value is 9 at 0x7f0b0033, not 31. The very next value, 0x7f0b0034,
   * starts the action fields, so the whole accessibility_custom_action block runs without gaps
   * from 0x7f0b0014 to 0x7f0b0033.
   */
  public static final int accessibility_custom_action_9 = 0x7f0b0033;

  /**
   * action0 uses a digit with no separator, unlike the action_ fields that follow. It is a
   * separate name and cannot be used in place of any of them.
   */
  public static final int action0 = 0x7f0b0034;

  public static final int actionContainer = 0x7f0b0035;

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

  /**
   * The value jumps from 0x7f0b004a (actions) to 0x7f0b004f. The four values in between belong to
   * no field here.
   */
  public static final int activity_chooser_view_content = 0x7f0b004f;

  /**
   * adContainer (0x7f0b0050) and ad_container (0x7f0b005a) are distinct fields with distinct
   * values. A match against one never matches the other, so the two spellings are not
   * interchangeable.
   */
  public static final int adContainer = 0x7f0b0050;

  public static final int ad_container = 0x7f0b005a;

  public static final int ad_image_view = 0x7f0b005b;

  public static final int ad_in_progress_label = 0x7f0b005c;

  public static final int ad_label = 0x7f0b005d;

  public static final int add = 0x7f0b0060;

  public static final int adjust_height = 0x7f0b0062;

  public static final int adjust_width = 0x7f0b0063;

  public static final int advertCategory = 0x7f0b0064;

  public static final int alertTitle = 0x7f0b0065;

  public static final int aligned = 0x7f0b0066;

  public static final int all = 0x7f0b0067;

  public static final int allStates = 0x7f0b0068;

  public static final int always = 0x7f0b0069;

  public static final int animateToEnd = 0x7f0b006b;

  public static final int animateToStart = 0x7f0b006c;

  /**
   * anonymousUserActionContainer and fenravoUserActionContainer, much further down, share a suffix
   * but have unrelated values (0x7f0b006d and 0x7f0b0426).
   */
  public static final int anonymousUserActionContainer = 0x7f0b006d;

  public static final int antiClockwise = 0x7f0b006e;

  public static final int anticipate = 0x7f0b006f;

  public static final int appBarLayout = 0x7f0b0070;

  public static final int arc = 0x7f0b0071;

  public static final int articleButtonsDelegate = 0x7f0b0073;

  public static final int articleCommentsFragment = 0x7f0b0074;

  public static final int articleStatusBarBackground = 0x7f0b0076;

  public static final int articleTagsTitle = 0x7f0b0077;

  public static final int article_segment_ad_bottom = 0x7f0b0078;

  public static final int article_segment_ad_middle = 0x7f0b0079;

  public static final int article_segment_body = 0x7f0b007a;

  public static final int article_segment_bottom_lane_items = 0x7f0b007b;

  public static final int article_segment_links = 0x7f0b007c;

  public static final int article_segment_tags = 0x7f0b007d;

  public static final int article_segment_top_lane_items = 0x7f0b007e;

  public static final int asConfigured = 0x7f0b007f;

  public static final int async = 0x7f0b0080;

  public static final int attachment = 0x7f0b0081;

  public static final int audio_list_view = 0x7f0b0082;

  /**
   * auto is 0x7f0b00a6, thirty-six above audio_list_view at 0x7f0b0082. This is one of the wider
   * gaps in the sequence.
   */
  public static final int auto = 0x7f0b00a6;

  public static final int autoComplete = 0x7f0b00a7;

  public static final int autoCompleteToEnd = 0x7f0b00a8;

  public static final int autoCompleteToStart = 0x7f0b00a9;

  public static final int automatic = 0x7f0b00aa;

  public static final int backButton = 0x7f0b00ac;

  public static final int backButtonLayout = 0x7f0b00ad;

  public static final int background_image_view = 0x7f0b00af;

  public static final int background_place_holder_image_view = 0x7f0b00b0;

  public static final int barrier = 0x7f0b00b3;

  public static final int baseView = 0x7f0b00b4;

  public static final int baseline = 0x7f0b00b5;

  public static final int beginning = 0x7f0b00b7;

  public static final int bestChoice = 0x7f0b00b8;

  public static final int blockFollow = 0x7f0b00ba;

  public static final int blocking = 0x7f0b00bb;

  public static final int blockquote = 0x7f0b00bc;

  public static final int blurred_background_image_view = 0x7f0b00bd;

  public static final int bodyEmbeddedConsent = 0x7f0b00be;

  public static final int bodyEmbeddedError = 0x7f0b00bf;

  public static final int bodyFrameLayout = 0x7f0b00c0;

  public static final int bodyImage = 0x7f0b00c1;

  public static final int bodyPicture = 0x7f0b00c2;

  public static final int bodySectionTitle = 0x7f0b00c3;

  /**
   * bottom jumps to 0x7f0b0167 from bodySectionTitle at 0x7f0b00c3, the largest gap in the table.
   * The values after it continue from there.
   */
  public static final int bottom = 0x7f0b0167;

  public static final int bottomDialogButton1 = 0x7f0b0169;

  public static final int bottomDialogButton2 = 0x7f0b016a;

  public static final int bottomDialogButton3 = 0x7f0b016b;

  public static final int bottomShadow = 0x7f0b016e;

  public static final int bottomText = 0x7f0b016f;

  public static final int bounce = 0x7f0b0170;

  public static final int box_count = 0x7f0b0174;

  public static final int browser_actions_header_text = 0x7f0b0175;

  public static final int browser_actions_menu_item_icon = 0x7f0b0176;

  public static final int browser_actions_menu_item_text = 0x7f0b0177;

  public static final int browser_actions_menu_items = 0x7f0b0178;

  public static final int browser_actions_menu_view = 0x7f0b0179;

  public static final int button = 0x7f0b017d;

  public static final int buttonLeft = 0x7f0b0181;

  public static final int buttonPanel = 0x7f0b0184;

  public static final int buttonReport = 0x7f0b0186;

  public static final int buttonRight = 0x7f0b0187;

  public static final int buttonSave = 0x7f0b0188;

  public static final int buttonShare = 0x7f0b0189;

  /**
   * button_0 to button_3 happen to be contiguous, 0x7f0b018b to 0x7f0b018e, so button_0 + n
   * currently equals button_n for n from 0 to 3. Nothing in the class enforces that, so code
   * should still name each field.
   */
  public static final int button_0 = 0x7f0b018b;

  public static final int button_1 = 0x7f0b018c;

  public static final int button_2 = 0x7f0b018d;

  public static final int button_3 = 0x7f0b018e;

  public static final int button_close = 0x7f0b018f;

  public static final int button_play_pause_toggle = 0x7f0b0190;

  public static final int buttons = 0x7f0b0191;

  public static final int callMeasure = 0x7f0b0193;

  public static final int cancel_action = 0x7f0b0195;

  public static final int cancel_button = 0x7f0b0197;

  public static final int carryVelocity = 0x7f0b019b;

  /**
   * The nine cast_button_type fields run contiguously from 0x7f0b019d to 0x7f0b01a5, in the text
   * order of their suffixes.
   */
  public static final int cast_button_type_closed_caption = 0x7f0b019d;

  public static final int cast_button_type_custom = 0x7f0b019e;

  public static final int cast_button_type_empty = 0x7f0b019f;

  public static final int cast_button_type_forward_30_seconds = 0x7f0b01a0;

  public static final int cast_button_type_mute_toggle = 0x7f0b01a1;

  public static final int cast_button_type_play_pause_toggle = 0x7f0b01a2;

  public static final int cast_button_type_rewind_30_seconds = 0x7f0b01a3;

  public static final int cast_button_type_skip_next = 0x7f0b01a4;

  public static final int cast_button_type_skip_previous = 0x7f0b01a5;

  /**
   * The value jumps from 0x7f0b01a5 to 0x7f0b01ae. Several cast_ names occupy neighbouring values
   * but do not appear in this table.
   */
  public static final int cast_featurehighlight_help_text_body_view = 0x7f0b01ae;

  public static final int cast_featurehighlight_help_text_header_view = 0x7f0b01af;

  public static final int cast_featurehighlight_view = 0x7f0b01b0;

  public static final int cast_notification_id = 0x7f0b01b1;

  public static final int center = 0x7f0b01b6;

  public static final int center_horizontal = 0x7f0b01b7;

  public static final int center_vertical = 0x7f0b01b8;

  public static final int chain = 0x7f0b01b9;

  public static final int chain2 = 0x7f0b01ba;

  public static final int checkbox = 0x7f0b01bd;

  public static final int checked = 0x7f0b01be;

  public static final int checkedImageView = 0x7f0b01bf;

  public static final int checkedImageViewCheck = 0x7f0b01c0;

  public static final int checkedImageViewImage = 0x7f0b01c1;

  /**
   * chip is 0x7f0b01c4, and chip1 to chip3 follow as 0x7f0b01c5 to 0x7f0b01c7. Here chipN happens
   * to equal chip + N, for these three only.
   */
  public static final int chip = 0x7f0b01c4;

  public static final int chip1 = 0x7f0b01c5;

  public static final int chip2 = 0x7f0b01c6;

  public static final int chip3 = 0x7f0b01c7;

  public static final int chip_group = 0x7f0b01c8;

  public static final int chronometer = 0x7f0b01c9;

  public static final int circle_center = 0x7f0b01ca;

  public static final int citation = 0x7f0b01cb;

  public static final int clear_text = 0x7f0b01ce;

  public static final int clip_horizontal = 0x7f0b01d0;

  public static final int clip_vertical = 0x7f0b01d1;

  public static final int clockwise = 0x7f0b01d2;

  /**
   * close, closeButton and closeIcon are three separate values, 0x7f0b01d3 to 0x7f0b01d5. The
   * field matched must be the one whose value was assigned.
   */
  public static final int close = 0x7f0b01d3;

  public static final int closeButton = 0x7f0b01d4;

  public static final int closeIcon = 0x7f0b01d5;

  public static final int closest = 0x7f0b01d6;

  public static final int collapseActionView = 0x7f0b01d7;

  public static final int com_facebook_body_frame = 0x7f0b01d9;

  public static final int com_facebook_button_xout = 0x7f0b01da;

  public static final int com_facebook_device_auth_instructions = 0x7f0b01db;

  public static final int com_facebook_fragment_container = 0x7f0b01dc;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0b01dd;

  public static final int com_facebook_smart_instructions_0 = 0x7f0b01de;

  public static final int com_facebook_smart_instructions_or = 0x7f0b01df;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0b01e0;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0b01e1;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0b01e2;

  public static final int commentsDelegate = 0x7f0b01e3;

  public static final int confirm_button = 0x7f0b01f5;

  public static final int confirmation_code = 0x7f0b01f6;

  public static final int constraint = 0x7f0b01f7;

  public static final int container = 0x7f0b01f8;

  public static final int container_all = 0x7f0b01f9;

  public static final int container_current = 0x7f0b01fa;

  public static final int content = 0x7f0b01fb;

  public static final int contentPanel = 0x7f0b01fd;

  public static final int contentWrapper = 0x7f0b01fe;

  public static final int contiguous = 0x7f0b01ff;

  public static final int continuousVelocity = 0x7f0b0200;

  /**
   * Declared without a value, so this is a blank final. The compiler requires the static block to
   * assign it exactly once, and it gets 0x7f0b0201, between continuousVelocity (0x7f0b0200) and
   * controllers (0x7f0b0203). It is not a constant expression, so it cannot label a case in a
   * switch.
   */
  public static final int controlPanel;

  public static final int controllers = 0x7f0b0203;

  public static final int coordinator = 0x7f0b0206;

  public static final int cos = 0x7f0b0208;

  public static final int counterclockwise = 0x7f0b020b;

  public static final int coverDate = 0x7f0b020c;

  public static final int coverLogo = 0x7f0b020e;

  public static final int createAccountButton = 0x7f0b020f;

  public static final int currentState = 0x7f0b0210;

  public static final int custom = 0x7f0b0211;

  public static final int customPanel = 0x7f0b0212;

  public static final int cut = 0x7f0b0213;

  public static final int dark = 0x7f0b0214;

  public static final int dataBinding = 0x7f0b0215;

  public static final int date = 0x7f0b0216;

  public static final int date_picker_actions = 0x7f0b0218;

  public static final int decelerate = 0x7f0b0219;

  public static final int decelerateAndComplete = 0x7f0b021a;

  public static final int decor_content_parent = 0x7f0b021b;

  public static final int default_activity_button = 0x7f0b021c;

  public static final int deltaRelative = 0x7f0b021d;

  public static final int design_bottom_sheet = 0x7f0b0222;

  public static final int design_menu_item_action_area = 0x7f0b0223;

  public static final int design_menu_item_action_area_stub = 0x7f0b0224;

  public static final int design_menu_item_text = 0x7f0b0225;

  public static final int design_navigation_view = 0x7f0b0226;

  public static final int dialog_button = 0x7f0b0228;

  public static final int disableHome = 0x7f0b022b;

  public static final int disjoint = 0x7f0b0230;

  public static final int display_always = 0x7f0b0231;

  public static final int divider = 0x7f0b0232;

  public static final int dividerButtons = 0x7f0b0235;

  public static final int dragAnticlockwise = 0x7f0b0237;

  public static final int dragClockwise = 0x7f0b0238;

  public static final int dragDown = 0x7f0b0239;

  public static final int dragEnd = 0x7f0b023a;

  public static final int dragLeft = 0x7f0b023b;

  public static final int dragRight = 0x7f0b023c;

  public static final int dragStart = 0x7f0b023d;

  public static final int dragUp = 0x7f0b023e;

  public static final int dropdown_menu = 0x7f0b0240;

  public static final int easeIn = 0x7f0b0242;

  public static final int easeInOut = 0x7f0b0243;

  public static final int easeOut = 0x7f0b0244;

  public static final int east = 0x7f0b0245;

  public static final int edit_query = 0x7f0b0246;

  public static final int editionActivityLeftTitle = 0x7f0b0247;

  public static final int editionActivityTitle = 0x7f0b0248;

  /**
   * A blank final like controlPanel, set in the static block to 0x7f0b0249.
   * editionStatusBarBackground below gets 0x7f0b024a. Together they fill the gap between
   * editionActivityTitle (0x7f0b0248) and editorInChiefNames (0x7f0b024b).
   */
  public static final int editionAppBarLayout;

  /**
   * Because it is assigned at run time, a switch over ids that needs this field must compare with
   * if and equals instead of using a case label.
   */
  public static final int editionStatusBarBackground;

  public static final int editorInChiefNames = 0x7f0b024b;

  public static final int editorInChiefTitle = 0x7f0b024c;

  public static final int elastic = 0x7f0b024d;

  public static final int embeddedConsentButton = 0x7f0b024e;

  public static final int embeddedConsentImage = 0x7f0b024f;

  public static final int embeddedConsentText = 0x7f0b0250;

  public static final int embeddedConsentTitle = 0x7f0b0251;

  /**
   * emptyView (0x7f0b0252) and empty_view (0x7f0b0253) differ only in spelling but are
   * consecutive, distinct values.
   */
  public static final int emptyView = 0x7f0b0252;

  public static final int empty_view = 0x7f0b0253;

  public static final int end = 0x7f0b0255;

  public static final int endToStart = 0x7f0b0256;

  public static final int end_padder = 0x7f0b0257;

  public static final int end_text = 0x7f0b0258;

  public static final int errorMessage = 0x7f0b025c;

  /**
   * The value jumps from 0x7f0b025c (errorMessage) to 0x7f0b0290, a gap of fifty-two.
   */
  public static final int expand_activities_button = 0x7f0b0290;

  public static final int expanded_controller_layout = 0x7f0b0291;

  public static final int expanded_menu = 0x7f0b0292;

  public static final int fade = 0x7f0b0293;

  public static final int fill = 0x7f0b0295;

  public static final int fill_horizontal = 0x7f0b0296;

  public static final int fill_vertical = 0x7f0b0297;

  public static final int filled = 0x7f0b0298;

  public static final int fixed = 0x7f0b029c;

  public static final int flip = 0x7f0b029f;

  public static final int floating = 0x7f0b02a1;

  public static final int flowText = 0x7f0b02a2;

  public static final int footer_text = 0x7f0b02a8;

  public static final int forever = 0x7f0b02a9;

  public static final int fragment_container_view_tag = 0x7f0b02af;

  public static final int frame = 0x7f0b02b0;

  public static final int frost = 0x7f0b02b3;

  public static final int genericWebViewFragment = 0x7f0b02b5;

  public static final int genericWebview = 0x7f0b02b6;

  public static final int ghost_view = 0x7f0b02b7;

  public static final int ghost_view_holder = 0x7f0b02b8;

  public static final int glide_custom_view_target_tag = 0x7f0b02b9;

  public static final int goToHomeButton = 0x7f0b02bb;

  public static final int gone = 0x7f0b02bc;

  public static final int gradient = 0x7f0b02bd;

  public static final int group_divider = 0x7f0b02c0;

  public static final int guideline = 0x7f0b02c3;

  public static final int header_title = 0x7f0b02c7;

  public static final int home = 0x7f0b02cc;

  public static final int homeAsUp = 0x7f0b02cd;

  public static final int honorRequest = 0x7f0b02ce;

  public static final int horizontal_only = 0x7f0b02cf;

  public static final int iapRoot = 0x7f0b02d0;

  public static final int icon = 0x7f0b02d1;

  public static final int icon_group = 0x7f0b02d2;

  public static final int icon_only = 0x7f0b02d3;

  public static final int icon_view = 0x7f0b02d4;

  public static final int ifRoom = 0x7f0b02d5;

  public static final int ignore = 0x7f0b02d6;

  public static final int ignoreRequest = 0x7f0b02d7;

  public static final int image = 0x7f0b02d8;

  public static final int immediateStop = 0x7f0b02db;

  public static final int included = 0x7f0b02dc;

  public static final int info = 0x7f0b02dd;

  public static final int inline = 0x7f0b02e0;

  public static final int invisible = 0x7f0b02e5;

  public static final int invitation_text = 0x7f0b02e6;

  public static final int inward = 0x7f0b02e7;

  public static final int italic = 0x7f0b02e8;

  public static final int item1 = 0x7f0b02e9;

  public static final int item2 = 0x7f0b02ea;

  public static final int item3 = 0x7f0b02eb;

  public static final int item4 = 0x7f0b02ec;

  public static final int item_touch_helper_previous_elevation = 0x7f0b02ef;

  public static final int jumpToEnd = 0x7f0b02f1;

  public static final int jumpToStart = 0x7f0b02f2;

  public static final int labeled = 0x7f0b02f4;

  public static final int large = 0x7f0b02f7;

  public static final int layout = 0x7f0b02f8;

  public static final int layoutFrame = 0x7f0b02f9;

  public static final int left = 0x7f0b02fb;

  public static final int leftToRight = 0x7f0b02fc;

  public static final int light = 0x7f0b0300;

  /**
   * line1 is 0x7f0b0301 and line3 is 0x7f0b0302, consecutive values even though the name suffixes
   * skip 2. A name's digit does not give its offset.
   */
  public static final int line1 = 0x7f0b0301;

  public static final int line3 = 0x7f0b0302;

  public static final int linear = 0x7f0b0303;

  public static final int list = 0x7f0b0304;

  public static final int listMode = 0x7f0b0306;

  public static final int list_item = 0x7f0b0307;

  public static final int loadingText = 0x7f0b0311;

  public static final int loading_indicator = 0x7f0b0312;

  public static final int loginButton = 0x7f0b0314;

  public static final int logo = 0x7f0b0316;

  public static final int managingEditorsNames = 0x7f0b0320;

  public static final int managingEditorsTitle = 0x7f0b0321;

  public static final int masked = 0x7f0b0322;

  public static final int match_constraint = 0x7f0b0323;

  public static final int match_parent = 0x7f0b0324;

  /**
   * The nineteen material_ fields run contiguously from 0x7f0b0325 to 0x7f0b0337, in the text
   * order of their names.
   */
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

  public static final int moreDetailsTxt = 0x7f0b0348;

  public static final int motion_base = 0x7f0b034a;

  /**
   * The mtrl_ fields start at 0x7f0b0383 after a jump from motion_base (0x7f0b034a). They then run
   * contiguously to mtrl_view_tag_bottom_padding at 0x7f0b0399.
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

  /**
   * never and never_display are distinct (0x7f0b03a1 and 0x7f0b03a4), with neverCompleteToEnd and
   * neverCompleteToStart between them. The text order puts capitals before the underscore.
   */
  public static final int never = 0x7f0b03a1;

  public static final int neverCompleteToEnd = 0x7f0b03a2;

  public static final int neverCompleteToStart = 0x7f0b03a3;

  public static final int never_display = 0x7f0b03a4;

  public static final int noState = 0x7f0b03af;

  public static final int none = 0x7f0b03b0;

  public static final int normal = 0x7f0b03b1;

  public static final int north = 0x7f0b03b3;

  public static final int notification_background = 0x7f0b03b6;

  public static final int notification_main_column = 0x7f0b03b7;

  public static final int notification_main_column_container = 0x7f0b03b8;

  public static final int obstacleView = 0x7f0b03c0;

  public static final int off = 0x7f0b03c1;

  public static final int ok_button = 0x7f0b03c3;

  public static final int on = 0x7f0b03c4;

  public static final int onAttachStateChangeListener = 0x7f0b03c5;

  public static final int onDateChanged = 0x7f0b03c6;

  public static final int open_graph = 0x7f0b03cf;

  public static final int ordinalView = 0x7f0b03d2;

  public static final int outline = 0x7f0b03d3;

  public static final int outward = 0x7f0b03d4;

  public static final int overshoot = 0x7f0b03d6;

  public static final int packed = 0x7f0b03d7;

  public static final int page = 0x7f0b03d9;

  /**
   * Another blank final, set to 0x7f0b03da in the static block. That lies between page
   * (0x7f0b03d9) and paragraph (0x7f0b03dd), so it duplicates no initialized value.
   */
  public static final int pager;

  public static final int paragraph = 0x7f0b03dd;

  public static final int parallax = 0x7f0b03de;

  public static final int parent = 0x7f0b03df;

  public static final int parentPanel = 0x7f0b03e0;

  public static final int parentRelative = 0x7f0b03e1;

  public static final int parent_matrix = 0x7f0b03e2;

  public static final int password_toggle = 0x7f0b03e3;

  public static final int path = 0x7f0b03e4;

  public static final int pathRelative = 0x7f0b03e5;

  public static final int paywallPageSafeWebView = 0x7f0b03e9;

  public static final int percent = 0x7f0b03eb;

  public static final int picture = 0x7f0b03f4;

  public static final int pictureByline = 0x7f0b03f5;

  public static final int pictureCaption = 0x7f0b03f6;

  public static final int pin = 0x7f0b03f7;

  public static final int playIcon = 0x7f0b03fa;

  public static final int position = 0x7f0b0401;

  public static final int postLayout = 0x7f0b0402;

  /**
   * progressBar (0x7f0b0407) and progress_bar (0x7f0b040a) are separate fields, as are
   * progress_circular and progress_horizontal after them.
   */
  public static final int progressBar = 0x7f0b0407;

  public static final int progress_bar = 0x7f0b040a;

  public static final int progress_circular = 0x7f0b040b;

  public static final int progress_horizontal = 0x7f0b040c;

  public static final int radio = 0x7f0b040e;

  public static final int rectangles = 0x7f0b0412;

  public static final int retryButton = 0x7f0b0416;

  public static final int reverseSawtooth = 0x7f0b0418;

  public static final int right = 0x7f0b041a;

  public static final int rightToLeft = 0x7f0b041b;

  public static final int right_icon = 0x7f0b041c;

  public static final int right_side = 0x7f0b041d;

  public static final int root = 0x7f0b0420;

  public static final int rounded = 0x7f0b0423;

  public static final int row_index_key = 0x7f0b0424;

  public static final int safeFragment = 0x7f0b0425;

  /**
   * This name breaks the alphabetical order of its neighbours but still continues the value
   * sequence: safeFragment is 0x7f0b0425, this is 0x7f0b0426 and save_non_transition_alpha is
   * 0x7f0b0427. Declaration order here follows the values, not the alphabet.
   */
  public static final int fenravoUserActionContainer = 0x7f0b0426;

  public static final int save_non_transition_alpha = 0x7f0b0427;

  public static final int save_overlay_view = 0x7f0b0428;

  public static final int sawtooth = 0x7f0b0429;

  public static final int scale = 0x7f0b042a;

  public static final int screen = 0x7f0b042b;

  public static final int scrollIndicatorDown = 0x7f0b042d;

  public static final int scrollIndicatorUp = 0x7f0b042e;

  public static final int scrollView = 0x7f0b042f;

  public static final int scrollable = 0x7f0b0430;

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

  public static final int section = 0x7f0b0444;

  public static final int sectionEditorBox = 0x7f0b0445;

  public static final int sectionHeader = 0x7f0b0446;

  public static final int sectionHeaderLayout = 0x7f0b0447;

  /**
   * A blank final set to 0x7f0b0448 in the static block. That is one above sectionHeaderLayout
   * (0x7f0b0447) and below seek_bar (0x7f0b044c).
   */
  public static final int sectionNews;

  public static final int seek_bar = 0x7f0b044c;

  public static final int select_dialog_listview = 0x7f0b0451;

  public static final int selected = 0x7f0b0452;

  public static final int selection_type = 0x7f0b0453;

  public static final int seniorEditorInChiefNames = 0x7f0b0454;

  public static final int seniorEditorInChiefTitle = 0x7f0b0455;

  public static final int setPictureOnLayoutChangeListener = 0x7f0b0456;

  public static final int sharedValueSet = 0x7f0b045c;

  public static final int sharedValueUnset = 0x7f0b045d;

  public static final int shortcut = 0x7f0b045f;

  public static final int showCustom = 0x7f0b0460;

  public static final int showHome = 0x7f0b0461;

  public static final int showTitle = 0x7f0b0462;

  public static final int sin = 0x7f0b0465;

  public static final int skipButton = 0x7f0b0467;

  public static final int skipped = 0x7f0b0469;

  public static final int slide = 0x7f0b046a;

  public static final int small = 0x7f0b046b;

  public static final int snackbar_action = 0x7f0b046c;

  public static final int snackbar_text = 0x7f0b046d;

  public static final int softPaywall = 0x7f0b0470;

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

  public static final int start = 0x7f0b0480;

  public static final int startHorizontal = 0x7f0b0481;

  public static final int startToEnd = 0x7f0b0482;

  public static final int startVertical = 0x7f0b0483;

  public static final int start_text = 0x7f0b0484;

  public static final int staticLayout = 0x7f0b0486;

  public static final int staticPostLayout = 0x7f0b0487;

  public static final int status_bar_latest_event_content = 0x7f0b0488;

  public static final int status_text = 0x7f0b0489;

  public static final int stop = 0x7f0b048a;

  public static final int stretch = 0x7f0b048b;

  public static final int subheader = 0x7f0b048d;

  public static final int submenuarrow = 0x7f0b048e;

  public static final int submit_area = 0x7f0b048f;

  public static final int subscribeButtonLayout = 0x7f0b0490;

  public static final int subtitle_view = 0x7f0b0492;

  public static final int swipeRefresh = 0x7f0b0495;

  public static final int tab = 0x7f0b0498;

  public static final int tabMode = 0x7f0b0499;

  public static final int tab_fragment_container = 0x7f0b049a;

  public static final int tab_host = 0x7f0b049b;

  /**
   * A blank final set to 0x7f0b049c, between tab_host (0x7f0b049b) and tagContainer (0x7f0b049d).
   * tab, tabMode, tab_fragment_container, tab_host and tabs are five different values.
   */
  public static final int tabs;

  public static final int tagContainer = 0x7f0b049d;

  /**
   * The tag_ fields run from 0x7f0b049f to 0x7f0b04ae with two skips, at 0x7f0b04a3 and
   * 0x7f0b04aa.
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
   * A blank final set to 0x7f0b04b6 in the static block, one below text2 (0x7f0b04b7). text2 is a
   * compile-time constant but text is not, so they behave differently in switch labels and in how
   * callers pick up changes.
   */
  public static final int text;

  public static final int text2 = 0x7f0b04b7;

  public static final int textContent = 0x7f0b04b9;

  public static final int textSelected = 0x7f0b04bb;

  public static final int textSpacerNoButtons = 0x7f0b04bc;

  public static final int textSpacerNoTitle = 0x7f0b04bd;

  public static final int textTitle = 0x7f0b04bf;

  public static final int textUnselected = 0x7f0b04c1;

  public static final int textView = 0x7f0b04c2;

  public static final int textWatcher = 0x7f0b04c3;

  public static final int text_input_end_icon = 0x7f0b04c4;

  public static final int text_input_error_icon = 0x7f0b04c5;

  public static final int text_input_start_icon = 0x7f0b04c6;

  public static final int text_list_view = 0x7f0b04c7;

  public static final int textinput_counter = 0x7f0b04c8;

  public static final int textinput_error = 0x7f0b04c9;

  public static final int textinput_helper_text = 0x7f0b04ca;

  public static final int textinput_placeholder = 0x7f0b04cb;

  public static final int textinput_prefix_text = 0x7f0b04cc;

  public static final int textinput_suffix_text = 0x7f0b04cd;

  public static final int time = 0x7f0b04d8;

  /**
   * title, title_view, titleContainer and toolbarTitle are each separate values. Equality with one
   * says nothing about the others.
   */
  public static final int title = 0x7f0b04d9;

  public static final int titleAndDescriptionContainer = 0x7f0b04da;

  public static final int titleContainer = 0x7f0b04db;

  public static final int titleDividerNoCustom = 0x7f0b04dc;

  public static final int title_template = 0x7f0b04e0;

  public static final int title_view = 0x7f0b04e2;

  public static final int toggle = 0x7f0b04e6;

  public static final int toggleLeft = 0x7f0b04e7;

  /**
   * A blank final set to 0x7f0b04e8. It sits just below the seven toolbarItem and toolbarTitle
   * fields, which run contiguously from 0x7f0b04e9 to 0x7f0b04ef.
   */
  public static final int toolbar;

  public static final int toolbarItemContainer = 0x7f0b04e9;

  public static final int toolbarItemLayout = 0x7f0b04ea;

  public static final int toolbarItemSaveForLaterItem = 0x7f0b04eb;

  public static final int toolbarItemShare = 0x7f0b04ec;

  public static final int toolbarItemTts = 0x7f0b04ed;

  public static final int toolbarTitle = 0x7f0b04ee;

  public static final int toolbarTitleLayout = 0x7f0b04ef;

  public static final int top = 0x7f0b04f7;

  public static final int topPanel = 0x7f0b04f9;

  public static final int topShadow = 0x7f0b04fb;

  public static final int topText = 0x7f0b04fd;

  public static final int totalHtmlError = 0x7f0b04fe;

  public static final int totalHtmlOfflineError = 0x7f0b04ff;

  public static final int touch_outside = 0x7f0b0500;

  public static final int transition_current_scene = 0x7f0b0503;

  public static final int transition_layout_save = 0x7f0b0504;

  public static final int transition_position = 0x7f0b0505;

  public static final int transition_scene_layoutid_cache = 0x7f0b0506;

  public static final int transition_transform = 0x7f0b0507;

  public static final int triangle = 0x7f0b0508;

  public static final int unchecked = 0x7f0b0509;

  public static final int uniform = 0x7f0b050a;

  public static final int unknown = 0x7f0b050b;

  public static final int unlabeled = 0x7f0b050c;

  public static final int up = 0x7f0b050d;

  public static final int useLogo = 0x7f0b050e;

  public static final int vertical_only = 0x7f0b0510;

  public static final int view_offset_helper = 0x7f0b0514;

  public static final int view_transition = 0x7f0b0515;

  /**
   * The three view_tree_ fields are contiguous, 0x7f0b0516 to 0x7f0b0518.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0b0516;

  public static final int view_tree_saved_state_registry_owner = 0x7f0b0517;

  public static final int view_tree_view_model_store_owner = 0x7f0b0518;

  public static final int visible = 0x7f0b051a;

  public static final int visible_removing_fragment_view_tag = 0x7f0b051b;

  public static final int webview = 0x7f0b0524;

  public static final int west = 0x7f0b0529;

  public static final int wide = 0x7f0b052b;

  public static final int wideSpace = 0x7f0b052c;

  public static final int wideSpacer1 = 0x7f0b052d;

  public static final int wideSpacer2 = 0x7f0b052e;

  public static final int withText = 0x7f0b0532;

  public static final int withinBounds = 0x7f0b0533;

  public static final int wrap = 0x7f0b0534;

  public static final int wrap_content = 0x7f0b0535;

  public static final int wrap_content_constrained = 0x7f0b0536;

  public static final int wrapper = 0x7f0b0538;

  public static final int x_left = 0x7f0b0539;

  public static final int x_right = 0x7f0b053a;

  /**
   * The highest value in the table is 0x7f0b053b, so every field lies between 0x7f0b0001 and
   * 0x7f0b053b inclusive.
   */
  public static final int zero_corner_chip = 0x7f0b053b;

  // Assigned at class initialization, so these are not compile-time constants
  static {
    // Each of the eight blank finals is assigned exactly once here. Dropping an assignment, or
    // assigning a field twice, is a compile error. Every value fills an unused point in the
    // ascending sequence above, so none repeats an initialized value.
    controlPanel = 0x7f0b0201;
    // Callers read these eight fields from this class at run time. Editing a value here reaches
    // them without recompiling them, whereas a change to an initialized field reaches only callers
    // that are recompiled.
    editionAppBarLayout = 0x7f0b0249;
    editionStatusBarBackground = 0x7f0b024a;
    pager = 0x7f0b03da;
    sectionNews = 0x7f0b0448;
    tabs = 0x7f0b049c;
    // text gets 0x7f0b04b6, directly after test_radiobutton_app_button_tint (0x7f0b04b5) and
    // before text2 (0x7f0b04b7).
    text = 0x7f0b04b6;
    // The last of the eight: toolbar gets 0x7f0b04e8, after toggleLeft (0x7f0b04e7).
    toolbar = 0x7f0b04e8;
  }

  /**
   * Private and empty, so no code outside this class can create an instance. Nothing inside calls
   * it, and every use goes through the static fields.
   */
  private R$id() {
  }
}
