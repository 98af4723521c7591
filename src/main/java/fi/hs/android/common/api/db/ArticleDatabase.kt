package fi.hs.android.common.api.db

import android.content.Context
import com.fenravo.android.extensions.plus
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.model.Article
import info.ljungqvist.yaol.Observable

/**
 * Computed on every read, so each access builds a new ArticlesBaseDir over the same path.
 */
val Context.articlesBaseDir: ArticlesBaseDir get() = ArticlesBaseDir(filesDir + "saved-articles")

/**
 * Articles by id, from the network or, for saved articles, from their stored copies.
 */
interface ArticleDatabase {
    fun getArticle(articleId: String): Observable<DbResult<Article>>

    fun getArticle(articleId: ArticleId): Observable<DbResult<Article>> = getArticle(articleId.value)

    fun isArticleLoading(articleId: String): Observable<Boolean>
}
