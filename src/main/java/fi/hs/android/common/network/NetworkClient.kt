/*
 * Wraps one OkHttp client with an optional disk cache and a fixed interceptor chain, and returns
 * outcomes either as raw responses or as Network.Result values. Both async and sync go through
 * newCall. async splits outcomes into three handler objects, each of which wraps the result for
 * one callback, while sync builds the same result types inline. The public cacheControlParams map
 * is handed to the cache and stale-if-error interceptors when the client is built.
 */
package fi.hs.android.common.network

import com.fenravo.android.extensions.logi
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.common.UserAgentInterceptor
import fi.hs.android.common.api.network.CacheControlParams
import fi.hs.android.common.api.network.Network
import java.io.File
import java.io.IOException
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class NetworkClient(
    safeManager: SafeManager,
    userAgentInterceptor: UserAgentInterceptor,
    cacheDir: File,
    cacheSizeInBytes: Int
) : Call.Factory, Network {

    /**
     * The same map instance is passed to two interceptors at construction; its keys and meaning
     * are decided by those interceptors.
     */
    val cacheControlParams: MutableMap<String, CacheControlParams> = mutableMapOf()

    private val client: OkHttpClient

    /**
     * Declared above the init block because Kotlin runs initializers in textual order. If creation
     * throws, the client is built without a cache and the cache methods below do nothing.
     */
    private val cache: Cache? = try {
        Cache(cacheDir, cacheSizeInBytes.toLong()).logi(logger, msg = cacheCreatedLog())
    } catch (cause: Exception) {
        logger.warn(cause) { "Cannot create HTTP cache at $cacheDir" }
        null
    }

    init {
        val okHttpClientBuilder = defaultClientBuilder(safeManager, userAgentInterceptor)
        okHttpClientBuilder.cache(cache)
        client = okHttpClientBuilder.build()
    }

    /**
     * Application interceptors (logging, stale-if-error) run outside the cache and also see cached
     * responses; network interceptors run only for requests that actually reach the network.
     */
    private fun defaultClientBuilder(
        safeManager: SafeManager,
        userAgentInterceptor: UserAgentInterceptor
    ): OkHttpClient.Builder {
        // Apply interceptors bottom up in the list: response flows up while request flows down
        return OkHttpClient.Builder()
            .addNetworkInterceptor(userAgentInterceptor)
            .addNetworkInterceptor(ResponseCacheInterceptor(cacheControlParams))
            .addNetworkInterceptor(AuthenticationInterceptor(safeManager))
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(StaleIfErrorInterceptor(cacheControlParams))
            .connectTimeout(HTTP_CONNECT_TIMEOUT.value, HTTP_CONNECT_TIMEOUT.timeUnit)
            .readTimeout(HTTP_READ_TIMEOUT.value, HTTP_READ_TIMEOUT.timeUnit)
            .connectionPool(ConnectionPool())
    }

    override fun newCall(request: Request): Call =
        client.newCall(request)

    fun request(
        request: Request,
        onFailedRequestCallback: (Request, IOException) -> Unit,
        onErrorResponseCallback: (Response) -> Unit,
        onSuccessCallback: (Response) -> Unit
    ) {
        // Request asynchronously
        val networkCallback = object : Callback {
            // Called on OkHttp's dispatcher thread for I/O errors or cancellation, when there is
            // no response.
            override fun onFailure(call: Call, e: IOException) {
                logger.error(e, AsyncFailureMessage(call))
                onFailedRequestCallback(call.request(), e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Only 2xx codes count as success; any other status is delivered as an error
                // response, not as a failure.
                if (response.isSuccessful) {
                    onSuccessCallback(response)
                } else {
                    onErrorResponseCallback(response)
                }
            }
        }
        newCall(request).enqueue(networkCallback)
    }

    override fun async(request: Request, callback: (result: Network.Result) -> Unit): Network {
        request(
            request,
            FailedRequestHandler(callback, request),
            ResponseFailureHandler(callback, request),
            ResponseSuccessHandler(callback, request)
        )
        // Returns itself so calls can be chained.
        return this
    }

    /**
     * Only IOException becomes FailedRequest; other exceptions from the call propagate to the
     * caller.
     */
    override fun sync(request: Request): Network.Result = try {
        val response = syncRequest(request)
        if (response.isSuccessful) {
            Network.Result.Response.Success(response, request)
        } else {
            Network.Result.Response.Failure(response, request)
        }
    } catch (e: IOException) {
        Network.Result.FailedRequest(request, e)
    }

    @Throws(IOException::class)
    fun syncRequest(request: Request): Response {
        try {
            return newCall(request).execute()
        } catch (cause: IOException) {
            logger.error(cause) { "sync request failed ${request.url}" }
            throw cause
        }
    }

    /**
     * Walks the cached URLs and evicts the first exact string match through the iterator's remove.
     * If nothing matches, or there is no cache, everything is left untouched.
     */
    fun removeFromCache(url: String) {
        cache?.run {
            val iterator = urls()
            while (iterator.hasNext()) {
                val nextUrl = iterator.next()
                if (nextUrl == url) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    @Throws(IOException::class)
    fun evictAllFromCache() {
        cache?.evictAll()
    }
}
