package fi.hs.android.common.laneContentService

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.common.shared.TokenProvider.RequestReason
import fi.selbenix.common.shared.TokenProvider.TokenRequestTrigger
import mu.KotlinLogging
import java.util.UUID

private val logger = KotlinLogging.logger {}

fun createTokenProvider(
    analytics: Analytics,
    safeDialogs: SafeDialogs,
    safe: Safe,
    tokenRefresher: TokenRefresher,
    noEntitlementsCallback: (Safe, SafeDialogs, UUID?) -> Unit,
) = object : TokenProvider {
    // Anonymous users count as having a token, so NoToken skips the callback for them.
    override val hasToken get() = safe.isLoggedInOrIsAnonymousUser

    override fun token(reason: RequestReason, trigger: TokenRequestTrigger, completion: (String?) -> Unit) {
        logger.debug { "Token call with reason $reason and trigger $trigger" }

        when (reason) {
            // Without a token, or with a token lacking entitlements for
            // this content, hand over to the callback
            is RequestReason.NoToken -> if(!hasToken) noEntitlementsCallback(safe, safeDialogs, reason.contentId)
            is RequestReason.NoEntitlements -> noEntitlementsCallback(safe, safeDialogs, reason.contentId)

            RequestReason.NoAccess ->
                // Report the no-access event and show the error dialog
                if (hasToken) {
                    analytics.sendEvent("internals", "richie-token-no-access")
                    safeDialogs.showErrorDialog()
                }
        }

        // Whatever the reason, the completion is always handed to the refresher, which answers
        // from cache or a new request.
        tokenRefresher.token(completion)
    }

}

/**
 * Makes the token providers the Richie readers (facsimiles, the book library) use; each gets its
 * own handling of missing entitlements.
 */
class RichieTokenProviderFactory(
    private val analytics: Analytics,
    private val safeDialogs: SafeDialogs,
    private val safe: Safe,
    private val tokenRefresher: TokenRefresher,
) {
    fun tokenProvider(noEntitlementsCallback: (Safe, SafeDialogs, UUID?) -> Unit): TokenProvider =
        createTokenProvider(analytics, safeDialogs, safe, tokenRefresher, noEntitlementsCallback)
}
