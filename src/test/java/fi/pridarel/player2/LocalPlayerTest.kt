package fi.pridarel.player2

import android.app.Activity
import android.widget.FrameLayout
import fi.pridarel.core.base.rx2.ActivityLifecycleProvider
import fi.pridarel.core.gatling.data.MediaConfiguration
import fi.pridarel.core.history.HistoryItemType
import fi.pridarel.player2.TestPlatform.Companion.runUntil
import fi.pridarel.player2.analytics.implementation.json.JSONSpecification
import fi.pridarel.player2.analytics.implementation.json.SchemaType
import fi.pridarel.player2.data.Progress
import fi.pridarel.player2.fragments.playercontrols.ExpandedScreen
import fi.pridarel.player2.players.LocalPridarelPlayer
import fi.pridarel.player2.players.ad.video.FreeWheelVideoAdPlayer
import fi.pridarel.player2.players.businesslogic.UnfinishedPosition
import fi.pridarel.player2.players.content.ContentPlayer
import fi.pridarel.player2.players.content.NormalExoContentPlayer
import fi.pridarel.player2.players.content.RuutuExoPlayerInitHelper
import fi.pridarel.player2.players.domain.ContentStartTime
import fi.pridarel.player2.players.domain.LoadContext
import fi.pridarel.player2.players.domain.PlayerState
import io.reactivex.Observable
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

    /** What a host app gives the player: its content and ad players and the logger's configuration. */
    private val player = object : LocalPridarelPlayer(platform.env, platform.gatlingRepository, platform.mccRepository) {
        override fun canLoad(contentPlayer: ContentPlayer, content: MediaConfiguration) = true
        override fun createContentPlayer(content: MediaConfiguration) =
            NormalExoContentPlayer(activity, RuutuExoPlayerInitHelper(activity, "Testi"), platform.env)
        override fun createAdPlayer(content: MediaConfiguration) =
            FreeWheelVideoAdPlayer(activity, object : ActivityLifecycleProvider {
                override fun getCustomLifeCycle() = Observable.just(ActivityLifecycleProvider.Lifecycle.RESUME)
            }, platform.env)
        override fun getLoggerIniSpecification() = platform.env.analyticsApi.getLoggerIni(platform.url("logger-ini.json"))
            .map { JSONSpecification.parse(it.string(), SchemaType.LoggerIniSchema, platform.env.options.loggerIniClient) }.toObservable()
        override fun getTargetIniSpecification() = platform.env.analyticsApi.getTargetIni(platform.url("target-ini.json"))
            .map { JSONSpecification.parse(it.string(), SchemaType.TargetIniSchema, platform.env.options.loggerIniClient) }.toObservable()
        override fun createPlayerAnalyticsEventListener(loadContext: LoadContext, loggerIniSpec: JSONSpecification,
                                                        targetIniSpec: JSONSpecification, passthroughVariables: Map<String, String>) =
            createDefaultPlayerAnalyticsEventListener(loadContext, loggerIniSpec, targetIniSpec, passthroughVariables)
        override fun saveUnfinished(data: UnfinishedPosition) {}
        override fun deleteUnfinished(contentId: String, itemType: HistoryItemType) {}
        override fun expandVideo(state: ExpandedScreen) {}
        override fun setVolume(volume: Float) {}
        override fun stopVideoPlayback() = releaseVideo()
        override fun reloadVideo() {}
    }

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
        player.seek(500)
        runUntil { PlayerState.EndedContent in states }
        // the one-second clip plays, pauses, plays and seeks, then the postroll break (no ads from
        // the ad service) ends it
        assertEquals(listOf(PlayerState.NotLoaded, PlayerState.Loading, PlayerState.BufferingContent, PlayerState.PlayingContent,
            PlayerState.PausedContent, PlayerState.PlayingContent, PlayerState.BufferingContent, PlayerState.PlayingContent,
            PlayerState.PlayingAd, PlayerState.EndedContent), states)
        assertTrue(progress.any { it.max == 1000L })
        assertTrue("/media/clip.wav" in platform.requests)
        runUntil { platform.requests.any { it.startsWith("/log?") && "e=end" in it } }
        assertTrue(platform.requests.any { it.startsWith("/log?") && "e=start" in it && "m=7" in it })
    }
}
