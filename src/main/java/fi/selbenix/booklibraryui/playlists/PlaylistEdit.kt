/*
 * Describes a playlist's tracks and metadata for saving, either as a new playlist or as a change
 * to an existing one. The cover URL is serialized under the key coverImageURL.
 */
package fi.selbenix.booklibraryui.playlists

import com.google.gson.annotations.SerializedName
import fi.selbenix.common.Guid
import java.net.URL

data class PlaylistEdit(
    val tracks: List<Guid>,
    val name: String,
    val description: String?,
    @SerializedName("coverImageURL") val coverImageUrl: URL?,
    val previousRevision: Int?,
) {
    companion object {
        /**
         * Leaves previousRevision null, unlike edit, which always takes one.
         */
        fun new(
            tracks: List<Guid>,
            name: String,
            description: String? = null,
            coverImageUrl: URL? = null,
        ) = PlaylistEdit(
            tracks = tracks,
            name = name,
            description = description,
            coverImageUrl = coverImageUrl,
            previousRevision = null,
        )

        /**
         * Takes the revision being changed as a required argument and stores it as
         * previousRevision.
         */
        fun edit(
            tracks: List<Guid>,
            name: String,
            previousRevision: Int,
            description: String? = null,
            coverImageUrl: URL? = null
        ) = PlaylistEdit(
            tracks = tracks,
            name = name,
            description = description,
            coverImageUrl = coverImageUrl,
            previousRevision = previousRevision,
        )
    }
}
