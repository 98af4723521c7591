package fi.selbenix.booklibraryui.audiobooks

import android.app.Activity
import fi.selbenix.rxjava.Single

/**
 * Decides where an audiobook continues when positions synced from other devices are known.
 */
interface SyncedAudioPositionController {
    fun listeningBehaviorForAudiobook(audiobook: Audiobook): Single<ListeningBehavior>
    fun play(activity: Activity, audiobookPlayer: AudiobookPlayer)
}
