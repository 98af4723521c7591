package fi.hs.android.audioservice;

/**
 * Every field is a public static final int initialised with a literal, so each is a compile-time
 * constant. The Java compiler copies the number into any class that reads it. If a value here
 * changes, classes compiled against the old value keep the old number until they are recompiled.
 * The values run from 2132018697 to 2132018933, all within the positive int range. Declaration
 * order is not value order, so the neighbours of a value may be far apart in this file.
 */
public final class R$style {
  /**
   * This sits first in the file, but its value 2132018780 falls between
   * Snap_TextAppearance_Label_Writer_level0 (2132018779) and Snap_TextAppearance_Lists
   * (2132018782). The entry that follows, 2132018781, extends the same name with _level2.
   */
  public static final int Snap_TextAppearance_Label_Writer_level0_level1 =
      2132018780;
  public static final int Snap_TextAppearance_Label_Writer_level0_level1_level2 =
      2132018781;
  /**
   * The SegmentControl group takes 2132018825 to 2132018828. That is directly after
   * Snap_TextAppearance_Lists_Title_32_level0_level1_level2 (2132018824) and directly before
   * Snap_TextAppearance_Teaser (2132018829), as the names sort.
   */
  public static final int Snap_TextAppearance_SegmentControl = 2132018825;
  public static final int Snap_TextAppearance_SegmentControl_level0 = 2132018826;
  public static final int Snap_TextAppearance_SegmentControl_level0_level1 = 2132018827;
  public static final int Snap_TextAppearance_SegmentControl_level0_level1_level2 =
      2132018828;
  /**
   * 2132018697 is the smallest value in the class. Snap_TextAppearance_Article_Title_40 continues
   * at 2132018699, right after the _level2 entry at 2132018698.
   */
  public static final int Snap_TextAppearance_Article_Title_30_level0_level1 =
      2132018697;
  public static final int Snap_TextAppearance_Article_Title_30_level0_level1_level2 =
      2132018698;
  public static final int Snap_TextAppearance_Article_Title_40 = 2132018699;
  public static final int Snap_TextAppearance_Article_Title_40_level0 = 2132018700;
  public static final int Snap_TextAppearance_Article_Title_40_level0_level1 =
      2132018701;
  public static final int Snap_TextAppearance_Article_Title_40_level0_level1_level2 =
      2132018702;
  /**
   * Most base names here carry a chain of suffixes whose values rise by one each: base, _level0,
   * _level0_level1, _level0_level1_level2. Citation shows this: 2132018711, 712, 713, 714.
   */
  public static final int Snap_TextAppearance_Blockquote = 2132018703;
  /**
   * Values follow the character order of the full names, with uppercase letters before lowercase.
   * So "Blockquote_Byline" (2132018704) and its _level entries (2132018705 to 2132018707) come
   * before "Blockquote_level0" (2132018708).
   */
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
  public static final int Snap_TextAppearance_Citation = 2132018711;
  public static final int Snap_TextAppearance_Citation_level0 = 2132018712;
  public static final int Snap_TextAppearance_Citation_level0_level1 = 2132018713;
  public static final int Snap_TextAppearance_Citation_level0_level1_level2 =
      2132018714;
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
   * This belongs to the Writer group even though it sits among the Article entries. Its value
   * 2132018772 lies between Snap_TextAppearance_Label_Writer_Separator (2132018771) and
   * Snap_TextAppearance_Label_Writer_Separator_level0_level1 (2132018773).
   */
  public static final int Snap_TextAppearance_Label_Writer_Separator_level0 =
      2132018772;
  public static final int Snap_TextAppearance_Label_Article_Separator_level0 =
      2132018722;
  public static final int Snap_TextAppearance_Label_Article_Separator_level0_level1 =
      2132018723;
  public static final int Snap_TextAppearance_Label_Article_Separator_level0_level1_level2 =
      2132018724;
  public static final int Snap_TextAppearance_Label_Article_level0 = 2132018725;
  public static final int Snap_TextAppearance_Label_Article_level0_level1 =
      2132018726;
  public static final int Snap_TextAppearance_Label_Article_level0_level1_level2 =
      2132018727;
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
  public static final int Snap_TextAppearance_Label_Live = 2132018740;
  public static final int Snap_TextAppearance_Label_Live_List = 2132018741;
  public static final int Snap_TextAppearance_Label_Live_List_level0 = 2132018742;
  public static final int Snap_TextAppearance_Label_Live_List_level0_level1 =
      2132018743;
  public static final int Snap_TextAppearance_Label_Live_List_level0_level1_level2 =
      2132018744;
  public static final int Snap_TextAppearance_Label_Live_Teaser = 2132018745;
  /**
   * Digits sort before letters in the names. So Label_Live_Teaser_20 and its chain (2132018746 to
   * 2132018749) come before Label_Live_Teaser_level0 (2132018750).
   */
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
   * This sits among the Label entries, but 2132018910 falls between Snap_TextAppearance_UI
   * (2132018909) and Snap_TextAppearance_UI_Text_10 (2132018911).
   */
  public static final int Snap_TextAppearance_UI_Text = 2132018910;
  public static final int Snap_TextAppearance_Label_Paid = 2132018753;
  public static final int Snap_TextAppearance_Label_Paid_10 = 2132018754;
  public static final int Snap_TextAppearance_Label_Paid_10_level0 = 2132018755;
  public static final int Snap_TextAppearance_Label_Paid_10_level0_level1 =
      2132018756;
  public static final int Snap_TextAppearance_Label_Paid_10_level0_level1_level2 =
      2132018757;
  public static final int Snap_TextAppearance_Label_Storylogo = 2132018758;
  public static final int Snap_TextAppearance_Label_Storylogo_level0 = 2132018759;
  public static final int Snap_TextAppearance_Label_Storylogo_level0_level1 =
      2132018760;
  public static final int Snap_TextAppearance_Label_Storylogo_level0_level1_level2 =
      2132018761;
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
   * Across the Writer group the values run Writer 2132018770, Separator 771 to 774, StoryLogo 775
   * to 778, then level0 779. The level0_level1 and level0_level1_level2 entries are declared near
   * the top of the file.
   */
  public static final int Snap_TextAppearance_Label_Writer = 2132018770;
  public static final int Snap_TextAppearance_Label_Writer_Separator = 2132018771;
  public static final int Snap_TextAppearance_Label_Writer_Separator_level0_level1 =
      2132018773;
  public static final int Snap_TextAppearance_Label_Writer_Separator_level0_level1_level2 =
      2132018774;
  public static final int Snap_TextAppearance_Label_Writer_StoryLogo = 2132018775;
  public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0 =
      2132018776;
  public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0_level1 =
      2132018777;
  public static final int Snap_TextAppearance_Label_Writer_StoryLogo_level0_level1_level2 =
      2132018778;
  public static final int Snap_TextAppearance_Label_Writer_level0 = 2132018779;
  public static final int Snap_TextAppearance_Lists = 2132018782;
  public static final int Snap_TextAppearance_Lists_Heading = 2132018783;
  public static final int Snap_TextAppearance_Lists_Heading_10 = 2132018784;
  public static final int Snap_TextAppearance_Lists_Heading_10_level0 = 2132018785;
  public static final int Snap_TextAppearance_Lists_Heading_10_level0_level1 =
      2132018786;
  public static final int Snap_TextAppearance_Lists_Heading_10_level0_level1_level2 =
      2132018787;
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
  public static final int Snap_TextAppearance_Lists_Title_30 = 2132018809;
  public static final int Snap_TextAppearance_Lists_Title_30_level0 = 2132018810;
  /**
   * 2132018813 is one past Snap_TextAppearance_Lists_Title_30_level0_level1_level2 (2132018812),
   * which is declared further down. The Title_32 chain continues with its Separator at 2132018814.
   */
  public static final int Snap_TextAppearance_Lists_Title_32 = 2132018813;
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
   * 2132018933 is the largest value in the class.
   */
  public static final int Snap_TextAppearance_UI_Text_60_level0_level1 =
      2132018933;
  /**
   * This continues the Title_30 chain from Snap_TextAppearance_Lists_Title_30_level0 (2132018810),
   * declared earlier.
   */
  public static final int Snap_TextAppearance_Lists_Title_30_level0_level1 =
      2132018811;
  public static final int Snap_TextAppearance_Lists_Title_30_level0_level1_level2 =
      2132018812;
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
  public static final int Snap_TextAppearance_Teaser = 2132018829;
  public static final int Snap_TextAppearance_Teaser_Ingress = 2132018830;
  public static final int Snap_TextAppearance_Teaser_Ingress_level0 =
      2132018831;
  public static final int Snap_TextAppearance_Teaser_Ingress_level0_level1 =
      2132018832;
  public static final int Snap_TextAppearance_Teaser_Ingress_level0_level1_level2 =
      2132018833;
  public static final int Snap_TextAppearance_Teaser_Title = 2132018834;
  public static final int Snap_TextAppearance_Teaser_Title_10 = 2132018835;
  public static final int Snap_TextAppearance_Teaser_Title_10_level0 =
      2132018836;
  public static final int Snap_TextAppearance_Teaser_Title_10_level0_level1 =
      2132018837;
  public static final int Snap_TextAppearance_Teaser_Title_10_level0_level1_level2 =
      2132018838;
  public static final int Snap_TextAppearance_Teaser_Title_20 = 2132018839;
  /**
   * Under Teaser_Title_20 the sub-names sort as AutoSize, Separator, StoryLogo, then level0. Each
   * starts four values after the previous one: 2132018840, 844, 848, 852.
   */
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
  public static final int Snap_TextAppearance_Teaser_Title_Comment = 2132018879;
  public static final int Snap_TextAppearance_Teaser_Title_Comment_level0 =
      2132018880;
  public static final int Snap_TextAppearance_Teaser_Title_Comment_level0_level1 =
      2132018881;
  public static final int Snap_TextAppearance_Teaser_Title_Comment_level0_level1_level2 =
      2132018882;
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
  public static final int Snap_TextAppearance_Ticker = 2132018892;
  public static final int Snap_TextAppearance_Ticker_10 = 2132018893;
  /**
   * Ticker_10_StoryLogo (2132018894 to 2132018897) comes before Ticker_10_level0 (2132018898). "S"
   * sorts before "l", the same rule as the Blockquote entries.
   */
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
   * Declared last, but its value 2132018909 is just below Snap_TextAppearance_UI_Text
   * (2132018910). Snap_TextAppearance_Ticker_20_level0_level1_level2 (2132018908) directly
   * precedes it.
   */
  public static final int Snap_TextAppearance_UI = 2132018909;
}
