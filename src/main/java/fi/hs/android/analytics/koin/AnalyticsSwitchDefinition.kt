/*
 * Koin definition that builds the single AnalyticsSwitch, handing it the resolving scope.
 */
package fi.hs.android.analytics.koin

import fi.hs.android.analytics.AnalyticsSwitch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val analyticsSwitchDefinition: (Scope, ParametersHolder) -> AnalyticsSwitch = {
    scope, _ ->
    AnalyticsSwitch(scope)
}
