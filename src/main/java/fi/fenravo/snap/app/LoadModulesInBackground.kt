/*
 * Runs each SnapModule's background step against the application's Koin container, one module
 * after another in list order. When info logging is enabled, it also logs how long the whole pass
 * took. An empty list runs nothing but still logs a time. The list extension at the end builds one
 * instance and invokes it inside a coroutineScope.
 */
package fi.fenravo.snap.app

import com.fenravo.android.extensions.logi
import com.fenravo.android.koin.SnapModule
import com.fenravo.android.time.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.koin.android.ext.android.getKoin

internal class LoadModulesInBackground(
	private val allModules: List<SnapModule>,
	private val application: SnapApplication,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// Timing is measured only when info logging is on
		if (logger.isInfoEnabled) {
			val start = Timestamp.RelativeTime.now()
			allModules.forEach { it.executeInBackground(application.getKoin()) }

			// The message object, not a string, is handed to logi, and elapsed time is read only
			// when that object is invoked.
			Unit.logi(logger, null, TimedTaskMessageOnCreate4Suspend("Load modules in background", start))
		} else {
			allModules.forEach { it.executeInBackground(application.getKoin()) }
		}
	}
}

/** Runs each module's background work (see [LoadModulesInBackground]). */
internal suspend fun List<SnapModule>.loadModulesInBackground(application: SnapApplication) =
    coroutineScope { LoadModulesInBackground(this@loadModulesInBackground, application)(this) }
