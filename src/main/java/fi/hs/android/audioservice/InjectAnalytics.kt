/*
 * Supplies Analytics from Koin as a provider function: each call resolves it again from the root
 * scope, reached through the given component callbacks, using the optional qualifier and
 * parameters.
 */
package fi.hs.android.audioservice

import android.content.ComponentCallbacks
import fi.hs.android.common.api.analytics.Analytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject with Koin.
 */
private class InjectAnalytics(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Analytics {
    override fun invoke(): Analytics = callbacks
        .getKoin()
        .scopeRegistry
        .rootScope
        .get(qualifier, parameters)
}
