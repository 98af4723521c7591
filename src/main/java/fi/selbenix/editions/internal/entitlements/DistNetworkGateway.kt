/*
 * Requests issue entitlements from one fixed authorization URL and turns the HTTP outcome into a
 * Kovenant promise of Result. entitlements builds a download through the injected networking layer
 * and attaches credentials and an optional receipt body. It then installs a completion listener
 * and only after that queues the download. A 2xx body is parsed on the background executor and the
 * promise is settled on the main-thread executor. A missing body, a body that fails to parse and
 * any non-2xx status all reject with a Result carrying an Error constant.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.common.urldownload.URLDownload
import nl.komponents.kovenant.Deferred
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.deferred
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.Executor

/**
 * The three providers are invoked on every entitlements call, so each request reads the current
 * credentials.
 */
internal class DistNetworkGateway(
    private val httpAuthorizationProvider: () -> String?,
    private val maggioTokenProvider: () -> String?,
    private val issuesAuthorizationUrl: URL,
    private val appdataNetworking: IAppdataNetworking,
    private val jwtProvider: JwtProvider?,
    private val mainThreadExecutor: Executor,
    private val backgroundExecutor: Executor
) {
    /**
     * Left at the default null, this sends a GET; a non-null purchaseDetails sends a POST. The
     * promise both resolves and rejects with Result, so didTryAuthentication can be read on either
     * path.
     */
    fun entitlements(purchaseDetails: String? = null): Promise<Result, Result> {
        val download = appdataNetworking.downloadToMemory(issuesAuthorizationUrl)

        val jwt = jwtProvider?.jwt
        val httpAuthorization = httpAuthorizationProvider()
        // A non-blank JWT takes precedence: it is sent as a bearer token and the header value is
        // not sent. Otherwise a non-blank header value is sent as-is. For example, jwt "" with
        // header null gives false.
        val didTryAuthentication: Boolean = if (jwt != null && jwt.isNotBlank()) {
            download.setBearerToken(jwt)
            true
        } else {
            if (httpAuthorization != null && httpAuthorization.isNotBlank()) {
                download.setRequestHeader("Authorization", httpAuthorization)
                true
            } else {
                false
            }
        }

        // Added independently of the branch above, and it does not affect didTryAuthentication.
        val maggioAuthorization = maggioTokenProvider()
        if (maggioAuthorization != null && maggioAuthorization.isNotBlank()) {
            download.setRequestHeader("X-MAGGIO-TOKEN", maggioAuthorization)
        }

        if (purchaseDetails != null) {
            // The receipt travels as a single form field, encoded as UTF-8 bytes to match the
            // declared charset.
            val body = "googleplayreceipt=$purchaseDetails"
            download.setRequestHeader("Content-type", "application/x-www-form-urlencoded; charset=UTF-8")
            val utf8Charset = Charset.forName("UTF-8")
            val bodyBytes = body.toByteArray(utf8Charset)
            download.bytesToUpload = bodyBytes
            download.requestMethod = URLDownload.RequestMethod.POST
        } else {
            download.requestMethod = URLDownload.RequestMethod.GET
        }

        val deferred: Deferred<Result, Result> = deferred()
        download.setListener(object : URLDownload.Listener() {
            override fun onCompletion(download: URLDownload, success: Boolean, e: Exception?) {
                val strongDownload: URLDownload = download
                val responseString = strongDownload.responseAsUTF8String
                // A missing body counts as a network failure before the status is examined, so
                // even a 4xx with no body maps to NETWORK; e may be null, in which case the
                // wrapper has no cause.
                if (responseString == null) {
                    deferred.reject(
                        Result.from(Error.NETWORK.exception(java.lang.Exception(e)), didTryAuthentication)
                    )
                    return
                }

                // Integer division groups statuses: 200 and 204 both give 2.
                if (strongDownload.httpStatusCode / 100 == 2) {
                    // Only the success and parse-failure outcomes are hopped to the main-thread
                    // executor; the error branches below reject directly on the listener's thread.
                    backgroundExecutor.execute {
                        val response = DistAuthorizationResponseParser.parseResponse(responseString)

                        mainThreadExecutor.execute {
                            if (response != null) {
                                deferred.resolve(
                                    Result.from(response, responseString, didTryAuthentication)
                                )
                            } else {
                                deferred.reject(
                                    Result.from(
                                        Error.UNKNOWN.exception(
                                            java.lang.Exception("could not parse response")
                                        ), didTryAuthentication
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // 403 is tested before the general 4xx rule. The test is jwt != null, so a
                    // blank JWT that was never sent still selects NO_ENTITLEMENTS.
                    if (strongDownload.httpStatusCode == 403) {
                        if (jwt != null) {
                            deferred.reject(
                                Result.from(
                                    Error.NO_ENTITLEMENTS.exception(Exception(e)), didTryAuthentication
                                )
                            )
                        } else {
                            deferred.reject(
                                Result.from(
                                    Error.ENTITLEMENTS_INVALID.exception(Exception(e)), didTryAuthentication
                                )
                            )
                        }
                    } else if (strongDownload.httpStatusCode / 100 == 4) {
                        // Other 4xx codes, for example 401 or 404, map to ENTITLEMENTS_EXPIRED
                        // when a JWT existed.
                        if (jwt != null) {
                            deferred.reject(
                                Result.from(
                                    Error.ENTITLEMENTS_EXPIRED.exception(Exception(e)), didTryAuthentication
                                )
                            )
                        } else {
                            deferred.reject(
                                Result.from(
                                    Error.ENTITLEMENTS_INVALID.exception(Exception(e)), didTryAuthentication
                                )
                            )
                        }
                    } else {
                        // Not really sure what has happened here
                        deferred.reject(
                            Result.from(Error.NETWORK.exception(Exception(e)), didTryAuthentication)
                        )
                    }
                }
            }
        })

        // Queued only after headers, body, method and listener are all in place.
        appdataNetworking.queueDownload(download, true)
        return deferred.promise
    }

    enum class Error {
        NETWORK,
        ENTITLEMENTS_EXPIRED,
        ENTITLEMENTS_INVALID,
        NO_ENTITLEMENTS,
        UNKNOWN;

        /**
         * Reading this before exception() has run on the constant throws. Each constant is one
         * shared instance, so it holds whatever the latest exception() call stored.
         */
        lateinit var exception: Exception

        /**
         * Returns the same constant, so it can be passed straight to Result.from.
         */
        fun exception(exception: Exception): Error {
            this.exception = exception
            return this
        }
    }

    /**
     * Holds either a parsed response with its raw text or an Error, never both, because only the
     * two from factories reach the private constructor. Each accessor throws IllegalStateException
     * when its side is absent, so callers must pick the one matching resolve or reject.
     */
    class Result {
        private val _response: DistAuthorizationResponse?
        val response: DistAuthorizationResponse
            get() {
                return this._response ?: throw IllegalStateException()
            }

        private val _responseString: String?
        val responseString: String
            get() {
                return this._responseString ?: throw IllegalStateException()
            }

        private val _error: Error?
        val error: Error
            get() {
                return this._error ?: throw IllegalStateException()
            }

        /// Set to true if the download was run with an Authorization header
        val didTryAuthentication: Boolean

        private constructor(
            response: DistAuthorizationResponse? = null,
            responseString: String? = null,
            error: Error? = null,
            didTryAuthentication: Boolean
        ) {
            _response = response
            _responseString = responseString
            _error = error
            this.didTryAuthentication = didTryAuthentication
        }

        companion object {
            fun from(response: DistAuthorizationResponse, responseString: String, didTryAuthentication: Boolean): Result {
                return Result(response, responseString, null, didTryAuthentication)
            }

            fun from(error: Error, didTryAuthentication: Boolean): Result {
                return Result(null, null, error, didTryAuthentication)
            }
        }
    }
}
