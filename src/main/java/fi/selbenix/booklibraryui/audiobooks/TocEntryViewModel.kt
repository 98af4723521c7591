/*
 * Describes one row of the table-of-contents list. A row is a selected or unselected track, a
 * track that cannot be played, or a total-duration row. Only selected and unselected rows can be
 * clicked. fromTocEntry builds track rows, and totalDuration builds the summary row.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.content.Context
import fi.selbenix.booklibraryui.R

data class TocEntryViewModel(
    val title: String,
    val duration: String?,
    val type: Type,
    val tocEntry: TocEntry? = null,
) {
    val isClickable: Boolean
        get() = type == Type.SELECTED || type == Type.UNSELECTED

    enum class Type {
        SELECTED,
        NOT_PLAYABLE,
        UNSELECTED,
        TOTAL_DURATION,
    }

    companion object {
        fun fromTocEntry(context: Context, entry: TocEntry, position: Int, selected: Boolean): TocEntryViewModel {
            val title = if (entry.title.isNullOrBlank()) {
                // The position starts at zero and inc makes it start at one, so position 0 is
                // shown as track 1.
                context.resources.getString(R.string.audiobooksTrack, position.inc())
            } else {
                context.resources.getString(R.string.audiobooksTrackTitle, position.inc(), entry.title)
            }
            // When the resource turns icons off, the selected row gets a text play marker in front
            // instead.
            val formattedTitle = if (!context.resources.getBoolean(R.bool.audiobooks_use_icons_in_toc) && selected) {
                "▶️ $title"
            } else {
                title
            }

            val duration = DurationFormatter.formatSeconds(entry.duration)
            return TocEntryViewModel(
                title = formattedTitle,
                duration = duration,
                type = if (selected) Type.SELECTED else Type.UNSELECTED,
                tocEntry = entry,
            )
        }

        /**
         * The row has an empty title and no tocEntry, and its type makes it not clickable.
         */
        fun totalDuration(duration: Int) = TocEntryViewModel(
            title = "",
            duration = DurationFormatter.formatSeconds(duration),
            type = Type.TOTAL_DURATION,
        )
    }
}
