/*
 * Looks up a LaneContentService in the Koin container of the given component callbacks. Each
 * invoke repeats that lookup, passing the stored qualifier and parameters.
 */
package fi.fenravo.snap.app

import android.content.ComponentCallbacks
import fi.hs.android.common.laneContentService.LaneContentService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectLaneContentService(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> LaneContentService {
	override fun invoke(): LaneContentService =
		callbacks.getKoin().get(qualifier = qualifier, parameters = parameters)
}
