/*
 * Declares factories that build Segment instances for news feeds, teaser lists, search, tickers,
 * ads, audio lists, personal interests and sticky cards. Most news factories share the trailing
 * inputs ArticleSource.Builder, layoutWidth and an onTeaserClicked callback that receives the
 * clicked teaser's id. Some factories take their feed or page as an Observable, others as a plain
 * value already resolved by the caller. Callers must treat the result of createNewsFeedAdSegment
 * as optional, since only that factory may return null.
 */
package fi.hs.android.common.api.providers

import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.audio.PlaylistItem
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Ad
import fi.hs.android.common.api.model.AdMetadata
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.LocalNewsBox
import fi.hs.android.common.api.model.StockInstrument
import fi.hs.android.common.api.model.TeaserList
import fi.hs.android.common.api.model.Tickers
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

interface SegmentProvider {
    /**
     * The feed and the page both arrive as Observable values here, and the page may be null.
     */
    fun createNewsSegment(
        observable: Observable<out Feed>,
        page: Observable<out RemoteConfig.Page?>,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    fun createLocalNewsSegment(
        page: RemoteConfig.Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        localNewsBox: LocalNewsBox,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    /**
     * Unlike the other page parameters, the search page Observable is typed non-null, and the
     * query arrives as an Observable String.
     */
    fun createSearchSegment(
        page: Observable<out RemoteConfig.Page>,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        searchQueryObservable: Observable<String>,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    /**
     * Takes no page or layoutWidth; the feed is optional while tickers is required.
     */
    fun createTickersSegment(
        feed: Feed?,
        tickers: Tickers,
        articleSource: ArticleSource.Builder,
        onTeaserClicked: (teaserId: String) -> Unit,
    ): Segment<*>

    fun createTeaserListSegment(
        teaserList: TeaserList,
        page: RemoteConfig.Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    /**
     * Only this factory narrows the page type to RemoteConfig.Page.FeedPage, wrapped in an
     * Observable that may hold null.
     */
    fun createDefaultNewsSegment(
        page: Observable<out RemoteConfig.Page.FeedPage?>,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    /**
     * The list factories from here through createTimestampListNewsSegment share one signature, so
     * callers choose among them by name alone.
     */
    fun createGenericListNewsSegment(
        teaserList: TeaserList,
        page: RemoteConfig.Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    fun createNumberedListNewsSegment(
        teaserList: TeaserList,
        page: RemoteConfig.Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    fun createGenericPictuesListNewsSegment(
        teaserList: TeaserList,
        page: RemoteConfig.Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    fun createTimestampListNewsSegment(
        teaserList: TeaserList,
        page: RemoteConfig.Page?,
        articleSource: ArticleSource.Builder,
        layoutWidth: Int,
        onTeaserClicked: (teaserId: String) -> Unit
    ): Segment<*>

    /**
     * Both article ad factories take the same parameters, including an optional adIdSuffix and
     * themeRes and an isActive Observable.
     */
    fun createArticleAdSegment(
        adConfig: RemoteConfig.Ads.AdConfig,
        adIdSuffix: Int?,
        adProvider: AdProvider,
        article: Article,
        isActive: Observable<Boolean>,
        themeRes: Int?,
    ): Segment<*>

    fun createInArticleAdSegment(
        adConfig: RemoteConfig.Ads.AdConfig,
        adIdSuffix: Int?,
        adProvider: AdProvider,
        article: Article,
        isActive: Observable<Boolean>,
        themeRes: Int?,
    ): Segment<*>

    /**
     * Returns Segment or null, so callers must handle a missing ad segment.
     */
    fun createNewsFeedAdSegment(
        ad: Ad,
        adMetadata: AdMetadata?,
        adProvider: AdProvider,
        themeRes: Int?,
    ): Segment<*>?

    fun createStockTickerSegment(
        stockDataUrl: String,
        stockTickers: Observable<out List<StockInstrument>>,
    ): Segment<*>

    /**
     * Takes no inputs, unlike createAudioQueueSegment, which receives its items as an Observable
     * list.
     */
    fun createAudioPlaylistSegment(): Segment<*>

    fun createAudioQueueSegment(
        itemListObservable: Observable<out List<PlaylistItem>>,
    ): Segment<*>

    fun createAudioSectionsSegment(
        finishOnUserSelection: Boolean,
    ): Segment<*>

    fun createPersonalInterestsIntroCardSegment(): Segment<*>

    fun createPersonalInterestsSelectionSegment(): Segment<*>

    /**
     * Both theme factories take a display title and a personalTagsUrl string.
     */
    fun createPersonalThemesSegment(title: String, personalTagsUrl: String): Segment<*>

    fun createSuggestedThemesSegment(title: String, personalTagsUrl: String): Segment<*>

    fun createStickyCardsSegment(): Segment<*>
}
