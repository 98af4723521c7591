/*
 * Drives a miniplayer bar from playback state updates. Each state received from the gateway
 * updates the title, play/pause image, remaining time and progress bar, or hides the bar. While
 * playing, progress is refreshed every PROGRESS_UPDATE_INTERVAL_MS through a handler callback that
 * reposts itself, and stopUpdating or the NONE and UNKNOWN states cancel pending refreshes. Clicks
 * on the bar, play/pause and close act on the player from the latest state update, so they do
 * nothing until onPlaybackStateChanged has run once.
 */
package fi.selbenix.booklibraryui

import android.app.Activity
import android.view.View
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.DurationFormatter
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.booklibraryui.controllers.ListeningPositionController
import fi.selbenix.booklibraryui.databinding.BooklibraryuiMiniplayerBinding
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.ColorGroup
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.common.utils.postDelayed

class MiniplayerController(private val binding: BooklibraryuiMiniplayerBinding) {
    /**
     * Appearance settings read by configureMiniplayerView. Colour fields left null keep the
     * layout's own colours.
     */
    data class Config(
        val progressBarPosition: ProgressBarPosition,
        val backgroundColor: ColorGroup? = null,
        val tintColor: ColorGroup? = null,
        val progressColor: ColorGroup? = null,
        val progressBarColor: ColorGroup? = null,
    ) {
        enum class ProgressBarPosition { TOP, BOTTOM }

        companion object {
            fun default() = Config(progressBarPosition = ProgressBarPosition.BOTTOM)
        }
    }

    init {
        binding.root.setOnClickListener { onDidClickMiniplayer() }
        binding.booklibraryuiMiniplayerPlayPause.setOnClickListener { onDidClickPlayPause() }
        binding.booklibraryuiMiniplayerClose.setOnClickListener { onDidClickClose() }
    }

    private var audiobookPlayer: AudiobookPlayer? = null
    /**
     * Compared with each new state to decide whether the play/pause image must be redrawn.
     */
    private var lastState: PlayerEventListener.State? = null
    /**
     * Shared by all progress refreshes, so removeCallbacksAndMessages(null) on it cancels any
     * refresh still queued.
     */
    private var progressUpdateHandler = AndroidVersionUtils.mainLooperHandler()

    fun onPlaybackStateChanged(stateContainer: AudioPlayerGateway.StateContainer) {
        audiobookPlayer = stateContainer.audiobookPlayer

        val state = stateContainer.state

        // For example, PLAYING followed by PLAYING gives false, so only the text and progress are
        // refreshed and the button image is left as it is.
        val stateDidChange = lastState != state

        lastState = state

        when (state) {
            // Only PLAYING passes repeat as true, so it is the only state that schedules further
            // progress refreshes.
            PlayerEventListener.State.STOPPED -> updateViews(state, stateDidChange, false)
            PlayerEventListener.State.NONE -> {
                progressUpdateHandler.removeCallbacksAndMessages(null)
                hideMiniplayer()
            }
            PlayerEventListener.State.PLAYING -> updateViews(state, stateDidChange, true)
            PlayerEventListener.State.PAUSED -> updateViews(state, stateDidChange, false)
            PlayerEventListener.State.UNKNOWN -> {
                Log.warn { "Unknown state received" }
                progressUpdateHandler.removeCallbacksAndMessages(null)
            }
            else -> {
                // No-op
            }
        }
    }

    /**
     * Stops the periodic progress updates.
     */
    fun stopUpdating() {
        progressUpdateHandler.removeCallbacksAndMessages(null)
    }

    private fun onDidClickMiniplayer() {
        Log.debug { "" }

        audiobookPlayer?.guid?.let { AudioPlayerGateway.openPlayer(it) }
    }

    private fun onDidClickPlayPause() {
        Log.debug { "" }

        val audiobookPlayer = this.audiobookPlayer
        if (audiobookPlayer == null) {
            Log.warn { "No audiobook player attached." }
            return
        }

        // When the player can start playing, playback goes through checkPosition, which may hand
        // over to ListeningPositionController. Otherwise play is simply toggled.
        if (audiobookPlayer.canStartPlaying) {
            this.checkPosition(audiobookPlayer)
        } else {
            audiobookPlayer.togglePlay()
        }
    }

    private fun onDidClickClose() {
        Log.debug { "" }

        // A close without an attached player is ignored. With one, playback is paused first if it
        // is running, and then the gateway closes the miniplayers for that player.
        val audiobookPlayer = this.audiobookPlayer ?: return

        if (audiobookPlayer.isPlaying) {
            audiobookPlayer.togglePlay()
        }

        AudioPlayerGateway.closeMiniplayers(audiobookPlayer)
    }

    private fun hideMiniplayer() {
        binding.root.visibility = View.GONE
    }

    private fun updateViews(
        state: PlayerEventListener.State,
        updatePlayButton: Boolean,
        repeatProgressUpdates: Boolean,
    ) {
        // Only PLAYING makes the bar visible. STOPPED and PAUSED keep whatever visibility it
        // already has, so a hidden bar stays hidden until playback starts.
        binding.root.visibility =
            if (state == PlayerEventListener.State.PLAYING) View.VISIBLE else binding.root.visibility
        binding.root.bringToFront()
        binding.booklibraryuiMiniplayerTitle.text = state.bookTitle

        if (updatePlayButton) {
            if (state == PlayerEventListener.State.PLAYING) {
                binding.booklibraryuiMiniplayerPlayPause.setImageResource(
                    R.drawable.booklibraryui_miniplayer_pause_button,
                )
            } else {
                binding.booklibraryuiMiniplayerPlayPause.setImageResource(
                    R.drawable.booklibraryui_miniplayer_play_button,
                )
            }
        }

        updateProgress(repeatProgressUpdates)
    }

    private fun updateProgress(repeat: Boolean) {
        // Missing player values count as 0. Remaining time is remainingTocEntriesDuration minus
        // the position in the current entry: 300 and 120 give 180. Progress is the previous
        // entries' duration plus the current position, measured against totalDuration. A negative
        // difference hides both the text and the bar.
        val remainingDurationInState = audiobookPlayer?.remainingTocEntriesDuration ?: 0
        val positionInCurrentTocEntry = audiobookPlayer?.positionInCurrentTocEntry ?: 0
        val totalDuration = audiobookPlayer?.totalDuration ?: 0
        val previousTocEntriesDuration = audiobookPlayer?.previousTocEntriesDuration ?: 0
        val remainingDurationInTocEntry = remainingDurationInState - positionInCurrentTocEntry

        if (remainingDurationInTocEntry >= 0) {
            binding.booklibraryuiMiniplayerRemaining.text =
                DurationFormatter.formatSeconds(remainingDurationInTocEntry)
            binding.booklibraryuiMiniplayerRemaining.visibility = View.VISIBLE
            binding.booklibraryuiMiniplayerProgressBar.max = totalDuration
            binding.booklibraryuiMiniplayerProgressBar.progress =
                previousTocEntriesDuration + positionInCurrentTocEntry
            // View.VISIBLE should be set only when there's a proper duration available.
            binding.booklibraryuiMiniplayerProgressBar.visibility = View.VISIBLE
        } else {
            binding.booklibraryuiMiniplayerRemaining.visibility = View.GONE
            binding.booklibraryuiMiniplayerProgressBar.visibility = View.INVISIBLE
        }

        if (repeat) {
            // Clearing pending callbacks before posting keeps at most one refresh queued, even
            // when updateViews is called repeatedly.
            progressUpdateHandler.removeCallbacksAndMessages(null)
            progressUpdateHandler.postDelayed(PROGRESS_UPDATE_INTERVAL_MS) {
                updateProgress(repeat)
            }
        }
    }

    private fun checkPosition(audiobookPlayer: AudiobookPlayer) {
        // Without a book library or an Activity context, playback falls back to a plain toggle.
        val bookLibrary = BookLibraryHolder.bookLibrary ?: run {
            audiobookPlayer.togglePlay()
            return
        }

        val activity = binding.root.context
        if (activity !is Activity) {
            audiobookPlayer.togglePlay()
            return
        }

        val listeningPositionController = ListeningPositionController(bookLibrary)
        listeningPositionController.play(activity, audiobookPlayer)
    }
}

private const val PROGRESS_UPDATE_INTERVAL_MS = 1000L
