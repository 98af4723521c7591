/*
 * Hosts a full-size SwiperViewPager fed by a SwiperPagerAdapter built from the given data source
 * and delegate, and implements Swiper by delegating to them. The adapter also listens for page
 * changes. Insert and remove keep the same page in view by moving the current index past the
 * change without animation.
 */
package fi.selbenix.swiper;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import fi.selbenix.common.Log;

public class SwiperView extends LinearLayoutCompat implements Swiper
{
    private final Swiper.DataSource mDataSource;

    private final SwiperPagerAdapter mPagerAdapter;

    private final SwiperViewPager mViewPager;

    public SwiperView(Context context)
    {
        super(context);

        // Only the three-argument constructor sets the final fields, so this one always throws.
        throw new IllegalAccessError("Do not use this constructor");
    }

    public SwiperView(Context context, final Swiper.DataSource dataSource, final Swiper.Delegate delegate)
    {
        super(context);

        mDataSource = dataSource;

        mPagerAdapter = new SwiperPagerAdapter(dataSource, delegate);

        mViewPager = new SwiperViewPager(context);
        mViewPager.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(mPagerAdapter);
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps one page on each side of the current one alive off screen.
        mViewPager.setOffscreenPageLimit(1);
        addView(mViewPager);
    }

    //------------------------------------------------------------------------
    // protocol Swiper
    //------------------------------------------------------------------------

    @Override
    public int getCurrentPageIndex()
    {
        if (mDataSource.getPageCount() > 0) {
            return mViewPager.getCurrentItem();
        }

        // -1 signals that there are no pages, whatever the pager reports.
        return -1;
    }

    @Override
    public void setCurrentPageIndex(int index, boolean animated)
    {
        Log.debug("setCurrentPageIndex: " + index + ", " + animated);

        mViewPager.setCurrentItem(index, animated);
    }

    @Override
    public int getPageCount()
    {
        return mDataSource.getPageCount();
    }

    @Override
    public void insertPage(int index)
    {
        Log.debug("insertPage: " + index);

        // Read before the adapter changes, so it refers to the old page order.
        int currentPageIndex = mViewPager.getCurrentItem();

        mPagerAdapter.insertPage(index);

        // Example: with page 3 shown, inserting at 3 pushes that page to 4 and the pager jumps to
        // 4. Inserting at 5 leaves the index alone.
        if (index <= currentPageIndex) {
            mViewPager.setCurrentItem(currentPageIndex + 1, false);
        }
    }

    @Override
    public void removePage(int index)
    {
        Log.debug("removePage: " + index);

        int currentPageIndex = mViewPager.getCurrentItem();

        mPagerAdapter.removePage(index);

        // Example: with page 3 shown, removing page 1 moves it to 2. Removing page 3 itself keeps
        // index 3, so the following page takes its place.
        if (index < currentPageIndex) {
            mViewPager.setCurrentItem(currentPageIndex - 1, false);
        }
    }

    @Override
    public void reloadData()
    {
        Log.debug("reloadData");

        mPagerAdapter.reloadData();
    }

    public void setSwipeEnabled(boolean enabled)
    {
        mViewPager.setSwipeEnabled(enabled);
    }
}
