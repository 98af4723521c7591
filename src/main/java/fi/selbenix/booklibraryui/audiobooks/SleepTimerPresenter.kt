/*
 * Shows the sleep timer state on the audiobook player and offers a bottom sheet for choosing a
 * timer length. The caller feeds updateSleepTimer the remaining milliseconds, or null when no
 * timer runs, and useBooksAppLayout decides whether that text lands on the icon button or on a
 * separate label. openSleepTimerDialog builds a sheet with a cancel row followed by one row per
 * entry in durations. Each row goes through selectItem, which passes the choice to the selection
 * callback in milliseconds, or null for cancel, and then dismisses the sheet.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.ActivityAudiobookPlayerBinding
import fi.selbenix.booklibraryui.databinding.AudiobooksSheetListItemBinding
import fi.selbenix.common.Log

internal class SleepTimerPresenter(
    private val layoutInflater: LayoutInflater,
    private val binding: ActivityAudiobookPlayerBinding,
    private val useBooksAppLayout: Boolean,
    private val selection: (Long?) -> Unit
) {
    private val sleepTimerButton = binding.audiobooksSleepTimerIconButton
    /**
     * Null in the books-app layout, which makes updateSleepTimer write the time and colour onto
     * the button instead of this label.
     */
    private val sleepTimerLabel = if (useBooksAppLayout) null else binding.audiobooksSleepTimerLabel

    private val durations = listOf(5, 10, 15, 30, 60)

    /**
     * When off, the button (books-app layout) shows the off text in the off colour, or the label
     * is hidden; when on, the formatted time goes to whichever of the two exists.
     */
    fun updateSleepTimer(timeRemainingMillis: Long?) {
        val sleepTimerDataLabel = if (sleepTimerLabel == null) sleepTimerButton else null
        val context = sleepTimerButton.context
        if (timeRemainingMillis == null) {
            sleepTimerDataLabel?.text = context.getString(R.string.audiobooksOff)
            sleepTimerDataLabel?.setTextColor(context.resources.getColor(R.color.audiobooksSleepTimerOff))
            sleepTimerLabel?.visibility = View.GONE
        } else {
            sleepTimerLabel?.visibility = View.VISIBLE
            // Integer division truncates, so 90500 ms becomes 90 seconds before formatting.
            val timeRemainingDisplay = DurationFormatter.formatSeconds((timeRemainingMillis / 1000).toInt())
            sleepTimerDataLabel?.text = timeRemainingDisplay
            sleepTimerDataLabel?.setTextColor(context.resources.getColor(R.color.audiobooksSleepTimerOn))
            sleepTimerLabel?.text = timeRemainingDisplay
        }
    }

    @SuppressLint("InflateParams")
    fun openSleepTimerDialog(context: Context) {
        // A finishing activity can no longer host a dialog, so nothing is shown.
        if (context is Activity && context.isFinishing) {
            return
        }
        val bottomSheetDialog = BottomSheetDialog(context)

        val container = layoutInflater.inflate(R.layout.empty_sheet_layout, null) as ViewGroup

        // The cancel row always comes first and reports null, which means the timer is turned off.
        val cancelBinding = AudiobooksSheetListItemBinding.inflate(layoutInflater, null, false)
        cancelBinding.sheetListItem.text = context.getString(R.string.audiobooksSleepTimerCancel)
        cancelBinding.sheetListItem.setOnClickListener {
            selectItem(bottomSheetDialog, null)
        }
        container.addView(cancelBinding.root)

        // Rows follow the order of durations, each labelled from its minute count.
        durations.forEach { duration ->
            val binding = AudiobooksSheetListItemBinding.inflate(layoutInflater, null, false)
            val description = context.getString(R.string.audiobooksSleepTimerDuration, duration)
            binding.sheetListItem.text = description
            binding.sheetListItem.setOnClickListener {
                selectItem(bottomSheetDialog, duration)
            }
            container.addView(binding.root)
        }

        bottomSheetDialog.setContentView(container)
        // Show failures are logged and the sheet is dropped; selection is not called.
        try {
            bottomSheetDialog.show()
        } catch (e: Exception) {
            Log.error(e)
        }
    }

    private fun selectItem(dialog: BottomSheetDialog, durationMinutes: Int?) {
        if (durationMinutes != null) {
            // The 1000L literal keeps the product in Long, so 15 minutes gives 1000 * 60 * 15 =
            // 900000 ms.
            val durationMillis = 1000L * 60L * durationMinutes
            selection.invoke(durationMillis)
        } else {
            selection.invoke(null)
        }
        // The callback runs before the sheet closes.
        dialog.dismiss()
    }
}
