package fi.selbenix.common.rx

import fi.selbenix.common.urldownload.URLDownload

/**
 * The status and body of a completed in-memory download.
 */
class URLDownloadMemoryResponse(val statusCode: Int, val bytes: ByteArray) {
    companion object {
        fun make(download: URLDownload): URLDownloadMemoryResponse =
            URLDownloadMemoryResponse(download.httpStatusCode, download.downloadedBytes)
    }
}
