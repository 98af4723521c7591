package fi.hs.android.common.network

import fi.hs.android.common.api.network.CacheControlParams
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives a network response the Cache-Control that the caller set for its URL in
 * [cacheControlParams] (createCacheControlParams), so the HTTP cache keeps it that long.
 */
class ResponseCacheInterceptor(
    private val cacheControlParams: Map<String, CacheControlParams>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val params = cacheControlParams[request.url.toString()] ?: return response
        val cacheControl = createCacheControlParams(params, response)?.build() ?: return response
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
