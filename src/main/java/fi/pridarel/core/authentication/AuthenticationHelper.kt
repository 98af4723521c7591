package fi.pridarel.core.authentication

import fi.pridarel.core.authentication.data.ReAuthenticationResult
import io.reactivex.Single

/**
 * Supplied by the app through ReAuthenticationProvider.configure; gives the sessions to use for
 * the platform's calls.
 */
interface AuthenticationHelper {
    fun getValidSessions(reauthenticationOptions: ReauthenticationOptions): Single<ReAuthenticationResult>
}
