/*
 * Pairs the status after reauthentication with a flag for an unwanted logout.
 */
package fi.pridarel.core.authentication.data

data class ReAuthenticationResult(
        val newAuthenticationStatus: AuthenticationStatus,
        val unwantedLogout: Boolean)
