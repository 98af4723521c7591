/*
 * Maps Android style resource names to int identifiers, so that code can pass a style such as a
 * text appearance or widget theme to platform and library APIs by constant instead of by name.
 * Each field name is a style name with its dots written as underscores: Widget_AppCompat_ActionBar
 * stands for the style Widget.AppCompat.ActionBar. The class has no state and no behaviour beyond
 * these constants and a private constructor. Callers read the fields statically, and because the
 * fields are static final ints with constant initializers, Java copies their values into each
 * calling class when that class is compiled.
 */
package com.seltemex.kioski.nokianuutiset;

/**
 * Final and never instantiated: a class that only groups constants. Every field here is a
 * compile-time constant, so a class that reads one holds a copy of the number, not a link to this
 * field. If a value here changes, each class that uses it must be recompiled, or it will keep
 * passing the old number. The fields are listed in name order, with underscore sorting after
 * capital letters, but their values follow a slightly different order, as the comments on the
 * Button, calendar Day and Year entries show.
 */
public final class R$style {
        /**
         * The Weather_TextAppearance entries run on consecutive values from 2132019322 to
         * 2132019340. Most base names appear three times: bare, with _level0, and with
         * _level0_level1. Each triple takes three adjacent numbers, for example Day_Temperature at
         * 2132019328, then 2132019329 and 2132019330.
         */
        public static final int Weather_TextAppearance_Date_level0=2132019322;
        public static final int Weather_TextAppearance_Date_level0_level1=2132019323;
        public static final int Weather_TextAppearance_Day=2132019324;
        public static final int Weather_TextAppearance_Day_Date=2132019325;
        public static final int Weather_TextAppearance_Day_Date_level0=2132019326;
        public static final int Weather_TextAppearance_Day_Date_level0_level1=2132019327;
        public static final int Weather_TextAppearance_Day_Temperature=2132019328;
        public static final int Weather_TextAppearance_Day_Temperature_level0=2132019329;
        public static final int Weather_TextAppearance_Day_Temperature_level0_level1=2132019330;
        public static final int Weather_TextAppearance_Day_Wind=2132019331;
        public static final int Weather_TextAppearance_Day_Wind_level0=2132019332;
        public static final int Weather_TextAppearance_Day_Wind_level0_level1=2132019333;
        public static final int Weather_TextAppearance_Temperature=2132019334;
        public static final int Weather_TextAppearance_Temperature_level0=2132019335;
        public static final int Weather_TextAppearance_Temperature_level0_level1=2132019336;
        /**
         * View has no _level0 variants, so it takes a single value (2132019337) between the
         * Temperature triple, which ends at 2132019336, and the Wind triple, which starts at
         * 2132019338.
         */
        public static final int Weather_TextAppearance_View=2132019337;
        public static final int Weather_TextAppearance_Wind=2132019338;
        public static final int Weather_TextAppearance_Wind_level0=2132019339;
        public static final int Weather_TextAppearance_Wind_level0_level1=2132019340;
        /**
         * Widget (2132019341) comes straight after the last Weather value (2132019340). The
         * numbering continues without a gap across the group boundary, so any two neighbouring
         * names in value order differ by exactly one.
         */
        public static final int Widget=2132019341;
        /**
         * AppCompat widget styles for action bars, buttons, lists, popups, spinners and toolbars
         * run from 2132019342 to 2132019414. The Light_ variants form their own alphabetical run,
         * not an interleaved one next to each dark counterpart.
         */
        public static final int Widget_AppCompat_ActionBar=2132019342;
        public static final int Widget_AppCompat_ActionBar_Solid=2132019343;
        public static final int Widget_AppCompat_ActionBar_TabBar=2132019344;
        public static final int Widget_AppCompat_ActionBar_TabText=2132019345;
        public static final int Widget_AppCompat_ActionBar_TabView=2132019346;
        public static final int Widget_AppCompat_ActionButton=2132019347;
        public static final int Widget_AppCompat_ActionButton_CloseMode=2132019348;
        public static final int Widget_AppCompat_ActionButton_Overflow=2132019349;
        public static final int Widget_AppCompat_ActionMode=2132019350;
        public static final int Widget_AppCompat_ActivityChooserView=2132019351;
        public static final int Widget_AppCompat_AutoCompleteTextView=2132019352;
        /**
         * Listing order and value order part ways here. The listing places ButtonBar (2132019359)
         * before Button_Borderless (2132019354), because an underscore sorts after capital
         * letters. The values match the dotted names instead, where a dot sorts before letters, so
         * Button.Borderless, Button.Borderless.Colored, Button.ButtonBar.AlertDialog,
         * Button.Colored and Button.Small take 354 to 358. ButtonBar and ButtonBar.AlertDialog
         * then follow at 359 and 360. Do not assume that the next listed field holds the next
         * number.
         */
        public static final int Widget_AppCompat_Button=2132019353;
        public static final int Widget_AppCompat_ButtonBar=2132019359;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog=2132019360;
        public static final int Widget_AppCompat_Button_Borderless=2132019354;
        public static final int Widget_AppCompat_Button_Borderless_Colored=2132019355;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=2132019356;
        public static final int Widget_AppCompat_Button_Colored=2132019357;
        public static final int Widget_AppCompat_Button_Small=2132019358;
        /**
         * The three CompoundButton styles (2132019361 to 2132019363) follow ButtonBar_AlertDialog
         * at 2132019360, so value order rejoins listing order after the Button block.
         */
        public static final int Widget_AppCompat_CompoundButton_CheckBox=2132019361;
        public static final int Widget_AppCompat_CompoundButton_RadioButton=2132019362;
        public static final int Widget_AppCompat_CompoundButton_Switch=2132019363;
        public static final int Widget_AppCompat_DrawerArrowToggle=2132019364;
        public static final int Widget_AppCompat_DropDownItem_Spinner=2132019365;
        public static final int Widget_AppCompat_EditText=2132019366;
        public static final int Widget_AppCompat_ImageButton=2132019367;
        public static final int Widget_AppCompat_Light_ActionBar=2132019368;
        public static final int Widget_AppCompat_Light_ActionBar_Solid=2132019369;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=2132019370;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar=2132019371;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=2132019372;
        public static final int Widget_AppCompat_Light_ActionBar_TabText=2132019373;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=2132019374;
        public static final int Widget_AppCompat_Light_ActionBar_TabView=2132019375;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=2132019376;
        public static final int Widget_AppCompat_Light_ActionButton=2132019377;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode=2132019378;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow=2132019379;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse=2132019380;
        public static final int Widget_AppCompat_Light_ActivityChooserView=2132019381;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView=2132019382;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner=2132019383;
        public static final int Widget_AppCompat_Light_ListPopupWindow=2132019384;
        public static final int Widget_AppCompat_Light_ListView_DropDown=2132019385;
        public static final int Widget_AppCompat_Light_PopupMenu=2132019386;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow=2132019387;
        public static final int Widget_AppCompat_Light_SearchView=2132019388;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=2132019389;
        /**
         * This entry follows Widget_AppCompat_Light_Spinner_DropDown_ActionBar (2132019389) at
         * 2132019390, where the Light_ run ends and the unprefixed names resume.
         */
        public static final int Widget_AppCompat_ListMenuView=2132019390;
        public static final int Widget_AppCompat_ListPopupWindow=2132019391;
        public static final int Widget_AppCompat_ListView=2132019392;
        public static final int Widget_AppCompat_ListView_DropDown=2132019393;
        public static final int Widget_AppCompat_ListView_Menu=2132019394;
        public static final int Widget_AppCompat_PopupMenu=2132019395;
        public static final int Widget_AppCompat_PopupMenu_Overflow=2132019396;
        public static final int Widget_AppCompat_PopupWindow=2132019397;
        public static final int Widget_AppCompat_ProgressBar=2132019398;
        public static final int Widget_AppCompat_ProgressBar_Horizontal=2132019399;
        public static final int Widget_AppCompat_RatingBar=2132019400;
        public static final int Widget_AppCompat_RatingBar_Indicator=2132019401;
        public static final int Widget_AppCompat_RatingBar_Small=2132019402;
        public static final int Widget_AppCompat_SearchView=2132019403;
        public static final int Widget_AppCompat_SearchView_ActionBar=2132019404;
        public static final int Widget_AppCompat_SeekBar=2132019405;
        public static final int Widget_AppCompat_SeekBar_Discrete=2132019406;
        public static final int Widget_AppCompat_Spinner=2132019407;
        public static final int Widget_AppCompat_Spinner_DropDown=2132019408;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=2132019409;
        public static final int Widget_AppCompat_Spinner_Underlined=2132019410;
        public static final int Widget_AppCompat_TextView=2132019411;
        public static final int Widget_AppCompat_TextView_SpinnerItem=2132019412;
        public static final int Widget_AppCompat_Toolbar=2132019413;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation=2132019414;
        /**
         * Background and its _level0 and _level0_level1 variants take three consecutive values
         * (2132019415 to 2132019417). They have the same triple shape as the Weather text
         * appearances and the Front, Article and Loading styles below.
         */
        public static final int Widget_Background=2132019415;
        public static final int Widget_Background_level0=2132019416;
        public static final int Widget_Background_level0_level1=2132019417;
        /**
         * Compat notification styles sit at 2132019418 and 2132019419, between Background and the
         * Design group, in plain alphabetical order.
         */
        public static final int Widget_Compat_NotificationActionContainer=2132019418;
        public static final int Widget_Compat_NotificationActionText=2132019419;
        /**
         * Design-library widget styles run from 2132019420 to 2132019430, one value for each
         * style, with no dotted sub-styles to reorder the numbers.
         */
        public static final int Widget_Design_AppBarLayout=2132019420;
        public static final int Widget_Design_BottomNavigationView=2132019421;
        public static final int Widget_Design_BottomSheet_Modal=2132019422;
        public static final int Widget_Design_CollapsingToolbar=2132019423;
        public static final int Widget_Design_FloatingActionButton=2132019424;
        public static final int Widget_Design_NavigationView=2132019425;
        public static final int Widget_Design_ScrimInsetsFrameLayout=2132019426;
        public static final int Widget_Design_Snackbar=2132019427;
        public static final int Widget_Design_TabLayout=2132019428;
        public static final int Widget_Design_TextInputEditText=2132019429;
        public static final int Widget_Design_TextInputLayout=2132019430;
        /**
         * Front, Front_Icon and the two Icon level variants take 2132019431 to 2132019434. Front
         * itself has no level variants; only Icon does.
         */
        public static final int Widget_Front=2132019431;
        public static final int Widget_Front_Icon=2132019432;
        public static final int Widget_Front_Icon_level0=2132019433;
        public static final int Widget_Front_Icon_level0_level1=2132019434;
        /**
         * MaterialComponents widget styles make up the largest group, from 2132019435 up to the
         * Tooltip entry at 2132019553. The suffixes Primary, Surface and PrimarySurface are
         * separate styles with separate ids, not flags on one style.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary=2132019435;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=2132019436;
        public static final int Widget_MaterialComponents_ActionBar_Solid=2132019437;
        public static final int Widget_MaterialComponents_ActionBar_Surface=2132019438;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary=2132019439;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=2132019440;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface=2132019441;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=2132019442;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=2132019443;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=2132019444;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=2132019445;
        public static final int Widget_MaterialComponents_Badge=2132019446;
        public static final int Widget_MaterialComponents_BottomAppBar=2132019447;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored=2132019448;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=2132019449;
        public static final int Widget_MaterialComponents_BottomNavigationView=2132019450;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored=2132019451;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=2132019452;
        public static final int Widget_MaterialComponents_BottomSheet=2132019453;
        public static final int Widget_MaterialComponents_BottomSheet_Modal=2132019454;
        public static final int Widget_MaterialComponents_Button=2132019455;
        public static final int Widget_MaterialComponents_Button_Icon=2132019456;
        public static final int Widget_MaterialComponents_Button_OutlinedButton=2132019457;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=2132019458;
        public static final int Widget_MaterialComponents_Button_TextButton=2132019459;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog=2132019460;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=2132019461;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=2132019462;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon=2132019463;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=2132019464;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton=2132019465;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=2132019466;
        public static final int Widget_MaterialComponents_CardView=2132019467;
        public static final int Widget_MaterialComponents_CheckedTextView=2132019468;
        public static final int Widget_MaterialComponents_Chip_Action=2132019469;
        public static final int Widget_MaterialComponents_Chip_Choice=2132019470;
        public static final int Widget_MaterialComponents_Chip_Entry=2132019471;
        public static final int Widget_MaterialComponents_Chip_Filter=2132019472;
        public static final int Widget_MaterialComponents_ChipGroup=2132019473;
        public static final int Widget_MaterialComponents_CircularProgressIndicator=2132019474;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=2132019475;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=2132019476;
        public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=2132019477;
        public static final int Widget_MaterialComponents_CollapsingToolbar=2132019478;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox=2132019479;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton=2132019480;
        public static final int Widget_MaterialComponents_CompoundButton_Switch=2132019481;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=2132019482;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=2132019483;
        public static final int Widget_MaterialComponents_FloatingActionButton=2132019484;
        /**
         * Light_ActionBar_Solid sorts in among the unprefixed MaterialComponents names, under L,
         * so its value 2132019485 falls between FloatingActionButton at 2132019484 and
         * LinearProgressIndicator at 2132019486.
         */
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid=2132019485;
        public static final int Widget_MaterialComponents_LinearProgressIndicator=2132019486;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=2132019487;
        public static final int Widget_MaterialComponents_MaterialCalendar=2132019488;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day=2132019489;
        /**
         * DayTextView is listed before Day_Invalid, yet its value 2132019493 is higher than those
         * of Day_Invalid, Day_Selected and Day_Today (490 to 492). This matches the dotted-name
         * order, where Day.Invalid sorts before DayTextView. It is the same split already seen
         * with Button and ButtonBar.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=2132019493;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=2132019490;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=2132019491;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=2132019492;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=2132019494;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=2132019495;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=2132019496;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=2132019497;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=2132019498;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=2132019499;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=2132019500;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=2132019501;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=2132019502;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item=2132019503;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=2132019504;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=2132019505;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year=2132019506;
        /**
         * The same split as with Day: YearNavigationButton is listed before Year_Selected and
         * Year_Today but holds 2132019509, after their 507 and 508, since Year.Selected and
         * Year.Today sort before YearNavigationButton once the underscores are read as dots.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=2132019509;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=2132019507;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=2132019508;
        /**
         * From here to the end of the MaterialComponents group, listing order and value order
         * agree again, rising by one per field from 2132019510.
         */
        public static final int Widget_MaterialComponents_NavigationRailView=2132019510;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored=2132019511;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=2132019512;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact=2132019513;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=2132019514;
        public static final int Widget_MaterialComponents_NavigationView=2132019515;
        public static final int Widget_MaterialComponents_PopupMenu=2132019516;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=2132019517;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=2132019518;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow=2132019519;
        public static final int Widget_MaterialComponents_ProgressIndicator=2132019520;
        public static final int Widget_MaterialComponents_ShapeableImageView=2132019521;
        public static final int Widget_MaterialComponents_Slider=2132019522;
        public static final int Widget_MaterialComponents_Snackbar=2132019523;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth=2132019524;
        public static final int Widget_MaterialComponents_Snackbar_TextView=2132019525;
        public static final int Widget_MaterialComponents_TabLayout=2132019526;
        public static final int Widget_MaterialComponents_TabLayout_Colored=2132019527;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=2132019528;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=2132019529;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=2132019530;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=2132019531;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=2132019532;
        /**
         * TextInputLayout has eight styles: the FilledBox and OutlinedBox boxes, each with or
         * without Dense and with or without ExposedDropdownMenu. Each combination is a distinct id
         * from 2132019533 to 2132019540.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=2132019533;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=2132019534;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=2132019535;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=2132019536;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=2132019537;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=2132019538;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=2132019539;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=2132019540;
        public static final int Widget_MaterialComponents_TextView=2132019541;
        public static final int Widget_MaterialComponents_TimePicker=2132019542;
        public static final int Widget_MaterialComponents_TimePicker_Button=2132019543;
        public static final int Widget_MaterialComponents_TimePicker_Clock=2132019544;
        public static final int Widget_MaterialComponents_TimePicker_Display=2132019545;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=2132019546;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton=2132019547;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=2132019548;
        public static final int Widget_MaterialComponents_Toolbar=2132019549;
        public static final int Widget_MaterialComponents_Toolbar_Primary=2132019550;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=2132019551;
        public static final int Widget_MaterialComponents_Toolbar_Surface=2132019552;
        public static final int Widget_MaterialComponents_Tooltip=2132019553;
        /**
         * MediaRouter button styles (2132019554, 2132019555) and the CoordinatorLayout style
         * (2132019556) fall between the MaterialComponents and TextAppearance groups by
         * alphabetical position alone.
         */
        public static final int Widget_MediaRouter_Light_MediaRouteButton=2132019554;
        public static final int Widget_MediaRouter_MediaRouteButton=2132019555;
        public static final int Widget_Support_CoordinatorLayout=2132019556;
        /**
         * Widget_TextAppearance covers the Article, Loading and Weather text styles, from
         * 2132019557 to 2132019574. Article has three sub-styles (Counter, Date, Title), each with
         * the usual _level0 and _level0_level1 triple.
         */
        public static final int Widget_TextAppearance=2132019557;
        public static final int Widget_TextAppearance_Article=2132019558;
        public static final int Widget_TextAppearance_Article_Counter=2132019559;
        public static final int Widget_TextAppearance_Article_Counter_level0=2132019560;
        public static final int Widget_TextAppearance_Article_Counter_level0_level1=2132019561;
        public static final int Widget_TextAppearance_Article_Date=2132019562;
        public static final int Widget_TextAppearance_Article_Date_level0=2132019563;
        public static final int Widget_TextAppearance_Article_Date_level0_level1=2132019564;
        public static final int Widget_TextAppearance_Article_Title=2132019565;
        public static final int Widget_TextAppearance_Article_Title_level0=2132019566;
        public static final int Widget_TextAppearance_Article_Title_level0_level1=2132019567;
        public static final int Widget_TextAppearance_Loading=2132019568;
        public static final int Widget_TextAppearance_Loading_level0=2132019569;
        public static final int Widget_TextAppearance_Loading_level0_level1=2132019570;
        /**
         * Weather appears bare and as Weather_Text. Only Weather_Text has level variants, so the
         * block takes four values, 2132019571 to 2132019574.
         */
        public static final int Widget_TextAppearance_Weather=2132019571;
        public static final int Widget_TextAppearance_Weather_Text=2132019572;
        public static final int Widget_TextAppearance_Weather_Text_level0=2132019573;
        public static final int Widget_TextAppearance_Weather_Text_level0_level1=2132019574;
        /**
         * Widget_Weather and its Icon triple take the last four capitalised values, 2132019575 to
         * 2132019578. The lowercase names come after them.
         */
        public static final int Widget_Weather=2132019575;
        public static final int Widget_Weather_Icon=2132019576;
        public static final int Widget_Weather_Icon_level0=2132019577;
        public static final int Widget_Weather_Icon_level0_level1=2132019578;
        /**
         * The com_facebook_ entries come after every capitalised name: in character order, a
         * lowercase c sorts after a capital W, so they take 2132019579 to 2132019586.
         */
        public static final int com_facebook_activity_theme=2132019579;
        public static final int com_facebook_auth_dialog=2132019580;
        public static final int com_facebook_auth_dialog_instructions_textview=2132019581;
        public static final int com_facebook_button=2132019582;
        public static final int com_facebook_button_like=2132019583;
        public static final int com_facebook_button_send=2132019584;
        public static final int com_facebook_button_share=2132019585;
        public static final int com_facebook_loginview_default_style=2132019586;
        /**
         * tooltip_bubble_text holds 2132019587, the highest value here. Lowercase t sorts after
         * the com_facebook_ names, so it closes the sequence.
         */
        public static final int tooltip_bubble_text=2132019587;

        /**
         * Private, so neither code outside the class nor a subclass can make an instance. The
         * class is also final, so the constants are reachable only as static fields.
         */
        private R$style() {}
    }
