/*
 * Combines the audiobook, epub and edition download states of one library entry into a single
 * percentage and animates the header's secondary progress bar to it. Expected sizes that were seen
 * earlier are remembered in the instance. A state that later disappears therefore still counts
 * toward the expected total while the others report. This memory is cleared only when all three
 * states are absent, so the same instance should be reused across updates for an entry.
 */
package fi.selbenix.booklibraryui.fragments.details

import android.animation.ObjectAnimator

import fi.selbenix.booklibraryui.Edition
import fi.selbenix.booklibraryui.databinding.BooklibraryuiDetailCoverHeaderBinding
import fi.selbenix.booklibraryui.library.BookLibraryEntry

/**
 * Track bytes downloaded by the audiobook, epub and edition downloaders and update a
 * given progress bar.
 */
class DownloadProgressTracker {
    /**
     * These hold the last seen expected sizes and stay null until the matching state is first
     * reported.
     */
    private var totalAudiobookByteLength: Long? = null
    private var totalEpubByteLength: Long? = null
    /**
     * The whole edition state is kept, but only its expected byte count is read later.
     */
    private var totalEditionProgress: Edition.LoadingState? = null

    fun updateDownloadProgress(binding: BooklibraryuiDetailCoverHeaderBinding,
                               bookLibraryEntry: BookLibraryEntry?) {
        val audioState = bookLibraryEntry?.audiobookLoadingState
        val epubState = bookLibraryEntry?.epubLoadingState
        val editionState = bookLibraryEntry?.editionLoadingState
        // If no loading state is present at all, reset the remembered totals so the
        // progress bar properly resets.
        if (audioState == null && epubState == null && editionState == null) {
            totalAudiobookByteLength = null
            totalEpubByteLength = null
            totalEditionProgress = null
        }

        var totalDownloaded = 0L
        var totalExpected = 0L
        audioState?.let { audio ->
            totalDownloaded += audio.totalBytesDownloaded
            totalExpected += audio.totalExpectedByteLength
            totalAudiobookByteLength = audio.totalExpectedByteLength
        } ?: run {
            // A missing audio state adds its remembered expected size but no downloaded bytes.
            totalExpected += (totalAudiobookByteLength ?: 0)
        }

        epubState?.let { epub ->
            totalDownloaded += epub.bytesDownloaded
            totalExpected += epub.expectedByteLength
            totalEpubByteLength = epub.expectedByteLength
        } ?: run {
            totalExpected += (totalEpubByteLength ?: 0)
        }

        editionState?.let { state ->
            if (state.expectedTotalBytes > 0) {
                // Only count bytes when expectedTotalBytes is known (> 0).
                totalDownloaded += state.downloadedBytes
                totalExpected += state.expectedTotalBytes
            }
            // An edition state is remembered even when its size is unknown, but in that case it
            // adds nothing to either total.
            totalEditionProgress = state
        } ?: run {
            totalExpected += totalEditionProgress?.expectedTotalBytes ?: 0
        }

        // Example: 30 of 120 bytes gives 25. The result is truncated toward zero, and a zero total
        // is replaced by 1 as the divisor.
        val progress = ((totalDownloaded.toDouble() / (if (totalExpected == 0L) 1L else totalExpected)) * 100).toInt()

        // The bar is animated over 500 ms, and only when the value actually changes.
        if (binding.booklibraryuiDetailSecondaryProgress.progress != progress) {
            val progressAnimator = ObjectAnimator.ofInt(
                binding.booklibraryuiDetailSecondaryProgress,
                "progress",
                progress
            )
            progressAnimator.duration = 500
            progressAnimator.start()
        }
    }

}
