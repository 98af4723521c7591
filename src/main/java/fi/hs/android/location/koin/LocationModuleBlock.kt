/*
 * Registers the location singletons into a Koin module when invoked, as a function value usable
 * wherever a module configuration block is expected.
 */
package fi.hs.android.location.koin

import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.location.SpnsLocation
import fi.hs.android.location.SpnsLocationImpl
import fi.hs.android.location.locationProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

internal object LocationModuleBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<SpnsLocation> {
            SpnsLocationImpl(get())
        }
        module.single<LocationProvider> {
            // Each get() is resolved from the container when this singleton is first created.
            locationProvider(androidContext(), get(), get(), get(), get())
        }
    }

}
