package fi.hs.android.common.api.providers

import android.app.Activity

/**
 * Opens the consent dialogs. The returned client shows and removes the consent views the
 * listener is given.
 */
interface ConsentProvider {
    /**
     * Gives null when throttled: nothing is opened then.
     */
    fun checkConsents(
        activity: Activity,
        listener: ConsentListener,
        applyThrottling: Boolean,
        sendAnalytics: Boolean
    ): ConsentClient?

    fun editConsents(activity: Activity, listener: ConsentListener, sendAnalytics: Boolean): ConsentClient
}
