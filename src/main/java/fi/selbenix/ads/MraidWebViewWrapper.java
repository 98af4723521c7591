/*
 * Wraps a web view that hosts an ad page, passing the page's JavaScript messages to a
 * RichieMraidEventProcessor and its page, navigation and media callbacks to an optional Listener.
 * The constructor registers the wrapper as the processor's callback handler, URL interceptor and
 * app-event sink, then installs a JavaScript interface and a web view client on the wrapped view.
 * Visibility is tracked with mVisible, mWebViewLoaded and mPendingDidAppearEvent. A didAppear that
 * arrives before the first page finish is held back and replayed by onPageFinished, which then
 * announces adWasLoaded with the device capability list. Link navigation is sorted by URL scheme
 * and sent to system handlers, the processor or the listener.
 */
package fi.selbenix.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;

public class MraidWebViewWrapper implements RichieMraidEventProcessor.CallbackHandler, RichieMraidEventProcessor.UrlInterceptor, RichieMraidEventProcessor.AppEvents {
    private final WebViewWrapper mWebViewWrapper;
    private final RichieMraidEventProcessor mEventProcessor;
    private final Context mContext;
    /**
     * Set through setUrl and read only by load, so setUrl must come before load.
     */
    private String mUrl;

    public interface Listener {
        void onPageCommitVisible(WebView view, String url);
        void onProgressChanged(WebView view, final int newProgress);
        WebResourceResponse shouldInterceptRequest(WebView view, String url);
        boolean skipOverrideUrlLoading(View view, String url);
        void onLinkClicked(final String url);
        void onWebViewLoaded(boolean isFileUrl);
        void onWebViewLoadFailed(final int errorCode, final String description, final String failingUrl);
        void onConsoleMessage(final String message);
        void onEventReceived(final String eventType, final String eventData);
        void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);
        void onHideCustomView();
        boolean contentInterceptedByClient(String url);
        void onOpenSignIn();
        void onSetSwipingEnabled(boolean enabled);
        void onClose();
        void onSetConsent(String consents);
    }

    private Listener mListener;
    /**
     * True only between a delivered adBecameVisible and the next adWasDismissed, which keeps both
     * scripts from being sent twice in a row.
     */
    private boolean mVisible;
    private boolean mWebViewLoaded;
    /**
     * Records a didAppear that came before the page finished loading, so that onPageFinished can
     * replay it.
     */
    private boolean mPendingDidAppearEvent = false;
    /**
     * Cached capability list, built on the first call to getMraidDeviceCapabilities.
     */
    private String mMraidDeviceCapabilities;
    private final Ad mAd;

    /**
     * The ad may be null. In that case the web view gets a null parent reference and
     * getAdIdentifier returns an empty string.
     */
    public MraidWebViewWrapper(final Context context, RichieMraidEventProcessor eventProcessor, Ad ad) {
        mContext = context;
        mEventProcessor = eventProcessor;
        mEventProcessor.setCallbackHandler(this);
        mEventProcessor.setUrlInterceptor(this);
        mEventProcessor.setAppEvents(this);

        String parentReference = null;
        if (ad != null) {
            parentReference = ad.getLocalIndex().getParent();
        }

        mWebViewWrapper = WebViewWrapperFactory.INSTANCE.webViewWrapper(mContext, parentReference);
        mAd = ad;

        configureWebView();
    }

    public MraidWebViewWrapper(Context context, KeyValueStore keyValueStore, IUrlDownloadQueue urlDownloadQueue) {
        // Convenience form with no ad, which builds its own processor around a native request that
        // uses the given download queue.
        this(context, new RichieMraidEventProcessor(null, keyValueStore, new MraidNativeRequest(urlDownloadQueue)), null);
    }

    public WebView getWebView() {
        return mWebViewWrapper.getView();
    }

    public WebViewWrapper getWebViewWrapper() {
        return mWebViewWrapper;
    }

    /**
     * Returns at once while already visible. Before the first page finish it only sets the pending
     * flag and leaves mVisible false.
     */
    public void didAppear() {
        if (mVisible) {
            return;
        }

        if (!mWebViewLoaded) {
            Log.debug("Web view hasn't been loaded yet.");
            mPendingDidAppearEvent = true;
            return;
        }

        evaluateAdBecameVisible();
        mPendingDidAppearEvent = false;
        mVisible = true;
    }

    public void didDisappear() {
        // The pending flag is cleared before any check, so a didAppear followed by didDisappear
        // before load sends neither script.
        mPendingDidAppearEvent = false;

        if (!mVisible) {
            return;
        }

        // If this branch returns, mVisible stays true and a later didDisappear will try again.
        if (!mWebViewLoaded) {
            Log.debug("Web view hasn't been loaded yet.");
            return;
        }

        evaluateAdWasDismissed();
        mVisible = false;
    }

    public void load() {
        // With no URL set, nothing is loaded and the listener gets no callback.
        if (mUrl == null) {
            Log.warn("url is null");
            return;
        }

        mWebViewWrapper.loadUrl(mUrl);
    }

    public void evaluateJavascript(final String script) {
        mWebViewWrapper.evaluateJavascript(script);
    }

    public void evaluateJavascript(final String script, final ValueCallback<String> resultCallback) {
        mWebViewWrapper.evaluateJavascript(script, resultCallback);
    }

    public void refresh() {
        mWebViewWrapper.refresh();
    }

    public void dispose() {
        // The listener is cleared before the view is disposed, so callbacks that arrive during
        // teardown are dropped by the null checks.
        mListener = null;
        mWebViewWrapper.dispose();
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setDoubleTapListener(final DoubleTapListener doubleTapListener) {
        mWebViewWrapper.setDoubleTapListener(doubleTapListener);
    }

    /**
     * Scripts produced by the event processor run in the ad page through the same view.
     */
    @Override
    public void onCallback(final String script) {
        mWebViewWrapper.evaluateJavascript(script);
    }

    //
    // Private methods
    //

    private void evaluateAdBecameVisible() {
        mWebViewWrapper.evaluateJavascript("richie.sdk.adBecameVisible()");
    }

    private void evaluateAdWasDismissed() {
        mWebViewWrapper.evaluateJavascript("richie.sdk.adWasDismissed()");
    }

    /**
     * Builds a comma-separated list of quoted names for the adWasLoaded script. For example, a
     * device with telephony and a calendar insert handler but no hardware acceleration gives
     * 'storePicture','sms','tel','calendar'. The result is cached, so later changes to the device
     * or view are not reflected.
     */
    private String getMraidDeviceCapabilities() {
        if (mMraidDeviceCapabilities != null) {
            return mMraidDeviceCapabilities;
        }

        String capabilities = "'storePicture'";

        if (mContext.getPackageManager() != null && mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            capabilities += ",'sms','tel'";
        }

        Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setData(CalendarContract.Events.CONTENT_URI);
        if (Helpers.isIntentAvailable(mContext, calIntent)) {
            capabilities += ",'calendar'";
        }

        if (mWebViewWrapper.getView().isHardwareAccelerated()) {
            capabilities += ",'inlineVideo'";
        }

        mMraidDeviceCapabilities = capabilities;
        return mMraidDeviceCapabilities;
    }

    private void configureWebView() {
        configureJavascriptInterface();
        configureWebViewClient();
    }

    /**
     * Returns an empty string when there is no ad, so the processor always receives a non-null
     * identifier.
     */
    private String getAdIdentifier() {
        if (mAd != null) {
            return mAd.getIdentifier();
        }

        return "";
    }

    private void configureJavascriptInterface() {
        // Each page event goes to the processor first. The listener then sees the same type and
        // data, but not the callback.
        mWebViewWrapper.configureJavascriptInterface((eventType, eventData, eventCallback) -> {
            mEventProcessor.handleEventMessage(eventType, eventData, eventCallback, getAdIdentifier(), mContext);

            if (mListener != null) {
                mListener.onEventReceived(eventType, eventData);
            }
        });
    }

    private void configureWebViewClient() {
        WebViewWrapper.WebViewClient webViewClient = new WebViewWrapper.WebViewClient() {
            @Override
            public void onPageFinished(View view, String url) {
                MraidWebViewWrapper.this.onPageFinished(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(View view, String url) {
                // A listener that claims the URL makes the method return false, so the web view
                // loads the URL itself and the scheme routing below is skipped.
                if (mListener != null) {
                    final boolean skipOverrideUrlLoading = mListener.skipOverrideUrlLoading(view, url);
                    if (skipOverrideUrlLoading) {
                        return false;
                    }
                }

                return MraidWebViewWrapper.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(View view, int errorCode, String description, String failingUrl) {
                Log.error("Error code: " + errorCode + ", description: '" + description + "', failingUrl: " + failingUrl);
                if (mListener != null) {
                    mListener.onWebViewLoadFailed(errorCode, description, failingUrl);
                }
            }

            @Override
            public void onConsoleMessage(View view, String message) {
                Log.debug(message);
                if (mListener != null) {
                    mListener.onConsoleMessage(message);
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                if (mListener != null) {
                    mListener.onPageCommitVisible(view, url);
                }
            }

            @Override
            public void onProgressChanged(View view, int newProgress) {
                if (mListener != null) {
                    mListener.onProgressChanged((WebView) view, newProgress);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Without a listener this returns null, and the web view fetches the resource
                // itself.
                if (mListener != null) {
                    return mListener.shouldInterceptRequest(view, url);
                }

                return null;
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                if (mListener != null) {
                    mListener.onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                if (mListener != null) {
                    mListener.onHideCustomView();
                }
            }
        };

        mWebViewWrapper.configureWebViewClients(webViewClient);
    }

    /**
     * Pages with a file: URL reset the loaded flag, so each one sends adWasLoaded again. Other
     * pages send it only on their first finish. Any pending didAppear is replayed before
     * adWasLoaded is evaluated, so adBecameVisible reaches the page first. The listener is told
     * about every finish.
     */
    private void onPageFinished(String url) {
        Log.debug(url);
        boolean isFileUrl = false;
        if (url.startsWith("file:")) {
            mWebViewLoaded = false;
            isFileUrl = true;
        }

        if (!mWebViewLoaded) {
            String capabilities = getMraidDeviceCapabilities();
            Log.debug("Capabilities: " + capabilities);
            mWebViewLoaded = true;
            if (mPendingDidAppearEvent) {
                didAppear();
            }
            mWebViewWrapper.evaluateJavascript("richie.sdk.adWasLoaded({supports:[" + capabilities + "]})");
        }

        if (mListener != null) {
            mListener.onWebViewLoaded(isFileUrl);
        }
    }

    /**
     * Checks run in a fixed order: modal-browser schemes, mailto, tel and voicemail, then sms. The
     * listener can claim the URL only after these checks, and http and https links go to the
     * system. Any other scheme returns false and is loaded by the web view itself.
     */
    private boolean shouldOverrideUrlLoading(View view, String url) {
        final String modifiedUrl = parseRichieModalBrowserScheme(url);
        if (modifiedUrl != null) {
            if (mListener != null) {
                mListener.onLinkClicked(modifiedUrl);
            }
            // A modal-browser link is reported to the listener with its rewritten URL and also
            // posted to the processor as an open-URL request.
            mEventProcessor.postMraidOpenUrl(modifiedUrl, getAdIdentifier(), mContext);
            return true;
        } else if (url.startsWith("mailto:")) {
            MraidSystemEvents.openUrl(url, null, view.getContext());
            return true;
        }

        boolean isPhone = false;
        isPhone = url.startsWith("tel:") || isPhone;
        isPhone = url.startsWith("voicemail:") || isPhone;

        if (isPhone) {
            MraidSystemEvents.openPhoneDialer(url, view.getContext());
            return true;
        } else if (url.startsWith("sms:")) {
            MraidSystemEvents.openUrl(url, null, view.getContext());
            return true;
        }

        // The listener sees only URLs that none of the system schemes above matched.
        if (mListener != null) {
            final boolean urlIntercepted = mListener.contentInterceptedByClient(url);
            if (urlIntercepted) {
                return true;
            }
        }

        boolean http = false;
        http = url.startsWith("http:") || http;
        http = url.startsWith("https:") || http;

        if (http) {
            if (mListener != null) {
                mListener.onLinkClicked(url);
            }
            MraidSystemEvents.openUrl(url, null, view.getContext());
            return true;
        }

        return false;
    }

    private static String parseRichieModalBrowserScheme(String url) {
        String prefix = null;

        String httpsScheme = "richie-modal-browser" + "-https" + "://";
        String httpScheme = "richie-modal-browser" + "-http" + "://";
        String defaultScheme = "richie-modal-browser" + "://";

        String finalScheme = "";
        if (url.startsWith(httpsScheme)) {
            finalScheme = "https";
            prefix = httpsScheme;
        } else if (url.startsWith(httpScheme)) {
            finalScheme = "http";
            prefix = httpScheme;
        } else if (url.startsWith(defaultScheme)) {
            finalScheme = "http";
            prefix = defaultScheme;
        }

        if (prefix != null) {
            return finalScheme + "://" + url.replace(prefix, "");
        }
        return null;
    }

    //
    // RichieMraidEventProcessor.UrlInterceptor overrides
    //

    @Override
    public boolean shouldSkipOpeningUrl(String url) {
        // With no listener set, this returns false and the processor goes ahead with opening the
        // URL.
        if (mListener != null) {
            final boolean contentIntercepted = mListener.contentInterceptedByClient(url);
            if (contentIntercepted) {
                return true;
            }
        }
        return false;
    }

    //
    // RichieMraidEventProcessor.AppEvents overrides
    //

    @Override
    public void openSignIn() {
        // All app events below are forwarded only while a listener is set. Otherwise they are
        // dropped.
        if (mListener != null) {
            mListener.onOpenSignIn();
        }
    }

    @Override
    public void setSwipingEnabled(final boolean enabled) {
        if (mListener != null) {
            mListener.onSetSwipingEnabled(enabled);
        }
    }

    @Override
    public void onClose() {
        if (mListener != null) {
            mListener.onClose();
        }
    }

    @Override
    public void onSetConsent(String consents) {
        if (mListener != null) {
            mListener.onSetConsent(consents);
        }
    }
}
