/*
 * Tracks when this ad container comes onto the screen and when it leaves, and reports each change
 * as an Appear or Disappear AdView event through Engine. The shared state is startTime: zero means
 * no impression is open, and a nonzero value means an Appear has been sent and a Disappear is
 * still owed. Layout, focus, animation, scroll and global layout or focus changes all lead to
 * handleVisibilityChange, which opens or closes an impression. A Disappear is sent only if the
 * view has drawn since the Appear, which drawnAtLeastOnce records. Attaching registers the
 * listeners and reads the screen size, and detaching removes them and closes any open impression.
 */
package fi.fenravo.kit.sanomakit_advertisement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_analytics_base.events.AdView;
import fi.fenravo.kit.sanomakit_analytics_base.events.ContentView;
import fi.fenravo.kit.sanomakit_base.util.DeviceUtil;
import fi.fenravo.kit.sanomakit_base.util.ViewUtils;

public class SKAdView extends FrameLayout {

    public static final String TAG = SKAdView.class.getName();

    /**
     * Wall-clock milliseconds when the current Appear was sent, or 0 when no impression is open;
     * every appear and disappear check tests it against 0.
     */
    public long startTime = 0;
    /**
     * Set by onDraw and cleared on attach, detach and disappear, so a Disappear needs at least one
     * draw after the impression opened.
     */
    public boolean drawnAtLeastOnce = false;

    /**
     * These three are read in onAttachedToWindow and passed to the on-screen check, so they stay 0
     * until the first attach.
     */
    public int statusBarHeight = 0;
    public int screenWidth = 0;
    public int screenHeight = 0;

    public String contentId;
    public String[] sectionHierarchy = {};

    /**
     * Each listener is kept in a field so that onDetachedFromWindow can remove the same instance
     * it added.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            handleVisibilityChange();
        }
    };

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            handleVisibilityChange();
        }
    };

    public ViewTreeObserver.OnGlobalFocusChangeListener globalFocusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            handleVisibilityChange();
        }
    };

    public SKAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SKAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        // A FrameLayout does not draw by default, so onDraw would never run, drawnAtLeastOnce
        // would stay false, and no Disappear would ever be sent.
        setWillNotDraw(false);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        handleVisibilityChange();
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        handleVisibilityChange();
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        handleVisibilityChange();
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        handleVisibilityChange();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        drawnAtLeastOnce = false;
        // The identifier is 0 when the system dimension is not found, and statusBarHeight then
        // keeps its earlier value.
        int resourceResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceResId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceResId);
        }
        Point p = DeviceUtil.getScreenSizePixels(getContext());
        screenWidth = p.x;
        screenHeight = p.y;
        getViewTreeObserver().addOnScrollChangedListener(this.scrollChangedListener);
        getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        getViewTreeObserver().addOnGlobalFocusChangeListener(this.globalFocusChangeListener);
        // Only an Appear is possible here, because drawnAtLeastOnce has just been cleared.
        boolean isOnScreen = ViewUtils.isOnScreen(SKAdView.this, statusBarHeight, screenWidth, screenHeight);
        if (startTime == 0 && isOnScreen) {
            handleBannerAppear();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(this.scrollChangedListener);
        getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
        getViewTreeObserver().removeOnGlobalFocusChangeListener(this.globalFocusChangeListener);
        // An open impression is closed only if the view has drawn. The reset below runs either
        // way, so a later attach starts with no impression open.
        if (startTime > 0 && drawnAtLeastOnce) {
            sendDisappear();
        }
        startTime = 0;
        drawnAtLeastOnce = false;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String[] getSectionHierarchy() {
        return sectionHierarchy;
    }

    public void setSectionHierarchy(String[] sectionHierarchy) {
        this.sectionHierarchy = sectionHierarchy;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawnAtLeastOnce = true;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility){
        super.onVisibilityChanged(changedView, visibility);
        boolean isOnScreen = ViewUtils.isOnScreen(SKAdView.this, statusBarHeight, screenWidth, screenHeight);
        switch (visibility) {
            case View.GONE:
            case View.INVISIBLE:
                // Hiding the view closes an impression only when one is open, the on-screen check
                // still passes and the view has drawn.
                if (startTime > 0 && isOnScreen &&
                        drawnAtLeastOnce) {
                    handleBannerDisappear();
                }
                break;
            case View.VISIBLE:
                if(startTime == 0 &&  isOnScreen) {
                    handleBannerAppear();
                }
                break;
        }
    }

    /**
     * Acts as a two-state switch: it opens an impression when none is open and the view is on
     * screen. It closes one when it is open, the view is off screen and the view has drawn. In
     * every other case it does nothing, so repeated callbacks do not send duplicate events.
     */
    public final void handleVisibilityChange() {
        boolean isOnScreen = ViewUtils.isOnScreen(SKAdView.this, statusBarHeight, screenWidth, screenHeight);
        if (startTime == 0 && isOnScreen) {
            handleBannerAppear();
        } else if (startTime > 0 && !isOnScreen && drawnAtLeastOnce) {
            handleBannerDisappear();
        }
    }

    public final void handleBannerAppear() {
        startTime = System.currentTimeMillis();
        sendAppear();
    }

    public final void handleBannerDisappear() {
        // The event must be sent before startTime is reset, because it computes its duration from
        // startTime. With startTime at 0 the duration would be the whole epoch time in seconds.
        sendDisappear();
        startTime = 0;
        drawnAtLeastOnce = false;
        // Asks for a redraw, so that onDraw can set drawnAtLeastOnce again for the next
        // impression.
        invalidate();
    }

    public final void sendAppear() {
        sendAnalyticsEvent(true);
    }

    public final void sendDisappear() {
        sendAnalyticsEvent(false);
    }

    public final void sendAnalyticsEvent(boolean appear) {
        AdView.AdInfo adInfo = new AdView.AdInfo();
        // Uses the measured size at the moment the event is sent, which is 0 before the first
        // measure.
        adInfo.height = getMeasuredHeight();
        adInfo.width = getMeasuredWidth();
        long duration = 0;
        if (!appear) {
            // Whole seconds, truncated by integer division: an impression of 2999 ms reports 2. An
            // Appear always reports 0.
            duration = (System.currentTimeMillis() - startTime)/1000;
        }
        AdView event = new AdView(adInfo, this.contentId, null, null, null, duration, appear ? ContentView.ViewEventType.Appear : ContentView.ViewEventType.Disappear, this.sectionHierarchy);
        Engine.send(event);
    }
}
