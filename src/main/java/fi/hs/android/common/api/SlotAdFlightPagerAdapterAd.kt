package fi.hs.android.common.api

/**
 * A pager page that shows the next ad flight of its slot.
 */
interface SlotAdFlightPagerAdapterAd {
    val slotName: String
}
