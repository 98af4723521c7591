/*
 * Keeps one feed's issues catalog, a JSON file on disk, up to date, and reports through a Single
 * whether the file changed. update requests a diff when an issues hash is stored for the feed, and
 * the whole catalog when it is not. Diff answers are merged into the existing file; full answers
 * replace it. Download listeners hand responses to the background executor, which writes the file
 * and the etag and hash stores. Any failed diff step clears both stores and calls update again on
 * the same subject, while full-download failures end the Single with an error.
 */
package fi.selbenix.editions.internal.provider

import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.rx.error
import fi.selbenix.common.rx.success
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.common.urldownload.setListener
import fi.selbenix.editions.internal.io.configureUrlDownload
import fi.selbenix.editions.internal.model.IssuesEtagStore
import fi.selbenix.editions.internal.model.IssuesHashStore
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.Executor

internal class SingleListProvider constructor(
    private val url: String,
    private val downloadQueue: IUrlDownloadQueue,
    internal val issuesEtagStore: IssuesEtagStore,
    internal val issuesHashStore: IssuesHashStore,
    private val backgroundExecutor: Executor,
    private val issuesOrgJsonFileFactory: (feedId: String) -> File?
) : EditionsProvider {

    /**
     * Keys both stores and the file factory, so every saved value and the catalog file belong to
     * this one URL.
     */
    internal val feedId: String = urlToId(url)

    override fun update(): Single<Boolean> {
        val single = SingleSubject.create<Boolean>()
        update(single)
        return single
    }

    /**
     * The same subject is passed down every path, including retries, so the caller's Single is
     * settled by whichever attempt finishes last.
     */
    private fun update(single: SingleSubject<Boolean>) {
        val issuesHash = issuesHashStore.issuesHashForFeedId(feedId)
        if (issuesHash != null) {
            startDiffCatalogUpdate(issuesHash, single)
        } else {
            startFullCatalogUpdate(single)
        }
    }

    private fun startFullCatalogUpdate(single: SingleSubject<Boolean>) {
        // The stored etag is passed into the request, and a 304 answer is later treated as
        // success(false), meaning no change.
        val download = configureUrlDownload(
            url,
            downloadQueue,
            issuesEtagStore.etagForFeedId(feedId),
            null
        )
        download.setListener { download, success, error ->
            if (success) {
                processFullDownload(download, single)
            } else {
                single.onError(error)
            }
        }
        downloadQueue.queueDownload(download)
    }

    private fun startDiffCatalogUpdate(issuesHash: String, single: SingleSubject<Boolean>) {
        // A trailing slash is removed first, so both "base/" and "base" with hash "abc" give
        // "base/diff/abc".
        val downloadUrl = URLDownload.getUrlFromString(
            url.removeSuffix("/") + "/diff/" + issuesHash
        )
        if (downloadUrl == null) {
            // An unusable diff URL ends the Single with an error and does not fall back to a full
            // download.
            single.onError(Exception(""))
            return
        }
        val download = downloadQueue.urlDownloadFactory.downloadToMemory(downloadUrl)
        // Read timeout of 60 000 ms, that is, 60 seconds.
        download.setReadTimeout(60_000)
        download.setListener { download, success, error ->
            if (success) {
                if (isDiffResponse(download)) {
                    processDiffDownload(download, single)
                } else {
                    // The response may be a full catalog even though a diff was requested.
                    processFullDownload(download, single)
                }
            } else {
                single.onError(error)
            }
        }
        downloadQueue.queueDownload(download)
    }

    /**
     * Runs on the background executor so disk writes stay off the listener's thread. It is reached
     * from a full request, or from a diff request whose body is a full catalog.
     */
    private fun processFullDownload(download: URLDownload, single: SingleSubject<Boolean>) {
        backgroundExecutor.execute {
            if (download.isCanceled) {
                single.onError(Exception("download cancelled"))
                return@execute
            }
            val httpStatusCode = download.httpStatusCode
            val data = download.downloadedBytes
            // A 304 answer may legitimately have no body. Any other empty answer clears both
            // stores, so the next update starts fresh.
            if (data.isEmpty() && httpStatusCode != HttpURLConnection.HTTP_NOT_MODIFIED) {
                issuesEtagStore.saveEtagForFeedId(feedId, null)
                issuesHashStore.saveIssuesHashForFeedId(feedId, null)
                single.onError(Exception("download is empty"))
                return@execute
            }
            when (httpStatusCode) {
                200 -> {
                    val file = issuesOrgJsonFileFactory(feedId)
                    if (file != null) {
                        // The hash is read from the body before writing. If it is missing, null is
                        // stored, and the next update takes the full path again.
                        val issuesHash = getIssuesHash(download)
                        if (Helpers.saveBytesToDisk(file, data)) {
                            single.onSuccess(true)
                            // The etag and hash are stored only after the file is written, so they
                            // always describe a catalog that is actually on disk.
                            issuesEtagStore.saveEtagForFeedId(feedId, download.etag)
                            issuesHashStore.saveIssuesHashForFeedId(feedId, issuesHash)
                        } else {
                            single.onError(Exception("Unable to save issues json file for feed: $url"))
                            issuesEtagStore.saveEtagForFeedId(feedId, null)
                            issuesHashStore.saveIssuesHashForFeedId(feedId, null)
                        }
                    } else {
                        single.onError(Exception("Unable to access issues json file for feed: $url"))
                        issuesEtagStore.saveEtagForFeedId(feedId, null)
                        issuesHashStore.saveIssuesHashForFeedId(feedId, null)
                    }
                }
                // A 304 leaves both stores as they are. Any status other than 200 or 304 errors
                // without clearing them.
                304 -> single.onSuccess(false)
                else -> single.onError(Exception("Unexpected status code from feed: $url"))
            }
        }
    }

    /**
     * Apart from cancellation, every failure here goes to retryWithFullDownload instead of failing
     * the Single.
     */
    private fun processDiffDownload(download: URLDownload, single: SingleSubject<Boolean>) {
        backgroundExecutor.execute {
            if (download.isCanceled) {
                single.onError(Exception("download cancelled"))
                return@execute
            }
            if (download.httpStatusCode != HttpURLConnection.HTTP_OK) {
                retryWithFullDownload(single)
                return@execute
            }

            val data = download.getDownloadedBytes()
            if (data.isEmpty()) {
                retryWithFullDownload(single)
                return@execute
            }
            val catalogDiff = CatalogDiff.fromData(download.getResponseAsUTF8String())
            if (catalogDiff == null) {
                retryWithFullDownload(single)
                return@execute
            }

            // A diff with no changes reports false and leaves the file, etag and hash untouched.
            if (!catalogDiff.containsChanges) {
                single.onSuccess(false)
                return@execute
            }

            val file = issuesOrgJsonFileFactory(feedId)
            if (file == null) {
                retryWithFullDownload(single)
                return@execute
            }
            val catalog = Helpers.loadStringFromDisk(file)
            if (catalog == null) {
                retryWithFullDownload(single)
                return@execute
            }

            // The new hash comes from the diff itself, not from the response body, and it is saved
            // only after the merged catalog reaches disk.
            applyDiffToCatalog(
                catalog,
                download,
                catalogDiff
            ).success { applied ->
                if (Helpers.saveStringToDisk(file, applied)) {
                    issuesHashStore.saveIssuesHashForFeedId(feedId, catalogDiff.issuesHash)
                    issuesEtagStore.saveEtagForFeedId(feedId, download.etag)
                    single.onSuccess(true)
                    Log.debug("diff applied with success to $feedId")
                } else {
                    retryWithFullDownload(single)
                }
            }.error {
                retryWithFullDownload(single)
            }
        }
    }

    /**
     * Clears the hash before calling update, so update sees no stored hash for this feed and
     * starts a full download.
     */
    internal fun retryWithFullDownload(single: SingleSubject<Boolean>) {
        issuesHashStore.saveIssuesHashForFeedId(feedId, null)
        issuesEtagStore.saveEtagForFeedId(feedId, null)
        update(single)
    }

    /**
     * A body holding "issues" counts as a full catalog even if it also has "issues_hash". For
     * example, {"issues_hash":"x"} returns true, but {"issues":[],"issues_hash":"x"} returns
     * false. Bodies that cannot be parsed return false and are treated as full.
     */
    private fun isDiffResponse(download: URLDownload): Boolean {
        val data = download.getDownloadedBytes()
        if (data.isEmpty()) {
            return false
        }

        return try {
            val json = JSONObject(download.getResponseAsUTF8String())
            if (json.has("issues")) {
                false
            } else {
                json.has("issues_hash")
            }
        } catch (e: Exception) {
            Log.error(e)
            false
        }
    }

    /**
     * Returns null for an empty body, a missing key or JSON that cannot be parsed. Any of these
     * leads to a stored null hash.
     */
    private fun getIssuesHash(download: URLDownload): String? {
        val data = download.getDownloadedBytes()
        if (data.isEmpty()) {
            return null
        }

        try {
            val json = JSONObject(download.getResponseAsUTF8String())
            return if (!json.has("issues_hash")) {
                null
            } else json.getString("issues_hash")
        } catch (e: Exception) {
            Log.error(e)
            return null
        }
    }
}
