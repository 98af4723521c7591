/*
 * Holds the factory lambdas that the analytics Koin definitions run. Each one takes the Koin
 * scope, ignores the definition parameters and builds one analytics object, which can then get
 * what it needs from that scope.
 */
package fi.hs.android.analytics.koin

import fi.hs.android.analytics.CdpAppIdProviderImpl
import fi.hs.android.analytics.FirebaseEvents
import fi.hs.android.analytics.FirebaseUserPropertyUpdater
import fi.hs.android.analytics.analytics
import fi.hs.android.analytics.cdpProvider
import fi.hs.android.analytics.firebaseUserProperties
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.providers.CDPProvider
import fi.hs.android.common.api.providers.CdpAppIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** How AnalyticsModuleSetup makes the singles that have no definition file of their own. */
val analyticsDefinition: (Scope, ParametersHolder) -> Analytics = { scope, _ -> analytics(scope) }

/**
 * Built by the cdpProvider function in the analytics package, in the same way as Analytics above.
 */
val cdpProviderDefinition: (Scope, ParametersHolder) -> CDPProvider = { scope, _ -> cdpProvider(scope) }

val cdpAppIdProviderDefinition: (Scope, ParametersHolder) -> CdpAppIdProvider = { scope, _ -> CdpAppIdProviderImpl(scope) }

/**
 * FirebaseEvents and the property updater get the scope through their constructors. Analytics,
 * CDPProvider and FirebaseUserProperties go through factory functions instead.
 */
internal val firebaseEventsDefinition: (Scope, ParametersHolder) -> FirebaseEvents = { scope, _ -> FirebaseEvents(scope) }

/**
 * Internal, like the events definition, so only this module can refer to it.
 */
internal val firebaseUserPropertiesDefinition: (Scope, ParametersHolder) -> FirebaseUserProperties =
    { scope, _ -> firebaseUserProperties(scope) }

val firebaseUserPropertyUpdaterDefinition: (Scope, ParametersHolder) -> FirebaseUserPropertyUpdater =
    { scope, _ -> FirebaseUserPropertyUpdater(scope) }
