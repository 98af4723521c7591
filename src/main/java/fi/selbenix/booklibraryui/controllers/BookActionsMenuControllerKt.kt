package fi.selbenix.booklibraryui.controllers

import fi.selbenix.booklibraryui.library.BookLibraryEntry

/**
 * EPUB download progress in percent, or null when unknown.
 */
internal val BookLibraryEntry.epubDownloadProgress: Int? get() = epubLoadingState?.let {
    // EPUB progress reads the single-file byte counts.
    progress(
        bytesDownloaded = it.bytesDownloaded,
        expectedByteLength = it.expectedByteLength,
    )
}

/**
 * Audiobook download progress in percent, or null when unknown.
 */
internal val BookLibraryEntry.audiobookDownloadProgress: Int? get() = audiobookLoadingState?.let {
    // Audiobook progress reads the totals across all of its files.
    progress(
        bytesDownloaded = it.totalBytesDownloaded,
        expectedByteLength = it.totalExpectedByteLength,
    )
}

/**
 * Edition download progress in percent, or null when there is no loading state.
 */
internal val BookLibraryEntry.editionDownloadProgress: Int? get() = editionLoadingState?.let {
    (it.progress * 100).toInt()
}

/**
 * Percentage of downloaded bytes, or null unless both values are positive.
 */
private fun progress(bytesDownloaded: Long, expectedByteLength: Long): Int? {

    // Both must be positive, which rules out division by zero. Multiplying before dividing keeps
    // whole percents: 300 of 1200 gives 25, and 599 of 1200 gives 49. Values are truncated, not
    // rounded.
    return if (bytesDownloaded > 0 && expectedByteLength > 0) {
        ((bytesDownloaded * 100) / expectedByteLength).toInt()
    } else {
        // A zero or unknown size yields null, and the cancel title then shows no percentage.
        null
    }
}
