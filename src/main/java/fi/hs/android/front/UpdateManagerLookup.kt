/*
 * Resolves an UpdateManager from the Koin container reached through the given ComponentCallbacks.
 * Each invocation passes the stored qualifier and the optional parameter factory to the lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.UpdateManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class UpdateManagerLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UpdateManager? {
    override fun invoke(): UpdateManager? = callbacks.getKoin().get(UpdateManager::class, qualifier, parameters)
}
