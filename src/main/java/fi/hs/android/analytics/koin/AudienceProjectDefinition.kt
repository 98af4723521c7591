package fi.hs.android.analytics.koin

import fi.hs.android.analytics.AnalyticsSwitch
import fi.hs.android.analytics.AudienceProject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// AudienceProject is always created, but only initialized when the analytics switch enables it
val audienceProjectDefinition: (Scope, ParametersHolder) -> AudienceProject = {
    scope, _ ->
    val switch: AnalyticsSwitch by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Fetched only when first read below; AnalyticsSwitch must resolve from this same scope.
        scope.get<AnalyticsSwitch>()
    }
    AudienceProject(scope).also {
        (if (switch.audienceProjectEnabled) it else null)?.init()
    }
}
