/*
 * Builds the SafeDialogs implementation, which shows bottom dialogs on whichever FragmentActivity
 * was started most recently and is still running. Activity lifecycle callbacks registered at
 * construction push started activities onto a stack and remove stopped ones. Each show method
 * reads the top of that stack and silently does nothing when it is empty. Dialog contents come
 * from DialogConfigurationProvider. The issues paywall also sends an analytics event and remembers
 * its dialog so that starting an in-app purchase can dismiss it first.
 */
package fi.hs.android.safe

import android.app.Activity
import android.app.Application
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.fenravo.android.extensions.peekOrNull
import com.fenravo.android.registerActivityLifecycleCallbacks
import com.squareup.moshi.Moshi
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.inapppurchase.ui.InAppPurchaseUtils
import java.util.Stack
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

internal fun safeDialogs(
    analytics: Analytics,
    dialogProvider: DialogProvider,
    moshi: Moshi,
    safeLoginManager: SafeLoginManager,
    safeUrlProvider: SafeUrlProvider,
    application: Application,
    componentProvider: ComponentProvider
): SafeDialogs =
    object : SafeDialogs {

        private val configurationProvider =
            DialogConfigurationProvider(moshi, safeLoginManager, safeUrlProvider)

        // Stopped activities are removed wherever they sit, not popped: if A starts, B starts and
        // then A stops, B stays on top.
        private val activityStack = Stack<FragmentActivity>()

        // Set through the paywall's bottomDialog callback and dismissed when an in-app purchase
        // starts.
        private var currentlyDisplayedDialog: Dialog? = null

        // Activities that are not FragmentActivity are ignored, so they never become a dialog
        // host.
        @Synchronized
        private fun start(activity: Activity) =
            (activity as? FragmentActivity)?.let { activityStack.push(it) }

        @Synchronized
        private fun stop(activity: Activity) =
            (activity as? FragmentActivity)?.let { activityStack.remove(it) }

        // The topmost started activity, if any
        private val activity: FragmentActivity?
            get() = activityStack.peekOrNull()

        init {
            application.registerActivityLifecycleCallbacks(
                onActivityStarted = ::start,
                onActivityStopped = ::stop
            )
        }

        // When no activity is started, no dialog is shown and the callback is never passed on.
        override fun showLoginRequiredForLibraryDialog(callback: () -> Unit) {
            activity?.also { activity ->
                dialogProvider.bottomDialog(
                    activity,
                    configurationProvider.createLoginRequiredForLibraryDialogConfiguration(callback)
                )
            }
        }

        // Every paywall event uses category "paywall" and label "lehdet", and only the action
        // varies.
        private fun sendPaywallEvent(analytics: Analytics, action: String) {
            analytics.sendEvent("paywall", action, "lehdet")
        }

        override fun showIssuesPaywallDialog(
            paywallType: String,
            productTag: String?,
            callback: (SafeDialogs.Action) -> Unit
        ) {
            // The purchase callback looks up the top activity when it is invoked, not when the
            // dialog is shown, so it targets whichever activity is started at that moment.
            val configuration = configurationProvider.createIssuesPaywallConfiguration(
                paywallType,
                productTag,
                issuesPaywallActionListener(callback, analytics),
                iapCallback = { productId ->
                    activity?.also { activity ->
                        currentlyDisplayedDialog?.dismiss()
                        InAppPurchaseUtils.startInAppPurchaseProcess(
                            analytics,
                            componentProvider,
                            activity,
                            productId
                        )
                    }
                }
            )
            activity?.also { activity ->
                logger.debug { "showIssuesPaywallDialog($paywallType, $productTag)" }
                // Sent only when an activity exists, so the event matches a dialog actually being
                // shown.
                sendPaywallEvent(analytics, "show lehtimuuri")
                dialogProvider.bottomDialog(
                    activity,
                    configuration,
                    callback = {
                        currentlyDisplayedDialog = it
                    }
                )
            }
        }

        // Uses one shared error configuration from the provider, and like the other dialogs is
        // skipped when no activity is started.
        override fun showErrorDialog() {
            activity?.also { activity ->
                dialogProvider.bottomDialog(
                    activity,
                    configurationProvider.errorDialogConfiguration
                )
            }
        }
    }
