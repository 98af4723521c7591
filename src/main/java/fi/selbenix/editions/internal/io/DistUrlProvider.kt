/*
 * Builds the distribution service URLs by appending fixed versioned paths to a base URL extended
 * with a server name. configure must be called first, or every URL getter throws
 * IllegalStateException.
 */
package fi.selbenix.editions.internal.io

import android.net.Uri

import java.net.URL

object DistUrlProvider {

    private const val baseUrl: String = "https://appdata.publisher.example/dist/"

    private var baseUrlWithProduct: String? = null

    fun configure(serverName: String) {
        // The server name is joined to the base with no separator, and appendEncodedPath later
        // inserts the slash before v4/…
        baseUrlWithProduct = baseUrl + serverName
    }

    val authorizationUrl: URL
        get() = urlFromBaseUrl(path = "v4/issues_authorization.json")

    val downloadInfoUrl: URL
        get() = urlFromBaseUrl(path = "v4/download_info.json")
    private fun urlFromBaseUrl(path: String): URL {
        val baseUrl = baseUrlWithProduct ?: throw IllegalStateException("not configured")

        return Uri.parse(baseUrl)
            .buildUpon()
            .appendEncodedPath(path)
            .build()
            .let {
                URL(it.toString())
            }
    }
}
