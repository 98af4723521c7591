/*
 * Resolves an Analytics instance from the Koin container reached through the given
 * ComponentCallbacks. Each invocation passes the stored qualifier and the optional parameter
 * factory to the lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.api.analytics.Analytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class AnalyticsLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Analytics? {
    override fun invoke(): Analytics? = callbacks.getKoin().get(Analytics::class, qualifier, parameters)
}
