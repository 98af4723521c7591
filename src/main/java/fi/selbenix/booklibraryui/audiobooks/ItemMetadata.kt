/*
 * Holds one playable item's display fields, while its duration and byte length are read from the
 * wrapped audio asset.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.common.Guid

import java.net.URL

data class ItemMetadata(
    val title: String? = null,
    val artist: String? = null,
    val guid: Guid? = null,
    val coverImageUrl: URL? = null,
    val audioAsset: AudioAsset
) {
    val duration: Int get() = audioAsset.duration
    val byteLength: Long get() = audioAsset.byteLength
}
