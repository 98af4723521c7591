// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

/**
 * Anything that can be an ad unit of a multi ad request.
 */
public interface Ad {
}
