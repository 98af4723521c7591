/*
 * Resolves an Observable, looked up by its raw class, from the Koin container reached through the
 * given ComponentCallbacks, using the stored qualifier and parameters on each invocation.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import info.ljungqvist.yaol.Observable
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ObservableLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Observable<*>? {
    override fun invoke(): Observable<*>? = callbacks.getKoin().get(Observable::class, qualifier, parameters)
}
