/*
 * Koin definition that provides CdpSegments as a CdpSegmentsImpl over the container's Settings.
 * Resolution fails if no Settings is registered.
 */
package fi.hs.android.analytics.koin

import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.analytics.CdpSegmentsImpl
import fi.hs.android.common.api.settings.Settings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val cdpSegmentsDefinition: (Scope, ParametersHolder) -> CdpSegments = {
    scope, _ ->
    CdpSegmentsImpl(scope.get<Settings>())
}
