// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

import android.content.Context;

import com.appnexus.opensdk.transitionanimation.TransitionDirection;
import com.appnexus.opensdk.transitionanimation.TransitionType;

import java.util.ArrayList;

/**
 * A banner slot. It stays an empty view; see AdView.
 */
public class BannerAdView extends AdView {

    public enum AdAlignment {
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        CENTER_LEFT,
        CENTER,
        CENTER_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_CENTER,
        BOTTOM_RIGHT
    }

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(ArrayList<AdSize> adSizes) {
    }

    public void setAdSize(int width, int height) {
    }

    public void setMaxSize(int maxWidth, int maxHeight) {
    }

    public void setAdAlignment(AdAlignment alignment) {
    }

    public void setShouldReloadOnResume(boolean shouldReloadOnResume) {
    }

    public void setAllowNativeDemand(boolean allowNativeDemand, int rendererId) {
    }

    public void setAllowVideoDemand(boolean allowVideoDemand) {
    }

    public void setResizeAdToFitContainer(boolean resizeAdToFitContainer) {
    }

    public void setExpandsToFitScreenWidth(boolean expandsToFitScreenWidth) {
    }

    public void setTransitionType(TransitionType transitionType) {
    }

    public void setTransitionDirection(TransitionDirection transitionDirection) {
    }

    public void setTransitionDuration(long transitionDuration) {
    }

    public void enableNativeRendering(boolean enableNativeRendering) {
    }

    public void setAutoRefreshInterval(int autoRefreshInterval) {
    }

    public void enableLazyLoad() {
    }

    public void addCustomKeywords(String key, String value) {
    }

    /**
     * Shows a lazily loaded ad; there is never one, so this gives false.
     */
    public boolean loadLazyAd() {
        return false;
    }
}
