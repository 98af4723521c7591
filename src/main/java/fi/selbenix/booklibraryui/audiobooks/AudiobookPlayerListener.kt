/*
 * Adapts AudiobookPlayer.Listener callbacks into PlayerEventListener state changes. Only playback
 * state changes and player invalidation are forwarded, and every other callback is ignored.
 * state() turns a PlaybackStateCompat into a State, lets a state context found in the extras
 * override the raw playback state, and attaches the book title from the player's TOC.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener.State

/**
 * Implements [AudiobookPlayer.Listener] and notifies provided [PlayerEventListener] with the
 * corresponding playback information
 *
 * Note that [AudiobookPlayerListener] does not have any lifecycle awareness so it
 * must be attached/detached separately from [AudiobookPlayer].
 */
class AudiobookPlayerListener(
    private val audiobookPlayer: AudiobookPlayer,
    private val playerEventListener: PlayerEventListener
) : AudiobookPlayer.Listener {

    override fun onTocUpdated(toc: Toc) {
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        playerEventListener.onPlaybackStateChanged(audiobookPlayer, state(state))
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    }

    override fun onConnectionUpdate(
        isConnectionAvailable: Boolean,
        errorReason: PlaybackConnectionMonitor.ErrorReason?
    ) {
    }

    override fun onPresentationMetadataReceived(toc: Toc) {
    }

    override fun onTocEntry(tocEntry: TocEntry?) {
    }

    override fun onPositionStored(position: Position) {
    }

    override fun onUserVisibleError(exception: Exception?) {
    }

    /**
     * An invalidated player is reported as NONE, whatever its last state was.
     */
    override fun onPlayerInvalidated() {
        playerEventListener.onPlaybackStateChanged(audiobookPlayer, State.NONE)
    }

    override fun onSleepTimerUpdated(timeRemainingMillis: Long?) {
    }

    private fun state(state: PlaybackStateCompat?): State {
        // The title is an empty string while no TOC or TOC info is available.
        val title = audiobookPlayer.toc?.info?.title ?: ""
        val playbackState = state?.state
        // The context arrives in the extras under KEY_STATE_CONTEXT, as written by the service's
        // setPlaybackState. A null state yields null here and a null playbackState, which falls
        // through to UNKNOWN.
        val stateContext = state?.extras?.getParcelable<AudiobookPlayerStateContext>(
            KEY_STATE_CONTEXT
        )
        // Example: STATE_PLAYING with TRACK_WILL_CHANGE gives STOPPED, while STATE_PLAYING with
        // TRACK_DID_CHANGE gives PLAYING, because only the two listed contexts override.
        return when (stateContext) {
            // Show a temporary PlayerEventListener.State.STOPPED state while the track
            // is changing or the audiobook is completing
            AudiobookPlayerStateContext.TRACK_WILL_CHANGE,
            AudiobookPlayerStateContext.BOOK_WILL_COMPLETE -> State.STOPPED
            else -> {
                when (playbackState) {
                    PlaybackStateCompat.STATE_PLAYING -> State.PLAYING
                    PlaybackStateCompat.STATE_PAUSED -> State.PAUSED
                    PlaybackStateCompat.STATE_STOPPED -> State.STOPPED
                    // Errors reach the listener as STOPPED, not as a separate state.
                    PlaybackStateCompat.STATE_ERROR -> State.STOPPED
                    PlaybackStateCompat.STATE_NONE -> State.NONE
                    else -> State.UNKNOWN
                }
            }
        }.with(title, stateContext)
    }
}
