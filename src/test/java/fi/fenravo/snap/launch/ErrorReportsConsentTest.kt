package fi.fenravo.snap.launch

import com.fenravo.android.state.tracker
import fi.fenravo.snap.app.AppScreen
import fi.fenravo.snap.app.SnapApplication
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.front.FrontActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInServer

/** The crash-report consent at launch: asked after a crashed run, the answer kept and acted on, not asked again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = SnapApplication::class, qualifiers = "w360dp-h640dp-port-xhdpi")
class ErrorReportsConsentTest {
    private val server = StandInServer.start()

    @After
    fun close() = AppScreen.close()

    @Test
    fun afterACrashedRunTheLaunchAsksOnceAndAnAllowSendsErrorsToCrashlytics() {
        AppScreen.freshWorkManager()
        val screen = AppScreen()
        screen.firstUseDone()
        val settings = GlobalContext.get().get<Settings>()
        // What the previous run left: it crashed, and the user has not been asked
        settings.previousAppInstanceCrashed = true

        screen.open(screen.launcherIntent()) { "Salli" in texts() }
        assertTrue(screen.texts().toString(), "Virheraportit" in screen.texts())
        screen.click("Salli")
        screen.settle { top is FrontActivity }
        assertTrue(screen.top is FrontActivity)
        assertTrue(settings.isErrorReportsSendingEnabled && settings.hasUserBeenAskedForErrorReportsConsent)
        assertFalse(settings.previousAppInstanceCrashed)
        // The app's exceptions now go to Crashlytics (of the default Firebase app)
        assertEquals("enableCrashlytics", tracker.javaClass.enclosingMethod?.name)
        tracker.logException(IllegalStateException("handled"))

        // Another crash later: the launch goes on to the front page without asking
        settings.previousAppInstanceCrashed = true
        screen.open(screen.launcherIntent()) { started.last().component?.className.orEmpty().startsWith(FrontActivity::class.java.name) }
        assertTrue(screen.started.last().toString(), screen.started.last().component!!.className.startsWith(FrontActivity::class.java.name))
        assertFalse(screen.texts().toString(), "Virheraportit" in screen.texts())
    }
}
