/*
 * Composes one feed page from an optional header segment, a card segment and a news segment that
 * the supplied initialSegment factory builds. Remote config is mapped into onboarding and
 * release-card observables, which go to the card segment. The page is mapped into an article
 * source builder. On each update the child segments are added in a fixed order: header, cards,
 * then news. The news segment is built fresh every time from the page and the current article
 * source.
 */
package fi.hs.android.news

import com.fenravo.android.time.Duration
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.onboarding.OnboardingCard
import fi.hs.android.common.api.onboarding.OnboardingCardUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable

class NewsPageSegment(
    componentProvider: ComponentProvider,
    onboardingCardUtils: OnboardingCardUtils,
    remoteConfigComponent: Observable<out RemoteConfig>,
    snapActivity: SnapActivity,
    private val page: Observable<out RemoteConfig.Page.FeedPage?>,
    override val observable: Observable<Duration?>,
    defaultCards: List<OnboardingCard> = emptyList(),
    headerSegment: Segment<*>? = null,
    private val initialSegment: (
        page: Observable<out RemoteConfig.Page.FeedPage?>,
        articleSource: ArticleSource.Builder
    ) -> Segment<*>,
    private val pageName: String? = null,
    private val singleArticlePlaylist: Boolean = false,
    private val segmentListener: ((segment: Segment<*>) -> Unit)? = null
) : Segment<Duration?>() {

    /**
     * Both are derived views of the same config observable, and CardSegment receives them along
     * with the full config.
     */
    private val onboardingConfig = remoteConfigComponent.map { it.onboarding }
    private val releaseCard = remoteConfigComponent.map { it.releaseCard }

    // Falls back to a non-impression source when the page has no impression source
    private val articleSource: Observable<ArticleSource.Builder> =
        page.map { feedPage ->

            feedPage?.articleImpressionSource?.let { articleImpressionSource ->
                ArticleSource.Builder.fromImpression(
                    name = articleImpressionSource,
                    pageId = feedPage.id,
                    singleArticlePlaylist = singleArticlePlaylist,
                    pageName = pageName
                )
            } ?: ArticleSource.Builder.fromNonImpression(
                name = feedPage?.id,
                pageId = feedPage?.id,
                singleArticlePlaylist = singleArticlePlaylist,
                pageName = pageName
            )
        }

    /**
     * Built once at construction and added again on every update, while the news segment is
     * recreated each time.
     */
    private val cardSegment =
        CardSegment(
            componentProvider = componentProvider,
            remoteConfigComponent = remoteConfigComponent,
            applicationContext = snapActivity.applicationContext,
            onboardingCardUtils = onboardingCardUtils,
            page = page,
            defaultCards = defaultCards,
            onboardingConfigObservable = onboardingConfig,
            releaseCardObservable = releaseCard
        )

    /**
     * Takes the Duration value but never reads it. The order of the addSegment calls sets the
     * display order, so the header, when present, always comes first.
     */
    override val update: SegmentTransaction.(value: Duration?) -> Unit = {
        headerSegment?.let {
            addSegment(it)
        }

        addSegment(cardSegment)

        val newsSegment = initialSegment(page, articleSource.value)
        segmentListener?.let {
            // The listener receives the new news segment before it is added to the transaction.
            it.invoke(newsSegment)
        }
        addSegment(newsSegment)
    }
}
