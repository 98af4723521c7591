/*
 * Places ad pages from a SwiperSlotAdProvider into a swiper. Ad views sit in a map keyed by swiper
 * index, and a SwiperIndexMangler rebuilt from that key set after each change maps between swiper
 * and origin indexes and marks ad indexes. When a page appears after the first appearance and no
 * ads exist, the provider's next flight yields ad pages inserted around the current page. Once ads
 * exist, each appearance removes the ad pages that are not adjacent to the current page.
 * mIsModifyingViews is raised during these swiper edits so callers can ignore the callbacks they
 * cause.
 */
package fi.selbenix.swiper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import fi.selbenix.ads.AdView;
import fi.selbenix.ads.SlotAdFlight;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SwiperSlotAdViewPolicy implements AdViewDisplayPolicy {


    /**
     * Replaced, never changed in place, by updateIndexMangler, so its index set matches mAdViews'
     * keys as of the last update.
     */
    private SwiperIndexMangler mIndexMangler = new SwiperIndexMangler(new HashSet<Integer>());
    private SwiperSlotAdProvider mSlotAdProvider;

    /**
     * Swiper index to ad view; a null value still counts in getAdViewCount and in the mangler
     * after its view was invalidated.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, AdView> mAdViews = new HashMap<Integer, AdView>();

    /**
     * Ad page now on screen; set when an ad appears and cleared on any disappearance.
     */
    private AdView mVisibleAddView;
    private boolean mIsModifyingViews;

    public SwiperSlotAdViewPolicy(SwiperSlotAdProvider adProvider) {
        mSlotAdProvider = adProvider;
    }

    public int swiperIndex(int originIndex) {
        return mIndexMangler.swiperIndex(originIndex);
    }

    public int originIndex(int swiperIndex) {
        return mIndexMangler.originIndex(swiperIndex);
    }

    public boolean isAdIndex(int index) {
        List<Integer> indexes = mIndexMangler.getSortedIndexes();
        // The mangler and the map must agree in size; they drift when mAdViews changes without
        // updateIndexMangler, and this then throws.
        if (indexes.size() != mAdViews.size()) {
            throw new IllegalStateException(
                    "indexes size: " + indexes.size() + " adviews size :" + mAdViews.size());
        }

        return mIndexMangler.isOverridden(index);
    }

    // Lifecycle.

    public void onWillReloadData(int originPageCount) {

        // With an ad on screen, every other ad view is invalidated and the visible one is re-keyed
        // to swiper index 0.
        if (mVisibleAddView != null) {
            // mAdviews is not up to date right now, so rebuild it.
            Collection<AdView> adViews = mAdViews.values();
            for (AdView view : adViews) {
                if (view != null && view != mVisibleAddView) {
                    view.invalidate();
                }
            }

            mAdViews.clear();
            mAdViews.put(0, mVisibleAddView);
        } else {

            // Mark all ad views which are beyond the end of the document to be invalidated
            int index = originPageCount - 1;

            // Ascending walk; index is the last swiper position still covered by content or kept
            // ads. With 3 origin pages and ads at 1 and 5, index starts at 2; 1 is kept and index
            // becomes 3; 5 is past it, so its view is invalidated.
            ArrayList<Integer> indexes = new ArrayList<Integer>(mAdViews.keySet());
            Collections.sort(indexes);
            for (Integer swiperIndex : indexes) {
                if (swiperIndex > index) {
                    AdView view = mAdViews.get(swiperIndex);
                    if (view != null) {
                        view.invalidate();
                    }
                    // The key stays, with a null view, so the slot is still counted.
                    mAdViews.put(swiperIndex, null);
                } else {
                    ++index;
                }
            }
        }
        updateIndexMangler();
    }

    public void onDidReloadData() {
    }

    // Access.

    public int getAdViewCount() {
        // Counts null slots too.
        return mAdViews.size();
    }

    public View getAdViewForPage(int index, Context container) {
        // Null for a slot invalidated during reload.
        return mAdViews.get(index);
    }

    public boolean areAppearanceCallbacksDisabled() {
        return mIsModifyingViews;
    }

    public void onPageAppeared(Swiper swiper, int pageIndex, boolean isAdIndex, boolean isFirstAppearance) {
        if (isAdIndex) {
            mVisibleAddView = mAdViews.get(pageIndex);
            mVisibleAddView.didAppear();
        }

        boolean hasAdView = mAdViews.size() > 0;

        // The provider is asked only when no ads exist and this is not the first appearance.
        if ((!isFirstAppearance) && !hasAdView) {
            // ^ don't hit the ad server on first open

            // We don't have ad views yet, so check if we have ads to show.
            SlotAdFlight flight = mSlotAdProvider.nextFlight();
            if (flight != null) {
                mIsModifyingViews = true;
                insertAdViewsToSwiper(swiper, flight, pageIndex);
                mIsModifyingViews = false;
            }
        } else if (hasAdView) {
            mIsModifyingViews = true;
            // Remove the existing ad views that are not next to the current page.
            deleteAdViewsNotAdjacentToCurrentPageFromSwiper(swiper);
            mIsModifyingViews = false;
        }
    }

    public void onRemovedPage(View content, int pageIndex, boolean isAdIndex) {
        // Do nothing by default. To be overriden.
    }

    public void onPageDisappeared(Swiper swiper, int pageIndex, boolean isAdIndex) {
        // Cleared for any page, ad or not.
        mVisibleAddView = null;
        if (isAdIndex) {
            AdView view = mAdViews.get(pageIndex);
            view.didDisappear();
        }
    }


    // Helpers.

    private void updateIndexMangler() {
        mIndexMangler = new SwiperIndexMangler(mAdViews.keySet());
    }

    private void deleteAdViewsNotAdjacentToCurrentPageFromSwiper(Swiper swiper) {
        int currentPageIndex = swiper.getCurrentPageIndex();

        // Descending order keeps lower indexes still to visit valid after a removal, and
        // currentPageIndex drops when an ad at or before it goes. With the current page at 4 and
        // ads at 7, 5 and 1: 7 goes, 5 stays, 1 goes and current becomes 3.
        List<Integer> indexes = mIndexMangler.getReverseSortedIndexes();
        for (Integer index : indexes) {
            boolean indexShouldBeRemoved = !((index == currentPageIndex - 1)
                    || (index == currentPageIndex + 1)
                    || (index == currentPageIndex));

            if (indexShouldBeRemoved) {
                removeAdPage(swiper, index);
                if (currentPageIndex >= index) {
                    currentPageIndex--;
                }
            }
        }
    }

    private void removeAdPage(Swiper swiper, Integer adIndex) {
        AdView adView = mAdViews.get(adIndex);
        if (adView != null) {
            adView.dispose();
        }
        mAdViews.remove(adIndex);
        // Rebuilt before shifting, so the decrement pass walks the reduced key set.
        updateIndexMangler();
        if (adIndex > 0) {
            // Later ad keys move down by one to match the page the swiper loses; removing 2 with
            // ads at 2 and 5 leaves an ad at 4.
            decrementIndexForAllAdViewsGreaterThan(adIndex);
        }
        swiper.removePage(adIndex);
    }

    private void decrementIndexForAllAdViewsGreaterThan(Integer i) {
        List<Integer> indexes = mIndexMangler.getSortedIndexes();
        // Ascending order means key-1 is already free when a key moves; ads at 3 and 4 become 2
        // and 3.
        for (Integer index : indexes) {
            if (index > i) {
                AdView value = mAdViews.get(index);
                mAdViews.remove(index);
                mAdViews.put(index - 1, value);
                updateIndexMangler();
            }
        }
    }

    private void insertAdViewsToSwiper(Swiper swiper, SlotAdFlight flight, int currentPageIndex) {

        int lastIndex = swiper.getPageCount() -1;
        AdView targetAdView = null;
        AdView prevAdView = null;

        // No ad before the first page or after the last page.
        if (currentPageIndex != 0) {
            prevAdView = mSlotAdProvider.viewForAdFlight(flight);
        }

        if (currentPageIndex != lastIndex) {
            targetAdView = mSlotAdProvider.viewForAdFlight(flight);
        }

        // No ad before the first page and no ad after the last page.
        if (prevAdView != null) {
            int swiperIndex = currentPageIndex;
            mAdViews.put(swiperIndex, prevAdView);
            // Map and mangler are updated before insertPage, so isAdIndex and its size check see
            // the new ad if the swiper queries during insertion.
            updateIndexMangler();
            swiper.insertPage(swiperIndex);
        }

        if (targetAdView != null) {

            int swiperIndex;
            if (prevAdView != null) {
                // The previous ad takes currentPageIndex and pushes the content to +1, so this ad
                // goes to +2; with the current page at 3, ads land at 3 and 5 and content at 4.
                swiperIndex = currentPageIndex + 2;
            } else {
                swiperIndex = currentPageIndex + 1;
            }

            mAdViews.put(swiperIndex, targetAdView);
            updateIndexMangler();
            swiper.insertPage(swiperIndex);
        }
    }
}
