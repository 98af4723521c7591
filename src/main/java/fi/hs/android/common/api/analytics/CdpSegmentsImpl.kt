/*
 * Narrows the segment set held in settings to an allowed set and joins the matching segments with
 * commas.
 */
package fi.hs.android.common.api.analytics

import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Observable

class CdpSegmentsImpl(
    settings: Settings
) : CdpSegments {
    override val observable: Observable<Set<String>> = settings.cdpSegmentsObservable

    override fun cdpSegmentsToString(allowedCdpSegments: Set<String>): String {
        // Yields an empty string when no stored segment is in the allowed set.
        return observable.value.let { allSegments ->
            allSegments.intersect(allowedCdpSegments)
        }.joinToString(",")
    }
}
