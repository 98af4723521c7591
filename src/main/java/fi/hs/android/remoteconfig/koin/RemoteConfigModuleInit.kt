package fi.hs.android.remoteconfig.koin

import fi.hs.android.common.api.AppRandom
import info.ljungqvist.yaol.Observable
import java.util.concurrent.TimeUnit
import org.koin.core.module.Module

internal object RemoteConfigModuleInit: (Module) -> Unit {
    override fun invoke(module: Module) {
        // Registered as a single so the named Firebase app below is initialized only once per Koin
        // container.
        module.single { FirebaseRemoteConfigFactory.invoke(this, it) }
        module.single { Observable(5, TimeUnit.MINUTES) }
        module.single { AppRandom() }
    }
}
