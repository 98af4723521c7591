/*
 * Resolves a SafeLoginManager from the Koin container reachable through the given
 * ComponentCallbacks. Each time the object is invoked as a function, it passes the stored
 * qualifier and parameter factory to the lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.api.auth.SafeLoginManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class SafeLoginManagerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SafeLoginManager? {
    override fun invoke(): SafeLoginManager? = callbacks.getKoin().get(SafeLoginManager::class, qualifier, parameters)
}
