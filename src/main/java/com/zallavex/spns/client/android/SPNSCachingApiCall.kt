/*
 * Adds ETag revalidation and max-age reuse to an API call, keyed by request URL. parseHeaders
 * stores each non-empty set of response headers, together with the time of receipt, in the
 * preferences. provideAdditionalHeaders later sends the stored ETag as If-None-Match.
 * getCachedResult returns the subclass's cachedResultItem while the stored Cache-Control max-age
 * has not yet elapsed. Both need headers from an earlier response to the same URL.
 */
package com.zallavex.spns.client.android

import android.content.Context
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

abstract class SPNSCachingApiCall<T>(context: Context, preferences: SPNSGlobalPreferences) : SPNSApiCall<T>(context, preferences) {

    override fun provideAdditionalHeaders(url: String): Map<String, String>? {
        var result: Map<String, String>? = null
        val existingCache = preferences.getSPNSHTTPHeaderCache(url)

        // The conditional header is only sent when a cached item exists to fall back on.
        if (existingCache != null && cachedResultItem != null) {
            val eTag = getHeader(existingCache.headerFields, CACHE_ETAG)

            if (eTag != null && eTag.isNotEmpty()) {
                result = Collections.singletonMap(CACHE_IF_NONE_MATCH, eTag)
            }
        }

        return result
    }

    override fun parseHeaders(url: String, headerFields: Map<String, List<String>>?) {
        if (url != null && url.isNotEmpty() && headerFields != null && headerFields.isNotEmpty()) {
            // The header map is copied, so later changes to the caller's map do not alter the
            // stored cache entry.
            val cache = SPNSHTTPHeaderCache(
                    url,
                    LinkedHashMap(headerFields),
                    Date()
            )
            preferences.setSPNSHTTPHeaderCache(cache)
        }
    }

    /**
     * Returns the digits of the first max-age directive, for example "public, max-age=300" gives
     * "300", or null when there is no match.
     */
    fun findCacheAge(cacheControlValue: String?): String? {
        val matcher = Pattern.compile("max-age=(\\d+)").matcher(cacheControlValue)

        return if (matcher.find() && matcher.groupCount() > 0) {
            matcher.group(1)
        } else null
    }

    override fun getCachedResult(url: String): T? {
        val existingCache = preferences.getSPNSHTTPHeaderCache(url) ?: return null

        val cacheControl = getHeader(existingCache.headerFields, CACHE_CONTROL)
        if (cacheControl == null || cacheControl.isEmpty()) {
            return null
        }

        val cacheAge = findCacheAge(cacheControl)
        val cacheAgeSeconds:Long = if (cacheAge != null && cacheAge.isNotEmpty()) {
            java.lang.Long.parseLong(cacheAge)
        } else -1

        val now = Date()
        val cacheAgeThreshold = existingCache.lastRequestTime
        // A missing directive gives -1, and that or a zero age disables reuse. For example,
        // headers stored at 10:00:00 with max-age=60 serve the cached item until 10:01:00
        // inclusive.
        if (cacheAgeThreshold != null && cacheAgeSeconds > 0) {
            if (now.time - cacheAgeThreshold.time <= TimeUnit.SECONDS.toMillis(cacheAgeSeconds)) {
                return cachedResultItem
            }
        }

        return null
    }

    abstract val cachedResultItem: T?

    companion object {
        private const val CACHE_ETAG = "ETag"
        private const val CACHE_IF_NONE_MATCH = "If-None-Match"
        private const val CACHE_CONTROL = "Cache-Control"
    }
}
