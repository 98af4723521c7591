// Stand-in for the AppNexus ad SDK (com.appnexus.opensdk), which no registry serves: it loads no ads
// and reports no fill to the listeners. Only the members the app calls.
package com.appnexus.opensdk;

/**
 * Why an ad request gave no ad.
 */
public final class ResultCode {

    static final ResultCode UNABLE_TO_FILL = new ResultCode("No ad to show");

    private final String message;

    private ResultCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
