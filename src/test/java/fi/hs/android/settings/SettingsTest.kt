/*
 * Opens SettingsActivity with a Koin graph of proxy fakes and a real Settings store, and checks
 * that each kind of row in the SettingsProvider list writes its setting and shows the new value.
 * The fakes answer only the members named for them, plus toString, hashCode and equals, and throw
 * for any other call, so an unexpected call fails the test. A mutable loggedIn observable feeds
 * Safe's login and profile observables, and SafeManager.logout sets it to false, which lets the
 * account row switch from log out to log in. Rows are found by their text in the laid-out
 * RecyclerView, and idle() drains the main looper after each click.
 */
package fi.hs.android.settings

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenravo.android.time.hours
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.UserProfile
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.settings
import fi.hs.android.settings.koin.settingsModule
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings screen, as SettingsActivity shows the brand's items (logged in): each kind of item writes its setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "h2000dp")
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<List<Any?>>()
    private val deletedAll = mutableListOf<Any?>()
    /**
     * Starts logged in; the Safe and SafeManager fakes below read and write it.
     */
    private val loggedIn = mutableObservable(true)
    /**
     * Resolved from Koin at each use, so it reads the instance that the current test's graph
     * holds.
     */
    private val settings get() = GlobalContext.get().get<Settings>()

    /** Answers the named members; anything else is unexpected. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<out Any?>) -> Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            answers.toMap()[method.name]?.invoke(args.orEmpty()) ?: when (method.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                else -> if (method.name in answers.toMap()) null else throw UnsupportedOperationException(method.name)
            }
        } as T

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(settingsModule.module, module {
                single<Settings> { settings(androidContext()) }
                // Keeps only the first three arguments of each event, so the check compares only
                // those.
                single<Analytics> { fake("sendEvent" to { args -> events += args.take(3) }, "sendSectionView" to { Unit }) }
                single<TooltipProvider> { fake("pauseDialogs" to { emptySet<Any>() }) }
                single<DialogProvider> { fake() }
                single<LaneContentService> { fake("cancelAndDeleteAll" to { args -> deletedAll += args[0] }) }
                // The consent refresh interval from remote config is 24 hours, which the text row
                // shows until a local value is stored.
                single<Observable<RemoteConfig>> {
                    immutableObservable(fake<RemoteConfig>("getConsents" to { fake<RemoteConfig.Consents>("getRefreshInterval" to { 24.hours }) }, "getOrdersEnabled" to { false }))
                }
                single<ComponentProvider> { fake() }
                single<SafeLoginManager> { fake() }
                // Logout only flips loggedIn, which updates the observables the Safe fake hands
                // out.
                single<SafeManager> { fake("logout" to { loggedIn.value = false }) }
                // A subscriber (the subscribe rows take the app's purchase manager), logged in until logged out
                single<Safe> {
                    val profile = fake<UserProfile>("getUserName" to { "Testi Lukija" })
                    // The profile observable follows loggedIn: it gives the profile while true and
                    // null after logout.
                    fake("isLoggedInObservable" to { loggedIn }, "getUserProfileObservable" to { loggedIn.map { profile.takeIf { _ -> it } } },
                        "isPremiumSubscriberObservable" to { true.immutableObservable() }, "isMiniSubscriberObservable" to { false.immutableObservable() },
                        "isPremiumSubscriber" to { true })
                }
                single<SettingsProvider> {
                    // The six rows, in screen order; each test finds its row by label, not by
                    // position.
                    settingsProvider(listOf(
                        settingsHeader(R.string.settings_header_own),
                        textSizeSetting,
                        errorReportsSendingEnabledSetting,
                        consentRefreshIntervalSetting,
                        removeAllLaneContent,
                        accountSetting,
                    ))
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task queued on the main looper, so the work posted by a click and any rebinding
     * finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val list: RecyclerView by lazy {
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.settingsList)
            .also { idle() }
    }

    /**
     * Collects the text of every TextView in the view's subtree, depth first.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The row whose texts include [label]. */
    private fun row(label: Int): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { app.getString(label) in it.texts() }

    /**
     * Casts the newest dialog shown; each test opens exactly one before reading it.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun aChoiceSettingStoresThePickedValueAndShowsIt() {
        row(R.string.settings_text_size_label).performClick()
        // Clicks the option at index 2, which the asserts expect to be a factor of 1.3 shown as
        // "Iso".
        latestDialog().listView.performItemClick(null, 2, 2L)
        idle()

        assertEquals(1.3f, settings.textSizeFactor, 0f)
        assertTrue("Iso" in row(R.string.settings_text_size_label).texts())
    }

    @Test
    fun aSwitchSettingFlipsItsSettingAndTheSwitchFollows() {
        val before = settings.isErrorReportsSendingEnabled
        // Clicking the row, not the switch, flips the stored value; the switch is then read from
        // the rebound row.
        row(R.string.settings_error_reports_label).performClick()
        idle()

        assertEquals(!before, settings.isErrorReportsSendingEnabled)
        val switch = row(R.string.settings_error_reports_label).findViewById<SwitchCompat>(R.id.switchSetting)
        assertEquals(!before, switch.isChecked)
    }

    @Test
    fun aTextSettingStoresWhatIsTypedAndShowsItInsteadOfTheRemoteValue() {
        // Before editing, the row shows the remote value of 24 hours as "24h".
        assertTrue("24h" in row(R.string.settings_consent_refresh_interval_title).texts())
        row(R.string.settings_consent_refresh_interval_title).performClick()
        val dialog = latestDialog()
        (dialog.window!!.decorView.findEditText()).setText("12h")
        // The positive button stores the parsed text, so "12h" becomes 12 hours and replaces the
        // remote value in the row.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(12.hours, settings.consentRefreshInterval)
        assertTrue("12h" in row(R.string.settings_consent_refresh_interval_title).texts())
    }

    /**
     * A child branch without an EditText throws NoSuchElementException, which runCatching turns
     * into null so the search moves on to the next child. firstNotNullOf throws again when no
     * child has one.
     */
    private fun View.findEditText(): EditText = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).findEditText() }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    @Test
    fun clearingTheDownloadsAsksFirstAndThenDeletesThemAll() {
        row(R.string.settings_remove_all_lane_content_label).performClick()
        // Nothing is deleted while the confirmation dialog is open.
        assertTrue(deletedAll.isEmpty())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Confirming gives one cancelAndDeleteAll call and one analytics event, checked by its
        // first three arguments.
        assertEquals(1, deletedAll.size)
        assertEquals(listOf(listOf("settings", "remove_lehdet", "ok")), events)
    }

    @Test
    fun loggedInTheAccountShowsAndLogOutEndsTheSession() {
        // The log out row includes the user name from the Safe fake's profile.
        assertTrue("Testi Lukija" in row(R.string.generic_log_out_label).texts())
        row(R.string.generic_log_out_label).performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(false, loggedIn.value)
        // row() throws if no row has the log in label, so this line fails unless the row switched
        // after logout.
        row(R.string.generic_log_in_label)
    }
}
