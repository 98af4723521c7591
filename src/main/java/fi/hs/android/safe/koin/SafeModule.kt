package fi.hs.android.safe.koin

import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeDialogs
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.safe.InternalSafe
import fi.hs.android.safe.SaIdCache
import org.koin.core.module.Module

/**
 * Every interface below resolves to this one InternalSafe singleton, so all of them share one
 * instance and its state.
 */
val safeModule: Module.() -> Unit = {
    single<InternalSafe> {
        InternalSafe(get())
    }
    single<Safe> {
        get<InternalSafe>()
    }
    single<SafeDialogs> {
        get<InternalSafe>()
    }
    single<SafeLoginManager> {
        get<InternalSafe>()
    }
    single<SaIdCache> {
        get<InternalSafe>()
    }
    single<SafeManager> {
        get<InternalSafe>()
    }
    single<SafeUrlProvider> {
        get<InternalSafe>()
    }
}
