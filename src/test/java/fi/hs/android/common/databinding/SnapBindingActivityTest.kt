/*
 * Runs two small subclasses of the app's base activities under Robolectric. One inflates a view
 * binding and shows it as its content. The other receives a deep link but returns no app intent
 * for it. Koin is started before each test with real settings and a tooltip provider that shows
 * nothing. It is stopped after each test, so every test builds its activity against a new graph.
 */
package fi.hs.android.common.databinding

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.api.providers.TooltipProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.databinding.databinding.ActivityTransparentBinding
import fi.hs.android.common.settings
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnapBindingActivityTest {

    /**
     * Hands the binding's inflate function reference to the base class, which is expected to put
     * the inflated root in the content view.
     */
    class TransparentActivity :
        SnapBindingActivity<ActivityTransparentBinding>(ActivityTransparentBinding::inflate)

    class NoAppLinkActivity : SnapNoLayoutDeepLinkActivity() {
        /**
         * Returns null for every link, so there is never an app intent to start.
         */
        override fun getDeepLinkIntent(context: Context, intent: Intent): Intent? = null
    }

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<Settings> { settings(androidContext()) }
                single<TooltipProvider> {
                    object : TooltipProvider {
                        override fun pauseDialogs(): Set<Tooltip> = emptySet()
                        /**
                         * Returns false, meaning no tooltip is shown, and pauseDialogs reports no
                         * paused tooltips.
                         */
                        override fun showTooltip(activity: Activity, tooltip: Tooltip, alignWithView: View) = false
                    }
                }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theActivityShowsTheBindingItInflates() {
        val activity = Robolectric.buildActivity(TransparentActivity::class.java).setup().get()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertSame(activity.binding.root, content.getChildAt(0))
        // The data binding layout's tag is consumed when the binding takes its views.
        assertNull(activity.binding.root.tag)
    }

    @Test
    fun aLinkThatGivesNoAppIntentStartsNothing() {
        GlobalContext.get().get<Settings>().launchCount = 1
        // An article link without an id. setClass makes Robolectric build NoAppLinkActivity with
        // this intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("uutiset://article/"))
            .setClass(RuntimeEnvironment.getApplication(), NoAppLinkActivity::class.java)
        val activity = Robolectric.buildActivity(NoAppLinkActivity::class.java, link).setup().get()

        // No started activity is recorded, so the link led nowhere.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
