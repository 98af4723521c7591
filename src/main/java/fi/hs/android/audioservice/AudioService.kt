/*
 * Plays spoken article playlists and podcast streams as a media browser service, driven by intents
 * that carry a Command. Each intent is built by a companion helper and sent with startService, and
 * onStartCommand turns it into a task on a single-thread executor, so commands run one at a time
 * in the order they arrive. Tasks change the shared AudioServiceStatus (content, playlist, index,
 * current item, status, media position) and drive the AudioPlayer. Subscriptions made in onCreate
 * copy that state into the media session and the notification, poll the playback position while
 * playing, and queue auto-advance or completion tasks when playback ends. Media session callbacks
 * send the same intents back to the service, so they follow the same queue.
 */
package fi.hs.android.audioservice

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED

import androidx.annotation.AnyThread
import androidx.annotation.DrawableRes
import androidx.annotation.UiThread
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.MediaBrowserServiceCompat

import com.fenravo.android.FenravoUtils
import com.fenravo.android.attrToColorAttrOrRes
import com.fenravo.android.colorResToColorAttrOrRes
import com.fenravo.android.extensions.getDrawableCompat
import com.fenravo.android.intentEnum
import com.fenravo.android.intentLong
import com.fenravo.android.intentParcelableOpt
import com.fenravo.android.intentString
import com.fenravo.android.intentStringOpt
import com.fenravo.android.map
import com.fenravo.android.pass
import com.fenravo.android.runInUi
import com.fenravo.android.time.Duration
import com.fenravo.android.time.milliseconds
import com.fenravo.android.time.seconds

import fi.hs.android.audioservice.AudioService.Companion.Command.*
import fi.hs.android.common.NotificationAsyncPictureLoader
import fi.hs.android.common.SnapUtils
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.audio.ArticlePlaylistItem
import fi.hs.android.common.api.audio.AudioPlayer
import fi.hs.android.common.api.audio.AudioPlayerProvider
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.PlaylistItem
import fi.hs.android.common.api.audio.PodcastPlaylistItem
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.audio.Status.*
import fi.hs.android.common.api.audio.TtsContent
import fi.hs.android.common.api.audio.TtsEdition
import fi.hs.android.common.api.audio.TtsFeedPage
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.model.ArticleBodyPart
import fi.hs.android.common.api.model.ArticleBodyPart.*
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.model.StyleType
import fi.hs.android.common.api.model.Teaser
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.api.toEditionIdOpt
import fi.hs.android.common.state.UserEntitlements
import fi.hs.android.database.Database
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.boa.Edition
import fi.hs.android.database.boa.toCrumbString
import fi.hs.android.database.chain
import fi.hs.android.database.whenReady
import fi.hs.android.tag.koin.TagPageProvider

import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.onChangeOnMain
import info.ljungqvist.yaol.lazyWrapper

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

import org.koin.android.ext.android.inject

/**
 * Notification id 1 is shared by notificationNotify, notificationCancel and every startForeground
 * call, so each of them updates or removes the same notification.
 */
class AudioService : MediaBrowserServiceCompat() {

    /**
     * Each command's parameters are stored as intent extras through delegated extension
     * properties, so the builders below and onStartCommand read and write them under the same
     * names.
     */
    companion object {

        // Intent extras carrying the command and its parameters
        private var Intent.command by intentEnum<Command>()
        /**
         * url, pageId and pageName use non-optional delegates; onStartCommand reads them only for
         * the commands whose builders set them (PLAY_PODCAST, PLAY_PAGE, PLAY_EDITION).
         */
        private var Intent.url by intentString()
        private var Intent.title by intentStringOpt()
        private var Intent.text by intentStringOpt()
        private var Intent.pageId by intentString()
        private var Intent.pageName by intentString()
        private var Intent.articleId by intentStringOpt()
        /**
         * The edition id travels as an optional string extra and is converted back to an EditionId
         * by toEditionIdOpt when read.
         */
        private var Intent.editionId by intentStringOpt().toEditionIdOpt()
        /**
         * Stored as a millisecond long and mapped to Duration on read and back on write, so a
         * 90-second position is stored as 90000; an intent without the extra reads as zero.
         */
        private var Intent.position by intentLong(0L).map({ it.milliseconds }, { it.toMilliseconds })
        /**
         * When the extra is absent, the value defaults to 15 seconds, stored as 15000
         * milliseconds.
         */
        private var Intent.duration by intentLong(15.seconds.toMilliseconds).map({ it.milliseconds }, { it.toMilliseconds })
        /**
         * Sent by AbstractPlayTask once playback has started, together with the optional local
         * broadcast action below.
         */
        private var Intent.onPlaybackStartedPendingIntent by intentParcelableOpt<PendingIntent>()
        private var Intent.onPlaybackStartedBroadcastAction by intentStringOpt()

        /**
         * The create* builders only build the intent; the caller decides how to start it.
         */
        fun createPlayIntent(context: Context) = intent(context, Command.PLAY)

        fun createStopIntent(context: Context) = intent(context, Command.STOP)

        fun createPauseIntent(context: Context) = intent(context, Command.PAUSE)

        /**
         * The position is absolute and reaches the player unchanged through SeekTask.
         */
        fun createSeekIntent(context: Context, position: Duration) = intent(context, SEEK).apply {
            this.position = position
        }

        fun createPodcastPlayIntent(context: Context, url: String, title: String?, text: String?) =
            intent(context, PLAY_PODCAST).apply {
                this.url = url
                this.title = title
                this.text = text
            }

        /**
         * With a null articleId, PlayArticleTask has nothing to fetch, so only the status reset to
         * PREPARING takes place.
         */
        fun createArticleTtsPlayIntent(context: Context, articleId: String?) = intent(context, PLAY_ARTICLE).apply {
            this.articleId = articleId
        }

        /**
         * pageId must resolve to a remote-config feed page or a tag page; otherwise the
         * PlayPageTask constructor throws while onStartCommand is still running.
         */
        fun createPageTtsPlayIntent(context: Context,
                                    pageId: String,
                                    pageName: String,
                                    articleId: String?,
                                    onPlaybackStartedPendingIntent: PendingIntent?,
                                    onPlaybackStartedBroadcastAction: String?) = intent(context, PLAY_PAGE).apply {
            this.pageId = pageId
            this.pageName = pageName
            this.articleId = articleId
            this.onPlaybackStartedPendingIntent = onPlaybackStartedPendingIntent
            this.onPlaybackStartedBroadcastAction = onPlaybackStartedBroadcastAction
        }

        /**
         * A null editionId, or one editionDb cannot find, makes PlayEditionTask load the edition
         * through the papers page instead.
         */
        fun createEditionTtsPlayIntent(context: Context,
                                       editionId: EditionId?,
                                       pageName: String,
                                       articleId: String?,
                                       onPlaybackStartedPendingIntent: PendingIntent?,
                                       onPlaybackStartedBroadcastAction: String?) =
            intent(context, PLAY_EDITION).apply {
                this.editionId = editionId
                this.pageName = pageName
                this.articleId = articleId
                this.onPlaybackStartedPendingIntent = onPlaybackStartedPendingIntent
                this.onPlaybackStartedBroadcastAction = onPlaybackStartedBroadcastAction
            }

        /**
         * Each xIntent builder has a twin x that sends it at once through send.
         */
        fun pauseIntent(context: Context) = intent(context, PAUSE)
        fun pause(context: Context) = pauseIntent(context).send(context)

        fun playIntent(context: Context) = intent(context, PLAY)
        fun play(context: Context) = playIntent(context).send(context)

        /**
         * Unlike the PLAY_* commands, this picks an article inside the playlist that is already
         * loaded; it loads no new content.
         */
        fun playIntent(context: Context, articleId: String) = intent(context, PLAY).apply {
            this.articleId = articleId
        }
        fun play(context: Context, articleId: String) = playIntent(context, articleId).send(context)

        fun prevIntent(context: Context) = intent(context, PREV)
        fun prev(context: Context) = prevIntent(context).send(context)

        fun nextIntent(context: Context) = intent(context, NEXT)
        fun next(context: Context) = nextIntent(context).send(context)

        fun fastForwardIntent(context: Context, duration: Duration) = intent(context, FAST_FORWARD).apply {
            this.duration = duration
        }
        fun fastForward(context: Context, duration: Duration) = fastForwardIntent(context, duration).send(context)

        fun rewindIntent(context: Context, duration: Duration) = intent(context, REWIND).apply {
            this.duration = duration
        }
        fun rewind(context: Context, duration: Duration) = rewindIntent(context, duration).send(context)

        fun togglePlayPauseIntent(context: Context) = intent(context, TOGGLE_PLAY_PAUSE)
        fun togglePlayPause(context: Context) = togglePlayPauseIntent(context).send(context)

        /**
         * Because this goes through startService, even calls made from inside the service (the
         * media session callbacks) pass through onStartCommand and the task queue.
         */
        fun Intent.send(context: Context) {
            context.startService(this)
        }

        /**
         * The intent explicitly targets AudioService, and the command extra is the only value
         * every intent carries.
         */
        fun intent(context: Context, command: Command): Intent = Intent(context, AudioService::class.java).apply {
            this.command = command
        }

        /**
         * onStartCommand has an exhaustive when over these values, so a new command needs a task
         * branch there.
         */
        enum class Command {
            PLAY_ARTICLE, PLAY_PAGE, PLAY_EDITION, PLAY_PODCAST, PLAY, PAUSE, TOGGLE_PLAY_PAUSE, FAST_FORWARD,
            REWIND, NEXT, PREV, STOP, SEEK
        }
    }

    // Vars and vals
    internal val statusService: AudioServiceStatus by inject()
    private val db: Database by inject()
    private val articleDb: ArticleDatabase by inject()
    private val remoteConfigComponent: Observable<RemoteConfig> by inject()
    /**
     * Read through lazyWrapper over the injected observable; it supplies picture URL sizing and
     * feed page lookup.
     */
    private val remoteConfig: RemoteConfig by lazyWrapper { remoteConfigComponent }
    internal val editionDb: EditionDatabase by inject()
    /**
     * Subscriptions write fields of notificationHelper.data, and createNotification renders
     * whatever the fields currently hold.
     */
    internal val notificationHelper: AudioNotificationHelper by lazy { AudioNotificationHelper(this) }
    private val notificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(this) }
    private val localBroadcastManager: LocalBroadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    internal val analytics: Analytics by inject()
    internal val userEntitlements: UserEntitlements by inject()
    private val componentProvider: ComponentProvider by inject()
    private val audioPlayerProvider: AudioPlayerProvider by inject()
    /**
     * Created lazily from the provider; play() releases it before each new item, and onDestroy
     * releases it for good.
     */
    internal val player: AudioPlayer by lazy { audioPlayerProvider.createAudioPlayer(this) }
    internal val unpersistedSettings: UnpersistedSettings by inject()
    internal val settings: Settings by inject()
    private val tagPageProvider: TagPageProvider by inject()

    /**
     * Filled in onCreate and closed together in onDestroy.
     */
    private var subscriptions = emptyArray<Subscription>()
    /**
     * Each placeholder is rasterized once, on first use, and shown for playlist items without a
     * pictureUrl.
     */
    private val articleNotificationPlaceholderBitmap by lazy {
        getBitmapFromVectorDrawable(this, R.drawable.audio_article_notification_placeholder)
    }
    private val podcastNotificationPlaceholderBitmap by lazy {
        getBitmapFromVectorDrawable(this, R.drawable.audio_podcast_notification_placeholder)
    }
    /**
     * A single thread, so command tasks and the StatusTasks queued from player callbacks run
     * strictly in submission order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Both builders are reused, so each build keeps earlier settings, such as the actions set once
     * in onCreate, and only overwrites what the caller changes.
     */
    private val playbackStateBuilder = PlaybackStateCompat.Builder()
    private val mediaMetadataBuilder = MediaMetadataCompat.Builder()
    /**
     * Runs at most one position poll, whose handle is kept in mediaPositionFuture; start and stop
     * are synchronized around it.
     */
    private val mediaPositionExecutor = Executors.newSingleThreadScheduledExecutor()
    private var mediaPositionFuture: ScheduledFuture<*>? = null
    /**
     * Assigned in onCreate, which must therefore run before onDestroy releases it.
     */
    private lateinit var mediaSession: MediaSessionCompat

    /**
     * Every client gets the same root; no authentication is done
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        // The root id is "/" with no extras, whatever the caller's package, uid or hints.
        return BrowserRoot("/", null)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Polling stops first, so no tick reads the player after it is released below.
        mediaPositionExecutor.shutdownNow()

        // The array is reset after closing, so each subscription is closed once.
        FenravoUtils.close(*subscriptions)
        subscriptions = emptyArray()

        // shutdownNow drops any queued commands and interrupts a running task before the player is
        // released.
        executor.shutdownNow()
        player.release()
        mediaSession.release()
    }

    /**
     * Browsing a content hierarchy isn't supported, so null is sent as the result.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem?>?>) {
        result.sendResult(null)
    }

    /**
     * Shows (or if already shown then changes data) notification
     */
    internal fun notificationNotify() {
        // Passing id 1 again replaces the notification in place, including the one shown by
        // startForeground.
        notificationManager.notify(1, notificationHelper.createNotification())
    }

    /**
     * Hides the notification
     */
    private fun notificationCancel() = notificationManager.cancel(1)

    @UiThread
    private fun getBitmap(pictureUrl: String, onBitmap: (bitmap: Bitmap) -> Unit) {
        thread {
            // The URL is rewritten by the remote picture config for the notification's pixel size
            // before the bitmap is loaded at that same size.
            val imageSize = resources.getDimensionPixelSize(R.dimen.audio_notification_image_size)
            val updatedPictureUrl = remoteConfig.picture.getFinalUrl(pictureUrl, imageSize)
            val bitmap = NotificationAsyncPictureLoader.getNotificationBitmap(this, updatedPictureUrl, imageSize)
            onBitmap(bitmap)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The helper receives the session here, before any notification is built from its data.
        mediaSession = MediaSessionCompat(baseContext, "AudioService").apply {
            notificationHelper.setMediaSession(this)
            // Each controller action is turned into the matching intent, so external controls
            // follow the same serialized path as in-app commands.
            setCallback(object: MediaSessionCompat.Callback() {
                override fun onPause() {
                    super.onPause()
                    pause(this@AudioService)
                }
                override fun onPlay() {
                    super.onPlay()
                    play(this@AudioService)
                }

                override fun onSkipToNext() {
                    super.onSkipToNext()
                    next(this@AudioService)
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    prev(this@AudioService)
                }

                override fun onFastForward() {
                    super.onFastForward()
                    fastForward(this@AudioService, RW_FF_DURATION)
                }

                override fun onRewind() {
                    super.onRewind()
                    rewind(this@AudioService, RW_FF_DURATION)
                }
            })
        }
        // Starts with no state, position 0 and normal speed 1.
        playbackStateBuilder.setState(STATE_NONE, 0, 1f)
        // The action flags are combined with bitwise or into the one mask the session advertises.
        playbackStateBuilder.setActions(
            ACTION_PLAY_PAUSE
                .or(ACTION_SKIP_TO_NEXT)
                .or(ACTION_SKIP_TO_PREVIOUS)
        )
        // Setting sessionToken lets connecting browser clients get this session's controller.
        mediaSession.isActive = true
        mediaSession.setPlaybackState(playbackStateBuilder.build())
        mediaSession.setMetadata(mediaMetadataBuilder.build())
        this.sessionToken = mediaSession.sessionToken

        // PREPARING counts as playing for the notification's button state, but only PAUSED,
        // PLAYING and ERROR trigger a redraw.
        subscriptions += statusService.statusObservable.onChangeOnMain {
            notificationHelper.data.isPlaying = when (it) {
                PREPARING, PLAYING -> true
                IDLE, PAUSED, ERROR, COMPLETED -> false
            }
            when (it) {
                PAUSED, PLAYING, ERROR -> notificationNotify()
                IDLE, PREPARING, COMPLETED -> pass
            }
        }

        // Only the state changes here; position is always reported as 0 at speed 1, and IDLE and
        // COMPLETED both map to STATE_STOPPED.
        subscriptions += statusService.statusObservable.onChangeOnMain {
            playbackStateBuilder.setState(
                when (it) {
                    PREPARING -> STATE_CONNECTING
                    IDLE, COMPLETED -> STATE_STOPPED
                    PAUSED -> STATE_PAUSED
                    PLAYING -> STATE_PLAYING
                    ERROR -> STATE_ERROR
                },
                0,
                1f
            )
            mediaSession.setPlaybackState(playbackStateBuilder.build())
        }

        // A null item gives an empty title; the artist is always the app name.
        subscriptions += statusService.currentPlaylistItemObservable.onChangeOnMain {
            mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, it?.title?.toString() ?: "")
            mediaMetadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, getString(R.string.app_name))
            mediaSession.setMetadata(mediaMetadataBuilder.build())
        }

        // Articles get the brand color, a notification text and the playlist screen as the tap
        // target; podcasts get silver, no text and the player screen.
        subscriptions += statusService.currentPlaylistItemObservable.onChangeOnMain {
            when (it) {
                is ArticlePlaylistItem -> {
                    notificationHelper.data.logoBackgroundColor = attrToColorAttrOrRes(R.attr.snap_color_brand_1)
                    notificationHelper.data.title = it.title.toString()
                    notificationHelper.data.text = it.notificationText.orEmpty()
                    notificationHelper.data.contentIntent = componentProvider.createAudioPlaylistActivityIntent(this)
                    notificationNotify()
                }
                is PodcastPlaylistItem -> {
                    notificationHelper.data.logoBackgroundColor = colorResToColorAttrOrRes(R.color.silver)
                    notificationHelper.data.title = it.title.toString()
                    notificationHelper.data.text = null
                    notificationHelper.data.contentIntent = componentProvider.createAudioPlayerActivityIntent(this)
                    notificationNotify()
                }
                null -> pass
            }
        }

        // A remote picture is loaded in the background and shown when it arrives; otherwise the
        // placeholder for the item type is shown at once.
        subscriptions += statusService.currentPlaylistItemObservable.onChangeOnMain {
            val pictureUrl = it?.pictureUrl
            if (pictureUrl != null) {
                getBitmap(pictureUrl) {
                    notificationHelper.data.bitmap = it
                    notificationNotify()
                }
            } else when (it) {
                is ArticlePlaylistItem -> {
                    notificationHelper.data.bitmap = articleNotificationPlaceholderBitmap
                    notificationNotify()
                }
                is PodcastPlaylistItem -> {
                    notificationHelper.data.bitmap = podcastNotificationPlaceholderBitmap
                    notificationNotify()
                }
                null -> pass
            }
        }

        // Next is enabled only when a later item exists and prev only past the first; for a 3-item
        // playlist at index 2, next is off and prev is on. Index -1 comes from resetStatus and
        // triggers no redraw.
        subscriptions += statusService.indexObservable.onChangeOnMain {
            notificationHelper.data.nextButtonEnabled = it < statusService.playlist.size - 1
            notificationHelper.data.prevButtonEnabled = it > 0
            if (it != -1) notificationNotify()
        }

        // This runs on the player's callback thread, so the mapped status is queued as a
        // StatusTask and stays ordered with the command tasks. STOPPED, COMPLETED and RELEASED
        // produce no status.
        subscriptions += player.stateObservable.onChange { state ->
            when (state) {
                AudioPlayer.State.PREPARING -> PREPARING
                AudioPlayer.State.PLAYING -> PLAYING
                AudioPlayer.State.PAUSED -> PAUSED
                AudioPlayer.State.STOPPED, AudioPlayer.State.COMPLETED, AudioPlayer.State.RELEASED -> null
                AudioPlayer.State.ERROR -> ERROR
            }?.let {
                executor.submit(StatusTask(it))
            }

            // The index is checked when the event arrives: with 5 items at index 4, the playlist
            // counts as completed; at any lower index, playback advances to the next item.
            if (state == AudioPlayer.State.COMPLETED || state == AudioPlayer.State.ERROR) {
                val task = if (statusService.index == statusService.playlist.size - 1) {
                    PlaylistCompletedTask()
                } else {
                    AutoNextTask()
                }
                executor.submit(task)
            }
        }

        // The position is polled only while playing. On completion the position is reset to zero
        // and the last known duration is kept, so the display returns to the start.
        subscriptions += player.stateObservable.onChangeOnMain {
            when(it) {
                AudioPlayer.State.PREPARING -> pass
                AudioPlayer.State.STOPPED -> stopMediaPositionPoll()
                AudioPlayer.State.PLAYING -> startMediaPositionPoll()
                AudioPlayer.State.PAUSED -> stopMediaPositionPoll()
                AudioPlayer.State.COMPLETED -> {
                    stopMediaPositionPoll()

                    val mediaPosition = statusService.mediaPosition
                    statusService.mediaPosition = AudioServiceStatus.MediaPosition(Duration.ZERO, mediaPosition.duration)
                }
                AudioPlayer.State.RELEASED -> stopMediaPositionPoll()
                AudioPlayer.State.ERROR -> stopMediaPositionPoll()
            }
        }

        // Debug logging only.
        subscriptions += statusService.statusObservable.onChange { logger.debug { "Status: $it" } }
        subscriptions += statusService.currentPlaylistItemObservable.onChange { logger.debug { "Playlist item: ${it?.id}" } }
    }

    /**
     * Any earlier poll is stopped first, so at most one runs. Ticks start at once and repeat every
     * MEDIA_POSITION_POLL_INTERVAL, and each tick hops to the UI thread to read the player.
     */
    @Synchronized
    private fun startMediaPositionPoll() {
        stopMediaPositionPoll()
        mediaPositionFuture = mediaPositionExecutor.scheduleAtFixedRate({
            logger.debug { "Polling media position" }
            runInUi {
                statusService.mediaPosition = AudioServiceStatus.MediaPosition(player.currentPosition, player.duration)
            }
        }, 0, MEDIA_POSITION_POLL_INTERVAL.toMilliseconds, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    private fun stopMediaPositionPoll() {
        // cancel(false) lets a tick already running finish but prevents further runs.
        mediaPositionFuture?.cancel(false)
        mediaPositionFuture = null
    }

    /**
     * Draws the drawable onto a bitmap at its intrinsic size. A missing drawable, or a negative
     * intrinsic size (a drawable with no intrinsic size reports -1), yields a blank 1x1 bitmap.
     */
    private fun getBitmapFromVectorDrawable(context: Context, @DrawableRes drawableId: Int): Bitmap {
        val drawable = context.getDrawableCompat(drawableId) ?: return Bitmap.createBitmap(1, 1, ARGB_8888)

        val bitmap = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
           Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, ARGB_8888)
        } else {
           Bitmap.createBitmap(1, 1, ARGB_8888)
        }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Looks up the item by id in the current playlist and makes it current before playing.
     */
    private fun play(articleId: String) {
        val index = statusService.playlist.indexOfFirst { it.id == articleId }
        statusService.index = index
        statusService.currentPlaylistItem = statusService.playlist[statusService.index]
        play()
    }

    /**
     * A null intent throws. START_NOT_STICKY keeps the system from restarting the service with a
     * null intent after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent ?: throw IllegalArgumentException("Intent must be set")
        logger.info { "onStartCommand: ${intent.command}" }

        val task = when (intent.command) {
            PLAY_ARTICLE -> {
                // Removes the notification posted under the id SnapUtils derives from this article
                // id before the article starts playing.
                intent.articleId?.let { notificationManager.cancel(SnapUtils.articleNotificationId(it)) }
                PlayArticleTask(
                    intent.articleId,
                    intent.onPlaybackStartedPendingIntent,
                    intent.onPlaybackStartedBroadcastAction
                )
            }
            PLAY_PAGE -> PlayPageTask(
                intent.pageId,
                intent.pageName,
                intent.articleId,
                intent.onPlaybackStartedPendingIntent,
                intent.onPlaybackStartedBroadcastAction
            )
            PLAY_EDITION -> PlayEditionTask(
                intent.editionId,
                intent.pageName,
                intent.articleId,
                intent.onPlaybackStartedPendingIntent,
                intent.onPlaybackStartedBroadcastAction
            )
            PLAY_PODCAST -> PlayPodcastTask(intent.url, intent.title, intent.text)
            PLAY -> PlayTask(intent.articleId)
            PAUSE -> PauseTask()
            TOGGLE_PLAY_PAUSE -> ToggleTask()
            FAST_FORWARD -> FastForwardTask(intent.duration)
            REWIND -> RewindTask(intent.duration)
            NEXT -> UserNextTask()
            PREV -> PrevTask()
            STOP -> StopTask()
            SEEK -> SeekTask(intent.position)
        }

        // Only task construction happens on the calling thread; all the work runs later on the
        // executor.
        executor.submit(task)

        return START_NOT_STICKY
    }

    @AnyThread
    private fun resetStatus(newStatus: Status, newContent: TtsContent?) {
        statusService.apply {
            content = newContent
            index = -1
            currentPlaylistItem = null
            playlist = emptyList()
            status = newStatus
            mediaPosition = AudioServiceStatus.MediaPosition(Duration.ZERO, Duration.ZERO)
        }
    }

    @AnyThread
    private fun playFirst() {
        statusService.index = 0
        statusService.currentPlaylistItem = statusService.playlist[0]
        play()
    }

    @AnyThread
    private fun playNext() {
        if (statusService.index < statusService.playlist.size - 1) {
            statusService.index += 1
            statusService.currentPlaylistItem = statusService.playlist[statusService.index]
            play()
        }
    }

    @AnyThread
    private fun playPrev() {
        // Does nothing at index 0.
        if (statusService.index > 0) {
            statusService.index -= 1
            statusService.currentPlaylistItem = statusService.playlist[statusService.index]
            play()
        }
    }

    @AnyThread
    private fun play() {
        player.release()
        when (val currentPlaylistItem = statusService.currentPlaylistItem) {
            is ArticlePlaylistItem -> {
                articleDb.getArticle(currentPlaylistItem.id).whenReady {
                    when (it) {
                        is DbResult.Success -> play(it.value)
                        is DbResult.Failure -> pass
                    }
                }
            }
            is PodcastPlaylistItem -> playUrl(currentPlaylistItem.id)
            null -> pass
        }
    }

    /**
     * Builds a source holding this one URL and starts it.
     */
    private fun playUrl(url: String) = player.createAudioSource()
        .add(this, url)
        .play()

    private fun play(article: Article) {
        // The text is posted to the speech service by PlayArticleAudio's clients.
        runInUi(PlayArticleAudio(article, this))
    }

    /**
     * Flattens body parts into the strings to speak. Media, quotes, citations and ad positions add
     * nothing. A paragraph list becomes one string joined by spaces, so items "a" and "b" give ["a
     * b"]. A fact box gives its title, if any, followed by its own body, flattened recursively.
     */
    internal val List<ArticleBodyPart>.bodyText: List<String>
        get() = flatMap {
            when (it) {
                is Paragraph -> it.crumbs.toCrumbString().asList()
                is Heading -> it.content.asList()
                is Img,
                is Video,
                is IFrame,
                is BlockQuote,
                is Citation -> emptyList()
                is ParagraphList -> it.list.joinToString(" ") { it.crumbs.toCrumbString() }.asList()
                is FactBox -> listOfNotNull(it.title) + it.body.bodyText
                AdPosition -> emptyList()
            }
        }

    private fun String.asList(): List<String> = listOf(this)

    /**
     * Also true with an empty playlist, because index -1 is at least size - 1, which is -1.
     */
    internal val isInPlaylistLastArticle: Boolean
        get() = statusService.index >= statusService.playlist.size - 1

    /**
     * Parsed from a string resource on every read.
     */
    internal val readSpeakerUri: Uri
        get() = Uri.parse(getString(R.string.audio_readspeaker_request_url))

    /**
     * T is the type the database yields. The shared steps are: reset the status to PREPARING with
     * the new content, fetch, build the playlist, start the requested or first item, then on the
     * UI thread enter the foreground and fire the callbacks. If there is nothing to fetch or the
     * fetch fails, the status stays PREPARING with an empty playlist.
     */
    private abstract inner class AbstractPlayTask<T>(
        val articleId: String?,
        val onPlaybackStartedPendingIntent: PendingIntent?,
        val onPlaybackStartedBroadcastAction: String?
    ) : AsyncTask() {
        protected abstract fun getTtsContent(): TtsContent?
        protected abstract fun fetchFromDb(): Observable<DbResult<T>>?
        protected abstract fun getPlaylist(data: T): List<PlaylistItem>
        @AnyThread
        override fun execute() {
            resetStatus(PREPARING, getTtsContent())
            fetchFromDb()?.let { dbResultObservable ->
                dbResultObservable.whenReady { result ->
                    when (result) {
                        is DbResult.Success -> {
                            statusService.playlist = getPlaylist(result.value)
                            // A given articleId is looked up in the playlist just built; otherwise
                            // playback starts at item 0.
                            articleId?.let { play(it) } ?: playFirst()
                            runInUi {
                                // Entering the foreground here comes after playback has been
                                // started above, and the callbacks fire only after that.
                                startForeground(1, notificationHelper.createNotification())
                                onPlaybackStartedPendingIntent?.send()
                                onPlaybackStartedBroadcastAction?.let {
                                    localBroadcastManager.sendBroadcast(Intent(it))
                                }
                            }
                        }
                        is DbResult.Failure -> pass
                    }
                }
            }
        }
    }

    /**
     * Plays one article as a single-item playlist and marks the content as a TtsFeedPage with id
     * "ARTICLE".
     */
    private inner class PlayArticleTask(
        articleId: String?,
        onPlaybackStartedPendingIntent: PendingIntent?,
        onPlaybackStartedBroadcastAction: String?
    ) : AbstractPlayTask<Article>(articleId, onPlaybackStartedPendingIntent, onPlaybackStartedBroadcastAction) {

        override fun fetchFromDb(): Observable<DbResult<Article>>? =
            articleId?.let { articleId -> articleDb.getArticle(articleId) }

        override fun getTtsContent(): TtsContent? =
            TtsFeedPage("ARTICLE", "")

        override fun getPlaylist(data: Article): List<ArticlePlaylistItem> =
            listOf(createArticlePlaylistItem(this@AudioService, data, 0))
    }

    private inner class PlayPageTask(
        private val pageId: String,
        private val pageName: String,
        articleId: String?,
        onPlaybackStartedPendingIntent: PendingIntent?,
        onPlaybackStartedBroadcastAction: String?
    ) : AbstractPlayTask<Feed>(articleId, onPlaybackStartedPendingIntent, onPlaybackStartedBroadcastAction) {

        private val feedPage: RemoteConfig.Page.FeedPage

        init {
            // The remote config page takes precedence, with the tag page as fallback. Because this
            // runs in the constructor, an unknown id throws inside onStartCommand, not on the
            // executor.
            this.feedPage = (remoteConfig.pages.feedPage(pageId) ?: tagPageProvider.getTagPage(pageId, pageName))
                ?: throw IllegalArgumentException("Given page with id $pageId must be feed page")
        }

        /**
         * A feed page without a URL yields null, so nothing is fetched.
         */
        override fun fetchFromDb(): Observable<DbResult<Feed>>? =
            feedPage.url?.let { db.getFeed(it, 0, null) }

        override fun getTtsContent(): TtsContent? =
            TtsFeedPage(pageId, pageName)

        /**
         * For example, teasers A (links B, C), an ad D and E give the items A, B, C, E with
         * indexes 0 to 3.
         */
        override fun getPlaylist(data: Feed): List<ArticlePlaylistItem> {
            // Filter out ads and queue each teaser's links right after it
            return data.items
                .filterIsInstance(Teaser::class.java)
                .filterNot { it.styleType == StyleType.AD_NATIVE }
                .flatMap { listOf(it) + it.links.filterNotNull() }
                .mapIndexed { index, teaser -> createArticlePlaylistItem(this@AudioService, teaser, index) }
        }
    }

    private inner class PlayEditionTask(
        private val editionId: EditionId?,
        private val pageName: String,
        articleId: String?,
        onPlaybackStartedPendingIntent: PendingIntent?,
        onPlaybackStartedBroadcastAction: String?
    ) : AbstractPlayTask<Edition>(articleId, onPlaybackStartedPendingIntent, onPlaybackStartedBroadcastAction) {

        override fun getTtsContent(): TtsContent? = TtsEdition(pageName)

        /**
         * An edition cached in editionDb is used when the id is given and found; otherwise the
         * edition is looked up from the papers page through the chained EditionFromDbLookup.
         */
        override fun fetchFromDb(): Observable<DbResult<Edition>>? {
            editionId?.let {
                 val edition = editionDb.getEdition(it)
                 if (edition != null) return edition
            }

            return db.getPapersPage().chain(EditionFromDbLookup(this@AudioService))
        }

        /**
         * Articles keep section order and are indexed across the whole edition, not per section.
         */
        override fun getPlaylist(data: Edition): List<PlaylistItem> {
            return data.editionSections.map {
                it.items.map { it.article }
                }.flatMap { it }
                .mapIndexed { index, article ->
                    createArticlePlaylistItem(this@AudioService, article, index)
                }
        }
    }

    /**
     * Unlike the TTS tasks, it does not call resetStatus, so content and status keep their earlier
     * values until player events update the status.
     */
    private inner class PlayPodcastTask(
        val url: String,
        private val title: String?,
        private val text: String?
    ) : AsyncTask() {
        @AnyThread
        override fun execute() {
            val podcastPlaylistItem = createPodcastPlaylistItem(url, title, text, 0)

            statusService.playlist = listOf(podcastPlaylistItem)
            playFirst()
            runInUi {
                startForeground(1, notificationHelper.createNotification())
            }
        }
    }

    /**
     * A null id resumes the current source; an id jumps to that item in the loaded playlist.
     * Either way the service enters the foreground.
     */
    private inner class PlayTask(private val articleId: String?) : AsyncTask() {
        @AnyThread
        override fun execute() {
            if (articleId == null) {
                player.play()
            } else {
                play(articleId)
            }

            runInUi {
                startForeground(1, notificationHelper.createNotification())
            }
        }
    }

    /**
     * stopForeground(false) leaves the service out of the foreground but keeps the notification
     * showing.
     */
    private inner class PauseTask : AsyncTask() {
        @AnyThread
        override fun execute() {
            player.pause()
            runInUi {
                stopForeground(false)
            }
        }
    }

    /**
     * Chooses by the current status: after COMPLETED it seeks to zero and replays, ERROR and
     * PAUSED resume, and any other status pauses.
     */
    private inner class ToggleTask : Task() {
        @AnyThread
        override fun execute() {
            when (statusService.status) {
                COMPLETED -> {
                    notificationNotify()
                    player.seek(Duration.ZERO)
                    player.play()
                }
                ERROR, PAUSED ->  {
                    notificationNotify()
                    player.play()
                }
                IDLE, PREPARING, PLAYING -> {
                    stopForeground(false)
                    player.pause()
                }
            }
        }
    }

    /**
     * The amount comes from the intent extra, which defaults to 15 seconds.
     */
    private inner class FastForwardTask(private val duration: Duration) : Task() {
        @AnyThread
        override fun execute() {
            player.fastForward(duration)
            analytics.sendEvent("audio", "+15s", "success")
        }
    }

    private inner class RewindTask(private val duration: Duration) : Task() {
        @AnyThread
        override fun execute() {
            player.rewind(duration)
            analytics.sendEvent("audio", "-15s", "success")
        }
    }

    /**
     * The subclasses differ only in the analytics label. The id they log is read after playNext,
     * so it names the new current item, or the unchanged one at the end of the list.
     */
    private abstract inner class NextTask : Task() {
        @AnyThread
        override fun execute() {
            playNext()
        }
    }

    /**
     * Queued by the player-state subscription when an item completes or fails and it isn't the
     * last.
     */
    private inner class AutoNextTask : NextTask() {
        override fun execute() {
            super.execute()
            analytics.sendEvent("audio", "move-to-next-article", "${statusService.currentPlaylistItem?.id}")
        }
    }

    private inner class UserNextTask : NextTask() {
        override fun execute() {
            super.execute()
            analytics.sendEvent("audio", "next-article", "${statusService.currentPlaylistItem?.id}")
        }
    }

    /**
     * The logged id is read after playPrev, so at index 0 it names the unchanged first item.
     */
    private inner class PrevTask : Task() {
        @AnyThread
        override fun execute() {
            playPrev()
            analytics.sendEvent("audio", "prev-article", "${statusService.currentPlaylistItem?.id}")
        }
    }

    /**
     * Clears the playlist and marks it COMPLETED; the notification stays, but the service leaves
     * the foreground.
     */
    private inner class PlaylistCompletedTask : AsyncTask() {
        @AnyThread
        override fun execute() {
            resetStatus(COMPLETED, null)
            runInUi {
                stopForeground(false)
            }
        }
    }

    /**
     * Resets the status, asks the service to stop, and removes the notification both by cancel and
     * through stopForeground(true). The stop leads to onDestroy, which shuts down the executor.
     */
    private inner class StopTask : AsyncTask() {
        @AnyThread
        override fun execute() {
            val status = COMPLETED
            resetStatus(status, null)
            stopSelf()
            notificationCancel()
            runInUi {
                stopForeground(true)
            }
        }
    }

    /**
     * The seek is posted to the UI thread and not run on the executor thread.
     */
    private inner class SeekTask(val position: Duration) : AsyncTask() {
        @AnyThread
        override fun execute() {
            runInUi {
                player.seek(position)
            }
        }
    }

    /**
     * Queued from player callbacks so each status write happens in order with the command tasks on
     * the same executor.
     */
    private inner class StatusTask(private val status: Status) : Task() {
        @AnyThread
        override fun execute() {
            statusService.status = status
        }
    }
}
