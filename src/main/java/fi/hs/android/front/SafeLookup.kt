/*
 * Resolves a Safe from the Koin container reachable through the given ComponentCallbacks. Each
 * invocation passes the stored qualifier and the optional parameter factory to the lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.api.auth.Safe
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class SafeLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Safe? {
    override fun invoke(): Safe? = callbacks.getKoin().get(Safe::class, qualifier, parameters)
}
