/*
 * Two survey tests. The first drives the whole app through AppScreen: it opens an article by deep
 * link, waits for the survey invitation, accepts it, checks which path the web view loaded, and
 * checks that the survey activity closes on the close address. The second uses SurveyManagerImpl
 * directly. A survey that one manager marks as displayed is not offered by a second manager
 * reading the same shared preferences.
 */
package fi.hs.android.dialogs

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import fi.fenravo.snap.app.AppScreen
import fi.fenravo.snap.app.SnapApplication
import fi.hs.android.article.StandInArticles
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.dialogs.survey.StringSetStorageImpl
import fi.hs.android.dialogs.survey.SurveyActivity
import fi.hs.android.dialogs.survey.SurveyManagerImpl
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import rx.schedulers.Schedulers
import standin.StandInServer

/**
 * Job 21: an article with a survey gets its invitation from the survey address, shows it, and accepting opens the web
 * survey, which closes on the survey's close address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SnapApplication::class, qualifiers = "w360dp-h640dp-port-xhdpi")
class SurveyTest {
    /**
     * The server is started for each test instance.
     */
    private val server = StandInServer.start()

    /**
     * After each test the app screen is closed, so the next test starts over.
     */
    @After
    fun close() = AppScreen.close()

    @Test
    fun anArticlesSurveyInvitationOpensTheSurveyWhichClosesOnItsCloseAddress() {
        AppScreen.freshWorkManager()
        val screen = AppScreen()
        screen.firstUseDone()
        // open waits until the invitation text is on screen.
        screen.open(Intent(Intent.ACTION_VIEW, Uri.parse("uutiset://article/1009"))) { "Haluatko vastata lyhyeen kyselyyn?" in texts() }
        // The message is the full list of on-screen texts, so a failure shows what was there.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Haluatko vastata lyhyeen kyselyyn?", "Vastaa kyselyyn",
            "Vastaukset käsitellään nimettöminä.")))

        screen.click("Vastaa kyselyyn")
        // Waits until the activity on top is the survey.
        screen.settle { top is SurveyActivity }
        val survey = screen.top as SurveyActivity
        val webView = survey.findViewById<WebView>(fi.hs.android.common.R.id.genericWebview)
        // the app's survey address on the stand-in (another sandbox's server may hold the app's port, this one another)
        assertEquals("/kysely/1009", Uri.parse(shadowOf(webView).lastLoadedUrl).path)

        // The survey page's close link
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://invite.leanlab.co/survey-close", null)
        // Starting the close address must finish the survey activity.
        assertTrue(survey.isFinishing)
    }

    @Test
    @Config(application = Application::class)
    fun aSurveyOnceShownIsNotOfferedAgainAfterARestart() {
        // The article is fetched from the test database and awaited before the manager sees it.
        val articles = StandInArticles()
        val article = articles.await(articles.database().getArticle("1009"))
        val prefs = articles.context.getSharedPreferences("PREFS_SURVEYMANAGER", Context.MODE_PRIVATE)
        // Answers true for getSpad and false for any other method.
        val consents = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Consents::class.java)) { _, method, _ -> method.name == "getSpad" } as Consents
        // Each call builds a new manager over the same preferences and key, which acts as a
        // restart; the immediate scheduler makes results available at once.
        fun manager() = SurveyManagerImpl(consents, StringSetStorageImpl(prefs, "displayed_surveys"), rxScheduler = Schedulers.immediate())

        val first = manager()
        first.onArticleActive(article)
        assertEquals("Haluatko vastata lyhyeen kyselyyn?", first.surveyInvitationPrompts.value?.invitationData?.invite)
        // Records this article's survey in the "displayed_surveys" storage.
        first.setSurveyDisplayed(article)

        val afterRestart = manager()
        afterRestart.onArticleActive(article)
        // A null value means no invitation is offered.
        assertNull(afterRestart.surveyInvitationPrompts.value)
    }
}
