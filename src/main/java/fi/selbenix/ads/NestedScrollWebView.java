package fi.selbenix.ads;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view that takes part in nested scrolling, for ads inside scrolling content.
 */
class NestedScrollWebView extends WebView {
    NestedScrollWebView(Context context) {
        super(context);
        setNestedScrollingEnabled(true);
    }
}
