/*
 * Offers a bottom sheet listing every playback speed and reports the tapped one.
 * openSpeedSelectionDialog builds one row per entry of PlaybackSpeedProvider.speeds, in that
 * order, labelled with its stringValue. A tap goes through selectSpeed, which passes the speed to
 * the selection callback and then dismisses the sheet.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import fi.selbenix.booklibraryui.R
import fi.selbenix.booklibraryui.databinding.AudiobooksSheetListItemBinding
import fi.selbenix.common.Log

internal class SpeedSelectionPresenter(
    private val layoutInflater: LayoutInflater,
    private val selection: (PlaybackSpeed) -> Unit
) {
    @SuppressLint("InflateParams")
    fun openSpeedSelectionDialog(context: Context) {
        // A finishing activity cannot show a dialog, so the call returns without effect.
        if (context is Activity && context.isFinishing) {
            return
        }
        val bottomSheetDialog = BottomSheetDialog(context)

        val container = layoutInflater.inflate(R.layout.empty_sheet_layout, null) as ViewGroup

        PlaybackSpeedProvider.speeds.forEach { playbackSpeed ->
            val binding = AudiobooksSheetListItemBinding.inflate(layoutInflater, null, false)
            binding.sheetListItem.text = playbackSpeed.stringValue
            binding.sheetListItem.setOnClickListener {
                selectSpeed(bottomSheetDialog, playbackSpeed)
            }
            container.addView(binding.root)
        }

        bottomSheetDialog.setContentView(container)
        // If showing throws, the error is only logged and selection is never called.
        try {
            bottomSheetDialog.show()
        } catch (e: Exception) {
            Log.error(e)
        }
    }

    private fun selectSpeed(dialog: BottomSheetDialog, playbackSpeed: PlaybackSpeed) {
        selection.invoke(playbackSpeed)
        dialog.dismiss()
    }
}
