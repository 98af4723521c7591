/*
 * Wraps an Android WebView with JavaScript and file access enabled, zoom off, and dark rendering
 * forced when the app is in dark mode. The constructor picks either a plain WebView or a
 * NestedScrollWebView subclass, and both feed touches to a GestureDetector only while a double-tap
 * listener is set. Callers then load URLs, run scripts and install callbacks.
 * configureWebViewClients replaces the default chrome client set in the constructor and forwards
 * page and console events to one app-level WebViewClient. configureJavascriptInterface exposes a
 * bridge object to page scripts under a fixed name.
 */
package fi.selbenix.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import fi.selbenix.common.utils.DarkModeKt;

public class WebViewWrapper {
    private final WebView mWebView;
    /**
     * Read on every touch by the view subclasses and by DoubleTapGestureListener; while it is null
     * no double taps are detected, and dispose sets it back to null.
     */
    private DoubleTapListener mDoubleTapListener;
    /**
     * Prefix cut from console source ids in postConsoleMessage; when null, only the last path
     * segment of the source id is kept.
     */
    private final String mBasePath;

    /**
     * Uses a plain WebView without nested scrolling.
     */
    public WebViewWrapper(final Context context, final String basePath) {
        this(context, basePath, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebViewWrapper(final Context context, final String basePath, final boolean nestedScroll) {
        mBasePath = basePath;
        if (nestedScroll) {
            mWebView = new NestedScrollWebView(context) {
                // Each view subclass owns its detector, which reports double taps to
                // DoubleTapGestureListener and so to mDoubleTapListener.
                private GestureDetector mGestureDetector = new GestureDetector(context, new DoubleTapGestureListener());

                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouchEvent(final MotionEvent event) {
                    if (mDoubleTapListener != null) {
                        mGestureDetector.onTouchEvent(event);
                    }
                    // The detector's result is ignored and every event still reaches the WebView's
                    // own handling, so scrolling and link clicks keep working.
                    return super.onTouchEvent(event);
                }
            };
        } else {
            // Same touch hook as the nested variant, on a plain WebView.
            mWebView = new WebView(context) {
                private GestureDetector mGestureDetector = new GestureDetector(context, new DoubleTapGestureListener());

                @Override
                @SuppressLint("ClickableViewAccessibility")
                public boolean onTouchEvent(final MotionEvent event) {
                    if (mDoubleTapListener != null) {
                        mGestureDetector.onTouchEvent(event);
                    }
                    return super.onTouchEvent(event);
                }
            };
        }

        // JavaScript must be on for evaluateJavascript and the bridge in
        // configureJavascriptInterface; file access lets the view load file: URLs.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);
        mWebView.setHorizontalScrollBarEnabled(false);

        // Dark mode is read only once, here, so a later theme change does not update this view.
        configureDarkModeSupport(context);
        // Installs an empty chrome client; a later configureWebViewClients call replaces it.
        configureWebChromeClient();
    }

    public WebView getView() {
        return mWebView;
    }

    public void setDoubleTapListener(final DoubleTapListener listener) {
        mDoubleTapListener = listener;
    }

    public void loadUrl(final String url) {
        mWebView.loadUrl(url);
    }

    public void refresh() {
        mWebView.reload();
    }

    public void evaluateJavascript(final String javascriptString) {
        // Runs the script without a result callback, so no result comes back. Use the overload
        // with a ValueCallback when the value is needed.
        mWebView.evaluateJavascript(javascriptString, null);
    }

    /**
     * Use instead of `#evaluateJavascript(String)` to asynchronously obtain the result.
     */
    public void evaluateJavascript(final String script, final ValueCallback<String> resultCallback) {
        mWebView.evaluateJavascript(script, resultCallback);
    }

    /**
     * Stops the current load and ignores further double taps; the WebView itself is not destroyed
     * and can still be used.
     */
    public void dispose() {
        mDoubleTapListener = null;
        mWebView.stopLoading();
    }

    private void configureDarkModeSupport(final Context context) {
        // Force dark is only applied when the app is in dark mode.
        final boolean isDarkTheme = DarkModeKt.isDarkModeEnabled(context);
        if (!isDarkTheme) {
            return;
        }

        // Each feature is checked on its own because the device's WebView may support one without
        // the other.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(mWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
        }

        // Pages are darkened only through their own dark theme styles, not by automatic color
        // inversion.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(
                    mWebView.getSettings(),
                    WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
            );
        }
    }

    private void configureWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {});
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    @SuppressLint("AddJavascriptInterface")
    public void configureJavascriptInterface(final JavascriptInterface javascriptInterface) {
        // Only methods annotated with android.webkit.JavascriptInterface are visible to scripts,
        // so this adapter forwards messageReceived to the caller's plain interface. Scripts reach
        // it as the global RichieAndroidJSI, and calls arrive on a WebView background thread
        // rather than the main thread.
        mWebView.addJavascriptInterface(
                new WebViewJavascriptInterface() {
                    @Override
                    @android.webkit.JavascriptInterface
                    public void messageReceived(String origin, String callbackName, String jsonPayload) {
                        javascriptInterface.messageReceived(origin, callbackName, jsonPayload);
                    }
                },
                "RichieAndroidJSI"
        );
    }

    /**
     * Each call replaces both platform clients, so only the latest webViewClient receives events.
     */
    public void configureWebViewClients(final WebViewClient webViewClient) {
        mWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                webViewClient.onPageFinished(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
                // A null url gets null back, so the WebView loads it normally without calling the
                // app callback.
                if (url == null) {
                    return null;
                }
                return webViewClient.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                return webViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                webViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageCommitVisible(final WebView view, final String url) {
                webViewClient.onPageCommitVisible(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
                // Returning true marks the message as handled, so the WebView does not log it
                // again by itself.
                postConsoleMessage(mWebView, consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId(), webViewClient);
                return true;
            }

            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                webViewClient.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(final View view, final CustomViewCallback callback) {
                webViewClient.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                webViewClient.onHideCustomView();
            }
        });
    }

    private void postConsoleMessage(final View view, final String message, final int lineNum, final String sourceId, final WebViewClient webViewClient) {
        String fileName = "UNKNOWN";
        if (!TextUtils.isEmpty(sourceId)) {
            try {
                String[] sourceIdParts = null;
                if (mBasePath != null) {
                    sourceIdParts = sourceId.split(mBasePath + "/");
                } else {
                    sourceIdParts = sourceId.split("/");
                }
                fileName = sourceIdParts[sourceIdParts.length - 1];
            } catch (Exception e) {}
        }
        webViewClient.onConsoleMessage(view, "[" + fileName + ":" + lineNum + "] " + message);
    }

    /**
     * Consumes the double tap only while a listener is set; returning false otherwise leaves it
     * unhandled.
     */
    public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(final MotionEvent event) {
            if (mDoubleTapListener != null) {
                mDoubleTapListener.onDoubleTap(event);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Receives the messages that page scripts send through the RichieAndroidJSI bridge.
     */
    public interface JavascriptInterface {
        void messageReceived(String origin, String callbackName, String jsonPayload);
    }

    /**
     * App-level callbacks that configureWebViewClients forwards from the platform WebViewClient
     * and WebChromeClient.
     */
    public interface WebViewClient {
        void onPageFinished(View view, String url);

        WebResourceResponse shouldInterceptRequest(WebView view, String url);

        boolean shouldOverrideUrlLoading(View view, String url);

        void onReceivedError(View view, int errorCode, String description, String failingUrl);

        void onPageCommitVisible(WebView view, String url);

        /**
         * Receives console text already formatted as "[file:line] message".
         */
        void onConsoleMessage(View view, String message);

        void onProgressChanged(View view, int newProgress);

        void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

        void onHideCustomView();
    }
}
