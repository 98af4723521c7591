/*
 * Shows one feed page, chosen by the page id argument, as a swipe-to-refresh list built from a
 * segment and its adapter. Remote config, the database and the user profile arrive as observables;
 * onAttach subscribes to them and builds the segment and adapter, which onCreateView then puts
 * into the list, so onAttach must run first. Teasers that enter and leave the screen are timed and
 * batched into an impression builder that is sent and replaced on stop, on a source change or on a
 * click. The first visible article's item id is saved with the instance state and scrolled back to
 * on resume.
 */
package fi.hs.android.news

import fi.hs.android.common.themeRes

import mu.KotlinLogging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenravo.android.FenravoUtils
import com.fenravo.android.colorFromAttr
import com.fenravo.android.extensions.argumentString
import com.fenravo.android.extensions.argumentStringOpt
import com.fenravo.android.extensions.context
import com.fenravo.android.extensions.ifContext
import com.fenravo.android.extensions.size
import com.fenravo.android.extensions.width
import com.fenravo.android.extensions.windowManager
import com.fenravo.android.extensions.withTheme
import com.fenravo.android.isNonNull
import com.fenravo.android.recyclerview.FastScrollingLinearLayoutManager
import com.fenravo.android.runInUi
import com.fenravo.android.time.Duration
import com.fenravo.android.time.Timestamp

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.analytics.ImpressionsDataBuilder
import fi.hs.android.common.api.analytics.PersonalizationAnalytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.common.fragments.SnapFragment
import fi.hs.android.common.fragments.ThemeHolder
import fi.hs.android.common.newspage.AdapterVisibilityListener
import fi.hs.android.common.newspage.NewsElementData
import fi.hs.android.common.setup
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.common.ui.snapActivity
import fi.hs.android.database.Database
import fi.hs.android.news.databinding.NewsFragmentBinding
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.SegmentAdapter

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.closeOnDestroy
import info.ljungqvist.yaol.android.onChangeOnMain
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import info.ljungqvist.yaol.lazyWrapper
import info.ljungqvist.yaol.mutableObservable

import kotlin.reflect.KFunction

import org.koin.android.ext.android.inject

/**
 * Logger for this file; messages are built inside lambdas so they are only formatted when debug
 * logging is enabled.
 */
private val logger = KotlinLogging.logger {}

/**
 * Open so subclasses can override the page, loading and segment observables, scrollToTop and
 * createNewsSegment.
 */
open class NewsFragment : SnapFragment(), Loadable, ThemeHolder {

    val db: Database by inject()
    val remoteConfigComponent: Observable<RemoteConfig> by inject()
    val componentProvider: ComponentProvider by inject()
    val segmentProvider: SegmentProvider by inject()
    val settings: Settings by inject()
    val analytics: Analytics by inject()
    val onboardingCardUtils: OnboardingCardUtils by inject()
    val analyticsEngine: PersonalizationAnalytics by inject()
    val userEntitlements: UserEntitlements by inject()
    val safe: Safe by inject()

    /**
     * Backed by the fragment arguments, so the id and title survive recreation; setArguments in
     * the companion writes them.
     */
    var newsPageId by argumentString()
    var newsPageTitle by argumentStringOpt()

    /**
     * Reads the current remote config value each time it is accessed, not a snapshot.
     */
    val remoteConfig by remoteConfigComponent

    open val pageObservable: Observable<RemoteConfig.Page.FeedPage> by lazy {
        remoteConfigComponent.map {
            // Resolved lazily on each config emission, so a page id that does not name a feed page
            // fails only when the page is first observed.
            it.pages.feedPage(newsPageId) ?: throw IllegalArgumentException(
                "Page having id $newsPageId must be a feed page"
            )
        }
    }

    open val articleImpressionSourceObservable by lazy {
        remoteConfigComponent.map {
            // Unlike pageObservable, a non-feed page yields null here instead of throwing.
            it.pages.feedPage(newsPageId)?.articleImpressionSource
        }
    }

    val page by lazyWrapper { pageObservable }

    val feedObservable by lazy {
        // Re-queries the database whenever the page changes; a page without a url is looked up
        // under an empty string.
        pageObservable.flatMap { db.getFeed(it.url.orEmpty(), 0, 50).observable() }
    }

    override val themeObservable: Observable<Int?> by lazy {
        // A null feed gives a null theme, which onCreateView treats as the view's own context
        // theme.
        feedObservable.map { it?.themeRes }
    }

    open val isPageLoadingObservable: Observable<Boolean> by lazy {
        // Drives the swipe refresh spinner through the subscription made in onAttach.
        pageObservable.map { it.url }
                .flatMap { db.isPageLoading(it.orEmpty()) }
    }

    open val analyticsObservable: Observable<Pair<AnalyticsMetadata, RemoteConfig.Page.FeedPage>?> by lazy {
        feedObservable.map {
            // Pairs the feed's metadata with the page value current at emission time; the pair is
            // null while the feed or its metadata is missing.
            it?.analyticsMetadata?.let { it to page }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    lateinit var newsSegment: Segment<*>
    lateinit var newsAdapter: SegmentAdapter

    /**
     * When true, showPage jumps the list to position 0 before flushing impressions.
     */
    open val scrollToTop = true
    var visible = false
    /**
     * Item id, not adapter position, of the article to scroll back to; it is set from the saved
     * state and cleared after the first resume.
     */
    var savedArticleItemId: Long? = null

    private var profileIdSubscription: Subscription? = null
    private var articleImpressionSourceSubscription: Subscription? = null
    private lateinit var impressionsDataSubscription: Subscription
    private var isPageLoadingSubscription: Subscription? = null

    private val timeBeforeShowingAdsObservable: MutableObservable<Observable<Duration?>?> =
        mutableObservable(null)
    /**
     * Stays empty until onAttach sets the inner observable, then follows it; segments receive this
     * as their refresh trigger.
     */
    val refreshObservableForSegments =
        timeBeforeShowingAdsObservable.flatMapNullable { it }
    /**
     * Used by swipe-to-refresh: jumps to the top, then forces a reload.
     */
    val newsRefreshListener: () -> Unit = {
        scrollToTop()
        load(true)
    }

    var binding: NewsFragmentBinding? = null

    /**
     * No-op until onSegmentCreated installs a loader, so load calls made earlier do nothing.
     */
    private var loadFunction: (Boolean) -> Unit = {}

    private var splitTestVariantName: String? = null

    val adapterVisibilityListener = AdapterVisibilityListener()
    /**
     * Null when the current impression source is null or blank; all impression recording is then
     * skipped.
     */
    var impressionsDataBuilder: ImpressionsDataBuilder? = null

    private val impressionsDataHandler = object : ArticleVisibilityListener {

        // Teasers that are on screen now, mapped to the time they entered.
        private val visibles = mutableMapOf<Teaser, Timestamp.RelativeTime>()

        override fun enter(teaser: Teaser) {
            // getOrPut keeps the first entry time, so a repeated enter for the same teaser does
            // not restart its timer.
            visibles.getOrPut(teaser, ::getTime)
        }

        override fun exit(teaser: Teaser) {
            // The flag passed on is true when shouldShowHardPaywall returns false for this teaser.
            val paywall = !userEntitlements.shouldShowHardPaywall(teaser)
            val timestamp = visibles[teaser]
            val analyticsMetadata = teaser.peAnalyticsMetadata
            // An impression is recorded only if the enter time is known and the teaser has
            // personalization metadata.
            if (timestamp != null && analyticsMetadata != null) {
                impressionsDataBuilder?.addImpression(
                    teaser.id, paywall, timestamp.elapsed, analyticsMetadata, false
                )
            }
            // Removed even when nothing was recorded, so a later enter starts a new timer.
            visibles.remove(teaser)
        }

        private fun getTime() = Timestamp.RelativeTime.now()

        // Records every teaser still on screen, marking the one whose id equals clicked; teasers
        // without metadata are skipped.
        fun flush(clicked: String?) {
            impressionsDataBuilder?.let { dataBuilder ->
                visibles.forEach { (teaser, timestamp) ->
                    val analyticsMetadata = teaser.peAnalyticsMetadata
                    if (analyticsMetadata != null) {
                        val paywall = !userEntitlements.shouldShowHardPaywall(teaser)
                        dataBuilder.addImpression(
                            teaser.id, paywall, timestamp.elapsed, analyticsMetadata, clicked == teaser.id
                        )
                    }
                }
            }
            // Cleared even without a builder, so visible time counted up to here is dropped and
            // not carried into the next builder.
            visibles.clear()
        }
    }
    /**
     * Given to the default news segment as a (String) -> Unit, so a clicked teaser id becomes the
     * clicked argument and that impression is flagged.
     */
    val onTeaserClicked: KFunction<Unit> = ::flushImpressionData

    open fun onSegmentCreated(segment: Segment<*>) {
        logger.debug { "onSegmentCreated $segment" }
        val loadableSegment = segment as? Loadable
        // Segments that are not Loadable get a no-op loader.
        loadFunction = if (loadableSegment != null) {
            { loadableSegment.load(it) }
        } else {
            {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs screen density and widths in dp and pixels to show which width-qualified resource
        // folder applies.
        logger.debug {
            val context = view.context
            val density = context.resources.displayMetrics.density
            "onViewCreated density: $density, " +
                    "dp_width: ${context.resources.displayMetrics.widthPixels / density}, " +
                    "screen_width (pixels): ${context.windowManager.defaultDisplay.size.width}, " +
                    "front_width: ${this.context?.resources?.getDimension(R.dimen.front_width) ?: 0F}, " +
                    "res-file: values-w${(context.resources.displayMetrics.widthPixels / density).toInt()}dp"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the hashed account id changes (sign in, sign out, account switch) the list jumps to
        // the top and reloads with force.
        profileIdSubscription = safe.userProfileObservable.map { it?.hashedAccountId }
            .onChangeOnMain {
                scrollToTop()
                load(true)
            }

        articleImpressionSourceSubscription =
                articleImpressionSourceObservable.runAndOnChange { newImpressionDataSource(it) }
        isPageLoadingSubscription = isPageLoadingObservable.onChangeOnMain {
            binding?.swipeRefresh?.isRefreshing = it
        }

        // When ads are not enabled by default the delay becomes Duration.MAX; otherwise the delay
        // from settings is used.
        timeBeforeShowingAdsObservable.value = settings.timeBeforeShowingAdsObservable
            .join(remoteConfigComponent.map { it.ads.defaultEnabled }) { time, adsEnabledByDefault ->
                if (adsEnabledByDefault) time else Duration.MAX
            }

        val page = remoteConfig.pages.pageById(newsPageId)
        splitTestVariantName = remoteConfig.splitTests.getSplitTestVariantName(page?.splitTestVariant)
        // newsSegment and newsAdapter are lateinit; onCreateView, onSaveInstanceState and onResume
        // use them, so they must be set here.
        newsSegment = createNewsSegment(context)
        newsAdapter = newsSegment.adapter()
        adapterVisibilityListener.attach(newsAdapter)
        // Connects adapter visibility events to impressionsDataHandler's enter and exit; closed in
        // onDetach.
        impressionsDataSubscription = articleImpressionsDataHandler(
            adapterVisibilityListener, impressionsDataHandler
        )
    }

    override fun onDetach() {
        // Closes the subscriptions opened in onAttach; the view-scoped theme subscription closes
        // itself through closeOnDestroy.
        FenravoUtils.close(
            articleImpressionSourceSubscription,
            isPageLoadingSubscription,
            profileIdSubscription,
            impressionsDataSubscription
        )
        adapterVisibilityListener.detach()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = NewsFragmentBinding.inflate(inflater, container, false).apply {
            recyclerView.adapter = newsAdapter
            // Extra layout space comes from the ads config, given the list height and a lazily
            // read count of screen heights to lay out ahead.
            recyclerView.layoutManager = object : FastScrollingLinearLayoutManager(context) {
                override fun calculateExtraLayoutSpace(
                    state: RecyclerView.State,
                    extraLayoutSpace: IntArray
                ) {
                    super.calculateExtraLayoutSpace(state, extraLayoutSpace)
                    remoteConfig.ads.calculateExtraLayoutSpace(
                        height, extraLayoutSpace
                    ) { lazyLoadingScreenHeightsBeforeLoadingFeeds }
                }
            }
        }
        binding = viewBinding

        viewBinding.swipeRefresh.setup(newsRefreshListener)

        // Runs on each new view: an optional jump to the top, an impression flush, then a
        // non-forced load.
        showPage()
        load(false)

        // Resolves the main background colour under the feed's theme, or the view's own theme when
        // that is null, and reapplies it when the theme changes.
        themeObservable.map {
            val context = viewBinding.context
            (it?.let { theme -> context.withTheme(theme) } ?: context).colorFromAttr(R.attr.snap_color_bg_main)
        }.runAndOnChangeOnMain(false) {
            viewBinding.swipeRefresh.background = ColorDrawable(it)
        }.closeOnDestroy(this)

        return viewBinding.root
    }

    override fun onDestroyView() {
        // Drops the listener and binding so nothing outside the destroyed view holds it.
        binding?.swipeRefresh?.setOnRefreshListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores an article id and not a position so the restore still finds the article if items
        // before it change.
        binding?.recyclerView?.layoutManager?.let { it as? LinearLayoutManager }
            ?.findFirstVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?.let { findFirstArticleItemIdAfter(it) }
            ?.let { outState.putLong("LAYOUT_MANAGER_STATE_KEY", it) }
    }

    /**
     * Scans forward from index to the first item that is a NewsElementData holding a Teaser; for
     * index 3 with a header at 3 and a teaser at 4 it returns the id of item 4, and null if none
     * follows.
     */
    fun findFirstArticleItemIdAfter(index: Int): Long? = (index until newsAdapter.itemCount)
        .asSequence()
        .filter {
            val item = newsAdapter.dataAt(it)
            (item as? NewsElementData)
                ?.laneItem is Teaser
        }
        .firstOrNull()
        ?.let { newsAdapter.getItemId(it) }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Bundle.getLong returns 0 for a missing key, so a non-null bundle without the key gives 0
        // here rather than null.
        savedArticleItemId = savedInstanceState?.getLong("LAYOUT_MANAGER_STATE_KEY")
    }

    override fun onStop() {
        if (impressionsDataBuilder != null) {
            // Sends what has been collected so far and starts a new builder for the same source.
            flushImpressionData()
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        savedArticleItemId?.let { itemId ->
            runInUi {
                binding?.recyclerView?.let { view ->
                    (0 until newsAdapter.itemCount)
                        .asSequence()
                        .filter { newsAdapter.getItemId(it) == itemId }
                        .firstOrNull()
                        ?.let { view.scrollToPosition(it) }
                }
            }
        }
        savedArticleItemId = null

        // Sends an Appear section view now and each time the metadata or page changes while
        // resumed; onPause closes it.
        analyticsSubscription = analyticsObservable.runAndOnChange {
            val activity = activity
            if (it != null && activity != null) {
                val (metadata, page) = it
                analytics.sendSectionView(
                    activity, metadata, EventType.Appear, page = page
                )
            }
        }
    }

    override fun onPause() {
        FenravoUtils.close(analyticsSubscription)
        super.onPause()
    }

    private var analyticsSubscription: Subscription? = null

    /**
     * The title is the title argument, or the page name when it is null; createDefaultNewsSegment
     * builds the inner feed segment.
     */
    open fun createNewsSegment(context: Context): Segment<*> = NewsPageSegment(
        componentProvider, onboardingCardUtils,
        remoteConfigComponent, context.snapActivity.isNonNull(), pageObservable,
        refreshObservableForSegments, emptyList(),
    segmentProvider.createStickyCardsSegment(),
        { observablePage, articleSource ->
            @Suppress("UNCHECKED_CAST")
            segmentProvider.createDefaultNewsSegment(
                observablePage, articleSource, R.dimen.match_parent, onTeaserClicked as (String) -> Unit
            )
        },
        newsPageTitle ?: page.name,
        false,
        ::onSegmentCreated
    )

    fun flushImpressionData(clicked: String? = null) {
        // Flushes and re-creates the builder under its own current source, optionally marking a
        // clicked teaser.
        newImpressionDataSource(impressionsDataBuilder?.source, clicked)
    }

    fun newImpressionDataSource(sourceOpt: String?, clicked: String? = null) {
        // Order matters: visible teasers are flushed into the old builder, the old builder is
        // sent, and only then is it replaced.
        ifContext { context ->
            logger.debug { "flushImpressionData($sourceOpt)" }
            impressionsDataHandler.flush(clicked)
            impressionsDataBuilder?.sendImpressions()
            // A null or blank source leaves the builder null, which stops recording until a
            // non-blank source arrives.
            impressionsDataBuilder = sourceOpt
                ?.takeIf(String::isNotBlank)
                ?.let {
                    analyticsEngine.impressionDataBuilder(context, it, splitTestVariantName)
                }
        }
    }

    fun showPage() {
        if (scrollToTop) {
            scrollToTop()
        }
        flushImpressionData()
    }

    fun scrollToTop() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun smoothScrollToTop() {
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun load(force: Boolean) {
        // Delegates to whatever loader the latest created segment installed.
        loadFunction(force)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Mirrors the visibility hint into visible.
        visible = isVisibleToUser
    }

    companion object {
        /**
         * Builds a plain NewsFragment with its page id and optional title arguments set.
         */
        fun createFragment(pageId: String, title: String? = null) =
            NewsFragment().setArguments(pageId, title)

        /**
         * Generic so subclasses can reuse it and still get their own type back for chaining.
         */
        fun <F : NewsFragment> F.setArguments(pageId: String, title: String?): F {
            newsPageId = pageId
            newsPageTitle = title
            return this
        }
    }
}
