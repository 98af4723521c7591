/*
 * Resolves an Analytics instance from the Koin container reached through the given component
 * callbacks. Every invoke repeats the lookup with the stored qualifier and parameters.
 */
package fi.fenravo.snap.app

import android.content.ComponentCallbacks
import fi.hs.android.common.api.analytics.Analytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAnalytics(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> Analytics {
	override fun invoke(): Analytics = callbacks.getKoin().get(qualifier = qualifier, parameters = parameters)
}
