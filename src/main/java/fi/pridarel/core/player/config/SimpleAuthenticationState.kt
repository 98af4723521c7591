/*
 * An AuthenticationState with fixed values held in memory. Each synchronous getter returns its
 * constructor argument unchanged, so the state never refreshes.
 */
package fi.pridarel.core.player.config

import fi.pridarel.core.authentication.AuthenticationState
import fi.pridarel.core.authentication.data.FenravoToken
import fi.pridarel.core.ovpauth.OVPAuthToken

internal class SimpleAuthenticationState(
    private val shogunId: String,
    private val userRole: String,
    private val fenravoToken: FenravoToken,
    private val ovpAuthToken: OVPAuthToken
) : AuthenticationState {

    override fun getShogunIdSynchronous(): String {
        return shogunId
    }

    override fun getUserIsLoggedInSynchronous(): Boolean {
        // Login status depends only on the id. For example, "" or "  " gives false even when the
        // tokens are set.
        return shogunId.isNotBlank()
    }

    override fun getUserRoleSynchronous(): String {
        return userRole
    }

    override fun getFenravoTokenSynchronous(): FenravoToken {
        return fenravoToken
    }

    override fun getOVPAuthTokenSynchronous(): OVPAuthToken {
        return ovpAuthToken
    }
}
