/*
 * Publishes an observable set of segment names and renders them, given an allowed set, as a
 * string.
 */
package fi.hs.android.common.api.analytics

import info.ljungqvist.yaol.Observable

/** The user's customer-data-platform segments. */
interface CdpSegments {
    val observable: Observable<Set<String>>

    fun cdpSegmentsToString(allowedCdpSegments: Set<String>): String
}
