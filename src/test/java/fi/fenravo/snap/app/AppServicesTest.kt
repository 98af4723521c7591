package fi.fenravo.snap.app

import android.content.Intent
import android.net.Uri
import fi.hs.android.audio.playlist.AudioPlaylistActivity
import fi.hs.android.common.api.audio.AudioServiceStatus
import fi.hs.android.common.api.audio.Status
import fi.hs.android.edition.EditionActivity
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

/** The app's services run in the started app: reading an article aloud, and an issue's download for opening. */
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
    fun aSubscribersTapOnAnIssueDownloadsAndOpensIt() {
        screen.logIn("testi@example.fi", "Salasana123")
        screen.open(link("uutiset://open/lehdet")) { "Perjantaina 14.6.2024" in texts() }
        screen.click("Perjantaina 14.6.2024")
        screen.settle { top is EditionActivity }
        assertTrue(screen.started.toString(), screen.top is EditionActivity)
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    private companion object {
        const val TITLE = "Raitiotie Kalasatamaan avataan syksyllä"
    }
}
