/*
 * Gives each style a fixed int identifier as a public static final constant on one final class, so
 * other code can name a style instead of writing its number. The class holds no state and no
 * methods. Each member is a compile-time constant, which javac copies into every class that reads
 * it, so a caller compiled against an old value keeps that value until it is rebuilt. The
 * constants fall into two blocks separated by a blank line. In the first block, the order of
 * declaration and the order of the values differ in several places, so neighbours in the source
 * are not always neighbours in value.
 */
package com.fenravo.snap.aluemedia;

/**
 * Style resource ID constants.
 */
public final class R$style {
    /**
     * Theme takes 2132019125, which is exactly one above TextShadow (2132019124), the last
     * constant of the second block. The second block's values therefore sit directly below this
     * block's lowest value, and the two blocks together form one run of numbers. A new constant
     * needs a value that neither run uses, because two constants holding the same int cannot be
     * told apart by any code that compares them.
     */
    public static final int Theme                                                    = 2132019125;
    /**
     * ThemeOverlayColorAccentRed is declared first but takes 2132019290, one above
     * ThemeOverlay_MediaRouter_Light (2132019289). The values put names that continue with an
     * underscore ahead of names that continue with a letter. The declarations do the reverse,
     * because in character order an underscore comes after capital letters. Tracing "ThemeOverlay"
     * followed by "_" against "ThemeOverlay" followed by "C" shows why this name comes first in
     * the source and last in value.
     */
    public static final int ThemeOverlayColorAccentRed                               = 2132019290;
    public static final int ThemeOverlay_AppCompat                                   = 2132019240;
    public static final int ThemeOverlay_AppCompat_ActionBar                         = 2132019241;
    public static final int ThemeOverlay_AppCompat_Dark                              = 2132019242;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar                    = 2132019243;
    public static final int ThemeOverlay_AppCompat_DayNight                          = 2132019244;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar                = 2132019245;
    public static final int ThemeOverlay_AppCompat_Dialog                            = 2132019246;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert                      = 2132019247;
    public static final int ThemeOverlay_AppCompat_Light                             = 2132019248;
    public static final int ThemeOverlay_Design_TextInputEditText                    = 2132019249;
    /**
     * Renaming a constant changes only the identifier that callers must write, not the int they
     * receive. Changing a value changes what callers receive, but only once they are recompiled,
     * because javac inlines the old literal wherever a constant expression is read.
     */
    public static final int ThemeOverlay_MaterialComponents                          = 2132019250;
    public static final int ThemeOverlay_MaterialComponents_ActionBar                = 2132019251;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary        = 2132019252;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface        = 2132019253;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView     = 2132019254;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132019255;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132019256;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132019257;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132019258;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary     = 2132019259;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface     = 2132019260;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog        = 2132019261;
    /**
     * Being constant expressions, these fields can serve as case labels in a switch or as
     * annotation values. A switch that lists two names sharing one value fails to compile, which
     * is another reason every value here must stay distinct.
     */
    public static final int ThemeOverlay_MaterialComponents_Dark                     = 2132019262;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar           = 2132019263;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132019264;
    public static final int ThemeOverlay_MaterialComponents_Dialog                   = 2132019265;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert             = 2132019266;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework   = 2132019267;
    public static final int ThemeOverlay_MaterialComponents_Light                    = 2132019268;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132019269;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog      = 2132019270;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132019271;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132019272;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132019273;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132019274;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132019275;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132019276;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar         = 2132019277;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132019278;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText        = 2132019279;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132019280;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132019281;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132019282;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132019283;
    public static final int ThemeOverlay_MaterialComponents_TimePicker               = 2132019284;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display       = 2132019285;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary          = 2132019286;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface          = 2132019287;
    public static final int ThemeOverlay_MediaRouter_Dark                            = 2132019288;
    public static final int ThemeOverlay_MediaRouter_Light                           = 2132019289;
    /**
     * Theme_AppCompat takes 2132019126, right after Theme at 2132019125, even though the whole
     * ThemeOverlay block is declared between them. In the numbering, "Theme" followed by "_" sorts
     * ahead of "ThemeOverlay". In the declarations it sorts after, because "O" comes before an
     * underscore in character order.
     */
    public static final int Theme_AppCompat                                          = 2132019126;
    public static final int Theme_AppCompat_CompactMenu                              = 2132019127;
    public static final int Theme_AppCompat_DayNight                                 = 2132019128;
    public static final int Theme_AppCompat_DayNight_DarkActionBar                   = 2132019129;
    public static final int Theme_AppCompat_DayNight_Dialog                          = 2132019130;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge is declared before its Dialog_Alert and
     * Dialog_MinWidth siblings, yet takes 2132019133, above their 2132019131 and 2132019132. Here
     * the underscore after "Dialog" is numbered ahead of the letter "W". A reader scanning for the
     * next free value should not assume the last declared line holds the highest number.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge                 = 2132019133;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert                    = 2132019131;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth                 = 2132019132;
    public static final int Theme_AppCompat_DayNight_NoActionBar                     = 2132019134;
    public static final int Theme_AppCompat_Dialog                                   = 2132019135;
    /**
     * Same reordering as the DayNight group: Theme_AppCompat_DialogWhenLarge takes 2132019138,
     * after Dialog_Alert at 2132019136 and Dialog_MinWidth at 2132019137, which are declared below
     * it.
     */
    public static final int Theme_AppCompat_DialogWhenLarge                          = 2132019138;
    public static final int Theme_AppCompat_Dialog_Alert                             = 2132019136;
    public static final int Theme_AppCompat_Dialog_MinWidth                          = 2132019137;
    public static final int Theme_AppCompat_Empty                                    = 2132019139;
    public static final int Theme_AppCompat_Light                                    = 2132019140;
    public static final int Theme_AppCompat_Light_DarkActionBar                      = 2132019141;
    public static final int Theme_AppCompat_Light_Dialog                             = 2132019142;
    /**
     * Theme_AppCompat_Light_DialogWhenLarge repeats the pattern with 2132019145, one above
     * Theme_AppCompat_Light_Dialog_MinWidth at 2132019144. The value sequence then resumes at
     * Light_NoActionBar with 2132019146.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge                    = 2132019145;
    public static final int Theme_AppCompat_Light_Dialog_Alert                       = 2132019143;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth                    = 2132019144;
    public static final int Theme_AppCompat_Light_NoActionBar                        = 2132019146;
    public static final int Theme_AppCompat_NoActionBar                              = 2132019147;
    /**
     * Theme_Article at 2132019148 follows Theme_AppCompat_NoActionBar at 2132019147 in both value
     * and declaration. "Ap" and "Ar" compare the same way under either ordering, so no reordering
     * happens here.
     */
    public static final int Theme_Article                                            = 2132019148;
    public static final int Theme_Article_ToolbarItem                                = 2132019149;
    public static final int Theme_Design                                             = 2132019150;
    public static final int Theme_Design_BottomSheetDialog                           = 2132019151;
    public static final int Theme_Design_Light                                       = 2132019152;
    public static final int Theme_Design_Light_BottomSheetDialog                     = 2132019153;
    public static final int Theme_Design_Light_NoActionBar                            = 2132019154;
    public static final int Theme_Design_NoActionBar                                 = 2132019155;
    public static final int Theme_IAPTheme                                           = 2132019156;
    public static final int Theme_Maggio_Reader                                      = 2132019157;
    public static final int Theme_MaterialComponents                                 = 2132019158;
    public static final int Theme_MaterialComponents_BottomSheetDialog               = 2132019159;
    public static final int Theme_MaterialComponents_Bridge                          = 2132019160;
    public static final int Theme_MaterialComponents_CompactMenu                     = 2132019161;
    public static final int Theme_MaterialComponents_DayNight                        = 2132019162;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog      = 2132019163;
    public static final int Theme_MaterialComponents_DayNight_Bridge                 = 2132019164;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar          = 2132019165;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge   = 2132019166;
    public static final int Theme_MaterialComponents_DayNight_Dialog                 = 2132019167;
    /**
     * Theme_MaterialComponents_DayNight_DialogWhenLarge takes 2132019175, one above
     * DayNight_Dialog_MinWidth_Bridge at 2132019174. All eight DayNight_Dialog names, from
     * 2132019167 to 2132019174, come before it in value though after it in the source.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge        = 2132019175;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert           = 2132019168;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge    = 2132019169;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge          = 2132019170;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize       = 2132019171;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132019172;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth        = 2132019173;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132019174;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar            = 2132019176;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge     = 2132019177;
    public static final int Theme_MaterialComponents_Dialog                          = 2132019178;
    /**
     * Theme_MaterialComponents_DialogWhenLarge takes 2132019186, after the seven Dialog names
     * numbered 2132019179 to 2132019185. The plain Dialog at 2132019178 is declared before it, so
     * it still sorts first in both orders.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge                 = 2132019186;
    public static final int Theme_MaterialComponents_Dialog_Alert                    = 2132019179;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge             = 2132019180;
    public static final int Theme_MaterialComponents_Dialog_Bridge                   = 2132019181;
    public static final int Theme_MaterialComponents_Dialog_FixedSize                = 2132019182;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge         = 2132019183;
    public static final int Theme_MaterialComponents_Dialog_MinWidth                 = 2132019184;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge          = 2132019185;
    public static final int Theme_MaterialComponents_Light                           = 2132019187;
    public static final int Theme_MaterialComponents_Light_BarSize                   = 2132019188;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog         = 2132019189;
    public static final int Theme_MaterialComponents_Light_Bridge                    = 2132019190;
    public static final int Theme_MaterialComponents_Light_DarkActionBar             = 2132019191;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge      = 2132019192;
    public static final int Theme_MaterialComponents_Light_Dialog                    = 2132019193;
    /**
     * Theme_MaterialComponents_Light_DialogWhenLarge takes 2132019201, after
     * Light_Dialog_MinWidth_Bridge at 2132019200. Light_LargeTouch then continues at 2132019202.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge           = 2132019201;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert              = 2132019194;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge       = 2132019195;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge             = 2132019196;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize          = 2132019197;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge   = 2132019198;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth           = 2132019199;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge    = 2132019200;
    public static final int Theme_MaterialComponents_Light_LargeTouch                = 2132019202;
    public static final int Theme_MaterialComponents_Light_NoActionBar               = 2132019203;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge        = 2132019204;
    public static final int Theme_MaterialComponents_NoActionBar                     = 2132019205;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge              = 2132019206;
    public static final int Theme_MediaRouter                                        = 2132019207;
    public static final int Theme_MediaRouter_Light                                  = 2132019208;
    /**
     * Theme_MediaRouter_LightControlPanel is declared before
     * Theme_MediaRouter_Light_DarkControlPanel but takes 2132019210, one above its 2132019209.
     * This is the same case as the underscore after "Light" against the letter "C".
     */
    public static final int Theme_MediaRouter_LightControlPanel                      = 2132019210;
    public static final int Theme_MediaRouter_Light_DarkControlPanel                 = 2132019209;
    public static final int Theme_Snap                                               = 2132019212;
    public static final int Theme_Snap_AlertDialog                                   = 2132019213;
    public static final int Theme_Snap_Business                                      = 2132019214;
    /**
     * Along a chain such as Theme_Snap_Business, _level0, _level0_level1, _palette and
     * _palette_night, each name extends the one before it by a single segment. Each also takes the
     * next value, 2132019215 through 2132019218. A name that is a prefix of another sorts first
     * under either ordering.
     */
    public static final int Theme_Snap_Business_level0                               = 2132019215;
    public static final int Theme_Snap_Business_level0_level1                        = 2132019216;
    public static final int Theme_Snap_Business_level0_level1_palette                = 2132019217;
    public static final int Theme_Snap_Business_level0_level1_palette_night          = 2132019218;
    public static final int Theme_Snap_Consent                                       = 2132019219;
    public static final int Theme_Snap_Consent_level0                                = 2132019220;
    public static final int Theme_Snap_Consent_level0_level1                         = 2132019221;
    public static final int Theme_Snap_Edition                                       = 2132019222;
    public static final int Theme_Snap_Edition_level0                                = 2132019223;
    public static final int Theme_Snap_Edition_level0_level1                         = 2132019224;
    public static final int Theme_Snap_Front                                         = 2132019225;
    public static final int Theme_Snap_Front_level0                                  = 2132019226;
    public static final int Theme_Snap_Front_level0_level1                           = 2132019227;
    public static final int Theme_Snap_Launch                                        = 2132019228;
    public static final int Theme_Snap_Launch_level0                                 = 2132019229;
    public static final int Theme_Snap_Launch_level0_level1                          = 2132019230;
    /**
     * Theme_Snap_LightBack at 2132019231 sits between the Launch chain (2132019228 to 2132019230)
     * and Playlist at 2132019232. This follows from "La" before "Li" before "Pl", which holds in
     * both orders.
     */
    public static final int Theme_Snap_LightBack                                     = 2132019231;
    public static final int Theme_Snap_Playlist                                      = 2132019232;
    public static final int Theme_Snap_Playlist_level0                               = 2132019233;
    public static final int Theme_Snap_Playlist_level0_level1                        = 2132019234;
    /**
     * Theme_Snap_TransparentConsent at 2132019235 comes just before Theme_Snap_level0 at
     * 2132019236. A capital "T" sorts before a lowercase "l" under either ordering, so both the
     * source and the values put it first.
     */
    public static final int Theme_Snap_TransparentConsent                            = 2132019235;
    public static final int Theme_Snap_level0                                        = 2132019236;
    public static final int Theme_Snap_level0_level1                                 = 2132019237;
    public static final int Theme_Snap_level0_level1_palette                         = 2132019238;
    public static final int Theme_Snap_level0_level1_palette_night                   = 2132019239;
    public static final int ToggleButton                                             = 2132019291;
    public static final int Tooltip                                                  = 2132019292;
    /**
     * TooltipDialog is declared before the Tooltip_ names but takes 2132019310, one above
     * Tooltip_TextBackground at 2132019309. This is the underscore-versus-letter case once more,
     * with the underscore numbered first.
     */
    public static final int TooltipDialog                                            = 2132019310;
    public static final int Tooltip_ArrowDown                                        = 2132019293;
    public static final int Tooltip_ArrowUp                                          = 2132019294;
    public static final int Tooltip_Container                                        = 2132019295;
    public static final int Tooltip_TextAppearance                                   = 2132019296;
    public static final int Tooltip_TextAppearance_Button                            = 2132019297;
    /**
     * Each Tooltip_TextAppearance_*_level0 chain takes three consecutive values. For example,
     * Button_level0, Button_level0_level1 and Button_level0_level1_level2 hold 2132019298,
     * 2132019299 and 2132019300, with Text and Title following the same layout.
     */
    public static final int Tooltip_TextAppearance_Button_level0                     = 2132019298;
    public static final int Tooltip_TextAppearance_Button_level0_level1              = 2132019299;
    public static final int Tooltip_TextAppearance_Button_level0_level1_level2       = 2132019300;
    public static final int Tooltip_TextAppearance_Text                              = 2132019301;
    public static final int Tooltip_TextAppearance_Text_level0                       = 2132019302;
    public static final int Tooltip_TextAppearance_Text_level0_level1                = 2132019303;
    public static final int Tooltip_TextAppearance_Text_level0_level1_level2         = 2132019304;
    public static final int Tooltip_TextAppearance_Title                             = 2132019305;
    public static final int Tooltip_TextAppearance_Title_level0                      = 2132019306;
    public static final int Tooltip_TextAppearance_Title_level0_level1               = 2132019307;
    public static final int Tooltip_TextAppearance_Title_level0_level1_level2        = 2132019308;
    public static final int Tooltip_TextBackground                                   = 2132019309;
    /**
     * URTransparent, Video and Weather take 2132019311, 2132019312 and 2132019313, continuing
     * straight on from TooltipDialog at 2132019310.
     */
    public static final int URTransparent                                            = 2132019311;
    public static final int Video                                                    = 2132019312;
    public static final int Weather                                                  = 2132019313;
    public static final int Weather_TextAppearance                                   = 2132019314;
    public static final int Weather_TextAppearance_City                              = 2132019315;
    public static final int Weather_TextAppearance_City_level0                       = 2132019316;
    public static final int Weather_TextAppearance_City_level0_level1                = 2132019317;
    public static final int Weather_TextAppearance_Copyright                         = 2132019318;
    public static final int Weather_TextAppearance_Copyright_level0                  = 2132019319;
    public static final int Weather_TextAppearance_Copyright_level0_level1           = 2132019320;
    public static final int Weather_TextAppearance_Date                              = 2132019321;
    /**
     * Weather_TextAppearance_Date_level0 holds 2132019322, the largest value here. That is
     * 15464325 below Integer.MAX_VALUE (2147483647). Any higher literal still has to fit in an
     * int, or the declaration will not compile.
     */
    public static final int Weather_TextAppearance_Date_level0                       = 2132019322;

    /**
     * The second block runs from 2132019053 to 2132019124 in declaration order, one value per line
     * with no reordering. Each constant's value is exactly one above the line before it, across
     * seventy-two names.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132019053;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title         = 2132019054;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132019055;
    public static final int TextAppearance_AppCompat_Widget_Button                   = 2132019056;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132019057;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored           = 2132019058;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse           = 2132019059;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem             = 2132019060;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header         = 2132019061;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large          = 2132019062;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small          = 2132019063;
    public static final int TextAppearance_AppCompat_Widget_Switch                   = 2132019064;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem     = 2132019065;
    /**
     * Names in the second block are positive int literals like those in the first block. A caller
     * that stores one in a long or compares it to another int gets the value unchanged, because no
     * arithmetic is applied to these constants here.
     */
    public static final int TextAppearance_CastExpandedController_AdInProgressLabel  = 2132019066;
    public static final int TextAppearance_CastExpandedController_AdLabel            = 2132019067;
    public static final int TextAppearance_CastIntroOverlay_Button                   = 2132019068;
    public static final int TextAppearance_CastIntroOverlay_Title                    = 2132019069;
    public static final int TextAppearance_CastMediaRouteChooserDialog_SecondaryText = 2132019070;
    public static final int TextAppearance_CastMediaRouteChooserDialog_Title         = 2132019071;
    public static final int TextAppearance_CastMiniController_Subtitle               = 2132019072;
    public static final int TextAppearance_CastMiniController_Title                  = 2132019073;
    /**
     * In the TextAppearance_Compat_Notification group, a name with a _Media form is followed by
     * that form at the next value. For example, _Info is 2132019075 and _Info_Media is 2132019076.
     */
    public static final int TextAppearance_Compat_Notification                       = 2132019074;
    public static final int TextAppearance_Compat_Notification_Info                  = 2132019075;
    public static final int TextAppearance_Compat_Notification_Info_Media            = 2132019076;
    public static final int TextAppearance_Compat_Notification_Line2                 = 2132019077;
    public static final int TextAppearance_Compat_Notification_Line2_Media           = 2132019078;
    public static final int TextAppearance_Compat_Notification_Media                 = 2132019079;
    public static final int TextAppearance_Compat_Notification_Time                  = 2132019080;
    public static final int TextAppearance_Compat_Notification_Time_Media            = 2132019081;
    public static final int TextAppearance_Compat_Notification_Title                 = 2132019082;
    public static final int TextAppearance_Compat_Notification_Title_Media           = 2132019083;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded         = 2132019084;
    public static final int TextAppearance_Design_Counter                            = 2132019085;
    public static final int TextAppearance_Design_Counter_Overflow                   = 2132019086;
    public static final int TextAppearance_Design_Error                              = 2132019087;
    public static final int TextAppearance_Design_HelperText                         = 2132019088;
    public static final int TextAppearance_Design_Hint                               = 2132019089;
    public static final int TextAppearance_Design_Placeholder                        = 2132019090;
    public static final int TextAppearance_Design_Prefix                             = 2132019091;
    public static final int TextAppearance_Design_Snackbar_Message                   = 2132019092;
    public static final int TextAppearance_Design_Suffix                             = 2132019093;
    public static final int TextAppearance_Design_Tab                                = 2132019094;
    /**
     * TextAppearance_MaterialComponents names take 2132019095 through 2132019111, ending at
     * TextAppearance_MaterialComponents_Tooltip. TextAppearance_MediaRouter continues directly at
     * 2132019112.
     */
    public static final int TextAppearance_MaterialComponents_Badge                  = 2132019095;
    public static final int TextAppearance_MaterialComponents_Body1                  = 2132019096;
    public static final int TextAppearance_MaterialComponents_Body2                  = 2132019097;
    public static final int TextAppearance_MaterialComponents_Button                 = 2132019098;
    public static final int TextAppearance_MaterialComponents_Caption                = 2132019099;
    public static final int TextAppearance_MaterialComponents_Chip                   = 2132019100;
    public static final int TextAppearance_MaterialComponents_Headline1              = 2132019101;
    public static final int TextAppearance_MaterialComponents_Headline2              = 2132019102;
    public static final int TextAppearance_MaterialComponents_Headline3              = 2132019103;
    public static final int TextAppearance_MaterialComponents_Headline4              = 2132019104;
    public static final int TextAppearance_MaterialComponents_Headline5              = 2132019105;
    public static final int TextAppearance_MaterialComponents_Headline6              = 2132019106;
    public static final int TextAppearance_MaterialComponents_Overline               = 2132019107;
    public static final int TextAppearance_MaterialComponents_Subtitle1              = 2132019108;
    public static final int TextAppearance_MaterialComponents_Subtitle2              = 2132019109;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title       = 2132019110;
    public static final int TextAppearance_MaterialComponents_Tooltip                = 2132019111;
    public static final int TextAppearance_MediaRouter_Dynamic_Body                  = 2132019112;
    public static final int TextAppearance_MediaRouter_Dynamic_Body_Light            = 2132019113;
    public static final int TextAppearance_MediaRouter_Dynamic_Header                = 2132019114;
    public static final int TextAppearance_MediaRouter_Dynamic_Header_Light          = 2132019115;
    public static final int TextAppearance_MediaRouter_Dynamic_Metadata_PrimaryText  = 2132019116;
    /**
     * TextAppearance_MediaRouter_Dynamic_Metadata_SecondaryText at 2132019117 precedes
     * TextAppearance_MediaRouter_PrimaryText at 2132019118. This is because "Dynamic" sorts before
     * "PrimaryText", even though the two text names might look paired.
     */
    public static final int TextAppearance_MediaRouter_Dynamic_Metadata_SecondaryText= 2132019117;
    public static final int TextAppearance_MediaRouter_PrimaryText                   = 2132019118;
    public static final int TextAppearance_MediaRouter_SecondaryText                 = 2132019119;
    public static final int TextAppearance_MediaRouter_Title                         = 2132019120;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item        = 2132019121;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle         = 2132019122;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title            = 2132019123;
    /**
     * TextShadow at 2132019124 closes the second block. The next value, 2132019125, belongs to
     * Theme at the top of the first block, so raising TextShadow by one would give two names the
     * same int.
     */
    public static final int TextShadow                                               = 2132019124;
}
