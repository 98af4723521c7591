/*
 * Gson model of one audio item whose fields are all nullable, so any JSON key that is missing is
 * left null.
 */
package fi.selbenix.booklibraryui.feed

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.audiobooks.AudioAsset
import fi.selbenix.booklibraryui.audiobooks.Packages
import fi.selbenix.common.Guid

data class AudioItem(
        @SerializedName("title") val title: String?,
        @SerializedName("artist") val artist: String?,
        @SerializedName("length") val length: Long?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("guid") val guid: Guid?,
        @SerializedName("composed_by") val composedBy: String?,
        @SerializedName("lyrics_by") val lyricsBy: String?,
        @SerializedName("arranged_by") val arrangedBy: String?,
        @SerializedName("pkgs") val packages: Packages?
) {
    /**
     * Computed again on every read from packages; it is null whenever packages is null.
     */
    val audioAsset: AudioAsset? get() = packages?.getAsset()
}
