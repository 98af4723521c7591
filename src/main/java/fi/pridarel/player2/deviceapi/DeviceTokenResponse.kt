/*
 * Token endpoint reply; token, decodedToken and type are nullable and may be absent.
 */
package fi.pridarel.player2.deviceapi

import androidx.annotation.Keep

@Keep
data class DeviceTokenResponse(
        val success: Boolean,
        val message: String,
        val token: String?,
        val decodedToken: DecodedToken?,
        val type: String?) {

    companion object
}
