package fi.pridarel.player2

import android.app.Activity
import android.widget.FrameLayout
import fi.pridarel.player2.TestPlatform.Companion.runUntil
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PlayerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The job: a video's configuration comes from the platform, the player asks the ad service for
 * ads (the stand-in has none), plays the stream and reports to the platform's logger.
 */
@RunWith(RobolectricTestRunner::class)
class LocalPlayerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val platform = TestPlatform(activity)

    private val player = platform.localPlayer(activity)

    @After
    fun tearDown() {
        player.release()
        platform.close()
    }

    @Test
    fun playsConfigurationFromThePlatformWithPauseAndSeekThroughAnEmptyAdBreakToTheEnd() {
        val states = CopyOnWriteArrayList<PlayerState>()
        val progress = CopyOnWriteArrayList<Progress>()
        player.providePlayerContainers(FrameLayout(activity), FrameLayout(activity))
        player.initialize()
        player.getPlayerState().subscribe { states += it }
        player.getCurrentContentProgress().subscribe { progress += it }

        val configuration = platform.mccRepository.getMcc("7").blockingFirst()
        player.load(LoadContext(configuration, ContentStartTime.OffsetFromStart(0)))

        runUntil { states.last() == PlayerState.PlayingContent }
        player.pause()
        runUntil { states.last() == PlayerState.PausedContent }
        player.resume()
        runUntil { states.last() == PlayerState.PlayingContent }
        player.seek(9500)
        runUntil { PlayerState.EndedContent in states }
        // the clip plays, pauses, plays and seeks to its last half second, then the postroll break
        // (no ads from the ad service) ends it
        assertEquals(listOf(PlayerState.NotLoaded, PlayerState.Loading, PlayerState.BufferingContent, PlayerState.PlayingContent,
            PlayerState.PausedContent, PlayerState.PlayingContent, PlayerState.BufferingContent, PlayerState.PlayingContent,
            PlayerState.PlayingAd, PlayerState.EndedContent), states)
        assertTrue(progress.any { it.max == 10_000L })
        assertTrue("/media/clip.wav" in platform.requests)
        runUntil { platform.requests.any { it.startsWith("/log?") && "e=end" in it } }
        assertTrue(platform.requests.any { it.startsWith("/log?") && "e=start" in it && "m=7" in it })
    }
}
