/*
 * Shows or hides a book's progress badge and sets its text, either a completed label or a rounded
 * percentage whose digits and percent sign use separate fonts. The fonts load once per instance,
 * and the default typeface is used if loading throws.
 */
package fi.selbenix.booklibraryui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.common.Log
import kotlin.math.round

class BookProgressOverlay(context: Context) {
    private val valueFont = try {
        ResourcesCompat.getFont(context, R.font.booklibraryui_progress_value)
    } catch (exception: Exception) {
        Typeface.DEFAULT
    }
    private val unitFont = try {
        ResourcesCompat.getFont(context, R.font.booklibraryui_progress_unit)
    } catch (exception: Exception) {
        Typeface.DEFAULT
    }

    fun update(
        containerView: View,
        progressView: TextView,
        epubPosition: PositionMarker?,
        audiobookPosition: Position?,
        isCompleted: Boolean,
        alwaysHide: Boolean
    ) {
        Log.verbose { "Epub position: $epubPosition" }
        Log.verbose { "Audiobook position: $audiobookPosition" }

        // && binds tighter than ||, so alwaysHide alone hides the badge; otherwise it is hidden
        // only when there is no position and no completion.
        if (alwaysHide || epubPosition == null && audiobookPosition == null && !isCompleted) {
            containerView.visibility = View.GONE
            return
        }

        containerView.visibility = View.VISIBLE

        val title: CharSequence
        if (isCompleted) {
            title = containerView.resources.getString(R.string.booklibraryui_book_progress_completed)
        } else {
            val bookProgress = BookProgress(epubPosition, audiobookPosition, isCompleted)
            // Rounds the fraction to a whole percent, e.g. 0.456 becomes 46.
            val percentageStr = round(bookProgress.progress * 100).toInt().toString()
            val valueTypeface = checkNotNull(valueFont)
            val unitTypeface = checkNotNull(unitFont)
            // A hair space separates the number from '%'; the first span covers only the digits,
            // the second covers the space and the sign.
            title = SpannableString(percentageStr + '\u200A'.toString() + '%').apply {
                setSpan(Api28TypefaceSpan(valueTypeface), 0, percentageStr.length, 0)
                setSpan(Api28TypefaceSpan(unitTypeface), percentageStr.length, length, 0)
            }
        }

        progressView.text = title
    }
}
