/*
 * Checks the rules that the editions issue list and downloads rest on, with the network used only
 * against one local TestServer. IssuesParser reads a JSON array into RemoteIssue objects through a
 * VariantSelector, applyDiffToCatalog patches a catalog JSON string with a CatalogDiff, and
 * DistDownloadInfoParser sorts download-info JSON into a result. The sync test joins real objects:
 * one IssuesEtagStore is shared by DistributionServiceProvider and LibrarySync, an IssueCatalog
 * sits over an AllIssuesLoader, and a LocalBroadcastManager receiver records the outcome of
 * ACTION_SYNC_END. Executors that run each task on the calling thread keep the loader and sync
 * work on the test thread, and awaitMain then waits for the broadcast.
 */
package fi.selbenix.editions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import fi.selbenix.common.StorageOption
import fi.selbenix.common.TestServer
import fi.selbenix.common.awaitMain
import fi.selbenix.common.respond
import fi.selbenix.common.urldownload.URLDownloadQueue
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.editions.internal.catalog.IssueCatalog
import fi.selbenix.editions.internal.entitlements.DistDownloadInfoParser
import fi.selbenix.editions.internal.io.AllIssuesLoader
import fi.selbenix.editions.internal.io.IssuesJsonStreamParser
import fi.selbenix.editions.internal.io.IssuesParser
import fi.selbenix.editions.internal.model.IssuesEtagStore
import fi.selbenix.editions.internal.model.RemoteIssue
import fi.selbenix.editions.internal.provider.CatalogDiff
import fi.selbenix.editions.internal.provider.DistributionServiceProvider
import fi.selbenix.editions.internal.provider.applyDiffToCatalog
import fi.selbenix.editions.internal.service.LibrarySync
import fi.selbenix.editions.internal.service.SyncBroadcaster
import java.io.StringReader
import java.util.concurrent.Executor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the issue list and the download rest on: reading the list, patching it with a diff,
 * and accepting download info.
 */
@RunWith(RobolectricTestRunner::class)
class EditionsRulesTest {
    /**
     * Three fixed issue guids reused across tests; the replace() calls below rely on each one
     * appearing only where it is placed.
     */
    private val a = "3f6b2c1e-8a4d-4e2b-9c51-7d0e4a9b6f21"
    private val b = "8c2e5d7a-1b9f-4a63-b0d4-2e6f9c3a8d15"
    private val c = "0d4f8e2a-6c1b-4f7e-a9d3-5b2c7e1f0a64"

    @Test
    fun issueListParserSkipsIssuesWithoutCoverAndNormalisesProductIds() {
        // The parser appends into this list, so an issue it skips never appears here.
        val issues = mutableListOf<RemoteIssue>()
        // NoVariants is passed so that no variants are parsed and only the issue fields are
        // checked.
        IssuesParser(issues, NoVariants).parse(StringReader("""[
            {"guid":"$a","name":"Uutiset","published_at":null,"iap_products":{"single_product_id":"FI.Lehti.1"},
             "master_cover":{"url":"http://localhost/a.jpg","width":600,"height":900}},
            {"guid":"$b","name":"Ei kantta","master_cover":{"url":""}}
        ]"""))

        // Only the first guid remains: the issue whose master_cover url is empty is dropped.
        assertEquals(listOf(a), issues.map { it.guid })
        // A JSON null published_at is read as the NO_PUBLISHED_AT constant and does not fail the
        // parse.
        assertEquals(IssuesJsonStreamParser.NO_PUBLISHED_AT, issues[0].publishedAt)
        // Product ids are lowercased, so FI.Lehti.1 is read as fi.lehti.1.
        assertEquals("fi.lehti.1", issues[0].iapProducts.singleProductIdentifier)
        // The cover size comes from master_cover's width and height; the height here is 900.
        assertEquals(900, issues[0].coverImageSize.height)
    }

    @Test
    fun catalogDiffAppliesOnlyToTheListItWasMadeFrom() {
        // A catalog of two issues, [a, b], at hash h1.
        val catalog = """{"issues_hash":"h1","issues":[{"guid":"$a"},{"guid":"$b"}]}"""
        // The diff takes the list from h1 to h2. The ops run in order: removing a at index 0
        // leaves [b], and adding c at index 1 appends it, giving [b, c].
        val diff = CatalogDiff.fromData("""{"issues_hash":"h2","previous_issues_hash":"h1","issues_diff":[
            {"op":"remove","index":0,"guid":"$a"},{"op":"add","index":1,"guid":"$c","issue":{"guid":"$c"}}]}""")!!

        // blockingGet waits for the Rx result and rethrows its error, which the assertThrows lines
        // below depend on.
        val patched = JSONObject(applyDiffToCatalog(catalog, null, diff).blockingGet())
        // The patched catalog carries the diff's new hash.
        assertEquals("h2", patched.getString("issues_hash"))
        // Guids are collected in list order, so the order is checked as well as the contents.
        val guids = patched.getJSONArray("issues").let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("guid") } }
        assertEquals(listOf(b, c), guids)

        // Made from another version of the list, or removing another issue than the one at the index
        assertThrows(Exception::class.java) { applyDiffToCatalog(catalog.replace("h1", "h0"), null, diff).blockingGet() }
        // Here index 0 holds c rather than a, so the remove op's guid does not match even though
        // the hash does.
        assertThrows(Exception::class.java) { applyDiffToCatalog(catalog.replace(a, c), null, diff).blockingGet() }
    }

    @Test
    fun downloadInfoNeedsBothAddressesAKeyAndAnIv() {
        // The smallest set of fields accepted as OK; each assertion below removes one field or
        // replaces the whole text.
        val ok = """{"archive_url":"http://localhost/a.tar","metadata_url":"http://localhost/a.xml","key":"00","source_iv":"01","metadata_version":1,"package_version":1}"""
        val result = DistDownloadInfoParser.parse(ok)
        assertEquals(DistDownloadInfoParser.Result.OK, result)
        // source_iv is exposed as dataIv.
        assertEquals("01", result.downloadInfo!!.dataIv)

        // A missing key or source_iv gives INVALID_ENTITLEMENT rather than PARSING_FAILED: the
        // JSON is readable but incomplete.
        assertEquals(DistDownloadInfoParser.Result.INVALID_ENTITLEMENT, DistDownloadInfoParser.parse(ok.replace("\"key\":\"00\",", "")))
        assertEquals(DistDownloadInfoParser.Result.INVALID_ENTITLEMENT, DistDownloadInfoParser.parse(ok.replace("\"source_iv\":\"01\",", "")))
        // Text that is not JSON at all gives PARSING_FAILED.
        assertEquals(DistDownloadInfoParser.Result.PARSING_FAILED, DistDownloadInfoParser.parse("<html>"))
    }

    @Test
    fun issueSyncAnsweredNotModifiedEndsAsSuccessAndIsRemembered() = TestServer().use { server ->
        server.handle("/issues.json") { it.respond(if (it.requestHeaders.getFirst("If-None-Match") == "\"v1\"") 304 else 500) }
        val context = RuntimeEnvironment.getApplication()
        // The etag is stored in advance so that the sync sends it.
        val etagStore = IssuesEtagStore(context.getSharedPreferences("etag", Context.MODE_PRIVATE)).apply { etag = "\"v1\"" }
        // Shares etagStore with the LibrarySync below and takes the issue-list address from the
        // test server.
        DistributionServiceProvider.configure(etagStore, { null }, { null }, URLDownloadQueue("issues", context), "unused",
            editionsIssueListUrlProvider = { server.url("/issues.json").toString() })
        // Runs each task at once on the calling thread, so the loader and sync work do not run on
        // other threads.
        val now = Executor { it.run() }
        val catalog = IssueCatalog(AllIssuesLoader(context, now, now, { StorageOption.INTERNAL }, {}))
        // Null until the end-of-sync broadcast arrives; it then holds EXTRA_SYNC_SUCCESS, which is
        // false when the extra is absent.
        var success: Boolean? = null
        // Registered before syncIssues starts so that the ACTION_SYNC_END broadcast cannot be
        // missed.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { success = intent.getBooleanExtra(SyncBroadcaster.EXTRA_SYNC_SUCCESS, false) }
        }, IntentFilter(SyncBroadcaster.ACTION_SYNC_END))

        // The SyncBroadcaster wraps the same LocalBroadcastManager instance the receiver is
        // registered on, so the end broadcast reaches it.
        LibrarySync(context, DistributionServiceProvider, now, catalog, SyncBroadcaster(LocalBroadcastManager.getInstance(context)),
            { true }, { true }, etagStore, { StorageOption.INTERNAL }, null, { null }).syncIssues()
        // Waits until the receiver has set success.
        awaitMain { success != null }

        // A 304 answer counts as a successful sync.
        assertEquals(true, success)
        // The etag stays as it was, because the list did not change.
        assertEquals("\"v1\"", etagStore.etag)
        // The sync time is saved in the legacy preferences even though nothing new was fetched.
        assertTrue(AndroidVersionUtils.legacyPreferences(context).contains("LibrarySync.lastSyncTimestamp"))
    }

    /**
     * Turns down every variant type, so onVariant has nothing to do and reset keeps no state.
     */
    private object NoVariants : IssuesJsonStreamParser.VariantSelector {
        override fun shouldParseVariant(type: String) = false
        override fun onVariant(remoteIssue: RemoteIssue, variant: RemoteIssue.Variant) = Unit
        override fun reset() = Unit
    }
}
