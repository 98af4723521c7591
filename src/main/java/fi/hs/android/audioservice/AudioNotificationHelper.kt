/*
 * Builds the media-style notification for the audio service from the mutable NotificationData held
 * in `data`: callers change its fields, then call createNotification() again to get an updated
 * notification. On construction it creates the notification channel (API 26+), first deleting a
 * channel under an older id. createNotification() fills a custom big RemoteViews layout and the
 * compact media actions from the same fields, so both show the same play state and the same
 * enabled previous and next buttons, and each command button posts an AudioService intent.
 * setMediaSession() must come before createNotification() for the session token to be attached.
 */
package fi.hs.android.audioservice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

import com.fenravo.android.ColorAttrOrRes
import com.fenravo.android.attrToColorAttrOrRes
import com.fenravo.android.getColorCompat
import com.fenravo.android.extensions.getNotificationManager

import java.util.concurrent.atomic.AtomicInteger

class AudioNotificationHelper(
        private val context: Context
) {

    /**
     * Each PendingIntent gets a new request code, because PendingIntent matching ignores extras:
     * intents differing only in extras, such as the rewind duration, would otherwise share one
     * PendingIntent. Each createNotification() call uses several codes.
     */
    private val requestCodeCounter = AtomicInteger(0)

    /**
     * Null leaves the media style without a session token.
     */
    private var mediaSession: MediaSessionCompat? = null

    fun setMediaSession(mediaSession: MediaSessionCompat?) {
        this.mediaSession = mediaSession
    }

    /**
     * Properties initialise in declaration order, so this block runs before `data` exists and must
     * not touch it; createNotificationChannel() reads only context.
     */
    init {
        createNotificationChannel()
    }

    /**
     * FLAG_IMMUTABLE is only passed from API 23 on; older versions get no flags.
     */
    private fun Intent.toPendingIntent(): PendingIntent =
            PendingIntent.getService(context, requestCodeCounter.getAndIncrement(), this,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )

    /**
     * Opens an activity rather than a service; used only for the content intent.
     */
    private fun Intent.toPendingActivityIntent(): PendingIntent =
            PendingIntent.getActivity(context, requestCodeCounter.getAndIncrement(), this,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            )

    /**
     * The action has an icon but no title.
     */
    private fun createAction(@DrawableRes icon: Int, intent: Intent) =
            NotificationCompat.Action.Builder(icon, null, intent.toPendingIntent())
                    .build()

    /**
     * Reads `data` as it is at call time and returns a new Notification each time; nothing is
     * posted here.
     */
    fun createNotification(): Notification {
        val prevButtonEnabled = data.prevButtonEnabled
        val nextButtonEnabled = data.nextButtonEnabled

        val views = RemoteViews(context.packageName, R.layout.audio_notification_big).apply {
            setImageViewResource(R.id.logo, R.drawable.app_logo_square)
            setInt(R.id.logo, "setBackgroundColor", data.logoBackgroundColor.get(context))
            // The title is used only when text is null. An empty text is still shown, so the
            // default "" displays blank.
            setTextViewText(R.id.notifications_text, data.text ?: data.title)

            if (data.isPlaying) {
                setViewVisibility(R.id.playButton, View.GONE)
                setViewVisibility(R.id.pauseButton, View.VISIBLE)
                setOnClickPendingIntent(
                        R.id.playPauseButton,
                        AudioService.pauseIntent(context).toPendingIntent()
                )
            } else {
                setViewVisibility(R.id.playButton, View.VISIBLE)
                setViewVisibility(R.id.pauseButton, View.GONE)
                setOnClickPendingIntent(
                        R.id.playPauseButton,
                        AudioService.playIntent(context).toPendingIntent()
                )
            }

            if (prevButtonEnabled) {
                setViewVisibility(R.id.prevButton, View.VISIBLE)
                setViewVisibility(R.id.prevButtonDisabled, View.GONE)
                setOnClickPendingIntent(
                        R.id.prevButton,
                        AudioService.prevIntent(context).toPendingIntent()
                )
            } else {
                setViewVisibility(R.id.prevButton, View.GONE)
                setViewVisibility(R.id.prevButtonDisabled, View.VISIBLE)
                // A disabled button gets a PendingIntent for an empty Intent instead of an
                // AudioService command.
                setOnClickPendingIntent(
                        R.id.prevButtonDisabled,
                        Intent().toPendingIntent()
                )
            }

            if (nextButtonEnabled) {
                setViewVisibility(R.id.nextButton, View.VISIBLE)
                setViewVisibility(R.id.nextButtonDisabled, View.GONE)
                setOnClickPendingIntent(
                        R.id.nextButton,
                        AudioService.nextIntent(context).toPendingIntent()
                )
            } else {
                setViewVisibility(R.id.nextButton, View.GONE)
                setViewVisibility(R.id.nextButtonDisabled, View.VISIBLE)
                setOnClickPendingIntent(
                        R.id.nextButtonDisabled,
                        Intent().toPendingIntent()
                )
            }

            // Rewind and fast-forward are always wired, whatever the button flags, both with the
            // same RW_FF_DURATION.
            setOnClickPendingIntent(
                    R.id.rewindButton,
                    AudioService.rewindIntent(context, RW_FF_DURATION).toPendingIntent()
            )
            setOnClickPendingIntent(
                    R.id.fastForwardButton,
                    AudioService.fastForwardIntent(context, RW_FF_DURATION).toPendingIntent()
            )

            // A null bitmap clears the image view.
            setImageViewBitmap(R.id.notifications_image, data.bitmap)
        }

        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle().also { style ->
            mediaSession?.let {
                style.setMediaSession(it.sessionToken)
            }
        }

        // This channel id must match the one created in createNotificationChannel(), or the
        // notification goes to a channel that was never created.
        val builder = NotificationCompat.Builder(context, "fi.hs.android.tts.foreground-notification")
                .setStyle(mediaStyle)
                .setSmallIcon(R.drawable.notification_logo)
                .setColor(context.getColorCompat(R.color.white))
                .setShowWhen(false)
                .setContentIntent(data.contentIntent.toPendingActivityIntent())
                .setContentTitle(data.title)
                .setContentText(data.text ?: "")
                .setCustomBigContentView(views)
                .setGroup("NotificationsBuilder.HS_TTS_NOTIFICATION_GROUP_ID")
                .initActions(mediaStyle)

        return builder.build()
    }

    /**
     * The previous and next actions are added only when enabled, so action indexes shift with the
     * flags; the compact-view indexes below are chosen to match that.
     */
    private fun NotificationCompat.Builder.initActions(mediaStyle: androidx.media.app.NotificationCompat.MediaStyle) = apply {
        val prevButtonEnabled = data.prevButtonEnabled
        val nextButtonEnabled = data.nextButtonEnabled

        addPrevAction()
        addPlayPauseAction()
        addNextAction()

        // Example: previous disabled and next enabled gives actions [play/pause, next], so 0 and 1
        // show both; both enabled gives [prev, play/pause, next] for 0, 1, 2; both disabled leaves
        // only play/pause at 0.
        when {
            prevButtonEnabled && nextButtonEnabled -> {
                mediaStyle.setShowActionsInCompactView(0, 1, 2)
            }
            !prevButtonEnabled && !nextButtonEnabled -> {
                mediaStyle.setShowActionsInCompactView(0)
            }
            else -> {
                mediaStyle.setShowActionsInCompactView(0, 1)
            }
        }
    }

    private fun NotificationCompat.Builder.addPrevAction() = also {
        if (data.prevButtonEnabled) {
            val action = createAction(R.drawable.media_prev_button, AudioService.prevIntent(context))
            addAction(action)
        }
    }

    /**
     * Play/pause is always added, so index 0 always exists for the compact view.
     */
    private fun NotificationCompat.Builder.addPlayPauseAction() = also {
        val action = if (data.isPlaying) {
            createAction(R.drawable.media_pause_button, AudioService.pauseIntent(context))
        } else {
            createAction(R.drawable.media_play_button, AudioService.playIntent(context))
        }
        addAction(action)
    }

    private fun NotificationCompat.Builder.addNextAction() = also {
        if (data.nextButtonEnabled) {
            val action = createAction(R.drawable.media_next_button, AudioService.nextIntent(context))
            addAction(action)
        }
    }

    /**
     * Channels exist only from API 26, so older versions skip this block entirely.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getNotificationManager()

            // Delete the channel with the previous id, if it exists.
            notificationManager.getNotificationChannel("NotificationsBuilder.HS_TTS_NOTIFICATION_CHANNEL_ID")?.id?.let {
                notificationManager.deleteNotificationChannel(it)
            }

            // Low importance means the notification makes no sound.
            val channel = NotificationChannel(
                    "fi.hs.android.tts.foreground-notification",
                    context.getString(R.string.audio_notification_channel),
                    NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Shared mutable state read by every createNotification() call. It starts paused, with empty
     * title and text, an empty content intent and both skip buttons enabled.
     */
    internal val data = NotificationData(
            isPlaying = false,
            bitmap = null,
            title = "",
            text = "",
            contentIntent = Intent(),
            logoBackgroundColor = attrToColorAttrOrRes(R.attr.snap_color_brand_1),
            prevButtonEnabled = true,
            nextButtonEnabled = true
    )

    /**
     * The fields are var so callers update this single instance in place rather than replacing it.
     */
    internal data class NotificationData(
            var isPlaying: Boolean,
            var bitmap: Bitmap?,
            var title: String,
            var text: String?,
            var contentIntent: Intent,
            var logoBackgroundColor: ColorAttrOrRes,
            var prevButtonEnabled: Boolean,
            var nextButtonEnabled: Boolean
    )
}
