package fi.selbenix.booklibraryui.library

import java.net.URL

interface Metadata : Item {

    val title: String

    /**
     * The author (for books) or artist (for music) associated with this media.
     */
    val authorOrArtist: String?

    val coverUrl: URL?

    /**
     * Width of the image
     */
    val coverWidth: Int

    /**
     * Height of the image
     */
    val coverHeight: Int

    val description: String?
    val isFreelyAvailable: Boolean
    val isPodcast: Boolean
    val isMusic: Boolean
    val hasAudiobook: Boolean
    val hasEpub: Boolean
    val hasAudio: Boolean
    val hasEdition: Boolean
    /**
     * hasAudiobook plays no part here; only audio, EPUB or edition content counts as downloadable.
     */
    val hasAnyDownloads: Boolean get() = hasAudio || hasEpub ||  hasEdition
}
