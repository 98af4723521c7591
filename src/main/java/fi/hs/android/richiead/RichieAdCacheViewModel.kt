package fi.hs.android.richiead

import androidx.lifecycle.ViewModel
import fi.selbenix.ads.SlotAdFlight

/**
 * The slot ad flights taken for a pager's pages, by page index, so that a page shows the same ad
 * each time its fragment is made.
 */
class RichieAdCacheViewModel : ViewModel() {
    private val flights = mutableMapOf<Int, SlotAdFlight>()

    operator fun get(pageIndex: Int): SlotAdFlight? = flights[pageIndex]

    operator fun set(pageIndex: Int, flight: SlotAdFlight) {
        flights[pageIndex] = flight
    }
}
