package fi.hs.android.database

import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.FinalUrl
import java.io.IOException

/**
 * Does the requests of a [NetworkLoader] and keeps their HTTP cache.
 */
interface NetworkHandler {
    /**
     * Requests [url]; with [skipCache] set the cached response is not used. Calls [onFail] with a
     * message, or [onSuccess] with the body and the time (ms) the response expires at.
     */
    fun request(
        url: FinalUrl,
        skipCache: Boolean,
        cacheControl: CacheControlParams,
        onFail: (message: String) -> Unit,
        onSuccess: (contents: String, expiresAt: Long) -> Unit,
    )

    fun remove(url: FinalUrl)

    @Throws(IOException::class)
    fun evictAll()
}
