/*
 * Builds the app's audiobook library, playlist store and player service against a local server.
 * The tests drive them through their public calls and through the media session callback while
 * polling the main looper. The library is process-wide through AudiobookLibraryProvider, so tests
 * share it; each test makes its own playlists and looks them up by guid. Asynchronous results are
 * reached through await, which subscribes to a Single and polls until it settles, and through
 * awaitPlayer, whose advance flag decides whether the looper's clock moves while waiting.
 */
package fi.selbenix.booklibraryui

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import fi.selbenix.ads.AdManager
import fi.selbenix.booklibraryui.audiobooks.AudiobookLibrary
import fi.selbenix.booklibraryui.audiobooks.AudiobookLibraryProvider
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerService
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerStateContext
import fi.selbenix.booklibraryui.audiobooks.ExternalUrlProvider
import fi.selbenix.booklibraryui.audiobooks.Position
import fi.selbenix.booklibraryui.audiobooks.PositionPlaybackAvailable
import fi.selbenix.booklibraryui.audiobooks.TrackLibraryMetadata
import fi.selbenix.booklibraryui.audiobooks.TrackMetadata
import fi.selbenix.booklibraryui.audiobooks.TrackMetadataStore
import fi.selbenix.booklibraryui.imageloading.CoverInfoProvider
import fi.selbenix.booklibraryui.playlists.PlaylistEdit
import fi.selbenix.booklibraryui.playlists.PlaylistResponse
import fi.selbenix.booklibraryui.playlists.PlaylistStore
import fi.selbenix.booklibraryui.playlists.PlaylistsAudiobooksGateway
import fi.selbenix.booklibraryui.playlists.PlaylistsDiskStore
import fi.selbenix.booklibraryui.playlists.PlaylistsNetworking
import fi.selbenix.booklibraryui.playlists.TrackMetadataNetworking
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.Guid
import fi.selbenix.common.KovenantInitializer
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.shared.TokenProvider
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * A playlist of podcast episodes kept on the stand-in back-end becomes an audiobook in the playlist's order, and the
 * player service plays it from the stand-in's audio: play, pause, seek, skip, its notification and media session, to the end.
 */
@RunWith(RobolectricTestRunner::class)
class AudiobookPlayerTest {
    /**
     * Started when the test instance is built; episode1 and episode2 are the two track guids the
     * tests put into playlists.
     */
    private val server = StandInServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the AdManager and its networking are created only when a playlist store is first
     * built, after setUp has granted the permissions.
     */
    private val networking by lazy { AdsPrivateApi.appdataNetworking(AdManager.create(app, "test")) }
    /**
     * The !! turns a null result from newGuid into an immediate failure.
     */
    private val episode1 = Guid.newGuid("e1a0c3d2-0001-4000-8000-000000000101")!!
    private val episode2 = Guid.newGuid("e1a0c3d2-0002-4000-8000-000000000102")!!

    @Before
    fun setUp() {
        // Granted before the lazy networking can be created.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // As the app's start does (Editions): promise callbacks on the main thread
        KovenantInitializer.configureKovenant()
    }

    /**
     * Answers every token request at once with the same fixed token and always reports having one,
     * so playlist and track requests carry a token without any sign-in.
     */
    private object Listener : TokenProvider {
        override fun token(reason: TokenProvider.RequestReason, trigger: TokenProvider.TokenRequestTrigger, completion: (String?) -> Unit) =
            completion("soittaja")
        override val hasToken get() = true
    }

    /** The app's one audiobook library (set up once per process, as BookLibrary does), loaded from disk. */
    private fun library(): AudiobookLibrary {
        // Reuses the library already held by the provider if an earlier test created it; otherwise
        // it initializes one.
        val library = AudiobookLibraryProvider.library ?: AudiobookLibraryProvider.initializeLibrary(
            app, AdManager.create(app, "test"), Listener, object : ExternalUrlProvider { override val licenseUrl: URL? = null })
        library.startLoadingAudiobooksFromDisk()
        // Loading from disk is asynchronous, and waiting here keeps later lookups from racing it.
        await(library.audiobookLoadingCompleted)
        return library
    }

    /** The playlist store as BookLibraryController.configurePlaylists builds it. */
    private fun playlistStore(library: AudiobookLibrary): PlaylistStore {
        val gson = GsonProvider.defaultGson
        val trigger = TokenProvider.TokenRequestTrigger.PLAYLISTS
        // Both network layers share the same AppdataNetworking and token provider, and the disk
        // store is given schedulers over the UI and fs executors. load() runs right after
        // construction, so the store starts from what is saved.
        return PlaylistStore(
            networking = PlaylistsNetworking(URL("${server.baseUrl}/books/userplaylists"), networking, Listener, trigger, networking, gson,
                app.getSharedPreferences("richie-playlists", Context.MODE_PRIVATE)),
            diskStore = PlaylistsDiskStore(File(app.filesDir, "playlists"), gson, Schedulers.from(ExecutorPool.uiExecutor), Schedulers.from(ExecutorPool.fsExecutor)),
            audiobooksGateway = PlaylistsAudiobooksGateway(
                library, TrackMetadataNetworking(URL("${server.baseUrl}/books/tracks"), networking, networking, Listener, trigger, gson),
                CoverInfoProvider(ProviderSingleWrapper()), LastAccessedStore(app), null, NetworkStateProvider(app, true),
            ),
        ).apply { load() }
    }

    /**
     * Creates a playlist named Iltakuuntelu from the given tracks and waits for the created
     * playlist to come back.
     */
    private fun createPlaylist(store: PlaylistStore, tracks: List<Guid>) = await(store.createPlaylist(PlaylistEdit.new(tracks, "Iltakuuntelu")))

    @Test
    fun playlistKeepsItsTrackOrderThroughEditsAndAStaleRevision() {
        val library = library()
        val store = playlistStore(library)
        // Created with episode2 first, so the assertion shows the audiobook follows the playlist's
        // order.
        val playlist = createPlaylist(store, listOf(episode2, episode1))
        assertEquals(listOf(episode2, episode1), library.audiobook(playlist.guid)!!.tracks.map { it.guid })

        // An edit at the current revision is accepted and raises the revision to 2.
        val edited = await(store.editPlaylist(playlist.guid, PlaylistEdit.edit(listOf(episode1, episode2), playlist.name, playlist.revision)))
        assertEquals(2, edited.revision)
        assertEquals(listOf(episode1, episode2), library.audiobook(playlist.guid)!!.tracks.map { it.guid })

        // An edit made on an old revision is refused by the server (400); the store refreshes and applies it on the newest
        val again = await(store.editPlaylist(playlist.guid, PlaylistEdit.edit(listOf(episode2, episode1), playlist.name, 1)))
        // Revision 3 shows the retried edit landed on top of revision 2; the store and the library
        // both have the new order.
        assertEquals(3, again.revision)
        assertEquals(listOf(episode2, episode1), store.playlist(playlist.guid)!!.tracks)
        assertEquals(listOf(episode2, episode1), library.audiobook(playlist.guid)!!.tracks.map { it.guid })
    }

    @Test
    fun playerServicePlaysPausesSeeksSkipsAndEnds() {
        val library = library()
        val playlist: PlaylistResponse = createPlaylist(playlistStore(library), listOf(episode1, episode2))
        // The book's table of contents, as the player of the book builds it
        library.audiobook(playlist.guid)!!.generateToc()

        // create() runs the service's onCreate, which provides the session token the controller
        // below is built on.
        val service = Robolectric.buildService(AudiobookPlayerService::class.java).create().get()
        // The media session's callback, as the system calls it for the app's controller and media buttons
        val session = AudiobookPlayerService::class.java.getDeclaredField("mediaSessionCallback")
            .apply { isAccessible = true }.get(service) as MediaSessionCompat.Callback
        // A controller on the service's session token receives every playback state the session
        // publishes.
        val controller = MediaControllerCompat(app, service.sessionToken!!)
        // Returns the current state; !! fails if the session has published none yet.
        fun state() = controller.playbackState!!
        // Every state the session publishes, in order
        val states = mutableListOf<PlaybackStateCompat>()
        controller.registerCallback(object : MediaControllerCompat.Callback() {
            // Every state is kept, because the current one may already have moved past a
            // short-lived context.
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) { state?.let(states::add) }
        })
        // True if any state seen so far, or the current one, carries the given context under
        // statecontext. The bundle's class loader is set first so getParcelable can build the
        // app's Parcelable type.
        fun published(context: AudiobookPlayerStateContext) = (states + state()).any { s ->
            s.extras?.let { it.classLoader = javaClass.classLoader; it.getParcelable<AudiobookPlayerStateContext>("statecontext") } == context
        }

        // Opens the playlist's audiobook at track 0, position 0 and speed 1 without starting
        // playback, so the player settles in STOPPED.
        session.onCustomAction("startplayback", Bundle().apply {
            putString("guid", playlist.guid.toString())
            putInt("tracknumber", 0)
            putLong("trackposition", 0)
            putFloat("playbackspeed", 1f)
            putBoolean("shouldstartplayback", false)
        })
        awaitPlayer { state().state == PlaybackStateCompat.STATE_STOPPED }

        // With advance false only tasks already due run and the clock stays put, so the paused
        // position stays at exactly 1500 ms.
        session.onSeekTo(1_500)
        awaitPlayer(advance = false) { state().state == PlaybackStateCompat.STATE_PAUSED && state().position == 1_500L }
        session.onPlay()
        awaitPlayer(advance = false) { state().state == PlaybackStateCompat.STATE_PLAYING }

        // Playing shows the player's notification, with the track's title and a pause button that pauses
        awaitPlayer(advance = false) { shadowOf(service).lastForegroundNotification != null }
        // The foreground notification is present once playback has started.
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Jakso 1: Vaalit", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // actions[1] is the pause button; the Intent saved in its PendingIntent is passed straight
        // to onStartCommand.
        service.onStartCommand(shadowOf(notification.actions[1].actionIntent).savedIntent, 0, 1)
        awaitPlayer(advance = false) { state().state == PlaybackStateCompat.STATE_PAUSED }
        // The position may have moved while playing, but never back before the seek point.
        assertTrue(state().position >= 1_500L)

        // A playlist is music: skipping forward goes to the next track, which plays to its end, and the book completes
        session.onSkipToNext()
        // From here the clock advances, so the second track can play to its end and the
        // book-complete context can be published.
        awaitPlayer { published(AudiobookPlayerStateContext.TRACK_DID_CHANGE) }
        awaitPlayer { published(AudiobookPlayerStateContext.BOOK_DID_COMPLETE) }
        assertNotEquals(PlaybackStateCompat.STATE_PLAYING, state().state)
    }

    @Test
    fun positionInTheSecondTrackCountsTheFirstTracksDuration() {
        val library = library()
        val audiobook = library.audiobook(createPlaylist(playlistStore(library), listOf(episode1, episode2)).guid)!!
        // Table of contents durations are in seconds; multiplying by 1000 gives milliseconds.
        val firstTrack = audiobook.generateToc().entries[0].duration * 1000L
        assertTrue(firstTrack > 0)
        // Position(1, 500, 0.0) is 500 ms into the second track, so with a first track of 10 s the
        // expected book position is 10_500 ms.
        assertEquals(PositionPlaybackAvailable(firstTrack + 500), audiobook.playbackInfoAtPosition(Position(1, 500, 0.0)))
    }

    @Test
    fun editingOnePlaylistKeepsTheTrackInTheOtherPlaylist() {
        val library = library()
        val store = playlistStore(library)
        val first = createPlaylist(store, listOf(episode1, episode2))
        // episode1 is in both playlists.
        val second = createPlaylist(store, listOf(episode1))
        await(store.editPlaylist(first.guid, PlaylistEdit.edit(listOf(episode2, episode1), first.name, first.revision)))
        assertEquals(listOf(episode2, episode1), library.audiobook(first.guid)!!.tracks.map { it.guid })
        // The track's albumGuids still list both playlists after the first playlist was reordered.
        assertTrue(library.trackStore.track(episode1)!!.albumGuids.containsAll(setOf(first.guid, second.guid)))
    }

    @Test
    fun anEmptyMetadataFileIsSkippedWhenTheTracksLoad() {
        val library = library()
        createPlaylist(playlistStore(library), listOf(episode1))
        val tracks = File(app.filesDir, "metadata-test/tracks").apply { mkdirs() }
        val albums = File(app.filesDir, "metadata-test/albums").apply { mkdirs() }
        // A valid metadata file for episode1, written from the track the library already holds.
        File(tracks, "$episode1.json").writeText(GsonProvider.defaultGson.toJson(TrackMetadata(library.trackStore.track(episode1)!!)))
        // As a write cut short leaves them
        File(tracks, "$episode2.json").writeText("")
        File(albums, "$episode2.json").writeText("")
        // The result comes back from the loading thread. runCatching carries a thrown error over
        // to the test thread, where getOrThrow rethrows it, and join ensures loaded is set before
        // it is read.
        var loaded: Result<TrackLibraryMetadata>? = null
        // The store reads off the main thread
        Thread { loaded = runCatching { TrackMetadataStore(tracks, albums, ExecutorPool.fsExecutor).load() } }.apply { start(); join() }
        val metadata = loaded!!.getOrThrow()
        // Only episode1 loads; the empty track and album files are skipped rather than failing the
        // whole load.
        assertEquals(setOf(episode1), metadata.tracks.keys)
        assertTrue(metadata.albums.isEmpty())
    }

    /** Runs the main looper (advancing its clock, which the player's own thread keeps time by) until [done] holds. */
    private fun awaitPlayer(advance: Boolean = true, done: () -> Boolean) {
        // A 60 s wall-clock deadline; check throws IllegalStateException once it has passed.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            // With advance the looper's clock moves 10 ms per round; without it, only tasks
            // already due run.
            if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) else shadowOf(Looper.getMainLooper()).idle()
            // A short real sleep lets the player's and network threads make progress between
            // rounds.
            Thread.sleep(2)
        }
    }

    private fun <T : Any> await(single: Single<T>): T {
        var result: Result<T>? = null
        // Whichever callback fires fills result; polling with a moving clock lets the main-thread
        // work behind the Single run.
        single.subscribeBy(onError = { result = Result.failure(it) }, onSuccess = { result = Result.success(it) })
        awaitPlayer { result != null }
        // Rethrows the Single's error on the test thread, so the test fails with that error.
        return result!!.getOrThrow()
    }
}
