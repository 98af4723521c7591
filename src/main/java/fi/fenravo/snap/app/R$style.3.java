/*
 * Holds int identifiers for style resources as compile-time constants, so that code can hand a
 * style to any platform call that takes a style resource ID without looking it up by name at run
 * time. Every field is public static final and set from a literal, so javac copies each value into
 * every class file that reads it. Nothing here runs, changes or keeps state at run time. The class
 * is final and its only constructor is private, so it acts purely as a namespace.
 */
package fi.fenravo.snap.app;

/**
 * Field names follow the style names with their dots replaced by underscores, as Android resource
 * generation does, so a name like Widget_AppCompat_Button_Small cannot show which of its
 * underscores were dots; look the style up by this exact field name rather than rebuilding it from
 * parts.
 */
public final class R$style {
  /**
   * Every value begins with 0x7f14. In the Android resource ID layout the top byte is the package
   * and the next byte is the resource type, so only the low 16 bits differ between fields, here
   * 0x087b. Because 0x7f is below 0x80, each ID is a positive int, and signed and unsigned
   * comparison give the same order.
   */
  public static final int Weather_TextAppearance_Date_level0_level1 = 0x7f14087b;

  /**
   * These constants are inlined by javac, so a class compiled against one build keeps the old
   * number if a rebuild renumbers the styles; callers must be recompiled together with this class,
   * not linked against a stale copy.
   */
  public static final int Weather_TextAppearance_Day = 0x7f14087c;

  public static final int Weather_TextAppearance_Day_Date = 0x7f14087d;

  public static final int Weather_TextAppearance_Day_Date_level0 = 0x7f14087e;

  public static final int Weather_TextAppearance_Day_Date_level0_level1 = 0x7f14087f;

  /**
   * Weather_TextAppearance_Day_Temperature (0x…880) and Weather_TextAppearance_Temperature
   * (0x…886) are unrelated IDs despite the shared suffix; no arithmetic on one yields the other.
   */
  public static final int Weather_TextAppearance_Day_Temperature = 0x7f140880;

  public static final int Weather_TextAppearance_Day_Temperature_level0 = 0x7f140881;

  public static final int Weather_TextAppearance_Day_Temperature_level0_level1 = 0x7f140882;

  public static final int Weather_TextAppearance_Day_Wind = 0x7f140883;

  public static final int Weather_TextAppearance_Day_Wind_level0 = 0x7f140884;

  public static final int Weather_TextAppearance_Day_Wind_level0_level1 = 0x7f140885;

  public static final int Weather_TextAppearance_Temperature = 0x7f140886;

  public static final int Weather_TextAppearance_Temperature_level0 = 0x7f140887;

  public static final int Weather_TextAppearance_Temperature_level0_level1 = 0x7f140888;

  /**
   * Weather_TextAppearance_View has a single ID with no level0 or level0_level1 companions, unlike
   * its neighbours, so code that builds the three-step names by pattern would find no such fields
   * for it.
   */
  public static final int Weather_TextAppearance_View = 0x7f140889;

  public static final int Weather_TextAppearance_Wind = 0x7f14088a;

  public static final int Weather_TextAppearance_Wind_level0 = 0x7f14088b;

  public static final int Weather_TextAppearance_Wind_level0_level1 = 0x7f14088c;

  /**
   * The bare Widget root has its own ID, 0x…88d, separate from every Widget_ child; nothing in
   * these ints records which style extends which, so a parent cannot be found from a child's
   * number.
   */
  public static final int Widget = 0x7f14088d;

  public static final int Widget_AppCompat_ActionBar = 0x7f14088e;

  public static final int Widget_AppCompat_ActionBar_Solid = 0x7f14088f;

  public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f140890;

  public static final int Widget_AppCompat_ActionBar_TabText = 0x7f140891;

  public static final int Widget_AppCompat_ActionBar_TabView = 0x7f140892;

  public static final int Widget_AppCompat_ActionButton = 0x7f140893;

  public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f140894;

  public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f140895;

  public static final int Widget_AppCompat_ActionMode = 0x7f140896;

  public static final int Widget_AppCompat_ActivityChooserView = 0x7f140897;

  public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f140898;

  /**
   * From here declaration order and numeric order part ways. Widget_AppCompat_Button is 0x…899,
   * the five Button_ variants declared below take 0x…89a to 0x…89e, and
   * Widget_AppCompat_ButtonBar, declared next, is 0x…89f. Adjacent fields do not always hold
   * adjacent IDs.
   */
  public static final int Widget_AppCompat_Button = 0x7f140899;

  /**
   * ButtonBar_AlertDialog (0x…8a0) and Button_ButtonBar_AlertDialog (0x…89c) have near-identical
   * names but are distinct styles with distinct IDs; pick the field by its full name.
   */
  public static final int Widget_AppCompat_ButtonBar = 0x7f14089f;

  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1408a0;

  public static final int Widget_AppCompat_Button_Borderless = 0x7f14089a;

  public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f14089b;

  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f14089c;

  public static final int Widget_AppCompat_Button_Colored = 0x7f14089d;

  public static final int Widget_AppCompat_Button_Small = 0x7f14089e;

  /**
   * Numbering resumes at 0x…8a1, one past ButtonBar_AlertDialog's 0x…8a0, so declaration order and
   * numeric order agree again from this field on.
   */
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f1408a1;

  public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f1408a2;

  public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f1408a3;

  public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f1408a4;

  public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f1408a5;

  public static final int Widget_AppCompat_EditText = 0x7f1408a6;

  public static final int Widget_AppCompat_ImageButton = 0x7f1408a7;

  /**
   * The Light_ entries are separate IDs from their plain counterparts, for example Light_ActionBar
   * is 0x…8a8 while ActionBar is 0x…88e; switching between them means choosing a different field,
   * not offsetting a number.
   */
  public static final int Widget_AppCompat_Light_ActionBar = 0x7f1408a8;

  public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f1408a9;

  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f1408aa;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1408ab;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f1408ac;

  public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f1408ad;

  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1408ae;

  public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f1408af;

  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f1408b0;

  public static final int Widget_AppCompat_Light_ActionButton = 0x7f1408b1;

  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f1408b2;

  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f1408b3;

  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f1408b4;

  public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f1408b5;

  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f1408b6;

  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f1408b7;

  public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f1408b8;

  public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f1408b9;

  public static final int Widget_AppCompat_Light_PopupMenu = 0x7f1408ba;

  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1408bb;

  public static final int Widget_AppCompat_Light_SearchView = 0x7f1408bc;

  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f1408bd;

  public static final int Widget_AppCompat_ListMenuView = 0x7f1408be;

  public static final int Widget_AppCompat_ListPopupWindow = 0x7f1408bf;

  public static final int Widget_AppCompat_ListView = 0x7f1408c0;

  public static final int Widget_AppCompat_ListView_DropDown = 0x7f1408c1;

  public static final int Widget_AppCompat_ListView_Menu = 0x7f1408c2;

  public static final int Widget_AppCompat_PopupMenu = 0x7f1408c3;

  public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f1408c4;

  public static final int Widget_AppCompat_PopupWindow = 0x7f1408c5;

  /**
   * ProgressBar (0x…8c6) and ProgressBar_Horizontal (0x…8c7) are consecutive here only because
   * their names sort together; the gap of one carries no meaning a caller can rely on.
   */
  public static final int Widget_AppCompat_ProgressBar = 0x7f1408c6;

  public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f1408c7;

  public static final int Widget_AppCompat_RatingBar = 0x7f1408c8;

  public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f1408c9;

  public static final int Widget_AppCompat_RatingBar_Small = 0x7f1408ca;

  public static final int Widget_AppCompat_SearchView = 0x7f1408cb;

  public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f1408cc;

  public static final int Widget_AppCompat_SeekBar = 0x7f1408cd;

  public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f1408ce;

  public static final int Widget_AppCompat_Spinner = 0x7f1408cf;

  public static final int Widget_AppCompat_Spinner_DropDown = 0x7f1408d0;

  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f1408d1;

  public static final int Widget_AppCompat_Spinner_Underlined = 0x7f1408d2;

  public static final int Widget_AppCompat_TextView = 0x7f1408d3;

  public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f1408d4;

  public static final int Widget_AppCompat_Toolbar = 0x7f1408d5;

  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1408d6;

  /**
   * Widget_Background and its level0 and level0_level1 variants take three consecutive IDs, 0x…8d7
   * to 0x…8d9. The same three-field pattern recurs for Widget_Front_Icon, the
   * Widget_TextAppearance_ groups and Widget_Weather_Icon, each member being its own ID.
   */
  public static final int Widget_Background = 0x7f1408d7;

  public static final int Widget_Background_level0 = 0x7f1408d8;

  public static final int Widget_Background_level0_level1 = 0x7f1408d9;

  public static final int Widget_Compat_NotificationActionContainer = 0x7f1408da;

  public static final int Widget_Compat_NotificationActionText = 0x7f1408db;

  public static final int Widget_Design_AppBarLayout = 0x7f1408dc;

  public static final int Widget_Design_BottomNavigationView = 0x7f1408dd;

  public static final int Widget_Design_BottomSheet_Modal = 0x7f1408de;

  public static final int Widget_Design_CollapsingToolbar = 0x7f1408df;

  public static final int Widget_Design_FloatingActionButton = 0x7f1408e0;

  public static final int Widget_Design_NavigationView = 0x7f1408e1;

  public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f1408e2;

  public static final int Widget_Design_Snackbar = 0x7f1408e3;

  public static final int Widget_Design_TabLayout = 0x7f1408e4;

  public static final int Widget_Design_TextInputEditText = 0x7f1408e5;

  public static final int Widget_Design_TextInputLayout = 0x7f1408e6;

  /**
   * Widget_Front (0x…8e7) sits directly before Widget_Front_Icon (0x…8e8), but referring to one
   * never implies the other; each needs its own field.
   */
  public static final int Widget_Front = 0x7f1408e7;

  public static final int Widget_Front_Icon = 0x7f1408e8;

  public static final int Widget_Front_Icon_level0 = 0x7f1408e9;

  public static final int Widget_Front_Icon_level0_level1 = 0x7f1408ea;

  /**
   * The MaterialComponents entries run from 0x…8eb up to 0x…961 and mostly follow declaration
   * order; the exceptions within this run are the Chip, Day and Year groups.
   */
  public static final int Widget_MaterialComponents_ActionBar_Primary = 0x7f1408eb;

  public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x7f1408ec;

  public static final int Widget_MaterialComponents_ActionBar_Solid = 0x7f1408ed;

  public static final int Widget_MaterialComponents_ActionBar_Surface = 0x7f1408ee;

  public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x7f1408ef;

  public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x7f1408f0;

  public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x7f1408f1;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x7f1408f2;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x7f1408f3;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x7f1408f4;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x7f1408f5;

  public static final int Widget_MaterialComponents_Badge = 0x7f1408f6;

  public static final int Widget_MaterialComponents_BottomAppBar = 0x7f1408f7;

  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x7f1408f8;

  public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x7f1408f9;

  public static final int Widget_MaterialComponents_BottomNavigationView = 0x7f1408fa;

  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x7f1408fb;

  public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x7f1408fc;

  public static final int Widget_MaterialComponents_BottomSheet = 0x7f1408fd;

  public static final int Widget_MaterialComponents_BottomSheet_Modal = 0x7f1408fe;

  public static final int Widget_MaterialComponents_Button = 0x7f1408ff;

  public static final int Widget_MaterialComponents_Button_Icon = 0x7f140900;

  public static final int Widget_MaterialComponents_Button_OutlinedButton = 0x7f140901;

  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 0x7f140902;

  public static final int Widget_MaterialComponents_Button_TextButton = 0x7f140903;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 0x7f140904;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 0x7f140905;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 0x7f140906;

  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 0x7f140907;

  public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 0x7f140908;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 0x7f140909;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 0x7f14090a;

  public static final int Widget_MaterialComponents_CardView = 0x7f14090b;

  public static final int Widget_MaterialComponents_CheckedTextView = 0x7f14090c;

  /**
   * ChipGroup is declared before the Chip_ variants but numbered after them. Chip_Action through
   * Chip_Filter take 0x…90d to 0x…910, and ChipGroup takes 0x…911.
   */
  public static final int Widget_MaterialComponents_ChipGroup = 0x7f140911;

  public static final int Widget_MaterialComponents_Chip_Action = 0x7f14090d;

  public static final int Widget_MaterialComponents_Chip_Choice = 0x7f14090e;

  public static final int Widget_MaterialComponents_Chip_Entry = 0x7f14090f;

  public static final int Widget_MaterialComponents_Chip_Filter = 0x7f140910;

  /**
   * The indicator sizes are numbered by name, not by size: ExtraSmall is 0x…913, Medium 0x…914 and
   * Small 0x…915. Comparing these IDs says nothing about which style is larger.
   */
  public static final int Widget_MaterialComponents_CircularProgressIndicator = 0x7f140912;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 0x7f140913;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 0x7f140914;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 0x7f140915;

  public static final int Widget_MaterialComponents_CollapsingToolbar = 0x7f140916;

  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 0x7f140917;

  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 0x7f140918;

  public static final int Widget_MaterialComponents_CompoundButton_Switch = 0x7f140919;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 0x7f14091a;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 0x7f14091b;

  public static final int Widget_MaterialComponents_FloatingActionButton = 0x7f14091c;

  public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 0x7f14091d;

  public static final int Widget_MaterialComponents_LinearProgressIndicator = 0x7f14091e;

  public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 0x7f14091f;

  public static final int Widget_MaterialComponents_MaterialCalendar = 0x7f140920;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 0x7f140921;

  /**
   * DayTextView is declared before Day_Invalid, Day_Selected and Day_Today (0x…922 to 0x…924), yet
   * it takes 0x…925, after all three.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 0x7f140925;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 0x7f140922;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 0x7f140923;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 0x7f140924;

  public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 0x7f140926;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 0x7f140927;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 0x7f140928;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 0x7f140929;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 0x7f14092a;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 0x7f14092b;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 0x7f14092c;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 0x7f14092d;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0x7f14092e;

  public static final int Widget_MaterialComponents_MaterialCalendar_Item = 0x7f14092f;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 0x7f140930;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 0x7f140931;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year = 0x7f140932;

  /**
   * YearNavigationButton (0x…935) likewise comes after Year_Selected (0x…933) and Year_Today
   * (0x…934) in value, even though it is declared before them.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 0x7f140935;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 0x7f140933;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 0x7f140934;

  public static final int Widget_MaterialComponents_NavigationRailView = 0x7f140936;

  public static final int Widget_MaterialComponents_NavigationRailView_Colored = 0x7f140937;

  public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 0x7f140938;

  public static final int Widget_MaterialComponents_NavigationRailView_Compact = 0x7f140939;

  public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 0x7f14093a;

  public static final int Widget_MaterialComponents_NavigationView = 0x7f14093b;

  public static final int Widget_MaterialComponents_PopupMenu = 0x7f14093c;

  public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f14093d;

  public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f14093e;

  public static final int Widget_MaterialComponents_PopupMenu_Overflow = 0x7f14093f;

  public static final int Widget_MaterialComponents_ProgressIndicator = 0x7f140940;

  public static final int Widget_MaterialComponents_ShapeableImageView = 0x7f140941;

  public static final int Widget_MaterialComponents_Slider = 0x7f140942;

  public static final int Widget_MaterialComponents_Snackbar = 0x7f140943;

  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 0x7f140944;

  public static final int Widget_MaterialComponents_Snackbar_TextView = 0x7f140945;

  public static final int Widget_MaterialComponents_TabLayout = 0x7f140946;

  public static final int Widget_MaterialComponents_TabLayout_Colored = 0x7f140947;

  public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 0x7f140948;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 0x7f140949;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x7f14094a;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 0x7f14094b;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x7f14094c;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 0x7f14094d;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 0x7f14094e;

  /**
   * Here both orders agree. FilledBox is 0x…94d, FilledBox_Dense 0x…94e,
   * FilledBox_Dense_ExposedDropdownMenu 0x…94f and FilledBox_ExposedDropdownMenu 0x…950, so the
   * Dense dropdown variant comes before the non-Dense one.
   */
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 0x7f14094f;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 0x7f140950;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 0x7f140951;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 0x7f140952;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 0x7f140953;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 0x7f140954;

  public static final int Widget_MaterialComponents_TextView = 0x7f140955;

  /**
   * The TimePicker entries run from 0x…956 to 0x…95c in declaration order.
   * TimePicker_ImageButton_ShapeAppearance (0x…95c) is a distinct style from
   * TimePicker_ImageButton (0x…95b), not an attribute of it.
   */
  public static final int Widget_MaterialComponents_TimePicker = 0x7f140956;

  public static final int Widget_MaterialComponents_TimePicker_Button = 0x7f140957;

  public static final int Widget_MaterialComponents_TimePicker_Clock = 0x7f140958;

  public static final int Widget_MaterialComponents_TimePicker_Display = 0x7f140959;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 0x7f14095a;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton = 0x7f14095b;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 0x7f14095c;

  public static final int Widget_MaterialComponents_Toolbar = 0x7f14095d;

  public static final int Widget_MaterialComponents_Toolbar_Primary = 0x7f14095e;

  public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 0x7f14095f;

  public static final int Widget_MaterialComponents_Toolbar_Surface = 0x7f140960;

  public static final int Widget_MaterialComponents_Tooltip = 0x7f140961;

  /**
   * The Light_MediaRouteButton ID (0x…962) comes just before the plain MediaRouteButton (0x…963),
   * following name order as the Light_ AppCompat entries do.
   */
  public static final int Widget_MediaRouter_Light_MediaRouteButton = 0x7f140962;

  public static final int Widget_MediaRouter_MediaRouteButton = 0x7f140963;

  public static final int Widget_Support_CoordinatorLayout = 0x7f140964;

  /**
   * Widget_TextAppearance (0x…965) and the earlier Weather_TextAppearance entries differ in their
   * first word and do not overlap in value; confusing the two prefixes yields a different style,
   * not an error.
   */
  public static final int Widget_TextAppearance = 0x7f140965;

  public static final int Widget_TextAppearance_Article = 0x7f140966;

  public static final int Widget_TextAppearance_Article_Counter = 0x7f140967;

  public static final int Widget_TextAppearance_Article_Counter_level0 = 0x7f140968;

  public static final int Widget_TextAppearance_Article_Counter_level0_level1 = 0x7f140969;

  public static final int Widget_TextAppearance_Article_Date = 0x7f14096a;

  public static final int Widget_TextAppearance_Article_Date_level0 = 0x7f14096b;

  public static final int Widget_TextAppearance_Article_Date_level0_level1 = 0x7f14096c;

  public static final int Widget_TextAppearance_Article_Title = 0x7f14096d;

  public static final int Widget_TextAppearance_Article_Title_level0 = 0x7f14096e;

  public static final int Widget_TextAppearance_Article_Title_level0_level1 = 0x7f14096f;

  /**
   * The Loading group keeps the same three-step shape, base 0x…970, level0 0x…971 and
   * level0_level1 0x…972, so the value of a level variant is one above the field declared just
   * before it.
   */
  public static final int Widget_TextAppearance_Loading = 0x7f140970;

  public static final int Widget_TextAppearance_Loading_level0 = 0x7f140971;

  public static final int Widget_TextAppearance_Loading_level0_level1 = 0x7f140972;

  public static final int Widget_TextAppearance_Weather = 0x7f140973;

  public static final int Widget_TextAppearance_Weather_Text = 0x7f140974;

  public static final int Widget_TextAppearance_Weather_Text_level0 = 0x7f140975;

  public static final int Widget_TextAppearance_Weather_Text_level0_level1 = 0x7f140976;

  /**
   * Widget_Weather (0x…977) differs from Widget_TextAppearance_Weather (0x…973); both names
   * contain Weather, but they are separate IDs.
   */
  public static final int Widget_Weather = 0x7f140977;

  public static final int Widget_Weather_Icon = 0x7f140978;

  public static final int Widget_Weather_Icon_level0 = 0x7f140979;

  public static final int Widget_Weather_Icon_level0_level1 = 0x7f14097a;

  /**
   * Lowercase names continue the same numbering. This first one is 0x…97b, directly after
   * Widget_Weather_Icon_level0_level1 at 0x…97a, so these entries share the style type byte with
   * the capitalized ones.
   */
  public static final int com_facebook_activity_theme = 0x7f14097b;

  public static final int com_facebook_auth_dialog = 0x7f14097c;

  public static final int com_facebook_auth_dialog_instructions_textview = 0x7f14097d;

  /**
   * The button styles take four consecutive IDs, 0x…97e to 0x…981, in declaration order, with the
   * plain button first and the like, send and share variants after it.
   */
  public static final int com_facebook_button = 0x7f14097e;

  public static final int com_facebook_button_like = 0x7f14097f;

  public static final int com_facebook_button_send = 0x7f140980;

  public static final int com_facebook_button_share = 0x7f140981;

  public static final int com_facebook_loginview_default_style = 0x7f140982;

  /**
   * This is the highest ID declared here. The 265 fields span 0x7f14087b to 0x7f140983, and 0x983
   * minus 0x87b plus one is also 265, so the run has no room for a gap.
   */
  public static final int tooltip_bubble_text = 0x7f140983;

  /**
   * With this private no-argument constructor as the only one, code outside the class cannot
   * create an instance. Together with the final modifier, that means the type is used only through
   * its static fields.
   */
  private R$style() {}
}
