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
import fi.selbenix.booklibraryui.audiobooks.AudiobookPlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The app's services run in the started app: reading an article aloud, a podcast episode's playing, an issue's download
 * for opening, and an issue's download in the background (as a Maggio push starts it).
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

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    private companion object {
        const val TITLE = "Raitiotie Kalasatamaan avataan syksyllä"
        /** The stand-in's paid e-paper issue (13.6.2024). */
        const val ISSUE = "8c2e5d7a-1b9f-4a63-b0d4-2e6f9c3a8d15"
    }
}
