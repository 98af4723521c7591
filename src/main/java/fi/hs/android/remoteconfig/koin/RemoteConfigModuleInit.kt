/*
 * Registers three singletons in a Koin module: the Firebase remote config built by the factory, an
 * Observable<RemoteConfig> from remoteConfigComponent, and the AppRandom implementation. Koin
 * creates each one lazily on first request.
 */
package fi.hs.android.remoteconfig.koin

import fi.hs.android.common.api.AppRandom
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.remoteconfig.AppRandomImpl
import fi.hs.android.remoteconfig.remoteConfigComponent
import info.ljungqvist.yaol.Observable
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal object RemoteConfigModuleInit: (Module) -> Unit {
    override fun invoke(module: Module) {
        // The lambda's it is the ParametersHolder, which the factory ignores.
        module.single { FirebaseRemoteConfigFactory.invoke(this, it) }
        // Every dependency is resolved through get(), including FirebaseRemoteConfig, so each of
        // them must be registered when this observable is first requested.
        module.single<Observable<RemoteConfig>> {
            remoteConfigComponent(
                analytics = get(),
                appRandom = get(),
                buildConfigProvider = get(),
                context = androidContext(),
                firebaseRemoteConfig = get(),
                firebaseUserProperties = get(),
                moshi = get(),
                settings = get(),
                unpersistedSettings = get()
            )
        }
        module.single<AppRandom> { AppRandomImpl(androidContext()) }
    }
}
