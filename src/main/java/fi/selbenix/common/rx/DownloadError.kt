package fi.selbenix.common.rx

import java.net.URL

/**
 * A download of [url] that failed with [cause].
 */
class DownloadError(val url: URL, cause: Exception) : Exception("Download failed: $url", cause)
