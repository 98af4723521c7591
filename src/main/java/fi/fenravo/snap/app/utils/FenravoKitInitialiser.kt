/*
 * Starts the kit and its analytics engine in a fixed order: engine flags, kit init with a callback
 * that turns off IAB consent, engine init with only the switched-on backends, an optional
 * notifications update, and finally analytics start. A failure in engine init is logged and
 * rethrown, so the later steps never run.
 */
package fi.fenravo.snap.app.utils

import android.content.Context
import fi.hs.android.analytics.AnalyticsSwitch
import fi.hs.android.common.NotificationsManager
import fi.hs.android.common.api.analytics.Analytics
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType
import fi.fenravo.kit.sanomakit_base.FenravoKit
import fi.fenravo.snap.app.R
import mu.KotlinLogging

internal val logger = KotlinLogging.logger {}

internal fun initFenravoKit(
    analytics: Analytics,
    notificationsManager: NotificationsManager,
    context: Context,
    analyticsSwitch: AnalyticsSwitch
) {
    // Set before FenravoKit.init, so this flag is already in place when the kit starts.
    Engine.USE_RATAS = false
    FenravoKit.init(context) {
        val fenravoKit = FenravoKit.getInstance()
        logger.debug { "FenravoKit initialised" }
        fenravoKit.useIABConsent(false)
    }
    // Set after the kit init call but before Engine.init, so the engine starts with debug off.
    Engine.DEBUG = false

    val isKruxEnabled = analyticsSwitch.kruxEnabled
    val isChartbeatEnabled = analyticsSwitch.chartbeatEnabled
    val isGoogleAnalyticsEnabled = analyticsSwitch.googleAnalyticsEnabled

    // Example: with Krux off and the other two on, the array holds every BackendType value except
    // KRUX. Any value not named in the filters always passes.
    try {
        // Only backends that are switched on are handed to the engine
        Engine.init(
            context.applicationContext,
            *BackendType.values()
                .filter { it != BackendType.KRUX || isKruxEnabled }
                .filter { it != BackendType.CHARTBEAT || isChartbeatEnabled }
                .filter { it != BackendType.GOOGLE_ANALYTICS || isGoogleAnalyticsEnabled }
                .toTypedArray()
        )
    } catch (e: Exception) {
        logger.error(e) { "Failed to initialise FenravoKit analytics" }
        // Rethrowing stops this function here, so notifications and analytics.start are skipped.
        throw RuntimeException(e)
    }

    if (context.resources.getBoolean(R.bool.enabled_spns)) {
        notificationsManager.update()
    }

    // initialize analytics
    analytics.start()
}
