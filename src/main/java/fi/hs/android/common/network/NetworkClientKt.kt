/*
 * Holds shared HTTP settings and logging helpers: the logger, 60-second connect and read timeouts,
 * cache header building and a one-line log format per response.
 */
@file:JvmName("NetworkClientKt")

package fi.hs.android.common.network

import com.fenravo.android.extensions.coerceIntRange
import com.fenravo.android.time.seconds
import fi.hs.android.common.api.network.CacheControlParams
import java.util.concurrent.TimeUnit
import mu.KotlinLogging
import okhttp3.CacheControl
import okhttp3.Response

internal val logger = KotlinLogging.logger(networkLoggerName())

/**
 * Incremented once per formatted log line, so numbers advance only when a message is actually
 * built.
 */
private var counter = 0

internal val HTTP_CONNECT_TIMEOUT = 60.seconds
internal val HTTP_READ_TIMEOUT = 60.seconds

fun createCacheControlParams(
    cacheControlParams: CacheControlParams,
    resp: Response?
): CacheControl.Builder? {
    // Only Overwrite params produce a builder; any other kind returns null. Each limit falls back
    // to the response's own header, and OkHttp reports a missing one as -1, which takeIf drops.
    // For example, a null maxAge with a response max-age=300 sets maxAge to 300 seconds.
    if (cacheControlParams is CacheControlParams.Overwrite) {
        val builder = CacheControl.Builder()
        val maxAge = cacheControlParams.maxAge
            ?: resp?.cacheControl?.maxAgeSeconds?.takeIf { it >= 0 }?.let { it.seconds }
        if (maxAge != null) {
            builder.maxAge(maxAge.toSeconds.coerceIntRange(), TimeUnit.SECONDS)
        }
        val maxStale = cacheControlParams.maxStale
            ?: resp?.cacheControl?.maxStaleSeconds?.takeIf { it >= 0 }?.let { it.seconds }
        if (maxStale != null) {
            builder.maxStale(maxStale.toSeconds.coerceIntRange(), TimeUnit.SECONDS)
        }
        return builder
    } else return null
}

fun logMessage(resp: Response): String {
    val req = resp.request
    val usedCache = isCacheHit(resp)
    val identifier = String.format("%3d", counter++)
    val duration = String.format("%5s", resp.receivedResponseAtMillis - resp.sentRequestAtMillis)
    val status = resp.code
    // OkHttp gives -1 for an unknown length, and the comma grouping follows the default locale.
    val contentLength = String.format("%,7dB", resp.body?.contentLength() ?: 0L)
    val method = String.format("%4s", req.method)
    val url = String.format("%-80s", req.url.toString())
    val protocol = resp.protocol
    val cc = resp.cacheControl.toString()
    val cacheStatus = if (usedCache) "HIT" else "MISS"
    return "HTTP($identifier) ${duration}ms $status $contentLength $method $url " +
        "$protocol cache:$cc cache:$cacheStatus"
}

fun httpLog(resp: Response) {
    try {
        // The lambdas defer formatting until the log level is enabled. Any exception while
        // formatting is logged instead of thrown.
        if (resp.code < 400) {
            logger.debug { logMessage(resp) }
        } else {
            // Use .warn() for requests that didn't fail but did get a response with an error status
            logger.warn { logMessage(resp) }
        }
    } catch (cause: Exception) {
        logger.error(cause, httpLogFailureMessage())
    }
}

// CacheResponse should be present only when receiving it from the disk
internal fun isCacheHit(resp: Response): Boolean = (resp.cacheResponse != null)
