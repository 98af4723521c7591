/*
 * Implements SpnsLocation by exposing an enabled flag as an observable that starts false.
 */
package fi.hs.android.location

import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.location.SpnsLocation
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.mutableObservable

class SpnsLocationImpl(private val unpersistedSettings: UnpersistedSettings) : SpnsLocation {

    override val enabledObservable = mutableObservable(false)
    /**
     * Reads and writes go through enabledObservable.
     */
    private var enabled: Boolean by enabledObservable

    private var subscriptionRefs = emptyList<Subscription>()

}
