package fi.fenravo.snap.app

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInServer

/**
 * The start command (README, "Start"): `mvn -B -o test -Dtest=StartApp` starts the stand-in back-end on this machine and
 * the app from its launcher, as Android would, then prints what the screen shows and writes a picture of it.
 * Not a test (its name keeps it out of the default test run). Properties:
 * - `start.link`: open this link instead of the launcher (uutiset://article/<id>, uutiset://tag/<id>,
 *   uutiset://open/<pageId>, http://localhost/<section>/art-<id>.html ...);
 * - `start.activity`: open this activity class instead (e.g. fi.hs.android.settings.SettingsActivity);
 * - `start.fue=done`: the first-use steps count as gone through (as on a later start);
 * - `start.click`: texts (or view id names) to click one after another, separated by `;`, once the screen has settled;
 * - `start.login=user:password`: log in on the app's login page first, as the user would (testi@example.fi:Salasana123);
 * - `start.widget`: add the app's home-screen widget once the screen has settled and print its rows;
 * - an intent that the app hands outside itself (a web page for the browser, the share chooser) is printed with its extras;
 * - `start.png`: where the picture goes (target/start-screen.png); `start.wait`: seconds to wait for the screen (60).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi", shadows = [RealTimeAudioTrack::class])
class StartApp {
    private val server = StandInServer.start()

    @After
    fun close() = AppScreen.close()

    @Test
    fun start() {
        AppScreen.freshWorkManager()
        val screen = AppScreen()
        val intent = System.getProperty("start.link")?.takeIf(String::isNotBlank)?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: System.getProperty("start.activity")?.takeIf(String::isNotBlank)?.let { Intent().setClassName(screen.app, it) }
            ?: screen.launcherIntent()
        val timeoutMs = (System.getProperty("start.wait")?.toLongOrNull() ?: 60) * 1000
        if (System.getProperty("start.fue") == "done") screen.firstUseDone()
        System.getProperty("start.login")?.takeIf(String::isNotBlank)?.let { login ->
            println("Logging in: ${login.substringBefore(':')}")
            screen.logIn(login.substringBefore(':'), login.substringAfter(':'), timeoutMs)
        }
        println("Stand-in back-end: ${server.baseUrl}")
        println("Opening: $intent")
        screen.open(intent, timeoutMs)
        System.getProperty("start.click")?.split(';')?.map(String::trim)?.filter(String::isNotEmpty)?.forEach { text ->
            println("Clicking: $text")
            screen.click(text)
            screen.settle(timeoutMs)
        }
        println("Activities opened: " + screen.started.joinToString(" -> ") { it.component?.shortClassName ?: it.toString() })
        screen.handedOutside.forEach { println("Handed outside the app: " + describe(it, "  ")) }
        if (System.getProperty("start.widget") != null) {
            println("Widget rows:")
            screen.addWidget(timeoutMs).forEach { (service, rows) -> rows.forEach { println("  $service: $it") } }
        }
        println("On screen: ${screen.top?.javaClass?.name}")
        println("Texts:\n" + screen.texts().joinToString("\n") { "  $it" })
        println("View tree:\n" + screen.tree())
        val png = screen.picture(File(System.getProperty("start.png") ?: "target/start-screen.png"))
        println("Picture: ${png.absolutePath}")
    }

    /** An intent, its extras one a line (an intent in an extra, as a chooser's, likewise). */
    private fun describe(intent: Intent, indent: String): String = buildString {
        append(intent.action).append(' ').append(intent.dataString.orEmpty())
        intent.type?.let { append(" type=").append(it) }
        intent.extras?.let { extras ->
            extras.keySet().sorted().forEach { key ->
                @Suppress("DEPRECATION")
                val value = extras.get(key)
                append('\n').append(indent).append(key).append(" = ").append(if (value is Intent) describe(value, "$indent  ") else value)
            }
        }
    }
}
