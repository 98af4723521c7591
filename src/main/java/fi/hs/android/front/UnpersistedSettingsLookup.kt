/*
 * Resolves an UnpersistedSettings instance from the Koin container reachable through the given
 * ComponentCallbacks. Each invocation passes the stored qualifier and the parameter factory to the
 * lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.UnpersistedSettings
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class UnpersistedSettingsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UnpersistedSettings? {
    override fun invoke(): UnpersistedSettings? = callbacks.getKoin().get(UnpersistedSettings::class, qualifier, parameters)
}
