/*
 * Runs the Editions SDK end to end under Robolectric against a local server's /editions routes.
 * startEditions builds an Editions with a TokenProvider that always hands out a fixed token and a
 * context whose app-config base url points at that server, then waits for initialize and
 * updateFeed. The tests then use its providers to list issues, download an issue through
 * editionPresenter with a Listener that records each callback as a string, open it in the reader,
 * delete it, and refuse a paid issue when there is no token. Process-wide singletons
 * (IssueCatalogHolder, IssueDownloader, Maggio) are reset by reflection before each test, and
 * Maggio again after it. await turns callback APIs into returned values by polling with awaitMain.
 */
package fi.selbenix.editions

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import fi.selbenix.ads.AdManager
import fi.selbenix.common.R
import fi.selbenix.common.awaitMain
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.editions.internal.catalog.IssueCatalogHolder
import fi.selbenix.editions.internal.service.IssueDownloader
import fi.selbenix.editions.internal.util.LocaleContextHolder
import fi.selbenix.maggio.reader.IssueReadingActivity
import fi.selbenix.maggio.reader.LibraryIssue
import fi.selbenix.maggio.reader.Maggio
import fi.selbenix.maggio.reader.MaggioGlobals
import java.io.File
import java.util.Locale
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The editions SDK as the app starts it, against the stand-in back-end's /editions routes.
 */
@RunWith(RobolectricTestRunner::class)
class EditionsTest {
    /**
     * Started when the test instance is created; its baseUrl is the address the overridden
     * resources return.
     */
    private val server = StandInServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The two issues the server lists: free downloads without a token, while paid needs one.
     */
    private val free = UUID.fromString("3f6b2c1e-8a4d-4e2b-9c51-7d0e4a9b6f21")
    private val paid = UUID.fromString("8c2e5d7a-1b9f-4a63-b0d4-2e6f9c3a8d15")

    @Before
    fun setUp() {
        // Grants the network permissions on the Robolectric application before any Editions is
        // created.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Editions configures its catalog and the reader once per process; each test starts afresh
        IssueCatalogHolder::class.java.getDeclaredField("issueCatalog").apply { isAccessible = true }.set(IssueCatalogHolder, null)
        LocaleContextHolder.configure(app, Locale.US)
        // Clears the IssueDownloader singleton's download-info provider, so each test's Editions
        // starts with none set.
        IssueDownloader::class.java.getDeclaredField("mDownloadInfoProvider").apply { isAccessible = true }.set(IssueDownloader.INSTANCE, null)
        // Guarded by isInstanceConfigured, so a test that runs first in a fresh process skips the
        // call.
        if (Maggio.isInstanceConfigured()) Maggio.invalidateInstance()
        // The test JVM has no GL to ask for the device's texture size limit
        MaggioGlobals.CANVAS.MAX_TEXTURE_SIZE = 2048
    }

    @After
    fun tearDown() {
        // Invalidated again after each test, so later tests in the same process find no configured
        // reader.
        if (Maggio.isInstanceConfigured()) Maggio.invalidateInstance()
    }

    @Test
    fun issueListIsLoadedFromTheBackEnd() {
        val editions = startEditions()

        // allEditions answers through a callback; await returns the array it gives.
        val all = await<Array<UUID>> { editions.editionProvider.allEditions(it) }
        // Compared as sets, so only membership is checked, not order.
        assertEquals(setOf(free, paid), all.toSet())
        // startEditions has already updated the feed, so display info is there to read.
        val info = editions.editionDisplayInfoProvider.displayInfoForEdition(free)!!
        assertEquals("Uutiset 14.6.2024", info.title)
        assertTrue(info.isFree)
        assertEquals("uutiset", editions.editionProductsProvider.productTagForEdition(paid))
        // Nothing is stored until a test downloads an edition.
        assertTrue(editions.downloadedEditionsProvider.downloadedEditions().isEmpty())
    }

    @Test
    fun initializingAgainCallsBackAtOnce() {
        val editions = startEditions()
        // initialize already finished inside startEditions; this second call must still report
        // true.
        assertTrue(await<Boolean> { editions.initialize(it) })
    }

    @Test
    fun issueIsDownloadedIntoStorageAndOpensInTheReader() {
        val editions = startEditions()
        val listener = Listener()

        // The download runs asynchronously, and the Listener records its callbacks.
        editions.editionPresenter.downloadEdition(free, listener)
        // Waits for either ending, so a failure shows up in the assertion below and not as a
        // timeout; 60 s leaves time for download, extraction and processing.
        awaitMain(60_000) { listener.events.any { it == "done" || it.startsWith("failed") } }

        assertEquals("done", listener.events.last())
        assertTrue("progress" in listener.events)
        assertArrayEquals(arrayOf(free), editions.downloadedEditionsProvider.downloadedEditions())
        // The issue's files are kept under filesDir/issues/<guid>, and this marker file exists
        // somewhere in that tree once the download is done.
        assertTrue(File(app.filesDir, "issues/$free").walk().any { it.name == "readyToBePreparedForPresentation" })

        // Null until the callback fires; it then holds the intent and the error the callback gave.
        var opened: Pair<Intent?, OpenError?>? = null
        editions.editionPresenter.getOpenEditionIntent(free, 2) { intent, error -> opened = intent to error }
        awaitMain(30_000) { opened != null }
        assertNull(opened!!.second)
        // The intent starts the reading activity and carries the edition's product tag as
        // ProductTag.
        assertEquals(IssueReadingActivity::class.java.name, opened!!.first!!.component!!.className)
        assertEquals("uutiset", opened!!.first!!.getStringExtra("ProductTag"))
    }

    @Test
    fun deletingAnEditionRemovesItsFiles() {
        // A non-empty token makes hasToken true, which the paid issue needs before it can
        // download.
        val editions = startEditions(token = "tilaajan-token")
        val listener = Listener()
        editions.editionPresenter.downloadEdition(paid, listener)
        awaitMain(60_000) { listener.events.any { it == "done" || it.startsWith("failed") } }
        assertEquals("done", listener.events.last())
        assertArrayEquals(arrayOf(paid), editions.downloadedEditionsProvider.downloadedEditions())
        // As a reader would, let the reader finish making the page thumbnails first
        val readerIssues = IssueDownloader::class.java.getDeclaredField("mIssues").apply { isAccessible = true }.get(IssueDownloader.INSTANCE) as Map<*, *>
        // Polls the reader's LibraryIssue for the paid guid until it is PROCESSED. mIssues is read
        // by reflection as a map keyed by the edition UUID.
        awaitMain(30_000) { (readerIssues[paid] as LibraryIssue).loadState.state == LibraryIssue.LoadState.State.PROCESSED }

        var deleted = false
        // deleteEdition reports that it is done only through its callback.
        editions.downloadedEditionsManager.deleteEdition(paid) { deleted = true }
        awaitMain(30_000) { deleted }

        assertTrue(editions.downloadedEditionsProvider.downloadedEditions().isEmpty())
        // The issue's whole directory is removed, not only the files in it.
        assertFalse(File(app.filesDir, "issues/$paid").exists())
        // Disk usage is reported through a callback and falls to 0 bytes.
        assertEquals(0L, await<Long> { editions.editionsDiskUsageProvider.totalDiskUsageByDownloadedEditionsInBytes(it) })
    }

    @Test
    fun paidIssueWithoutEntitlementIsNotDownloaded() {
        // An empty token makes hasToken false, and every sign-in request completes with the empty
        // string.
        val editions = startEditions(token = "")
        val listener = Listener()

        editions.editionPresenter.downloadEdition(paid, listener)
        // Any of the three endings stops the wait, so a download that goes ahead fails the
        // assertion below and does not time out.
        awaitMain(30_000) { listener.events.any { it == "no entitlements" || it == "done" || it.startsWith("failed") } }

        // The paid issue ends with the no-entitlement callback, not a failure, and nothing is
        // stored.
        assertEquals("no entitlements", listener.events.last())
        assertTrue(editions.downloadedEditionsProvider.downloadedEditions().isEmpty())
    }

    /** An initialized Editions whose feed has been updated; [token] is what the sign-in gives. */
    private fun startEditions(token: String = ""): Editions {
        // Each token request completes at once with the given token, whatever the reason or
        // trigger.
        val tokenProvider = object : TokenProvider {
            override fun token(reason: TokenProvider.RequestReason, trigger: TokenProvider.TokenRequestTrigger, completion: (String?) -> Unit) =
                completion(token)
            override val hasToken get() = token.isNotEmpty()
        }
        // Built with the context whose resources send the SDK to the local server.
        val editions = Editions("fi.example.uutiset", tokenProvider, null, standInContext(), AdManager.create(app, "test"))
        // Both calls answer through callbacks, and both must report true before the tests use any
        // provider.
        assertTrue(await<Boolean> { editions.initialize(it) })
        assertTrue(await<Boolean> { editions.updateFeed(it) })
        return editions
    }

    /** The app's context, with the app configuration address of wherever the stand-in server came up. */
    @Suppress("DEPRECATION")
    private fun standInContext(): Context = object : ContextWrapper(app) {
        // Only getString for the app-config base url is overridden; every other resource comes
        // from the app.
        private val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getString(id: Int): String =
                if (id == R.string.richiecommon_appconfig_base_url) "${server.baseUrl}/editions" else super.getString(id)
        }

        // The SDK reads the base url through this context's resources, so this override is what
        // sends it to the local server.
        override fun getResources() = resources
    }

    /**
     * Turns a callback call into a returned value: the callback stores a Result, awaitMain waits
     * up to 30 s for it, and getOrThrow unwraps it. The callback may run synchronously or later.
     */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: Result<T>? = null
        call { result = Result.success(it) }
        awaitMain(30_000) { result != null }
        return result!!.getOrThrow()
    }

    /**
     * Records callbacks as short strings in the order they arrive; failure strings include the
     * exception.
     */
    private class Listener : DownloadProgressListener {
        val events = mutableListOf<String>()
        override fun editionWillStartDownload(editionId: UUID) { events += "start" }
        override fun editionDownloadProgress(editionId: UUID, progress: Float, isBeingPreparedForPresentation: Boolean, downloadedBytes: Long, expectedTotalBytes: Long) {
            // Progress is recorded only once, so tests check that it happened, not how often.
            if ("progress" !in events) events += "progress"
        }
        override fun editionDidDownload(editionId: UUID) { events += "done" }
        override fun editionDidFailDownload(editionId: UUID, exception: Exception?) { events += "failed $exception" }
        override fun editionDidFailWithNoEntitlements(editionId: UUID?) { events += "no entitlements" }
    }
}
