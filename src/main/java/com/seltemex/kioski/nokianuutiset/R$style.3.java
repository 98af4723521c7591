/*
 * Maps symbolic style names to integer resource IDs, so Java code can refer to Android style
 * resources by name instead of by raw number. Every member is a public static final int set from a
 * literal. The class therefore holds no mutable state, needs no instance and requires no call
 * order: readers just name a constant. All 284 values share the high bits 0x7f14 and span
 * 0x7f14022d through 0x7f140348, and the low part counts up as the declarations go down, except in
 * a few places where declaration order and ID order differ. Each initializer is a constant
 * expression, so the Java compiler inlines the number into any class that reads it, and callers
 * built against these values carry their own copies until they are recompiled.
 */
package com.seltemex.kioski.nokianuutiset;

/**
 * Final, so no subclass can add or shadow style IDs. It declares no methods, and an instance would
 * carry no data because every field is static.
 */
public final class R$style {
	/**
	 * This is the lowest ID in the class, 0x7f14022d. Each following line in the Button_Primary_30
	 * group adds one, so the nine constants end at Button_Primary_30_level0_level1 with
	 * 0x7f140235.
	 */
	public static final int Button_Primary_30 = 0x7f14022d;
	public static final int Button_Primary_30_AutoSize = 0x7f14022e;
	public static final int Button_Primary_30_AutoSize_level0 = 0x7f14022f;
	public static final int Button_Primary_30_AutoSize_level0_level1 = 0x7f140230;
	public static final int Button_Primary_30_Outline = 0x7f140231;
	public static final int Button_Primary_30_Outline_level0 = 0x7f140232;
	public static final int Button_Primary_30_Outline_level0_level1 = 0x7f140233;
	public static final int Button_Primary_30_level0 = 0x7f140234;
	public static final int Button_Primary_30_level0_level1 = 0x7f140235;
	/**
	 * Icon groups have no AutoSize or Outline variants. Each size has only the base name plus
	 * level0 and level0_level1, which gives three consecutive IDs; for example,
	 * Button_Primary_Icon_10 takes 0x7f140236 through 0x7f140238.
	 */
	public static final int Button_Primary_Icon_10 = 0x7f140236;
	public static final int Button_Primary_Icon_10_level0 = 0x7f140237;
	public static final int Button_Primary_Icon_10_level0_level1 = 0x7f140238;
	public static final int Button_Primary_Icon_20 = 0x7f140239;
	public static final int Button_Primary_Icon_20_level0 = 0x7f14023a;
	public static final int Button_Primary_Icon_20_level0_level1 = 0x7f14023b;
	public static final int Button_Primary_Icon_30 = 0x7f14023c;
	public static final int Button_Primary_Icon_30_level0 = 0x7f14023d;
	public static final int Button_Primary_Icon_30_level0_level1 = 0x7f14023e;
	/**
	 * No gap separates groups: Button_Primary_Icon_30_level0_level1 is 0x7f14023e and this
	 * constant is 0x7f14023f. Code must therefore always name the constant it needs and never
	 * derive one style ID from another by adding an offset.
	 */
	public static final int Button_Secondary_10 = 0x7f14023f;
	public static final int Button_Secondary_10_AutoSize = 0x7f140240;
	public static final int Button_Secondary_10_AutoSize_level0 = 0x7f140241;
	public static final int Button_Secondary_10_AutoSize_level0_level1 = 0x7f140242;
	public static final int Button_Secondary_10_level0 = 0x7f140243;
	public static final int Button_Secondary_10_level0_level1 = 0x7f140244;
	public static final int Button_Secondary_20 = 0x7f140245;
	public static final int Button_Secondary_20_AutoSize = 0x7f140246;
	public static final int Button_Secondary_20_AutoSize_level0 = 0x7f140247;
	public static final int Button_Secondary_20_AutoSize_level0_level1 = 0x7f140248;
	public static final int Button_Secondary_20_level0 = 0x7f140249;
	public static final int Button_Secondary_20_level0_level1 = 0x7f14024a;
	public static final int Button_Secondary_30 = 0x7f14024b;
	public static final int Button_Secondary_30_AutoSize = 0x7f14024c;
	public static final int Button_Secondary_30_AutoSize_level0 = 0x7f14024d;
	public static final int Button_Secondary_30_AutoSize_level0_level1 = 0x7f14024e;
	public static final int Button_Secondary_30_level0 = 0x7f14024f;
	public static final int Button_Secondary_30_level0_level1 = 0x7f140250;
	public static final int Button_Secondary_Icon_10 = 0x7f140251;
	public static final int Button_Secondary_Icon_10_level0 = 0x7f140252;
	public static final int Button_Secondary_Icon_10_level0_level1 = 0x7f140253;
	public static final int Button_Secondary_Icon_20 = 0x7f140254;
	public static final int Button_Secondary_Icon_20_level0 = 0x7f140255;
	public static final int Button_Secondary_Icon_20_level0_level1 = 0x7f140256;
	public static final int Button_Secondary_Icon_30 = 0x7f140257;
	public static final int Button_Secondary_Icon_30_level0 = 0x7f140258;
	public static final int Button_Secondary_Icon_30_level0_level1 = 0x7f140259;
	/**
	 * Button_ShowMore follows the icon pattern: the base plus two level constants, 0x7f14025a
	 * through 0x7f14025c.
	 */
	public static final int Button_ShowMore = 0x7f14025a;
	public static final int Button_ShowMore_level0 = 0x7f14025b;
	public static final int Button_ShowMore_level0_level1 = 0x7f14025c;
	/**
	 * Text appearance groups go one level deeper than the plain button groups. Each size has
	 * level0, level0_level1 and level0_level1_level2 chains for both the plain and AutoSize forms,
	 * so a size takes eight IDs; size 10 runs from 0x7f14025e to 0x7f140265. The bare
	 * Button_TextAppearance at 0x7f14025d has no level chain of its own.
	 */
	public static final int Button_TextAppearance = 0x7f14025d;
	public static final int Button_TextAppearance_10 = 0x7f14025e;
	public static final int Button_TextAppearance_10_AutoSize = 0x7f14025f;
	public static final int Button_TextAppearance_10_AutoSize_level0 = 0x7f140260;
	public static final int Button_TextAppearance_10_AutoSize_level0_level1 = 0x7f140261;
	public static final int Button_TextAppearance_10_AutoSize_level0_level1_level2 = 0x7f140262;
	public static final int Button_TextAppearance_10_level0 = 0x7f140263;
	public static final int Button_TextAppearance_10_level0_level1 = 0x7f140264;
	public static final int Button_TextAppearance_10_level0_level1_level2 = 0x7f140265;
	public static final int Button_TextAppearance_20 = 0x7f140266;
	public static final int Button_TextAppearance_20_AutoSize = 0x7f140267;
	public static final int Button_TextAppearance_20_AutoSize_level0 = 0x7f140268;
	public static final int Button_TextAppearance_20_AutoSize_level0_level1 = 0x7f140269;
	public static final int Button_TextAppearance_20_AutoSize_level0_level1_level2 = 0x7f14026a;
	public static final int Button_TextAppearance_20_level0 = 0x7f14026b;
	public static final int Button_TextAppearance_20_level0_level1 = 0x7f14026c;
	public static final int Button_TextAppearance_20_level0_level1_level2 = 0x7f14026d;
	public static final int Button_TextAppearance_30 = 0x7f14026e;
	public static final int Button_TextAppearance_30_AutoSize = 0x7f14026f;
	public static final int Button_TextAppearance_30_AutoSize_level0 = 0x7f140270;
	public static final int Button_TextAppearance_30_AutoSize_level0_level1 = 0x7f140271;
	public static final int Button_TextAppearance_30_AutoSize_level0_level1_level2 = 0x7f140272;
	public static final int Button_TextAppearance_30_level0 = 0x7f140273;
	public static final int Button_TextAppearance_30_level0_level1 = 0x7f140274;
	public static final int Button_TextAppearance_30_level0_level1_level2 = 0x7f140275;
	/**
	 * Within Function, the constants are ordered as the names sort, with uppercase before
	 * lowercase. As a result, the eight Selected IDs, 0x7f14027b to 0x7f140282, sit between the
	 * Function AutoSize chain and the plain Function level chain, which starts at 0x7f140283.
	 */
	public static final int Button_TextAppearance_Function = 0x7f140276;
	public static final int Button_TextAppearance_Function_AutoSize = 0x7f140277;
	public static final int Button_TextAppearance_Function_AutoSize_level0 = 0x7f140278;
	public static final int Button_TextAppearance_Function_AutoSize_level0_level1 = 0x7f140279;
	public static final int Button_TextAppearance_Function_AutoSize_level0_level1_level2 = 0x7f14027a;
	public static final int Button_TextAppearance_Function_Selected = 0x7f14027b;
	public static final int Button_TextAppearance_Function_Selected_AutoSize = 0x7f14027c;
	public static final int Button_TextAppearance_Function_Selected_AutoSize_level0 = 0x7f14027d;
	public static final int Button_TextAppearance_Function_Selected_AutoSize_level0_level1 = 0x7f14027e;
	public static final int Button_TextAppearance_Function_Selected_AutoSize_level0_level1_level2 = 0x7f14027f;
	public static final int Button_TextAppearance_Function_Selected_level0 = 0x7f140280;
	public static final int Button_TextAppearance_Function_Selected_level0_level1 = 0x7f140281;
	public static final int Button_TextAppearance_Function_Selected_level0_level1_level2 = 0x7f140282;
	public static final int Button_TextAppearance_Function_level0 = 0x7f140283;
	public static final int Button_TextAppearance_Function_level0_level1 = 0x7f140284;
	public static final int Button_TextAppearance_Function_level0_level1_level2 = 0x7f140285;
	public static final int Button_TextAppearance_Outline = 0x7f140286;
	public static final int Button_TextAppearance_Outline_10 = 0x7f140287;
	public static final int Button_TextAppearance_Outline_10_AutoSize = 0x7f140288;
	public static final int Button_TextAppearance_Outline_10_AutoSize_level0 = 0x7f140289;
	public static final int Button_TextAppearance_Outline_10_AutoSize_level0_level1 = 0x7f14028a;
	public static final int Button_TextAppearance_Outline_10_AutoSize_level0_level1_level2 = 0x7f14028b;
	public static final int Button_TextAppearance_Outline_10_level0 = 0x7f14028c;
	public static final int Button_TextAppearance_Outline_10_level0_level1 = 0x7f14028d;
	public static final int Button_TextAppearance_Outline_10_level0_level1_level2 = 0x7f14028e;
	public static final int Button_TextAppearance_Outline_20 = 0x7f14028f;
	public static final int Button_TextAppearance_Outline_20_AutoSize = 0x7f140290;
	public static final int Button_TextAppearance_Outline_20_AutoSize_level0 = 0x7f140291;
	public static final int Button_TextAppearance_Outline_20_AutoSize_level0_level1 = 0x7f140292;
	public static final int Button_TextAppearance_Outline_20_AutoSize_level0_level1_level2 = 0x7f140293;
	public static final int Button_TextAppearance_Outline_20_level0 = 0x7f140294;
	public static final int Button_TextAppearance_Outline_20_level0_level1 = 0x7f140295;
	public static final int Button_TextAppearance_Outline_20_level0_level1_level2 = 0x7f140296;
	public static final int Button_TextAppearance_Outline_30 = 0x7f140297;
	public static final int Button_TextAppearance_Outline_30_AutoSize = 0x7f140298;
	public static final int Button_TextAppearance_Outline_30_AutoSize_level0 = 0x7f140299;
	public static final int Button_TextAppearance_Outline_30_AutoSize_level0_level1 = 0x7f14029a;
	public static final int Button_TextAppearance_Outline_30_AutoSize_level0_level1_level2 = 0x7f14029b;
	public static final int Button_TextAppearance_Outline_30_level0 = 0x7f14029c;
	public static final int Button_TextAppearance_Outline_30_level0_level1 = 0x7f14029d;
	public static final int Button_TextAppearance_Outline_30_level0_level1_level2 = 0x7f14029e;
	/**
	 * Outline_40 has only its base and three level constants, 0x7f14029f to 0x7f1402a2, with no
	 * AutoSize chain. That is four IDs where sizes 10, 20, 30 and 60 have eight each, so
	 * Outline_60 starts at 0x7f1402a3.
	 */
	public static final int Button_TextAppearance_Outline_40 = 0x7f14029f;
	public static final int Button_TextAppearance_Outline_40_level0 = 0x7f1402a0;
	public static final int Button_TextAppearance_Outline_40_level0_level1 = 0x7f1402a1;
	public static final int Button_TextAppearance_Outline_40_level0_level1_level2 = 0x7f1402a2;
	public static final int Button_TextAppearance_Outline_60 = 0x7f1402a3;
	public static final int Button_TextAppearance_Outline_60_AutoSize = 0x7f1402a4;
	public static final int Button_TextAppearance_Outline_60_AutoSize_level0 = 0x7f1402a5;
	public static final int Button_TextAppearance_Outline_60_AutoSize_level0_level1 = 0x7f1402a6;
	public static final int Button_TextAppearance_Outline_60_AutoSize_level0_level1_level2 = 0x7f1402a7;
	public static final int Button_TextAppearance_Outline_60_level0 = 0x7f1402a8;
	public static final int Button_TextAppearance_Outline_60_level0_level1 = 0x7f1402a9;
	public static final int Button_TextAppearance_Outline_60_level0_level1_level2 = 0x7f1402aa;
	/**
	 * TextLink text appearance follows the same eight-per-size layout as Outline. Sizes 10 and 20
	 * together take 0x7f1402ac through 0x7f1402bb, after the bare group constant at 0x7f1402ab.
	 */
	public static final int Button_TextAppearance_TextLink = 0x7f1402ab;
	public static final int Button_TextAppearance_TextLink_10 = 0x7f1402ac;
	public static final int Button_TextAppearance_TextLink_10_AutoSize = 0x7f1402ad;
	public static final int Button_TextAppearance_TextLink_10_AutoSize_level0 = 0x7f1402ae;
	public static final int Button_TextAppearance_TextLink_10_AutoSize_level0_level1 = 0x7f1402af;
	public static final int Button_TextAppearance_TextLink_10_AutoSize_level0_level1_level2 = 0x7f1402b0;
	public static final int Button_TextAppearance_TextLink_10_level0 = 0x7f1402b1;
	public static final int Button_TextAppearance_TextLink_10_level0_level1 = 0x7f1402b2;
	public static final int Button_TextAppearance_TextLink_10_level0_level1_level2 = 0x7f1402b3;
	public static final int Button_TextAppearance_TextLink_20 = 0x7f1402b4;
	public static final int Button_TextAppearance_TextLink_20_AutoSize = 0x7f1402b5;
	public static final int Button_TextAppearance_TextLink_20_AutoSize_level0 = 0x7f1402b6;
	public static final int Button_TextAppearance_TextLink_20_AutoSize_level0_level1 = 0x7f1402b7;
	public static final int Button_TextAppearance_TextLink_20_AutoSize_level0_level1_level2 = 0x7f1402b8;
	public static final int Button_TextAppearance_TextLink_20_level0 = 0x7f1402b9;
	public static final int Button_TextAppearance_TextLink_20_level0_level1 = 0x7f1402ba;
	public static final int Button_TextAppearance_TextLink_20_level0_level1_level2 = 0x7f1402bb;
	/**
	 * Button_TextLink groups stop at level0_level1, like the Primary and Secondary groups. Each
	 * size takes six IDs; size 10 uses 0x7f1402bd through 0x7f1402c2.
	 */
	public static final int Button_TextLink = 0x7f1402bc;
	public static final int Button_TextLink_10 = 0x7f1402bd;
	public static final int Button_TextLink_10_AutoSize = 0x7f1402be;
	public static final int Button_TextLink_10_AutoSize_level0 = 0x7f1402bf;
	public static final int Button_TextLink_10_AutoSize_level0_level1 = 0x7f1402c0;
	public static final int Button_TextLink_10_level0 = 0x7f1402c1;
	public static final int Button_TextLink_10_level0_level1 = 0x7f1402c2;
	public static final int Button_TextLink_20 = 0x7f1402c3;
	public static final int Button_TextLink_20_AutoSize = 0x7f1402c4;
	public static final int Button_TextLink_20_AutoSize_level0 = 0x7f1402c5;
	public static final int Button_TextLink_20_AutoSize_level0_level1 = 0x7f1402c6;
	public static final int Button_TextLink_20_level0 = 0x7f1402c7;
	public static final int Button_TextLink_20_level0_level1 = 0x7f1402c8;
	/**
	 * The three CardView constants carry no level suffixes.
	 */
	public static final int CardView = 0x7f1402c9;
	public static final int CardView_Dark = 0x7f1402ca;
	public static final int CardView_Light = 0x7f1402cb;
	public static final int CastDeviceChooserDialog = 0x7f1402cc;
	public static final int CastExpandedController = 0x7f1402cd;
	public static final int CastIntroOverlay = 0x7f1402ce;
	public static final int CastMiniController = 0x7f1402cf;
	/**
	 * Common_StatusBarBackground_level0 is declared without a base constant of the same name,
	 * unlike the Button, Dialog and Edition groups.
	 */
	public static final int Common_StatusBarBackground_level0 = 0x7f1402d0;
	public static final int Component = 0x7f1402d1;
	public static final int CustomCastTheme = 0x7f1402d2;
	public static final int Dialog = 0x7f1402d3;
	/**
	 * Declared here, but numbered 0x7f1402e5, which comes after the whole Dialog_TextAppearance
	 * chain (0x7f1402d4 to 0x7f1402e4) and just before DrawerArrowStyle at 0x7f1402e6. The
	 * declarations follow plain character order, where 'W' precedes '_', while the IDs put the
	 * underscored chain first. Field order is therefore no guide to ID order.
	 */
	public static final int DialogWindowTheme = 0x7f1402e5;
	/**
	 * The Dialog text appearances all use the three-level chain. Button, Radiobutton, Text and
	 * Title each take four IDs, from the base through level0_level1_level2.
	 */
	public static final int Dialog_TextAppearance = 0x7f1402d4;
	public static final int Dialog_TextAppearance_Button = 0x7f1402d5;
	public static final int Dialog_TextAppearance_Button_level0 = 0x7f1402d6;
	public static final int Dialog_TextAppearance_Button_level0_level1 = 0x7f1402d7;
	public static final int Dialog_TextAppearance_Button_level0_level1_level2 = 0x7f1402d8;
	public static final int Dialog_TextAppearance_Radiobutton = 0x7f1402d9;
	public static final int Dialog_TextAppearance_Radiobutton_level0 = 0x7f1402da;
	public static final int Dialog_TextAppearance_Radiobutton_level0_level1 = 0x7f1402db;
	public static final int Dialog_TextAppearance_Radiobutton_level0_level1_level2 = 0x7f1402dc;
	public static final int Dialog_TextAppearance_Text = 0x7f1402dd;
	public static final int Dialog_TextAppearance_Text_level0 = 0x7f1402de;
	public static final int Dialog_TextAppearance_Text_level0_level1 = 0x7f1402df;
	public static final int Dialog_TextAppearance_Text_level0_level1_level2 = 0x7f1402e0;
	public static final int Dialog_TextAppearance_Title = 0x7f1402e1;
	public static final int Dialog_TextAppearance_Title_level0 = 0x7f1402e2;
	public static final int Dialog_TextAppearance_Title_level0_level1 = 0x7f1402e3;
	public static final int Dialog_TextAppearance_Title_level0_level1_level2 = 0x7f1402e4;
	public static final int DrawerArrowStyle = 0x7f1402e6;
	/**
	 * Edition groups use at most the two-level chain; no Edition constant here ends in level2.
	 */
	public static final int Edition = 0x7f1402e7;
	public static final int Edition_TextAppearance = 0x7f1402e8;
	public static final int Edition_TextAppearance_Section = 0x7f1402e9;
	public static final int Edition_TextAppearance_Section_Editor = 0x7f1402ea;
	/**
	 * The same ordering mismatch appears here. EditorLabel and EditorText are declared before
	 * Editor_Label_level0 but numbered 0x7f1402ef and 0x7f1402f0, after the four Editor_ level
	 * constants at 0x7f1402eb to 0x7f1402ee.
	 */
	public static final int Edition_TextAppearance_Section_EditorLabel = 0x7f1402ef;
	public static final int Edition_TextAppearance_Section_EditorText = 0x7f1402f0;
	public static final int Edition_TextAppearance_Section_Editor_Label_level0 = 0x7f1402eb;
	public static final int Edition_TextAppearance_Section_Editor_Label_level0_level1 = 0x7f1402ec;
	public static final int Edition_TextAppearance_Section_Editor_Text_level0 = 0x7f1402ed;
	public static final int Edition_TextAppearance_Section_Editor_Text_level0_level1 = 0x7f1402ee;
	public static final int Edition_TextAppearance_Section_Error = 0x7f1402f1;
	public static final int Edition_TextAppearance_Section_Error_level0 = 0x7f1402f2;
	public static final int Edition_TextAppearance_Section_Error_level0_level1 = 0x7f1402f3;
	public static final int Edition_TextAppearance_Section_Title = 0x7f1402f4;
	public static final int Edition_TextAppearance_Section_Title_level0 = 0x7f1402f5;
	public static final int Edition_TextAppearance_Section_Title_level0_level1 = 0x7f1402f6;
	public static final int Edition_TextAppearance_Tab = 0x7f1402f7;
	/**
	 * Selected and Unselected each take three IDs with a two-level chain, and the Tab group's own
	 * level constants follow at 0x7f1402fe and 0x7f1402ff.
	 */
	public static final int Edition_TextAppearance_Tab_Selected = 0x7f1402f8;
	public static final int Edition_TextAppearance_Tab_Selected_level0 = 0x7f1402f9;
	public static final int Edition_TextAppearance_Tab_Selected_level0_level1 = 0x7f1402fa;
	public static final int Edition_TextAppearance_Tab_Unselected = 0x7f1402fb;
	public static final int Edition_TextAppearance_Tab_Unselected_level0 = 0x7f1402fc;
	public static final int Edition_TextAppearance_Tab_Unselected_level0_level1 = 0x7f1402fd;
	public static final int Edition_TextAppearance_Tab_level0 = 0x7f1402fe;
	public static final int Edition_TextAppearance_Tab_level0_level1 = 0x7f1402ff;
	public static final int Edition_TextAppearance_Toolbar = 0x7f140300;
	public static final int Edition_TextAppearance_Toolbar_LeftTitle = 0x7f140301;
	public static final int Edition_TextAppearance_Toolbar_LeftTitle_level0 = 0x7f140302;
	public static final int Edition_TextAppearance_Toolbar_LeftTitle_level0_level1 = 0x7f140303;
	public static final int Edition_TextAppearance_Toolbar_Title = 0x7f140304;
	public static final int Edition_TextAppearance_Toolbar_Title_level0 = 0x7f140305;
	public static final int Edition_TextAppearance_Toolbar_Title_level0_level1 = 0x7f140306;
	/**
	 * Edition_Toolbar is a separate group from Edition_TextAppearance_Toolbar. Its three IDs,
	 * 0x7f140307 to 0x7f140309, follow the text appearance Toolbar chain.
	 */
	public static final int Edition_Toolbar = 0x7f140307;
	public static final int Edition_Toolbar_level0 = 0x7f140308;
	public static final int Edition_Toolbar_level0_level1 = 0x7f140309;
	public static final int EmptyTheme = 0x7f14030a;
	/**
	 * ExoMediaButton and ExoStyledControls constants carry no level suffixes. Together they run
	 * without a gap from 0x7f14030b through 0x7f14032a.
	 */
	public static final int ExoMediaButton = 0x7f14030b;
	public static final int ExoMediaButton_FastForward = 0x7f14030c;
	public static final int ExoMediaButton_Next = 0x7f14030d;
	public static final int ExoMediaButton_Pause = 0x7f14030e;
	public static final int ExoMediaButton_Play = 0x7f14030f;
	public static final int ExoMediaButton_Previous = 0x7f140310;
	public static final int ExoMediaButton_Rewind = 0x7f140311;
	public static final int ExoMediaButton_VR = 0x7f140312;
	public static final int ExoStyledControls = 0x7f140313;
	public static final int ExoStyledControls_Button = 0x7f140314;
	public static final int ExoStyledControls_Button_Bottom = 0x7f140315;
	public static final int ExoStyledControls_Button_Bottom_AudioTrack = 0x7f140316;
	public static final int ExoStyledControls_Button_Bottom_CC = 0x7f140317;
	public static final int ExoStyledControls_Button_Bottom_FullScreen = 0x7f140318;
	public static final int ExoStyledControls_Button_Bottom_OverflowHide = 0x7f140319;
	public static final int ExoStyledControls_Button_Bottom_OverflowShow = 0x7f14031a;
	public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 0x7f14031b;
	public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 0x7f14031c;
	public static final int ExoStyledControls_Button_Bottom_Settings = 0x7f14031d;
	public static final int ExoStyledControls_Button_Bottom_Shuffle = 0x7f14031e;
	public static final int ExoStyledControls_Button_Bottom_VR = 0x7f14031f;
	public static final int ExoStyledControls_Button_Center = 0x7f140320;
	public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 0x7f140321;
	public static final int ExoStyledControls_Button_Center_Next = 0x7f140322;
	public static final int ExoStyledControls_Button_Center_PlayPause = 0x7f140323;
	public static final int ExoStyledControls_Button_Center_Previous = 0x7f140324;
	public static final int ExoStyledControls_Button_Center_RewWithAmount = 0x7f140325;
	public static final int ExoStyledControls_TimeBar = 0x7f140326;
	public static final int ExoStyledControls_TimeText = 0x7f140327;
	public static final int ExoStyledControls_TimeText_Duration = 0x7f140328;
	public static final int ExoStyledControls_TimeText_Position = 0x7f140329;
	public static final int ExoStyledControls_TimeText_Separator = 0x7f14032a;
	/**
	 * Header groups return to the three-level chain. TextLink, Title and the two Weather groups
	 * each take four IDs, and the bare Weather constant at 0x7f140335 has no chain.
	 */
	public static final int Header = 0x7f14032b;
	public static final int Header_TextAppearance = 0x7f14032c;
	public static final int Header_TextAppearance_TextLink = 0x7f14032d;
	public static final int Header_TextAppearance_TextLink_level0 = 0x7f14032e;
	public static final int Header_TextAppearance_TextLink_level0_level1 = 0x7f14032f;
	public static final int Header_TextAppearance_TextLink_level0_level1_level2 = 0x7f140330;
	public static final int Header_TextAppearance_Title = 0x7f140331;
	public static final int Header_TextAppearance_Title_level0 = 0x7f140332;
	public static final int Header_TextAppearance_Title_level0_level1 = 0x7f140333;
	public static final int Header_TextAppearance_Title_level0_level1_level2 = 0x7f140334;
	public static final int Header_TextAppearance_Weather = 0x7f140335;
	public static final int Header_TextAppearance_Weather_Degrees = 0x7f140336;
	public static final int Header_TextAppearance_Weather_Degrees_level0 = 0x7f140337;
	public static final int Header_TextAppearance_Weather_Degrees_level0_level1 = 0x7f140338;
	public static final int Header_TextAppearance_Weather_Degrees_level0_level1_level2 = 0x7f140339;
	public static final int Header_TextAppearance_Weather_Location = 0x7f14033a;
	public static final int Header_TextAppearance_Weather_Location_level0 = 0x7f14033b;
	public static final int Header_TextAppearance_Weather_Location_level0_level1 = 0x7f14033c;
	public static final int Header_TextAppearance_Weather_Location_level0_level1_level2 = 0x7f14033d;
	/**
	 * Iap constants use a level1 suffix with no level0 counterpart. For example, Description is
	 * 0x7f140340 and Description_level1 is 0x7f140341.
	 */
	public static final int Iap_Button_Primary_10 = 0x7f14033e;
	public static final int Iap_Button_Secondary_10 = 0x7f14033f;
	public static final int Iap_Feedback_TextAppearance_Description = 0x7f140340;
	public static final int Iap_Feedback_TextAppearance_Description_level1 = 0x7f140341;
	public static final int Iap_Feedback_TextAppearance_MoreDetails = 0x7f140342;
	public static final int Iap_Feedback_TextAppearance_MoreDetails_Link = 0x7f140343;
	public static final int Iap_Feedback_TextAppearance_MoreDetails_Link_level1 = 0x7f140344;
	public static final int Iap_Feedback_TextAppearance_MoreDetails_level1 = 0x7f140345;
	public static final int Iap_Feedback_TextAppearance_Processing = 0x7f140346;
	public static final int Iap_Feedback_TextAppearance_Processing_level1 = 0x7f140347;
	/**
	 * This is the highest ID here, 0x7f140348. It is 0x11b, or 283, above the first constant's
	 * 0x7f14022d, which matches the 284 declarations from first to last.
	 */
	public static final int Iap_Feedback_TextAppearance_Title = 0x7f140348;
}
