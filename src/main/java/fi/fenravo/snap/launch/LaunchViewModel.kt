/*
 * ViewModel keeps launch-screen state, such as subscriptions, the waiting-for-input flag and the
 * creation time, across configuration changes.
 */
package fi.fenravo.snap.launch

import androidx.lifecycle.ViewModel
import com.fenravo.android.time.Timestamp
import info.ljungqvist.yaol.Subscription

class LaunchViewModel : ViewModel() {
    var errorReportsConsentCompletedSubscription: Subscription? = null
    var fueStepCompletedSubscription: Subscription? = null
    var waitingUserInput = false
    val createdAt = Timestamp.AbsoluteTime.now()
}
