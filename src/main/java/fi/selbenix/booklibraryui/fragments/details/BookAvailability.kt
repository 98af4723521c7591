package fi.selbenix.booklibraryui.fragments.details

import fi.selbenix.booklibraryui.BookType
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.booklibraryui.playlists.PlaylistResponse

import java.util.Date

/**
 * Determines if the given book type should be available i.e. it is valid
 *
 * @param bookType The [BookType] to check
 * @param metadata The [Metadata] to check within
 *
 * @return true if available, false otherwise
 * */
internal fun isBookTypeAvailable(bookType: BookType, metadata: Metadata): Boolean = when (bookType) {
    BookType.EPUB -> metadata.hasEpub && isCurrentDateAfterPublicationDate(publicationDate(metadata))
    // A PlaylistResponse counts as an audiobook with no hasAudio or date check. Any other metadata
    // needs hasAudio and a passed audio publication date.
    BookType.AUDIOBOOK -> metadata is PlaylistResponse || (metadata.hasAudio && isCurrentDateAfterPublicationDate(audioPublicationDate(metadata)))
    BookType.EDITION -> metadata.hasEdition && isCurrentDateAfterPublicationDate(publicationDate(metadata))
}

/**
 * Determines if the current date is after the publication date
 *
 * @param publicationDate The publication date to check
 *
 * @return true if the current date is after the publication date, false otherwise
 * */
private fun isCurrentDateAfterPublicationDate(publicationDate: Date?): Boolean {
    return when (publicationDate) {
        // A missing date never blocks availability. So metadata that is not BookMetadata is gated
        // only by its has* flag.
        null -> true
        else -> System.currentTimeMillis() > publicationDate.time
    }
}

/**
 * Determines the publication date of the metadata
 *
 * @param metadata The metadata to get the publication date from
 *
 * @return The publication date
 * */
private fun publicationDate(metadata: Metadata): Date? {
    // Only BookMetadata carries dates. Every other Metadata yields null, which counts as already
    // published.
    return when (metadata) {
        is BookMetadata -> metadata.publicationDate
        else -> null
    }
}

/**
 * Determines the audio-publication date of the metadata
 *
 * @param metadata The [Metadata] to get the audio-publication date from
 *
 * @return The audio-publication date
 * */
private fun audioPublicationDate(metadata: Metadata): Date? {
    return when (metadata) {
        is BookMetadata -> metadata.audioPublicationDate
        else -> null
    }
}
