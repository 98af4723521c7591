package com.seltemex.kioski.nokianuutiset;

/**
 * Holds one int resource ID per style, named after the style with each dot turned into an
 * underscore, so a style declared as Base.Theme.AppCompat is read here as Base_Theme_AppCompat.
 * Every field is a static final int with a constant initializer. Java inlines such constants into
 * any class that reads them when that class is compiled. Changing a value here without recompiling
 * those readers leaves them holding the old number.
 */
public final class R$style {
    /**
     * Each ID packs three parts as 0xPPTTEEEE: the package byte (0x7f), the resource type byte
     * (0x14 for every field in this class), and a 16-bit entry index. For 0x7f140123 the entry is
     * 0x0123, which is 291. All values share the 0x7f1401.. or 0x7f1402.. prefix, so only the low
     * bits tell two styles apart. Because the top byte is 0x7f and not 0x80 or higher, every ID
     * here is a positive int.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f140123;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f140124;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f140125;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f140126;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f140127;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f140128;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f140129;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f14012a;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f14012b;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f14012c;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f14012d;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f14012e;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f14012f;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f140130;
    public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f140131;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f140132;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f140133;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f140134;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f140135;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f140136;
    /**
     * Fields are ordered by name, not by value. Base_ThemeOverlay_AppCompat (0x7f140158) sits
     * before Base_Theme_AppCompat (0x7f140137) because an underscore sorts after a capital letter.
     * A reader who looks for the next ID by scanning downward will land in the wrong place. Search
     * by value instead.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f140158;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f140159;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f14015a;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f14015b;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f14015c;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f14015d;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f14015e;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0x7f14015f;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f140160;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f140161;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f140162;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f140163;
    public static final int Base_Theme_AppCompat = 0x7f140137;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f140138;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f140139;
    /**
     * Entry indexes follow the same name order but with dots in place of underscores, so
     * DialogWhenLarge (0x13d) comes after Dialog_MinWidth (0x13c) even though it is listed above
     * Dialog_Alert (0x13a). Moving a line does not change its ID, and renumbering one field to
     * match its position would collide with a neighbour.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f14013d;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f14013a;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f14013b;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f14013c;
    public static final int Base_Theme_AppCompat_Light = 0x7f14013e;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f14013f;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f140140;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f140144;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f140141;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f140142;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f140143;
    /**
     * The MaterialComponents themes occupy 0x7f140145 to 0x7f140157, directly after the AppCompat
     * Base_Theme entries that end at 0x7f140144. Inserting a style into the resources would shift
     * every later entry index, and code compiled against the old numbers would still hold the old
     * values.
     */
    public static final int Base_Theme_MaterialComponents = 0x7f140145;
    public static final int Base_Theme_MaterialComponents_Bridge = 0x7f140146;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 0x7f140147;
    public static final int Base_Theme_MaterialComponents_Dialog = 0x7f140148;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0x7f14014d;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0x7f140149;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0x7f14014a;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0x7f14014b;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0x7f14014c;
    public static final int Base_Theme_MaterialComponents_Light = 0x7f14014e;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 0x7f14014f;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0x7f140150;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f140151;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 0x7f140152;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0x7f140157;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0x7f140153;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f140154;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0x7f140155;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0x7f140156;
    /**
     * The V14, V21, V22, V23, V26, V28 and V7 groups are separate names with separate IDs, not
     * aliases. Each has its own value, for example Base_V21_Theme_AppCompat is 0x7f140171 and
     * Base_V7_Theme_AppCompat is 0x7f140184. Code that wants a specific variant must name that
     * field.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f14016d;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0x7f14016e;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0x7f14016f;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f140170;
    public static final int Base_V14_Theme_MaterialComponents = 0x7f140164;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 0x7f140165;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 0x7f140166;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0x7f140167;
    public static final int Base_V14_Theme_MaterialComponents_Light = 0x7f140168;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0x7f140169;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x7f14016a;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0x7f14016b;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0x7f14016c;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f140179;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x7f14017a;
    public static final int Base_V21_Theme_AppCompat = 0x7f140171;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f140172;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f140173;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f140174;
    public static final int Base_V21_Theme_MaterialComponents = 0x7f140175;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 0x7f140176;
    public static final int Base_V21_Theme_MaterialComponents_Light = 0x7f140177;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0x7f140178;
    public static final int Base_V22_Theme_AppCompat = 0x7f14017b;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f14017c;
    public static final int Base_V23_Theme_AppCompat = 0x7f14017d;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f14017e;
    public static final int Base_V26_Theme_AppCompat = 0x7f14017f;
    public static final int Base_V26_Theme_AppCompat_Light = 0x7f140180;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f140181;
    public static final int Base_V28_Theme_AppCompat = 0x7f140182;
    public static final int Base_V28_Theme_AppCompat_Light = 0x7f140183;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f140188;
    public static final int Base_V7_Theme_AppCompat = 0x7f140184;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f140185;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f140186;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f140187;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f140189;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f14018a;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f14018b;
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f14018c;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f14018d;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f14018e;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f14018f;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f140190;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f140191;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f140192;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f140193;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f140194;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f140195;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f140196;
    public static final int Base_Widget_AppCompat_Button = 0x7f140197;
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f14019d;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f14019e;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f140198;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f140199;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f14019a;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f14019b;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f14019c;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f14019f;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1401a0;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1401a1;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1401a2;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1401a3;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1401a4;
    public static final int Base_Widget_AppCompat_EditText = 0x7f1401a5;
    public static final int Base_Widget_AppCompat_ImageButton = 0x7f1401a6;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1401a7;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1401a8;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1401a9;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1401aa;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1401ab;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1401ac;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1401ad;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1401ae;
    public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1401af;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1401b0;
    public static final int Base_Widget_AppCompat_ListView = 0x7f1401b1;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1401b2;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1401b3;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1401b4;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1401b5;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1401b6;
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1401b7;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1401b8;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f1401b9;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1401ba;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1401bb;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f1401bc;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1401bd;
    public static final int Base_Widget_AppCompat_SeekBar = 0x7f1401be;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1401bf;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f1401c0;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1401c1;
    public static final int Base_Widget_AppCompat_TextView = 0x7f1401c2;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1401c3;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f1401c4;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1401c5;
    public static final int Base_Widget_Design_TabLayout = 0x7f1401c6;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0x7f1401c7;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 0x7f1401c8;
    public static final int Base_Widget_MaterialComponents_Chip = 0x7f1401c9;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0x7f1401ca;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 0x7f1401cb;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0x7f1401cc;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0x7f1401cd;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0x7f1401ce;
    public static final int Base_Widget_MaterialComponents_Slider = 0x7f1401cf;
    public static final int Base_Widget_MaterialComponents_Snackbar = 0x7f1401d0;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 0x7f1401d1;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 0x7f1401d2;
    public static final int Base_Widget_MaterialComponents_TextView = 0x7f1401d3;
    /**
     * From here on, IDs keep rising in name order through the BookLibraryUiTheme, BottomNavi and
     * Button groups. They run from 0x7f1401d4 up to 0x7f14022c and share the same 0x14 type byte
     * as the entries above.
     */
    public static final int BookLibraryUiTheme = 0x7f1401d4;
    public static final int BookLibraryUiTheme_ActionBarStyle = 0x7f1401d5;
    public static final int BookLibraryUiTheme_ActionBarStyle_TextStyle = 0x7f1401d6;
    public static final int BookLibraryUiTheme_Alert = 0x7f1401d7;
    public static final int BookLibraryUiTheme_Alert_TextAppearanceMedium = 0x7f1401d8;
    public static final int BookLibraryUiTheme_Alert_TextAppearanceSmall = 0x7f1401d9;
    public static final int BookLibraryUiTheme_BookListItem = 0x7f1401da;
    public static final int BookLibraryUiTheme_BookListItem_Title = 0x7f1401db;
    public static final int BookLibraryUiTheme_BottomNavigationView = 0x7f1401dc;
    public static final int BookLibraryUiTheme_Button = 0x7f1401dd;
    public static final int BookLibraryUiTheme_Button_EmptyLibrary = 0x7f1401de;
    public static final int BookLibraryUiTheme_Button_Review = 0x7f1401df;
    public static final int BookLibraryUiTheme_Button_Small = 0x7f1401e0;
    public static final int BookLibraryUiTheme_Category = 0x7f1401e1;
    public static final int BookLibraryUiTheme_CategoryListDivider = 0x7f1401e3;
    public static final int BookLibraryUiTheme_Category_Count = 0x7f1401e2;
    public static final int BookLibraryUiTheme_Composition = 0x7f1401e4;
    public static final int BookLibraryUiTheme_Composition_BookAuthor = 0x7f1401e5;
    public static final int BookLibraryUiTheme_Composition_BookTitle = 0x7f1401e6;
    public static final int BookLibraryUiTheme_Composition_Description = 0x7f1401e7;
    public static final int BookLibraryUiTheme_Composition_Title = 0x7f1401e8;
    public static final int BookLibraryUiTheme_Composition_Title_Small = 0x7f1401e9;
    public static final int BookLibraryUiTheme_DeleteContainer = 0x7f1401ea;
    public static final int BookLibraryUiTheme_DeleteText = 0x7f1401eb;
    public static final int BookLibraryUiTheme_Detail = 0x7f1401ec;
    /**
     * BookLibraryUiTheme_DetailButton (0x1f5) is listed before the Detail_* fields but numbered
     * after them (0x1ed to 0x1f4). This is the same underscore-versus-dot ordering as in the
     * Base_Theme group.
     */
    public static final int BookLibraryUiTheme_DetailButton = 0x7f1401f5;
    public static final int BookLibraryUiTheme_Detail_Description = 0x7f1401ed;
    public static final int BookLibraryUiTheme_Detail_Divider = 0x7f1401ee;
    public static final int BookLibraryUiTheme_Detail_SecondaryButton = 0x7f1401ef;
    public static final int BookLibraryUiTheme_Detail_SecondaryButtonContainer = 0x7f1401f0;
    public static final int BookLibraryUiTheme_Detail_SecondaryButtonText = 0x7f1401f1;
    public static final int BookLibraryUiTheme_Detail_Text = 0x7f1401f2;
    public static final int BookLibraryUiTheme_Detail_Title = 0x7f1401f3;
    public static final int BookLibraryUiTheme_Detail_TitleAuthorContainer = 0x7f1401f4;
    public static final int BookLibraryUiTheme_EditMode = 0x7f1401f6;
    public static final int BookLibraryUiTheme_EditMode_Button = 0x7f1401f7;
    public static final int BookLibraryUiTheme_MusicItemListDivider = 0x7f1401f8;
    public static final int BookLibraryUiTheme_PodcastEpisodeCount = 0x7f1401f9;
    public static final int BookLibraryUiTheme_ProgressBar = 0x7f1401fa;
    public static final int BookLibraryUiTheme_RadioButton = 0x7f1401fb;
    public static final int BookLibraryUiTheme_Search = 0x7f1401fc;
    public static final int BookLibraryUiTheme_SegmentedControlStyle = 0x7f1401fd;
    public static final int BookLibraryUiTheme_TopTabStyle = 0x7f1401fe;
    public static final int BottomNavi = 0x7f1401ff;
    public static final int BottomNavi_Icon = 0x7f140200;
    public static final int BottomNavi_Icon_level0 = 0x7f140201;
    public static final int BottomNavi_Icon_level0_level1 = 0x7f140202;
    public static final int BottomNavi_TextAppearance = 0x7f140203;
    public static final int BottomNavi_TextAppearance_MenuItem = 0x7f140204;
    public static final int BottomNavi_TextAppearance_MenuItem_level0 = 0x7f140205;
    public static final int BottomNavi_TextAppearance_MenuItem_level0_level1 = 0x7f140206;
    public static final int BottomNavi_TextAppearance_MenuItem_level0_level1_level2 = 0x7f140207;
    public static final int Button = 0x7f140208;
    public static final int Button_Follow = 0x7f140209;
    public static final int Button_Follow_level0 = 0x7f14020a;
    public static final int Button_Follow_level0_level1 = 0x7f14020b;
    public static final int Button_Function = 0x7f14020c;
    /**
     * The numeric suffixes 10, 20, 50 and 60 are part of the style names, not values.
     * Button_Function_10 is 0x7f14020d and Button_Function_20 is 0x7f140213, six entries apart
     * because the 10 group has five sub-styles.
     */
    public static final int Button_Function_10 = 0x7f14020d;
    public static final int Button_Function_10_AutoSize = 0x7f14020e;
    public static final int Button_Function_10_AutoSize_level0 = 0x7f14020f;
    public static final int Button_Function_10_AutoSize_level0_level1 = 0x7f140210;
    public static final int Button_Function_10_level0 = 0x7f140211;
    public static final int Button_Function_10_level0_level1 = 0x7f140212;
    public static final int Button_Function_20 = 0x7f140213;
    public static final int Button_Function_20_AutoSize = 0x7f140214;
    public static final int Button_Function_20_AutoSize_level0 = 0x7f140215;
    public static final int Button_Function_20_AutoSize_level0_level1 = 0x7f140216;
    public static final int Button_Function_20_level0 = 0x7f140217;
    public static final int Button_Function_20_level0_level1 = 0x7f140218;
    public static final int Button_Function_50 = 0x7f140219;
    public static final int Button_Function_50_level0 = 0x7f14021a;
    public static final int Button_Function_50_level0_level1 = 0x7f14021b;
    public static final int Button_Function_60 = 0x7f14021c;
    /**
     * Button_Function_60 has an AutoSize_level0 entry but no plain AutoSize or
     * AutoSize_level0_level1 entry, unlike the 10 and 20 groups. Code written against the pattern
     * of the other groups will not find those names here.
     */
    public static final int Button_Function_60_AutoSize_level0 = 0x7f14021d;
    public static final int Button_Function_60_level0 = 0x7f14021e;
    public static final int Button_Function_60_level0_level1 = 0x7f14021f;
    public static final int Button_Icon = 0x7f140220;
    public static final int Button_Primary_10 = 0x7f140221;
    public static final int Button_Primary_10_AutoSize = 0x7f140222;
    public static final int Button_Primary_10_AutoSize_level0 = 0x7f140223;
    public static final int Button_Primary_10_AutoSize_level0_level1 = 0x7f140224;
    public static final int Button_Primary_10_level0 = 0x7f140225;
    public static final int Button_Primary_10_level0_level1 = 0x7f140226;
    public static final int Button_Primary_20 = 0x7f140227;
    public static final int Button_Primary_20_AutoSize = 0x7f140228;
    public static final int Button_Primary_20_AutoSize_level0 = 0x7f140229;
    public static final int Button_Primary_20_AutoSize_level0_level1 = 0x7f14022a;
    public static final int Button_Primary_20_level0 = 0x7f14022b;
    /**
     * This is the highest ID in the class, 0x7f14022c, which is entry 556. Counting from
     * 0x7f140123 (entry 291), the span holds 556 - 291 + 1 = 266 values, matching the 266 fields
     * declared here.
     */
    public static final int Button_Primary_20_level0_level1 = 0x7f14022c;
}
