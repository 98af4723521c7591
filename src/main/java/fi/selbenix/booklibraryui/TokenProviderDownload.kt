/*
 * Runs a download that needs a bearer token and settles either a Kovenant promise or an Rx Single
 * through a shared Resolvable. Both public entry points first ask TokenProvider for a token with
 * reason NoToken. A returned token is attached to a freshly built URLDownload, which is queued
 * with a TokenProviderDownloadListener. A null token rejects the call. When the listener sees an
 * access-denied status, checkForAccessIfNeeded requests a token once more with a new reason, and
 * the didCheckForAccess flag limits this to a single retry.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.urldownload.URLDownload
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject
import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.deferred

class TokenProviderDownload(
    private val tokenProvider: TokenProvider,
    private val downloadQueue: IUrlDownloadQueue
) {

    /**
     * Rejection used when the provider returns a null token and no earlier HTTP failure is being
     * carried.
     */
    object NoTokenException: Exception()
    /**
     * Wraps the HTTP status of a completed download that reported no exception of its own; as a
     * data class, two instances with the same status compare equal.
     */
    data class UnknownException(val httpStatusCode: Int): Exception()
    object NotFoundException: Exception()

    fun perform(
        provideDownload: () -> URLDownload,
        trigger: TokenProvider.TokenRequestTrigger
    ): Promise<URLDownload, Exception> {
        val deferred = deferred<URLDownload, Exception>()
        perform(
            provideDownload = provideDownload,
            reason = TokenProvider.RequestReason.NoToken(),
            trigger = trigger,
            resolvable = DeferredResolvable(deferred)
        )
        return deferred.promise
    }

    fun performToSingle(
        provideDownload: () -> URLDownload,
        trigger: TokenProvider.TokenRequestTrigger
    ): Single<URLDownload> {
        val subject = SingleSubject.create<URLDownload>()
        perform(
            provideDownload = provideDownload,
            reason = TokenProvider.RequestReason.NoToken(),
            trigger = trigger,
            resolvable = SingleResolvable(subject)
        )
        return subject
    }

    private fun perform(
        provideDownload: () -> URLDownload,
        reason: TokenProvider.RequestReason,
        trigger: TokenProvider.TokenRequestTrigger,
        resolvable: Resolvable<URLDownload, Exception>,
        exception: Exception? = null,
        didCheckForAccess: Boolean = false
    ) {
        // The token arrives through a callback. A null token on a retry rejects with the carried
        // HTTP-derived exception, so callers see the original failure rather than
        // NoTokenException.
        tokenProvider.token(reason, trigger) { token ->
            if (token != null) {
                perform(provideDownload, trigger, token, resolvable, didCheckForAccess)
            } else {
                resolvable.reject(exception ?: NoTokenException)
            }
        }
    }

    private fun perform(
        provideDownload: () -> URLDownload,
        trigger: TokenProvider.TokenRequestTrigger,
        token: String,
        resolvable: Resolvable<URLDownload, Exception>,
        didCheckForAccess: Boolean
    ) {
        // provideDownload is called again for every attempt, so a retry gets a new URLDownload
        // rather than reusing the finished one.
        val download = provideDownload()
        download.setBearerToken(token)
        download.setListener(
            TokenProviderDownloadListener(resolvable, this, provideDownload, trigger, didCheckForAccess)
        )
        downloadQueue.queueDownload(download)
    }

    internal fun checkForAccessIfNeeded(
        provideDownload: () -> URLDownload,
        requestReason: TokenProvider.RequestReason,
        trigger: TokenProvider.TokenRequestTrigger,
        resolvable: Resolvable<URLDownload, Exception>,
        exception: Exception,
        didCheckForAccess: Boolean
    ) {
        // Example: a first 403 arrives with didCheckForAccess false, so a new token is requested
        // with the flag set to true. A second 403 then reaches the else branch and rejects.
        if (!didCheckForAccess) {
            perform(
                provideDownload = provideDownload,
                reason = requestReason,
                trigger = trigger,
                resolvable = resolvable,
                exception = exception,
                didCheckForAccess = true
            )
        }
        else {
            resolvable.reject(exception)
        }
    }
}
