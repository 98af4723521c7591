/*
 * Resolves an article's final URL by asking the supplied UrlLoader for the article id given at
 * construction.
 */
package fi.hs.android.database

import fi.hs.android.common.api.network.FinalUrl
import info.ljungqvist.yaol.Observable

class ArticleUrlSelector(private val articleId: String) : (AbstractDatabase.UrlLoader) -> Observable<FinalUrl> {
    override fun invoke(urlLoader: AbstractDatabase.UrlLoader) =
            urlLoader.articleUrl(articleId)
}
