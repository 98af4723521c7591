/*
 * Runs the book library's pieces under Robolectric against a StandInServer that each test instance
 * starts, reading the app configuration and the /books content over HTTP from server.baseUrl. The
 * tests cover turning the configuration into URLs and search settings, parsing and sorting the
 * content feed, the book access gate, a full controller start through fragments and the reader and
 * player activities, error delivery for a missing podcast, and hex colour parsing. Most tests
 * reach asynchronous APIs through await, which turns a callback into a blocking call by polling
 * with awaitMain.
 */
package fi.selbenix.booklibraryui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import fi.selbenix.ads.AdManager
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerActivity
import fi.selbenix.booklibraryui.books.LibraryProvider
import fi.selbenix.booklibraryui.books.ReadingActivity
import fi.selbenix.booklibraryui.entitlements.BookOpeningAccessCheck
import fi.selbenix.booklibraryui.extensions.hexToArgbInt
import fi.selbenix.booklibraryui.feed.LibraryContentFeed
import fi.selbenix.booklibraryui.feed.LibraryContentFeedHolder
import fi.selbenix.booklibraryui.feed.LibraryContentFeedSorting
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.feed.Podcast
import fi.selbenix.booklibraryui.feed.PodcastProvider
import fi.selbenix.booklibraryui.fragments.BookDetailsFragment
import fi.selbenix.booklibraryui.fragments.PodcastFragment
import fi.selbenix.booklibraryui.fragments.PodcastListFragment
import fi.selbenix.booklibraryui.library.Book
import fi.selbenix.booklibraryui.search.SearchResultsProvider
import fi.selbenix.common.Guid
import fi.selbenix.common.R
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.awaitMain
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.rxjava.plugins.RxJavaPlugins
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.SUBSCRIBER_TOKEN
import standin.StandInServer

/**
 * The book library as the app's library tab starts it, against the stand-in back-end's /books routes and the app
 * configuration it serves.
 */
@RunWith(RobolectricTestRunner::class)
class BookLibraryTest {
    /**
     * Runs once per test method, because JUnit builds a new instance of the class for each test.
     */
    private val server = StandInServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val podcastGuid = Guid.newGuid("b1a0c3d2-0003-4000-8000-000000000003")!!
    /**
     * This is a getter, not a stored value, so each use fetches the configuration again from the
     * server.
     */
    private val appconfigJson get() = URL("${server.baseUrl}/editions/apps/fi.example.uutiset/config.json").readText()

    @Before
    fun setUp() {
        // This runs before every test. Code that checks these permissions on the Robolectric
        // application sees them as granted.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @Test
    fun appconfigGivesTheLibraryItsAddressesAndSearch() {
        val store = AppconfigStore(app.getSharedPreferences("test-appconfig", Context.MODE_PRIVATE))
        // setAppConfig reports whether the JSON was accepted. The test requires true before it
        // reads the derived URLs.
        assertTrue(store.setAppConfig(appconfigJson))
        val urls = BookLibraryUrlProvider(store)
        // The expected prefixes are built on server.baseUrl, so the configuration's addresses
        // point back at this test's server.
        assertEquals(URL("${server.baseUrl}/books/books"), urls.bookPrefixUrl)
        assertEquals(URL("${server.baseUrl}/books/playlists"), urls.playlistPrefixUrl)
        assertTrue(isContentFeedEnabled(store.appconfig!!))

        // The loader is called as a function on the raw JSON. This is a separate path from
        // AppconfigStore.
        val libraryConfig = BookLibraryAppconfigLoader(GsonProvider.defaultGson, appconfigJson)()
        assertEquals(URL("${server.baseUrl}/books/search"), libraryConfig.searchConfig!!.url)
        assertEquals(listOf("dekkarit"), libraryConfig.extraCategories!!.map { it.name })
    }

    @Test
    fun feedBecomesTheLibraryListsInOrder() {
        // The feed is first copied into filesDir because LibraryContentFeed.parse reads from a
        // File.
        val file = File(app.filesDir, "feed.json").apply { writeText(URL("${server.baseUrl}/books/content.json").readText()) }

        // parse returns null when it cannot produce a feed. The !! turns that case into a test
        // failure.
        val byTitle = LibraryContentFeed.parse(file, LibraryContentFeedSorting.ALPHABETICAL)!!
        assertEquals(listOf("Kesäyö", "Talvisota", "Uutispodi"), byTitle.allRemoteBooks.map { it.title })
        // Only the weekly book list is kept
        assertEquals(listOf("weeklybook"), byTitle.bookLists.map { it.name })
        // The podcast sits in the same allRemoteBooks list as the books and is told apart only by
        // isPodcast.
        assertEquals(listOf("Uutispodi"), byTitle.allRemoteBooks.filter { it.isPodcast }.map { it.title })

        // The same file is parsed again with another sorting, and the same three titles come out
        // in a different order.
        val newestFirst = LibraryContentFeed.parse(file, LibraryContentFeedSorting.PUBLICATION_DATE)!!
        assertEquals(listOf("Uutispodi", "Kesäyö", "Talvisota"), newestFirst.allRemoteBooks.map { it.title })
    }

    @Test
    fun paidBookOpensOnlyForASubscriber() {
        val store = AppconfigStore(app.getSharedPreferences("test-appconfig", Context.MODE_PRIVATE)).apply { setAppConfig(appconfigJson) }
        // One networking object is passed for both networking parameters of the gate.
        val networking = AdsPrivateApi.appdataNetworking(AdManager.create(app, "test"))
        val gate = BookOpeningAccessCheck(networking, networking, NetworkStateProvider(app, true), store)
        val file = File(app.filesDir, "feed.json").apply { writeText(URL("${server.baseUrl}/books/content.json").readText()) }
        val books = LibraryContentFeed.parse(file, LibraryContentFeedSorting.ALPHABETICAL)!!.allRemoteBooks.associateBy { it.title }
        val paid = Book.fromMetadata(books.getValue("Talvisota"))
        // Wraps the callback-based checkAccess in await, so each check returns its policy
        // directly.
        fun policy(book: Book, token: String?) = await<BookOpeningPolicy> { done -> gate.checkAccess(book, token, done) }

        // A logged-out user has no token
        assertEquals(BookOpeningPolicy.DenialReason.NO_TOKEN, policy(paid, null).denialReason)
        // A token that is present but gives no entitlement is denied with NO_ENTITLEMENTS, not
        // NO_TOKEN.
        assertEquals(BookOpeningPolicy.DenialReason.NO_ENTITLEMENTS, policy(paid, "vieras-token").denialReason)
        assertEquals(BookOpeningPolicy.ALLOW, policy(paid, SUBSCRIBER_TOKEN))
        // Kesäyö opens even without a token, unlike Talvisota.
        assertEquals(BookOpeningPolicy.ALLOW, policy(Book.fromMetadata(books.getValue("Kesäyö")), null))
    }

    @Test
    fun libraryStartsFromItsAppConfigurationWithFeedPodcastsAndSearch() {
        // standInContext points the configuration base URL at the server. NoTokenProvider makes
        // the whole run behave as logged out.
        BookLibraryController.start(standInContext(), AdManager.create(app, "test"), NoTokenProvider)

        // The start is asynchronous, so the test polls for up to 30 s until the holder publishes a
        // feed.
        awaitMain(30_000) { LibraryContentFeedHolder.currentFeed.value != null }
        val feed = LibraryContentFeedHolder.currentFeed.value!!
        assertEquals(listOf("Kesäyö", "Talvisota", "Uutispodi"), feed.allRemoteBooks.map { it.title })
        // The provider hands out the content provider through a callback, which await makes
        // blocking.
        val contents = await<fi.selbenix.booklibraryui.feed.AppContentProvider> { done -> Provider.appContentProvider.get { done(it) } }
        val items = await<List<fi.selbenix.booklibraryui.library.Metadata>> { done ->
            contents.itemMetadata(listOf(Guid.newGuid("b1a0c3d2-0001-4000-8000-000000000001")!!)).subscribeBy(onSuccess = done)
        }
        assertEquals(listOf("Talvisota"), items.map { it.title })

        // The podcast provider comes wrapped in an Optional. Here value!! requires that the start
        // has created one.
        val podcasts = await<fi.selbenix.common.Optional<fi.selbenix.booklibraryui.feed.PodcastProvider>> { done -> Provider.podcastProvider.get { done(it) } }.value!!
        var podcast: Podcast? = null
        // podcast() is a stream. Only the first emitted Podcast matters, and the wait below stops
        // at it.
        podcasts.podcast(podcastGuid).subscribeBy(onNext = { podcast = it })
        awaitMain(30_000) { podcast != null }
        assertEquals(listOf("Jakso 1: Vaalit", "Jakso 2: Helle"), podcast!!.episodes!!.map { it.title })

        val search = await<SearchResultsProvider> { done -> Provider.searchResultsProvider.get { done(it) } }
        // The search takes a query, the media kinds and a category, here none. "vaali" finds
        // "Jakso 1: Vaalit", so matching is not exact-word or exact-case.
        val found = await<SearchResultsProvider.Result> { done -> search.search("vaali", listOf(MediaKind.BOOK, MediaKind.PODCAST), null).subscribeBy(onSuccess = done) }
        assertEquals(listOf("Jakso 1: Vaalit"), (found as SearchResultsProvider.Result.Success).results.map { it.title })
        // The uppercase "TALVI" matches "Talvisota" within the "dekkarit" category, which shows
        // that matching ignores case.
        val books = await<SearchResultsProvider.Result> { done -> search.search("TALVI", listOf(MediaKind.BOOK), "dekkarit").subscribeBy(onSuccess = done) }
        assertEquals(listOf("Talvisota"), (books as SearchResultsProvider.Result.Success).results.map { it.title })
        // Shorter than the configured minimum: no request
        assertEquals(SearchResultsProvider.Result.InvalidQuery, await<SearchResultsProvider.Result> { done -> search.search("t", categoryName = null).subscribeBy(onSuccess = done) })

        // The podcasts tab's list fragment shows the library's items
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        // The fragment is given the guids of all three feed items. The wait below expects exactly
        // that many rows.
        val fragment = PodcastListFragment.createPodcastListFragment("Kirjasto", feed.allRemoteBooks.map { it.guid })
        // commitNow attaches the fragment synchronously, so requireView is valid on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(fi.selbenix.booklibraryui.R.id.booklibrary_book_list_view)
        // The adapter is filled asynchronously, so the test polls until the count matches.
        awaitMain(30_000) { list.adapter!!.itemCount == 3 }

        // Opening the podcast shows the series header and its two episodes
        val podcastFragment = PodcastFragment.createPodcastFragment("Uutispodi", podcastGuid)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, podcastFragment).commitNow()
        val episodes = podcastFragment.requireView().findViewById<RecyclerView>(fi.selbenix.booklibraryui.R.id.booklibraryui_podcast_recycler_view)
        // Three rows are expected, the header plus two episodes.
        awaitMain(30_000) { episodes.adapter!!.itemCount == 3 }

        // A book's details show its title and author
        val details = BookDetailsFragment.createBookDetailsFragment(Guid.newGuid("b1a0c3d2-0002-4000-8000-000000000002")!!, MediaKind.BOOK)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, details).commitNow()
        val title = details.requireView().findViewById<TextView>(fi.selbenix.booklibraryui.R.id.bookDetailsTitle)
        // The fragment fills its views after loading the metadata, so the test polls until the
        // title shows.
        awaitMain(30_000) { title.text.toString() == "Kesäyö" }
        assertEquals("Matti Lehto", details.requireView().findViewById<TextView>(fi.selbenix.booklibraryui.R.id.bookDetailsAuthor).text.toString())
        // Its "Lue" downloads the book and opens the reader, the book's title in its bar over its first page
        details.requireView().findViewById<View>(fi.selbenix.booklibraryui.R.id.bookDetailsReadButton).performClick()
        // peekNextStartedActivity does not take the intent off the queue. The next line can
        // therefore read the same intent again.
        awaitMain(30_000) { shadowOf(activity).peekNextStartedActivity()?.component?.className == ReadingActivity::class.java.name }
        val reading = shadowOf(activity).peekNextStartedActivity()
        // Starts the reader from the exact intent the details button sent.
        val reader = Robolectric.buildActivity(ReadingActivity::class.java, reading).setup().get()
        // texts collects every TextView string in the window. The regex matches a page indicator
        // such as "1 / 12", meaning the first page is shown.
        awaitMain(30_000) { texts(reader.window.decorView).let { "Kesäyö" in it && it.any(Regex("1 / \\d+")::matches) } }
        // Files the renderer can't read: the reader says so
        File(LibraryProvider.getInstance().pathForGuid(Guid.newGuid("b1a0c3d2-0002-4000-8000-000000000002")), "contents/book.book").writeText("?")
        // A second reader is started from the same intent and opens the corrupted file.
        Robolectric.buildActivity(ReadingActivity::class.java, reading).setup()
        awaitMain(30_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Kirjan avaaminen epäonnistui", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        // An episode's "Kuuntele" opens the player, once
        val episode = BookDetailsFragment.createPodcastDetailsFragment(podcastGuid, Guid.newGuid("e1a0c3d2-0001-4000-8000-000000000101")!!)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, episode).commitNow()
        awaitMain(30_000) { episode.requireView().findViewById<TextView>(fi.selbenix.booklibraryui.R.id.bookDetailsTitle).text.toString() == "Jakso 1: Vaalit" }
        episode.requireView().findViewById<View>(fi.selbenix.booklibraryui.R.id.bookDetailsListenButton).performClick()
        // Collects every player intent found while draining the started-activity queue.
        val players = mutableListOf<android.content.Intent>()
        // Waiting at least 2 s lets a second, duplicate player start arrive before the count is
        // checked.
        val settled = System.currentTimeMillis() + 2_000
        // nextStartedActivity removes each intent as it is read. generateSequence drains the queue
        // until it returns null, keeping only AudiobookPlayerActivity intents.
        awaitMain(30_000) { generateSequence { shadowOf(activity).nextStartedActivity }.filterTo(players) { it.component?.className == AudiobookPlayerActivity::class.java.name }.isNotEmpty() && System.currentTimeMillis() > settled }
        // Exactly one player start is allowed per click.
        assertEquals(1, players.size)
    }

    @Test
    fun aMissingPodcastOpenedTwiceFailsWithoutAnUndeliverableError() {
        val networking = AdsPrivateApi.appdataNetworking(AdManager.create(app, "test"))
        // Builds the podcast provider directly, with its own cache directory, ETag preferences and
        // main executor, instead of through the controller.
        val podcasts = PodcastProvider(File(app.cacheDir, "podcasts-metadata"), URL("${server.baseUrl}/books/podcasts"), networking, networking,
            app.getSharedPreferences("podcast_etags", Context.MODE_PRIVATE), NetworkStateProvider(app, true), GsonProvider.defaultGson, app.mainExecutor)
        val undelivered = mutableListOf<Throwable>()
        // Errors that RxJava cannot deliver to any subscriber go to this handler instead of being
        // thrown, so they can be asserted on.
        RxJavaPlugins.setErrorHandler { undelivered += it }
        try {
            val missing = Guid.newGuid("b1a0c3d2-0009-4000-8000-000000000009")!!
            val errors = mutableListOf<Throwable>()
            // Two independent subscriptions for the same missing guid. Each must receive its own
            // onError.
            repeat(2) { podcasts.podcast(missing).subscribeBy(onError = { errors += it }) }
            val settled = System.currentTimeMillis() + 2_000
            // Waits for both errors and then past the 2 s deadline, so that late undeliverable
            // errors are also caught.
            awaitMain(30_000) { errors.size == 2 && System.currentTimeMillis() > settled }
            assertEquals(emptyList<Throwable>(), undelivered)
        } finally {
            // Restores the global RxJava handler so that later tests do not inherit this one.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun compositionColorsTakeAnAlphaByte() {
        // With eight hex digits the first byte is alpha, so "#80FF0000" is half-transparent red.
        assertEquals(0x80FF0000.toInt(), "#80FF0000".hexToArgbInt)
        // With six digits alpha defaults to FF, giving the opaque 0xFF336699.
        assertEquals(0xFF336699.toInt(), "#336699".hexToArgbInt)
    }

    /**
     * Walks the view tree depth-first. Leaves that are not TextViews contribute nothing, and null
     * texts are dropped.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /**
     * Always completes with a null token and reports no token, which acts as a logged-out user.
     */
    private object NoTokenProvider : TokenProvider {
        override fun token(reason: TokenProvider.RequestReason, trigger: TokenProvider.TokenRequestTrigger, completion: (String?) -> Unit) =
            completion(null)
        override val hasToken get() = false
    }

    /** The app's context, with the app configuration address of wherever the stand-in server came up. */
    @Suppress("DEPRECATION")
    private fun standInContext(): Context = object : ContextWrapper(app) {
        // A Resources copy of the app's own resources. It differs only in the string for the app
        // configuration base URL, which it redirects to the server's /editions path.
        private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.richiecommon_appconfig_base_url) "${server.baseUrl}/editions" else super.getString(id)
        }

        // Code that reads resources through this context sees the overridden string. Everything
        // else falls through to the app.
        override fun getResources() = resources
    }

    /**
     * The callback stores its value as a Result, and awaitMain polls up to 30 s for it. If
     * awaitMain returns before the callback has fired, result!! throws.
     */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: Result<T>? = null
        call { result = Result.success(it) }
        awaitMain(30_000) { result != null }
        return result!!.getOrThrow()
    }
}
