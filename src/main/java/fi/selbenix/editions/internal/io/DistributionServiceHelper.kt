/*
 * Builds, queues and returns URLDownload requests for app config, preview app config, the issues
 * list and authentication. Each public method creates a download, either from a path appended to
 * the resolved endpoint or from an explicit URL, and attaches the caller's callback before
 * queueing it. The request is then returned as a Cancelable. The etag and authorization given to
 * the constructor are applied as headers to every request.
 */
package fi.selbenix.editions.internal.io

import fi.selbenix.common.interfaces.Cancelable
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.urldownload.URLDownload

import java.util.Locale

class DistributionServiceHelper @JvmOverloads constructor(
    endpoint: String?,
    private val downloadQueue: IUrlDownloadQueue,
    private val contentEndpointTemplate: String,
    private val versionPrefix: String,
    private val authorization: String? = null,
    private val etag: String? = null,
    private val editionsIssuesListUrl: String? = null
) {
    fun interface DistributionServiceCallback {
        fun onRequestFinished(request: URLDownload, succeeded: Boolean, error: Exception?)
    }

    /**
     * Resolved once at construction: a full http(s) endpoint is used as is, and anything else is
     * substituted into the template.
     */
    private val urlString: String = formatEndpoint(endpoint, contentEndpointTemplate)

    fun performGetAppConfigRequest(
        bundleIdentifier: String,
        clientVersion: String,
        buildVersion: String,
        deviceType: String,
        callback: DistributionServiceCallback
    ): Cancelable {
        // The path is only a query string, so the final URL looks like base/?bundle_identifier=….
        val request = getUrlDownloadForPath(
            appConfigPath(bundleIdentifier, clientVersion, buildVersion, deviceType)
        )
        // The listener is attached before queueing, so it is in place before the download can
        // finish.
        configureCallback(request, callback)
        downloadQueue.queueDownload(request)
        return request
    }

    /**
     * Unlike the app config request, callback comes before deviceType here.
     */
    fun performGetPreviewAppConfigRequest(
        previewIdentifier: String,
        buildVersion: String,
        callback: DistributionServiceCallback,
        deviceType: String
    ): Cancelable {
        val request = getUrlDownloadForPath(
            previewAppConfigPath(previewIdentifier, buildVersion, deviceType)
        )
        configureCallback(request, callback)
        downloadQueue.queueDownload(request)
        return request
    }

    fun performGetIssuesAnonymousRequest(callback: DistributionServiceCallback): Cancelable {
        return performIssuesRequest(callback)
    }

    private fun performIssuesRequest(callback: DistributionServiceCallback): Cancelable {
        // An explicit issues list URL takes precedence. Otherwise the version prefix is prepended
        // directly, so a prefix of "v2/" gives "v2/issues_metadata.json", and the prefix needs its
        // own trailing slash.
        val request = editionsIssuesListUrl
            ?.let {
                getUrlDownload(it)
            }
            ?: getUrlDownloadForPath(
                String.format(Locale.US, "%sissues_metadata.json", versionPrefix)
            )
        configureCallback(request, callback)
        downloadQueue.queueDownload(request)
        return request
    }

    /**
     * Both public authenticate variants send their string unchanged as the Authorization header
     * value, so the caller supplies any scheme prefix.
     */
    fun performAuthenticateRequestWithBasicAuthorization(
        basicAuthorization: String,
        callback: DistributionServiceCallback
    ): Cancelable = performAuthenticateRequest(basicAuthorization, callback)

    fun performAuthenticateRequestWithAuthorizationHeader(
        authorizationHeader: String,
        callback: DistributionServiceCallback
    ): Cancelable = performAuthenticateRequest(authorizationHeader, callback)

    private fun performAuthenticateRequest(
        authorizationHeader: String,
        callback: DistributionServiceCallback
    ): Cancelable {
        val request = getUrlDownloadForPath("authenticate/")
        // This header is set after configureUrlDownload has applied any constructor-level
        // authorization header.
        request.setRequestHeader("Authorization", authorizationHeader)
        request.setResponseInterceptor { _, _, _ -> true }
        configureCallback(request, callback)
        downloadQueue.queueDownload(request)
        return request
    }

    /**
     * Uses the string as a complete URL, without the resolved endpoint.
     */
    private fun getUrlDownload(url: String): URLDownload {
        return configureUrlDownload(
            url,
            downloadQueue,
            etag,
            authorization
        )
    }

    /**
     * Appends the path to the resolved endpoint, adding a slash only when the endpoint does not
     * already end in one.
     */
    private fun getUrlDownloadForPath(path: String): URLDownload {
        return configureUrlDownload(
            urlString,
            path,
            downloadQueue,
            etag,
            authorization
        )
    }
}
