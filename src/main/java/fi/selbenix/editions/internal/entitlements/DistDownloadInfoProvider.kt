/*
 * Resolves download info for one issue guid through DistDownloadInfoNetworkGateway and reports the
 * result through DownloadInfoCallback.completion. downloadInfo picks the entry path. The JWT path
 * can fall back to an in-app purchase token or to the authorization-blob path. Both credential
 * paths retry once on expired entitlements. A boolean passed along each call is the only retry
 * state, so no path loops.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.common.Log
import fi.selbenix.common.tryCatch
import fi.selbenix.common.appconfig.EditionsDownloadInfoUrlType
import java.net.URL
import java.util.UUID
import nl.komponents.kovenant.ui.failUi
import nl.komponents.kovenant.ui.successUi

/**
 * Fetches download info for issues: free issues directly, otherwise with a JWT from [jwtProvider]
 * when one is given, falling back to an authorization blob from [authorizationBlobProvider].
 */
internal class DistDownloadInfoProvider(
    private val url: URL,
    private val urlType: EditionsDownloadInfoUrlType,
    private val appdataNetworking: IAppdataNetworking,
    internal val jwtProvider: JwtProvider?,
    private val authorizationBlobProvider: AuthorizationBlobProvider?,
    private val iapTokenProvider: (() -> String)?,
    variants: Array<String>
) {
    private val downloadInfoGateway: DistDownloadInfoNetworkGateway
    init {
        downloadInfoGateway = DistDownloadInfoNetworkGateway(url, urlType, appdataNetworking, iapTokenProvider, variants)
    }

    /**
     * Free issues skip credentials even when a JWT provider exists. Paid issues take the JWT path
     * when jwtProvider is set and the blob path otherwise. Both pass true, which allows one
     * refresh-and-retry on ENTITLEMENTS_EXPIRED.
     */
    fun downloadInfo(guid: String, isAvailableFree: Boolean, callback: DownloadInfoCallback) {
        if (isAvailableFree) {
            fetchDownloadInfoForFreeIssue(guid, callback)
        } else if (jwtProvider != null) {
            fetchDownloadInfoWithJwt(guid, callback, true)
        } else {
            fetchDownloadInfoWithAuthorizationBlob(guid, callback, true)
        }
    }

    private fun fetchDownloadInfoForFreeIssue(guid: String, callback: DownloadInfoCallback) {
        downloadInfoGateway.downloadInfoForFreeIssue(guid).successUi {
            callback.completion(downloadInfo = it, exception = null, error = null)
        }.failUi {
            callback.completion(downloadInfo = null, exception = it.exception, error = it)
        }
    }

    private fun fetchDownloadInfoWithJwt(guid: String, callback: DownloadInfoCallback, canTryToUpdateJwt: Boolean) {
        // Passed to provideValidJwt exactly as tryCatch yields it, including for a guid that is
        // not a UUID.
        val issueGuid = tryCatch { UUID.fromString(guid) }
        // Read once, before the asynchronous JWT request, and used only if no valid JWT comes
        // back.
        val iapJwtToken = iapTokenProvider?.invoke()

        this.jwtProvider?.provideValidJwt(issueGuid) { validJwt, exception ->
            if (validJwt != null) {
                // A fresh JWT keeps the caller's retry flag, so a request made after an expiry
                // retry cannot retry again.
                fetchDownloadInfoWithJwt(guid, validJwt, callback, canTryToUpdateJwt)
            } else {
                if (iapJwtToken != null) {
                    // The IAP token is sent with retries disabled, so an expiry on it is reported
                    // instead of fetching a JWT again.
                    fetchDownloadInfoWithJwt(guid, iapJwtToken, callback, false)
                } else {
                    Log.warn(exception)

                    // With neither a JWT nor an IAP token, the blob path starts fresh with its own
                    // retry allowed.
                    fetchDownloadInfoWithAuthorizationBlob(guid, callback, true)
                }
            }

        } ?: run {
            // Runs when jwtProvider is null or when provideValidJwt returns null.
            fetchDownloadInfoWithAuthorizationBlob(guid, callback, true)
        }
    }

    private fun fetchDownloadInfoWithAuthorizationBlob(guid: String, callback: DownloadInfoCallback, canTryToUpdateAuthorizationBlob: Boolean) {
        this.authorizationBlobProvider?.authorizationBlob { authorizationBlob, exception ->
            if (authorizationBlob != null) {
                fetchDownloadInfoWithAuthorizationBlob(guid, authorizationBlob, callback, canTryToUpdateAuthorizationBlob)
            } else {
                Log.warn(exception)

                callback.completion(downloadInfo = null, exception = exception, error = DistDownloadInfoNetworkGateway.Error.UNKNOWN)
            }
        } ?: run {
            // The initializer leaves this provider null unless the Dist entitlements provider is
            // enabled, so the request then fails at once with UNKNOWN.
            callback.completion(downloadInfo = null, exception = Exception("could not fetch download info"), error = DistDownloadInfoNetworkGateway.Error.UNKNOWN)
        }
    }

    private fun fetchDownloadInfoWithJwt(guid: String, jwt: String, callback: DownloadInfoCallback, canTryToUpdateJwt: Boolean) {
        downloadInfoGateway.downloadInfoWithJwt(guid, jwt).successUi {
            callback.completion(downloadInfo = it, exception = null, error = null)
        }.failUi { error ->
            when (error) {
                // Example: downloadInfo passes true and the first request returns
                // ENTITLEMENTS_EXPIRED, so a JWT is fetched again with false. If that request also
                // expires, the error is reported. This path makes at most two requests.
                DistDownloadInfoNetworkGateway.Error.ENTITLEMENTS_EXPIRED -> {
                    if (canTryToUpdateJwt) {
                        fetchDownloadInfoWithJwt(guid, callback, false)
                    } else {
                        callback.completion(downloadInfo = null, exception = error.exception, error = error)
                    }
                }
                DistDownloadInfoNetworkGateway.Error.NO_ENTITLEMENTS -> {
                    // Tells the JWT provider that its token grants no rights to this issue, but
                    // only when the guid parses as a UUID; the error is reported either way.
                    tryCatch { UUID.fromString(guid) }?.let { this.jwtProvider?.jwtDoesNotProvideEntitlements(it) }
                    callback.completion(downloadInfo = null, exception = error.exception, error = error)
                }
                DistDownloadInfoNetworkGateway.Error.NETWORK,
                DistDownloadInfoNetworkGateway.Error.ENTITLEMENTS_INVALID,
                DistDownloadInfoNetworkGateway.Error.UNKNOWN -> {
                    callback.completion(downloadInfo = null, exception = error.exception, error = error)
                }
            }
        }
    }

    private fun fetchDownloadInfoWithAuthorizationBlob(guid: String, authorizationBlob: String, callback: DownloadInfoCallback, canTryToUpdateAuthorizationBlob: Boolean) {
        downloadInfoGateway.downloadInfoWithAuthorizationBlob(guid, authorizationBlob).successUi {
            callback.completion(downloadInfo = it, exception = null, error = null)
        }.failUi { error ->
            when (error) {
                // Same single retry as the JWT path: the blob is fetched again from
                // authorizationBlobProvider with retries disabled.
                DistDownloadInfoNetworkGateway.Error.ENTITLEMENTS_EXPIRED -> {
                    if (canTryToUpdateAuthorizationBlob) {
                        fetchDownloadInfoWithAuthorizationBlob(guid, callback, false)
                    } else {
                        callback.completion(downloadInfo = null, exception = error.exception, error = error)
                    }
                }
                DistDownloadInfoNetworkGateway.Error.NO_ENTITLEMENTS -> {
                    callback.completion(downloadInfo = null, exception = error.exception, error = error)
                }
                DistDownloadInfoNetworkGateway.Error.NETWORK,
                DistDownloadInfoNetworkGateway.Error.ENTITLEMENTS_INVALID,
                DistDownloadInfoNetworkGateway.Error.UNKNOWN -> {
                    callback.completion(downloadInfo = null, exception = error.exception, error = error)
                }
            }
        }
    }
}
