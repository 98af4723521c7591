package fi.hs.android.common.location

import info.ljungqvist.yaol.MutableObservable

/** Whether the device's location is given to the push notification service (a setting). */
interface SpnsLocation {
    val enabledObservable: MutableObservable<Boolean>
}
