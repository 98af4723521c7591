/*
 * Builds the article-body segment of a recycler view. Its data is a fixed value wrapping the
 * article. Filling the segment is left to the body content parser, which receives the open
 * transaction together with every dependency passed in here.
 */
package fi.hs.android.article.segments

import fi.hs.android.article.ArticleReloadTrigger
import fi.hs.android.article.Wrapper
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.Segment.SegmentTransaction
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.util.concurrent.atomic.AtomicInteger

fun createArticleBodySegment(
    adProvider: AdProvider,
    article: Article,
    articleBodyContentParser: ArticleBodyContentParser,
    articleOrigin: RemoteConfig.Ads.ArticleOrigin,
    fileChooserListener: EmbedWebView.FileChooserListener,
    idCounter: AtomicInteger,
    isActive: Observable<Boolean>,
    reloadTrigger: ArticleReloadTrigger,
    remoteConfig: Observable<out RemoteConfig>,
    wrapper: Wrapper,
): Segment<BodySegmentData> {
    return object : Segment<BodySegmentData>() {
        /**
         * The data is fixed when the segment is created, so the update has no new value to react
         * to. It works from the captured arguments instead.
         */
        override val observable = immutableObservable(BodySegmentData(article))
        /**
         * The lambda ignores its argument and reads `remoteConfig.value` each time it runs, so it
         * uses the config current at update time. `this` is the transaction, and the parser adds
         * items to it. The shared `idCounter` is passed along so the parser can draw ids from it.
         */
        override val update: SegmentTransaction.(BodySegmentData) -> Unit = { _ ->
            articleBodyContentParser.addDelegates(
                adProvider,
                fileChooserListener,
                remoteConfig.value,
                article,
                isActive,
                articleOrigin,
                reloadTrigger,
                this,
                wrapper,
                idCounter,
            )
        }
    }
}
