/*
 * Resolves a UrlUtils instance from the Koin container reached through the given
 * ComponentCallbacks. Each invocation passes the stored qualifier and the optional parameter
 * factory to the lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.api.network.UrlUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class UrlUtilsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UrlUtils? {
    override fun invoke(): UrlUtils? = callbacks.getKoin().get(UrlUtils::class, qualifier, parameters)
}
