package fi.hs.android.weather.koin

import fi.hs.android.common.api.providers.WeatherProvider
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

/**
 * Registers WeatherProvider as a Kind.Single in the root scope, so every lookup gets one shared
 * instance.
 */
private object WeatherModuleKtWeatherModule1 : Function1<Module, Unit> {
  override fun invoke(snapModule: Module) {
    val localOptions = snapModule.makeOptions(false, false)
    val rootScope = snapModule.rootScope
    val secondaryTypes = emptyList<KClass<*>>()
    // Null qualifier and no secondary types: resolvable only by WeatherProvider type, unnamed.
    val localDefinition = BeanDefinition<WeatherProvider>(rootScope, WeatherProvider::class, null,
        WeatherModuleDefinition, Kind.Single, secondaryTypes, localOptions)
    snapModule.definitions.addDefinition(localDefinition)
  }
}
