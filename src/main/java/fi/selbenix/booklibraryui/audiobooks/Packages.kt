/*
 * Holds the two audio asset variants read from JSON, preferring the DRM asset when both are
 * present.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.gson.annotations.SerializedName

data class Packages(
    @SerializedName("richie-multi-1") val drmAsset: AudioAsset?,
    @SerializedName("richie-clear-1") val clearAsset: AudioAsset?,
) {
    fun getAsset(): AudioAsset? {
        return drmAsset ?: clearAsset
    }
}
