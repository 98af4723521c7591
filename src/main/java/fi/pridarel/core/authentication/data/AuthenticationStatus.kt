package fi.pridarel.core.authentication.data

import fi.pridarel.core.ovpauth.OVPAuthToken

/**
 * This class provides interface to combine all tokens to one place.
 * This encapsulates all differencies between providers.
 */
data class AuthenticationStatus(
        val fenravoToken: FenravoToken,
        val ovpAuthToken: OVPAuthToken,
        val name: String? = null,
        val shogunId: String? = null,
        val email: String? = null) {

    companion object {
        /**
         * Built from empty tokens with no name, shogunId or email; it is created once and shared.
         */
        val EMPTY = AuthenticationStatus(FenravoToken.emptyToken, OVPAuthToken.emptyToken)
    }
}
