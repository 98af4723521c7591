package fi.selbenix.ads;

/**
 * One showing of a slot ad: the ad, its slot, and whether it was handed to an ad view. A flight
 * dropped before that tells the ad selector the ad was not displayed.
 */
public class SlotAdFlight {
    private final Ad mAd;
    private final String mSlotName;
    private Runnable mCancel;
    private boolean mUsedInAdView;

    SlotAdFlight(Ad ad, String slotName, Runnable cancel) {
        mAd = ad;
        mSlotName = slotName;
        mCancel = cancel;
    }

    public Ad getAd() {
        return mAd;
    }

    public String getSlotName() {
        return mSlotName;
    }

    void setUsedInAdView() {
        mUsedInAdView = true;
    }

    /**
     * Drops the flight; runs the cancel once when no ad view took it.
     */
    void invalidate() {
        if (!mUsedInAdView && mCancel != null) {
            mCancel.run();
        }
        mCancel = null;
    }
}
