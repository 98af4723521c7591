/*
 * Holds the integer IDs of the app's style resources as named constants; the class has no methods
 * and no state beyond these fields. Each field is a static final int with a constant initializer,
 * so Java copies its number into any class compiled against it, and each value must match the
 * entry the compiled resource table holds under the same name. Every value shares the upper half
 * 0x7f14. The top byte 0x7f is the app package byte in the well-known Android ID layout, and 0x14
 * is the type slot these styles occupy; only the low 16 bits pick the entry. The first block
 * writes values in hex and the second in decimal, which is only notation.
 */
package fi.fenravo.snap.app;

// Style resource ID constants.
public final class R$style {

    /**
     * Reads as three parts: 0x7f in the top byte, 0x14 in the next, and 0x0124 (decimal 292) in
     * the low 16 bits. Only the low half tells two styles in this class apart. A value with a
     * different top half would name a resource of another kind or package, so a style lookup with
     * it would not reach the entry named here.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f140124;

    /**
     * One above the Subtitle entry just before it: 0x7f140124 + 1 = 0x7f140125. Sibling names that
     * differ only in their last segment get neighbouring low halves throughout this stretch, which
     * makes a skipped or repeated number easy to spot when scanning the hex block.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f140125;

    /**
     * Because this is a compile-time constant, a changed value reaches only classes that are
     * recompiled; classes built earlier keep the old number. The same property lets the field
     * serve as a switch case label.
     */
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

    /**
     * Picks up at 0x130, right after the AppCompat TextView_SpinnerItem entry at 0x12f. The
     * TextAppearance styles of both component families therefore share one unbroken run, from
     * 0x124 up to the Toolbar_Title entry at 0x136.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 0x7f140130;

    public static final int Base_TextAppearance_MaterialComponents_Button = 0x7f140131;

    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 0x7f140132;

    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 0x7f140133;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f140134;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f140135;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f140136;

    /**
     * Listed ahead of the Base_Theme_* constants but numbered after them: this one is 0x7f140158,
     * while Base_Theme_AppCompat further down is 0x7f140137. Position in this listing is no guide
     * to value, so when adding or checking a constant, compare numbers, not neighbours. The
     * ThemeOverlay run goes from 0x158 through 0x163, directly above the Theme run's top of 0x157.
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

    /**
     * The Framework variants sit at the tail of the overlay run: 0x161 here and 0x162 for the
     * Light variant. The MaterialAlertDialog overlay closes the run at 0x163.
     */
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x7f140161;

    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x7f140162;

    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x7f140163;

    /**
     * Lowest value among the Base_Theme_* names, at 0x7f140137. The run climbs through the
     * AppCompat themes to 0x144 and the MaterialComponents themes to 0x157.
     */
    public static final int Base_Theme_AppCompat = 0x7f140137;

    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f140138;

    public static final int Base_Theme_AppCompat_Dialog = 0x7f140139;

    /**
     * Numbered 0x13d although it is listed before Dialog_Alert (0x13a), Dialog_FixedSize (0x13b)
     * and Dialog_MinWidth (0x13c). In value order, the plain Dialog at 0x139 is followed by all
     * its underscore-extended names, and only then by DialogWhenLarge. The Light and
     * MaterialComponents families below repeat the pattern at 0x140–0x144, 0x148–0x14d and
     * 0x152–0x157.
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
     * The MaterialComponents themes resume at 0x145, right after Light_DialogWhenLarge at 0x144.
     * The Bridge variants interleave by name, for example plain 0x145, Bridge 0x146 and
     * CompactMenu 0x147.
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
     * The V14 overlays (0x16d–0x170) are numbered after all nine V14 themes (0x164–0x16c), even
     * though they are listed first. This is the same theme-before-overlay value order as the
     * unversioned Base styles.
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

    /**
     * 0x179 sits above the eight V21 themes at 0x171–0x178, and the V21 BottomSheetDialog overlay
     * follows at 0x17a. Overlays again take the higher numbers within a version group.
     */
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

    /**
     * From V22 on, each version contributes a plain/Light pair on consecutive values: 0x17b/0x17c,
     * 0x17d/0x17e, 0x17f/0x180 and 0x182/0x183. The V26 Toolbar widget style sits at 0x181,
     * between the V26 and V28 pairs.
     */
    public static final int Base_V22_Theme_AppCompat = 0x7f14017b;

    public static final int Base_V22_Theme_AppCompat_Light = 0x7f14017c;

    public static final int Base_V23_Theme_AppCompat = 0x7f14017d;

    public static final int Base_V23_Theme_AppCompat_Light = 0x7f14017e;

    public static final int Base_V26_Theme_AppCompat = 0x7f14017f;

    public static final int Base_V26_Theme_AppCompat_Light = 0x7f140180;

    public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f140181;

    public static final int Base_V28_Theme_AppCompat = 0x7f140182;

    public static final int Base_V28_Theme_AppCompat_Light = 0x7f140183;

    /**
     * Numbered 0x188, one past the four V7 themes at 0x184–0x187. The V7 widget styles then
     * continue at 0x189–0x18b, before the unversioned Base_Widget run starts at 0x18c.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f140188;

    public static final int Base_V7_Theme_AppCompat = 0x7f140184;

    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f140185;

    public static final int Base_V7_Theme_AppCompat_Light = 0x7f140186;

    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f140187;

    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f140189;

    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f14018a;

    public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f14018b;

    /**
     * The unversioned AppCompat widget styles use the 58 values from 0x18c to 0x1c5 for their 58
     * names, each value once, although a few are listed out of numeric order.
     */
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

    /**
     * ButtonBar takes 0x19d and its AlertDialog variant 0x19e, both above the five Button_* names
     * listed after them (0x198–0x19c). The listing puts ButtonBar first, yet the values place
     * every Button_ name before it. Inserting a constant by alphabetical position therefore says
     * nothing about which number it should carry.
     */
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

    /**
     * The Light ActionBar group runs 0x1a7–0x1ac and matches the plain ActionBar group at
     * 0x18c–0x190 name for name. Its one extra entry is TabText_Inverse at 0x1ab.
     */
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

    /**
     * 0x1c6 falls between the last AppCompat widget, Toolbar_Button_Navigation at 0x1c5, and the
     * first MaterialComponents widget at 0x1c7, which matches its position in the listing.
     */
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

    /**
     * 0x1d3 is the last Base_ value, and the BookLibraryUiTheme family begins at 0x1d4 with no
     * gap.
     */
    public static final int Base_Widget_MaterialComponents_TextView = 0x7f1401d3;

    /**
     * Root of a family of 43 names that occupy the 43 values 0x1d4 through 0x1fe, each value once.
     * Two spots in the family are listed out of numeric order, so the last value is found by
     * range, not by the last line.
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

    /**
     * Listed before Category_Count yet numbered one above it: Category is 0x1e1, Category_Count is
     * 0x1e2 and CategoryListDivider is 0x1e3.
     */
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
     * DetailButton holds 0x1f5, above all eight Detail_* names listed after it (0x1ed–0x1f4);
     * Detail itself is 0x1ec. Moving this value down to follow Detail in the listing would collide
     * with Detail_Description at 0x1ed.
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

    /**
     * Opens a group of names built by appending _level0, _level1 and _level2 segments. Each longer
     * suffix chain takes the next value, for example Icon 0x200, Icon_level0 0x201 and
     * Icon_level0_level1 0x202.
     */
    public static final int BottomNavi = 0x7f1401ff;

    public static final int BottomNavi_Icon = 0x7f140200;

    public static final int BottomNavi_Icon_level0 = 0x7f140201;

    public static final int BottomNavi_Icon_level0_level1 = 0x7f140202;

    public static final int BottomNavi_TextAppearance = 0x7f140203;

    public static final int BottomNavi_TextAppearance_MenuItem = 0x7f140204;

    public static final int BottomNavi_TextAppearance_MenuItem_level0 = 0x7f140205;

    public static final int BottomNavi_TextAppearance_MenuItem_level0_level1 = 0x7f140206;

    public static final int BottomNavi_TextAppearance_MenuItem_level0_level1_level2 = 0x7f140207;

    /**
     * Starts a button-style run that goes without gaps to Button_Primary_30 at 0x22d: 38 names on
     * 38 consecutive values, one per line in listing order.
     */
    public static final int Button = 0x7f140208;

    public static final int Button_Follow = 0x7f140209;

    public static final int Button_Follow_level0 = 0x7f14020a;

    public static final int Button_Follow_level0_level1 = 0x7f14020b;

    public static final int Button_Function = 0x7f14020c;

    /**
     * Within Button_Function_10, the AutoSize chain (0x20e–0x210) is numbered before the plain
     * _10_level0 chain (0x211–0x212). The 20 size repeats this, with AutoSize at 0x214–0x216 and
     * then level0 at 0x217–0x218.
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

    public static final int Button_Function_60_AutoSize_level0 = 0x7f14021d;

    public static final int Button_Function_60_level0 = 0x7f14021e;

    public static final int Button_Function_60_level0_level1 = 0x7f14021f;

    public static final int Button_Icon = 0x7f140220;

    /**
     * Button_Primary_10 and _20 mirror the Function sizes exactly: bare size, then the AutoSize
     * chain, then the level chain. _10 spans 0x221–0x226 and _20 spans 0x227–0x22c.
     */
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

    public static final int Button_Primary_20_level0_level1 = 0x7f14022c;

    /**
     * 0x7f14022d is the highest hex-written value; the decimal block that follows starts well
     * above it, at 0x7f140673.
     */
    public static final int Button_Primary_30 = 0x7f14022d;

    /**
     * Decimal 2132018803 equals hex 0x7f140673. 0x7f140000 is 2132017152, and 2132018803 −
     * 2132017152 = 1651 = 0x673. These constants therefore share the 0x7f14 upper half with the
     * hex ones above, and the two kinds compare directly as ints.
     */
    public static final int Snap_TextAppearance_Lists_Title_10_level0_level1 = 2132018803;
    public static final int Snap_TextAppearance_Lists_Title_10_level0_level1_level2 = 2132018804;
    /**
     * The Lists_Title_20 chain fills 2132018805–2132018808, one value per suffix step. From the
     * first decimal constant to the end of the class, each value is exactly one more than the one
     * before, so a value can be checked by counting entries from a known anchor.
     */
    public static final int Snap_TextAppearance_Lists_Title_20 = 2132018805;
    public static final int Snap_TextAppearance_Lists_Title_20_level0 = 2132018806;
    public static final int Snap_TextAppearance_Lists_Title_20_level0_level1 = 2132018807;
    public static final int Snap_TextAppearance_Lists_Title_20_level0_level1_level2 = 2132018808;
    public static final int Snap_TextAppearance_Lists_Title_30 = 2132018809;
    public static final int Snap_TextAppearance_Lists_Title_30_level0 = 2132018810;
    public static final int Snap_TextAppearance_Lists_Title_30_level0_level1 = 2132018811;
    public static final int Snap_TextAppearance_Lists_Title_30_level0_level1_level2 = 2132018812;
    public static final int Snap_TextAppearance_Lists_Title_32 = 2132018813;
    public static final int Snap_TextAppearance_Lists_Title_32_Separator = 2132018814;
    public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0 = 2132018815;
    public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0_level1 = 2132018816;
    public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0_level1_level2 = 2132018817;
    /**
     * Within the _32 group, the Separator chain (2132018814–2132018817) and the StoryLogo chain
     * (2132018818–2132018821) come before the bare _32_level0 chain (2132018822–2132018824). This
     * matches the segment-before-suffix order seen in the hex block.
     */
    public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo = 2132018818;
    public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0 = 2132018819;
    public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0_level1 = 2132018820;
    public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0_level1_level2 = 2132018821;
    public static final int Snap_TextAppearance_Lists_Title_32_level0 = 2132018822;
    public static final int Snap_TextAppearance_Lists_Title_32_level0_level1 = 2132018823;
    public static final int Snap_TextAppearance_Lists_Title_32_level0_level1_level2 = 2132018824;
    /**
     * 2132018825 − 2132017152 = 1673 = 0x689, so this ID is 0x7f140689.
     */
    public static final int Snap_TextAppearance_SegmentControl = 2132018825;
    public static final int Snap_TextAppearance_SegmentControl_level0 = 2132018826;
    public static final int Snap_TextAppearance_SegmentControl_level0_level1 = 2132018827;
    public static final int Snap_TextAppearance_SegmentControl_level0_level1_level2 = 2132018828;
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
    public static final int Snap_TextAppearance_Teaser_Title_20 = 2132018839;
    /**
     * 2132018840 is 0x7f140698 (offset 1688). Each Teaser title size follows one order: the bare
     * size first, then any AutoSize, Separator and StoryLogo chains, then the bare size's own
     * level chain. Size 30, for example, runs 2132018855, Separator 2132018856–2132018859,
     * StoryLogo 2132018860–2132018863, then level0 2132018864–2132018866.
     */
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
     * The Comment chain takes 2132018879–2132018882, after every numbered Teaser title size and
     * just before the Vignette group, which starts at 2132018883.
     */
    public static final int Snap_TextAppearance_Teaser_Title_Comment = 2132018879;
    public static final int Snap_TextAppearance_Teaser_Title_Comment_level0 = 2132018880;
    public static final int Snap_TextAppearance_Teaser_Title_Comment_level0_level1 = 2132018881;
    public static final int Snap_TextAppearance_Teaser_Title_Comment_level0_level1_level2 = 2132018882;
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
     * 2132018892 is 0x7f1406cc (offset 1740). In each Ticker size the StoryLogo chain comes before
     * the bare size's level chain, for example Ticker_10_StoryLogo at 2132018894 versus
     * Ticker_10_level0 at 2132018898.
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
     * 2132018909 is 0x7f1406dd. The UI_Text sizes 10 through 80 each take four consecutive values:
     * the bare size plus three suffix steps. The eight sizes span 32 values, from 2132018911 to
     * 2132018942.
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
     * Title_10 and Title_20 follow the same four-value pattern as the UI_Text sizes, at
     * 2132018944–2132018951.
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
     * 2132018952 is 0x7f140708 (offset 1800). This chain has three names, not four, and takes
     * 2132018952–2132018954.
     */
    public static final int Snap_Toolbar = 2132018952;
    public static final int Snap_Toolbar_level0 = 2132018953;
    public static final int Snap_Toolbar_level0_level1 = 2132018954;
    /**
     * 2132018955 is 0x7f14070b. Sizes 20 and 30 each take four consecutive values after the two
     * root names.
     */
    public static final int StockTicker = 2132018955;
    public static final int StockTicker_TextAppearance = 2132018956;
    public static final int StockTicker_TextAppearance_20 = 2132018957;
    public static final int StockTicker_TextAppearance_20_level0 = 2132018958;
    public static final int StockTicker_TextAppearance_20_level0_level1 = 2132018959;
    public static final int StockTicker_TextAppearance_20_level0_level1_level2 = 2132018960;
    public static final int StockTicker_TextAppearance_30 = 2132018961;
    public static final int StockTicker_TextAppearance_30_level0 = 2132018962;
    public static final int StockTicker_TextAppearance_30_level0_level1 = 2132018963;
    public static final int StockTicker_TextAppearance_30_level0_level1_level2 = 2132018964;
    public static final int SubscribeButton = 2132018965;
    public static final int SubscribeButton_Button = 2132018966;
    public static final int SubscribeButton_Button_level0 = 2132018967;
    public static final int SubscribeButton_Button_level0_level1 = 2132018968;
    /**
     * The _parent name takes 2132018969, the value after the Button level chain
     * (2132018967–2132018968). This puts it one below SurveyInvitation at 2132018970.
     */
    public static final int SubscribeButton_Button_parent = 2132018969;
    /**
     * 2132018970 is 0x7f14071a. DialogCorners (2132018972) follows Dialog (2132018971) directly,
     * and the Text names fill 2132018973–2132018976.
     */
    public static final int SurveyInvitation = 2132018970;
    public static final int SurveyInvitation_Dialog = 2132018971;
    public static final int SurveyInvitation_DialogCorners = 2132018972;
    public static final int SurveyInvitation_Text = 2132018973;
    public static final int SurveyInvitation_Text_Button = 2132018974;
    public static final int SurveyInvitation_Text_Footer = 2132018975;
    public static final int SurveyInvitation_Text_Invitation = 2132018976;
    /**
     * 2132018977 is 0x7f140721. The Tag group runs through 2132019006, 30 names on 30 consecutive
     * values.
     */
    public static final int Tag = 2132018977;
    public static final int Tag_Description = 2132018978;
    public static final int Tag_Description_level0 = 2132018979;
    public static final int Tag_Description_level0_level1 = 2132018980;
    public static final int Tag_Image = 2132018981;
    public static final int Tag_Image_level0 = 2132018982;
    public static final int Tag_Image_level0_level1 = 2132018983;
    public static final int Tag_TextAppearance = 2132018984;
    public static final int Tag_TextAppearance_Button = 2132018985;
    public static final int Tag_TextAppearance_Button_level0 = 2132018986;
    public static final int Tag_TextAppearance_Button_level0_level1 = 2132018987;
    public static final int Tag_TextAppearance_Button_level0_level1_level2 = 2132018988;
    public static final int Tag_TextAppearance_Card_Title = 2132018989;
    public static final int Tag_TextAppearance_Card_Title_level0 = 2132018990;
    public static final int Tag_TextAppearance_Card_Title_level0_level1 = 2132018991;
    public static final int Tag_TextAppearance_Card_Title_level0_level1_level2 = 2132018992;
    public static final int Tag_TextAppearance_Description = 2132018993;
    public static final int Tag_TextAppearance_Description_level0 = 2132018994;
    public static final int Tag_TextAppearance_Description_level0_level1 = 2132018995;
    public static final int Tag_TextAppearance_Description_level0_level1_level2 = 2132018996;
    public static final int Tag_TextAppearance_Tags = 2132018997;
    public static final int Tag_TextAppearance_Tags_Followed = 2132018998;
    public static final int Tag_TextAppearance_Tags_Followed_Description = 2132018999;
    public static final int Tag_TextAppearance_Tags_Followed_Description_level0 = 2132019000;
    public static final int Tag_TextAppearance_Tags_Followed_Description_level0_level1 = 2132019001;
    public static final int Tag_TextAppearance_Tags_Followed_Description_level0_level1_level2 = 2132019002;
    public static final int Tag_TextAppearance_Title = 2132019003;
    public static final int Tag_TextAppearance_Title_level0 = 2132019004;
    public static final int Tag_TextAppearance_Title_level0_level1 = 2132019005;
    public static final int Tag_TextAppearance_Title_level0_level1_level2 = 2132019006;
    /**
     * The Test_ names (2132019007–2132019011) are both listed and numbered before the TestStyle
     * and TestTheme names (2132019012–2132019017). Unlike in the hex block, listing order and
     * value order agree throughout the decimal block.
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
     * 2132019018 − 2132017152 = 1866 = 0x74a, so this ID is 0x7f14074a.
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
     * Last and largest value, 2132019052 = 0x7f14076c. With the 0x7f14 upper half fixed, the low
     * half can reach at most 0xffff, giving 2132017152 + 65535 = 2132082687. That is still below
     * Integer.MAX_VALUE (2147483647), so every style ID this prefix allows is a positive int.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132019052;
}
