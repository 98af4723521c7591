/*
 * Applies a MiniplayerController.Config to the miniplayer layout. It may move the progress bar
 * container to the top, and it recolours the background, text, buttons and progress bar. A null
 * config leaves the layout unchanged, and so does a null colour for the parts that colour covers.
 */
package fi.selbenix.booklibraryui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import fi.selbenix.booklibraryui.databinding.BooklibraryuiMiniplayerBinding

fun configureMiniplayerView(binding: BooklibraryuiMiniplayerBinding, config: MiniplayerController.Config?) {
    if (config?.progressBarPosition == MiniplayerController.Config.ProgressBarPosition.TOP) {
        val progressBarContainer = binding.booklibraryuiMiniplayerProgressBarContainer
        // The container is removed before being re-added because a view can have only one parent.
        // Index 0 makes it the root's first child.
        binding.root.removeView(binding.booklibraryuiMiniplayerProgressBarContainer)
        binding.root.addView(progressBarContainer, 0)
    }

    val context = binding.root.context
    config?.backgroundColor?.colorForCurrentTheme(context)?.let {
        binding.root.setBackgroundColor(it)
    }
    config?.tintColor?.colorForCurrentTheme(context)?.let { tintColor ->
        binding.booklibraryuiMiniplayerTitle.setTextColor(tintColor)
        binding.booklibraryuiMiniplayerRemaining.setTextColor(tintColor)
        binding.booklibraryuiMiniplayerPlayPause.imageTintList =
            ColorStateList.valueOf(tintColor)
        binding.booklibraryuiMiniplayerClose.imageTintList =
            ColorStateList.valueOf(tintColor)
    }

    config?.progressColor?.colorForCurrentTheme(context)?.let { tintColor ->
        binding.booklibraryuiMiniplayerProgressBar.progressTintList =
            ColorStateList.valueOf(tintColor)
    }

    config?.progressBarColor?.colorForCurrentTheme(context)?.let { tintColor ->
        binding.booklibraryuiMiniplayerProgressBar.progressBackgroundTintMode =
            PorterDuff.Mode.SRC
        binding.booklibraryuiMiniplayerProgressBar.progressBackgroundTintList =
            ColorStateList.valueOf(tintColor)
    }
}
