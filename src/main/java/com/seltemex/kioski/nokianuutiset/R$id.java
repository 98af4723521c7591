/*
 * A flat table of named int identifiers, held as public static final compile-time constants in a
 * class that cannot be instantiated. Nothing runs here: there are no methods or state, and callers
 * only read the fields. The values form an unbroken run in which each field is exactly one greater
 * than the field declared above it, from 2131427328 up to 2131428668. That makes 1341 fields with
 * 1341 distinct values. Because every initializer is a constant expression, javac copies the
 * number into each class that reads a field, so a changed value only reaches code that is
 * recompiled against this class.
 */
package com.seltemex.kioski.nokianuutiset;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated, and its static fields are the only way to use it. The dollar sign is an ordinary
 * legal character in a Java identifier, so R$id is simply the class's name as written.
 */
public final class R$id
{
    /**
     * The constructor is empty and private, and nothing in the class calls it, so no instance of
     * R$id is ever created. It exists only to keep the implicit public constructor from being
     * generated.
     */
    private R$id() { }

    /**
     * This is the first value in the run, and every later field adds one per declaration. Each
     * field's value therefore equals 2131427328 plus the number of fields declared before it. For
     * example, accelerate has 17 fields above it, and 2131427328 + 17 = 2131427345, which is the
     * value it holds. Since these are compile-time constants, they can serve as case labels in a
     * switch. Two fields with the same number would then give duplicate labels and a compile
     * error, which the one-step run rules out.
     */
    public static final int ALT = 2131427328;
    /**
     * Java identifiers are case-sensitive, so ALWAYS here and always further down are two separate
     * fields with separate values: 2131427329 and 2131427433. Code that picks one spelling gets
     * that number only, and the two never compare equal.
     */
    public static final int ALWAYS = 2131427329;
    public static final int BOTTOM_END = 2131427330;
    public static final int BOTTOM_START = 2131427331;
    public static final int CTRL = 2131427332;
    public static final int ENTITLED = 2131427333;
    public static final int FUNCTION = 2131427334;
    public static final int META = 2131427335;
    public static final int NOT_ENTITLED = 2131427336;
    public static final int NO_DEBUG = 2131427337;
    public static final int SHIFT = 2131427338;
    public static final int SHOW_ALL = 2131427339;
    public static final int SHOW_PATH = 2131427340;
    public static final int SHOW_PROGRESS = 2131427341;
    public static final int SYM = 2131427342;
    public static final int TOP_END = 2131427343;
    public static final int TOP_START = 2131427344;
    /**
     * The upper-case names above come before this first lower-case name because the ordering
     * follows character codes, and every capital letter sorts before every small one. The value
     * 2131427345 is the first value plus the 17 fields above it.
     */
    public static final int accelerate = 2131427345;
    public static final int accept_all_btn = 2131427346;
    public static final int accessibility_action_clickable_span = 2131427347;
    /**
     * The numbered names in this group are ordered as strings, not as numbers. So _1 is followed
     * by _10 through _19, and _2 only appears after _19. The numeric suffix therefore does not
     * predict the value. accessibility_custom_action_0 is 2131427348, but
     * accessibility_custom_action_2 is 2131427360, because twelve other entries sit between them.
     */
    public static final int accessibility_custom_action_0 = 2131427348;
    public static final int accessibility_custom_action_1 = 2131427349;
    public static final int accessibility_custom_action_10 = 2131427350;
    public static final int accessibility_custom_action_11 = 2131427351;
    public static final int accessibility_custom_action_12 = 2131427352;
    public static final int accessibility_custom_action_13 = 2131427353;
    public static final int accessibility_custom_action_14 = 2131427354;
    public static final int accessibility_custom_action_15 = 2131427355;
    public static final int accessibility_custom_action_16 = 2131427356;
    public static final int accessibility_custom_action_17 = 2131427357;
    public static final int accessibility_custom_action_18 = 2131427358;
    public static final int accessibility_custom_action_19 = 2131427359;
    /**
     * The suffix 2 yields 2131427360, not 2131427350. String ordering places _10 to _19 ahead of
     * this entry, and each of those takes one step of the run.
     */
    public static final int accessibility_custom_action_2 = 2131427360;
    public static final int accessibility_custom_action_20 = 2131427361;
    public static final int accessibility_custom_action_21 = 2131427362;
    public static final int accessibility_custom_action_22 = 2131427363;
    public static final int accessibility_custom_action_23 = 2131427364;
    public static final int accessibility_custom_action_24 = 2131427365;
    public static final int accessibility_custom_action_25 = 2131427366;
    public static final int accessibility_custom_action_26 = 2131427367;
    public static final int accessibility_custom_action_27 = 2131427368;
    public static final int accessibility_custom_action_28 = 2131427369;
    public static final int accessibility_custom_action_29 = 2131427370;
    public static final int accessibility_custom_action_3 = 2131427371;
    public static final int accessibility_custom_action_30 = 2131427372;
    public static final int accessibility_custom_action_31 = 2131427373;
    public static final int accessibility_custom_action_4 = 2131427374;
    public static final int accessibility_custom_action_5 = 2131427375;
    public static final int accessibility_custom_action_6 = 2131427376;
    public static final int accessibility_custom_action_7 = 2131427377;
    public static final int accessibility_custom_action_8 = 2131427378;
    public static final int accessibility_custom_action_9 = 2131427379;
    /**
     * action0 comes before actionContainer and the action_ names because the digit 0 has a lower
     * character code than capital letters, and capitals are lower than the underscore. Its value,
     * 2131427380, is 52 past the first value because 52 fields precede it.
     */
    public static final int action0 = 2131427380;
    public static final int actionContainer = 2131427381;
    public static final int actionDown = 2131427382;
    public static final int actionDownUp = 2131427383;
    public static final int actionUp = 2131427384;
    /**
     * The action_ names start here, after every camel-case action name, since the underscore sorts
     * after capital letters. Each still takes the next integer in the run.
     */
    public static final int action_bar = 2131427385;
    public static final int action_bar_activity_content = 2131427386;
    public static final int action_bar_container = 2131427387;
    public static final int action_bar_root = 2131427388;
    public static final int action_bar_spinner = 2131427389;
    public static final int action_bar_subtitle = 2131427390;
    public static final int action_bar_title = 2131427391;
    public static final int action_container = 2131427392;
    public static final int action_context_bar = 2131427393;
    public static final int action_divider = 2131427394;
    public static final int action_image = 2131427395;
    public static final int action_menu_divider = 2131427396;
    public static final int action_menu_presenter = 2131427397;
    public static final int action_mode_bar = 2131427398;
    public static final int action_mode_bar_stub = 2131427399;
    public static final int action_mode_close_button = 2131427400;
    public static final int action_text = 2131427401;
    public static final int actions = 2131427402;
    public static final int activityMostFollowedTagsFragment = 2131427403;
    public static final int activitySettingsFragment = 2131427404;
    public static final int activityTag = 2131427405;
    public static final int activityWeatherFragment = 2131427406;
    public static final int activity_chooser_view_content = 2131427407;
    public static final int adContainer = 2131427408;
    public static final int adIndicatorVisibilityBugHelper = 2131427409;
    public static final int adOverlay = 2131427410;
    public static final int adProgressBarInner = 2131427411;
    public static final int adProgressBarInnerShadow = 2131427412;
    public static final int adProgressBarOuter = 2131427413;
    public static final int adProgressBarOuterShadow = 2131427414;
    public static final int adView = 2131427415;
    public static final int ad_background_image_view = 2131427416;
    public static final int ad_breaks = 2131427417;
    public static final int ad_container = 2131427418;
    public static final int ad_image_view = 2131427419;
    public static final int ad_in_progress_label = 2131427420;
    public static final int ad_label = 2131427421;
    public static final int ad_skip_button = 2131427422;
    public static final int ad_skip_text = 2131427423;
    /**
     * 2131427424 is 96 past the first value, which matches the 96 fields declared before it. This
     * check holds for every field in the class.
     */
    public static final int add = 2131427424;
    public static final int addedSearchViewLayout = 2131427425;
    public static final int adjust_height = 2131427426;
    public static final int adjust_width = 2131427427;
    public static final int advertCategory = 2131427428;
    public static final int alertTitle = 2131427429;
    public static final int aligned = 2131427430;
    public static final int all = 2131427431;
    public static final int allStates = 2131427432;
    /**
     * This lower-case always has a different value from the upper-case ALWAYS near the top:
     * 2131427433 against 2131427329, a gap of 104. The gap is simply the number of fields declared
     * between them.
     */
    public static final int always = 2131427433;
    public static final int androidx_compose_ui_view_composition_context = 2131427434;
    public static final int animateToEnd = 2131427435;
    public static final int animateToStart = 2131427436;
    public static final int anonymousUserActionContainer = 2131427437;
    public static final int antiClockwise = 2131427438;
    public static final int anticipate = 2131427439;
    public static final int appBarLayout = 2131427440;
    public static final int arc = 2131427441;
    public static final int article = 2131427442;
    public static final int articleButtonsDelegate = 2131427443;
    public static final int articleCommentsFragment = 2131427444;
    public static final int articleSaved = 2131427445;
    public static final int articleStatusBarBackground = 2131427446;
    public static final int articleTagsTitle = 2131427447;
    public static final int article_segment_ad_bottom = 2131427448;
    public static final int article_segment_ad_middle = 2131427449;
    public static final int article_segment_body = 2131427450;
    public static final int article_segment_bottom_lane_items = 2131427451;
    public static final int article_segment_links = 2131427452;
    public static final int article_segment_tags = 2131427453;
    public static final int article_segment_top_lane_items = 2131427454;
    public static final int asConfigured = 2131427455;
    public static final int async = 2131427456;
    public static final int attachment = 2131427457;
    public static final int audio_list_view = 2131427458;
    public static final int audiobooksAuthorLabel = 2131427459;
    public static final int audiobooksBlurredCover = 2131427460;
    public static final int audiobooksBookTitleLabel = 2131427461;
    public static final int audiobooksCloseButton = 2131427462;
    public static final int audiobooksCoverGradient = 2131427463;
    public static final int audiobooksCoverImage = 2131427464;
    public static final int audiobooksDrawerLayout = 2131427465;
    public static final int audiobooksForwardButton = 2131427466;
    public static final int audiobooksNoConnectionContainer = 2131427467;
    public static final int audiobooksNoConnectionLabel = 2131427468;
    public static final int audiobooksPlayPauseButton = 2131427469;
    public static final int audiobooksPositionSeekBar = 2131427470;
    public static final int audiobooksRewindButton = 2131427471;
    public static final int audiobooksSeekBarContainer = 2131427472;
    public static final int audiobooksSeekBarPositionLabel = 2131427473;
    public static final int audiobooksSeekBarRemainingLabel = 2131427474;
    public static final int audiobooksSeekBarTotalTimeRemainingLabel = 2131427475;
    public static final int audiobooksSleepTimerButton = 2131427476;
    public static final int audiobooksSleepTimerIconButton = 2131427477;
    public static final int audiobooksSleepTimerLabel = 2131427478;
    public static final int audiobooksSpeedButton = 2131427479;
    public static final int audiobooksTocButton = 2131427480;
    public static final int audiobooksTocDrawer = 2131427481;
    public static final int audiobooksTocEntryDivider = 2131427482;
    public static final int audiobooksTocEntryDurationLabel = 2131427483;
    public static final int audiobooksTocEntryIcon = 2131427484;
    public static final int audiobooksTocEntryProgressBar = 2131427485;
    public static final int audiobooksTocEntryProgressBarContainer = 2131427486;
    public static final int audiobooksTocEntryTitleLabel = 2131427487;
    public static final int audiobooksTocHeader = 2131427488;
    public static final int audiobooksTocHeaderProgress = 2131427489;
    public static final int audiobooksTocHeaderRemaining = 2131427490;
    public static final int audiobooksTocView = 2131427491;
    public static final int audiobooksTopContainer = 2131427492;
    public static final int audiobooksTrackTitleLabel = 2131427493;
    public static final int auto = 2131427494;
    public static final int autoComplete = 2131427495;
    public static final int autoCompleteToEnd = 2131427496;
    public static final int autoCompleteToStart = 2131427497;
    public static final int automatic = 2131427498;
    public static final int availableAreas = 2131427499;
    public static final int backButton = 2131427500;
    public static final int backButtonLayout = 2131427501;
    public static final int backgroundImage = 2131427502;
    public static final int background_image_view = 2131427503;
    public static final int background_place_holder_image_view = 2131427504;
    public static final int backwardButton = 2131427505;
    public static final int bar = 2131427506;
    public static final int barrier = 2131427507;
    public static final int baseView = 2131427508;
    public static final int baseline = 2131427509;
    public static final int beginOnFirstDraw = 2131427510;
    public static final int beginning = 2131427511;
    public static final int bestChoice = 2131427512;
    public static final int bigImage = 2131427513;
    public static final int blockFollow = 2131427514;
    public static final int blocking = 2131427515;
    public static final int blockquote = 2131427516;
    public static final int blurred_background_image_view = 2131427517;
    public static final int bodyEmbeddedConsent = 2131427518;
    public static final int bodyEmbeddedError = 2131427519;
    public static final int bodyFrameLayout = 2131427520;
    public static final int bodyImage = 2131427521;
    public static final int bodyPicture = 2131427522;
    public static final int bodySectionTitle = 2131427523;
    public static final int bookDetailContainerLeft = 2131427524;
    public static final int bookDetailContainerRight = 2131427525;
    public static final int bookDetailDescriptionReviewButton = 2131427526;
    public static final int bookDetailLeftDescription = 2131427527;
    public static final int bookDetailLeftTitle = 2131427528;
    public static final int bookDetailReviewReviewButton = 2131427529;
    public static final int bookDetailRightDescription = 2131427530;
    public static final int bookDetailRightTitle = 2131427531;
    public static final int bookDetailsAuthor = 2131427532;
    public static final int bookDetailsBlurredCover = 2131427533;
    public static final int bookDetailsCover = 2131427534;
    public static final int bookDetailsCoverArtContainer = 2131427535;
    public static final int bookDetailsCoverGradient = 2131427536;
    public static final int bookDetailsDescription = 2131427537;
    public static final int bookDetailsDetailContainer = 2131427538;
    public static final int bookDetailsEditionButton = 2131427539;
    public static final int bookDetailsEditionButtonText = 2131427540;
    public static final int bookDetailsListenButton = 2131427541;
    public static final int bookDetailsReadButton = 2131427542;
    public static final int bookDetailsRelatedContainer = 2131427543;
    public static final int bookDetailsRelatedSpinner = 2131427544;
    public static final int bookDetailsReview = 2131427545;
    public static final int bookDetailsReviewContainer = 2131427546;
    public static final int bookDetailsSongsContainer = 2131427547;
    public static final int bookDetailsTitle = 2131427548;
    public static final int bookListItemAuthor = 2131427549;
    public static final int bookListItemCover = 2131427550;
    public static final int bookListItemTitle = 2131427551;
    public static final int bookListListenButton = 2131427552;
    public static final int bookListListenDiskButton = 2131427553;
    public static final int bookListReadButton = 2131427554;
    public static final int bookListReadDiskButton = 2131427555;
    public static final int bookListTitleContainer = 2131427556;
    public static final int bookListView = 2131427557;
    public static final int bookTitleLabel = 2131427558;
    /**
     * The booklibrary_ names come before the booklibraryui names because the underscore has a
     * lower character code than the letter u. Within the booklibraryui group, the camel-case names
     * are listed before the booklibraryui_ names, since capital letters sort before the
     * underscore.
     */
    public static final int booklibrary_action_bar_playlist = 2131427559;
    public static final int booklibrary_action_bar_title = 2131427560;
    public static final int booklibrary_book_cover_overlay = 2131427561;
    public static final int booklibrary_book_list_view = 2131427562;
    public static final int booklibrary_custom_action_bar = 2131427563;
    public static final int booklibrary_search_initial_background = 2131427564;
    /**
     * This is the first camel-case name under the booklibraryui prefix, at 2131427565. The
     * booklibraryui_ names with an underscore resume the run at 2131427621, 56 steps later.
     */
    public static final int booklibraryuiBookDetailLoading = 2131427565;
    public static final int booklibraryuiBookDetailLoadingError = 2131427566;
    public static final int booklibraryuiBookListItemCoverContainer = 2131427567;
    public static final int booklibraryuiBookListItemCoverOverlayContainer = 2131427568;
    public static final int booklibraryuiBookListItemCoverOverlayDescription = 2131427569;
    public static final int booklibraryuiBookListItemCoverOverlayTitle = 2131427570;
    public static final int booklibraryuiBookListItemCoverPositioningContainer = 2131427571;
    public static final int booklibraryuiBookListItemCoverSelectedOverlay = 2131427572;
    public static final int booklibraryuiBookListItemRatingContainer = 2131427573;
    public static final int booklibraryuiBookListItemRatingIcon = 2131427574;
    public static final int booklibraryuiBookListItemRatingLabel = 2131427575;
    public static final int booklibraryuiCategoryListItemIcon = 2131427576;
    public static final int booklibraryuiCompositionFeatureGradient = 2131427577;
    public static final int booklibraryuiCompositionListItemBookAuthor = 2131427578;
    public static final int booklibraryuiCompositionListItemBookTitle = 2131427579;
    public static final int booklibraryuiCompositionLoading = 2131427580;
    public static final int booklibraryuiCompositionLoadingError = 2131427581;
    public static final int booklibraryuiCompositionView = 2131427582;
    public static final int booklibraryuiDetailCoverHeaderContainer = 2131427583;
    public static final int booklibraryuiDetailDownloadReviewContainer = 2131427584;
    public static final int booklibraryuiDetailHeaderDescription = 2131427585;
    public static final int booklibraryuiDetailRelatedItemBookList = 2131427586;
    public static final int booklibraryuiDetailRelatedItemTitle = 2131427587;
    public static final int booklibraryuiDetailReviewCount = 2131427588;
    public static final int booklibraryuiDetailReviewCountContainer = 2131427589;
    public static final int booklibraryuiDetailReviewCountStars = 2131427590;
    public static final int booklibraryuiDetailSecondaryContainer = 2131427591;
    public static final int booklibraryuiDetailSecondaryDownloadButton = 2131427592;
    public static final int booklibraryuiDetailSecondaryDownloadButtonLabel = 2131427593;
    public static final int booklibraryuiDetailSecondaryRateButton = 2131427594;
    public static final int booklibraryuiDetailSecondaryRateButtonContentLabel = 2131427595;
    public static final int booklibraryuiDetailSecondaryRateButtonIcon = 2131427596;
    public static final int booklibraryuiDetailSecondaryRateButtonLabel = 2131427597;
    public static final int booklibraryuiDetailSecondaryReadingListButton = 2131427598;
    public static final int booklibraryuiDetailSecondaryReadingListButtonBackground = 2131427599;
    public static final int booklibraryuiDetailSecondaryReadingListButtonImage = 2131427600;
    public static final int booklibraryuiDetailSecondaryReadingListButtonLabel = 2131427601;
    public static final int booklibraryuiDetailTitleAuthorBottomContainer = 2131427602;
    public static final int booklibraryuiDetailTitleAuthorTopContainer = 2131427603;
    public static final int booklibraryuiDownloadsButton = 2131427604;
    public static final int booklibraryuiFilterItem = 2131427605;
    public static final int booklibraryuiFilterItemCount = 2131427606;
    public static final int booklibraryuiFilterItemIcon = 2131427607;
    public static final int booklibraryuiFilterList = 2131427608;
    public static final int booklibraryuiLibraryContent = 2131427609;
    public static final int booklibraryuiLibraryEmptyButton = 2131427610;
    public static final int booklibraryuiLibraryEmptyContainer = 2131427611;
    public static final int booklibraryuiLibraryEmptyDescription = 2131427612;
    public static final int booklibraryuiLibraryLoading = 2131427613;
    public static final int booklibraryuiLibraryLoadingError = 2131427614;
    public static final int booklibraryuiLoadingErrorOverlayRetryButton = 2131427615;
    public static final int booklibraryuiRateBookRating = 2131427616;
    public static final int booklibraryuiRateBookSpinner = 2131427617;
    public static final int booklibraryuiRateBookTitle = 2131427618;
    public static final int booklibraryuiSecondaryGradient = 2131427619;
    public static final int booklibraryuiSettingsButton = 2131427620;
    /**
     * From here on, the underscore-separated booklibraryui_ names continue the same run of
     * one-step values after the camel-case ones. Both spellings can coexist because no two names
     * collide.
     */
    public static final int booklibraryui_action_bar_delete_mode_button = 2131427621;
    public static final int booklibraryui_action_bar_playlist_cancel_button = 2131427622;
    public static final int booklibraryui_action_bar_playlist_edit_button = 2131427623;
    public static final int booklibraryui_action_bar_right_button = 2131427624;
    public static final int booklibraryui_action_bar_title = 2131427625;
    public static final int booklibraryui_add_to_playlist_item_cover = 2131427626;
    public static final int booklibraryui_add_to_playlist_item_cover_container = 2131427627;
    public static final int booklibraryui_add_to_playlist_item_divider = 2131427628;
    public static final int booklibraryui_add_to_playlist_item_title = 2131427629;
    public static final int booklibraryui_add_to_playlist_item_top_divider = 2131427630;
    public static final int booklibraryui_add_to_playlist_recycler_view = 2131427631;
    public static final int booklibraryui_book_actions_menu_item_icon = 2131427632;
    public static final int booklibraryui_book_actions_menu_item_title = 2131427633;
    public static final int booklibraryui_bottom_tab_bar = 2131427634;
    public static final int booklibraryui_category_list_item_divider = 2131427635;
    public static final int booklibraryui_category_list_item_top_divider = 2131427636;
    public static final int booklibraryui_container = 2131427637;
    public static final int booklibraryui_content_loading_failed = 2131427638;
    public static final int booklibraryui_content_view = 2131427639;
    public static final int booklibraryui_cover_overlay = 2131427640;
    public static final int booklibraryui_custom_action_bar = 2131427641;
    public static final int booklibraryui_custom_action_bar_container = 2131427642;
    public static final int booklibraryui_detail_music_item_artist = 2131427643;
    public static final int booklibraryui_detail_music_item_caret = 2131427644;
    public static final int booklibraryui_detail_music_item_cover = 2131427645;
    public static final int booklibraryui_detail_music_item_cover_container = 2131427646;
    public static final int booklibraryui_detail_music_item_divider = 2131427647;
    public static final int booklibraryui_detail_music_item_drag_handle = 2131427648;
    public static final int booklibraryui_detail_music_item_play = 2131427649;
    public static final int booklibraryui_detail_music_item_playing = 2131427650;
    public static final int booklibraryui_detail_music_item_remove = 2131427651;
    public static final int booklibraryui_detail_music_item_title = 2131427652;
    public static final int booklibraryui_detail_music_item_top_divider = 2131427653;
    public static final int booklibraryui_detail_scroll_view = 2131427654;
    public static final int booklibraryui_detail_secondary_progress = 2131427655;
    public static final int booklibraryui_edit_mode_button_container = 2131427656;
    public static final int booklibraryui_edit_mode_delete_button = 2131427657;
    public static final int booklibraryui_edit_mode_select_all_button = 2131427658;
    public static final int booklibraryui_filter_item_divider = 2131427659;
    public static final int booklibraryui_filter_item_top_divider = 2131427660;
    public static final int booklibraryui_media_filter_picker_item = 2131427661;
    public static final int booklibraryui_miniplayer = 2131427662;
    public static final int booklibraryui_miniplayer_close = 2131427663;
    public static final int booklibraryui_miniplayer_play_pause = 2131427664;
    public static final int booklibraryui_miniplayer_progress_bar = 2131427665;
    public static final int booklibraryui_miniplayer_progress_bar_container = 2131427666;
    public static final int booklibraryui_miniplayer_remaining = 2131427667;
    public static final int booklibraryui_miniplayer_title = 2131427668;
    public static final int booklibraryui_navigation_add_to_playlist = 2131427669;
    public static final int booklibraryui_navigation_all_books = 2131427670;
    public static final int booklibraryui_navigation_featured = 2131427671;
    public static final int booklibraryui_navigation_library = 2131427672;
    public static final int booklibraryui_navigation_music = 2131427673;
    public static final int booklibraryui_navigation_playlist = 2131427674;
    public static final int booklibraryui_navigation_podcasts = 2131427675;
    public static final int booklibraryui_navigation_search = 2131427676;
    public static final int booklibraryui_playlist_recycler_view = 2131427677;
    public static final int booklibraryui_podcast_recycler_view = 2131427678;
    public static final int booklibraryui_progress_overlay = 2131427679;
    public static final int booklibraryui_progress_overlay_text = 2131427680;
    public static final int booklibraryui_search_button = 2131427681;
    public static final int booklibraryui_search_no_results = 2131427682;
    public static final int booklibraryui_top_tab_bar = 2131427683;
    public static final int booklibraryui_top_tab_bar_padding = 2131427684;
    public static final int booklibraryui_waiting_for_content_progress = 2131427685;
    public static final int bookmarkButton = 2131427686;
    public static final int bottom = 2131427687;
    public static final int bottomControls = 2131427688;
    public static final int bottomDialogButton1 = 2131427689;
    public static final int bottomDialogButton2 = 2131427690;
    public static final int bottomDialogButton3 = 2131427691;
    public static final int bottomNavigation = 2131427692;
    public static final int bottomPart = 2131427693;
    public static final int bottomShadow = 2131427694;
    public static final int bottomText = 2131427695;
    public static final int bounce = 2131427696;
    public static final int bounceBoth = 2131427697;
    public static final int bounceEnd = 2131427698;
    public static final int bounceStart = 2131427699;
    public static final int box_count = 2131427700;
    public static final int browser_actions_header_text = 2131427701;
    public static final int browser_actions_menu_item_icon = 2131427702;
    public static final int browser_actions_menu_item_text = 2131427703;
    public static final int browser_actions_menu_items = 2131427704;
    public static final int browser_actions_menu_view = 2131427705;
    public static final int browser_back = 2131427706;
    public static final int browser_forward = 2131427707;
    public static final int browser_refresh = 2131427708;
    public static final int button = 2131427709;
    public static final int buttonAll = 2131427710;
    public static final int buttonDay = 2131427711;
    public static final int buttonFiltered = 2131427712;
    public static final int buttonLeft = 2131427713;
    public static final int buttonLoaded = 2131427714;
    public static final int buttonMonth = 2131427715;
    public static final int buttonPanel = 2131427716;
    public static final int buttonPaper = 2131427717;
    public static final int buttonReport = 2131427718;
    public static final int buttonRight = 2131427719;
    public static final int buttonSave = 2131427720;
    public static final int buttonShare = 2131427721;
    public static final int buttonYear = 2131427722;
    /**
     * The suffixes 0 to 3 on these four button fields happen to follow the values in order,
     * 2131427723 to 2131427726, because single digits sort as numbers do. Unlike the accessibility
     * group, no other entries fall between them.
     */
    public static final int button_0 = 2131427723;
    public static final int button_1 = 2131427724;
    public static final int button_2 = 2131427725;
    public static final int button_3 = 2131427726;
    public static final int button_close = 2131427727;
    public static final int button_play_pause_toggle = 2131427728;
    public static final int buttons = 2131427729;
    public static final int cache_measures = 2131427730;
    public static final int callMeasure = 2131427731;
    public static final int cancel = 2131427732;
    public static final int cancel_action = 2131427733;
    public static final int cancel_btn = 2131427734;
    public static final int cancel_button = 2131427735;
    public static final int caption = 2131427736;
    public static final int captionContainer = 2131427737;
    public static final int captionFlipper = 2131427738;
    public static final int carryVelocity = 2131427739;
    public static final int cast = 2131427740;
    public static final int cast_button_type_closed_caption = 2131427741;
    public static final int cast_button_type_custom = 2131427742;
    public static final int cast_button_type_empty = 2131427743;
    public static final int cast_button_type_forward_30_seconds = 2131427744;
    public static final int cast_button_type_mute_toggle = 2131427745;
    public static final int cast_button_type_play_pause_toggle = 2131427746;
    public static final int cast_button_type_rewind_30_seconds = 2131427747;
    public static final int cast_button_type_skip_next = 2131427748;
    public static final int cast_button_type_skip_previous = 2131427749;
    public static final int cast_device_chooser_learn_more = 2131427750;
    public static final int cast_device_chooser_list = 2131427751;
    public static final int cast_device_chooser_progress_bar = 2131427752;
    public static final int cast_device_chooser_search_status = 2131427753;
    public static final int cast_device_chooser_searching = 2131427754;
    public static final int cast_device_chooser_title = 2131427755;
    public static final int cast_device_chooser_zero_devices = 2131427756;
    public static final int cast_device_chooser_zero_devices_status = 2131427757;
    public static final int cast_featurehighlight_help_text_body_view = 2131427758;
    public static final int cast_featurehighlight_help_text_header_view = 2131427759;
    public static final int cast_featurehighlight_view = 2131427760;
    public static final int cast_notification_id = 2131427761;
    public static final int cast_seek_bar = 2131427762;
    public static final int categoryListItem = 2131427763;
    public static final int categoryListItemArrow = 2131427764;
    public static final int categoryListView = 2131427765;
    public static final int center = 2131427766;
    public static final int center_horizontal = 2131427767;
    public static final int center_vertical = 2131427768;
    public static final int chain = 2131427769;
    public static final int chain2 = 2131427770;
    public static final int chains = 2131427771;
    public static final int changePlaylist = 2131427772;
    public static final int checkbox = 2131427773;
    public static final int checked = 2131427774;
    public static final int checkedImageView = 2131427775;
    public static final int checkedImageViewCheck = 2131427776;
    public static final int checkedImageViewImage = 2131427777;
    public static final int checkedView = 2131427778;
    public static final int chevron = 2131427779;
    public static final int chip = 2131427780;
    public static final int chip1 = 2131427781;
    public static final int chip2 = 2131427782;
    public static final int chip3 = 2131427783;
    public static final int chip_group = 2131427784;
    public static final int chronometer = 2131427785;
    public static final int circle_center = 2131427786;
    public static final int citation = 2131427787;
    public static final int city = 2131427788;
    public static final int cityLayout = 2131427789;
    public static final int clear_text = 2131427790;
    public static final int clicker = 2131427791;
    public static final int clip_horizontal = 2131427792;
    public static final int clip_vertical = 2131427793;
    public static final int clockwise = 2131427794;
    public static final int close = 2131427795;
    public static final int closeButton = 2131427796;
    public static final int closeIcon = 2131427797;
    public static final int closest = 2131427798;
    public static final int collapseActionView = 2131427799;
    public static final int colorbg = 2131427800;
    public static final int com_facebook_body_frame = 2131427801;
    public static final int com_facebook_button_xout = 2131427802;
    public static final int com_facebook_device_auth_instructions = 2131427803;
    public static final int com_facebook_fragment_container = 2131427804;
    public static final int com_facebook_login_fragment_progress_bar = 2131427805;
    public static final int com_facebook_smart_instructions_0 = 2131427806;
    public static final int com_facebook_smart_instructions_or = 2131427807;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427808;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131427809;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427810;
    public static final int commentsDelegate = 2131427811;
    public static final int compose_view_saveable_id_tag = 2131427812;
    public static final int compositionBlurredCover = 2131427813;
    public static final int compositionCoverGradient = 2131427814;
    public static final int compositionListItemBook = 2131427815;
    public static final int compositionListItemBookList = 2131427816;
    public static final int compositionListItemBookListTitle = 2131427817;
    public static final int compositionListItemBookListTitleContainer = 2131427818;
    public static final int compositionListItemContainer = 2131427819;
    public static final int compositionListItemCover = 2131427820;
    public static final int compositionListItemCoverWrapper = 2131427821;
    public static final int compositionListItemDescriptionContainer = 2131427822;
    public static final int compositionListItemDescriptionText = 2131427823;
    public static final int compositionListItemPodcastEpisodeCount = 2131427824;
    public static final int compositionListItemTitle = 2131427825;
    public static final int compositionListItemTitleSeparator = 2131427826;
    public static final int compositionListItemTitleSmall = 2131427827;
    public static final int compositionListItemTopContainer = 2131427828;
    public static final int confirm_button = 2131427829;
    public static final int confirmation_code = 2131427830;
    public static final int constraint = 2131427831;
    /**
     * container holds 2131427832, which is 2131427328 plus the 504 fields declared before it. The
     * position-to-value rule holds halfway through the table as well.
     */
    public static final int container = 2131427832;
    public static final int container_all = 2131427833;
    public static final int container_current = 2131427834;
    public static final int content = 2131427835;
    public static final int contentLayout = 2131427836;
    public static final int contentPanel = 2131427837;
    public static final int contentWrapper = 2131427838;
    public static final int contiguous = 2131427839;
    public static final int continuousVelocity = 2131427840;
    public static final int controlPanel = 2131427841;
    public static final int controlToggler = 2131427842;
    public static final int controllers = 2131427843;
    public static final int controlsBackground = 2131427844;
    public static final int controlsFragment = 2131427845;
    public static final int coordinator = 2131427846;
    public static final int copyright = 2131427847;
    public static final int cos = 2131427848;
    public static final int count = 2131427849;
    public static final int counter = 2131427850;
    public static final int counterclockwise = 2131427851;
    public static final int coverDate = 2131427852;
    public static final int coverImage = 2131427853;
    public static final int coverLogo = 2131427854;
    public static final int createAccountButton = 2131427855;
    public static final int currentState = 2131427856;
    public static final int custom = 2131427857;
    public static final int customPanel = 2131427858;
    public static final int cut = 2131427859;
    public static final int dark = 2131427860;
    public static final int dataBinding = 2131427861;
    public static final int date = 2131427862;
    public static final int dateView = 2131427863;
    public static final int date_picker_actions = 2131427864;
    public static final int decelerate = 2131427865;
    public static final int decelerateAndComplete = 2131427866;
    public static final int decor_content_parent = 2131427867;
    public static final int default_activity_button = 2131427868;
    public static final int deltaRelative = 2131427869;
    public static final int department = 2131427870;
    public static final int dependency_ordering = 2131427871;
    public static final int description = 2131427872;
    public static final int description_scrollview = 2131427873;
    public static final int design_bottom_sheet = 2131427874;
    public static final int design_menu_item_action_area = 2131427875;
    public static final int design_menu_item_action_area_stub = 2131427876;
    public static final int design_menu_item_text = 2131427877;
    public static final int design_navigation_view = 2131427878;
    public static final int devicesImage = 2131427879;
    public static final int dialog_button = 2131427880;
    public static final int dimensions = 2131427881;
    public static final int direct = 2131427882;
    public static final int disableHome = 2131427883;
    public static final int disableIntraAutoTransition = 2131427884;
    public static final int disablePostScroll = 2131427885;
    public static final int disableScroll = 2131427886;
    public static final int disabledLayout = 2131427887;
    public static final int disjoint = 2131427888;
    public static final int display_always = 2131427889;
    public static final int divider = 2131427890;
    public static final int divider1 = 2131427891;
    public static final int divider2 = 2131427892;
    public static final int dividerButtons = 2131427893;
    public static final int down = 2131427894;
    public static final int dragAnticlockwise = 2131427895;
    public static final int dragClockwise = 2131427896;
    public static final int dragDown = 2131427897;
    public static final int dragEnd = 2131427898;
    public static final int dragLeft = 2131427899;
    public static final int dragRight = 2131427900;
    public static final int dragStart = 2131427901;
    public static final int dragUp = 2131427902;
    public static final int drawerLayout = 2131427903;
    public static final int dropdown_menu = 2131427904;
    public static final int dummyTextBaseline = 2131427905;
    public static final int easeIn = 2131427906;
    public static final int easeInOut = 2131427907;
    public static final int easeOut = 2131427908;
    public static final int east = 2131427909;
    public static final int edit_query = 2131427910;
    public static final int editionActivityLeftTitle = 2131427911;
    public static final int editionActivityTitle = 2131427912;
    public static final int editionAppBarLayout = 2131427913;
    public static final int editionStatusBarBackground = 2131427914;
    public static final int editorInChiefNames = 2131427915;
    public static final int editorInChiefTitle = 2131427916;
    public static final int elastic = 2131427917;
    public static final int embeddedConsentButton = 2131427918;
    public static final int embeddedConsentImage = 2131427919;
    public static final int embeddedConsentText = 2131427920;
    public static final int embeddedConsentTitle = 2131427921;
    /**
     * emptyView and empty_view on the next line differ only in capitalisation and the underscore,
     * yet they are distinct fields with neighbouring values: 2131427922 and 2131427923. Mixing up
     * the two spellings gives a different number, not a compile error.
     */
    public static final int emptyView = 2131427922;
    public static final int empty_view = 2131427923;
    public static final int enabledIcon = 2131427924;
    public static final int end = 2131427925;
    public static final int endToStart = 2131427926;
    public static final int end_padder = 2131427927;
    public static final int end_text = 2131427928;
    public static final int end_text_container = 2131427929;
    public static final int enterAlways = 2131427930;
    public static final int enterAlwaysCollapsed = 2131427931;
    public static final int errorMessage = 2131427932;
    public static final int exitUntilCollapsed = 2131427933;
    /**
     * exoPlayerSurface comes before every exo_ name because its capital P sorts ahead of the
     * underscore. It holds 2131427934, and the exo_ entries continue from 2131427935.
     */
    public static final int exoPlayerSurface = 2131427934;
    public static final int exo_ad_overlay = 2131427935;
    public static final int exo_artwork = 2131427936;
    public static final int exo_audio_track = 2131427937;
    public static final int exo_basic_controls = 2131427938;
    public static final int exo_bottom_bar = 2131427939;
    public static final int exo_buffering = 2131427940;
    public static final int exo_center_controls = 2131427941;
    public static final int exo_check = 2131427942;
    public static final int exo_content_frame = 2131427943;
    public static final int exo_controller = 2131427944;
    public static final int exo_controller_placeholder = 2131427945;
    public static final int exo_controls_background = 2131427946;
    public static final int exo_duration = 2131427947;
    public static final int exo_error_message = 2131427948;
    public static final int exo_extra_controls = 2131427949;
    public static final int exo_extra_controls_scroll_view = 2131427950;
    public static final int exo_ffwd = 2131427951;
    public static final int exo_ffwd_with_amount = 2131427952;
    public static final int exo_fullscreen = 2131427953;
    public static final int exo_icon = 2131427954;
    public static final int exo_main_text = 2131427955;
    public static final int exo_minimal_controls = 2131427956;
    public static final int exo_minimal_fullscreen = 2131427957;
    public static final int exo_next = 2131427958;
    public static final int exo_overflow_hide = 2131427959;
    public static final int exo_overflow_show = 2131427960;
    public static final int exo_overlay = 2131427961;
    public static final int exo_pause = 2131427962;
    public static final int exo_play = 2131427963;
    public static final int exo_play_pause = 2131427964;
    public static final int exo_playback_speed = 2131427965;
    public static final int exo_position = 2131427966;
    public static final int exo_prev = 2131427967;
    public static final int exo_progress = 2131427968;
    public static final int exo_progress_placeholder = 2131427969;
    public static final int exo_repeat_toggle = 2131427970;
    public static final int exo_rew = 2131427971;
    public static final int exo_rew_with_amount = 2131427972;
    public static final int exo_settings = 2131427973;
    public static final int exo_settings_listview = 2131427974;
    public static final int exo_shuffle = 2131427975;
    public static final int exo_shutter = 2131427976;
    public static final int exo_sub_text = 2131427977;
    public static final int exo_subtitle = 2131427978;
    public static final int exo_subtitles = 2131427979;
    public static final int exo_text = 2131427980;
    public static final int exo_time = 2131427981;
    public static final int exo_track_selection_view = 2131427982;
    public static final int exo_vr = 2131427983;
    public static final int expand_activities_button = 2131427984;
    public static final int expanded_controller_layout = 2131427985;
    public static final int expanded_menu = 2131427986;
    public static final int fade = 2131427987;
    public static final int fastForwardButton = 2131427988;
    public static final int fill = 2131427989;
    public static final int fill_horizontal = 2131427990;
    public static final int fill_vertical = 2131427991;
    public static final int filled = 2131427992;
    public static final int filterItemArrow = 2131427993;
    public static final int fit = 2131427994;
    public static final int fitToContents = 2131427995;
    public static final int fixed = 2131427996;
    public static final int fixed_height = 2131427997;
    public static final int fixed_width = 2131427998;
    public static final int flip = 2131427999;
    public static final int flipper = 2131428000;
    public static final int floating = 2131428001;
    public static final int flowText = 2131428002;
    public static final int followButton = 2131428003;
    public static final int fontSizeButtonContainer = 2131428004;
    public static final int fontSizeButtonScrollView = 2131428005;
    public static final int fontSizeLabel = 2131428006;
    public static final int footer = 2131428007;
    public static final int footer_text = 2131428008;
    public static final int forever = 2131428009;
    public static final int forwardButton = 2131428010;
    public static final int fragment = 2131428011;
    public static final int fragmentLibraryBookType = 2131428012;
    public static final int fragmentSearchBookType = 2131428013;
    public static final int fragmentSearchSearchView = 2131428014;
    public static final int fragment_container_view_tag = 2131428015;
    public static final int frame = 2131428016;
    public static final int frameInternalLayout = 2131428017;
    public static final int frameLayout = 2131428018;
    public static final int frost = 2131428019;
    public static final int fullscreen = 2131428020;
    public static final int genericWebViewFragment = 2131428021;
    public static final int genericWebview = 2131428022;
    public static final int ghost_view = 2131428023;
    public static final int ghost_view_holder = 2131428024;
    public static final int glide_custom_view_target_tag = 2131428025;
    public static final int glide_view_target_tag_id = 2131428026;
    public static final int goToHomeButton = 2131428027;
    public static final int gone = 2131428028;
    public static final int gradient = 2131428029;
    public static final int graph = 2131428030;
    public static final int graph_wrap = 2131428031;
    public static final int group_divider = 2131428032;
    public static final int grouping = 2131428033;
    public static final int groups = 2131428034;
    public static final int guideline = 2131428035;
    public static final int hardpaywallIcon = 2131428036;
    public static final int hardpaywall_live = 2131428037;
    public static final int header = 2131428038;
    public static final int header_title = 2131428039;
    public static final int hide_in_inspector_tag = 2131428040;
    public static final int hideable = 2131428041;
    public static final int hintText = 2131428042;
    public static final int historyTagsRecyclerView = 2131428043;
    public static final int home = 2131428044;
    public static final int homeAsUp = 2131428045;
    public static final int honorRequest = 2131428046;
    public static final int horizontal_only = 2131428047;
    public static final int iapRoot = 2131428048;
    public static final int icon = 2131428049;
    public static final int icon_group = 2131428050;
    public static final int icon_only = 2131428051;
    public static final int icon_view = 2131428052;
    public static final int ifRoom = 2131428053;
    public static final int ignore = 2131428054;
    public static final int ignoreRequest = 2131428055;
    public static final int image = 2131428056;
    public static final int imageToLiveIndicatorSpacer = 2131428057;
    public static final int imageView = 2131428058;
    public static final int immediateStop = 2131428059;
    public static final int included = 2131428060;
    public static final int info = 2131428061;
    public static final int ingress = 2131428062;
    public static final int ingressIFrame = 2131428063;
    public static final int inline = 2131428064;
    public static final int inspection_slot_table_set = 2131428065;
    public static final int interestItemImage = 2131428066;
    public static final int interestItemLabel = 2131428067;
    public static final int interestViewContainer = 2131428068;
    public static final int invisible = 2131428069;
    public static final int invitation_text = 2131428070;
    public static final int inward = 2131428071;
    public static final int italic = 2131428072;
    public static final int item1 = 2131428073;
    public static final int item2 = 2131428074;
    public static final int item3 = 2131428075;
    public static final int item4 = 2131428076;
    public static final int itemContainer = 2131428077;
    public static final int itemNumber = 2131428078;
    public static final int item_touch_helper_previous_elevation = 2131428079;
    public static final int items = 2131428080;
    public static final int jumpToEnd = 2131428081;
    public static final int jumpToStart = 2131428082;
    public static final int label = 2131428083;
    public static final int labeled = 2131428084;
    public static final int laneContentRowLoadingProgress = 2131428085;
    public static final int laneContentRowSpinner = 2131428086;
    public static final int large = 2131428087;
    public static final int layout = 2131428088;
    public static final int layoutFrame = 2131428089;
    public static final int layoutWrapper = 2131428090;
    public static final int left = 2131428091;
    public static final int leftToRight = 2131428092;
    public static final int legacy = 2131428093;
    public static final int lengthLabel = 2131428094;
    public static final int libraryLayout = 2131428095;
    public static final int light = 2131428096;
    public static final int line1 = 2131428097;
    public static final int line3 = 2131428098;
    public static final int linear = 2131428099;
    public static final int list = 2131428100;
    public static final int listButton = 2131428101;
    public static final int listMode = 2131428102;
    public static final int list_item = 2131428103;
    public static final int liveArticle = 2131428104;
    public static final int liveIndicator = 2131428105;
    public static final int liveLabel = 2131428106;
    public static final int live_indicator_dot = 2131428107;
    public static final int live_indicator_text = 2131428108;
    public static final int live_indicators = 2131428109;
    public static final int live_text = 2131428110;
    public static final int ll = 2131428111;
    public static final int loadButton = 2131428112;
    public static final int loadingText = 2131428113;
    public static final int loading_indicator = 2131428114;
    public static final int login = 2131428115;
    public static final int loginButton = 2131428116;
    public static final int loginContainer = 2131428117;
    public static final int logo = 2131428118;
    public static final int maggioReaderIssueContentLayout = 2131428119;
    public static final int maggioReaderIssueReadingActivityDrawerLayout = 2131428120;
    public static final int maggioReaderIssueTocListView = 2131428121;
    public static final int maggioReaderSpreadsPager = 2131428122;
    public static final int maggioTocEntryAuthorLabel = 2131428123;
    public static final int maggioTocEntryDescriptionLabel = 2131428124;
    public static final int maggioTocEntryKickerLabel = 2131428125;
    public static final int maggioTocEntryPageNumberLabel = 2131428126;
    public static final int maggioTocEntryTitleLabel = 2131428127;
    public static final int managingEditorsNames = 2131428128;
    public static final int managingEditorsTitle = 2131428129;
    public static final int masked = 2131428130;
    public static final int match_constraint = 2131428131;
    public static final int match_parent = 2131428132;
    public static final int material_clock_display = 2131428133;
    public static final int material_clock_face = 2131428134;
    public static final int material_clock_hand = 2131428135;
    public static final int material_clock_period_am_button = 2131428136;
    public static final int material_clock_period_pm_button = 2131428137;
    public static final int material_clock_period_toggle = 2131428138;
    public static final int material_hour_text_input = 2131428139;
    public static final int material_hour_tv = 2131428140;
    public static final int material_label = 2131428141;
    public static final int material_minute_text_input = 2131428142;
    public static final int material_minute_tv = 2131428143;
    public static final int material_textinput_timepicker = 2131428144;
    public static final int material_timepicker_cancel_button = 2131428145;
    public static final int material_timepicker_container = 2131428146;
    public static final int material_timepicker_edit_text = 2131428147;
    public static final int material_timepicker_mode_button = 2131428148;
    public static final int material_timepicker_ok_button = 2131428149;
    public static final int material_timepicker_view = 2131428150;
    public static final int material_value_index = 2131428151;
    public static final int mediaGalleryImage = 2131428152;
    public static final int media_actions = 2131428153;
    public static final int media_controller_compat_view_tag = 2131428154;
    public static final int menuList = 2131428155;
    public static final int message = 2131428156;
    public static final int message_view = 2131428157;
    public static final int message_view_html = 2131428158;
    public static final int messenger_send_button = 2131428159;
    public static final int middle = 2131428160;
    public static final int mini = 2131428161;
    public static final int month_grid = 2131428162;
    public static final int month_navigation_bar = 2131428163;
    public static final int month_navigation_fragment_toggle = 2131428164;
    public static final int month_navigation_next = 2131428165;
    public static final int month_navigation_previous = 2131428166;
    public static final int month_title = 2131428167;
    public static final int moreDetailsTxt = 2131428168;
    public static final int moreInfo = 2131428169;
    public static final int motion_base = 2131428170;
    public static final int moveButtons = 2131428171;
    public static final int movein = 2131428172;
    /**
     * Each name with the mr_ prefix in this block takes the next integer, as every other field
     * does. The prefix plays no role in how values are assigned; they depend only on the order of
     * declaration.
     */
    public static final int mr_art = 2131428173;
    public static final int mr_cast_checkbox = 2131428174;
    public static final int mr_cast_close_button = 2131428175;
    public static final int mr_cast_divider = 2131428176;
    public static final int mr_cast_group_icon = 2131428177;
    public static final int mr_cast_group_name = 2131428178;
    public static final int mr_cast_group_progress_bar = 2131428179;
    public static final int mr_cast_header_name = 2131428180;
    public static final int mr_cast_list = 2131428181;
    public static final int mr_cast_meta_art = 2131428182;
    public static final int mr_cast_meta_background = 2131428183;
    public static final int mr_cast_meta_black_scrim = 2131428184;
    public static final int mr_cast_meta_subtitle = 2131428185;
    public static final int mr_cast_meta_title = 2131428186;
    public static final int mr_cast_mute_button = 2131428187;
    public static final int mr_cast_route_icon = 2131428188;
    public static final int mr_cast_route_name = 2131428189;
    public static final int mr_cast_route_progress_bar = 2131428190;
    public static final int mr_cast_stop_button = 2131428191;
    public static final int mr_cast_volume_layout = 2131428192;
    public static final int mr_cast_volume_slider = 2131428193;
    public static final int mr_chooser_list = 2131428194;
    public static final int mr_chooser_route_desc = 2131428195;
    public static final int mr_chooser_route_icon = 2131428196;
    public static final int mr_chooser_route_name = 2131428197;
    public static final int mr_chooser_route_progress_bar = 2131428198;
    public static final int mr_chooser_title = 2131428199;
    public static final int mr_close = 2131428200;
    public static final int mr_control_divider = 2131428201;
    public static final int mr_control_playback_ctrl = 2131428202;
    public static final int mr_control_subtitle = 2131428203;
    public static final int mr_control_title = 2131428204;
    public static final int mr_control_title_container = 2131428205;
    public static final int mr_custom_control = 2131428206;
    public static final int mr_default_control = 2131428207;
    public static final int mr_dialog_area = 2131428208;
    public static final int mr_expandable_area = 2131428209;
    public static final int mr_group_expand_collapse = 2131428210;
    public static final int mr_group_volume_route_name = 2131428211;
    public static final int mr_media_main_control = 2131428212;
    public static final int mr_name = 2131428213;
    public static final int mr_picker_close_button = 2131428214;
    public static final int mr_picker_header_name = 2131428215;
    public static final int mr_picker_list = 2131428216;
    public static final int mr_picker_route_icon = 2131428217;
    public static final int mr_picker_route_name = 2131428218;
    public static final int mr_picker_route_progress_bar = 2131428219;
    public static final int mr_playback_control = 2131428220;
    public static final int mr_title_bar = 2131428221;
    public static final int mr_volume_control = 2131428222;
    public static final int mr_volume_group_list = 2131428223;
    public static final int mr_volume_item_icon = 2131428224;
    public static final int mr_volume_slider = 2131428225;
    public static final int msg_body_tv = 2131428226;
    public static final int mtrl_anchor_parent = 2131428227;
    public static final int mtrl_calendar_day_selector_frame = 2131428228;
    public static final int mtrl_calendar_days_of_week = 2131428229;
    public static final int mtrl_calendar_frame = 2131428230;
    public static final int mtrl_calendar_main_pane = 2131428231;
    public static final int mtrl_calendar_months = 2131428232;
    public static final int mtrl_calendar_selection_frame = 2131428233;
    public static final int mtrl_calendar_text_input_frame = 2131428234;
    public static final int mtrl_calendar_year_selector_frame = 2131428235;
    public static final int mtrl_card_checked_layer_id = 2131428236;
    public static final int mtrl_child_content_container = 2131428237;
    public static final int mtrl_internal_children_alpha_tag = 2131428238;
    public static final int mtrl_motion_snapshot_view = 2131428239;
    public static final int mtrl_picker_fullscreen = 2131428240;
    public static final int mtrl_picker_header = 2131428241;
    public static final int mtrl_picker_header_selection_text = 2131428242;
    public static final int mtrl_picker_header_title_and_selection = 2131428243;
    public static final int mtrl_picker_header_toggle = 2131428244;
    public static final int mtrl_picker_text_input_date = 2131428245;
    public static final int mtrl_picker_text_input_range_end = 2131428246;
    public static final int mtrl_picker_text_input_range_start = 2131428247;
    public static final int mtrl_picker_title_text = 2131428248;
    public static final int mtrl_view_tag_bottom_padding = 2131428249;
    public static final int multiply = 2131428250;
    public static final int native_message_v6 = 2131428251;
    public static final int navigation_bar_item_icon_view = 2131428252;
    public static final int navigation_bar_item_labels_group = 2131428253;
    public static final int navigation_bar_item_large_label_view = 2131428254;
    public static final int navigation_bar_item_small_label_view = 2131428255;
    public static final int navigation_header_container = 2131428256;
    public static final int never = 2131428257;
    public static final int neverCompleteToEnd = 2131428258;
    public static final int neverCompleteToStart = 2131428259;
    public static final int never_display = 2131428260;
    public static final int news_dummy_top_view = 2131428261;
    public static final int nextButton = 2131428262;
    public static final int nextButtonDisabled = 2131428263;
    public static final int nextIcon = 2131428264;
    public static final int nextInSequence = 2131428265;
    public static final int nextInSequenceCloseButton = 2131428266;
    public static final int nextInSequenceLabel = 2131428267;
    public static final int nextInSequenceThumbnail = 2131428268;
    public static final int nextInSequenceTitle = 2131428269;
    public static final int noScroll = 2131428270;
    public static final int noState = 2131428271;
    public static final int none = 2131428272;
    public static final int normal = 2131428273;
    public static final int normalControls = 2131428274;
    public static final int north = 2131428275;
    public static final int notification = 2131428276;
    public static final int notificationSettingsFragment = 2131428277;
    public static final int notification_background = 2131428278;
    public static final int notification_main_column = 2131428279;
    public static final int notification_main_column_container = 2131428280;
    public static final int notificationsImage = 2131428281;
    public static final int notificationsListen = 2131428282;
    public static final int notificationsSave = 2131428283;
    public static final int notificationsShare = 2131428284;
    public static final int notificationsText = 2131428285;
    public static final int notifications_image = 2131428286;
    public static final int notifications_text = 2131428287;
    public static final int obstacleView = 2131428288;
    public static final int off = 2131428289;
    public static final int ok = 2131428290;
    public static final int ok_button = 2131428291;
    public static final int on = 2131428292;
    public static final int onAttachStateChangeListener = 2131428293;
    public static final int onDateChanged = 2131428294;
    public static final int onInterceptTouchReturnSwipe = 2131428295;
    public static final int onboardingCardAcceptButton = 2131428296;
    public static final int onboardingCardCloseButton = 2131428297;
    public static final int onboardingCardContent = 2131428298;
    public static final int onboardingCloseButton = 2131428299;
    public static final int onboardingNotificationsSelectionsFragment = 2131428300;
    public static final int one = 2131428301;
    public static final int open_browser = 2131428302;
    public static final int open_graph = 2131428303;
    public static final int order = 2131428304;
    public static final int order_label = 2131428305;
    public static final int ordinalView = 2131428306;
    public static final int outline = 2131428307;
    public static final int outward = 2131428308;
    public static final int overlay = 2131428309;
    public static final int overshoot = 2131428310;
    public static final int packed = 2131428311;
    public static final int paddingIfNotSaveArticle = 2131428312;
    public static final int page = 2131428313;
    public static final int pager = 2131428314;
    public static final int panel = 2131428315;
    public static final int papersArchiveActivityFragment = 2131428316;
    public static final int paragraph = 2131428317;
    public static final int parallax = 2131428318;
    /**
     * parent, at 2131428319, and parentPanel, at 2131428320, are separate constants one step
     * apart. A name that is a prefix of another still gets its own value.
     */
    public static final int parent = 2131428319;
    /**
     * 2131428320 minus the first value 2131427328 is 992, which equals the number of fields
     * declared above this one. The same arithmetic gives the value of any field from its position.
     */
    public static final int parentPanel = 2131428320;
    public static final int parentRelative = 2131428321;
    public static final int parent_matrix = 2131428322;
    public static final int password_toggle = 2131428323;
    public static final int path = 2131428324;
    public static final int pathRelative = 2131428325;
    public static final int pause = 2131428326;
    public static final int pauseButton = 2131428327;
    public static final int pause_button = 2131428328;
    public static final int paywallPageSafeWebView = 2131428329;
    public static final int peekHeight = 2131428330;
    public static final int percent = 2131428331;
    public static final int personalCheckedItemView = 2131428332;
    public static final int personalCheckedItemViewLabel = 2131428333;
    public static final int personalContainer = 2131428334;
    public static final int personalInterestsFragment = 2131428335;
    public static final int personalInterestsItemView = 2131428336;
    public static final int personalTagsView = 2131428337;
    public static final int personal_is_enabled_key = 2131428338;
    public static final int photographer = 2131428339;
    public static final int picture = 2131428340;
    public static final int pictureByline = 2131428341;
    public static final int pictureCaption = 2131428342;
    public static final int pin = 2131428343;
    public static final int play = 2131428344;
    public static final int playButton = 2131428345;
    public static final int playIcon = 2131428346;
    public static final int playPauseButton = 2131428347;
    public static final int playPauseView = 2131428348;
    public static final int play_button = 2131428349;
    public static final int playerView = 2131428350;
    public static final int player_container = 2131428351;
    public static final int plusMark = 2131428352;
    public static final int position = 2131428353;
    public static final int postLayout = 2131428354;
    public static final int prevButton = 2131428355;
    public static final int prevButtonDisabled = 2131428356;
    public static final int previousIcon = 2131428357;
    public static final int profileIcon = 2131428358;
    public static final int progressBar = 2131428359;
    public static final int progressLabel = 2131428360;
    public static final int progressPercentage = 2131428361;
    public static final int progress_bar = 2131428362;
    public static final int progress_circular = 2131428363;
    public static final int progress_horizontal = 2131428364;
    public static final int push = 2131428365;
    public static final int radio = 2131428366;
    public static final int random = 2131428367;
    public static final int ratio = 2131428368;
    public static final int readyButton = 2131428369;
    public static final int rectangles = 2131428370;
    public static final int recycler = 2131428371;
    public static final int recyclerView = 2131428372;
    public static final int reject_all_btn = 2131428373;
    public static final int retryButton = 2131428374;
    public static final int reveal = 2131428375;
    public static final int reverseSawtooth = 2131428376;
    public static final int rewindButton = 2131428377;
    public static final int right = 2131428378;
    public static final int rightToLeft = 2131428379;
    public static final int right_icon = 2131428380;
    public static final int right_side = 2131428381;
    public static final int ripple_wrapper_back = 2131428382;
    public static final int ripple_wrapper_forward = 2131428383;
    public static final int root = 2131428384;
    public static final int rootFrameLayout = 2131428385;
    public static final int rootLayout = 2131428386;
    public static final int rounded = 2131428387;
    public static final int row_index_key = 2131428388;
    public static final int safeFragment = 2131428389;
    /**
     * This value, 2131428390, continues the one-step run from the field directly above it,
     * 2131428389. The numbering follows the order of declaration, not the spelling of the name.
     */
    public static final int fenravoUserActionContainer = 2131428390;
    public static final int save_non_transition_alpha = 2131428391;
    public static final int save_overlay_view = 2131428392;
    public static final int sawtooth = 2131428393;
    public static final int scale = 2131428394;
    public static final int screen = 2131428395;
    public static final int scroll = 2131428396;
    public static final int scrollIndicatorDown = 2131428397;
    public static final int scrollIndicatorUp = 2131428398;
    public static final int scrollView = 2131428399;
    public static final int scrollable = 2131428400;
    public static final int searchClearHistoryButton = 2131428401;
    public static final int searchLayout = 2131428402;
    public static final int searchModeDefaultLayout = 2131428403;
    public static final int searchModeHistoryTagsLayout = 2131428404;
    public static final int searchModeInProgressLayout = 2131428405;
    public static final int searchModeNoResultsLayout = 2131428406;
    public static final int searchNoResultsText = 2131428407;
    public static final int searchText = 2131428408;
    public static final int searchView = 2131428409;
    public static final int search_badge = 2131428410;
    public static final int search_bar = 2131428411;
    public static final int search_button = 2131428412;
    public static final int search_close_btn = 2131428413;
    public static final int search_edit_frame = 2131428414;
    public static final int search_go_btn = 2131428415;
    public static final int search_mag_icon = 2131428416;
    public static final int search_plate = 2131428417;
    public static final int search_src_text = 2131428418;
    public static final int search_voice_btn = 2131428419;
    public static final int section = 2131428420;
    public static final int sectionEditorBox = 2131428421;
    public static final int sectionHeader = 2131428422;
    public static final int sectionHeaderLayout = 2131428423;
    public static final int sectionNews = 2131428424;
    public static final int seekBar = 2131428425;
    public static final int seekBarContainer = 2131428426;
    public static final int seekIndicator = 2131428427;
    public static final int seek_bar = 2131428428;
    public static final int seek_bar_indicators = 2131428429;
    public static final int segmentedControlButtonAllBooks = 2131428430;
    public static final int segmentedControlButtonAllBooksFiltered = 2131428431;
    public static final int segmentedControlButtonDownloaded = 2131428432;
    public static final int select_dialog_listview = 2131428433;
    public static final int selected = 2131428434;
    public static final int selection_type = 2131428435;
    public static final int seniorEditorInChiefNames = 2131428436;
    public static final int seniorEditorInChiefTitle = 2131428437;
    public static final int setPictureOnLayoutChangeListener = 2131428438;
    public static final int setting = 2131428439;
    public static final int settingsIcon = 2131428440;
    public static final int settingsList = 2131428441;
    public static final int settings_view_enabled_key = 2131428442;
    public static final int shareButton = 2131428443;
    public static final int sharedValueSet = 2131428444;
    public static final int sharedValueUnset = 2131428445;
    public static final int sheetListItem = 2131428446;
    public static final int shortcut = 2131428447;
    public static final int showCustom = 2131428448;
    public static final int showHome = 2131428449;
    public static final int showTitle = 2131428450;
    public static final int show_options_btn = 2131428451;
    public static final int show_thumbnail_grid_button = 2131428452;
    public static final int sin = 2131428453;
    public static final int skip = 2131428454;
    public static final int skipButton = 2131428455;
    public static final int skipCollapsed = 2131428456;
    public static final int skipped = 2131428457;
    public static final int slide = 2131428458;
    public static final int small = 2131428459;
    public static final int snackbar_action = 2131428460;
    public static final int snackbar_text = 2131428461;
    public static final int snap = 2131428462;
    public static final int snapMargins = 2131428463;
    public static final int softPaywall = 2131428464;
    public static final int south = 2131428465;
    public static final int spacer = 2131428466;
    public static final int special_effects_controller_view_tag = 2131428467;
    public static final int spherical_gl_surface_view = 2131428468;
    public static final int spline = 2131428469;
    public static final int split_action_bar = 2131428470;
    public static final int sponsoredIndicator = 2131428471;
    public static final int spread = 2131428472;
    public static final int spread_inside = 2131428473;
    public static final int spring = 2131428474;
    public static final int square = 2131428475;
    public static final int src_atop = 2131428476;
    public static final int src_in = 2131428477;
    public static final int src_over = 2131428478;
    public static final int standard = 2131428479;
    public static final int start = 2131428480;
    public static final int startHorizontal = 2131428481;
    public static final int startToEnd = 2131428482;
    public static final int startVertical = 2131428483;
    public static final int start_text = 2131428484;
    public static final int start_text_container = 2131428485;
    public static final int staticLayout = 2131428486;
    public static final int staticPostLayout = 2131428487;
    public static final int status_bar_latest_event_content = 2131428488;
    public static final int status_text = 2131428489;
    public static final int stop = 2131428490;
    public static final int stretch = 2131428491;
    public static final int style_article_cartoon = 2131428492;
    public static final int subheader = 2131428493;
    public static final int submenuarrow = 2131428494;
    public static final int submit_area = 2131428495;
    public static final int subscribeButtonLayout = 2131428496;
    public static final int subtitle = 2131428497;
    public static final int subtitle_view = 2131428498;
    public static final int supportScrollUp = 2131428499;
    public static final int surface_view = 2131428500;
    public static final int swipeRefresh = 2131428501;
    public static final int swipeRefreshContent = 2131428502;
    public static final int switchSetting = 2131428503;
    public static final int tab = 2131428504;
    public static final int tabMode = 2131428505;
    public static final int tab_fragment_container = 2131428506;
    public static final int tab_host = 2131428507;
    public static final int tabs = 2131428508;
    public static final int tagContainer = 2131428509;
    public static final int tagTitle = 2131428510;
    /**
     * The tag_ names here get run values like every other field. Each one is distinct from every
     * other constant in the class, so two of them never share a number.
     */
    public static final int tag_accessibility_actions = 2131428511;
    public static final int tag_accessibility_clickable_spans = 2131428512;
    public static final int tag_accessibility_heading = 2131428513;
    public static final int tag_accessibility_pane_title = 2131428514;
    public static final int tag_follow_button = 2131428515;
    public static final int tag_image_url = 2131428516;
    public static final int tag_on_apply_window_listener = 2131428517;
    public static final int tag_on_receive_content_listener = 2131428518;
    public static final int tag_on_receive_content_mime_types = 2131428519;
    public static final int tag_screen_reader_focusable = 2131428520;
    public static final int tag_state_description = 2131428521;
    public static final int tag_title = 2131428522;
    public static final int tag_transition_group = 2131428523;
    public static final int tag_unhandled_key_event_manager = 2131428524;
    public static final int tag_unhandled_key_listeners = 2131428525;
    public static final int tag_window_insets_animation_callback = 2131428526;
    public static final int tagsRecycler = 2131428527;
    public static final int temperature = 2131428528;
    public static final int temperatureAndWind = 2131428529;
    public static final int test_checkbox_android_button_tint = 2131428530;
    public static final int test_checkbox_app_button_tint = 2131428531;
    public static final int test_radiobutton_android_button_tint = 2131428532;
    public static final int test_radiobutton_app_button_tint = 2131428533;
    public static final int text = 2131428534;
    public static final int text2 = 2131428535;
    public static final int textContainer = 2131428536;
    public static final int textContent = 2131428537;
    public static final int textEnd = 2131428538;
    public static final int textSelected = 2131428539;
    public static final int textSpacerNoButtons = 2131428540;
    public static final int textSpacerNoTitle = 2131428541;
    public static final int textStart = 2131428542;
    public static final int textTitle = 2131428543;
    public static final int textTop = 2131428544;
    public static final int textUnselected = 2131428545;
    public static final int textView = 2131428546;
    public static final int textWatcher = 2131428547;
    public static final int text_input_end_icon = 2131428548;
    public static final int text_input_error_icon = 2131428549;
    public static final int text_input_start_icon = 2131428550;
    public static final int text_list_view = 2131428551;
    public static final int textinput_counter = 2131428552;
    public static final int textinput_error = 2131428553;
    public static final int textinput_helper_text = 2131428554;
    public static final int textinput_placeholder = 2131428555;
    public static final int textinput_prefix_text = 2131428556;
    public static final int textinput_suffix_text = 2131428557;
    public static final int texts = 2131428558;
    public static final int texture_view = 2131428559;
    public static final int textview = 2131428560;
    public static final int themeButton = 2131428561;
    public static final int themeButtonContainer = 2131428562;
    public static final int themesLabel = 2131428563;
    public static final int thumbnail_grid_toc_button = 2131428564;
    public static final int thumbnail_grid_toolbar_title = 2131428565;
    public static final int thumbnail_grid_view = 2131428566;
    public static final int thumbnail_image = 2131428567;
    public static final int time = 2131428568;
    public static final int title = 2131428569;
    public static final int titleAndDescriptionContainer = 2131428570;
    public static final int titleContainer = 2131428571;
    public static final int titleDividerNoCustom = 2131428572;
    public static final int titleLabel = 2131428573;
    public static final int titleText = 2131428574;
    public static final int titleView = 2131428575;
    public static final int title_template = 2131428576;
    public static final int title_tv = 2131428577;
    public static final int title_view = 2131428578;
    public static final int tocButton = 2131428579;
    public static final int tocEntryPageNumberLabel = 2131428580;
    public static final int tocEntryTitleLabel = 2131428581;
    public static final int toggle = 2131428582;
    public static final int toggleLeft = 2131428583;
    public static final int toolbar = 2131428584;
    public static final int toolbarItemContainer = 2131428585;
    public static final int toolbarItemLayout = 2131428586;
    public static final int toolbarItemSaveForLaterItem = 2131428587;
    public static final int toolbarItemShare = 2131428588;
    public static final int toolbarItemTts = 2131428589;
    public static final int toolbarTitle = 2131428590;
    public static final int toolbarTitleLayout = 2131428591;
    public static final int tooltip = 2131428592;
    public static final int tooltipArrow = 2131428593;
    public static final int tooltipTargetBitmap = 2131428594;
    public static final int tooltipText = 2131428595;
    public static final int tooltipTextBackground = 2131428596;
    public static final int tooltipTitle = 2131428597;
    public static final int tooltip_container = 2131428598;
    public static final int top = 2131428599;
    public static final int topControls = 2131428600;
    public static final int topPanel = 2131428601;
    public static final int topPart = 2131428602;
    public static final int topShadow = 2131428603;
    public static final int topSpacer = 2131428604;
    public static final int topText = 2131428605;
    public static final int totalHtmlError = 2131428606;
    public static final int totalHtmlOfflineError = 2131428607;
    public static final int touch_outside = 2131428608;
    public static final int transitionToEnd = 2131428609;
    public static final int transitionToStart = 2131428610;
    public static final int transition_current_scene = 2131428611;
    public static final int transition_layout_save = 2131428612;
    public static final int transition_position = 2131428613;
    public static final int transition_scene_layoutid_cache = 2131428614;
    public static final int transition_transform = 2131428615;
    public static final int triangle = 2131428616;
    public static final int unchecked = 2131428617;
    public static final int uniform = 2131428618;
    public static final int unknown = 2131428619;
    public static final int unlabeled = 2131428620;
    public static final int up = 2131428621;
    public static final int useLogo = 2131428622;
    public static final int value = 2131428623;
    public static final int vertical_only = 2131428624;
    public static final int videoPlayIcon = 2131428625;
    public static final int video_decoder_gl_surface_view = 2131428626;
    public static final int viewPager = 2131428627;
    public static final int view_offset_helper = 2131428628;
    public static final int view_transition = 2131428629;
    public static final int view_tree_lifecycle_owner = 2131428630;
    public static final int view_tree_saved_state_registry_owner = 2131428631;
    public static final int view_tree_view_model_store_owner = 2131428632;
    public static final int vignette = 2131428633;
    public static final int visible = 2131428634;
    public static final int visible_removing_fragment_view_tag = 2131428635;
    public static final int volume_item_container = 2131428636;
    public static final int vpaidPlayButton = 2131428637;
    public static final int weatherContainer = 2131428638;
    public static final int weatherDays = 2131428639;
    public static final int weatherIcon = 2131428640;
    public static final int weatherSwipeRefresh = 2131428641;
    public static final int weatherText = 2131428642;
    public static final int web_view = 2131428643;
    public static final int webview = 2131428644;
    public static final int weekday = 2131428645;
    public static final int welcomeContent = 2131428646;
    public static final int welcomeText = 2131428647;
    public static final int welcomeView = 2131428648;
    public static final int west = 2131428649;
    public static final int when_playing = 2131428650;
    public static final int wide = 2131428651;
    public static final int wideSpace = 2131428652;
    public static final int wideSpacer1 = 2131428653;
    public static final int wideSpacer2 = 2131428654;
    public static final int wind = 2131428655;
    public static final int windArrow = 2131428656;
    public static final int windimage = 2131428657;
    public static final int withText = 2131428658;
    public static final int withinBounds = 2131428659;
    public static final int wrap = 2131428660;
    public static final int wrap_content = 2131428661;
    public static final int wrap_content_constrained = 2131428662;
    public static final int wrapped_composition_tag = 2131428663;
    public static final int wrapper = 2131428664;
    public static final int x_left = 2131428665;
    public static final int x_right = 2131428666;
    public static final int zero_corner_chip = 2131428667;
    /**
     * This is the last and largest value. 2131428668 minus 2131427328 is 1340, so the class
     * declares 1341 fields. It stays below Integer.MAX_VALUE, 2147483647, by 16054979, so no value
     * in the run overflows an int.
     */
    public static final int zoom = 2131428668;
}
