/*
 * Checks that AppconfigDownload fetches the config from a local TestServer, stores it in shared
 * preferences through AppconfigStore, and uses the server's ETag for conditional requests. The
 * handler compares If-None-Match with the current etag, and the test changes etag and body between
 * fetches to step through success, not-modified and failure.
 */
package fi.selbenix.common.appconfig

import android.content.Context
import fi.selbenix.common.TestServer
import fi.selbenix.common.awaitMain
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.respond
import fi.selbenix.common.urldownload.URLDownloadQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppconfigDownloadTest {
    private val server = TestServer()
    /**
     * Includes the quotes, as an ETag header value does; the test swaps it later to make the
     * client's stored etag stale.
     */
    private var etag = "\"v1\""
    /**
     * A minimal config with the fields the assertions read.
     */
    private var body = """{"server_name": "test", "dist_api_version": 3,
        "app_content_url": "http://127.0.0.1/content.json", "app_content_compositions": [],
        "book_prefix_url": "http://127.0.0.1/books/",
        "editions_issue_list_url": "http://127.0.0.1/issues.json", "editions_orgs": ["demo"]}"""

    init {
        // Answers 304 when the client already has the current etag.
        server.handle("/config.json") { exchange ->
            if (exchange.requestHeaders.getFirst("If-None-Match") == etag) {
                exchange.respond(304)
            } else {
                exchange.respond(200, body.toByteArray(), mapOf("ETag" to etag))
            }
        }
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun configIsParsedStoredAndRefreshedWithItsEtag() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("appconfig", Context.MODE_PRIVATE)
        val store = AppconfigStore(preferences)
        val queue = URLDownloadQueue("appconfig", context)
        val download = AppconfigDownload(server.url("/config.json"), queue.urlDownloadFactory, queue,
            store, preferences, NetworkStateProvider(context))

        // Each fetch waits on the main looper for the download's callback.
        fun fetch(): EtagDownload.Result {
            var result: EtagDownload.Result? = null
            download.download { result = it }
            awaitMain { result != null }
            return result!!
        }

        // First fetch: no stored etag means no If-None-Match, so the server answers 200 with the
        // body.
        assertEquals(EtagDownload.Result.SUCCESS, fetch())
        assertEquals("http://127.0.0.1/issues.json", store.appconfig?.editionsIssueListUrl.toString())
        assertEquals(listOf("demo"), store.appconfig?.editionsOrgs)
        // A new store reads the saved config back.
        assertEquals("test", AppconfigStore(preferences).appconfig?.serverName)

        // The second fetch sends the stored "v1" etag, which matches, so the server answers 304.
        assertEquals(EtagDownload.Result.NOT_MODIFIED, fetch())

        // A changed config that can't be parsed fails, keeps the old config and drops the etag.
        etag = "\"v2\""
        body = "{not json"
        assertEquals(EtagDownload.Result.FAILED, fetch())
        assertEquals("test", store.appconfig?.serverName)
        // With no stored etag, the next fetch would send no If-None-Match and get the full body
        // again.
        assertEquals(null, preferences.getString("richieappconfigetag", null))
    }
}
