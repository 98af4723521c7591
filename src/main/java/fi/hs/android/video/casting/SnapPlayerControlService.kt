/*
 * Playback control service that forwards every command and state stream to the Koin-injected
 * GoogleCastManager, so service-driven controls act on the cast session. The base
 * PlayerControlService calls these overrides. onCreate hands the media session to the manager,
 * shouldStopService emits once casting goes inactive, and stop tears down the cast connection
 * after the base cleanup.
 */
package fi.hs.android.video.casting

import android.content.BroadcastReceiver
import android.graphics.Bitmap
import fi.hs.android.video.NotificationHelper
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.googlecast.casting.GoogleCastManager
import fi.pridarel.googlecast.service.PlaybackNotificationHelper
import fi.pridarel.googlecast.service.PlayerControlService
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.domain.PlayerState
import fi.pridarel.player2.players.domain.PlayerStates
import io.reactivex.Observable
import mu.KotlinLogging
import org.koin.android.ext.android.inject

private val logger = KotlinLogging.logger {}

class SnapPlayerControlService : PlayerControlService() {

    override val googleCastManager: GoogleCastManager by inject()

    /**
     * The helper receives the cast manager, this service and nativeMediaManager.
     */
    override fun createNotificationHelper(): PlaybackNotificationHelper = NotificationHelper(googleCastManager, this, nativeMediaManager)

    override var lockScreenBitmap: Bitmap? = null

    override fun resume() {
        googleCastManager.resume()
    }

    override fun pause() {
        googleCastManager.pause()
    }

    override fun toggleResumePause() {
        // take(1) reads only the next emitted state and then completes: a non-playing state
        // resumes and a playing state pauses. The subscription is registered for disposal in case
        // the service is destroyed before any state arrives.
        unsubscribeOnDestroy(
            playerState.map { !PlayerStates.playing.contains(it) }
                .take(1)
                .subscribe(
                    {
                        when (it) {
                            true -> resume()
                            else -> pause()
                        }
                    },
                    {
                        logger.warn(it) { "Failed to toggle resume/pause" }
                    }
                ))
    }

    override fun seekDelta(milliSeconds: Long) {
        googleCastManager.seekDelta(milliSeconds)
    }

    override fun setVolume(volume: Float) {
        googleCastManager.setVolume(volume)
    }

    override fun shouldStopService(): Observable<Unit> =
        googleCastManager.isActive().filter { it.not() }.map { }

    override val playerState: Observable<PlayerState>
        get() = googleCastManager.getPlayerState()

    override val currentContent: Observable<MediaConfiguration>
        get() = googleCastManager.getCurrentContent()

    override val currentAd: Observable<Ad>
        get() = googleCastManager.getCurrentAd()

    override val progressState: Observable<Progress>
        get() = googleCastManager.getProgressState()

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, so the base class has finished its own creation before the
        // manager gets mediaSession.
        googleCastManager.initializeMediaSession(mediaSession)
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        try {
            // Any exception is swallowed, for example the one Android throws for a receiver that
            // isn't registered, so a repeated unregister during teardown won't crash the service.
            super.unregisterReceiver(receiver)
        } catch (e: Exception) {
            // Failures to unregister are ignored.
        }
    }

    override fun stop() {
        super.stop()

        // Runs after the base stop, so cast teardown comes last.
        googleCastManager.tearDownConnection()
    }
}
