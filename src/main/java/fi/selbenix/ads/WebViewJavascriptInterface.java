package fi.selbenix.ads;

/**
 * The bridge the ad page's script calls with its MRAID and Richie messages.
 */
interface WebViewJavascriptInterface {
    void messageReceived(String origin, String callbackName, String jsonPayload);
}
