/*
 * Builds a swiper whose pages come from an AdDisplayingDataSource that wraps the caller's data
 * source and delegate. A SwiperSlotAdViewPolicy asks this controller for ad flights and ad views.
 * The wrapper serves as both data source and delegate of the SwiperView, and getSwiper returns the
 * wrapper rather than the view. Slot ads are supplied only after configureSlotAds.
 */
package fi.selbenix.swiper;

import android.content.Context;
import android.graphics.Color;

import fi.selbenix.ads.AdManager;
import fi.selbenix.ads.AdView;
import fi.selbenix.ads.SlotAdFlight;

public class SwiperViewController implements SwiperSlotAdProvider
{
    private final Context mContext;

    private final SwiperView mSwiperView;

    private AdManager mAdManager;
    private String mSlotName;

    private final AdDisplayingDataSource mAdDisplayingDataSource;

    public SwiperViewController(Context context, Swiper.DataSource originDataSource, Swiper.Delegate originDelegate)
    {
        mContext = context;

        final SwiperSlotAdViewPolicy slotAdViewPolicy = new SwiperSlotAdViewPolicy(this);
        mAdDisplayingDataSource = new AdDisplayingDataSource(slotAdViewPolicy);
        mAdDisplayingDataSource.setOriginDataSource(originDataSource);
        mAdDisplayingDataSource.setOriginDelegate(originDelegate);

        mSwiperView = new SwiperView(context, mAdDisplayingDataSource, mAdDisplayingDataSource);

        // Set after construction, because the view needs the wrapper first and the wrapper needs
        // the view back.
        mAdDisplayingDataSource.setSwiper(mSwiperView);
    }

    public void configureSlotAds(AdManager adManager, String slotName)
    {
        mAdManager = adManager;
        mSlotName = slotName;
    }

    public SwiperView getSwiperView()
    {
        return mSwiperView;
    }

    public Swiper getSwiper()
    {
        return mAdDisplayingDataSource;
    }

    public void setSwipeEnabled(boolean enabled)
    {
        mSwiperView.setSwipeEnabled(enabled);
    }

    //------------------------------------------------------------------------
    // protocol SwiperSlotAdProvider
    //------------------------------------------------------------------------

    @Override
    public SlotAdFlight nextFlight()
    {
        // Both stay null until configureSlotAds runs, so no flight is offered before then.
        if (mAdManager == null || mSlotName == null) {
            return null;
        }

        return mAdManager.nextFlightForSlot(mSlotName);
    }

    @Override
    public AdView viewForAdFlight(SlotAdFlight adFlight)
    {
        final AdView adView = new AdView(mContext);
        // The black background shows behind the ad content wherever the ad does not cover the
        // page.
        adView.setBackgroundColor(Color.BLACK);
        adView.configure(adFlight, null);

        return adView;
    }
}
