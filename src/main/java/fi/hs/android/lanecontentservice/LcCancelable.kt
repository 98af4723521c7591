package fi.hs.android.lanecontentservice

import info.ljungqvist.yaol.Observable

/**
 * A download that can be cancelled; the flag turns true once it is.
 */
interface LcCancelable {
    val isCancelledObservable: Observable<Boolean>
}
