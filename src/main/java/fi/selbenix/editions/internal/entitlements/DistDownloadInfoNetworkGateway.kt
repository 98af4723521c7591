/*
 * Builds and sends the request that fetches a DistDownloadInfo for one issue, and turns the HTTP
 * outcome into a Kovenant promise. The three public methods differ only in which credential they
 * pass to request. For the EDITIONS url type, request builds a GET to a per-issue JSON path with a
 * bearer token; for any other type, it builds a form-encoded POST to the configured url.
 * downloadInfo then attaches a listener, queues the download on appdataNetworking and maps the
 * response. 2xx bodies go through DistDownloadInfoParser, while 401, 403 and other statuses become
 * Error constants.
 */
package fi.selbenix.editions.internal.entitlements

import android.net.Uri
import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.common.appconfig.EditionsDownloadInfoUrlType
import fi.selbenix.common.urldownload.URLDownload
import java.net.URL
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.deferred

internal class DistDownloadInfoNetworkGateway(private val url: URL,
    private val urlType: EditionsDownloadInfoUrlType,
    private val appdataNetworking: IAppdataNetworking,
    private val iapTokenProvider: (() -> String?)?,
    private val variants: Array<String>
) {

    /**
     * Failure kinds for the promise; exception(e) stores the cause on the constant itself and
     * returns that same constant, so a rejection can be built in one expression.
     */
    enum class Error {
        NETWORK,
        ENTITLEMENTS_EXPIRED,
        NO_ENTITLEMENTS,
        ENTITLEMENTS_INVALID,
        UNKNOWN;

        lateinit var exception: Exception

        fun exception(e: Exception): Error {
            exception = e
            return this
        }
    }

    fun downloadInfoForFreeIssue(guid: String): Promise<DistDownloadInfo, Error> {
        return downloadInfo(request(guid))
    }

    fun downloadInfoWithJwt(guid: String, jwt: String): Promise<DistDownloadInfo, Error> {
        return downloadInfo(request(guid, jwt = jwt))
    }

    fun downloadInfoWithAuthorizationBlob(guid: String, blob: String): Promise<DistDownloadInfo, Error> {
        return downloadInfo(request(guid, blob = blob))
    }

    /**
     * Builds a URLDownload without queueing it; variants are joined with commas in array order,
     * e.g. ["a", "b"] gives "a,b", and an empty array gives an empty string.
     */
    private fun request(issueGuid: String, jwt: String? = null, blob: String? = null): URLDownload {

        var variantsStr = ""
        for (variant in variants) {
            if (variantsStr.isNotEmpty()) {
                variantsStr += ","
            }
            variantsStr += variant
        }

        val encodedIssueGuid = Uri.encode(issueGuid)
        val encodedVariants = Uri.encode(variantsStr)
        // Uri.encode returns null for null input, so encodedBlob and encodedJwt stay null when the
        // caller passed no such credential, which the POST branch below relies on.
        val encodedBlob = Uri.encode(blob)
        val encodedJwt = Uri.encode(jwt)
        // The provider is invoked on every request, before the url type is checked.
        val iapToken = iapTokenProvider?.invoke()
        val encodedIap = Uri.encode(iapToken)

        // The guid becomes a path segment with a .json suffix, e.g.
        // base/guid.json?accepted_variants=a%2Cb; appendPath and appendQueryParameter encode their
        // input, so the raw values are used here, and only the jwt is sent, as a bearer header.
        if (urlType == EditionsDownloadInfoUrlType.EDITIONS) {
            val uri = Uri.parse(url.toString()).buildUpon()
                .appendPath("$issueGuid.json")
                .appendQueryParameter("accepted_variants", variantsStr)
                .build()
            val finalURL = URL(uri.toString())

            return appdataNetworking.downloadToMemory(finalURL).apply {
                if (jwt != null) {
                    setBearerToken(jwt)
                }
            }
        }

        // The iap token is added to the body only when a provider exists and returned a non-null
        // token.
        var iapString = ""
        if (encodedIap != null) {
            iapString = "&iapverify=$encodedIap"
        }

        // Form-encoded POST body: blob takes precedence over jwt
        var postString = ""
        if (encodedBlob != null) {
            postString = "issue_guid=$encodedIssueGuid&accepted_variants=$encodedVariants&blob=$encodedBlob$iapString"
        } else if (encodedJwt != null) {
            postString = "issue_guid=$encodedIssueGuid&accepted_variants=$encodedVariants&jwt=$encodedJwt$iapString"
        } else {
            postString = "issue_guid=$encodedIssueGuid&accepted_variants=$encodedVariants$iapString"
        }

        // Other url types POST to the base url unchanged; toByteArray encodes as UTF-8, matching
        // the charset in the header.
        return appdataNetworking
                .downloadToMemory(url)
                .apply {
                    setRequestHeader("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
                    setRequestMethod(URLDownload.RequestMethod.POST)
                    setBytesToUpload(postString.toByteArray())
                }
    }

    /**
     * Resolves only when a 2xx response parses to OK with attached info; every other path rejects.
     * The listener is set before the request is queued.
     */
    private fun downloadInfo(request: URLDownload): Promise<DistDownloadInfo, Error> {
        val deferred = deferred<DistDownloadInfo, Error>()
        request.setListener(object : URLDownload.Listener() {
            override fun onCompletion(download: URLDownload, success: Boolean, e: Exception?) {
                val json = download.responseAsUTF8String
                // A missing body rejects as NETWORK before the status is checked, so e.g. a 401
                // with no body becomes NETWORK, not ENTITLEMENTS_EXPIRED.
                if (json == null) {
                    deferred.reject(Error.NETWORK.exception(Exception(e)))
                    return
                }

                // Integer division keeps only the hundreds digit, so 200 to 299 pass: 204 / 100 =
                // 2, while 301 / 100 = 3.
                if (download.httpStatusCode / 100 == 2) {
                    when (val result = DistDownloadInfoParser.parse(json)) {
                        DistDownloadInfoParser.Result.OK -> {
                            // An OK result with no attached info is rejected as UNKNOWN instead of
                            // resolved.
                            result.downloadInfo?.let { downloadInfo ->
                                deferred.resolve(downloadInfo)
                            } ?: result.let {
                                deferred.reject(Error.UNKNOWN.exception(Exception("got invalid result")))
                            }
                        }
                        DistDownloadInfoParser.Result.PARSING_FAILED -> {
                            deferred.reject(Error.UNKNOWN.exception(Exception("could not parse response")))
                        }

                        DistDownloadInfoParser.Result.INVALID_ENTITLEMENT -> {
                            deferred.reject(Error.ENTITLEMENTS_INVALID.exception(Exception("invalid entitlements")))
                        }
                    }
                } else if (download.httpStatusCode == 401) {
                    deferred.reject(Error.ENTITLEMENTS_EXPIRED.exception(Exception(e)))
                } else if (download.httpStatusCode == 403) {
                    deferred.reject(Error.NO_ENTITLEMENTS.exception(Exception(e)))
                } else {
                    deferred.reject(Error.NETWORK.exception(Exception(e)))
                }
            }
        })
        appdataNetworking.queueDownload(request,true)
        return deferred.promise
    }
}
