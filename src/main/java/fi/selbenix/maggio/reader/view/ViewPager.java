/*
 * Lays out the fragments of a FragmentStatePagerAdapter from left to right. Page i starts at the
 * sum of the widths and margins of the pages before it, while the scroll offsets that the pager
 * can rest at come from the adapter's stop points. populate keeps adapter items only for pages in
 * a window around the scroll position and the current stop, destroying and creating items through
 * the adapter. For touches, onInterceptTouchEvent decides when a horizontal drag belongs to the
 * pager, and onTouchEvent scrolls, clamped between the first and last stop. On release, targetStop
 * picks a stop and settleTo animates to it frame by frame; finishSettling then commits the stop
 * and notifies the listener.
 */
package fi.selbenix.maggio.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Pages horizontally through the fragments of a FragmentStatePagerAdapter. Pages are laid out side
 * by side with a margin between them and may differ in width. Scrolling comes to rest only at the
 * adapter's stop points; a swipe moves to the next or previous stop.
 */
public class ViewPager extends ViewGroup {
    /**
     * The states reported through onPageScrollStateChanged: at rest, following a finger, or
     * animating to a stop.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Length of the animation from the release point to the chosen stop.
     */
    private static final int SETTLE_DURATION_MILLIS = 300;

    public interface OnPageChangeListener {
        /**
         * position is the page under the left edge of the scroll; positionOffsetPixels is how far
         * the scroll lies past that page's left edge.
         */
        void onPageScrolled(ViewPager viewPager, int position, int positionOffsetPixels);

        void onPageScrollStateChanged(ViewPager viewPager, int state);

        void onPageSelected(ViewPager viewPager, int position);

        /**
         * A drag or fling has come to rest at the given stop.
         */
        void onScrollingFinished(ViewPager viewPager, int bottomStopPoint);

        void onSizeChanged(ViewPager viewPager, int width, int height);
    }

    /**
     * Pairs a page position with the object the adapter returned for it. populate checks
     * itemForPosition before adding, so each position has at most one item.
     */
    private static class ItemInfo {
        final int position;
        final Object object;

        ItemInfo(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }

    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private FragmentStatePagerAdapter mAdapter;
    private OnPageChangeListener mListener;
    /**
     * mTargetStop differs from mCurrentStop only between settleTo and finishSettling.
     */
    private int mCurrentStop;
    private int mTargetStop;
    private int mPageMargin;
    /**
     * The setter never lets this drop below 1.
     */
    private int mOffscreenPageLimit = 1;
    private int mScrollState = SCROLL_STATE_IDLE;

    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    private int mMinimumFlingVelocity;
    private int mMaximumFlingVelocity;
    private float mLastMotionX;
    private float mInitialMotionX;
    private float mInitialMotionY;

    /**
     * Runs once per animation frame while settling. It scrolls to the scroller's current x,
     * reports the scroll, and reposts itself until the scroller finishes, then commits the stop.
     */
    private final Runnable mSettleStep = new Runnable() {
        @Override
        public void run() {
            // A touch may abort the animation and switch to dragging while a step is still posted;
            // that stale step must then do nothing.
            if (mScrollState != SCROLL_STATE_SETTLING) {
                return;
            }
            if (mScroller.computeScrollOffset()) {
                scrollTo(mScroller.getCurrX(), 0);
                dispatchPageScrolled();
                if (!mScroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            finishSettling();
        }
    };

    public ViewPager(Context context) {
        super(context);
        init(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Uses the paging variant of the touch slop, and the system fling velocity bounds, scaled
        // for the display.
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(FragmentStatePagerAdapter adapter) {
        // Items of the previous adapter are destroyed and its update finished before the switch.
        // New items are created by the next measure's populate.
        if (mAdapter != null) {
            for (ItemInfo item : mItems) {
                mAdapter.destroyItem(this, item.position, item.object);
            }
            mAdapter.finishUpdate(this);
        }
        mAdapter = adapter;
        adapter.setViewPager(this);
        mItems.clear();
        // Both stops reset to 0 because stop indexes belong to the old adapter.
        mCurrentStop = 0;
        mTargetStop = 0;
        requestLayout();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        requestLayout();
    }

    public int getPageMargin() {
        return mPageMargin;
    }

    public void setOffscreenPageLimit(int limit) {
        // For example, 0 or a negative value becomes 1.
        mOffscreenPageLimit = Math.max(1, limit);
    }

    public int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getCurrentStopPoint() {
        return mCurrentStop;
    }

    public boolean isDraggingOrScrolling() {
        return mScrollState != SCROLL_STATE_IDLE;
    }

    /**
     * Jumps to the stop without animation. Before the first layout only the stop is recorded.
     */
    public void setCurrentStopPoint(int stopPoint) {
        mScroller.abortAnimation();
        setScrollState(SCROLL_STATE_IDLE);
        boolean changed = stopPoint != mCurrentStop;
        mCurrentStop = stopPoint;
        mTargetStop = stopPoint;
        if (isReady()) {
            scrollTo(stopOffset(stopPoint), 0);
            populate();
        }
        if (changed && mListener != null) {
            mListener.onPageSelected(this, stopPoint);
        }
    }

    /**
     * Only requests a relayout; onLayout then re-applies the current stop's offset when idle.
     */
    void scrollStopsChanged() {
        requestLayout();
    }

    private boolean isReady() {
        // Requires an adapter, a positive client width and at least one page. Measuring, layout,
        // touch handling and populate all depend on this.
        return mAdapter != null && getClientWidth() > 0 && mAdapter.getPageCount() > 0;
    }

    /**
     * Clamps the stop index into range before asking the adapter. For example, with 3 stops, stop
     * 5 uses stop 2's offset and stop -1 uses stop 0's.
     */
    private int stopOffset(int stopPoint) {
        int last = mAdapter.getPageStopCount() - 1;
        return mAdapter.getPageStopPointOffset(Math.max(0, Math.min(last, stopPoint)));
    }

    /**
     * Sums the widths and margins of all earlier pages, for example widths 1000 and 800 with
     * margin 20 put page 2 at 1840. This takes time linear in position.
     */
    private int pageLeft(int position) {
        int left = 0;
        for (int i = 0; i < position; i++) {
            left += mAdapter.getPageWidth(i) + mPageMargin;
        }
        return left;
    }

    /**
     * Makes the fragments of the pages in view, between the scroll position and the current stop,
     * and of the offscreen page limit around them; drops the rest.
     */
    private void populate() {
        if (!isReady()) {
            return;
        }
        int pageCount = mAdapter.getPageCount();
        // The window spans both the scroll position and the current stop's offset, so pages at
        // both ends of a drag or settle exist. For example, with 1000-wide pages, no margin,
        // scroll 1500 and stop offset 1000, the window 1000–2500 covers pages 1 and 2, and a limit
        // of 1 widens it to pages 0–3.
        int left = Math.min(getScrollX(), stopOffset(mCurrentStop));
        int right = Math.max(getScrollX(), stopOffset(mCurrentStop)) + getClientWidth();
        int first = -1;
        int last = -1;
        int x = 0;
        for (int position = 0; position < pageCount; position++) {
            int width = mAdapter.getPageWidth(position);
            // A page counts when any part of it overlaps the window; margins do not count.
            if (x < right && x + width > left) {
                if (first < 0) {
                    first = position;
                }
                last = position;
            }
            x += width + mPageMargin;
        }
        // If no page overlaps the window, for example when scrolled past all content, the last
        // page is used.
        if (first < 0) {
            first = last = pageCount - 1;
        }
        first = Math.max(0, first - mOffscreenPageLimit);
        last = Math.min(pageCount - 1, last + mOffscreenPageLimit);

        // Items outside the range are destroyed before the missing ones are created, and one
        // finishUpdate call at the end covers both.
        for (Iterator<ItemInfo> iterator = mItems.iterator(); iterator.hasNext(); ) {
            ItemInfo item = iterator.next();
            if (item.position < first || item.position > last) {
                mAdapter.destroyItem(this, item.position, item.object);
                iterator.remove();
            }
        }
        for (int position = first; position <= last; position++) {
            if (itemForPosition(position) == null) {
                mItems.add(new ItemInfo(position, mAdapter.instantiateItem(this, position)));
            }
        }
        mAdapter.finishUpdate(this);
    }

    private ItemInfo itemForPosition(int position) {
        for (ItemInfo item : mItems) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    /**
     * Maps a child view back to its item through the adapter's isViewFromObject. Children that
     * match no item are measured at zero width and skipped during layout.
     */
    private ItemInfo itemForChild(View child) {
        for (ItemInfo item : mItems) {
            if (mAdapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever size the measure specs allow, ignoring children.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // Runs populate first so that the children to be measured exist.
        populate();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo item = isReady() ? itemForChild(child) : null;
            int width = item != null ? mAdapter.getPageWidth(item.position) : 0;
            // Each page child is measured at the adapter's width for its position and at the full
            // client height.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isReady()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo item = itemForChild(child);
            if (item == null) {
                continue;
            }
            // Positions come from page widths and margins, not from the children's order in the
            // group.
            int left = getPaddingLeft() + pageLeft(item.position);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        // Only at rest does layout snap to the current stop. During a drag or settle the scroll is
        // left alone so the gesture or animation is not disturbed.
        if (mScrollState == SCROLL_STATE_IDLE) {
            scrollTo(stopOffset(mCurrentStop), 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero-sized passes, such as the first layout, are not reported.
        if (mListener != null && w > 0 && h > 0) {
            mListener.onSizeChanged(this, w, h);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isReady()) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            // A touch down during a settle stops the animation and goes straight to dragging, so
            // the finger catches the moving pages and the gesture is taken at once.
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();
                if (mScrollState == SCROLL_STATE_SETTLING) {
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    float dx = ev.getX() - mInitialMotionX;
                    float dy = ev.getY() - mInitialMotionY;
                    // A child that can still scroll that way, such as a zoomed spread, keeps the
                    // gesture.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                            && !canScroll(this, false, (int) dx, (int) ev.getX(), (int) ev.getY())) {
                        mLastMotionX = ev.getX();
                        setScrollState(SCROLL_STATE_DRAGGING);
                    }
                }
                break;
            default:
                break;
        }
        // Returning true once dragging takes the rest of the gesture from the children.
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isReady()) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = mInitialMotionX = ev.getX();
                mInitialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Here only the horizontal distance is checked against the slop; the vertical
                // comparison happens only during interception.
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    if (Math.abs(ev.getX() - mInitialMotionX) <= mTouchSlop) {
                        break;
                    }
                    mScroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                // The scroll moves opposite to the finger: moving from x 300 to 260 adds 40.
                int scrollX = getScrollX() + (int) (mLastMotionX - ev.getX());
                mLastMotionX = ev.getX();
                int lastStop = mAdapter.getPageStopCount() - 1;
                // The scroll is clamped between the first and last stop offsets, so a drag cannot
                // overshoot the content.
                scrollTo(Math.max(stopOffset(0), Math.min(stopOffset(lastStop), scrollX)), 0);
                populate();
                dispatchPageScrolled();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                    // A cancel counts as a release with zero velocity, which lands on the nearest
                    // stop.
                    float velocity = ev.getActionMasked() == MotionEvent.ACTION_UP ? mVelocityTracker.getXVelocity() : 0;
                    settleTo(targetStop(velocity));
                }
                // The tracker lasts for one gesture; trackVelocity obtains a new one on the next
                // event.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        // Once ready, every touch is consumed, including a down that lands in no child.
        return true;
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    /**
     * A fling goes on to the stop in its direction; a slow release goes to the nearest stop.
     */
    private int targetStop(float velocity) {
        int scrollX = getScrollX();
        int lastStop = mAdapter.getPageStopCount() - 1;
        int below = 0;
        while (below < lastStop && stopOffset(below + 1) <= scrollX) {
            below++;
        }
        int above = Math.min(lastStop, below + 1);
        if (velocity < -mMinimumFlingVelocity) {
            return above;
        } else if (velocity > mMinimumFlingVelocity) {
            return below;
        }
        return (scrollX - stopOffset(below) < stopOffset(above) - scrollX) ? below : above;
    }

    private void settleTo(int stopPoint) {
        mTargetStop = stopPoint;
        int dx = stopOffset(stopPoint) - getScrollX();
        // Already on the stop: commit immediately, without an animation.
        if (dx == 0) {
            finishSettling();
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        mScroller.startScroll(getScrollX(), 0, dx, 0, SETTLE_DURATION_MILLIS);
        // Each later step is posted by mSettleStep itself.
        postOnAnimation(mSettleStep);
    }

    private void finishSettling() {
        // Lands exactly on the target offset, whatever the scroller's last position was.
        scrollTo(stopOffset(mTargetStop), 0);
        boolean changed = mTargetStop != mCurrentStop;
        mCurrentStop = mTargetStop;
        // The state goes idle before populate, so the window shrinks back around the new stop
        // alone.
        setScrollState(SCROLL_STATE_IDLE);
        populate();
        if (mListener != null) {
            // onPageSelected fires only when the stop changed, while onScrollingFinished fires
            // after every settle, including one that ends where it started.
            if (changed) {
                mListener.onPageSelected(this, mCurrentStop);
            }
            mListener.onScrollingFinished(this, mCurrentStop);
        }
    }

    private void setScrollState(int state) {
        // The listener hears only real changes of state.
        if (mScrollState != state) {
            mScrollState = state;
            if (mListener != null) {
                mListener.onPageScrollStateChanged(this, state);
            }
        }
    }

    private void dispatchPageScrolled() {
        if (mListener == null) {
            return;
        }
        int position = 0;
        int left = 0;
        int pageCount = mAdapter.getPageCount();
        // Finds the page whose span, including its trailing margin, holds the scroll position,
        // stopping at the last page. For example, with widths 1000, margin 20 and scroll 1500, the
        // result is position 1 with an offset of 480.
        while (position < pageCount - 1 && left + mAdapter.getPageWidth(position) + mPageMargin <= getScrollX()) {
            left += mAdapter.getPageWidth(position) + mPageMargin;
            position++;
        }
        mListener.onPageScrolled(this, position, getScrollX() - left);
    }

    /**
     * Whether a view under the point, or v itself when checkV, can scroll horizontally against dx.
     */
    private boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int scrollX = v.getScrollX();
            int scrollY = v.getScrollY();
            // Children are checked from last to first, so the child drawn on top is asked first.
            // The point is moved into each child's coordinates, taking the parent's scroll into
            // account.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }
        // dx is the finger's movement, so canScrollHorizontally(-dx) asks whether the view can
        // scroll the way the drag pushes its content. The pager passes checkV false for itself so
        // that its own scroll does not count.
        return checkV && v.canScrollHorizontally(-dx);
    }
}
