/*
 * Adapts a Swiper.DataSource to a ViewPager PagerAdapter and reports page appearance,
 * disappearance and panning to a Swiper.Delegate. Each instantiated page is wrapped in an Item
 * holding its view and current position, and getItemPosition returns that stored position. Because
 * of this, insertPage, removePage and reloadData first shift or invalidate the stored positions,
 * then call notifyDataSetChanged so the pager moves or destroys pages. During normal paging,
 * appearance callbacks come from setPrimaryItem. removePage and reloadData issue their own
 * callbacks around the data-set change, and a flag mutes the setPrimaryItem path during insert and
 * remove.
 */
package fi.selbenix.swiper;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fi.selbenix.common.Log;

import java.util.HashSet;
import java.util.Set;

public class SwiperPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener,
        Swiper.DataSource.Listener {

    /**
     * Key object for one page: index is its current pager position, or POSITION_NONE once the page
     * was removed or reloaded.
     */
    public static class Item {
        public View view;
        public int index;

        private Item() {
        }

        public String toString() {
            return "Item{" +
                    "view=" + view +
                    ", index=" + index +
                    '}';
        }
    }

    private final Swiper.DataSource mDataSource;
    private final Swiper.Delegate mDelegate;
    /**
     * Items created by instantiateItem and not yet destroyed; the index-shifting loops walk this
     * set, and items compare by identity.
     */
    private final Set<Item> mItems = new HashSet<Item>();
    /**
     * -1 until the first setPrimaryItem, so the first selection reports only an appearance.
     */
    private int mCurrentPageIndex = -1;
    /**
     * Set during insertPage and removePage so setPrimaryItem calls made inside
     * notifyDataSetChanged emit no callbacks.
     */
    private boolean mIsInsertingOrRemovingPages = false;

    public SwiperPagerAdapter(Swiper.DataSource dataSource, Swiper.Delegate delegate) {
        mDataSource = dataSource;
        mDelegate = delegate;
        mDataSource.setListener(this);
    }

    // PagerAdapter overrides.

    @Override
    public int getCount() {
        Log.verbose("");
        return mDataSource.getPageCount();
    }

    @Override
    public int getItemPosition(Object object) {
        if (!(object instanceof SwiperPagerAdapter.Item)) {
            // Only Items made by instantiateItem are valid keys.
            throw new IllegalStateException();
        }
        final Item item = (Item) object;
        Log.debug("object: " + item);
        // The stored index lets the pager move a page after an insert, and POSITION_NONE makes it
        // destroy the page.
        return item.index;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        if (!(object instanceof SwiperPagerAdapter.Item)) {
            throw new IllegalStateException();
        }
        Item item = (Item) object;
        Log.verbose("view = " + view + ", item = " + item);
        // An item marked POSITION_NONE no longer claims its view.
        return view == item.view && item.index != POSITION_NONE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        View view = mDataSource.getContentForPage(position, container.getContext());
        container.addView(view);
        Item item = new Item();
        item.view = view;
        item.index = position;
        mItems.add(item);
        Log.debug("instantiateItem: " + item);
        return item;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        if (object instanceof SwiperPagerAdapter.Item) {
            Item item = (Item) object;
            container.removeView(item.view);
            Log.debug("destroyItem: " + item);
            // The data source gets the position passed in by the pager, not item.index.
            mDataSource.onDidRemovePage(item.view, position);
            mItems.remove(item);
        }
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        int oldPageIndex = mCurrentPageIndex;
        final int newPageIndex = position;
        mCurrentPageIndex = newPageIndex;

        Log.debug("setPrimaryItem: " + newPageIndex);

        // Callbacks fire only when the primary page actually changes; moving from 2 to 3 reports
        // disappear(2), then appear(3).
        if (!mIsInsertingOrRemovingPages && oldPageIndex != newPageIndex) {
            // Setting the primary item is also called from other places, such as during
            // insertPage(), removePage() and reloadData(), which have their own mechanisms
            //  for advertising the appearances and disappearances.
            if (oldPageIndex >= 0) {
                postOnPageDidDisappear(oldPageIndex);
            }
            postOnPageDidAppear(newPageIndex);
        }
    }

    // Public.

    public void insertPage(int index) {
        for (Item item : mItems) {
            Log.debug("insertPage before: " + item);
            // Items at or after the insertion point shift up; with items at 1, 2 and 3, inserting
            // at 2 gives 1, 3 and 4.
            if (item.index >= index) {
                ++item.index;
            }
            Log.debug("insertPage after: " + item);
        }
        mIsInsertingOrRemovingPages = true;
        notifyDataSetChanged();
        mIsInsertingOrRemovingPages = false;
    }

    public void removePage(int index) {
        for (Item item : mItems) {
            Log.debug("removePage before: " + item);
            // With items at 1, 2 and 3, removing 2 gives 1, POSITION_NONE and 2.
            if (item.index == index) {
                item.index = POSITION_NONE;
            } else if (item.index > index) {
                --item.index;
            }
            Log.debug("removePage after: " + item);
        }
        int oldPageIndex = mCurrentPageIndex;
        // Compared before notifyDataSetChanged, because setPrimaryItem can overwrite
        // mCurrentPageIndex during the change.
        boolean isRemovingCurrentPage = (index == oldPageIndex);

        mIsInsertingOrRemovingPages = true;
        if (isRemovingCurrentPage) {
            postOnPageDidDisappear(oldPageIndex);
        }
        notifyDataSetChanged();
        if (isRemovingCurrentPage) {
            // Read after the change, so it names whatever primary page setPrimaryItem recorded
            // meanwhile.
            postOnPageDidAppear(mCurrentPageIndex);
        }
        mIsInsertingOrRemovingPages = false;
    }

    public void reloadData() {
        for (Item item : mItems) {
            // Marking every page lets the pager discard all current pages and instantiate fresh
            // ones.
            item.index = POSITION_NONE;
        }
        // A disappear and an appear bracket the reload only when some page had been primary.
        if (mCurrentPageIndex >= 0) {
            postOnPageDidDisappear(mCurrentPageIndex);
        }
        notifyDataSetChanged();
        if (mCurrentPageIndex >= 0) {
            postOnPageDidAppear(mCurrentPageIndex);
        }
    }

    // Private.

    private void postOnPageDidAppear(int pageIndex) {
        // No appearance is reported when the data source has no pages; disappearances have no such
        // check.
        if (getCount() > 0) {
            mDelegate.onPageDidAppear(pageIndex);
        }
    }

    private void postOnPageDidDisappear(int pageIndex) {
        mDelegate.onPageDidDisappear(pageIndex);
    }

    // ViewPager.OnPageChangeListener.

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // TODO: Correct indexes here to compensate for the fact that view pager might have visual
        // TODO: layer which is not within the actual page range.

        mDelegate.onPan(positionOffset, position, position+1);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDataChanged() {
        // Stored Item indexes are not touched here, so getItemPosition keeps reporting existing
        // pages at their old positions.
        notifyDataSetChanged();
    }
}
