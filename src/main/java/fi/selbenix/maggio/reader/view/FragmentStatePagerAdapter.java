package fi.selbenix.maggio.reader.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Supplies a ViewPager with one fragment per page and tells it where its scroll stops are. Pages
 * may be of different widths and a page may hold several stops. Only the fragments of pages near
 * the current stop exist.
 */
public abstract class FragmentStatePagerAdapter {
    private final FragmentManager mFragmentManager;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentTransaction mCurTransaction;
    private ViewPager mViewPager;

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getPageCount();

    /**
     * In pixels; by default the pager's width.
     */
    public int getPageWidth(int position) {
        return mViewPager.getClientWidth();
    }

    /**
     * By default every page is one stop.
     */
    public int getPageStopCount() {
        return getPageCount();
    }

    /**
     * The scroll position of a stop.
     */
    public int getPageStopPointOffset(int stopIndex) {
        return stopIndex * (mViewPager.getClientWidth() + mViewPager.getPageMargin());
    }

    public void notifyScrollStopsChanged() {
        if (mViewPager != null) {
            mViewPager.scrollStopsChanged();
        }
    }

    public void notifyPageWidthChanged(int position) {
        notifyPageWidthsChanged();
    }

    public void notifyPageWidthsChanged() {
        if (mViewPager != null) {
            mViewPager.requestLayout();
        }
    }

    /**
     * The fragment now shown for the page, or null.
     */
    public Fragment getFragment(int position) {
        return position < mFragments.size() ? mFragments.get(position) : null;
    }

    public int getFragmentCount() {
        return mFragments.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getFragment(position);
        if (fragment != null) {
            return fragment;
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        fragment = getItem(position);
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        mFragments.set(position, fragment);
        mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        if (position < mFragments.size()) {
            mFragments.set(position, null);
        }
        mCurTransaction.remove((Fragment) object);
    }

    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            FragmentTransaction transaction = mCurTransaction;
            mCurTransaction = null;
            if (!mFragmentManager.isDestroyed()) {
                transaction.commitNowAllowingStateLoss();
            }
        }
    }

    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }
}
