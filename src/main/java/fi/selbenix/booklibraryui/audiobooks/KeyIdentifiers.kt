/*
 * Holds the audio key identifier, which Gson reads from the JSON field AUDIO.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.gson.annotations.SerializedName

data class KeyIdentifiers(
    @SerializedName("AUDIO")
    val audio: String?
)
