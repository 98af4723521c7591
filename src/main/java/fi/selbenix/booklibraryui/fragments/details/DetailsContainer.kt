/*
 * Fills a container view with label and value rows for a book. It clears the container, collects
 * labelled values from the book metadata and the selected track, drops null or empty values,
 * groups the rest into rows and inflates one detail-item layout per row. SINGLE mode gives one
 * detail per row. Any other mode puts two details per row and hides the right half when a row has
 * no partner.
 */
package fi.selbenix.booklibraryui.fragments.details

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone

import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.audiobooks.DurationFormatter
import fi.selbenix.booklibraryui.databinding.BooklibraryuiBookDetailItemBinding
import fi.selbenix.booklibraryui.extensions.formatDuration
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.Guid

/**
 * The lint warning is suppressed because each row layout is inflated without a parent view.
 */
@SuppressLint("InflateParams")
internal fun populateDetails(
    detailsContainer: ViewGroup,
    book: BookMetadata,
    trackGuid: Guid?,
    mode: DetailListMode
) {
    // Clearing first lets repeated calls replace the rows rather than append to them.
    detailsContainer.removeAllViews()
    // The container is made visible before any row exists, so it stays shown even when every value
    // is empty.
    detailsContainer.isGone = false
    // Without a context the function returns here, leaving the container empty but visible.
    val context = detailsContainer.context ?: return
    val details = listOf(
        Pair(
            context.getString(R.string.booklibraryui_publisher),
            book.publisherName
        ),
        Pair(
            context.getString(R.string.booklibraryui_language),
            book.extraMetadata?.language
        ),
        Pair(
            context.getString(R.string.booklibraryui_page_count),
            book.extraMetadata?.pageCount
        ),
        Pair(
            context.getString(R.string.booklibraryui_published_year),
            book.publicationDate?.let {
                // A full publication date, formatted with the device's locale date format, takes
                // precedence over the extra-metadata year.
                android.text.format.DateFormat.getDateFormat(context).format(it)
            } ?: book.extraMetadata?.publishedYear
        ),
        Pair(
            context.getString(R.string.booklibraryui_category),
            book.extraMetadata?.category
        ),
        Pair(
            context.getString(R.string.booklibraryui_audiobook_narrator),
            book.extraMetadata?.audiobookNarrator
        ),
        Pair(
            context.getString(R.string.booklibraryui_audiobook_length),
            if (trackGuid != null) {
                // With a track selected, the length is that track's duration; otherwise it is the
                // book's total audio duration.
                val duration = book.audioItems?.find { item -> item.guid == trackGuid }?.duration
                DurationFormatter.formatDuration(context, duration)
            } else {
                DurationFormatter.formatDuration(context, book.audioDuration)
            }
        ),
        Pair(
            context.getString(R.string.booklibraryui_track_composed_by),
            book.audioItems?.find { item -> item.guid == trackGuid }?.composedBy
        ),
        Pair(
            context.getString(R.string.booklibraryui_track_lyrics_by),
            book.audioItems?.find { item -> item.guid == trackGuid }?.lyricsBy
        ),
        Pair(
            context.getString(R.string.booklibraryui_track_arranged_by),
            book.audioItems?.find { item -> item.guid == trackGuid }?.arrangedBy
        )
    ).mapNotNull { it.takeUnless { it.second.isNullOrEmpty() } }
    // In double mode, details are laid out two per row
    val couples = mutableListOf<Pair<Pair<String?, String?>, Pair<String?, String?>?>>()
    // Example in DOUBLE mode with five details a to e: the rows become (a,b), (c,d) and (e,null).
    details.forEach {
        // Yields the last row only when its right slot is free and the mode is not SINGLE; null
        // means a new row is started.
        val prevTripleIsIncompleteAndList = couples.lastOrNull()?.takeIf { (_, isc) -> (isc == null) && mode != DetailListMode.SINGLE }
        if (prevTripleIsIncompleteAndList != null) {
            val (p) = prevTripleIsIncompleteAndList
            // Fills the right slot of the last row in place and keeps its left detail.
            couples[couples.size - 1] = prevTripleIsIncompleteAndList.copy(p, it)
        } else {
            couples.add(Pair(it, null))
        }
    }
    val layoutInflater = LayoutInflater.from(context)
    if (layoutInflater == null) {
        return
    }
    couples.forEach {
        val detailItemBinding = BooklibraryuiBookDetailItemBinding.inflate(layoutInflater)
        detailItemBinding.apply {
            bookDetailLeftTitle.text = it.first.first
            bookDetailLeftDescription.text = it.first.second
            val rightResult = it.second
            if (rightResult != null) {
                bookDetailRightTitle.text = rightResult.first
                bookDetailRightDescription.text = rightResult.second
            } else {
                // A lone detail hides the right half, so the row shows only its left pair.
                bookDetailContainerRight.isGone = true
            }
        }
        detailsContainer.addView(detailItemBinding.root)
    }
}
