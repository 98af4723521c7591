/*
 * Builds the media-style audiobook playback notification, with rewind, play or pause, and forward
 * actions and cover art. notification returns a stream that first emits a notification with a
 * blank cover. Once coverImageStore yields the image file, that file is decoded on the background
 * executor, and a second notification with the bitmap is emitted on the main executor before the
 * stream completes. The last decoded bitmap is kept with its path and toc entry, so a repeat call
 * for the same entry emits one finished notification without decoding. The blank cover is decoded
 * once and reused.
 */
package fi.selbenix.booklibraryui.audiobooks

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.session.PlaybackState
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import fi.selbenix.booklibraryui.R
import fi.selbenix.common.Optional
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.utils.AndroidVersionUtils
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import fi.selbenix.rxjava.subjects.BehaviorSubject

import java.util.concurrent.Executor

class PlayingNotificationBuilder(
    mainThreadExecutor: Executor,
    backgroundExecutor: Executor,
    private val coverImageStore: CoverImageStore
) {

    private val mainThreadScheduler: Scheduler = Schedulers.from(mainThreadExecutor)
    private val backgroundScheduler: Scheduler = Schedulers.from(backgroundExecutor)

    /**
     * Shared between calls: written inside the background map step and read at the start of
     * notification.
     */
    private var cachedBitmapHolder: CachedBitmapHolder? = null

    fun notification(context: Context, toc: Toc, tocEntry: TocEntry?, mediaSession: MediaSessionCompat, isPlaying: Boolean): Observable<Notification> {
        // Fast path only for a non-null entry equal to the cached one; a null tocEntry always goes
        // through loading.
        if (tocEntry != null && this.cachedBitmapHolder?.tocEntry == tocEntry) {
            return Single.just(
                buildNotification(context, toc, tocEntry, mediaSession, isPlaying, this.cachedBitmapHolder?.bitmap)
            ).toObservable()
        }

        // BehaviorSubject replays its latest value, so a subscriber gets the blank-cover
        // notification at once and the cover version once it is ready.
        val subject =
            BehaviorSubject.createDefault<Notification>(
                buildNotification(
                    context,
                    toc,
                    tocEntry,
                    mediaSession,
                    isPlaying,
                    blankCover(context)
                )
            )

        // The subscription starts here, before anyone subscribes to the returned stream, so
        // loading begins even if the result is never observed.
        val disposable =
            this.coverImageStore.imageFileFromToc(toc, tocEntry)
                .observeOn(this.backgroundScheduler)
                .map { file ->
                    val cachedBitmapHolder = this.cachedBitmapHolder
                    val path = file.absolutePath
                    // A matching path reuses the bitmap even when the toc entry differs, and the
                    // holder is not replaced, so it keeps the earlier tocEntry and the fast path
                    // above will not match the new entry.
                    if (cachedBitmapHolder != null && cachedBitmapHolder.path == path) {
                        Optional<Bitmap?>(cachedBitmapHolder.bitmap)
                    } else {
                        // decodeFile yields null for a file it cannot decode; that null is cached
                        // and wrapped in Optional so it can pass through the stream, and the
                        // notification then has no large icon.
                        val bitmap = BitmapFactory.decodeFile(path)
                        this.cachedBitmapHolder = CachedBitmapHolder(bitmap, path, tocEntry)
                        Optional<Bitmap?>(bitmap)
                    }
                }
                .observeOn(this.mainThreadScheduler)
                .subscribeBy<Optional<Bitmap?>> { bitmap ->
                    val coverArt = bitmap.value
                    val notification =
                        buildNotification(
                            context,
                            toc,
                            tocEntry,
                            mediaSession,
                            isPlaying,
                            coverArt
                        )
                    // Completing right after the cover version ends the stream, so subscribers see
                    // at most two notifications.
                    subject.onNext(notification)
                    subject.onComplete()
                }

        // Disposing the returned stream also cancels a cover load that is still pending.
        return subject.doOnDispose {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    private fun buildNotification(
        context: Context,
        toc: Toc,
        tocEntry: TocEntry?,
        mediaSession: MediaSessionCompat,
        isPlaying: Boolean,
        coverArt: Bitmap?
    ): Notification {
        val builder = NotificationCompat.Builder(context, NotificationUtils.notificationChannelId(context))

        // The track title and artist are used only when the entry has both; otherwise the book
        // title and author are shown.
        var contentTextIsSet = false

        tocEntry?.let { tocEntry ->
            tocEntry.title?.let { title ->
                tocEntry.artist?.let { artist ->
                    builder.setContentTitle(title)
                    builder.setContentText(artist)
                    contentTextIsSet = true
                }
            }
        }

        if (!contentTextIsSet) {
            builder.setContentTitle(toc.info.title)
            builder.setContentText(toc.info.author)
        }

        builder.setLargeIcon(coverArt)

        // Grouping is applied only when the resource string is non-blank.
        context.getString(R.string.audiobooks_notification_group_key).takeIf { it.isNotBlank() }?.let {
            builder.setGroup(it)
        }

        // We launch the full player with extra "guid"
        val intent = Intent(context, AudiobookPlayerActivity::class.java)
        intent.putExtra("guid", toc.guidString)
        // SINGLE_TOP with CLEAR_TOP reuses an existing player activity in the task instead of
        // stacking another copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The request code comes from the current time truncated to Int, so each build gets a
        // distinct PendingIntent rather than updating an earlier one.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                AndroidVersionUtils.immutableFlag()
            )
        )

        // Swiping the notification away sends a media-button stop.
        builder.setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackState.ACTION_STOP))
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setSmallIcon(R.drawable.ic_audiobook_notification)
        // Actions are added in the order rewind, play or pause, forward, giving indices 0 to 2,
        // which setShowActionsInCompactView(0, 1, 2) below relies on.
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.audiobooks_notification_rewind,
                context.getString(R.string.audiobooksRewind),
                pendingIntentForAction(context, NotificationAction.REWIND)
            )
        )
        // Only one of pause or play is added, so there are always exactly three actions.
        if (isPlaying) {
            builder.addAction(
                NotificationCompat.Action(
                    R.drawable.audiobooks_notification_pause,
                    context.getString(R.string.audiobooksPause),
                    pendingIntentForAction(context, NotificationAction.PAUSE)
                )
            )
        } else {
            builder.addAction(
                NotificationCompat.Action(
                    R.drawable.audiobooks_notification_play,
                    context.getString(R.string.audiobooksPlay),
                    pendingIntentForAction(context, NotificationAction.PLAY)
                )
            )
        }
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.audiobooks_notification_forward,
                context.getString(R.string.audiobooksForward),
                pendingIntentForAction(context, NotificationAction.FORWARD)
            )
        )

        // Linking the session token ties the notification to the media session; the cancel button
        // sends the same stop as the delete intent.
        builder.setStyle(
            MediaStyle()
                .setMediaSession(mediaSession.sessionToken)
                .setShowActionsInCompactView(0, 1, 2)
                .setShowCancelButton(true)
                .setCancelButtonIntent(
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        context,
                        PlaybackState.ACTION_STOP
                    )
                )
        )

        return builder.build()
    }

    /**
     * Has only a channel: no icon, title or actions are set.
     */
    fun dummyNotificationForServiceStop(context: Context): Notification =
        NotificationCompat .Builder(context, NotificationUtils.notificationChannelId(context))
            .build()

    // A time-based request code keeps each action's PendingIntent distinct
    private fun pendingIntentForAction(context: Context, notificationAction: NotificationAction): PendingIntent {
        val intent = Intent(context, AudiobookPlayerService::class.java)
        // The enum's toString becomes the intent action string that the service receives.
        intent.action = notificationAction.toString()
        return PendingIntent.getService(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            AndroidVersionUtils.immutableFlag()
        )
    }

    /**
     * Decoded on the first call and then returned from this field for the builder's lifetime.
     */
    private var blankCover: Bitmap? = null
    private fun blankCover(context: Context): Bitmap {
        blankCover?.let {
            return it
        }
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.audiobooks_blank_cover)
        blankCover = bitmap
        return bitmap
    }

    /**
     * The path decides whether a decode can be reused, and the tocEntry decides whether
     * notification takes the fast path.
     */
    data class CachedBitmapHolder(val bitmap: Bitmap?, val path: String, val tocEntry: TocEntry?) {}
}
