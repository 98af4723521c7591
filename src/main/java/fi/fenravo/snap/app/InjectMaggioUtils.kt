/*
 * Fetches MaggioUtils from the Koin container reached via the stored component callbacks. The
 * lookup runs again on every invoke, using the saved qualifier and parameters.
 */
package fi.fenravo.snap.app

import android.content.ComponentCallbacks
import fi.hs.android.lanecontentservice.MaggioUtils
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMaggioUtils(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> MaggioUtils {
	override fun invoke(): MaggioUtils =
		callbacks.getKoin().get(qualifier = qualifier, parameters = parameters)
}
