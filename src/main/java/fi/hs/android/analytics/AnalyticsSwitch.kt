/*
 * Exposes on/off flags for each analytics backend, read from a remote configuration observable
 * injected from a Koin scope.
 */
package fi.hs.android.analytics

import fi.hs.android.common.api.config.RemoteConfig
import info.ljungqvist.yaol.Observable
import org.koin.core.scope.Scope

class AnalyticsSwitch constructor(scope: Scope) {

    val remoteConfigComponent: Observable<RemoteConfig> by scope.inject()

    /**
     * Each flag reads the observable's current value on first access and then keeps it, so later
     * remote config updates don't change it for this instance.
     */
    val chartbeatEnabled by lazy {
        remoteConfigComponent.value.chartbeatEnabled
    }

    val kruxEnabled by lazy {
        remoteConfigComponent.value.kruxEnabled
    }

    val garlerenEnabled by lazy {
        remoteConfigComponent.value.garlerenEnabled
    }

    val googleAnalyticsEnabled by lazy {
        remoteConfigComponent.value.googleAnalyticsEnabled
    }

    val audienceProjectEnabled by lazy {
        remoteConfigComponent.value.audienceProjectEnabled
    }

    val adobeEdgeEnabled by lazy {
        remoteConfigComponent.value.adobeEdgeEnabled
    }

    val briteRioEnabled by lazy {
        remoteConfigComponent.value.briteRioEnabled
    }

    val kilkayaEnabled by lazy {
        remoteConfigComponent.value.kilkayaEnabled
    }
}
