package fi.hs.android.common.network

import fi.hs.android.common.api.auth.SafeManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Requests that TemplateUrlHandler marked with the SNAP_AUTH query parameter (the "+authenticated"
 * endpoints) go out without that parameter and with the user's session token in the
 * SNDP-Authorization header. Without a token the request goes out without the header.
 */
class AuthenticationInterceptor(private val safeManager: SafeManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.queryParameter(AUTH_PARAMETER) == null) {
            return chain.proceed(request)
        }
        val builder = request.newBuilder()
            .url(request.url.newBuilder().removeAllQueryParameters(AUTH_PARAMETER).build())
        token()?.let { builder.header(AUTH_HEADER, it) }
        return chain.proceed(builder.build())
    }

    /** Waits for the token at most as long as a response may take. */
    private fun token(): String? {
        var token: String? = null
        val latch = CountDownLatch(1)
        safeManager.token { token = it; latch.countDown() }
        latch.await(HTTP_READ_TIMEOUT.toMilliseconds, TimeUnit.MILLISECONDS)
        return token
    }

    private companion object {
        const val AUTH_PARAMETER = "SNAP_AUTH"
        const val AUTH_HEADER = "SNDP-Authorization"
    }
}
