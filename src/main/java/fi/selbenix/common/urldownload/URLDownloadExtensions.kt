package fi.selbenix.common.urldownload

/** Sets the body's Content-Type. */
fun URLDownload.setContentType(contentType: ContentType) {
    setContentType(contentType.value)
}

fun URLDownload.setAccept(contentType: ContentType) {
    setRequestHeader("Accept", contentType.value)
}

/** A null etag removes the header. */
fun URLDownload.setIfNoneMatch(etag: String?) {
    setRequestHeader("If-None-Match", etag)
}

/** Sets a listener that only reports the completion. */
fun URLDownload.setListener(onCompletion: (download: URLDownload, success: Boolean, error: Exception?) -> Unit) {
    listener = object : URLDownload.Listener() {
        override fun onCompletion(download: URLDownload, success: Boolean, exception: Exception?) {
            onCompletion(download, success, exception)
        }
    }
}
