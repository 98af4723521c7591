/*
 * Holds the token set that the SSO token and refresh endpoints return.
 */
package fi.pridarel.core.ovpauth

import androidx.annotation.Keep

@Keep
data class TokenResponse(
    val accessToken: String,
    val expiresIn: Int,
    val refreshToken: String,
    val tokenType: String
)
