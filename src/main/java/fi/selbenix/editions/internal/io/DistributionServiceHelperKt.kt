/*
 * Top-level helpers for the distribution requests. They build an in-memory URLDownload from a full
 * URL or from a base plus path, with a 60-second read timeout and optional If-None-Match and
 * Authorization headers. They also compose the config query strings, forward download completion
 * to a DistributionServiceCallback and resolve the endpoint. JvmName fixes the class name that
 * Java callers see.
 */
@file:JvmName("DistributionServiceHelperKt")

package fi.selbenix.editions.internal.io

import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.urldownload.URLDownload

import java.net.URL
import java.util.Locale

/**
 * An unparsable URL raises IllegalStateException through error().
 */
fun configureUrlDownload(
    baseUrl: String,
    path: String,
    downloadQueue: IUrlDownloadQueue,
    etag: String? = null,
    authorization: String? = null
): URLDownload {
    return URLDownload.getUrlFromString(appendPathToURL(baseUrl, path))
        ?.let {
            configureDownload(it, downloadQueue, etag, authorization)
        }
        ?: error("Invalid URL.")
}

fun configureUrlDownload(
    url: String,
    downloadQueue: IUrlDownloadQueue,
    etag: String? = null,
    authorization: String? = null
): URLDownload {
    return URLDownload.getUrlFromString(url)
        ?.let {
            configureDownload(it, downloadQueue, etag, authorization)
        }
        ?: error("Invalid URL.")
}

fun configureDownload(
    url: URL,
    downloadQueue: IUrlDownloadQueue,
    etag: String? = null,
    authorization: String? = null
): URLDownload {
    // The download is only created by the queue's factory here; queueing it is left to the caller.
    val download = downloadQueue.urlDownloadFactory.downloadToMemory(url)
    // The timeout is 60000 ms, which is 60 seconds.
    download.setReadTimeout(60000)
    etag?.let {
        // With an etag, the request becomes conditional, so the server can answer that the content
        // is unchanged.
        download.setRequestHeader("If-None-Match", it)
    }
    authorization?.let {
        download.setRequestHeader("Authorization", it)
    }
    return download
}

fun appConfigPath(
    bundleIdentifier: String,
    clientVersion: String,
    buildVersion: String,
    deviceType: String
): String {
    // Values are concatenated as given, with no encoding. For example, ("a", "1", "2", "phone")
    // gives ?bundle_identifier=a&client_version=1&build_version=2&device_type=phone.
    return "?bundle_identifier=" + bundleIdentifier +
        "&client_version=" + clientVersion +
        "&build_version=" + buildVersion +
        "&device_type=" + deviceType
}

fun previewAppConfigPath(
    bundleIdentifier: String,
    buildVersion: String,
    deviceType: String
): String {
    // The first argument is sent as preview_identifier.
    return "?preview_identifier=" + bundleIdentifier +
        "&build_version=" + buildVersion +
        "&device_type=" + deviceType
}

private fun appendPathToURL(url: String?, path: String): String {
    return if (url.isNullOrEmpty()) {
        "/" + path
    } else if (url[url.length - 1] == '/') {
        url + path
    } else {
        "$url/$path"
    }
}

internal fun configureCallback(
    request: URLDownload,
    callback: DistributionServiceHelper.DistributionServiceCallback
) {
    // Forwards the download, its success flag and its exception to the callback unchanged.
    request.setListener(object : URLDownload.Listener() {
        override fun onCompletion(
            download: URLDownload,
            success: Boolean,
            e: Exception?
        ) {
            callback.onRequestFinished(download, success, e)
        }
    })
}

/**
 * A null endpoint falls through to the template, where %s formats it as the text "null".
 */
internal fun formatEndpoint(endpoint: String?, contentEndpointTemplate: String): String = when {
    endpoint != null && (endpoint.startsWith("http://") || endpoint.startsWith("https://")) -> {
        endpoint
    }
    else -> {
        String.format(Locale.ENGLISH, contentEndpointTemplate, endpoint)
    }
}
