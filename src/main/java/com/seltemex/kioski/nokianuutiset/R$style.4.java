package com.seltemex.kioski.nokianuutiset;

/**
 * Every field is a compile-time int constant, so javac copies its value into each class that reads
 * it. A value changed here reaches those classes only after they are recompiled. Because they are
 * constants, these fields can also serve as case labels in a switch.
 */
public final class R$style {
    /**
     * The values rise by exactly one in declaration order, with no gaps and no duplicates, so each
     * number belongs to exactly one style name. Worked example: 2132018802 is 0x7F140672 in the
     * platform's package/type/entry layout. That gives top byte 0x7F, type byte 0x14 and entry
     * 0x0672. With 0x7F as the top byte, every value here stays positive and below
     * Integer.MAX_VALUE (2147483647).
     */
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
     * Snap_Toolbar goes only as deep as level0_level1, as do Tag_Description and Tag_Image below.
     * No level2 form is declared for them, unlike the text appearance families above, so a lookup
     * by a level2 name has no field to resolve to.
     */
    public static final int Snap_Toolbar = 2132018952;
    public static final int Snap_Toolbar_level0 = 2132018953;
    public static final int Snap_Toolbar_level0_level1 = 2132018954;
    /**
     * The new name prefix does not start a new number range. Numbering continues straight on from
     * Snap_Toolbar_level0_level1, so the values alone do not show where one family ends and the
     * next begins.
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
    public static final int SubscribeButton_Button_parent = 2132018969;
    public static final int SurveyInvitation = 2132018970;
    public static final int SurveyInvitation_Dialog = 2132018971;
    public static final int SurveyInvitation_DialogCorners = 2132018972;
    public static final int SurveyInvitation_Text = 2132018973;
    public static final int SurveyInvitation_Text_Button = 2132018974;
    public static final int SurveyInvitation_Text_Footer = 2132018975;
    public static final int SurveyInvitation_Text_Invitation = 2132018976;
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
    /**
     * The decimal value rolls from 2132018999 to 2132019000 here without any skip. In hex the
     * entry simply steps from 0x0737 to 0x0738, so the round decimal number marks no boundary.
     */
    public static final int Tag_TextAppearance_Tags_Followed_Description_level0 = 2132019000;
    public static final int Tag_TextAppearance_Tags_Followed_Description_level0_level1 = 2132019001;
    public static final int Tag_TextAppearance_Tags_Followed_Description_level0_level1_level2 = 2132019002;
    public static final int Tag_TextAppearance_Title = 2132019003;
    public static final int Tag_TextAppearance_Title_level0 = 2132019004;
    public static final int Tag_TextAppearance_Title_level0_level1 = 2132019005;
    public static final int Tag_TextAppearance_Title_level0_level1_level2 = 2132019006;
    /**
     * The order of this listing is not the plain character order of the field names. These Test_
     * entries come before TestStyleWithLineHeight even though '_' sorts after 'S' in ASCII. Find
     * an ID by its name, not by counting positions from a neighbour.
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
     * The AppCompat text appearance styles share the same consecutive sequence and the same type
     * byte as the app's own styles above. Because the run is gapless, inserting one more name at
     * any earlier point would have to move every later value up by one.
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
     * This is the last entry: 2132019052 is 0x7F14076C. The listing therefore covers entries
     * 0x0672 through 0x076C, which is 0xFA + 1 = 251 consecutive IDs, one per field.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132019052;
}
