/*
 * Holds one named int constant per style or theme name, grouped by prefix. Nothing here computes,
 * stores or changes anything at run time: every member except the private constructor is a public
 * static final int set from a literal, so there is no shared mutable state and no call order to
 * keep. Names are sorted in ASCII order, while the values follow an order of their own. The first
 * run of constants writes its values in hexadecimal and the second in decimal; Java gives both the
 * same int type.
 */
package fi.hs.android.audio;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every member is reached statically, as in R$style.Snap. Each field is a
 * compile-time constant, which javac copies into any class that reads it. Editing a value here
 * therefore has no effect on classes already compiled against the old value until they are
 * compiled again. A mismatch of that kind fails silently, because an int never carries its name
 * with it.
 */
public final class R$style {

  /**
   * Every hex literal in this run is below 0x80000000, so each one is a positive int. Any new hex
   * value at or above 0x80000000 would be read as a negative int instead. Within a name family the
   * values run one after another: this constant is 0x7f14042d minus one, and the two suffixed
   * entries below it follow at 0x7f14042d and 0x7f14042e.
   */
  public static final int News_Teaser_Vignette_20=0x7f14042c;
  /**
   * Each suffixed name is a separate constant with its own value. Nothing here links it to its
   * base name at run time, so passing News_Teaser_Vignette_20 never selects this entry or the next
   * one. Any code that wants a suffixed entry has to name it directly, because the values are only
   * adjacent and no lookup ties the names together.
   */
  public static final int News_Teaser_Vignette_20_level0=0x7f14042d;
  public static final int News_Teaser_Vignette_20_level0_level1=0x7f14042e;
  /**
   * Names sort by ASCII code, not by word. News_Teaser_Xs comes after News_Teaser_Vignette_20
   * because 'X' (0x58) comes after 'V' (0x56). The values keep rising with declaration order here:
   * 0x7f14042c to 0x7f14042f is three steps for three entries.
   */
  public static final int News_Teaser_Xs=0x7f14042f;
  public static final int News_Teaser_Xs_Picture=0x7f140430;
  public static final int News_Teaser_Xs_Picture_level0=0x7f140431;
  public static final int News_Teaser_Xs_Picture_level0_level1=0x7f140432;
  /**
   * The News_TextAppearance family runs without a break from 0x7f140433 to 0x7f140453, so the
   * value order and the declaration order agree across its 33 constants. That match holds only
   * inside this prefix, as the ShapeAppearance and Widget constants further down show.
   */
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
  /**
   * The Title, TitleSeparator and TitleStoryLogo entries are declared before Title_level0 even
   * though Title_level0 has the lower name stem. ASCII puts 'S' (0x53) before '_' (0x5F), so
   * Title_level0 lands later. Its value, 0x7f140445, still follows TitleStoryLogo_level0_level1 at
   * 0x7f140444, so in this run value order follows the sorted names rather than the shared stem.
   */
  public static final int News_TextAppearance_Teaser_Cartoon_Title=0x7f14043e;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleSeparator=0x7f14043f;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleSeparator_level0=0x7f140440;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleSeparator_level0_level1=0x7f140441;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleStoryLogo=0x7f140442;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleStoryLogo_level0=0x7f140443;
  public static final int News_TextAppearance_Teaser_Cartoon_TitleStoryLogo_level0_level1=0x7f140444;
  public static final int News_TextAppearance_Teaser_Cartoon_Title_level0=0x7f140445;
  public static final int News_TextAppearance_Teaser_Cartoon_Title_level0_level1=0x7f140446;
  public static final int News_TextAppearance_Teaser_Title=0x7f140447;
  /**
   * The L, M and S title families each hold four constants: a base and three suffixed entries. For
   * L these run from 0x7f140448 to 0x7f14044b, and M starts right after at 0x7f14044c. Because the
   * families sit back to back, a value that is one too high lands in the next family and produces
   * no error.
   */
  public static final int News_TextAppearance_Teaser_Title_L=0x7f140448;
  public static final int News_TextAppearance_Teaser_Title_L_level0=0x7f140449;
  public static final int News_TextAppearance_Teaser_Title_L_level0_level1=0x7f14044a;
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
   * Values are not contiguous across prefixes. The last News constant, 0x7f140453, is followed by
   * this one at 0x7f1404c1, a difference of 0x6e, or 110. No value should be worked out from
   * another by adding an offset; each constant has to be read by its own name.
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
  /**
   * The Platform run counts up by one from 0x7f1404c1 to 0x7f1404ce over fourteen names, so every
   * name in this prefix has its own value. Platform_V21 sorts before Platform_V25 because '1'
   * (0x31) comes before '5' (0x35) in the character after the V2.
   */
  public static final int Platform_V21_AppCompat=0x7f1404ca;
  public static final int Platform_V21_AppCompat_Light=0x7f1404cb;
  public static final int Platform_V25_AppCompat=0x7f1404cc;
  public static final int Platform_V25_AppCompat_Light=0x7f1404cd;
  public static final int Platform_Widget_AppCompat_Spinner=0x7f1404ce;
  /**
   * RichieAd and its TextAppearance entries run from 0x7f1404db to 0x7f1404df. This family follows
   * the same base-plus-suffix layout as the News and Safe families, and every one of its values is
   * distinct.
   */
  public static final int RichieAd=0x7f1404db;
  public static final int RichieAd_TextAppearance=0x7f1404dc;
  public static final int RichieAd_TextAppearance_CoverDate=0x7f1404dd;
  public static final int RichieAd_TextAppearance_CoverDate_level0=0x7f1404de;
  public static final int RichieAd_TextAppearance_CoverDate_level0_level1=0x7f1404df;
  /**
   * The RtlOverlay constants take consecutive values from 0x7f1404e0 to 0x7f1404ee.
   * Search_DropDown_Icon1 and Icon2 are two separate constants, and they are not indexes into a
   * list: 0x7f1404ea and 0x7f1404eb are adjacent only because the names sort together.
   */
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
  /**
   * RtlUnderlay sorts after every RtlOverlay name because 'U' (0x55) is greater than 'O' (0x4F).
   * Its two values, 0x7f1404ef and 0x7f1404f0, follow straight on from the last RtlOverlay value.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton=0x7f1404ef;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=0x7f1404f0;
  /**
   * SPNS_Inbox is declared before Safe because uppercase 'P' (0x50) sorts before lowercase 'a'
   * (0x61). A new name with a lowercase second letter therefore belongs after the names that are
   * all uppercase at that position. Its value 0x7f1404f1 sits between RtlUnderlay's last value and
   * Safe's.
   */
  public static final int SPNS_Inbox=0x7f1404f1;
  /**
   * The Safe family, 0x7f1404f2 to 0x7f1404fa, repeats the layout used above: a base, a
   * TextAppearance child, and Text and Title entries, each with two suffixed variants. That gives
   * nine constants with nine distinct values.
   */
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
   * Declaration order here differs from value order. ShapeAppearanceOverlay (0x7f140551) is
   * declared before ShapeAppearance_MaterialComponents (0x7f14054b) because 'O' (0x4F) sorts below
   * '_' (0x5F), yet its value is six higher. Code that assumes a later field has a larger value
   * will get this pair backwards.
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
  /**
   * The MaterialCalendar overlays for Day, Window_Fullscreen and Year are three unrelated
   * constants, 0x7f14055a to 0x7f14055c, and each one stands for a single whole name.
   */
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=0x7f14055a;
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=0x7f14055b;
  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=0x7f14055c;
  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=0x7f14055d;
  public static final int ShapeAppearanceOverlay_TopLeftCut=0x7f14055e;
  public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=0x7f14055f;
  /**
   * These six constants, 0x7f14054b to 0x7f140550, end exactly one below the first
   * ShapeAppearanceOverlay value, 0x7f140551. So in value order the whole ShapeAppearance group
   * reads without a break, even though the two halves are declared the other way round.
   */
  public static final int ShapeAppearance_MaterialComponents=0x7f14054b;
  public static final int ShapeAppearance_MaterialComponents_LargeComponent=0x7f14054c;
  public static final int ShapeAppearance_MaterialComponents_MediumComponent=0x7f14054d;
  public static final int ShapeAppearance_MaterialComponents_SmallComponent=0x7f14054e;
  public static final int ShapeAppearance_MaterialComponents_Test=0x7f14054f;
  public static final int ShapeAppearance_MaterialComponents_Tooltip=0x7f140550;
  /**
   * Snap is the largest prefix in the hex run, going from 0x7f140575 to 0x7f1405fd, which is 137
   * constants in a row with no value skipped. Every Snap entry has its own value, so no two Snap
   * names can be told apart by anything but their int.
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
  /**
   * Under Snap_TextAppearance, most leaf names come in groups of four: a base plus level0,
   * level0_level1 and level0_level1_level2. For Advertorial_Article_Ingress these are 0x7f140586
   * to 0x7f140589. Some leaves, such as Article_DropCap at 0x7f1405b5, have no suffixed entries at
   * all.
   */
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
  /**
   * Label_Top_Category and its suffixed entries are declared before Label_Top_level0 because 'C'
   * (0x43) sorts below 'l' (0x6C). Their values, 0x7f140594 to 0x7f140597, come before
   * Label_Top_level0 at 0x7f140598, so this stretch also keeps value order in line with name
   * order.
   */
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
   * Title_10 is a separate constant next to the plain Title at 0x7f1405a3. The digits are part of
   * the name only, and no arithmetic on 10 or 20 produces a value. Title_10 is 0x7f1405a4, one
   * above Title, because it sorts directly after it.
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
  /**
   * Article_DropCap has no suffixed companions, so the next name, Article_Em, follows it at
   * 0x7f1405b6, one step on. Where a family has fewer than four entries, the values simply close
   * up.
   */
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
  /**
   * Ingress_10 and Ingress_20 are each four-entry families, at 0x7f1405c8 to 0x7f1405cb and
   * 0x7f1405cc to 0x7f1405cf. The base Ingress at 0x7f1405c7 is a further distinct constant, so
   * the Ingress names account for nine values in total.
   */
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
  /**
   * The Subtitle_10 and Subtitle_20 families follow the same pattern as Ingress. The value of a
   * suffixed entry can be worked out from its position in the sorted list, for example
   * Subtitle_20_level0 is 0x7f1405f3. That is a property of this listing only and nothing the code
   * checks.
   */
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
   * Title_10_Xxl is 0x7f1405fc and its level0 entry, the last hex constant, is 0x7f1405fd, which
   * is the largest value in the hexadecimal run. Both sort after Title_10 because the underscore
   * and X follow the end of that shorter name.
   */
  public static final int Snap_TextAppearance_Article_Title_10_Xxl=0x7f1405fc;
  public static final int Snap_TextAppearance_Article_Title_10_Xxl_level0=0x7f1405fd;

  /**
   * The private constructor is the only way to construct the class, and nothing here calls it. The
   * Theme, Widget and lowercase constants after it are members of the same class; where they are
   * declared relative to the constructor has no effect on their values or access.
   */
  private R$style() {
  }

  /**
   * From here on the values are written in decimal and are still int constants. The smallest
   * decimal value, 2132019179, is above the largest hex one, 0x7f1405fd, which is 2132018685, so
   * the two runs do not overlap. No two constants anywhere in the class share a value, so any of
   * them can serve as a distinct case label in a single switch.
   */
  public static final int Theme_MaterialComponents_Dialog_Alert = 2132019179;
  public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132019180;
  public static final int Theme_MaterialComponents_Dialog_Bridge = 2132019181;
  public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132019182;
  public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132019183;
  public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132019184;
  public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132019185;
  /**
   * Theme_MaterialComponents_Light is 2132019187, two above Dialog_MinWidth_Bridge at 2132019185.
   * As in the hex run, the values are not contiguous across names, so stepping from one constant
   * to the next by adding one is not valid.
   */
  public static final int Theme_MaterialComponents_Light = 2132019187;
  public static final int Theme_MaterialComponents_Light_BarSize = 2132019188;
  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132019189;
  public static final int Theme_MaterialComponents_Light_Bridge = 2132019190;
  public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132019191;
  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132019192;
  public static final int Theme_MaterialComponents_Light_Dialog = 2132019193;
  /**
   * DialogWhenLarge (2132019201) is declared before Dialog_Alert (2132019194) because 'W' (0x57)
   * sorts below '_' (0x5F). Its value is nonetheless the highest of the Light_Dialog names, so
   * both declaration order and value order have to be checked when inserting a name here.
   */
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132019201;
  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132019194;
  public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132019195;
  public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132019196;
  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132019197;
  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132019198;
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132019199;
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132019200;
  public static final int Theme_MaterialComponents_Light_LargeTouch = 2132019202;
  public static final int Theme_MaterialComponents_Light_NoActionBar = 2132019203;
  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132019204;
  public static final int Theme_MaterialComponents_NoActionBar = 2132019205;
  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132019206;
  /**
   * The Theme_Snap names are separate constants from the Snap names in the hex run. Theme_Snap is
   * 2132019212 and Snap is 0x7f140575, so the shared word in their names creates no link between
   * their values.
   */
  public static final int Theme_Snap = 2132019212;
  public static final int Theme_Snap_AlertDialog = 2132019213;
  public static final int Theme_Snap_Business = 2132019214;
  public static final int Theme_Snap_Business_level0 = 2132019215;
  public static final int Theme_Snap_Business_level0_level1 = 2132019216;
  /**
   * The palette and palette_night entries extend the Business chain by one and two more suffixes,
   * at 2132019217 and 2132019218. Each one is a constant of its own, and nothing here selects
   * between them.
   */
  public static final int Theme_Snap_Business_level0_level1_palette = 2132019217;
  public static final int Theme_Snap_Business_level0_level1_palette_night = 2132019218;
  public static final int Theme_Snap_LightBack = 2132019231;
  public static final int Theme_Snap_Playlist = 2132019232;
  public static final int Theme_Snap_Playlist_level0 = 2132019233;
  public static final int Theme_Snap_Playlist_level0_level1 = 2132019234;
  /**
   * Theme_Snap_level0 is declared after Theme_Snap_Playlist because lowercase 'l' (0x6C) sorts
   * above uppercase 'P' (0x50). Its value, 2132019236, is higher than Playlist_level0_level1 at
   * 2132019234, so here value order and name order agree.
   */
  public static final int Theme_Snap_level0 = 2132019236;
  public static final int Theme_Snap_level0_level1 = 2132019237;
  public static final int Theme_Snap_level0_level1_palette = 2132019238;
  public static final int Theme_Snap_level0_level1_palette_night = 2132019239;
  /**
   * URTransparent stands alone with the value 2132019311, and it sorts between the Theme and
   * Widget names by its first two letters.
   */
  public static final int URTransparent = 2132019311;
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
  /**
   * Widget_AppCompat_ButtonBar (2132019359) comes before Widget_AppCompat_Button_Borderless
   * (2132019354) in the listing because 'B' sorts below '_', while its value is five higher. The
   * Button_ entries fill 2132019354 to 2132019358, and the two ButtonBar names follow them in
   * value at 2132019359 and 2132019360.
   */
  public static final int Widget_AppCompat_ButtonBar = 2132019359;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132019360;
  public static final int Widget_AppCompat_Button_Borderless = 2132019354;
  public static final int Widget_AppCompat_Button_Borderless_Colored = 2132019355;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132019356;
  public static final int Widget_AppCompat_Button_Colored = 2132019357;
  public static final int Widget_AppCompat_Button_Small = 2132019358;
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
   * Widget_Compat sorts after every Widget_AppCompat name because 'C' (0x43) is above 'A' (0x41).
   * Its two values, 2132019418 and 2132019419, come right before the Widget_Design run at
   * 2132019420.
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
   * Widget_MaterialComponents is the largest decimal prefix, from 2132019435 to 2132019553. Name
   * suffixes such as Primary, PrimarySurface and Surface each mark a distinct constant, and none
   * of them is computed from another.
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
  /**
   * ChipGroup (2132019473) is listed before Chip_Action (2132019469) because 'G' sorts below '_'.
   * The four Chip_ values, 2132019469 to 2132019472, sit just below it, so the listing order and
   * the value order are the reverse of each other across these five constants.
   */
  public static final int Widget_MaterialComponents_ChipGroup = 2132019473;
  public static final int Widget_MaterialComponents_Chip_Action = 2132019469;
  public static final int Widget_MaterialComponents_Chip_Choice = 2132019470;
  public static final int Widget_MaterialComponents_Chip_Entry = 2132019471;
  public static final int Widget_MaterialComponents_Chip_Filter = 2132019472;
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
  public static final int Widget_MaterialComponents_MaterialCalendar = 2132019488;
  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132019489;
  /**
   * DayTextView (2132019493) is declared before Day_Invalid, Day_Selected and Day_Today
   * (2132019490 to 2132019492) for the same ASCII reason, with 'T' below '_'. Its value is higher
   * than all three.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132019493;
  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132019490;
  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132019491;
  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132019492;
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
  /**
   * YearNavigationButton (2132019509) is declared before Year_Selected (2132019507) and Year_Today
   * (2132019508), so it is the last of the MaterialCalendar values even though it is not the last
   * MaterialCalendar name.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132019509;
  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132019507;
  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132019508;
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
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132019533;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132019534;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132019535;
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132019536;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132019537;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132019538;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132019539;
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132019540;
  public static final int Widget_MaterialComponents_TextView = 2132019541;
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
   * Widget_Support_CoordinatorLayout, 2132019556, sorts after every Widget_MaterialComponents name
   * because 'S' is above 'M'. Its value is three above Widget_MaterialComponents_Tooltip at
   * 2132019553.
   */
  public static final int Widget_Support_CoordinatorLayout = 2132019556;
  /**
   * Names starting in lowercase come last, because every lowercase letter sorts above every
   * uppercase letter in ASCII. The com_facebook_ constants run from 2132019579 to 2132019583 and
   * then continue at 2132019586.
   */
  public static final int com_facebook_activity_theme = 2132019579;
  public static final int com_facebook_auth_dialog = 2132019580;
  public static final int com_facebook_auth_dialog_instructions_textview = 2132019581;
  public static final int com_facebook_button = 2132019582;
  public static final int com_facebook_button_like = 2132019583;
  public static final int com_facebook_loginview_default_style = 2132019586;
  /**
   * tooltip_bubble_text is the last constant declared and, at 2132019587, the largest value in the
   * class. A new lowercase name sorting after it would go below this line.
   */
  public static final int tooltip_bubble_text = 2132019587;

}
