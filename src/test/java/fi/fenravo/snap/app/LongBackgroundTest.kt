package fi.fenravo.snap.app

import fi.hs.android.front.FrontActivity
import fi.hs.android.news.NewsFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInServer

/**
 * The long-background reset: the front screen that comes back after longer in the background than its session time (the
 * config's defaults: 30 minutes for the feed) is on its landing page again; after less it is as it was left.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// The handler reads Robolectric's clock, which AppScreen.leaveFor moves on (see robolectric.properties)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
class LongBackgroundTest {
    private val server = StandInServer.start()
    private lateinit var screen: AppScreen

    @Before
    fun start() {
        AppScreen.freshWorkManager()
        screen = AppScreen()
    }

    @After
    fun close() = AppScreen.close()

    @Test
    fun backAfterTheSessionTimeTheFrontScreenIsOnItsLandingPageAgain() {
        screen.firstUseDone()
        screen.open(screen.launcherIntent()) { top is FrontActivity && shownPage() == "etusivu" }
        val front = screen.top as FrontActivity
        front.binding.bottomNavigation.getItem(1).performClick()
        screen.settle(10_000) { shownPage() == "uusimmat" }
        assertEquals("uusimmat", screen.shownPage())

        screen.leaveFor(Duration.ofMinutes(29))
        screen.settle(5_000) { shownPage() != "uusimmat" }
        assertEquals("uusimmat", screen.shownPage())

        screen.leaveFor(Duration.ofMinutes(31))
        screen.settle(10_000) { shownPage() == "etusivu" && "Raitiotie Kalasatamaan avataan syksyllä" in texts() }
        assertEquals("etusivu", screen.shownPage())
        assertTrue(front.binding.bottomNavigation.getItem(0).isActivated)
        assertTrue(screen.top === front)
    }

    private fun AppScreen.shownPage(): String? =
        ((top as? FrontActivity)?.supportFragmentManager?.findFragmentById(fi.hs.android.front.R.id.contentLayout) as? NewsFragment)?.newsPageId
}
