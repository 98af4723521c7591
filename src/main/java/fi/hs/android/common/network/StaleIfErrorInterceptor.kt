/*
 * Runs the chain normally and only steps in on an IOException. It then looks up the request's URL
 * among the Overwrite params, logs the offline failure and makes a second, cache-only attempt that
 * accepts a copy as stale as maxStale. The caller gets either that cached response or the original
 * exception.
 */
package fi.hs.android.common.network

import com.fenravo.android.extensions.coerceIntRange
import fi.hs.android.common.api.network.CacheControlParams
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When a request fails without a response (offline), answers it from the HTTP cache if the URL's
 * [CacheControlParams.Overwrite] allows a stale copy; otherwise the failure stands.
 */
class StaleIfErrorInterceptor(
    private val cacheControlParams: Map<String, CacheControlParams>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            // The lookup uses the full URL string, so query parameters must match exactly. A
            // missing entry or params of another kind rethrow the exception at once.
            val maxStale = (cacheControlParams[request.url.toString()] as? CacheControlParams.Overwrite)
                ?.maxStale
                ?: throw e
            logger.info(OfflineLog(e))
            val cacheControl = CacheControl.Builder()
                .onlyIfCached()
                .maxStale(maxStale.toSeconds.coerceIntRange(), TimeUnit.SECONDS)
                .build()
            // The retry goes down the same chain. Only-if-cached keeps it off the network, so a
            // cache miss comes back as an unsuccessful 504 response instead of throwing.
            val cached = chain.proceed(request.newBuilder().cacheControl(cacheControl).build())
            if (cached.isSuccessful) {
                cached
            } else {
                // The unused response is closed before rethrowing so that its body is not leaked.
                cached.close()
                throw e
            }
        }
    }
}
