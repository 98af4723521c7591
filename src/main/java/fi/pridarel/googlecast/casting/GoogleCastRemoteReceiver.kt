package fi.pridarel.googlecast.casting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import fi.pridarel.player2.players.domain.PlayerStates

/**
 * Media buttons (a headset's or a remote's keys) control what is being cast. The app gives the
 * cast manager.
 */
abstract class GoogleCastRemoteReceiver : BroadcastReceiver() {

    abstract val googleCastManager: GoogleCastManager

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_MEDIA_BUTTON) return
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return
        if (event.action != KeyEvent.ACTION_DOWN) return
        when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY -> googleCastManager.resume()
            KeyEvent.KEYCODE_MEDIA_PAUSE -> googleCastManager.pause()
            KeyEvent.KEYCODE_MEDIA_STOP -> googleCastManager.tearDownConnection()
            // A single key toggles: playing pauses, anything else resumes.
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK ->
                if (PlayerStates.playing.contains(googleCastManager.getPlayerState().blockingFirst())) googleCastManager.pause()
                else googleCastManager.resume()
        }
    }
}
