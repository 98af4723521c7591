/*
 * Gson maps alert JSON into this class: a title, a list of buttons, and optional identifier,
 * maximum version and modified date. The nag type is kept as its raw string and turned into the
 * enum each time nagType is read.
 */
package fi.selbenix.common.appconfig

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Log
import java.net.URL
import java.util.Date

data class AlertDescription(
        @SerializedName("title")
        val title: String,

        @SerializedName("buttons")
        val buttons: List<Button>,

        @SerializedName("identifier")
        val identifier: String?,

        @SerializedName("max_version")
        val maxVersion: Int?,

        @SerializedName("nag_type")
        private val _nagType: String,

        @SerializedName("modified")
        val modified: Date?
) {

    val nagType: NagType
        get() = NagType.fromString(_nagType)

    enum class NagType {
        ALWAYS, ALWAYS_QUIT, ONCE;

        companion object {
            /**
             * Only these exact lowercase strings match; any other value is logged and treated as
             * ONCE.
             */
            fun fromString(string: String): NagType = when (string) {
                "once" -> ONCE
                "always_quit" -> ALWAYS_QUIT
                "always" -> ALWAYS
                else -> {
                    Log.warn { "unknown nag type: $string" }
                    ONCE
                }
            }
        }
    }

    data class Button(
            @SerializedName("title")
            val title: String,

            @SerializedName("actionURL")
            val actionUrl: URL?
    )
}
