/*
 * Builds and posts the media-style notification shown while content is cast, keeping a single
 * notification slot under a fixed ID that the cast service also uses. displayNotification picks a
 * path from the metadata's notification state: the playing, buffering and paused states go through
 * buildNotification with the real metadata, the empty state goes through getEmptyNotification, and
 * any other state posts nothing. buildNotification creates the launch and close PendingIntents,
 * one MediaStyle tied to the native media session, and a base builder. It then replaces the
 * subtext with ad or progress text and adds state-specific actions, which also choose what the
 * style shows in compact view. The channel is created in init, so it exists before any
 * notification uses its ID.
 */
package fi.hs.android.video

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.fenravo.android.getColorCompat
import com.fenravo.android.extensions.getNotificationManager

import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.googlecast.NOTIFICATION_STATE_BUFFERING
import fi.pridarel.googlecast.NOTIFICATION_STATE_EMPTY
import fi.pridarel.googlecast.NOTIFICATION_STATE_PAUSED
import fi.pridarel.googlecast.NOTIFICATION_STATE_PLAYING
import fi.pridarel.googlecast.casting.GoogleCastManager
import fi.pridarel.googlecast.mediasession.NativeMediaManager
import fi.pridarel.googlecast.service.NotificationMetadata
import fi.pridarel.googlecast.service.PlaybackNotificationHelper
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress

/**
 * Notification builder for the Google Cast service. When media is playing over casting, a
 * notification is shown with the current data, media session and controls.
 */
class NotificationHelper(
    private val googleCastManager: GoogleCastManager,
    private val context: Context,
    private val nativeMediaManager: NativeMediaManager
) : PlaybackNotificationHelper {

    /**
     * Tapping the notification reopens the app through the package's launch intent, or through a
     * MAIN/LAUNCHER intent limited to this package when no launch intent is registered.
     */
    private val notificationIntent: Intent = (context.packageManager.getLaunchIntentForPackage(context.packageName)
        ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName))
        .apply {
            // This assignment replaces any flags the launch intent already carried; CLEAR_TOP with
            // SINGLE_TOP brings an existing instance of the target activity forward instead of
            // stacking a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

    init {
        // Channels exist only from API 26, and there every notification built with CHANNEL_ID
        // needs this channel; creating it again on a later construction still leaves one channel
        // with that ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = CHANNEL_DESCRIPTION
            }
            context.getNotificationManager().createNotificationChannel(notificationChannel)
        }
    }

    /**
     * This is the same ID that updateNotification posts under, so the service's notification and
     * later updates replace each other in one slot.
     */
    override fun getGoogleCastServiceNotificationId() = GOOGLE_CAST_SERVICE_ID

    /**
     * The metadata here is a placeholder with a NOT_FOUND configuration, zero progress and the
     * no-ad instance; with progress max 0 the progress branch in buildNotification is skipped, so
     * the subtext comes from contentTextForNotification.
     */
    override fun getEmptyNotification(): Notification = buildNotification(
        metadata = NotificationMetadata(
            0,
            null,
            MediaConfiguration.NOT_FOUND,
            Progress(0L, 0L, false),
            Ad.getNoAdInstance()
        ),
        notificationIntent = notificationIntent
    )

    override fun getNotificationFallbackImage(): Bitmap {
        return BitmapFactory.decodeResource(context.resources, R.drawable.ic_back_action)
    }

    override fun displayNotification(isInForeground: Boolean, metadata: NotificationMetadata) {
        // State 0 is the empty state, 1 to 3 are the active playback states
        val notification: Notification? = when (metadata.notificationState) {
            NOTIFICATION_STATE_PLAYING, NOTIFICATION_STATE_BUFFERING, NOTIFICATION_STATE_PAUSED -> {
                buildNotification(metadata, notificationIntent)
            }
            NOTIFICATION_STATE_EMPTY -> getEmptyNotification()
            else -> null
        }

        // An unrecognised state gives null, which leaves any notification already posted
        // untouched.
        notification?.let { updateNotification(it) }
    }

    fun updateNotification(notification: Notification) {
        // Posting with the fixed ID replaces the previous notification instead of adding another.
        context.getNotificationManager().notify(GOOGLE_CAST_SERVICE_ID, notification)
    }

    fun buildNotification(metadata: NotificationMetadata,
                          notificationIntent: Intent): Notification {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one activity PendingIntent across
        // rebuilds; FLAG_IMMUTABLE is added only from API 23.
        val startPendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // This has the same request code, action and flags as the close intent from
        // getBroadcastPendingIntent, so both resolve to one PendingIntent; it serves as the delete
        // intent and as the style's cancel button.
        val stopPendingIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_BACKGROUND_PLAYBACK_NOTIFICATION,
            Intent(CLOSE_NOTIFICATION_SERVICE_ACTION),
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The style is created first because the builder holds this same object, and
        // initNotificationControls later sets its compact-view actions, which are still in effect
        // when build() runs.
        val notificationStyle = initNotificationStyle(
            closeIntent = stopPendingIntent,
            nativeMediaManager = nativeMediaManager
        )

        var builder = initNotificationBuilder(
            googleCastManager = googleCastManager,
            context = context,
            data = metadata,
            launchAppIntent = startPendingIntent,
            closeIntent = stopPendingIntent,
            style = notificationStyle
        )

        // This replaces the subtext set in initNotificationBuilder: ad text wins, and otherwise
        // elapsed time over duration is shown when the duration is known. For example, current 65
        // and max 300 give Ad.format(65) + " / " + Ad.format(300); with max 0 and no valid ad the
        // earlier subtext stays.
        builder = when {
            metadata.ad.isValid() -> builder.setSubText(Ad.adTextSimple(context.resources, metadata.ad))
            metadata.progress.max > 0 -> builder.setSubText(Ad.format(metadata.progress.current) + " / " + Ad.format(metadata.progress.max))
            else -> builder
        }

        return initNotificationControls(
            builder = builder,
            context = context,
            data = metadata,
            style = notificationStyle
        ).build()
    }

    /**
     * Seek buttons appear only for non-ad, non-live media with a positive duration; a live stream
     * or max 0 gives false, so only pause and close are added.
     */
    fun getShowSeekControls(data: NotificationMetadata) = !data.ad.isValid() && !data.progress.live && data.progress.max > 0

    fun initNotificationStyle(closeIntent: PendingIntent, nativeMediaManager: NativeMediaManager): MediaStyle {
        // The session token links the notification to the native media session, and the cancel
        // button fires closeIntent.
        return MediaStyle()
            .setMediaSession(nativeMediaManager.mediaSession.sessionToken)
            .setCancelButtonIntent(closeIntent)
            .setShowCancelButton(true)
    }

    fun initNotificationControls(
        builder: NotificationCompat.Builder,
        context: Context,
        data: NotificationMetadata,
        style: MediaStyle
    ): NotificationCompat.Builder {
        // An unknown state falls through and the builder is returned unchanged, so the
        // notification gets no actions.
        var localBuilder = builder

        // 1 and 2 get the playing controls, 3 the paused controls and 0 only the close action
        when (data.notificationState) {
            NOTIFICATION_STATE_PLAYING,
            NOTIFICATION_STATE_BUFFERING -> {
                localBuilder = initPlayingControls(localBuilder, context, style, getShowSeekControls(data))
            }
            NOTIFICATION_STATE_PAUSED -> {
                localBuilder = initPausedControls(localBuilder, context, style)
            }
            NOTIFICATION_STATE_EMPTY -> {
                localBuilder = initEmptyControls(localBuilder, context, style)
            }
            else -> { }
        }

        return localBuilder
    }

    fun initPlayingControls(
        builder: NotificationCompat.Builder,
        context: Context,
        style: MediaStyle,
        showSeekControls: Boolean
    ): NotificationCompat.Builder {
        // Compact-view indices point into the order in which actions are added below. With seeks,
        // rewind is 0, pause 1, fast forward 2 and close 3, so the compact view shows the first
        // three; without seeks, pause is 0 and close is 1, so only pause shows. Adding or
        // reordering actions means these indices must change too.
        if (showSeekControls) {
            style.setShowActionsInCompactView(0, 1, 2)
        } else {
            style.setShowActionsInCompactView(0)
        }

        return builder
            .run { if (showSeekControls) addAction(R.drawable.media_rw_button, "rewind", getBroadcastPendingIntent(context, REW_NOTIFICATION_ACTION)) else this }
            .addAction(R.drawable.media_pause_button, "pause", getBroadcastPendingIntent(context, PAUSE_NOTIFICATION_ACTION))
            .run { if (showSeekControls) addAction(R.drawable.media_ff_button, "fast forward", getBroadcastPendingIntent(context, FF_NOTIFICATION_ACTION)) else this }
            .addAction(R.drawable.media_close_button, "close", getBroadcastPendingIntent(context, CLOSE_NOTIFICATION_SERVICE_ACTION))
    }

    fun initPausedControls(
        builder: NotificationCompat.Builder,
        context: Context,
        style: MediaStyle
    ): NotificationCompat.Builder {
        // Play is index 0 and close is index 1, so both appear in the compact view.
        style.setShowActionsInCompactView(0, 1)
        return builder
            .addAction(R.drawable.media_play_button, "play", getBroadcastPendingIntent(context, PLAY_NOTIFICATION_ACTION))
            .addAction(R.drawable.media_close_button, "close", getBroadcastPendingIntent(context, CLOSE_NOTIFICATION_SERVICE_ACTION))
    }

    fun initEmptyControls(
        builder: NotificationCompat.Builder,
        context: Context,
        style: MediaStyle
    ): NotificationCompat.Builder {
        // Close is the only action, at index 0.
        style.setShowActionsInCompactView(0)
        return builder
            .addAction(R.drawable.media_close_button, "close", getBroadcastPendingIntent(context, CLOSE_NOTIFICATION_SERVICE_ACTION))
    }

    fun getBroadcastPendingIntent(context: Context, action: String): PendingIntent {
        // All actions share one request code, but PendingIntents also differ by Intent action, so
        // each action string gets its own PendingIntent, and FLAG_UPDATE_CURRENT reuses it on
        // later calls.
        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_BACKGROUND_PLAYBACK_NOTIFICATION,
            Intent(action),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun initNotificationBuilder(
        googleCastManager: GoogleCastManager,
        context: Context,
        data: NotificationMetadata,
        launchAppIntent: PendingIntent,
        closeIntent: PendingIntent,
        style: MediaStyle
    ): NotificationCompat.Builder {
        // This uses the channel created in init, and its subtext may be replaced in
        // buildNotification. Swiping the notification away fires the close broadcast through the
        // delete intent. Only-alert-once keeps repeated posts under the same ID from alerting
        // again on the high-importance channel.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_logo)
            .setColor(context.getColorCompat(R.color.white))
            .setContentTitle(contentTitleForNotification(googleCastManager, context, data))
            .setSubText(contentTextForNotification(context, data))
            .setContentIntent(launchAppIntent)
            .setDeleteIntent(closeIntent)
            .setShowWhen(false)
            .setStyle(style)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }

    fun contentTitleForNotification(googleCastManager: GoogleCastManager, context: Context,
                                    data: NotificationMetadata): CharSequence {
        // Valid content shows the program name; otherwise the title fills the connected-to string
        // with the cast session name.
        return if (data.mediaConfiguration.isValidContent) data.mediaConfiguration.programName
        else context.resources.getString(R.string.chromecast_connected_to, googleCastManager.getSessionName())
    }

    fun contentTextForNotification(context: Context, data: NotificationMetadata): CharSequence {
        // Valid content leaves this subtext empty; otherwise a short not-playing message is shown,
        // unless buildNotification replaces it with ad or progress text.
        return if (data.mediaConfiguration.isValidContent) ""
        else context.resources.getText(R.string.error_not_playing_chromecast_short_1)
    }

    companion object {
        /**
         * The channel is created and the builder is given this ID, so both must use the same value
         * or notifications on API 26 and later have no channel.
         */
        private const val CHANNEL_ID = "fi_hs_android_chromecast_notification_channel_id"

        private const val CHANNEL_NAME = "Casting"

        private const val CHANNEL_DESCRIPTION = "Example News cast"

        /**
         * A fixed ID shared by the service notification and every update, so each post replaces
         * the last one.
         */
        private const val GOOGLE_CAST_SERVICE_ID = 13452346

        /**
         * The close intent and every action broadcast share this request code, and the action
         * string tells them apart.
         */
        private const val REQUEST_CODE_BACKGROUND_PLAYBACK_NOTIFICATION = 100

        /**
         * Broadcast action sent on click from the playback notification: Rewind.
         */
        private const val REW_NOTIFICATION_ACTION = "com.sanomaentertainment.supla.player.action.REW_FROM_NOTIFICATION"

        /**
         * Broadcast action sent on click from the playback notification: Fast forward.
         */
        private const val FF_NOTIFICATION_ACTION = "com.sanomaentertainment.supla.player.action.FF_FROM_NOTIFICATION"

        /**
         * Broadcast action sent on click from the playback notification: Pause the player.
         */
        private const val PAUSE_NOTIFICATION_ACTION = "com.sanomaentertainment.supla.player.action.PAUSE_FROM_NOTIFICATION"

        /**
         * Broadcast action sent on click from the playback notification: Play the player.
         */
        private const val PLAY_NOTIFICATION_ACTION = "com.sanomaentertainment.supla.player.action.PLAY_FROM_NOTIFICATION"

        /**
         * Broadcast action sent on click from the playback notification: Close the player.
         */
        private const val CLOSE_NOTIFICATION_SERVICE_ACTION = "com.sanomaentertainment.supla.player.action.CLOSE_FROM_NOTIFICATION"
    }
}
