/*
 * Builds listening-position stores the way the app does, one ReducerStore per named device, each
 * with its own positions file on the main looper and syncing over HTTP to the StandInServer. The
 * listen helper sends a playback position, then advances the main looper's clock until the
 * position has been uploaded and read back. It also checks that the position has left the local
 * map. The tests cover two devices syncing with the latest position winning, recovery after a
 * failed upload, pure checks of which local positions an upload clears, and
 * ListeningPositionController's choice of where to resume.
 */
package fi.selbenix.booklibraryui

import android.Manifest
import android.app.Application
import android.os.Looper
import fi.selbenix.ads.AdManager
import fi.selbenix.booklibraryui.audiobooks.ListeningBehaviorPromptForPositionChoice
import fi.selbenix.booklibraryui.audiobooks.ListeningBehaviorShowPlayer
import fi.selbenix.booklibraryui.audiobooks.PositionPlaybackAvailable
import fi.selbenix.booklibraryui.audiobooks.PositionPlaybackNotAvailable
import fi.selbenix.booklibraryui.controllers.ListeningPositionController
import fi.selbenix.booklibraryui.position.AudioPosition
import fi.selbenix.booklibraryui.position.MediaType
import fi.selbenix.booklibraryui.position.Position
import fi.selbenix.booklibraryui.position.PositionSyncCommand
import fi.selbenix.booklibraryui.position.PositionSyncDelay
import fi.selbenix.booklibraryui.position.PositionSyncLocalStore
import fi.selbenix.booklibraryui.position.PositionSyncNetworking
import fi.selbenix.booklibraryui.position.PositionSyncReducerContext
import fi.selbenix.booklibraryui.position.PositionSyncState
import fi.selbenix.booklibraryui.position.ReadFromServer
import fi.selbenix.booklibraryui.position.RegisterUser
import fi.selbenix.booklibraryui.position.ServerContentId
import fi.selbenix.booklibraryui.position.UpdateWithAudioPosition
import fi.selbenix.booklibraryui.position.UploadablePosition
import fi.selbenix.common.ExecutorPool
import fi.selbenix.common.KovenantInitializer
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.awaitMain
import fi.selbenix.common.reducerstore.Reducer
import fi.selbenix.common.reducerstore.ReducerStore
import fi.selbenix.common.shared.TokenProvider
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import fi.selbenix.booklibraryui.audiobooks.Position as ListeningPosition

/** Listening positions kept on this device and synced through the stand-in back-end, and the rules that pick where to resume. */
@RunWith(RobolectricTestRunner::class)
class PositionSyncTest {
    private val server = StandInServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the networking is created on first use inside a test body, after setUp has granted
     * permissions.
     */
    private val networking by lazy { AdsPrivateApi.appdataNetworking(AdManager.create(app, "test")) }
    private val book = UUID.fromString("b1a0c3d2-0001-4000-8000-000000000001")

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // As the app's start does (Editions): promise callbacks on the main thread
        KovenantInitializer.configureKovenant()
    }

    /**
     * Always supplies the token "kuuntelija" and reports having one, so position sync runs as a
     * logged-in user.
     */
    private object Listener : TokenProvider {
        override fun token(reason: TokenProvider.RequestReason, trigger: TokenProvider.TokenRequestTrigger, completion: (String?) -> Unit) =
            completion("kuuntelija")
        override val hasToken get() = true
    }

    /** One device's position store, built as BookLibraryController.configurePositionSync builds it. */
    private fun device(name: String, sync: PositionSyncNetworking = positionSync()): ReducerStore<PositionSyncState, PositionSyncCommand> {
        val gson = GsonProvider.defaultGson
        val context = PositionSyncReducerContext(
            delay = PositionSyncDelay(),
            localStore = PositionSyncLocalStore(ExecutorPool.fsExecutor, File(app.filesDir, "$name-positions.json"), gson, ExecutorPool.uiExecutor),
            mainExecutor = ExecutorPool.uiExecutor,
            networking = sync,
        )
        // The reducer runs on the main looper, so commands take effect only while the test idles
        // that looper, as awaitMain does.
        return ReducerStore(PositionSyncState(), Reducer(context::reduce), Looper.getMainLooper())
    }

    private fun positionSync() =
        PositionSyncNetworking(URL("${server.baseUrl}/books/positionsync"), networking, networking, GsonProvider.defaultGson, Listener)

    /**
     * Counts the upload requests the server has recorded so far.
     */
    private fun uploads() = StandInServer.received("/books/positionsync/position").size

    /** Sends a position as PositionSyncService does on a playback event and waits until the store has read the server after uploading it. */
    private fun ReducerStore<PositionSyncState, PositionSyncCommand>.listen(at: ListeningPosition, book: UUID = this@PositionSyncTest.book) {
        // The count is taken before sending, so only uploads caused by this position are counted.
        val before = uploads()
        send(UpdateWithAudioPosition(book, AudioPosition.fromPosition(at)))
        awaitMain(30_000) {
            // The next upload waits 30 s after the previous one
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // All three conditions must hold: a new upload, an empty local map, and the server's
            // copy showing this device's key with this exact position.
            uploads() > before && currentValue.localPositions.isEmpty() &&
                currentValue.serverState!!.contentPositions.positions.any { it.deviceKey == currentValue.currentDeviceKey && it.position.audio?.position == at }
        }
    }

    @Test
    fun listeningPositionsSyncBetweenDevicesAndTheLatestWins() {
        // The device must register before it has a server state, so the test waits for serverState
        // to be set.
        val phone = device("phone").apply { send(RegisterUser) }
        awaitMain(30_000) { phone.currentValue.serverState != null }
        phone.listen(ListeningPosition(1, 5_000, 0.1))

        val tablet = device("tablet").apply { send(RegisterUser) }
        awaitMain(30_000) { tablet.currentValue.serverState != null }
        // The phone's position reaches the tablet as another device's, and the tablet has none of
        // its own yet.
        assertEquals(ListeningPosition(1, 5_000, 0.1), tablet.currentValue.latestAudioPositionOnOtherDevice(book))
        assertNull(tablet.currentValue.latestAudioPositionOnThisDevice(book))

        // A short pause, so this position is recorded at a later wall-clock time than the phone's.
        Thread.sleep(20)
        tablet.listen(ListeningPosition(2, 1_000, 0.6))
        // The phone only learns of the tablet's position after it reads the server again.
        phone.send(ReadFromServer)
        awaitMain(30_000) { phone.currentValue.latestAudioPositionOnOtherDevice(book) == ListeningPosition(2, 1_000, 0.6) }

        // The phone listens on: its own position is now the newest, so no other device's position is offered
        Thread.sleep(20)
        phone.listen(ListeningPosition(2, 4_000, 0.7))
        // Once the phone's own position is the newest, no other device's position is offered.
        assertNull(phone.currentValue.latestAudioPositionOnOtherDevice(book))
        assertEquals(ListeningPosition(2, 4_000, 0.7), phone.currentValue.latestAudioPositionOnThisDevice(book))
    }

    @Test
    fun aLaterPositionIsUploadedAfterAFailedUpload() {
        // The same networking object is kept, so changing its baseURL below redirects this
        // device's traffic.
        val sync = positionSync()
        val phone = device("offline", sync).apply { send(RegisterUser) }
        awaitMain(30_000) { phone.currentValue.serverState != null }

        // The upload fails (no such address) and the server is read again, failing too
        sync.baseURL = URL("${server.baseUrl}/books/offline")
        phone.send(UpdateWithAudioPosition(book, AudioPosition.fromPosition(ListeningPosition(1, 5_000, 0.1))))
        // The failed upload is followed by a server read at the broken address. Its arrival at the
        // server marks the failure path as done.
        awaitMain(30_000) { StandInServer.received("/books/offline/positions").isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Points the device back at the working address.
        sync.baseURL = URL("${server.baseUrl}/books/positionsync")
        // A different, random book is listened to. listen's check that the local map is empty
        // means the earlier, failed position has also been cleared by the time it returns.
        phone.listen(ListeningPosition(3, 2_000, 0.8), UUID.randomUUID())
    }

    @Test
    fun uploadKeepsAPositionThatChangedMeanwhile() {
        val uploaded = AudioPosition(1, 5_000, 0.1)
        val uploading = UploadablePosition("d", ServerContentId(book, MediaType.AUDIO), Position(null, uploaded), "u")
        val other = UUID.randomUUID()
        val state = PositionSyncState(
            localPositions = mapOf(book to Position(null, AudioPosition(1, 9_000, 0.2)), other to Position(null, uploaded)),
            localPositionsWaitingForUpload = listOf(uploading, uploading.copy(contentId = ServerContentId(other, MediaType.AUDIO))),
        )
        // The book's local position moved to 9000 ms while 5000 ms was being uploaded, so it
        // stays. The other entry matches its upload and is removed.
        assertEquals(mapOf(book to Position(null, AudioPosition(1, 9_000, 0.2))), state.localPositionsWithUploadedRemoved)
    }

    @Test
    fun uploadKeepsPositionsThatWereNotInIt() {
        val uploaded = AudioPosition(1, 5_000, 0.1)
        val other = UUID.randomUUID()
        val state = PositionSyncState(
            localPositions = mapOf(book to Position(null, uploaded), other to Position(null, AudioPosition(2, 1_000, 0.3))),
            localPositionsWaitingForUpload = listOf(UploadablePosition("d", ServerContentId(book, MediaType.AUDIO), Position(null, uploaded), "u")),
        )
        // Only the entry equal to an uploaded position is removed. The other book was not in the
        // upload, so it stays.
        assertEquals(mapOf(other to Position(null, AudioPosition(2, 1_000, 0.3))), state.localPositionsWithUploadedRemoved)
    }

    @Test
    fun resumeTakesTheEarlierOfCloseOnesAsksWhenFarApartAndTakesTheOnlyOne() {
        val here = ListeningPosition(1, 60_000, 0.3)
        val there = ListeningPosition(1, 63_000, 0.31)
        // A null time makes that side's position absent and its playback unavailable. The two
        // positions themselves stay fixed, and only the times given to PositionPlaybackAvailable
        // vary.
        fun behavior(hereAt: Long?, thereAt: Long?) = ListeningPositionController.behaviorForPositions(
            hereAt?.let { here }, thereAt?.let { there },
            hereAt?.let(::PositionPlaybackAvailable) ?: PositionPlaybackNotAvailable,
            thereAt?.let(::PositionPlaybackAvailable) ?: PositionPlaybackNotAvailable,
        )

        // The times are 3 s apart, which counts as close, and the earlier one (here, 60 000) is
        // played.
        assertEquals(ListeningBehaviorShowPlayer(here), behavior(60_000, 63_000))
        // Only the times are swapped, and the choice follows them to there. This shows the elapsed
        // times passed in decide the choice, not the positions' own values.
        assertEquals(ListeningBehaviorShowPlayer(there), behavior(63_000, 60_000))
        // At 5 s apart the user is asked to choose. The prompt's saved time is this device's 60
        // 000 ms.
        assertEquals(60_000L, (behavior(60_000, 65_000) as ListeningBehaviorPromptForPositionChoice).prompt.savedElapsed)
        // With only the other device's position, that position is played without asking.
        assertEquals(ListeningBehaviorShowPlayer(there), behavior(null, 63_000))
        // With no position anywhere, playback starts from the beginning.
        assertEquals(ListeningBehaviorShowPlayer(ListeningPosition.beginning), behavior(null, null))
    }
}
