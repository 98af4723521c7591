/*
 * Font name and size as read from JSON by Gson.
 */
package fi.selbenix.common.appconfig

import com.google.gson.annotations.SerializedName

data class FontConfig(
        @SerializedName("name")
        val name: String,

        @SerializedName("size")
        val size: Float
)
