/*
 * Serves Picasso image downloads through HttpURLConnection objects opened on a Cronet engine. The
 * companion either wraps an engine it is given or first builds one with a disk cache in a named
 * directory, and it can also delete an older cache directory. Each load call opens its own
 * connection on the shared engine and decides from the network state and Picasso's policy flags
 * whether caching is allowed. It then rejects any status of 300 or above and returns the body
 * stream with its declared length.
 */
package fi.selbenix.common

import android.content.Context
import android.net.Uri
import com.squareup.picasso.Downloader
import com.squareup.picasso.NetworkPolicy
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.urldownload.CronetFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.chromium.net.CronetEngine

public class PicassoCronetDownloader(
    private val cronetEngine: CronetEngine,
    private val networkStateProvider: NetworkStateProvider
) : Downloader {

    public companion object {
        public fun create(
            context: Context,
            networkStateProvider: NetworkStateProvider,
            cacheDirName: String = "picasso-cache-2"
        ): PicassoCronetDownloader {
            // The thread check runs before any cache-directory or engine setup starts.
            Assertions.assertNotMainThread()
            val cacheDir = cacheDir(context, cacheDirName)
            val cronetFactory = CronetFactory.create(
                context,
                false,
                CronetFactory.CacheConfig(
                    cacheDir,
                    calculateDiskCacheSize(cacheDir)
                )
            )
            return create(networkStateProvider, cronetFactory)
        }

        /**
         * Wraps the given engine with no further setup; the downloader's shutdown later stops this
         * same engine.
         */
        public fun create(
            networkStateProvider: NetworkStateProvider,
            cronetEngine: CronetEngine
        ): PicassoCronetDownloader {
            return PicassoCronetDownloader(
                cronetEngine,
                networkStateProvider
            )
        }

        /**
         * A directory that does not exist is left alone, so calling this more than once is
         * harmless.
         */
        public fun deleteLegacyPicassoCache(context: Context) {
            val picassoCacheDir = legacyCacheDir(context)
            if (picassoCacheDir.exists()) {
                Helpers.deleteDirectory(picassoCacheDir)
            }
        }
    }

    @Throws(IOException::class)
    override fun load(uri: Uri?, networkPolicy: Int): Downloader.Response {
        val connection = (if (uri != null) {
            cronetEngine.openConnection(URL(uri.toString()))
        } else {
            cronetEngine.openConnection(URL(null as String?))
        }) as HttpURLConnection

        // This must come before connect(), because URLConnection rejects changes to useCaches once
        // it is connected.
        connection.useCaches = useCaches(networkPolicy)
        connection.connect()

        val responseCode = connection.responseCode
        val responseMessage = connection.responseMessage

        // All 3xx, 4xx and 5xx codes count as failures. For example, a 404 with message "Not
        // Found" throws with text "404 Not Found" and code 404. The connection is closed first so
        // that it is not left open when the exception propagates.
        if (responseCode >= 300) {
            connection.disconnect()
            throw Downloader.ResponseException(
                "$responseCode $responseMessage",
                networkPolicy,
                responseCode
            )
        }

        // If tryCatch gives back null, the length becomes 0.
        val contentLength = tryCatch {
            connection.getHeaderField("Content-Length").toLong()
        } ?: 0L
        // The connection stays open to back the returned stream, and false is passed as the second
        // argument in every case.
        return Downloader.Response(connection.inputStream, false, contentLength)
    }

    /**
     * Returns false only when online, the policy is nonzero and not offline-only, and the policy
     * forbids reading from or writing to the disk cache. Every other case returns true.
     */
    private fun useCaches(networkPolicy: Int): Boolean {
        // For example, when online, a policy equal to NO_STORE allows disk reads but not writes,
        // so this returns false. A policy of 0 returns true.
        return !networkStateProvider.isInternetConnectionAvailable ||
                networkPolicy == 0 ||
                NetworkPolicy.isOfflineOnly(networkPolicy) ||
                (NetworkPolicy.shouldReadFromDiskCache(networkPolicy) &&
                        NetworkPolicy.shouldWriteToDiskCache(networkPolicy))
    }

    override fun shutdown() {
        tryCatch {
            cronetEngine.shutdown()
        }
    }
}
