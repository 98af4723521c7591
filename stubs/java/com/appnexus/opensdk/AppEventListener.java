// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

/**
 * Receives the app events a creative sends; with no creatives none are sent.
 */
public interface AppEventListener {
    void onAppEvent(AdView adView, String name, String data);
}
