/*
 * Adapts a download queue into a function that turns a URLDownloadRequest into a Single that
 * downloads the response into memory. On subscription it builds a fresh download and copies the
 * request's method, headers, content type, body and timeout onto it. It then attaches a completion
 * listener and queues the download, and the listener emits either a memory response or a
 * DownloadError. Disposing the Single cancels the download while it is still recorded as pending.
 */
package fi.selbenix.common.rx

import fi.selbenix.common.interfaces.Cancelable
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.common.urldownload.setContentType
import fi.selbenix.rxjava.Single

class URLSingleFactoryMake(
    private val queue: IUrlDownloadQueue
) : (URLDownloadRequest) -> Single<URLDownloadMemoryResponse> {

    override fun invoke(request: URLDownloadRequest): Single<URLDownloadMemoryResponse> {
        // This is created once per invoke call, so every subscription to the returned Single
        // shares it; doOnDispose reads it to find the download to cancel.
        var downloadToCancel: Cancelable? = null

        return Single.create<URLDownloadMemoryResponse> { observer ->
            val download = queue.urlDownloadFactory.downloadToMemory(request.url)
            download.setRequestMethod(request.method)
            request.headers?.forEach {
                download.setRequestHeader(it.key, it.value)
            }
            request.contentType?.let { download.setContentType(it) }
            request.bytesToUpload?.let { download.setBytesToUpload(it) }
            request.timeoutInMilliseconds?.let { download.setCallTimeout(it.toInt()) }

            download.setListener(object : URLDownload.Listener() {
                override fun onCompletion(download: URLDownload, ok: Boolean, exception: Exception?) {
                    // Cleared first so that a later dispose does not cancel a download that has
                    // already finished.
                    downloadToCancel = null

                    // Nothing is emitted once the subscriber has disposed.
                    if (!observer.isDisposed) {
                        if (ok) {
                            observer.onSuccess(URLDownloadMemoryResponse.make(download))
                        } else {
                            // A failure without an exception still yields a DownloadError, with a
                            // generic exception naming the URL as its cause.
                            val downloadError = if (exception != null) {
                                DownloadError(request.url, exception)
                            } else {
                                DownloadError(request.url, Exception("Download failed: ${request.url}"))
                            }
                            observer.onError(downloadError)
                        }
                    }
                }
            })

            queue.queueDownload(download, request.prioritized)
            // Recorded so that disposal can cancel the queued download.
            downloadToCancel = download
        }
            .doOnDispose {
                downloadToCancel?.cancel()
            }
    }
}
