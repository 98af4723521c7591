/*
 * Robolectric tests of the tooltip provider, using one activity whose only content view is the
 * tooltip target and a provider built from the app's settings and an UnpersistedSettings.
 * showTooltip answers at once whether it took the request, but the dialog itself appears only
 * after the main looper is idled and time passes, which shownDialog handles. One test checks that
 * a tooltip closed by a tap is refused afterwards. The other checks that after pauseDialogs the
 * same tooltip is accepted again.
 */
package fi.hs.android.tooltip

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.providers.Tooltip
import fi.hs.android.common.settings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TooltipProviderTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val target = View(activity).also { activity.setContentView(it) }
    private val provider = tooltipProvider(app, settings(app), UnpersistedSettings())

    /** Waits for the tooltip to be placed once the target's layout has settled. */
    private fun shownDialog(): TooltipDialog {
        shadowOf(Looper.getMainLooper()).idle()
        // The wall-clock wait sits between two looper passes, so work queued by the first pass and
        // anything due after the wait both run before the dialog is read.
        Thread.sleep(800)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the latest dialog is not a TooltipDialog, failing the test there.
        return ShadowDialog.getLatestDialog() as TooltipDialog
    }

    @Test
    fun aTooltipTappedAwayIsNotShownAgain() {
        assertTrue(provider.showTooltip(activity, Tooltip.NewsTab, target))
        // Asked again while open
        assertFalse(provider.showTooltip(activity, Tooltip.NewsTab, target))

        val dialog = shownDialog()
        assertTrue(dialog.isShowing)
        // A tap on the tooltip closes it
        (dialog.findViewById<View>(R.id.tooltipTextBackground)!!.parent as View).performClick()
        // Runs the work the click posted, so isShowing reflects the close.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        // Once tapped away, the same tooltip stays refused for this provider.
        assertFalse(provider.showTooltip(activity, Tooltip.NewsTab, target))
    }

    @Test
    fun aTooltipClosedByPausingComesBack() {
        assertTrue(provider.showTooltip(activity, Tooltip.Weather, target))
        shownDialog()

        provider.pauseDialogs()
        // Lets the pause reach the open dialog before the tooltip is asked for again.
        shadowOf(Looper.getMainLooper()).idle()

        // Unlike the tapped-away case, a tooltip closed by pausing is accepted again.
        assertTrue(provider.showTooltip(activity, Tooltip.Weather, target))
    }
}
