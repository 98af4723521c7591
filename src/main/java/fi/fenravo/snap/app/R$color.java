/*
 * Maps each color resource name of the app to its integer resource ID, one public static final int
 * per name, for passing to Android lookups such as Resources.getColor or ContextCompat.getColor.
 * No method runs and no field changes: a caller reads a constant, and the resource system resolves
 * it against the resource table packed with the app, so a value here that disagrees with that
 * table yields another color or a Resources.NotFoundException. All 712 constants share the upper
 * half 0x7f06. Their low 16 bits rise in ASCII order of the names, by one at each step except for
 * a single skipped value near the end. That ordering puts uppercase letters before the underscore
 * before lowercase letters, and any name before its own extensions, which explains where each
 * entry sits.
 */
package fi.fenravo.snap.app;

/**
 * Every field is static final int with a literal initializer, so each is a compile-time constant.
 * The Java compiler copies its value into every class that reads it, and a class compiled against
 * one value keeps that value until that class is itself recompiled. The dollar sign is part of
 * this top-level class's own simple name, so source code names a member as R$color.white. The
 * final modifier stops any subclass from adding or hiding entries.
 */
public final class R$color {
    /**
     * Takes index 0, the lowest ID in the class; its value is 0x7f060000, a nonzero ID like all
     * the others, not 0. It leads because characters are compared by code, and 'N' (0x4E) is
     * smaller than any lowercase letter. So the three all-uppercase names take the first three
     * slots, and the abc_ names start at 0x7f060003.
     */
    public static final int NOT_DEFINED = 0x7f060000;
    public static final int TODO = 0x7f060001;
    public static final int TODO2 = 0x7f060002;
    /**
     * Dark and light variants of one name sit on consecutive IDs throughout the class, dark first,
     * because the names match up to the suffix and "dark" sorts before "light". Here they are
     * 0x7f060003 and 0x7f060004. The same pairing recurs for background, foreground, primary,
     * ripple, switch and tooltip names further down.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
    public static final int abc_btn_colored_text_material = 0x7f060006;
    public static final int abc_color_highlight_material = 0x7f060007;
    public static final int abc_decor_view_status_guard = 0x7f060008;
    public static final int abc_decor_view_status_guard_light = 0x7f060009;
    public static final int abc_hint_foreground_material_dark = 0x7f06000a;
    public static final int abc_hint_foreground_material_light = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;
    public static final int abc_primary_text_material_dark = 0x7f06000e;
    public static final int abc_primary_text_material_light = 0x7f06000f;
    /**
     * The bare abc_search_url_text takes 0x7f060010, ahead of its _normal, _pressed and _selected
     * extensions, because a prefix always sorts first. Among the three extensions the letters n, p
     * and s set the order, giving 0x11, 0x12 and 0x13.
     */
    public static final int abc_search_url_text = 0x7f060010;
    public static final int abc_search_url_text_normal = 0x7f060011;
    public static final int abc_search_url_text_pressed = 0x7f060012;
    public static final int abc_search_url_text_selected = 0x7f060013;
    public static final int abc_secondary_text_material_dark = 0x7f060014;
    public static final int abc_secondary_text_material_light = 0x7f060015;
    /**
     * The six abc_tint_ names fill 0x16 through 0x1b in the order of the word after tint_: btn,
     * default, edittext, then seek, spinner and switch. The last three share the letter s and so
     * order by their second letters e, p and w.
     */
    public static final int abc_tint_btn_checkable = 0x7f060016;
    public static final int abc_tint_default = 0x7f060017;
    public static final int abc_tint_edittext = 0x7f060018;
    public static final int abc_tint_seek_thumb = 0x7f060019;
    public static final int abc_tint_spinner = 0x7f06001a;
    public static final int abc_tint_switch_track = 0x7f06001b;
    public static final int accent_material_dark = 0x7f06001c;
    public static final int accent_material_light = 0x7f06001d;
    public static final int advertorial_survey_invitation_bg = 0x7f06001e;
    public static final int androidx_core_ripple_material_light = 0x7f06001f;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;
    public static final int article_tags_label = 0x7f060021;
    /**
     * audio_unnamed1 comes before every audiobooks name even though both start with audio, because
     * the underscore (0x5F) is smaller than the letter b (0x62). The same comparison places a
     * snake_case name after siblings that continue with a letter, whenever the underscore is
     * compared against a lowercase letter.
     */
    public static final int audio_unnamed1 = 0x7f060022;
    /**
     * The audiobooks camelCase names form one unbroken run of 22 IDs, 0x7f060023 through
     * 0x7f060038. Inside it, Toc names follow the Sheet and Sleep names because 'T' comes after
     * 'S'. TocEntry names come before TocProgress names because 'E' comes before 'P'.
     * SleepTimerOff comes before SleepTimerOn because 'f' is smaller than 'n'.
     */
    public static final int audiobooksButtonTextColor = 0x7f060023;
    public static final int audiobooksDarkTintColor = 0x7f060024;
    public static final int audiobooksMainTintColor = 0x7f060025;
    public static final int audiobooksNoConnection = 0x7f060026;
    public static final int audiobooksNoConnectionBackground = 0x7f060027;
    public static final int audiobooksPlayerBackgroundColor = 0x7f060028;
    public static final int audiobooksSeekBarProgressBackgroundTint = 0x7f060029;
    public static final int audiobooksSeekBarProgressTint = 0x7f06002a;
    public static final int audiobooksSeekBarThumbTint = 0x7f06002b;
    public static final int audiobooksSheetBackground = 0x7f06002c;
    public static final int audiobooksSheetText = 0x7f06002d;
    public static final int audiobooksSleepTimerOff = 0x7f06002e;
    public static final int audiobooksSleepTimerOn = 0x7f06002f;
    public static final int audiobooksTocBackgroundColor = 0x7f060030;
    public static final int audiobooksTocEntryNotPlayable = 0x7f060031;
    public static final int audiobooksTocEntryProgressBarBackgroundTint = 0x7f060032;
    public static final int audiobooksTocEntryProgressBarTint = 0x7f060033;
    public static final int audiobooksTocEntrySelected = 0x7f060034;
    public static final int audiobooksTocEntrySelectedBackground = 0x7f060035;
    public static final int audiobooksTocEntryUnselected = 0x7f060036;
    public static final int audiobooksTocProgressHeaderProgress = 0x7f060037;
    public static final int audiobooksTocProgressHeaderRemaining = 0x7f060038;
    public static final int background_floating_material_dark = 0x7f060039;
    public static final int background_floating_material_light = 0x7f06003a;
    public static final int background_material_dark = 0x7f06003b;
    public static final int background_material_light = 0x7f06003c;
    public static final int banner_gradient_black = 0x7f06003d;
    public static final int base_text_color = 0x7f06003e;
    /**
     * Worked example of how a value maps to position: the low 16 bits of black are 0x3f, which is
     * 63, so black is the 64th constant when NOT_DEFINED counts as the first. From the first
     * constant through snap_color_warning_active, each value equals its zero-based position.
     */
    public static final int black = 0x7f06003f;
    /**
     * The suffixes of black03 to black85 are all two digits wide, so character order matches
     * numeric order here. The suffixes 03, 10, 15, 20, 25, 30, 40 and 85 map to 0x40 through 0x47.
     * Where suffix widths differ the two orders part, as material_grey_50 shows further down.
     */
    public static final int black03 = 0x7f060040;
    public static final int black10 = 0x7f060041;
    public static final int black15 = 0x7f060042;
    public static final int black20 = 0x7f060043;
    public static final int black25 = 0x7f060044;
    public static final int black30 = 0x7f060045;
    public static final int black40 = 0x7f060046;
    public static final int black85 = 0x7f060047;
    /**
     * The camelCase booklibraryui names fill 99 consecutive IDs, 0x7f060048 to 0x7f0600aa. Each
     * one continues with an uppercase letter right after the prefix, and every uppercase letter is
     * smaller than the underscore. So the three booklibraryui_ names come after the whole
     * camelCase run and are not mixed into it.
     */
    public static final int booklibraryuiActionBarButtonTintColor = 0x7f060048;
    public static final int booklibraryuiActionBarLabelButton = 0x7f060049;
    public static final int booklibraryuiBackgroundBorderColor = 0x7f06004a;
    public static final int booklibraryuiBookActionsMenuItemTint = 0x7f06004b;
    public static final int booklibraryuiBookCoverLoadingBackgroundColor = 0x7f06004c;
    public static final int booklibraryuiBookDetailDetail = 0x7f06004d;
    public static final int booklibraryuiBookDetailOfflineContentTintColor = 0x7f06004e;
    public static final int booklibraryuiBookDetailOfflineGradientBottom = 0x7f06004f;
    public static final int booklibraryuiBookDetailOfflineGradientTop = 0x7f060050;
    public static final int booklibraryuiBookDetailTitle = 0x7f060051;
    public static final int booklibraryuiBookDetailsBackgroundBottom = 0x7f060052;
    public static final int booklibraryuiBookDetailsBackgroundTop = 0x7f060053;
    public static final int booklibraryuiBookDetailsBookAuthor = 0x7f060054;
    public static final int booklibraryuiBookDetailsBookTitle = 0x7f060055;
    public static final int booklibraryuiBookDetailsReviewBackground = 0x7f060056;
    public static final int booklibraryuiBookDetailsTextColor = 0x7f060057;
    public static final int booklibraryuiBookListItemAuthorColor = 0x7f060058;
    public static final int booklibraryuiBookListItemCoverOverlayBackground = 0x7f060059;
    public static final int booklibraryuiBookListItemCoverOverlayDescription = 0x7f06005a;
    public static final int booklibraryuiBookListItemCoverOverlayTitle = 0x7f06005b;
    public static final int booklibraryuiBookListItemRatingNotRated = 0x7f06005c;
    public static final int booklibraryuiBookListItemRatingRated = 0x7f06005d;
    public static final int booklibraryuiBookListItemTitleColor = 0x7f06005e;
    public static final int booklibraryuiButtonDisabled = 0x7f06005f;
    public static final int booklibraryuiCategoryListDivider = 0x7f060060;
    public static final int booklibraryuiCategoryListItemColor = 0x7f060061;
    public static final int booklibraryuiColorAccent = 0x7f060062;
    public static final int booklibraryuiColorDelete = 0x7f060063;
    public static final int booklibraryuiColorPrimary = 0x7f060064;
    public static final int booklibraryuiColorPrimaryDark = 0x7f060065;
    public static final int booklibraryuiColorTransparent = 0x7f060066;
    public static final int booklibraryuiColorUnselected = 0x7f060067;
    public static final int booklibraryuiCompositionItemBookAuthor = 0x7f060068;
    public static final int booklibraryuiCompositionItemBookTitle = 0x7f060069;
    public static final int booklibraryuiCompositionItemDescription = 0x7f06006a;
    public static final int booklibraryuiCompositionItemPodcastEpisodeCount = 0x7f06006b;
    public static final int booklibraryuiCompositionItemTitle = 0x7f06006c;
    public static final int booklibraryuiCompositionItemTitleSmall = 0x7f06006d;
    public static final int booklibraryuiDefaultActionBarBackground = 0x7f06006e;
    public static final int booklibraryuiDefaultActionBarTitleColor = 0x7f06006f;
    public static final int booklibraryuiDetailDownloadProgressBorder = 0x7f060070;
    public static final int booklibraryuiDetailDownloadProgressCircle = 0x7f060071;
    public static final int booklibraryuiDetailItemDivider = 0x7f060072;
    public static final int booklibraryuiDetailReviewCount = 0x7f060073;
    public static final int booklibraryuiDetailSecondaryGradientEnd = 0x7f060074;
    public static final int booklibraryuiDetailSecondaryGradientStart = 0x7f060075;
    public static final int booklibraryuiDragHandleTint = 0x7f060076;
    public static final int booklibraryuiEmptyLibraryButtonBackground = 0x7f060077;
    public static final int booklibraryuiEmptyLibraryButtonText = 0x7f060078;
    public static final int booklibraryuiEmptyLibraryDescription = 0x7f060079;
    public static final int booklibraryuiFilterListItemBackground = 0x7f06007a;
    public static final int booklibraryuiFilterListItemBackgroundSelected = 0x7f06007b;
    /**
     * The Delete and SelectAll edit-mode buttons get nine IDs each: three parts (Background,
     * BackgroundStroke, Text) times three states (Default, Disabled, Pressed). Background precedes
     * BackgroundStroke because it is its prefix. The states run Default, Disabled, Pressed because
     * 'e' is smaller than 'i'. Delete's nine end at 0x84 and SelectAll's begin at 0x85, since 'D'
     * comes before 'S'.
     */
    public static final int booklibraryuiLibraryEditModeDeleteButtonBackgroundDefault = 0x7f06007c;
    public static final int booklibraryuiLibraryEditModeDeleteButtonBackgroundDisabled = 0x7f06007d;
    public static final int booklibraryuiLibraryEditModeDeleteButtonBackgroundPressed = 0x7f06007e;
    public static final int booklibraryuiLibraryEditModeDeleteButtonBackgroundStrokeDefault = 0x7f06007f;
    public static final int booklibraryuiLibraryEditModeDeleteButtonBackgroundStrokeDisabled = 0x7f060080;
    public static final int booklibraryuiLibraryEditModeDeleteButtonBackgroundStrokePressed = 0x7f060081;
    public static final int booklibraryuiLibraryEditModeDeleteButtonTextDefault = 0x7f060082;
    public static final int booklibraryuiLibraryEditModeDeleteButtonTextDisabled = 0x7f060083;
    public static final int booklibraryuiLibraryEditModeDeleteButtonTextPressed = 0x7f060084;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonBackgroundDefault = 0x7f060085;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonBackgroundDisabled = 0x7f060086;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonBackgroundPressed = 0x7f060087;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonBackgroundStrokeDefault = 0x7f060088;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonBackgroundStrokeDisabled = 0x7f060089;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonBackgroundStrokePressed = 0x7f06008a;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonTextDefault = 0x7f06008b;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonTextDisabled = 0x7f06008c;
    public static final int booklibraryuiLibraryEditModeSelectAllButtonTextPressed = 0x7f06008d;
    public static final int booklibraryuiLibrarySelectedItemOverlayBackgroundColor = 0x7f06008e;
    public static final int booklibraryuiMainBackgroundColor = 0x7f06008f;
    public static final int booklibraryuiMiniplayerBackground = 0x7f060090;
    public static final int booklibraryuiMiniplayerButtonTint = 0x7f060091;
    public static final int booklibraryuiMiniplayerRemaining = 0x7f060092;
    public static final int booklibraryuiMiniplayerTitle = 0x7f060093;
    public static final int booklibraryuiMusicItemArtist = 0x7f060094;
    public static final int booklibraryuiMusicItemCaret = 0x7f060095;
    public static final int booklibraryuiMusicItemTitle = 0x7f060096;
    public static final int booklibraryuiPodcastListAlternateBackgroundColor = 0x7f060097;
    public static final int booklibraryuiPodcastListAlternateTextColor = 0x7f060098;
    public static final int booklibraryuiPodcastListMainBackgroundColor = 0x7f060099;
    public static final int booklibraryuiPodcastListMainTextColor = 0x7f06009a;
    public static final int booklibraryuiProgressBarBackground = 0x7f06009b;
    public static final int booklibraryuiProgressBarProgress = 0x7f06009c;
    public static final int booklibraryuiRemoveCircleTint = 0x7f06009d;
    public static final int booklibraryuiSearchFieldContainerBackground = 0x7f06009e;
    public static final int booklibraryuiSecondaryButtonFillSelected = 0x7f06009f;
    public static final int booklibraryuiSecondaryButtonFillUnselected = 0x7f0600a0;
    public static final int booklibraryuiSecondaryButtonStrokeSelected = 0x7f0600a1;
    public static final int booklibraryuiSecondaryButtonStrokeUnselected = 0x7f0600a2;
    public static final int booklibraryuiSecondaryButtonText = 0x7f0600a3;
    public static final int booklibraryuiSecondaryButtonTintSelected = 0x7f0600a4;
    public static final int booklibraryuiSecondaryButtonTintUnselected = 0x7f0600a5;
    public static final int booklibraryuiSegmentedControlTintColor = 0x7f0600a6;
    public static final int booklibraryuiSmallIconTint = 0x7f0600a7;
    public static final int booklibraryuiTabBarBackgroundColor = 0x7f0600a8;
    public static final int booklibraryuiTabBarTintSelected = 0x7f0600a9;
    public static final int booklibraryuiTabBarTintUnselected = 0x7f0600aa;
    /**
     * This selector and the select_all one below it, at 0xab and 0xac, are separate resources with
     * their own IDs, apart from the camelCase Delete and SelectAll entries above. Code that puts
     * one in place of the other resolves a different resource, even though the names look related.
     */
    public static final int booklibraryui_edit_mode_delete_selector = 0x7f0600ab;
    public static final int booklibraryui_edit_mode_select_all_selector = 0x7f0600ac;
    public static final int booklibraryui_tab_bar_color = 0x7f0600ad;
    /**
     * The reader palette is a four-by-eight grid: themes Black, Dark, Sepia and White, each with
     * the same eight roles in the same order. That makes 32 IDs from 0x7f0600ae to 0x7f0600cd.
     * Since each theme block is exactly eight wide, a role's ID equals its Black ID plus eight
     * times the theme's place. For example, WhiteText is BlackText 0xb4 plus 3 times 8, giving
     * 0xcc. A role added to only one theme would break that spacing.
     */
    public static final int booksReaderThemeBlackAuxiliaryViewBackground = 0x7f0600ae;
    public static final int booksReaderThemeBlackButtonBorder = 0x7f0600af;
    public static final int booksReaderThemeBlackControlTint = 0x7f0600b0;
    public static final int booksReaderThemeBlackInactive = 0x7f0600b1;
    public static final int booksReaderThemeBlackPage = 0x7f0600b2;
    public static final int booksReaderThemeBlackSelectedButtonBorder = 0x7f0600b3;
    public static final int booksReaderThemeBlackText = 0x7f0600b4;
    public static final int booksReaderThemeBlackTocEntryTitle = 0x7f0600b5;
    public static final int booksReaderThemeDarkAuxiliaryViewBackground = 0x7f0600b6;
    public static final int booksReaderThemeDarkButtonBorder = 0x7f0600b7;
    public static final int booksReaderThemeDarkControlTint = 0x7f0600b8;
    public static final int booksReaderThemeDarkInactive = 0x7f0600b9;
    public static final int booksReaderThemeDarkPage = 0x7f0600ba;
    public static final int booksReaderThemeDarkSelectedButtonBorder = 0x7f0600bb;
    public static final int booksReaderThemeDarkText = 0x7f0600bc;
    public static final int booksReaderThemeDarkTocEntryTitle = 0x7f0600bd;
    public static final int booksReaderThemeSepiaAuxiliaryViewBackground = 0x7f0600be;
    public static final int booksReaderThemeSepiaButtonBorder = 0x7f0600bf;
    public static final int booksReaderThemeSepiaControlTint = 0x7f0600c0;
    public static final int booksReaderThemeSepiaInactive = 0x7f0600c1;
    public static final int booksReaderThemeSepiaPage = 0x7f0600c2;
    public static final int booksReaderThemeSepiaSelectedButtonBorder = 0x7f0600c3;
    public static final int booksReaderThemeSepiaText = 0x7f0600c4;
    public static final int booksReaderThemeSepiaTocEntryTitle = 0x7f0600c5;
    public static final int booksReaderThemeWhiteAuxiliaryViewBackground = 0x7f0600c6;
    public static final int booksReaderThemeWhiteButtonBorder = 0x7f0600c7;
    public static final int booksReaderThemeWhiteControlTint = 0x7f0600c8;
    public static final int booksReaderThemeWhiteInactive = 0x7f0600c9;
    public static final int booksReaderThemeWhitePage = 0x7f0600ca;
    public static final int booksReaderThemeWhiteSelectedButtonBorder = 0x7f0600cb;
    public static final int booksReaderThemeWhiteText = 0x7f0600cc;
    public static final int booksReaderThemeWhiteTocEntryTitle = 0x7f0600cd;
    /**
     * bottom_navi_text_appearance_menu_item comes before bottom_navigation_line because, after the
     * shared bottom_navi, the underscore is compared with g, and the underscore is smaller.
     */
    public static final int bottom_navi_text_appearance_menu_item = 0x7f0600ce;
    public static final int bottom_navigation_line = 0x7f0600cf;
    public static final int brand = 0x7f0600d0;
    public static final int bright_foreground_disabled_material_dark = 0x7f0600d1;
    public static final int bright_foreground_disabled_material_light = 0x7f0600d2;
    public static final int bright_foreground_inverse_material_dark = 0x7f0600d3;
    public static final int bright_foreground_inverse_material_light = 0x7f0600d4;
    public static final int bright_foreground_material_dark = 0x7f0600d5;
    public static final int bright_foreground_material_light = 0x7f0600d6;
    public static final int browser_actions_bg_grey = 0x7f0600d7;
    public static final int browser_actions_divider_color = 0x7f0600d8;
    public static final int browser_actions_text_color = 0x7f0600d9;
    public static final int browser_actions_title_color = 0x7f0600da;
    /**
     * buttonBackground at 0xdb comes before every button_ name because 'B' (0x42) is smaller than
     * '_' (0x5F). The same comparison puts colorAccent and colorPrimaryDark ahead of
     * color_selector_text_10_text_40, and notificationColor ahead of
     * notification_action_color_filter.
     */
    public static final int buttonBackground = 0x7f0600db;
    public static final int button_function_article_icon_tint = 0x7f0600dc;
    public static final int button_function_article_text = 0x7f0600dd;
    public static final int button_function_background = 0x7f0600de;
    public static final int button_function_text = 0x7f0600df;
    public static final int button_light_gray = 0x7f0600e0;
    public static final int button_material_dark = 0x7f0600e1;
    public static final int button_material_light = 0x7f0600e2;
    public static final int button_pressed_border_gray = 0x7f0600e3;
    public static final int button_pressed_gray = 0x7f0600e4;
    /**
     * Primary buttons have three roles and secondary buttons four. The extra secondary stroke
     * entry falls between ripple and text by letter order, so the two sets are not parallel by
     * offset: primary text is background plus 2, secondary text is background plus 3.
     */
    public static final int button_primary_background = 0x7f0600e5;
    public static final int button_primary_ripple = 0x7f0600e6;
    public static final int button_primary_text = 0x7f0600e7;
    public static final int button_secondary_background = 0x7f0600e8;
    public static final int button_secondary_ripple = 0x7f0600e9;
    public static final int button_secondary_stroke = 0x7f0600ea;
    public static final int button_secondary_text = 0x7f0600eb;
    public static final int cardview_dark_background = 0x7f0600ec;
    public static final int cardview_light_background = 0x7f0600ed;
    /**
     * Shadow end sorts before shadow start, 0xee before 0xef, because letter order decides
     * placement, not the order in which a gradient would draw them.
     */
    public static final int cardview_shadow_end_color = 0x7f0600ee;
    public static final int cardview_shadow_start_color = 0x7f0600ef;
    /**
     * The expanded_controller names run as one block from 0xf0 to 0xfa. The ad_ names come first,
     * and the seek_bar name sorts just before text_color because 's' comes before 't'.
     */
    public static final int cast_expanded_controller_ad_break_marker_color = 0x7f0600f0;
    public static final int cast_expanded_controller_ad_container_white_stripe_color = 0x7f0600f1;
    public static final int cast_expanded_controller_ad_in_progress_text_color = 0x7f0600f2;
    public static final int cast_expanded_controller_ad_label_background_color = 0x7f0600f3;
    public static final int cast_expanded_controller_ad_label_text_color = 0x7f0600f4;
    public static final int cast_expanded_controller_background_color = 0x7f0600f5;
    public static final int cast_expanded_controller_live_indicator_color = 0x7f0600f6;
    public static final int cast_expanded_controller_loading_indicator_color = 0x7f0600f7;
    public static final int cast_expanded_controller_progress_text_color = 0x7f0600f8;
    public static final int cast_expanded_controller_seek_bar_progress_background_tint_color = 0x7f0600f9;
    public static final int cast_expanded_controller_text_color = 0x7f0600fa;
    public static final int cast_intro_overlay_background_color = 0x7f0600fb;
    public static final int cast_intro_overlay_button_background_color = 0x7f0600fc;
    public static final int cast_libraries_material_featurehighlight_outer_highlight_default_color = 0x7f0600fd;
    public static final int cast_libraries_material_featurehighlight_text_body_color = 0x7f0600fe;
    public static final int cast_libraries_material_featurehighlight_text_header_color = 0x7f0600ff;
    public static final int cast_mini_controller_loading_indicator_color = 0x7f060100;
    public static final int cast_seekbar_progress_thumb_color = 0x7f060101;
    public static final int cast_seekbar_secondary_progress_color = 0x7f060102;
    public static final int cast_seekbar_tooltip_background_color = 0x7f060103;
    public static final int cast_seekbar_unseekable_progress_color = 0x7f060104;
    public static final int checkbox_themeable_attribute_color = 0x7f060105;
    public static final int checked_image_view_unselected_item_color_filter = 0x7f060106;
    public static final int coal = 0x7f060107;
    public static final int colorAccent = 0x7f060108;
    public static final int colorPrimaryDark = 0x7f060109;
    public static final int colorPrimaryTransparent = 0x7f06010a;
    public static final int color_selector_text_10_text_40 = 0x7f06010b;
    public static final int color_selector_white_brand_1 = 0x7f06010c;
    /**
     * Sixteen IDs, 0x10d to 0x11c, share this com_ prefix. com_smart_login_code follows at 0x11d
     * because after com_ its next letter, s, sorts after the block's shared f.
     */
    public static final int com_facebook_blue = 0x7f06010d;
    public static final int com_facebook_button_background_color = 0x7f06010e;
    public static final int com_facebook_button_background_color_disabled = 0x7f06010f;
    public static final int com_facebook_button_background_color_pressed = 0x7f060110;
    public static final int com_facebook_button_send_background_color = 0x7f060111;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f060112;
    public static final int com_facebook_button_text_color = 0x7f060113;
    public static final int com_facebook_device_auth_text = 0x7f060114;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f060115;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f060116;
    public static final int com_facebook_likeview_text_color = 0x7f060117;
    public static final int com_facebook_messenger_blue = 0x7f060118;
    public static final int com_facebook_primary_button_disabled_text_color = 0x7f060119;
    public static final int com_facebook_primary_button_pressed_text_color = 0x7f06011a;
    public static final int com_facebook_primary_button_text_color = 0x7f06011b;
    public static final int com_facebook_send_button_text_color = 0x7f06011c;
    public static final int com_smart_login_code = 0x7f06011d;
    /**
     * Five dark names come before five light ones. Within each, the bare name is first, then
     * default, disabled, focused and pressed in letter order. The _tint entry at 0x128 closes the
     * group because tint sorts after text.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f06011e;
    public static final int common_google_signin_btn_text_dark_default = 0x7f06011f;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f060120;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f060121;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f060122;
    public static final int common_google_signin_btn_text_light = 0x7f060123;
    public static final int common_google_signin_btn_text_light_default = 0x7f060124;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f060125;
    public static final int common_google_signin_btn_text_light_focused = 0x7f060126;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f060127;
    public static final int common_google_signin_btn_tint = 0x7f060128;
    public static final int controlsSubtextColor = 0x7f060129;
    public static final int controlsTextColor = 0x7f06012a;
    public static final int controls_background = 0x7f06012b;
    public static final int default_circle_indicator_fill_color = 0x7f06012c;
    public static final int default_circle_indicator_page_color = 0x7f06012d;
    public static final int default_circle_indicator_stroke_color = 0x7f06012e;
    public static final int design_bottom_navigation_shadow_color = 0x7f06012f;
    public static final int design_box_stroke_color = 0x7f060130;
    /**
     * Thirteen design_dark_default_color_ entries (0x131 to 0x13d) are followed by thirteen
     * design_default_color_ entries with the same suffixes in the same order (0x13e to 0x14a). So
     * each dark entry sits exactly 13 IDs below its counterpart: dark primary 0x138 plus 13 gives
     * default primary 0x145.
     */
    public static final int design_dark_default_color_background = 0x7f060131;
    public static final int design_dark_default_color_error = 0x7f060132;
    public static final int design_dark_default_color_on_background = 0x7f060133;
    public static final int design_dark_default_color_on_error = 0x7f060134;
    public static final int design_dark_default_color_on_primary = 0x7f060135;
    public static final int design_dark_default_color_on_secondary = 0x7f060136;
    public static final int design_dark_default_color_on_surface = 0x7f060137;
    public static final int design_dark_default_color_primary = 0x7f060138;
    public static final int design_dark_default_color_primary_dark = 0x7f060139;
    public static final int design_dark_default_color_primary_variant = 0x7f06013a;
    public static final int design_dark_default_color_secondary = 0x7f06013b;
    public static final int design_dark_default_color_secondary_variant = 0x7f06013c;
    public static final int design_dark_default_color_surface = 0x7f06013d;
    public static final int design_default_color_background = 0x7f06013e;
    public static final int design_default_color_error = 0x7f06013f;
    public static final int design_default_color_on_background = 0x7f060140;
    public static final int design_default_color_on_error = 0x7f060141;
    public static final int design_default_color_on_primary = 0x7f060142;
    public static final int design_default_color_on_secondary = 0x7f060143;
    public static final int design_default_color_on_surface = 0x7f060144;
    public static final int design_default_color_primary = 0x7f060145;
    public static final int design_default_color_primary_dark = 0x7f060146;
    public static final int design_default_color_primary_variant = 0x7f060147;
    public static final int design_default_color_secondary = 0x7f060148;
    public static final int design_default_color_secondary_variant = 0x7f060149;
    public static final int design_default_color_surface = 0x7f06014a;
    public static final int design_error = 0x7f06014b;
    /**
     * The three fab shadow names order end, mid, start, and the four stroke names order end_inner,
     * end_outer, top_inner, top_outer. Both follow letter order, taking 0x14c through 0x152.
     */
    public static final int design_fab_shadow_end_color = 0x7f06014c;
    public static final int design_fab_shadow_mid_color = 0x7f06014d;
    public static final int design_fab_shadow_start_color = 0x7f06014e;
    public static final int design_fab_stroke_end_inner_color = 0x7f06014f;
    public static final int design_fab_stroke_end_outer_color = 0x7f060150;
    public static final int design_fab_stroke_top_inner_color = 0x7f060151;
    public static final int design_fab_stroke_top_outer_color = 0x7f060152;
    public static final int design_icon_tint = 0x7f060153;
    public static final int design_snackbar_background_color = 0x7f060154;
    /**
     * The disabled dim_foreground pair precedes the plain pair because d sorts before m. Under the
     * same rule primary_text_default comes before primary_text_disabled, since 'e' is smaller than
     * 'i'.
     */
    public static final int dim_foreground_disabled_material_dark = 0x7f060155;
    public static final int dim_foreground_disabled_material_light = 0x7f060156;
    public static final int dim_foreground_material_dark = 0x7f060157;
    public static final int dim_foreground_material_light = 0x7f060158;
    public static final int disabled_switch_track = 0x7f060159;
    public static final int edition_editorial_board_background = 0x7f06015a;
    public static final int error_color_material_dark = 0x7f06015b;
    public static final int error_color_material_light = 0x7f06015c;
    /**
     * Eight names share this prefix, from 0x15d to 0x164. opacity_60 comes before opacity_70, and
     * both come before white_opacity_70 by its first letter, not its number.
     */
    public static final int exo_black_opacity_60 = 0x7f06015d;
    public static final int exo_black_opacity_70 = 0x7f06015e;
    public static final int exo_bottom_bar_background = 0x7f06015f;
    public static final int exo_edit_mode_background_color = 0x7f060160;
    public static final int exo_error_message_background_color = 0x7f060161;
    public static final int exo_styled_error_message_background = 0x7f060162;
    public static final int exo_white = 0x7f060163;
    public static final int exo_white_opacity_70 = 0x7f060164;
    public static final int foreground_material_dark = 0x7f060165;
    public static final int foreground_material_light = 0x7f060166;
    public static final int gray_text_color = 0x7f060167;
    public static final int highlighted_text_material_dark = 0x7f060168;
    public static final int highlighted_text_material_light = 0x7f060169;
    public static final int hs_blue = 0x7f06016a;
    public static final int hs_dark_blue = 0x7f06016b;
    public static final int image_binding_placeholder_color = 0x7f06016c;
    public static final int iron = 0x7f06016d;
    /**
     * issue_blocker at 0x16e comes before every issues_ name because the underscore is smaller
     * than s.
     */
    public static final int issue_blocker = 0x7f06016e;
    public static final int issues_edition_overlay = 0x7f06016f;
    public static final int issues_filter_button_disabled_background = 0x7f060170;
    public static final int issues_filter_button_disabled_text = 0x7f060171;
    public static final int issues_filter_button_enabled_background = 0x7f060172;
    public static final int issues_link_divider_color = 0x7f060173;
    public static final int issues_segment_control_background = 0x7f060174;
    public static final int light_grey = 0x7f060175;
    public static final int live_text = 0x7f060176;
    public static final int localnews_dropdown_background = 0x7f060177;
    public static final int localnews_dropdown_border = 0x7f060178;
    /**
     * m_window_reader_bg_color at 0x179 comes before the maggio names for the same reason, since
     * the underscore is smaller than a.
     */
    public static final int m_window_reader_bg_color = 0x7f060179;
    public static final int maggioTocDefaultBackgroundColor = 0x7f06017a;
    public static final int maggio_default_spread_selection_color = 0x7f06017b;
    /**
     * The three-digit suffixes 800, 900 and 950 have equal width, so string order and numeric
     * order agree for this trio.
     */
    public static final int material_blue_grey_800 = 0x7f06017c;
    public static final int material_blue_grey_900 = 0x7f06017d;
    public static final int material_blue_grey_950 = 0x7f06017e;
    public static final int material_cursor_color = 0x7f06017f;
    public static final int material_deep_teal_200 = 0x7f060180;
    public static final int material_deep_teal_500 = 0x7f060181;
    /**
     * String order puts material_grey_50 between _300 and _600: '5' beats '3' but loses to '6'. So
     * 100 is at 0x182, 300 at 0x183, 50 at 0x184 and 600 at 0x185. Look shades up by name, because
     * ID order does not follow shade.
     */
    public static final int material_grey_100 = 0x7f060182;
    public static final int material_grey_300 = 0x7f060183;
    public static final int material_grey_50 = 0x7f060184;
    public static final int material_grey_600 = 0x7f060185;
    public static final int material_grey_800 = 0x7f060186;
    public static final int material_grey_850 = 0x7f060187;
    public static final int material_grey_900 = 0x7f060188;
    /**
     * Background, primary and surface each have disabled, emphasis_high_type and emphasis_medium
     * in that order, nine IDs from 0x189 to 0x191. Only surface adds a fourth, stroke, at 0x192.
     */
    public static final int material_on_background_disabled = 0x7f060189;
    public static final int material_on_background_emphasis_high_type = 0x7f06018a;
    public static final int material_on_background_emphasis_medium = 0x7f06018b;
    public static final int material_on_primary_disabled = 0x7f06018c;
    public static final int material_on_primary_emphasis_high_type = 0x7f06018d;
    public static final int material_on_primary_emphasis_medium = 0x7f06018e;
    public static final int material_on_surface_disabled = 0x7f06018f;
    public static final int material_on_surface_emphasis_high_type = 0x7f060190;
    public static final int material_on_surface_emphasis_medium = 0x7f060191;
    public static final int material_on_surface_stroke = 0x7f060192;
    public static final int material_slider_active_tick_marks_color = 0x7f060193;
    public static final int material_slider_active_track_color = 0x7f060194;
    public static final int material_slider_halo_color = 0x7f060195;
    public static final int material_slider_inactive_tick_marks_color = 0x7f060196;
    public static final int material_slider_inactive_track_color = 0x7f060197;
    public static final int material_slider_thumb_color = 0x7f060198;
    public static final int material_timepicker_button_background = 0x7f060199;
    public static final int material_timepicker_button_stroke = 0x7f06019a;
    public static final int material_timepicker_clock_text_color = 0x7f06019b;
    public static final int material_timepicker_clockface = 0x7f06019c;
    public static final int material_timepicker_modebutton_tint = 0x7f06019d;
    public static final int media_gallery_button = 0x7f06019e;
    public static final int mediaroutebutton_tint = 0x7f06019f;
    public static final int menu_selected = 0x7f0601a0;
    public static final int menu_top_text_color = 0x7f0601a1;
    public static final int metal = 0x7f0601a2;
    /**
     * The mr_cast names come before the mr_dynamic_dialog names because c precedes d. Apart from
     * the three cast_meta entries at 0x1a3 to 0x1a5, every item in this block is a dark-then-light
     * pair on adjacent IDs, from 0x1a6 and 0x1a7 through 0x1b2 and 0x1b3.
     */
    public static final int mr_cast_meta_black_scrim = 0x7f0601a3;
    public static final int mr_cast_meta_default_background = 0x7f0601a4;
    public static final int mr_cast_meta_default_text_color = 0x7f0601a5;
    public static final int mr_cast_progressbar_background_dark = 0x7f0601a6;
    public static final int mr_cast_progressbar_background_light = 0x7f0601a7;
    public static final int mr_cast_progressbar_progress_and_thumb_dark = 0x7f0601a8;
    public static final int mr_cast_progressbar_progress_and_thumb_light = 0x7f0601a9;
    public static final int mr_cast_route_divider_dark = 0x7f0601aa;
    public static final int mr_cast_route_divider_light = 0x7f0601ab;
    public static final int mr_dynamic_dialog_background_dark = 0x7f0601ac;
    public static final int mr_dynamic_dialog_background_light = 0x7f0601ad;
    public static final int mr_dynamic_dialog_header_text_color_dark = 0x7f0601ae;
    public static final int mr_dynamic_dialog_header_text_color_light = 0x7f0601af;
    public static final int mr_dynamic_dialog_icon_dark = 0x7f0601b0;
    public static final int mr_dynamic_dialog_icon_light = 0x7f0601b1;
    public static final int mr_dynamic_dialog_route_text_color_dark = 0x7f0601b2;
    public static final int mr_dynamic_dialog_route_text_color_light = 0x7f0601b3;
    /**
     * The mtrl_ prefix covers 51 consecutive IDs, 0x1b4 through 0x1e6, ending at the hovered
     * text-input stroke. mytransparent follows at 0x1e7 because y sorts after t.
     */
    public static final int mtrl_btn_bg_color_selector = 0x7f0601b4;
    public static final int mtrl_btn_ripple_color = 0x7f0601b5;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0601b6;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0601b7;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0601b8;
    public static final int mtrl_btn_text_color_disabled = 0x7f0601b9;
    public static final int mtrl_btn_text_color_selector = 0x7f0601ba;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0601bb;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0601bc;
    public static final int mtrl_calendar_selected_range = 0x7f0601bd;
    public static final int mtrl_card_view_foreground = 0x7f0601be;
    public static final int mtrl_card_view_ripple = 0x7f0601bf;
    public static final int mtrl_chip_background_color = 0x7f0601c0;
    public static final int mtrl_chip_close_icon_tint = 0x7f0601c1;
    public static final int mtrl_chip_surface_color = 0x7f0601c2;
    public static final int mtrl_chip_text_color = 0x7f0601c3;
    public static final int mtrl_choice_chip_background_color = 0x7f0601c4;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0601c5;
    public static final int mtrl_choice_chip_text_color = 0x7f0601c6;
    public static final int mtrl_error = 0x7f0601c7;
    public static final int mtrl_fab_bg_color_selector = 0x7f0601c8;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0601c9;
    public static final int mtrl_fab_ripple_color = 0x7f0601ca;
    public static final int mtrl_filled_background_color = 0x7f0601cb;
    public static final int mtrl_filled_icon_tint = 0x7f0601cc;
    public static final int mtrl_filled_stroke_color = 0x7f0601cd;
    public static final int mtrl_indicator_text_color = 0x7f0601ce;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0601cf;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0601d0;
    public static final int mtrl_navigation_bar_item_tint = 0x7f0601d1;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f0601d2;
    public static final int mtrl_navigation_item_background_color = 0x7f0601d3;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0601d4;
    public static final int mtrl_navigation_item_text_color = 0x7f0601d5;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0601d6;
    public static final int mtrl_on_surface_ripple_color = 0x7f0601d7;
    public static final int mtrl_outlined_icon_tint = 0x7f0601d8;
    public static final int mtrl_outlined_stroke_color = 0x7f0601d9;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0601da;
    public static final int mtrl_scrim_color = 0x7f0601db;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0601dc;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0601dd;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0601de;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0601df;
    public static final int mtrl_tabs_ripple_color = 0x7f0601e0;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0601e1;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0601e2;
    public static final int mtrl_textinput_disabled_color = 0x7f0601e3;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0601e4;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0601e5;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0601e6;
    /**
     * mytransparent (0x1e7) and transparent (0x2c2) are distinct resources with distinct IDs.
     * Nothing in this class links one to the other.
     */
    public static final int mytransparent = 0x7f0601e7;
    public static final int news_hardpaywall_icon = 0x7f0601e8;
    public static final int news_pos_brand_2_neg_text_40 = 0x7f0601e9;
    public static final int news_pos_text_10_neg_text_40 = 0x7f0601ea;
    public static final int news_pos_text_20_neg_text_40 = 0x7f0601eb;
    public static final int news_pos_text_highlight_40_neg_text_40 = 0x7f0601ec;
    public static final int news_pos_text_label_live_neg_text_40 = 0x7f0601ed;
    public static final int news_pos_text_label_live_neg_transparent = 0x7f0601ee;
    public static final int news_pos_text_label_paid_neg_text_40 = 0x7f0601ef;
    public static final int news_section = 0x7f0601f0;
    public static final int news_teaser_background = 0x7f0601f1;
    public static final int news_teaser_group_divider = 0x7f0601f2;
    public static final int news_teaser_group_divider_highlight = 0x7f0601f3;
    public static final int news_teaser_group_tail_divider = 0x7f0601f4;
    public static final int news_teaser_info_save_icon = 0x7f0601f5;
    public static final int news_teaser_info_unsave_icon = 0x7f0601f6;
    public static final int news_teaser_live_indicator_pulser = 0x7f0601f7;
    public static final int news_teaser_live_indicator_text = 0x7f0601f8;
    public static final int notificationColor = 0x7f0601f9;
    public static final int notification_action_color_filter = 0x7f0601fa;
    public static final int notification_icon_bg_color = 0x7f0601fb;
    public static final int notification_material_background_media_default_color = 0x7f0601fc;
    public static final int notification_settings_icon_fill_color = 0x7f0601fd;
    public static final int old_gray = 0x7f0601fe;
    public static final int old_gray_alpha = 0x7f0601ff;
    /**
     * Going from 0x1ff to 0x200 carries into the upper byte of the low half. The value still
     * equals the zero-based position: 512 for onboarding_location_icon_map.
     */
    public static final int onboarding_location_icon_map = 0x7f060200;
    public static final int personal_interests_item_label_selector = 0x7f060201;
    public static final int personal_interests_item_selected_selector = 0x7f060202;
    public static final int personal_interests_item_unselected = 0x7f060203;
    public static final int personal_plus_mark_circle_fill_color = 0x7f060204;
    public static final int personal_text = 0x7f060205;
    public static final int pinentry_charbox_background = 0x7f060206;
    public static final int primary = 0x7f060207;
    public static final int primary_dark_material_dark = 0x7f060208;
    public static final int primary_dark_material_light = 0x7f060209;
    public static final int primary_material_dark = 0x7f06020a;
    public static final int primary_material_light = 0x7f06020b;
    public static final int primary_text_default_material_dark = 0x7f06020c;
    public static final int primary_text_default_material_light = 0x7f06020d;
    public static final int primary_text_disabled_material_dark = 0x7f06020e;
    public static final int primary_text_disabled_material_light = 0x7f06020f;
    /**
     * radio_button_selected_color and radio_button_unselected_color (0x210, 0x211) come before
     * radiobutton_themeable_attribute_color because the underscore sorts before b. They are
     * separate from snap_color_radiobutton and snap_color_radiobutton_selected further down.
     */
    public static final int radio_button_selected_color = 0x7f060210;
    public static final int radio_button_unselected_color = 0x7f060211;
    public static final int radiobutton_themeable_attribute_color = 0x7f060212;
    public static final int richieCommonCustomTabSecondaryToolbarColor = 0x7f060213;
    public static final int richieCommonCustomTabToolbarColor = 0x7f060214;
    public static final int ripple_material_dark = 0x7f060215;
    public static final int ripple_material_light = 0x7f060216;
    public static final int safe_login_card_background = 0x7f060217;
    public static final int scroll_shadow_color = 0x7f060218;
    public static final int scrollbar = 0x7f060219;
    public static final int secondary_text_default_material_dark = 0x7f06021a;
    public static final int secondary_text_default_material_light = 0x7f06021b;
    public static final int secondary_text_disabled_material_dark = 0x7f06021c;
    public static final int secondary_text_disabled_material_light = 0x7f06021d;
    public static final int settings_description_color = 0x7f06021e;
    public static final int settings_divider_color = 0x7f06021f;
    public static final int settings_header_color = 0x7f060220;
    public static final int settings_title_color = 0x7f060221;
    public static final int settings_value_color = 0x7f060222;
    public static final int shadowColor = 0x7f060223;
    public static final int silver = 0x7f060224;
    /**
     * The seven snap_button_ entries (0x225 to 0x22b) come before the snap_color_ names because b
     * sorts before c. text_default_day_night_mode follows text_default as its extension and comes
     * before text_disabled.
     */
    public static final int snap_button_disabled = 0x7f060225;
    public static final int snap_button_pressed = 0x7f060226;
    public static final int snap_button_ripple = 0x7f060227;
    public static final int snap_button_text_default = 0x7f060228;
    public static final int snap_button_text_default_day_night_mode = 0x7f060229;
    public static final int snap_button_text_disabled = 0x7f06022a;
    public static final int snap_button_text_pressed = 0x7f06022b;
    /**
     * The snap_color_ names are the largest single-prefix run here: 130 IDs from 0x22c to 0x2ad.
     * Each value in the run still equals its zero-based position.
     */
    public static final int snap_color_bg_footer = 0x7f06022c;
    public static final int snap_color_bg_highlight = 0x7f06022d;
    public static final int snap_color_bg_main = 0x7f06022e;
    /**
     * bg_negative at 0x22f comes before bg_negative_20 at 0x230 by the prefix rule, and
     * bg_positive follows them because p comes after n.
     */
    public static final int snap_color_bg_negative = 0x7f06022f;
    public static final int snap_color_bg_negative_20 = 0x7f060230;
    public static final int snap_color_bg_positive = 0x7f060231;
    public static final int snap_color_blockquote = 0x7f060232;
    public static final int snap_color_bottommenu_active = 0x7f060233;
    public static final int snap_color_bottommenu_bg = 0x7f060234;
    public static final int snap_color_bottommenu_divider = 0x7f060235;
    public static final int snap_color_bottommenu_rest = 0x7f060236;
    /**
     * brand_2_85 lands between brand_2 and brand_3 because brand_2 is its prefix and '2' is
     * smaller than '3'. The brand_black names come after every numbered one, because digits sort
     * before letters.
     */
    public static final int snap_color_brand_1 = 0x7f060237;
    public static final int snap_color_brand_2 = 0x7f060238;
    public static final int snap_color_brand_2_85 = 0x7f060239;
    public static final int snap_color_brand_3 = 0x7f06023a;
    public static final int snap_color_brand_4 = 0x7f06023b;
    public static final int snap_color_brand_black = 0x7f06023c;
    public static final int snap_color_brand_black_80 = 0x7f06023d;
    /**
     * snap_color_button at 0x23e is the prefix of the next twelve names, 0x23f to 0x24a, so it
     * takes the lowest ID of that set. Its active_10, active_20 and active_50 extensions keep
     * numeric order only because they are two digits wide.
     */
    public static final int snap_color_button = 0x7f06023e;
    public static final int snap_color_button_active_10 = 0x7f06023f;
    public static final int snap_color_button_active_20 = 0x7f060240;
    public static final int snap_color_button_active_50 = 0x7f060241;
    public static final int snap_color_button_border = 0x7f060242;
    public static final int snap_color_button_focus = 0x7f060243;
    public static final int snap_color_button_header = 0x7f060244;
    public static final int snap_color_button_inactive = 0x7f060245;
    public static final int snap_color_button_neg = 0x7f060246;
    public static final int snap_color_button_neg_active = 0x7f060247;
    public static final int snap_color_button_secondary_focus = 0x7f060248;
    public static final int snap_color_button_stroke = 0x7f060249;
    public static final int snap_color_button_tertiary = 0x7f06024a;
    public static final int snap_color_citation_mark = 0x7f06024b;
    public static final int snap_color_dialog_bg = 0x7f06024c;
    public static final int snap_color_dialog_button = 0x7f06024d;
    public static final int snap_color_divider_1 = 0x7f06024e;
    public static final int snap_color_divider_2 = 0x7f06024f;
    public static final int snap_color_divider_3 = 0x7f060250;
    public static final int snap_color_divider_4 = 0x7f060251;
    public static final int snap_color_factbox_bg = 0x7f060252;
    /**
     * off comes before off_text, and on comes before on_icon and on_text, by the prefix rule. off
     * sorts before on because f is smaller than n, and secondary closes the set at 0x259.
     */
    public static final int snap_color_function_active = 0x7f060253;
    public static final int snap_color_function_off = 0x7f060254;
    public static final int snap_color_function_off_text = 0x7f060255;
    public static final int snap_color_function_on = 0x7f060256;
    public static final int snap_color_function_on_icon = 0x7f060257;
    public static final int snap_color_function_on_text = 0x7f060258;
    public static final int snap_color_function_secondary = 0x7f060259;
    public static final int snap_color_header = 0x7f06025a;
    public static final int snap_color_header_article_page = 0x7f06025b;
    public static final int snap_color_header_bg = 0x7f06025c;
    public static final int snap_color_header_bg_dark = 0x7f06025d;
    public static final int snap_color_header_main = 0x7f06025e;
    public static final int snap_color_label_ad = 0x7f06025f;
    public static final int snap_color_label_factbox = 0x7f060260;
    public static final int snap_color_label_live = 0x7f060261;
    public static final int snap_color_label_subscriber = 0x7f060262;
    public static final int snap_color_label_tag = 0x7f060263;
    public static final int snap_color_label_theme = 0x7f060264;
    public static final int snap_color_label_video = 0x7f060265;
    public static final int snap_color_list_item_control_check_background = 0x7f060266;
    public static final int snap_color_list_subtitle_10 = 0x7f060267;
    public static final int snap_color_list_subtitle_20 = 0x7f060268;
    public static final int snap_color_listitem_arrow = 0x7f060269;
    public static final int snap_color_listitem_bg = 0x7f06026a;
    public static final int snap_color_listitem_control = 0x7f06026b;
    public static final int snap_color_listitem_divider = 0x7f06026c;
    public static final int snap_color_listitem_slider = 0x7f06026d;
    public static final int snap_color_listitem_subtitle_bg = 0x7f06026e;
    public static final int snap_color_menu_title_bg = 0x7f06026f;
    public static final int snap_color_native_ad_1 = 0x7f060270;
    public static final int snap_color_native_ad_2 = 0x7f060271;
    public static final int snap_color_native_ad_vignette_1 = 0x7f060272;
    public static final int snap_color_native_ad_vignette_2 = 0x7f060273;
    public static final int snap_color_native_ad_vignette_text = 0x7f060274;
    public static final int snap_color_navigation_highlight = 0x7f060275;
    public static final int snap_color_navigation_indicator = 0x7f060276;
    public static final int snap_color_notification = 0x7f060277;
    public static final int snap_color_onboarding_location_icon_pin = 0x7f060278;
    public static final int snap_color_overlay = 0x7f060279;
    public static final int snap_color_radiobutton = 0x7f06027a;
    public static final int snap_color_radiobutton_selected = 0x7f06027b;
    public static final int snap_color_sidemenu_header = 0x7f06027c;
    public static final int snap_color_sidemenu_header_bg = 0x7f06027d;
    /**
     * The six numbered storylogo entries, 0x27e to 0x283, come before storylogo_fallback at 0x284,
     * because every digit is smaller than every letter.
     */
    public static final int snap_color_storylogo_10 = 0x7f06027e;
    public static final int snap_color_storylogo_20 = 0x7f06027f;
    public static final int snap_color_storylogo_30 = 0x7f060280;
    public static final int snap_color_storylogo_40 = 0x7f060281;
    public static final int snap_color_storylogo_50 = 0x7f060282;
    public static final int snap_color_storylogo_60 = 0x7f060283;
    public static final int snap_color_storylogo_fallback = 0x7f060284;
    public static final int snap_color_sub_brand_1 = 0x7f060285;
    public static final int snap_color_sub_brand_2 = 0x7f060286;
    public static final int snap_color_sub_brand_3 = 0x7f060287;
    public static final int snap_color_sub_brand_4 = 0x7f060288;
    public static final int snap_color_success = 0x7f060289;
    public static final int snap_color_success_active = 0x7f06028a;
    public static final int snap_color_tab = 0x7f06028b;
    public static final int snap_color_tab_active = 0x7f06028c;
    public static final int snap_color_tab_active_bg = 0x7f06028d;
    public static final int snap_color_tab_bg = 0x7f06028e;
    /**
     * The text_button_ series has no 40 suffix: 10, 20, 30 and 50 sit at 0x295 to 0x298. The text_
     * and text_highlight_ series each have five members, 10 through 50, so the three series cannot
     * be matched by a fixed offset.
     */
    public static final int snap_color_text_10 = 0x7f06028f;
    public static final int snap_color_text_20 = 0x7f060290;
    public static final int snap_color_text_30 = 0x7f060291;
    public static final int snap_color_text_40 = 0x7f060292;
    public static final int snap_color_text_50 = 0x7f060293;
    public static final int snap_color_text_body_highlight = 0x7f060294;
    public static final int snap_color_text_button_10 = 0x7f060295;
    public static final int snap_color_text_button_20 = 0x7f060296;
    public static final int snap_color_text_button_30 = 0x7f060297;
    public static final int snap_color_text_button_50 = 0x7f060298;
    public static final int snap_color_text_highlight_10 = 0x7f060299;
    public static final int snap_color_text_highlight_20 = 0x7f06029a;
    public static final int snap_color_text_highlight_30 = 0x7f06029b;
    public static final int snap_color_text_highlight_40 = 0x7f06029c;
    public static final int snap_color_text_highlight_50 = 0x7f06029d;
    public static final int snap_color_text_label_live = 0x7f06029e;
    public static final int snap_color_text_label_paid = 0x7f06029f;
    public static final int snap_color_text_secondary = 0x7f0602a0;
    public static final int snap_color_text_underline = 0x7f0602a1;
    public static final int snap_color_ticker_bg_10 = 0x7f0602a2;
    public static final int snap_color_ticker_bg_20 = 0x7f0602a3;
    /**
     * The 00 suffix puts ticker_stock_00 at 0x2a4, ahead of its 10 and 20 siblings. The ticker bg
     * and text pairs sit on either side of it by letter order.
     */
    public static final int snap_color_ticker_stock_00 = 0x7f0602a4;
    public static final int snap_color_ticker_stock_10 = 0x7f0602a5;
    public static final int snap_color_ticker_stock_20 = 0x7f0602a6;
    public static final int snap_color_ticker_text_10 = 0x7f0602a7;
    public static final int snap_color_ticker_text_20 = 0x7f0602a8;
    public static final int snap_color_tooltip_bg = 0x7f0602a9;
    public static final int snap_color_vignette_big = 0x7f0602aa;
    public static final int snap_color_vignette_small = 0x7f0602ab;
    /**
     * snap_color_warning_active at 0x2ad is the last constant whose value equals its zero-based
     * position, 685.
     */
    public static final int snap_color_warning = 0x7f0602ac;
    public static final int snap_color_warning_active = 0x7f0602ad;
    /**
     * No constant here holds 0x7f0602ae: snow takes 0x2af even though it directly follows 0x2ad.
     * From here on, each value is one more than its zero-based position, so arithmetic that
     * assumes gapless IDs is off by one for every entry from snow onward.
     */
    public static final int snow = 0x7f0602af;
    public static final int steel = 0x7f0602b0;
    /**
     * disabled names come before the plain material names, which come before normal, by letter
     * order: d, m, n. Each of the three keeps its dark-then-light pair on adjacent IDs, 0x2b1
     * through 0x2b6.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f0602b1;
    public static final int switch_thumb_disabled_material_light = 0x7f0602b2;
    public static final int switch_thumb_material_dark = 0x7f0602b3;
    public static final int switch_thumb_material_light = 0x7f0602b4;
    public static final int switch_thumb_normal_material_dark = 0x7f0602b5;
    public static final int switch_thumb_normal_material_light = 0x7f0602b6;
    /**
     * test_mtrl_calendar_day at 0x2b7 is the prefix of its _selected variant, so it takes the
     * lower ID.
     */
    public static final int test_mtrl_calendar_day = 0x7f0602b7;
    public static final int test_mtrl_calendar_day_selected = 0x7f0602b8;
    /**
     * text_shadow (0x2b9) and shadowColor (0x223) are separate IDs. One name being camelCase and
     * the other snake_case is what places them so far apart.
     */
    public static final int text_shadow = 0x7f0602b9;
    public static final int timeline_ads = 0x7f0602ba;
    public static final int timeline_indicator = 0x7f0602bb;
    public static final int timeline_primary = 0x7f0602bc;
    public static final int timeline_thumb = 0x7f0602bd;
    public static final int timeline_track = 0x7f0602be;
    /**
     * tooltip_background_dark and tooltip_background_light are a separate resource from
     * snap_color_tooltip_bg, even though the names suggest the same role.
     */
    public static final int tooltip_background_dark = 0x7f0602bf;
    public static final int tooltip_background_light = 0x7f0602c0;
    public static final int tooltip_text_color = 0x7f0602c1;
    /**
     * transparent holds the resource ID 0x7f0602c2, not a color value. Resolve it through a lookup
     * such as ContextCompat.getColor before passing it to an API that takes an ARGB int; otherwise
     * the ID's own bits would be drawn as the color.
     */
    public static final int transparent = 0x7f0602c2;
    public static final int weather_divider = 0x7f0602c3;
    public static final int weather_view_ripple = 0x7f0602c4;
    /**
     * white comes before white10, white15 and white30 as the prefix of each, and the two-digit
     * suffixes keep numeric order. There is no white counterpart to most black suffixes, so the
     * two families cannot be matched by offset.
     */
    public static final int white = 0x7f0602c5;
    public static final int white10 = 0x7f0602c6;
    public static final int white15 = 0x7f0602c7;
    /**
     * The last and highest constant, 0x2c8, which is 712 in decimal. With the one skipped value,
     * the 712 constants span 713 slots from 0 to 712.
     */
    public static final int white30 = 0x7f0602c8;

    /**
     * The private constructor replaces the implicit public one, so outside code cannot write new
     * R$color(). Together with final and the all-static fields, this leaves the class as a holder
     * for the constants and nothing else.
     */
    private R$color() {
    }
}
