/*
 * Shows the detail screen for a book, an album track or a podcast episode, and keeps its buttons
 * in step with download and playback state. The companion factories store the guids, the media
 * kind and the view mode in the arguments bundle, and every later step reads them from there.
 * onCreate starts the metadata load before any view exists. Each result is stored in metadata and
 * drawn by updateAllViews, which hands the part that depends on download state to
 * updateDynamicViews. Library-entry listeners, one per BookType, and the user's button actions
 * call updateDynamicViews again as downloads progress. View work needs the binding, which exists
 * only between onCreateView and onDestroyView, so most methods return early without it.
 * Subscriptions go in one of two bags: disposeBag lasts for the whole fragment, while
 * viewDisposeBag lasts only for the current view.
 */
package fi.selbenix.booklibraryui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import fi.selbenix.booklibraryui.ActionBarProvider
import fi.selbenix.booklibraryui.ArticleOpener
import fi.selbenix.booklibraryui.BookCoverOverlayHandler
import fi.selbenix.booklibraryui.BookCoverOverlayProvider
import fi.selbenix.booklibraryui.BookLibraryController
import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.BookProgressOverlay
import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.RelatedItemsHelper
import fi.selbenix.booklibraryui.updateViewsWithViewState
import fi.selbenix.booklibraryui.analytics.AnalyticsLogger
import fi.selbenix.booklibraryui.analytics.BookEventLogger
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.controllers.BookActionsMenuController
import fi.selbenix.booklibraryui.controllers.BookLoadingController
import fi.selbenix.booklibraryui.controllers.BookPositions
import fi.selbenix.booklibraryui.controllers.DetailSongListController
import fi.selbenix.booklibraryui.controllers.PositionUpdate
import fi.selbenix.booklibraryui.databinding.BooklibraryuiFragmentBookDetailsBinding
import fi.selbenix.booklibraryui.entitlements.FailureReason
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.feed.PodcastEpisode
import fi.selbenix.booklibraryui.feed.PodcastProvider
import fi.selbenix.booklibraryui.feed.ViewState
import fi.selbenix.booklibraryui.fragments.details.DetailListMode
import fi.selbenix.booklibraryui.fragments.details.DetailStrings
import fi.selbenix.booklibraryui.fragments.details.DownloadProgressTracker
import fi.selbenix.booklibraryui.fragments.details.configureBookActionsButton
import fi.selbenix.booklibraryui.fragments.details.detailViewStrings
import fi.selbenix.booklibraryui.fragments.details.isBookTypeAvailable
import fi.selbenix.booklibraryui.fragments.details.populateDetails
import fi.selbenix.booklibraryui.imageloading.CoverImageLoading
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.metadata.BookMetadataProvider
import fi.selbenix.booklibraryui.metadata.ResultSource
import fi.selbenix.booklibraryui.position.PositionSyncService
import fi.selbenix.booklibraryui.ratings.RateViewPresenter
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.booklibraryui.readinglist.ReadingListViewController
import fi.selbenix.common.Guid
import fi.selbenix.common.IntSize
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.UiScheduler
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.tryCatch
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.CompatUtils
import fi.selbenix.common.utils.postDelayed
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.subjects.SingleSubject
import java.net.URL

class BookDetailsFragment : ActionBarUpdatingFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every method that touches views copies
     * it into a local and returns when it is null, so callbacks that arrive while no view exists
     * change nothing.
     */
    private var binding: BooklibraryuiFragmentBookDetailsBinding? = null

    /**
     * Created in onCreateView only when the progressOverlayEnabled resource flag is true;
     * otherwise it stays null.
     */
    @VisibleForTesting
    internal var progressOverlay: BookProgressOverlay? = null

    /**
     * Set to true first thing in onDestroy. Most library-entry listener callbacks check it, so
     * download events that arrive during or after teardown show no toast and do no view work.
     */
    private var viewClosed = false
    private var actionBarTitle: String? = null
    private var actionBarId: Int? = null
    /**
     * Read once in onCreate. While it is null, coverDimensions returns null, and that switches off
     * cover sizing, the blurred background and the song list.
     */
    private var coverImageWidth: Int? = null

    /**
     * There is one listener per BookType, so the presentation-change and completion callbacks can
     * pass the right type to startOpeningBookIfPending. They are registered in
     * onBookLibraryUpdated and unregistered in onDestroy.
     */
    private val epubListener: BookLibraryEntry.Listener = libraryEntryListener(BookType.EPUB)
    private val audiobookListener: BookLibraryEntry.Listener = libraryEntryListener(BookType.AUDIOBOOK)
    private val editionListener: BookLibraryEntry.Listener = libraryEntryListener(BookType.EDITION)

    /**
     * The provider wrappers are used three ways in this class: .single to combine them with Rx,
     * get(callback) to hand a value to a callback object, and get() as a direct read that can
     * return null.
     */
    private val metadataProvider: ProviderSingleWrapper<BookMetadataProvider> = Provider.bookMetadataProvider
    private val bookPositions: ProviderSingleWrapper<BookPositions> = Provider.bookPositions
    private val bookEventLogger: ProviderSingleWrapper<Optional<BookEventLogger>> = Provider.bookEventLogger
    private val ratingsProvider: ProviderSingleWrapper<Optional<RatingsProvider>> = Provider.ratingsProvider

    private val positionSyncService: ProviderSingleWrapper<Optional<PositionSyncService>> = Provider.positionSyncService

    @VisibleForTesting
    internal var rateViewPresenter: RateViewPresenter? = null

    private val readBooksListStore: ProviderSingleWrapper<Optional<ReadBooksListStore>> = Provider.readBooksListStore

    private val relatedItemsHelper = RelatedItemsHelper()
    /**
     * Holds the subscriptions for metadata loading and unavailable guids, so they keep running
     * when the view is destroyed and recreated. It is disposed in onDestroy.
     */
    private val disposeBag = CompositeDisposable()
    private val viewDisposeBag = CompositeDisposable()
    private val songListController = DetailSongListController()
    /**
     * Built once, by configureReadingList, and reused for each later render.
     */
    private var readingListController: ReadingListViewController? = null
    private val downloadProgressTracker = DownloadProgressTracker()

    /**
     * Non-null only while the actions dialog is open. openBookActionsMenu sets it and
     * onDidCloseDialog clears it; updateDynamicViews refreshes the menu only while it is set.
     */
    private var bookActionsMenuController: BookActionsMenuController? = null

    private var loadedBackgroundCoverUrl: URL? = null

    private val coverInfoProvider: ProviderSingleWrapper<CoverInfoProvider> = Provider.coverInfoProvider

    /**
     * The newest metadata received. It is null until the first disk, network or podcast result
     * that carries data, and most handlers return early while it is null.
     */
    @VisibleForTesting
    internal var metadata: Metadata? = null

    private val bookLibrary: ProviderSingleWrapper<BookLibrary> = Provider.bookLibrary
    private val appContentProvider: ProviderSingleWrapper<AppContentProvider> = Provider.appContentProvider
    private val podcastProvider: ProviderSingleWrapper<Optional<PodcastProvider>> = Provider.podcastProvider

    private var bookActionsButton: View? = null

    /**
     * setViewState records a state only when a binding exists. The field therefore holds the last
     * state applied to a view, starting at LOADING, and onViewCreated applies it again to the new
     * loading and error views.
     */
    private var viewState: ViewState = ViewState.LOADING

    override fun getActionBarTitle(): String? {
        return actionBarTitle
    }

    override fun getActionBarId(): Int? {
        return actionBarId
    }

    /**
     * These flags are read from the current context's resources on every access and are false
     * while the fragment is detached.
     */
    private val hasTransparentActionBar: Boolean
        get() = context?.resources?.getBoolean(R.bool.booklibraryui_book_detail_view_transparent_action_bar) ?: false

    internal val showReviewCount: Boolean
        get() = context?.resources?.getBoolean(R.bool.booklibraryui_show_review_count_container) ?: false

    private val showSecondaryGradient: Boolean
        get() = context?.resources?.getBoolean(R.bool.booklibraryui_show_secondary_gradient) ?: false

    private val progressOverlayEnabled: Boolean
        get() = context?.resources?.getBoolean(R.bool.booklibraryui_progress_overlay_enabled) ?: false

    private val downloadManagementOnlyViaBookActions: Boolean
        get() = context?.resources?.getBoolean(R.bool.booklibraryui_download_management_only_via_book_actions) ?: false

    private val articleOpener: ArticleOpener
        get() = Provider.articleOpener

    private val bookLoadingController: BookLoadingController
        get() = Provider.bookLoadingController

    private val analytics: AnalyticsLogger
        get() = Provider.analyticsLogger

    /**
     * Holds the book or album guid for BOOK and TRACK views, and the episode guid for a podcast
     * view.
     */
    private val itemGuid: Guid?
        get() = arguments?.getParcelable("itemguid")

    /**
     * Holds the track guid in TRACK mode and the podcast guid in a podcast view; plain book views
     * leave it unset.
     */
    private val secondaryGuid: Guid?
        get() = arguments?.getParcelable("secondaryguid")

    /**
     * getInt gives null here only when there is no arguments bundle. In that case the kind falls
     * back to the loaded metadata's kind, then to BOOK. The stored ordinal indexes
     * MediaKind.values(): createPodcastDetailsFragment stores PODCAST.ordinal, and this getter
     * maps it back to PODCAST. A bundle that lacks the key gives 0, which is the first constant.
     */
    private val mediaKind: MediaKind
        get() {
            val ordinal = arguments?.getInt("mediakind")
            if (ordinal == null) {
                return metadata?.kind ?: MediaKind.BOOK
            }

            return MediaKind.values()[ordinal]
        }

    /**
     * Uses the same ordinal scheme as mediaKind, and returns BOOK when there are no arguments.
     */
    private val viewMode: ViewMode
        get() {
            val ordinal = arguments?.getInt("detailmode")
            if (ordinal == null) {
                return ViewMode.BOOK
            }

            return ViewMode.values()[ordinal]
        }

    /**
     * BOOK shows a whole item with a reading-list button, a song list and a two-column detail
     * list. TRACK shows one track of an album with an add-to-playlist button, no song list and a
     * single-column detail list.
     */
    enum class ViewMode {
        BOOK,
        TRACK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // postDelayed with 0 defers the analytics call to a later pass of the looper, after
        // onCreate has returned. Podcast views are never logged, and a missing guid skips the
        // call.
        AndroidVersionUtils.currentLooperHandler().postDelayed(0) {
            if (mediaKind != MediaKind.PODCAST) {
                val guid = itemGuid ?: return@postDelayed
                analytics.didOpenBookDetailsView(
                    activity,
                    guid
                )
            }
        }

        // Loading starts here, before any view exists. Results are stored in metadata and drawn
        // once a binding is available.
        loadMetadataWithAnalyticsCallback()

        // Waits for all three providers. The ratings Optional is unwrapped to a nullable value, so
        // one null check later decides whether ratings are supported.
        Single.zip(
            ratingsProvider.single,
            bookEventLogger.single,
            appContentProvider.single
        ) { ratings, bookEventLogger, appContentProvider ->
            Triple(
                ratings.value,
                bookEventLogger,
                appContentProvider
            )
        }.subscribeBy(
            onSuccess = { (ratingsProvider, optionalBookEventLogger, appContentProvider) ->
                val itemGuid = itemGuid

                if (ratingsProvider != null && itemGuid != null) {
                    // The presenter is built only when a ratings provider exists and the guid is
                    // known; otherwise rateViewPresenter stays null.
                    rateViewPresenter = RateViewPresenter(
                        ratingsProvider = ratingsProvider,
                        guid = itemGuid,
                        bookEventLogger = optionalBookEventLogger.value,
                        tokenProvider = Provider.tokenProvider
                    )
                }

                appContentProvider.unavailableGuids
                    .subscribeBy(onNext = BookDetailsClosedIdsCallback(fragment = this))
                    .disposeIn(disposeBag)
            }
        )

        // Null when there is no context, and coverDimensions then returns null.
        coverImageWidth = context
            ?.resources
            ?.getDimensionPixelSize(R.dimen.booklibraryui_book_detail_cover_width)

        bookLoadingController.clearPromptState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        val binding = BooklibraryuiFragmentBookDetailsBinding.inflate(inflater, container, false)
        this.binding = binding
        val detailScrollViewParams =
            (binding.booklibraryuiDetailScrollView.layoutParams as ConstraintLayout.LayoutParams)

        // With a transparent action bar, the scroll view's top is tied to the parent's top so the
        // content runs under the bar. Otherwise it is tied to the bottom of the custom action bar.
        if (hasTransparentActionBar) {
            detailScrollViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            binding.booklibraryCustomActionBar.root.setBackgroundColor(Color.TRANSPARENT)
        } else {
            detailScrollViewParams.topToBottom = R.id.booklibrary_custom_action_bar
        }

        inflateTitleAuthorView(inflater, binding.booklibraryuiDetailCoverHeaderContainer)

        if (showReviewCount) {
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailReviewCountContainer.visibility =
                View.VISIBLE
        } else {
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailReviewCountContainer.visibility =
                View.GONE
        }

        if (showSecondaryGradient) {
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiSecondaryGradient.visibility =
                View.VISIBLE
        } else {
            binding
                .booklibraryuiDetailCoverHeaderContainer
                .booklibraryuiSecondaryGradient
                .visibility = View.GONE
        }

        // A new overlay is made on each view creation and bound to the new view's context.
        if (progressOverlayEnabled) {
            progressOverlay = BookProgressOverlay(binding.root.context)
        }

        return binding.root
    }

    /**
     * For BookMetadata, the box is computed by CoverImageLoading.coverDimensions from the
     * configured width and the source cover size. A PodcastEpisode gets a square, so a width of
     * 300 gives 300×300. Any other type, or a missing width, returns null.
     */
    private fun coverDimensions(optionalMetadata: Metadata?): IntSize? {
        val width = coverImageWidth ?: return null
        when (optionalMetadata) {
            is BookMetadata ->
                return CoverImageLoading.coverDimensions(
                    targetWidth = width,
                    sourceWidth = optionalMetadata.coverWidth,
                    sourceHeight = optionalMetadata.coverHeight
                )
            is PodcastEpisode ->
                return IntSize(
                    width,
                    width
                )
        }

        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the last recorded state to the newly inflated loading and error views.
        setViewState(viewState)

        // If the library already exists, this registers the entry listeners and draws any metadata
        // that arrived before the view existed.
        BookLibraryHolder.bookLibrary?.let { onBookLibraryUpdated(it) }

        // Retry runs the full load again, including the analytics callback, and resets the state
        // to LOADING.
        binding?.booklibraryuiBookDetailLoadingError?.booklibraryuiLoadingErrorOverlayRetryButton?.setOnClickListener {
            loadMetadataWithAnalyticsCallback()
        }

        bookActionsButton = configureBookActionsButton(
            view,
            viewMode,
            onBookActionsButtonClick = { openBookActionsMenu() }
        )

        // Registration is keyed by itemGuid; the matching unregister call is in onDestroy.
        itemGuid?.let { positionsGuid ->
            bookPositions.get(BookDetailsRegisterCallback(positionsGuid, this))
        }

        // actionBarProvider may be null, in which case no subscription is made. The subscription
        // belongs to the view and is cleared in onDestroyView.
        actionBarProvider?.onButtonClicked?.subscribeBy { buttonClick ->
            if (buttonClick == ActionBarProvider.ButtonClick.BookActions) {
                openBookActionsMenu()
            }
        }?.disposeIn(viewDisposeBag)

        // These three streams feed navigation and playback from the related-items list and the
        // song list. They are view-scoped, so they are cleared with the view.
        viewDisposeBag.addAll(
            relatedItemsHelper.bookSelected.subscribe(::onBookSelected),
            songListController.didClickCover.subscribe(::openAudiobook),
            songListController.didClickItem.subscribe(::showDetailsForTrack)
        )
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume: it asks for a positions update for this guid and hands
        // ResumeSyncHandler to the position sync service.
        itemGuid?.let { guid ->
            bookPositions.get(BookDetailsRequestUpdateCallback(guid))
        }
        positionSyncService.get(ResumeSyncHandler)
    }

    /**
     * Finds the clicked track's index in the book's audioItems and opens the audiobook at
     * Position(index, 0, 0.0). For example, the third track gives Position(2, 0, 0.0). Null
     * audioItems or an unmatched guid give -1, so nothing opens. Metadata that is not a
     * BookMetadata returns at once.
     */
    private fun openAudiobook(trackGuid: Guid) {
        val book = metadata as? BookMetadata ?: return

        val trackIndex = book.audioItems?.indexOfFirst { it.guid == trackGuid } ?: -1
        if (trackIndex >= 0) {
            val position = Position(trackIndex, 0, 0.0)
            bookLoadingController.openAudiobook(book, activity, position)
        }
    }

    /**
     * Unregistering before registering keeps repeated library updates from stacking duplicate
     * listeners. The audiobook player listener is removed and added again for the same reason.
     */
    override fun onBookLibraryUpdated(bookLibrary: BookLibrary) {
        val itemGuid = this.itemGuid ?: return

        bookLoadingController.unregister(
            itemGuid,
            epubListener,
            audiobookListener,
            editionListener
        )
        bookLoadingController.register(
            itemGuid,
            epubListener,
            audiobookListener,
            editionListener
        )

        bookLibrary.removeAudiobookPlayerEventListener(songListController)

        bookLibrary.addAudiobookPlayerEventListener(songListController)

        updateAllViews(metadata)
    }

    override fun onDestroyView() {
        // Cleared first, so that view-touching code running during teardown finds no binding and
        // returns.
        binding = null

        relatedItemsHelper.onDestroyView()
        // clear disposes the current view subscriptions but keeps the bag usable for the next view.
        // dispose of the fragment-wide bag in onDestroy makes anything added to it afterwards be
        // disposed at once.
        viewDisposeBag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Set before anything else, so listener callbacks delivered during the unregistering below
        // return early.
        viewClosed = true
        BookLibraryHolder.bookLibrary?.removeAudiobookPlayerEventListener(songListController)
        itemGuid?.let { guid ->
            bookLoadingController.unregister(
                guid = guid,
                epubListener,
                audiobookListener,
                editionListener
            )

            // Mirrors the registration made in onViewCreated.
            bookPositions.get(BookDetailsUnregisterCallback(guid = guid, fragment = this))
        }
        disposeBag.dispose()
        super.onDestroy()
    }

    @VisibleForTesting
    internal fun closeViewIfNeeded(unavailableGuids: Collection<Guid>) {
        if (unavailableGuids.contains(itemGuid)) {
            Log.debug { "Book is no longer available, closing view if possible" }
            tryCatch {
                CompatUtils.getCompatFragmentManager(this)?.popBackStack()
            }
        }
    }

    /**
     * After the first metadata arrives, it is handed to BookDetailsAnalyticsCallback through the
     * event logger provider.
     */
    private fun loadMetadataWithAnalyticsCallback() {
        loadMetadata().subscribeBy(onSuccess = { data ->
            bookEventLogger.get(BookDetailsAnalyticsCallback(data))
        })
    }

    /**
     * The returned Single succeeds once, with the first metadata from any source. Later disk or
     * network results still update the views but do not reach the Single again. A missing item
     * guid errors before the view state is touched. A podcast without a secondary guid errors
     * after LOADING has already been set.
     */
    private fun loadMetadata(): Single<Metadata> {
        val itemGuid = itemGuid ?: return Single.error(Exception("no guid available"))
        val kind = mediaKind

        val firstLoadSubject = SingleSubject.create<Metadata>()
        setViewState(ViewState.LOADING)

        if (mediaKind != MediaKind.PODCAST) {
            fetchBookMetadata(itemGuid, kind, firstLoadSubject)
        } else {
            val podcastGuid = secondaryGuid ?: return Single.error(Exception("no podcast guid available"))
            fetchPodcastMetadata(itemGuid, podcastGuid, firstLoadSubject)
        }

        return firstLoadSubject
    }

    /**
     * The metadata stream can emit a disk result and then a network result. A disk result is drawn
     * at once. A network result is drawn and then ends the subscription, so nothing after the
     * first network result is processed. The disposable is captured through also because the
     * result lambda refers to it.
     */
    private fun fetchBookMetadata(
        guid: Guid,
        kind: MediaKind,
        firstLoadSubject: SingleSubject<Metadata>
    ) {
        var metadataDisposable: Disposable? = null

        metadataProvider
            .single.toObservable()
            .flatMap { it.metadata(guid, kind) }
            .doOnComplete {
                metadataDisposable?.dispose()
            }
            .subscribeBy(onError = { error ->
                Log.warn(error)
                // As with a network result without metadata, metadata already shown stays.
                if (metadata == null) {
                    setViewState(ViewState.ERROR)
                }
            }) { result ->
                result.metadata?.let { metadata ->
                    this@BookDetailsFragment.metadata = metadata

                    // Guards the one-shot subject, so only the first result with metadata
                    // completes the Single that loadMetadata returned.
                    if (!firstLoadSubject.hasValue()) {
                        firstLoadSubject.onSuccess(metadata)
                    }
                }

                // Example: a disk result with metadata sets metadata, completes the subject and
                // draws the views. A later network result with metadata redraws with true as the
                // second argument and then disposes the stream. Sources other than DISK and
                // NETWORK are ignored.
                when (result.source) {
                    ResultSource.DISK -> {
                        Log.debug { "Got local metadata: ${result.metadata?.guid}" }
                        metadata?.let {
                            updateAllViews(it)
                        }
                    }
                    ResultSource.NETWORK -> {
                        // True only when the network returned metadata. It becomes updateAllViews'
                        // metadataUpdated argument, which only populateRelatedContent reads.
                        var updateOnlyIfRatingPresent = false

                        when {
                            result.metadata == null -> {
                                Log.debug { "Could not get remote metadata." }
                                if (metadata == null) {
                                    setViewState(ViewState.ERROR)
                                }
                            }
                            else -> {
                                Log.debug { "Got remote metadata: ${result.metadata?.guid}" }
                                updateOnlyIfRatingPresent = true
                            }
                        }

                        metadata?.let { updateAllViews(it, updateOnlyIfRatingPresent) }
                        metadataDisposable?.dispose()
                    }
                    else -> {}
                }
            }.also { disposable ->
                metadataDisposable = disposable
                disposeBag.add(disposable)
            }
    }

    /**
     * Looks up the episode in the podcast's episode list. Every emission redraws the views, on the
     * UI scheduler. If an emission no longer contains the episode, the view switches to ERROR even
     * if it was shown before. A missing provider throws inside flatMap and ends in the onError
     * branch.
     */
    private fun fetchPodcastMetadata(
        episodeGuid: Guid,
        podcastGuid: Guid,
        firstLoadSubject: SingleSubject<Metadata>
    ) {
        podcastProvider
            .single.toObservable()
            .flatMap { it.value?.podcast(podcastGuid) ?: throw Error("Podcast provider not set") }
            .observeOn(UiScheduler.scheduler)
            .subscribeBy(onError = { error ->
                Log.error(error)
                setViewState(ViewState.ERROR)
            }, onNext = { result ->
                result.episodes?.find { it.guid == episodeGuid }?.let { metadata ->
                    this@BookDetailsFragment.metadata = metadata

                    if (!firstLoadSubject.hasValue()) {
                        firstLoadSubject.onSuccess(metadata)
                    }

                    updateAllViews(metadata)
                } ?: setViewState(ViewState.ERROR)
            }).disposeIn(disposeBag)
    }

    /**
     * Builds the controller at most once per fragment. It needs a guid and a library that can be
     * read right now; if either is missing, nothing is built and the next updateAllViews tries
     * again.
     */
    private fun configureReadingList(binding: BooklibraryuiFragmentBookDetailsBinding) {
        readingListController?.let { return }
        val guid = itemGuid ?: return

        val library = bookLibrary.get() ?: return

        readingListController = ReadingListViewController(
            secondaryReadingListContainer = binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryReadingListButton,
            secondaryText = binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryReadingListButtonLabel,
            bookLibrary = library,
            guid = guid,
            tokenProvider = Provider.tokenProvider
        )
    }

    /**
     * Reuses the reading-list button as an add-to-playlist button in TRACK mode. It resets the
     * selected state and label on every render, and a click opens AddToPlaylistFragment for the
     * album and track. If either guid is missing, the click does nothing.
     */
    private fun configureAddToPlaylist(binding: BooklibraryuiFragmentBookDetailsBinding) {
        binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryReadingListButton.isSelected =
            false
        binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryReadingListButtonLabel.text =
            getString(R.string.booklibraryui_secondary_add_to_playlist)

        binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryReadingListButton.setOnClickListener {
            val guid = itemGuid ?: return@setOnClickListener
            val trackId = secondaryGuid ?: return@setOnClickListener
            val fragment = AddToPlaylistFragment.create(albumGuid = guid, trackGuid = trackId)

            BookLibraryController.openFragmentInCurrentTab(fragment)
        }
    }

    /**
     * The main render. It returns without a context, switches to CONTENT when metadata is present,
     * and then needs both the binding and the metadata. It sets up the mode-specific button, the
     * cover, the primary buttons, the texts, the book-only sections and the async position and
     * rating callbacks. It finishes with the download-dependent views and the background.
     */
    private fun updateAllViews(
        optionalMetadata: Metadata?,
        metadataUpdated: Boolean = false
    ) {
        context ?: return
        optionalMetadata?.let { setViewState(ViewState.CONTENT) }

        val binding = binding ?: return

        val metadata = optionalMetadata ?: return
        val bookLibrary = bookLibrary.get()
        // The entry is looked up or created once here and reused by updateDynamicViews at the end.
        val bookLibraryEntry = bookLibrary?.let { library -> metadata.let { library.getOrCreateLibraryEntry(it) } }
        when (viewMode) {
            ViewMode.BOOK -> configureReadingList(binding)
            ViewMode.TRACK -> configureAddToPlaylist(binding)
        }

        // The cover is resized and loaded only when its dimensions are known.
        coverDimensions(metadata)?.let { dimensions ->
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsCover.layoutParams.width =
                dimensions.width
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsCover.layoutParams.height =
                dimensions.height
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsCover.requestLayout()

            val coverUrl = metadata.coverUrl

            CoverImageLoading.loadCover(
                imageUrl = coverUrl,
                view = binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsCover,
                width = dimensions.width,
                height = dimensions.height
            )
        }

        val showListen = isBookTypeAvailable(BookType.AUDIOBOOK, metadata)

        binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsListenButton.visibility =
            when (showListen) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        val showRead = isBookTypeAvailable(BookType.EPUB, metadata)
        binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsReadButton.visibility =
            when (showRead) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        val showEdition = isBookTypeAvailable(BookType.EDITION, metadata)
        if (showEdition) {
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsEditionButton.visibility =
                View.VISIBLE

            // When an epub also exists, the edition button uses the "read edition" label;
            // otherwise it uses plain "read".
            if (metadata.hasEpub) {
                binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsEditionButtonText.setText(
                    R.string.booklibraryui_read_edition
                )
            } else {
                binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsEditionButtonText.setText(
                    R.string.booklibraryui_read
                )
            }
        } else {
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsEditionButton.visibility =
                View.GONE
        }

        // The download button appears only in BOOK mode and only when the metadata reports
        // something to download.
        binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButton.visibility =
            if (metadata.hasAnyDownloads && viewMode == ViewMode.BOOK) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val viewStrings: DetailStrings = detailViewStrings(
            viewMode = viewMode,
            metadata = metadata,
            trackGuid = secondaryGuid
        )

        setTitleAuthorStrings(
            binding = binding.booklibraryuiDetailCoverHeaderContainer,
            title = viewStrings.mainTitle,
            author = viewStrings.subTitle
        )
        binding.bookDetailsDescription.text = viewStrings.description

        // There are four cases. With a review and an article, the review and its article button
        // show. With a review only, the article button in the review is hidden. With an article
        // only, the description's article button shows. With neither, that button and the review
        // container are hidden.
        viewStrings.review?.let {
            binding.bookDetailsReview.text = it
            binding.bookDetailsReviewContainer.visibility = View.VISIBLE
            viewStrings.articleId?.let { articleId ->
                binding.bookDetailReviewReviewButton.visibility = View.VISIBLE
                binding.bookDetailReviewReviewButton.setOnClickListener {
                    articleOpener.openArticle(
                        articleId
                    )
                }
            } ?: run {
                binding.bookDetailReviewReviewButton.visibility = View.GONE
            }
        } ?: run {
            viewStrings.articleId?.let { articleId ->
                binding.bookDetailDescriptionReviewButton.visibility = View.VISIBLE
                binding.bookDetailDescriptionReviewButton.setOnClickListener {
                    articleOpener.openArticle(
                        articleId
                    )
                }
            } ?: run {
                binding.bookDetailDescriptionReviewButton.visibility = View.GONE
                binding.bookDetailsReviewContainer.visibility = View.GONE
            }
        }

        // Only BookMetadata has songs, details and related items. Any other type, such as a
        // podcast episode, hides those sections.
        if (metadata is BookMetadata) {
            populateSongs(binding, metadata)

            val detailMode = when (viewMode) {
                ViewMode.BOOK -> DetailListMode.DOUBLE
                ViewMode.TRACK -> DetailListMode.SINGLE
            }

            populateDetails(
                binding.bookDetailsDetailContainer,
                metadata,
                secondaryGuid,
                detailMode
            )

            relatedItemsHelper.populateRelatedContent(
                binding.bookDetailsRelatedContainer,
                binding.bookDetailsRelatedSpinner.root,
                metadata.guid,
                metadata.related,
                metadataUpdated
            )
        } else {
            binding.bookDetailsDetailContainer.visibility = View.GONE
            binding.bookDetailsRelatedContainer.visibility = View.GONE
            binding.bookDetailsRelatedSpinner.root.visibility = View.GONE
            binding.bookDetailsSongsContainer.visibility = View.GONE
        }

        // Positions and ratings are filled in by callback objects, using the metadata drawn in
        // this pass.
        bookPositions.get(BookDetailsMetadataUpdateCallback(metadata))
        ratingsProvider.get(
            BookDetailsRatingCallback(
                metadata = metadata,
                binding = binding,
                fragment = this
            )
        )

        // Hidden when downloads are managed only through the book actions menu.
        binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryContainer.visibility =
            if (downloadManagementOnlyViaBookActions) View.GONE else View.VISIBLE

        val overlay = binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiCoverOverlay
        BookCoverOverlayHandler.updateCoverOverlay(
            metadata = metadata,
            binding = overlay,
            type = BookCoverOverlayProvider.Type.BOOK_DETAILS
        )

        readingListController?.update()

        updateDynamicViews(bookLibraryEntry)
        // Runs last; it returns early if the resource flag is off or if the URL matches
        // loadedBackgroundCoverUrl.
        updateBackgroundCover(binding, metadata)
    }

    /**
     * The part of the render that follows download and presentation state. Entry listeners and
     * user actions call it directly. It needs both a binding and metadata, and it refreshes the
     * actions menu only while the menu is open.
     */
    private fun updateDynamicViews(libraryEntry: BookLibraryEntry?) {
        val binding = binding ?: return
        val metadata = metadata ?: return

        downloadProgressTracker.updateDownloadProgress(
            binding.booklibraryuiDetailCoverHeaderContainer,
            libraryEntry
        )
        setButtonStates(binding, metadata, libraryEntry)
        updateSecondaryButtons(binding, metadata, libraryEntry)

        bookActionsMenuController?.let { menuController ->
            readBooksListStore.get(
                BookDetailsActionsMenuCallback(
                    metadata = metadata,
                    controller = menuController,
                    entry = libraryEntry
                )
            )
        }
    }

    private fun updateSecondaryButtons(
        binding: BooklibraryuiFragmentBookDetailsBinding,
        metadata: Metadata,
        libraryEntry: BookLibraryEntry?
    ) {
        // Decides which types count as downloaded: a book's own types, only AUDIOBOOK for a
        // podcast episode, and an empty list otherwise.
        val bookTypes = if (metadata is BookMetadata) {
            metadata.getBookTypes()
        } else if (metadata is PodcastEpisode) {
            listOf(BookType.AUDIOBOOK)
        } else {
            listOf()
        }

        // The listener is set again on every refresh, so it always acts on the entry from the
        // latest call. When everything is downloaded, a click does nothing. While anything is
        // downloading, a click stops it. Otherwise it starts each type the metadata offers.
        binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButton.setOnClickListener {
            if (libraryEntry?.isDownloaded(bookTypes) == true) {
                return@setOnClickListener
            }

            if (libraryEntry != null && libraryEntry.isAnythingDownloading) {
                libraryEntry.stopLoading()
                updateDynamicViews(libraryEntry)
            } else {
                loadEpubIfAvailable(metadata)
                loadAudiobookIfAvailable(metadata)
                loadEditionIfAvailable(metadata)
            }
        }

        // The button has three looks: selected when downloaded, activated with the cancel label
        // while downloading, and neither otherwise.
        if (libraryEntry != null && libraryEntry.isDownloaded(bookTypes)) {
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButton.isSelected =
                true
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButton.isActivated =
                false
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButtonLabel.text =
                resources.getString(R.string.booklibraryui_detail_secondary_download_selected)
        } else if (libraryEntry != null && libraryEntry.isAnythingDownloading) {
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButton.isSelected =
                false
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButton.isActivated =
                true
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButtonLabel.text =
                resources.getString(R.string.booklibraryui_detail_secondary_cancel_download)
        } else {
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButton.isSelected =
                false
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButton.isActivated =
                false
            binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryDownloadButtonLabel.text =
                resources.getString(R.string.booklibraryui_detail_secondary_download_unselected)
        }
    }

    private fun updateBackgroundCover(
        binding: BooklibraryuiFragmentBookDetailsBinding,
        metadata: Metadata
    ) {
        // Blurred backgrounds are switched on by a resource flag.
        if (resources.getBoolean(R.bool.booklibraryui_blurred_background_cover_enabled).not()) {
            return
        }

        // Don't load again if the URL didn't change
        val coverUrl = metadata.coverUrl
        if (coverUrl == loadedBackgroundCoverUrl) {
            return
        }

        // Without cover dimensions, no blurred cover is loaded and the gradient keeps whatever
        // visibility it had.
        val dimensions = coverDimensions(metadata) ?: return

        CoverImageLoading.loadBlurredCover(
            context = context,
            imageUrl = coverUrl,
            view = binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsBlurredCover,
            width = dimensions.width,
            height = dimensions.height
        )

        binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsCoverGradient.visibility =
            View.VISIBLE
        binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsBlurredCover.visibility =
            View.VISIBLE
    }

    /**
     * Each primary button is enabled unless its type is downloading and not yet presentable. For
     * example, an audiobook that is DOWNLOADING and PRESENTABLE is enabled, and one that is
     * DOWNLOADING but not presentable is disabled. With a null entry, both comparisons are false,
     * so every button is enabled.
     */
    private fun setButtonStates(
        binding: BooklibraryuiFragmentBookDetailsBinding,
        metadata: Metadata,
        libraryEntry: BookLibraryEntry?
    ) {
        val isAudiobookDownloading: Boolean =
            libraryEntry?.audiobookState == BookLibraryEntry.State.DOWNLOADING
        val isAudiobookPresentationStatePresentable: Boolean =
            libraryEntry?.audiobookPresentationState == BookLibraryEntry.PresentationState.PRESENTABLE

        binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsListenButton.setOnClickListener {
            setButtonStatesListen(metadata)
        }

        // Disable audiobook button while downloading before audiobook can be presented
        // Enable anytime if not downloading, or presentation state is presentable
        if (isAudiobookDownloading) {
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsListenButton.isEnabled =
                isAudiobookPresentationStatePresentable
        } else {
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsListenButton.isEnabled = true
        }

        val isEpubDownloading: Boolean =
            libraryEntry?.epubState == BookLibraryEntry.State.DOWNLOADING
        val isEpubPresentationStatePresentable: Boolean =
            libraryEntry?.epubPresentationState == BookLibraryEntry.PresentationState.PRESENTABLE
        binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsReadButton.setOnClickListener {
            openEpub(metadata)
        }
        // Disable epub button while downloading before epub can be presented
        // Enable anytime if not downloading, or presentation state is presentable
        if (isEpubDownloading) {
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsReadButton.isEnabled =
                isEpubPresentationStatePresentable
        } else {
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsReadButton.isEnabled = true
        }

        val isEditionDownloading: Boolean =
            libraryEntry?.editionState == BookLibraryEntry.State.DOWNLOADING
        val isEditionPresentationStatePresentable: Boolean =
            libraryEntry?.editionPresentationState == BookLibraryEntry.PresentationState.PRESENTABLE
        binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsEditionButton.setOnClickListener {
            openEdition(metadata)
        }
        if (isEditionDownloading) {
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsEditionButton.isEnabled =
                isEditionPresentationStatePresentable
        } else {
            binding.booklibraryuiDetailCoverHeaderContainer.bookDetailsEditionButton.isEnabled = true
        }

        // INVISIBLE rather than GONE keeps the progress view's space reserved, so the layout does
        // not shift when downloads start or stop.
        binding.booklibraryuiDetailCoverHeaderContainer.booklibraryuiDetailSecondaryProgress.visibility =
            if (isAudiobookDownloading || isEpubDownloading || isEditionDownloading) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    /**
     * In BOOK mode the whole audiobook opens from its metadata; in TRACK mode it opens at the
     * track named by secondaryGuid.
     */
    private fun setButtonStatesListen(metadata: Metadata) {
        if (viewMode == ViewMode.BOOK) {
            openAudiobook(metadata)
        } else {
            val trackId = secondaryGuid

            if (trackId == null) {
                Log.warn { "Track id not available" }
            } else {
                openAudiobook(trackId)
            }
        }
    }

    /**
     * Needs an attached activity and loaded metadata. A new controller is stored before the
     * providers resolve, so updateDynamicViews can refresh it while it is showing. isCompleted is
     * null for music, and also when the read-books store is absent.
     */
    private fun openBookActionsMenu() {
        val activity = getActivity() ?: return

        val metadata = metadata ?: return

        BookActionsMenuController(bookActionsListener).also { controller ->
            bookActionsMenuController = controller

            Single.zip(
                readBooksListStore.single,
                bookLibrary.single
            ) { readBooksListStore, bookLibrary ->
                val readPositionComplete = readBooksListStore
                    .takeIf { !metadata.isMusic }
                    ?.value
                    ?.isCompleted(metadata.guid)

                controller.show(
                    activity = activity,
                    libraryEntry = bookLibrary.getOrCreateLibraryEntry(metadata),
                    metadata = metadata,
                    isCompleted = readPositionComplete
                )
            }.subscribeBy()
        }
    }

    /**
     * Clears the stored controller when the dialog closes. Item clicks are routed by type and
     * action; any other type is ignored, and an unexpected action is only logged.
     */
    private val bookActionsListener = object : BookActionsMenuController.Listener {
        override fun onDidCloseDialog() {
            this@BookDetailsFragment.bookActionsMenuController = null
        }

        override fun onDidClickItem(type: BookType, action: BookActionsMenuController.Action) {
            metadata?.let { metadata ->
                val bookLoadingController = bookLoadingController
                when (type) {
                    BookType.EPUB -> {
                        when (action) {
                            BookActionsMenuController.Action.DOWNLOAD -> loadEpubIfAvailable(
                                metadata
                            )

                            BookActionsMenuController.Action.DELETE -> bookLoadingController.deleteLibraryEntry(
                                metadata,
                                BookType.EPUB
                            )

                            else -> Log.warn { "Invalid action: $action" }
                        }
                    }
                    BookType.AUDIOBOOK -> {
                        when (action) {
                            BookActionsMenuController.Action.DOWNLOAD -> loadAudiobookIfAvailable(
                                metadata
                            )

                            BookActionsMenuController.Action.DELETE -> bookLoadingController.deleteLibraryEntry(
                                metadata,
                                BookType.AUDIOBOOK
                            )

                            else -> Log.warn { "Invalid action: $action" }
                        }
                    }
                    BookType.EDITION -> {
                        when (action) {
                            BookActionsMenuController.Action.DOWNLOAD -> loadEditionIfAvailable(
                                metadata
                            )

                            BookActionsMenuController.Action.DELETE -> bookLoadingController.deleteLibraryEntry(
                                metadata,
                                BookType.EDITION
                            )

                            else -> Log.warn { "Invalid action: $action" }
                        }
                    }
                    else -> {}
                }
            }
        }

        // Only MARK_AS_READ and MARK_AS_UNREAD go on to the read-books store; any other action, or
        // a missing guid, returns with no change.
        override fun onDidClickMarkAsRead(action: BookActionsMenuController.Action) {
            val guid = itemGuid ?: return
            val didMarkAsRead = when (action) {
                BookActionsMenuController.Action.MARK_AS_READ -> true
                BookActionsMenuController.Action.MARK_AS_UNREAD -> false
                else -> return
            }
            readBooksListStore.get(BookDetailsMarkAsReadCallback(guid, didMarkAsRead))
        }
    }

    /**
     * Position updates are forwarded only while a view exists, together with the current binding,
     * so BookDetailsPositionCallback can draw into it.
     */
    @VisibleForTesting
    internal val bookPositionListener =
        PositionUpdate(continuousUpdates = true, callback = { guid, marker, position ->
            binding?.let { binding ->
                readBooksListStore.get(BookDetailsPositionCallback(guid, this, binding, marker, position))
            }
        })

    /**
     * Each load or open helper calls the loading controller and then refreshes the dynamic views
     * at once, so the buttons show the new state before any listener event arrives. The load
     * variants first check the matching metadata flag; the open variants do not.
     */
    private fun loadEpubIfAvailable(metadata: Metadata) {
        if (metadata.hasEpub) {
            bookLoadingController.loadEpub(metadata)
            updateDynamicViews(bookLibrary.get()?.getOrCreateLibraryEntry(metadata))
        }
    }

    private fun openEpub(metadata: Metadata) {
        bookLoadingController.openEpub(metadata, activity)
        updateDynamicViews(bookLibrary.get()?.getOrCreateLibraryEntry(metadata))
    }

    private fun loadAudiobookIfAvailable(metadata: Metadata) {
        if (metadata.hasAudio) {
            bookLoadingController.loadAudiobook(metadata)
            updateDynamicViews(bookLibrary.get()?.getOrCreateLibraryEntry(metadata))
        }
    }

    private fun openAudiobook(metadata: Metadata) {
        bookLoadingController.openAudiobook(metadata, activity)
        updateDynamicViews(bookLibrary.get()?.getOrCreateLibraryEntry(metadata))
    }

    private fun loadEditionIfAvailable(metadata: Metadata) {
        if (metadata.hasEdition) {
            bookLoadingController.loadEdition(metadata)
            updateDynamicViews(bookLibrary.get()?.getOrCreateLibraryEntry(metadata))
        }
    }

    private fun openEdition(metadata: Metadata) {
        bookLoadingController.openEdition(metadata, activity)
        updateDynamicViews(bookLibrary.get()?.getOrCreateLibraryEntry(metadata))
    }

    /**
     * Without a binding, nothing is shown and the state is not recorded. Otherwise the state is
     * stored and applied to the loading and error overlay roots.
     */
    private fun setViewState(viewState: ViewState) {
        val binding = binding ?: return

        this.viewState = viewState
        updateViewsWithViewState(
            viewState,
            null,
            binding.booklibraryuiBookDetailLoading.root,
            binding.booklibraryuiBookDetailLoadingError.root
        )
    }

    /**
     * Each returned listener keeps its BookType and redraws the download-dependent views for the
     * entry it receives. Most callbacks first return if the fragment has been destroyed.
     */
    private fun libraryEntryListener(type: BookType): BookLibraryEntry.Listener {
        return object : BookLibraryEntry.Listener {
            override fun onLoadWillStart(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
                Log.debug { "" }
                if (viewClosed) return
                updateDynamicViews(bookLibraryEntry)
            }

            override fun onLoadDidStart(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
                Log.debug { "" }
                updateDynamicViews(bookLibraryEntry)
            }

            override fun onLoadStartFailed(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
                Log.debug { "" }
                if (viewClosed) return

                // The toast text is fixed for any failure to start, whatever its cause.
                Toast.makeText(
                    context,
                    R.string.booklibraryui_could_not_start_download,
                    Toast.LENGTH_LONG
                ).show()
                updateDynamicViews(bookLibraryEntry)
            }

            override fun onChangedPresentationState(
                bookLibraryEntry: BookLibraryEntry,
                userInfo: Any?
            ) {
                Log.debug { "" }
                if (viewClosed) return
                // Presentation changes need the loaded metadata so the controller can open this
                // type for the entry if an open is pending.
                val metadata: Metadata = metadata
                    ?: return
                bookLoadingController.startOpeningBookIfPending(
                    bookLibraryEntry,
                    metadata,
                    type,
                    activity
                )
                updateDynamicViews(bookLibraryEntry)
            }

            override fun onDownloadProgress(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
                Log.verbose { "" }
                if (viewClosed) return
                updateDynamicViews(bookLibraryEntry)
            }

            override fun onLoadCompleted(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
                Log.debug { "" }
                if (viewClosed) return
                metadata?.let { metadata ->
                    bookLoadingController.startOpeningBookIfPending(
                        bookLibraryEntry,
                        metadata,
                        type,
                        activity
                    )
                    updateDynamicViews(bookLibraryEntry)
                }
            }

            override fun onLoadStopped(bookLibraryEntry: BookLibraryEntry, userInfo: Any?) {
                Log.debug { "" }
                if (viewClosed) return

                updateDynamicViews(bookLibraryEntry)
            }

            override fun onLoadFailed(
                bookLibraryEntry: BookLibraryEntry,
                failureReason: FailureReason,
                userInfo: Any?
            ) {
                // The failure is logged even after the fragment is destroyed; the toast and the
                // view refresh happen only before that.
                Log.warn { "$bookLibraryEntry: $failureReason" }
                if (viewClosed) {
                    return
                }

                // No toast appears when errorToastMessage returns null, for example on NoAccess.
                errorToastMessage(failureReason)?.let {
                    Toast.makeText(context, it, Toast.LENGTH_LONG).show()
                }

                updateDynamicViews(bookLibraryEntry)
            }
        }
    }

    /**
     * Maps a failure to a toast string, or to null for no toast: NoAccess and NoEntitlements give
     * null, NotFound has its own text, and the rest share the generic download-failed text.
     * Because the when is used as an expression, it must cover every FailureReason.
     */
    private fun errorToastMessage(failureReason: FailureReason): Int? {
        return when (failureReason) {
            is FailureReason.MissingMetadata,
            FailureReason.Network,
            FailureReason.BookDownloadFailed,
            FailureReason.Other -> R.string.booklibraryui_download_failed

            FailureReason.NoAccess,
            FailureReason.NoEntitlements -> null

            FailureReason.NotFound -> R.string.booklibraryui_download_failed_not_found
        }
    }

    /**
     * The song list exists only in BOOK mode. It uses the entry's existing audiobook player, if
     * there is one, and needs cover dimensions, which means coverImageWidth must have been read.
     */
    private fun populateSongs(binding: BooklibraryuiFragmentBookDetailsBinding, book: BookMetadata) {
        if (viewMode == ViewMode.TRACK) return

        val player = bookLibrary.get()?.getOrCreateLibraryEntry(book)?.existingAudiobookPlayer()

        val metadata = metadata

        val dimensions = metadata?.let { coverDimensions(it) }
        val resources = resources
        val layoutInflater = layoutInflater

        if (dimensions != null && resources != null && layoutInflater != null) {
            songListController.populateSongs(
                container = binding.bookDetailsSongsContainer,
                book = book,
                coverDimensions = dimensions,
                resources = resources,
                layoutInflater = layoutInflater,
                audiobookPlayer = player,
                coverInfoProvider = coverInfoProvider.get()
            )
        }
    }

    /**
     * Opens a BOOK-mode details screen for a related item in the current tab.
     */
    private fun onBookSelected(metadata: Metadata) {
        val fragment = createBookDetailsFragment(metadata.guid, metadata.kind)
        BookLibraryController.openFragmentInCurrentTab(fragment)
    }

    /**
     * The current metadata acts as the album: its guid and kind are passed along with the clicked
     * track's guid to open a TRACK-mode screen.
     */
    private fun showDetailsForTrack(trackGuid: Guid) {
        val albumGuid = metadata ?: return
        val fragment =
            createTrackDetailsFragment(albumGuid = albumGuid.guid, trackGuid = trackGuid, albumGuid.kind)
        BookLibraryController.openFragmentInCurrentTab(fragment)
    }

    /**
     * The argument keys used here must match the getters above. itemguid, mediakind and detailmode
     * are always written, and secondaryguid only for tracks and podcasts.
     */
    companion object {
        fun createBookDetailsFragment(guid: Guid, kind: MediaKind): BookDetailsFragment {
            val fragment = BookDetailsFragment()

            val args = Bundle()
            args.putParcelable("itemguid", guid)
            args.putInt("mediakind", kind.ordinal)
            args.putInt("detailmode", ViewMode.BOOK.ordinal)
            fragment.arguments = args

            return fragment
        }

        fun createTrackDetailsFragment(
            albumGuid: Guid,
            trackGuid: Guid,
            kind: MediaKind
        ): BookDetailsFragment {
            val fragment = BookDetailsFragment()

            val args = Bundle()
            args.putParcelable("itemguid", albumGuid)
            args.putParcelable("secondaryguid", trackGuid)
            args.putInt("mediakind", kind.ordinal)
            args.putInt("detailmode", ViewMode.TRACK.ordinal)
            fragment.arguments = args

            return fragment
        }

        /**
         * Here itemguid holds the episode and secondaryguid holds the podcast, which matches how
         * loadMetadata passes them to fetchPodcastMetadata. The detail mode is BOOK, so the
         * reading-list button and the book layout are used.
         */
        fun createPodcastDetailsFragment(podcastGuid: Guid, episodeGuid: Guid): BookDetailsFragment {
            val fragment = BookDetailsFragment()

            val args = Bundle()
            args.putParcelable("itemguid", episodeGuid)
            args.putParcelable("secondaryguid", podcastGuid)
            args.putInt("mediakind", MediaKind.PODCAST.ordinal)
            args.putInt("detailmode", ViewMode.BOOK.ordinal)

            fragment.arguments = args

            return fragment
        }
    }
}
