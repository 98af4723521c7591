/*
 * Fetches one book's metadata JSON through an ETag-aware download and writes the response's "data"
 * object to metadataFile. download wraps performDownload in a Single, so each subscription builds
 * the URL and starts a new EtagDownload. The download's delegate reads the etag given at
 * construction and passes new etags to etagUpdate. On SUCCESS, parsing and writing run on
 * backgroundScheduler, and the result is emitted on mainScheduler.
 */
package fi.selbenix.booklibraryui.metadata

import android.net.Uri
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.rx.onSuccessIfNotDisposed
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.SingleEmitter
import org.json.JSONObject
import java.io.File
import java.net.URL

class BookMetadataDownload(private val downloadQueue:IUrlDownloadQueue, private val downloadFactory:UrlDownloadFactory, private val prefixUrl:URL, private val guid:Guid, private val metadataFile:File, private val etag:String?, private val mainScheduler: Scheduler, private val backgroundScheduler: Scheduler) {
    fun download(etagUpdate: (String) -> Unit): Single<EtagDownload.Result> {
        return Single.create {singleEmitter ->
            performDownload(singleEmitter, etagUpdate)
        }
    }

    private fun performDownload(singleEmitter: SingleEmitter<EtagDownload.Result>, etagUpdate:(String) -> Unit) {
        // The path is the prefix's path plus the segments "metadata" and the guid's string form
        // followed by ".json".
        val metadataUrl = run {
            val builder = Uri.parse(prefixUrl.toString()).buildUpon()
            builder.appendPath("metadata")
            builder.appendPath("$guid.json")
            builder.build()
        }
        val download = downloadFactory.downloadToMemory(URL(metadataUrl.toString()))
        EtagDownload(download, downloadQueue).download(object : EtagDownload.Delegate{
            override var etag: String?
                get() = this@BookMetadataDownload.etag
                set(value) {
                    // A null etag is never forwarded, so etagUpdate only receives actual values.
                    value?.let(etagUpdate)
                }

            override fun onDownloadCompleted(download: URLDownload, result: EtagDownload.Result) {
                if(result == EtagDownload.Result.SUCCESS) {
                    // Only the "data" object of the response is stored on disk
                    val saveMetadata = Single.just(Unit)
                        .observeOn(backgroundScheduler)
                        .map {
                            val metadataDataJson = JSONObject(download.responseAsUTF8String).getJSONObject("data")
                            Helpers.saveStringToDisk(metadataFile, metadataDataJson.toString())
                        }
                        .observeOn(mainScheduler)

                    // A parse failure, such as a body without a "data" object, or a failed write
                    // reaches the Single as an error instead of the result.
                    saveMetadata.subscribeBy({singleEmitter.onError(it)}, {singleEmitter.onSuccessIfNotDisposed(result)})
                } else {
                    // Results other than SUCCESS leave metadataFile as it was.
                    singleEmitter.onSuccessIfNotDisposed(result)
                }
            }
        })
    }
}
