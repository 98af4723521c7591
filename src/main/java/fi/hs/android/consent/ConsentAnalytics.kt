/*
 * Sends analytics events under one fixed category with the given action and optional label;
 * Analytics is taken from the scope on first use.
 */
package fi.hs.android.consent

import fi.hs.android.common.api.analytics.Analytics
import org.koin.core.scope.Scope

internal class ConsentAnalytics(scope: Scope) {

    val analytics: Analytics by lazy {
        scope.get()
    }

    fun sendAnalyticsEvent(action: String, analyticsLabel: String? = null) {
        analytics.sendEvent(
            category = "fenravo cookie consent",
            action = action,
            label = analyticsLabel
        )
    }
}
