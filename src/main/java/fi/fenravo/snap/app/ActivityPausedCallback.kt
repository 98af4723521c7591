/*
 * Forwards any activity pause to the application's cdpProvider, ignoring which activity paused.
 */
package fi.fenravo.snap.app

import android.app.Activity

class ActivityPausedCallback(private val application: SnapApplication) : (Activity) -> Unit {
	override fun invoke(activity: Activity) {
		application.cdpProvider.activityPaused()
	}
}
