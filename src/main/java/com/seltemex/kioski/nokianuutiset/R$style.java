/*
 * Gives every style resource of the app a public static final int id that other classes can pass
 * wherever the Android platform expects a style or theme resource id. No method here reads or
 * changes the fields. Each field is initialised with a literal, so javac treats it as a
 * compile-time constant and copies the number into every class that uses it. Names form families
 * by prefix, and many families repeat with _level0, _level0_level1 or deeper suffix chains, each
 * suffix getting a field and value of its own. The first block of values is written in hex and the
 * second in decimal, and both blocks share the high half 0x7f14.
 */
package com.seltemex.kioski.nokianuutiset;

/**
 * Constant style resource ids.
 */
public final class R$style {
  /**
   * The value is the full 32-bit id that resource lookups use. Because it is a compile-time
   * constant, editing the number changes only classes compiled afterwards; classes already
   * compiled keep the old literal. A number that no longer matches the style's entry in the
   * resource table makes the lookup resolve a different style or none.
   */
  public static final int AlertDialog_AppCompat = 0x7f140000;
  public static final int AlertDialog_AppCompat_Light = 0x7f140001;
  public static final int AndroidThemeColorAccentYellow = 0x7f140002;
  public static final int Animation_AppCompat_Dialog = 0x7f140003;
  public static final int Animation_AppCompat_DropDownUp = 0x7f140004;
  public static final int Animation_AppCompat_Tooltip = 0x7f140005;
  public static final int Animation_Design_BottomSheetDialog = 0x7f140006;
  public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f140007;
  /**
   * From Article down to Article_Wrapper_level0_level1 the values rise by exactly one per listed
   * field, from 0x7f140008 to 0x7f1400a7. Inside this family the value can therefore be read off
   * its position.
   */
  public static final int Article = 0x7f140008;
  public static final int Article_Blockquote = 0x7f140009;
  public static final int Article_Blockquote_Divider = 0x7f14000a;
  /**
   * Each suffix in a _level chain is a separate field, one above its parent here:
   * Article_Blockquote_Divider is 0x7f14000a, its _level0 form is 0x7f14000b and its
   * _level0_level1 form is 0x7f14000c. Passing the parent id therefore never selects a suffixed
   * style, and the reverse holds too.
   */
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
  /**
   * Article_TextAppearance_Label_Tag reaches three suffix levels, and the chain takes the four
   * consecutive values 0x7f14008c through 0x7f14008f, one per field.
   */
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
   * Article_Wrapper_Level0 (capital L, 0x7f1400a0) and Article_Wrapper_level0 (lowercase,
   * 0x7f1400a6) are different fields with different values, because Java names are case-sensitive.
   * Choosing one where the other is meant applies another style without any compile error.
   */
  public static final int Article_Wrapper_Level0 = 0x7f1400a0;
  public static final int Article_Wrapper_Level0_level0 = 0x7f1400a1;
  public static final int Article_Wrapper_Level0_level0_level1 = 0x7f1400a2;
  public static final int Article_Wrapper_Level1 = 0x7f1400a3;
  public static final int Article_Wrapper_Level1_level0 = 0x7f1400a4;
  public static final int Article_Wrapper_Level1_level0_level1 = 0x7f1400a5;
  public static final int Article_Wrapper_level0 = 0x7f1400a6;
  public static final int Article_Wrapper_level0_level1 = 0x7f1400a7;
  /**
   * Audio takes the value right after the last Article field: 0x7f1400a7 plus one is 0x7f1400a8.
   */
  public static final int Audio = 0x7f1400a8;
  /**
   * In this part of the listing an uppercase letter sorts before an underscore, so AudioService
   * comes straight after Audio. The values follow another order in which every Audio_ name was
   * numbered first. That is why AudioService is 0x7f1400e9, while Audio_Player, listed below it,
   * is 0x7f1400a9.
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
   * Numbering resumes from Audio plus one (0x7f1400a8 + 1 = 0x7f1400a9). The Audio_ block below
   * runs up to 0x7f1400e8, just under AudioService at 0x7f1400e9.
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
   * Audiobooks continues after the last AudioService value 0x7f1400f1. Audio, Audio_, AudioService
   * and Audiobooks together fill 0x7f1400a8 through 0x7f1400f7, with each value used by one field.
   */
  public static final int Audiobooks = 0x7f1400f2;
  public static final int Audiobooks_Button = 0x7f1400f3;
  public static final int Audiobooks_Button_Borderless = 0x7f1400f4;
  public static final int Audiobooks_PlayerButton = 0x7f1400f5;
  public static final int Audiobooks_SeekBar = 0x7f1400f6;
  public static final int Audiobooks_TocEntryDivider = 0x7f1400f7;
  /**
   * The Base_ fields begin at 0x7f1400f8, directly after Audiobooks_TocEntryDivider at 0x7f1400f7.
   */
  public static final int Base_AlertDialog_AppCompat = 0x7f1400f8;
  public static final int Base_AlertDialog_AppCompat_Light = 0x7f1400f9;
  public static final int Base_Animation_AppCompat_Dialog = 0x7f1400fa;
  public static final int Base_Animation_AppCompat_DropDownUp = 0x7f1400fb;
  public static final int Base_Animation_AppCompat_Tooltip = 0x7f1400fc;
  public static final int Base_CardView = 0x7f1400fd;
  /**
   * Base_DialogWindowTitleBackground_AppCompat is listed before Base_DialogWindowTitle_AppCompat,
   * because 'B' sorts before '_' here. Yet its value 0x7f1400ff is one above the other's
   * 0x7f1400fe, so the listed order cannot be used to predict which id is larger.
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
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f140122;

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
   * The Base_ThemeOverlay block starts at 0x7f140158, although the previous listed value is
   * 0x7f140136. The values in between, 0x7f140137 to 0x7f140157, belong to the Base_Theme_ fields
   * listed after this block. Those fields come later in the listing because 'O' in ThemeOverlay
   * sorts before '_' in Theme_.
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
   * Within one family the listed order and the value order can also differ.
   * Base_Theme_AppCompat_DialogWhenLarge is 0x7f14013d, above the three Dialog_ variants
   * 0x7f14013a to 0x7f14013c that are listed below it. No code should assume a field's value from
   * its neighbours.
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
   * The Base_V14 ThemeOverlay fields, 0x7f14016d to 0x7f140170, are listed before the Base_V14
   * Theme fields but are higher in value than them (0x7f140164 to 0x7f14016c).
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
   * The V21 overlay pair follows the same pattern: 0x7f140179 and 0x7f14017a lie after the V21
   * Theme values 0x7f140171 to 0x7f140178. The single V7 overlay, at 0x7f140188, likewise follows
   * the V7 Theme values 0x7f140184 to 0x7f140187.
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
   * The Base_V22, V23, V26 and V28 fields take consecutive values from 0x7f14017b to 0x7f140183 in
   * listed order.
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
  /**
   * Base_Widget_AppCompat_ButtonBar, at 0x7f14019d, and its AlertDialog variant are higher in
   * value than the five Button_ variants (0x7f140198 to 0x7f14019c) but are listed before them,
   * with the same uppercase-before-underscore effect.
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
   * BookLibraryUiTheme starts its prefix at 0x7f1401d4, one past the last Base_Widget value
   * 0x7f1401d3.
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
   * CategoryListDivider (0x7f1401e3) is listed before Category_Count (0x7f1401e2), the reverse of
   * their values, because 'L' sorts before '_' in this listing.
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
   * DetailButton is listed right after Detail but holds 0x7f1401f5, which is above every Detail_
   * value (0x7f1401ed to 0x7f1401f4).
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
  /**
   * Button is one past the last BottomNavi value 0x7f140207. From here to
   * Button_Primary_20_level0_level1, each listed field is exactly one above the field before it.
   */
  public static final int Button = 0x7f140208;
  public static final int Button_Follow = 0x7f140209;
  public static final int Button_Follow_level0 = 0x7f14020a;
  public static final int Button_Follow_level0_level1 = 0x7f14020b;
  public static final int Button_Function = 0x7f14020c;
  /**
   * The digits in these names are only text. Button_Function_10, _20, _50 and _60 are separate
   * fields, with the values 0x7f14020d, 0x7f140213, 0x7f140219 and 0x7f14021c.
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
   * Button_Function_60_AutoSize_level0, at 0x7f14021d, lies between Button_Function_60
   * (0x7f14021c) and Button_Function_60_level0 (0x7f14021e) in both listing and value.
   */
  public static final int Button_Function_60_AutoSize_level0 = 0x7f14021d;
  public static final int Button_Function_60_level0 = 0x7f14021e;
  public static final int Button_Function_60_level0_level1 = 0x7f14021f;
  public static final int Button_Icon = 0x7f140220;
  /**
   * Button_Primary_10 takes 0x7f140221 and its six fields run through 0x7f140226.
   * Button_Primary_20 repeats the same six-field shape from 0x7f140227 to 0x7f14022c.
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
   * From here on the values are written in decimal but are the same kind of id. 2132018802 minus
   * 0x7f140000 (2132017152) is 1650, which is 0x672, so this field is 0x7f140672. A hex literal
   * and a decimal literal compile to the same int, so the change of notation makes no difference
   * to callers.
   */
  public static final int Snap_TextAppearance_Lists_Title_10_level0 = 2132018802;
  public static final int Snap_TextAppearance_Lists_Title_10_level0_level1 = 2132018803;
  public static final int Snap_TextAppearance_Lists_Title_10_level0_level1_level2 = 2132018804;
  /**
   * In the decimal block each listed field is exactly one above the one before it, up to the last
   * field at 2132019052. For example, Snap_TextAppearance_Lists_Title_20 is 2132018805, right
   * after the _10 chain that ends at 2132018804.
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
  /**
   * AutoSize, Separator and StoryLogo variants of Snap_TextAppearance_Teaser_Title_20 each carry
   * their own suffix chain. The chains sit in the order AutoSize, Separator, StoryLogo, level0,
   * with values 2132018840 to 2132018854 in that same order.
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
   * Snap_Toolbar is 2132018952, which is 0x7f140708 (2132018952 minus 2132017152 is 1800, or
   * 0x708).
   */
  public static final int Snap_Toolbar = 2132018952;
  public static final int Snap_Toolbar_level0 = 2132018953;
  public static final int Snap_Toolbar_level0_level1 = 2132018954;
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
   * SubscribeButton_Button_parent has its own value, 2132018969, like every other field, one above
   * SubscribeButton_Button_level0_level1.
   */
  public static final int SubscribeButton_Button_parent = 2132018969;
  public static final int SurveyInvitation = 2132018970;
  public static final int SurveyInvitation_Dialog = 2132018971;
  public static final int SurveyInvitation_DialogCorners = 2132018972;
  public static final int SurveyInvitation_Text = 2132018973;
  public static final int SurveyInvitation_Text_Button = 2132018974;
  public static final int SurveyInvitation_Text_Footer = 2132018975;
  public static final int SurveyInvitation_Text_Invitation = 2132018976;
  /**
   * The Tag_ fields, starting at 2132018977, and the Article_Tag_ fields, starting at 0x7f14006c,
   * are distinct ids even though their names share a word.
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
   * Unlike the hex block, this block lists the Test_ fields before TestStyleWithLineHeight, and
   * the values follow the same order: Test_ runs from 2132019007 to 2132019011, and
   * TestStyleWithLineHeight follows at 2132019012.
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
   * TextAppearance_AppCompat_Body1 is 2132019019, while Base_TextAppearance_AppCompat_Body1 is
   * 0x7f140104. The Base_ and non-Base_ fields of the same suffix are different ids and cannot be
   * swapped for each other.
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
   * This is the last field in the class, at 2132019052 (0x7f14076c). A field added after it needs
   * a value that no other field here uses, because two equal ids would make both names resolve to
   * the same style.
   */
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132019052;

}
