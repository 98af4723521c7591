package fi.hs.android.location.koin

import fi.hs.android.common.api.location.LocationProvider
import fi.hs.android.common.location.SpnsLocation
import org.koin.core.module.Module

internal object LocationModuleBlock : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single {
            SpnsLocation()
        }
        // LocationProvider resolves to the same SpnsLocation singleton, not a second instance.
        module.single<LocationProvider> {
            get<SpnsLocation>()
        }
    }

}
