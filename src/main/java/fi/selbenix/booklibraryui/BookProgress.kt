/*
 * Combines ebook and audiobook positions into one progress fraction from 0 to 1, computed once at
 * construction through combinedProgress; isCurrentlyReading classifies such a fraction.
 */
package fi.selbenix.booklibraryui

import androidx.core.math.MathUtils
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.books.PositionMarker
import kotlin.math.max

class BookProgress(
    epubPosition: PositionMarker?,
    audiobookPosition: Position?,
    isCompleted: Boolean,
) {
    val progress: Double

    companion object {
        fun combinedProgress(
            epubPosition: PositionMarker?,
            audiobookPosition: Position?,
            isCompleted: Boolean
        ): Double {
            // Takes the larger of the two, so epub 0.4 and audiobook 0.7 give 0.7; a missing
            // position or progress counts as 0.0, and the clamp keeps the result within 0 to 1.
            return MathUtils.clamp(
                max(epubProgress(epubPosition, isCompleted), audiobookProgress(audiobookPosition, isCompleted)),
                0.0,
                1.0
            )
        }

        private fun epubProgress(epubPosition: PositionMarker?, isCompleted: Boolean): Double {
            return epubPosition?.progress?.let { progress(it, isCompleted) } ?: 0.0
        }

        private fun audiobookProgress(audiobookPosition: Position?, isCompleted: Boolean): Double {
            return audiobookPosition?.progress?.let { progress(it, isCompleted) } ?: 0.0
        }

        private fun progress(progress: Double, isCompleted: Boolean): Double {
            // A completed book whose recorded progress is below 0.0001, negatives included, counts
            // as fully read.
            return if (isCompleted && progress < 0.0001) 1.0 else progress
        }

        fun isCurrentlyReading(progress: Double): Boolean {
            return progress > 0.0001 && progress < 1.0
        }
    }

    init {
        this.progress = combinedProgress(epubPosition, audiobookPosition, isCompleted)
    }
}
