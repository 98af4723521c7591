/*
 * Registers the analytics singletons on a Koin module, pairing each type with a definition lambda
 * from this package. Registration only stores the lambdas. Each one runs when its type is first
 * requested, except AudienceProject, which is built at container start. Because resolution is
 * deferred, AudienceProject and KruxSegments can look up AnalyticsSwitch even though it is
 * registered last.
 */
package fi.hs.android.analytics.koin

import com.google.firebase.analytics.FirebaseAnalytics
import fi.hs.android.analytics.AnalyticsSwitch
import fi.hs.android.analytics.AudienceProject
import fi.hs.android.analytics.FirebaseEvents
import fi.hs.android.analytics.FirebaseUserPropertyUpdater
import fi.hs.android.analytics.personalization.PageViewSender
import fi.hs.android.analytics.personalization.VisitId
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.CdpSegments
import fi.hs.android.common.api.analytics.FirebaseUserProperties
import fi.hs.android.common.api.analytics.KruxSegments
import fi.hs.android.common.api.analytics.PersonalizationAnalytics
import fi.hs.android.common.api.providers.CDPProvider
import fi.hs.android.common.api.providers.CdpAppIdProvider
import org.koin.core.module.Module

/**
 * Kept as a function value rather than a module, so callers can apply it to a module they own.
 * Each single keeps one instance for the life of the container, so every consumer of a type gets
 * the same object.
 */
val AnalyticsModuleSetup: (Module) -> Unit = {
    it.single<Analytics>(definition = analyticsDefinition)
    // AudienceProject is created eagerly when the Koin container starts
    it.single<AudienceProject>(createdAtStart = true, definition = audienceProjectDefinition)
    it.single<CDPProvider>(definition = cdpProviderDefinition)
    it.single<CdpAppIdProvider>(definition = cdpAppIdProviderDefinition)

    it.single<FirebaseAnalytics>(definition = firebaseAnalyticsDefinition)
    it.single<FirebaseEvents>(definition = firebaseEventsDefinition)
    it.single<FirebaseUserProperties>(definition = firebaseUserPropertiesDefinition)
    it.single<FirebaseUserPropertyUpdater>(definition = firebaseUserPropertyUpdaterDefinition)

    it.single<KruxSegments>(definition = kruxSegmentsDefinition)
    it.single<CdpSegments>(definition = cdpSegmentsDefinition)

    it.single<PageViewSender>(definition = pageViewSenderDefinition)
    it.single<PersonalizationAnalytics>(definition = personalizationAnalyticsDefinition)

    it.single<VisitId>(definition = visitIdDefinition)

    it.single<AnalyticsSwitch>(definition = analyticsSwitchDefinition)
}
