/*
 * Redirects deep links into the right activity flow: on create, it either re-routes the deep link
 * through the launch activity and finishes, or handles the intent in place. The same handling runs
 * for intents delivered later to onNewIntent. A flag set while handling remembers that the
 * activity came from a deep link, so back navigation can open the front activity when nothing is
 * left below it. Subclasses supply getDeepLinkIntent to turn an incoming intent into the target
 * intent.
 */
package fi.hs.android.common.databinding

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.ViewDataBinding

import fi.hs.android.common.api.providers.ComponentProvider

import org.koin.android.ext.android.inject

abstract class SnapDeepLinkBindActivity<B : ViewDataBinding> : SnapBindActivity<B>() {

    /**
     * When true, a resolved deep-link intent is started as a new activity; when false, it replaces
     * this activity's own intent.
     */
    open val launchIntent = false

    /**
     * Set only by handleIntentAction for ACTION_VIEW intents and never cleared, so it stays true
     * even if no deep-link intent resolves.
     */
    private var launchedFromDeepLink: Boolean = false

    val componentProvider by inject<ComponentProvider>()

    abstract fun getDeepLinkIntent(context: Context, intent: Intent): Intent?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A zero launch count sends the deep link through the launch activity instead of handling
        // it here.
        if (settings.launchCount == 0) {
            logger.debug { "First launch, routing deep link through the launch activity" }

            getDeepLinkIntent(this, intent)?.also {
                val launchIntent = componentProvider.createLaunchActivityIntentWithDeepLink(this, it)
                startActivity(launchIntent)
            }

            // Finishes even when getDeepLinkIntent returns null, so nothing is started in that
            // case.
            finish()
        } else {
            handleIntentAction(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentAction(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Back was pressed on the last activity in the task after a deep link, so the front
        // activity is opened in its place.
        if (isTaskRoot && launchedFromDeepLink) {
            val launchIntent = componentProvider.createFrontActivityIntent(this)
            startActivity(launchIntent)
        }
    }

    fun handleIntentAction(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW) {
            launchedFromDeepLink = true

            val deepLinkIntent = getDeepLinkIntent(this, intent) ?: return

            // With launchIntent false, setIntent makes later getIntent calls return the resolved
            // deep-link intent.
            if (launchIntent) {
                startActivity(deepLinkIntent)
            } else {
                setIntent(deepLinkIntent)
            }
        }
    }

}
