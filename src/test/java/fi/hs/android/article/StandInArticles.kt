/*
 * Builds the app's ArticleDatabase through createArticleDatabase, but supplies the network
 * monitor, saved-articles service, picture downloader, URL templates and HTTP handler here.
 * Article and comment URLs are rewritten onto StandInServer's base URL and fetched with a plain
 * OkHttpClient. Setting offline makes every later request fail at once, which lets a test check
 * what the database keeps. await turns the database's observable results into a blocking call.
 */
package fi.hs.android.article

import com.squareup.moshi.Moshi
import fi.hs.android.article.persistence.ArticlePicturePersistor
import fi.hs.android.article.persistence.createArticleDatabase
import fi.hs.android.common.api.InForegroundStateHolder
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.config.Endpoints
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.BoaPicture
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.network.PictureBaseDir
import fi.hs.android.common.api.network.PictureDownloader
import fi.hs.android.database.AbstractDatabase
import fi.hs.android.database.Database
import fi.hs.android.database.DummyStorage
import fi.hs.android.database.MoshiObservableStorage
import fi.hs.android.database.NetworkHandler
import fi.hs.android.database.NetworkLoader
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.boa.laneItemJsonFactories
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The app's ArticleDatabase over the stand-in back-end's Boa endpoints, for the article tests. */
class StandInArticles {
    val server = StandInServer.start()
    val context = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()
    /**
     * One Moshi, with the issue and lane item factories, shared by db and by every database()
     * call.
     */
    private val moshi = Moshi.Builder().add(issueJsonAdapterFactory()).apply { laneItemJsonFactories.forEach { add(it) } }.build()
    /**
     * Read on each request, so setting it affects later requests from databases already built.
     * Requests already sent still complete.
     */
    var offline = false
    /**
     * Always reports unmetered internet as available.
     */
    private val network = object : NetworkMonitor {
        override val internetAvailableObservable: Observable<Boolean> = immutableObservable(true)
        override val internetAvailable = true
        override val networkType = NetworkMonitor.NetworkType.UNMETERED
    }

    /**
     * db is lazy, so it is built on first use, after construction has set urlLoader,
     * cacheControlLoader and handler. These are declared below it and would still be null if read
     * during construction. Every database() call on this instance shares it, and any request for
     * an issue throws.
     */
    val db by lazy {
        Database(NetworkLoader(MoshiObservableStorage(DummyStorage(), moshi, network) { DbResult.Failure.NotReady }, handler), urlLoader, cacheControlLoader) { error("no issues here") }
    }

    /**
     * Each call builds a new ArticleDatabase over the shared db. The saved-articles service
     * reports saved both as its state and as an unchanging observable, and any other call on it
     * throws.
     */
    fun database(saved: Set<String> = emptySet()): ArticleDatabase = createArticleDatabase(
        context, moshi, network,
        object : InForegroundStateHolder {
            override val inForegroundObservable = immutableObservable(false)
            override val inForeground = false
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SavedArticlesService::class.java)) { _, method, _ ->
            when (method.name) {
                "getStateObservable" -> immutableObservable(saved)
                "getState" -> saved
                else -> error("not used here: ${method.name}")
            }
        } as SavedArticlesService,
        db,
        ArticlePicturePersistor(object : PictureDownloader {
            // Reports every picture as synced without downloading anything.
            override fun sync(picture: BoaPicture, destinationFolder: PictureBaseDir, square: Boolean) = true
        }),
    )

    /** The Boa endpoint templates of the app's resources, on the stand-in's address. */
    private val urlLoader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AbstractDatabase.UrlLoader::class.java)) { _, method, args ->
        val boa = Endpoints(context).boa
        val template = when (method.name) {
            "articleUrl" -> boa.article
            "commentsUrl" -> boa.comments
            else -> error("not used here: ${method.name}")
        }
        // Only a leading "boa:" is replaced, and "{id}" becomes args[0]. Example: a template of
        // the form "boa:/a/{id}" with id "2001" becomes server.baseUrl + "/a/2001".
        immutableObservable(FinalUrl(template.replace(Regex("^boa:"), server.baseUrl).replace("{id}", args[0] as String)))
    } as AbstractDatabase.UrlLoader

    /**
     * Every call returns Overwrite.MAX, whatever the method.
     */
    private val cacheControlLoader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AbstractDatabase.CacheControlLoader::class.java)) { _, _, _ ->
        CacheControlParams.Overwrite.MAX
    } as AbstractDatabase.CacheControlLoader

    private val handler = object : NetworkHandler {
        override fun request(url: FinalUrl, skipCache: Boolean, cacheControl: CacheControlParams,
                             onFail: (message: String) -> Unit, onSuccess: (contents: String, expiresAt: Long) -> Unit) {
            // While offline is set, onFail is called before any HTTP call is made.
            if (offline) return onFail("offline")
            http.newCall(Request.Builder().url(url.value).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = onFail(e.toString())
                override fun onResponse(call: Call, response: Response) = response.use {
                    // Any non-2xx status is a failure carrying its code. A success is given
                    // Long.MAX_VALUE as its expiry. Both callbacks run on OkHttp's thread.
                    if (it.isSuccessful) onSuccess(it.body!!.string(), Long.MAX_VALUE) else onFail("HTTP ${it.code}")
                }
            })
        }

        // Nothing is cached here, so removing and evicting do nothing.
        override fun remove(url: FinalUrl) = Unit
        override fun evictAll() = Unit
    }

    fun <T> await(observable: Observable<out DbResult<T>>): T {
        val latch = CountDownLatch(1)
        // The latch opens on the first Success the observable reports.
        val subscription = observable.runAndOnChange { if (it is DbResult.Success) latch.countDown() }
        // The result of await is ignored. After a timeout the value is checked anyway, so the
        // failure shows up below with the last value.
        latch.await(10, TimeUnit.SECONDS)
        subscription.close()
        // A Success holding null also throws, because of the elvis.
        return (observable.value as? DbResult.Success)?.value ?: throw AssertionError("failed: ${observable.value}")
    }
}
