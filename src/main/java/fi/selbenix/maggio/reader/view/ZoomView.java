/*
 * A ViewGroup that pans and scales one chosen child, the zoomed view, by setting its pivot, scale
 * and translation, and moves any registered auxiliary views along with it. Touches go from
 * ZoomViewOnTouchListener to a ScaleGestureDetector for pinches, a GestureDetector for taps, long
 * presses, flings and double taps, and to its own drag handling. Each path changes mCurrentScale
 * and mCurrentTranslateX/Y and then calls updateContentTransform, which clamps the translation
 * with constrainTranslation before applying it. Animated changes run as Fling and Zoom runnables
 * posted on animation frames, with at most one of each held in mFling and mZoom. mState, mZoomed
 * and mHasNotifiedZoomingBegan decide which gestures are accepted and keep listener callbacks
 * ordered as began, zoomed or pan, will end, ended.
 */
package fi.selbenix.maggio.reader.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.OverScroller;

import fi.selbenix.common.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Declared abstract, so it is used through a subclass, which may override the empty hooks from
 * onZoomingBegan to onPanEnded to follow zoom and pan changes without registering a listener.
 */
public abstract class ZoomView extends ViewGroup {
    // Multiplier for the lowest scale a pinch may reach before it is snapped back.
    private final static float SUPER_MIN_MULTIPLIER = 0.75f;
    // Multiplier for the highest scale a pinch may reach before it is snapped back.
    private final static float SUPER_MAX_MULTIPLIER = 1.25f;

    // The sizes of all parts are defined in the coordinate space of mContent that is relative to the
    // top left corner of the view.
    private int mContentOriginX, mContentOriginY, mContentWidth, mContentHeight;
    // The sizes are used to determine whether the zoomed view can be scrolled.
    private int mViewWidth, mViewHeight, mPrevViewWidth, mPrevViewHeight;

    // Set when the content rect or the zoomed view changes, cleared on measure.
    private boolean mNeedsZoomedViewLayout;

    /**
     * Scale given to the zoomed view, with its pivot at the top left. 1.0 means unscaled. A pinch
     * may carry it between mSuperMinScale and mSuperMaxScale, and onScaleEnd then animates it back
     * into the range from mMinScale to mMaxScale.
     */
    private float mCurrentScale = 1.0f;
    // When set to true, there will be a pending update to the pan transform the next time onLayout
    // is called.
    private boolean mHasPendingTranslate;
    // When we need to apply a pending translate, we use these values.
    private float mPendingTranslateX, mPendingTranslateY;
    /**
     * Raw translation in this view's pixels. A drag or fling may push it past the allowed range.
     * The clamped value is what reaches the view, and fixTranslation writes the clamped value back
     * into these fields.
     */
    private float mCurrentTranslateX, mCurrentTranslateY;

    /**
     * Fed by the touch listener only while zooming is allowed and no Zoom animation is held,
     * except for ACTION_CANCEL.
     */
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private Context mContext;

    /**
     * Defaults are 1 and 3. setZoom rejects scales outside this range, and a double tap toggles
     * between the two limits.
     */
    private float mMinScale;
    private float mMaxScale;

    /**
     * Derived from the limits with the multipliers, for example 0.75 and 3.75 for the defaults.
     * setMinZoom and setMaxZoom recompute them.
     */
    private float mSuperMinScale;
    private float mSuperMaxScale;

    /**
     * The drag handling in onTouch acts only in NONE, DRAG or FLING, and onDoubleTap acts only in
     * NONE.
     */
    private State mState;

    // The view that shall be transformed when changing the pan and scale properties of the view.
    private View mZoomedView;
    /**
     * Each entry's view is also added as a child of this group. updateContentTransform transforms
     * them in list order together with the zoomed view.
     */
    private ArrayList<AuxiliaryView> mAuxiliaryViews;
    /**
     * Incremented by resetZoom. ScaleListener copies it when a pinch begins and ignores the rest
     * of that pinch once this value has moved past its copy.
     */
    private int mZoomGeneration = 0;
    // True while the content is zoomed.
    private boolean mZoomed;

    // Whether onZoomingBegan has been sent without a matching onZoomingEnded.
    private boolean mHasNotifiedZoomingBegan;

    // Animation controllers
    private Fling mFling;
    /**
     * While non-null, it blocks new flings, double taps and pinch input, and it makes
     * canScrollHorizontally return true. It may hold a placeholder Zoom that never runs.
     */
    private Zoom mZoom;

    /**
     * Held weakly, so callbacks stop once the caller drops its own reference to the listener.
     */
    private WeakReference<ZoomViewListener> mZoomViewListener;

    /**
     * NONE means idle. DRAG is a one-finger pan, ZOOM an ongoing pinch, FLING a running Fling, and
     * ANIMATE_ZOOM a held or running Zoom.
     */
    public enum State {NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM}

    // Listeners
    public interface ZoomViewListener {
        /**
         * Sent once when the content becomes zoomed: by setZoom to a scale other than 1, by a
         * double tap that zooms in, or at the end of a pinch that started from the unzoomed state
         * and stays zoomed.
         */
        void onZoomingBegan(ZoomView zoomView);

        /**
         * Sent with the current scale after a Zoom animation settles, or when a pinch ends without
         * needing an animation.
         */
        void onZoomed(ZoomView zoomView, double newScale);

        /**
         * Sent on drag moves once zooming has begun, when a fling finishes, and when a Zoom
         * animation settles above scale 1.
         */
        void onPan(ZoomView zoomView);

        /**
         * Sent before a double tap or a pinch zooms back to the minimum scale.
         */
        void onZoomingWillEnd(ZoomView zoomView);

        /**
         * Sent when the content returns to the unzoomed state, either from resetZoom or from a
         * Zoom animation that ends at or below 1, and only if onZoomingBegan was sent before.
         */
        void onZoomingEnded(ZoomView zoomView);

        /**
         * Asked through canBeZoomed. Returning false blocks double taps, pinch input and drag
         * handling.
         */
        boolean canBeginZooming(ZoomView zoomView);
    }

    /**
     * Maps a point from this view's coordinates to the zoomed view's unscaled coordinates by
     * undoing the same clamped translation and the scale that updateContentTransform applies.
     * While unzoomed, or while a translate is pending, the point comes back unchanged.
     */
    public PointF getContentPoint(float x, float y) {
        if (mZoomed) {
            if (mHasPendingTranslate) {
                Log.error("Pending translation not handled");
            } else {
                float xTransform = constrainTranslation(mCurrentScale, mCurrentTranslateX, mContentOriginX,
                    mContentWidth, mViewWidth);
                float yTransform = constrainTranslation(mCurrentScale, mCurrentTranslateY, mContentOriginY,
                        mContentHeight, mViewHeight);

                // With the pivot at 0, view x = translate + scale * local, so local = (x -
                // translate) / scale. For example, scale 2, translate -100 and x 300 give 200.
                x = (x - xTransform) / mCurrentScale;
                y = (y - yTransform) / mCurrentScale;
            }
        }

        return new PointF(x, y);
    }

    /**
     * Centers a point given in zoomed-view coordinates once the next layout runs, because onLayout
     * applies the pending values. It has no effect while unzoomed.
     */
    public void panContentPointToCenter(float x, float y) {
        if (mZoomed) {
            mHasPendingTranslate = true;
            requestLayout();
            mPendingTranslateX = x;
            mPendingTranslateY = y;
        }
    }

    /**
     * Coordinates are in the zoomed view's own space. Every transform, clamp and mapping in this
     * class uses this rect, so it has to be set before they give useful results.
     */
    public void setContentRect(Rect rect) {
        mContentOriginX = rect.left;
        mContentOriginY = rect.top;
        mContentWidth = rect.width();
        mContentHeight = rect.height();
        mNeedsZoomedViewLayout = true;
    }

    /**
     * Only a view that is already a child of this group is accepted. Any other view throws before
     * the field changes.
     */
    public void setZoomedView(View view) {
        if (this.indexOfChild(view) == -1) {
            throw new UnsupportedOperationException("ZoomedView must be a child view of ZoomView");
        }

        mZoomedView = view;
        mNeedsZoomedViewLayout = true;
    }

    public int getContentOriginX() {
        return mContentOriginX;
    }

    public int getContentOriginY() {
        return mContentOriginY;
    }

    public int getContentWidth() {
        return mContentWidth;
    }

    public int getContentHeight() {
        return mContentHeight;
    }

    public float getCurrentScale() {
        return mCurrentScale;
    }

    public float getCurrentTranslateX() {
        return mCurrentTranslateX;
    }

    public float getCurrentTranslateY() {
        return mCurrentTranslateY;
    }

    public ZoomView(Context context) {
        super(context);
        sharedConstructing(context);
    }

    public void debugPrintStuff() {
        Log.debug(this + " zoomedView " + mZoomedView + ", current scale " + mCurrentScale + ", current translate (" + mCurrentTranslateX + ", " + mCurrentTranslateY + ")");
    }

    /**
     * Returns null when no listener was set or when the weakly held listener has been collected.
     */
    private ZoomViewListener getZoomViewListener() {
        ZoomViewListener zoomViewListener = null;

        if (mZoomViewListener != null) {
            zoomViewListener = mZoomViewListener.get();
        }

        return zoomViewListener;
    }

    public void setZoomViewListener(ZoomViewListener zoomViewListener) {
        if (zoomViewListener != null) {
            mZoomViewListener = new WeakReference<>(zoomViewListener);
        } else {
            mZoomViewListener = null;
        }
    }

    // Recursive step of findDeepestChild
    public static View findDeepestChildRecursive(ViewGroup group, float x, float y, Rect childRect,
                                                  float[] childPointTransform, Matrix transformInverse) {
        // Adding the scroll offset puts the point in the same space as the children's hit rects.
        x += group.getScrollX();
        y += group.getScrollY();

        // Walks backwards so the child drawn last, on top, is tested first.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            // A child that is not visible is skipped unless it has an animation attached.
            if (child.getVisibility() != View.VISIBLE) {
                if (child.getAnimation() == null) {
                    continue;
                }
            }
            // getHitRect gives the child's bounds in this group's coordinates, with the child's
            // transform taken into account.
            child.getHitRect(childRect);
            if (childRect.contains((int)x, (int)y)) {
                if (!(child instanceof ViewGroup)) {
                    return child;
                } else {
                    // To recurse, the point is moved into the child's local space by removing its
                    // left and top and then undoing its transform matrix.
                    float recurseX = x - child.getLeft();
                    float recurseY = y - child.getTop();

                    Matrix matrix = child.getMatrix();
                    if (!matrix.isIdentity()) {
                        // If the matrix cannot be inverted, the point is used without undoing the
                        // transform.
                        if (matrix.invert(transformInverse)) {
                            childPointTransform[0] = recurseX;
                            childPointTransform[1] = recurseY;
                            transformInverse.mapPoints(childPointTransform);
                            recurseX = childPointTransform[0];
                            recurseY = childPointTransform[1];
                        } else {
                            Log.error("Cannot invert matrix '" + matrix + "' for view '" + child + "'.");
                        }
                    }

                    // Recurses through findDeepestChild, so each level gets fresh scratch objects.
                    // The descent ends at a non-group child, or at a group where no child contains
                    // the point.
                    return findDeepestChild((ViewGroup) child, recurseX, recurseY);
                }
            }
        }

        // No child contains the point, so the group itself is the deepest hit.
        return group;
    }

    /**
     * The point is in the group's local coordinates. The scratch Rect, array and Matrix are shared
     * by the tests at one level.
     */
    public static View findDeepestChild(ViewGroup group, float x, float y) {
        Rect childRect = new Rect();
        float[] childPointTransform = new float[2];
        Matrix transformInverse = new Matrix();

        return findDeepestChildRecursive(group, x, y, childRect, childPointTransform, transformInverse);
    }

    /**
     * Maps a point in childView's local coordinates upward through its ancestors. At each step it
     * applies the view's matrix and adds its left and top minus its own scroll. It writes the
     * point into the given array in the coordinates of the topmost View reached and returns that
     * View.
     */
    public static View convertPointFromChildView(View childView, float x, float y, float[] point) {
        ViewParent parent;
        float[] childPointTransform = new float[2];

        while (true) {
            parent = childView.getParent();

            // The walk stops at the first view whose parent is not a View. That view becomes the
            // root for the result.
            if (parent == null || !(parent instanceof View)) {
                break;
            }

            Matrix matrix = childView.getMatrix();
            childPointTransform[0] = x;
            childPointTransform[1] = y;
            matrix.mapPoints(childPointTransform);

            x = childPointTransform[0];
            y = childPointTransform[1];

            x += childView.getLeft() - childView.getScrollX();
            y += childView.getTop() - childView.getScrollY();
            childView = (View) parent;
        }

        x -= childView.getScrollX();
        y -= childView.getScrollY();

        point[0] = x;
        point[1] = y;

        return childView;
    }

    // This function converts the coordinates of (x,y) in treeRootView (e.g. if the event comes
    // from a touch listener on that view) to the coordinates of childView.
    public static boolean convertFromParentViewToChild(View treeRootView, View childView, float x, float y,
                                                       float[] outputPoint, boolean transformTarget) {
        // Holds the views from childView up to, but not including, treeRootView, with childView at
        // index 0.
        ArrayList<View> viewHierarchyChain = new ArrayList<>();

        // Make sure we can find the treeRootView in the view hierarchy.
        View subView = childView;
        // If childView is treeRootView itself, or is not below it, the walk runs off the top and
        // the method returns false without writing outputPoint.
        boolean foundTreeRootView = false;
        while (true) {
            viewHierarchyChain.add(subView);

            ViewParent tempParent = subView.getParent();
            if (tempParent == null || !(tempParent instanceof View)) {
                foundTreeRootView = false;
                break;
            } else if (tempParent == treeRootView) {
                foundTreeRootView = true;
                break;
            } else {
                subView = (View)tempParent;
            }
        }

        if (!foundTreeRootView) {
            Log.error("Given treeRootView '" + treeRootView + "' not in view hierarchy '" + viewHierarchyChain + "'.");
            return false;
        }

        // Important, the list order is reversed.
        x += treeRootView.getScrollX();
        // Starts from treeRootView's scrolled content coordinates before going down the chain.
        y += treeRootView.getScrollY();

        float[] childPointTransform = new float[2];
        Matrix transformInverse = new Matrix();

        // Goes from the child of treeRootView, the last index, down to childView at index 0,
        // matching the order in which the views nest.
        for (int i = viewHierarchyChain.size() - 1; i >= 0; i--) {
            View iterView = viewHierarchyChain.get(i);
            // When transformTarget is set, skip the scroll adjustment on the target view.
            float scrollX = 0.0f, scrollY = 0.0f;
            // With transformTarget set, the result stays in childView's frame without its own
            // scroll offset added.
            if (iterView != childView || !transformTarget) {
                scrollX = iterView.getScrollX();
                scrollY = iterView.getScrollY();
            }
            x -= iterView.getLeft();
            x += scrollX;
            y -= iterView.getTop();
            y += scrollY;

            // There's the possibility that the view is associated with a matrix transform.
            Matrix matrix = iterView.getMatrix();
            // Undoes each view's scale, rotation or translation so the point ends up in that
            // view's untransformed space.
            if (!matrix.isIdentity()) {
                if (matrix.invert(transformInverse)) {
                    childPointTransform[0] = x;
                    childPointTransform[1] = y;
                    transformInverse.mapPoints(childPointTransform);
                    x = childPointTransform[0];
                    y = childPointTransform[1];
                } else {
                    Log.error("Cannot invert matrix '" + matrix + "' for view '" + treeRootView + "'.");
                }
            }
        }

        outputPoint[0] = x;
        outputPoint[1] = y;

        return true;
    }

    public void addAuxiliaryView(AuxiliaryView auxiliaryView) {
        // Registered first and then added as a child, so the next updateContentTransform also
        // places this view.
        mAuxiliaryViews.add(auxiliaryView);
        addView(auxiliaryView.getView());
    }

    public void removeAuxiliaryView(View view) {
        // Looks up the entry by view identity. An unknown view only logs a warning and changes
        // nothing.
        AuxiliaryView auxiliaryView = getAuxiliaryView(view);
        if (auxiliaryView == null) {
            Log.warn("Auxiliary view not found.");
            return;
        }
        removeView(view);
        mAuxiliaryViews.remove(auxiliaryView);
    }

    /**
     * Removes every auxiliary child and then empties the list, so the zoomed view and other
     * children remain.
     */
    public void removeAllAuxiliaryViews() {
        for (AuxiliaryView auxiliaryView : mAuxiliaryViews) {
            removeView(auxiliaryView.getView());
        }
        mAuxiliaryViews.clear();
    }

    /**
     * A clickable view gets a fresh touch listener, with a new last-point record. A non-clickable
     * one loses its listener, so it gets no pinch, drag, fling or tap handling at all.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);

        if (isClickable()) {
            setOnTouchListener(new ZoomViewOnTouchListener());
        } else {
            setOnTouchListener(null);
        }
    }

    private void sharedConstructing(Context context) {
        // The super version is called so the override does not install a listener here. The
        // listener is set once at the end, after both detectors exist.
        super.setClickable(true);
        mContext = context;
        mAuxiliaryViews = new ArrayList<>();

        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        // Disable quick scale (double tap and drag).
        mScaleDetector.setQuickScaleEnabled(false);

        mGestureDetector = new GestureDetector(context, new GestureListener());

        mMinScale = 1.0f;
        mMaxScale = 3.0f;
        // A pinch may go past the limits up to the super limits before it is snapped back.
        mSuperMinScale = SUPER_MIN_MULTIPLIER * mMinScale;
        mSuperMaxScale = SUPER_MAX_MULTIPLIER * mMaxScale;

        // The touch listener is attached directly, so gestures work without a call to
        // setClickable.
        setState(State.NONE);

        setOnTouchListener(new ZoomViewOnTouchListener());
    }

    public boolean isZoomed() {
        return mZoomed;
    }

    /**
     * Keeps the size from before a change in the previous-size fields.
     */
    private void savePreviousImageValues() {
        mPrevViewHeight = mViewHeight;
        mPrevViewWidth = mViewWidth;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putFloat("saveScale", mCurrentScale);
        bundle.putFloat("translateX", mCurrentTranslateX);
        bundle.putFloat("translateY", mCurrentTranslateY);
        bundle.putInt("viewWidth", mViewWidth);
        bundle.putInt("viewHeight", mViewHeight);

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mCurrentScale = bundle.getFloat("saveScale");
            mCurrentTranslateX = bundle.getFloat("translateX");
            mCurrentTranslateY = bundle.getFloat("translateY");
            mPrevViewHeight = bundle.getInt("viewHeight");
            mPrevViewWidth = bundle.getInt("viewWidth");
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        savePreviousImageValues();
    }

    public float getMaxZoom() {
        return mMaxScale;
    }

    /**
     * The pinch ceiling follows the new maximum, for example a maximum of 4 gives a super maximum
     * of 5.
     */
    public void setMaxZoom(float max) {
        mMaxScale = max;
        mSuperMaxScale = SUPER_MAX_MULTIPLIER * mMaxScale;
    }

    public float getMinZoom() {
        return mMinScale;
    }

    /**
     * The pinch floor follows the new minimum, for example a minimum of 1 gives 0.75.
     */
    public void setMinZoom(float min) {
        mMinScale = min;
        mSuperMinScale = SUPER_MIN_MULTIPLIER * mMinScale;
    }

    public float getCurrentZoom() {
        return mCurrentScale;
    }

    /**
     * Scaled content width, for example 800 * 2 = 1600. canScrollHorizontally compares it with the
     * view width.
     */
    public float getCurrentContentWidth() {
        return mContentWidth * mCurrentScale;
    }

    public float getCurrentContentHeight() {
        return mContentHeight * mCurrentScale;
    }

    /**
     * Without a listener, zooming is always allowed.
     */
    public boolean canBeZoomed() {
        ZoomViewListener zoomViewListener = getZoomViewListener();
        if (zoomViewListener == null) {
            return true;
        } else {
            return zoomViewListener.canBeginZooming(this);
        }
    }

    /**
     * Returns to scale 1 with no translation at once, without animation, and cancels any Zoom or
     * Fling.
     */
    public void resetZoom() {
        // Makes an ongoing scale gesture stop scaling.
        mZoomGeneration++;

        // Read before mZoomed is cleared, because the ended notification below depends on whether
        // the content was zoomed.
        boolean notifyZoomingEnded = isZoomed();

        // The rest of an ongoing scale gesture will be ignored after the reset.
        if (mScaleDetector.isInProgress()) {
            Log.debug("resetZoom invoked while ScaleDetector already in progress, scale will be ignored");
        }

        mCurrentScale = 1.0f;

        mCurrentTranslateX = 0.0f;
        mCurrentTranslateY = 0.0f;

        mZoomed = false;
        mState = State.NONE;

        mHasPendingTranslate = false;
        if (mZoom != null) {
            // Zoom.cancel only sets a flag, and the next posted run then returns without touching
            // any state.
            mZoom.cancel();
            mZoom = null;
        }

        if (mFling != null) {
            // Fling.cancel stops its scroller and clears mFling, so any posted run sees that it is
            // no longer current and returns.
            mFling.cancel();
            mFling = null;
        }

        // The unzoomed transform is applied before onZoomingEnded, so hooks and listeners see the
        // reset view.
        updateContentTransform();

        if (notifyZoomingEnded && mHasNotifiedZoomingBegan) {
            notifyZoomingEnded();
        }
    }

    public void setZoom(float desiredScale) {
        // Zooms around the middle of the content rect.
        setZoom(desiredScale, mContentWidth / 2.0f, mContentHeight / 2.0f);
    }

    // Set the scale around the content coordinate (focusX, focusY).
    public void setZoom(float desiredScale, float focusX, float focusY) {
        // Both limits are inclusive, so a scale equal to mMinScale or mMaxScale is accepted.
        if (desiredScale < mMinScale || desiredScale > mMaxScale) {
            throw new UnsupportedOperationException("Scale must be greater than mMinScale and less than mMaxScale");
        }

        if (focusX < 0 || focusX > mContentWidth || focusY < 0 || focusY > mContentHeight) {
            throw new UnsupportedOperationException("focusX and focusY must range in value between 0 and mContent(Width|Height)");
        }

        // After the reset the scale is 1 and the translation is 0, so the delta passed to
        // scaleWithFocus is the desired scale itself. A call made while zoomed therefore sends
        // ended and then began again.
        resetZoom();

        boolean notifyZoomingBegan = mZoomed;

        // A target of exactly 1 leaves mZoomed false, so scaleWithFocus only logs and the content
        // stays unzoomed.
        if (desiredScale != 1.0) {
            mZoomed = true;
        }

        if (desiredScale != 1.0 && !notifyZoomingBegan) {
            notifyZoomingBegan();
        }

        // For example, with a desired scale of 2 and a focus of (400, 300), the raw translation
        // becomes (0 - 400) * 2 + 400 = -400 and -300. Clamping happens when the transform is
        // applied.
        scaleWithFocus(desiredScale / mCurrentScale, focusX, focusY);
        mCurrentScale = desiredScale;

        updateContentTransform();
    }

    @Override
    public void onMeasure(int widthMeapurSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode and uses them as its own size. This
        // implementation measures no children itself.
        int viewWidthSize = MeasureSpec.getSize(widthMeapurSpec);
        int viewHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int viewWidth = viewWidthSize;
        int viewHeight = viewHeightSize;

        mViewWidth = viewWidth;
        mViewHeight = viewHeight;

        setMeasuredDimension(mViewWidth, mViewHeight);
        mNeedsZoomedViewLayout = false;

        // The view size feeds constrainTranslation, so the transform is applied again with the new
        // size.
        updateContentTransform();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Applies the pan that panContentPointToCenter asked for, now that the new size is known.
        if (mHasPendingTranslate) {
            mHasPendingTranslate = false;
            // Now, the contentView has taken on it's new dimensions.
            mCurrentTranslateX = mViewWidth / 2.0f - mPendingTranslateX * mCurrentScale;
            mCurrentTranslateY = mViewHeight / 2.0f - mPendingTranslateY * mCurrentScale;

            // A running zoom clamps at its own end, so clamping is skipped while it animates.
            if (mState != State.ANIMATE_ZOOM) {
                fixTranslation();
            }

            updateContentTransform();
        }
        // Restarts a running or held Zoom from the current values, with its end re-clamped to the
        // new sizes.
        if (mZoom != null) {
            mZoom.updateTranslation();
        }
    }

    private void setState(State state) {
        mState = state;
    }

    // Reports whether the zoomed content can still be panned in the given direction.
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Tells scrolling parents whether this view can still move its zoomed content sideways.
        // While unzoomed, it never claims the scroll.
        if (mZoomedView == null || !mZoomed) {
            return false;
        }

        // During a zoom transition, we hand over the scroll to the touch listeners in the ZoomView.
        if (mZoom != null) {
            return true;
        }

        // Screen x of the content's left edge: the content origin scaled, plus the view's
        // translation.
        float currentHorizontalScroll = mContentOriginX * mCurrentScale + mZoomedView.getTranslationX();
        boolean zoomedOutSideView = getCurrentContentWidth() < mViewWidth;
        boolean stayWithHorizontalScroll;
        // The 1 px slack treats an edge reached within a pixel as reached. For example, with
        // scaled width 2000, view 1000 and edge at -1000, 1000 + 1 + 1000 >= 2000 means the right
        // edge is reached.
        if (direction < 0 && currentHorizontalScroll >= -1.0f) {
            // At the left edge.
            stayWithHorizontalScroll = false;
        } else if (direction > 0 && Math.abs(currentHorizontalScroll) + 1.0f + mViewWidth >= getCurrentContentWidth()) {
            // At the right edge.
            stayWithHorizontalScroll = false;
        } else {
            stayWithHorizontalScroll = true;
        }
        // Content narrower than the view cannot be scrolled, in either direction.
        return !zoomedOutSideView && stayWithHorizontalScroll;
    }

    @Override
    public String toString() {
        return "ZoomView{" +
                "mContentOriginX=" + mContentOriginX +
                ", mContentOriginY=" + mContentOriginY +
                ", mContentWidth=" + mContentWidth +
                ", mContentHeight=" + mContentHeight +
                ", mZoomedView=" + mZoomedView +
                ", mNeedsZoomedViewLayout=" + mNeedsZoomedViewLayout +
                ", mZoomed=" + mZoomed +
                ", mHasNotifiedZoomingBegan=" + mHasNotifiedZoomingBegan +
                ", mCurrentScale=" + mCurrentScale +
                ", mCurrentTranslateX=" + mCurrentTranslateX +
                ", mCurrentTranslateY=" + mCurrentTranslateY +
                ", mHasPendingTranslate=" + mHasPendingTranslate +
                ", mPendingTranslateX=" + mPendingTranslateX +
                ", mPendingTranslateY=" + mPendingTranslateY +
                ", mState=" + mState +
                ", mMinScale=" + mMinScale +
                ", mMaxScale=" + mMaxScale +
                ", mSuperMinScale=" + mSuperMinScale +
                ", mSuperMaxScale=" + mSuperMaxScale +
                ", mFling=" + mFling +
                ", mZoom=" + mZoom +
                ", mViewWidth=" + mViewWidth +
                ", mViewHeight=" + mViewHeight +
                ", mPrevViewWidth=" + mPrevViewWidth +
                ", mPrevViewHeight=" + mPrevViewHeight +
                '}';
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Take over multi-touch gestures and all touches while zoomed.
        return ev.getPointerCount() > 1 || mZoomed;
    }

    /**
     * Multiplies the scale by deltaScale so that the point at focus, in this view's coordinates,
     * stays in place. Only the raw fields change; the caller applies them.
     */
    private void scaleWithFocus(float deltaScale, float focusX, float focusY) {
        if (!mZoomed) {
            Log.error("Changing mCurrentScale while not zoomed.");
            return;
        }

        // Don't let the object get too small or too large.
        float newScale = mCurrentScale * deltaScale;
        // A step that would leave the super range is dropped as a whole rather than clipped. For
        // example, with max 3 the super max is 3.75, so 3.6 * 1.1 = 3.96 is ignored.
        if (newScale < mSuperMinScale) {
            return;
        } else if (newScale > mSuperMaxScale) {
            return;
        }

        mCurrentScale = newScale;
        // For example, translate 0, focus 200 and delta 1.5 give -100. Local point 200 then lands
        // at -100 + 300 = 200, so the focus stays where it was.
        mCurrentTranslateX = ((mCurrentTranslateX - focusX) * deltaScale + focusX);
        mCurrentTranslateY = ((mCurrentTranslateY - focusY) * deltaScale + focusY);
    }

    public void updateContentTransform() {
        updateContentTransform(true);
    }

    /**
     * Maps an event in an auxiliary view's local coordinates to this view's unzoomed coordinates
     * using that view's original scale and origin. For example, scale 0.5, origin (100, 50) and
     * event (40, 20) give (120, 60).
     */
    public MotionEvent convertAuxiliaryViewEventCoordinatesToZoomView(View auxiliaryView, MotionEvent event) {
        AuxiliaryView ourAuxiliaryView = getAuxiliaryView(auxiliaryView);
        if (ourAuxiliaryView == null) {
            // An unregistered view gets the same event object back. Otherwise the result is a new
            // single-pointer event from MotionEvent.obtain.
            return event;
        }

        float x = event.getX();
        float y = event.getY();

        x *= ourAuxiliaryView.getOriginalScale();
        y *= ourAuxiliaryView.getOriginalScale();
        x += ourAuxiliaryView.getOriginalX();
        y += ourAuxiliaryView.getOriginalY();

        return MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
    }

    /**
     * Zoom animation frames pass false so the in-between values are shown unclamped. All other
     * callers clamp.
     */
    private void updateContentTransform(boolean constrainValues) {
        if (isZoomed()) {
            updateContentTransformForZoomedState(constrainValues);
        } else {
            updateContentTransformForUnzoomedState();
        }
    }

    private void updateContentTransformForZoomedState(boolean constrainValues) {
        float scale = mCurrentScale;
        float translateX = mCurrentTranslateX;
        float translateY = mCurrentTranslateY;

        if (constrainValues) {
            // Only the values sent to the views are clamped. mCurrentTranslateX and
            // mCurrentTranslateY keep their raw values.
            translateX = constrainTranslation(scale, translateX, mContentOriginX,
                    mContentWidth, mViewWidth);
            translateY = constrainTranslation(scale, translateY, mContentOriginY,
                    mContentHeight, mViewHeight);
        }

        setViewTransform(mZoomedView, scale, scale, translateX, translateY);

        // The auxiliary views need to be transformed by the same amount as the view to which they belong.
        // In order to do that, we transform the originalX and originalY mapped from the mContent coordinates
        // to zoomedView coordinate space.
        for (AuxiliaryView auxiliaryView : mAuxiliaryViews) {
            // Auxiliary views scale by their original scale times the content scale, so their size
            // relative to the content is kept.
            float auxiliaryScale = auxiliaryView.getOriginalScale() * scale;
            // For a view whose left sits at originalX, this moves it to where the content point
            // originalX lands. For example, scale 2, translate -100 and originalX 300 give 200,
            // and 300 + 200 = 500 = -100 + 2 * 300.
            float auxiliaryTranslateX = translateX
                    + auxiliaryView.getOriginalX() * (scale - 1.0f);
            float auxiliaryTranslateY = translateY
                    + auxiliaryView.getOriginalY() * (scale - 1.0f);

            setViewTransform(auxiliaryView.getView(), auxiliaryScale, auxiliaryScale, auxiliaryTranslateX, auxiliaryTranslateY);
        }
    }

    private void updateContentTransformForUnzoomedState() {
        // Unzoomed means identity for the zoomed view. Auxiliary views go back to their original
        // scale with no translation.
        setViewTransform(mZoomedView, 1.0f, 1.0f, 0.0f, 0.0f);

        for (AuxiliaryView auxiliaryView : mAuxiliaryViews) {
            float auxiliaryScale = auxiliaryView.getOriginalScale();
            setViewTransform(auxiliaryView.getView(), auxiliaryScale, auxiliaryScale, 0.0f, 0.0f);
        }
    }

    private void setViewTransform(View view, float scaleX, float scaleY, float translateX, float translateY) {
        // A NaN value is refused, and the view keeps its previous transform.
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)
                || Float.isNaN(translateX) || Float.isNaN(translateY)) {
            Log.error("Incoming transform contains NaN");
            return;
        }

        // A top-left pivot makes view x = translation + scale * local, which every formula in this
        // class relies on.
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setTranslationX(translateX);
        view.setTranslationY(translateY);
    }

    /**
     * Writes the clamped translation back, so the next drag or fling starts from the position that
     * is actually shown. While unzoomed, the translation is reset to 0.
     */
    private void fixTranslation() {
        if (mZoomed) {
            mCurrentTranslateX = constrainTranslation(mCurrentScale, mCurrentTranslateX, mContentOriginX,
                    mContentWidth, mViewWidth);
            mCurrentTranslateY = constrainTranslation(mCurrentScale, mCurrentTranslateY, mContentOriginY,
                    mContentHeight, mViewHeight);
        } else {
            mCurrentTranslateX = 0.0f;
            mCurrentTranslateY = 0.0f;
        }
    }

    private void notifyZoomed() {
        // Like the other notify methods that check mZoomed, it does nothing while unzoomed. The
        // subclass hook runs before the listener.
        if (!mZoomed) {
            Log.debug("Not zoomed, ignoring.");
            return;
        }

        onZoomed();

        ZoomViewListener zoomViewListener = getZoomViewListener();
        if (zoomViewListener == null) {
            return;
        }

        zoomViewListener.onZoomed(this, getCurrentZoom());
    }

    private void notifyListenerOnPan() {
        if (!mZoomed) {
            Log.debug("Not zoomed, ignoring.");
            return;
        }

        // Called even with no listener, so subclasses always get their hook.
        onPanWithConstrainedTranslation();

        ZoomViewListener zoomViewListener = getZoomViewListener();
        if (zoomViewListener == null) {
            return;
        }

        zoomViewListener.onPan(this);
    }

    /**
     * Subclasses get the clamped translation that is actually applied, not the raw fields, which
     * may overshoot.
     */
    private void onPanWithConstrainedTranslation() {
        float constrainedTranslateX = constrainTranslation(mCurrentScale, mCurrentTranslateX, mContentOriginX,
                mContentWidth, mViewWidth);
        float constrainedTranslateY = constrainTranslation(mCurrentScale, mCurrentTranslateY, mContentOriginY,
                mContentHeight, mViewHeight);
        onPan(constrainedTranslateX, constrainedTranslateY);
    }

    private void notifyZoomingBegan() {
        Log.debug("notifyZoomingBegan, mHasNotifiedZoomingBegan: " + mHasNotifiedZoomingBegan);
        // The flag set below is what later enables drag pan notifications and the ended
        // notification.
        if (!mZoomed) {
            Log.debug("Not zoomed, ignoring.");
            return;
        }

        onZoomingBegan();

        mHasNotifiedZoomingBegan = true;
        ZoomViewListener zoomViewListener = getZoomViewListener();
        if (zoomViewListener == null) {
            return;
        }

        zoomViewListener.onZoomingBegan(this);
    }

    private void notifyZoomingWillEnd() {
        if (!mZoomed) {
            Log.debug("Not zoomed, ignoring.");
            return;
        }

        onZoomingWillEnd();

        ZoomViewListener zoomViewListener = getZoomViewListener();
        if (zoomViewListener == null) {
            return;
        }

        zoomViewListener.onZoomingWillEnd(this);
    }

    /**
     * No mZoomed check here, because the callers first check mHasNotifiedZoomingBegan and by then
     * mZoomed may already be false.
     */
    private void notifyZoomingEnded() {
        Log.debug("notifyZoomingEnded, mHasNotifiedZoomingBegan: " + mHasNotifiedZoomingBegan);
        onZoomingEnded();

        mHasNotifiedZoomingBegan = false;
        ZoomViewListener zoomViewListener = getZoomViewListener();
        if (zoomViewListener == null) {
            return;
        }

        zoomViewListener.onZoomingEnded(this);
    }

    // Overridable methods, these classes provide default implementations but
    // the subclasses might choose to implement a subset of these methods.
    public void onZoomingBegan() {
    }

    /**
     * Called after a Zoom animation settles or after a pinch ends without animation, and before
     * the listener's onZoomed.
     */
    public void onZoomed() {
    }

    public void onZoomingWillEnd() {
    }

    public void onZoomingEnded() {
    }

    /**
     * Gets the clamped translation on every pinch step, every fling frame and every pan
     * notification.
     */
    public void onPan(float translateX, float translateY) {
    }

    /**
     * Called when a one-finger drag lifts and when a fling finishes.
     */
    public void onPanEnded() {
    }

    // Section: Animation
    public class Fling implements Runnable {
        /**
         * Set to null when the fling finishes, which turns cancel into a no-op from then on.
         */
        public OverScroller scroller;
        /**
         * Last scroller position, so each frame adds only the change since the previous one.
         */
        public int currX, currY;

        /**
         * The fling starts from the translation the view actually shows. Its bounds come from
         * constrainTranslation called with extreme focus values.
         */
        public Fling(int velocityX, int velocityY) {
            setState(State.FLING);
            scroller = new OverScroller(mContext);

            // Clamp the velocity.
            if (velocityX < -8000) {
                velocityX = -8000;
            }
            if (velocityX > 8000) {
                velocityX = 8000;
            }
            if (velocityY < -8000) {
                velocityY = -8000;
            }
            if (velocityY > 8000) {
                velocityY = 8000;
            }

            int startX = (int) mZoomedView.getTranslationX();
            int startY = (int) mZoomedView.getTranslationY();
            // A huge negative focus yields the lowest allowed translation and a huge positive one
            // the highest. When the content fits, both are equal, so that axis does not move.
            int minX = (int) constrainTranslation(mCurrentScale, Integer.MIN_VALUE, mContentOriginX, mContentWidth, mViewWidth);
            int maxX = (int) constrainTranslation(mCurrentScale, Integer.MAX_VALUE, mContentOriginX, mContentWidth, mViewWidth);
            int minY = (int) constrainTranslation(mCurrentScale, Integer.MIN_VALUE, mContentOriginY, mContentHeight, mViewHeight);
            int maxY = (int) constrainTranslation(mCurrentScale, Integer.MAX_VALUE, mContentOriginY, mContentHeight, mViewHeight);

            scroller.fling(startX, startY, velocityX, velocityY,
                    minX, maxX, minY, maxY);
            currX = startX;
            currY = startY;
        }

        /**
         * Also returns the state to NONE. ACTION_DOWN calls this and then sets DRAG.
         */
        public void cancel() {
            if (scroller != null) {
                if (mFling == this) {
                    mFling = null;
                }
                setState(State.NONE);
                scroller.forceFinished(true);
            }
        }

        @Override
        public void run() {
            // Ignore runs of a fling that has been replaced.
            if (mFling != this) {
                return;
            }

            // A zoom that started during the fling ends the fling without the final pan
            // notifications.
            if (mZoom != null) {
                mFling = null;
                return;
            }

            // On finish it sends the final pan, calls onPanEnded, and writes the clamped
            // translation back.
            if (scroller.isFinished()) {
                if (mFling == this) {
                    mFling = null;
                }
                notifyListenerOnPan();
                onPanEnded();
                scroller = null;
                setState(State.NONE);
                fixTranslation();
            } else if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                int transX = newX - currX;
                int transY = newY - currY;
                currX = newX;
                currY = newY;

                // Adding the delta rather than setting the position leaves in place any other
                // change made to the translation in the meantime.
                mCurrentTranslateX += transX;
                mCurrentTranslateY += transY;

                updateContentTransform();

                // Schedule another run as we haven't finished scrolling yet.
                compatPostOnAnimation(this);
                onPanWithConstrainedTranslation();
            }
        }
    }

    private void compatPostOnAnimation(Runnable runnable) {
        postOnAnimation(runnable);
    }

    /**
     * Animates scale and translation from their current values to a target over ZOOM_TIME with an
     * accelerate-decelerate curve. The content point under the given focus ends up centered,
     * within the clamped range.
     */
    public class Zoom implements Runnable {
        /**
         * Animation length in milliseconds.
         */
        private final static float ZOOM_TIME = 300f;
        private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        private PointF startTranslate;
        private long startTime;
        private PointF endTranslate;
        private float startZoom;
        private float targetZoom;
        private boolean cancelled;

        /**
         * The focus is in this view's coordinates. Creating the object sets ANIMATE_ZOOM at once,
         * even when it never runs.
         */
        public Zoom(float targetZoom, float focusX, float focusY) {
            setState(State.ANIMATE_ZOOM);
            startTime = System.currentTimeMillis();
            startZoom = mCurrentScale;
            this.targetZoom = targetZoom;

            // Converting focus point from view space to ZoomView content space.
            float translateX = mZoomedView.getTranslationX();
            // Undoes the applied translation and scale to get the zoomed-view point, then removes
            // the content origin.
            float scaledContentFocusX = (focusX - translateX) / mCurrentScale;
            float contentFocusX = scaledContentFocusX - mContentOriginX;

            float translateY = mZoomedView.getTranslationY();
            float scaledContentFocusY = (focusY - translateY) / mCurrentScale;
            float contentFocusY = scaledContentFocusY - mContentOriginY;

            // Constricting focus point to content bounds.
            contentFocusX = Math.max(0.0f, Math.min(contentFocusX, mContentWidth));
            contentFocusY = Math.max(0.0f, Math.min(contentFocusY, mContentHeight));

            // The translation that puts the focus point in the view center at the target zoom.
            float zoomedTranslateX = (-(contentFocusX + mContentOriginX) * targetZoom)
                        + (mViewWidth / 2.0f);

            float zoomedTranslateY = (-(contentFocusY + mContentOriginY) * targetZoom)
                    + (mViewHeight / 2.0f);

            // Fixing possible mis-center.
            zoomedTranslateX = constrainTranslation(this.targetZoom, zoomedTranslateX, mContentOriginX,
                                mContentWidth, mViewWidth);
            zoomedTranslateY = constrainTranslation(this.targetZoom, zoomedTranslateY, mContentOriginY,
                                mContentHeight, mViewHeight);

            // Starts from the translation the view actually shows, which may differ from the raw
            // fields.
            startTranslate = new PointF(mZoomedView.getTranslationX(), mZoomedView.getTranslationY());
            endTranslate = new PointF(zoomedTranslateX, zoomedTranslateY);
        }

        public void cancel() {
            // Only sets a flag. mZoom and mState are left for the caller to reset.
            cancelled = true;
        }

        // Make sure that the newly applied layout does not change the coordinate space where the zoom plays.
        public void updateTranslation() {
            // Restarts timing, so after a layout the full 300 ms play again from the current scale
            // and translation.
            startTime = System.currentTimeMillis();
            startZoom = mCurrentScale;
            startTranslate.x = mCurrentTranslateX;
            startTranslate.y = mCurrentTranslateY;

            endTranslate.x = constrainTranslation(targetZoom, endTranslate.x, mContentOriginX,
                    mContentWidth, mViewWidth);
            endTranslate.y = constrainTranslation(targetZoom, endTranslate.y, mContentOriginY,
                    mContentHeight, mViewHeight);
        }

        public void run() {
            // Checked before the identity test, so a cancelled instance stops quietly.
            if (cancelled) {
                return;
            }
            float t = interpolate();
            // The curve reaches exactly 1 once elapsed time is capped at 1, which ends the
            // animation.
            float deltaScale = Math.min(t, 1.0f);

            if (mZoom != this) {
                Log.error("Invalid instance running.");
                return;
            }

            if (!mZoomed) {
                Log.error("Changing mCurrentScale while not zoomed.");
                return;
            }

            // Set without the constraints for now.
            mCurrentScale = startZoom + (targetZoom - startZoom) * deltaScale;
            mCurrentTranslateX = startTranslate.x + (endTranslate.x - startTranslate.x) * deltaScale;
            mCurrentTranslateY = startTranslate.y + (endTranslate.y - startTranslate.y) * deltaScale;

            // Update without the constraints for now.
            updateContentTransform(false);

            // If the state was changed away from ANIMATE_ZOOM, the animation jumps straight to its
            // end values.
            if (t < 1f && mState == State.ANIMATE_ZOOM) {
                compatPostOnAnimation(this);
            } else {
                setState(State.NONE);
                mZoom = null;
                // Ends on the exact target values instead of the last interpolated frame.
                mCurrentScale = targetZoom;
                mCurrentTranslateX = endTranslate.x;
                mCurrentTranslateY = endTranslate.y;
                fixTranslation();
                // Update with the constraints for later.
                updateContentTransform(true);
                notifyZoomed();

                // Zoomed back out to the original scale.
                if (mCurrentScale <= 1.0f) {
                    // With a pinch in progress, the view keeps the end values and stays zoomed,
                    // and no ended is sent.
                    if (mScaleDetector.isInProgress()) {
                        Log.error("Shouldn't be running animation and ending zooming while scale detector is in progress.");
                        return;
                    }
                    Log.debug("Zoom finished '" + ZoomView.this + "'.");
                    // This instance is already out of mZoom, and the flag only guards against
                    // further runs.
                    cancel();
                    mZoomed = false;
                    mCurrentScale = 1.0f;
                    mCurrentTranslateX = 0.0f;
                    mCurrentTranslateY = 0.0f;
                    updateContentTransform(true);

                    if (mHasNotifiedZoomingBegan) {
                        notifyZoomingEnded();
                    }
                }
                else {
                    notifyListenerOnPan();
                }
            }
        }

        /**
         * Returns the curve value for the elapsed fraction, capped at 1. For example, 150 ms of
         * 300 gives 0.5, and the curve maps the midpoint to 0.5.
         */
        private float interpolate() {
            long currTime = System.currentTimeMillis();
            float elapsed = (currTime - startTime) / ZOOM_TIME;
            elapsed = Math.min(1f, elapsed);
            return interpolator.getInterpolation(elapsed);
        }
    }

    /**
     * Linear search by view identity. It returns null when the view is not registered.
     */
    public AuxiliaryView getAuxiliaryView(View view) {
        for (AuxiliaryView auxiliaryView : mAuxiliaryViews) {
            if (auxiliaryView.getView() == view) {
                return auxiliaryView;
            }
        }

        return null;
    }

    public boolean onDoubleTap(MotionEvent e) {
        // The gesture detector runs before onTouch's state switch, so on the second down mState is
        // still NONE from the first tap's up.
        if (mState != State.NONE || mZoom != null || mFling != null) {
            return false;
        }

        if (!canBeZoomed()) {
            return false;
        }

        // Toggles between the limits. With min 1 and max 3, a scale of 1 goes to 3 and a scale of
        // 2 goes to 1.
        float targetZoom = (mCurrentScale <= getMinZoom()) ? getMaxZoom() : getMinZoom();
        if (mCurrentScale == targetZoom) {
            return false;
        }

        float eventX = e.getX();
        float eventY = e.getY();

        // Map the tap point through the deepest child to its root view.
        float[] resultCoordinates = new float[2];
        // The tap is mapped into the deepest child and then up to the topmost view. This way the
        // point is held in coordinates that do not depend on this view's layout, which
        // onZoomingBegan may change.
        final View deepestChildView = findDeepestChild(this, eventX, eventY);
        convertFromParentViewToChild(this, deepestChildView, eventX, eventY,
                resultCoordinates, false);
        float finalTargetX = resultCoordinates[0];
        float finalTargetY = resultCoordinates[1];

        final View rootView = convertPointFromChildView(deepestChildView, finalTargetX,
                finalTargetY, resultCoordinates);

        // Zooming in marks the view zoomed and sends began only if it was not zoomed already.
        // Zooming out sends will end, which is ignored while unzoomed.
        if (targetZoom > getMinZoom()) {
            boolean panReallySoon = mZoomed;
            mZoomed = true;
            if (!panReallySoon) {
                notifyZoomingBegan();
            }
        } else if (targetZoom <= getMinZoom()) {
            notifyZoomingWillEnd();
        }

        if (!mZoomed) {
            Log.warn("Starting zoom while not zoomed.");
            return false;
        }

        // Don't animate while a scale gesture is in progress.
        if (mScaleDetector.isInProgress()) {
            Log.warn("Shouldn't start animating while being scaled by gesture.");
            return false;
        }

        // Hold a placeholder zoom and start the real one on a later frame,
        // after the layout has had a chance to change.
        // The placeholder makes mZoom non-null and sets ANIMATE_ZOOM at once. That keeps a second
        // double tap, a fling and the scale detector out until the real zoom is posted. It never
        // runs itself.
        mZoom = new Zoom(1.0f, 0, 0);
        // Runs about one frame later (1000 / 60 = 16 ms in integer math), after a possible layout
        // pass.
        postDelayed(new Runnable() {
            public void run() {
                float newTargetX = finalTargetX, newTargetY = finalTargetY;

                // Maps the stored root point back into this view. If that fails, the earlier
                // values in finalTargetX/Y are used.
                if (convertFromParentViewToChild(rootView, ZoomView.this,
                        resultCoordinates[0], resultCoordinates[1], resultCoordinates, false)) {
                    newTargetX = resultCoordinates[0];
                    newTargetY = resultCoordinates[1];
                }

                mZoom = new Zoom(targetZoom, newTargetX, newTargetY);
                compatPostOnAnimation(mZoom);
            }
        }, 1000 / 60);

        return true;
    }

    // Logic that restricts the user to never have any blank view margins around the content
    // of the view group unless the transformed content is smaller than the view.
    private static float constrainTranslation(float scale, float focus, float offset,
                                    float contentSize, float viewSize) {
        // Returns the allowed translation along one axis for a given raw translation, which is the
        // parameter named focus here.
        float scaledContentSize = scale * contentSize;
        float clampedStart = 0.0f;
        float minPoint;

        if (scaledContentSize <= viewSize) {
            // The content fits in the view: keep its center in place and push it back
            // inside the view if it would cross an edge.
            float contentCenter = offset + contentSize / 2.0f;
            float halfScaledSize = scaledContentSize / 2.0f;
            float leftCover = contentCenter - halfScaledSize;
            float rightCover = viewSize - (halfScaledSize + contentCenter);
            minPoint = -(scale * contentCenter - contentCenter);

            if (rightCover < 0.0f) {
                minPoint += rightCover;
            }

            if (leftCover < 0.0f) {
                minPoint -= leftCover;
            }
        } else {
            // The content overflows the view: the content start may not pass the left or top
            // boundary and its end may not come inside the right or bottom boundary.
            float contentStart = focus + offset * scale;
            if (!(contentStart > 0.0f)) {
                clampedStart = contentStart;
            }
            float lowestStart = viewSize - scaledContentSize;
            // For example, content 800, view 1000, scale 2 and offset 0 give a range from -600 to
            // 0: a focus of 100 gives 0, and -900 gives -600.
            minPoint = (clampedStart < lowestStart ? lowestStart : clampedStart) + (-offset) * scale;
        }

        return minPoint;
    }

    /**
     * Turns pinch events into scale and pan changes and settles the result when the pinch ends.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public float mPrevFocusX, mPrevFocusY;
        /**
         * True when this pinch began on unzoomed content. It defers onZoomingBegan until the end
         * of the gesture.
         */
        public boolean mStartedZooming;
        /**
         * Copy of mZoomGeneration taken at the start. A resetZoom during the pinch makes it stale.
         */
        public int mScaleGeneration;

        private ScaleListener() {
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // mZoomed is set at once so scaleWithFocus accepts the following steps.
            setState(State.ZOOM);
            mStartedZooming = !mZoomed;
            mZoomed = true;
            mPrevFocusX = detector.getFocusX();
            mPrevFocusY = detector.getFocusY();
            mScaleGeneration = mZoomGeneration;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!mZoomed) {
                Log.error("onScale even tough mZoomed == false");
                return false;
            }

            if (mScaleGeneration < mZoomGeneration) {
                Log.debug("onScale while ZoomView generation increased, not scaling further");
                return false;
            }

            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();

            // The movement of the two-finger midpoint since the last step, added below as a pan.
            float focusDeltaX = focusX - mPrevFocusX;
            float focusDeltaY = focusY - mPrevFocusY;

            float scaleFactor = detector.getScaleFactor();

            // Scales about the current focus. A step that goes past the super limits is dropped,
            // but the pan below still applies.
            scaleWithFocus(scaleFactor, focusX, focusY);

            // Translate, the focus will move during scaling.
            mCurrentTranslateX += focusDeltaX;
            mCurrentTranslateY += focusDeltaY;

            mPrevFocusX = focusX;
            mPrevFocusY = focusY;

            onPanWithConstrainedTranslation();

            // Leave the scaling logic to mSuperMinScale and mSuperMaxScale.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (mScaleGeneration < mZoomGeneration) {
                Log.warn("onScaleEnd while ZoomView reset, not scaling further");
                return;
            }
            if (!mZoomed) {
                Log.error("onScaleEnd even though mZoomed == false");
                return;
            }

            super.onScaleEnd(detector);

            setState(State.NONE);
            float targetZoom = mCurrentScale;
            boolean needsZoomAnimation = false;

            // Over max goes to max and under min goes to min, both animated. For example, 3.5 with
            // max 3 animates to 3.
            if (mCurrentScale > mMaxScale) {
                targetZoom = mMaxScale;
                needsZoomAnimation = true;
            } else if (mCurrentScale < mMinScale) {
                targetZoom = mMinScale;
                needsZoomAnimation = true;
            }

            // Within 0.05 of 1 snaps to 1, for example 1.04. The snap is animated even if the
            // scale is already in range.
            if (Math.abs(targetZoom - 1.0f) < 0.05f) {
                targetZoom = 1.0f;
                needsZoomAnimation = true;
            }

            // Check if we intend to set zoomed false at the end of this ScaleGesture.
            boolean isZoomingEnded = targetZoom <= getMinZoom();

            float[] resultCoordinates = new float[2];
            final View rootView;

            // If this gesture started the zooming and the content stays zoomed, notify that
            // zooming began and remember the focus point in root view coordinates.
            boolean performDoubleTapEmulation = mStartedZooming && !isZoomingEnded;
            // The root point is kept in the same way as in onDoubleTap, so a layout change during
            // onZoomingBegan does not move the focus.
            if (performDoubleTapEmulation) {
                mStartedZooming = false;

                float eventX = mPrevFocusX;
                float eventY = mPrevFocusY;

                View deepestChildView = findDeepestChild(ZoomView.this, eventX, eventY);
                convertFromParentViewToChild(ZoomView.this, deepestChildView, eventX, eventY,
                        resultCoordinates, false);

                rootView = convertPointFromChildView(deepestChildView,
                        resultCoordinates[0], resultCoordinates[1], resultCoordinates);

                notifyZoomingBegan();
            } else {
                rootView = null;
            }

            if (needsZoomAnimation) {
                // An earlier Zoom is only flagged and is replaced below.
                if (mZoom != null) {
                    mZoom.cancel();
                }

                if (!mZoomed) {
                    Log.error("Starting zoom while not zoomed.");
                    return;
                }

                if (isZoomingEnded) {
                    // Will end is sent only if began was sent.
                    if (mHasNotifiedZoomingBegan) {
                        notifyZoomingWillEnd();
                    }
                }

                // Hold a placeholder zoom and start the real one on a later frame,
                // focused on the remembered point mapped back into this view.
                if (performDoubleTapEmulation && rootView != null) {
                    final float finalTargetZoom = targetZoom;

                    mZoom = new Zoom(1.0f, 0.0f, 0.0f);

                    postDelayed(new Runnable() {
                        public void run() {
                            // Falls back to the view center if the stored point can no longer be
                            // mapped back.
                            float newTargetX = mViewWidth / 2;
                            float newTargetY = mViewHeight / 2;

                            if (convertFromParentViewToChild(rootView, ZoomView.this,
                                    resultCoordinates[0], resultCoordinates[1],
                                    resultCoordinates, false)) {
                                newTargetX = resultCoordinates[0];
                                newTargetY = resultCoordinates[1];
                            }

                            mZoom = new Zoom(finalTargetZoom, newTargetX, newTargetY);
                            compatPostOnAnimation(mZoom);
                        }
                    }, 1000 / 60);
                } else {
                    // Uses the view center as the focus, so the content at the center stays there
                    // while scale and clamping settle.
                    mZoom = new Zoom(targetZoom, ZoomView.this.mViewWidth / 2, ZoomView.this.mViewHeight / 2);

                    compatPostOnAnimation(mZoom);
                }
            } else {
                // No animation is needed, so the pinch scale stays and is applied at once.
                updateContentTransform();
                notifyZoomed();
            }
        }
    }

    /**
     * Handles taps, long presses, flings and double taps passed on by the touch listener.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private GestureListener() {
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Each auxiliary view gets the tap, whether or not it lies under it, as a copy of the
            // event GestureDetector passes here, followed by an ACTION_UP at the same mapped spot.
            for (AuxiliaryView auxiliaryView : mAuxiliaryViews) {
                float[] resultCoordinates = new float[2];

                // transformTarget is true, so the point stays in the auxiliary view's frame
                // without its scroll.
                convertFromParentViewToChild(ZoomView.this, auxiliaryView.getView(), event.getX(), event.getY(), resultCoordinates, true);

                MotionEvent auxToMock = MotionEvent.obtain(event);
                auxToMock.setLocation(resultCoordinates[0], resultCoordinates[1]);
                auxiliaryView.getView().dispatchTouchEvent(auxToMock);
                MotionEvent mockEvent = MotionEvent.obtain(auxToMock);
                mockEvent.setAction(MotionEvent.ACTION_UP);
                auxiliaryView.getView().dispatchTouchEvent(mockEvent);
            }

            // The tap then counts as a click on this view itself.
            return ZoomView.this.performClick();
        }

        @Override
        public void onLongPress(MotionEvent event) {
            // A long press counts as a long click on this view.
            ZoomView.this.performLongClick();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Cancel the old fling
            if (mFling != null) {
                // A new fling always replaces the old one, even when no new fling starts because a
                // zoom is held.
                mFling.cancel();
                mFling = null;
            }

            // Do not start a new fling while zooming.
            if (mZoom != null) {
                return false;
            }

            // Velocities are cut to int before the Fling limits them to ±8000.
            mFling = new Fling((int) velocityX, (int) velocityY);
            compatPostOnAnimation(mFling);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onDoubleTap(final MotionEvent e) {
            // Delegates to the outer onDoubleTap so the same toggle logic and its guards apply.
            return ZoomView.this.onDoubleTap(e);
        }
    }

    /**
     * The touch listener through which every event is handled.
     */
    public class ZoomViewOnTouchListener implements OnTouchListener {
        /**
         * Previous pointer position, used to turn each move into a drag delta.
         */
        private PointF last = new PointF();

        private ZoomViewOnTouchListener() {
        }

        /**
         * Feeds the scale detector, then the gesture detector, then the drag handling, and at the
         * end always applies the transform. It returns true so this view keeps every event.
         */
        public boolean onTouch(View v, MotionEvent event) {
            // During an animation, the scale detector gets no events.
            boolean scaleEvent = canBeZoomed() && mZoom == null;

            // A cancel is always passed on so that the scale detector can finish its gesture.
            final boolean cancelEvent = event.getAction() == MotionEvent.ACTION_CANCEL;
            scaleEvent |= cancelEvent;

            if (scaleEvent) {
                mScaleDetector.onTouchEvent(event);
            }

            mGestureDetector.onTouchEvent(event);
            PointF curr = new PointF(event.getX(), event.getY());

            // Drags are handled only when zooming is allowed and no pinch or zoom animation is
            // active.
            if (canBeZoomed()) {
                if (mState == State.NONE || mState == State.DRAG || mState == State.FLING) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A new touch cancels a running fling and starts a drag from this
                            // point.
                            last.set(curr);
                            if (mFling != null) {
                                mFling.cancel();
                            }
                            setState(State.DRAG);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (mState == State.DRAG) {
                                // Moves the raw translation by the pointer's step. The clamp is
                                // applied only when the transform is drawn, and fixTranslation
                                // writes it back on up.
                                float deltaX = curr.x - last.x;
                                float deltaY = curr.y - last.y;
                                last.set(curr.x, curr.y);

                                mCurrentTranslateX += deltaX;
                                mCurrentTranslateY += deltaY;

                                // Pan is reported only after began, so unzoomed drags stay silent.
                                if (mHasNotifiedZoomingBegan) {
                                    notifyListenerOnPan();
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            if (mState == State.DRAG) {
                                // onPanEnded fires only for a real drag, not for an up in NONE or
                                // FLING.
                                onPanEnded();
                            }
                            fixTranslation();
                            setState(ZoomView.State.NONE);
                            break;
                        case MotionEvent.ACTION_POINTER_UP:
                            // When this case matches, later moves are not treated as drag deltas
                            // until a new down.
                            setState(ZoomView.State.NONE);
                            break;
                    }
                }
            }

            // The transform is applied after every event, including events the switch ignored, so
            // each change above becomes visible right away.
            updateContentTransform();
            return true;
        }
    }
}
