package fi.selbenix.maggio.reader.model;

import fi.selbenix.ads.SlotAdFlight;

/**
 * A slot ad flight and the spread index at which its ad spread is placed.
 */
public class SlotAdInfo {
    private final SlotAdFlight mSlotAdFlight;
    private final int mSpreadIndex;

    public SlotAdInfo(SlotAdFlight slotAdFlight, int spreadIndex) {
        mSlotAdFlight = slotAdFlight;
        mSpreadIndex = spreadIndex;
    }

    public SlotAdFlight getSlotAdFlight() {
        return mSlotAdFlight;
    }

    public int getSpreadIndex() {
        return mSpreadIndex;
    }

    @Override
    public String toString() {
        return "SlotAdInfo{ spreadIndex=" + mSpreadIndex + ", flight=" + mSlotAdFlight + " }";
    }
}
