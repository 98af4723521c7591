/*
 * Holds the device key parsed from the device_key JSON field.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.annotations.SerializedName

internal data class DeviceRegistrationResponse (
    @SerializedName("device_key") val deviceKey: String
)
