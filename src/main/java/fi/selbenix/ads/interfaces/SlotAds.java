package fi.selbenix.ads.interfaces;

import fi.selbenix.ads.SlotAdFlight;

/**
 * Slot ads: page views and the next ad flight for a slot.
 */
public interface SlotAds {

    @Deprecated
    void pageViewDidOccur();

    @Deprecated
    void pageViewDidOccur(String contentName);

    @Deprecated
    void pageViewDidOccur(String contentName, String pageCategory);

    /** The next ad for the slot, or null when the ad selector has none for it. */
    SlotAdFlight nextFlightForSlot(String slotAdLocId);
}
