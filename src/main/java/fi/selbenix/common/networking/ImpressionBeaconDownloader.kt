/*
 * Fires an impression beacon by queueing a download of the given URL; callers receive no result.
 */
package fi.selbenix.common.networking

import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.urldownload.URLDownload

import java.net.URL

/**
 * Queues a download of the given impression beacon URL.
 */
internal class ImpressionBeaconDownloader(private val queue: IUrlDownloadQueue) : (URL) -> Unit {
    override fun invoke(url: URL) {
        val download = URLDownload(url, null)
        // The listener does nothing, so success and failure alike are dropped without retry or
        // logging.
        download.listener = object : URLDownload.Listener() {
            override fun onCompletion(download: URLDownload, success: Boolean, e: Exception?) {
            }
        }
        queue.queueDownload(download)
    }
}
