// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An ad slot: an empty placeholder view. Settings that would only shape a real ad request
 * (targeting, keywords, display options) are accepted and dropped, since no request is sent;
 * a load reports no fill to the ad listener.
 */
public abstract class AdView extends FrameLayout implements Ad {

    public enum GENDER {
        UNKNOWN
    }

    private String inventoryCode;
    private AdListener adListener;

    AdView(Context context) {
        super(context);
    }

    public void setPlacementID(String placementID) {
    }

    public void setInventoryCodeAndMemberID(int memberID, String inventoryCode) {
        this.inventoryCode = inventoryCode;
    }

    public String getInventoryCode() {
        return inventoryCode;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAppEventListener(AppEventListener appEventListener) {
    }

    public void setLoadsInBackground(boolean loadsInBackground) {
    }

    public void setShouldServePSAs(boolean shouldServePSAs) {
    }

    public void setClickThroughAction(ANClickThroughAction clickThroughAction) {
    }

    public void setShowLoadingIndicator(boolean showLoadingIndicator) {
    }

    public void setExtInvCode(String extInvCode) {
    }

    public void setTrafficSourceCode(String trafficSourceCode) {
    }

    public void setForceCreativeId(int forceCreativeId) {
    }

    public void setReserve(float reserve) {
    }

    public void clearCustomKeywords() {
    }

    /** No creative is ever loaded, so its size is 0 x 0 and it has no id. */
    public int getCreativeWidth() {
        return 0;
    }

    public int getCreativeHeight() {
        return 0;
    }

    public String getCreativeId() {
        return null;
    }

    public void activityOnResume() {
    }

    public void activityOnPause() {
    }

    /** A destroyed view reports nothing more. */
    public void activityOnDestroy() {
        adListener = null;
    }

    void reportNoFill() {
        if (adListener != null) {
            adListener.onAdRequestFailed(this, ResultCode.UNABLE_TO_FILL);
        }
    }
}
