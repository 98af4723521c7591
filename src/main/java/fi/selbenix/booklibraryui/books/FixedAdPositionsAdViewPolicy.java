/*
 * Places ads at fixed content pages of a swiper and creates, tracks and disposes their views. Ads
 * arrive through setPositionedAds, and onLayout resolves each ad's position marker to a content
 * page index. onWillReloadData then shifts those indexes into swiper positions and rebuilds a
 * SwiperIndexMangler that translates between swiper and content indexes. The swiper asks for ad
 * views by index, and appearance callbacks track the ad view on the current page. Before onLayout
 * nothing is placed, and swiperIndex, onPageAppeared and getAdViewForPage assert state that only a
 * reload builds.
 */
package fi.selbenix.booklibraryui.books;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.swiper.AdViewDisplayPolicy;
import fi.selbenix.swiper.Swiper;
import fi.selbenix.swiper.SwiperIndexMangler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Integer-keyed HashMaps are used here, and the annotation silences the lint warning about them.
 */
@SuppressLint("UseSparseArrays")
class FixedAdPositionsAdViewPolicy implements AdViewDisplayPolicy {
    /**
     * Called from onPageAppeared for every appearance, whether or not the page is the current one.
     */
    public interface Listener {
        void onPageAppeared(final boolean isCurrentPage);
    }

    public FixedAdPositionsAdViewPolicy(final RichieAdsAdProvider richieAdsAdProvider, final AdManagerAdLoader adManagerAdLoader, final Listener listener) {
        mRichieAdsAdProvider = richieAdsAdProvider;
        mAdManagerAdLoader = adManagerAdLoader;
        mListener = listener;
    }

    public void setPositionedAds(final List<PositionedAd> positionedAds) {
        Log.debug(positionedAds.toString());
        // The list is stored as given and takes effect only at the next onLayout.
        mPositionedAds = positionedAds;
    }

    public void onLayout(final PagedViewLayout pagedViewLayout) {
        if (mPositionedAds == null) {
            Log.info("No ads.");
            return;
        }

        Log.debug(pagedViewLayout.toString());

        // Placements are rebuilt from scratch for each layout; when two ads resolve to the same
        // page, the later one in the list replaces the earlier one.
        mAdPlacements = new HashMap<>();
        for (final PositionedAd positionedAd : mPositionedAds) {
            final int pageIndex = pagedViewLayout.getPageIndexForPositionMarker(positionedAd.positionMarker);
            Log.debug("Position " + pageIndex + " set for ad: " + positionedAd.ad);
            mAdPlacements.put(pageIndex, positionedAd.ad);
        }
    }

    @Override
    public int swiperIndex(int originIndex) {
        Assertions.assertTrue(mIndexMangler != null);
        return mIndexMangler.swiperIndex(originIndex);
    }

    @Override
    public int originIndex(int swiperIndex) {
        if (mIndexMangler != null) {
            return mIndexMangler.originIndex(swiperIndex);
        } else {
            Log.info("Index mangler not set.");
            return swiperIndex;
        }
    }

    @Override
    public boolean isAdIndex(int index) {
        if (mIndexMangler != null) {
            return mIndexMangler.isOverridden(index);
        } else {
            Log.info("Index mangler not set.");
            return false;
        }
    }

    @Override
    public void onWillReloadData(int pageCount) {
        if (mAdPlacements == null) {
            Log.info("No ad placements.");
            return;
        }

        Log.debug("Page count: " + pageCount);

        // Marks the reload so onRemovedPage leaves the visible ad view alone until onDidReloadData
        // clears the flag.
        mIsInReloadData = true;
        Map<Integer, RichieAd> activeAdPlacements = new HashMap<>();
        if (pageCount > 0) {
            // Indexes are sorted ascending so each shift counts the ads inserted before it. An ad
            // is kept while its content index is at most the running page count, which grows by
            // one per kept ad. With ads at 2 and 5 and 4 pages: 2 ≤ 4 stays at 2 and the count
            // becomes 5; then 5 ≤ 5 moves to 6 and the count becomes 6. Ads beyond the end are
            // dropped.
            List<Integer> sortedIndexes = new ArrayList<>(mAdPlacements.keySet());
            Collections.sort(sortedIndexes);

            int positionOffset = 0;
            for (final Integer i : sortedIndexes) {
                if (i <= pageCount) {
                    // Each inserted ad adds a page to the total count.
                    pageCount++;
                    final RichieAd ad = mAdPlacements.get(i);
                    activeAdPlacements.put(i + positionOffset, ad);
                    positionOffset += 1;
                }
            }

            // On every path the existing ad views are disposed and the visible-view references end
            // up null.
            if (mVisibleAdView != null) {
                invalidateAndRemoveAllAdViews();
                mVisibleAdView = null;
                mVisibleAdViewAd = null;
            } else {
                invalidateAndRemoveAllAdViews();
            }
        } else {
            // With no pages, no ad is placed and the mangler is rebuilt from an empty set.
            invalidateAndRemoveAllAdViews();
            mVisibleAdView = null;
            mVisibleAdViewAd = null;
        }

        // The mangler is built from the shifted swiper-space keys, so it has to be rebuilt
        // whenever the active placements change.
        mActiveAdPlacements = activeAdPlacements;
        updateIndexMangler();
    }

    /**
     * Disposes and unmaps every tracked view except the given one; passing null removes all of
     * them. Indexes are collected first because removing from the map inside its keySet loop would
     * break the iteration.
     */
    private void invalidateAndRemoveAllAdViewsExcept(AdViewContainerView adView) {
        final List<Integer> indexesToBeRemoved = new ArrayList<>();

        for (Integer index : mAdViews.keySet()) {
            AdViewContainerView adViewInArray = mAdViews.get(index);
            if (adViewInArray != adView) {
                adViewInArray.dispose();
                indexesToBeRemoved.add(index);
            }
        }

        for (Integer indexToBeRemoved : indexesToBeRemoved) {
            mAdViews.remove(indexToBeRemoved);
        }
    }

    private void invalidateAndRemoveAllAdViews() {
        invalidateAndRemoveAllAdViewsExcept(null);
    }

    private void updateIndexMangler() {
        Assertions.assertTrue(mActiveAdPlacements != null);
        mIndexMangler = new SwiperIndexMangler(mActiveAdPlacements.keySet());
    }

    @Override
    public void onDidReloadData() {
        mIsInReloadData = false;
    }

    @Override
    public int getAdViewCount() {
        // Counts only the ads kept by the last reload, not every positioned ad.
        if (mActiveAdPlacements != null) {
            return mActiveAdPlacements.size();
        }

        Log.info("No active ad placements.");
        return 0;
    }

    @Override
    public View getAdViewForPage(int pageIndex, Context context) {
        return adView(pageIndex, context);
    }

    @Override
    public void onRemovedPage(View view, int pageIndex, boolean isRemoved) {
        if (isRemoved) {
            // During a reload, the swiper's removal of the visible ad view is ignored: that view
            // is neither disposed nor unmapped here.
            if (mIsInReloadData && mVisibleAdView == view) {
                return;
            }

            if (view instanceof AdViewContainerView) {
                ((AdViewContainerView) view).dispose();
            }

            mAdViews.remove(pageIndex);
        }
    }

    @Override
    public void onPageAppeared(Swiper swiper, int index, boolean isCurrentPage, boolean isGoingBackward) {
        if (isCurrentPage) {
            // The current page must already have a view from getAdViewForPage, otherwise the
            // assertion on mVisibleAdView fails.
            Assertions.assertTrue(mActiveAdPlacements != null);
            mVisibleAdView = mAdViews.get(index);
            mVisibleAdViewAd = mActiveAdPlacements.get(index);
            Assertions.assertTrue(mVisibleAdView != null);
            mVisibleAdView.didAppear();
        }
        mListener.onPageAppeared(isCurrentPage);
    }

    @Override
    public void onPageDisappeared(Swiper swiper, int index, boolean isCurrentPage) {
        if (isCurrentPage) {
            // A missing view is tolerated with a warning, and the visible-view references are
            // cleared either way.
            AdViewContainerView adViewContainerView = mAdViews.get(index);
            if (adViewContainerView != null) {
                adViewContainerView.didDisappear();
            } else {
                Log.warn("Ad view is null.");
            }
            mVisibleAdView = null;
            mVisibleAdViewAd = null;
        }
    }

    @Override
    public boolean areAppearanceCallbacksDisabled() {
        return false;
    }

    private View adView(int pageIndex, Context context) {
        Assertions.assertTrue(mActiveAdPlacements != null);
        // A new container is built on every call and recorded under the page index, replacing any
        // earlier entry; richieAd is null when the index has no active placement.
        final RichieAd richieAd = mActiveAdPlacements.get(pageIndex);

        AdViewContainerView adViewContainerView = new AdViewContainerView(context, richieAd, mRichieAdsAdProvider, mAdManagerAdLoader);
        mAdViews.put(pageIndex, adViewContainerView);

        return adViewContainerView;
    }

    private final RichieAdsAdProvider mRichieAdsAdProvider;
    private final AdManagerAdLoader mAdManagerAdLoader;
    private final Listener mListener;

    /**
     * Translates between swiper and content indexes; stays null until a reload finds ad
     * placements.
     */
    private SwiperIndexMangler mIndexMangler;

    /**
     * Maps content page index to ad; filled by onLayout.
     */
    private Map<Integer, RichieAd> mAdPlacements;
    private List<PositionedAd> mPositionedAds;
    /**
     * Maps swiper index to ad; filled by onWillReloadData, with keys already shifted for the ads
     * inserted before them.
     */
    private Map<Integer, RichieAd> mActiveAdPlacements;
    private boolean mIsInReloadData;

    /**
     * Live ad views, keyed by swiper index.
     */
    private final Map<Integer, AdViewContainerView> mAdViews = new HashMap<>();
    private AdViewContainerView mVisibleAdView;
    private RichieAd mVisibleAdViewAd;
}
