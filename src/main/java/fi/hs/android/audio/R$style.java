package fi.hs.android.audio;

/**
 * Holds style resource IDs as public static final int fields. Each one is a compile-time constant,
 * so Java copies its value into every class that references it. If a value here changes, every
 * user must be recompiled, or it keeps using the old ID. A dot in a style resource name appears as
 * an underscore in the field name. For example, News_Teaser_Xs_Picture is the ID of the style
 * named News.Teaser.Xs.Picture.
 */
public final class R$style {

  /**
   * Android resource IDs use the layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
   * index. For 0x7f14042c that is package 0x7f, type 0x14 and entry 0x042c (1068). Every field in
   * this class has the same 0x7f14 prefix, so a new value that drops or changes it no longer
   * refers to a style. The top byte 0x7f keeps every value positive and nonzero. That keeps them
   * apart from 0, which Android APIs treat as "no resource".
   */
  public static final int News_Teaser_Vignette_20=0x7f14042c;
  public static final int News_Teaser_Vignette_20_level0=0x7f14042d;
  public static final int News_Teaser_Vignette_20_level0_level1=0x7f14042e;
  public static final int News_Teaser_Xs=0x7f14042f;
  public static final int News_Teaser_Xs_Picture=0x7f140430;
  public static final int News_Teaser_Xs_Picture_level0=0x7f140431;
  public static final int News_Teaser_Xs_Picture_level0_level1=0x7f140432;
  public static final int News_TextAppearance=0x7f140433;
  public static final int News_TextAppearance_EditionCover=0x7f140434;
  public static final int News_TextAppearance_EditionCover_Loading=0x7f140435;
  public static final int News_TextAppearance_EditionCover_Loading_level0=0x7f140436;
  public static final int News_TextAppearance_EditionCover_Loading_level0_level1=0x7f140437;
  public static final int News_TextAppearance_Section=0x7f140438;
  public static final int News_TextAppearance_Section_ListHeader=0x7f140439;
  public static final int News_TextAppearance_Section_ListHeader_level0=0x7f14043a;
  public static final int News_TextAppearance_Section_ListHeader_level0_level1=0x7f14043b;
  public static final int News_TextAppearance_Teaser=0x7f14043c;
  public static final int News_TextAppearance_Teaser_Cartoon=0x7f14043d;
  public static final int News_TextAppearance_Teaser_Cartoon_Title=0x7f14043e;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleSeparator=0x7f14043f;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleSeparator_level0=0x7f140440;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleSeparator_level0_level1=0x7f140441;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleStoryLogo=0x7f140442;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleStoryLogo_level0=0x7f140443;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleStoryLogo_level0_level1=0x7f140444;
  /**
   * Field order does not follow ID order. Cartoon_Title is 0x7f14043e, but Cartoon_Title_level0 is
   * 0x7f140445, with the TitleSeparator and TitleStoryLogo entries in between. Never work out one
   * family member's ID by adding an offset to another's.
   */
  public static final int News_TextAppearance_Teaser_Cartoon_Title_level0=0x7f140445;
  public static final int News_TextAppearance_Teaser_Cartoon_Title_level0_level1=0x7f140446;
  public static final int News_TextAppearance_Teaser_Title=0x7f140447;
  public static final int News_TextAppearance_Teaser_Title_L=0x7f140448;
  public static final int News_TextAppearance_Teaser_Title_L_level0=0x7f140449;
  public static final int News_TextAppearance_Teaser_Title_L_level0_level1=0x7f14044a;
  /**
   * Some families go one step deeper than others. Teaser_Title_L has a level2 entry, while
   * Cartoon_Title stops at level1. Check that a field exists rather than assuming every family has
   * the same suffixes.
   */
  public static final int News_TextAppearance_Teaser_Title_L_level0_level1_level2=0x7f14044b;
  public static final int News_TextAppearance_Teaser_Title_M=0x7f14044c;
  public static final int News_TextAppearance_Teaser_Title_M_level0=0x7f14044d;
  public static final int News_TextAppearance_Teaser_Title_M_level0_level1=0x7f14044e;
  public static final int News_TextAppearance_Teaser_Title_M_level0_level1_level2=0x7f14044f;
  public static final int News_TextAppearance_Teaser_Title_S=0x7f140450;
  public static final int News_TextAppearance_Teaser_Title_S_level0=0x7f140451;
  public static final int News_TextAppearance_Teaser_Title_S_level0_level1=0x7f140452;
  public static final int News_TextAppearance_Teaser_Title_S_level0_level1_level2=0x7f140453;
  /**
   * IDs of neighbouring fields need not be consecutive. The value jumps from 0x7f140453 on the
   * line above to 0x7f1404c1 here, so a value cannot be inferred from the field before it.
   */
  public static final int Platform_AppCompat=0x7f1404c1;
  public static final int Platform_AppCompat_Light=0x7f1404c2;
  public static final int Platform_MaterialComponents=0x7f1404c3;
  public static final int Platform_MaterialComponents_Dialog=0x7f1404c4;
  public static final int Platform_MaterialComponents_Light=0x7f1404c5;
  public static final int Platform_MaterialComponents_Light_Dialog=0x7f1404c6;
  public static final int Platform_ThemeOverlay_AppCompat=0x7f1404c7;
  public static final int Platform_ThemeOverlay_AppCompat_Dark=0x7f1404c8;
  public static final int Platform_ThemeOverlay_AppCompat_Light=0x7f1404c9;
  public static final int Platform_V21_AppCompat=0x7f1404ca;
  public static final int Platform_V21_AppCompat_Light=0x7f1404cb;
  public static final int Platform_V25_AppCompat=0x7f1404cc;
  public static final int Platform_V25_AppCompat_Light=0x7f1404cd;
  public static final int Platform_Widget_AppCompat_Spinner=0x7f1404ce;
  /**
   * Each value must be unique among the styles. If two fields shared an ID, both names would
   * resolve to the same style at runtime, with no error raised.
   */
  public static final int RichieAd=0x7f1404db;
  public static final int RichieAd_TextAppearance=0x7f1404dc;
  public static final int RichieAd_TextAppearance_CoverDate=0x7f1404dd;
  public static final int RichieAd_TextAppearance_CoverDate_level0=0x7f1404de;
  public static final int RichieAd_TextAppearance_CoverDate_level0_level1=0x7f1404df;
  public static final int RtlOverlay_DialogWindowTitle_AppCompat=0x7f1404e0;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=0x7f1404e1;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=0x7f1404e2;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=0x7f1404e3;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=0x7f1404e4;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=0x7f1404e5;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=0x7f1404e6;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=0x7f1404e7;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=0x7f1404e8;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=0x7f1404e9;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=0x7f1404ea;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=0x7f1404eb;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=0x7f1404ec;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=0x7f1404ed;
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=0x7f1404ee;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x7f1404ef;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x7f1404f0;
  public static final int SPNS_Inbox=0x7f1404f1;
  public static final int Safe=0x7f1404f2;
  public static final int Safe_TextAppearance=0x7f1404f3;
  public static final int Safe_TextAppearance_LoginCard=0x7f1404f4;
  public static final int Safe_TextAppearance_LoginCard_Text=0x7f1404f5;
  public static final int Safe_TextAppearance_LoginCard_Text_level0=0x7f1404f6;
  public static final int Safe_TextAppearance_LoginCard_Text_level0_level1=0x7f1404f7;
  public static final int Safe_TextAppearance_LoginCard_Title=0x7f1404f8;
  public static final int Safe_TextAppearance_LoginCard_Title_level0=0x7f1404f9;
  public static final int Safe_TextAppearance_LoginCard_Title_level0_level1=0x7f1404fa;
  /**
   * Declaration order follows the field names, not the numbers. The ShapeAppearanceOverlay fields
   * (0x7f140551 to 0x7f14055f) come before the ShapeAppearance_MaterialComponents fields
   * (0x7f14054b to 0x7f140550). That happens because the letter O sorts before an underscore. When
   * adding or checking a field, compare values rather than positions.
   */
  public static final int ShapeAppearanceOverlay=0x7f140551;
  public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=0x7f140552;
  public static final int ShapeAppearanceOverlay_BottomRightCut=0x7f140553;
  public static final int ShapeAppearanceOverlay_Cut=0x7f140554;
  public static final int ShapeAppearanceOverlay_DifferentCornerSize=0x7f140555;
  public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=0x7f140556;
  public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=0x7f140557;
  public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=0x7f140558;
  public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=0x7f140559;
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x7f14055a;
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x7f14055b;
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x7f14055c;
  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x7f14055d;
  public static final int ShapeAppearanceOverlay_TopLeftCut=0x7f14055e;
  public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x7f14055f;
  /**
   * This group has lower IDs than the ShapeAppearanceOverlay group declared just above it. Its
   * range is 0x7f14054b to 0x7f140550, six entries with no gaps.
   */
  public static final int ShapeAppearance_MaterialComponents=0x7f14054b;
  public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x7f14054c;
  public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x7f14054d;
  public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x7f14054e;
  public static final int ShapeAppearance_MaterialComponents_Test=0x7f14054f;
  public static final int ShapeAppearance_MaterialComponents_Tooltip=0x7f140550;
  /**
   * The Snap fields run from 0x7f140575 onward and each goes up by exactly one, with no gaps
   * through the end of the class. That holds only for the fields listed here. Keep it in mind when
   * comparing ranges, but do not rely on it for new entries.
   */
  public static final int Snap=0x7f140575;
  public static final int Snap_Icon=0x7f140576;
  public static final int Snap_Icon_level0=0x7f140577;
  public static final int Snap_Icon_level0_level1=0x7f140578;
  public static final int Snap_ScrollShadow=0x7f140579;
  public static final int Snap_ScrollShadow_Bottom=0x7f14057a;
  public static final int Snap_ScrollShadow_Bottom_level0=0x7f14057b;
  public static final int Snap_ScrollShadow_Bottom_level0_level1=0x7f14057c;
  public static final int Snap_ScrollShadow_Top=0x7f14057d;
  public static final int Snap_ScrollShadow_Top_level0=0x7f14057e;
  public static final int Snap_ScrollShadow_Top_level0_level1=0x7f14057f;
  public static final int Snap_Scrollbar=0x7f140580;
  public static final int Snap_Scrollbar_Vertical=0x7f140581;
  public static final int Snap_Scrollbar_Vertical_OutsideOverlay=0x7f140582;
  public static final int Snap_TextAppearance=0x7f140583;
  public static final int Snap_TextAppearance_Advertorial=0x7f140584;
  public static final int Snap_TextAppearance_Advertorial_Article=0x7f140585;
  public static final int Snap_TextAppearance_Advertorial_Article_Ingress=0x7f140586;
  public static final int Snap_TextAppearance_Advertorial_Article_Ingress_level0=0x7f140587;
  public static final int Snap_TextAppearance_Advertorial_Article_Ingress_level0_level1=0x7f140588;
  public static final int Snap_TextAppearance_Advertorial_Article_Ingress_level0_level1_level2=0x7f140589;
  public static final int Snap_TextAppearance_Advertorial_Article_Title=0x7f14058a;
  public static final int Snap_TextAppearance_Advertorial_Article_Title_level0=0x7f14058b;
  public static final int Snap_TextAppearance_Advertorial_Article_Title_level0_level1=0x7f14058c;
  public static final int Snap_TextAppearance_Advertorial_Article_Title_level0_level1_level2=0x7f14058d;
  public static final int Snap_TextAppearance_Advertorial_Label=0x7f14058e;
  public static final int Snap_TextAppearance_Advertorial_Label_Bottom=0x7f14058f;
  public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0=0x7f140590;
  public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0_level1=0x7f140591;
  public static final int Snap_TextAppearance_Advertorial_Label_Bottom_level0_level1_level2=0x7f140592;
  public static final int Snap_TextAppearance_Advertorial_Label_Top=0x7f140593;
  public static final int Snap_TextAppearance_Advertorial_Label_Top_Category=0x7f140594;
  public static final int Snap_TextAppearance_Advertorial_Label_Top_Category_level0=0x7f140595;
  public static final int Snap_TextAppearance_Advertorial_Label_Top_Category_level0_level1=0x7f140596;
  public static final int Snap_TextAppearance_Advertorial_Label_Top_Category_level0_level1_level2=0x7f140597;
  public static final int Snap_TextAppearance_Advertorial_Label_Top_level0=0x7f140598;
  public static final int Snap_TextAppearance_Advertorial_Label_Top_level0_level1=0x7f140599;
  public static final int Snap_TextAppearance_Advertorial_Label_Top_level0_level1_level2=0x7f14059a;
  public static final int Snap_TextAppearance_Advertorial_Label_level0=0x7f14059b;
  public static final int Snap_TextAppearance_Advertorial_Label_level0_level1=0x7f14059c;
  public static final int Snap_TextAppearance_Advertorial_Label_level0_level1_level2=0x7f14059d;
  public static final int Snap_TextAppearance_Advertorial_Teaser=0x7f14059e;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress=0x7f14059f;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0=0x7f1405a0;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0_level1=0x7f1405a1;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Ingress_level0_level1_level2=0x7f1405a2;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title=0x7f1405a3;
  /**
   * Numeric suffixes such as _10 and _20 are part of the style name, not an index. Title_10 is
   * 0x7f1405a4, the entry right after Teaser_Title (0x7f1405a3), so no arithmetic links the suffix
   * to the ID.
   */
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10=0x7f1405a4;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0=0x7f1405a5;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0_level1=0x7f1405a6;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Title_10_level0_level1_level2=0x7f1405a7;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette=0x7f1405a8;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0=0x7f1405a9;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0_level1=0x7f1405aa;
  public static final int Snap_TextAppearance_Advertorial_Teaser_Vignette_level0_level1_level2=0x7f1405ab;
  public static final int Snap_TextAppearance_Article=0x7f1405ac;
  public static final int Snap_TextAppearance_Article_Body=0x7f1405ad;
  public static final int Snap_TextAppearance_Article_Body_level0=0x7f1405ae;
  public static final int Snap_TextAppearance_Article_Body_level0_level1=0x7f1405af;
  public static final int Snap_TextAppearance_Article_Body_level0_level1_level2=0x7f1405b0;
  public static final int Snap_TextAppearance_Article_Byline=0x7f1405b1;
  public static final int Snap_TextAppearance_Article_Byline_level0=0x7f1405b2;
  public static final int Snap_TextAppearance_Article_Byline_level0_level1=0x7f1405b3;
  public static final int Snap_TextAppearance_Article_Byline_level0_level1_level2=0x7f1405b4;
  public static final int Snap_TextAppearance_Article_DropCap=0x7f1405b5;
  public static final int Snap_TextAppearance_Article_Em=0x7f1405b6;
  public static final int Snap_TextAppearance_Article_Em_level0=0x7f1405b7;
  public static final int Snap_TextAppearance_Article_Em_level0_level1=0x7f1405b8;
  public static final int Snap_TextAppearance_Article_Em_level0_level1_level2=0x7f1405b9;
  public static final int Snap_TextAppearance_Article_Endnote=0x7f1405ba;
  public static final int Snap_TextAppearance_Article_Endnote_level0=0x7f1405bb;
  public static final int Snap_TextAppearance_Article_Endnote_level0_level1=0x7f1405bc;
  public static final int Snap_TextAppearance_Article_Endnote_level0_level1_level2=0x7f1405bd;
  public static final int Snap_TextAppearance_Article_FactBox=0x7f1405be;
  public static final int Snap_TextAppearance_Article_FactBox_Title=0x7f1405bf;
  public static final int Snap_TextAppearance_Article_FactBox_Title_level0=0x7f1405c0;
  public static final int Snap_TextAppearance_Article_FactBox_Title_level0_level1=0x7f1405c1;
  public static final int Snap_TextAppearance_Article_FactBox_Title_level0_level1_level2=0x7f1405c2;
  public static final int Snap_TextAppearance_Article_GenericLink=0x7f1405c3;
  public static final int Snap_TextAppearance_Article_GenericLink_level0=0x7f1405c4;
  public static final int Snap_TextAppearance_Article_GenericLink_level0_level1=0x7f1405c5;
  public static final int Snap_TextAppearance_Article_GenericLink_level0_level1_level2=0x7f1405c6;
  public static final int Snap_TextAppearance_Article_Ingress=0x7f1405c7;
  public static final int Snap_TextAppearance_Article_Ingress_10=0x7f1405c8;
  public static final int Snap_TextAppearance_Article_Ingress_10_level0=0x7f1405c9;
  public static final int Snap_TextAppearance_Article_Ingress_10_level0_level1=0x7f1405ca;
  public static final int Snap_TextAppearance_Article_Ingress_10_level0_level1_level2=0x7f1405cb;
  public static final int Snap_TextAppearance_Article_Ingress_20=0x7f1405cc;
  public static final int Snap_TextAppearance_Article_Ingress_20_level0=0x7f1405cd;
  public static final int Snap_TextAppearance_Article_Ingress_20_level0_level1=0x7f1405ce;
  public static final int Snap_TextAppearance_Article_Ingress_20_level0_level1_level2=0x7f1405cf;
  public static final int Snap_TextAppearance_Article_Leadin=0x7f1405d0;
  public static final int Snap_TextAppearance_Article_Leadin_level0=0x7f1405d1;
  public static final int Snap_TextAppearance_Article_Leadin_level0_level1=0x7f1405d2;
  public static final int Snap_TextAppearance_Article_Leadin_level0_level1_level2=0x7f1405d3;
  public static final int Snap_TextAppearance_Article_Live=0x7f1405d4;
  public static final int Snap_TextAppearance_Article_Live_level0=0x7f1405d5;
  public static final int Snap_TextAppearance_Article_Live_level0_level1=0x7f1405d6;
  public static final int Snap_TextAppearance_Article_Live_level0_level1_level2=0x7f1405d7;
  public static final int Snap_TextAppearance_Article_Location=0x7f1405d8;
  public static final int Snap_TextAppearance_Article_Location_level0=0x7f1405d9;
  public static final int Snap_TextAppearance_Article_Location_level0_level1=0x7f1405da;
  public static final int Snap_TextAppearance_Article_Location_level0_level1_level2=0x7f1405db;
  public static final int Snap_TextAppearance_Article_PersonLink=0x7f1405dc;
  public static final int Snap_TextAppearance_Article_PersonLink_level0=0x7f1405dd;
  public static final int Snap_TextAppearance_Article_PersonLink_level0_level1=0x7f1405de;
  public static final int Snap_TextAppearance_Article_PersonLink_level0_level1_level2=0x7f1405df;
  public static final int Snap_TextAppearance_Article_Picture=0x7f1405e0;
  public static final int Snap_TextAppearance_Article_Picture_Byline=0x7f1405e1;
  public static final int Snap_TextAppearance_Article_Picture_Byline_level0=0x7f1405e2;
  public static final int Snap_TextAppearance_Article_Picture_Byline_level0_level1=0x7f1405e3;
  public static final int Snap_TextAppearance_Article_Picture_Byline_level0_level1_level2=0x7f1405e4;
  public static final int Snap_TextAppearance_Article_Picture_Caption=0x7f1405e5;
  public static final int Snap_TextAppearance_Article_Picture_Caption_level0=0x7f1405e6;
  public static final int Snap_TextAppearance_Article_Picture_Caption_level0_level1=0x7f1405e7;
  public static final int Snap_TextAppearance_Article_Picture_Caption_level0_level1_level2=0x7f1405e8;
  public static final int Snap_TextAppearance_Article_Strong=0x7f1405e9;
  public static final int Snap_TextAppearance_Article_Strong_level0=0x7f1405ea;
  public static final int Snap_TextAppearance_Article_Strong_level0_level1=0x7f1405eb;
  public static final int Snap_TextAppearance_Article_Strong_level0_level1_level2=0x7f1405ec;
  public static final int Snap_TextAppearance_Article_Subtitle=0x7f1405ed;
  public static final int Snap_TextAppearance_Article_Subtitle_10=0x7f1405ee;
  public static final int Snap_TextAppearance_Article_Subtitle_10_level0=0x7f1405ef;
  public static final int Snap_TextAppearance_Article_Subtitle_10_level0_level1=0x7f1405f0;
  public static final int Snap_TextAppearance_Article_Subtitle_10_level0_level1_level2=0x7f1405f1;
  public static final int Snap_TextAppearance_Article_Subtitle_20=0x7f1405f2;
  public static final int Snap_TextAppearance_Article_Subtitle_20_level0=0x7f1405f3;
  public static final int Snap_TextAppearance_Article_Subtitle_20_level0_level1=0x7f1405f4;
  public static final int Snap_TextAppearance_Article_Subtitle_20_level0_level1_level2=0x7f1405f5;
  public static final int Snap_TextAppearance_Article_TailTitle=0x7f1405f6;
  public static final int Snap_TextAppearance_Article_TailTitle_level0=0x7f1405f7;
  public static final int Snap_TextAppearance_Article_TailTitle_level0_level1=0x7f1405f8;
  public static final int Snap_TextAppearance_Article_TailTitle_level0_level1_level2=0x7f1405f9;
  public static final int Snap_TextAppearance_Article_Title=0x7f1405fa;
  public static final int Snap_TextAppearance_Article_Title_10=0x7f1405fb;
  /**
   * Title_10 (0x7f1405fb) and Title_10_Xxl (0x7f1405fc) are separate styles with adjacent IDs.
   * Code that picks a text appearance by ID must use the exact field for the variant it wants,
   * because neighbouring values name different styles.
   */
  public static final int Snap_TextAppearance_Article_Title_10_Xxl=0x7f1405fc;
  public static final int Snap_TextAppearance_Article_Title_10_Xxl_level0=0x7f1405fd;

}
