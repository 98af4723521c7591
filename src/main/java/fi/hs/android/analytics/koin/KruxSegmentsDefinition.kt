/*
 * Picks the KruxSegments implementation from AnalyticsSwitch.kruxEnabled: real segments when
 * enabled, a dummy otherwise.
 */
package fi.hs.android.analytics.koin

import fi.hs.android.analytics.AnalyticsSwitch
import fi.hs.android.analytics.dummyKruxSegments
import fi.hs.android.analytics.kruxSegments
import fi.hs.android.common.api.analytics.KruxSegments
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val kruxSegmentsDefinition: (Scope, ParametersHolder) -> KruxSegments = { scope, _ ->
    val switch: AnalyticsSwitch by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<AnalyticsSwitch>()
    }
    if (switch.kruxEnabled) {
        kruxSegments(scope)
    } else {
        // Because the result is a singleton, this choice holds until the container is rebuilt,
        // whatever kruxEnabled later returns.
        dummyKruxSegments()
    }
}
