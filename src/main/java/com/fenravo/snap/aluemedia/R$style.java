/*
 * Declares one public static final int per style, mapping each style name to a fixed integer id
 * that other code passes wherever a style id is expected. Each declared field has a literal
 * initializer, so each is a compile-time constant that javac copies into the classes that read it;
 * a changed value only reaches those classes once they are recompiled. The class has no methods
 * and no mutable state. Values mostly rise with declaration order, but not in every place, so no
 * id can be worked out from its neighbour. Values are written in hexadecimal up to
 * Base_TextAppearance_AppCompat_Widget_ActionBar_Title and in decimal from Button_Primary_30 on.
 */
package com.fenravo.snap.aluemedia;

/**
 * Generated style resource ids.
 */
public final class R$style {


    /**
     * Lowest value in the class, 0x7f140000, whose low 16 bits are zero. Each hex constant after
     * it keeps the upper half 0x7f14 and differs only in the lower half. Code that needs this
     * style should use the field by name rather than copy the literal, because a copied literal
     * would not follow a regenerated value.
     */
    public static final int AlertDialog_AppCompat = 0x7f140000;

    /**
     * The Light variant has its own id, 0x7f140001, one above the base. Adding 1 to a base id
     * reaches its variant here only because of declaration order. For Audio (0x7f1400a8), the next
     * declared constant, AudioService, is 0x7f1400e9 rather than 0x7f1400a9.
     */
    public static final int AlertDialog_AppCompat_Light = 0x7f140001;

    /**
     * Sits between the AlertDialog and Animation constants both in the text and in value
     * (0x7f140002). Declaration order and numbering agree over this stretch, but they part ways
     * later at Audio and at Base_DialogWindowTitle.
     */
    public static final int AndroidThemeColorAccentYellow = 0x7f140002;

    public static final int Animation_AppCompat_Dialog = 0x7f140003;

    public static final int Animation_AppCompat_DropDownUp = 0x7f140004;

    public static final int Animation_AppCompat_Tooltip = 0x7f140005;

    public static final int Animation_Design_BottomSheetDialog = 0x7f140006;

    public static final int Animation_MaterialComponents_BottomSheetDialog = 0x7f140007;

    /**
     * Opens the largest group in the class. From Article at 0x7f140008 through
     * Article_Wrapper_level0_level1 at 0x7f1400a7 the values run without a break: 0xa7 - 0x08 + 1
     * = 160 ids for 160 Article constants.
     */
    public static final int Article = 0x7f140008;

    public static final int Article_Blockquote = 0x7f140009;

    public static final int Article_Blockquote_Divider = 0x7f14000a;

    /**
     * Three names form a chain here: Article_Blockquote_Divider (0x7f14000a), then _level0
     * (0x7f14000b), then _level0_level1 (0x7f14000c). Each suffix makes a separate constant with
     * its own value, and nothing in this class links them, so code that picks a variant must name
     * it directly.
     */
    public static final int Article_Blockquote_Divider_level0 = 0x7f14000b;

    public static final int Article_Blockquote_Divider_level0_level1 = 0x7f14000c;

    public static final int Article_Body = 0x7f14000d;

    public static final int Article_Body_Aligned = 0x7f14000e;

    public static final int Article_Body_Aligned_Picture = 0x7f14000f;

    /**
     * Sits four names deep below Article_Body, yet it takes the next free value, 0x7f140010,
     * straight after 0x7f14000f. How deeply a name is nested has no effect on its number.
     */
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

    /**
     * Article_Citation_Margins_level0 has no bare Article_Citation_Margins in this class.
     * Stripping the suffix from a level0 name therefore does not always give a declared field.
     */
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

    /**
     * The MainMedia names start at 0x7f14003e. Container_Xl and its two level forms take
     * 0x7f140040 to 0x7f140042, ahead of Container_level0 at 0x7f140043, so here the Xl branch
     * comes before the plain container's levels in both text and value.
     */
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

    /**
     * LiveIndicatorPulser (0x7f14004a) and its levels come before LiveIndicator_level0
     * (0x7f14004d). The longer name sorts ahead of the underscored level of the shorter one, and
     * the values follow that same order.
     */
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

    /**
     * Article_TextAppearance opens at 0x7f140079. Each text appearance below it, up to
     * SoftPaywall_Title_level0_level1 at 0x7f14009b, takes the next value in turn.
     */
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

    /**
     * Article_TextAppearance_Head_level0 (0x7f14008b) stands alone: it has no bare Head form and
     * no _level0_level1 form. The next value, 0x7f14008c, goes to Label_Tag.
     */
    public static final int Article_TextAppearance_Head_level0 = 0x7f14008b;

    public static final int Article_TextAppearance_Label_Tag = 0x7f14008c;

    public static final int Article_TextAppearance_Label_Tag_level0 = 0x7f14008d;

    public static final int Article_TextAppearance_Label_Tag_level0_level1 = 0x7f14008e;

    /**
     * The only three-step chain in the Article group, ending in _level2 at 0x7f14008f. The Button,
     * Dialog and Header text appearances further down use the same three-step pattern.
     */
    public static final int Article_TextAppearance_Label_Tag_level0_level1_level2 = 0x7f14008f;

    public static final int Article_TextAppearance_Related = 0x7f140090;

    public static final int Article_TextAppearance_Section = 0x7f140091;

    public static final int Article_TextAppearance_Section_Header = 0x7f140092;

    public static final int Article_TextAppearance_Section_Header_level0 = 0x7f140093;

    public static final int Article_TextAppearance_Section_Header_level0_level1 = 0x7f140094;

    /**
     * SoftPaywall has two children, Description and Title, each with two level forms. That gives
     * seven ids in all, 0x7f140095 to 0x7f14009b.
     */
    public static final int Article_TextAppearance_SoftPaywall = 0x7f140095;

    public static final int Article_TextAppearance_SoftPaywall_Description = 0x7f140096;

    public static final int Article_TextAppearance_SoftPaywall_Description_level0 = 0x7f140097;

    public static final int Article_TextAppearance_SoftPaywall_Description_level0_level1 = 0x7f140098;

    public static final int Article_TextAppearance_SoftPaywall_Title = 0x7f140099;

    public static final int Article_TextAppearance_SoftPaywall_Title_level0 = 0x7f14009a;

    public static final int Article_TextAppearance_SoftPaywall_Title_level0_level1 = 0x7f14009b;

    /**
     * Article_ToolbarItem and its two levels take 0x7f14009c to 0x7f14009e. Article_Wrapper then
     * continues the run at 0x7f14009f.
     */
    public static final int Article_ToolbarItem = 0x7f14009c;

    public static final int Article_ToolbarItem_level0 = 0x7f14009d;

    public static final int Article_ToolbarItem_level0_level1 = 0x7f14009e;

    public static final int Article_Wrapper = 0x7f14009f;

    /**
     * Article_Wrapper_Level0, with a capital L, is a different identifier from
     * Article_Wrapper_level0 further down, because Java names are case-sensitive. The capitalised
     * forms hold 0x7f1400a0 to 0x7f1400a5 and the lower-case ones 0x7f1400a6 to 0x7f1400a7.
     * Renaming one so that it matches the other exactly would declare the same field twice and
     * fail to compile.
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
     * Audio takes 0x7f1400a8, but the constant declared right after it, AudioService, jumps to
     * 0x7f1400e9. Audio_Player, a few lines later, goes back to 0x7f1400a9. Sorted by value, the
     * whole Audio_ block would fall between Audio and AudioService.
     */
    public static final int Audio = 0x7f1400a8;

    /**
     * AudioService and its eight variants take the nine values 0x7f1400e9 through 0x7f1400f1. That
     * places them directly above the last Audio_ constant (0x7f1400e8) and directly below
     * Audiobooks (0x7f1400f2), so the block is contiguous in value even though it is declared out
     * of value order.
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
     * Picks up at 0x7f1400a9, one above Audio. The Audio_ names run unbroken from here to
     * Audio_TextAppearance_Sections_Subheader_level0_level1 at 0x7f1400e8: 0xe8 - 0xa9 + 1 = 64
     * values for 64 constants.
     */
    public static final int Audio_Player = 0x7f1400a9;

    public static final int Audio_Player_ControlSpacing = 0x7f1400aa;

    public static final int Audio_Player_ControlSpacing_level0 = 0x7f1400ab;

    public static final int Audio_Player_ControlSpacing_level0_level1 = 0x7f1400ac;

    public static final int Audio_Player_Playlist = 0x7f1400ad;

    public static final int Audio_Player_Playlist_level0 = 0x7f1400ae;

    public static final int Audio_Player_Playlist_level0_level1 = 0x7f1400af;

    /**
     * Audio_TextAppearance and its Player children take 0x7f1400b0 to 0x7f1400c6. Each of the
     * seven Player text appearances uses three ids: base, _level0 and _level0_level1.
     */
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

    /**
     * SectionsHeader and its levels (0x7f1400d5 to 0x7f1400d7) come after Playlist_Item and before
     * Playlist_Title, following the same name order as the text.
     */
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
     * Audiobooks and its five descendants, 0x7f1400f2 to 0x7f1400f7, have no level suffixes,
     * unlike most groups above. Callers cannot reach a _level0 form for these names.
     */
    public static final int Audiobooks = 0x7f1400f2;

    public static final int Audiobooks_Button = 0x7f1400f3;

    public static final int Audiobooks_Button_Borderless = 0x7f1400f4;

    public static final int Audiobooks_PlayerButton = 0x7f1400f5;

    public static final int Audiobooks_SeekBar = 0x7f1400f6;

    public static final int Audiobooks_TocEntryDivider = 0x7f1400f7;

    /**
     * The Base_ constants start at 0x7f1400f8, right after Audiobooks_TocEntryDivider at
     * 0x7f1400f7. Apart from one swap a few lines down, they climb one at a time to 0x7f140122.
     */
    public static final int Base_AlertDialog_AppCompat = 0x7f1400f8;

    public static final int Base_AlertDialog_AppCompat_Light = 0x7f1400f9;

    public static final int Base_Animation_AppCompat_Dialog = 0x7f1400fa;

    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f1400fb;

    public static final int Base_Animation_AppCompat_Tooltip = 0x7f1400fc;

    public static final int Base_CardView = 0x7f1400fd;

    /**
     * Declared before Base_DialogWindowTitle_AppCompat, yet it holds the higher value: 0x7f1400ff
     * against 0x7f1400fe. The two names diverge right after "Title", and at that point the text
     * and the numbering order them differently, so neither order can be derived from the other.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f1400ff;

    public static final int Base_DialogWindowTitle_AppCompat = 0x7f1400fe;

    /**
     * 0x7f140100 follows 0x7f1400ff. The carry into the third hex digit is an ordinary increment,
     * 255 + 1 = 256 in the low half, and the upper half stays 0x7f14.
     */
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 0x7f140100;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 0x7f140101;

    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 0x7f140102;

    /**
     * This base text appearance at 0x7f140103 is followed by 31 derived names, 0x7f140104 to
     * 0x7f140122, each one higher than the last.
     */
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
     * Last constant written in hex, 0x7f140122, which is 2132017152 + 290 = 2132017442 in decimal.
     * The next constant, Button_Primary_30, is 2132017709, 267 higher. The values in this class
     * are therefore not one contiguous run, and no id should be inferred from a count of fields.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f140122;

    /**
     * Values are written in decimal from here on. 2132017709 = 0x7f140000 + 557 = 0x7f14022d, so
     * it shares the 0x7f14 upper half with the hex constants above. The notation has no run-time
     * effect, since both kinds of literal compile to the same int.
     */
    public static final int Button_Primary_30 = 2132017709;
    /**
     * In this run the decimal values follow declaration order. The AutoSize form is 2132017710,
     * one above Button_Primary_30, and its level chain takes 2132017711 and 2132017712.
     */
    public static final int Button_Primary_30_AutoSize = 2132017710;
    public static final int Button_Primary_30_AutoSize_level0 = 2132017711;
    public static final int Button_Primary_30_AutoSize_level0_level1 = 2132017712;
    public static final int Button_Primary_30_Outline = 2132017713;
    public static final int Button_Primary_30_Outline_level0 = 2132017714;
    public static final int Button_Primary_30_Outline_level0_level1 = 2132017715;
    public static final int Button_Primary_30_level0 = 2132017716;
    public static final int Button_Primary_30_level0_level1 = 2132017717;
    /**
     * Icon_10, Icon_20 and Icon_30 each have a base plus two level forms, three ids apiece:
     * 2132017718 to 720, 721 to 723, and 724 to 726. The digits are part of the identifiers only
     * and play no part in the values.
     */
    public static final int Button_Primary_Icon_10 = 2132017718;
    public static final int Button_Primary_Icon_10_level0 = 2132017719;
    public static final int Button_Primary_Icon_10_level0_level1 = 2132017720;
    public static final int Button_Primary_Icon_20 = 2132017721;
    public static final int Button_Primary_Icon_20_level0 = 2132017722;
    public static final int Button_Primary_Icon_20_level0_level1 = 2132017723;
    public static final int Button_Primary_Icon_30 = 2132017724;
    public static final int Button_Primary_Icon_30_level0 = 2132017725;
    public static final int Button_Primary_Icon_30_level0_level1 = 2132017726;
    /**
     * The Secondary group has AutoSize forms for 10, 20 and 30. The Primary group has only a 30
     * size, with AutoSize and Outline forms. Code that picks a style by size cannot assume both
     * groups offer the same set of variants.
     */
    public static final int Button_Secondary_10 = 2132017727;
    public static final int Button_Secondary_10_AutoSize = 2132017728;
    public static final int Button_Secondary_10_AutoSize_level0 = 2132017729;
    public static final int Button_Secondary_10_AutoSize_level0_level1 = 2132017730;
    public static final int Button_Secondary_10_level0 = 2132017731;
    public static final int Button_Secondary_10_level0_level1 = 2132017732;
    public static final int Button_Secondary_20 = 2132017733;
    public static final int Button_Secondary_20_AutoSize = 2132017734;
    public static final int Button_Secondary_20_AutoSize_level0 = 2132017735;
    public static final int Button_Secondary_20_AutoSize_level0_level1 = 2132017736;
    public static final int Button_Secondary_20_level0 = 2132017737;
    public static final int Button_Secondary_20_level0_level1 = 2132017738;
    public static final int Button_Secondary_30 = 2132017739;
    public static final int Button_Secondary_30_AutoSize = 2132017740;
    public static final int Button_Secondary_30_AutoSize_level0 = 2132017741;
    public static final int Button_Secondary_30_AutoSize_level0_level1 = 2132017742;
    public static final int Button_Secondary_30_level0 = 2132017743;
    public static final int Button_Secondary_30_level0_level1 = 2132017744;
    public static final int Button_Secondary_Icon_10 = 2132017745;
    public static final int Button_Secondary_Icon_10_level0 = 2132017746;
    public static final int Button_Secondary_Icon_10_level0_level1 = 2132017747;
    public static final int Button_Secondary_Icon_20 = 2132017748;
    public static final int Button_Secondary_Icon_20_level0 = 2132017749;
    public static final int Button_Secondary_Icon_20_level0_level1 = 2132017750;
    public static final int Button_Secondary_Icon_30 = 2132017751;
    public static final int Button_Secondary_Icon_30_level0 = 2132017752;
    public static final int Button_Secondary_Icon_30_level0_level1 = 2132017753;
    /**
     * Button_ShowMore has the usual two level forms, at 2132017755 and 2132017756. It sits between
     * the Secondary icon styles and the button text appearances.
     */
    public static final int Button_ShowMore = 2132017754;
    public static final int Button_ShowMore_level0 = 2132017755;
    public static final int Button_ShowMore_level0_level1 = 2132017756;
    public static final int Button_TextAppearance = 2132017757;
    public static final int Button_TextAppearance_10 = 2132017758;
    public static final int Button_TextAppearance_10_AutoSize = 2132017759;
    public static final int Button_TextAppearance_10_AutoSize_level0 = 2132017760;
    public static final int Button_TextAppearance_10_AutoSize_level0_level1 = 2132017761;
    /**
     * The sized text appearances reach a third level. Size 10 uses eight ids, 2132017758 to
     * 2132017765: the base, AutoSize with three levels, and three levels of its own.
     */
    public static final int Button_TextAppearance_10_AutoSize_level0_level1_level2 = 2132017762;
    public static final int Button_TextAppearance_10_level0 = 2132017763;
    public static final int Button_TextAppearance_10_level0_level1 = 2132017764;
    public static final int Button_TextAppearance_10_level0_level1_level2 = 2132017765;
    public static final int Button_TextAppearance_20 = 2132017766;
    public static final int Button_TextAppearance_20_AutoSize = 2132017767;
    public static final int Button_TextAppearance_20_AutoSize_level0 = 2132017768;
    public static final int Button_TextAppearance_20_AutoSize_level0_level1 = 2132017769;
    public static final int Button_TextAppearance_20_AutoSize_level0_level1_level2 = 2132017770;
    public static final int Button_TextAppearance_20_level0 = 2132017771;
    public static final int Button_TextAppearance_20_level0_level1 = 2132017772;
    public static final int Button_TextAppearance_20_level0_level1_level2 = 2132017773;
    public static final int Button_TextAppearance_30 = 2132017774;
    public static final int Button_TextAppearance_30_AutoSize = 2132017775;
    public static final int Button_TextAppearance_30_AutoSize_level0 = 2132017776;
    public static final int Button_TextAppearance_30_AutoSize_level0_level1 = 2132017777;
    public static final int Button_TextAppearance_30_AutoSize_level0_level1_level2 = 2132017778;
    public static final int Button_TextAppearance_30_level0 = 2132017779;
    public static final int Button_TextAppearance_30_level0_level1 = 2132017780;
    public static final int Button_TextAppearance_30_level0_level1_level2 = 2132017781;
    public static final int Button_TextAppearance_Function = 2132017782;
    public static final int Button_TextAppearance_Function_AutoSize = 2132017783;
    public static final int Button_TextAppearance_Function_AutoSize_level0 = 2132017784;
    public static final int Button_TextAppearance_Function_AutoSize_level0_level1 = 2132017785;
    public static final int Button_TextAppearance_Function_AutoSize_level0_level1_level2 = 2132017786;
    /**
     * Function_Selected nests its own AutoSize and level chains inside Function. The Function
     * family therefore spans 2132017782 to 2132017797, sixteen ids, with the Selected branch
     * numbered before Function's own levels at 795 to 797.
     */
    public static final int Button_TextAppearance_Function_Selected = 2132017787;
    public static final int Button_TextAppearance_Function_Selected_AutoSize = 2132017788;
    public static final int Button_TextAppearance_Function_Selected_AutoSize_level0 = 2132017789;
    public static final int Button_TextAppearance_Function_Selected_AutoSize_level0_level1 = 2132017790;
    public static final int Button_TextAppearance_Function_Selected_AutoSize_level0_level1_level2 = 2132017791;
    public static final int Button_TextAppearance_Function_Selected_level0 = 2132017792;
    public static final int Button_TextAppearance_Function_Selected_level0_level1 = 2132017793;
    public static final int Button_TextAppearance_Function_Selected_level0_level1_level2 = 2132017794;
    public static final int Button_TextAppearance_Function_level0 = 2132017795;
    public static final int Button_TextAppearance_Function_level0_level1 = 2132017796;
    public static final int Button_TextAppearance_Function_level0_level1_level2 = 2132017797;
    public static final int Button_TextAppearance_Outline = 2132017798;
    public static final int Button_TextAppearance_Outline_10 = 2132017799;
    public static final int Button_TextAppearance_Outline_10_AutoSize = 2132017800;
    public static final int Button_TextAppearance_Outline_10_AutoSize_level0 = 2132017801;
    public static final int Button_TextAppearance_Outline_10_AutoSize_level0_level1 = 2132017802;
    public static final int Button_TextAppearance_Outline_10_AutoSize_level0_level1_level2 = 2132017803;
    public static final int Button_TextAppearance_Outline_10_level0 = 2132017804;
    public static final int Button_TextAppearance_Outline_10_level0_level1 = 2132017805;
    public static final int Button_TextAppearance_Outline_10_level0_level1_level2 = 2132017806;
    public static final int Button_TextAppearance_Outline_20 = 2132017807;
    public static final int Button_TextAppearance_Outline_20_AutoSize = 2132017808;
    public static final int Button_TextAppearance_Outline_20_AutoSize_level0 = 2132017809;
    public static final int Button_TextAppearance_Outline_20_AutoSize_level0_level1 = 2132017810;
    public static final int Button_TextAppearance_Outline_20_AutoSize_level0_level1_level2 = 2132017811;
    public static final int Button_TextAppearance_Outline_20_level0 = 2132017812;
    public static final int Button_TextAppearance_Outline_20_level0_level1 = 2132017813;
    public static final int Button_TextAppearance_Outline_20_level0_level1_level2 = 2132017814;
    public static final int Button_TextAppearance_Outline_30 = 2132017815;
    public static final int Button_TextAppearance_Outline_30_AutoSize = 2132017816;
    public static final int Button_TextAppearance_Outline_30_AutoSize_level0 = 2132017817;
    public static final int Button_TextAppearance_Outline_30_AutoSize_level0_level1 = 2132017818;
    public static final int Button_TextAppearance_Outline_30_AutoSize_level0_level1_level2 = 2132017819;
    public static final int Button_TextAppearance_Outline_30_level0 = 2132017820;
    public static final int Button_TextAppearance_Outline_30_level0_level1 = 2132017821;
    public static final int Button_TextAppearance_Outline_30_level0_level1_level2 = 2132017822;
    /**
     * Outline_40 has only level forms (2132017824 to 826) and no AutoSize branch, while
     * Outline_10, _20, _30 and _60 each have one. Appending _AutoSize to the size-40 name gives no
     * declared field.
     */
    public static final int Button_TextAppearance_Outline_40 = 2132017823;
    public static final int Button_TextAppearance_Outline_40_level0 = 2132017824;
    public static final int Button_TextAppearance_Outline_40_level0_level1 = 2132017825;
    public static final int Button_TextAppearance_Outline_40_level0_level1_level2 = 2132017826;
    public static final int Button_TextAppearance_Outline_60 = 2132017827;
    public static final int Button_TextAppearance_Outline_60_AutoSize = 2132017828;
    public static final int Button_TextAppearance_Outline_60_AutoSize_level0 = 2132017829;
    public static final int Button_TextAppearance_Outline_60_AutoSize_level0_level1 = 2132017830;
    public static final int Button_TextAppearance_Outline_60_AutoSize_level0_level1_level2 = 2132017831;
    public static final int Button_TextAppearance_Outline_60_level0 = 2132017832;
    public static final int Button_TextAppearance_Outline_60_level0_level1 = 2132017833;
    public static final int Button_TextAppearance_Outline_60_level0_level1_level2 = 2132017834;
    /**
     * The TextLink text appearances come in sizes 10 and 20 only. Each size has the full eight-id
     * layout used by the other sized text appearances, 2132017836 to 2132017851 across both sizes.
     */
    public static final int Button_TextAppearance_TextLink = 2132017835;
    public static final int Button_TextAppearance_TextLink_10 = 2132017836;
    public static final int Button_TextAppearance_TextLink_10_AutoSize = 2132017837;
    public static final int Button_TextAppearance_TextLink_10_AutoSize_level0 = 2132017838;
    public static final int Button_TextAppearance_TextLink_10_AutoSize_level0_level1 = 2132017839;
    public static final int Button_TextAppearance_TextLink_10_AutoSize_level0_level1_level2 = 2132017840;
    public static final int Button_TextAppearance_TextLink_10_level0 = 2132017841;
    public static final int Button_TextAppearance_TextLink_10_level0_level1 = 2132017842;
    public static final int Button_TextAppearance_TextLink_10_level0_level1_level2 = 2132017843;
    public static final int Button_TextAppearance_TextLink_20 = 2132017844;
    public static final int Button_TextAppearance_TextLink_20_AutoSize = 2132017845;
    public static final int Button_TextAppearance_TextLink_20_AutoSize_level0 = 2132017846;
    public static final int Button_TextAppearance_TextLink_20_AutoSize_level0_level1 = 2132017847;
    public static final int Button_TextAppearance_TextLink_20_AutoSize_level0_level1_level2 = 2132017848;
    public static final int Button_TextAppearance_TextLink_20_level0 = 2132017849;
    public static final int Button_TextAppearance_TextLink_20_level0_level1 = 2132017850;
    public static final int Button_TextAppearance_TextLink_20_level0_level1_level2 = 2132017851;
    /**
     * Button_TextLink and its sizes are button styles rather than text appearances. Their chains
     * stop at _level0_level1, one level shorter than the matching Button_TextAppearance_TextLink
     * chains above.
     */
    public static final int Button_TextLink = 2132017852;
    public static final int Button_TextLink_10 = 2132017853;
    public static final int Button_TextLink_10_AutoSize = 2132017854;
    public static final int Button_TextLink_10_AutoSize_level0 = 2132017855;
    public static final int Button_TextLink_10_AutoSize_level0_level1 = 2132017856;
    public static final int Button_TextLink_10_level0 = 2132017857;
    public static final int Button_TextLink_10_level0_level1 = 2132017858;
    public static final int Button_TextLink_20 = 2132017859;
    public static final int Button_TextLink_20_AutoSize = 2132017860;
    public static final int Button_TextLink_20_AutoSize_level0 = 2132017861;
    public static final int Button_TextLink_20_AutoSize_level0_level1 = 2132017862;
    public static final int Button_TextLink_20_level0 = 2132017863;
    public static final int Button_TextLink_20_level0_level1 = 2132017864;
    /**
     * CardView, CardView_Dark and CardView_Light take three consecutive values, 2132017865 to
     * 2132017867. Base_CardView, at 0x7f1400fd higher up, is a separate constant with an unrelated
     * value.
     */
    public static final int CardView = 2132017865;
    public static final int CardView_Dark = 2132017866;
    public static final int CardView_Light = 2132017867;
    public static final int CastDeviceChooserDialog = 2132017868;
    public static final int CastExpandedController = 2132017869;
    public static final int CastIntroOverlay = 2132017870;
    public static final int CastMiniController = 2132017871;
    /**
     * Common_StatusBarBackground_level0 has neither a bare Common_StatusBarBackground nor a
     * _level0_level1 form in this class, so it is the only name with that stem.
     */
    public static final int Common_StatusBarBackground_level0 = 2132017872;
    public static final int Component = 2132017873;
    public static final int CustomCastTheme = 2132017874;
    /**
     * Dialog opens at 2132017875. Its four text appearances, Button, Radiobutton, Text and Title,
     * each carry the three-level chain, four ids apiece, filling 2132017877 through 2132017892.
     */
    public static final int Dialog = 2132017875;
    public static final int Dialog_TextAppearance = 2132017876;
    public static final int Dialog_TextAppearance_Button = 2132017877;
    public static final int Dialog_TextAppearance_Button_level0 = 2132017878;
    public static final int Dialog_TextAppearance_Button_level0_level1 = 2132017879;
    public static final int Dialog_TextAppearance_Button_level0_level1_level2 = 2132017880;
    public static final int Dialog_TextAppearance_Radiobutton = 2132017881;
    public static final int Dialog_TextAppearance_Radiobutton_level0 = 2132017882;
    public static final int Dialog_TextAppearance_Radiobutton_level0_level1 = 2132017883;
    public static final int Dialog_TextAppearance_Radiobutton_level0_level1_level2 = 2132017884;
    public static final int Dialog_TextAppearance_Text = 2132017885;
    public static final int Dialog_TextAppearance_Text_level0 = 2132017886;
    public static final int Dialog_TextAppearance_Text_level0_level1 = 2132017887;
    public static final int Dialog_TextAppearance_Text_level0_level1_level2 = 2132017888;
    public static final int Dialog_TextAppearance_Title = 2132017889;
    public static final int Dialog_TextAppearance_Title_level0 = 2132017890;
    public static final int Dialog_TextAppearance_Title_level0_level1 = 2132017891;
    public static final int Dialog_TextAppearance_Title_level0_level1_level2 = 2132017892;
    /**
     * Follows the last Dialog_ text appearance in both text and value, at 2132017893.
     */
    public static final int DialogWindowTheme = 2132017893;
    public static final int DrawerArrowStyle = 2132017894;
    public static final int Edition = 2132017895;
    public static final int Edition_TextAppearance = 2132017896;
    public static final int Edition_TextAppearance_Section = 2132017897;
    public static final int Edition_TextAppearance_Section_Editor = 2132017898;
    /**
     * EditorLabel (2132017903) and EditorText (2132017904) are declared before the underscored
     * Editor_Label_level0 and Editor_Text_level0 forms, which hold the lower values 2132017899 to
     * 2132017902. The joined and underscored spellings are different identifiers with different
     * ids, and neither set refers to the other.
     */
    public static final int Edition_TextAppearance_Section_EditorLabel = 2132017903;
    public static final int Edition_TextAppearance_Section_EditorText = 2132017904;
    public static final int Edition_TextAppearance_Section_Editor_Label_level0 = 2132017899;
    public static final int Edition_TextAppearance_Section_Editor_Label_level0_level1 = 2132017900;
    public static final int Edition_TextAppearance_Section_Editor_Text_level0 = 2132017901;
    public static final int Edition_TextAppearance_Section_Editor_Text_level0_level1 = 2132017902;
    /**
     * Value order resumes here. Error takes 2132017905, one above EditorText, after the four
     * underscored Editor forms filled 899 to 902.
     */
    public static final int Edition_TextAppearance_Section_Error = 2132017905;
    public static final int Edition_TextAppearance_Section_Error_level0 = 2132017906;
    public static final int Edition_TextAppearance_Section_Error_level0_level1 = 2132017907;
    public static final int Edition_TextAppearance_Section_Title = 2132017908;
    public static final int Edition_TextAppearance_Section_Title_level0 = 2132017909;
    public static final int Edition_TextAppearance_Section_Title_level0_level1 = 2132017910;
    /**
     * Tab, Tab_Selected and Tab_Unselected each have two levels. The Selected and Unselected
     * branches (2132017912 to 917) come before Tab's own levels (918 to 919) in both text and
     * value.
     */
    public static final int Edition_TextAppearance_Tab = 2132017911;
    public static final int Edition_TextAppearance_Tab_Selected = 2132017912;
    public static final int Edition_TextAppearance_Tab_Selected_level0 = 2132017913;
    public static final int Edition_TextAppearance_Tab_Selected_level0_level1 = 2132017914;
    public static final int Edition_TextAppearance_Tab_Unselected = 2132017915;
    public static final int Edition_TextAppearance_Tab_Unselected_level0 = 2132017916;
    public static final int Edition_TextAppearance_Tab_Unselected_level0_level1 = 2132017917;
    public static final int Edition_TextAppearance_Tab_level0 = 2132017918;
    public static final int Edition_TextAppearance_Tab_level0_level1 = 2132017919;
    public static final int Edition_TextAppearance_Toolbar = 2132017920;
    public static final int Edition_TextAppearance_Toolbar_LeftTitle = 2132017921;
    public static final int Edition_TextAppearance_Toolbar_LeftTitle_level0 = 2132017922;
    public static final int Edition_TextAppearance_Toolbar_LeftTitle_level0_level1 = 2132017923;
    public static final int Edition_TextAppearance_Toolbar_Title = 2132017924;
    public static final int Edition_TextAppearance_Toolbar_Title_level0 = 2132017925;
    public static final int Edition_TextAppearance_Toolbar_Title_level0_level1 = 2132017926;
    /**
     * Edition_Toolbar (2132017927) is separate from Edition_TextAppearance_Toolbar (2132017920).
     * The names share a word, but their ids are unrelated.
     */
    public static final int Edition_Toolbar = 2132017927;
    public static final int Edition_Toolbar_level0 = 2132017928;
    public static final int Edition_Toolbar_level0_level1 = 2132017929;
    /**
     * EmptyTheme is a single constant, 2132017930, with no variants.
     */
    public static final int EmptyTheme = 2132017930;
    /**
     * ExoMediaButton and its seven named buttons take 2132017931 through 2132017938. Like the
     * styled controls below, they have no level suffixes.
     */
    public static final int ExoMediaButton = 2132017931;
    public static final int ExoMediaButton_FastForward = 2132017932;
    public static final int ExoMediaButton_Next = 2132017933;
    public static final int ExoMediaButton_Pause = 2132017934;
    public static final int ExoMediaButton_Play = 2132017935;
    public static final int ExoMediaButton_Previous = 2132017936;
    public static final int ExoMediaButton_Rewind = 2132017937;
    public static final int ExoMediaButton_VR = 2132017938;
    /**
     * The styled-control names nest up to four deep, as in
     * ExoStyledControls_Button_Bottom_AudioTrack, yet they number straight through from 2132017939
     * to 2132017962. Depth adds no gap.
     */
    public static final int ExoStyledControls = 2132017939;
    public static final int ExoStyledControls_Button = 2132017940;
    public static final int ExoStyledControls_Button_Bottom = 2132017941;
    public static final int ExoStyledControls_Button_Bottom_AudioTrack = 2132017942;
    public static final int ExoStyledControls_Button_Bottom_CC = 2132017943;
    public static final int ExoStyledControls_Button_Bottom_FullScreen = 2132017944;
    public static final int ExoStyledControls_Button_Bottom_OverflowHide = 2132017945;
    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 2132017946;
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2132017947;
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 2132017948;
    public static final int ExoStyledControls_Button_Bottom_Settings = 2132017949;
    public static final int ExoStyledControls_Button_Bottom_Shuffle = 2132017950;
    public static final int ExoStyledControls_Button_Bottom_VR = 2132017951;
    public static final int ExoStyledControls_Button_Center = 2132017952;
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 2132017953;
    public static final int ExoStyledControls_Button_Center_Next = 2132017954;
    public static final int ExoStyledControls_Button_Center_PlayPause = 2132017955;
    public static final int ExoStyledControls_Button_Center_Previous = 2132017956;
    public static final int ExoStyledControls_Button_Center_RewWithAmount = 2132017957;
    public static final int ExoStyledControls_TimeBar = 2132017958;
    public static final int ExoStyledControls_TimeText = 2132017959;
    public static final int ExoStyledControls_TimeText_Duration = 2132017960;
    public static final int ExoStyledControls_TimeText_Position = 2132017961;
    public static final int ExoStyledControls_TimeText_Separator = 2132017962;
    /**
     * Header and Header_TextAppearance take 2132017963 and 2132017964. TextLink and Title carry
     * the three-level chain directly, while Weather carries it only on its Degrees and Location
     * children.
     */
    public static final int Header = 2132017963;
    public static final int Header_TextAppearance = 2132017964;
    public static final int Header_TextAppearance_TextLink = 2132017965;
    public static final int Header_TextAppearance_TextLink_level0 = 2132017966;
    public static final int Header_TextAppearance_TextLink_level0_level1 = 2132017967;
    public static final int Header_TextAppearance_TextLink_level0_level1_level2 = 2132017968;
    public static final int Header_TextAppearance_Title = 2132017969;
    public static final int Header_TextAppearance_Title_level0 = 2132017970;
    public static final int Header_TextAppearance_Title_level0_level1 = 2132017971;
    public static final int Header_TextAppearance_Title_level0_level1_level2 = 2132017972;
    public static final int Header_TextAppearance_Weather = 2132017973;
    public static final int Header_TextAppearance_Weather_Degrees = 2132017974;
    public static final int Header_TextAppearance_Weather_Degrees_level0 = 2132017975;
    public static final int Header_TextAppearance_Weather_Degrees_level0_level1 = 2132017976;
    public static final int Header_TextAppearance_Weather_Degrees_level0_level1_level2 = 2132017977;
    public static final int Header_TextAppearance_Weather_Location = 2132017978;
    public static final int Header_TextAppearance_Weather_Location_level0 = 2132017979;
    public static final int Header_TextAppearance_Weather_Location_level0_level1 = 2132017980;
    public static final int Header_TextAppearance_Weather_Location_level0_level1_level2 = 2132017981;
    /**
     * The Iap_ names use a _level1 suffix with no _level0 step before it, unlike the
     * _level0_level1 chains elsewhere. Adding _level0 to an Iap_ name gives no declared field.
     */
    public static final int Iap_Button_Primary_10 = 2132017982;
    public static final int Iap_Button_Secondary_10 = 2132017983;
    public static final int Iap_Feedback_TextAppearance_Description = 2132017984;
    public static final int Iap_Feedback_TextAppearance_Description_level1 = 2132017985;
    /**
     * MoreDetails (2132017986) is separated from its own MoreDetails_level1 (2132017989) by the
     * Link pair at 987 and 988. A base and its level1 form are therefore not always adjacent in
     * value.
     */
    public static final int Iap_Feedback_TextAppearance_MoreDetails = 2132017986;
    public static final int Iap_Feedback_TextAppearance_MoreDetails_Link = 2132017987;
    public static final int Iap_Feedback_TextAppearance_MoreDetails_Link_level1 = 2132017988;
    public static final int Iap_Feedback_TextAppearance_MoreDetails_level1 = 2132017989;
    public static final int Iap_Feedback_TextAppearance_Processing = 2132017990;
    public static final int Iap_Feedback_TextAppearance_Processing_level1 = 2132017991;
    /**
     * Last and highest value in the class: 2132017992 = 2132017152 + 840 = 0x7f140348. Unlike the
     * other Iap_Feedback text appearances, it has no _level1 companion.
     */
    public static final int Iap_Feedback_TextAppearance_Title = 2132017992;


}
