// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

/**
 * A request for a native ad. Keywords are accepted and dropped, since no request is sent.
 */
public class NativeAdRequest implements Ad {

    public void addCustomKeywords(String key, String value) {
    }

    public void clearCustomKeywords() {
    }
}
