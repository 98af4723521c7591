/*
 * Holds one playlist as Gson reads it, with the JSON keys coverImageURL and playlistId mapped onto
 * the Metadata cover URL and guid. The remaining Metadata members return fixed values, so a
 * playlist is treated as a music item of kind PLAYLIST that has audio but no book, EPUB or
 * edition.
 */
package fi.selbenix.booklibraryui.playlists

import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid
import java.net.URL
import java.util.Date
import java.util.UUID

data class PlaylistResponse(
    val tracks: List<Guid>,
    val name: String,
    override val description: String?,
    @SerializedName("coverImageURL") override val coverUrl: URL?,
    @SerializedName("playlistId") override val guid: Guid,
    val revision: Int,
    val editable: Boolean,
    val changedAt: Date
) : Metadata {
    companion object {
        /**
         * Builds a local playlist that is editable, has revision 0, no description or cover, a
         * random UUID-based guid and changedAt set to now. The !! throws if Guid.newGuid returns
         * null for that string.
         */
        fun new(tracks: List<Guid>, name: String): PlaylistResponse {
            return PlaylistResponse(
                tracks =  tracks,
                name = name,
                description = null,
                coverUrl = null,
                guid = Guid.newGuid(UUID.randomUUID().toString())!!,
                revision = 0,
                editable = true,
                changedAt = Date()
            )
        }
    }

    override val authorOrArtist: String?
        get() = null

    /**
     * Cover dimensions are always 0 because the playlist stores only a URL.
     */
    override val coverWidth: Int
        get() = 0
    override val coverHeight: Int
        get() = 0

    override val isMusic: Boolean
        get() = true

    override val isPodcast: Boolean
        get() = false
    override val hasAudiobook: Boolean
        get() = false
    override val hasEpub: Boolean
        get() = false
    override val hasEdition: Boolean
        get() = false
    override val hasAudio: Boolean
        get() = true
    override val isFreelyAvailable: Boolean
        get() = false

    override val title: String
        get() = name

    override val kind: MediaKind
        get() = MediaKind.PLAYLIST
}
