/*
 * Derives a file name from a URL: the last path segment with any query string removed. It falls
 * back to "file" when the URL ends with a slash.
 */
package fi.selbenix.booklibraryui.audiobooks

import java.net.URL

internal val URL.filename: String
    get() {
        val url = toString()

        var urlWithoutQueryParams = url
        val queryParamsIndex = url.indexOf('?')
        // A '?' at index 0 is not treated as the start of a query.
        if (queryParamsIndex > 0) {
            urlWithoutQueryParams = url.substring(0, queryParamsIndex)
        }

        val urlWithoutTrailingSlash = if (!urlWithoutQueryParams.endsWith("/")) urlWithoutQueryParams
                                      else null

        val lastPathSeparatorIndex = urlWithoutTrailingSlash?.run {
            this.lastIndexOf('/')
        }
        val urlWithoutPath = if (lastPathSeparatorIndex != null && lastPathSeparatorIndex >= 0) {
            urlWithoutQueryParams.substring(lastPathSeparatorIndex + 1)
        } else null

        var fileName = urlWithoutPath ?: "file"
        var suffix: String? = null

        val firstSuffixSeparatorIndex = fileName.indexOf('.')
        if (firstSuffixSeparatorIndex >= 0) {
            suffix = fileName.substring(firstSuffixSeparatorIndex)
            fileName = fileName.substring(0, firstSuffixSeparatorIndex)
        }

        return "${fileName}${suffix ?: ""}"
    }
