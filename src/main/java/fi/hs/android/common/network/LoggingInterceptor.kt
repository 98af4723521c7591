package fi.hs.android.common.network

import okhttp3.Interceptor
import okhttp3.Response

/** Logs every response, whether from the network or the cache (httpLog). */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).also { httpLog(it) }
}
