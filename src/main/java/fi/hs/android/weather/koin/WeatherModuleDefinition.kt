/*
 * Builds the WeatherProvider for its module's single: each call creates a WeatherProviderImpl from
 * the resolving scope, ignoring any parameters.
 */
package fi.hs.android.weather.koin

import fi.hs.android.common.api.providers.WeatherProvider
import fi.hs.android.weather.WeatherProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherModuleDefinition : (Scope, ParametersHolder) -> WeatherProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeatherProvider = WeatherProviderImpl(scope)
}
