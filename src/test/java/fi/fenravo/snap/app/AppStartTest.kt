package fi.fenravo.snap.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.zallavex.spns.client.android.SPNSPushHandlerNotificationProcessingService
import fi.hs.android.article.ArticleActivity
import fi.hs.android.common.SnapUtils
import fi.hs.android.common.ui.RatioImageView
import fi.hs.android.front.FrontActivity
import fi.hs.android.issues.archive.IssuesArchiveActivity
import fi.hs.android.settings.SettingsActivity
import fi.hs.android.tag.TagActivity
import fi.selbenix.maggio.reader.IssueReadingActivity
import java.util.ServiceLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The program's start: the app from its launcher to the front page, and each kind of link opening its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
class AppStartTest {
    private val server = StandInServer.start()
    private lateinit var screen: AppScreen

    @Before
    fun start() {
        AppScreen.freshWorkManager()
        screen = AppScreen()
    }

    @After
    fun close() {
        System.clearProperty("start.location")
        AppScreen.close()
    }

    @Test
    fun theManifestsApplicationFindsTheBrandPluginExactlyOnce() {
        assertEquals(SnapApplication::class.java.name, screen.app.packageManager.getApplicationInfo(screen.app.packageName, 0).className)
        assertTrue(screen.app is SnapApplication)
        assertEquals(listOf("com.fenravo.snap.aluemedia.BrandPluginImpl"), ServiceLoader.load(BrandPlugin::class.java).map { it.javaClass.name })
    }

    @Test
    fun theLauncherOpensTheFrontPageWithItsFeed() {
        screen.firstUseDone()
        screen.open(screen.launcherIntent()) { top is FrontActivity && "Raitiotie Kalasatamaan avataan syksyllä" in texts() }
        assertTrue(screen.top is FrontActivity)
        assertTrue(screen.texts().toString(), "Raitiotie Kalasatamaan avataan syksyllä" in screen.texts())
        // The teasers' pictures are measured and loaded from the back-end
        fun pictures(view: View): List<RatioImageView> = (view as? RatioImageView)?.takeIf { it.drawable != null }?.let(::listOf)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { pictures(group.getChildAt(it)) } }.orEmpty()
        screen.settle(15_000) { pictures(top!!.window.decorView).isNotEmpty() && "OMX Helsinki 25" in texts() && "Valitse alue" in texts() && "Salli ilmoitukset" in texts() }
        assertTrue(pictures(screen.top!!.window.decorView).isNotEmpty())
        // Its lanes: the stock quotes and the local news box's area picker; the first card of its onboarding card stack
        assertTrue(screen.texts().toString(), "OMX Helsinki 25" in screen.texts() && "Valitse alue" in screen.texts() && "Salli ilmoitukset" in screen.texts())
        // The picker's text in the brand colour that the front page's theme gives (none draws nothing)
        fun views(view: View): List<View> = listOf(view) + (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty()
        val picker = views(screen.top!!.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Valitse alue" }
        assertNotEquals(0, Color.alpha(picker.currentTextColor))
    }

    @Test
    fun aFreshStartWalksTheFirstUseStepsToTheFrontPage() {
        // The phone is in Tampere
        System.setProperty("start.location", "61.50,23.76")
        screen.open(screen.launcherIntent()) { "Hyväksy kaikki" in texts() }
        // Terms of use and consent, notifications, location (allowed), login
        listOf("Hyväksy kaikki", "Tallenna", "Salli sijainti", "Ohita").forEach {
            screen.click(it)
            screen.settle()
        }
        screen.settle { top is FrontActivity && "Raitiotie Kalasatamaan avataan syksyllä" in texts() && "Tampere" in texts() }
        assertTrue(screen.texts().toString(), screen.top is FrontActivity && "Raitiotie Kalasatamaan avataan syksyllä" in screen.texts())
        // The weather widget's city is the nearest to the phone's location
        assertTrue(screen.texts().toString(), "Tampere" in screen.texts())
    }

    @Test
    fun eachKindOfLinkOpensItsScreen() {
        screen.firstUseDone()
        screen.open(link("uutiset://article/1001")) { top is ArticleActivity }
        assertTrue(screen.top is ArticleActivity)

        screen.open(link("http://localhost/uutiset/art-1002.html")) { top is ArticleActivity && started.size > 2 }
        assertEquals("1002", (screen.top as ArticleActivity).intent.getStringExtra("articleId"))

        screen.open(link("uutiset://tag/4001")) { top is TagActivity }
        assertTrue(screen.top is TagActivity)

        // A page by its id: the front screen opens it, and the settings page is a screen of its own
        screen.open(link("uutiset://open/asetukset")) { top is SettingsActivity }
        assertTrue(screen.top is SettingsActivity)

        screen.open(link("uutiset://notification/1001")) { shadowOf(notifications()).allNotifications.isNotEmpty() }
        assertEquals(1, shadowOf(notifications()).allNotifications.size)
    }

    @Test
    fun aPushBecomesANotificationThroughTheAppsOwnWorkManager() {
        screen.firstUseDone()
        screen.open(screen.launcherIntent()) { top is FrontActivity }
        val push = Bundle().apply {
            putString("SPNS-Request-Id", "77"); putString("SPNS-Message-Title", "Uutiset")
            putString("SPNS-Message-Text", "Raitiotie+avataan"); putString("articleId", "1002")
        }
        Robolectric.buildService(SPNSPushHandlerNotificationProcessingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        fun texts() = shadowOf(notifications()).allNotifications.map { it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString() }
        screen.settle { "Raitiotie avataan" in texts() }
        assertTrue(texts().toString(), "Raitiotie avataan" in texts())
        // The app's article notification (the push client set up with the app's builder), its tap opening the article
        shadowOf(notifications()).getNotification(SnapUtils.articleNotificationId("1002")).contentIntent.send()
        screen.settle { top is ArticleActivity }
        assertEquals("1002", (screen.top as ArticleActivity).intent.getStringExtra("articleId"))
    }

    @Test
    fun anEPaperOfThePapersPageOpensInTheReaderAndIsListedAsDownloaded() {
        screen.firstUseDone()
        screen.open(link("uutiset://open/lehdet")) { "Uutiset 14.6.2024" in texts() }
        // The stand-in's free e-paper issue: downloaded, then opened in the reader
        screen.click("Uutiset 14.6.2024")
        screen.settle { top is IssueReadingActivity }
        assertTrue(screen.top is IssueReadingActivity)
        // Back on the papers page: the archive's downloaded papers list it (and only it)
        screen.top!!.finish()
        screen.click("Näytä kaikki")
        screen.settle { top is IssuesArchiveActivity && "Ladatut" in texts() }
        screen.click("Ladatut")
        screen.settle { "Uutiset 13.6.2024" !in texts() && "Uutiset 14.6.2024" in texts() }
        assertTrue(screen.texts().toString(), "Uutiset 13.6.2024" !in screen.texts() && "Uutiset 14.6.2024" in screen.texts())
    }

    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    private fun notifications() = screen.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
