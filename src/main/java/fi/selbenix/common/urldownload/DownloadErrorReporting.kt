/*
 * Sends an error report for a download whose HTTP status is 404 or higher, with a shortened URL in
 * the message and the full URL in the details map. truncatedUrl rebuilds the URL from its scheme,
 * its authority and at most the first three path segments, so query and fragment are dropped. If
 * that rebuild throws, the exception is reported instead and no status report is sent.
 */
package fi.selbenix.common.urldownload

import android.net.Uri
import fi.selbenix.common.utils.RichieErrorReporting
import java.net.URL

internal object DownloadErrorReporting {

    fun sendErrorReportIfNeeded(download: URLDownload) {
        // Reports responses with an HTTP status code of 404 or above, unless error reporting
        // has been disabled.
        if (download.httpStatusCode >= 404 && !UrlDownloadQueueSettings.INSTANCE.isErrorReportingDisabled) {
            truncatedUrl(download.url)?.also { url ->
                val details = mutableMapOf("URL" to download.url.toString())
                RichieErrorReporting.sendErrorReport("HTTP status code ${download.httpStatusCode} for URL: $url",
                        "Error details",
                        details)
            }
        }
    }

    private fun truncatedUrl(downloadUrl: URL): String? {
        return try {
            val uri = Uri.parse(downloadUrl.toString())
            val prunedUriBuilder = Uri.Builder().scheme(downloadUrl.protocol).authority(downloadUrl.authority)
            var path = ""
            // Add up to three URL path segements
            uri.pathSegments.take(3).forEachIndexed { index, pathSegement ->
                if (index == 0) path += pathSegement
                else path += "/$pathSegement"
            }
            prunedUriBuilder.path(path)
            prunedUriBuilder.build().toString()
        } catch (e: Exception) {
            RichieErrorReporting.sendErrorReport(e)
            null
        }
    }
}
