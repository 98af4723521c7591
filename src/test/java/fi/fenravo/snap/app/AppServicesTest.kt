package fi.fenravo.snap.app

import android.content.Intent
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import fi.hs.android.audio.playlist.AudioPlaylistActivity
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.Status
import fi.hs.android.common.api.issue.IssueStatus
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.edition.EditionActivity
import fi.hs.android.lanecontentservice.autodownload.DownloadWorker
import fi.hs.android.video.VideoActivity
import fi.pridarel.googlecast.casting.GoogleCastManager
import fi.pridarel.player2.players.domain.PlayerState
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInServer

/**
 * The app's services run in the started app: reading an article aloud, a podcast episode's playing, casting a video to
 * a TV, an issue's download for opening, and an issue's download in the background (as a Maggio push starts it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", shadows = [RealTimeAudioTrack::class])
class AppServicesTest {
    private val server = StandInServer.start()
    private lateinit var screen: AppScreen

    @Before
    fun start() {
        AppScreen.freshWorkManager()
        screen = AppScreen()
        screen.firstUseDone()
    }

    @After
    fun close() = AppScreen.close()

    @Test
    fun theArticlesListenButtonReadsItAloud() {
        screen.open(link("uutiset://article/1001"))
        screen.click("toolbarItemTts")
        val status = GlobalContext.get().get<AudioServiceStatus>()
        screen.settle(30_000) { status.status == Status.PLAYING }
        assertTrue(screen.top is AudioPlaylistActivity)
        assertEquals(Status.PLAYING, status.status)
        assertTrue(screen.texts().toString(), TITLE in screen.texts())
    }

    @Test
    fun aPodcastEpisodesListenButtonPlaysItInTheAudiobookPlayer() {
        screen.logIn("testi@example.fi", "Salasana123")
        screen.open(link("uutiset://open/podcastit")) { "Uutispodi" in texts() }
        screen.click("Uutispodi")
        screen.settle { "Jakso 1: Vaalit" in texts() }
        screen.click("Jakso 1: Vaalit")
        screen.settle { "bookDetailsListenButton" in tree() }
        screen.click("bookDetailsListenButton")
        // The player's position moves on from 0:00 as the stand-in's tone (5 s) plays
        fun played() = screen.top is AudiobookPlayerActivity && screen.texts().any { it.matches(Regex("0:0[1-5]")) }
        screen.settle(30_000) { played() }
        assertTrue(screen.texts().toString(), played())
        // The time left is that of the tone the episode's data gives as its length
        assertTrue(screen.texts().toString(), "0 min jäljellä" in screen.texts())
    }

    @Test
    fun aSubscribersTapOnAnIssueDownloadsAndOpensIt() {
        screen.logIn("testi@example.fi", "Salasana123")
        screen.open(link("uutiset://open/lehdet")) { "Perjantaina 14.6.2024" in texts() }
        screen.click("Perjantaina 14.6.2024")
        screen.settle { top is EditionActivity }
        assertTrue(screen.started.toString(), screen.top is EditionActivity)
    }

    @Test
    fun aPushDownloadRunsInTheAppsWorkManagerOverTheNetwork() {
        screen.logIn("testi@example.fi", "Salasana123")
        // The subscriber's choice in the settings: "Näköislehden lataus", "Wi-Fi ja mobiiliverkko"
        GlobalContext.get().get<Settings>().facsimileAutoDownloadObservable.value = Settings.FacsimileAutoDownloadMode.WIFIANDMOBILE
        GlobalContext.get().get<LaneContentService>().startPushDownload(screen.app, ISSUE, postponed = false)
        fun states() = WorkManager.getInstance(screen.app).getWorkInfos(WorkQuery.fromTags(DownloadWorker::class.java.name)).get().map { it.state }
        screen.settle { states().let { it.isNotEmpty() && it.all(WorkInfo.State::isFinished) } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states())
        assertEquals(IssueStatus.Loaded.Completed, GlobalContext.get().get<IssueStatusService>().status(ISSUE))
    }

    @Test
    fun aVideoCastToTheTvPlaysOnItsReceiverWhosePositionTheVideoScreenShows() {
        screen.open(link("uutiset://article/2002")) { "playIcon" in tree() }
        screen.click("playIcon")
        screen.settle { ((top as? VideoActivity)?.currentPlayer?.value?.currentContentProgress?.blockingFirst()?.current ?: 0) > 0 }
        // A tap on the video shows its controls (if hidden) and the toolbar's cast button, whose chooser lists the TV
        if ("cast" !in screen.tree()) screen.click("controlToggler")
        screen.settle { "cast" in tree() }
        screen.click("cast")
        screen.settle { StandInTv.NAME in texts() }
        screen.click(StandInTv.NAME)
        // The load reaches the TV's receiver, which plays the video (a minute, as the platform has it) and tells its position
        val cast = GlobalContext.get().get<GoogleCastManager>()
        screen.settle(30_000) { cast.currentContentProgress.blockingFirst().let { it.max == 60_000L && it.current >= 5_000 } }
        if ("playButton" !in screen.tree()) screen.click("controlToggler")
        screen.settle { "playButton" in tree() }
        assertSame(cast, (screen.top as VideoActivity).currentPlayer.value)
        // the local video was left at its first seconds: a position of 0:05 or on is the receiver's
        fun shown() = screen.texts().any { (Regex("0:(\\d\\d)").matchEntire(it)?.groupValues?.get(1)?.toInt() ?: 0) >= 5 }
        screen.settle(5_000) { shown() }
        assertTrue(screen.texts().toString(), shown())
        // The controls' pause stops it there
        screen.click("playButton")
        screen.settle(5_000) { cast.playerState.blockingFirst() == PlayerState.PausedContent }
        val paused = cast.currentContentProgress.blockingFirst().current
        screen.settle(2_000) { false }
        assertEquals(paused, cast.currentContentProgress.blockingFirst().current)
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    private companion object {
        const val TITLE = "Raitiotie Kalasatamaan avataan syksyllä"
        /** The stand-in's paid e-paper issue (13.6.2024). */
        const val ISSUE = "8c2e5d7a-1b9f-4a63-b0d4-2e6f9c3a8d15"
    }
}
