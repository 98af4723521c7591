package fi.selbenix.swiper;

import fi.selbenix.ads.AdView;
import fi.selbenix.ads.SlotAdFlight;

public interface SwiperSlotAdProvider {

    /** The next slot ad flight, or null for no ad. */
    SlotAdFlight nextFlight();

    AdView viewForAdFlight(SlotAdFlight adFlight);
}
