/*
 * Registers one SegmentProvider in the dependency module and builds it as an anonymous object. The
 * object closes over the injected services and hands each kind of recycler segment the
 * dependencies it needs: news feeds, teaser lists, ads, audio queues and sections, personal
 * themes, search, tickers and local news. Device traits and the application context are worked out
 * once, when the object is built, and every segment it creates reuses them. Several factory
 * methods pass the provider itself on, so the news, search, playlist and default-feed segments
 * receive the same factory object that created them.
 */
package fi.fenravo.snap.app.koin

import android.content.Context
import com.fenravo.android.koin.snapModule
import com.fenravo.snap.stock.ticker.StockTickerSegment
import fi.hs.android.appnexus.AdSegment
import fi.hs.android.audio.playlist.PlaylistSegment
import fi.hs.android.audio.playlist.QueueSegment
import fi.hs.android.audio.sections.SectionsSegment
import fi.hs.android.common.isPhone
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.audio.AudioServiceBindingHandler
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PlaylistItem
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.config.RemoteConfig.Ads.AdConfig
import fi.hs.android.common.api.config.RemoteConfig.Page
import fi.hs.android.common.api.config.isXtraLargeNewsTeaserSupported
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.Ad
import fi.hs.android.common.api.model.AdMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.LocalNewsBox
import fi.hs.android.common.api.model.StockInstrument
import fi.hs.android.common.api.model.TeaserList
import fi.hs.android.common.api.model.Tickers
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.AdFactoryProvider
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.database.Database
import fi.hs.android.localnews.LocalNewsSegment
import fi.hs.android.news.DefaultNewsSegment
import fi.hs.android.news.NewsSegment
import fi.hs.android.news.NewsSegment.SegmentData
import fi.hs.android.news.segment.GenericListNewsSegment
import fi.hs.android.news.segment.NumberedListNewsSegment
import fi.hs.android.news.segment.TeaserListSegment
import fi.hs.android.news.segment.TickersSegment
import fi.hs.android.news.segment.TimestampListNewsSegment
import fi.hs.android.personal.interest.segments.PersonalInterestsIntroCardSegment
import fi.hs.android.personal.interest.segments.PersonalInterestsSelectionSegment
import fi.hs.android.personal.tags.PersonalTagsSegment
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.search.SearchSegment
import fi.hs.stickycards.StickyCardsSegment
import info.ljungqvist.yaol.Observable
import mu.KLogger
import mu.KotlinLogging


/**
 * The module holds just this single definition, so every consumer that asks for a SegmentProvider
 * gets the object built below.
 */
val segmentProviderModule = snapModule {

    // Declared as a single, so the container builds one provider and shares it. The values
    // computed in its constructor therefore stay fixed for as long as the container keeps that
    // instance.
    single<SegmentProvider> {
        // Each get() is resolved by the parameter's declared type, so the container must already
        // hold a binding for every one of these types. That includes Observable<RemoteConfig>,
        // IssueLayoutData.Factory and Context.
        segmentProvider(
            adFactoryProvider = get(),
            analytics = get(),
            audioServiceBindingHandler = get(),
            ttsPlaylistStatusService = get(),
            componentProvider = get(),
            db = get(),
            dialogProvider = get(),
            safeLoginManager = get(),
            issueLayoutDataFactory = get(),
            cdpSegments = get(),
            remoteConfigComponent = get(),
            safe = get(),
            savedArticlesService = get(),
            settings = get(),
            urlUtils = get(),
            userEntitlements = get(),
            userTagsService = get(),
            context = get()
        )
    }
}

/**
 * Returns an anonymous SegmentProvider. Its methods only construct segments from the captured
 * parameters plus their own arguments, and they keep no other state between calls.
 */
private fun segmentProvider(
    adFactoryProvider: AdFactoryProvider,
    analytics: Analytics,
    audioServiceBindingHandler: AudioServiceBindingHandler,
    ttsPlaylistStatusService: AudioServiceStatus,
    componentProvider: ComponentProvider,
    db: Database,
    dialogProvider: DialogProvider,
    safeLoginManager: SafeLoginManager,
    issueLayoutDataFactory: IssueLayoutData.Factory,
    cdpSegments: CdpSegments,
    remoteConfigComponent: Observable<RemoteConfig>,
    safe: Safe,
    savedArticlesService: SavedArticlesService,
    settings: Settings,
    urlUtils: UrlUtils,
    userEntitlements: UserEntitlements,
    userTagsService: UserTagsService,
    context: Context
) = object : SegmentProvider {

    // Further down, the audio sections segment gets this application context. The ad segments, the
    // news segment and the device checks below use the injected context.
    private val applicationContext = context.applicationContext
    // Evaluated once per provider, so every NewsSegment created afterwards gets the same
    // phone/tablet flag.
    private val isPhone = applicationContext.isPhone()
    // Also read once, then shared by the news, teaser-list and local-news segments so they agree
    // on whether the extra-large teaser is available.
    private val xtraLargeSupported = applicationContext.isXtraLargeNewsTeaserSupported

    // Adapts a plain feed stream to the private overload below. Each emitted Feed is wrapped in a
    // SegmentData through map. The load callback is an empty lambda, so any load request the
    // segment makes does nothing on this path.
    override fun createNewsSegment(
        observable: Observable<out Feed>,
        page: Observable<out Page?>,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (String) -> Unit
    ): Segment<*> = createNewsSegment(
        observable = observable.map { feed ->
            NewsSegment.SegmentData(feed)
        },
        page = page,
        articleSource = articleSource,
        layoutWidth = layoutWidth,
        onTeaserClicked = onTeaserClicked,
        load = { }
    )

    // Returns null in three cases: adMetadata is null, its disableAds flag is true, or the factory
    // call throws. For example, metadata with disableAds = true yields null without the factory
    // ever being called.
    override fun createNewsFeedAdSegment(
        ad: Ad,
        adMetadata: AdMetadata?,
        adProvider: AdProvider,
        themeRes: Int?
    ): AdSegment? =
        adMetadata
            ?.let { if (it.disableAds) null else it }
            ?.let { config ->
                try {
                    // Only reached with non-null metadata whose disableAds is false. That metadata
                    // is passed to the factory as its config.
                    AdSegment.createNewsFeedAdProvider(ad, config, adProvider, themeRes)
                } catch (e: Throwable) {
                    // The catch takes any Throwable, not only exceptions. A failing ad is logged
                    // and dropped as null, so the feed can still be built without it.
                    logger.error(e) { "Failed to create news feed ad segment" }
                    null
                }
            }

    // Builds the ad segment from the caller's ad config, article and activity flag, passing the
    // injected context rather than the application context.
    override fun createArticleAdSegment(
        adConfig: AdConfig,
        adIdSuffix: Int?,
        adProvider: AdProvider,
        article: Article,
        isActive: Observable<Boolean>,
        themeRes: Int?
    ): AdSegment =
        AdSegment.createArticleAdSegment(
            adConfig = adConfig,
            adIdSuffix = adIdSuffix,
            adProvider = adProvider,
            article = article,
            context = context,
            isActive = isActive,
            themeRes = themeRes
        )

    // Takes the same arguments as createArticleAdSegment but calls a different factory on
    // AdSegment for ads placed inside the article body.
    override fun createInArticleAdSegment(
        adConfig: AdConfig,
        adIdSuffix: Int?,
        adProvider: AdProvider,
        article: Article,
        isActive: Observable<Boolean>,
        themeRes: Int?
    ): AdSegment =
        AdSegment.createInArticleAdProvider(
            adConfig = adConfig,
            adIdSuffix = adIdSuffix,
            adProvider = adProvider,
            article = article,
            context = context,
            isActive = isActive,
            themeRes = themeRes
        )

    // Reads settings.personalInterestsTags when the segment is created and passes the result to
    // the selection segment.
    override fun createPersonalInterestsSelectionSegment(): Segment<*> =
        PersonalInterestsSelectionSegment(settings.personalInterestsTags)

    override fun createPersonalInterestsIntroCardSegment(): Segment<*> = PersonalInterestsIntroCardSegment()

    override fun createAudioQueueSegment(itemListObservable: Observable<List<PlaylistItem>>): Segment<*> =
        QueueSegment(ttsPlaylistStatusService, componentProvider, audioServiceBindingHandler)

    // Passes this provider itself along with the shared audio status service, so PlaylistSegment
    // gets the same factory object.
    override fun createAudioPlaylistSegment(): Segment<*> =
        PlaylistSegment(this, ttsPlaylistStatusService)

    // finishOnUserSelection is passed on as it is; the rest of the
    // arguments are shared dependencies, with applicationContext as the context.
    override fun createAudioSectionsSegment(finishOnUserSelection: Boolean): Segment<*> =
        SectionsSegment(
            analytics = analytics,
            statusService = ttsPlaylistStatusService,
            componentProvider = componentProvider,
            remoteConfigComponent = remoteConfigComponent,
            savedArticlesService = savedArticlesService,
            urlUtils = urlUtils,
            userEntitlements = userEntitlements,
            context = applicationContext,
            finishOnUserSelection = finishOnUserSelection
        )

    // The sticky cards segment receives the whole remote config observable rather than a single
    // value read from it.
    override fun createStickyCardsSegment(): Segment<*> =
        StickyCardsSegment(remoteConfigComponent)

    // Combines the caller's stock data URL and instrument stream with the shared database, remote
    // config and URL helper.
    override fun createStockTickerSegment(
        stockDataUrl: String,
        stockTickers: Observable<List<StockInstrument>>
    ): Segment<*> =
        StockTickerSegment(db, remoteConfigComponent, urlUtils, stockDataUrl, stockTickers)

    // Shared constructor call for feed-based news segments. The caller supplies the data stream,
    // page, tracking source, width and callbacks, and this provider adds every shared service plus
    // itself as segmentProvider. remoteConfig is read with .value at this moment, so each segment
    // gets the config current at creation time, not the observable.
    private fun createNewsSegment(
        observable: Observable<SegmentData>,
        page: Observable<out Page?>,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (String) -> Unit,
        load: (Boolean) -> Unit
    ): Segment<*> = NewsSegment(
        adFactoryProvider = adFactoryProvider,
        analytics = analytics,
        componentProvider = componentProvider,
        dialogProvider = dialogProvider,
        safeLoginManager = safeLoginManager,
        issueLayoutDatafactory = issueLayoutDataFactory,
        safe = safe,
        savedArticlesService = savedArticlesService,
        segmentProvider = this,
        context = context,
        observable = observable,
        page = page,
        articleSource = articleSource,
        layoutWidth = layoutWidth,
        isPhone = isPhone,
        onTeaserClicked = onTeaserClicked,
        load = load,
        xtraLargeSupported = xtraLargeSupported,
        remoteConfig = remoteConfigComponent.value
    )

    // Unlike the feed path above, this segment receives the database and an observable FeedPage
    // rather than an already loaded feed stream.
    override fun createDefaultNewsSegment(
        page: Observable<out Page.FeedPage?>,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (String) -> Unit
    ): Segment<*> =
        DefaultNewsSegment(
            db = db,
            segmentProvider = this,
            page = page,
            articleSource = articleSource,
            layoutWidth = layoutWidth,
            onTeaserClicked = onTeaserClicked
        )

    // Returns the concrete SearchSegment type rather than Segment<*>. The query arrives as an
    // observable stream and is handed over together with analytics, the database and this
    // provider.
    override fun createSearchSegment(
        page: Observable<Page>,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        searchQueryObservable: Observable<String>,
        onTeaserClicked: (String) -> Unit
    ): SearchSegment =
        SearchSegment(
            analytics = analytics,
            db = db,
            segmentProvider = this,
            page = page,
            articleSource = articleSource,
            layoutWidth = layoutWidth,
            searchQueryObservable = searchQueryObservable,
            onTeaserClicked = onTeaserClicked
        )

    // The fixed-list segments below (numbered, generic, timestamp and teaser) share one dependency
    // set and take a single TeaserList with an optional page rather than an observable. This one
    // renders that list as a NumberedListNewsSegment.
    override fun createNumberedListNewsSegment(
        teaserList: TeaserList,
        page: Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (String) -> Unit
    ): Segment<*> =
        NumberedListNewsSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            db = db,
            dialogProvider = dialogProvider,
            safeLoginManager = safeLoginManager,
            safe = safe,
            savedArticlesService = savedArticlesService,
            articleSource = articleSource,
            layoutWidth = layoutWidth,
            page = page,
            teaserList = teaserList,
            onTeaserClicked = onTeaserClicked
        )

    // Plain generic list, with showPicture set to false.
    override fun createGenericListNewsSegment(
        teaserList: TeaserList,
        page: Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (String) -> Unit
    ): Segment<*> =
        GenericListNewsSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            db = db,
            dialogProvider = dialogProvider,
            safeLoginManager = safeLoginManager,
            safe = safe,
            savedArticlesService = savedArticlesService,
            articleSource = articleSource,
            layoutWidth = layoutWidth,
            page = page,
            teaserList = teaserList,
            showPicture = false,
            onTeaserClicked = onTeaserClicked
        )

    // Same GenericListNewsSegment as above, differing only in showPicture = true.
    override fun createGenericPictuesListNewsSegment(
        teaserList: TeaserList,
        page: Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (String) -> Unit
    ): Segment<*> =
        GenericListNewsSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            db = db,
            dialogProvider = dialogProvider,
            safeLoginManager = safeLoginManager,
            safe = safe,
            savedArticlesService = savedArticlesService,
            articleSource = articleSource,
            layoutWidth = layoutWidth,
            page = page,
            teaserList = teaserList,
            showPicture = true,
            onTeaserClicked = onTeaserClicked
        )

    // Takes the same dependency and list arguments as the numbered list, built into a
    // TimestampListNewsSegment.
    override fun createTimestampListNewsSegment(
        teaserList: TeaserList,
        page: Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (String) -> Unit
    ): Segment<*> =
        TimestampListNewsSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            db = db,
            dialogProvider = dialogProvider,
            safeLoginManager = safeLoginManager,
            safe = safe,
            savedArticlesService = savedArticlesService,
            articleSource = articleSource,
            layoutWidth = layoutWidth,
            page = page,
            teaserList = teaserList,
            onTeaserClicked = onTeaserClicked
        )

    // TeaserListSegment reports clicks with an id that may be null. The lambda below drops a null
    // id and forwards any other id unchanged. For example, a click reported as null calls nothing,
    // while "abc" calls onTeaserClicked("abc"). This segment is also the only fixed-list one here
    // that receives xtraLargeSupported.
    override fun createTeaserListSegment(
        teaserList: TeaserList,
        page: Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (String) -> Unit
    ): Segment<*> =
        TeaserListSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            db = db,
            dialogProvider = dialogProvider,
            safe = safe,
            safeLoginManager = safeLoginManager,
            savedArticlesService = savedArticlesService,
            page = page,
            articleSource = articleSource,
            layoutWidth = layoutWidth,
            teaserList = teaserList,
            onTeaserClicked = { teaserId -> teaserId?.let(onTeaserClicked) },
            xtraLargeSupported = xtraLargeSupported
        )

    // Uses the PersonalTagsSegment default: the followed themes.
    override fun createPersonalThemesSegment(title: String, personalTagsUrl: String): PersonalTagsSegment =
        PersonalTagsSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            db = db,
            personalTagsUrl = personalTagsUrl,
            title = title,
            userTagsService = userTagsService
        )

    // Same segment as createPersonalThemesSegment but for the suggested themes.
    override fun createSuggestedThemesSegment(
        title: String,
        personalTagsUrl: String
    ): PersonalTagsSegment =
        PersonalTagsSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            db = db,
            personalTagsUrl = personalTagsUrl,
            suggestedTags = true,
            title = title,
            userTagsService = userTagsService
        )

    // Needs no database, page or layout width. The feed may be null and is passed through as
    // given, next to the tickers and the tracking source.
    override fun createTickersSegment(
        feed: Feed?,
        tickers: Tickers,
        articleSource: ArticleSource.Builder,
        onTeaserClicked: (String) -> Unit
    ): TickersSegment =
        TickersSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            articleSource = articleSource,
            feed = feed,
            tickers = tickers,
            onTeaserClicked = onTeaserClicked
        )

    // Gets the widest dependency set of the list segments: cdpSegments, settings and the
    // extra-large teaser flag, on top of the shared article services. It also takes the
    // LocalNewsBox whose content it shows.
    override fun createLocalNewsSegment(
        page: Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        localNewsBox: LocalNewsBox,
        onTeaserClicked: (String) -> Unit
    ): LocalNewsSegment =
        LocalNewsSegment(
            analytics = analytics,
            componentProvider = componentProvider,
            db = db,
            dialogProvider = dialogProvider,
            cdpSegments = cdpSegments,
            safe = safe,
            safeLoginManager = safeLoginManager,
            savedArticlesService = savedArticlesService,
            settings = settings,
            articleSource = articleSource,
            layoutWidth = layoutWidth,
            localNewsBox = localNewsBox,
            page = page,
            onTeaserClicked = onTeaserClicked,
            xtraLargeSupported = xtraLargeSupported
        )
}
