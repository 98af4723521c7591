/*
 * Gson wrapper for an items array; null if the key is absent.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName

data class AudioItems(
    @SerializedName("items") val items: List<AudioItem>?
)
