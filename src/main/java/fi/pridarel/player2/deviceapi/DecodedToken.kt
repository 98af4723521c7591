/*
 * Wraps the decoded payload; @Keep stops shrinking from removing or renaming it.
 */
package fi.pridarel.player2.deviceapi

import androidx.annotation.Keep

@Keep
data class DecodedToken(
        val payload: DecodedTokenPayload
)
