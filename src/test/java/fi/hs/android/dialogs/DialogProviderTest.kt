/*
 * Robolectric tests of the dialogs from dialogProvider, built on a real activity and real
 * settings. Analytics, login, safe manager and remote config are reflection proxies. Calls to
 * sendEvent are recorded in events and calls to openLogin in logins, so the tests can check what a
 * dialog sent. Each test shows a dialog, runs queued main-thread work with idle, finds views by
 * their visible text, clicks them, and checks the callbacks, settings and whether the dialog is
 * still showing.
 */
package fi.hs.android.dialogs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.DialogButton
import fi.hs.android.common.api.providers.NativeDialogConfiguration
import fi.hs.android.common.settings
import fi.hs.android.dialogs.koin.dialogProvider
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogProviderTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh, fully set-up activity
     * and its own settings.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val settings = settings(activity)
    /**
     * Each entry is the complete argument list of one sendEvent call, for example ["settings",
     * "default_view", "Etusivu", null].
     */
    private val events = mutableListOf<List<Any?>>()
    /**
     * Only the second argument of openLogin is kept, the view type the dialog asked for.
     */
    private val logins = mutableListOf<SafeViewType>()

    /**
     * Only id and name are read by these tests; every feature and feed check answers false.
     */
    private class Page(override val id: String, override val name: String) : RemoteConfig.Page.Unknown() {
        override var description: String? = null
        override val splitTestVariant: String? = null
        override val topBarWidgets = emptyList<RemoteConfig.Page.TopBarWidget>()
        override fun isFeature(featureType: RemoteConfig.Page.FeatureType) = false
        override fun isFeed(feedType: RemoteConfig.Page.FeedType) = false
    }

    private val bottomMenu = object : RemoteConfig.BottomMenu {
        // The order here is the order in the selector, so "uusimmat" is at index 1.
        override val pages: List<RemoteConfig.Page> = listOf(Page("etusivu", "Etusivu"), Page("uusimmat", "Uusimmat"))
    }

    /**
     * The remote config fake answers getBottomMenu and returns null for everything else.
     */
    private val provider = dialogProvider(
        fake<Analytics> { name, args -> if (name == "sendEvent") events += args },
        fake<SafeLoginManager> { name, args -> if (name == "openLogin") logins += args[1] as SafeViewType },
        fake<SafeManager>(),
        mutableObservable(fake<RemoteConfig> { name, _ -> if (name == "getBottomMenu") bottomMenu else null }),
        settings,
    )

    @Test
    fun defaultDialogButtonsReportTheirChoiceAndTheCloseIconTheDismiss() {
        // The buttons' labels record which button was clicked; dismisses counts calls to the
        // configuration's dismiss callback.
        val clicks = mutableListOf<String>()
        var dismisses = 0
        val configuration = NativeDialogConfiguration(
            R.string.dialogs_login_dialog_title,
            R.string.dialogs_login_dialog_description,
            listOf(
                DialogButton(R.string.dialogs_login_dialog_create_account, false) { clicks += "luo" },
                DialogButton(R.string.dialogs_login_dialog_login_button, true) { clicks += "kirjaudu" },
            ),
        ) { dismisses++ }
        // The provider hands the dialog over through a callback; idle lets queued work run first,
        // and shown!! fails if the callback never ran.
        fun show(): Dialog {
            var shown: Dialog? = null
            provider.defaultDialog(activity, configuration) { shown = it }
            idle()
            return shown!!.also { assertTrue(it.isShowing) }
        }

        val first = show()
        val root = first.window!!.decorView
        assertEquals("Kirjaudu sisään", root.visibleText("Kirjaudu sisään").text)
        assertEquals("Kirjautuneena luet kaikki jutut.", root.visibleText("Kirjautuneena luet kaikki jutut.").text)
        // The primary button records its choice and closes the dialog without counting a dismiss.
        root.visibleText("Kirjaudu").performClick()
        assertEquals(listOf("kirjaudu"), clicks)
        assertFalse(first.isShowing)
        assertEquals(0, dismisses)

        // A second dialog from the same configuration: the close icon counts one dismiss and adds
        // no click.
        val second = show()
        second.findViewById<View>(R.id.closeIcon).performClick()
        assertEquals(listOf("kirjaudu"), clicks)
        assertFalse(second.isShowing)
        assertEquals(1, dismisses)
    }

    @Test
    fun loginDialogAtTheBottomOpensTheChosenLogin() {
        var shown: Dialog? = null
        provider.loginDialog(activity) { shown = it }
        idle()
        val dialog = shown!!
        // The login dialog sits at the bottom and fills the full width.
        val attributes = dialog.window!!.attributes
        assertEquals(Gravity.BOTTOM, attributes.gravity)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, attributes.width)

        // "Luo tunnus" asks for Registration and closes the dialog.
        dialog.window!!.decorView.visibleText("Luo tunnus").performClick()
        assertEquals(listOf<SafeViewType>(SafeViewType.Registration), logins)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun landingPageSelectorMarksTheSavedPageAndStoresTheChosenOne() {
        // The saved page should come up checked; "uusimmat" is the second page, so the expected
        // position is 1.
        settings.selectedLandingPage = "uusimmat"
        val dialog = provider.landingPageSelectorDialog(activity) as AlertDialog
        idle()
        val list = dialog.listView
        assertEquals(listOf("Etusivu", "Uusimmat"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        assertEquals(1, list.checkedItemPosition)

        // Choosing row 0 saves "etusivu", sends exactly one event with the page's name, and closes
        // the dialog.
        shadowOf(list).performItemClick(0)
        assertEquals("etusivu", settings.selectedLandingPage)
        assertEquals(listOf(listOf<Any?>("settings", "default_view", "Etusivu", null)), events)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun landingPageSelectorIsNotShownOverAFinishingActivity() {
        // The activity is finishing before the request, so the returned dialog must not be
        // showing.
        activity.finish()
        val dialog = provider.landingPageSelectorDialog(activity)
        idle()
        assertFalse(dialog.isShowing)
    }

    /**
     * Advances the main looper by one second, so posted and short-delayed tasks run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * single fails if no shown TextView, or more than one, has exactly this text.
     */
    private fun View.visibleText(text: String): TextView = textViews().single { it.isShown && it.text.toString() == text }

    /**
     * Walks the view tree depth first, taking children in index order.
     */
    private fun View.textViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
        else -> emptyList()
    }

    /**
     * hashCode, equals and toString are answered by identity and the type name, so fakes behave in
     * collections and in messages. Every other call goes to answer with its name and arguments, or
     * an empty list when there are none; the default answer is null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args?.toList().orEmpty())
            }
        } as T
}
