/*
 * Represents one catalog item read from JSON by Gson, with field names mapped through the
 * serialized-name annotations, and serves it through the AudioInfo and Metadata interfaces.
 * Several flags and dates come straight from the JSON, while others are derived: the description
 * falls back to the extra metadata, albums and playlists count as having audio, and the author or
 * artist choice depends on whether the item is music. The edition and the set of book types are
 * built on first access and then kept in private mutable fields.
 */
package fi.selbenix.booklibraryui.metadata

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.Edition
import fi.selbenix.booklibraryui.feed.AudioInfo
import fi.selbenix.booklibraryui.feed.AudioItems
import fi.selbenix.booklibraryui.feed.EpochDateDeserializer
import fi.selbenix.booklibraryui.feed.MediaKind
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.common.Guid
import java.net.URL
import java.util.Date
import java.util.UUID

data class BookMetadata(
    @SerializedName("author") val author: String?,
    @SerializedName("artist") val artist: String?,
    @SerializedName("title") override val title: String,
    @SerializedName("publisher_name") val publisherName: String,
    @SerializedName("extra") val extraMetadata: BookExtraMetadata?,
    @SerializedName("guid") override val guid: Guid,
    @SerializedName("editions_guid") val editionsUuid: UUID?,
    @SerializedName("cover_url") override val coverUrl: URL?,
    @SerializedName("cover_width") override val coverWidth: Int,
    @SerializedName("cover_height") override val coverHeight: Int,
    @SerializedName("audio_duration") val audioDuration: Int?,
    @SerializedName("has_audio") private val _hasAudio: Boolean,
    @SerializedName("has_epub") override val hasEpub: Boolean,
    @SerializedName("has_epaper") override val hasEdition: Boolean,
    @SerializedName("is_freely_available") override val isFreelyAvailable: Boolean,
    @SerializedName("externalids") val externalIds: List<ExternalId>?,
    @SerializedName("audiobook_externalids") val audiobookExternalIds: List<ExternalId>?,
    @JsonAdapter(EpochDateDeserializer::class) @SerializedName("publication_date_millis") val publicationDate: Date?,
    @JsonAdapter(EpochDateDeserializer::class) @SerializedName("audio_publication_date_millis") val audioPublicationDate: Date?,
    @SerializedName("description") private val _description: String?,
    @SerializedName("kind") override val kindString: String?,
    @SerializedName("audio") override val audio: AudioItems?,
    @SerializedName("related") val related: Related?
) : AudioInfo, Metadata {
    // A null top-level description falls back to the one in the extra metadata, and is null if
    // both are missing.
    override val description: String?
        get() {
            return _description ?: extraMetadata?.description
        }
    // Albums and playlists count as audio even when has_audio is false, while hasAudiobook reports
    // only the raw flag.
    override val hasAudio: Boolean
        get() = this._hasAudio || isMusic
    override val isMusic: Boolean
        get() = this.kind == MediaKind.ALBUM || this.kind == MediaKind.PLAYLIST
    override val isPodcast: Boolean
        get() = extraMetadata?.isPodcast ?: false
    override val hasAudiobook: Boolean
        get() = this._hasAudio

    // Because this is declared in the body rather than the constructor, it is left out of the data
    // class's equals, hashCode and copy, so a copy starts with an empty cache.
    private var cachedEdition: Edition? = null
    val edition: Edition?
        get() {
            // When editionsUuid is null, nothing is cached, so every access rechecks it and
            // returns null.
            if (cachedEdition == null) {
                val edUuid = editionsUuid

                if (edUuid != null) {
                    cachedEdition = Edition(edUuid)
                }
            }

            return cachedEdition
        }

    override val authorOrArtist: String?
        get() {
            // Music prefers the artist and other items prefer the author, each falling back to the
            // other.
            return if (isMusic) {
                artist ?: author
            } else {
                author ?: artist
            }
        }

    override val kind: MediaKind
        get() = MediaKind.fromString(this.kindString)

    // A date counts only when its format is present. For example, with an epub dated January and
    // audio dated March, the result is March, and without audio it is January.
    internal val latestPublicationDate: Date?
        get() {
            val epubDate = if (this.hasEpub || this.hasEdition) this.publicationDate else null
            val audioDate = if (this.hasAudio) this.audioPublicationDate else null

            return when {
                epubDate == null -> audioDate
                audioDate == null -> epubDate
                // Equal dates fall to the else branch and return the epub date.
                epubDate < audioDate -> audioDate
                else -> epubDate
            }
        }

    // Filled on the first getBookTypes call and reused after that.
    private var bookTypes: Collection<BookType>? = null

    fun getBookTypes(): Collection<BookType> {
        var sbookTypes = this.bookTypes

        if (sbookTypes == null) {
            // mutableSetOf keeps insertion order, so the types always appear as EPUB, EDITION,
            // AUDIOBOOK.
            sbookTypes = mutableSetOf()
            if (this.hasEpub) {
                sbookTypes.add(BookType.EPUB)
            }

            if (this.hasEdition) {
                sbookTypes.add(BookType.EDITION)
            }

            // This uses the derived hasAudio, so albums and playlists also get AUDIOBOOK.
            if (this.hasAudio) {
                sbookTypes.add(BookType.AUDIOBOOK)
            }

            this.bookTypes = sbookTypes
        }

        return sbookTypes
    }
}
