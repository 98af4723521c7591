package fi.hs.android.consent.koin

import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.providers.Consents
import fi.hs.android.common.koin.snapModule
import fi.hs.android.consent.ConsentAnalytics
import fi.hs.android.consent.ConsentUpdater

val consentModule = snapModule {
    single { ConsentAnalytics(get()) }
    // Consents and ConsentProvider both resolve to the one ConsentUpdater singleton, so they share
    // state.
    single<Consents> { get<ConsentUpdater>() }
    single<ConsentProvider> { get<ConsentUpdater>() }
    single { ConsentUpdater(get(), get()) }
}
