/*
 * Builds the ArticleDatabase that serves articles from the database and falls back to JSON files
 * stored per article. Observables handed out by getArticle are cached weakly per id and join the
 * database and file results. Every successful database result for an id in the background loader's
 * persistable set is written back to disk on a single-thread executor, followed by its pictures.
 * The background loader is given this object, so its downloads go through the same getArticle
 * path.
 */
package fi.hs.android.article.persistence

import android.content.Context
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.InForegroundStateHolder
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.articlesBaseDir
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.database.Database
import fi.hs.android.database.MoshiObservableStorage
import fi.hs.android.database.boa.ArticleModel
import fi.hs.android.database.get
import fi.hs.android.database.storage.FileStorage
import info.ljungqvist.yaol.Observable
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

fun createArticleDatabase(
    context: Context,
    moshi: Moshi,
    networkMonitor: NetworkMonitor,
    inForegroundStateHolder: InForegroundStateHolder,
    savedArticlesService: SavedArticlesService,
    db: Database,
    articlePicturePersistor: ArticlePicturePersistor
): ArticleDatabase = object : ArticleDatabase {
    // Runs setArticle jobs one at a time, off the caller's thread, so JSON writes from this object
    // never run concurrently.
    private val executor = Executors.newSingleThreadExecutor()
    private val baseDir = context.articlesBaseDir

    private val articleStorage = MoshiObservableStorage(
        FileStorage { articleId -> FileStorage.DirAndFilename(baseDir.articleDir(articleId), "article.json") },
        moshi,
        networkMonitor
    ) { DbResult.Failure.NoEntry(it) }

    private val downloaderActiveObservable = inForegroundStateHolder.inForegroundObservable
    private val backgroundLoader =
        ArticleBackgroundLoader(context, this, savedArticlesService, networkMonitor)
    // Weak values let callers of getArticle share one observable while anyone still holds it. Once
    // it is collected, the next call builds a fresh one.
    private val entryMap = mutableMapOf<String, WeakReference<Observable<DbResult<ArticleModel>>>>()
    // Runs once now and again on every saved-articles change, so after the loader has stopped
    // itself, a new save passes it the foreground gate again.
    private val subscription = savedArticlesService.stateObservable.runAndOnChange {
        backgroundLoader.runWhen(downloaderActiveObservable)
    }

    override fun isArticleLoading(articleId: String): Observable<Boolean> =
        db.isArticleLoadingInternal(articleId)

    private fun setArticle(article: ArticleModel) = executor.submit {
        logger.debug { "setArticle(${article.id})" }
        articleStorage.set<ArticleModel>(article.id, moshi.adapter(ArticleModel::class.java).toJson(article), Long.MAX_VALUE) { }
        articlePicturePersistor.persistPictures(baseDir, article)
    }

    override fun getArticle(articleId: String): Observable<DbResult<Article>> {
        synchronized(entryMap) {
            return entryMap[articleId]?.get()?.also { it.reload } ?: getArticleFromDbOrArticleStorage(articleId).also {
                it.reload
                entryMap[articleId] = WeakReference(it)
            }
        }
    }

    // A successful database result wins. Otherwise the stored file's result is used, so a
    // persisted article can still be served when the database result is not Success; a missing
    // file leaves the database's result (still loading, or its failure) in place.
    private fun getArticleFromDbOrArticleStorage(articleId: String): Observable<DbResult<ArticleModel>> {
        val fromDb: Observable<DbResult<ArticleModel>> = getArticleFromDb(articleId)
        val fromStorage = articleStorage.getObservable<ArticleModel>(articleId, ArticleModel::class.java) { }
        return fromDb.join(fromStorage) { dbResult, storageResult ->
            if (dbResult is DbResult.Success || storageResult is DbResult.Failure.NoEntry) dbResult else storageResult
        }
    }

    // The write happens inside map, so it repeats on each successful emission. An article that
    // leaves the persistable set stops being written, but its file is removed only by the
    // background loader.
    private fun getArticleFromDb(articleId: String): Observable<DbResult<ArticleModel>> =
        db.getArticleInternal(articleId).map { dbResult ->
            if (dbResult is DbResult.Success && backgroundLoader.persistableArticles.contains(articleId)) {
                setArticle(dbResult.value)
            }
            dbResult
        }
}
