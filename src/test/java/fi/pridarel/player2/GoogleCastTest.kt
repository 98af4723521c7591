/*
 * Exercises the Google Cast side of the player on Robolectric with no cast device.
 * GoogleCastManager loads and releases content, and GoogleCastLayer turns receiver JSON messages
 * into CastStatus values or reported exceptions. GoogleCastRemoteReceiver turns media keys into
 * reloads, and NativeMediaManager gives up audio focus. Each test builds its pieces on a
 * TestPlatform that tearDown closes, and the manager tests call initialize() before load().
 */
package fi.pridarel.player2

import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import fi.hs.android.video.casting.SnapPlayerControlService
import fi.pridarel.core.authentication.ReAuthenticationProvider
import fi.pridarel.googlecast.casting.GoogleCastManager
import fi.pridarel.googlecast.casting.GoogleCastRemoteReceiver
import fi.pridarel.googlecast.casting.implementation.CastStatus
import fi.pridarel.googlecast.casting.implementation.GoogleCastLayer
import fi.pridarel.googlecast.mediasession.NativeMediaManager
import fi.pridarel.player2.TestPlatform.Companion.runUntil
import fi.pridarel.player2.data.Ad
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.MediaIdentifier
import fi.pridarel.player2.players.domain.PlayerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleCastTest {
    private val context = RuntimeEnvironment.getApplication()
    private val platform = TestPlatform(context)

    @After
    fun tearDown() = platform.close()

    /** The job without a cast device: nothing is cast, and a release forgets the content. */
    @Test
    fun withoutACastDeviceTheManagerStaysInactiveAndAReleaseStopsAPendingNextVideo() {
        val manager = GoogleCastManager(context, platform.env, platform.opalApiRepository, platform.mccRepository,
            ReAuthenticationProvider(), null, null)
        manager.initialize()
        assertFalse(manager.isActive().blockingFirst())

        val content = platform.mccRepository.getMcc("7").blockingFirst()
        manager.load(LoadContext(content, ContentStartTime.OffsetFromStart(0)))
        assertEquals(content, manager.currentContent.blockingFirst())
        // Loading only records the content. With no device nothing plays, so the state stays
        // NotLoaded.
        assertEquals(PlayerState.NotLoaded, manager.playerState.blockingFirst())

        // the next video of the series is looked up, but the release comes before the answer
        manager.loadNextInSequence()
        manager.releaseVideo()
        // The condition passed to runUntil turns true only after 1.5 s of wall time, giving the
        // next-video lookup a chance to answer after the release.
        val until = System.currentTimeMillis() + 1500
        runUntil { System.currentTimeMillis() > until }
        assertFalse(manager.currentContent.blockingFirst().isValidContent)
    }

    /** The receiver's status messages become the player's state, progress and ad. */
    @Test
    fun receiverStatusMessagesGiveStateProgressAndAd() {
        val statuses = mutableListOf<CastStatus>()
        GoogleCastLayer(context, platform.env, false).apply {
            // Only the second callback is used: it collects each CastStatus in the order the
            // messages are parsed.
            init({}, { statuses += it }, {}, {}, {})
            parseMessage("""{"type":"player-event","data":{"mediaId":"7","state":"PLAYING","currentTime":12.5,"duration":10,
                "adBreak":{"type":"midroll","index":1,"totalDuration":15.8,"playedDuration":3}}}""")
            parseMessage("""{"type":"player-event","data":{"mediaId":"book-1","state":"BUFFERING","isLive":true,"currentTime":5,"duration":60}}""")
        }
        // The destructuring takes the first two statuses, with the ad message first; it throws if
        // fewer than two were produced.
        val (ad, content) = statuses
        // A numeric mediaId becomes a MediaIdIdentifier, and book-1 below becomes a
        // BookIdIdentifier.
        assertEquals(MediaIdentifier.MediaIdIdentifier(7), ad.identifier)
        assertEquals(PlayerState.PlayingAd, ad.stateValue)
        // currentTime 12.5 s exceeds duration 10 s, and both are expected as 10000 ms, so the
        // position is capped at the duration.
        assertEquals(Progress(10000, 10000, false), ad.progress)
        // The ad is expected as midroll1, from the type plus the index. The 15.8 s total is cut to
        // 15000 ms, and 3 s played becomes 3000 ms.
        assertEquals(Ad("midroll1", Ad.AdType.midroll, 1, 15000, 3000, false, false, true), ad.ad)
        assertEquals(MediaIdentifier.BookIdIdentifier("book-1"), content.identifier)
        // BUFFERING is expected to read as PausedContent, and isLive sets the progress's third
        // value.
        assertEquals(PlayerState.PausedContent, content.stateValue)
        assertEquals(Progress(5000, 60000, true), content.progress)
        assertNull(content.ad)
    }

    /** The single play/pause key and the headset's button resume cast content that has ended. */
    @Test
    fun theSinglePlayPauseKeyAndTheHeadsetButtonResumeEndedContent() {
        val manager = GoogleCastManager(context, platform.env, platform.opalApiRepository, platform.mccRepository,
            ReAuthenticationProvider(), null, null)
        manager.initialize()
        manager.load(LoadContext(platform.mccRepository.getMcc("7").blockingFirst(), ContentStartTime.OffsetFromStart(0)))
        (GoogleCastManager::class.java.getDeclaredField("googleCastLayer").apply { isAccessible = true }.get(manager) as GoogleCastLayer)
            .parseMessage("""{"type":"player-event","data":{"mediaId":"7","state":"ENDED","currentTime":60,"duration":60}}""")
        // The ENDED message above goes through the manager's private googleCastLayer, read by
        // reflection, so the keys act on ended content. test() then records every content value
        // from here on.
        val loads = manager.currentContent.test()
        val receiver = object : GoogleCastRemoteReceiver() { override val googleCastManager = manager }
        for (key in listOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK)) {
            receiver.onReceive(context, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, key)))
        }
        // the content seen at once, then loaded again by each key
        loads.assertValueCount(3)
    }

    /** A message cut short is reported as a cast exception instead of being thrown. */
    @Test
    fun aMessageCutShortIsReportedNotThrown() {
        val layer = GoogleCastLayer(context, platform.env, false)
        val reported = layer.googleCastExceptions.test()
        // The JSON stops inside the state string, so parsing fails. The test expects one reported
        // exception and nothing thrown out of parseMessage.
        layer.parseMessage("""{"type":"player-event","data":{"mediaId":"7","state":"PLAY""")
        reported.assertValueCount(1)
    }

    /** Giving up the audio focus abandons the listener that holds it. */
    @Test
    fun givingUpTheAudioFocusAbandonsTheListenerThatHoldsIt() {
        // get() without create() gives a service instance without running its lifecycle, which is
        // enough to serve as a context here.
        val service = Robolectric.buildService(SnapPlayerControlService::class.java).get()
        val manager = NativeMediaManager()
        manager.initMediaSession(service, MediaSessionCompat(context, "test"))
        val audioManager = service.getSystemService(AudioManager::class.java)
        val listener = manager.audioFocusChangeListener()
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // Focus is first requested and reported as gained, so giveUpAudioFocus has a held focus to
        // abandon.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        manager.giveUpAudioFocus()
        // assertSame checks identity: the shadow must record this very listener as the last one
        // abandoned.
        assertSame(listener, shadowOf(audioManager).lastAbandonedAudioFocusListener)
    }
}
