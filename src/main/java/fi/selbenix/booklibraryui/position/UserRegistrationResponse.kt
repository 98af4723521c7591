/*
 * Gson model that maps the JSON field user_key onto userKey.
 */
package fi.selbenix.booklibraryui.position

import com.google.gson.annotations.SerializedName

internal data class UserRegistrationResponse(
    @SerializedName("user_key")
    val userKey: String,
)
