/*
 * Exercises tag following, article saving, tag pages and search against a StandInServer. A Koin
 * graph wires the real services (UserTagsService, SavedArticlesService, Database, NetworkClient,
 * urlUtils) to proxy fakes for login, consents, analytics and UI providers. Requests use the URL
 * templates from Endpoints, filled by urlUtils, and the Database here loads through an
 * OkHttp-based NetworkHandler. Each test resets the server and starts Koin in setUp, then stops
 * Koin in tearDown. await() drives the main looper while OkHttp answers arrive, and backEnd()
 * reads the server's stored state directly to confirm what a service sent.
 */
package fi.hs.android.tag

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.snap.checkedimageview.TagPictureLoader
import com.fenravo.android.time.minutes
import com.squareup.moshi.Moshi
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.UserStateService
import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.common.UserAgentInterceptor
import fi.hs.android.common.api.config.Endpoints
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.Network
import fi.hs.android.common.api.network.NetworkMonitor
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.network.NetworkClient
import fi.hs.android.common.network.urlUtils
import fi.hs.android.common.settings
import fi.hs.android.database.AbstractDatabase
import fi.hs.android.database.Database
import fi.hs.android.database.DummyStorage
import fi.hs.android.database.MoshiObservableStorage
import fi.hs.android.database.NetworkHandler
import fi.hs.android.database.NetworkLoader
import fi.hs.android.database.SearchParams
import fi.hs.android.database.boa.issueJsonAdapterFactory
import fi.hs.android.database.boa.laneItemJsonFactories
import fi.hs.android.saved.createSavedArticlesService
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.search.SearchHistory
import fi.hs.android.search.SearchSegment
import fi.hs.android.tag.koin.DelegateProvider
import fi.hs.android.tag.koin.TagPageFeedPage
import fi.hs.android.tag.koin.TagPageProvider
import fi.hs.android.tag.koin.TagUrlProviderImpl
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Following tags, saving articles and searching, against the stand-in back-end. */
@RunWith(RobolectricTestRunner::class)
class TagSearchSavedTest {
    /**
     * Started when the test instance is built; setUp resets its state before each test.
     */
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val endpoints = Endpoints(app)
    private val http = OkHttpClient()
    private val events = mutableListOf<List<Any?>>()
    /**
     * Records each (tag id, title) pair that createTagFeedFragment is called with, in order.
     */
    private val tagPagesMade = mutableListOf<Pair<String, String>>()

    /** Answers the named members; anything else is unexpected. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty()) ?: when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T

    /**
     * Both resolve from the running Koin graph at each use, so they are valid only between setUp
     * and tearDown.
     */
    private val koin get() = GlobalContext.get()
    private val db get() = koin.get<Database>()

    @Before
    fun setUp() {
        // Reset before Koin starts, so nothing in the new graph sees the previous test's server
        // state.
        server.reset()
        startKoin {
            androidContext(app)
            modules(module {
                single<Safe> {
                    // A logged-in user with no profile. Each answer here is non-null, because an
                    // answer returning null falls through to the else branch of fake and throws.
                    fake("isLoggedIn" to { true }, "isLoggedInObservable" to { immutableObservable(true) },
                        "isLoggedInOrIsAnonymousUser" to { true }, "getUserProfileObservable" to { immutableObservable(null) })
                }
                single { settings(androidContext()) }
                // The five consent observables named here each answer false.
                single<Consents> { fake(*listOf("Spad", "Sppd", "Spcx", "Spam", "Spma").map { "get${it}Observable" to { _: Array<out Any?> -> immutableObservable(false) } }.toTypedArray()) }
                single<UrlUtils> { urlUtils(androidContext(), get(), get(), get()) }
                single<Network> {
                    // The token call's second argument is its callback, which gets "t" at once, so
                    // every authenticated request carries that token.
                    NetworkClient(fake<SafeManager>("token" to { args -> (args[1] as (String?) -> Unit)("t"); Unit }),
                        UserAgentInterceptor(app), app.cacheDir, 1_000_000)
                }
                single { UnpersistedSettings().apply { inForegroundObservable.value = true } }
                single<Observable<RemoteConfig>> {
                    // Personal data refreshes every 10 minutes, with a random delay range of one
                    // minute.
                    val personalData = fake<RemoteConfig.PersonalData>("getRefreshInterval" to { 10.minutes }, "getRandomizedDelayRange" to { 1.minutes })
                    immutableObservable(fake<RemoteConfig>("getPersonalData" to { personalData }))
                }
                // Stores the first three arguments of each event; the explicit Unit gives fake a
                // non-null answer.
                single<Analytics> { fake("sendEvent" to { args -> events += args.take(3); Unit }) }
                single { database(get()) }
                single<UserTagsService> { createUserTagsService(this) }
                single<SavedArticlesService> { createSavedArticlesService(this) }
                single<ComponentProvider> {
                    // Opening a tag gives the real TagActivity intent. The feed fragment is an
                    // empty Fragment, made after its (id, title) is recorded, so tests see which
                    // tag pages were made without loading their feeds.
                    fake("createTagActivityIntent" to { args -> TagActivity.createIntent(args[0] as android.content.Context, get(), args[1] as String) },
                        "createTagFeedFragment" to { args -> tagPagesMade += (args[0] as String) to (args[1] as Tag).title; Fragment() })
                }
                single { DelegateProvider(get(), get()) }
                single<SafeLoginManager> { fake() }
                single<TooltipProvider> {
                    object : TooltipProvider {
                        override fun pauseDialogs(): Set<Tooltip> = emptySet()
                        override fun showTooltip(activity: Activity, tooltip: Tooltip, alignWithView: View) = false
                    }
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aTagIsFollowedAndUnfollowedAndItsPageListsItsArticles() {
        val tags = koin.get<UserTagsService>()
        // Waits until the service reports active before changing any state.
        await { tags.activeObservable.value }

        set(tags, "4001", true)
        // backEnd reads the server's stored ids, confirming that the follow reached the server and
        // not just the local state.
        assertTrue("4001" in backEnd("tag-ids"))
        assertEquals(setOf("4001"), tags.state)

        set(tags, "4001", false)
        assertTrue("4001" !in backEnd("tag-ids"))
        // Each change adds one event, recorded by its first three arguments.
        assertEquals(listOf(listOf("follow-topic", "follow", "4001"), listOf("follow-topic", "unfollow", "4001")), events)

        val provider = object : TagPageProvider {
            // The provider gets its URLs from the same fake url loader the Database is built with.
            override val urlLoader = TagUrlProviderImpl(urlLoader(koin.get()))
            override fun getTagPage(tagId: String, tagName: String?) = TagPageFeedPage(tagId, tagName, this)
        }
        val page = provider.getTagPage("4001", "Liikenne")
        assertEquals("Liikenne", page.name)
        // Loads the page's feed from offset 0, with a count of 50, from the server.
        val feed = feed(db.getFeed(page.url, 0, 50))
        assertTrue(feed.items.filterIsInstance<Teaser>().any { it.mainHeader == "Raitiotie Kalasatamaan avataan syksyllä" })
    }

    @Test
    fun aSuggestedTagIsFollowedFromItsRowAndItsPageOpensFromItsTitle() {
        // The default data-binding component hands out a TagPictureLoader and answers null for
        // every other getter.
        DataBindingUtil.setDefaultComponent(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DataBindingComponent::class.java)) { _, method, _ ->
            if (method.name == "getTagPictureLoader") TagPictureLoader() else null
        } as DataBindingComponent)
        val tags = koin.get<UserTagsService>()
        await { tags.activeObservable.value }
        val activity = Robolectric.buildActivity(SuggestedTagsActivity::class.java, SuggestedTagsActivity.createIntent(app, koin.get<Settings>())).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Lays the list out by hand at 1080 by 4000 pixels before each search, so rows bound since
        // the last call are its children, then finds the row whose tagTitle text matches.
        val row = { title: String ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.find { it.findViewById<TextView>(R.id.tagTitle).text == title }
        }
        await { row("Energia") != null }
        assertEquals(View.VISIBLE, list.visibility)

        // Clicking anywhere on the row follows the tag; the server state and then the service
        // state are awaited.
        row("Energia")!!.performClick()
        await { "4002" in backEnd("tag-ids") }
        await { tags.state == setOf("4002") }

        // Clicking the title instead opens the tag page; the started intent is taken from the
        // shadow activity and built into a TagActivity.
        row("Energia")!!.findViewById<View>(R.id.tagTitle).performClick()
        val page = Robolectric.buildActivity(TagActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        await { tagPagesMade.isNotEmpty() }
        // The page asked for one feed fragment, for tag 4002, with the title from the row.
        assertEquals(listOf("4002" to "Energia"), tagPagesMade)
        assertEquals("Energia", page.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun aTagPageRecreatedKeepsItsFeedAndTitle() {
        // Given only the id 4001; the title "Liikenne" is awaited rather than passed in.
        val page = Robolectric.buildActivity(TagActivity::class.java, TagActivity.createIntent(app, koin.get(), "4001")).setup()
        val title = { page.get().findViewById<TextView>(R.id.toolbarTitle)?.text?.toString() }
        // Recreated at once, the spinner (or the feed, if the tag came first) restored
        page.recreate()
        await { title() == "Liikenne" }
        // Recreated with the feed shown
        page.recreate()
        await { title() == "Liikenne" }
        // A single entry means createTagFeedFragment ran once across the first build and both
        // recreations.
        assertEquals(listOf("4001" to "Liikenne"), tagPagesMade)
    }

    @Test
    fun anArticleIsSavedToTheListAndUnsaved() {
        val saved = koin.get<SavedArticlesService>()
        await { saved.activeObservable.value }

        set(saved, "1003", true)
        // The toast appears after the service answers, so its text is awaited before it is read.
        await { latestToastText() != null }
        assertEquals("Juttu tallennettu", latestToastText())
        assertTrue("1003" in backEnd("saved-articles"))
        // The template given here is filled by urlLoader's fromTemplateUrl, giving items from
        // offset 0, at most 50; exactly one teaser is expected.
        val list = feed(db.getFeed("boa:/boa/user/saved-articles/feed?start={start}&count={count}", 0, 50))
        assertTrue("1003" in list.items.filterIsInstance<Teaser>().single().articleId.toString())

        set(saved, "1003", false)
        assertTrue("1003" !in backEnd("saved-articles"))
        assertEquals(listOf(listOf("save-article", "save", "1003"), listOf("save-article", "remove", "1003")), events)
    }

    @Test
    fun aSearchFindsItsArticlesAndTheQueryIsKeptInTheHistory() {
        val history = SearchHistory(app)
        // Six adds with raitiotie twice: the second add moves it to the front instead of repeating
        // it, leaving five entries, and a new SearchHistory reads the same list back.
        listOf("sää", "raitiotie", "energia", "talous", "kaupunki", "raitiotie").forEach(history::add)
        // Newest first, no duplicates, at most five
        assertEquals(listOf("raitiotie", "kaupunki", "talous", "energia", "sää"), SearchHistory(app).value)

        val hits = feed(db.getSearchPage(SearchParams("raitiotie", 0, 50)))
        assertTrue(hits.items.filterIsInstance<Teaser>().any { it.mainHeader == "Raitiotie Kalasatamaan avataan syksyllä" })
        // A query the server matches nothing for yields an empty feed, not a failure.
        assertTrue(feed(db.getSearchPage(SearchParams("xyzzy", 0, 50))).items.isEmpty())

        history.clear()
        // A fresh instance also sees the clearing, so it reaches the stored history.
        assertEquals(emptyList<String>(), SearchHistory(app).value)
    }

    @Test
    fun theSearchPageTellsResultsFromNoResultsAndATooShortQuery() {
        val query = mutableObservable("")
        // Only the page's URL loading matters here; getTagPage errors if it is called.
        val anyPage = TagPageFeedPage("haku", "Haku", object : TagPageProvider {
            override val urlLoader = TagUrlProviderImpl(urlLoader(koin.get()))
            override fun getTagPage(tagId: String, tagName: String?) = error("not used")
        })
        // The query observable is the segment's input: each assignment below changes the state
        // that pageEntry reports.
        val segment = SearchSegment(koin.get(), db, fake(), immutableObservable(anyPage), ArticleSource.Builder.fromNonImpression("haku"), 0, query) {}
        // Keeps a listener on pageEntry for the whole test; it is closed at the end.
        val watching = segment.pageEntry.onChange {}

        // A one-letter query is expected to give Empty, the too-short state, rather than a search
        // result.
        query.value = "r"
        await { segment.pageEntry.value == SearchSegment.SearchResults.Empty }
        query.value = "raitiotie"
        await { segment.pageEntry.value == SearchSegment.SearchResults.Results }
        query.value = "xyzzy"
        await { segment.pageEntry.value == SearchSegment.SearchResults.NoResults }
        watching.close()
    }

    /** What the stand-in back-end keeps for the user. */
    private fun backEnd(path: String): String = java.net.URL("${server.baseUrl}/boa/user/$path").readText()

    /**
     * Reads the text from the toast's data binding; it is null while there is no toast or no
     * binding.
     */
    private fun latestToastText(): String? =
        ShadowToast.getLatestToast()?.view?.let { androidx.databinding.DataBindingUtil.getBinding<fi.hs.android.saved.databinding.SavedArticleToastBinding>(it)?.text }

    /** Changes one state through the service and waits for its answer. */
    private fun set(service: UserStateService, id: String, on: Boolean) {
        // Filled by the service's callback and polled by await; anything but SUCCESS fails the
        // test.
        var result: UserStateService.Result? = null
        service.set(id, on) { _, _, r -> result = r }
        await { result != null }
        assertEquals(UserStateService.Result.SUCCESS, result)
    }

    private fun feed(observable: Observable<DbResult<Feed>>): Feed {
        // NotReady is the storage's default, so waiting past it means the server answered; any
        // value other than Success then fails the cast.
        await { observable.value != DbResult.Failure.NotReady }
        return (observable.value as DbResult.Success).value
    }

    /** Runs the main looper until [done], while requests go to the stand-in in the background. */
    private fun await(done: () -> Boolean) {
        // Unlike AccountTestGraph.waitUntil, the loop stops at the deadline, and the final
        // assertTrue checks done() once more, reporting a timeout as an assertion failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun database(urlUtils: UrlUtils): Database {
        // Adapters for issues and lane items, which the feeds and search pages are parsed with.
        val moshi = Moshi.Builder().add(issueJsonAdapterFactory()).apply { laneItemJsonFactories.forEach { add(it) } }.build()
        // Reports an unmetered connection that is always available.
        val online = object : NetworkMonitor {
            override val internetAvailableObservable: Observable<Boolean> = immutableObservable(true)
            override val internetAvailable = true
            override val networkType = NetworkMonitor.NetworkType.UNMETERED
        }
        // Every CacheControlLoader method answers Overwrite.MAX.
        val cacheControlLoader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AbstractDatabase.CacheControlLoader::class.java)) { _, _, _ ->
            CacheControlParams.Overwrite.MAX
        } as AbstractDatabase.CacheControlLoader
        val handler = object : NetworkHandler {
            override fun request(url: FinalUrl, skipCache: Boolean, cacheControl: CacheControlParams,
                                 onFail: (message: String) -> Unit, onSuccess: (contents: String, expiresAt: Long) -> Unit) {
                // Each request goes to the network, and skipCache and cacheControl do not change
                // it. The answer comes on an OkHttp thread, which is why the tests spin the main
                // looper and sleep while waiting.
                http.newCall(Request.Builder().url(url.value).build()).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = onFail(e.toString())
                    override fun onResponse(call: Call, response: Response) = response.use {
                        // A success passes the body with an expiry of 0; any non-2xx code reports
                        // "HTTP" and the code as the failure.
                        if (it.isSuccessful) onSuccess(it.body!!.string(), 0L) else onFail("HTTP ${it.code}")
                    }
                })
            }

            override fun remove(url: FinalUrl) = Unit
            override fun evictAll() = Unit
        }
        // Storage starts each entry at DbResult.Failure.NotReady, which feed() waits past; the
        // issue loader errors because these tests load no issues.
        return Database(NetworkLoader(MoshiObservableStorage(DummyStorage(), moshi, online) { DbResult.Failure.NotReady }, handler),
            urlLoader(urlUtils), cacheControlLoader) { error("no issues here") }
    }

    /** The app's url loader for the addresses these jobs use: the endpoint templates filled by [urlUtils]. */
    private fun urlLoader(urlUtils: UrlUtils) = fake<AbstractDatabase.UrlLoader>(
        "fromTemplateUrl" to { args -> urlUtils.getUrlObservable(args[0] as String, args.getOrNull(1) as Set<Pair<String, String>>? ?: emptySet()) },
        "userArticleIdsUrl" to { urlUtils.getUrlObservable(endpoints.boa.savedArticleIds!!) },
        "userTagIdsUrl" to { urlUtils.getUrlObservable(endpoints.boa.userTagIds!!) },
        "searchUrl" to { args -> urlUtils.getUrlObservable(endpoints.boa.search, setOf("{query}" to "${args[0]}", "{start}" to "${args[1]}", "{count}" to "${args[2]}")) },
        "boaTagsUrl" to { args -> urlUtils.getUrlObservable(endpoints.boa.tagFeed!!, setOf("{id}" to "${args[0]}", "{start}" to "${args[1]}", "{count}" to "${args[2]}")) },
        "suggestedTagsUrl" to { urlUtils.getUrlObservable(endpoints.boa.suggestedTags!!) },
        "boaTagUrlRaw" to { args -> FinalUrl(endpoints.boa.tagFeed!!.replace("{id}", args[0] as String)) },
    )
}
