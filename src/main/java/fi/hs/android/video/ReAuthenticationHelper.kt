/*
 * Supplies an authentication helper that finds no sessions, so every reauthentication request
 * resolves at once to an empty status.
 */
package fi.hs.android.video

import fi.pridarel.core.authentication.AuthenticationHelper
import fi.pridarel.core.authentication.ReauthenticationOptions
import fi.pridarel.core.authentication.data.AuthenticationStatus
import fi.pridarel.core.authentication.data.ReAuthenticationResult

import io.reactivex.Single

class ReAuthenticationHelper : AuthenticationHelper {
    /**
     * The Single is already complete and carries EMPTY status with a false flag, and no lookup is
     * made.
     */
    override fun getValidSessions(reauthenticationOptions: ReauthenticationOptions): Single<ReAuthenticationResult> {
        return Single.just(ReAuthenticationResult(AuthenticationStatus.EMPTY, false))
    }
}
