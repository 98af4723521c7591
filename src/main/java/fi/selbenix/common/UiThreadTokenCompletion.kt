package fi.selbenix.common

import fi.selbenix.common.shared.TokenProvider

/**
 * Helper class to make sure we always invoke the completion block on the UI thread.
 */
private class UiThreadTokenCompletion(private val completion: (String?) -> Unit) :
    (String?) -> Unit {
    /**
     * The token is handed to completion through UiThreadExecutor and is never passed to it
     * directly here.
     */
    override fun invoke(token: String?) {
        UiThreadExecutor.execute {
            completion(token)
        }
    }
}

/**
 * Token provider that hands every token to its completion on the UI thread.
 */
class UiThreadTokenProvider(private val tokenProvider: TokenProvider) : TokenProvider {
    override fun token(
        reason: TokenProvider.RequestReason,
        trigger: TokenProvider.TokenRequestTrigger,
        completion: (cookieValue: String?) -> Unit
    ) {
        tokenProvider.token(reason, trigger, UiThreadTokenCompletion(completion))
    }

    override val hasToken: Boolean
        get() = tokenProvider.hasToken
}
