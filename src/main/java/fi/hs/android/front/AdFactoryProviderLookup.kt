/*
 * Resolves an AdFactoryProvider from the Koin container reachable through the given
 * ComponentCallbacks. Each time the object is invoked as a function, it passes the stored
 * qualifier and parameter factory to the lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.api.providers.AdFactoryProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AdFactoryProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AdFactoryProvider? {
    override fun invoke(): AdFactoryProvider? = callbacks.getKoin().get(AdFactoryProvider::class, qualifier, parameters)
}
