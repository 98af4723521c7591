package fi.hs.android.database

import com.squareup.moshi.Moshi
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.config.Endpoints
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.EditionCover
import fi.hs.android.common.api.model.FollowedTags
import fi.hs.android.common.api.model.LocalNewsBox
import fi.hs.android.common.api.model.StockTicker
import fi.hs.android.common.api.model.SuggestedTags
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.model.TeaserList
import fi.hs.android.common.api.model.Tickers
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.database.boa.FeedModel
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.boa.laneItemJsonFactories
import fi.hs.android.database.storage.FileStorage
import fi.hs.android.database.storage.Storage
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.URLEncoder
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** Database over the stand-in back-end: feeds, articles, stored entries and saved article ids. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val server = StandInServer.start()
    private val endpoints = Endpoints(RuntimeEnvironment.getApplication())
    private val http = OkHttpClient()
    /**
     * Feed parsing needs the issue adapter factory and the lane item factories, added before
     * build().
     */
    private val moshi = Moshi.Builder().add(issueJsonAdapterFactory()).apply { laneItemJsonFactories.forEach { add(it) } }.build()
    /**
     * A monitor that always reports an unmetered network with internet available.
     */
    private val online = object : NetworkMonitor {
        override val internetAvailableObservable: Observable<Boolean> = immutableObservable(true)
        override val internetAvailable = true
        override val networkType = NetworkMonitor.NetworkType.UNMETERED
    }

    @Before
    fun reset() = server.reset()

    @Test
    fun feedAndArticleAreParsedFromTheStandIn() {
        val db = database()

        // 0 and 50 fill the {start} and {count} placeholders through the UrlLoader's
        // fromTemplateUrl.
        val feed = db.getFeed("boa:/boa/feed/etusivu?start={start}&count={count}", 0, 50).await()
        val items = feed.items
        // The ticker lane item comes grouped, the others in the order of feeds.txt
        assertTrue(items[0] is Tickers)
        assertEquals("Raitiotie Kalasatamaan avataan syksyllä", (items[2] as Teaser).mainHeader)
        // Each item is mapped to the first class in the list that it is an instance of, so this
        // compares the kinds of items, not their content.
        assertEquals(listOf(Tickers::class, StockTicker::class, Teaser::class, LocalNewsBox::class, Teaser::class, EditionCover::class, Teaser::class, TeaserList::class,
            Teaser::class, SuggestedTags::class, Teaser::class, FollowedTags::class),
            items.map { item -> listOf(Tickers::class, StockTicker::class, Teaser::class, LocalNewsBox::class, EditionCover::class, TeaserList::class, SuggestedTags::class, FollowedTags::class).first { it.isInstance(item) } })
        assertEquals(null, feed.next)

        val article = db.getArticleInternal("1001").await()
        assertEquals("Raitiotie Kalasatamaan avataan syksyllä", article.mainHeader)
        assertEquals(3, article.body.size)
        assertTrue((article.body[0] as ArticleBodyPart.Paragraph).crumbs.single().content.startsWith("Kaupungin mukaan raitiotien"))
        assertEquals(listOf("Liikenne"), article.tags.map { it.title })
    }

    @Test
    fun articleSurvivesAJsonRoundTripThroughItsAdapter() {
        val adapter = moshi.adapter(fi.hs.android.database.boa.ArticleModel::class.java)
        // The raw JSON is fetched with java.net.URL, so the database plays no part in this check.
        val article = adapter.fromJson(java.net.URL("${server.baseUrl}/boa/article/1001").readText())!!
        assertEquals(article, adapter.fromJson(adapter.toJson(article)))
    }

    @Test
    fun unknownLaneItemIsLeftOutAndTickersAreGrouped() {
        // A ticker with an articleId, an unknown poll and a ticker with a url. The result is one
        // Tickers holding A and B, so the poll left out between them doesn't split the group.
        val feed = moshi.adapter(FeedModel::class.java).fromJson("""{"laneItems": [
            {"type": "ticker", "ticker": {"articleId": "1", "mainHeader": "A", "theme": "ticker_news"}},
            {"type": "poll", "poll": {}},
            {"type": "ticker", "ticker": {"url": "https://example.org", "mainHeader": "B", "theme": "ticker_news"}}]}""")!!
        assertEquals(listOf("A", "B"), (feed.items.single() as Tickers).map { it.mainHeader })
    }

    @Test
    fun editionIsParsedFromTheStandIn() {
        // This database asks the UrlLoader for editionUrl, which fills {id} in the edition
        // template.
        val db = EditionDatabase(networkLoader(DummyStorage(), OkHttpHandler()), urlLoader(), cacheControlLoader)
        val edition = db.getEdition(EditionId("20240614")).await()
        assertEquals(listOf("Kotimaa", "Maailma", "Talous"), edition.editionSections.map { it.title })
        // The ids come in the edition's order, not in numeric order.
        assertEquals(listOf("1001", "1004", "1002", "1003"), edition.itemIds.map { it.value })
        assertEquals("Raitiotie Kalasatamaan avataan syksyllä", edition.articles[0].mainHeader)
    }

    @Test
    fun storedFeedIsReadBackWithoutNetwork() {
        val dir = Files.createTempDirectory("feeds").toFile()
        // Each URL is stored in the temporary directory under its hashCode followed by ".json".
        val storage = FileStorage { url -> FileStorage.DirAndFilename(dir, url.hashCode().toString() + ".json") }
        val url = "boa:/boa/feed/ulkomaat?start={start}&count={count}"
        // The online load is what writes the file that the offline database reads below.
        assertEquals(1, database(storage).getFeed(url, 0, 50).await().items.size)
        // Waits at most 100 rounds of 20 ms, about two seconds, for a file to appear. The test
        // goes on either way.
        repeat(100) { if (dir.list().isNullOrEmpty()) Thread.sleep(20) } // written by the storage's own thread

        // A new database, offline: what was stored is served
        val offline = database(storage, OkHttpHandler(offline = true))
        assertEquals("Pohjoismaat sopivat yhteisestä sähköverkon varajärjestelmästä",
            (offline.getFeed(url, 0, 50, avoidNetwork = true).await().items.single() as Teaser).mainHeader)
    }

    @Test
    fun savedArticleIdsAreKeptByTheBackEnd() {
        val db = database()
        val ids = db.getUserArticleIds()
        assertEquals(emptyList<String>(), ids.await())

        send("PUT", "saved-articles/1003")
        send("PUT", "saved-articles/1005")
        ids.reload(true)
        // until makes the wait skip any earlier result that doesn't yet hold both ids.
        assertEquals(listOf("1003", "1005"), ids.await(until = { it.size == 2 }))

        send("DELETE", "saved-articles/1003")
        ids.reload(true)
        assertEquals(listOf("1005"), ids.await(until = { it.size == 1 }))
    }

    /**
     * Every method of this loader returns Overwrite.MAX, whatever it is asked.
     */
    private val cacheControlLoader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AbstractDatabase.CacheControlLoader::class.java)) { _, _, _ ->
        CacheControlParams.Overwrite.MAX
    } as AbstractDatabase.CacheControlLoader

    private fun networkLoader(storage: Storage<String>, handler: NetworkHandler) =
        NetworkLoader(MoshiObservableStorage(storage, moshi, online) { DbResult.Failure.NotReady }, handler)

    private fun database(storage: Storage<String> = DummyStorage(), handler: NetworkHandler = OkHttpHandler()) =
        Database(networkLoader(storage, handler), urlLoader(), cacheControlLoader) { error("no issues here") }

    /** Fills the app's endpoint templates, with the stand-in's address for the back-end marker. */
    private fun urlLoader() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AbstractDatabase.UrlLoader::class.java)) { _, method, args ->
        val (template, params) = when (method.name) {
            "fromTemplateUrl" -> args[0] as String to (args.getOrNull(1) as Set<*>? ?: emptySet<Any>())
            "articleUrl" -> endpoints.boa.article to setOf("{id}" to args[0])
            "userArticleIdsUrl" -> endpoints.boa.savedArticleIds!! to emptySet()
            "editionUrl" -> endpoints.boa.edition to setOf("{id}" to args[0])
            else -> error("not used here: ${method.name}")
        }
        val url = params.filterIsInstance<Pair<String, String>>().fold(template.replace(Regex("^boa(\\+authenticated)?:"), server.baseUrl)) { acc, (key, value) ->
            acc.replace(key, URLEncoder.encode(value, "UTF-8"))
        }
        immutableObservable(FinalUrl(url))
    } as AbstractDatabase.UrlLoader

    private fun send(method: String, path: String) {
        // A PUT gets an empty body, because OkHttp needs a body for PUT. A DELETE gets none.
        val request = Request.Builder().url("${server.baseUrl}/boa/user/$path").method(method, if (method == "PUT") ByteArray(0).toRequestBody() else null).build()
        // use() closes the response after the status has been checked.
        http.newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    /** Requests over OkHttp; offline, every request fails. */
    private inner class OkHttpHandler(private val offline: Boolean = false) : NetworkHandler {
        override fun request(url: FinalUrl, skipCache: Boolean, cacheControl: CacheControlParams,
                             onFail: (message: String) -> Unit, onSuccess: (contents: String, expiresAt: Long) -> Unit) {
            // Offline, it calls onFail and returns before any request is made.
            if (offline) return onFail("offline")
            http.newCall(Request.Builder().url(url.value).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = onFail(e.toString())
                override fun onResponse(call: Call, response: Response) = response.use {
                    // expiresAt is the receive time plus max-age in milliseconds. For example,
                    // max-age 60 received at time t gives t + 60000. With no max-age, OkHttp
                    // reports -1, which gives t - 1000.
                    if (it.isSuccessful) onSuccess(it.body!!.string(), it.receivedResponseAtMillis + it.cacheControl.maxAgeSeconds * 1000L)
                    else onFail("HTTP ${it.code}")
                }
            })
        }

        /**
         * Removing and evicting do nothing, since this handler keeps no cache of its own.
         */
        override fun remove(url: FinalUrl) = Unit
        override fun evictAll() = Unit
    }

    /**
     * Checks the current value and each change, and releases the latch on the first result that is
     * not NotReady and passes until. The latch's timeout result is ignored. After ten seconds the
     * current value is returned whatever it is, so a NotReady still there reaches await() as a
     * Failure.
     */
    private fun <T> Observable<out DbResult<T>>.awaitResult(until: (DbResult<T>) -> Boolean = { true }): DbResult<T> {
        val latch = CountDownLatch(1)
        val subscription = runAndOnChange { if (it != DbResult.Failure.NotReady && until(it)) latch.countDown() }
        latch.await(10, TimeUnit.SECONDS)
        subscription.close()
        return value
    }

    /**
     * Stops at any Failure, or at a Success whose value passes until. A Failure is thrown as an
     * AssertionError that carries the result.
     */
    private fun <T> Observable<out DbResult<T>>.await(until: (T) -> Boolean = { true }): T =
        when (val result = awaitResult { it is DbResult.Failure || until((it as DbResult.Success).value) }) {
            is DbResult.Success -> result.value
            is DbResult.Failure -> throw AssertionError("failed: $result")
        }
}
