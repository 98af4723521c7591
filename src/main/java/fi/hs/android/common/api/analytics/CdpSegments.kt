package fi.hs.android.common.api.analytics

import info.ljungqvist.yaol.Observable

/**
 * The user's segments from the customer data platform.
 */
interface CdpSegments {
    val observable: Observable<Set<String>>

    /**
     * The user's segments that are among the allowed ones, joined with commas.
     */
    fun cdpSegmentsToString(allowedCdpSegments: Set<String>): String
}
