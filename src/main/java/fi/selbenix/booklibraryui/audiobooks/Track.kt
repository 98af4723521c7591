/*
 * Gson-deserialized metadata for one audiobook track. Album membership may arrive as a set under
 * "albumGuids" or as a single "albumGuid", and albumGuids reads from the set first.
 */
package fi.selbenix.booklibraryui.audiobooks

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid
import java.net.URL

/**
 * baseAlbumGuids is part of equals and hashCode, and reading albumGuids can fill it in (null
 * becomes setOf(_albumGuid)), which changes those results.
 */
data class Track(
    val guid: Guid,
    val title: String?,
    val artist: String,
    val byteLength: Long,
    val duration: Int,
    val kind: Kind,
    val version: Int,
    val coverImageUrl: URL?,
    @SerializedName("albumGuids")
    private var baseAlbumGuids: Set<Guid>?,
    @SerializedName("albumGuid")
    private val _albumGuid: Guid? = null,
    val audioAsset: AudioAsset,
) {
    // Falls back to the single legacy album guid and caches the result.
    val albumGuids: Set<Guid>
        get() = baseAlbumGuids ?: (_albumGuid?.let { setOf(it) } ?: emptySet()).also { baseAlbumGuids = it }
}
