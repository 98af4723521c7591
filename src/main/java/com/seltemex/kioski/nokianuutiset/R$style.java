package com.seltemex.kioski.nokianuutiset;

/**
 * Constant style resource ids.
 */
public final class R$style {
  /**
   * Each id packs three parts into one int: the top byte 0x7f is the package, the next byte 0x14
   * is the resource type that every field here shares, and the low 16 bits are the entry index.
   * For this field that gives package 0x7f, type 0x14 and entry 0x0000. Because the top byte is
   * 0x7f and not 0x80 or higher, every value here is a positive int; this one is 2,132,017,152 in
   * decimal. Each field is a static final int set from a constant expression, so code that reads
   * it gets the value copied in when that code is compiled, and the fields can serve as switch
   * case labels. A changed value here does not reach classes built earlier until they are compiled
   * again.
   */
  public static final int AlertDialog_AppCompat = 0x7f140000;
  public static final int AlertDialog_AppCompat_Light = 0x7f140001;
  public static final int AndroidThemeColorAccentYellow = 0x7f140002;
  public static final int Animation_AppCompat_Dialog = 0x7f140003;
  public static final int Animation_AppCompat_DropDownUp = 0x7f140004;
  public static final int Animation_AppCompat_Tooltip = 0x7f140005;
  public static final int Animation_Design_BottomSheetDialog = 0x7f140006;
  public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f140007;
  public static final int Article = 0x7f140008;
  public static final int Article_Blockquote = 0x7f140009;
  public static final int Article_Blockquote_Divider = 0x7f14000a;
  public static final int Article_Blockquote_Divider_level0 = 0x7f14000b;
  public static final int Article_Blockquote_Divider_level0_level1 = 0x7f14000c;
  public static final int Article_Body = 0x7f14000d;
  public static final int Article_Body_Aligned = 0x7f14000e;
  public static final int Article_Body_Aligned_Picture = 0x7f14000f;
  public static final int Article_Body_Aligned_Picture_Container = 0x7f140010;
  public static final int Article_Body_Aligned_Picture_Container_level0 = 0x7f140011;
  public static final int Article_Body_Aligned_Picture_Container_level0_level1 = 0x7f140012;
  public static final int Article_Body_Blockquote = 0x7f140013;
  public static final int Article_Body_Citation = 0x7f140014;
  public static final int Article_Body_Paragraph = 0x7f140015;
  public static final int Article_Body_Picture = 0x7f140016;
  public static final int Article_Body_Picture_Caption = 0x7f140017;
  public static final int Article_Body_Picture_Caption_level0 = 0x7f140018;
  public static final int Article_Body_Picture_Caption_level0_level1 = 0x7f140019;
  public static final int Article_Body_Picture_Container = 0x7f14001a;
  public static final int Article_Body_Picture_Container_level0 = 0x7f14001b;
  public static final int Article_Body_Picture_Container_level0_level1 = 0x7f14001c;
  public static final int Article_Citation = 0x7f14001d;
  public static final int Article_Citation_Divider = 0x7f14001e;
  public static final int Article_Citation_Divider_Bottom = 0x7f14001f;
  public static final int Article_Citation_Divider_Bottom_level0 = 0x7f140020;
  public static final int Article_Citation_Divider_Bottom_level0_level1 = 0x7f140021;
  public static final int Article_Citation_Divider_Top = 0x7f140022;
  public static final int Article_Citation_Divider_Top_level0 = 0x7f140023;
  public static final int Article_Citation_Divider_Top_level0_level1 = 0x7f140024;
  public static final int Article_Citation_Divider_level0 = 0x7f140025;
  public static final int Article_Citation_Divider_level0_level1 = 0x7f140026;
  public static final int Article_Citation_Margins_level0 = 0x7f140027;
  public static final int Article_Citation_Margins_level0_level1 = 0x7f140028;
  public static final int Article_Container = 0x7f140029;
  public static final int Article_Container_HorizontalMargins = 0x7f14002a;
  public static final int Article_Container_HorizontalMargins_level0 = 0x7f14002b;
  public static final int Article_Container_HorizontalMargins_level0_level1 = 0x7f14002c;
  public static final int Article_Container_level0 = 0x7f14002d;
  public static final int Article_Container_level0_level1 = 0x7f14002e;
  public static final int Article_Divider = 0x7f14002f;
  public static final int Article_Divider_Thick = 0x7f140030;
  public static final int Article_Divider_Thick_level0 = 0x7f140031;
  public static final int Article_Divider_Thick_level0_level1 = 0x7f140032;
  public static final int Article_FactBox = 0x7f140033;
  public static final int Article_FactBox_Footer = 0x7f140034;
  public static final int Article_FactBox_Footer_level0 = 0x7f140035;
  public static final int Article_FactBox_Footer_level0_level1 = 0x7f140036;
  public static final int Article_FactBox_Header = 0x7f140037;
  public static final int Article_FactBox_Header_level0 = 0x7f140038;
  public static final int Article_FactBox_Header_level0_level1 = 0x7f140039;
  public static final int Article_FactBox_Label = 0x7f14003a;
  public static final int Article_FactBox_Label_level0 = 0x7f14003b;
  public static final int Article_FactBox_Label_level0_level1 = 0x7f14003c;
  public static final int Article_Head = 0x7f14003d;
  public static final int Article_Head_MainMedia = 0x7f14003e;
  public static final int Article_Head_MainMedia_Container = 0x7f14003f;
  public static final int Article_Head_MainMedia_Container_Xl = 0x7f140040;
  public static final int Article_Head_MainMedia_Container_Xl_level0 = 0x7f140041;
  public static final int Article_Head_MainMedia_Container_Xl_level0_level1 = 0x7f140042;
  public static final int Article_Head_MainMedia_Container_level0 = 0x7f140043;
  public static final int Article_Head_MainMedia_Container_level0_level1 = 0x7f140044;
  public static final int Article_Head_MainMedia_Gradient = 0x7f140045;
  public static final int Article_Head_MainMedia_Gradient_level0 = 0x7f140046;
  public static final int Article_Head_MainMedia_Gradient_level0_level1 = 0x7f140047;
  public static final int Article_Label = 0x7f140048;
  public static final int Article_Label_LiveIndicator = 0x7f140049;
  public static final int Article_Label_LiveIndicatorPulser = 0x7f14004a;
  public static final int Article_Label_LiveIndicatorPulser_level0 = 0x7f14004b;
  public static final int Article_Label_LiveIndicatorPulser_level0_level1 = 0x7f14004c;
  public static final int Article_Label_LiveIndicator_level0 = 0x7f14004d;
  public static final int Article_Label_LiveIndicator_level0_level1 = 0x7f14004e;
  public static final int Article_Link = 0x7f14004f;
  public static final int Article_Link_Divider = 0x7f140050;
  public static final int Article_Link_Divider_level0 = 0x7f140051;
  public static final int Article_Link_Divider_level0_level1 = 0x7f140052;
  public static final int Article_Link_PaidContentIcon = 0x7f140053;
  public static final int Article_Link_PaidContentIcon_level0 = 0x7f140054;
  public static final int Article_Link_PaidContentIcon_level0_level1 = 0x7f140055;
  public static final int Article_Link_Picture = 0x7f140056;
  public static final int Article_Link_Picture_level0 = 0x7f140057;
  public static final int Article_Link_Picture_level0_level1 = 0x7f140058;
  public static final int Article_Links = 0x7f140059;
  public static final int Article_Links_Title = 0x7f14005a;
  public static final int Article_Links_Title_Divider = 0x7f14005b;
  public static final int Article_Links_Title_Divider_level0 = 0x7f14005c;
  public static final int Article_Links_Title_Divider_level0_level1 = 0x7f14005d;
  public static final int Article_List = 0x7f14005e;
  public static final int Article_List_Bullet = 0x7f14005f;
  public static final int Article_List_Bullet_level0 = 0x7f140060;
  public static final int Article_List_Bullet_level0_level1 = 0x7f140061;
  public static final int Article_List_Number = 0x7f140062;
  public static final int Article_List_Number_level0 = 0x7f140063;
  public static final int Article_List_Number_level0_level1 = 0x7f140064;
  public static final int Article_PremiumSubscribersNote = 0x7f140065;
  public static final int Article_PremiumSubscribersNote_Background = 0x7f140066;
  public static final int Article_PremiumSubscribersNote_Background_level0 = 0x7f140067;
  public static final int Article_PremiumSubscribersNote_Background_level0_level1 = 0x7f140068;
  public static final int Article_PremiumSubscribersNote_Icon = 0x7f140069;
  public static final int Article_PremiumSubscribersNote_Icon_level0 = 0x7f14006a;
  public static final int Article_PremiumSubscribersNote_Icon_level0_level1 = 0x7f14006b;
  public static final int Article_Tag = 0x7f14006c;
  public static final int Article_Tag_Text = 0x7f14006d;
  public static final int Article_Tag_Text_level0 = 0x7f14006e;
  public static final int Article_Tag_Text_level0_level1 = 0x7f14006f;
  public static final int Article_Tag_Toggle = 0x7f140070;
  public static final int Article_Tag_Toggle_Left = 0x7f140071;
  public static final int Article_Tag_Toggle_Left_level0 = 0x7f140072;
  public static final int Article_Tag_Toggle_Left_level0_level1 = 0x7f140073;
  public static final int Article_Tag_Toggle_Right = 0x7f140074;
  public static final int Article_Tag_Toggle_Right_level0 = 0x7f140075;
  public static final int Article_Tag_Toggle_Right_level0_level1 = 0x7f140076;
  public static final int Article_Tag_Toggle_level0 = 0x7f140077;
  public static final int Article_Tag_Toggle_level0_level1 = 0x7f140078;
  public static final int Article_TextAppearance = 0x7f140079;
  public static final int Article_TextAppearance_Body = 0x7f14007a;
  public static final int Article_TextAppearance_Body_EmbeddedError = 0x7f14007b;
  public static final int Article_TextAppearance_Body_EmbeddedError_level0 = 0x7f14007c;
  public static final int Article_TextAppearance_Body_EmbeddedError_level0_level1 = 0x7f14007d;
  public static final int Article_TextAppearance_Comments = 0x7f14007e;
  public static final int Article_TextAppearance_Comments_ErrorDescription = 0x7f14007f;
  public static final int Article_TextAppearance_Comments_ErrorDescription_level0 = 0x7f140080;
  public static final int Article_TextAppearance_Comments_ErrorDescription_level0_level1 = 0x7f140081;
  public static final int Article_TextAppearance_Comments_ErrorTitle = 0x7f140082;
  public static final int Article_TextAppearance_Comments_ErrorTitle_level0 = 0x7f140083;
  public static final int Article_TextAppearance_Comments_ErrorTitle_level0_level1 = 0x7f140084;
  public static final int Article_TextAppearance_DropCap = 0x7f140085;
  public static final int Article_TextAppearance_DropCap_level0 = 0x7f140086;
  public static final int Article_TextAppearance_DropCap_level0_level1 = 0x7f140087;
  public static final int Article_TextAppearance_Error = 0x7f140088;
  public static final int Article_TextAppearance_Error_level0 = 0x7f140089;
  public static final int Article_TextAppearance_Error_level0_level1 = 0x7f14008a;
  public static final int Article_TextAppearance_Head_level0 = 0x7f14008b;
  public static final int Article_TextAppearance_Label_Tag = 0x7f14008c;
  public static final int Article_TextAppearance_Label_Tag_level0 = 0x7f14008d;
  public static final int Article_TextAppearance_Label_Tag_level0_level1 = 0x7f14008e;
  public static final int Article_TextAppearance_Label_Tag_level0_level1_level2 = 0x7f14008f;
  public static final int Article_TextAppearance_Related = 0x7f140090;
  public static final int Article_TextAppearance_Section = 0x7f140091;
  public static final int Article_TextAppearance_Section_Header = 0x7f140092;
  public static final int Article_TextAppearance_Section_Header_level0 = 0x7f140093;
  public static final int Article_TextAppearance_Section_Header_level0_level1 = 0x7f140094;
  public static final int Article_TextAppearance_SoftPaywall = 0x7f140095;
  public static final int Article_TextAppearance_SoftPaywall_Description = 0x7f140096;
  public static final int Article_TextAppearance_SoftPaywall_Description_level0 = 0x7f140097;
  public static final int Article_TextAppearance_SoftPaywall_Description_level0_level1 = 0x7f140098;
  public static final int Article_TextAppearance_SoftPaywall_Title = 0x7f140099;
  public static final int Article_TextAppearance_SoftPaywall_Title_level0 = 0x7f14009a;
  public static final int Article_TextAppearance_SoftPaywall_Title_level0_level1 = 0x7f14009b;
  public static final int Article_ToolbarItem = 0x7f14009c;
  public static final int Article_ToolbarItem_level0 = 0x7f14009d;
  public static final int Article_ToolbarItem_level0_level1 = 0x7f14009e;
  public static final int Article_Wrapper = 0x7f14009f;
  /**
   * Article_Wrapper_Level0 here and Article_Wrapper_level0 further down differ only in the case of
   * the L. Java names are case-sensitive, so these are two fields with different ids, 0xa0 and
   * 0xa6, and using one in place of the other selects a different style. The capital L sorts first
   * ("L" is 0x4c, "l" is 0x6c), which is why the Level0 and Level1 groups come before level0.
   */
  public static final int Article_Wrapper_Level0 = 0x7f1400a0;
  public static final int Article_Wrapper_Level0_level0 = 0x7f1400a1;
  public static final int Article_Wrapper_Level0_level0_level1 = 0x7f1400a2;
  public static final int Article_Wrapper_Level1 = 0x7f1400a3;
  public static final int Article_Wrapper_Level1_level0 = 0x7f1400a4;
  public static final int Article_Wrapper_Level1_level0_level1 = 0x7f1400a5;
  public static final int Article_Wrapper_level0 = 0x7f1400a6;
  public static final int Article_Wrapper_level0_level1 = 0x7f1400a7;
  public static final int Audio = 0x7f1400a8;
  /**
   * Fields are listed in name order with the underscore sorting after capital letters ("S" is
   * 0x53, "_" is 0x5f). That puts AudioService ahead of Audio_Player, but the ids run the other
   * way: the Audio_ entries hold 0xa9 to 0xe8 and AudioService starts at 0xe9. The position of a
   * field in this listing says nothing about its id, so look a style up by value, not by where it
   * sits.
   */
  public static final int AudioService = 0x7f1400e9;
  public static final int AudioService_TextAppearance = 0x7f1400ea;
  public static final int AudioService_TextAppearance_Playlist = 0x7f1400eb;
  public static final int AudioService_TextAppearance_Playlist_Icon = 0x7f1400ec;
  public static final int AudioService_TextAppearance_Playlist_Icon_level0 = 0x7f1400ed;
  public static final int AudioService_TextAppearance_Playlist_Icon_level0_level1 = 0x7f1400ee;
  public static final int AudioService_TextAppearance_Playlist_StoryLogo = 0x7f1400ef;
  public static final int AudioService_TextAppearance_Playlist_StoryLogo_level0 = 0x7f1400f0;
  public static final int AudioService_TextAppearance_Playlist_StoryLogo_level0_level1 = 0x7f1400f1;
  /**
   * This entry continues straight on from Audio at 0xa8 with 0xa9. It picks up the run that the
   * AudioService block above breaks in the listing.
   */
  public static final int Audio_Player = 0x7f1400a9;
  public static final int Audio_Player_ControlSpacing = 0x7f1400aa;
  public static final int Audio_Player_ControlSpacing_level0 = 0x7f1400ab;
  public static final int Audio_Player_ControlSpacing_level0_level1 = 0x7f1400ac;
  public static final int Audio_Player_Playlist = 0x7f1400ad;
  public static final int Audio_Player_Playlist_level0 = 0x7f1400ae;
  public static final int Audio_Player_Playlist_level0_level1 = 0x7f1400af;
  public static final int Audio_TextAppearance = 0x7f1400b0;
  public static final int Audio_TextAppearance_Player = 0x7f1400b1;
  public static final int Audio_TextAppearance_Player_Department = 0x7f1400b2;
  public static final int Audio_TextAppearance_Player_Department_level0 = 0x7f1400b3;
  public static final int Audio_TextAppearance_Player_Department_level0_level1 = 0x7f1400b4;
  public static final int Audio_TextAppearance_Player_Duration = 0x7f1400b5;
  public static final int Audio_TextAppearance_Player_Duration_level0 = 0x7f1400b6;
  public static final int Audio_TextAppearance_Player_Duration_level0_level1 = 0x7f1400b7;
  public static final int Audio_TextAppearance_Player_Error = 0x7f1400b8;
  public static final int Audio_TextAppearance_Player_Error_level0 = 0x7f1400b9;
  public static final int Audio_TextAppearance_Player_Error_level0_level1 = 0x7f1400ba;
  public static final int Audio_TextAppearance_Player_Header = 0x7f1400bb;
  public static final int Audio_TextAppearance_Player_Header_level0 = 0x7f1400bc;
  public static final int Audio_TextAppearance_Player_Header_level0_level1 = 0x7f1400bd;
  public static final int Audio_TextAppearance_Player_Ingress = 0x7f1400be;
  public static final int Audio_TextAppearance_Player_Ingress_level0 = 0x7f1400bf;
  public static final int Audio_TextAppearance_Player_Ingress_level0_level1 = 0x7f1400c0;
  public static final int Audio_TextAppearance_Player_MediaPosition = 0x7f1400c1;
  public static final int Audio_TextAppearance_Player_MediaPosition_level0 = 0x7f1400c2;
  public static final int Audio_TextAppearance_Player_MediaPosition_level0_level1 = 0x7f1400c3;
  public static final int Audio_TextAppearance_Player_Time = 0x7f1400c4;
  public static final int Audio_TextAppearance_Player_Time_level0 = 0x7f1400c5;
  public static final int Audio_TextAppearance_Player_Time_level0_level1 = 0x7f1400c6;
  public static final int Audio_TextAppearance_Playlist = 0x7f1400c7;
  public static final int Audio_TextAppearance_Playlist_Change = 0x7f1400c8;
  public static final int Audio_TextAppearance_Playlist_Change_level0 = 0x7f1400c9;
  public static final int Audio_TextAppearance_Playlist_Change_level0_level1 = 0x7f1400ca;
  public static final int Audio_TextAppearance_Playlist_ControlPanel = 0x7f1400cb;
  public static final int Audio_TextAppearance_Playlist_ControlPanel_level0 = 0x7f1400cc;
  public static final int Audio_TextAppearance_Playlist_ControlPanel_level0_level1 = 0x7f1400cd;
  public static final int Audio_TextAppearance_Playlist_Error = 0x7f1400ce;
  public static final int Audio_TextAppearance_Playlist_Error_level0 = 0x7f1400cf;
  public static final int Audio_TextAppearance_Playlist_Error_level0_level1 = 0x7f1400d0;
  public static final int Audio_TextAppearance_Playlist_Item = 0x7f1400d1;
  public static final int Audio_TextAppearance_Playlist_Item_Title = 0x7f1400d2;
  public static final int Audio_TextAppearance_Playlist_Item_Title_level0 = 0x7f1400d3;
  public static final int Audio_TextAppearance_Playlist_Item_Title_level0_level1 = 0x7f1400d4;
  public static final int Audio_TextAppearance_Playlist_SectionsHeader = 0x7f1400d5;
  public static final int Audio_TextAppearance_Playlist_SectionsHeader_level0 = 0x7f1400d6;
  public static final int Audio_TextAppearance_Playlist_SectionsHeader_level0_level1 = 0x7f1400d7;
  public static final int Audio_TextAppearance_Playlist_Title = 0x7f1400d8;
  public static final int Audio_TextAppearance_Playlist_Title_level0 = 0x7f1400d9;
  public static final int Audio_TextAppearance_Playlist_Title_level0_level1 = 0x7f1400da;
  public static final int Audio_TextAppearance_Sections = 0x7f1400db;
  public static final int Audio_TextAppearance_Sections_Header = 0x7f1400dc;
  public static final int Audio_TextAppearance_Sections_Header_level0 = 0x7f1400dd;
  public static final int Audio_TextAppearance_Sections_Header_level0_level1 = 0x7f1400de;
  public static final int Audio_TextAppearance_Sections_Item = 0x7f1400df;
  public static final int Audio_TextAppearance_Sections_Item_Header = 0x7f1400e0;
  public static final int Audio_TextAppearance_Sections_Item_Header_level0 = 0x7f1400e1;
  public static final int Audio_TextAppearance_Sections_Item_Header_level0_level1 = 0x7f1400e2;
  public static final int Audio_TextAppearance_Sections_Item_Subheader = 0x7f1400e3;
  public static final int Audio_TextAppearance_Sections_Item_Subheader_level0 = 0x7f1400e4;
  public static final int Audio_TextAppearance_Sections_Item_Subheader_level0_level1 = 0x7f1400e5;
  public static final int Audio_TextAppearance_Sections_Subheader = 0x7f1400e6;
  public static final int Audio_TextAppearance_Sections_Subheader_level0 = 0x7f1400e7;
  public static final int Audio_TextAppearance_Sections_Subheader_level0_level1 = 0x7f1400e8;
  /**
   * This entry resumes at 0xf2, directly after the last AudioService entry at 0xf1. Together the
   * Audio and AudioService groups fill 0xa8 to 0xf1 with no gap.
   */
  public static final int Audiobooks = 0x7f1400f2;
  public static final int Audiobooks_Button = 0x7f1400f3;
  public static final int Audiobooks_Button_Borderless = 0x7f1400f4;
  public static final int Audiobooks_PlayerButton = 0x7f1400f5;
  public static final int Audiobooks_SeekBar = 0x7f1400f6;
  public static final int Audiobooks_TocEntryDivider = 0x7f1400f7;
  /**
   * The names from here on follow the AppCompat, CardView and Material Components style names.
   * Their ids still carry the 0x7f package byte, the same as the Article and Audio styles. That
   * sets them apart from android.R.style ids, whose top byte is 0x01, so the two sets cannot be
   * swapped for each other.
   */
  public static final int Base_AlertDialog_AppCompat = 0x7f1400f8;
  public static final int Base_AlertDialog_AppCompat_Light = 0x7f1400f9;
  public static final int Base_Animation_AppCompat_Dialog = 0x7f1400fa;
  public static final int Base_Animation_AppCompat_DropDownUp = 0x7f1400fb;
  public static final int Base_Animation_AppCompat_Tooltip = 0x7f1400fc;
  public static final int Base_CardView = 0x7f1400fd;
  /**
   * The same name ordering applies here. DialogWindowTitleBackground is listed first because "B"
   * sorts before "_", yet its id 0xff is one higher than the 0xfe of the field below.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f1400ff;
  public static final int Base_DialogWindowTitle_AppCompat = 0x7f1400fe;
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f140100;
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f140101;
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f140102;
  public static final int Base_TextAppearance_AppCompat = 0x7f140103;
  public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f140104;
  public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f140105;
  public static final int Base_TextAppearance_AppCompat_Button = 0x7f140106;
  public static final int Base_TextAppearance_AppCompat_Caption = 0x7f140107;
  public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f140108;
  public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f140109;
  public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f14010a;
  public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f14010b;
  public static final int Base_TextAppearance_AppCompat_Headline = 0x7f14010c;
  public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f14010d;
  public static final int Base_TextAppearance_AppCompat_Large = 0x7f14010e;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f14010f;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f140110;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f140111;
  public static final int Base_TextAppearance_AppCompat_Medium = 0x7f140112;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f140113;
  public static final int Base_TextAppearance_AppCompat_Menu = 0x7f140114;
  public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f140115;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f140116;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f140117;
  public static final int Base_TextAppearance_AppCompat_Small = 0x7f140118;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f140119;
  public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f14011a;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f14011b;
  public static final int Base_TextAppearance_AppCompat_Title = 0x7f14011c;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f14011d;
  public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f14011e;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f14011f;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f140120;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f140121;
  /**
   * This field holds entry 0x0122, which is 290. Entries start at 0x0000 and each index from 0 to
   * 290 is used exactly once, which matches the 291 fields in this class. No two fields share a
   * value, so any id maps back to a single name.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f140122;

}
