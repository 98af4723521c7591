/*
 * Resolves a WeatherProvider from the Koin container reachable through the given
 * ComponentCallbacks. Each time the object is invoked as a function, it passes the stored
 * qualifier and parameter factory to the lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.api.providers.WeatherProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class WeatherProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> WeatherProvider? {
    override fun invoke(): WeatherProvider? = callbacks.getKoin().get(WeatherProvider::class, qualifier, parameters)
}
