/*
 * Maps style names to int identifiers. Every member is a public static final int fixed at
 * declaration, which callers pass wherever an int style reference is expected, and no method
 * reads, writes or combines them. Each initializer is a constant expression, so javac copies the
 * number into every class that names the field, and a changed value reaches a caller only once
 * that caller is recompiled too. Values climb in runs of consecutive integers broken by jumps, no
 * two fields share a number, and all lie from 2132017152 to 2132019556. Declaration order follows
 * numeric order except around the ThemeOverlay fields, so neither position nor neighbour
 * arithmetic identifies a style.
 */
package fi.hs.android.personal;

/**
 * Final, with a lone private constructor, so the class can be neither extended nor instantiated,
 * and code only reads its static fields by name. For example, R$style.Snap_Toolbar evaluates to
 * 2132018952. Being compile-time constants, the fields are legal as case labels in a switch on an
 * int, and since every value is distinct such a switch compiles without duplicate-label errors.
 */
public final class R$style {
  /**
   * Opens the lowest run: eight fields from AlertDialog_AppCompat through
   * Animation_MaterialComponents_BottomSheetDialog take 2132017152 to 2132017159, each exactly one
   * above the field declared before it. The run stops there, and the next declared field jumps to
   * 2132017400, so adding one to the last Animation value does not land on any field of this
   * class.
   */
  public static final int AlertDialog_AppCompat = 2132017152;
  
  public static final int AlertDialog_AppCompat_Light = 2132017153;
  
  /**
   * AndroidThemeColorAccentYellow shares the opening run and holds 2132017154, two past
   * AlertDialog_AppCompat. It has no underscore-separated prefix, so grouping fields by their
   * leading segment will not put it with the AlertDialog or Animation entries around it.
   */
  public static final int AndroidThemeColorAccentYellow = 2132017154;
  
  /**
   * The three Animation_AppCompat fields take 2132017155 to 2132017157, followed by the Design and
   * MaterialComponents bottom-sheet entries at 2132017158 and 2132017159. Those two bottom-sheet
   * names differ only in their middle segment, so writing one where the other was meant still
   * compiles and quietly selects the other number.
   */
  public static final int Animation_AppCompat_Dialog = 2132017155;
  
  public static final int Animation_AppCompat_DropDownUp = 2132017156;
  
  public static final int Animation_AppCompat_Tooltip = 2132017157;
  
  public static final int Animation_Design_BottomSheetDialog = 2132017158;
  
  public static final int Animation_MaterialComponents_BottomSheetDialog = 2132017159;
  
  /**
   * Starts the Base_ block: 220 fields, Base_AlertDialog_AppCompat through
   * Base_Widget_MaterialComponents_TextView, hold every integer from 2132017400 to 2132017619 with
   * no gap. Within this class, a value lies in that closed range exactly when it belongs to a
   * Base_ field. Worked check: Base_CardView is the sixth entry and equals 2132017400 plus 5, that
   * is 2132017405.
   */
  public static final int Base_AlertDialog_AppCompat = 2132017400;
  
  public static final int Base_AlertDialog_AppCompat_Light = 2132017401;
  
  public static final int Base_Animation_AppCompat_Dialog = 2132017402;
  
  public static final int Base_Animation_AppCompat_DropDownUp = 2132017403;
  
  public static final int Base_Animation_AppCompat_Tooltip = 2132017404;
  
  public static final int Base_CardView = 2132017405;
  
  public static final int Base_DialogWindowTitle_AppCompat = 2132017406;
  
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2132017407;
  
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132017408;
  
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132017409;
  
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132017410;
  
  /**
   * Base_TextAppearance_AppCompat and its 44 suffixed variants run from 2132017411 to 2132017455,
   * ending with Widget_TextView_SpinnerItem. The sizes Large, Medium, Small, Subhead and Title
   * each sit directly before their _Inverse partner. For example,
   * Base_TextAppearance_AppCompat_Large at 2132017422 is one below Large_Inverse at 2132017423.
   */
  public static final int Base_TextAppearance_AppCompat = 2132017411;
  
  public static final int Base_TextAppearance_AppCompat_Body1 = 2132017412;
  
  public static final int Base_TextAppearance_AppCompat_Body2 = 2132017413;
  
  public static final int Base_TextAppearance_AppCompat_Button = 2132017414;
  
  public static final int Base_TextAppearance_AppCompat_Caption = 2132017415;
  
  public static final int Base_TextAppearance_AppCompat_Display1 = 2132017416;
  
  public static final int Base_TextAppearance_AppCompat_Display2 = 2132017417;
  
  public static final int Base_TextAppearance_AppCompat_Display3 = 2132017418;
  
  public static final int Base_TextAppearance_AppCompat_Display4 = 2132017419;
  
  public static final int Base_TextAppearance_AppCompat_Headline = 2132017420;
  
  public static final int Base_TextAppearance_AppCompat_Inverse = 2132017421;
  
  public static final int Base_TextAppearance_AppCompat_Large = 2132017422;
  
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132017423;
  
  /**
   * The Light_Widget_PopupMenu pair, 2132017424 and 2132017425, lies between Large_Inverse and
   * Medium rather than beside the Widget_PopupMenu pair at 2132017452 and 2132017453. The two
   * pairs are separate constants with different values, so code that wants either one has to name
   * it explicitly.
   */
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132017424;
  
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132017425;
  
  public static final int Base_TextAppearance_AppCompat_Medium = 2132017426;
  
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132017427;
  
  public static final int Base_TextAppearance_AppCompat_Menu = 2132017428;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult = 2132017429;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132017430;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132017431;
  
  public static final int Base_TextAppearance_AppCompat_Small = 2132017432;
  
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132017433;
  
  public static final int Base_TextAppearance_AppCompat_Subhead = 2132017434;
  
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132017435;
  
  public static final int Base_TextAppearance_AppCompat_Title = 2132017436;
  
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132017437;
  
  public static final int Base_TextAppearance_AppCompat_Tooltip = 2132017438;
  
  /**
   * Seventeen Widget_ text appearances, 2132017439 to 2132017455, close the Base_ AppCompat text
   * group. Only the ActionBar Subtitle and Title have an _Inverse twin one number higher here. The
   * ActionMode Subtitle and Title at 2132017444 and 2132017445 are directly followed by the Button
   * entries.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132017439;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132017440;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132017441;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132017442;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132017443;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132017444;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132017445;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132017446;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132017447;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132017448;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132017449;
  
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132017450;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132017451;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132017452;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132017453;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132017454;
  
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132017455;
  
  /**
   * Four Base_TextAppearance_MaterialComponents entries (Badge, Button, Headline6, Subtitle2) take
   * 2132017456 to 2132017459, directly after the AppCompat text group. The three
   * Base_TextAppearance_Widget_AppCompat entries follow at 2132017460 to 2132017462, just before
   * the Base_Theme_ group begins.
   */
  public static final int Base_TextAppearance_MaterialComponents_Badge = 2132017456;
  
  public static final int Base_TextAppearance_MaterialComponents_Button = 2132017457;
  
  public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132017458;
  
  public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132017459;
  
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132017460;
  
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132017461;
  
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132017462;
  
  /**
   * Base_Theme_ spans 33 consecutive values, 2132017463 to 2132017495: fourteen AppCompat themes
   * first, then nineteen MaterialComponents themes from 2132017477. Base_Theme_AppCompat_Dialog at
   * 2132017465 and Base_Theme_AppCompat_Light_Dialog at 2132017472 are seven apart. The
   * MaterialComponents Dialog and Light_Dialog, 2132017480 and 2132017490, are ten apart, so no
   * fixed offset maps a theme to its Light form.
   */
  public static final int Base_Theme_AppCompat = 2132017463;
  
  public static final int Base_Theme_AppCompat_CompactMenu = 2132017464;
  
  public static final int Base_Theme_AppCompat_Dialog = 2132017465;
  
  public static final int Base_Theme_AppCompat_Dialog_Alert = 2132017466;
  
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132017467;
  
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132017468;
  
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132017469;
  
  public static final int Base_Theme_AppCompat_Light = 2132017470;
  
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132017471;
  
  public static final int Base_Theme_AppCompat_Light_Dialog = 2132017472;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132017473;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132017474;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132017475;
  
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132017476;
  
  public static final int Base_Theme_MaterialComponents = 2132017477;
  
  /**
   * Several MaterialComponents themes have a _Bridge twin as a separate constant one or two above
   * the plain name: Bridge at 2132017478 against 2132017477, and Dialog_Bridge at 2132017482
   * against Dialog at 2132017480. Dialog_Alert and Dialog_Alert_Framework-style names sorting in
   * between are what widen the step to two.
   */
  public static final int Base_Theme_MaterialComponents_Bridge = 2132017478;
  
  public static final int Base_Theme_MaterialComponents_CompactMenu = 2132017479;
  
  public static final int Base_Theme_MaterialComponents_Dialog = 2132017480;
  
  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132017481;
  
  public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132017482;
  
  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132017483;
  
  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132017484;
  
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132017485;
  
  public static final int Base_Theme_MaterialComponents_Light = 2132017486;
  
  public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132017487;
  
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132017488;
  
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132017489;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132017490;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132017491;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132017492;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132017493;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132017494;
  
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132017495;
  
  /**
   * Twelve Base_ThemeOverlay fields occupy 2132017496 to 2132017507, seven AppCompat overlays
   * followed by five MaterialComponents ones. The Dialog_Alert_Framework pair at 2132017505 and
   * 2132017506 differs only by a Light segment in the second name, so the two are easy to swap by
   * mistake.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2132017496;
  
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132017497;
  
  public static final int Base_ThemeOverlay_AppCompat_Dark = 2132017498;
  
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132017499;
  
  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132017500;
  
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132017501;
  
  public static final int Base_ThemeOverlay_AppCompat_Light = 2132017502;
  
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132017503;
  
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132017504;
  
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132017505;
  
  public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132017506;
  
  public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132017507;
  
  /**
   * Version-tagged Base_ names follow: V14 holds thirteen fields at 2132017508 to 2132017520, and
   * V21 holds ten at 2132017521 to 2132017530. V22, V23 and V28 have two each, V26 three and V7
   * eight. The tags sort as text, not as numbers, so the V7 entries come last, at 2132017540 to
   * 2132017547, after V28's 2132017538 and 2132017539.
   */
  public static final int Base_V14_Theme_MaterialComponents = 2132017508;
  
  public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132017509;
  
  public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132017510;
  
  public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132017511;
  
  public static final int Base_V14_Theme_MaterialComponents_Light = 2132017512;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132017513;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132017514;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132017515;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132017516;
  
  /**
   * BottomSheetDialog overlays exist under both the V14 and V21 tags, at 2132017517 and
   * 2132017530. They are independent constants 13 apart, not one value reachable from the other.
   */
  public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132017517;
  
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132017518;
  
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132017519;
  
  public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132017520;
  
  public static final int Base_V21_Theme_AppCompat = 2132017521;
  
  public static final int Base_V21_Theme_AppCompat_Dialog = 2132017522;
  
  public static final int Base_V21_Theme_AppCompat_Light = 2132017523;
  
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132017524;
  
  public static final int Base_V21_Theme_MaterialComponents = 2132017525;
  
  public static final int Base_V21_Theme_MaterialComponents_Dialog = 2132017526;
  
  public static final int Base_V21_Theme_MaterialComponents_Light = 2132017527;
  
  public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132017528;
  
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132017529;
  
  public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132017530;
  
  public static final int Base_V22_Theme_AppCompat = 2132017531;
  
  public static final int Base_V22_Theme_AppCompat_Light = 2132017532;
  
  public static final int Base_V23_Theme_AppCompat = 2132017533;
  
  public static final int Base_V23_Theme_AppCompat_Light = 2132017534;
  
  public static final int Base_V26_Theme_AppCompat = 2132017535;
  
  public static final int Base_V26_Theme_AppCompat_Light = 2132017536;
  
  /**
   * Three toolbar constants in the Base_ block hold distinct values: the V26 one at 2132017537,
   * the V7 one at 2132017547 and the untagged Base_Widget_AppCompat_Toolbar at 2132017604.
   * Choosing among them is choosing a number, not picking a spelling of one value.
   */
  public static final int Base_V26_Widget_AppCompat_Toolbar = 2132017537;
  
  public static final int Base_V28_Theme_AppCompat = 2132017538;
  
  public static final int Base_V28_Theme_AppCompat_Light = 2132017539;
  
  public static final int Base_V7_Theme_AppCompat = 2132017540;
  
  public static final int Base_V7_Theme_AppCompat_Dialog = 2132017541;
  
  public static final int Base_V7_Theme_AppCompat_Light = 2132017542;
  
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132017543;
  
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132017544;
  
  /**
   * The V7 AutoCompleteTextView and EditText entries, 2132017545 and 2132017546, have untagged
   * Base_Widget_AppCompat counterparts further down at 2132017558 and 2132017573. The tagged and
   * untagged names are separate constants.
   */
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132017545;
  
  public static final int Base_V7_Widget_AppCompat_EditText = 2132017546;
  
  public static final int Base_V7_Widget_AppCompat_Toolbar = 2132017547;
  
  /**
   * Base_Widget_AppCompat fills 58 values, 2132017548 to 2132017605, from ActionBar to
   * Toolbar_Button_Navigation. Its Light_ entries, 2132017575 to 2132017582, sit between
   * ImageButton and ListMenuView rather than beside the widgets they echo. So
   * Base_Widget_AppCompat_ActionBar is 2132017548 while Base_Widget_AppCompat_Light_ActionBar is
   * 2132017575.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 2132017548;
  
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132017549;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132017550;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132017551;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132017552;
  
  public static final int Base_Widget_AppCompat_ActionButton = 2132017553;
  
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132017554;
  
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132017555;
  
  public static final int Base_Widget_AppCompat_ActionMode = 2132017556;
  
  public static final int Base_Widget_AppCompat_ActivityChooserView = 2132017557;
  
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132017558;
  
  public static final int Base_Widget_AppCompat_Button = 2132017559;
  
  public static final int Base_Widget_AppCompat_Button_Borderless = 2132017560;
  
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132017561;
  
  /**
   * Button_ButtonBar_AlertDialog at 2132017562 and ButtonBar_AlertDialog at 2132017566 are
   * distinct constants whose names differ only by a leading Button_ segment. Confusing them still
   * compiles and silently yields the other value.
   */
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132017562;
  
  public static final int Base_Widget_AppCompat_Button_Colored = 2132017563;
  
  public static final int Base_Widget_AppCompat_Button_Small = 2132017564;
  
  public static final int Base_Widget_AppCompat_ButtonBar = 2132017565;
  
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132017566;
  
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132017567;
  
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132017568;
  
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132017569;
  
  /**
   * Base_Widget_AppCompat_DrawerArrowToggle and its _Common form are adjacent at 2132017570 and
   * 2132017571. The unprefixed DrawerArrowStyle declared much later is a different name whose
   * value is 2132017894.
   */
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132017570;
  
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132017571;
  
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132017572;
  
  public static final int Base_Widget_AppCompat_EditText = 2132017573;
  
  public static final int Base_Widget_AppCompat_ImageButton = 2132017574;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2132017575;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132017576;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132017577;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132017578;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132017579;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132017580;
  
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132017581;
  
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132017582;
  
  public static final int Base_Widget_AppCompat_ListMenuView = 2132017583;
  
  public static final int Base_Widget_AppCompat_ListPopupWindow = 2132017584;
  
  public static final int Base_Widget_AppCompat_ListView = 2132017585;
  
  public static final int Base_Widget_AppCompat_ListView_DropDown = 2132017586;
  
  public static final int Base_Widget_AppCompat_ListView_Menu = 2132017587;
  
  public static final int Base_Widget_AppCompat_PopupMenu = 2132017588;
  
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132017589;
  
  public static final int Base_Widget_AppCompat_PopupWindow = 2132017590;
  
  /**
   * ProgressBar and RatingBar keep their variants adjacent: ProgressBar_Horizontal at 2132017592
   * directly follows ProgressBar, and RatingBar's Indicator and Small take 2132017594 and
   * 2132017595. SearchView, SeekBar and Spinner each likewise pair a plain entry with one variant
   * right after it.
   */
  public static final int Base_Widget_AppCompat_ProgressBar = 2132017591;
  
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132017592;
  
  public static final int Base_Widget_AppCompat_RatingBar = 2132017593;
  
  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132017594;
  
  public static final int Base_Widget_AppCompat_RatingBar_Small = 2132017595;
  
  public static final int Base_Widget_AppCompat_SearchView = 2132017596;
  
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132017597;
  
  public static final int Base_Widget_AppCompat_SeekBar = 2132017598;
  
  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132017599;
  
  public static final int Base_Widget_AppCompat_Spinner = 2132017600;
  
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132017601;
  
  public static final int Base_Widget_AppCompat_TextView = 2132017602;
  
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132017603;
  
  public static final int Base_Widget_AppCompat_Toolbar = 2132017604;
  
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132017605;
  
  /**
   * Base_Widget_Design_TabLayout at 2132017606 is the only Design entry in the Base_ block. It
   * sits between the AppCompat widgets that end at 2132017605 and thirteen MaterialComponents
   * widgets, 2132017607 to 2132017619, which close the block.
   */
  public static final int Base_Widget_Design_TabLayout = 2132017606;
  
  public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132017607;
  
  public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132017608;
  
  public static final int Base_Widget_MaterialComponents_Chip = 2132017609;
  
  public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132017610;
  
  /**
   * Four MaterialComponents PopupMenu variants take 2132017611 to 2132017614: the plain one first,
   * then ContextMenu, ListPopupWindow and Overflow in that order.
   */
  public static final int Base_Widget_MaterialComponents_PopupMenu = 2132017611;
  
  public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132017612;
  
  public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132017613;
  
  public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132017614;
  
  public static final int Base_Widget_MaterialComponents_Slider = 2132017615;
  
  public static final int Base_Widget_MaterialComponents_Snackbar = 2132017616;
  
  public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132017617;
  
  public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132017618;
  
  public static final int Base_Widget_MaterialComponents_TextView = 2132017619;
  
  /**
   * Starts the button block: Button at 2132017672 and 192 further Button_ fields run without a gap
   * to Button_TextLink_20_level0_level1 at 2132017864. The three CardView fields then carry the
   * same run on to 2132017867. Names grow by appending segments, and each appended name is
   * declared after the shorter one it extends.
   */
  public static final int Button = 2132017672;
  
  /**
   * Button_Follow and its two extensions take 2132017673 to 2132017675. Each extension appends one
   * more segment to the previous name, first _level0, then _level1.
   */
  public static final int Button_Follow = 2132017673;
  
  public static final int Button_Follow_level0 = 2132017674;
  
  public static final int Button_Follow_level0_level1 = 2132017675;
  
  /**
   * Button_Function at 2132017676 heads four size families, 10, 20, 50 and 60, holding six, six,
   * three and four fields. Sizes 10 and 20 put an AutoSize chain before their level chain, so
   * Button_Function_10 is 2132017677 but Button_Function_10_level0 is 2132017681, four higher, not
   * one.
   */
  public static final int Button_Function = 2132017676;
  
  public static final int Button_Function_10 = 2132017677;
  
  public static final int Button_Function_10_AutoSize = 2132017678;
  
  public static final int Button_Function_10_AutoSize_level0 = 2132017679;
  
  public static final int Button_Function_10_AutoSize_level0_level1 = 2132017680;
  
  public static final int Button_Function_10_level0 = 2132017681;
  
  public static final int Button_Function_10_level0_level1 = 2132017682;
  
  public static final int Button_Function_20 = 2132017683;
  
  public static final int Button_Function_20_AutoSize = 2132017684;
  
  public static final int Button_Function_20_AutoSize_level0 = 2132017685;
  
  public static final int Button_Function_20_AutoSize_level0_level1 = 2132017686;
  
  public static final int Button_Function_20_level0 = 2132017687;
  
  public static final int Button_Function_20_level0_level1 = 2132017688;
  
  /**
   * The 50 family consists only of the base name and its two-step level chain, 2132017689 to
   * 2132017691, so it is half the size of the 10 and 20 families.
   */
  public static final int Button_Function_50 = 2132017689;
  
  public static final int Button_Function_50_level0 = 2132017690;
  
  public static final int Button_Function_50_level0_level1 = 2132017691;
  
  public static final int Button_Function_60 = 2132017692;
  
  /**
   * In the 60 family, AutoSize appears only in its level0 form, at 2132017693. The next value,
   * 2132017694, belongs to Button_Function_60_level0, so for this size there is no deeper AutoSize
   * constant to reference.
   */
  public static final int Button_Function_60_AutoSize_level0 = 2132017693;
  
  public static final int Button_Function_60_level0 = 2132017694;
  
  public static final int Button_Function_60_level0_level1 = 2132017695;
  
  /**
   * Button_Icon at 2132017696 is a single entry with no level chain, placed between the Function
   * and Primary families.
   */
  public static final int Button_Icon = 2132017696;
  
  /**
   * Button_Primary repeats the Function shape for sizes 10, 20 and 30 at 2132017697 to 2132017717.
   * Sizes 10 and 20 have six fields each, and size 30 has nine. Its extra three are the Outline
   * chain, 2132017713 to 2132017715, placed between its AutoSize chain and its level chain.
   */
  public static final int Button_Primary_10 = 2132017697;
  
  public static final int Button_Primary_10_AutoSize = 2132017698;
  
  public static final int Button_Primary_10_AutoSize_level0 = 2132017699;
  
  public static final int Button_Primary_10_AutoSize_level0_level1 = 2132017700;
  
  public static final int Button_Primary_10_level0 = 2132017701;
  
  public static final int Button_Primary_10_level0_level1 = 2132017702;
  
  public static final int Button_Primary_20 = 2132017703;
  
  public static final int Button_Primary_20_AutoSize = 2132017704;
  
  public static final int Button_Primary_20_AutoSize_level0 = 2132017705;
  
  public static final int Button_Primary_20_AutoSize_level0_level1 = 2132017706;
  
  public static final int Button_Primary_20_level0 = 2132017707;
  
  public static final int Button_Primary_20_level0_level1 = 2132017708;
  
  public static final int Button_Primary_30 = 2132017709;
  
  public static final int Button_Primary_30_AutoSize = 2132017710;
  
  public static final int Button_Primary_30_AutoSize_level0 = 2132017711;
  
  public static final int Button_Primary_30_AutoSize_level0_level1 = 2132017712;
  
  public static final int Button_Primary_30_Outline = 2132017713;
  
  public static final int Button_Primary_30_Outline_level0 = 2132017714;
  
  public static final int Button_Primary_30_Outline_level0_level1 = 2132017715;
  
  public static final int Button_Primary_30_level0 = 2132017716;
  
  public static final int Button_Primary_30_level0_level1 = 2132017717;
  
  /**
   * Each Button_Primary_Icon size, 10, 20 and 30, holds a base name plus _level0 and
   * _level0_level1, three consecutive values apiece from 2132017718 to 2132017726. The three bases
   * therefore fall three apart, at 2132017718, 2132017721 and 2132017724.
   */
  public static final int Button_Primary_Icon_10 = 2132017718;
  
  public static final int Button_Primary_Icon_10_level0 = 2132017719;
  
  public static final int Button_Primary_Icon_10_level0_level1 = 2132017720;
  
  public static final int Button_Primary_Icon_20 = 2132017721;
  
  public static final int Button_Primary_Icon_20_level0 = 2132017722;
  
  public static final int Button_Primary_Icon_20_level0_level1 = 2132017723;
  
  public static final int Button_Primary_Icon_30 = 2132017724;
  
  public static final int Button_Primary_Icon_30_level0 = 2132017725;
  
  public static final int Button_Primary_Icon_30_level0_level1 = 2132017726;
  
  /**
   * Button_Secondary covers sizes 10, 20 and 30 at six values each, with bases at 2132017727,
   * 2132017733 and 2132017739. The size-10 bases of Primary and Secondary are 30 apart, but
   * Primary_30_level0 (2132017716) and Secondary_30_level0 (2132017743) are 27 apart, so no fixed
   * offset converts one to the other.
   */
  public static final int Button_Secondary_10 = 2132017727;
  
  public static final int Button_Secondary_10_AutoSize = 2132017728;
  
  public static final int Button_Secondary_10_AutoSize_level0 = 2132017729;
  
  public static final int Button_Secondary_10_AutoSize_level0_level1 = 2132017730;
  
  public static final int Button_Secondary_10_level0 = 2132017731;
  
  public static final int Button_Secondary_10_level0_level1 = 2132017732;
  
  public static final int Button_Secondary_20 = 2132017733;
  
  public static final int Button_Secondary_20_AutoSize = 2132017734;
  
  public static final int Button_Secondary_20_AutoSize_level0 = 2132017735;
  
  public static final int Button_Secondary_20_AutoSize_level0_level1 = 2132017736;
  
  public static final int Button_Secondary_20_level0 = 2132017737;
  
  public static final int Button_Secondary_20_level0_level1 = 2132017738;
  
  public static final int Button_Secondary_30 = 2132017739;
  
  public static final int Button_Secondary_30_AutoSize = 2132017740;
  
  public static final int Button_Secondary_30_AutoSize_level0 = 2132017741;
  
  public static final int Button_Secondary_30_AutoSize_level0_level1 = 2132017742;
  
  public static final int Button_Secondary_30_level0 = 2132017743;
  
  public static final int Button_Secondary_30_level0_level1 = 2132017744;
  
  /**
   * Button_Secondary_Icon follows the same three-per-size shape as Primary_Icon, at 2132017745 to
   * 2132017753. It is directly followed by the three Button_ShowMore values.
   */
  public static final int Button_Secondary_Icon_10 = 2132017745;
  
  public static final int Button_Secondary_Icon_10_level0 = 2132017746;
  
  public static final int Button_Secondary_Icon_10_level0_level1 = 2132017747;
  
  public static final int Button_Secondary_Icon_20 = 2132017748;
  
  public static final int Button_Secondary_Icon_20_level0 = 2132017749;
  
  public static final int Button_Secondary_Icon_20_level0_level1 = 2132017750;
  
  public static final int Button_Secondary_Icon_30 = 2132017751;
  
  public static final int Button_Secondary_Icon_30_level0 = 2132017752;
  
  public static final int Button_Secondary_Icon_30_level0_level1 = 2132017753;
  
  /**
   * Button_ShowMore and its two level extensions take 2132017754 to 2132017756, the last button
   * entries before the text-appearance families.
   */
  public static final int Button_ShowMore = 2132017754;
  
  public static final int Button_ShowMore_level0 = 2132017755;
  
  public static final int Button_ShowMore_level0_level1 = 2132017756;
  
  /**
   * Button_TextAppearance at 2132017757 heads families whose chains run one step deeper, ending in
   * _level0_level1_level2. A sized family such as _10 therefore takes eight values: the base,
   * AutoSize with three levels, then three plain levels, that is 2132017758 to 2132017765.
   */
  public static final int Button_TextAppearance = 2132017757;
  
  public static final int Button_TextAppearance_10 = 2132017758;
  
  public static final int Button_TextAppearance_10_AutoSize = 2132017759;
  
  public static final int Button_TextAppearance_10_AutoSize_level0 = 2132017760;
  
  public static final int Button_TextAppearance_10_AutoSize_level0_level1 = 2132017761;
  
  public static final int Button_TextAppearance_10_AutoSize_level0_level1_level2 = 2132017762;
  
  public static final int Button_TextAppearance_10_level0 = 2132017763;
  
  public static final int Button_TextAppearance_10_level0_level1 = 2132017764;
  
  public static final int Button_TextAppearance_10_level0_level1_level2 = 2132017765;
  
  public static final int Button_TextAppearance_20 = 2132017766;
  
  public static final int Button_TextAppearance_20_AutoSize = 2132017767;
  
  public static final int Button_TextAppearance_20_AutoSize_level0 = 2132017768;
  
  public static final int Button_TextAppearance_20_AutoSize_level0_level1 = 2132017769;
  
  public static final int Button_TextAppearance_20_AutoSize_level0_level1_level2 = 2132017770;
  
  public static final int Button_TextAppearance_20_level0 = 2132017771;
  
  public static final int Button_TextAppearance_20_level0_level1 = 2132017772;
  
  public static final int Button_TextAppearance_20_level0_level1_level2 = 2132017773;
  
  public static final int Button_TextAppearance_30 = 2132017774;
  
  public static final int Button_TextAppearance_30_AutoSize = 2132017775;
  
  public static final int Button_TextAppearance_30_AutoSize_level0 = 2132017776;
  
  public static final int Button_TextAppearance_30_AutoSize_level0_level1 = 2132017777;
  
  public static final int Button_TextAppearance_30_AutoSize_level0_level1_level2 = 2132017778;
  
  public static final int Button_TextAppearance_30_level0 = 2132017779;
  
  public static final int Button_TextAppearance_30_level0_level1 = 2132017780;
  
  public static final int Button_TextAppearance_30_level0_level1_level2 = 2132017781;
  
  /**
   * The Function family takes sixteen values, 2132017782 to 2132017797. Its own AutoSize chain
   * comes first, then a whole Selected sub-family with AutoSize and level chains, and only then
   * the plain level chain. So Button_TextAppearance_Function_level0 at 2132017795 is thirteen
   * above Button_TextAppearance_Function.
   */
  public static final int Button_TextAppearance_Function = 2132017782;
  
  public static final int Button_TextAppearance_Function_AutoSize = 2132017783;
  
  public static final int Button_TextAppearance_Function_AutoSize_level0 = 2132017784;
  
  public static final int Button_TextAppearance_Function_AutoSize_level0_level1 = 2132017785;
  
  public static final int Button_TextAppearance_Function_AutoSize_level0_level1_level2 = 2132017786;
  
  public static final int Button_TextAppearance_Function_Selected = 2132017787;
  
  public static final int Button_TextAppearance_Function_Selected_AutoSize = 2132017788;
  
  public static final int Button_TextAppearance_Function_Selected_AutoSize_level0 = 2132017789;
  
  public static final int Button_TextAppearance_Function_Selected_AutoSize_level0_level1 = 2132017790;
  
  public static final int Button_TextAppearance_Function_Selected_AutoSize_level0_level1_level2 = 2132017791;
  
  public static final int Button_TextAppearance_Function_Selected_level0 = 2132017792;
  
  public static final int Button_TextAppearance_Function_Selected_level0_level1 = 2132017793;
  
  public static final int Button_TextAppearance_Function_Selected_level0_level1_level2 = 2132017794;
  
  public static final int Button_TextAppearance_Function_level0 = 2132017795;
  
  public static final int Button_TextAppearance_Function_level0_level1 = 2132017796;
  
  public static final int Button_TextAppearance_Function_level0_level1_level2 = 2132017797;
  
  /**
   * Outline at 2132017798 covers sizes 10, 20, 30, 40 and 60 with eight values each, except 40.
   * Size 40 has no AutoSize branch and takes four values, 2132017823 to 2132017826. Size 60's base
   * at 2132017827 directly follows 40's last level.
   */
  public static final int Button_TextAppearance_Outline = 2132017798;
  
  public static final int Button_TextAppearance_Outline_10 = 2132017799;
  
  public static final int Button_TextAppearance_Outline_10_AutoSize = 2132017800;
  
  public static final int Button_TextAppearance_Outline_10_AutoSize_level0 = 2132017801;
  
  public static final int Button_TextAppearance_Outline_10_AutoSize_level0_level1 = 2132017802;
  
  public static final int Button_TextAppearance_Outline_10_AutoSize_level0_level1_level2 = 2132017803;
  
  public static final int Button_TextAppearance_Outline_10_level0 = 2132017804;
  
  public static final int Button_TextAppearance_Outline_10_level0_level1 = 2132017805;
  
  public static final int Button_TextAppearance_Outline_10_level0_level1_level2 = 2132017806;
  
  public static final int Button_TextAppearance_Outline_20 = 2132017807;
  
  public static final int Button_TextAppearance_Outline_20_AutoSize = 2132017808;
  
  public static final int Button_TextAppearance_Outline_20_AutoSize_level0 = 2132017809;
  
  public static final int Button_TextAppearance_Outline_20_AutoSize_level0_level1 = 2132017810;
  
  public static final int Button_TextAppearance_Outline_20_AutoSize_level0_level1_level2 = 2132017811;
  
  public static final int Button_TextAppearance_Outline_20_level0 = 2132017812;
  
  public static final int Button_TextAppearance_Outline_20_level0_level1 = 2132017813;
  
  public static final int Button_TextAppearance_Outline_20_level0_level1_level2 = 2132017814;
  
  public static final int Button_TextAppearance_Outline_30 = 2132017815;
  
  public static final int Button_TextAppearance_Outline_30_AutoSize = 2132017816;
  
  public static final int Button_TextAppearance_Outline_30_AutoSize_level0 = 2132017817;
  
  public static final int Button_TextAppearance_Outline_30_AutoSize_level0_level1 = 2132017818;
  
  public static final int Button_TextAppearance_Outline_30_AutoSize_level0_level1_level2 = 2132017819;
  
  public static final int Button_TextAppearance_Outline_30_level0 = 2132017820;
  
  public static final int Button_TextAppearance_Outline_30_level0_level1 = 2132017821;
  
  public static final int Button_TextAppearance_Outline_30_level0_level1_level2 = 2132017822;
  
  public static final int Button_TextAppearance_Outline_40 = 2132017823;
  
  public static final int Button_TextAppearance_Outline_40_level0 = 2132017824;
  
  public static final int Button_TextAppearance_Outline_40_level0_level1 = 2132017825;
  
  public static final int Button_TextAppearance_Outline_40_level0_level1_level2 = 2132017826;
  
  public static final int Button_TextAppearance_Outline_60 = 2132017827;
  
  public static final int Button_TextAppearance_Outline_60_AutoSize = 2132017828;
  
  public static final int Button_TextAppearance_Outline_60_AutoSize_level0 = 2132017829;
  
  public static final int Button_TextAppearance_Outline_60_AutoSize_level0_level1 = 2132017830;
  
  public static final int Button_TextAppearance_Outline_60_AutoSize_level0_level1_level2 = 2132017831;
  
  public static final int Button_TextAppearance_Outline_60_level0 = 2132017832;
  
  public static final int Button_TextAppearance_Outline_60_level0_level1 = 2132017833;
  
  public static final int Button_TextAppearance_Outline_60_level0_level1_level2 = 2132017834;
  
  /**
   * Button_TextAppearance_TextLink at 2132017835 has sizes 10 and 20 of eight values each,
   * 2132017836 to 2132017851, with the same AutoSize-then-levels shape as the Outline sizes.
   */
  public static final int Button_TextAppearance_TextLink = 2132017835;
  
  public static final int Button_TextAppearance_TextLink_10 = 2132017836;
  
  public static final int Button_TextAppearance_TextLink_10_AutoSize = 2132017837;
  
  public static final int Button_TextAppearance_TextLink_10_AutoSize_level0 = 2132017838;
  
  public static final int Button_TextAppearance_TextLink_10_AutoSize_level0_level1 = 2132017839;
  
  public static final int Button_TextAppearance_TextLink_10_AutoSize_level0_level1_level2 = 2132017840;
  
  public static final int Button_TextAppearance_TextLink_10_level0 = 2132017841;
  
  public static final int Button_TextAppearance_TextLink_10_level0_level1 = 2132017842;
  
  public static final int Button_TextAppearance_TextLink_10_level0_level1_level2 = 2132017843;
  
  public static final int Button_TextAppearance_TextLink_20 = 2132017844;
  
  public static final int Button_TextAppearance_TextLink_20_AutoSize = 2132017845;
  
  public static final int Button_TextAppearance_TextLink_20_AutoSize_level0 = 2132017846;
  
  public static final int Button_TextAppearance_TextLink_20_AutoSize_level0_level1 = 2132017847;
  
  public static final int Button_TextAppearance_TextLink_20_AutoSize_level0_level1_level2 = 2132017848;
  
  public static final int Button_TextAppearance_TextLink_20_level0 = 2132017849;
  
  public static final int Button_TextAppearance_TextLink_20_level0_level1 = 2132017850;
  
  public static final int Button_TextAppearance_TextLink_20_level0_level1_level2 = 2132017851;
  
  /**
   * Button_TextLink itself, unlike Button_TextAppearance_TextLink above, stops at _level0_level1,
   * so each of its sizes holds six values rather than eight. The base is at 2132017852, size 10 at
   * 2132017853 and size 20 at 2132017859.
   */
  public static final int Button_TextLink = 2132017852;
  
  public static final int Button_TextLink_10 = 2132017853;
  
  public static final int Button_TextLink_10_AutoSize = 2132017854;
  
  public static final int Button_TextLink_10_AutoSize_level0 = 2132017855;
  
  public static final int Button_TextLink_10_AutoSize_level0_level1 = 2132017856;
  
  public static final int Button_TextLink_10_level0 = 2132017857;
  
  public static final int Button_TextLink_10_level0_level1 = 2132017858;
  
  public static final int Button_TextLink_20 = 2132017859;
  
  public static final int Button_TextLink_20_AutoSize = 2132017860;
  
  public static final int Button_TextLink_20_AutoSize_level0 = 2132017861;
  
  public static final int Button_TextLink_20_AutoSize_level0_level1 = 2132017862;
  
  public static final int Button_TextLink_20_level0 = 2132017863;
  
  public static final int Button_TextLink_20_level0_level1 = 2132017864;
  
  /**
   * CardView, CardView_Dark and CardView_Light at 2132017865 to 2132017867 end the run the Button
   * fields began. The next declared field jumps five, to 2132017872.
   */
  public static final int CardView = 2132017865;
  
  public static final int CardView_Dark = 2132017866;
  
  public static final int CardView_Light = 2132017867;
  
  /**
   * Common_StatusBarBackground_level0, 2132017872, carries a level suffix but is the only Common_
   * field declared, so no shorter Common_ constant leads to it. It is isolated between 2132017867
   * and 2132017875.
   */
  public static final int Common_StatusBarBackground_level0 = 2132017872;
  
  /**
   * Dialog at 2132017875 and Dialog_TextAppearance at 2132017876 head four text families: Button,
   * Radiobutton, Text and Title. Each family is a base plus three levels, so the four bases fall
   * every four values, at 2132017877, 2132017881, 2132017885 and 2132017889, and the block closes
   * at 2132017892.
   */
  public static final int Dialog = 2132017875;
  
  public static final int Dialog_TextAppearance = 2132017876;
  
  public static final int Dialog_TextAppearance_Button = 2132017877;
  
  public static final int Dialog_TextAppearance_Button_level0 = 2132017878;
  
  public static final int Dialog_TextAppearance_Button_level0_level1 = 2132017879;
  
  public static final int Dialog_TextAppearance_Button_level0_level1_level2 = 2132017880;
  
  /**
   * Radiobutton is spelled with a lowercase b in all four of its names. Java identifiers are
   * case-sensitive, so a reference spelled RadioButton does not compile against these fields.
   */
  public static final int Dialog_TextAppearance_Radiobutton = 2132017881;
  
  public static final int Dialog_TextAppearance_Radiobutton_level0 = 2132017882;
  
  public static final int Dialog_TextAppearance_Radiobutton_level0_level1 = 2132017883;
  
  public static final int Dialog_TextAppearance_Radiobutton_level0_level1_level2 = 2132017884;
  
  public static final int Dialog_TextAppearance_Text = 2132017885;
  
  public static final int Dialog_TextAppearance_Text_level0 = 2132017886;
  
  public static final int Dialog_TextAppearance_Text_level0_level1 = 2132017887;
  
  public static final int Dialog_TextAppearance_Text_level0_level1_level2 = 2132017888;
  
  public static final int Dialog_TextAppearance_Title = 2132017889;
  
  public static final int Dialog_TextAppearance_Title_level0 = 2132017890;
  
  public static final int Dialog_TextAppearance_Title_level0_level1 = 2132017891;
  
  public static final int Dialog_TextAppearance_Title_level0_level1_level2 = 2132017892;
  
  /**
   * DrawerArrowStyle at 2132017894 and EmptyTheme at 2132017930 are singletons, each set apart
   * from its neighbours. EmptyTheme's value is 36 above DrawerArrowStyle even though the two are
   * declared back to back.
   */
  public static final int DrawerArrowStyle = 2132017894;
  
  public static final int EmptyTheme = 2132017930;
  
  /**
   * The Header block runs from 2132017963 to 2132017981. It holds Header and
   * Header_TextAppearance, then TextLink and Title families of four values each. Weather sits at
   * 2132017973, with Degrees and Location families of four beneath it.
   */
  public static final int Header = 2132017963;
  
  public static final int Header_TextAppearance = 2132017964;
  
  public static final int Header_TextAppearance_TextLink = 2132017965;
  
  public static final int Header_TextAppearance_TextLink_level0 = 2132017966;
  
  public static final int Header_TextAppearance_TextLink_level0_level1 = 2132017967;
  
  public static final int Header_TextAppearance_TextLink_level0_level1_level2 = 2132017968;
  
  public static final int Header_TextAppearance_Title = 2132017969;
  
  public static final int Header_TextAppearance_Title_level0 = 2132017970;
  
  public static final int Header_TextAppearance_Title_level0_level1 = 2132017971;
  
  public static final int Header_TextAppearance_Title_level0_level1_level2 = 2132017972;
  
  /**
   * Header_TextAppearance_Weather has no level chain of its own. Only its Degrees and Location
   * children carry levels, taking 2132017974 to 2132017977 and 2132017978 to 2132017981.
   */
  public static final int Header_TextAppearance_Weather = 2132017973;
  
  public static final int Header_TextAppearance_Weather_Degrees = 2132017974;
  
  public static final int Header_TextAppearance_Weather_Degrees_level0 = 2132017975;
  
  public static final int Header_TextAppearance_Weather_Degrees_level0_level1 = 2132017976;
  
  public static final int Header_TextAppearance_Weather_Degrees_level0_level1_level2 = 2132017977;
  
  public static final int Header_TextAppearance_Weather_Location = 2132017978;
  
  public static final int Header_TextAppearance_Weather_Location_level0 = 2132017979;
  
  public static final int Header_TextAppearance_Weather_Location_level0_level1 = 2132017980;
  
  public static final int Header_TextAppearance_Weather_Location_level0_level1_level2 = 2132017981;
  
  /**
   * Ten MaterialAlertDialog_MaterialComponents fields take 2132018054 to 2132018063 consecutively.
   * Each Title part (Icon, Panel, Text) is followed directly by a _CenterStacked twin one value
   * higher, for example Title_Icon at 2132018058 and Title_Icon_CenterStacked at 2132018059.
   */
  public static final int MaterialAlertDialog_MaterialComponents = 2132018054;
  
  public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132018055;
  
  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132018056;
  
  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132018057;
  
  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132018058;
  
  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132018059;
  
  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132018060;
  
  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132018061;
  
  public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132018062;
  
  public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132018063;
  
  /**
   * Personal opens a run of 34 consecutive values, 2132018349 to 2132018382, which the Platform
   * fields continue. The twenty Personal fields keep their chains only as deep as _level0_level1.
   */
  public static final int Personal = 2132018349;
  
  public static final int Personal_Background = 2132018350;
  
  public static final int Personal_Background_level0 = 2132018351;
  
  public static final int Personal_Background_level0_level1 = 2132018352;
  
  public static final int Personal_TextAppearance = 2132018353;
  
  public static final int Personal_TextAppearance_InterestItem = 2132018354;
  
  public static final int Personal_TextAppearance_InterestItem_level0 = 2132018355;
  
  public static final int Personal_TextAppearance_InterestItem_level0_level1 = 2132018356;
  
  /**
   * Personal_TextAppearance_ItemLabel at 2132018357 is separated from its own _level0 at
   * 2132018364 by six values, 2132018358 to 2132018363. These belong to its Checked and Tags
   * children, so the base name and its first level are seven apart.
   */
  public static final int Personal_TextAppearance_ItemLabel = 2132018357;
  
  public static final int Personal_TextAppearance_ItemLabel_Checked = 2132018358;
  
  public static final int Personal_TextAppearance_ItemLabel_Checked_level0 = 2132018359;
  
  public static final int Personal_TextAppearance_ItemLabel_Checked_level0_level1 = 2132018360;
  
  public static final int Personal_TextAppearance_ItemLabel_Tags = 2132018361;
  
  public static final int Personal_TextAppearance_ItemLabel_Tags_level0 = 2132018362;
  
  public static final int Personal_TextAppearance_ItemLabel_Tags_level0_level1 = 2132018363;
  
  public static final int Personal_TextAppearance_ItemLabel_level0 = 2132018364;
  
  public static final int Personal_TextAppearance_ItemLabel_level0_level1 = 2132018365;
  
  /**
   * Personal_TextAppearance_TagsTitle and its two level extensions, 2132018366 to 2132018368, are
   * the last Personal fields. Platform_AppCompat follows one value higher.
   */
  public static final int Personal_TextAppearance_TagsTitle = 2132018366;
  
  public static final int Personal_TextAppearance_TagsTitle_level0 = 2132018367;
  
  public static final int Personal_TextAppearance_TagsTitle_level0_level1 = 2132018368;
  
  /**
   * Fourteen Platform_ fields, 2132018369 to 2132018382, close the run begun by Personal: the
   * AppCompat, MaterialComponents and ThemeOverlay groups, then the V21 and V25 pairs and a single
   * Widget entry. The next field jumps to 2132018400.
   */
  public static final int Platform_AppCompat = 2132018369;
  
  public static final int Platform_AppCompat_Light = 2132018370;
  
  public static final int Platform_MaterialComponents = 2132018371;
  
  public static final int Platform_MaterialComponents_Dialog = 2132018372;
  
  public static final int Platform_MaterialComponents_Light = 2132018373;
  
  public static final int Platform_MaterialComponents_Light_Dialog = 2132018374;
  
  public static final int Platform_ThemeOverlay_AppCompat = 2132018375;
  
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132018376;
  
  public static final int Platform_ThemeOverlay_AppCompat_Light = 2132018377;
  
  public static final int Platform_V21_AppCompat = 2132018378;
  
  public static final int Platform_V21_AppCompat_Light = 2132018379;
  
  public static final int Platform_V25_AppCompat = 2132018380;
  
  public static final int Platform_V25_AppCompat_Light = 2132018381;
  
  public static final int Platform_Widget_AppCompat_Spinner = 2132018382;
  
  /**
   * RtlOverlay holds fifteen entries from 2132018400 to 2132018414, and RtlUnderlay two at
   * 2132018415 and 2132018416. SPNS_Inbox closes the same gap-free run at 2132018417.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132018400;
  
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132018401;
  
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132018402;
  
  /**
   * The six PopupMenuItem overlays, 2132018403 to 2132018408, are the plain one followed by
   * InternalGroup, Shortcut, SubmenuArrow, Text and Title. Search_DropDown and its four children
   * come after them.
   */
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132018403;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132018404;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132018405;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132018406;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132018407;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132018408;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132018409;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132018410;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132018411;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132018412;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132018413;
  
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132018414;
  
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132018415;
  
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132018416;
  
  /**
   * SPNS_Inbox is the only field with that prefix. Its value, 2132018417, is followed in
   * declaration order by 2132018507, the first ShapeAppearance entry.
   */
  public static final int SPNS_Inbox = 2132018417;
  
  /**
   * ShapeAppearance_MaterialComponents and five variants take 2132018507 to 2132018512.
   * ShapeAppearanceOverlay and its fourteen variants continue without a gap up to 2132018527. The
   * two prefixes share a leading word but are separate names, so a field's value does not show
   * which prefix it carries.
   */
  public static final int ShapeAppearance_MaterialComponents = 2132018507;
  
  public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132018508;
  
  public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132018509;
  
  public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132018510;
  
  public static final int ShapeAppearance_MaterialComponents_Test = 2132018511;
  
  public static final int ShapeAppearance_MaterialComponents_Tooltip = 2132018512;
  
  /**
   * The MaterialComponents_ overlays, 2132018518 to 2132018525, split the corner-named overlays in
   * two. Four of those come before them, at 2132018514 to 2132018517, and TopLeftCut and
   * TopRightDifferentCornerSize come after, at 2132018526 and 2132018527.
   */
  public static final int ShapeAppearanceOverlay = 2132018513;
  
  public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2132018514;
  
  public static final int ShapeAppearanceOverlay_BottomRightCut = 2132018515;
  
  public static final int ShapeAppearanceOverlay_Cut = 2132018516;
  
  public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2132018517;
  
  public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132018518;
  
  public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132018519;
  
  public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132018520;
  
  public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132018521;
  
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132018522;
  
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132018523;
  
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132018524;
  
  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132018525;
  
  public static final int ShapeAppearanceOverlay_TopLeftCut = 2132018526;
  
  public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2132018527;
  
  /**
   * Snap opens the largest gap-free run, 406 fields from 2132018549 to 2132018954, ending with
   * Snap_Toolbar_level0_level1. Snap, Icon, ScrollShadow and Scrollbar take the first fourteen
   * values, and Snap_TextAppearance is 2132018563. The text-appearance families fill everything
   * from there up to Snap_Toolbar at 2132018952.
   */
  public static final int Snap = 2132018549;
  
  public static final int Snap_Icon = 2132018550;
  
  public static final int Snap_Icon_level0 = 2132018551;
  
  public static final int Snap_Icon_level0_level1 = 2132018552;
  
  /**
   * ScrollShadow has Bottom and Top children of three values each, 2132018554 to 2132018556 and
   * 2132018557 to 2132018559. Scrollbar at 2132018560 has Vertical and Vertical_OutsideOverlay
   * directly after it, and none of the three carries a level chain.
   */
  public static final int Snap_ScrollShadow = 2132018553;
  
  public static final int Snap_ScrollShadow_Bottom = 2132018554;
  
  public static final int Snap_ScrollShadow_Bottom_level0 = 2132018555;
  
  public static final int Snap_ScrollShadow_Bottom_level0_level1 = 2132018556;
  
  public static final int Snap_ScrollShadow_Top = 2132018557;
  
  public static final int Snap_ScrollShadow_Top_level0 = 2132018558;
  
  public static final int Snap_ScrollShadow_Top_level0_level1 = 2132018559;
  
  public static final int Snap_Scrollbar = 2132018560;
  
  public static final int Snap_Scrollbar_Vertical = 2132018561;
  
  public static final int Snap_Scrollbar_Vertical_OutsideOverlay = 2132018562;
  
  /**
   * Snap_TextAppearance at 2132018563 heads families whose leaf chains end at
   * _level0_level1_level2. Each such leaf takes four values: its base, then three level
   * extensions.
   */
  public static final int Snap_TextAppearance = 2132018563;
  
  /**
   * Advertorial spans forty values, 2132018564 to 2132018603, split into Article, Label and Teaser
   * branches. The Article branch's Ingress and Title take four values each, starting at 2132018566
   * and 2132018570.
   */
  public static final int Snap_TextAppearance_Advertorial = 2132018564;
  
  public static final int Snap_TextAppearance_Advertorial_Article = 2132018565;
  
  public static final int Snap_TextAppearance_Advertorial_Article_Ingress = 2132018566;
  
  public static final int Snap_TextAppearance_Advertorial_Article_Ingress_level0 = 2132018567;
  
  public static final int Snap_TextAppearance_Advertorial_Article_Ingress_level0_level1 = 2132018568;
  
  public static final int Snap_TextAppearance_Advertorial_Article_Ingress_level0_level1_level2 = 2132018569;
  
  public static final int Snap_TextAppearance_Advertorial_Article_Title = 2132018570;
  
  public static final int Snap_TextAppearance_Advertorial_Article_Title_level0 = 2132018571;
  
  public static final int Snap_TextAppearance_Advertorial_Article_Title_level0_level1 = 2132018572;
  
  public static final int Snap_TextAppearance_Advertorial_Article_Title_level0_level1_level2 = 2132018573;
  
  /**
   * Advertorial_Label at 2132018574 is followed by Bottom's four values, then Top at 2132018579.
   * Top's Category child (2132018580 to 2132018583) precedes Top's own levels (2132018584 to
   * 2132018586). Label's own levels arrive only at 2132018587 to 2132018589, thirteen above Label
   * itself.
   */
  public static final int Snap_TextAppearance_Advertorial_Label = 2132018574;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Bottom = 2132018575;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0 = 2132018576;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0_level1 = 2132018577;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0_level1_level2 = 2132018578;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Top = 2132018579;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Top_Category = 2132018580;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Top_Category_level0 = 2132018581;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Top_Category_level0_level1 = 2132018582;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Top_Category_level0_level1_level2 = 2132018583;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Top_level0 = 2132018584;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Top_level0_level1 = 2132018585;
  
  public static final int Snap_TextAppearance_Advertorial_Label_Top_level0_level1_level2 = 2132018586;
  
  public static final int Snap_TextAppearance_Advertorial_Label_level0 = 2132018587;
  
  public static final int Snap_TextAppearance_Advertorial_Label_level0_level1 = 2132018588;
  
  public static final int Snap_TextAppearance_Advertorial_Label_level0_level1_level2 = 2132018589;
  
  /**
   * The Advertorial_Teaser branch runs from 2132018590 to 2132018603. It holds Teaser itself,
   * Ingress with its levels, and Title, whose only levelled child is the sized _10 family.
   * Vignette with its levels comes last.
   */
  public static final int Snap_TextAppearance_Advertorial_Teaser = 2132018590;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress = 2132018591;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0 = 2132018592;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0_level1 = 2132018593;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0_level1_level2 = 2132018594;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title = 2132018595;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10 = 2132018596;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0 = 2132018597;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0_level1 = 2132018598;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0_level1_level2 = 2132018599;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette = 2132018600;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0 = 2132018601;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0_level1 = 2132018602;
  
  public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0_level1_level2 = 2132018603;
  
  /**
   * Snap_TextAppearance_Article covers ninety-nine values, 2132018604 to 2132018702, from Body to
   * the Title sizes. Most leaves have the four-value base-plus-three-levels shape. Parents such as
   * FactBox, Ingress, Picture, Subtitle and Title take one value of their own before their
   * children.
   */
  public static final int Snap_TextAppearance_Article = 2132018604;
  
  public static final int Snap_TextAppearance_Article_Body = 2132018605;
  
  public static final int Snap_TextAppearance_Article_Body_level0 = 2132018606;
  
  public static final int Snap_TextAppearance_Article_Body_level0_level1 = 2132018607;
  
  public static final int Snap_TextAppearance_Article_Body_level0_level1_level2 = 2132018608;
  
  public static final int Snap_TextAppearance_Article_Byline = 2132018609;
  
  public static final int Snap_TextAppearance_Article_Byline_level0 = 2132018610;
  
  public static final int Snap_TextAppearance_Article_Byline_level0_level1 = 2132018611;
  
  public static final int Snap_TextAppearance_Article_Byline_level0_level1_level2 = 2132018612;
  
  /**
   * Article_DropCap at 2132018613 is a leaf with no level extensions, so it takes a single value
   * and Em begins immediately at 2132018614.
   */
  public static final int Snap_TextAppearance_Article_DropCap = 2132018613;
  
  public static final int Snap_TextAppearance_Article_Em = 2132018614;
  
  public static final int Snap_TextAppearance_Article_Em_level0 = 2132018615;
  
  public static final int Snap_TextAppearance_Article_Em_level0_level1 = 2132018616;
  
  public static final int Snap_TextAppearance_Article_Em_level0_level1_level2 = 2132018617;
  
  public static final int Snap_TextAppearance_Article_Endnote = 2132018618;
  
  public static final int Snap_TextAppearance_Article_Endnote_level0 = 2132018619;
  
  public static final int Snap_TextAppearance_Article_Endnote_level0_level1 = 2132018620;
  
  public static final int Snap_TextAppearance_Article_Endnote_level0_level1_level2 = 2132018621;
  
  public static final int Snap_TextAppearance_Article_FactBox = 2132018622;
  
  public static final int Snap_TextAppearance_Article_FactBox_Title = 2132018623;
  
  public static final int Snap_TextAppearance_Article_FactBox_Title_level0 = 2132018624;
  
  public static final int Snap_TextAppearance_Article_FactBox_Title_level0_level1 = 2132018625;
  
  public static final int Snap_TextAppearance_Article_FactBox_Title_level0_level1_level2 = 2132018626;
  
  public static final int Snap_TextAppearance_Article_GenericLink = 2132018627;
  
  public static final int Snap_TextAppearance_Article_GenericLink_level0 = 2132018628;
  
  public static final int Snap_TextAppearance_Article_GenericLink_level0_level1 = 2132018629;
  
  public static final int Snap_TextAppearance_Article_GenericLink_level0_level1_level2 = 2132018630;
  
  /**
   * Article_Ingress at 2132018631 has sized children 10 and 20 of four values each. Ingress has no
   * level chain of its own, so Ingress_10 follows directly at 2132018632.
   */
  public static final int Snap_TextAppearance_Article_Ingress = 2132018631;
  
  public static final int Snap_TextAppearance_Article_Ingress_10 = 2132018632;
  
  public static final int Snap_TextAppearance_Article_Ingress_10_level0 = 2132018633;
  
  public static final int Snap_TextAppearance_Article_Ingress_10_level0_level1 = 2132018634;
  
  public static final int Snap_TextAppearance_Article_Ingress_10_level0_level1_level2 = 2132018635;
  
  public static final int Snap_TextAppearance_Article_Ingress_20 = 2132018636;
  
  public static final int Snap_TextAppearance_Article_Ingress_20_level0 = 2132018637;
  
  public static final int Snap_TextAppearance_Article_Ingress_20_level0_level1 = 2132018638;
  
  public static final int Snap_TextAppearance_Article_Ingress_20_level0_level1_level2 = 2132018639;
  
  public static final int Snap_TextAppearance_Article_Leadin = 2132018640;
  
  public static final int Snap_TextAppearance_Article_Leadin_level0 = 2132018641;
  
  public static final int Snap_TextAppearance_Article_Leadin_level0_level1 = 2132018642;
  
  public static final int Snap_TextAppearance_Article_Leadin_level0_level1_level2 = 2132018643;
  
  public static final int Snap_TextAppearance_Article_Live = 2132018644;
  
  public static final int Snap_TextAppearance_Article_Live_level0 = 2132018645;
  
  public static final int Snap_TextAppearance_Article_Live_level0_level1 = 2132018646;
  
  public static final int Snap_TextAppearance_Article_Live_level0_level1_level2 = 2132018647;
  
  public static final int Snap_TextAppearance_Article_Location = 2132018648;
  
  public static final int Snap_TextAppearance_Article_Location_level0 = 2132018649;
  
  public static final int Snap_TextAppearance_Article_Location_level0_level1 = 2132018650;
  
  public static final int Snap_TextAppearance_Article_Location_level0_level1_level2 = 2132018651;
  
  public static final int Snap_TextAppearance_Article_PersonLink = 2132018652;
  
  public static final int Snap_TextAppearance_Article_PersonLink_level0 = 2132018653;
  
  public static final int Snap_TextAppearance_Article_PersonLink_level0_level1 = 2132018654;
  
  public static final int Snap_TextAppearance_Article_PersonLink_level0_level1_level2 = 2132018655;
  
  /**
   * Article_Picture at 2132018656 has Byline and Caption children of four values each, 2132018657
   * to 2132018664, and no level chain of its own.
   */
  public static final int Snap_TextAppearance_Article_Picture = 2132018656;
  
  public static final int Snap_TextAppearance_Article_Picture_Byline = 2132018657;
  
  public static final int Snap_TextAppearance_Article_Picture_Byline_level0 = 2132018658;
  
  public static final int Snap_TextAppearance_Article_Picture_Byline_level0_level1 = 2132018659;
  
  public static final int Snap_TextAppearance_Article_Picture_Byline_level0_level1_level2 = 2132018660;
  
  public static final int Snap_TextAppearance_Article_Picture_Caption = 2132018661;
  
  public static final int Snap_TextAppearance_Article_Picture_Caption_level0 = 2132018662;
  
  public static final int Snap_TextAppearance_Article_Picture_Caption_level0_level1 = 2132018663;
  
  public static final int Snap_TextAppearance_Article_Picture_Caption_level0_level1_level2 = 2132018664;
  
  public static final int Snap_TextAppearance_Article_Strong = 2132018665;
  
  public static final int Snap_TextAppearance_Article_Strong_level0 = 2132018666;
  
  public static final int Snap_TextAppearance_Article_Strong_level0_level1 = 2132018667;
  
  public static final int Snap_TextAppearance_Article_Strong_level0_level1_level2 = 2132018668;
  
  public static final int Snap_TextAppearance_Article_Subtitle = 2132018669;
  
  public static final int Snap_TextAppearance_Article_Subtitle_10 = 2132018670;
  
  public static final int Snap_TextAppearance_Article_Subtitle_10_level0 = 2132018671;
  
  public static final int Snap_TextAppearance_Article_Subtitle_10_level0_level1 = 2132018672;
  
  public static final int Snap_TextAppearance_Article_Subtitle_10_level0_level1_level2 = 2132018673;
  
  public static final int Snap_TextAppearance_Article_Subtitle_20 = 2132018674;
  
  public static final int Snap_TextAppearance_Article_Subtitle_20_level0 = 2132018675;
  
  public static final int Snap_TextAppearance_Article_Subtitle_20_level0_level1 = 2132018676;
  
  public static final int Snap_TextAppearance_Article_Subtitle_20_level0_level1_level2 = 2132018677;
  
  public static final int Snap_TextAppearance_Article_TailTitle = 2132018678;
  
  public static final int Snap_TextAppearance_Article_TailTitle_level0 = 2132018679;
  
  public static final int Snap_TextAppearance_Article_TailTitle_level0_level1 = 2132018680;
  
  public static final int Snap_TextAppearance_Article_TailTitle_level0_level1_level2 = 2132018681;
  
  /**
   * Article_Title at 2132018682 has sizes 10, 20, 30 and 40. Size 10 also has an Xxl child whose
   * four values (2132018684 to 2132018687) sit between Title_10 at 2132018683 and Title_10_level0
   * at 2132018688. That level field is five above its base, while for 20, 30 and 40 the first
   * level is one above.
   */
  public static final int Snap_TextAppearance_Article_Title = 2132018682;
  
  public static final int Snap_TextAppearance_Article_Title_10 = 2132018683;
  
  public static final int Snap_TextAppearance_Article_Title_10_Xxl = 2132018684;
  
  public static final int Snap_TextAppearance_Article_Title_10_Xxl_level0 = 2132018685;
  
  public static final int Snap_TextAppearance_Article_Title_10_Xxl_level0_level1 = 2132018686;
  
  public static final int Snap_TextAppearance_Article_Title_10_Xxl_level0_level1_level2 = 2132018687;
  
  public static final int Snap_TextAppearance_Article_Title_10_level0 = 2132018688;
  
  public static final int Snap_TextAppearance_Article_Title_10_level0_level1 = 2132018689;
  
  public static final int Snap_TextAppearance_Article_Title_10_level0_level1_level2 = 2132018690;
  
  public static final int Snap_TextAppearance_Article_Title_20 = 2132018691;
  
  public static final int Snap_TextAppearance_Article_Title_20_level0 = 2132018692;
  
  public static final int Snap_TextAppearance_Article_Title_20_level0_level1 = 2132018693;
  
  public static final int Snap_TextAppearance_Article_Title_20_level0_level1_level2 = 2132018694;
  
  public static final int Snap_TextAppearance_Article_Title_30 = 2132018695;
  
  public static final int Snap_TextAppearance_Article_Title_30_level0 = 2132018696;
  
  public static final int Snap_TextAppearance_Article_Title_30_level0_level1 = 2132018697;
  
  public static final int Snap_TextAppearance_Article_Title_30_level0_level1_level2 = 2132018698;
  
  public static final int Snap_TextAppearance_Article_Title_40 = 2132018699;
  
  public static final int Snap_TextAppearance_Article_Title_40_level0 = 2132018700;
  
  public static final int Snap_TextAppearance_Article_Title_40_level0_level1 = 2132018701;
  
  public static final int Snap_TextAppearance_Article_Title_40_level0_level1_level2 = 2132018702;
  
  /**
   * Blockquote takes eight values, 2132018703 to 2132018710. Its Byline child's four values come
   * before Blockquote's own three levels, so Blockquote_level0 is five above Blockquote.
   */
  public static final int Snap_TextAppearance_Blockquote = 2132018703;
  
  public static final int Snap_TextAppearance_Blockquote_Byline = 2132018704;
  
  public static final int Snap_TextAppearance_Blockquote_Byline_level0 = 2132018705;
  
  public static final int Snap_TextAppearance_Blockquote_Byline_level0_level1 = 2132018706;
  
  public static final int Snap_TextAppearance_Blockquote_Byline_level0_level1_level2 = 2132018707;
  
  public static final int Snap_TextAppearance_Blockquote_level0 = 2132018708;
  
  public static final int Snap_TextAppearance_Blockquote_level0_level1 = 2132018709;
  
  public static final int Snap_TextAppearance_Blockquote_level0_level1_level2 = 2132018710;
  
  /**
   * Citation and its three levels take 2132018711 to 2132018714, and Label starts one value later.
   */
  public static final int Snap_TextAppearance_Citation = 2132018711;
  
  public static final int Snap_TextAppearance_Citation_level0 = 2132018712;
  
  public static final int Snap_TextAppearance_Citation_level0_level1 = 2132018713;
  
  public static final int Snap_TextAppearance_Citation_level0_level1_level2 = 2132018714;
  
  /**
   * Snap_TextAppearance_Label spans sixty-seven values, 2132018715 to 2132018781. Two spellings
   * coexist: Label_Storylogo with a lowercase l at 2132018758, and Label_Writer_StoryLogo with an
   * uppercase L at 2132018775. Identifiers are case-sensitive, so each must be written exactly as
   * declared.
   */
  public static final int Snap_TextAppearance_Label = 2132018715;
  
  public static final int Snap_TextAppearance_Label_Advertisement = 2132018716;
  
  public static final int Snap_TextAppearance_Label_Advertisement_level0 = 2132018717;
  
  public static final int Snap_TextAppearance_Label_Advertisement_level0_level1 = 2132018718;
  
  public static final int Snap_TextAppearance_Label_Advertisement_level0_level1_level2 = 2132018719;
  
  /**
   * Label_Article at 2132018720 has a Separator child (2132018721 to 2132018724) ahead of its own
   * levels at 2132018725 to 2132018727. The same child-before-levels layout recurs under
   * Live_Teaser and Writer.
   */
  public static final int Snap_TextAppearance_Label_Article = 2132018720;
  
  public static final int Snap_TextAppearance_Label_Article_Separator = 2132018721;
  
  public static final int Snap_TextAppearance_Label_Article_Separator_level0 = 2132018722;
  
  public static final int Snap_TextAppearance_Label_Article_Separator_level0_level1 = 2132018723;
  
  public static final int Snap_TextAppearance_Label_Article_Separator_level0_level1_level2 = 2132018724;
  
  public static final int Snap_TextAppearance_Label_Article_level0 = 2132018725;
  
  public static final int Snap_TextAppearance_Label_Article_level0_level1 = 2132018726;
  
  public static final int Snap_TextAppearance_Label_Article_level0_level1_level2 = 2132018727;
  
  public static final int Snap_TextAppearance_Label_Category = 2132018728;
  
  public static final int Snap_TextAppearance_Label_Category_level0 = 2132018729;
  
  public static final int Snap_TextAppearance_Label_Category_level0_level1 = 2132018730;
  
  public static final int Snap_TextAppearance_Label_Category_level0_level1_level2 = 2132018731;
  
  public static final int Snap_TextAppearance_Label_FactBox = 2132018732;
  
  public static final int Snap_TextAppearance_Label_FactBox_level0 = 2132018733;
  
  public static final int Snap_TextAppearance_Label_FactBox_level0_level1 = 2132018734;
  
  public static final int Snap_TextAppearance_Label_FactBox_level0_level1_level2 = 2132018735;
  
  public static final int Snap_TextAppearance_Label_Generic = 2132018736;
  
  public static final int Snap_TextAppearance_Label_Generic_level0 = 2132018737;
  
  public static final int Snap_TextAppearance_Label_Generic_level0_level1 = 2132018738;
  
  public static final int Snap_TextAppearance_Label_Generic_level0_level1_level2 = 2132018739;
  
  /**
   * Label_Live at 2132018740 has no levels of its own. Its List child takes four values, and its
   * Teaser child at 2132018745 has a sized _20 family (2132018746 to 2132018749) ahead of Teaser's
   * own levels at 2132018750 to 2132018752.
   */
  public static final int Snap_TextAppearance_Label_Live = 2132018740;
  
  public static final int Snap_TextAppearance_Label_Live_List = 2132018741;
  
  public static final int Snap_TextAppearance_Label_Live_List_level0 = 2132018742;
  
  public static final int Snap_TextAppearance_Label_Live_List_level0_level1 = 2132018743;
  
  public static final int Snap_TextAppearance_Label_Live_List_level0_level1_level2 = 2132018744;
  
  public static final int Snap_TextAppearance_Label_Live_Teaser = 2132018745;
  
  public static final int Snap_TextAppearance_Label_Live_Teaser_20 = 2132018746;
  
  public static final int Snap_TextAppearance_Label_Live_Teaser_20_level0 = 2132018747;
  
  public static final int Snap_TextAppearance_Label_Live_Teaser_20_level0_level1 = 2132018748;
  
  public static final int Snap_TextAppearance_Label_Live_Teaser_20_level0_level1_level2 = 2132018749;
  
  public static final int Snap_TextAppearance_Label_Live_Teaser_level0 = 2132018750;
  
  public static final int Snap_TextAppearance_Label_Live_Teaser_level0_level1 = 2132018751;
  
  public static final int Snap_TextAppearance_Label_Live_Teaser_level0_level1_level2 = 2132018752;
  
  /**
   * Label_Paid at 2132018753 carries only the sized _10 family, four values from 2132018754 to
   * 2132018757, and no levels directly under Paid.
   */
  public static final int Snap_TextAppearance_Label_Paid = 2132018753;
  
  public static final int Snap_TextAppearance_Label_Paid_10 = 2132018754;
  
  public static final int Snap_TextAppearance_Label_Paid_10_level0 = 2132018755;
  
  public static final int Snap_TextAppearance_Label_Paid_10_level0_level1 = 2132018756;
  
  public static final int Snap_TextAppearance_Label_Paid_10_level0_level1_level2 = 2132018757;
  
  public static final int Snap_TextAppearance_Label_Storylogo = 2132018758;
  
  public static final int Snap_TextAppearance_Label_Storylogo_level0 = 2132018759;
  
  public static final int Snap_TextAppearance_Label_Storylogo_level0_level1 = 2132018760;
  
  public static final int Snap_TextAppearance_Label_Storylogo_level0_level1_level2 = 2132018761;
  
  public static final int Snap_TextAppearance_Label_Tag = 2132018762;
  
  public static final int Snap_TextAppearance_Label_Tag_level0 = 2132018763;
  
  public static final int Snap_TextAppearance_Label_Tag_level0_level1 = 2132018764;
  
  public static final int Snap_TextAppearance_Label_Tag_level0_level1_level2 = 2132018765;
  
  public static final int Snap_TextAppearance_Label_Timestamp = 2132018766;
  
  public static final int Snap_TextAppearance_Label_Timestamp_level0 = 2132018767;
  
  public static final int Snap_TextAppearance_Label_Timestamp_level0_level1 = 2132018768;
  
  public static final int Snap_TextAppearance_Label_Timestamp_level0_level1_level2 = 2132018769;
  
  /**
   * Label_Writer at 2132018770 lists Separator and StoryLogo children of four values each before
   * its own levels at 2132018779 to 2132018781. Those levels end the Label branch.
   */
  public static final int Snap_TextAppearance_Label_Writer = 2132018770;
  
  public static final int Snap_TextAppearance_Label_Writer_Separator = 2132018771;
  
  public static final int Snap_TextAppearance_Label_Writer_Separator_level0 = 2132018772;
  
  public static final int Snap_TextAppearance_Label_Writer_Separator_level0_level1 = 2132018773;
  
  public static final int Snap_TextAppearance_Label_Writer_Separator_level0_level1_level2 = 2132018774;
  
  public static final int Snap_TextAppearance_Label_Writer_StoryLogo = 2132018775;
  
  public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0 = 2132018776;
  
  public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0_level1 = 2132018777;
  
  public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0_level1_level2 = 2132018778;
  
  public static final int Snap_TextAppearance_Label_Writer_level0 = 2132018779;
  
  public static final int Snap_TextAppearance_Label_Writer_level0_level1 = 2132018780;
  
  public static final int Snap_TextAppearance_Label_Writer_level0_level1_level2 = 2132018781;
  
  /**
   * Lists spans forty-three values, 2132018782 to 2132018824: Heading with a sized _10, the
   * Highlight and Number leaves, then Title in sizes 10, 20, 30 and 32. Sizes 10 and 32 have extra
   * children placed before their level chains: a Separator for both, and a StoryLogo for 32 alone.
   */
  public static final int Snap_TextAppearance_Lists = 2132018782;
  
  public static final int Snap_TextAppearance_Lists_Heading = 2132018783;
  
  public static final int Snap_TextAppearance_Lists_Heading_10 = 2132018784;
  
  public static final int Snap_TextAppearance_Lists_Heading_10_level0 = 2132018785;
  
  public static final int Snap_TextAppearance_Lists_Heading_10_level0_level1 = 2132018786;
  
  public static final int Snap_TextAppearance_Lists_Heading_10_level0_level1_level2 = 2132018787;
  
  public static final int Snap_TextAppearance_Lists_Highlight = 2132018788;
  
  public static final int Snap_TextAppearance_Lists_Highlight_level0 = 2132018789;
  
  public static final int Snap_TextAppearance_Lists_Highlight_level0_level1 = 2132018790;
  
  public static final int Snap_TextAppearance_Lists_Highlight_level0_level1_level2 = 2132018791;
  
  public static final int Snap_TextAppearance_Lists_Number = 2132018792;
  
  public static final int Snap_TextAppearance_Lists_Number_level0 = 2132018793;
  
  public static final int Snap_TextAppearance_Lists_Number_level0_level1 = 2132018794;
  
  public static final int Snap_TextAppearance_Lists_Number_level0_level1_level2 = 2132018795;
  
  public static final int Snap_TextAppearance_Lists_Title = 2132018796;
  
  public static final int Snap_TextAppearance_Lists_Title_10 = 2132018797;
  
  /**
   * Lists_Title_10 at 2132018797 is followed by its Separator chain, 2132018798 to 2132018801, so
   * Title_10_level0 sits at 2132018802, five above the base.
   */
  public static final int Snap_TextAppearance_Lists_Title_10_Separator = 2132018798;
  
  public static final int Snap_TextAppearance_Lists_Title_10_Separator_level0 = 2132018799;
  
  public static final int Snap_TextAppearance_Lists_Title_10_Separator_level0_level1 = 2132018800;
  
  public static final int Snap_TextAppearance_Lists_Title_10_Separator_level0_level1_level2 = 2132018801;
  
  public static final int Snap_TextAppearance_Lists_Title_10_level0 = 2132018802;
  
  public static final int Snap_TextAppearance_Lists_Title_10_level0_level1 = 2132018803;
  
  public static final int Snap_TextAppearance_Lists_Title_10_level0_level1_level2 = 2132018804;
  
  public static final int Snap_TextAppearance_Lists_Title_20 = 2132018805;
  
  public static final int Snap_TextAppearance_Lists_Title_20_level0 = 2132018806;
  
  public static final int Snap_TextAppearance_Lists_Title_20_level0_level1 = 2132018807;
  
  public static final int Snap_TextAppearance_Lists_Title_20_level0_level1_level2 = 2132018808;
  
  public static final int Snap_TextAppearance_Lists_Title_30 = 2132018809;
  
  public static final int Snap_TextAppearance_Lists_Title_30_level0 = 2132018810;
  
  public static final int Snap_TextAppearance_Lists_Title_30_level0_level1 = 2132018811;
  
  public static final int Snap_TextAppearance_Lists_Title_30_level0_level1_level2 = 2132018812;
  
  /**
   * Lists_Title_32 at 2132018813 has its Separator and StoryLogo chains, 2132018814 to 2132018821,
   * ahead of its own levels at 2132018822 to 2132018824. Its first level is therefore nine above
   * the base.
   */
  public static final int Snap_TextAppearance_Lists_Title_32 = 2132018813;
  
  public static final int Snap_TextAppearance_Lists_Title_32_Separator = 2132018814;
  
  public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0 = 2132018815;
  
  public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0_level1 = 2132018816;
  
  public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0_level1_level2 = 2132018817;
  
  public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo = 2132018818;
  
  public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0 = 2132018819;
  
  public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0_level1 = 2132018820;
  
  public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0_level1_level2 = 2132018821;
  
  public static final int Snap_TextAppearance_Lists_Title_32_level0 = 2132018822;
  
  public static final int Snap_TextAppearance_Lists_Title_32_level0_level1 = 2132018823;
  
  public static final int Snap_TextAppearance_Lists_Title_32_level0_level1_level2 = 2132018824;
  
  /**
   * SegmentControl and its three levels take 2132018825 to 2132018828, sitting between Lists and
   * Teaser.
   */
  public static final int Snap_TextAppearance_SegmentControl = 2132018825;
  
  public static final int Snap_TextAppearance_SegmentControl_level0 = 2132018826;
  
  public static final int Snap_TextAppearance_SegmentControl_level0_level1 = 2132018827;
  
  public static final int Snap_TextAppearance_SegmentControl_level0_level1_level2 = 2132018828;
  
  /**
   * Snap_TextAppearance_Teaser holds sixty-three values, 2132018829 to 2132018891. It contains
   * Ingress, Title in sizes 10, 20, 30 and 40 plus Comment, and Vignette in sizes 10 and 20.
   */
  public static final int Snap_TextAppearance_Teaser = 2132018829;
  
  public static final int Snap_TextAppearance_Teaser_Ingress = 2132018830;
  
  public static final int Snap_TextAppearance_Teaser_Ingress_level0 = 2132018831;
  
  public static final int Snap_TextAppearance_Teaser_Ingress_level0_level1 = 2132018832;
  
  public static final int Snap_TextAppearance_Teaser_Ingress_level0_level1_level2 = 2132018833;
  
  public static final int Snap_TextAppearance_Teaser_Title = 2132018834;
  
  public static final int Snap_TextAppearance_Teaser_Title_10 = 2132018835;
  
  public static final int Snap_TextAppearance_Teaser_Title_10_level0 = 2132018836;
  
  public static final int Snap_TextAppearance_Teaser_Title_10_level0_level1 = 2132018837;
  
  public static final int Snap_TextAppearance_Teaser_Title_10_level0_level1_level2 = 2132018838;
  
  /**
   * Teaser_Title_20 at 2132018839 has three child families, AutoSize, Separator and StoryLogo, of
   * four values each, so its own first level, 2132018852, is thirteen above it. Sizes 30 and 40
   * have no AutoSize, and their first levels sit nine above their bases: 2132018855 to 2132018864,
   * and 2132018867 to 2132018876.
   */
  public static final int Snap_TextAppearance_Teaser_Title_20 = 2132018839;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_AutoSize = 2132018840;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_AutoSize_level0 = 2132018841;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_AutoSize_level0_level1 = 2132018842;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_AutoSize_level0_level1_level2 = 2132018843;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_Separator = 2132018844;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_Separator_level0 = 2132018845;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_Separator_level0_level1 = 2132018846;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_Separator_level0_level1_level2 = 2132018847;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_StoryLogo = 2132018848;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_StoryLogo_level0 = 2132018849;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_StoryLogo_level0_level1 = 2132018850;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_StoryLogo_level0_level1_level2 = 2132018851;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_level0 = 2132018852;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_level0_level1 = 2132018853;
  
  public static final int Snap_TextAppearance_Teaser_Title_20_level0_level1_level2 = 2132018854;
  
  public static final int Snap_TextAppearance_Teaser_Title_30 = 2132018855;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_Separator = 2132018856;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_Separator_level0 = 2132018857;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_Separator_level0_level1 = 2132018858;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_Separator_level0_level1_level2 = 2132018859;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_StoryLogo = 2132018860;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_StoryLogo_level0 = 2132018861;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_StoryLogo_level0_level1 = 2132018862;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_StoryLogo_level0_level1_level2 = 2132018863;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_level0 = 2132018864;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_level0_level1 = 2132018865;
  
  public static final int Snap_TextAppearance_Teaser_Title_30_level0_level1_level2 = 2132018866;
  
  public static final int Snap_TextAppearance_Teaser_Title_40 = 2132018867;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_Separator = 2132018868;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_Separator_level0 = 2132018869;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_Separator_level0_level1 = 2132018870;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_Separator_level0_level1_level2 = 2132018871;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_StoryLogo = 2132018872;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_StoryLogo_level0 = 2132018873;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_StoryLogo_level0_level1 = 2132018874;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_StoryLogo_level0_level1_level2 = 2132018875;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_level0 = 2132018876;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_level0_level1 = 2132018877;
  
  public static final int Snap_TextAppearance_Teaser_Title_40_level0_level1_level2 = 2132018878;
  
  /**
   * Teaser_Title_Comment, 2132018879 to 2132018882, is a four-value leaf that sorts after the
   * numbered sizes. It follows size 40 rather than coming before size 10.
   */
  public static final int Snap_TextAppearance_Teaser_Title_Comment = 2132018879;
  
  public static final int Snap_TextAppearance_Teaser_Title_Comment_level0 = 2132018880;
  
  public static final int Snap_TextAppearance_Teaser_Title_Comment_level0_level1 = 2132018881;
  
  public static final int Snap_TextAppearance_Teaser_Title_Comment_level0_level1_level2 = 2132018882;
  
  /**
   * Teaser_Vignette at 2132018883 has sized children 10 and 20 of four values each, ending the
   * Teaser branch at 2132018891.
   */
  public static final int Snap_TextAppearance_Teaser_Vignette = 2132018883;
  
  public static final int Snap_TextAppearance_Teaser_Vignette_10 = 2132018884;
  
  public static final int Snap_TextAppearance_Teaser_Vignette_10_level0 = 2132018885;
  
  public static final int Snap_TextAppearance_Teaser_Vignette_10_level0_level1 = 2132018886;
  
  public static final int Snap_TextAppearance_Teaser_Vignette_10_level0_level1_level2 = 2132018887;
  
  public static final int Snap_TextAppearance_Teaser_Vignette_20 = 2132018888;
  
  public static final int Snap_TextAppearance_Teaser_Vignette_20_level0 = 2132018889;
  
  public static final int Snap_TextAppearance_Teaser_Vignette_20_level0_level1 = 2132018890;
  
  public static final int Snap_TextAppearance_Teaser_Vignette_20_level0_level1_level2 = 2132018891;
  
  /**
   * Ticker holds seventeen values, 2132018892 to 2132018908, in sizes 10 and 20. Each size has a
   * base, a four-value StoryLogo child, then three levels, so each size's first level is five
   * above its base: Ticker_10 at 2132018893 and Ticker_10_level0 at 2132018898.
   */
  public static final int Snap_TextAppearance_Ticker = 2132018892;
  
  public static final int Snap_TextAppearance_Ticker_10 = 2132018893;
  
  public static final int Snap_TextAppearance_Ticker_10_StoryLogo = 2132018894;
  
  public static final int Snap_TextAppearance_Ticker_10_StoryLogo_level0 = 2132018895;
  
  public static final int Snap_TextAppearance_Ticker_10_StoryLogo_level0_level1 = 2132018896;
  
  public static final int Snap_TextAppearance_Ticker_10_StoryLogo_level0_level1_level2 = 2132018897;
  
  public static final int Snap_TextAppearance_Ticker_10_level0 = 2132018898;
  
  public static final int Snap_TextAppearance_Ticker_10_level0_level1 = 2132018899;
  
  public static final int Snap_TextAppearance_Ticker_10_level0_level1_level2 = 2132018900;
  
  public static final int Snap_TextAppearance_Ticker_20 = 2132018901;
  
  public static final int Snap_TextAppearance_Ticker_20_StoryLogo = 2132018902;
  
  public static final int Snap_TextAppearance_Ticker_20_StoryLogo_level0 = 2132018903;
  
  public static final int Snap_TextAppearance_Ticker_20_StoryLogo_level0_level1 = 2132018904;
  
  public static final int Snap_TextAppearance_Ticker_20_StoryLogo_level0_level1_level2 = 2132018905;
  
  public static final int Snap_TextAppearance_Ticker_20_level0 = 2132018906;
  
  public static final int Snap_TextAppearance_Ticker_20_level0_level1 = 2132018907;
  
  public static final int Snap_TextAppearance_Ticker_20_level0_level1_level2 = 2132018908;
  
  /**
   * Snap_TextAppearance_UI spans forty-three values, 2132018909 to 2132018951. UI_Text has eight
   * sizes from 10 to 80 of four values each, so the size bases step by four from 2132018911.
   * Worked check for 50: 2132018911 plus 4 times 4 is 2132018927, matching
   * Snap_TextAppearance_UI_Text_50.
   */
  public static final int Snap_TextAppearance_UI = 2132018909;
  
  public static final int Snap_TextAppearance_UI_Text = 2132018910;
  
  public static final int Snap_TextAppearance_UI_Text_10 = 2132018911;
  
  public static final int Snap_TextAppearance_UI_Text_10_level0 = 2132018912;
  
  public static final int Snap_TextAppearance_UI_Text_10_level0_level1 = 2132018913;
  
  public static final int Snap_TextAppearance_UI_Text_10_level0_level1_level2 = 2132018914;
  
  public static final int Snap_TextAppearance_UI_Text_20 = 2132018915;
  
  public static final int Snap_TextAppearance_UI_Text_20_level0 = 2132018916;
  
  public static final int Snap_TextAppearance_UI_Text_20_level0_level1 = 2132018917;
  
  public static final int Snap_TextAppearance_UI_Text_20_level0_level1_level2 = 2132018918;
  
  public static final int Snap_TextAppearance_UI_Text_30 = 2132018919;
  
  public static final int Snap_TextAppearance_UI_Text_30_level0 = 2132018920;
  
  public static final int Snap_TextAppearance_UI_Text_30_level0_level1 = 2132018921;
  
  public static final int Snap_TextAppearance_UI_Text_30_level0_level1_level2 = 2132018922;
  
  public static final int Snap_TextAppearance_UI_Text_40 = 2132018923;
  
  public static final int Snap_TextAppearance_UI_Text_40_level0 = 2132018924;
  
  public static final int Snap_TextAppearance_UI_Text_40_level0_level1 = 2132018925;
  
  public static final int Snap_TextAppearance_UI_Text_40_level0_level1_level2 = 2132018926;
  
  public static final int Snap_TextAppearance_UI_Text_50 = 2132018927;
  
  public static final int Snap_TextAppearance_UI_Text_50_level0 = 2132018928;
  
  public static final int Snap_TextAppearance_UI_Text_50_level0_level1 = 2132018929;
  
  public static final int Snap_TextAppearance_UI_Text_50_level0_level1_level2 = 2132018930;
  
  public static final int Snap_TextAppearance_UI_Text_60 = 2132018931;
  
  public static final int Snap_TextAppearance_UI_Text_60_level0 = 2132018932;
  
  public static final int Snap_TextAppearance_UI_Text_60_level0_level1 = 2132018933;
  
  public static final int Snap_TextAppearance_UI_Text_60_level0_level1_level2 = 2132018934;
  
  public static final int Snap_TextAppearance_UI_Text_70 = 2132018935;
  
  public static final int Snap_TextAppearance_UI_Text_70_level0 = 2132018936;
  
  public static final int Snap_TextAppearance_UI_Text_70_level0_level1 = 2132018937;
  
  public static final int Snap_TextAppearance_UI_Text_70_level0_level1_level2 = 2132018938;
  
  public static final int Snap_TextAppearance_UI_Text_80 = 2132018939;
  
  public static final int Snap_TextAppearance_UI_Text_80_level0 = 2132018940;
  
  public static final int Snap_TextAppearance_UI_Text_80_level0_level1 = 2132018941;
  
  public static final int Snap_TextAppearance_UI_Text_80_level0_level1_level2 = 2132018942;
  
  /**
   * UI_Title at 2132018943 has only sizes 10 and 20, four values each, ending the Snap
   * text-appearance families at 2132018951.
   */
  public static final int Snap_TextAppearance_UI_Title = 2132018943;
  
  public static final int Snap_TextAppearance_UI_Title_10 = 2132018944;
  
  public static final int Snap_TextAppearance_UI_Title_10_level0 = 2132018945;
  
  public static final int Snap_TextAppearance_UI_Title_10_level0_level1 = 2132018946;
  
  public static final int Snap_TextAppearance_UI_Title_10_level0_level1_level2 = 2132018947;
  
  public static final int Snap_TextAppearance_UI_Title_20 = 2132018948;
  
  public static final int Snap_TextAppearance_UI_Title_20_level0 = 2132018949;
  
  public static final int Snap_TextAppearance_UI_Title_20_level0_level1 = 2132018950;
  
  public static final int Snap_TextAppearance_UI_Title_20_level0_level1_level2 = 2132018951;
  
  /**
   * Snap_Toolbar and its two level extensions, 2132018952 to 2132018954, close the Snap run. The
   * next declaration jumps to 2132019007.
   */
  public static final int Snap_Toolbar = 2132018952;
  
  public static final int Snap_Toolbar_level0 = 2132018953;
  
  public static final int Snap_Toolbar_level0_level1 = 2132018954;
  
  /**
   * Eleven Test-prefixed fields, 2132019007 to 2132019017, share one run with the
   * TextAppearance_AppCompat group after them. The Test_ names with an underscore are declared
   * before TestStyle and TestTheme and also hold lower values, so order and value agree here.
   */
  public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132019007;
  
  public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2132019008;
  
  public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2132019009;
  
  public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2132019010;
  
  public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132019011;
  
  public static final int TestStyleWithLineHeight = 2132019012;
  
  public static final int TestStyleWithLineHeightAppearance = 2132019013;
  
  public static final int TestStyleWithThemeLineHeightAttribute = 2132019014;
  
  public static final int TestStyleWithoutLineHeight = 2132019015;
  
  public static final int TestThemeWithLineHeight = 2132019016;
  
  public static final int TestThemeWithLineHeightDisabled = 2132019017;
  
  /**
   * TextAppearance_AppCompat and its 47 variants run from 2132019018 to 2132019065 without a gap,
   * continuing the Test run. Many names recur from the Base_TextAppearance_AppCompat group, but
   * each value differs: Body1 is 2132019019 here and 2132017412 under the Base_ prefix.
   */
  public static final int TextAppearance_AppCompat = 2132019018;
  
  public static final int TextAppearance_AppCompat_Body1 = 2132019019;
  
  public static final int TextAppearance_AppCompat_Body2 = 2132019020;
  
  public static final int TextAppearance_AppCompat_Button = 2132019021;
  
  public static final int TextAppearance_AppCompat_Caption = 2132019022;
  
  public static final int TextAppearance_AppCompat_Display1 = 2132019023;
  
  public static final int TextAppearance_AppCompat_Display2 = 2132019024;
  
  public static final int TextAppearance_AppCompat_Display3 = 2132019025;
  
  public static final int TextAppearance_AppCompat_Display4 = 2132019026;
  
  public static final int TextAppearance_AppCompat_Headline = 2132019027;
  
  public static final int TextAppearance_AppCompat_Inverse = 2132019028;
  
  public static final int TextAppearance_AppCompat_Large = 2132019029;
  
  public static final int TextAppearance_AppCompat_Large_Inverse = 2132019030;
  
  /**
   * The Light_SearchResult pair and Light_Widget_PopupMenu pair, 2132019031 to 2132019034, sort
   * between Large_Inverse and Medium. This is the same placement the Light_ PopupMenu pair has in
   * the Base_ group.
   */
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132019031;
  
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132019032;
  
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132019033;
  
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132019034;
  
  public static final int TextAppearance_AppCompat_Medium = 2132019035;
  
  public static final int TextAppearance_AppCompat_Medium_Inverse = 2132019036;
  
  public static final int TextAppearance_AppCompat_Menu = 2132019037;
  
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132019038;
  
  public static final int TextAppearance_AppCompat_SearchResult_Title = 2132019039;
  
  public static final int TextAppearance_AppCompat_Small = 2132019040;
  
  public static final int TextAppearance_AppCompat_Small_Inverse = 2132019041;
  
  public static final int TextAppearance_AppCompat_Subhead = 2132019042;
  
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132019043;
  
  public static final int TextAppearance_AppCompat_Title = 2132019044;
  
  public static final int TextAppearance_AppCompat_Title_Inverse = 2132019045;
  
  public static final int TextAppearance_AppCompat_Tooltip = 2132019046;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132019047;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132019048;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132019049;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132019050;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132019051;
  
  /**
   * Here the ActionMode Subtitle and Title each have an _Inverse twin one value higher: 2132019052
   * and 2132019053, and 2132019054 and 2132019055.
   */
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132019052;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132019053;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132019054;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132019055;
  
  public static final int TextAppearance_AppCompat_Widget_Button = 2132019056;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132019057;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132019058;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132019059;
  
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132019060;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132019061;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132019062;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132019063;
  
  public static final int TextAppearance_AppCompat_Widget_Switch = 2132019064;
  
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132019065;
  
  /**
   * The TextAppearance_Compat_Notification entries take ten values, 2132019074 to 2132019083.
   * Info, Line2, Time and Title each come right before a _Media twin one value higher, and the
   * plain _Media entry sits at 2132019079.
   */
  public static final int TextAppearance_Compat_Notification = 2132019074;
  
  public static final int TextAppearance_Compat_Notification_Info = 2132019075;
  
  public static final int TextAppearance_Compat_Notification_Info_Media = 2132019076;
  
  public static final int TextAppearance_Compat_Notification_Line2 = 2132019077;
  
  public static final int TextAppearance_Compat_Notification_Line2_Media = 2132019078;
  
  public static final int TextAppearance_Compat_Notification_Media = 2132019079;
  
  public static final int TextAppearance_Compat_Notification_Time = 2132019080;
  
  public static final int TextAppearance_Compat_Notification_Time_Media = 2132019081;
  
  public static final int TextAppearance_Compat_Notification_Title = 2132019082;
  
  public static final int TextAppearance_Compat_Notification_Title_Media = 2132019083;
  
  /**
   * Eleven TextAppearance_Design entries, 2132019084 to 2132019094, follow without a gap. Counter
   * and Counter_Overflow are adjacent at 2132019085 and 2132019086.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132019084;
  
  public static final int TextAppearance_Design_Counter = 2132019085;
  
  public static final int TextAppearance_Design_Counter_Overflow = 2132019086;
  
  public static final int TextAppearance_Design_Error = 2132019087;
  
  public static final int TextAppearance_Design_HelperText = 2132019088;
  
  public static final int TextAppearance_Design_Hint = 2132019089;
  
  public static final int TextAppearance_Design_Placeholder = 2132019090;
  
  public static final int TextAppearance_Design_Prefix = 2132019091;
  
  public static final int TextAppearance_Design_Snackbar_Message = 2132019092;
  
  public static final int TextAppearance_Design_Suffix = 2132019093;
  
  public static final int TextAppearance_Design_Tab = 2132019094;
  
  /**
   * Seventeen TextAppearance_MaterialComponents entries, 2132019095 to 2132019111, finish the run.
   * Headline1 through Headline6 occupy six consecutive values, 2132019101 to 2132019106, so each
   * HeadlineN equals 2132019100 plus N here.
   */
  public static final int TextAppearance_MaterialComponents_Badge = 2132019095;
  
  public static final int TextAppearance_MaterialComponents_Body1 = 2132019096;
  
  public static final int TextAppearance_MaterialComponents_Body2 = 2132019097;
  
  public static final int TextAppearance_MaterialComponents_Button = 2132019098;
  
  public static final int TextAppearance_MaterialComponents_Caption = 2132019099;
  
  public static final int TextAppearance_MaterialComponents_Chip = 2132019100;
  
  public static final int TextAppearance_MaterialComponents_Headline1 = 2132019101;
  
  public static final int TextAppearance_MaterialComponents_Headline2 = 2132019102;
  
  public static final int TextAppearance_MaterialComponents_Headline3 = 2132019103;
  
  public static final int TextAppearance_MaterialComponents_Headline4 = 2132019104;
  
  public static final int TextAppearance_MaterialComponents_Headline5 = 2132019105;
  
  public static final int TextAppearance_MaterialComponents_Headline6 = 2132019106;
  
  public static final int TextAppearance_MaterialComponents_Overline = 2132019107;
  
  public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132019108;
  
  public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132019109;
  
  public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2132019110;
  
  public static final int TextAppearance_MaterialComponents_Tooltip = 2132019111;
  
  /**
   * Three TextAppearance_Widget_AppCompat entries sit apart from the run above, at 2132019121 to
   * 2132019123.
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132019121;
  
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132019122;
  
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132019123;
  
  /**
   * Theme_AppCompat spans 22 values, 2132019126 to 2132019147. The DayNight entries (2132019128 to
   * 2132019134) come before Dialog. The unprefixed NoActionBar comes last, after the whole Light
   * group, at 2132019147.
   */
  public static final int Theme_AppCompat = 2132019126;
  
  public static final int Theme_AppCompat_CompactMenu = 2132019127;
  
  public static final int Theme_AppCompat_DayNight = 2132019128;
  
  public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132019129;
  
  public static final int Theme_AppCompat_DayNight_Dialog = 2132019130;
  
  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132019131;
  
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132019132;
  
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132019133;
  
  public static final int Theme_AppCompat_DayNight_NoActionBar = 2132019134;
  
  public static final int Theme_AppCompat_Dialog = 2132019135;
  
  public static final int Theme_AppCompat_Dialog_Alert = 2132019136;
  
  public static final int Theme_AppCompat_Dialog_MinWidth = 2132019137;
  
  public static final int Theme_AppCompat_DialogWhenLarge = 2132019138;
  
  public static final int Theme_AppCompat_Empty = 2132019139;
  
  public static final int Theme_AppCompat_Light = 2132019140;
  
  public static final int Theme_AppCompat_Light_DarkActionBar = 2132019141;
  
  public static final int Theme_AppCompat_Light_Dialog = 2132019142;
  
  public static final int Theme_AppCompat_Light_Dialog_Alert = 2132019143;
  
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132019144;
  
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132019145;
  
  public static final int Theme_AppCompat_Light_NoActionBar = 2132019146;
  
  public static final int Theme_AppCompat_NoActionBar = 2132019147;
  
  /**
   * ThemeOverlayColorAccentRed is declared after Theme_AppCompat_NoActionBar (2132019147) and
   * before ThemeOverlay_AppCompat (2132019240), yet holds 2132019290, above both. Here declaration
   * order stops following numeric order, so values must be found by name, not by position or by
   * comparison with neighbours.
   */
  public static final int ThemeOverlayColorAccentRed = 2132019290;
  
  /**
   * The ThemeOverlay block, 48 values from 2132019240 to 2132019287, is declared ahead of
   * Theme_Design even though its numbers are higher. Read top to bottom, the values go 2132019147,
   * 2132019290, then 2132019240 up to 2132019287, and then back down to 2132019150.
   */
  public static final int ThemeOverlay_AppCompat = 2132019240;
  
  public static final int ThemeOverlay_AppCompat_ActionBar = 2132019241;
  
  public static final int ThemeOverlay_AppCompat_Dark = 2132019242;
  
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132019243;
  
  public static final int ThemeOverlay_AppCompat_DayNight = 2132019244;
  
  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132019245;
  
  public static final int ThemeOverlay_AppCompat_Dialog = 2132019246;
  
  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132019247;
  
  public static final int ThemeOverlay_AppCompat_Light = 2132019248;
  
  /**
   * ThemeOverlay_Design_TextInputEditText at 2132019249 sits alone between the nine AppCompat
   * overlays and the thirty-eight MaterialComponents overlays.
   */
  public static final int ThemeOverlay_Design_TextInputEditText = 2132019249;
  
  public static final int ThemeOverlay_MaterialComponents = 2132019250;
  
  public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132019251;
  
  public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132019252;
  
  public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132019253;
  
  /**
   * ThemeOverlay_MaterialComponents_AutoCompleteTextView (2132019254) and
   * ThemeOverlay_MaterialComponents_TextInputEditText (2132019279) each head the same four box
   * variants at consecutive values: FilledBox, FilledBox_Dense, OutlinedBox and OutlinedBox_Dense.
   * Matching members of the two sets are 25 apart.
   */
  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132019254;
  
  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132019255;
  
  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132019256;
  
  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132019257;
  
  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132019258;
  
  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132019259;
  
  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132019260;
  
  public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132019261;
  
  public static final int ThemeOverlay_MaterialComponents_Dark = 2132019262;
  
  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132019263;
  
  public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132019264;
  
  public static final int ThemeOverlay_MaterialComponents_Dialog = 2132019265;
  
  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132019266;
  
  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132019267;
  
  public static final int ThemeOverlay_MaterialComponents_Light = 2132019268;
  
  public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132019269;
  
  /**
   * Seven MaterialAlertDialog overlays take 2132019270 to 2132019276. The Picker_Date entries nest
   * Calendar, Header_Text with its Day child, and Spinner beneath them.
   */
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132019270;
  
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132019271;
  
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132019272;
  
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132019273;
  
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132019274;
  
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132019275;
  
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132019276;
  
  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132019277;
  
  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132019278;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132019279;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132019280;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132019281;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132019282;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132019283;
  
  public static final int ThemeOverlay_MaterialComponents_TimePicker = 2132019284;
  
  public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132019285;
  
  public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132019286;
  
  public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132019287;
  
  /**
   * Theme_Design and its five variants take 2132019150 to 2132019155, with Theme_IAPTheme
   * following at 2132019156. These values sit just above Theme_AppCompat's 2132019147, even though
   * they are declared after the whole ThemeOverlay block.
   */
  public static final int Theme_Design = 2132019150;
  
  public static final int Theme_Design_BottomSheetDialog = 2132019151;
  
  public static final int Theme_Design_Light = 2132019152;
  
  public static final int Theme_Design_Light_BottomSheetDialog = 2132019153;
  
  public static final int Theme_Design_Light_NoActionBar = 2132019154;
  
  public static final int Theme_Design_NoActionBar = 2132019155;
  
  public static final int Theme_IAPTheme = 2132019156;
  
  /**
   * Theme_MaterialComponents holds 49 values, 2132019158 to 2132019206. Many of these themes have
   * a _Bridge twin, usually one value above. Theme_MaterialComponents_Dialog at 2132019178 and
   * Dialog_Bridge at 2132019181 are three apart, because Dialog_Alert and its Bridge sort between
   * them.
   */
  public static final int Theme_MaterialComponents = 2132019158;
  
  public static final int Theme_MaterialComponents_BottomSheetDialog = 2132019159;
  
  public static final int Theme_MaterialComponents_Bridge = 2132019160;
  
  public static final int Theme_MaterialComponents_CompactMenu = 2132019161;
  
  public static final int Theme_MaterialComponents_DayNight = 2132019162;
  
  public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132019163;
  
  public static final int Theme_MaterialComponents_DayNight_Bridge = 2132019164;
  
  public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132019165;
  
  public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132019166;
  
  public static final int Theme_MaterialComponents_DayNight_Dialog = 2132019167;
  
  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132019168;
  
  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132019169;
  
  public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132019170;
  
  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132019171;
  
  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132019172;
  
  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132019173;
  
  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132019174;
  
  public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132019175;
  
  public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132019176;
  
  public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132019177;
  
  public static final int Theme_MaterialComponents_Dialog = 2132019178;
  
  public static final int Theme_MaterialComponents_Dialog_Alert = 2132019179;
  
  public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132019180;
  
  public static final int Theme_MaterialComponents_Dialog_Bridge = 2132019181;
  
  public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132019182;
  
  public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132019183;
  
  public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132019184;
  
  public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132019185;
  
  public static final int Theme_MaterialComponents_DialogWhenLarge = 2132019186;
  
  public static final int Theme_MaterialComponents_Light = 2132019187;
  
  public static final int Theme_MaterialComponents_Light_BarSize = 2132019188;
  
  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132019189;
  
  public static final int Theme_MaterialComponents_Light_Bridge = 2132019190;
  
  public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132019191;
  
  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132019192;
  
  public static final int Theme_MaterialComponents_Light_Dialog = 2132019193;
  
  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132019194;
  
  public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132019195;
  
  public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132019196;
  
  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132019197;
  
  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132019198;
  
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132019199;
  
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132019200;
  
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132019201;
  
  public static final int Theme_MaterialComponents_Light_LargeTouch = 2132019202;
  
  public static final int Theme_MaterialComponents_Light_NoActionBar = 2132019203;
  
  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132019204;
  
  public static final int Theme_MaterialComponents_NoActionBar = 2132019205;
  
  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132019206;
  
  /**
   * Theme_Snap at 2132019212 is followed by AlertDialog and then the Business chain at 2132019213
   * to 2132019218. Business's chain runs _level0 and _level0_level1, then appends _palette and
   * _palette_night after level1.
   */
  public static final int Theme_Snap = 2132019212;
  
  public static final int Theme_Snap_AlertDialog = 2132019213;
  
  public static final int Theme_Snap_Business = 2132019214;
  
  public static final int Theme_Snap_Business_level0 = 2132019215;
  
  public static final int Theme_Snap_Business_level0_level1 = 2132019216;
  
  public static final int Theme_Snap_Business_level0_level1_palette = 2132019217;
  
  public static final int Theme_Snap_Business_level0_level1_palette_night = 2132019218;
  
  /**
   * Theme_Snap_LightBack at 2132019231 stands alone, apart from Business's last value 2132019218
   * below and Theme_Snap_level0's 2132019236 above.
   */
  public static final int Theme_Snap_LightBack = 2132019231;
  
  /**
   * Theme_Snap's own chain, 2132019236 to 2132019239, repeats Business's four-step shape. It
   * starts 24 above Theme_Snap because Business and LightBack sort first. The chain ends right
   * below the ThemeOverlay block's first value, 2132019240.
   */
  public static final int Theme_Snap_level0 = 2132019236;
  
  public static final int Theme_Snap_level0_level1 = 2132019237;
  
  public static final int Theme_Snap_level0_level1_palette = 2132019238;
  
  public static final int Theme_Snap_level0_level1_palette_night = 2132019239;
  
  /**
   * Widget_AppCompat spans 73 values, 2132019342 to 2132019414. Its Light_ entries (2132019368 to
   * 2132019389) sit between ImageButton and ListMenuView, and several add an _Inverse variant one
   * above the plain form. For example, Light_ActionBar_Solid is 2132019369 and
   * Light_ActionBar_Solid_Inverse is 2132019370.
   */
  public static final int Widget_AppCompat_ActionBar = 2132019342;
  
  public static final int Widget_AppCompat_ActionBar_Solid = 2132019343;
  
  public static final int Widget_AppCompat_ActionBar_TabBar = 2132019344;
  
  public static final int Widget_AppCompat_ActionBar_TabText = 2132019345;
  
  public static final int Widget_AppCompat_ActionBar_TabView = 2132019346;
  
  public static final int Widget_AppCompat_ActionButton = 2132019347;
  
  public static final int Widget_AppCompat_ActionButton_CloseMode = 2132019348;
  
  public static final int Widget_AppCompat_ActionButton_Overflow = 2132019349;
  
  public static final int Widget_AppCompat_ActionMode = 2132019350;
  
  public static final int Widget_AppCompat_ActivityChooserView = 2132019351;
  
  public static final int Widget_AppCompat_AutoCompleteTextView = 2132019352;
  
  public static final int Widget_AppCompat_Button = 2132019353;
  
  public static final int Widget_AppCompat_Button_Borderless = 2132019354;
  
  public static final int Widget_AppCompat_Button_Borderless_Colored = 2132019355;
  
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132019356;
  
  public static final int Widget_AppCompat_Button_Colored = 2132019357;
  
  public static final int Widget_AppCompat_Button_Small = 2132019358;
  
  public static final int Widget_AppCompat_ButtonBar = 2132019359;
  
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132019360;
  
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132019361;
  
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132019362;
  
  public static final int Widget_AppCompat_CompoundButton_Switch = 2132019363;
  
  public static final int Widget_AppCompat_DrawerArrowToggle = 2132019364;
  
  public static final int Widget_AppCompat_DropDownItem_Spinner = 2132019365;
  
  public static final int Widget_AppCompat_EditText = 2132019366;
  
  public static final int Widget_AppCompat_ImageButton = 2132019367;
  
  public static final int Widget_AppCompat_Light_ActionBar = 2132019368;
  
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132019369;
  
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132019370;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132019371;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132019372;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132019373;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132019374;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132019375;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132019376;
  
  public static final int Widget_AppCompat_Light_ActionButton = 2132019377;
  
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132019378;
  
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132019379;
  
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132019380;
  
  public static final int Widget_AppCompat_Light_ActivityChooserView = 2132019381;
  
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132019382;
  
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132019383;
  
  public static final int Widget_AppCompat_Light_ListPopupWindow = 2132019384;
  
  public static final int Widget_AppCompat_Light_ListView_DropDown = 2132019385;
  
  public static final int Widget_AppCompat_Light_PopupMenu = 2132019386;
  
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132019387;
  
  public static final int Widget_AppCompat_Light_SearchView = 2132019388;
  
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132019389;
  
  public static final int Widget_AppCompat_ListMenuView = 2132019390;
  
  public static final int Widget_AppCompat_ListPopupWindow = 2132019391;
  
  public static final int Widget_AppCompat_ListView = 2132019392;
  
  public static final int Widget_AppCompat_ListView_DropDown = 2132019393;
  
  public static final int Widget_AppCompat_ListView_Menu = 2132019394;
  
  public static final int Widget_AppCompat_PopupMenu = 2132019395;
  
  public static final int Widget_AppCompat_PopupMenu_Overflow = 2132019396;
  
  public static final int Widget_AppCompat_PopupWindow = 2132019397;
  
  public static final int Widget_AppCompat_ProgressBar = 2132019398;
  
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132019399;
  
  public static final int Widget_AppCompat_RatingBar = 2132019400;
  
  public static final int Widget_AppCompat_RatingBar_Indicator = 2132019401;
  
  public static final int Widget_AppCompat_RatingBar_Small = 2132019402;
  
  public static final int Widget_AppCompat_SearchView = 2132019403;
  
  public static final int Widget_AppCompat_SearchView_ActionBar = 2132019404;
  
  public static final int Widget_AppCompat_SeekBar = 2132019405;
  
  public static final int Widget_AppCompat_SeekBar_Discrete = 2132019406;
  
  public static final int Widget_AppCompat_Spinner = 2132019407;
  
  public static final int Widget_AppCompat_Spinner_DropDown = 2132019408;
  
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132019409;
  
  public static final int Widget_AppCompat_Spinner_Underlined = 2132019410;
  
  public static final int Widget_AppCompat_TextView = 2132019411;
  
  public static final int Widget_AppCompat_TextView_SpinnerItem = 2132019412;
  
  public static final int Widget_AppCompat_Toolbar = 2132019413;
  
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132019414;
  
  /**
   * The two Widget_Compat notification entries at 2132019418 and 2132019419 run straight into
   * eleven Widget_Design entries, which end at 2132019430.
   */
  public static final int Widget_Compat_NotificationActionContainer = 2132019418;
  
  public static final int Widget_Compat_NotificationActionText = 2132019419;
  
  public static final int Widget_Design_AppBarLayout = 2132019420;
  
  public static final int Widget_Design_BottomNavigationView = 2132019421;
  
  public static final int Widget_Design_BottomSheet_Modal = 2132019422;
  
  public static final int Widget_Design_CollapsingToolbar = 2132019423;
  
  public static final int Widget_Design_FloatingActionButton = 2132019424;
  
  public static final int Widget_Design_NavigationView = 2132019425;
  
  public static final int Widget_Design_ScrimInsetsFrameLayout = 2132019426;
  
  public static final int Widget_Design_Snackbar = 2132019427;
  
  public static final int Widget_Design_TabLayout = 2132019428;
  
  public static final int Widget_Design_TextInputEditText = 2132019429;
  
  public static final int Widget_Design_TextInputLayout = 2132019430;
  
  /**
   * Widget_MaterialComponents fills 119 consecutive values, 2132019435 to 2132019553, with
   * ActionBar_Primary first and Tooltip last.
   */
  public static final int Widget_MaterialComponents_ActionBar_Primary = 2132019435;
  
  public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132019436;
  
  public static final int Widget_MaterialComponents_ActionBar_Solid = 2132019437;
  
  public static final int Widget_MaterialComponents_ActionBar_Surface = 2132019438;
  
  public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132019439;
  
  public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132019440;
  
  public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132019441;
  
  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132019442;
  
  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132019443;
  
  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132019444;
  
  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132019445;
  
  public static final int Widget_MaterialComponents_Badge = 2132019446;
  
  public static final int Widget_MaterialComponents_BottomAppBar = 2132019447;
  
  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132019448;
  
  public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132019449;
  
  public static final int Widget_MaterialComponents_BottomNavigationView = 2132019450;
  
  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132019451;
  
  public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132019452;
  
  public static final int Widget_MaterialComponents_BottomSheet = 2132019453;
  
  public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132019454;
  
  /**
   * The MaterialComponents Button family, 2132019455 to 2132019466, nests Icon variants beneath
   * OutlinedButton, TextButton and UnelevatedButton. TextButton alone has the Dialog,
   * Dialog_Flush, Dialog_Icon and Snackbar children.
   */
  public static final int Widget_MaterialComponents_Button = 2132019455;
  
  public static final int Widget_MaterialComponents_Button_Icon = 2132019456;
  
  public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132019457;
  
  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132019458;
  
  public static final int Widget_MaterialComponents_Button_TextButton = 2132019459;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132019460;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132019461;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132019462;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132019463;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132019464;
  
  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132019465;
  
  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132019466;
  
  public static final int Widget_MaterialComponents_CardView = 2132019467;
  
  public static final int Widget_MaterialComponents_CheckedTextView = 2132019468;
  
  public static final int Widget_MaterialComponents_Chip_Action = 2132019469;
  
  public static final int Widget_MaterialComponents_Chip_Choice = 2132019470;
  
  public static final int Widget_MaterialComponents_Chip_Entry = 2132019471;
  
  public static final int Widget_MaterialComponents_Chip_Filter = 2132019472;
  
  public static final int Widget_MaterialComponents_ChipGroup = 2132019473;
  
  /**
   * CircularProgressIndicator at 2132019474 is followed by its ExtraSmall, Medium and Small sizes
   * at 2132019475 to 2132019477. They are ordered by name rather than by size.
   */
  public static final int Widget_MaterialComponents_CircularProgressIndicator = 2132019474;
  
  public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132019475;
  
  public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132019476;
  
  public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132019477;
  
  public static final int Widget_MaterialComponents_CollapsingToolbar = 2132019478;
  
  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132019479;
  
  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132019480;
  
  public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132019481;
  
  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132019482;
  
  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132019483;
  
  public static final int Widget_MaterialComponents_FloatingActionButton = 2132019484;
  
  public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132019485;
  
  public static final int Widget_MaterialComponents_LinearProgressIndicator = 2132019486;
  
  public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132019487;
  
  /**
   * The MaterialCalendar entries take 22 values, 2132019488 to 2132019509. Day and Year each have
   * Selected and Today children, and Day also has Invalid. DayTextView sorts after all of Day's
   * children, at 2132019493.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar = 2132019488;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132019489;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132019490;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132019491;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132019492;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132019493;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132019494;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132019495;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132019496;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132019497;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132019498;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132019499;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132019500;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132019501;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132019502;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132019503;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132019504;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132019505;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132019506;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132019507;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132019508;
  
  public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132019509;
  
  public static final int Widget_MaterialComponents_NavigationRailView = 2132019510;
  
  public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2132019511;
  
  public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132019512;
  
  public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2132019513;
  
  public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132019514;
  
  public static final int Widget_MaterialComponents_NavigationView = 2132019515;
  
  public static final int Widget_MaterialComponents_PopupMenu = 2132019516;
  
  public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132019517;
  
  public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132019518;
  
  public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132019519;
  
  public static final int Widget_MaterialComponents_ProgressIndicator = 2132019520;
  
  public static final int Widget_MaterialComponents_ShapeableImageView = 2132019521;
  
  public static final int Widget_MaterialComponents_Slider = 2132019522;
  
  public static final int Widget_MaterialComponents_Snackbar = 2132019523;
  
  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132019524;
  
  public static final int Widget_MaterialComponents_Snackbar_TextView = 2132019525;
  
  public static final int Widget_MaterialComponents_TabLayout = 2132019526;
  
  public static final int Widget_MaterialComponents_TabLayout_Colored = 2132019527;
  
  public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132019528;
  
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132019529;
  
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132019530;
  
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132019531;
  
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132019532;
  
  /**
   * Each TextInputLayout box style is paired with an ExposedDropdownMenu variant, but the Dense
   * variant comes before it: FilledBox 2132019533, FilledBox_Dense 2132019534,
   * FilledBox_Dense_ExposedDropdownMenu 2132019535, FilledBox_ExposedDropdownMenu 2132019536.
   * OutlinedBox repeats the same four-step order at 2132019537 to 2132019540.
   */
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132019533;
  
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132019534;
  
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132019535;
  
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132019536;
  
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132019537;
  
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132019538;
  
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132019539;
  
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132019540;
  
  public static final int Widget_MaterialComponents_TextView = 2132019541;
  
  /**
   * The seven TimePicker entries take 2132019542 to 2132019548. Display and ImageButton each have
   * one child directly after them.
   */
  public static final int Widget_MaterialComponents_TimePicker = 2132019542;
  
  public static final int Widget_MaterialComponents_TimePicker_Button = 2132019543;
  
  public static final int Widget_MaterialComponents_TimePicker_Clock = 2132019544;
  
  public static final int Widget_MaterialComponents_TimePicker_Display = 2132019545;
  
  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132019546;
  
  public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2132019547;
  
  public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132019548;
  
  public static final int Widget_MaterialComponents_Toolbar = 2132019549;
  
  public static final int Widget_MaterialComponents_Toolbar_Primary = 2132019550;
  
  public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132019551;
  
  public static final int Widget_MaterialComponents_Toolbar_Surface = 2132019552;
  
  public static final int Widget_MaterialComponents_Tooltip = 2132019553;
  
  /**
   * Widget_Support_CoordinatorLayout holds 2132019556, the largest value in the class, three past
   * Widget_MaterialComponents_Tooltip. As the last field, it ends the table's range.
   */
  public static final int Widget_Support_CoordinatorLayout = 2132019556;
  
  /**
   * The only constructor is private and empty, so no instance can be created from outside. Nothing
   * in the class needs one, since every field is static.
   */
  private R$style() {}
}
