package fi.hs.android.weather.koin

import com.fenravo.android.koin.snapModule
import fi.hs.android.common.api.providers.WeatherProvider
import org.koin.core.module.Module

val weatherModule = snapModule { WeatherModuleBlock(this) }

/**
 * Registers WeatherProvider as a single in the root scope, so every lookup gets one shared
 * instance.
 */
private object WeatherModuleBlock : Function1<Module, Unit> {
  override fun invoke(snapModule: Module) {
    // Null qualifier and no secondary types: resolvable only by WeatherProvider type, unnamed.
    snapModule.single<WeatherProvider> { WeatherModuleDefinition(this, it) }
  }
}
