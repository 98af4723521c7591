/*
 * Declares how an article's tags, links and body segments are built. createArticleSegmentProvider
 * implements it, and the article module registers that implementation under this interface type.
 */
package fi.hs.android.article.koin

import fi.hs.android.article.ArticleReloadTrigger
import fi.hs.android.article.Wrapper
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.providers.AdProvider
import fi.hs.android.common.ui.EmbedWebView
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * The return types are star-projected, so callers get a Segment<*> even though the implementation
 * returns more specific segment types.
 */
interface ArticleSegmentProvider {
    fun tags(
        article: Article,
        wrapper: Wrapper
    ): Segment<*>

    fun links(
        article: Article,
        pageId: String?,
        wrapper: Wrapper
    ): Segment<*>

    /**
     * Only body takes ad, file chooser, id counter, active state and reload inputs, which it
     * passes on to the body segment.
     */
    fun body(
        adProvider: AdProvider,
        article: Article,
        articleOrigin: RemoteConfig.Ads.ArticleOrigin,
        fileChooserListener: EmbedWebView.FileChooserListener,
        idCounter: AtomicInteger,
        isActive: Observable<Boolean>,
        reloadTrigger: ArticleReloadTrigger,
        wrapper: Wrapper
    ): Segment<*>
}
