package fi.selbenix.common.rx

import fi.selbenix.common.urldownload.ContentType
import fi.selbenix.common.urldownload.URLDownload
import java.net.URL

/**
 * What to download into memory: the request line, headers and body, and how long the whole
 * call may take.
 */
class URLDownloadRequest(
    val url: URL,
    val method: URLDownload.RequestMethod = URLDownload.RequestMethod.GET,
    val headers: Map<String, String>? = null,
    val contentType: ContentType? = null,
    payload: ByteArray? = null,
    timeout: Long? = null,
    val prioritized: Boolean = false
) {
    val bytesToUpload: ByteArray? = payload
    val timeoutInMilliseconds: Long? = timeout
}
