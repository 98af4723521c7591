/*
 * Maps style names to fixed int IDs, so other code can name a style by a Java constant instead of
 * a bare number. The class holds only public static final int fields, with no methods and no
 * mutable state, so there is no call order to follow and nothing to set up. Each value is a
 * compile-time constant, and javac copies the number into every class that reads it, so a changed
 * value reaches those classes only after they are recompiled. All values lie between 2132018266
 * and 2132018933, below Integer.MAX_VALUE of 2147483647, and no value occurs twice.
 */
package fi.hs.android.audioservice;

/**
 * Style resource ID constants.
 */
public final class R$style {
    /**
     * This first run climbs one step per declaration with no skipped number, from 2132018266 here
     * to 2132018300 at Notifications_TextAppearance_CustomText_Light_level0_level1. A base name's
     * _level0 form and its longer suffixed forms take the values right after it: this constant is
     * 2132018266, its _level1 form 2132018267 and its _level2 form 2132018268.
     */
    public static final int NotificationSettings_DisabledIcon_level0 = 2132018266;
    public static final int NotificationSettings_DisabledIcon_level0_level1 = 2132018267;
    public static final int NotificationSettings_DisabledIcon_level0_level1_level2 = 2132018268;
    /**
     * Divider is 2132018269 and its three suffixed forms follow at 2132018270, 2132018271 and
     * 2132018272, the same stepping as the DisabledIcon entries above.
     */
    public static final int NotificationSettings_Divider = 2132018269;
    public static final int NotificationSettings_Divider_level0 = 2132018270;
    public static final int NotificationSettings_Divider_level0_level1 = 2132018271;
    public static final int NotificationSettings_Divider_level0_level1_level2 = 2132018272;
    /**
     * TextAppearance (2132018273) is followed at once by ForwardArrow (2132018274) and its three
     * suffixed forms (2132018275 to 2132018277), so Label only comes at 2132018278. A nested name
     * and its forms sit inside the parent's range before the parent's next sibling.
     */
    public static final int NotificationSettings_TextAppearance = 2132018273;
    public static final int NotificationSettings_TextAppearance_ForwardArrow = 2132018274;
    public static final int NotificationSettings_TextAppearance_ForwardArrow_level0 = 2132018275;
    public static final int NotificationSettings_TextAppearance_ForwardArrow_level0_level1 = 2132018276;
    public static final int NotificationSettings_TextAppearance_ForwardArrow_level0_level1_level2 = 2132018277;
    public static final int NotificationSettings_TextAppearance_Label = 2132018278;
    public static final int NotificationSettings_TextAppearance_SecondaryText = 2132018279;
    public static final int NotificationSettings_TextAppearance_Subtitle_level0 = 2132018280;
    public static final int NotificationSettings_TextAppearance_Title_level0 = 2132018281;
    /**
     * Because these fields are static, final and set from constant expressions, Java accepts them
     * as case labels in a switch over a style ID. Two names with the same value would clash there,
     * so the file's lack of repeated values keeps such a switch valid.
     */
    public static final int Notifications = 2132018282;
    public static final int Notifications_Container = 2132018283;
    public static final int Notifications_Container_level0 = 2132018284;
    public static final int Notifications_Container_level0_level1 = 2132018285;
    public static final int Notifications_TextAppearance = 2132018286;
    public static final int Notifications_TextAppearance_CustomText = 2132018287;
    /**
     * The ActionButton forms step through Brand (2132018289 to 2132018291) and Light (2132018292
     * to 2132018294). Dark then takes 2132018295 and Light for plain CustomText takes 2132018298,
     * three apart each time, because each of these bases has two suffixed forms.
     */
    public static final int Notifications_TextAppearance_CustomText_ActionButton = 2132018288;
    public static final int Notifications_TextAppearance_CustomText_ActionButton_Brand = 2132018289;
    public static final int Notifications_TextAppearance_CustomText_ActionButton_Brand_level0 = 2132018290;
    public static final int Notifications_TextAppearance_CustomText_ActionButton_Brand_level0_level1 = 2132018291;
    public static final int Notifications_TextAppearance_CustomText_ActionButton_Light = 2132018292;
    public static final int Notifications_TextAppearance_CustomText_ActionButton_Light_level0 = 2132018293;
    public static final int Notifications_TextAppearance_CustomText_ActionButton_Light_level0_level1 = 2132018294;
    public static final int Notifications_TextAppearance_CustomText_Dark = 2132018295;
    public static final int Notifications_TextAppearance_CustomText_Dark_level0 = 2132018296;
    public static final int Notifications_TextAppearance_CustomText_Dark_level0_level1 = 2132018297;
    public static final int Notifications_TextAppearance_CustomText_Light = 2132018298;
    public static final int Notifications_TextAppearance_CustomText_Light_level0 = 2132018299;
    public static final int Notifications_TextAppearance_CustomText_Light_level0_level1 = 2132018300;
    /**
     * The value jumps from 2132018300 on the line above to 2132018369 here, so the 68 numbers from
     * 2132018301 to 2132018368 belong to no constant in this class. This block then counts up one
     * at a time to 2132018382 at Platform_Widget_AppCompat_Spinner.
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
    /**
     * The V21 and V25 pairs hold 2132018378/2132018379 and 2132018380/2132018381. The digits in
     * these names are part of the identifiers, and nothing here turns them into a number.
     */
    public static final int Platform_V21_AppCompat = 2132018378;
    public static final int Platform_V21_AppCompat_Light = 2132018379;
    public static final int Platform_V25_AppCompat = 2132018380;
    public static final int Platform_V25_AppCompat_Light = 2132018381;
    public static final int Platform_Widget_AppCompat_Spinner = 2132018382;
    /**
     * A second jump, from 2132018382 to 2132018395, leaves the 12 values 2132018383 to 2132018394
     * unused here. RichieAd and its four TextAppearance forms then fill 2132018395 to 2132018399.
     */
    public static final int RichieAd = 2132018395;
    public static final int RichieAd_TextAppearance = 2132018396;
    public static final int RichieAd_TextAppearance_CoverDate = 2132018397;
    public static final int RichieAd_TextAppearance_CoverDate_level0 = 2132018398;
    public static final int RichieAd_TextAppearance_CoverDate_level0_level1 = 2132018399;
    /**
     * The RtlOverlay constants continue straight on from the RichieAd block at 2132018400 and run
     * to 2132018414. The two RtlUnderlay entries take 2132018415 and 2132018416, so the numbering
     * keeps counting across unrelated prefixes.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132018400;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132018401;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132018402;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132018403;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132018404;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132018405;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132018406;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132018407;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132018408;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132018409;
    /**
     * Icon1 and Icon2 are 2132018410 and 2132018411 only because they are neighbours in the run.
     * Callers must use the constant by name and not add the digit in the name to some base value.
     */
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132018410;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132018411;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132018412;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132018413;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132018414;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132018415;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132018416;
    /**
     * SPNS_Inbox holds 2132018417, between RtlUnderlay_Widget_AppCompat_ActionButton_Overflow
     * (2132018416) and Safe (2132018418). A single unrelated entry shares the same counting, so
     * renumbering one family would collide with another.
     */
    public static final int SPNS_Inbox = 2132018417;
    /**
     * The Safe family fills 2132018418 to 2132018426: Text takes four values from 2132018420 and
     * Title three from 2132018424, and this is the last value before the next gap.
     */
    public static final int Safe = 2132018418;
    public static final int Safe_TextAppearance = 2132018419;
    public static final int Safe_TextAppearance_LoginCard = 2132018420;
    public static final int Safe_TextAppearance_LoginCard_Text = 2132018421;
    public static final int Safe_TextAppearance_LoginCard_Text_level0 = 2132018422;
    public static final int Safe_TextAppearance_LoginCard_Text_level0_level1 = 2132018423;
    public static final int Safe_TextAppearance_LoginCard_Title = 2132018424;
    public static final int Safe_TextAppearance_LoginCard_Title_level0 = 2132018425;
    public static final int Safe_TextAppearance_LoginCard_Title_level0_level1 = 2132018426;
    /**
     * The numbering resumes at 2132018513 after 2132018426, and the overlay constants run one step
     * at a time to 2132018527 at ShapeAppearanceOverlay_TopRightDifferentCornerSize.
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
     * Though declared after the overlay constants, ShapeAppearance_MaterialComponents holds
     * 2132018507, six below ShapeAppearanceOverlay's 2132018513. Its six-member block fills
     * 2132018507 to 2132018512 exactly, so by value it comes first. Java gives each field the
     * literal written beside it, so moving declarations around changes no value.
     */
    public static final int ShapeAppearance_MaterialComponents = 2132018507;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132018508;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132018509;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132018510;
    public static final int ShapeAppearance_MaterialComponents_Test = 2132018511;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2132018512;
    /**
     * Snap opens the last and longest run at 2132018549, after 21 unused values from 2132018528.
     * Once the scattered declarations further down are put back in value order, this run reaches
     * 2132018933 with no number skipped or repeated.
     */
    public static final int Snap = 2132018549;
    public static final int Snap_Icon = 2132018550;
    public static final int Snap_Icon_level0 = 2132018551;
    public static final int Snap_Icon_level0_level1 = 2132018552;
    /**
     * ScrollShadow spans 2132018553 to 2132018559, with Bottom and Top each taking three values.
     * Scrollbar follows at 2132018560 to 2132018562, so TextAppearance starts at 2132018563.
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
    public static final int Snap_TextAppearance = 2132018563;
    /**
     * Advertorial is 2132018564 and its Article subgroup nests inside it: Ingress takes 2132018566
     * to 2132018569 and Title 2132018570 to 2132018573. Label then begins at 2132018574.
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
    public static final int Snap_TextAppearance_Advertorial_Label = 2132018574;
    public static final int Snap_TextAppearance_Advertorial_Label_Bottom = 2132018575;
    public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0 = 2132018576;
    public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0_level1 = 2132018577;
    public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0_level1_level2 = 2132018578;
    /**
     * Label_Top_Category (2132018580 to 2132018583) sits between Label_Top at 2132018579 and
     * Label_Top_level0 at 2132018584. A base name's own suffixed forms come after any longer names
     * that extend it, so they are not always next to it.
     */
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
    public static final int Snap_TextAppearance_Advertorial_Teaser = 2132018590;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress = 2132018591;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0 = 2132018592;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0_level1 = 2132018593;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0_level1_level2 = 2132018594;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Title = 2132018595;
    /**
     * Teaser_Title_10 holds 2132018596, one above Teaser_Title at 2132018595. The 10 in the name
     * is not an offset into the values, and its three suffixed forms run to 2132018599.
     */
    public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10 = 2132018596;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0 = 2132018597;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0_level1 = 2132018598;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0_level1_level2 = 2132018599;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette = 2132018600;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0 = 2132018601;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0_level1 = 2132018602;
    public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0_level1_level2 = 2132018603;
    /**
     * Article opens at 2132018604, and each of Body, Byline, Em and Endnote takes four values
     * (base plus three suffixed forms). So Body starts at 2132018605, Byline at 2132018609 and Em
     * at 2132018614, with DropCap's single value 2132018613 in between.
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
     * DropCap has no suffixed forms, so it takes only 2132018613. That is why Em starts one value
     * later at 2132018614 instead of the four-value stride the neighbouring names use.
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
    public static final int Snap_TextAppearance_Article_Ingress = 2132018631;
    /**
     * Ingress_10 and Ingress_20 each take four values, 2132018632 to 2132018635 and 2132018636 to
     * 2132018639. Together with Ingress at 2132018631 the Ingress family spans nine numbers.
     */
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
     * Picture is a single value, 2132018656, that heads Byline (2132018657 to 2132018660) and
     * Caption (2132018661 to 2132018664). It has no suffixed forms of its own, so Strong starts at
     * 2132018665.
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
    public static final int Snap_TextAppearance_Article_Title = 2132018682;
    public static final int Snap_TextAppearance_Article_Title_10 = 2132018683;
    /**
     * Title_10_Xxl and its three forms (2132018684 to 2132018687) sit between Title_10 at
     * 2132018683 and Title_10_level0 at 2132018688. As with Label_Top_Category, the longer name is
     * numbered before the shorter name's own forms.
     */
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
    /**
     * Title_30_level0 at 2132018696 is the last entry whose declaration follows value order. Its
     * _level1 and _level2 siblings, 2132018697 and 2132018698, appear further down after unrelated
     * constants.
     */
    public static final int Snap_TextAppearance_Article_Title_30_level0 = 2132018696;

    /**
     * These two are numbered 2132018780 and 2132018781, so by value they belong straight after
     * Snap_TextAppearance_Label_Writer_level0 (2132018779). The line break before each value is
     * only layout, and each field is still a single constant expression.
     */
    public static final int Snap_TextAppearance_Label_Writer_level0_level1 =
        2132018780;
    public static final int Snap_TextAppearance_Label_Writer_level0_level1_level2 =
        2132018781;
    /**
     * SegmentControl and its three forms hold 2132018825 to 2132018828. By value they fill the
     * slot between Lists_Title_32_level0_level1_level2 (2132018824) and Teaser (2132018829).
     */
    public static final int Snap_TextAppearance_SegmentControl = 2132018825;
    public static final int Snap_TextAppearance_SegmentControl_level0 = 2132018826;
    public static final int Snap_TextAppearance_SegmentControl_level0_level1 = 2132018827;
    public static final int Snap_TextAppearance_SegmentControl_level0_level1_level2 =
        2132018828;
    /**
     * The Article_Title_30 family resumes here: 2132018697 is one above Title_30_level0 at
     * 2132018696, so the run continues from there despite the constants declared in between.
     */
    public static final int Snap_TextAppearance_Article_Title_30_level0_level1 =
        2132018697;
    public static final int Snap_TextAppearance_Article_Title_30_level0_level1_level2 =
        2132018698;
    /**
     * Title_40 and its forms take 2132018699 to 2132018702, right after Title_30's last form at
     * 2132018698. Blockquote then starts at 2132018703.
     */
    public static final int Snap_TextAppearance_Article_Title_40 = 2132018699;
    public static final int Snap_TextAppearance_Article_Title_40_level0 = 2132018700;
    public static final int Snap_TextAppearance_Article_Title_40_level0_level1 =
        2132018701;
    public static final int Snap_TextAppearance_Article_Title_40_level0_level1_level2 =
        2132018702;
    /**
     * Blockquote is 2132018703, but its Byline sub-entries (2132018704 to 2132018707) come before
     * Blockquote_level0 at 2132018708. This is the same ordering of longer names first seen with
     * Title_10_Xxl.
     */
    public static final int Snap_TextAppearance_Blockquote = 2132018703;
    public static final int Snap_TextAppearance_Blockquote_Byline = 2132018704;
    public static final int Snap_TextAppearance_Blockquote_Byline_level0 = 2132018705;
    public static final int Snap_TextAppearance_Blockquote_Byline_level0_level1 =
        2132018706;
    public static final int Snap_TextAppearance_Blockquote_Byline_level0_level1_level2 =
        2132018707;
    public static final int Snap_TextAppearance_Blockquote_level0 = 2132018708;
    public static final int Snap_TextAppearance_Blockquote_level0_level1 = 2132018709;
    public static final int Snap_TextAppearance_Blockquote_level0_level1_level2 =
        2132018710;
    /**
     * Citation and its forms fill 2132018711 to 2132018714, and the Label group starts next at
     * 2132018715.
     */
    public static final int Snap_TextAppearance_Citation = 2132018711;
    public static final int Snap_TextAppearance_Citation_level0 = 2132018712;
    public static final int Snap_TextAppearance_Citation_level0_level1 = 2132018713;
    public static final int Snap_TextAppearance_Citation_level0_level1_level2 =
        2132018714;
    /**
     * Label is 2132018715 and Label_Advertisement takes the next four values, 2132018716 to
     * 2132018719, so Label_Article lands on 2132018720.
     */
    public static final int Snap_TextAppearance_Label = 2132018715;
    public static final int Snap_TextAppearance_Label_Advertisement = 2132018716;
    public static final int Snap_TextAppearance_Label_Advertisement_level0 =
        2132018717;
    public static final int Snap_TextAppearance_Label_Advertisement_level0_level1 =
        2132018718;
    public static final int Snap_TextAppearance_Label_Advertisement_level0_level1_level2 =
        2132018719;
    public static final int Snap_TextAppearance_Label_Article = 2132018720;
    public static final int Snap_TextAppearance_Label_Article_Separator = 2132018721;
    /**
     * Writer_Separator_level0 holds 2132018772, between Writer_Separator (2132018771) and
     * Writer_Separator_level0_level1 (2132018773), both declared further down. Only its place in
     * the source sits away from its family.
     */
    public static final int Snap_TextAppearance_Label_Writer_Separator_level0 =
        2132018772;
    /**
     * Article_Separator_level0 continues from Article_Separator's 2132018721 with 2132018722. The
     * Writer constant declared just above does not break this numbering, since each field carries
     * its own literal.
     */
    public static final int Snap_TextAppearance_Label_Article_Separator_level0 =
        2132018722;
    public static final int Snap_TextAppearance_Label_Article_Separator_level0_level1 =
        2132018723;
    public static final int Snap_TextAppearance_Label_Article_Separator_level0_level1_level2 =
        2132018724;
    /**
     * Label_Article_level0 is 2132018725, after the four Separator values (2132018721 to
     * 2132018724) and not straight after Label_Article's 2132018720.
     */
    public static final int Snap_TextAppearance_Label_Article_level0 = 2132018725;
    public static final int Snap_TextAppearance_Label_Article_level0_level1 =
        2132018726;
    public static final int Snap_TextAppearance_Label_Article_level0_level1_level2 =
        2132018727;
    /**
     * Category, FactBox and Generic each take a block of four: 2132018728 to 2132018731,
     * 2132018732 to 2132018735 and 2132018736 to 2132018739. So each base in this stretch is
     * exactly four above the one before it.
     */
    public static final int Snap_TextAppearance_Label_Category = 2132018728;
    public static final int Snap_TextAppearance_Label_Category_level0 = 2132018729;
    public static final int Snap_TextAppearance_Label_Category_level0_level1 =
        2132018730;
    public static final int Snap_TextAppearance_Label_Category_level0_level1_level2 =
        2132018731;
    public static final int Snap_TextAppearance_Label_FactBox = 2132018732;
    public static final int Snap_TextAppearance_Label_FactBox_level0 = 2132018733;
    public static final int Snap_TextAppearance_Label_FactBox_level0_level1 =
        2132018734;
    public static final int Snap_TextAppearance_Label_FactBox_level0_level1_level2 =
        2132018735;
    public static final int Snap_TextAppearance_Label_Generic = 2132018736;
    public static final int Snap_TextAppearance_Label_Generic_level0 = 2132018737;
    public static final int Snap_TextAppearance_Label_Generic_level0_level1 =
        2132018738;
    public static final int Snap_TextAppearance_Label_Generic_level0_level1_level2 =
        2132018739;
    /**
     * Label_Live is 2132018740. Live_List takes 2132018741 to 2132018744, Live_Teaser 2132018745,
     * and Live_Teaser_20 2132018746 to 2132018749, which pushes Live_Teaser_level0 out to
     * 2132018750.
     */
    public static final int Snap_TextAppearance_Label_Live = 2132018740;
    public static final int Snap_TextAppearance_Label_Live_List = 2132018741;
    public static final int Snap_TextAppearance_Label_Live_List_level0 = 2132018742;
    public static final int Snap_TextAppearance_Label_Live_List_level0_level1 =
        2132018743;
    public static final int Snap_TextAppearance_Label_Live_List_level0_level1_level2 =
        2132018744;
    public static final int Snap_TextAppearance_Label_Live_Teaser = 2132018745;
    public static final int Snap_TextAppearance_Label_Live_Teaser_20 = 2132018746;
    public static final int Snap_TextAppearance_Label_Live_Teaser_20_level0 =
        2132018747;
    public static final int Snap_TextAppearance_Label_Live_Teaser_20_level0_level1 =
        2132018748;
    public static final int Snap_TextAppearance_Label_Live_Teaser_20_level0_level1_level2 =
        2132018749;
    public static final int Snap_TextAppearance_Label_Live_Teaser_level0 =
        2132018750;
    public static final int Snap_TextAppearance_Label_Live_Teaser_level0_level1 =
        2132018751;
    public static final int Snap_TextAppearance_Label_Live_Teaser_level0_level1_level2 =
        2132018752;
    /**
     * UI_Text is 2132018910 although it is declared among the Label constants. By value it follows
     * Snap_TextAppearance_UI (2132018909) at the end of the class and comes just before UI_Text_10
     * (2132018911).
     */
    public static final int Snap_TextAppearance_UI_Text = 2132018910;
    /**
     * Label_Paid at 2132018753 continues from Live_Teaser_level0_level1_level2's 2132018752 two
     * declarations up, skipping over the UI_Text entry placed between them.
     */
    public static final int Snap_TextAppearance_Label_Paid = 2132018753;
    public static final int Snap_TextAppearance_Label_Paid_10 = 2132018754;
    public static final int Snap_TextAppearance_Label_Paid_10_level0 = 2132018755;
    public static final int Snap_TextAppearance_Label_Paid_10_level0_level1 =
        2132018756;
    public static final int Snap_TextAppearance_Label_Paid_10_level0_level1_level2 =
        2132018757;
    /**
     * Label_Storylogo here (2132018758) and Label_Writer_StoryLogo further down (2132018775)
     * differ in letter case as well as in path. Java names are case-sensitive, so each spelling
     * has to be written exactly as declared.
     */
    public static final int Snap_TextAppearance_Label_Storylogo = 2132018758;
    public static final int Snap_TextAppearance_Label_Storylogo_level0 = 2132018759;
    public static final int Snap_TextAppearance_Label_Storylogo_level0_level1 =
        2132018760;
    public static final int Snap_TextAppearance_Label_Storylogo_level0_level1_level2 =
        2132018761;
    /**
     * Tag takes 2132018762 to 2132018765 and Timestamp 2132018766 to 2132018769, so Writer starts
     * at 2132018770.
     */
    public static final int Snap_TextAppearance_Label_Tag = 2132018762;
    public static final int Snap_TextAppearance_Label_Tag_level0 = 2132018763;
    public static final int Snap_TextAppearance_Label_Tag_level0_level1 = 2132018764;
    public static final int Snap_TextAppearance_Label_Tag_level0_level1_level2 =
        2132018765;
    public static final int Snap_TextAppearance_Label_Timestamp = 2132018766;
    public static final int Snap_TextAppearance_Label_Timestamp_level0 = 2132018767;
    public static final int Snap_TextAppearance_Label_Timestamp_level0_level1 =
        2132018768;
    public static final int Snap_TextAppearance_Label_Timestamp_level0_level1_level2 =
        2132018769;
    /**
     * Writer is 2132018770 and Writer_Separator 2132018771. The Separator's _level0 form,
     * 2132018772, is declared among the Label_Article constants, and its _level1 and _level2 forms
     * follow here at 2132018773 and 2132018774.
     */
    public static final int Snap_TextAppearance_Label_Writer = 2132018770;
    public static final int Snap_TextAppearance_Label_Writer_Separator = 2132018771;
    public static final int Snap_TextAppearance_Label_Writer_Separator_level0_level1 =
        2132018773;
    public static final int Snap_TextAppearance_Label_Writer_Separator_level0_level1_level2 =
        2132018774;
    /**
     * Writer_StoryLogo and its forms take 2132018775 to 2132018778. That leaves Writer_level0 at
     * 2132018779, with its two longer forms declared at the head of the out-of-order stretch.
     */
    public static final int Snap_TextAppearance_Label_Writer_StoryLogo = 2132018775;
    public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0 =
        2132018776;
    public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0_level1 =
        2132018777;
    public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0_level1_level2 =
        2132018778;
    public static final int Snap_TextAppearance_Label_Writer_level0 = 2132018779;
    /**
     * Lists is 2132018782, directly after Writer's last form at 2132018781. Heading is 2132018783
     * and Heading_10 with its forms spans 2132018784 to 2132018787.
     */
    public static final int Snap_TextAppearance_Lists = 2132018782;
    public static final int Snap_TextAppearance_Lists_Heading = 2132018783;
    public static final int Snap_TextAppearance_Lists_Heading_10 = 2132018784;
    public static final int Snap_TextAppearance_Lists_Heading_10_level0 = 2132018785;
    public static final int Snap_TextAppearance_Lists_Heading_10_level0_level1 =
        2132018786;
    public static final int Snap_TextAppearance_Lists_Heading_10_level0_level1_level2 =
        2132018787;
    /**
     * Highlight spans 2132018788 to 2132018791 and Number 2132018792 to 2132018795, each four
     * values, so Lists_Title lands on 2132018796.
     */
    public static final int Snap_TextAppearance_Lists_Highlight = 2132018788;
    public static final int Snap_TextAppearance_Lists_Highlight_level0 =
        2132018789;
    public static final int Snap_TextAppearance_Lists_Highlight_level0_level1 =
        2132018790;
    public static final int Snap_TextAppearance_Lists_Highlight_level0_level1_level2 =
        2132018791;
    public static final int Snap_TextAppearance_Lists_Number = 2132018792;
    public static final int Snap_TextAppearance_Lists_Number_level0 = 2132018793;
    public static final int Snap_TextAppearance_Lists_Number_level0_level1 =
        2132018794;
    public static final int Snap_TextAppearance_Lists_Number_level0_level1_level2 =
        2132018795;
    /**
     * Lists_Title is 2132018796 and Title_10 is 2132018797. Title_10_Separator's four values
     * (2132018798 to 2132018801) come before Title_10_level0 at 2132018802.
     */
    public static final int Snap_TextAppearance_Lists_Title = 2132018796;
    public static final int Snap_TextAppearance_Lists_Title_10 = 2132018797;
    public static final int Snap_TextAppearance_Lists_Title_10_Separator = 2132018798;
    public static final int Snap_TextAppearance_Lists_Title_10_Separator_level0 =
        2132018799;
    public static final int Snap_TextAppearance_Lists_Title_10_Separator_level0_level1 =
        2132018800;
    public static final int Snap_TextAppearance_Lists_Title_10_Separator_level0_level1_level2 =
        2132018801;
    public static final int Snap_TextAppearance_Lists_Title_10_level0 = 2132018802;
    public static final int Snap_TextAppearance_Lists_Title_10_level0_level1 =
        2132018803;
    public static final int Snap_TextAppearance_Lists_Title_10_level0_level1_level2 =
        2132018804;
    public static final int Snap_TextAppearance_Lists_Title_20 = 2132018805;
    public static final int Snap_TextAppearance_Lists_Title_20_level0 = 2132018806;
    public static final int Snap_TextAppearance_Lists_Title_20_level0_level1 =
        2132018807;
    public static final int Snap_TextAppearance_Lists_Title_20_level0_level1_level2 =
        2132018808;
    /**
     * Title_30 (2132018809) and Title_30_level0 (2132018810) are declared here. Its longer forms,
     * 2132018811 and 2132018812, appear after the UI_Text block.
     */
    public static final int Snap_TextAppearance_Lists_Title_30 = 2132018809;
    public static final int Snap_TextAppearance_Lists_Title_30_level0 = 2132018810;
    /**
     * Title_32 takes 2132018813 because Title_30's two later-declared forms hold 2132018811 and
     * 2132018812. Its own Separator, StoryLogo and level forms (2132018814 to 2132018824) also
     * appear further down.
     */
    public static final int Snap_TextAppearance_Lists_Title_32 = 2132018813;
    /**
     * Each UI_Text_N group takes four consecutive values starting at 2132018911, so group N starts
     * at 2132018911 + 4 × (N/10 − 1). For N = 40 that is 2132018911 + 12 = 2132018923, which
     * matches UI_Text_40 below, and for N = 60 it is 2132018931.
     */
    public static final int Snap_TextAppearance_UI_Text_10 = 2132018911;
    public static final int Snap_TextAppearance_UI_Text_10_level0 = 2132018912;
    public static final int Snap_TextAppearance_UI_Text_10_level0_level1 =
        2132018913;
    public static final int Snap_TextAppearance_UI_Text_10_level0_level1_level2 =
        2132018914;
    public static final int Snap_TextAppearance_UI_Text_20 = 2132018915;
    public static final int Snap_TextAppearance_UI_Text_20_level0 = 2132018916;
    public static final int Snap_TextAppearance_UI_Text_20_level0_level1 =
        2132018917;
    public static final int Snap_TextAppearance_UI_Text_20_level0_level1_level2 =
        2132018918;
    public static final int Snap_TextAppearance_UI_Text_30 = 2132018919;
    public static final int Snap_TextAppearance_UI_Text_30_level0 = 2132018920;
    public static final int Snap_TextAppearance_UI_Text_30_level0_level1 =
        2132018921;
    public static final int Snap_TextAppearance_UI_Text_30_level0_level1_level2 =
        2132018922;
    public static final int Snap_TextAppearance_UI_Text_40 = 2132018923;
    public static final int Snap_TextAppearance_UI_Text_40_level0 = 2132018924;
    public static final int Snap_TextAppearance_UI_Text_40_level0_level1 =
        2132018925;
    public static final int Snap_TextAppearance_UI_Text_40_level0_level1_level2 =
        2132018926;
    public static final int Snap_TextAppearance_UI_Text_50 = 2132018927;
    public static final int Snap_TextAppearance_UI_Text_50_level0 = 2132018928;
    public static final int Snap_TextAppearance_UI_Text_50_level0_level1 =
        2132018929;
    public static final int Snap_TextAppearance_UI_Text_50_level0_level1_level2 =
        2132018930;
    public static final int Snap_TextAppearance_UI_Text_60 = 2132018931;
    public static final int Snap_TextAppearance_UI_Text_60_level0 = 2132018932;
    /**
     * At 2132018933 this is the largest value in the class. It still sits about 15.5 million below
     * Integer.MAX_VALUE, so it fits in an int without wrapping negative.
     */
    public static final int Snap_TextAppearance_UI_Text_60_level0_level1 =
        2132018933;
    /**
     * This returns to Lists_Title_30: 2132018811 and 2132018812 follow Title_30_level0's
     * 2132018810 and close the gap before Title_32 at 2132018813.
     */
    public static final int Snap_TextAppearance_Lists_Title_30_level0_level1 =
        2132018811;
    public static final int Snap_TextAppearance_Lists_Title_30_level0_level1_level2 =
        2132018812;
    /**
     * Title_32's Separator spans 2132018814 to 2132018817 and its StoryLogo 2132018818 to
     * 2132018821. Title_32_level0 then takes 2132018822 to 2132018824, just before SegmentControl
     * at 2132018825.
     */
    public static final int Snap_TextAppearance_Lists_Title_32_Separator = 2132018814;
    public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0 =
        2132018815;
    public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0_level1 =
        2132018816;
    public static final int Snap_TextAppearance_Lists_Title_32_Separator_level0_level1_level2 =
        2132018817;
    public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo = 2132018818;
    public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0 =
        2132018819;
    public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0_level1 =
        2132018820;
    public static final int Snap_TextAppearance_Lists_Title_32_StoryLogo_level0_level1_level2 =
        2132018821;
    public static final int Snap_TextAppearance_Lists_Title_32_level0 = 2132018822;
    public static final int Snap_TextAppearance_Lists_Title_32_level0_level1 =
        2132018823;
    public static final int Snap_TextAppearance_Lists_Title_32_level0_level1_level2 =
        2132018824;
    /**
     * Teaser is 2132018829 and Teaser_Ingress with its three forms spans 2132018830 to 2132018833.
     */
    public static final int Snap_TextAppearance_Teaser = 2132018829;
    public static final int Snap_TextAppearance_Teaser_Ingress = 2132018830;
    public static final int Snap_TextAppearance_Teaser_Ingress_level0 =
        2132018831;
    public static final int Snap_TextAppearance_Teaser_Ingress_level0_level1 =
        2132018832;
    public static final int Snap_TextAppearance_Teaser_Ingress_level0_level1_level2 =
        2132018833;
    /**
     * Teaser_Title is 2132018834 and Teaser_Title_10 with its forms spans 2132018835 to
     * 2132018838, so Teaser_Title_20 starts at 2132018839.
     */
    public static final int Snap_TextAppearance_Teaser_Title = 2132018834;
    public static final int Snap_TextAppearance_Teaser_Title_10 = 2132018835;
    public static final int Snap_TextAppearance_Teaser_Title_10_level0 =
        2132018836;
    public static final int Snap_TextAppearance_Teaser_Title_10_level0_level1 =
        2132018837;
    public static final int Snap_TextAppearance_Teaser_Title_10_level0_level1_level2 =
        2132018838;
    /**
     * Teaser_Title_20 spans 16 values, 2132018839 to 2132018854. That is the base, four AutoSize
     * values from 2132018840, four Separator values from 2132018844, four StoryLogo values from
     * 2132018848, and three level forms from 2132018852.
     */
    public static final int Snap_TextAppearance_Teaser_Title_20 = 2132018839;
    public static final int Snap_TextAppearance_Teaser_Title_20_AutoSize =
        2132018840;
    public static final int Snap_TextAppearance_Teaser_Title_20_AutoSize_level0 =
        2132018841;
    public static final int Snap_TextAppearance_Teaser_Title_20_AutoSize_level0_level1 =
        2132018842;
    public static final int Snap_TextAppearance_Teaser_Title_20_AutoSize_level0_level1_level2 =
        2132018843;
    public static final int Snap_TextAppearance_Teaser_Title_20_Separator =
        2132018844;
    public static final int Snap_TextAppearance_Teaser_Title_20_Separator_level0 =
        2132018845;
    public static final int Snap_TextAppearance_Teaser_Title_20_Separator_level0_level1 =
        2132018846;
    public static final int Snap_TextAppearance_Teaser_Title_20_Separator_level0_level1_level2 =
        2132018847;
    public static final int Snap_TextAppearance_Teaser_Title_20_StoryLogo =
        2132018848;
    public static final int Snap_TextAppearance_Teaser_Title_20_StoryLogo_level0 =
        2132018849;
    public static final int Snap_TextAppearance_Teaser_Title_20_StoryLogo_level0_level1 =
        2132018850;
    public static final int Snap_TextAppearance_Teaser_Title_20_StoryLogo_level0_level1_level2 =
        2132018851;
    public static final int Snap_TextAppearance_Teaser_Title_20_level0 =
        2132018852;
    public static final int Snap_TextAppearance_Teaser_Title_20_level0_level1 =
        2132018853;
    public static final int Snap_TextAppearance_Teaser_Title_20_level0_level1_level2 =
        2132018854;
    /**
     * Teaser_Title_30 has no AutoSize forms, so it takes 12 values: base 2132018855, Separator
     * 2132018856 to 2132018859, StoryLogo 2132018860 to 2132018863, and level forms 2132018864 to
     * 2132018866. Teaser_Title_40 therefore starts at 2132018867.
     */
    public static final int Snap_TextAppearance_Teaser_Title_30 = 2132018855;
    public static final int Snap_TextAppearance_Teaser_Title_30_Separator =
        2132018856;
    public static final int Snap_TextAppearance_Teaser_Title_30_Separator_level0 =
        2132018857;
    public static final int Snap_TextAppearance_Teaser_Title_30_Separator_level0_level1 =
        2132018858;
    public static final int Snap_TextAppearance_Teaser_Title_30_Separator_level0_level1_level2 =
        2132018859;
    public static final int Snap_TextAppearance_Teaser_Title_30_StoryLogo =
        2132018860;
    public static final int Snap_TextAppearance_Teaser_Title_30_StoryLogo_level0 =
        2132018861;
    public static final int Snap_TextAppearance_Teaser_Title_30_StoryLogo_level0_level1 =
        2132018862;
    public static final int Snap_TextAppearance_Teaser_Title_30_StoryLogo_level0_level1_level2 =
        2132018863;
    public static final int Snap_TextAppearance_Teaser_Title_30_level0 =
        2132018864;
    public static final int Snap_TextAppearance_Teaser_Title_30_level0_level1 =
        2132018865;
    public static final int Snap_TextAppearance_Teaser_Title_30_level0_level1_level2 =
        2132018866;
    /**
     * Teaser_Title_40 repeats the 12-value layout from 2132018867: Separator from 2132018868,
     * StoryLogo from 2132018872, and level forms from 2132018876 to 2132018878.
     */
    public static final int Snap_TextAppearance_Teaser_Title_40 = 2132018867;
    public static final int Snap_TextAppearance_Teaser_Title_40_Separator =
        2132018868;
    public static final int Snap_TextAppearance_Teaser_Title_40_Separator_level0 =
        2132018869;
    public static final int Snap_TextAppearance_Teaser_Title_40_Separator_level0_level1 =
        2132018870;
    public static final int Snap_TextAppearance_Teaser_Title_40_Separator_level0_level1_level2 =
        2132018871;
    public static final int Snap_TextAppearance_Teaser_Title_40_StoryLogo =
        2132018872;
    public static final int Snap_TextAppearance_Teaser_Title_40_StoryLogo_level0 =
        2132018873;
    public static final int Snap_TextAppearance_Teaser_Title_40_StoryLogo_level0_level1 =
        2132018874;
    public static final int Snap_TextAppearance_Teaser_Title_40_StoryLogo_level0_level1_level2 =
        2132018875;
    public static final int Snap_TextAppearance_Teaser_Title_40_level0 =
        2132018876;
    public static final int Snap_TextAppearance_Teaser_Title_40_level0_level1 =
        2132018877;
    public static final int Snap_TextAppearance_Teaser_Title_40_level0_level1_level2 =
        2132018878;
    /**
     * Teaser_Title_Comment and its forms take 2132018879 to 2132018882, after the last Title_40
     * value.
     */
    public static final int Snap_TextAppearance_Teaser_Title_Comment = 2132018879;
    public static final int Snap_TextAppearance_Teaser_Title_Comment_level0 =
        2132018880;
    public static final int Snap_TextAppearance_Teaser_Title_Comment_level0_level1 =
        2132018881;
    public static final int Snap_TextAppearance_Teaser_Title_Comment_level0_level1_level2 =
        2132018882;
    /**
     * Vignette is 2132018883. Vignette_10 spans 2132018884 to 2132018887 and Vignette_20
     * 2132018888 to 2132018891, so Ticker starts at 2132018892.
     */
    public static final int Snap_TextAppearance_Teaser_Vignette = 2132018883;
    public static final int Snap_TextAppearance_Teaser_Vignette_10 = 2132018884;
    public static final int Snap_TextAppearance_Teaser_Vignette_10_level0 =
        2132018885;
    public static final int Snap_TextAppearance_Teaser_Vignette_10_level0_level1 =
        2132018886;
    public static final int Snap_TextAppearance_Teaser_Vignette_10_level0_level1_level2 =
        2132018887;
    public static final int Snap_TextAppearance_Teaser_Vignette_20 = 2132018888;
    public static final int Snap_TextAppearance_Teaser_Vignette_20_level0 =
        2132018889;
    public static final int Snap_TextAppearance_Teaser_Vignette_20_level0_level1 =
        2132018890;
    public static final int Snap_TextAppearance_Teaser_Vignette_20_level0_level1_level2 =
        2132018891;
    /**
     * Ticker is 2132018892. Ticker_10 (2132018893) is followed by its StoryLogo forms (2132018894
     * to 2132018897) and then its level forms (2132018898 to 2132018900), eight values in all.
     */
    public static final int Snap_TextAppearance_Ticker = 2132018892;
    public static final int Snap_TextAppearance_Ticker_10 = 2132018893;
    public static final int Snap_TextAppearance_Ticker_10_StoryLogo = 2132018894;
    public static final int Snap_TextAppearance_Ticker_10_StoryLogo_level0 =
        2132018895;
    public static final int Snap_TextAppearance_Ticker_10_StoryLogo_level0_level1 =
        2132018896;
    public static final int Snap_TextAppearance_Ticker_10_StoryLogo_level0_level1_level2 =
        2132018897;
    public static final int Snap_TextAppearance_Ticker_10_level0 = 2132018898;
    public static final int Snap_TextAppearance_Ticker_10_level0_level1 =
        2132018899;
    public static final int Snap_TextAppearance_Ticker_10_level0_level1_level2 =
        2132018900;
    /**
     * Ticker_20 repeats Ticker_10's eight-value layout from 2132018901, ending at 2132018908.
     */
    public static final int Snap_TextAppearance_Ticker_20 = 2132018901;
    public static final int Snap_TextAppearance_Ticker_20_StoryLogo = 2132018902;
    public static final int Snap_TextAppearance_Ticker_20_StoryLogo_level0 =
        2132018903;
    public static final int Snap_TextAppearance_Ticker_20_StoryLogo_level0_level1 =
        2132018904;
    public static final int Snap_TextAppearance_Ticker_20_StoryLogo_level0_level1_level2 =
        2132018905;
    public static final int Snap_TextAppearance_Ticker_20_level0 = 2132018906;
    public static final int Snap_TextAppearance_Ticker_20_level0_level1 =
        2132018907;
    public static final int Snap_TextAppearance_Ticker_20_level0_level1_level2 =
        2132018908;
    /**
     * UI is the last field declared yet holds 2132018909, below UI_Text (2132018910) and the
     * UI_Text_N groups declared earlier. This is one more case where value order and declaration
     * order differ.
     */
    public static final int Snap_TextAppearance_UI = 2132018909;
}
