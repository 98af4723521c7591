/*
 * Holds the machinery the feed tests share. database() builds a Database whose NetworkHandler
 * fetches each URL with OkHttp from the given server, logs its path in requested, and parses
 * results with the Moshi built here; its UrlLoader resolves boa: templates against server.baseUrl.
 * layOut and await put a segment's adapter into a very tall RecyclerView and alternate main-looper
 * runs with forced layout passes until a condition holds. fake() answers any interface with
 * default values.
 */
package fi.hs.android.news

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.databinding.PictureLoader
import fi.hs.android.database.AbstractDatabase
import fi.hs.android.database.Database
import fi.hs.android.database.DummyStorage
import fi.hs.android.database.MoshiObservableStorage
import fi.hs.android.database.NetworkHandler
import fi.hs.android.database.NetworkLoader
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.boa.laneItemJsonFactories
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.ParameterizedType
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** What the feed tests share: the Database over the stand-in back-end and a RecyclerView to lay segments out in. */
class StandInFeeds(private val server: StandInServer) {
    private val http = OkHttpClient()
    /**
     * The issue adapter factory and every lane item factory are registered so the storage can
     * parse issue and lane item JSON.
     */
    private val moshi = Moshi.Builder().add(issueJsonAdapterFactory()).apply { laneItemJsonFactories.forEach { add(it) } }.build()

    /** Paths and queries asked from the back-end, in order. */
    val requested = mutableListOf<String>()

    /** Binding adapters as the app gives them (its DataBindingComponent), with pictures left out. */
    val component = object : androidx.databinding.DataBindingComponent {
        // Pictures are never loaded: the picture loader is a default proxy and NewsBindingUtils
        // gets a no-op callback.
        override fun getPictureLoader(): PictureLoader = fake()
        override fun getNewsBindingUtils() = NewsBindingUtils(fake()) { _, _ -> }
        override fun getTagPictureLoader() = com.fenravo.snap.checkedimageview.TagPictureLoader()
    }

    /** Lays [segment] out in a tall RecyclerView in [activity] until [done] holds (at most 15 s). */
    fun layOut(activity: Activity, segment: Segment<*>, done: () -> Boolean): RecyclerView {
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // At 1080 by 200,000 px every row, including a load-more row at the end of a page, falls
        // inside the visible area and is bound in one pass.
        activity.setContentView(FrameLayout(activity).apply { addView(recycler, FrameLayout.LayoutParams(1080, 200_000)) })
        recycler.adapter = segment.adapter(component)
        await(recycler, done)
        return recycler
    }

    /**
     * Waits at most 15 s for done and returns quietly on timeout, leaving the caller to assert;
     * the do-while checks done at least once even if the deadline has already passed.
     */
    fun await(recycler: RecyclerView, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        do {
            // Runs what is queued on the main looper first, so updates delivered there reach the
            // adapter before the layout pass below.
            ShadowLooper.idleMainLooper()
            // Exact specs matching the container keep the size fixed, so each pass binds any rows
            // the adapter has gained since the last one.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200_000, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 200_000)
            if (done()) break
            Thread.sleep(20)
        } while (System.currentTimeMillis() < until)
    }

    fun database(): Database {
        // Reports internet as available and unmetered at all times.
        val online = object : NetworkMonitor {
            override val internetAvailableObservable: Observable<Boolean> = immutableObservable(true)
            override val internetAvailable = true
            override val networkType = NetworkMonitor.NetworkType.UNMETERED
        }
        val handler = object : NetworkHandler {
            override fun request(url: FinalUrl, skipCache: Boolean, cacheControl: CacheControlParams,
                                 onFail: (message: String) -> Unit, onSuccess: (contents: String, expiresAt: Long) -> Unit) {
                // Recorded before the call is enqueued, so the log follows request order;
                // server.baseUrl + "/boa/feed/x?start=0&count=50" is stored as
                // "/boa/feed/x?start=0&count=50".
                requested += url.value.removePrefix(server.baseUrl)
                http.newCall(Request.Builder().url(url.value).build()).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = onFail(e.toString())
                    // use closes the response; a 2xx body goes to onSuccess with Long.MAX_VALUE as
                    // expiry, any other status to onFail, e.g. "HTTP 404".
                    override fun onResponse(call: Call, response: Response) = response.use {
                        if (it.isSuccessful) onSuccess(it.body!!.string(), Long.MAX_VALUE) else onFail("HTTP ${it.code}")
                    }
                })
            }

            override fun remove(url: FinalUrl) = Unit
            override fun evictAll() = Unit
        }
        // Every UrlLoader member gets this handler: args[0] is the template and args[1] holds
        // parameters as a set, an Observable of sets, or nothing. fill keeps only String pairs,
        // swaps boa: for server.baseUrl, then replaces each key by its value; with pairs
        // ("{start}", "0") and ("{count}", "50") the feed template ends in "?start=0&count=50",
        // and with none both placeholders are removed, leaving "?start=&count=".
        val urlLoader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AbstractDatabase.UrlLoader::class.java)) { _, _, args ->
            fun fill(params: Any?) = (params as Set<*>? ?: emptySet<Any>()).filterIsInstance<Pair<String, String>>()
                .fold((args[0] as String).replace("boa:", server.baseUrl)) { acc, (k, v) -> acc.replace(k, v) }
                .replace(Regex("\\{[^}]*\\}"), "") // template parameters left unset are dropped, as the app's TemplateUrlHandler does
            // An Observable of parameters yields a URL recomputed for each new value; anything
            // else gives a fixed one.
            when (val params = args.getOrNull(1)) {
                is Observable<*> -> params.map { FinalUrl(fill(it)) }
                else -> immutableObservable(FinalUrl(fill(params)))
            }
        } as AbstractDatabase.UrlLoader
        val cacheControl = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AbstractDatabase.CacheControlLoader::class.java)) { _, _, _ ->
            CacheControlParams.Overwrite.MAX
        } as AbstractDatabase.CacheControlLoader
        // The trailing lambda passed to the storage yields DbResult.Failure.NotReady; the
        // Database's last lambda throws via error() if it is ever called.
        return Database(NetworkLoader(MoshiObservableStorage(DummyStorage(), moshi, online) { DbResult.Failure.NotReady }, handler), urlLoader, cacheControl) { error("no issues here") }
    }
}

/** An interface whose members answer with plain defaults (for the services a test doesn't call). */
inline fun <reified T> fake(): T = fake(T::class.java)

/**
 * Picks a default by the Java return type: 3L for long, 0 for int, false for boolean, "" for
 * String, empty List or Set, Duration.ZERO. For observables the first type argument decides:
 * Boolean gives false, an interface gives a nested fake, and a wildcard such as out X, not being a
 * Class, gives null. Other interfaces get a new proxy on every call, so two calls never return the
 * same object; anything else yields null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(StandInFeeds::class.java.classLoader, arrayOf(type)) { _, method, _ ->
    when (val returnType = method.returnType) {
        java.lang.Long.TYPE -> 3L
        java.lang.Integer.TYPE -> 0
        java.lang.Boolean.TYPE -> false
        String::class.java -> ""
        List::class.java -> emptyList<Any>()
        Set::class.java -> emptySet<Any>()
        com.fenravo.android.time.Duration::class.java -> com.fenravo.android.time.Duration.ZERO
        // An observable gives false for a Boolean, a fake for an interface, else null
        Observable::class.java, MutableObservable::class.java -> when (val valueType = (method.genericReturnType as? ParameterizedType)?.actualTypeArguments?.first()) {
            java.lang.Boolean::class.java -> mutableObservable(false)
            is Class<*> -> mutableObservable(if (valueType.isInterface) fake(valueType) else null)
            else -> mutableObservable(null)
        }
        else -> if (returnType.isInterface) fake(returnType) else null
    }
} as T

/** The remote config's feed page for the stand-in's feed [name] (feeds.txt). */
fun standInFeedPage(name: String) = object : fi.hs.android.common.api.config.RemoteConfig.Page.FeedPage() {
    override val name = name
    override var description: String? = null
    override val id = name
    override val splitTestVariant: String? = null
    override val topBarWidgets = emptyList<fi.hs.android.common.api.config.RemoteConfig.Page.TopBarWidget>()
    override fun isFeature(featureType: fi.hs.android.common.api.config.RemoteConfig.Page.FeatureType) = false
    override fun isFeed(feedType: fi.hs.android.common.api.config.RemoteConfig.Page.FeedType) = feedType == this.feedType
    override val feedType = fi.hs.android.common.api.config.RemoteConfig.Page.FeedType.values().first()
    override val articleImpressionSource: String? = null
    // The same template as the sivutus page in NewsFeedTest, with the feed's name in the path; the
    // UrlLoader in database() fills {start} and {count}.
    override val url = "boa:/boa/feed/$name?start={start}&count={count}"
    override val onboardingCardStack = emptyList<String>()
}
