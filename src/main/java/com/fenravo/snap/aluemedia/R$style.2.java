package com.fenravo.snap.aluemedia;

/**
 * Every field is a compile-time constant, so Java copies each value into any class that reads it.
 * Changing a number here does not reach callers that were compiled earlier. The values are Android
 * resource ids in the 0xPPTTEEEE layout: package 0x7F, type 0x14 for every style, then an entry
 * index. They are dense, and they follow resource-name order rather than the order of the fields
 * below. A style added earlier in that order can shift every later value, so persist style names
 * rather than these numbers.
 */
public final class R$style {
    public static final int Button_Primary_30 = 2132017709;
    public static final int Button_Primary_30_AutoSize = 2132017710;
    public static final int Button_Primary_30_AutoSize_level0 = 2132017711;
    public static final int Button_Primary_30_AutoSize_level0_level1 = 2132017712;
    public static final int Button_Primary_30_Outline = 2132017713;
    public static final int Button_Primary_30_Outline_level0 = 2132017714;
    public static final int Button_Primary_30_Outline_level0_level1 = 2132017715;
    /**
     * The lowercase level0 suffix comes after AutoSize and Outline because uppercase letters sort
     * before lowercase ones. That is why this field is 716, after Outline_level0_level1 at 715.
     */
    public static final int Button_Primary_30_level0 = 2132017716;
    public static final int Button_Primary_30_level0_level1 = 2132017717;
    public static final int Button_Primary_Icon_10 = 2132017718;
    public static final int Button_Primary_Icon_10_level0 = 2132017719;
    public static final int Button_Primary_Icon_10_level0_level1 = 2132017720;
    public static final int Button_Primary_Icon_20 = 2132017721;
    public static final int Button_Primary_Icon_20_level0 = 2132017722;
    public static final int Button_Primary_Icon_20_level0_level1 = 2132017723;
    public static final int Button_Primary_Icon_30 = 2132017724;
    public static final int Button_Primary_Icon_30_level0 = 2132017725;
    public static final int Button_Primary_Icon_30_level0_level1 = 2132017726;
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
    public static final int Button_ShowMore = 2132017754;
    public static final int Button_ShowMore_level0 = 2132017755;
    public static final int Button_ShowMore_level0_level1 = 2132017756;
    /**
     * Button_TextAppearance takes 757, and its sized variants 10, 20 and 30 follow before Function
     * at 782.
     */
    public static final int Button_TextAppearance = 2132017757;
    public static final int Button_TextAppearance_10 = 2132017758;
    public static final int Button_TextAppearance_10_AutoSize = 2132017759;
    public static final int Button_TextAppearance_10_AutoSize_level0 = 2132017760;
    public static final int Button_TextAppearance_10_AutoSize_level0_level1 = 2132017761;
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
     * Function_Selected and its chains, 787 to 794, sit between Function_AutoSize and
     * Function_level0. 'S' sorts before lowercase 'l'.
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
    /**
     * A base name sorts before every longer name that extends it. Outline takes 798 and its first
     * sized variant takes 799. Button_TextAppearance at 757, TextLink at 835 and Button_TextLink
     * at 852 follow the same rule.
     */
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
     * Outline_40 has four entries, 823 to 826, while 10, 20, 30 and 60 each have nine. That is why
     * Outline_60 starts at 827 rather than 832.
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
     * Button_TextLink chains end at level1, while Button_TextAppearance_TextLink chains, 835 to
     * 851, reach level2.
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
     * The CardView entries, 865 to 867, follow the last Button entry directly.
     */
    public static final int CardView = 2132017865;
    public static final int CardView_Dark = 2132017866;
    public static final int CardView_Light = 2132017867;
    /**
     * The Cast and Exo styles share the same 0x7F14 numbering run as the styles around them, so
     * their ids move with the rest when the run shifts.
     */
    public static final int CastDeviceChooserDialog = 2132017868;
    public static final int CastExpandedController = 2132017869;
    public static final int CastIntroOverlay = 2132017870;
    public static final int CastMiniController = 2132017871;
    /**
     * Common_StatusBarBackground_level0 is 872 and sorts after the Cast entries because "Com"
     * follows "Cas".
     */
    public static final int Common_StatusBarBackground_level0 = 2132017872;
    public static final int Component = 2132017873;
    public static final int CustomCastTheme = 2132017874;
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
     * DialogWindowTheme comes after all the Dialog_TextAppearance entries, at 893, because '.'
     * after "Dialog" sorts before 'W'.
     */
    public static final int DialogWindowTheme = 2132017893;
    public static final int DrawerArrowStyle = 2132017894;
    public static final int Edition = 2132017895;
    public static final int Edition_TextAppearance = 2132017896;
    public static final int Edition_TextAppearance_Section = 2132017897;
    public static final int Edition_TextAppearance_Section_Editor = 2132017898;
    public static final int Edition_TextAppearance_Section_EditorLabel = 2132017903;
    public static final int Edition_TextAppearance_Section_EditorText = 2132017904;
    /**
     * This is 2132017899, which is lower than the two fields above it. It continues the run from
     * Section_Editor at 898.
     */
    public static final int Edition_TextAppearance_Section_Editor_Label_level0 = 2132017899;
    public static final int Edition_TextAppearance_Section_Editor_Label_level0_level1 = 2132017900;
    public static final int Edition_TextAppearance_Section_Editor_Text_level0 = 2132017901;
    public static final int Edition_TextAppearance_Section_Editor_Text_level0_level1 = 2132017902;
    public static final int Edition_TextAppearance_Section_Error = 2132017905;
    public static final int Edition_TextAppearance_Section_Error_level0 = 2132017906;
    public static final int Edition_TextAppearance_Section_Error_level0_level1 = 2132017907;
    public static final int Edition_TextAppearance_Section_Title = 2132017908;
    public static final int Edition_TextAppearance_Section_Title_level0 = 2132017909;
    public static final int Edition_TextAppearance_Section_Title_level0_level1 = 2132017910;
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
    public static final int Edition_Toolbar = 2132017927;
    public static final int Edition_Toolbar_level0 = 2132017928;
    public static final int Edition_Toolbar_level0_level1 = 2132017929;
    /**
     * EmptyTheme at 930 follows the last Edition entry directly. Edition_Toolbar and its chain,
     * 927 to 929, sort after Edition_TextAppearance.
     */
    public static final int EmptyTheme = 2132017930;
    /**
     * ExoMediaButton is 931, and its variants run alphabetically from FastForward at 932 to VR at
     * 938.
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
     * ExoStyledControls runs from 939 to 962 in one block. Button, Bottom and Center sort before
     * TimeBar and TimeText.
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
     * Header is 963. Its TextLink, Title and Weather chains each end at level2, just as the
     * Button_TextAppearance chains do.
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
     * The Iap entries run from 982 to 992. Their chains start at level1, not level0, so a name
     * formed by adding _level0 to an Iap base does not appear here.
     */
    public static final int Iap_Button_Primary_10 = 2132017982;
    public static final int Iap_Button_Secondary_10 = 2132017983;
    public static final int Iap_Feedback_TextAppearance_Description = 2132017984;
    /**
     * Each level1 entry sorts directly after its base name, except MoreDetails, which is followed
     * by its Link entries first. That is why MoreDetails_level1 is 989, after the Link pair at 987
     * and 988.
     */
    public static final int Iap_Feedback_TextAppearance_Description_level1 = 2132017985;
    public static final int Iap_Feedback_TextAppearance_MoreDetails = 2132017986;
    public static final int Iap_Feedback_TextAppearance_MoreDetails_Link = 2132017987;
    public static final int Iap_Feedback_TextAppearance_MoreDetails_Link_level1 = 2132017988;
    public static final int Iap_Feedback_TextAppearance_MoreDetails_level1 = 2132017989;
    public static final int Iap_Feedback_TextAppearance_Processing = 2132017990;
    public static final int Iap_Feedback_TextAppearance_Processing_level1 = 2132017991;
    /**
     * 2132017992 is 0x7F140348. From 0x7F14022D to here there are 284 values, one for each of the
     * 284 fields, so no id repeats and none in the range is skipped.
     */
    public static final int Iap_Feedback_TextAppearance_Title = 2132017992;
}
