/*
 * Wires the book library, its appconfig-driven services and its view layer into one process-wide
 * singleton. start builds the library, stores and download objects, applies any cached appconfig,
 * then calls refreshContent. Each later refresh, on regained connectivity or a return to the
 * foreground, downloads the appconfig again and reruns the configure methods. Most of these build
 * a service the first time and afterwards only push new URLs to it. Services are published through
 * Provider slots, so code waiting on a slot resolves once a configure step sets it, possibly to an
 * empty Optional. start must run before any member that touches the lateinit fields.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.common.appconfig.Appconfig
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.selbenix.ads.AdManager
import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.booklibraryui.analytics.AnalyticsLogger
import fi.selbenix.booklibraryui.analytics.BookEventLogger
import fi.selbenix.booklibraryui.analytics.BookLibraryAnalytics
import fi.selbenix.booklibraryui.analytics.EditionsEventLogger
import fi.selbenix.booklibraryui.controllers.BookLoadingController
import fi.selbenix.booklibraryui.controllers.BookPositions
import fi.selbenix.booklibraryui.controllers.EpubPositionProvider
import fi.selbenix.booklibraryui.controllers.LibraryFilterController
import fi.selbenix.booklibraryui.controllers.ListeningPositionController
import fi.selbenix.booklibraryui.entitlements.BookOpeningAccessCheck
import fi.selbenix.booklibraryui.feed.AppContentProvider
import fi.selbenix.booklibraryui.feed.CompositionProvider
import fi.selbenix.booklibraryui.feed.LibraryContentFeedHolder
import fi.selbenix.booklibraryui.feed.LibraryContentFeedSorting
import fi.selbenix.booklibraryui.feed.PodcastProvider
import fi.selbenix.booklibraryui.feed.SourcePreference
import fi.selbenix.booklibraryui.fragments.ActionBarUpdatingFragment
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.imageloading.PicassoHolder
import fi.selbenix.booklibraryui.library.EditionsBooksContext
import fi.selbenix.booklibraryui.library.EditionsInitToken
import fi.selbenix.booklibraryui.library.LocalItemStore
import fi.selbenix.booklibraryui.metadata.BookMetadataProvider
import fi.selbenix.booklibraryui.model.ItemProvider
import fi.selbenix.booklibraryui.model.ReadingListHost
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.booklibraryui.playlists.PlaylistsAudiobooksGateway
import fi.selbenix.booklibraryui.playlists.PlaylistsDiskStore
import fi.selbenix.booklibraryui.playlists.PlaylistsNetworking
import fi.selbenix.booklibraryui.playlists.TrackMetadataNetworking
import fi.selbenix.booklibraryui.position.PositionEventBridge
import fi.selbenix.booklibraryui.position.PositionSyncDelay
import fi.selbenix.booklibraryui.position.PositionSyncLocalStore
import fi.selbenix.booklibraryui.position.PositionSyncNetworking
import fi.selbenix.booklibraryui.position.PositionSyncReducerContext
import fi.selbenix.booklibraryui.position.PositionSyncService
import fi.selbenix.booklibraryui.position.PositionSyncState
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.booklibraryui.readbookslist.BookCompletionListener
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.booklibraryui.readinglist.ReadingListController
import fi.selbenix.booklibraryui.readinglist.ReadingListHostStore
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListEventStore
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncNetworking
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncServerDiskStore
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncService
import fi.selbenix.booklibraryui.recommendations.RecommendationsNetworking
import fi.selbenix.booklibraryui.search.SearchResultsProvider
import fi.selbenix.common.ApplicationLifecycle
import fi.selbenix.common.DebugUtils
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.Optional
import fi.selbenix.common.RAssert
import fi.selbenix.common.UiThreadTokenProvider
import fi.selbenix.common.UserAgent
import fi.selbenix.common.tryCatch
import fi.selbenix.common.analytics.Event
import fi.selbenix.common.analytics.LibraryEventLogger
import fi.selbenix.common.analytics.http.HttpAnalyticsConfiguration
import fi.selbenix.common.analytics.http.HttpEventLogger
import fi.selbenix.common.appconfig.AppconfigDownload
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.appconfig.UrlProvider
import fi.selbenix.common.extensions.editAndApply
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.reducerstore.Reducer
import fi.selbenix.common.reducerstore.ReducerStore
import fi.selbenix.common.rx.Singles
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.ui.tabbar.ITab
import fi.selbenix.common.ui.tabbar.LibraryVisibilityTracker
import fi.selbenix.common.urldownload.URLDownloadQueue
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.schedulers.Schedulers
import fi.selbenix.rxjava.subjects.PublishSubject
import java.io.File
import java.util.concurrent.Executor

/**
 * The content feed is enabled exactly when the appconfig has a playlist prefix URL.
 * configureContentProviders uses this to pick the feed-backed AppContentProvider over the
 * metadata-backed one.
 */
fun isContentFeedEnabled(appconfig: Appconfig): Boolean = appconfig.playlistPrefixUrl != null

/**
 * The object keeps the Context passed to start for its whole lifetime, which is what the lint
 * suppression covers.
 */
@SuppressLint("StaticFieldLeak")
object BookLibraryController {

    /**
     * This is the same slot configureEventLogging fills: an empty Optional when the appconfig has
     * no analytics config, otherwise the HTTP logger.
     */
    val eventLogger: ProviderSingleWrapper<Optional<LibraryEventLogger>> = Provider.eventLogger
    /**
     * Fragments register here to be told to redraw their action bars. updateActionBars walks a
     * copy of this set.
     */
    private val actionBarUpdateListeners = mutableSetOf<ActionBarUpdatingFragment.ActionBarUpdateListener>()
    /**
     * Disk stores and sync services created below deliver their results on this UI executor.
     */
    internal val mainExecutor: Executor = ExecutorPool.uiExecutor
    /**
     * This file-system executor is handed to the disk stores for their I/O.
     */
    internal val backgroundExecutor: Executor = ExecutorPool.fsExecutor

    /**
     * It is assigned in start. The configure methods and refreshContent read this and the other
     * lateinit fields, so they depend on start having run first.
     */
    private lateinit var context: Context
    private lateinit var applicationLifecycle: ApplicationLifecycle
    private lateinit var networkStateProvider: NetworkStateProvider
    private lateinit var appconfigDownload: AppconfigDownload
    internal lateinit var appContentDownload: AppContentDownload
        private set
    /**
     * start sets this and also publishes it to Provider.appconfigStore. refreshContent reads the
     * latest appconfig and JSON from it after each download.
     */
    private var appconfigStore: AppconfigStore? = null
    internal lateinit var readingListController: ReadingListController
        private set
    private lateinit var readingListHost: ReadingListHost
    internal lateinit var cacheDir: File
        private set
    private lateinit var appdataNetworking: IAppdataNetworking

    /**
     * It is non-null between showLibraryInView and the matching onDestroyView. The view-related
     * getters below return null or false while it is null.
     */
    internal var viewController: BookLibraryViewController? = null
        private set

    /**
     * It holds the read-books list subscriptions made in configureReadBooksListSync. Nothing in
     * this object clears it.
     */
    private val libraryLifecycleDisposeBag = CompositeDisposable()
    /**
     * It holds at most the one subscription from checkAppContentState, because it is cleared
     * before each new subscription.
     */
    private val appContentStateDisposeBag = CompositeDisposable()
    /**
     * It holds the miniplayer playback-state subscription from showLibraryInView and is cleared in
     * onDestroyView.
     */
    private val viewLifecycleDisposeBag = CompositeDisposable()
    /**
     * It becomes true once the first appconfig download callback runs, whatever its result. Until
     * then onAppToForeground does nothing, so the refresh started by start is the only one.
     */
    private var initialContentFetchCompleted = false
    /**
     * When set, checkAppContentState defers reporting the content state until the token's
     * initCompleted emits.
     */
    private var editionsInitToken: EditionsInitToken? = null
    private lateinit var preferences: SharedPreferences

    /**
     * It receives the raw appconfig JSON each time it is applied: once from the cache in start,
     * and again after every download.
     */
    private var appconfigDataCallback: ((String) -> Unit)? = null
    /**
     * It is given a continuation that finishes event logging setup. The host invokes it when it
     * chooses, so the first-launch event, the session start and the book event logger wait for it.
     */
    private var eventLoggingWillStartCallback: ((() -> Unit) -> Unit)? = null

    /**
     * checkForReviewPrompt makes this emit when the review prompt reports an opportune moment.
     * Outside code sees it read-only as opportuneMomentForReviewPrompt.
     */
    internal val reviewPromptPublisher: PublishSubject<Unit> = PublishSubject.create()
    /**
     * It backs appContentUpdated, which start also hands to BookLibraryCategories.
     */
    internal val appContentUpdatePublisher: PublishSubject<Unit> = PublishSubject.create()

    /** notifies when the opportune time for asking a review for app is reached **/
    val opportuneMomentForReviewPrompt: Observable<Unit> = reviewPromptPublisher

    /**
     * Notifies when app content is (re)fetched
     */
    val appContentUpdated: Observable<Unit> = appContentUpdatePublisher

    /**
     * Call this once, before any other member. It builds every component, applies a cached
     * appconfig if there is one, and ends with refreshContent, which starts the first appconfig
     * download. readingListHost falls back to DefaultReadingListHost, and appIdentifier falls back
     * to the context's package name. If extraCompositions contains "_categories", category loading
     * is turned on.
     */
    fun start(
        context: Context,
        adManager: AdManager,
        tokenProvider: TokenProvider,
        bookOpening: BookOpening? = null,
        readingListHost: ReadingListHost? = null,
        articleOpener: ArticleOpener? = null,
        navigationDelegate: LibraryNavigationDelegate? = null,
        coverOverlayProvider: BookCoverOverlayProvider? = null,
        categoryListIconProvider: CategoryListIconProvider? = null,
        appconfigDataCallback: ((String) -> Unit)? = null,
        eventLoggingWillStartCallback: ((() -> Unit) -> Unit)? = null,
        editionsBooksContext: EditionsBooksContext? = null,
        feedSorting: LibraryContentFeedSorting = LibraryContentFeedSorting.ALPHABETICAL,
        extraCompositions: Collection<String> = emptyList(),
        appIdentifier: String? = null
    ) {
        // One object from the ad manager serves as both the download factory and the download
        // queue everywhere below.
        appdataNetworking = AdsPrivateApi.appdataNetworking(adManager)

        // The appconfig JSON lives in its own private preferences file, so a config saved by an
        // earlier run is available before any download.
        val appconfigSharedPreferences = context.getSharedPreferences(APPCONFIG_JSON_PREFS_FILE_NAME, Context.MODE_PRIVATE)
        val appconfigStore = AppconfigStore(appconfigSharedPreferences).also {
            this.appconfigStore = it
            Provider.appconfigStore.set(it)
        }
        // The library, the syncs and Provider.configure all receive this UI-thread wrapper rather
        // than the host's raw token provider.
        val uiTokenProvider = UiThreadTokenProvider(tokenProvider)

        val localItemDirectory = FileProvider.localItemDirectory(context, context.filesDir)
        val localItemStore = LocalItemStore(localItemDirectory, GsonProvider.defaultGson, mainExecutor, backgroundExecutor)
        val urlProvider = BookLibraryUrlProvider(appconfigStore)
        val library = BookLibraryHolder.configure(
            context = context,
            adManager = adManager,
            editionsBooksContext = editionsBooksContext,
            tokenProvider = uiTokenProvider,
            urlProvider = urlProvider,
            downloadFactory = appdataNetworking,
            downloadQueue = appdataNetworking,
            coverInfoProvider = Provider.coverInfoProvider,
            localItemStore = localItemStore
        )
        // Loading starts before the library is published in Provider.bookLibrary.
        library.load()
        Provider.bookLibrary.set(library)

        // Example: extraCompositions = ["_categories"] makes this true. The whole collection still
        // goes to AppContentDownload further down.
        val loadBookCategories = "_categories" in extraCompositions
        Provider.bookLibraryCategories.set(
            BookLibraryCategories(
                loadBookCategories,
                Provider.compositionProvider,
                BookLibraryController.appContentUpdated
            )
        )
        // configurePlaylists needs coverInfoProvider, lastAccessedStore and bookOpening and
        // returns early without them. All three are set here in start, before any configure call.
        Provider.coverInfoProvider.set(CoverInfoProvider(Provider.appContentProvider))
        Provider.itemProvider.set(ItemProvider(library, Provider.playlistStore))

        // The value is wrapped in Optional so the slot is filled even when the host passes no
        // bookOpening. configurePlaylists then passes the possibly null value on.
        Provider.bookOpening.set(Optional(bookOpening))
        editionsInitToken = editionsBooksContext?.initToken

        this.context = context
        // applicationLifecycleListener receives the foreground and background transitions. It
        // refreshes content, or flushes position sync and event logging.
        applicationLifecycle = ApplicationLifecycle(context.applicationContext as Application, applicationLifecycleListener)
        networkStateProvider = NetworkStateProvider(context, true)
        // Each time connectivity comes back, content is refreshed, including the editions feed.
        networkStateProvider.connectionListener.subscribe { isAvailable ->
            if (isAvailable) {
                refreshContent(shouldRefreshEditions = true)
            }
        }
        // This directory is the base for the metadata and podcast caches created in the configure
        // methods.
        cacheDir = File(context.filesDir, "richie-booklibraryui")
        this.appconfigDataCallback = appconfigDataCallback
        this.eventLoggingWillStartCallback = eventLoggingWillStartCallback

        PicassoHolder.configure(context, networkStateProvider)

        // A previously downloaded appconfig is applied at once, so the UI config and the host
        // callback have data before the network answers. On a first run with no saved JSON this
        // step is skipped.
        val appconfigJson = appconfigStore.appconfigJsonString
        if (appconfigJson != null) {
            updateBookLibraryAppconfig(appconfigJson)
            appconfigDataCallback?.invoke(appconfigJson)
        }

        // appIdentifier replaces the package name when building the appconfig URL. The !! below
        // throws if UrlProvider has no appconfig URL after configure.
        val packageName = appIdentifier ?: context.packageName
        UrlProvider.configure(context, packageName)
        appconfigDownload =
            AppconfigDownload(UrlProvider.appconfigUrl!!, appdataNetworking, appdataNetworking, appconfigStore, appconfigSharedPreferences, networkStateProvider)

        // The same feed file goes to both LibraryContentFeedHolder and AppContentDownload.
        val contentFeedFile = FileProvider.libraryContentFeedFile(context, context.filesDir)
        LibraryContentFeedHolder.configure(appconfigStore, contentFeedFile, feedSorting, mainExecutor, backgroundExecutor)

        // These legacy preferences hold the "First launch" timestamp and are shared with
        // AppContentDownload and RatingsProvider.
        preferences = AndroidVersionUtils.legacyPreferences(context)
        appContentDownload = AppContentDownload(
            contentFeedFile,
            appdataNetworking,
            appdataNetworking,
            preferences,
            Provider.ratingsProvider,
            Provider.compositionProvider,
            networkStateProvider,
            appconfigStore,
            extraCompositions
        )

        // This logger receives book analytics events, and Provider.configure publishes it for tab
        // selection and the analytics listener methods.
        val analyticsLogger = AnalyticsLogger(Provider.appContentProvider)
        library.addBooksAnalyticsListener(analyticsLogger)

        // A host-supplied reading list host becomes the store at once. Otherwise
        // configureReadingListSync picks the store later, and it returns early once
        // hasReadingListStore is true.
        val readingListController = ReadingListController(library)
        if (readingListHost != null) {
            readingListController.setReadingListStore(ReadingListHostStore(readingListHost))
        }
        // DefaultReadingListHost is the fallback that configureReadingListSync uses when the
        // appconfig has no reading list sync URL.
        this.readingListHost = readingListHost ?: DefaultReadingListHost(context)
        this.readingListController = readingListController

        // The store is published for configurePlaylists and also handed to the filter and book
        // loading controllers.
        val stateStore = LastAccessedStore(context).also {
            Provider.lastAccessedStore.set(it)
        }

        // With a saved appconfig, sync, playlists, composition and podcasts are configured now
        // using the UI-thread token provider. refreshContent repeats these calls after each
        // download, and each method's guard stops a service being built twice. Event logging,
        // ratings, recommendations and content providers wait for that download.
        appconfigStore.appconfig?.let { appconfig ->
            configureReadingListSync(appconfig, uiTokenProvider)
            configurePositionSync(appconfig, uiTokenProvider)
            configureReadBooksListSync(appconfig, uiTokenProvider)
            configurePlaylists(appconfig, uiTokenProvider)
            configureCompositionProvider(appconfig)
            configurePodcastProvider(appconfig)
        }

        // The controller is published only after the saved-appconfig configuration. Code waiting
        // on the slot therefore gets it with any store that step set.
        Provider.readingListController.set(readingListController)
        // The filter controller is created only when both the read-books list and the app content
        // provider slots resolve.
        configureLibraryFilterController(context, readingListController, stateStore)
        val bookOpeningAccessCheck = BookOpeningAccessCheck(appdataNetworking, appdataNetworking, networkStateProvider, appconfigStore)
        // BookLoadingController receives the host's bookOpening as given, which may be null.
        Provider.configure(
            tokenProvider = uiTokenProvider,
            analyticsLogger = analyticsLogger,
            bookLoadingController = BookLoadingController(library, uiTokenProvider, bookOpening, readingListController, stateStore, bookOpeningAccessCheck),
            articleOpener = articleOpener,
            navigationDelegate = navigationDelegate,
            coverOverlayProvider = coverOverlayProvider,
            categoryListIconProvider = categoryListIconProvider
        )

        // BookPositions observes audiobook player events and is published for position consumers.
        // AudioPlayerGateway also observes them and supplies the playback state that
        // showLibraryInView forwards to the miniplayer.
        val bookPositions = BookPositions(library)
        library.addAudiobookPlayerEventListener(bookPositions)
        Provider.bookPositions.set(bookPositions)
        library.addAudiobookPlayerEventListener(AudioPlayerGateway)

        // This starts the first appconfig download. Its callback finishes the configuration and
        // sets initialContentFetchCompleted.
        refreshContent()
    }

    /**
     * It marks the library visible and builds a new BookLibraryViewController for this container.
     * The caller ends it with onDestroyView, passing the same activity.
     */
    fun showLibraryInView(
        activity: Activity,
        containerView: ViewGroup,
        fragmentManager: FragmentManager,
        tabBarType: TabBarType = TabBarType.TOP,
        tabs: List<ITab> = Tab.getDefaultTabs(),
        initialTab: ITab = Tab.FEATURED,
        uiConfiguration: BookLibraryUiConfiguration? = null,
        actionBarProvider: ActionBarProvider? = null,
        featuredHeaderViewUpdater: FeaturedHeaderViewUpdater? = null,
    ) {
        // An initial tab that is not in tabs falls back to FEATURED. For example, tabs = [A, B]
        // with initialTab = C opens FEATURED.
        val initialTabProvider = if (initialTab !in tabs) Tab.FEATURED else initialTab
        isLibraryVisible = true

        viewController = BookLibraryViewController(
            activity = activity,
            containerView = containerView,
            fragmentManager = fragmentManager,
            tabBarType = tabBarType,
            tabs = tabs,
            initialTab = initialTabProvider,
            uiConfiguration = uiConfiguration,
            tabSelectionListener = Provider.analyticsLogger,
            appContentState = AppContentState,
            libraryContentFeedHolder = LibraryContentFeedHolder,
            actionBarProvider = actionBarProvider,
            featuredHeaderViewUpdater = featuredHeaderViewUpdater,
        ).also { controller ->
            controller.miniplayerController?.let {
                // Playback state is forwarded only when the controller has a miniplayer. The
                // subscription ends in onDestroyView.
                AudioPlayerGateway.state
                    .subscribeBy(onNext = it::onPlaybackStateChanged)
                    .disposeIn(viewLifecycleDisposeBag)
            }
        }
    }

    /**
     * Calls from any activity other than the one the current view controller was built for are
     * ignored, so a stale activity's destroy does not tear down a newer view.
     */
    fun onDestroyView(activity: Activity) {
        if (viewController?.activity != activity) {
            return
        }
        viewLifecycleDisposeBag.clear()
        viewController?.onDestroyView()
        viewController = null
    }

    /**
     * It reads and writes LibraryVisibilityTracker's shared flag. showLibraryInView sets it true.
     */
    var isLibraryVisible: Boolean
        get() = LibraryVisibilityTracker.isLibraryVisible
        set(value) {
            LibraryVisibilityTracker.isLibraryVisible = value
        }

    internal val currentTab: ITab?
        get() = viewController?.currentTab

    internal val actionBarProvider: ActionBarProvider?
        get() = viewController?.actionBarProvider

    internal val featuredHeaderViewUpdater: FeaturedHeaderViewUpdater?
        get() = viewController?.featuredHeaderViewUpdater

    fun verifyViewStateAfterActivityRestore() {
        viewController?.verifyStateAfterActivityRestore()
    }

    fun resetLibraryViewState() {
        viewController?.resetViewState()
    }

    /**
     * It iterates a copy, so a listener may remove itself inside onShouldUpdateActionBar.
     */
    fun updateActionBars() {
        actionBarUpdateListeners.toSet().forEach(ActionBarUpdatingFragment.ActionBarUpdateListener::onShouldUpdateActionBar)
    }

    internal val uiConfiguration: BookLibraryUiConfiguration?
        get() = viewController?.uiConfiguration

    /**
     * It returns false while no view is shown, leaving the back press to the host.
     */
    fun handleBackPressed(): Boolean = viewController?.handleBackPressed() ?: false

    /**
     * It throws before start, because readingListController is lateinit.
     */
    fun refreshReadingList() = readingListController.refreshLocalReadingList()

    fun addAnalyticsListener(analytics: BookLibraryAnalytics) = Provider.analyticsLogger.addListener(analytics)

    fun removeAnalyticsListener(analytics: BookLibraryAnalytics) = Provider.analyticsLogger.removeListener(analytics)

    /**
     * It throws IllegalStateException before start has configured the library. The attributes,
     * including null, go to both the library and editions event logging.
     */
    fun setAnalyticsExtraAttributes(extraAttributes: Map<String, Any>?) {
        val bookLibrary = BookLibraryHolder.bookLibrary
            ?: throw IllegalStateException("Book library has not been initialized")
        bookLibrary.setAnalyticsExtraAttributes(extraAttributes)
        EditionsEventLogger.extraAttributes = extraAttributes
    }

    fun closeBooks() {
        BookLibraryHolder.bookLibrary?.closeBooks()
    }

    /**
     * It does nothing before start. RefreshUserStateCallback runs only once the ratings,
     * read-books list and playlist slots are all set, possibly to empty Optionals. The list order
     * must match the indices the callback casts: ratings, then read-books list, then playlists.
     * Position sync is restarted right away if a service exists.
     */
    fun refreshUserState() {
        val library = BookLibraryHolder.bookLibrary ?: return
        Singles.all(listOf<Single<out Any>>(Provider.ratingsProvider.single, Provider.readBooksListStore.single, Provider.playlistStore.single), RefreshUserStateCallback(library))
        Provider.positionSyncService.get()?.value?.start()
    }

    /**
     * Books are deleted immediately. Ratings, lists and playlists are cleared once their slots
     * resolve, using the same list order as refreshUserState. Position sync state is cleared now
     * if a service exists.
     */
    fun resetUserState() {
        val library = BookLibraryHolder.bookLibrary ?: return
        library.deleteAllBooks()
        Singles.all(listOf<Single<out Any>>(Provider.ratingsProvider.single, Provider.readBooksListStore.single, Provider.playlistStore.single), ResetUserStateCallback(library))
        Provider.positionSyncService.get()?.value?.clearUserState()
    }

    /**
     * Nothing happens when no view or tab bar exists.
     */
    fun openFragmentInCurrentTab(fragment: Fragment) {
        viewController?.apply {
            tabBarController?.openFragment(fragment)
        }
    }

    /**
     * The action runs once the item provider slot is set.
     */
    internal fun openAudioPlayerWithItemGuid(guid: Guid) {
        Provider.itemProvider.get(OpenAudioPlayerAction(guid))
    }

    internal fun addActionBarUpdateListener(listener: ActionBarUpdatingFragment.ActionBarUpdateListener) {
        actionBarUpdateListeners.add(listener)
    }

    internal fun removeActionBarUpdateListener(listener: ActionBarUpdatingFragment.ActionBarUpdateListener) {
        actionBarUpdateListeners.remove(listener)
    }

    internal fun hasTab(tab: Tab) = viewController?.hasTab(tab) ?: false

    /**
     * It first refreshes lists and positions with the services that already exist, then downloads
     * the appconfig. The callback reconfigures every appconfig-driven service, applies the stored
     * JSON again and starts the content feed step. If the store still has no appconfig afterwards,
     * for example offline with nothing ever saved, the content state goes straight to FAILED.
     */
    private fun refreshContent(shouldRefreshEditions: Boolean = false) {
        readingListController.refreshRemoteReadingList()
        Provider.readBooksListStore.get()?.value?.refresh()

        val positionSyncService = Provider.positionSyncService.get()?.value
        positionSyncService?.refresh()

        if (shouldRefreshEditions) {
            BookLibraryHolder.bookLibrary?.refreshEditionsFeed()
        }

        appconfigDownload.download { result ->
            Log.debug { "appconfig downloaded: $result" }
            // The flag is set whatever the result, so foreground refreshes begin once the first
            // attempt has finished.
            initialContentFetchCompleted = true
            appconfigStore?.appconfig?.let { appconfig ->
                if (result == EtagDownload.Result.SUCCESS) {
                    AppContentState.onContentWaitingForUpdate()
                }

                configureEventLogging(appconfig)
                configureRatingsProvider(appconfig)
                // Called from here without a token provider, these configure methods fall back to
                // Provider.tokenProvider.
                configureReadingListSync(appconfig)
                configurePositionSync(appconfig)
                configureReadBooksListSync(appconfig)
                configureRecommendations(appconfig)
                configurePlaylists(appconfig)
                configureCompositionProvider(appconfig)
                configureContentProviders(appconfig)
                configurePodcastProvider(appconfig)
                // The stored JSON, new or old, is applied again. updateBookLibraryAppconfig
                // reconfigures only when the parsed value differs.
                appconfigStore?.appconfigJsonString?.let { json ->
                    updateBookLibraryAppconfig(json)
                    appconfigDataCallback?.invoke(json)
                }
                // The slim app content URL is used when the appconfig has one, otherwise the full
                // one.
                appContentDownload.apply {
                    setUrl(appconfig.appContentSlimUrl ?: appconfig.appContentUrl)
                }
                downloadLibraryContentFeed(appconfig)
            } ?: run {
                checkAppContentState(AppContentState.State.FAILED)
            }
        }
    }

    /**
     * The parsed value may be null, and it is still stored as an empty Optional. Review prompt and
     * search are reconfigured only when the value is not equal to the current one, so applying
     * equal JSON again changes nothing.
     */
    private fun updateBookLibraryAppconfig(appconfigJson: String) {
        val appconfig = tryCatch {
            GsonProvider.defaultGson.fromJson(appconfigJson, BookLibraryAppconfig::class.java)
        }

        val optionalAppconfig = Optional(appconfig)
        val currentOptionalAppconfig = Provider.bookLibraryAppconfig
        if (currentOptionalAppconfig.value?.value != appconfig) {
            currentOptionalAppconfig.update(optionalAppconfig)
            configureReviewPrompt(context, appconfig)
            configureSearch(appconfig?.searchConfig)
        }
    }

    private fun downloadLibraryContentFeed(appconfig: Appconfig) {
        // Once the feed holder's initial load completes, the app content is downloaded and its
        // result decides the READY or FAILED state.
        LibraryContentFeedHolder.initialLoadCompleted
            .subscribeBy(onSuccess = DownloadLibraryContentFeedAction(appconfig))
    }

    internal fun checkAppContentState(state: AppContentState.State) {
        // With an editions init token, the state is reported only once initCompleted emits, and
        // again on every later emission. Each call replaces the previous subscription, so only
        // the latest state is reported.
        val autoSetupStatus = editionsInitToken?.initCompleted
        if (autoSetupStatus != null) {
            appContentStateDisposeBag.clear()
            autoSetupStatus.subscribeBy(onNext = CheckAppContentStateHandler(state)).disposeIn(appContentStateDisposeBag)
        } else {
            // Without an editions token, the state is applied at once.
            checkBooksFeedState(state)
        }
    }

    /**
     * WAITING is rejected here: with hard assertions enabled it throws AssertionError, otherwise
     * it only logs and prints the stack. READY and FAILED are forwarded to AppContentState.
     */
    internal fun checkBooksFeedState(state: AppContentState.State) {
        when (state) {
            AppContentState.State.WAITING -> {
                if (RAssert.hardAssertionsEnabled) {
                    throw AssertionError("Assertion failure!")
                }
                Log.error { "Books feed not supposed to be in waiting state" }
                DebugUtils.printStackTrace(2)
            }
            AppContentState.State.READY -> AppContentState.onContentReady()
            AppContentState.State.FAILED -> AppContentState.onContentFetchFailed()
        }
    }

    /**
     * Without an analytics config, both logger slots are set to empty Optionals. The HTTP logger
     * is built only while the eventLogger slot reports it is unset, so later appconfigs do not
     * rebuild it.
     */
    private fun configureEventLogging(appconfig: Appconfig) {
        val analyticsConfig: HttpAnalyticsConfiguration? = appconfig.analyticsConfig
        if (analyticsConfig == null) {
            Provider.eventLogger.set(Optional(null))
            Provider.bookEventLogger.set(Optional(null))
            return
        }
        if (!Provider.eventLogger.isSet) {
            val httpEventLogger = HttpEventLogger(
                analyticsConfig,
                null,
                URLDownloadQueue("Event logger queue", context),
                UserAgent.getUserAgent(context.applicationContext as Application)
                    ?: "unknown",
                HttpEventLogger.PrivacyPolicyConsentProvider { null },
                null
            )
            httpEventLogger.onCreate(context)
            Provider.eventLogger.set(Optional(httpEventLogger))
            // Copying the field into a local lets the null check smart-cast it for the call.
            val localEventLoggingWillStartCallback = eventLoggingWillStartCallback
            if (localEventLoggingWillStartCallback != null) {
                localEventLoggingWillStartCallback(
                    { continueEventLoggingSetup(httpEventLogger) }
                )
            } else {
                continueEventLoggingSetup(httpEventLogger)
            }
        }
    }

    /**
     * The first-launch event is logged only when the preferences lack the "First launch" key. The
     * current time is then stored under that key, so later launches skip the event. The book event
     * logger is created only after both the book metadata and categories slots resolve.
     */
    internal fun continueEventLoggingSetup(httpEventLogger: HttpEventLogger) {
        if (!preferences.contains("First launch")) {
            httpEventLogger.onEvent(Event.create("First launch"))
            preferences.editAndApply {
                putLong("First launch", System.currentTimeMillis())
            }
        }
        httpEventLogger.startSession()

        BookLibraryHolder.bookLibrary?.let { library ->
            Single.zip(
                Provider.bookMetadataProvider.single,
                Provider.bookLibraryCategories.single
            ) { bookMetadataProvider, categories ->
                val bookEventLogger = BookEventLogger(
                    library,
                    httpEventLogger,
                    bookMetadataProvider,
                    categories
                )
                Provider.bookEventLogger.set(Optional(bookEventLogger))
            }.subscribe()
        }
    }

    /**
     * A provider is built only while the slot reports unset. If that appconfig has no ratings URL,
     * the slot gets an empty Optional instead. Whenever the current appconfig has a ratings URL,
     * it is pushed to whatever the slot holds.
     */
    private fun configureRatingsProvider(appconfig: Appconfig) {
        val ratingsUrl = appconfig.ratingsPrefixUrl
        val ratingsProviderOptional = Provider.ratingsProvider
        if (!ratingsProviderOptional.isSet) {
            val ratingsProvider: RatingsProvider? =
                ratingsUrl?.takeUnless { Provider.ratingsProvider.isSet }?.let { url ->
                    RatingsProvider(
                        context,
                        appdataNetworking,
                        appdataNetworking,
                        preferences,
                        Provider.tokenProvider,
                        GsonProvider.defaultGson,
                        backgroundExecutor,
                        mainExecutor,
                        BookLibraryHolder
                    )
                }
            ratingsProviderOptional.set(Optional(ratingsProvider))
        }
        // The URL is refreshed on every appconfig.
        ratingsUrl?.let { url ->
            ratingsProviderOptional.get(RatingsPrefixUrlUpdate(url))
        }
    }

    /**
     * It returns as soon as the controller has a store. Without a sync URL, the host-backed store
     * is used. With one, a sync service is built from networking, a server items file and a
     * pending-events file, and is validated against app content after each network update.
     */
    private fun configureReadingListSync(
        appconfig: Appconfig,
        tokenProvider: TokenProvider? = null
    ) {
        if (readingListController.hasReadingListStore) {
            return
        }

        val readingListSyncUrl = appconfig.readingListSyncUrl
        if (readingListSyncUrl == null) {
            readingListController.setReadingListStore(ReadingListHostStore(readingListHost))
            return
        }

        val gson = GsonProvider.defaultGson
        val readingListSyncNetworking = ReadingListSyncNetworking(
            url = readingListSyncUrl,
            downloadFactory = appdataNetworking,
            tokenProvider = tokenProvider ?: Provider.tokenProvider,
            tokenProviderRequestTrigger = TokenProvider.TokenRequestTrigger.READING_LIST_SYNC,
            downloadQueue = appdataNetworking,
            gson = gson
        )
        val readingListSyncServerDiskStore = ReadingListSyncServerDiskStore(
            itemsFile = FileProvider.readingListItemsFile(context, context.filesDir),
            gson = gson,
            backgroundExecutor = backgroundExecutor,
            mainExecutor = mainExecutor
        )
        val readingListEventStore = ReadingListEventStore(
            eventsFile = FileProvider.readingListEventsFile(context, context.filesDir),
            gson = gson,
            backgroundExecutor = backgroundExecutor,
            mainExecutor = mainExecutor
        )
        val readingListStore = ReadingListSyncService(
            networking = readingListSyncNetworking,
            serverDiskStore = readingListSyncServerDiskStore,
            eventStore = readingListEventStore,
            readingListHost = readingListHost
        )
        configureReadingListContentsValidation(readingListStore)
        readingListController.setReadingListStore(readingListStore)
    }

    /**
     * Without a URL, the slot is set to an empty Optional. With one, an existing service only
     * receives the new base URL. Otherwise a reducer-store service is built, hooked into the
     * library for EPUB and audio positions, published and started. If no library exists, it
     * returns without setting the slot.
     */
    private fun configurePositionSync(appconfig: Appconfig, tokenProvider: TokenProvider? = null) {
        val readingPositionSyncUrl = appconfig.readingPositionSyncUrl
        if (readingPositionSyncUrl == null) {
            Provider.positionSyncService.set(Optional(null))
            Provider.positionSyncService.get {
                it?.value?.onDestroy()
            }
            return
        }

        Provider.positionSyncService.let {
            if (it.isSet) {
                it.get(PositionSyncUrlUpdate(readingPositionSyncUrl))
                return
            }
        }

        val bookLibrary = BookLibraryHolder.bookLibrary ?: return

        val gson = GsonProvider.defaultGson
        val networking = PositionSyncNetworking(
            baseURL = readingPositionSyncUrl,
            downloadFactory = appdataNetworking,
            downloadQueue = appdataNetworking,
            gson = gson,
            tokenProvider = tokenProvider ?: Provider.tokenProvider
        )
        val localStore = PositionSyncLocalStore(
            ExecutorPool.fsExecutor,
            FileProvider.readingPositionStateFile(context, context.filesDir),
            gson,
            ExecutorPool.uiExecutor
        )
        val delayProvider = PositionSyncDelay()
        // This local shadows the object's context field for the rest of the method.
        val context = PositionSyncReducerContext(
            delay = delayProvider,
            localStore = localStore,
            mainExecutor = ExecutorPool.uiExecutor,
            networking = networking
        )
        val store = ReducerStore(
            initialValue = PositionSyncState(),
            reducer = Reducer(context::reduce),
            requiredLooper = Looper.getMainLooper()
        )
        val positionEventBridge = PositionEventBridge(bookLibrary)

        val uploader = PositionSyncBaseUrlSetter(networking)
        val service = PositionSyncService(
            positionEventBridge,
            store,
            uploader
        )
        bookLibrary.setSyncedReadingPositionProvider(EpubPositionProvider(service))
        bookLibrary.setSyncedAudioPositionController(ListeningPositionController(bookLibrary))
        Provider.positionSyncService.set(Optional(service))
        service.start()
    }

    /**
     * It builds the store once. Without a URL, the slot is set to an empty Optional. It reuses the
     * reading-list sync classes with separate files and the READ_BOOKS_LIST_SYNC trigger.
     * BookCompletionListener watches player and analytics events and is given this store.
     */
    private fun configureReadBooksListSync(
        appconfig: Appconfig,
        tokenProvider: TokenProvider? = null
    ) {
        if (Provider.readBooksListStore.isSet) return
        val readBooksListSyncUrl = appconfig.readBooksListSyncUrl ?: run {
            Provider.readBooksListStore.set(Optional(null))
            return
        }

        val gson = GsonProvider.defaultGson
        val readingListSyncNetworking = ReadingListSyncNetworking(
            url = readBooksListSyncUrl,
            downloadFactory = appdataNetworking,
            tokenProvider = tokenProvider ?: Provider.tokenProvider,
            tokenProviderRequestTrigger = TokenProvider.TokenRequestTrigger.READ_BOOKS_LIST_SYNC,
            downloadQueue = appdataNetworking,
            gson = gson
        )
        val readingListSyncServerDiskStore = ReadingListSyncServerDiskStore(
            itemsFile = FileProvider.readBooksListItemsFile(context, context.filesDir),
            gson = gson,
            backgroundExecutor = backgroundExecutor,
            mainExecutor = mainExecutor
        )
        val readingListEventStore = ReadingListEventStore(
            eventsFile = FileProvider.readBooksListEventsFile(context, context.filesDir),
            gson = gson,
            backgroundExecutor = backgroundExecutor,
            mainExecutor = mainExecutor
        )
        val readBooksListStore = ReadBooksListStore(
            networking = readingListSyncNetworking,
            serverDiskStore = readingListSyncServerDiskStore,
            eventStore = readingListEventStore
        )

        val library = BookLibraryHolder.bookLibrary
        val bookCompletionListener = BookCompletionListener(readBooksListStore, EditionsEventLogger.didCompleteEdition)
        library?.addAudiobookPlayerEventListener(bookCompletionListener)
        library?.addBooksAnalyticsListener(bookCompletionListener)
        // Every change, including the first emission, asks the library to close mismatching
        // audiobooks.
        readBooksListStore.didChange
            .subscribeBy(onNext = {
                library?.closeMismatchingAudiobooks()
            })
            .disposeIn(libraryLifecycleDisposeBag)

        // The first emission is skipped, so library listeners are told only of later changes to
        // the read-books list.
        readBooksListStore.didChange
            .skip(1)
            .subscribeBy(onNext = ReadBooksListSyncListener(BookLibraryHolder.bookLibrary))
            .disposeIn(libraryLifecycleDisposeBag)
        // The store is published last, so waiting code such as refreshUserState and the filter
        // controller gets it with its listeners already wired.
        Provider.readBooksListStore.set((Optional(readBooksListStore)))
    }

    /**
     * Customer recommendations require authentication and product recommendations do not. Either
     * URL alone is enough to continue. For example, with only productRecommendationUrl set, setup
     * proceeds with a null customer networking.
     */
    private fun configureRecommendations(appconfig: Appconfig) {
        val customerRecommendationsNetworking =
            appconfig.customerRecommendationUrl?.let { url ->
                RecommendationsNetworking(
                    url = url,
                    requiresAuthentication = true,
                    downloadQueue = appdataNetworking,
                    downloadFactory = appdataNetworking,
                    tokenProvider = Provider.tokenProvider,
                    gson = GsonProvider.defaultGson
                )
            }
        val productRecommendationsNetworking =
            appconfig.productRecommendationUrl?.let { url ->
                RecommendationsNetworking(
                    url = url,
                    requiresAuthentication = false,
                    downloadQueue = appdataNetworking,
                    downloadFactory = appdataNetworking,
                    tokenProvider = Provider.tokenProvider,
                    gson = GsonProvider.defaultGson
                )
            }
        // When neither URL exists, both recommendation slots are set to empty Optionals. Otherwise
        // setup waits for the app content provider.
        if (listOf(customerRecommendationsNetworking, productRecommendationsNetworking).none { it != null }) {
            Provider.recommendationsFetch.set(Optional(null))
            Provider.relatedItemsProcessor.set(Optional(null))
            return
        }
        Provider.appContentProvider.single.subscribeBy(
            onSuccess = RecommendationsSetup(customerRecommendationsNetworking, productRecommendationsNetworking)
        )
    }

    /**
     * It returns early unless the library and the three slots set in start are available. Building
     * the store needs both the sync URL and the track metadata URL, and missing either sets the
     * slot to an empty Optional. Once the slot is set, later calls only push a new sync prefix
     * URL.
     */
    private fun configurePlaylists(
        appconfig: Appconfig,
        tokenProvider: TokenProvider? = null
    ) {
        val bookLibrary = BookLibraryHolder.bookLibrary ?: return
        val coverInfoProvider = Provider.coverInfoProvider.get() ?: return
        val lastAccessedStore = Provider.lastAccessedStore.get() ?: return
        val bookOpening = Provider.bookOpening.get() ?: return

        if (!Provider.playlistStore.isSet) {
            val playlistsSyncUrl = appconfig.playlistsSyncUrl
            val trackMetadataUrl = appconfig.trackMetadataUrl

            if (playlistsSyncUrl == null || trackMetadataUrl == null) {
                Provider.playlistStore.set(Optional(null))
                return
            }

            val gson = GsonProvider.defaultGson
            val playlistNetworking = PlaylistsNetworking(
                prefixUrl = playlistsSyncUrl,
                downloadFactory = appdataNetworking,
                tokenProvider = tokenProvider ?: Provider.tokenProvider,
                tokenProviderRequestTrigger = TokenProvider.TokenRequestTrigger.PLAYLISTS,
                downloadQueue = appdataNetworking,
                gson = gson,
                preferences = context.getSharedPreferences("richie-playlists", Context.MODE_PRIVATE)
            )

            val playlistsDiskStore = PlaylistsDiskStore(
                playlistsDirectory = FileProvider.playlistsDirectory(context, context.filesDir),
                gson = gson,
                mainScheduler = Schedulers.from(mainExecutor),
                backgroundScheduler = Schedulers.from(backgroundExecutor)
            )
            val trackMetadataNetworking = TrackMetadataNetworking(
                url = trackMetadataUrl,
                downloadFactory = appdataNetworking,
                downloadQueue = appdataNetworking,
                tokenProvider = tokenProvider ?: Provider.tokenProvider,
                tokenProviderRequestTrigger = TokenProvider.TokenRequestTrigger.PLAYLISTS,
                gson = gson
            )
            val audiobooksGateway = PlaylistsAudiobooksGateway(
                audiobookLibrary = bookLibrary.audiobookLibrary,
                trackMetadataNetworking = trackMetadataNetworking,
                coverInfoProvider = coverInfoProvider,
                lastAccessedStore = lastAccessedStore,
                bookOpening = bookOpening.value,
                networkStateProvider = networkStateProvider
            )
            val playlistStore = PlaylistStore(
                networking = playlistNetworking,
                diskStore = playlistsDiskStore,
                audiobooksGateway = audiobooksGateway
            )
            // Loading starts before the store is published in Provider.playlistStore.
            playlistStore.load()
            Provider.playlistStore.set(Optional(playlistStore))
        } else {
            val playlistsSyncUrl = appconfig.playlistsSyncUrl
            if (playlistsSyncUrl != null) {
                Provider.playlistStore.get(PlaylistPrefixUrlUpdate(playlistsSyncUrl))
            }
        }
    }

    /**
     * The controller is created once both slots resolve. The read-books store passed to it may be
     * null when that sync is not configured.
     */
    private fun configureLibraryFilterController(
        context: Context,
        readingListController: ReadingListController,
        stateStore: LastAccessedStore
    ) {
        val readBooksListStoreObservable = Provider.readBooksListStore.single
        val appContentProvider = Provider.appContentProvider.single
        Single.zip(readBooksListStoreObservable, appContentProvider)
        { readBooksListStore, appContentProvider ->
            Provider.libraryFilterController.set(
                LibraryFilterController(
                    readingListController,
                    stateStore,
                    readBooksListStore.value,
                    context.resources.getBoolean(R.bool.booklibraryui_show_non_reading_list_downloads_in_downloaded_tab),
                    appContentProvider
                )
            )
        }.subscribeBy()
    }

    /**
     * With no review prompt config, the slot is set to an empty Optional. The first config creates
     * a ReviewPrompt on its own "review_prompt" preferences file. Later configs replace its config
     * on the same instance.
     */
    private fun configureReviewPrompt(context: Context, appconfig: BookLibraryAppconfig?) {
        val reviewPromptConfig = appconfig?.reviewPrompt ?: run {
            Provider.reviewPrompt.set(Optional(null))
            return
        }
        Provider.reviewPrompt.let { optionalReviewPrompt ->
            if (!optionalReviewPrompt.isSet) {
                val sharedPreferences = context.getSharedPreferences(
                    "review_prompt",
                    Context.MODE_PRIVATE
                )
                val reviewPrompt = ReviewPrompt(
                    reviewPromptConfig = reviewPromptConfig,
                    preferences = sharedPreferences
                )
                optionalReviewPrompt.set(Optional(reviewPrompt))
            } else {
                optionalReviewPrompt.get()?.value?.reviewPromptConfig = reviewPromptConfig
            }
        }
    }

    /**
     * Nothing is built without a composition prefix URL. After the first build, later calls return
     * at the isSet check.
     */
    private fun configureCompositionProvider(appconfig: Appconfig) {
        val prefixUrl = appconfig.compositionPrefixUrl ?: return

        if (Provider.compositionProvider.isSet) return
        Provider.compositionProvider.set(
            CompositionProvider(
                compositionDir = FileProvider.compositionDirectory(context, context.filesDir),
                prefixUrl = prefixUrl,
                downloadFactory = appdataNetworking,
                downloadQueue = appdataNetworking,
                preferences = context.getSharedPreferences("booklibraryui_composition_etags", Context.MODE_PRIVATE),
                networkStateProvider = networkStateProvider,
                gson = GsonProvider.defaultGson
            )
        )
    }

    /**
     * It runs once. The content provider reads from the feed holder when the content feed is
     * enabled, and from the remote metadata provider otherwise. Guids it reports as unavailable go
     * to closeAndRemoveUnavailableBooks.
     */
    private fun configureContentProviders(appconfig: Appconfig) {
        if (Provider.bookMetadataProvider.isSet) return

        val bookMetadataProvider = BookMetadataProvider(
            appconfig.bookPrefixUrl,
            appconfig.albumPrefixUrl,
            appconfig.playlistPrefixUrl,
            File(cacheDir, "metadata-2"),
            mainExecutor = mainExecutor,
            backgroundExecutor = backgroundExecutor,
            downloadQueue = appdataNetworking,
            downloadFactory = appdataNetworking,
            networkStateProvider = networkStateProvider,
        )
        Provider.bookMetadataProvider.set(bookMetadataProvider)
        val contentProvider = if (isContentFeedEnabled(appconfig)) {
            AppContentProvider(contentFeedHolder = LibraryContentFeedHolder)
        } else {
            AppContentProvider(remoteMetadataProvider = bookMetadataProvider)
        }
        contentProvider.unavailableGuids
            .subscribeBy(onNext = ::closeAndRemoveUnavailableBooks)
        Provider.appContentProvider.set(contentProvider)
    }

    /**
     * It runs once. A missing podcast URL sets the slot to an empty Optional.
     */
    private fun configurePodcastProvider(appconfig: Appconfig) {
        if (Provider.podcastProvider.isSet) return

        appconfig.podcastPrefixUrl?.let { podcastUrl ->
            PodcastProvider(
                File(cacheDir, "podcasts-metadata"),
                podcastUrl,
                appdataNetworking,
                appdataNetworking,
                context.getSharedPreferences("podcast_etags", Context.MODE_PRIVATE),
                networkStateProvider,
                GsonProvider.defaultGson,
                mainExecutor
            ).let {
                Provider.podcastProvider.set(Optional(it))
            }
        } ?: Provider.podcastProvider.set(Optional(null))
    }

    /**
     * A null search config leaves any existing provider unchanged. Otherwise the first config
     * builds the provider and later ones update it.
     */
    private fun configureSearch(searchConfig: SearchConfig?) {
        if (searchConfig == null) return

        if (!Provider.searchResultsProvider.isSet) {
            val searchProvider = SearchResultsProvider(
                searchConfig = searchConfig,
                downloadQueue = appdataNetworking,
                gson = GsonProvider.defaultGson
            )
            Provider.searchResultsProvider.set(searchProvider)
        } else {
            Provider.searchResultsProvider.get()?.updateConfig(searchConfig)
        }
    }

    /**
     * Each network update of the reading list fetches that list's metadata from the network, once
     * the app content provider is available.
     */
    private fun configureReadingListContentsValidation(readingListStore: ReadingListSyncService) {
        readingListStore.didPerformNetworkUpdate.flatMap { readingListGuids ->
            Provider.appContentProvider.single
                .flatMap { appContentProvider ->
                    appContentProvider.itemMetadata(readingListGuids, SourcePreference.NETWORK)
                }
                .toObservable()
        }.subscribeBy(
            // The fetched metadata itself is not used here.
            onNext = {}
        )
    }

    /**
     * An empty review prompt slot counts as false. The publisher emits only when the prompt
     * answers true.
     */
    internal fun checkForReviewPrompt() {
        Provider.reviewPrompt.single.flatMap { optionalReviewPrompt ->
            optionalReviewPrompt.value?.opportuneMomentForReviewPrompt() ?: Single.just(false)
        }.subscribeBy(
            onSuccess = { optimalTime ->
                if (optimalTime) {
                    reviewPromptPublisher.onNext(Unit)
                }
            }
        )
    }

    /**
     * Guids that name a known playlist are left out. The rest have their cached metadata and
     * related items dropped, and those the library knows as books are deleted in one call.
     * Example: for {A, B, C} with A a playlist, B and C are dropped from the caches, and whichever
     * of them are books are deleted.
     */
    internal fun closeAndRemoveUnavailableBooks(notAvailableGuids: Collection<Guid>) {
        if (notAvailableGuids.isEmpty()) {
            return
        }

        val playlistStore = Provider.playlistStore.get()?.value

        val notAvailablePlaylistGuids = playlistStore?.let {
            val playlistGuids = mutableListOf<Guid>()
            notAvailableGuids.forEach {
                it.let { guid -> playlistStore.playlist(guid)?.guid }?.let { guid ->
                    playlistGuids.add(guid)
                }
            }
            playlistGuids
        } ?: emptyList()

        val unMappedGuids = (notAvailableGuids - notAvailablePlaylistGuids).also {
            Log.debug { "Removing ${it.size} books." }
        }

        Provider.bookMetadataProvider.get(RemoveCachedMetadataAction(unMappedGuids))
        Provider.relatedItemsProcessor.get(RemoveCachedItemsAction(unMappedGuids))
        BookLibraryHolder.bookLibrary?.let { library ->
            val bookGuids = unMappedGuids.mapNotNull { guid ->
                library.book(guid)?.guid
            }
            if (bookGuids.isNotEmpty()) {
                library.delete(bookGuids)
            }
        }
    }

    /**
     * Foreground does nothing until the first appconfig fetch has finished. After that it turns
     * network monitoring back on, tells the event logger and refreshes everything, including
     * editions. Background turns monitoring off, uploads positions, dispatches events and checks
     * for a review prompt.
     */
    private val applicationLifecycleListener: ApplicationLifecycle.Callbacks = object : ApplicationLifecycle.Callbacks {
        override fun onAppToForeground() {
            if (!initialContentFetchCompleted) return

            Log.debug { "Entered foreground" }
            networkStateProvider.isMonitoringEnabled = true
            Provider.eventLogger.get { option ->
                option?.value?.onForeground()
            }
            refreshContent(shouldRefreshEditions = true)
        }

        override fun onAppToBackground() {
            Log.debug { "Entered background" }
            networkStateProvider.isMonitoringEnabled = false
            Provider.positionSyncService.get()?.value?.uploadPositions()
            Provider.eventLogger.get { option ->
                option?.value?.let {
                    it.onDispatchingRequired()
                    it.onBackground()
                }
            }
            checkForReviewPrompt()
        }
    }

    private const val APPCONFIG_JSON_PREFS_FILE_NAME = "richie-booklibraryui-appconfig"
}
