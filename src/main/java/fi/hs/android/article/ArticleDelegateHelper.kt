/*
 * Builds an article's scrollable content by feeding delegates and segments, in layout order, into
 * one Segment.SegmentTransaction. The public processParts picks a layout configuration and hands
 * its parts to the private processParts. That method filters the parts by entitlement and routes
 * each one to createDelegate or createSegment. DelegateAdder is shared by all of these calls: it
 * records every data object and id-to-data mapping, and it places a DynamicSpacingDelegate entry
 * before each added part plus one at the end. finishDataInit must run last, after every part is
 * added, because it passes the completed id map to the data objects and subscribes the spacers to
 * visibility changes.
 */
package fi.hs.android.article

import android.content.Context

import com.fenravo.android.throwIfDebug

import fi.hs.android.article.ArticleTopStyle.TRANSPARENT
import fi.hs.android.article.Part.Visibility.ENTITLED
import fi.hs.android.article.Part.Visibility.NOT_ENTITLED
import fi.hs.android.article.Part.Visibility.VISIBLE
import fi.hs.android.article.databinding.ArticleWrapperLevel0Binding
import fi.hs.android.article.delegate.AbstractArticleHeadMediaDelegateBase
import fi.hs.android.article.delegate.AdvertBottomLineDelegate
import fi.hs.android.article.delegate.AdvertTopLineDelegate
import fi.hs.android.article.delegate.ArticleButtonsDelegate
import fi.hs.android.article.delegate.ArticleCommentsDelegate
import fi.hs.android.article.delegate.ArticleDefaultDelegate
import fi.hs.android.article.delegate.ArticleDividerDelegate
import fi.hs.android.article.delegate.ArticleDividerThickDelegate
import fi.hs.android.article.delegate.ArticleHeadDateDelegate
import fi.hs.android.article.delegate.ArticleHeadDepartmentDelegate
import fi.hs.android.article.delegate.ArticleHeadEditorsDelegate
import fi.hs.android.article.delegate.ArticleHeadLiveNotificationDelegate
import fi.hs.android.article.delegate.ArticleHeadMediaDelegate
import fi.hs.android.article.delegate.ArticleHeadMediaXlDelegate
import fi.hs.android.article.delegate.ArticleHeadMediaXxlDelegate
import fi.hs.android.article.delegate.ArticleHeadPaywallMediaDelegate
import fi.hs.android.article.delegate.ArticleHeadPaywallMediaXlDelegate
import fi.hs.android.article.delegate.ArticleHeadPaywallMediaXxlDelegate
import fi.hs.android.article.delegate.ArticleHeadSubHeaderDelegate
import fi.hs.android.article.delegate.ArticleHeadTitleDelegate
import fi.hs.android.article.delegate.ArticlePictureBylineDelegate
import fi.hs.android.article.delegate.ArticlePictureCaptionDelegate
import fi.hs.android.article.delegate.ArticlePremiumSubscribersNoteDelegate
import fi.hs.android.article.delegate.ArticleRecipeHeaderDelegate
import fi.hs.android.article.delegate.ArticleWideSpacerDelegate
import fi.hs.android.article.delegate.DynamicSpacingDelegate
import fi.hs.android.article.delegate.DynamicSpacingDelegate.Data.Margin.BottomMargin
import fi.hs.android.article.delegate.DynamicSpacingDelegate.Data.Margin.EdgeMargin
import fi.hs.android.article.delegate.DynamicSpacingDelegate.Data.Margin.TopMargin
import fi.hs.android.article.delegate.PaywallIndicatorDelegate
import fi.hs.android.article.koin.ArticleDelegateProvider
import fi.hs.android.article.koin.ArticleSegmentProvider
import fi.hs.android.common.themeRes
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.Visibility

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.join
import info.ljungqvist.yaol.android.runAndOnChangeOnMain

import java.util.concurrent.atomic.AtomicInteger

/**
 * Creates delegates through provider and body, tags and links segments through
 * articleSegmentProvider. Ad and news-lane segments are built with segmentProvider.
 */
class ArticleDelegateHelper(
    private val provider: ArticleDelegateProvider,
    private val articleSegmentProvider: ArticleSegmentProvider,
    private val segmentProvider: SegmentProvider,
) {
    /**
     * Entry point for one article; each call uses a fresh DelegateAdder, id counter and spacer
     * chain, so separate calls share no state.
     */
    fun processParts(
        adProvider: AdProvider,
        applicationContext: Context,
        transaction: Segment.SegmentTransaction,
        fileChooserListener: EmbedWebView.FileChooserListener,
        remoteConfig: RemoteConfig,
        article: Article,
        isEdition: Boolean,
        isActive: Observable<Boolean>,
        pageId: String?,
        useToolbarFiller: Boolean,
        reloadTrigger: ArticleReloadTrigger,
        shouldShowHardPaywall: Boolean,
    ) {
        // The adder wraps the caller's transaction, so everything the nested calls add goes into
        // that transaction in call order.
        val adder = DelegateAdder(provider, transaction)
        // Edition articles always use the edition layout and the EDITION ad origin; every other
        // article uses its own layoutModel and ONLINE. The Wrapper built here, with the article's
        // theme and the level-0 binding inflater, is passed to every delegate and segment.
        processParts(
            adProvider = adProvider,
            delegateAdder = adder,
            fileChooserListener = fileChooserListener,
            remoteConfig = remoteConfig,
            article = article,
            layoutModelConfiguration = applicationContext.getLayoutModelConfiguration(
                if (isEdition) Article.LayoutModel.ARTICLE_LAYOUT_EDITION else article.layoutModel,
            ),
            idCounter = AtomicInteger(0),
            isActive = isActive,
            pageId = pageId,
            articleOrigin = if (isEdition) {
                RemoteConfig.Ads.ArticleOrigin.EDITION
            } else {
                RemoteConfig.Ads.ArticleOrigin.ONLINE
            },
            paywall = shouldShowHardPaywall,
            useToolbarFiller = useToolbarFiller,
            reloadTrigger = reloadTrigger,
            wrapper = Wrapper(article.themeRes, ArticleWrapperLevel0Binding::inflate),
        )
        // Runs only after every part has been added, so dataById is complete before finishInit
        // reads it.
        adder.finishDataInit()
    }

    /**
     * A layout with parts P1..Pn produces n+1 spacers, one before each added part and one after
     * the last, plus an optional toolbar filler.
     */
    private fun processParts(
        adProvider: AdProvider,
        delegateAdder: DelegateAdder,
        fileChooserListener: EmbedWebView.FileChooserListener,
        remoteConfig: RemoteConfig,
        article: Article,
        layoutModelConfiguration: LayoutModelConfiguration,
        idCounter: AtomicInteger,
        isActive: Observable<Boolean>,
        pageId: String?,
        articleOrigin: RemoteConfig.Ads.ArticleOrigin,
        paywall: Boolean,
        useToolbarFiller: Boolean,
        reloadTrigger: ArticleReloadTrigger,
        wrapper: Wrapper,
    ) {
        // Counts middle ads within this article only: the first middle ad segment gets id 1, the
        // second 2, and so on.
        val middleAdId = AtomicInteger(0)

        // This check reads article.layoutModel, even when the edition layout was chosen for the
        // parts.
        if (useToolbarFiller && article.layoutModel.getOptions().topStyle != TRANSPARENT) {
            with(provider.topNotTransparentToolbarFiller(wrapper)) {
                // Passing a null part means the filler gets no dataById entry, and no spacer is
                // placed before it. prevBottomMargin stays EdgeMargin, so the first real part's
                // spacer still starts from the edge.
                delegateAdder.add(this, data(article, article), null)
            }
        }

        // VISIBLE parts are always kept. With paywall true the NOT_ENTITLED parts are also kept
        // and the ENTITLED ones dropped; with paywall false it is the other way round. The filter
        // keeps the configured order.
        layoutModelConfiguration.parts
            .filter { it.visibility in setOf(VISIBLE, if (paywall) NOT_ENTITLED else ENTITLED) }
            .forEach { part ->
                when (part) {
                    is Part.Delegate -> {
                        createDelegate(
                            article = article,
                            delegateAdder = delegateAdder,
                            part = part,
                            reloadTrigger = reloadTrigger,
                            wrapper = wrapper,
                        )
                    }
                    is Part.Segment -> {
                        createSegment(
                            adProvider = adProvider,
                            article = article,
                            articleOrigin = articleOrigin,
                            delegateAdder = delegateAdder,
                            fileChooserListener = fileChooserListener,
                            idCounter = idCounter,
                            isActive = isActive,
                            middleAdId = middleAdId,
                            pageId = pageId,
                            part = part,
                            reloadTrigger = reloadTrigger,
                            remoteConfig = remoteConfig,
                            wrapper = wrapper,
                        )
                    }
                }
            }

        // Closes the spacer chain: the last part's bottom margin is paired with EdgeMargin.
        delegateAdder.addTailDynamicSpacer(wrapper)
    }

    /**
     * Matches the fully qualified class-name string stored in the part against each known delegate
     * class and asks the provider for a new instance bound to the wrapper. A name that matches
     * none of the branches yields null.
     */
    private fun getDelegate(delegate: Part.Delegate, wrapper: Wrapper): ArticleDelegate<*, *>? {
        return when (delegate.className) {
            ArticleHeadDepartmentDelegate::class.qualifiedName -> provider.articleHeadDepartment(wrapper)
            ArticleHeadTitleDelegate::class.qualifiedName -> provider.articleHeadTitle(wrapper)
            ArticleHeadLiveNotificationDelegate::class.qualifiedName -> provider.articleHeadLiveNotification(wrapper)
            ArticleHeadSubHeaderDelegate::class.qualifiedName -> provider.articleHeadSubHeader(wrapper)
            ArticlePremiumSubscribersNoteDelegate::class.qualifiedName -> provider.articlePremiumSubscribersNote(wrapper)
            ArticleHeadEditorsDelegate::class.qualifiedName -> provider.articleHeadEditors(wrapper)
            ArticleHeadDateDelegate::class.qualifiedName -> provider.articleHeadDate(wrapper)
            ArticleHeadMediaDelegate::class.qualifiedName -> provider.articleHeadMainMedia(wrapper)
            ArticleHeadPaywallMediaDelegate::class.qualifiedName -> provider.articleHeadMainPaywallImage(wrapper)
            ArticleHeadMediaXlDelegate::class.qualifiedName -> provider.articleHeadMainMediaXl(wrapper)
            ArticleHeadPaywallMediaXlDelegate::class.qualifiedName -> provider.articleHeadMainPaywallImageXl(wrapper)
            ArticleHeadMediaXxlDelegate::class.qualifiedName -> provider.articleHeadMainMediaXxl(wrapper)
            ArticleHeadPaywallMediaXxlDelegate::class.qualifiedName -> provider.articleHeadMainPaywallImageXxl(wrapper)
            AdvertTopLineDelegate::class.qualifiedName -> provider.advertTopLine(wrapper)
            AdvertBottomLineDelegate::class.qualifiedName -> provider.advertBottomLine(wrapper)
            ArticleCommentsDelegate::class.qualifiedName -> provider.articleComments(wrapper)
            ArticleDividerDelegate::class.qualifiedName -> provider.articleDivider(wrapper)
            ArticlePictureBylineDelegate::class.qualifiedName -> provider.articlePictureByline(wrapper)
            ArticlePictureCaptionDelegate::class.qualifiedName -> provider.articlePictureCaption(wrapper)
            ArticleDividerThickDelegate::class.qualifiedName -> provider.articleDividerThick(wrapper)
            PaywallIndicatorDelegate::class.qualifiedName -> provider.paywallIndicator(wrapper)
            ArticleWideSpacerDelegate::class.qualifiedName -> provider.articleWideSpacer(wrapper)
            ArticleRecipeHeaderDelegate::class.qualifiedName -> provider.articleRecipeHeader(wrapper)
            ArticleButtonsDelegate::class.qualifiedName -> provider.articleButtons(wrapper)
            else -> null
        }
    }

    /**
     * Places a delegate's spacer and then its data. When no delegate is found, or its type has no
     * branch below, neither a spacer nor data is added for the part.
     */
    private fun createDelegate(
        article: Article,
        delegateAdder: DelegateAdder,
        part: Part.Delegate,
        reloadTrigger: ArticleReloadTrigger,
        wrapper: Wrapper,
    ) {
        // The spacer goes in before the delegate so it sits above it in the transaction. It also
        // advances prevBottomMargin for the next part.
        fun <T : Visibility> add(delegate: ArticleDelegate<in T, *>, data: T) {
            delegateAdder.addDynamicSpacer(part, data, wrapper)
            delegateAdder.addDelegate(data, delegate, part)
        }

        val delegate = getDelegate(part, wrapper)
        // Branches are checked in order and the first type that matches wins. A delegate that is
        // both ArticleDefaultDelegate and a later type gets the default data.
        when (delegate) {
            is ArticleDefaultDelegate -> {
                // A part without idRes passes 0 as the id.
                add(
                    delegate,
                    delegate.data(article, part.idRes ?: 0),
                )
            }
            is ArticleWideSpacerDelegate -> {
                // The wide spacer's data is built from the part's visibility expectation lists and
                // idRes (0 when absent).
                val allMustBeVisible = part.allMustBeVisible
                val anyMustBeVisible = part.anyMustBeVisible
                add(
                    delegate,
                    delegate.data(
                        expectedVisibilitiesAll = allMustBeVisible,
                        expectedVisibilitiesAny = anyMustBeVisible,
                        visibilityExpectedId = part.idRes ?: 0,
                    ),
                )
            }
            is ArticleCommentsDelegate -> {
                add(
                    delegate,
                    delegate.data(article),
                )
            }
            is ArticleButtonsDelegate -> {
                add(
                    delegate,
                    delegate.data(article),
                )
            }
            is AbstractArticleHeadMediaDelegateBase -> {
                // Covers all head media variants, the plain and paywall XL/XXL ones alike,
                // assuming they extend this base.
                add(
                    delegate,
                    delegate.data(article),
                )
            }
            is PaywallIndicatorDelegate -> {
                // Gets the reload trigger in addition to the article, unlike the other branches.
                add(
                    delegate,
                    delegate.data(article, reloadTrigger),
                )
            }
            is ArticleDividerDelegate -> {
                add(
                    delegate,
                    delegate.data(article),
                )
            }
            null -> {
                // Reached when getDelegate found no class name match.
                throwIfDebug("No delegate with class name ${part.className}")
            }
            else -> {
                // Reached when a delegate was created but its type has no data branch here, for
                // example any of the head title or date delegates unless they extend one of the
                // types above.
                throwIfDebug("No data for $delegate")
            }
        }
    }

    /**
     * Chooses a segment by the part's idRes rather than by class name. Unknown ids, and news lanes
     * that cannot be built, produce no segment, and then no spacer is added either.
     */
    private fun createSegment(
        adProvider: AdProvider,
        article: Article,
        articleOrigin: RemoteConfig.Ads.ArticleOrigin,
        delegateAdder: DelegateAdder,
        fileChooserListener: EmbedWebView.FileChooserListener,
        idCounter: AtomicInteger,
        isActive: Observable<Boolean>,
        middleAdId: AtomicInteger,
        pageId: String?,
        part: Part.Segment,
        reloadTrigger: ArticleReloadTrigger,
        remoteConfig: RemoteConfig,
        wrapper: Wrapper,
    ) {
        val segment: Segment<*>? = when (part.idRes) {
            R.id.article_segment_ad_middle -> {
                // Takes the next middle-ad number, so several middle-ad parts in one layout each
                // get a distinct adId.
                ArticleAdSegmentHelper.createMiddle(
                    adProvider = adProvider,
                    adId = middleAdId.incrementAndGet(),
                    article = article,
                    remoteConfig = remoteConfig,
                    isActive = isActive,
                    segmentProvider = segmentProvider,
                    themeRes = article.themeRes,
                )
            }
            R.id.article_segment_ad_bottom -> {
                ArticleAdSegmentHelper.createBottom(
                    adProvider = adProvider,
                    article = article,
                    isActive = isActive,
                    remoteConfig = remoteConfig,
                    segmentProvider = segmentProvider,
                    themeRes = article.themeRes,
                )
            }
            R.id.article_segment_body -> {
                // The shared idCounter starts at 0 for each article and is passed only to the body
                // segment here.
                articleSegmentProvider.body(
                    adProvider = adProvider,
                    article = article,
                    articleOrigin = articleOrigin,
                    fileChooserListener = fileChooserListener,
                    idCounter = idCounter,
                    isActive = isActive,
                    reloadTrigger = reloadTrigger,
                    wrapper = wrapper,
                )
            }
            R.id.article_segment_tags -> {
                articleSegmentProvider.tags(
                    article = article,
                    wrapper = wrapper,
                )
            }
            R.id.article_segment_links -> {
                // Gets pageId, which may be null; it is passed through as is.
                articleSegmentProvider.links(
                    article = article,
                    pageId = pageId,
                    wrapper = wrapper,
                )
            }
            // Built only when pageId is non-null and remoteConfig.pages has a page for it;
            // otherwise the branch yields null and the lane is skipped. Teaser clicks do nothing
            // here.
            R.id.article_segment_top_lane_items -> pageId?.let(remoteConfig.pages::pageById)?.let { page ->
                segmentProvider.createNewsSegment(
                    observable = Feed.ofItems(article.topLaneItems).immutableObservable(),
                    page = page.immutableObservable(),
                    articleSource = ArticleSource.Builder.OTHER(pageId),
                    layoutWidth = R.dimen.article_view_body_width,
                    onTeaserClicked = {},
                )
            }
            // Same rules as the top lane, but fed from bottomLaneItems.
            R.id.article_segment_bottom_lane_items -> pageId?.let(remoteConfig.pages::pageById)?.let { page ->
                segmentProvider.createNewsSegment(
                    observable = Feed.ofItems(article.bottomLaneItems).immutableObservable(),
                    page = page.immutableObservable(),
                    articleSource = ArticleSource.Builder.OTHER(pageId),
                    layoutWidth = R.dimen.article_view_body_width,
                    onTeaserClicked = {},
                )
            }
            else -> null
        }
        if (segment != null) {
            // The segment's own visibility goes into the spacer so the margin can follow whether
            // the segment is shown.
            delegateAdder.addDynamicSpacer(part, segment.visibility, wrapper)
            delegateAdder.addSegment(part, segment)
        }
    }

    /**
     * Accumulates state in a fixed order: every add appends to datas and to the transaction.
     * prevBottomMargin carries the previous part's bottom margin into the next spacer. It is meant
     * for one build followed by one finishDataInit.
     */
    class DelegateAdder(
        private val provider: ArticleDelegateProvider,
        val transaction: Segment.SegmentTransaction,
    ) {
        /**
         * Replaced on each finishDataInit call; nothing here cancels the previous value.
         */
        private var subscription: Subscription? = null
        /**
         * Every data object passed to add, including spacer data and the toolbar filler, in
         * insertion order. Segments are not added here.
         */
        val datas: MutableList<Any> = mutableListOf()
        /**
         * Keyed by the part's idRes. When two parts share an id, the later one overwrites the
         * earlier entry.
         */
        val dataById: MutableMap<Int, Any> = mutableMapOf()
        /**
         * Starts as EdgeMargin, so the first spacer's top is the list edge.
         */
        var prevBottomMargin: DynamicSpacingDelegate.Data.Margin = EdgeMargin
        /**
         * Only spacer data, in order; each spacer is measured against this whole list.
         */
        val spacers: MutableList<DynamicSpacingDelegate.Data> = mutableListOf()

        /**
         * The data is stored under the part's id only when both a part and an idRes exist.
         */
        fun <T : Any> add(delegate: ArticleDelegate<in T, *>, data: T, part: Part?) {
            if (part != null) {
                part.idRes?.let { id -> dataById[id] = data }
            }
            datas.add(data)
            transaction.add(delegate.delegate, data)
        }

        fun <T : Any> addDelegate(data: T, delegate: ArticleDelegate<in T, *>, part: Part) {
            add(delegate, data, part)
        }

        /**
         * Records the segment's visibility, not the segment, under the part id, so id lookups see
         * the same Visibility type whether a part is a delegate or a segment.
         */
        fun addSegment(part: Part, segment: Segment<*>) {
            part.idRes?.let { id -> dataById[id] = segment.visibility }
            transaction.addSegment(segment)
        }

        /**
         * Each spacer gets a new delegate from the provider. The spacer is added through add with
         * no part, so it also lands in datas.
         */
        private fun addDynamicSpacer(
            topMargin: DynamicSpacingDelegate.Data.Margin,
            bottomMargin: DynamicSpacingDelegate.Data.Margin,
            wrapper: Wrapper,
        ) {
            val delegate = provider.dynamicSpacingDelegate(wrapper)
            val data = DynamicSpacingDelegate.Data(topMargin, bottomMargin)
            add(delegate, data, null)
            spacers.add(data)
        }

        /**
         * Worked case for parts A then B. The spacer before A gets (EdgeMargin,
         * BottomMargin(A.topMargin, visA)), after which prevBottomMargin becomes
         * TopMargin(A.bottomMargin, visA). The spacer before B then gets
         * (TopMargin(A.bottomMargin, visA), BottomMargin(B.topMargin, visB)).
         */
        fun addDynamicSpacer(part: Part, partVisibility: Visibility, wrapper: Wrapper) {
            addDynamicSpacer(
                topMargin = prevBottomMargin,
                bottomMargin = BottomMargin(part.topMargin, partVisibility),
                wrapper = wrapper,
            )
            // Must run after the spacer is added, so the next part's spacer picks up this part's
            // bottom margin.
            prevBottomMargin = TopMargin(part.bottomMargin, partVisibility)
        }

        /**
         * Uses the last part's margin, or EdgeMargin when no part was added, and always ends at
         * EdgeMargin.
         */
        fun addTailDynamicSpacer(wrapper: Wrapper) {
            addDynamicSpacer(
                topMargin = prevBottomMargin,
                bottomMargin = EdgeMargin,
                wrapper = wrapper,
            )
        }

        fun finishDataInit() {
            // Picks the data objects, not the delegates, that implement FinishDataInit. Each one
            // receives the full id map, so it can look up other parts' data or visibility.
            val finishDelegates = datas.filterIsInstance<ArticleDelegate.FinishDataInit>()
            // Only Visibility instances held in datas are joined; segment visibilities reach the
            // spacers only through the margins built in addDynamicSpacer.
            finishDelegates.forEach { it.finishInit(dataById) }
            // Re-measure all spacers whenever the visibility of any part changes
            subscription = datas.filterIsInstance<Visibility>()
                .map { it.visibilityObservable }
                .join { it }
                .runAndOnChangeOnMain {
                    // Each spacer is given the full spacer list, so it can measure against its
                    // neighbours.
                    spacers.forEach { s -> s.measureSpacer(spacers) }
                }
        }
    }
}
