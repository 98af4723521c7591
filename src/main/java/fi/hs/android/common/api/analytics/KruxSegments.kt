/*
 * Exposes an optional segment list stream and a call that attaches segments to an event for given
 * backends.
 */
package fi.hs.android.common.api.analytics

import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType
import fi.fenravo.kit.sanomakit_analytics_base.events.Event
import info.ljungqvist.yaol.Observable

interface KruxSegments {
    val observable: Observable<List<String>>?

    fun addKruxSegmentsToEvent(e: Event, backends: List<BackendType>)
}
