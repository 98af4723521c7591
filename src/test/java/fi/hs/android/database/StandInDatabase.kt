/*
 * Builds the content and edition databases over HTTP to a local test server. Both public builders
 * go through standIn, which assembles a reflective UrlLoader that turns each URL request into a
 * path on the server, a CacheControlLoader that always answers one value, a NetworkHandler that
 * fetches each URL with OkHttp on its own thread, a monitor that always reports an unmetered
 * connection, and a Moshi-backed storage. The caller's factory then receives the loader, the URL
 * loader and the cache control, in that order.
 */
package fi.hs.android.database

import com.squareup.moshi.Moshi
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.location.NamedLocation
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.boa.laneItemJsonFactories
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import standin.StandInServer

/**
 * The content back-end's database on the stand-in server: URL templates ("boa:" marker, {start}, {count}) and the
 * weather URLs filled as the app's endpoint strings give them; requests over OkHttp, nothing stored.
 */
fun standInDatabase(server: StandInServer, issueCreator: () -> IssueCreator = { error("no issues here") }): Database =
    standIn(server) { loader, urls, cacheControl -> Database(loader, urls, cacheControl, issueCreator) }

/** The editions' database (the digital edition's sections and articles) on the stand-in server. */
fun standInEditionDatabase(server: StandInServer): EditionDatabase =
    standIn(server) { loader, urls, cacheControl -> EditionDatabase(loader, urls, cacheControl) }

/**
 * Generic over D so both database types share one wiring; create decides which database is built
 * from the three collaborators.
 */
private fun <D> standIn(server: StandInServer,
                        create: (NetworkLoader, AbstractDatabase.UrlLoader, AbstractDatabase.CacheControlLoader) -> D): D {
    // Dispatches on the method name alone. For fromTemplateUrl, argument 0 is the template and
    // argument 1 an optional set of string pairs: a leading "boa:" or "boa+authenticated:" becomes
    // the base URL, each pair's key is replaced by its value, then any {word} left over is
    // removed. For example, "boa:/lane?s={start}&c={count}" with {("{start}","0")} gives baseUrl +
    // "/lane?s=0&c=". For weatherTodayUrl the path segment is "today": the prefix "weather" and
    // the suffix "Url" are stripped from the name and the rest is lowercased. Any other method
    // throws.
    val urlLoader = Proxy.newProxyInstance(Database::class.java.classLoader, arrayOf(AbstractDatabase.UrlLoader::class.java)) { _, method, args ->
        val url = when (method.name) {
            "fromTemplateUrl" -> ((args.getOrNull(1) as? Set<*>) ?: emptySet<Any>()).filterIsInstance<Pair<String, String>>()
                .fold((args[0] as String).replace(Regex("^boa(\\+authenticated)?:"), server.baseUrl)) { acc, (key, value) -> acc.replace(key, value) }
                .replace(Regex("\\{\\w+\\}"), "")
            "weatherCityUrl" -> "${server.baseUrl}/weather/cities"
            "weatherTodayUrl", "weatherForecastUrl" -> (args[0] as NamedLocation).let {
                "${server.baseUrl}/weather/${method.name.removePrefix("weather").removeSuffix("Url").lowercase()}?lat=${it.latitude}&lon=${it.longitude}"
            }
            "papersUrl" -> "${server.baseUrl}/boa/papers"
            "archiveUrl" -> "${server.baseUrl}/boa/archive"
            "archiveAvailabilityUrl" -> "${server.baseUrl}/boa/archive/${args[0]}/availability"
            "editionUrl" -> "${server.baseUrl}/boa/edition/${args[0]}"
            "pagedLaneContentUrl" -> (args[0] as PagedLaneContent.Filter).let { filter ->
                listOf("{start}" to args[1], "{count}" to args[2], "{year}" to filter.year, "{month}" to filter.month, "{day}" to filter.day)
                    .fold(filter.paper.url) { acc, (key, value) -> acc.replace(key, value?.toString().orEmpty()) }
            }
            else -> error("not used here: ${method.name}")
        }
        // Each URL is wrapped in an observable that never changes.
        immutableObservable(FinalUrl(url))
    } as AbstractDatabase.UrlLoader
    // Whatever method is called and with whatever arguments, the answer is Overwrite.MAX.
    val cacheControl = Proxy.newProxyInstance(Database::class.java.classLoader, arrayOf(AbstractDatabase.CacheControlLoader::class.java)) { _, _, _ ->
        CacheControlParams.Overwrite.MAX
    } as AbstractDatabase.CacheControlLoader
    // One client is shared by every request this database makes.
    val http = OkHttpClient()
    val handler = object : NetworkHandler {
        // skipCache and cacheControl are ignored; every call goes to the network.
        override fun request(url: FinalUrl, skipCache: Boolean, cacheControl: CacheControlParams,
                             onFail: (message: String) -> Unit, onSuccess: (contents: String, expiresAt: Long) -> Unit) {
            // Each request gets a new thread, so request returns at once and both callbacks run on
            // that background thread.
            Thread {
                http.newCall(Request.Builder().url(url.value).build()).execute().use {
                    // A success passes the body with expiresAt 0; any other status reports its
                    // code, for example "HTTP 404".
                    if (it.isSuccessful) onSuccess(it.body!!.string(), 0) else onFail("HTTP ${it.code}")
                }
            }.start()
        }
        // With no cache behind the handler, removal and eviction have nothing to do.
        override fun remove(url: FinalUrl) = Unit
        override fun evictAll() = Unit
    }
    // Always online and unmetered, so code that waits for or checks connectivity goes straight
    // ahead.
    val online = object : NetworkMonitor {
        override val internetAvailableObservable: Observable<Boolean> = immutableObservable(true)
        override val internetAvailable = true
        override val networkType = NetworkMonitor.NetworkType.UNMETERED
    }
    // Adds the issue adapter factory and every lane-item factory, so the issue and lane JSON the
    // databases read can be parsed.
    val moshi = Moshi.Builder().add(issueJsonAdapterFactory()).apply { laneItemJsonFactories.forEach { add(it) } }.build()
    // Backed by DummyStorage; the last argument supplies DbResult.Failure.NotReady.
    val storage = MoshiObservableStorage(DummyStorage(), moshi, online) { DbResult.Failure.NotReady }
    // The network loader combines the storage with the thread-per-request handler.
    return create(NetworkLoader(storage, handler), urlLoader, cacheControl)
}
