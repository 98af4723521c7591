package fi.selbenix.common.interfaces

import fi.selbenix.common.urldownload.URLDownload

/**
 * A queue that runs URL downloads, and the factory for downloads it should be given.
 */
interface IUrlDownloadQueue {
    val urlDownloadFactory: UrlDownloadFactory

    fun queueDownload(download: URLDownload)

    /** A prioritized download starts before the downloads queued earlier. */
    fun queueDownload(download: URLDownload, prioritized: Boolean)

    /** Cancels queued downloads for the same URL and queues this one first. */
    fun prioritizeDownloadWithCancellationOfPreviousInstances(download: URLDownload)

    fun cancelAllDownloads()

    fun setMaxConcurrentDownloads(maxConcurrentDownloads: Int)
}
