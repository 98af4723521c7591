package fi.hs.android.consent.koin

import fi.hs.android.common.api.providers.ConsentProvider
import fi.hs.android.common.api.providers.Consents
import com.fenravo.android.koin.snapModule
import fi.hs.android.consent.ConsentAnalytics
import fi.hs.android.consent.ConsentUpdater
import fi.hs.android.consent.consentPreferences
import fi.hs.android.consent.consentProvider

val consentModule = snapModule {
    single { ConsentAnalytics(this) }
    // Consents is the one ConsentPreferences singleton, which the updater writes and the provider
    // reads.
    single<Consents> { consentPreferences() }
    single<ConsentProvider> { consentProvider() }
    single { ConsentUpdater(this) }
}
