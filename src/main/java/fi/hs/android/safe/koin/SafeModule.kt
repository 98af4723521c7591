/*
 * Registers the Safe authentication and session services with Koin as singletons. Each one is
 * built on first request by the factory function imported for it, and each get() is filled by type
 * from definitions in this or another loaded module.
 */
package fi.hs.android.safe.koin

import com.fenravo.android.koin.snapModule
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.safe.InternalSafe
import fi.hs.android.safe.SaIdCache
import fi.hs.android.safe.createSafeManager
import fi.hs.android.safe.safeDialogs
import fi.hs.android.safe.safeLoginManager
import fi.hs.android.safe.safeUrlProvider
import info.ljungqvist.yaol.android.preferences.ObservablePreferenceFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext

/**
 * Safe and every part reading the session share the one InternalSafe singleton and its state.
 */
val safeModule = snapModule {
    single<InternalSafe> {
        // Koin resolves these definitions lazily, so their order does not matter. A get() whose
        // type has no definition fails only when this instance is first requested.
        InternalSafe.create(get(), androidContext(), get())
    }
    single<Safe> {
        get<InternalSafe>()
    }
    single<SafeDialogs> {
        safeDialogs(get(), get(), get(), get(), get(), androidApplication(), get())
    }
    single<SafeLoginManager> {
        safeLoginManager(androidContext(), get(), get())
    }
    single<SaIdCache> {
        // Cached ids are stored in a preferences store named SAID_CACHE, so renaming it abandons
        // stored entries. The lifetime passed in works out to 86,400 seconds.
        SaIdCache(ObservablePreferenceFactory.create(androidContext(), "SAID_CACHE"), SA_ID_MAX_LIFETIME_SECONDS)
    }
    single<SafeManager> {
        createSafeManager(get(), get(), get(), get(), get(), get(), androidContext())
    }
    single<SafeUrlProvider> {
        safeUrlProvider(get(), get())
    }
}

/** How long the ad id of a logged-out user is kept: one day. */
private const val SA_ID_MAX_LIFETIME_SECONDS = 24L * 60 * 60
