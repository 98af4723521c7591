/*
 * Resolves a DialogProvider from the Koin container reachable through the given
 * ComponentCallbacks. Each time the object is invoked as a function, it passes the stored
 * qualifier and the optional parameter factory.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.api.providers.DialogProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DialogProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DialogProvider? {
    override fun invoke(): DialogProvider? = callbacks.getKoin().get(DialogProvider::class, qualifier, parameters)
}
