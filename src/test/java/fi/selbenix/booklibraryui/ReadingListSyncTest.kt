/*
 * Runs the reading-list, read-books and ratings clients under Robolectric against the server that
 * StandInServer starts for each test instance. device assembles a ReadingListSyncService per
 * device name, with files of its own but the user's token, so two devices of one user share data
 * only through the server. synced subscribes to a service's network updates before running an edit
 * or a refresh, then pumps the main looper until the server's list comes back. change edits the
 * list a device has already loaded, so that list must be present first.
 */
package fi.selbenix.booklibraryui

import android.Manifest
import android.app.Application
import android.content.Context
import fi.selbenix.ads.AdManager
import fi.selbenix.booklibraryui.model.ReadingList
import fi.selbenix.booklibraryui.ratings.RatingsProvider
import fi.selbenix.booklibraryui.readbookslist.ReadBooksListStore
import fi.selbenix.booklibraryui.readinglist.ReadingListStore
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListEventStore
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListItem
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncNetworking
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncServerDiskStore
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncService
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Guid
import fi.selbenix.common.KovenantInitializer
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.awaitMain
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.utils.AndroidVersionUtils
import java.io.File
import java.net.URL
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The reading list and ratings of a logged-in user, kept by the stand-in back-end. */
@RunWith(RobolectricTestRunner::class)
class ReadingListSyncTest {
    /**
     * A property initialiser, so every test method gets a server of its own along with its fresh
     * test instance.
     */
    private val server = StandInServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built lazily, on first use inside a test, which comes after setUp has granted the network
     * permissions.
     */
    private val networking by lazy { AdsPrivateApi.appdataNetworking(AdManager.create(app, "test")) }
    /**
     * Fixed book GUIDs, so every device and the server refer to the same two books; the expected
     * server lists use this order.
     */
    private val talvisota = Guid.newGuid("b1a0c3d2-0001-4000-8000-000000000001")!!
    private val kesayo = Guid.newGuid("b1a0c3d2-0002-4000-8000-000000000002")!!

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // As the app's start does (Editions): promise callbacks on the main thread
        KovenantInitializer.configureKovenant()
    }

    /** A user's token; each test has its own user. */
    private class UserToken(val token: String) : TokenProvider {
        /**
         * Completes at once with the fixed token, whatever reason or trigger is given; hasToken
         * reports true in every case.
         */
        override fun token(reason: TokenProvider.RequestReason, trigger: TokenProvider.TokenRequestTrigger, completion: (String?) -> Unit) =
            completion(token)
        override val hasToken get() = true
    }

    /** The reading list store of one device, built as BookLibraryController.configureReadingListSync builds it. */
    private fun device(name: String, token: String): ReadingListSyncService {
        // Each device name gets a directory of its own under filesDir, so phone and tablet keep
        // separate items.json and events.json while a shared token makes them one user on the
        // server.
        val gson = GsonProvider.defaultGson
        val dir = File(app.filesDir, name).apply { mkdirs() }
        return ReadingListSyncService(
            networking = ReadingListSyncNetworking(URL("${server.baseUrl}/books/readinglist"), networking, UserToken(token),
                TokenProvider.TokenRequestTrigger.READING_LIST_SYNC, networking, gson),
            serverDiskStore = ReadingListSyncServerDiskStore(File(dir, "items.json"), gson, ExecutorPool.fsExecutor, ExecutorPool.uiExecutor),
            eventStore = ReadingListEventStore(File(dir, "events.json"), gson, ExecutorPool.fsExecutor, ExecutorPool.uiExecutor),
            readingListHost = DefaultReadingListHost(app),
        )
    }

    /**
     * Requires the store's list to be loaded, as readingList!! throws otherwise; the edited list
     * is passed to update together with the list it was derived from.
     */
    private fun ReadingListStore.change(change: (List<ReadingListItem>) -> List<ReadingListItem>) {
        val old = readingList!!
        update(ReadingList(change(old.items)), old)
    }

    /** Runs [action] and waits for the list the server answers to it. */
    private fun ReadingListSyncService.synced(action: ReadingListSyncService.() -> Unit): List<Guid> {
        // Only the first emitted list is kept, so a later network update cannot replace the answer
        // being awaited.
        var fromServer: List<Guid>? = null
        // Subscribing before action() runs means an answer that comes back quickly is not missed.
        didPerformNetworkUpdate.subscribeBy(onNext = { if (fromServer == null) fromServer = it })
        action()
        // Waits up to 30 seconds, pumping the main looper so the service's callbacks run; on
        // timeout awaitMain throws and the test fails.
        awaitMain(30_000) { fromServer != null }
        return fromServer!!
    }

    @Test
    fun readingListEditsReachTheServerAndTheUsersOtherDevice() {
        val phone = device("phone", "lukija-1")
        // change dereferences readingList, so the test waits until the phone's list is set.
        awaitMain(30_000) { phone.readingList != null }
        // Both books are added in one update; the server answers with them in the order added.
        assertEquals(listOf(talvisota, kesayo), phone.synced { change { it + ReadingListItem(talvisota, Date()) + ReadingListItem(kesayo, Date()) } })

        // Same token, fresh files: the tablet has nothing locally, so its refresh shows what the
        // phone pushed.
        val tablet = device("tablet", "lukija-1")
        assertEquals(listOf(talvisota, kesayo), tablet.synced { refresh() })

        // A removal on the tablet reaches the phone on its next refresh
        assertEquals(listOf(kesayo), tablet.synced { change { items -> items.filter { it.guid != talvisota } } })
        // Only this refresh brings the tablet's removal to the phone; the assert checks the
        // server's answer to it.
        assertEquals(listOf(kesayo), phone.synced { refresh() })

        // Another user's list stays empty
        assertEquals(emptyList<Guid>(), device("other", "lukija-2").synced { refresh() })
    }

    @Test
    fun readBooksOfTheUserBeforeAClearAreNotCompleted() {
        val gson = GsonProvider.defaultGson
        val dir = File(app.filesDir, "read").apply { mkdirs() }
        // Built like a device above, but as a ReadBooksListStore with the read-books trigger on
        // the same reading-list URL, and a user of its own.
        val store = ReadBooksListStore(
            networking = ReadingListSyncNetworking(URL("${server.baseUrl}/books/readinglist"), networking, UserToken("lukija-3"),
                TokenProvider.TokenRequestTrigger.READ_BOOKS_LIST_SYNC, networking, gson),
            serverDiskStore = ReadingListSyncServerDiskStore(File(dir, "items.json"), gson, ExecutorPool.fsExecutor, ExecutorPool.uiExecutor),
            eventStore = ReadingListEventStore(File(dir, "events.json"), gson, ExecutorPool.fsExecutor, ExecutorPool.uiExecutor),
        )
        store.setCompleted(talvisota, true)
        // Waits until the server's copy holds exactly this book, so the clear below comes after
        // the completion has gone through the server.
        awaitMain(30_000) { store.serverReadBooksList?.bookGuids == listOf(talvisota) }

        // As on logout: the next user starts with no completed books
        store.clear()
        // The book was synced as completed above, yet after clear the store reports it as not
        // completed.
        assertFalse(store.isCompleted(talvisota))
    }

    @Test
    fun ratingIsPostedAndComesBackInTheSummaries() {
        val provider = RatingsProvider(
            app, networking, networking, AndroidVersionUtils.legacyPreferences(app),
            UserToken("arvioija"), GsonProvider.defaultGson,
            ExecutorPool.fsExecutor, ExecutorPool.uiExecutor, BookLibraryHolder,
        )
        // Points the provider at the server's ratings path before any request is made.
        provider.setPrefixUrl(URL("${server.baseUrl}/books/ratings"))
        // A fresh user has no rating for the book yet.
        assertNull(provider.rating(talvisota))

        var posted = false
        // The success callback runs on the main thread after setUp's Kovenant setup, so
        // awaitMain's looper pumping is what lets posted become true.
        provider.postRating(talvisota, 4).success { posted = true }
        awaitMain(30_000) { posted }
        // The summary arrives after the post succeeds, so it is waited for separately.
        awaitMain(30_000) { provider.rating(talvisota)?.summary != null }
        val rating = provider.rating(talvisota)!!
        assertEquals(4, rating.userRating)
        // One rating of 4 from one user: count 1 and mean 4 / 1 = 4, formatted with one decimal as
        // "4.0".
        assertEquals(1, rating.summary!!.count)
        assertEquals("4.0", rating.summary!!.getFormattedMean())
    }
}
