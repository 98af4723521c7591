/*
 * Connects an issue's spreads to a SpreadPager, turning scroll stops into the current page and
 * passing visible pages to the RuleEngine and the analytics listener. A stop is one page when a
 * spread-layout issue is shown in portrait, and one spread otherwise. Pager items are always
 * spreads, each one a SpreadFragment. A requested orientation is held as pending until
 * onSizeChanged reports a matching aspect ratio. A requested page is held until the first global
 * layout with a window token. Zooming a multi-page spread in one-page portrait mode collapses that
 * spread to a single stop, and mBeforeZoomStopIndex shifts later stops back to page indexes.
 */
package fi.selbenix.maggio.reader.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fi.selbenix.common.Log;
import fi.selbenix.common.Orientation;
import fi.selbenix.common.analytics.AnalyticsUtils;
import fi.selbenix.maggio.reader.Maggio;
import fi.selbenix.maggio.reader.model.view.IssueViewModel;
import fi.selbenix.maggio.reader.model.view.PageViewModel;
import fi.selbenix.maggio.reader.model.view.SpreadViewModel;
import fi.selbenix.maggio.reader.rendering.RuleEngine;
import fi.selbenix.maggio.reader.view.FragmentStatePagerAdapter;
import fi.selbenix.maggio.reader.view.SpreadPager;
import fi.selbenix.maggio.reader.view.SpreadView;
import fi.selbenix.maggio.reader.view.ViewPager;
import fi.selbenix.maggio.reader.view.ZoomView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves as the pager's adapter and its page change listener, and as the zoom listener of every
 * fragment it creates; the constructor registers the first two roles with the pager.
 */
public class PagesPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener,
                                                                            ZoomView.ZoomViewListener {

    /**
     * Called from onPageSelected each time the pager reports a selected item.
     */
    public interface PageChangeListener {
        void onPageChanged();
    }

    /**
     * Held weakly and read with get() only when analytics events are sent, so the listener can
     * receive null once the activity is gone.
     */
    @NonNull
    private WeakReference<Activity> mActivity;

    /**
     * Receives the applied orientation from updateOrientation and the visible page indexes from
     * onMoveToPageStop.
     */
    @NonNull
    private RuleEngine mRuleEngine;

    @NonNull
    private IssueViewModel mIssue;

    @NonNull
    private SpreadPager mSpreadPager;

    /**
     * Looked up once from the Maggio singleton by presentation identifier; it supplies the
     * analytics listener and the identifier handed to each new fragment.
     */
    @NonNull
    private Maggio.IssuePresentationInfo mIssuePresentationInfo;

    @NonNull
    private PageChangeListener mPageChangeListener;

    /**
     * Applied orientation. It differs from mPendingOrientation between onOrientationChange and the
     * matching onSizeChanged, and useOnePagePortraitMode throws while it is INVALID.
     */
    @NonNull
    private Orientation mOrientation = Orientation.INVALID;
    @NonNull
    private Orientation mPendingOrientation = Orientation.INVALID;

    /**
     * Null until the first onMoveToPageStop assigns a page; several methods (onAppear,
     * onZoomingBegan, startZooming) dereference it without a check.
     */
    @Nullable
    private PageViewModel mCurrentPage;
    /**
     * Page requested before the first layout, or while an orientation change is pending; it is
     * applied by the global layout listener.
     */
    @Nullable
    private PageViewModel mPendingCurrentPage;
    @Nullable
    private String mPendingCurrentPageGesture;

    /**
     * Cache of pixel offsets, one per stop; null means it must be rebuilt by
     * precalcPageStopOffsets on the next query.
     */
    @Nullable
    private int[] mStopOffsets;

    private boolean mEnableCrosswords;
    /**
     * True until a global layout happens while attached to a window; while true, setCurrentPage
     * only records the request.
     */
    private boolean mFirstLayout;

    /**
     * Set while the adapter itself is changing the zoom state.
     */
    private boolean mManagingZoom;

    /**
     * When zooming vertical spread view to display only one of the pages, the left and right pages of the spread will
     * change position. Respectively index of the pages in the pager adapter will change. We calculate stopPoint index
     * of the pages before zooming. When we're calculating a new stopPoint for the current page this int value is used to
     * compensate the index change.
     */
    private int mBeforeZoomStopIndex = -1;

    /**
     * While true, onMoveToPageStop returns immediately, so stop changes made by the adapter itself
     * are not treated as navigation.
     */
    private boolean mInOnSizeChanged;

    /**
     * Spread view that is waiting for zooming to start; zoom events from other spread views are rejected.
     */
    @Nullable
    private SpreadView mStartingZoomingSpreadView;

    /**
     * Spread view which is currently zooming. When ending we need to
     * make sure that the event is for the same spread view.
     */
    @Nullable
    private SpreadView mCurrentZoomedSpreadView;

    /**
     * Currently zoomed spread in one page portrait mode.
     */
    @Nullable
    private SpreadViewModel mCurrentZoomedPortraitSpread;

    /**
     * Last stop index reached by scrolling, used to skip repeated stops and to tell the swipe direction.
     */
    private int mLastStopIndex;

    /**
     * Requires an Activity, a FragmentManager, a RuleEngine, an issue, a pager and a listener, and
     * registers the adapter with the pager straight away; no orientation is applied until
     * onOrientationChange is called.
     */
    public PagesPagerAdapter(@NonNull Activity activity,
                             @NonNull FragmentManager fragmentManager,
                             @NonNull RuleEngine ruleEngine,
                             @NonNull String presentationIdentifier,
                             @NonNull IssueViewModel issue,
                             @NonNull SpreadPager spreadPager,
                             @NonNull PageChangeListener pageChangeListener,
                             @NonNull Boolean enableCrosswords) {

        super(fragmentManager);

        mActivity = new WeakReference<>(activity);
        mRuleEngine = ruleEngine;
        mIssue = issue;
        mSpreadPager = spreadPager;
        mIssuePresentationInfo = Maggio.getInstance().getPresentationInfo(presentationIdentifier);
        mPageChangeListener = pageChangeListener;

        mEnableCrosswords = enableCrosswords;
        mFirstLayout = true;

        // The adapter is set before the listener, and the layout listener added next stays
        // registered for the adapter's lifetime, but it acts only while mFirstLayout is true.
        mSpreadPager.setAdapter(this);
        mSpreadPager.setOnPageChangeListener(this);
        mSpreadPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A non-null window token means the pager is attached, so its size and stop
                // positions are usable.
                if (mFirstLayout && mSpreadPager.getWindowToken() != null) {
                    mFirstLayout = false;
                    if (mPendingCurrentPage != null) {
                        // The previous flag value is saved and restored, so a nested call leaves
                        // any outer onSizeChanged state untouched while stop changes from
                        // setPagerPage skip onMoveToPageStop.
                        boolean stateSaved = mInOnSizeChanged;
                        mInOnSizeChanged = true;

                        setPagerPage(mPendingCurrentPage);

                        mInOnSizeChanged = stateSaved;

                        mPendingCurrentPage = null;
                    }

                    // The stop is reported here once and explicitly, with the gesture stored by
                    // setCurrentPage, or null when no page was requested before layout.
                    onMoveToPageStop(mSpreadPager.getCurrentStopPoint(), mPendingCurrentPageGesture);
                    mPendingCurrentPageGesture = null;
                }
            }
        });
    }

    /**
     * Picks the device orientation if the issue supports it, and otherwise any orientation the
     * issue supports. Example: on a portrait device with an issue that lacks portrait support,
     * getIssueOrientation returns INVALID and getAnyOrientation returns LANDSCAPE.
     */
    public static @NonNull Orientation orientationForIssue(@NonNull Display display,
                                                           @NonNull Configuration currentConfig,
                                                           @NonNull IssueViewModel issue) {
        int deviceOrientation = getDeviceOrientation(display, currentConfig);
        Orientation result = getIssueOrientation(issue, deviceOrientation);
        return (result == Orientation.INVALID) ? getAnyOrientation(issue) : result;
    }

    private static int getDeviceOrientation(@NonNull Display display, @NonNull Configuration currentConfig) {
        int orientation = currentConfig.orientation;
        // The display size is used only when the configuration leaves the orientation undefined.
        return (orientation != Configuration.ORIENTATION_UNDEFINED) ? orientation : getDeviceOrientationFromDisplay(display);
    }

    private static int getDeviceOrientationFromDisplay(@NonNull Display display) {
        Point size = new Point();
        display.getSize(size);
        // A square display counts as portrait, since the comparison is strict.
        return size.x > size.y ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }

    private static @NonNull Orientation getIssueOrientation(@NonNull IssueViewModel issue, int deviceOrientation) {
        Orientation result = Orientation.INVALID;
        // Portrait wins whenever both the device and the issue allow it; otherwise LANDSCAPE is
        // chosen for a landscape device with landscape support, or for any portrait-capable
        // spread-layout issue, whatever the device orientation.
        if (deviceOrientation == Configuration.ORIENTATION_PORTRAIT && issue.supportsPortrait()) {
            result = Orientation.PORTRAIT;
        } else if ((deviceOrientation == Configuration.ORIENTATION_LANDSCAPE && issue.supportsLandscape())
                || (issue.supportsPortrait() && issue.usesSpreadLayout())) {
            result = Orientation.LANDSCAPE;
        }
        return result;
    }

    private static @NonNull Orientation getAnyOrientation(@NonNull IssueViewModel issue) {
        // Prefers portrait; an issue supporting neither orientation still gets LANDSCAPE.
        return issue.supportsPortrait() ? Orientation.PORTRAIT : Orientation.LANDSCAPE;
    }

    // Converts a point in the ancestor's coordinates to the child's coordinates, undoing the
    // position, scroll and scale of every view in between. Returns false if the ancestor isn't found.
    private static boolean convertPointFromAncestorViewToChildView(@NonNull PointF point,
                                                                   @NonNull View childView,
                                                                   @NonNull View ancestorView,
                                                                   @NonNull PointF result) {
        // The chain holds the child first and the outer views last, so it is walked in reverse,
        // from the view just inside the ancestor down to the child.
        ArrayList<View> chain = new ArrayList<>();
        View parent = (View)childView.getParent();
        chain.add(childView);
        for (; parent != null; parent = (View)parent.getParent()) {
            if (parent == ancestorView) {
                // The ancestor's own scroll is added first, because its children are positioned in
                // its scrolled content space.
                result.x = point.x + ancestorView.getScrollX();
                result.y = point.y + ancestorView.getScrollY();
                for (int i = chain.size() - 1; i >= 0; i--) {
                    View view = chain.get(i);
                    // Example: point x 100, ancestor scroll 0, and one view at x 20 with scroll 0
                    // and scale 2 gives (100 - 20 - 0) / 2 = 40.
                    result.x = (result.x - view.getX() - view.getScrollX()) / view.getScaleX();
                    result.y = (result.y - view.getY() - view.getScrollY()) / view.getScaleY();
                }
                return true;
            }
            chain.add(parent);
        }
        return false;
    }

    /**
     * Sets mFirstLayout again, so the next attached layout reapplies any pending page and reports
     * the current stop once more.
     */
    public void viewRemovedFromWindow() {
        mFirstLayout = true;
    }

    public void setCurrentPage(@NonNull PageViewModel currentPage, @NonNull String navigationGesture) {
        // Any zoom is ended first, even when the call then returns because the page is already
        // current.
        endZooming();

        if (mFirstLayout) {
            // Before the first layout only the request is stored, and a later request replaces an
            // earlier one.
            mPendingCurrentPage = currentPage;
            mPendingCurrentPageGesture = navigationGesture;
        } else {
            if (mCurrentPage == currentPage) {
                return;
            }

            setPagerPage(currentPage);

            // The stop is reported right away with the caller's gesture instead of waiting for
            // scrolling to finish.
            onMoveToPageStop(mSpreadPager.getCurrentStopPoint(), navigationGesture);
        }
    }

    public @NonNull PageViewModel getCurrentPage() {
        if (mFirstLayout) {
            // Before layout, the pending page is reported, or the issue's first page when none was
            // requested.
            return mPendingCurrentPage != null ? mPendingCurrentPage : mIssue.getPage(0);
        } else {
            return mCurrentPage;
        }
    }

    public void onOrientationChange(@NonNull Orientation orientation) {
        if (mIssue == null) {
            throw new IllegalStateException("Must have issue");
        }
        if (!orientation.isValid()) {
            throw new IllegalArgumentException("Invalid orientation");
        }
        // A repeat of the already pending orientation is ignored.
        if (mPendingOrientation == orientation) {
            return;
        }

        mPendingOrientation = orientation;
        // Only the very first orientation is applied at once, since no sized layout exists yet;
        // later ones wait for onSizeChanged with a matching aspect ratio.
        if (mOrientation == Orientation.INVALID) {
            updateOrientation();
        }
        endZooming();
    }

    public void onAppear() {
        // Skipped while a page is pending, because in that case mCurrentPage may not yet match
        // what will be shown.
        if (mPendingCurrentPage == null) {
            for (View view : mSpreadPager.getExistingViews()) {
                if (!(view instanceof SpreadView)) {
                    continue;
                }

                SpreadView spreadView = (SpreadView)view;
                if (spreadView.getSpread() == mCurrentPage.getSpread()) {
                    spreadView.didAppearAt(mCurrentPage.getPage());
                }
            }
        }
    }

    public void onStop() {
        for (View view : mSpreadPager.getExistingViews()) {
            if (!(view instanceof SpreadView)) {
                continue;
            }

            SpreadView spreadView = (SpreadView)view;
            // Every existing spread view is told it disappeared, not just the current one.
            spreadView.didDisappear(true);
        }
    }

    public void onDestroy() {
        for (View view : mSpreadPager.getExistingViews()) {
            if (!(view instanceof SpreadView)) {
                continue;
            }

            SpreadView spreadView = (SpreadView)view;
            // Disposes every existing spread view; the adapter keeps no other reference to them.
            spreadView.dispose();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        SpreadFragment spreadFragment = (SpreadFragment)object;
        // The fragment is recycled before the consistency check, so it is recycled even when the
        // check then throws.
        spreadFragment.recycle();

        // The fragment stored at this position must be the same instance the pager hands back; a
        // mismatch throws before the base class removes it.
        SpreadFragment storedSpreadFragment = (SpreadFragment)super.getFragment(position);
        if (storedSpreadFragment != object) {
            throw new IllegalStateException("Internal state mismatch for index " + position + ", stored "
                    + storedSpreadFragment + ", but got back " + spreadFragment);
        }

        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // Position is a spread index, even in one-page portrait mode where stops are pages.
        SpreadViewModel spread = mIssue.getSpread(position);

        SpreadFragment fragment = SpreadFragment.newInstance(position, mIssuePresentationInfo.getIdentifier(),
                mEnableCrosswords);
        // Zoom events from this fragment's spread view are routed back to this adapter.
        fragment.setZoomViewListener(this);

        // Applies the current orientation and the one-page flag, so an orientation must already be
        // applied.
        updateSpreadFragment(spread, fragment);

        return fragment;
    }

    @Override
    public int getPageCount() {
        // Items are always spreads; pages only change the stop count and offsets.
        return mIssue.spreadCount();
    }

    @Override
    public void notifyScrollStopsChanged() {
        // The cache is cleared before the base class notifies, so any offset query made during
        // that notification rebuilds it.
        mStopOffsets = null;
        super.notifyScrollStopsChanged();
    }

    @Override
    public int getPageWidth(int position) {
        // Example with a client width of 1080: in one-page portrait mode a two-page spread is 2160
        // wide, but 1080 while it is the zoomed spread; every spread is 1080 in the other modes.
        if (this.useOnePagePortraitMode()) {
            SpreadViewModel spread = mIssue.getSpread(position);
            if (spread == mCurrentZoomedPortraitSpread) {
                return this.getSpreadPagerWidth();
            } else {
                return getSpreadPagerWidth() * spread.getPageCount();
            }
        }
        return this.getSpreadPagerWidth();
    }

    @Override
    public int getPageStopCount() {
        // Example: a 10-page issue in one-page portrait mode has 10 stops, and 9 while a two-page
        // spread is zoomed.
        int totalCount = this.useOnePagePortraitMode() ? mIssue.pageCount() : mIssue.spreadCount();

        // The zoomed portrait spread takes a single stop instead of one per page.
        if (mCurrentZoomedPortraitSpread != null) {
            totalCount--;
        }

        return totalCount;
    }

    @Override
    public int getPageStopPointOffset(int position) {
        if (mStopOffsets == null) {
            // Rebuilt lazily, after any change that cleared the cache.
            precalcPageStopOffsets();
        }

        return mStopOffsets[position];
    }

    // ViewPager.OnPageChangeListener

    @Override
    public void onPageScrolled(ViewPager viewPager, int position, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(ViewPager viewPager, int state) {
    }

    @Override
    public void onPageSelected(ViewPager viewPager, int position) {
        // Only the listener is told; the current page is updated when scrolling finishes.
        mPageChangeListener.onPageChanged();
    }

    @Override
    public void onScrollingFinished(ViewPager viewPager, int bottomStopPoint) {
        // Finishing on the same stop again is not reported.
        if (mLastStopIndex == bottomStopPoint) {
            return;
        }
        // Example: moving from stop 3 to stop 4 is a "leftswipe"; mLastStopIndex starts at 0 and
        // changes only here, not when the adapter sets the stop itself.
        String navigatingGesture = (mLastStopIndex < bottomStopPoint) ? "leftswipe" : "rightswipe";
        mLastStopIndex = bottomStopPoint;

        onMoveToPageStop(bottomStopPoint, navigatingGesture);
    }

    @Override
    public void onSizeChanged(ViewPager viewPager, int width, int height) {
        // The check uses the pager's own size rather than the width and height arguments.
        if ((mPendingOrientation == Orientation.PORTRAIT && mSpreadPager.getWidth() > mSpreadPager.getHeight())
                || (mPendingOrientation == Orientation.LANDSCAPE && mSpreadPager.getWidth() < mSpreadPager.getHeight())) {
            // The pending orientation has to match the size; skip sizes of the other orientation.
            return;
        }

        // Must be computed before updateOrientation makes the two equal.
        boolean orientationChanged = mOrientation != mPendingOrientation;
        updateOrientation();
        Log.debug("SectionsPagerAdapter onSizeChanged (" + width +  ", " + height +  "), orientation " + mOrientation);
        Log.debug("......getSpreadPagerWidth = " + getSpreadPagerWidth());
        Log.debug("......mSpreadPager.layoutParams " + mSpreadPager.getLayoutParams());

        // After the guard above and updateOrientation, the pager's aspect ratio must match the
        // applied orientation, otherwise this throws.
        if (mOrientation == Orientation.PORTRAIT) {
            if (mSpreadPager.getWidth() > mSpreadPager.getHeight()) {
                throw new IllegalStateException("SpreadPager has invalid aspect ratio " + mSpreadPager);
            }
        } else {
            if (mSpreadPager.getWidth() < mSpreadPager.getHeight()) {
                throw new IllegalStateException("SpreadPager has invalid aspect ratio " + mSpreadPager);
            }
        }

        precalcPageStopOffsets();
        // Stop positions depend on the orientation and width, so they are invalidated before any
        // page is repositioned.
        notifyScrollStopsChanged();

        // If orientation has changed reset the stop point so that we'll show the current
        // page.
        if (orientationChanged && mCurrentPage != null) {
            // Now that the pending orientation is applied, the current page is mapped to its stop
            // in the new layout, where stops may be pages instead of spreads.
            setPagerPage(mCurrentPage);
        }

        // Item widths depend on the mode and on the client width, so all of them are reported as
        // changed.
        notifyPageWidthsChanged();

        // Update existing fragments after size changed.
        for (int i = 0; i < getFragmentCount(); i++) {
            // Slots without a created fragment return null and are skipped; the rest get the flags
            // for the new orientation.
            SpreadFragment fragment = (SpreadFragment)super.getFragment(i);
            if (fragment != null) {
                updateSpreadFragment(fragment.getSpread(), fragment);
            }
        }

        if (mCurrentPage != null) {
            // A nested call would overwrite and then clear the outer flag, so it throws instead.
            if (mInOnSizeChanged) {
                throw new IllegalStateException("Is already in onSizeChanged.");
            }
            mInOnSizeChanged = true;
            // Repositions to the current page with the flag set, so the stop change isn't reported
            // as navigation.
            setPagerPage(mCurrentPage);
            mInOnSizeChanged = false;
        }
    }

    // ZoomView.ZoomViewListener

    @Override
    public boolean canBeginZooming(@NonNull ZoomView zoomView) {
        // Zooming may not begin while the pager is being dragged or is scrolling.
        return !mSpreadPager.isDraggingOrScrolling();
    }

    @Override
    public void onZoomingBegan(@NonNull ZoomView zoomView) {
        // Any leftover zoom state ends the existing zoom, and this new zoom is refused.
        if (mCurrentZoomedSpreadView != null) {
            endZooming();
            Log.error("Can't start zooming while has currently zoomed spreadView.");
            return;
        }
        if (mCurrentZoomedPortraitSpread != null) {
            endZooming();
            Log.error("Can't start zooming while has currently zoomed spread.");
            return;
        }
        if (mStartingZoomingSpreadView != null) {
            endZooming();
            Log.error("Can't be start zooming while is waiting for zooming start" +
                    " for previous spread view.");
            return;
        }

        SpreadView spreadView = (SpreadView)zoomView;
        Log.debug("onZoomingBegan for spread " + spreadView.getSpread());
        Log.debug("-     mCurrentPage " + mCurrentPage);
        Log.debug("-     currentScrollStop " + mSpreadPager.getCurrentStopPoint());

        // A mismatch between page index and stop only logs here; startZooming throws for the same
        // mismatch on multi-page spreads.
        if (this.useOnePagePortraitMode() && mCurrentPage.getIndexInIssue() != mSpreadPager.getCurrentStopPoint()) {
            Log.warn("StopPoint vs currentPage mismatch");
        }

        // Zooming is allowed only on the spread that holds the current page.
        if (mCurrentPage.getSpread() != spreadView.getSpread()) {
            throw new IllegalStateException("Current page's spread doesn't match zooming spreadView.");
        }

        startZooming(spreadView);
    }

    @Override
    public void onZoomed(@NonNull ZoomView zoomView, double newZoom) {
        SpreadView spreadView = (SpreadView)zoomView;
        Log.debug("onZoomed " + zoomView + " to " + newZoom + ", mManagingZoom " + mManagingZoom);

        // Zoom changes made by startZooming or endZooming come back through here and are ignored.
        if (mManagingZoom) {
            // Zoom changes made by the adapter itself are ignored.
            return;
        }

        if (mStartingZoomingSpreadView != null && mStartingZoomingSpreadView != spreadView) {
            endZooming();
            throw new IllegalStateException("Can't be zooming other spreadViews than the one that just" +
                    " began zooming.");
        }

        // The first zoom event from the waiting view turns its pending start into an actual start.
        if (mStartingZoomingSpreadView != null) {
            mStartingZoomingSpreadView = null;
            startZooming(spreadView);
        }
    }

    @Override
    public void onPan(@NonNull ZoomView zoomView) {
        // Panning a zoomed spread can move the centermost page to another page of the spread.
        SpreadView spreadView = (SpreadView)zoomView;
        // The centermost page can change while panning a zoomed spread without any change in the
        // pager's stop.
        PageViewModel page = spreadView.getCentermostPageView().getPage();
        if (page == null) {
            Log.warn("Page is null.");
        } else if (mCurrentPage != page) {
            // An analytics event with the gesture "pan" is sent only when the centermost page
            // differs from the current page.
            mIssuePresentationInfo.getAnalyticsListener().onNavigatedToPage(
                    mActivity.get(),
                    null,
                    page.getIndexInIssue(),
                    page.getContentIndexInIssue(),
                    page.getIssue().pageCount(),
                    page.getGuid(),
                    page.getTitle(),
                    page.getKicker(),
                    page.getAnalyticsID(),
                    "pan",
                    AnalyticsUtils.getAnalyticsOrientation(mOrientation)
            );
        }

        if (page != null) {
            // The current page changes but the stop point doesn't; onMoveToPageStop's later check
            // ignores moves inside the zoomed spread.
            mCurrentPage = page;
        }
    }

    @Override
    public void onZoomingWillEnd(@NonNull ZoomView zoomView) {
        SpreadView spreadView = (SpreadView)zoomView;

        Log.debug("onZoomingWillEnd for spread " + spreadView.getSpread());

        // The one-page layout is restored before the zoom ends, while the spread view still
        // reports its current zoom for the position conversion.
        if (mCurrentZoomedPortraitSpread != null) {
            endZoomingOnePagePortraitMode(spreadView);
        }
    }

    @Override
    public void onZoomingEnded(@NonNull ZoomView zoomView) {
        SpreadView spreadView = (SpreadView)zoomView;

        Log.debug("onZoomingEnded for spread " + spreadView.getSpread());

        // Handled unless the adapter is managing this same view's zoom, which covers the callback
        // from resetZoom inside endZooming; reaching endZooming with mManagingZoom set would
        // throw.
        if (!mManagingZoom || mCurrentZoomedSpreadView != zoomView) {
            endZooming(spreadView);
        }
    }

    // Private

    private void setPagerPage(@NonNull PageViewModel page) {
        if (mPendingOrientation != mOrientation) {
            // Orientation has been set but the actual change hasn't yet happened, and
            // page indexes differ in the new orientation. Keep the page as pending.
            mPendingCurrentPage = page;
        } else {
            // Example: page 5 in spread 3 goes to stop 5 in one-page portrait mode, and to stop 3
            // otherwise.
            if (this.useOnePagePortraitMode()) {
                mSpreadPager.setCurrentStopPoint(page.getIndexInIssue());
            } else {
                mSpreadPager.setCurrentStopPoint(page.getSpread().getIndexInIssue());
            }
        }
    }

    private void updateOrientation() {
        mOrientation = mPendingOrientation;
        // The RuleEngine is given the same orientation at the same moment the adapter applies it.
        mRuleEngine.setCurrentOrientation(mOrientation);
    }

    private void updateSpreadFragment(@NonNull SpreadViewModel spread, @NonNull SpreadFragment spreadFragment) {
        // Only single-page spreads in one-page portrait mode are forced to a one-page layout.
        boolean allowTwoPages = !(this.useOnePagePortraitMode() && spread.getPageCount() == 1);
        spreadFragment.setForceOnePageLayout(!allowTwoPages);
        spreadFragment.setOrientation(mOrientation);
    }

    private void startZooming(@NonNull SpreadView spreadView) {
        if (mCurrentZoomedSpreadView != null) { // check to avoid double zooming.
            Log.error("mCurrentZoomedSpreadView is not null '" + mCurrentZoomedSpreadView + "'.");
        }

        // Set for the whole method, so the zoom and stop callbacks triggered by the layout change
        // below are ignored.
        mManagingZoom = true;

        mCurrentZoomedSpreadView = spreadView;
        Log.debug("Start zooming SpreadView: " + mCurrentZoomedSpreadView);
        // For a single-page spread, or outside one-page portrait mode, only the zooming view is
        // recorded and the layout stays unchanged.
        if (this.useOnePagePortraitMode() && spreadView.getSpread().getPageCount() > 1) {
            // In one-page portrait mode the current stop must equal the current page index, or the
            // stop shift below would pick the wrong stop.
            if (mCurrentPage.getIndexInIssue() != mSpreadPager.getCurrentStopPoint()) {
                Log.error("Current stopPoint " + mSpreadPager.getCurrentStopPoint() + " doesn't" +
                        " match current page " + mCurrentPage + ".");
                throw new IllegalStateException("Current stopPoint doesn't match current page.");
            }

            mCurrentZoomedPortraitSpread = spreadView.getSpread();

            // The content at the center of mSpreadPager has to stay at the same location
            // after the layout changes.

            // Convert viewCenter to spreadView content point.
            PointF targetCenter = new PointF();
            // Width and height are halved as integers before the point is made, so odd sizes round
            // down.
            PointF viewCenter = new PointF(mSpreadPager.getWidth() / 2, mSpreadPager.getHeight() / 2);
            // If the pager isn't an ancestor, targetCenter stays at (0, 0) and that point is used.
            if (!convertPointFromAncestorViewToChildView(viewCenter, spreadView, mSpreadPager, targetCenter)) {
                Log.warn("Couldn't get targetCenter in spreadView '" + spreadView + "' from viewCenter "
                        + viewCenter + " in mSpreadPager '" + mSpreadPager + "'.");
            }
            spreadView.debugPrintStuff();

            // Taken before the layout change, so the same content can be panned back to the center
            // afterwards.
            PointF contentPoint = spreadView.getContentPoint(targetCenter.x, targetCenter.y);

            int stopIndex = mSpreadPager.getCurrentStopPoint();

            // Store the stop point just before resizing.
            mBeforeZoomStopIndex = stopIndex;

            // Layout has changed, we need to invalidate the stop offsets.
            mStopOffsets = null;
            // The zoomed spread now reports one client width instead of one per page, and the stop
            // count drops by one.
            notifyPageWidthChanged(spreadView.getSpread().getIndexInIssue());
            notifyScrollStopsChanged();

            // The zoomed spread now has a single stop, so the right page moves one stop back.
            if (mCurrentPage.getSpread().getPageCount() > 1 &&
                    mCurrentPage.getSpread().getRightPage() == mCurrentPage) {
                // Example: for a spread of pages 6 and 7 with page 7 current at stop 7,
                // mBeforeZoomStopIndex becomes 7 and the collapsed spread sits at stop 6, so the
                // pager moves to 6.
                stopIndex = stopIndex - 1;
            }

            mSpreadPager.setCurrentStopPoint(stopIndex);

            // Restores the earlier centered content, since the stop change moved the spread on
            // screen.
            spreadView.panContentPointToCenter(contentPoint.x, contentPoint.y);
        }

        mManagingZoom = false;
    }

    private void endZoomingOnePagePortraitMode(@NonNull SpreadView spreadView) {
        Log.debug("endZoomingOnePagePortraitMode " + spreadView);
        // This can be reached from several places; ignore spread views other than the zoomed one.
        SpreadViewModel spread = spreadView.getSpread();
        // Both onZoomingWillEnd and endZooming can call this; a second call finds the field null
        // and returns.
        if (spread != mCurrentZoomedPortraitSpread) {
            Log.error("Ending zooming SpreadView doesn't match: spreadView '" + spreadView + "' " +
                    "spread '" + spreadView.getSpread() + "', mCurrentZoomedPortraitSpread '"
                    + mCurrentZoomedPortraitSpread + "'.");
            return;
        }

        // Collapsing and restoring stops assumes exactly two pages, so any other count throws.
        if (mCurrentZoomedPortraitSpread.getPageCount() != 2) {
            Log.error("Ending portrait spread mode zooming for spread that doesn't have two pages " + mCurrentZoomedPortraitSpread);
            throw new IllegalStateException("Ending portrait spread mode zooming for spread that doesn't have two pages.");
        }

        // Store the stopIndex where we need to properly layout the current page.
        int currentPageStopIndex = mCurrentPage.getIndexInIssue();

        // Cleared before notifying, so getPageWidth, getPageStopCount and the offsets all report
        // the unzoomed layout.
        mCurrentZoomedPortraitSpread = null;

        mBeforeZoomStopIndex = -1;
        mStopOffsets = null;

        // Convert current center position to content point before resizing.
        PointF targetCenter = new PointF();
        PointF viewCenter = new PointF(mSpreadPager.getWidth() / 2, mSpreadPager.getHeight() / 2);
        if (!convertPointFromAncestorViewToChildView(viewCenter, spreadView, mSpreadPager, targetCenter)) {
            Log.warn("Couldn't get targetCenter in spreadView '" + spreadView + "' from viewCenter "
                    + viewCenter + " in mSpreadPager '" + mSpreadPager + "'.");
        }
        PointF contentPoint = spreadView.getContentPoint(targetCenter.x, targetCenter.y);
        // Shifts the content point left by half the pager width, converted to content units by the
        // current zoom.
        contentPoint.x -= viewCenter.x / spreadView.getCurrentZoom();

        // Layout is changed, mark new positions.
        notifyPageWidthChanged(spreadView.getSpread().getIndexInIssue());
        notifyScrollStopsChanged();

        // Moves to the current page in the restored layout and requests a new layout of the spread
        // view for its wider size.
        mSpreadPager.setCurrentStopPoint(currentPageStopIndex);
        spreadView.requestLayout();

        // Only the right page is panned back, because restoring the spread's width moved it
        // relative to the spread's left edge.
        if (mCurrentPage.getSpread().getRightPage() == mCurrentPage) {
            spreadView.panContentPointToCenter(contentPoint.x, contentPoint.y);
        }
    }

    private void endZooming(@NonNull SpreadView spreadView) {
        // This must not run while the adapter is already managing a zoom; reaching it re-entrantly
        // throws.
        if (mManagingZoom) {
            Log.error("Invalid internal state: mManagingZoom == true in endZooming.");
            throw new IllegalStateException("Invalid internal state");
        }

        // Requests for any view other than the zoomed one are logged and ignored.
        if (spreadView != mCurrentZoomedSpreadView) {
            Log.error("Ending zooming SpreadView doesn't match: spreadView '" + spreadView + "' " +
                    "spread '" + spreadView.getSpread() + "', mCurrentZoomedPortraitSpread '"
                    + mCurrentZoomedSpreadView + "'.");
            return;
        }

        // Set before resetZoom, so the onZoomed calls it causes are ignored.
        mManagingZoom = true;
        Log.debug("Ending zooming for spreadView " + spreadView);
        Log.debug(".    currentStopPoint " + mSpreadPager.getCurrentStopPoint());
        Log.debug(".    mCurrentPage " + mCurrentPage);
        Log.debug(".    mBeforeZoomStopIndex " + mBeforeZoomStopIndex);
        spreadView.resetZoom();

        // Runs only if onZoomingWillEnd hasn't already restored the one-page layout.
        if (mCurrentZoomedPortraitSpread != null) {
            endZoomingOnePagePortraitMode(spreadView);
        }

        mCurrentZoomedSpreadView = null;

        mManagingZoom = false;
    }


    private void endZooming() {
        // Does nothing when no spread view is zoomed.
        if (mCurrentZoomedSpreadView != null) {
            endZooming(mCurrentZoomedSpreadView);
        }
    }

    private void onMoveToPageStop(int stopPoint, @NonNull String navigatingGesture) {
        // Ignored while the adapter is managing the zoom or handling a size change.
        if (mManagingZoom || mInOnSizeChanged) {
            return;
        }

        Log.info("onMoveToPageStop " + stopPoint);

        // A shifted stop index or a zoomed portrait spread without a zoomed view is an
        // inconsistent state and throws.
        if (mCurrentZoomedSpreadView == null
                && (mBeforeZoomStopIndex != -1 || mCurrentZoomedPortraitSpread != null)) {
            Log.error("Illegal state \"mCurrentZoomedSpreadView == null &&" +
                    " (mBeforeZoomStopIndex != -1 || mCurrentZoomedPortraitSpread != null)\"" +
                    ", mBeforeZoomStopIndex " + mBeforeZoomStopIndex + ", mCurrentZoomedPortraitSpread '"
                    + mCurrentZoomedPortraitSpread + "'.");
            throw new IllegalStateException("mCurrentZoomedSpreadView == null &&" +
                    " (mBeforeZoomStopIndex != -1 || mCurrentZoomedPortraitSpread != null)");
        }
        if (mCurrentZoomedPortraitSpread != null && mBeforeZoomStopIndex == -1) {
            Log.error("Illegal state \"mCurrentZoomedPortraitSpread != null && mBeforeZoomStopIndex" +
                    " == -1\", mBeforeZoomStopIndex " + mBeforeZoomStopIndex + ", mCurrentZoomedPortraitSpread '"
                    + mCurrentZoomedPortraitSpread + "'.");
            throw new IllegalStateException("mCurrentZoomedPortraitSpread != null &&" +
                    " mBeforeZoomStopIndex == -1");
        }

        // While a portrait spread is zoomed it has only one stop, so stops after it
        // are shifted by one compared to page indexes.
        if (mBeforeZoomStopIndex != -1 && stopPoint >= mBeforeZoomStopIndex) {
            // Example: with mBeforeZoomStopIndex 7, stop 9 maps to page 10 while stop 6 stays page
            // 6.
            stopPoint = stopPoint + 1;
        }

        PageViewModel newCurrentPage = getPageAtStopIndex(stopPoint);
        // Moving between the pages of the zoomed spread isn't a page change, and nothing is
        // updated.
        if (newCurrentPage.getSpread() == mCurrentZoomedPortraitSpread
                && mCurrentPage.getSpread() == mCurrentZoomedPortraitSpread) {
            return;
        }

        // Compared before assignment; it controls both the zoom ending and the analytics below.
        boolean newPage = (mCurrentPage != newCurrentPage);

        mCurrentPage = newCurrentPage;
        Log.info(".     onMoveToPageStop new currentPage " + mCurrentPage + ", " +
                "spreadIndex=" + mCurrentPage.getSpread().getIndexInIssue());

        if (newPage) {
            // Leaving the page ends any zoom, after mCurrentPage already points to the new page.
            endZooming();
        }

        // Tell existing spread views whether they appeared or disappeared.
        for (View view : mSpreadPager.getExistingViews()) {
            if (!(view instanceof SpreadView)) {
                continue;
            }

            SpreadView spreadView = (SpreadView)view;
            // Spread views are compared by spread instance; only the current page's spread
            // appears, at the current page.
            if (spreadView.getSpread() == mCurrentPage.getSpread()) {
                spreadView.didAppearAt(mCurrentPage.getPage());
            } else {
                spreadView.didDisappear();
            }
        }

        SpreadViewModel spread = newCurrentPage.getSpread();
        int[] visibleIndices;
        // Example: a landscape spread of pages 4 and 5 gives [4, 5]; one-page portrait mode or a
        // single-page spread gives only the current page.
        if (!this.useOnePagePortraitMode() && spread.getPageCount() != 1) {
            PageViewModel leftPage = spread.getFirstPage();
            PageViewModel rightPage = spread.getLastPage();
            visibleIndices = new int[]{leftPage.getIndexInIssue(), rightPage.getIndexInIssue()};
        } else {
            visibleIndices = new int[]{newCurrentPage.getIndexInIssue()};
        }

        // Update visible page indexes.
        mRuleEngine.setVisiblePages(visibleIndices);

        // Analytics fire only on a real page change, once for each visible page that isn't an ad
        // page, so a two-page spread can send two events.
        if (newPage) {
            for (int index : visibleIndices) {
                PageViewModel page = mIssue.getPage(index);

                if (!page.isAdPage()) {
                    mIssuePresentationInfo.getAnalyticsListener().onNavigatedToPage(
                            mActivity.get(),
                            null,
                            index,
                            page.getContentIndexInIssue(),
                            page.getIssue().pageCount(),
                            page.getGuid(),
                            page.getTitle(),
                            page.getKicker(),
                            page.getAnalyticsID(),
                            navigatingGesture,
                            AnalyticsUtils.getAnalyticsOrientation(mOrientation)
                    );
                }
            }
        }

    }

    @NonNull
    private PageViewModel getPageAtStopIndex(int stopIndex) {
        // Outside one-page portrait mode the stop is a spread index, and the spread's first page
        // stands for it.
        return this.useOnePagePortraitMode()
                ? mIssue.getPage(stopIndex)
                : mIssue.getSpread(stopIndex).getFirstPage();
    }

    private int getSpreadPagerWidth() {
        int width = mSpreadPager.getClientWidth();
        // The pager must already have a positive client width, which means this throws before
        // layout.
        if (width <= 0) {
            // This should never happen.
            throw new IllegalStateException("Invalid mSpreadPager width");
        }
        return width;
    }

    private void precalcPageStopOffsets() {
        int pageStopCount = this.getPageStopCount();
        // Sized by the current stop count, so it reflects whether a portrait spread is zoomed.
        mStopOffsets = new int[pageStopCount];

        if (this.useOnePagePortraitMode()) {
            int offset = 0;
            int pageWidth = this.getSpreadPagerWidth();

            // Example with width 1000, margin 20 and spreads [0], [1, 2], [3, 4]: offsets are 0,
            // 1020, 2020, 3040 and 4040.
            for (int stopIndex = 0; stopIndex < pageStopCount; stopIndex++) {
                // While a portrait spread is zoomed, stops from mBeforeZoomStopIndex on map
                // to the next page index.
                int itemIndex = stopIndex;
                boolean horizontalScrolled = false;
                // From the shifted stop on, the item index is one higher and a margin is added
                // after every stop.
                if (mBeforeZoomStopIndex != -1 && stopIndex >= mBeforeZoomStopIndex) {
                    horizontalScrolled = true;
                    itemIndex = stopIndex + 1;
                }

                PageViewModel currentPage = mIssue.getPage(itemIndex);
                SpreadViewModel currentSpread = currentPage.getSpread();

                mStopOffsets[stopIndex] = offset;
                offset += pageWidth;

                // A spread always ends with a margin, so that the last page
                // doesn't get covered by a margin to its right.
                if (currentPage == currentSpread.getLastPage() || horizontalScrolled) {
                    offset += mSpreadPager.getPageMargin();
                }
            }
        } else {
            for (int stopIndex = 0; stopIndex < pageStopCount; stopIndex++) {
                // Spread stops are evenly spaced by the pager's full width plus margin; for
                // example, stop 3 with width 1000 and margin 20 is at 3060.
                int offset = stopIndex * (mSpreadPager.getWidth() + mSpreadPager.getPageMargin());
                mStopOffsets[stopIndex] = offset;
            }
        }
    }

    private boolean useOnePagePortraitMode() {
        // Throws until an orientation has been applied, so every layout query needs
        // onOrientationChange first.
        if (!mOrientation.isValid()) {
            throw new IllegalStateException("Invalid orientation");
        }
        // True only for spread-layout issues shown in portrait, where each page gets its own stop.
        return mIssue.usesSpreadLayout() && (mOrientation == Orientation.PORTRAIT);
    }
}
