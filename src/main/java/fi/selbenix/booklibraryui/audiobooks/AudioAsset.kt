/*
 * A Gson-mapped description of one audio file: its location, duration, byte size, optional DRM key
 * ids and format.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid
import java.net.URL

data class AudioAsset(
    @SerializedName("asset_id")
    val assetId: Guid?,
    @SerializedName("key_ids")
    val keyIds: KeyIdentifiers?,
    @SerializedName("url")
    val url: URL,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("length")
    val byteLength: Long,
    @SerializedName("audio_format")
    private val _audioFormat: Int?,
) {
    val audioKeyId: String?
        get() = keyIds?.audio

    /**
     * DRM is judged only by whether an audio key id is present.
     */
    val hasDrm: Boolean
        get() = audioKeyId != null

    /**
     * The stored int is an AudioFormat ordinal, so 0 gives DASH and 1 gives MP3. A missing value
     * falls back to DASH, and any other number throws.
     */
    val audioFormat: AudioFormat
        get() = _audioFormat?.let { AudioFormat.values()[it] } ?: AudioFormat.DASH
}
