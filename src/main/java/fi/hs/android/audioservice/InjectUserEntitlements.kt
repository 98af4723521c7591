/*
 * Resolves UserEntitlements lazily: each invoke reaches Koin through the component callbacks and
 * asks the root scope for a match on the optional qualifier and parameters.
 */
package fi.hs.android.audioservice

import android.content.ComponentCallbacks
import fi.hs.android.common.state.UserEntitlements
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject with Koin.
 */
private class InjectUserEntitlements(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserEntitlements {
    override fun invoke(): UserEntitlements = callbacks
        .getKoin()
        .scopeRegistry
        .rootScope
        .get(qualifier, parameters)
}
