/*
 * Mirrors the cast player's state onto an Android MediaSessionCompat. PlayerState is reduced to
 * four integer notification states, and the setters turn NotificationMetadata into session
 * activity, playback state and metadata. Thumbnails are fetched separately as an Observable, on an
 * io thread with a placeholder fallback, and then passed into setMediaSessionMetadata.
 */
package fi.pridarel.googlecast

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bumptech.glide.Glide
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.googlecast.service.NotificationMetadata
import fi.pridarel.player2.players.domain.PlayerState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/** Notification states: nothing cast, playing, buffering, paused. */
const val NOTIFICATION_STATE_EMPTY = 0
const val NOTIFICATION_STATE_PLAYING = 1
const val NOTIFICATION_STATE_BUFFERING = 2
const val NOTIFICATION_STATE_PAUSED = 3

/**
 * With no else branch, the compiler requires every PlayerState to appear, so a new state must join
 * one of these groups. For example, BufferingAd gives 2, and EndedContent gives 0, which makes
 * setMediaSessionActive deactivate the session.
 */
fun playerStateToNotificationState(state: PlayerState): Int = when (state) {
    PlayerState.PlayingAd, PlayerState.PlayingContent -> NOTIFICATION_STATE_PLAYING
    PlayerState.Loading, PlayerState.BufferingAd, PlayerState.BufferingContent -> NOTIFICATION_STATE_BUFFERING
    PlayerState.PausedAd, PlayerState.PausedContent -> NOTIFICATION_STATE_PAUSED
    PlayerState.NotLoaded, PlayerState.EndedContent -> NOTIFICATION_STATE_EMPTY
}

/**
 * The image at thumbnailUrl, loaded on an io thread; placeHolder if it can't be loaded.
 */
fun getThumbnail(thumbnailUrl: String, context: Context, placeHolder: Bitmap): Observable<Bitmap> =
    Observable.fromCallable { Glide.with(context.applicationContext).asBitmap().load(thumbnailUrl).submit().get() }
        .subscribeOn(Schedulers.io())
        .onErrorReturnItem(placeHolder)

/** The media session is active while something is cast. */
fun setMediaSessionActive(mediaSession: MediaSessionCompat, metadata: NotificationMetadata) {
    // Any of states 1 to 3 activates the session; 0 deactivates it.
    mediaSession.isActive = metadata.notificationState != NOTIFICATION_STATE_EMPTY
}

fun setMediaSessionPlaybackState(mediaSession: MediaSessionCompat, metadata: NotificationMetadata) {
    // An int outside the four constants maps to STATE_NONE.
    val state = when (metadata.notificationState) {
        NOTIFICATION_STATE_PLAYING -> PlaybackStateCompat.STATE_PLAYING
        NOTIFICATION_STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
        NOTIFICATION_STATE_PAUSED -> PlaybackStateCompat.STATE_PAUSED
        else -> PlaybackStateCompat.STATE_NONE
    }
    // The advertised actions are the same in every state. Position is progress.current at speed
    // 1f, from which the system extrapolates while playing.
    mediaSession.setPlaybackState(
        PlaybackStateCompat.Builder()
            .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_STOP)
            .setState(state, metadata.progress.current, 1f)
            .build()
    )
}

/** The lock screen shows lockScreenBitmap when the app gives one. */
fun setMediaSessionMetadata(mediaSession: MediaSessionCompat, mediaConfiguration: MediaConfiguration, thumbnail: Bitmap, lockScreenBitmap: Bitmap?) {
    // durationS is in seconds and the key takes milliseconds, e.g. 90 gives 90000; without a
    // lockScreenBitmap no art key is set.
    mediaSession.setMetadata(
        MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaConfiguration.programName)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, mediaConfiguration.description)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mediaConfiguration.durationS * 1000)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, thumbnail)
            .apply { if (lockScreenBitmap != null) putBitmap(MediaMetadataCompat.METADATA_KEY_ART, lockScreenBitmap) }
            .build()
    )
}
