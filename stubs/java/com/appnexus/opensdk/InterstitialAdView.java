// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

import android.content.Context;

import java.util.ArrayList;

/**
 * A full screen ad slot. No ad ever loads, so there is never anything to show; see AdView.
 */
public class InterstitialAdView extends AdView {

    public InterstitialAdView(Context context) {
        super(context);
    }

    public void setAllowedSizes(ArrayList<AdSize> allowedSizes) {
    }

    public void setCloseButtonDelay(int closeButtonDelay) {
    }

    public void setDismissOnClick(boolean dismissOnClick) {
    }

    public void showWithAutoDismissDelay(int autoDismissDelay) {
    }
}
