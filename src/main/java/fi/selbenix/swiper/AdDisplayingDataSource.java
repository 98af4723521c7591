/*
 * Presents an origin data source and delegate to a Swiper with ad pages mixed in, using an
 * AdViewDisplayPolicy for every index translation. Calls from outside use origin indexes and are
 * mapped with swiperIndex before they reach the wrapped Swiper. Callbacks from the Swiper carry
 * swiper indexes; they are checked with isAdIndex and mapped back with originIndex before they
 * reach the origin objects. Ad pages are served by the policy and never reach the origin data
 * source or delegate. setSwiper, setOriginDataSource and setOriginDelegate are expected before the
 * forwarding methods run, since most of those use the fields without null checks.
 */
package fi.selbenix.swiper;

import android.content.Context;
import android.view.View;

public class AdDisplayingDataSource implements Swiper, Swiper.DataSource, Swiper.Delegate, Swiper.DataSource
        .Listener {

    private final AdViewDisplayPolicy mAdViewPolicy;

    private Swiper mSwiper;
    private Swiper.DataSource mOriginDataSource;
    private Swiper.Delegate mOriginDelegate;
    private Swiper.DataSource.Listener mDataSourceListener;

    /**
     * Origin index of the content page most recently set or seen appearing; reloadData resets it
     * to 0.
     */
    private int mLastNonAdPageIndex;
    /**
     * Stays true until the first onPageDidAppear that gets past the appearance-callback check.
     */
    private boolean mIsFirstAppearance = true;

    public AdDisplayingDataSource(AdViewDisplayPolicy adViewPolicy) {
        mAdViewPolicy = adViewPolicy;
    }

    public void setSwiper(Swiper swiper) {
        mSwiper = swiper;
    }

    public View getSwiperView() {
        // Returns null when the swiper is not an Android View.
        if (mSwiper instanceof View) {
            return (View) mSwiper;
        } else {
            return null;
        }
    }

    public void setOriginDataSource(DataSource originDataSource) {
        mOriginDataSource = originDataSource;
        // Registering here routes origin data changes through onDataChanged to
        // mDataSourceListener.
        mOriginDataSource.setListener(this);
    }

    public void setOriginDelegate(Delegate originDelegate) {
        mOriginDelegate = originDelegate;
    }

    // Swiper.

    @Override
    public int getCurrentPageIndex() {
        // An origin index, not the swiper position, so while an ad page is showing it still names
        // the last content page.
        return mLastNonAdPageIndex;
    }

    @Override
    public void setCurrentPageIndex(int pageIndex, boolean animated) {
        int swiperIndex = mAdViewPolicy.swiperIndex(pageIndex);
        // The unmapped origin index is stored for getCurrentPageIndex; only the mapped index goes
        // to the swiper.
        mLastNonAdPageIndex = pageIndex;
        mSwiper.setCurrentPageIndex(swiperIndex, animated);
    }

    @Override
    public void insertPage(int pageIndex) {
        int swiperIndex = mAdViewPolicy.swiperIndex(pageIndex);
        mSwiper.insertPage(swiperIndex);
    }

    @Override
    public void removePage(int pageIndex) {
        int swiperIndex = mAdViewPolicy.swiperIndex(pageIndex);
        mSwiper.removePage(swiperIndex);
    }

    @Override
    public void reloadData() {
        mLastNonAdPageIndex = 0;
        // The policy gets the origin page count before the swiper reloads and a second notice
        // after it, so the reload is bracketed.
        mAdViewPolicy.onWillReloadData(mOriginDataSource.getPageCount());
        mSwiper.reloadData();
        mAdViewPolicy.onDidReloadData();
    }

    // DataSource.

    @Override
    public int getPageCount() {
        // Origin pages plus ad slots; for example, 10 origin pages and 2 ad views give 12 swiper
        // pages.
        return mOriginDataSource.getPageCount() + mAdViewPolicy.getAdViewCount();
    }

    @Override
    public View getContentForPage(int pageIndex, Context container) {
        if (mAdViewPolicy.isAdIndex(pageIndex)) {
            return mAdViewPolicy.getAdViewForPage(pageIndex, container);
        } else {
            int originIndex = mAdViewPolicy.originIndex(pageIndex);
            return mOriginDataSource.getContentForPage(originIndex, container);
        }
    }

    @Override
    public void onDidRemovePage(View content, int pageIndex) {
        boolean isAdIndex = mAdViewPolicy.isAdIndex(pageIndex);
        if (!isAdIndex) {
            int originIndex = mAdViewPolicy.originIndex(pageIndex);
            mOriginDataSource.onDidRemovePage(content, originIndex);
        }
        // The policy is told of every removed page, ad or not, after the origin source has handled
        // content pages.
        mAdViewPolicy.onRemovedPage(content, pageIndex, isAdIndex);
    }

    @Override
    public void setListener(DataSource.Listener listener) {
        mDataSourceListener = listener;
    }

    // Delegate.

    @Override
    public void onPageDidAppear(int pageIndex) {

        // While the policy reports callbacks as disabled, neither the origin delegate nor the
        // policy hears of the page, and mIsFirstAppearance is left unchanged.
        if (mAdViewPolicy.areAppearanceCallbacksDisabled()) {
            return;
        }

        boolean isAdIndex = mAdViewPolicy.isAdIndex(pageIndex);
        // Captured before clearing, so only the first reported appearance passes true to the
        // policy.
        boolean isFirstAppearance = mIsFirstAppearance;
        mIsFirstAppearance = false;

        if (!isAdIndex) {
            int originIndex = mAdViewPolicy.originIndex(pageIndex);
            mLastNonAdPageIndex = originIndex;
            mOriginDelegate.onPageDidAppear(originIndex);
        }

        if (mSwiper != null) {
            mAdViewPolicy.onPageAppeared(mSwiper, pageIndex, isAdIndex, isFirstAppearance);
        }
    }

    @Override
    public void onPageDidDisappear(int pageIndex) {
        if (mAdViewPolicy.areAppearanceCallbacksDisabled()) {
            return;
        }

        boolean isAdIndex = mAdViewPolicy.isAdIndex(pageIndex);
        if (!isAdIndex) {
            int originIndex = mAdViewPolicy.originIndex(pageIndex);
            mOriginDelegate.onPageDidDisappear(originIndex);
        }
        if (mSwiper != null) {
            mAdViewPolicy.onPageDisappeared(mSwiper, pageIndex, isAdIndex);
        }
    }

    @Override
    public void onPan(float currentPage, int fromIndex, int toIndex) {
        // Ad ends map to -1; a pan between two ad pages is dropped, while a pan from content to an
        // ad arrives as (originFrom, -1).
        int originFrom = mAdViewPolicy.isAdIndex(fromIndex) ? -1 : mAdViewPolicy.originIndex(fromIndex);
        int originTo = mAdViewPolicy.isAdIndex(toIndex) ? -1 : mAdViewPolicy.originIndex(toIndex);
        if (originFrom != -1 || originTo != -1) {
            mOriginDelegate.onPan(currentPage, originFrom, originTo);
        }
    }

    // Listener

    @Override
    public void onDataChanged() {
        // Forwarded without index translation; ignored when no listener is set.
        if (mDataSourceListener != null) {
            mDataSourceListener.onDataChanged();
        }
    }
}
