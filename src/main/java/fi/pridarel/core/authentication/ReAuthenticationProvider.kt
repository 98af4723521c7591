/*
 * Stores an AuthenticationHelper given to configure and hands each reauthentication request to its
 * getValidSessions, so configure must run before reAuthenticate.
 */
package fi.pridarel.core.authentication

import fi.pridarel.core.authentication.data.ReAuthenticationResult
import io.reactivex.Single

class ReAuthenticationProvider {

    private var authenticationHelper: AuthenticationHelper? = null

    fun configure(authenticationHelper: AuthenticationHelper) {
        this.authenticationHelper = authenticationHelper
    }

    fun reAuthenticate(reauthenticationOptions: ReauthenticationOptions): Single<ReAuthenticationResult> {
        // With no helper set, this throws at once instead of returning a failed Single.
        return authenticationHelper?.getValidSessions(reauthenticationOptions) ?: throw RuntimeException(
                "AuthenticationHelper not configured")
    }
}
