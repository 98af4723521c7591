/*
 * Resolves a Rating from the Koin container reachable through the given ComponentCallbacks. Each
 * invocation passes the stored qualifier and the optional parameter factory to the lookup.
 */
package fi.hs.android.front

import android.content.ComponentCallbacks
import fi.hs.android.common.api.Rating
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class RatingLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Rating? {
    override fun invoke(): Rating? = callbacks.getKoin().get(Rating::class, qualifier, parameters)
}
