/*
 * Holds a flat table of named int constants, one per identifier. There are no methods and no state
 * beyond these fixed values. A caller reads a field by name and always gets the same number, so
 * this table is the one place where each name is tied to its value. Fields are declared in ASCII
 * order of their names, with uppercase names first. Their values rise strictly in that same order,
 * so no two fields share a value and a switch over any of them can't have duplicate case labels.
 * Nothing has to be called or set up before a field is read.
 */
package fi.hs.android.library;

/**
 * Declared final, with only a private constructor, so the type serves purely as a namespace: it
 * can't be subclassed, and no code outside it can create an instance. Each field is a compile-time
 * constant of type int, so the Java language inlines its number at every place that reads it. A
 * changed value here reaches another class only once that class is rebuilt against this one.
 */
public final class R$id {
  /**
   * The only constructor, empty and private. It blocks instantiation, since every member is static
   * and an instance would carry nothing.
   */
  private R$id() {
  }

  /**
   * In ASCII every uppercase letter sorts below every lowercase one. So these eight uppercase
   * names come first and hold the smallest values, starting at 2131427330. Reading any of these
   * constant fields does not run the class's static initialization, under the language's rules for
   * constant variables.
   */
  public static final int BOTTOM_END = 2131427330;

  public static final int BOTTOM_START = 2131427331;

  /**
   * Neighbouring values need not differ by one. BOTTOM_START is 2131427331 and NO_DEBUG is
   * 2131427337, a step of 6, so no field's value can be derived from the field declared before it.
   */
  public static final int NO_DEBUG = 2131427337;

  public static final int SHOW_ALL = 2131427339;

  public static final int SHOW_PATH = 2131427340;

  public static final int SHOW_PROGRESS = 2131427341;

  public static final int TOP_END = 2131427343;

  public static final int TOP_START = 2131427344;

  /**
   * This is the first lowercase name. Its value, 2131427345, is above TOP_START's 2131427344, so
   * the rule that value order follows name order holds across the case boundary too.
   */
  public static final int accelerate = 2131427345;

  public static final int accessibility_action_clickable_span = 2131427347;

  /**
   * The 32 fields accessibility_custom_action_0 to _31 are sorted as text, not as numbers. After
   * _1 (2131427349) comes _10 (2131427350), and _2 appears only after _19. So the value for suffix
   * n is not _0 plus n: for n = 2 that sum gives 2131427350, which belongs to _10. Each of these
   * must be read by its own name.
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
   * The step from _19 at 2131427359 to _2 at 2131427360 shows the text ordering at work: the digit
   * 2 sorts after every name whose suffix starts with 1.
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

  /**
   * _3 is 2131427371 and directly follows _29 at 2131427370. Each remaining single digit repeats
   * this pattern, so _9 closes the run at 2131427379.
   */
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
   * action0 sorts before actionDown because the character 0 is below every letter in ASCII. Its
   * value, 2131427380, is just above accessibility_custom_action_9's 2131427379.
   */
  public static final int action0 = 2131427380;

  public static final int actionDown = 2131427382;

  public static final int actionDownUp = 2131427383;

  public static final int actionUp = 2131427384;

  /**
   * Names that continue with an underscore after "action" sort after actionUp, because the
   * underscore's code (95) is above uppercase U (85). The values agree: actionUp is 2131427384 and
   * action_bar is 2131427385.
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

  /**
   * A wider step occurs here: actions is 2131427402 and activity_chooser_view_content is
   * 2131427407, a difference of 5. Then add jumps to 2131427424, so lookups must never assume
   * contiguity.
   */
  public static final int activity_chooser_view_content = 2131427407;

  public static final int add = 2131427424;

  public static final int adjust_height = 2131427426;

  public static final int adjust_width = 2131427427;

  public static final int alertTitle = 2131427429;

  public static final int aligned = 2131427430;

  public static final int allStates = 2131427432;

  public static final int animateToEnd = 2131427435;

  public static final int animateToStart = 2131427436;

  public static final int antiClockwise = 2131427438;

  public static final int anticipate = 2131427439;

  public static final int arc = 2131427441;

  public static final int asConfigured = 2131427455;

  public static final int async = 2131427456;

  public static final int attachment = 2131427457;

  /**
   * The audiobooks names form one unbroken block of 35 consecutive values, 2131427459 through
   * 2131427493. Every name in it shares that prefix, so they all sort together.
   */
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

  /**
   * auto follows the audiobooks block because t sorts after d at the fourth letter. Its value,
   * 2131427494, is one past the block's last value.
   */
  public static final int auto = 2131427494;

  public static final int autoComplete = 2131427495;

  public static final int autoCompleteToEnd = 2131427496;

  public static final int autoCompleteToStart = 2131427497;

  public static final int backButton = 2131427500;

  public static final int barrier = 2131427507;

  public static final int baseline = 2131427509;

  public static final int bestChoice = 2131427512;

  public static final int blocking = 2131427515;

  /**
   * The bookDetail fields (2131427524 to 2131427531) come before the bookDetails fields (from
   * 2131427532). In the first group the character right after bookDetail is uppercase, and
   * uppercase sorts below s.
   */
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

  /**
   * bookTitleLabel sorts before every booklibrary name because uppercase T (84) is below lowercase
   * l (108). The values agree: 2131427558, then 2131427559.
   */
  public static final int bookTitleLabel = 2131427558;

  public static final int booklibrary_action_bar_playlist = 2131427559;

  public static final int booklibrary_action_bar_title = 2131427560;

  public static final int booklibrary_book_cover_overlay = 2131427561;

  /**
   * The booklibrary_ names come before the booklibraryui names because the underscore (95) sorts
   * below u (117).
   */
  public static final int booklibrary_book_list_view = 2131427562;

  public static final int booklibrary_custom_action_bar = 2131427563;

  public static final int booklibrary_search_initial_background = 2131427564;

  /**
   * From here through booklibraryuiSettingsButton at 2131427620, the next character after
   * booklibraryui is uppercase. These names come before the booklibraryui_ names because uppercase
   * letters sort below the underscore, and the next value, 2131427621, goes to the first
   * underscore name.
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
   * From here to booklibraryui_waiting_for_content_progress, the names take consecutive values.
   * 2131427685 minus 2131427621 is 64, so the run holds 65 fields.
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

  /**
   * bookmarkButton, at 2131427686, sorts after every booklibrary name because m (109) is above l
   * (108). It ends with one step before bottom, so from bookDetailContainerLeft at 2131427524 to
   * bottom at 2131427687 there are 164 fields on 164 consecutive values.
   */
  public static final int bookmarkButton = 2131427686;

  /**
   * Java names are case-sensitive, so bottom (2131427687) and the uppercase BOTTOM_END and
   * BOTTOM_START at the top are separate fields with unrelated values.
   */
  public static final int bottom = 2131427687;

  /**
   * bottomText jumps to 2131427695, a step of 8 from bottom's 2131427687.
   */
  public static final int bottomText = 2131427695;

  public static final int bounce = 2131427696;

  public static final int browser_actions_header_text = 2131427701;

  public static final int browser_actions_menu_item_icon = 2131427702;

  public static final int browser_actions_menu_item_text = 2131427703;

  public static final int browser_actions_menu_items = 2131427704;

  public static final int browser_actions_menu_view = 2131427705;

  public static final int buttonPanel = 2131427716;

  public static final int callMeasure = 2131427731;

  public static final int cancel_action = 2131427733;

  public static final int cancel_button = 2131427735;

  public static final int carryVelocity = 2131427739;

  public static final int categoryListItem = 2131427763;

  public static final int categoryListItemArrow = 2131427764;

  public static final int categoryListView = 2131427765;

  public static final int center = 2131427766;

  public static final int chain = 2131427769;

  /**
   * chain2 follows chain because, when one name is a prefix of another, the longer name sorts
   * after it. The values are 2131427769 and 2131427770.
   */
  public static final int chain2 = 2131427770;

  public static final int checkbox = 2131427773;

  public static final int checked = 2131427774;

  public static final int chip = 2131427780;

  /**
   * chip1 to chip3 sit between chip and chip_group because digits (48 to 57) sort below the
   * underscore (95). They take 2131427781 to 2131427783, and chip_group follows at 2131427784.
   */
  public static final int chip1 = 2131427781;

  public static final int chip2 = 2131427782;

  public static final int chip3 = 2131427783;

  public static final int chip_group = 2131427784;

  public static final int chronometer = 2131427785;

  public static final int circle_center = 2131427786;

  public static final int clear_text = 2131427790;

  public static final int clockwise = 2131427794;

  public static final int close = 2131427795;

  public static final int closest = 2131427798;

  /**
   * The composition names take 16 consecutive values, 2131427813 to 2131427828, in the same text
   * order as their names.
   */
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

  public static final int constraint = 2131427831;

  public static final int container = 2131427832;

  public static final int content = 2131427835;

  public static final int contentPanel = 2131427837;

  public static final int contiguous = 2131427839;

  public static final int continuousVelocity = 2131427840;

  public static final int coordinator = 2131427846;

  public static final int cos = 2131427848;

  public static final int counterclockwise = 2131427851;

  public static final int currentState = 2131427856;

  public static final int custom = 2131427857;

  public static final int customPanel = 2131427858;

  public static final int cut = 2131427859;

  public static final int dark = 2131427860;

  public static final int dataBinding = 2131427861;

  public static final int date_picker_actions = 2131427864;

  public static final int decelerate = 2131427865;

  public static final int decelerateAndComplete = 2131427866;

  public static final int decor_content_parent = 2131427867;

  public static final int default_activity_button = 2131427868;

  public static final int deltaRelative = 2131427869;

  /**
   * The design_ names run from 2131427874 to 2131427878. design_bottom_sheet sorts before
   * design_menu_item_action_area because b is below m.
   */
  public static final int design_bottom_sheet = 2131427874;

  public static final int design_menu_item_action_area = 2131427875;

  public static final int design_menu_item_action_area_stub = 2131427876;

  public static final int design_menu_item_text = 2131427877;

  public static final int design_navigation_view = 2131427878;

  public static final int dialog_button = 2131427880;

  public static final int disjoint = 2131427888;

  public static final int dragAnticlockwise = 2131427895;

  public static final int dragClockwise = 2131427896;

  public static final int dragDown = 2131427897;

  public static final int dragEnd = 2131427898;

  public static final int dragLeft = 2131427899;

  public static final int dragRight = 2131427900;

  public static final int dragStart = 2131427901;

  public static final int dragUp = 2131427902;

  public static final int dropdown_menu = 2131427904;

  public static final int easeIn = 2131427906;

  public static final int easeInOut = 2131427907;

  public static final int easeOut = 2131427908;

  public static final int east = 2131427909;

  public static final int edit_query = 2131427910;

  public static final int elastic = 2131427917;

  public static final int empty_view = 2131427923;

  public static final int end = 2131427925;

  public static final int endToStart = 2131427926;

  public static final int end_padder = 2131427927;

  /**
   * expand_activities_button, at 2131427984, is 57 above end_padder's 2131427927. This is the
   * widest step in this stretch of the table.
   */
  public static final int expand_activities_button = 2131427984;

  public static final int expanded_menu = 2131427986;

  public static final int fade = 2131427987;

  public static final int fill = 2131427989;

  public static final int filled = 2131427992;

  public static final int filterItemArrow = 2131427993;

  public static final int fixed = 2131427996;

  public static final int flip = 2131427999;

  public static final int floating = 2131428001;

  public static final int fontSizeButtonContainer = 2131428004;

  public static final int fontSizeButtonScrollView = 2131428005;

  public static final int fontSizeLabel = 2131428006;

  public static final int forever = 2131428009;

  public static final int fragmentLibraryBookType = 2131428012;

  public static final int fragmentSearchBookType = 2131428013;

  public static final int fragmentSearchSearchView = 2131428014;

  public static final int fragment_container_view_tag = 2131428015;

  public static final int frost = 2131428019;

  public static final int genericWebViewFragment = 2131428021;

  public static final int genericWebview = 2131428022;

  public static final int ghost_view = 2131428023;

  public static final int ghost_view_holder = 2131428024;

  public static final int glide_custom_view_target_tag = 2131428025;

  public static final int gone = 2131428028;

  public static final int group_divider = 2131428032;

  public static final int guideline = 2131428035;

  public static final int header_title = 2131428039;

  public static final int home = 2131428044;

  public static final int honorRequest = 2131428046;

  public static final int horizontal_only = 2131428047;

  public static final int icon = 2131428049;

  public static final int icon_group = 2131428050;

  public static final int icon_only = 2131428051;

  public static final int ignore = 2131428054;

  public static final int ignoreRequest = 2131428055;

  public static final int image = 2131428056;

  public static final int imageView = 2131428058;

  public static final int immediateStop = 2131428059;

  public static final int included = 2131428060;

  public static final int info = 2131428061;

  public static final int invisible = 2131428069;

  public static final int inward = 2131428071;

  public static final int italic = 2131428072;

  /**
   * item1 to item4 take 2131428073 to 2131428076. With single-digit suffixes, text order matches
   * numeric order, unlike the accessibility_custom_action_ run with its two-digit suffixes.
   */
  public static final int item1 = 2131428073;

  public static final int item2 = 2131428074;

  public static final int item3 = 2131428075;

  public static final int item4 = 2131428076;

  public static final int item_touch_helper_previous_elevation = 2131428079;

  public static final int jumpToEnd = 2131428081;

  public static final int jumpToStart = 2131428082;

  public static final int labeled = 2131428084;

  public static final int layout = 2131428088;

  public static final int left = 2131428091;

  public static final int leftToRight = 2131428092;

  public static final int light = 2131428096;

  /**
   * line1 and line3 take adjacent values, 2131428097 and 2131428098. A numeric suffix is not an
   * offset from a base value.
   */
  public static final int line1 = 2131428097;

  public static final int line3 = 2131428098;

  public static final int linear = 2131428099;

  public static final int list = 2131428100;

  public static final int listMode = 2131428102;

  public static final int list_item = 2131428103;

  /**
   * The maggio names take nine consecutive values, 2131428119 to 2131428127. The ReaderIssue names
   * precede the TocEntry ones because R sorts below T.
   */
  public static final int maggioReaderIssueContentLayout = 2131428119;

  public static final int maggioReaderIssueReadingActivityDrawerLayout = 2131428120;

  public static final int maggioReaderIssueTocListView = 2131428121;

  public static final int maggioReaderSpreadsPager = 2131428122;

  public static final int maggioTocEntryAuthorLabel = 2131428123;

  public static final int maggioTocEntryDescriptionLabel = 2131428124;

  public static final int maggioTocEntryKickerLabel = 2131428125;

  public static final int maggioTocEntryPageNumberLabel = 2131428126;

  public static final int maggioTocEntryTitleLabel = 2131428127;

  public static final int masked = 2131428130;

  public static final int match_constraint = 2131428131;

  public static final int match_parent = 2131428132;

  /**
   * The material_ names fill 19 consecutive values, 2131428133 to 2131428151, in text order of
   * their names.
   */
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

  public static final int media_actions = 2131428153;

  public static final int media_controller_compat_view_tag = 2131428154;

  public static final int message = 2131428156;

  public static final int message_view = 2131428157;

  public static final int message_view_html = 2131428158;

  public static final int middle = 2131428160;

  public static final int mini = 2131428161;

  public static final int month_grid = 2131428162;

  public static final int month_navigation_bar = 2131428163;

  public static final int month_navigation_fragment_toggle = 2131428164;

  public static final int month_navigation_next = 2131428165;

  public static final int month_navigation_previous = 2131428166;

  public static final int month_title = 2131428167;

  public static final int motion_base = 2131428170;

  /**
   * The mtrl_ names take 23 consecutive values, 2131428227 to 2131428249. multiply then follows at
   * 2131428250, because u sorts after t.
   */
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

  public static final int navigation_bar_item_icon_view = 2131428252;

  public static final int navigation_bar_item_labels_group = 2131428253;

  public static final int navigation_bar_item_large_label_view = 2131428254;

  public static final int navigation_bar_item_small_label_view = 2131428255;

  public static final int navigation_header_container = 2131428256;

  public static final int neverCompleteToEnd = 2131428258;

  public static final int neverCompleteToStart = 2131428259;

  public static final int noState = 2131428271;

  public static final int none = 2131428272;

  public static final int normal = 2131428273;

  public static final int north = 2131428275;

  public static final int notification_background = 2131428278;

  public static final int notification_main_column = 2131428279;

  public static final int notification_main_column_container = 2131428280;

  public static final int obstacleView = 2131428288;

  public static final int off = 2131428289;

  public static final int on = 2131428292;

  public static final int onAttachStateChangeListener = 2131428293;

  public static final int onDateChanged = 2131428294;

  public static final int outline = 2131428307;

  public static final int outward = 2131428308;

  public static final int overshoot = 2131428310;

  public static final int packed = 2131428311;

  public static final int parallax = 2131428318;

  public static final int parent = 2131428319;

  public static final int parentPanel = 2131428320;

  public static final int parentRelative = 2131428321;

  public static final int parent_matrix = 2131428322;

  public static final int password_toggle = 2131428323;

  public static final int path = 2131428324;

  public static final int pathRelative = 2131428325;

  public static final int percent = 2131428331;

  public static final int pin = 2131428343;

  public static final int position = 2131428353;

  public static final int postLayout = 2131428354;

  /**
   * progressBar precedes progress_circular and progress_horizontal because uppercase B (66) is
   * below the underscore. The values are 2131428359, 2131428363 and 2131428364.
   */
  public static final int progressBar = 2131428359;

  public static final int progress_circular = 2131428363;

  public static final int progress_horizontal = 2131428364;

  public static final int radio = 2131428366;

  public static final int rectangles = 2131428370;

  public static final int reverseSawtooth = 2131428376;

  public static final int right = 2131428378;

  public static final int rightToLeft = 2131428379;

  public static final int right_icon = 2131428380;

  public static final int right_side = 2131428381;

  public static final int root = 2131428384;

  public static final int rounded = 2131428387;

  public static final int row_index_key = 2131428388;

  public static final int save_non_transition_alpha = 2131428391;

  public static final int save_overlay_view = 2131428392;

  public static final int sawtooth = 2131428393;

  public static final int scale = 2131428394;

  public static final int screen = 2131428395;

  public static final int scrollIndicatorDown = 2131428397;

  public static final int scrollIndicatorUp = 2131428398;

  public static final int scrollView = 2131428399;

  public static final int scrollable = 2131428400;

  /**
   * The ten search_ names occupy 2131428410 to 2131428419 consecutively.
   */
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

  /**
   * The three segmentedControlButton names take 2131428430 to 2131428432. AllBooks comes before
   * AllBooksFiltered because it is a prefix of it.
   */
  public static final int segmentedControlButtonAllBooks = 2131428430;

  public static final int segmentedControlButtonAllBooksFiltered = 2131428431;

  public static final int segmentedControlButtonDownloaded = 2131428432;

  public static final int select_dialog_listview = 2131428433;

  public static final int selected = 2131428434;

  public static final int selection_type = 2131428435;

  public static final int setPictureOnLayoutChangeListener = 2131428438;

  public static final int shareButton = 2131428443;

  public static final int sharedValueSet = 2131428444;

  public static final int sharedValueUnset = 2131428445;

  public static final int sheetListItem = 2131428446;

  public static final int shortcut = 2131428447;

  public static final int show_thumbnail_grid_button = 2131428452;

  public static final int sin = 2131428453;

  public static final int skipped = 2131428457;

  public static final int slide = 2131428458;

  public static final int snackbar_action = 2131428460;

  public static final int snackbar_text = 2131428461;

  public static final int south = 2131428465;

  public static final int spacer = 2131428466;

  public static final int special_effects_controller_view_tag = 2131428467;

  public static final int spline = 2131428469;

  public static final int split_action_bar = 2131428470;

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

  public static final int staticLayout = 2131428486;

  public static final int staticPostLayout = 2131428487;

  public static final int status_bar_latest_event_content = 2131428488;

  public static final int stop = 2131428490;

  public static final int stretch = 2131428491;

  public static final int submenuarrow = 2131428494;

  public static final int submit_area = 2131428495;

  public static final int tabMode = 2131428505;

  public static final int tab_fragment_container = 2131428506;

  /**
   * The tag_ values are not one run. tag_accessibility_pane_title is 2131428514 and tag_image_url
   * is 2131428516, a step of 2, and another step of 2 separates tag_state_description (2131428521)
   * from tag_transition_group (2131428523).
   */
  public static final int tag_accessibility_actions = 2131428511;

  public static final int tag_accessibility_clickable_spans = 2131428512;

  public static final int tag_accessibility_heading = 2131428513;

  public static final int tag_accessibility_pane_title = 2131428514;

  public static final int tag_image_url = 2131428516;

  public static final int tag_on_apply_window_listener = 2131428517;

  public static final int tag_on_receive_content_listener = 2131428518;

  public static final int tag_on_receive_content_mime_types = 2131428519;

  public static final int tag_screen_reader_focusable = 2131428520;

  public static final int tag_state_description = 2131428521;

  public static final int tag_transition_group = 2131428523;

  public static final int tag_unhandled_key_event_manager = 2131428524;

  public static final int tag_unhandled_key_listeners = 2131428525;

  public static final int tag_window_insets_animation_callback = 2131428526;

  public static final int test_checkbox_android_button_tint = 2131428530;

  public static final int test_checkbox_app_button_tint = 2131428531;

  public static final int test_radiobutton_android_button_tint = 2131428532;

  public static final int test_radiobutton_app_button_tint = 2131428533;

  public static final int text = 2131428534;

  /**
   * text2 directly follows text, 2131428534 then 2131428535. These are two distinct fields, not an
   * index into a sequence.
   */
  public static final int text2 = 2131428535;

  public static final int textSpacerNoButtons = 2131428540;

  public static final int textSpacerNoTitle = 2131428541;

  public static final int textWatcher = 2131428547;

  /**
   * The text_input_ names (2131428548 to 2131428550) sort before the textinput_ names (2131428552
   * to 2131428557) because the underscore (95) is below i (105). textWatcher comes before both
   * because uppercase W is below the underscore.
   */
  public static final int text_input_end_icon = 2131428548;

  public static final int text_input_error_icon = 2131428549;

  public static final int text_input_start_icon = 2131428550;

  public static final int textinput_counter = 2131428552;

  public static final int textinput_error = 2131428553;

  public static final int textinput_helper_text = 2131428554;

  public static final int textinput_placeholder = 2131428555;

  public static final int textinput_prefix_text = 2131428556;

  public static final int textinput_suffix_text = 2131428557;

  public static final int themeButton = 2131428561;

  public static final int themeButtonContainer = 2131428562;

  public static final int themesLabel = 2131428563;

  public static final int thumbnail_grid_toc_button = 2131428564;

  public static final int thumbnail_grid_toolbar_title = 2131428565;

  public static final int thumbnail_grid_view = 2131428566;

  public static final int time = 2131428568;

  public static final int title = 2131428569;

  public static final int titleDividerNoCustom = 2131428572;

  public static final int title_template = 2131428576;

  public static final int title_view = 2131428578;

  public static final int tocButton = 2131428579;

  public static final int tocEntryPageNumberLabel = 2131428580;

  public static final int tocEntryTitleLabel = 2131428581;

  /**
   * toolbar is 2131428584 and toolbarTitle is 2131428590. The prefix relation fixes their order,
   * but not the distance between their values.
   */
  public static final int toolbar = 2131428584;

  public static final int toolbarTitle = 2131428590;

  /**
   * top (2131428599) and the uppercase TOP_END and TOP_START near the start are different fields,
   * since Java names are case-sensitive. Their values are about a thousand apart.
   */
  public static final int top = 2131428599;

  public static final int topPanel = 2131428601;

  public static final int topText = 2131428605;

  public static final int touch_outside = 2131428608;

  /**
   * The five transition_ names take consecutive values, 2131428611 to 2131428615.
   */
  public static final int transition_current_scene = 2131428611;

  public static final int transition_layout_save = 2131428612;

  public static final int transition_position = 2131428613;

  public static final int transition_scene_layoutid_cache = 2131428614;

  public static final int transition_transform = 2131428615;

  public static final int triangle = 2131428616;

  public static final int unchecked = 2131428617;

  public static final int uniform = 2131428618;

  public static final int unlabeled = 2131428620;

  public static final int up = 2131428621;

  public static final int vertical_only = 2131428624;

  public static final int view_offset_helper = 2131428628;

  public static final int view_transition = 2131428629;

  /**
   * The three view_tree_ names take 2131428630 to 2131428632 and sort by the word after that
   * prefix: l, s, v.
   */
  public static final int view_tree_lifecycle_owner = 2131428630;

  public static final int view_tree_saved_state_registry_owner = 2131428631;

  public static final int view_tree_view_model_store_owner = 2131428632;

  public static final int visible = 2131428634;

  public static final int visible_removing_fragment_view_tag = 2131428635;

  public static final int webview = 2131428644;

  public static final int west = 2131428649;

  public static final int wide = 2131428651;

  public static final int withinBounds = 2131428659;

  public static final int wrap = 2131428660;

  /**
   * wrap, wrap_content and wrap_content_constrained take 2131428660 to 2131428662. Each name is a
   * prefix of the next, so the shorter one always sorts and numbers first.
   */
  public static final int wrap_content = 2131428661;

  public static final int wrap_content_constrained = 2131428662;

  public static final int x_left = 2131428665;

  public static final int x_right = 2131428666;

  /**
   * The last and largest value is 2131428667. Every value in the table lies between 2131427330 and
   * this one. All are positive, and this largest one is 16054980 below Integer.MAX_VALUE
   * (2147483647), so each fits in an int without wrapping to a negative number.
   */
  public static final int zero_corner_chip = 2131428667;
}
