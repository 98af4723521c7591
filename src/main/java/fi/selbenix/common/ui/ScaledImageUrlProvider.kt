/*
 * Builds image URLs for scaled versions by rewriting the query string with width, height, dpr and
 * mode parameters, and optionally center-x and center-y. scaledImageUrl first applies centering
 * through centeredImageUrl, then replaces the sizing parameters. It memoizes the result in a
 * shared LRU cache keyed by the centered URL, size, mode and scale. A URL that fails to parse is
 * logged and returned unchanged, and it is not cached.
 */
package fi.selbenix.common.ui

import androidx.collection.LruCache
import fi.selbenix.common.IntSize
import fi.selbenix.common.Log
import fi.selbenix.common.extensions.QueryKeyValuePair
import fi.selbenix.common.extensions.queryParams
import fi.selbenix.common.networking.NetworkUtils
import java.net.MalformedURLException
import java.net.URL

object ScaledImageUrlProvider {
    /**
     * Holds at most 1024 entries; scale is paired with the key, so the same image at scale 2 and
     * scale 3 is cached separately.
     */
    private val urlCache = LruCache<Pair<CoverUrlCacheKey, Int>, String>(1024)

    enum class ScaledImageMode {
        CROP,
        FIT,
        STRETCH;

        internal val modeString: String
            get() = when (this) {
                CROP -> "crop"
                FIT -> "fit"
                STRETCH -> "stretch"
            }
    }

    fun scaledImageUrl(
        imageUrl: String,
        targetSize: IntSize,
        scale: Int,
        mode: ScaledImageMode = ScaledImageMode.STRETCH,
        centerX: Float? = null,
        centerY: Float? = null
    ): String = scaledImageUrl(imageUrl, targetSize.width, targetSize.height, mode, scale, centerX, centerY)

    fun scaledImageUrl(
        imageUrl: String,
        width: Int,
        height: Int,
        mode: ScaledImageMode = ScaledImageMode.STRETCH,
        scale: Int,
        centerX: Float? = null,
        centerY: Float? = null
    ): String {
        val url = centeredImageUrl(imageUrl, centerX, centerY)
        // The key is built from the centered URL, so calls that differ only in center point get
        // separate entries.
        val cacheKey = CoverUrlCacheKey(url, width, height, mode) to scale
        val cachedUrl = urlCache[cacheKey]
        if (cachedUrl != null) {
            return cachedUrl
        }

        val parsedUrl = try {
            URL(url)
        } catch (exception: MalformedURLException) {
            Log.error(exception)
            return url
        }

        val queryParams = queryParamsByModifyingOriginalParams(parsedUrl, width, height, scale, mode)
        val queryString = NetworkUtils.queryStringFromQueryParams(queryParams)
        val newImageUrl = urlStringByReplacingQuery(parsedUrl, queryString)

        urlCache.put(cacheKey, newImageUrl)

        return newImageUrl
    }

    private fun queryParamsByModifyingOriginalParams(
        url: URL,
        width: Int,
        height: Int,
        dpr: Int,
        mode: ScaledImageMode
    ): List<QueryKeyValuePair> {
        // Other original parameters keep their order and the new ones follow them; for example,
        // id=7&width=10 with 300x200, scale 2 and CROP yields id=7, width=300, height=200, dpr=2,
        // mode=crop.
        val queryParams = url
            .queryParams()
            .filterNot { (key, _) -> key == "width" || key == "height" || key == "mode" }
            .toMutableList()

        queryParams.add(QueryKeyValuePair("width", width.toString()))
        queryParams.add(QueryKeyValuePair("height", height.toString()))
        queryParams.add(QueryKeyValuePair("dpr", dpr.toString()))
        queryParams.add(QueryKeyValuePair("mode", "${mode.modeString}"))
        return queryParams
    }

    fun centeredImageUrl(
        imageUrl: String,
        centerX: Float? = null,
        centerY: Float? = null
    ): String {
        // Centering applies only when both coordinates are given; with just one, the URL is
        // returned as is.
        if (centerX == null || centerY == null) {
            return imageUrl
        }
        val parsedUrl = try {
            URL(imageUrl)
        } catch (exception: MalformedURLException) {
            Log.error(exception)
            return imageUrl
        }

        val queryParams = centeredQueryParamsByModifyingOriginalParams(parsedUrl, centerX, centerY)
        val queryString = NetworkUtils.queryStringFromQueryParams(queryParams)
        return urlStringByReplacingQuery(parsedUrl, queryString)
    }

    private fun centeredQueryParamsByModifyingOriginalParams(
        url: URL,
        centerX: Float,
        centerY: Float
    ): List<QueryKeyValuePair> {
        val queryParams = url
            .queryParams()
            .filterNot { (key, _) -> key == "center-x" || key == "center-y" }
            .toMutableList()

        queryParams.add(QueryKeyValuePair("center-x", centerX.toString()))
        queryParams.add(QueryKeyValuePair("center-y", centerY.toString()))
        return queryParams
    }

    private fun urlStringByReplacingQuery(url: URL, query: String): String {
        val urlString = url.toString()
        val urlQuery = url.query

        // With no existing query the new one is appended after "?"; otherwise the old query text
        // is replaced with the new one.
        return if (urlQuery.isNullOrBlank()) {
            "$urlString?$query"
        } else {
            urlString.replace(urlQuery, query)
        }
    }

    /**
     * Combined with the scale in a Pair to form the cache key.
     */
    data class CoverUrlCacheKey(val imageUrl: String, val width: Int, val height: Int, val mode: ScaledImageMode)
}
