/*
 * Describes a note with a description, a message and an optional severity; Gson maps the lowercase
 * names info, warning and error onto the Severity constants.
 */
package fi.pridarel.core.dealer2.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Note(
    val description: String,
    val message: String,
    val severity: Severity?
) {
    @Keep
    enum class Severity {
        @SerializedName("info")
        INFO,

        @SerializedName("warning")
        WARNING,

        @SerializedName("error")
        ERROR
    }
}
