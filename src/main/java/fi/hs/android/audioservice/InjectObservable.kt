/*
 * Fetches an Observable of unknown element type from Koin's root scope on each invoke, with the
 * optional qualifier selecting among definitions and parameters passed through.
 */
package fi.hs.android.audioservice

import android.content.ComponentCallbacks
import info.ljungqvist.yaol.Observable
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Inject with Koin.
 */
private class InjectObservable(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Observable<*> {
    override fun invoke(): Observable<*> = callbacks
        .getKoin()
        .scopeRegistry
        .rootScope
        .get(qualifier, parameters)
}
