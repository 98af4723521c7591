/*
 * On any activity resume, notifies cdpProvider first, then has saIdCache check its expiration.
 */
package fi.fenravo.snap.app

import android.app.Activity

class ActivityResumedCallback(private val application: SnapApplication) : (Activity) -> Unit {
	override fun invoke(activity: Activity) {
		application.cdpProvider.activityResumed()
		application.saIdCache.checkExpiration()
	}
}
