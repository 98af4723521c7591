package fi.selbenix.common.urldownload

import android.content.Context
import java.io.File
import org.chromium.net.CronetEngine

object CronetFactory {
    /** A disk cache of at most [size] bytes in [directory]. */
    data class CacheConfig(val directory: File, val size: Long)

    /**
     * Builds an engine with HTTP/2 and, when [cacheConfig] is given, an HTTP disk cache.
     * [certificatePinningDisabled] lets locally installed trust anchors bypass key pinning.
     */
    fun create(context: Context, certificatePinningDisabled: Boolean, cacheConfig: CacheConfig?): CronetEngine {
        val builder = CronetEngine.Builder(context.applicationContext)
            .enableHttp2(true)
            .enablePublicKeyPinningBypassForLocalTrustAnchors(certificatePinningDisabled)
        cacheConfig?.let {
            it.directory.mkdirs()
            builder.setStoragePath(it.directory.absolutePath)
                .enableHttpCache(CronetEngine.Builder.HTTP_CACHE_DISK, it.size)
        }
        return builder.build()
    }
}

