/*
 * Gathers playback state reports from audiobook players into one BehaviorSubject, exposed as a
 * current-value stream, and passes requests to reopen the player on to BookLibraryController.
 * closeMiniplayers reuses the same path by reporting NONE for the player, so subscribers hide the
 * mini players without anything being called on the player itself.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.PlayerEventListener
import fi.selbenix.common.Guid
import fi.selbenix.common.rx.CurrentValueObservable
import fi.selbenix.rxjava.subjects.BehaviorSubject

object AudioPlayerGateway : PlayerEventListener {

    class StateContainer(val audiobookPlayer: AudiobookPlayer, val state: PlayerEventListener.State) {
        val guid: Guid
            get() = audiobookPlayer.guid
    }

    private val stateSubject = BehaviorSubject.create<StateContainer>()
    val state = CurrentValueObservable(stateSubject)

    override fun onPlaybackStateChanged(audiobookPlayer: AudiobookPlayer, state: PlayerEventListener.State) {

        val stored = this.state.value
        // A new StateContainer is emitted only when the guid or the state differs from the stored
        // one; for example, a second report of the same state for the same guid is dropped.
        val changed = !(stored?.guid == audiobookPlayer.guid && stored?.state == state)

        if (changed) {
            stateSubject.onNext(StateContainer(audiobookPlayer = audiobookPlayer, state = state))
        }
    }

    /**
     * Open the player again for the given item.
     */
    internal
    fun openPlayer(guid: Guid) {
        BookLibraryController.openAudioPlayerWithItemGuid(guid = guid)
    }

    /**
     * Closes the mini players without stopping the player
     */
    internal
    fun closeMiniplayers(audiobookPlayer: AudiobookPlayer) {
        onPlaybackStateChanged(audiobookPlayer = audiobookPlayer, state = PlayerEventListener.State.NONE)
    }
}
