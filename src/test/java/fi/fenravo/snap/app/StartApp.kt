package fi.fenravo.snap.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zallavex.spns.client.android.SPNSPreferences
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
 * - `start.click`: texts (or view id names) to click one after another, separated by `;`, once the screen has settled,
 *   each waiting up to 60 s for its view to show and scrolling down to it as the user would; a step `type:text` types
 *   the text into the focused field and presses the keyboard's search/enter key; a step `back` presses the back key;
 * - `start.login=user:password`: log in on the app's login page first, as the user would (testi@example.fi:Salasana123);
 * - `start.widget`: add the app's home-screen widget once the screen has settled and print its rows;
 * - an intent that the app hands outside itself (a web page for the browser, the share chooser) is printed with its extras;
 * - `start.push`: a data push (`key=value;key=value`, e.g. `SPNS-Message-Text=Raitiotie+avataan;articleId=1002`)
 *   delivered to the app's messaging service as Firebase would, once the screen has settled (after the clicks); prints
 *   the notifications then shown and the background work the push started;
 * - `start.tap`: then taps the shown notification whose title or text this is (its content intent is sent);
 * - the notifications a screen shows (casting's) are printed likewise;
 * - `start.location=lat,lon`: where the phone is (ShadowLocationServices), once the app asks for the location and the
 *   user allows it (AppScreen allows what the app asks for);
 * - `start.png`: where the picture goes (target/start-screen.png); `start.wait`: seconds to wait for the screen to settle, the first
 *   one and the one after each click (60).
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
            println((if (text.startsWith("type:")) "Typing: " else "Clicking: ") + text.removePrefix("type:"))
            if (text.startsWith("type:")) screen.type(text.removePrefix("type:")) else if (text == "back") screen.back() else screen.click(text)
            screen.settle(timeoutMs)
        }
        System.getProperty("start.push")?.takeIf(String::isNotBlank)?.let { push(screen, it, timeoutMs) }
        System.getProperty("start.tap")?.takeIf(String::isNotBlank)?.let { tapNotification(screen, it, timeoutMs) }
        println("Activities opened: " + screen.started.joinToString(" -> ") { it.component?.shortClassName ?: it.toString() })
        screen.handedOutside.forEach { println("Handed outside the app: " + describe(it, "  ")) }
        if (System.getProperty("start.widget") != null) {
            println("Widget rows:")
            screen.addWidget(timeoutMs).forEach { (service, rows) -> rows.forEach { println("  $service: $it") } }
        }
        println("On screen: ${screen.top?.javaClass?.name}")
        println("Texts:\n" + screen.texts().joinToString("\n") { "  $it" })
        println("View tree:\n" + screen.tree())
        // A link that leaves no screen (a notification's link posts it and finishes): what it left is its notifications
        if (screen.top == null) return println("Notifications:\n" + notifications(screen))
        // A screen that shows some (casting's) tells them too, as a push does
        if (System.getProperty("start.push") == null) notifications(screen).takeIf(String::isNotEmpty)?.let { println("Notifications:\n$it") }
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

    /**
     * Delivers a data push ([data]: `key=value;key=value`) as Firebase does: the manifest's messaging service is made
     * and handed the message; then lets the app run its work and prints the notifications shown and the work started.
     */
    private fun push(screen: AppScreen, data: String, timeoutMs: Long) {
        val bundle = Bundle()
        data.split(';').filter { '=' in it }.forEach { bundle.putString(it.substringBefore('=').trim(), it.substringAfter('=')) }
        val info = screen.app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(screen.app.packageName), 0)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.serviceInfo.name) as Class<FirebaseMessagingService>
        val workManager = WorkManager.getInstance(screen.app)
        fun work() = workManager.getWorkInfos(WorkQuery.fromStates(*androidx.work.WorkInfo.State.values())).get()
        val before = work().map { it.id }.toSet()
        println("Push: $bundle (notification builder ${SPNSPreferences.getInstance(screen.app).pushNotificationBuilder?.simpleName})")
        Robolectric.buildService(type).create().get().onMessageReceived(RemoteMessage(bundle))
        val spnsWork = { work().filter { it.id !in before && it.tags.any { tag -> tag.endsWith("NotificationProcessingWorker") } } }
        screen.settle(timeoutMs) { spnsWork().let { it.isNotEmpty() && it.all { info -> info.state.isFinished } } }
        // The work the push started in turn (a Maggio push's e-paper download) runs to its end
        screen.settle(timeoutMs) { work().filter { it.id !in before }.all { it.state.isFinished } }
        screen.settle(3_000) { false }
        println("Work started by the push:\n" + work().filter { it.id !in before }
            .joinToString("\n") { "  ${it.tags.filter { tag -> '.' in tag }.joinToString()}: ${it.state}" })
        println("Notifications:\n" + notifications(screen))
    }

    /** The notifications shown: channel, title, text, large icon, actions, the expanded view's pictures and buttons, the tap. */
    private fun notifications(screen: AppScreen): String =
        shadowOf(screen.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.joinToString("\n") { n ->
            fun views(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
                else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            fun idName(view: View) = runCatching { screen.app.resources.getResourceEntryName(view.id) }.getOrNull()
            val expanded = n.bigContentView?.let { runCatching { views(it.apply(screen.app, FrameLayout(screen.app))) }.onFailure(::println).getOrNull() }.orEmpty()
            "  channel ${n.channelId}: \"${n.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${n.extras.getCharSequence(Notification.EXTRA_TEXT)}\"" +
                (n.getLargeIcon()?.let { " [large icon]" } ?: "") +
                n.actions.orEmpty().joinToString("") { " [action \"${it.title}\"]" } +
                expanded.filterIsInstance<ImageView>().filter { it.drawable != null }
                    .joinToString("") { " [picture #${idName(it)} ${it.drawable.intrinsicWidth}x${it.drawable.intrinsicHeight}]" } +
                expanded.filter { it.hasOnClickListeners() }.joinToString("") { " [button #${idName(it)}${(it as? TextView)?.text?.let { t -> " \"$t\"" } ?: ""}]" } +
                (n.contentIntent?.let { " tap: ${shadowOf(it).savedIntent}" } ?: "")
        }

    /** Taps the shown notification whose title or text is [text]: its content intent is sent, as a tap sends it. */
    private fun tapNotification(screen: AppScreen, text: String, timeoutMs: Long) {
        val notification = shadowOf(screen.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .first { n -> listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { n.extras.getCharSequence(it)?.toString() == text } }
        println("Tapping the notification: $text")
        notification.contentIntent.send()
        // The activities the tap opens one after another (the push client's proxy activity hands on the app's intent)
        screen.settle(3_000) { false }
        screen.settle(timeoutMs)
    }
}
