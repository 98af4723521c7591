/*
 * Decides where an audiobook should start playing by comparing the position stored on this device
 * with the latest one reported from another device, and starts playback. Both public entry points
 * hand a guid and a playback-info lookup to the private method, which reads the positions from the
 * library callback and the sync service and returns the decision as a Single. The companion's
 * behaviorForPositions makes the decision from its arguments alone. play looks up the library
 * entry for the player, then acts on the result: it toggles playback directly, or shows a choice
 * alert whose chosen position starts playback.
 */
package fi.selbenix.booklibraryui.controllers

import android.app.Activity
import fi.selbenix.booklibraryui.Provider
import fi.selbenix.booklibraryui.audiobooks.Audiobook
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayer
import fi.selbenix.booklibraryui.audiobooks.ListeningBehavior
import fi.selbenix.booklibraryui.audiobooks.ListeningBehaviorPromptForPositionChoice
import fi.selbenix.booklibraryui.audiobooks.ListeningBehaviorShowPlayer
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.audiobooks.PositionChoicePrompt
import fi.selbenix.booklibraryui.audiobooks.PositionPlaybackAvailable
import fi.selbenix.booklibraryui.audiobooks.PositionPlaybackInfo
import fi.selbenix.booklibraryui.audiobooks.PositionPlaybackNotAvailable
import fi.selbenix.booklibraryui.audiobooks.SyncedAudioPositionAlertFactory
import fi.selbenix.booklibraryui.audiobooks.SyncedAudioPositionController
import fi.selbenix.booklibraryui.books.PositionMarker
import fi.selbenix.booklibraryui.library.BookLibrary
import fi.selbenix.booklibraryui.library.BookLibraryEntry
import fi.selbenix.booklibraryui.model.ItemProvider
import fi.selbenix.booklibraryui.position.PositionSyncService
import fi.selbenix.common.Guid
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject
import kotlin.math.abs

// threshold equality of time between two positions:
private const val equalTimeThreshold = 5 * 1000L

class ListeningPositionController(
    private val bookLibrary: BookLibrary
) : SyncedAudioPositionController {

    /**
     * Resolved once when the controller is built; if it is null, play returns without doing
     * anything.
     */
    private val itemProvider: ItemProvider? = Provider.itemProvider.get()

    override fun listeningBehaviorForAudiobook(audiobook: Audiobook): Single<ListeningBehavior> {
        return listeningBehaviorForAudiobook(audiobook.guid, audiobook::playbackInfoAtPosition)
    }

    fun listeningBehaviorForBookLibraryEntry(entry: BookLibraryEntry): Single<ListeningBehavior> {
        return listeningBehaviorForAudiobook(entry.guid, entry::playbackInfoAtPosition)
    }

    override fun play(activity: Activity, audiobookPlayer: AudiobookPlayer) {
        // The item is found by the player's guid; play stops if there is no provider or no
        // matching item.
        val item = itemProvider?.let { it.item(audiobookPlayer.guid) } ?: return
        if (item !is BookLibraryEntry) {
            return
        }

        if (item.isMusic) {
            // music playing is simple, no need to do complicated listening behavior checks
            audiobookPlayer.togglePlay()
        } else {
            listeningBehaviorForBookLibraryEntry(item).subscribeBy { behavior: ListeningBehavior ->
                when (behavior) {
                    is ListeningBehaviorPromptForPositionChoice -> {
                        // The user's choice starts playback immediately through startPlayback.
                        SyncedAudioPositionAlertFactory.alertForPositionChoice(behavior.prompt, activity).subscribeBy { userChosenPosition ->
                            audiobookPlayer.prepareForPlaybackAtPosition(userChosenPosition, startPlayback = true)
                        }
                    }
                    is ListeningBehaviorShowPlayer -> {
                        // The position inside ListeningBehaviorShowPlayer is not used here;
                        // playback only toggles when the player reports it can start.
                        if (audiobookPlayer.canStartPlaying) {
                            audiobookPlayer.togglePlay()
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the callback-based bookLibrary.positions into a Single; the subject emits only when
     * that callback runs, and the PositionMarker argument is ignored.
     */
    private fun listeningBehaviorForAudiobook(guid: Guid, playbackInfoAccess: (Position) -> PositionPlaybackInfo?): Single<ListeningBehavior> {
        val single: SingleSubject<ListeningBehavior> = SingleSubject.create()

        bookLibrary.positions(guid) { _: PositionMarker?, localFilePosition: Position? ->
            val positionSyncService: PositionSyncService? = Provider.positionSyncService.get()?.value
            // The other device's position is looked up only when the guid has a uuid and the sync
            // service is available; otherwise it stays null.
            val positionOnOtherDevice: Position? = guid.uuid?.let { uuid -> positionSyncService?.latestAudioPositionOnOtherDevice(uuid) }
            // A missing position, or a lookup that returns null, both become
            // PositionPlaybackNotAvailable, so behaviorForPositions never receives null info.
            val playbackInfoOnOtherDevice: PositionPlaybackInfo = positionOnOtherDevice?.let { playbackInfoAccess(it) }
                ?: PositionPlaybackNotAvailable

            // The position from the local file wins; the sync service's record for this device is
            // only a fallback.
            val positionOnThisDevice: Position? = localFilePosition
                ?: guid.uuid?.let { uuid -> positionSyncService?.latestAudioPositionOnThisDevice(uuid) }
            val playbackInfoOnThisDevice: PositionPlaybackInfo = positionOnThisDevice?.let { playbackInfoAccess(it) }
                ?: PositionPlaybackNotAvailable

            val listeningBehavior: ListeningBehavior = ListeningPositionController.behaviorForPositions(
                positionOnThisDevice,
                positionOnOtherDevice,
                playbackInfoOnThisDevice,
                playbackInfoOnOtherDevice
            )
            single.onSuccess(listeningBehavior)
        }

        return single
    }

    companion object {
        /**
         * Works only on its arguments, so every case can be exercised without a library or sync
         * service.
         */
        internal fun behaviorForPositions(
            positionOnThisDevice: Position?,
            positionOnOtherDevice: Position?,
            playbackInfoOnThisDevice: PositionPlaybackInfo,
            playbackInfoOnOtherDevice: PositionPlaybackInfo,
        ): ListeningBehavior {
            return if (positionOnThisDevice != null &&
                positionOnOtherDevice != null &&
                playbackInfoOnThisDevice is PositionPlaybackAvailable &&
                playbackInfoOnOtherDevice is PositionPlaybackAvailable
            ) {
                val localDuration = playbackInfoOnThisDevice.totalDuration
                val otherDeviceDuration = playbackInfoOnOtherDevice.totalDuration

                // The comparison is strict: durations 120000 and 118000 differ by 2000 and show
                // the player, while a difference of exactly 5000 leads to the prompt.
                if (abs(localDuration - otherDeviceDuration) < equalTimeThreshold) {
                    // play from position with the smallest amount of time left

                    val userChosenPosition =
                        // on equal durations this device's position is used
                        if (otherDeviceDuration < localDuration) {
                            // The position with the smaller totalDuration is chosen, so in the
                            // 120000 and 118000 example the other device's position is used.
                            positionOnOtherDevice
                        } else {
                            positionOnThisDevice
                        }
                    ListeningBehaviorShowPlayer(userChosenPosition)
                } else {
                    // Durations that differ by the threshold or more are left to the user, who is
                    // shown both positions with their durations.
                    val prompt = PositionChoicePrompt(
                        positionOnThisDevice,
                        localDuration,
                        positionOnOtherDevice,
                        otherDeviceDuration
                    )
                    ListeningBehaviorPromptForPositionChoice(prompt)
                }
            } else if (positionOnThisDevice != null && positionOnOtherDevice == null && playbackInfoOnThisDevice is PositionPlaybackAvailable) {
                // Only this device has a playable position and no other-device position exists.
                ListeningBehaviorShowPlayer(positionOnThisDevice)
            } else if (positionOnThisDevice == null && positionOnOtherDevice != null && playbackInfoOnOtherDevice is PositionPlaybackAvailable) {
                ListeningBehaviorShowPlayer(positionOnOtherDevice)
            } else {
                // Covers every remaining case, including both positions present but one of them
                // without playback info, which restarts from the beginning.
                ListeningBehaviorShowPlayer(Position.beginning)
            }
        }
    }
}
