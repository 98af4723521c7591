/*
 * Provides PersonalizationAnalytics as a PersonalizationAnalyticsEngine built from the resolving
 * scope. Callers depend only on the interface, and any definition parameters are ignored.
 */
package fi.hs.android.analytics.koin

import fi.hs.android.analytics.personalization.PersonalizationAnalyticsEngine
import fi.hs.android.common.api.analytics.PersonalizationAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val personalizationAnalyticsDefinition: (Scope, ParametersHolder) -> PersonalizationAnalytics = {
    scope, _ ->
    PersonalizationAnalyticsEngine(scope)
}
