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
