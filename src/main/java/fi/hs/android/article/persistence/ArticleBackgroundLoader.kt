/*
 * Keeps a disk copy of recently saved articles, trimming and filling it one step per scheduled
 * run. Each execute compares the persistable id set with the directory names under the articles
 * base directory and deletes those no longer wanted. On an unmetered network only, it then starts
 * loading one missing article through the article database, which writes it to disk. When nothing
 * is missing, the task stops itself.
 */
package fi.hs.android.article.persistence

import android.content.Context
import com.fenravo.android.PausableScheduledTask
import com.fenravo.android.time.minutes
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.articlesBaseDir
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.network.NetworkMonitor
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import java.io.File
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

/**
 * A missing or unreadable directory makes list() return null, which is read here as nothing
 * persisted.
 */
private fun File.fileSet() = list()?.toSet() ?: emptySet()

class ArticleBackgroundLoader(
    context: Context,
    private val articleDb: ArticleDatabase,
    savedArticlesService: SavedArticlesService,
    private val networkMonitor: NetworkMonitor
) : PausableScheduledTask(
    ObservablePreferenceFactory.create(context, "ArticleBackgroundLoader"),
    "article-background-loader",
    1.minutes,
    null
) {
    private val baseDir = context.articlesBaseDir

    // Keeps the last 100 ids in string order, so with 120 saved ids the 20 smallest are neither
    // fetched nor kept.
    private val persistableArticlesObservable =
        savedArticlesService.stateObservable.map { it.sorted().takeLast(100).toSet() }
    val persistableArticles: Set<String> by persistableArticlesObservable

    private var articleDownloadSubscription: Subscription? = null

    private fun persisted() = baseDir.baseDir.fileSet()

    private fun delete(articleId: String) {
        logger.debug { "delete($articleId)" }
        baseDir.articleDir(articleId).deleteRecursively()
    }

    override fun execute() {
        val persistable = persistableArticles
        val persisted = persisted()

        val toDelete = persisted.minus(persistable)
        for (articleId in toDelete) {
            delete(articleId)
        }

        if (networkMonitor.networkType == NetworkMonitor.NetworkType.UNMETERED) {
            // Only one article is fetched per run. stop() runs whenever this let yields null,
            // which includes the case where every persistable id is already on disk.
            persistable.firstOrNull { articleId -> persisted.contains(articleId).not() }?.let { toPersist ->
                logger.debug { "loading article to be persisted [$toPersist]" }
                // Holds the article observable strongly until its loading has finished
                var article: Observable<DbResult<Article>>? = articleDb.getArticle(toPersist)
                // Returns true once loading ends, which finishes the subscription and drops the
                // strong reference.
                articleDownloadSubscription = articleDb.isArticleLoading(toPersist).onChangeUntilTrue { loading ->
                    val done = !loading
                    if (done) {
                        article = null
                    }
                    done
                }
                article?.reload?.invoke(true)
            } ?: stop()
        }
    }
}
