/*
 * Displays a single ad inside a LinearLayout and reports how long it was on screen. configure()
 * registers the view with the ad's manager and starts a two-step load: a background read of the
 * ad's JSON config, then a step that builds a native view when that config is valid, or an MRAID
 * web view otherwise. Callers report visibility through didAppear()/didDisappear(), and each
 * visible window becomes an impression or error event. Activity and application lifecycle hooks
 * pause visibility while the app is in the background and dispose the view when its activity is
 * destroyed. dispose() ends its use, and later calls only log.
 */
package fi.selbenix.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import fi.selbenix.common.ApplicationLifecycle;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.utils.LegacyAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdView extends LinearLayout {

    /**
     * Called once when content first counts as loaded: when the native view is created, or on the
     * first non-blank web page load.
     */
    public interface Listener {
        void onAdLoaded(Ad ad);
    }

    /**
     * Receives the web view's events, console messages and link clicks; it is null unless the
     * four-argument configure() supplies it.
     */
    public interface InternalListener {
        void onEventReceived(String eventName, String content);
        void onConsoleMessage(String consoleMessage);
        void onLinkClicked(String uri);
    }

    /**
     * Read from the ad's directory; a valid config in this file selects native rendering instead
     * of the web view.
     */
    private static final String AD_CONFIG_FILE_NAME = "richiead-index.json";
    /**
     * Highest "featureLevel" value that isNativeAdConfigValid accepts.
     */
    private static final int AD_CONFIG_FEATURE_LEVEL = 1;

    private Ad mAd;
    private Listener mListener;
    /**
     * Set on the first didAppear() and never cleared; dispose() runs the did-not-appear callbacks
     * only while it is false.
     */
    private boolean mAdViewShown;
    /**
     * Makes onAdLoaded fire only once per load and blocks impressions until true; a blank web page
     * load resets it to false.
     */
    private boolean mAdViewLoaded;
    /**
     * Never cleared once set, so every later impression is replaced by an ad_load_failed error
     * event.
     */
    private boolean mAdViewLoadFailed;
    private boolean mAdViewVisible;
    /**
     * Records that the app went to the background while the ad was visible, so the return to the
     * foreground can restore visibility.
     */
    private boolean mAdViewVisibleButInBackground;
    private boolean mDisposed;
    private ApplicationLifecycle mApplicationLifecycle;
    private ActivityLifecycleNotifier mActivityLifecycleNotifier;
    private AdManagerInternal mAdManager;
    /**
     * Start of the current visible window; each didAppear() resets it, and didDisappear() leaves
     * it in place.
     */
    private Date mAdImpressionStart;
    private MraidWebViewWrapper mMraidWebViewWrapper;
    private RichieMraidEventProcessor mEventProcessor;
    private NativeView mNativeView;
    /**
     * Whichever of the native view or the web view was added as the child; it stays null until the
     * asynchronous load builds one.
     */
    private View mContentView;
    private final List<Runnable> mViewDidAppearCallbacks = new ArrayList<>();
    private final List<Runnable> mViewDidDisappearCallbacks = new ArrayList<>();
    private final List<Runnable> mViewDidNotAppearCallbacks = new ArrayList<>();
    private InternalListener mInternalListener;

    public AdView(final Context context) {
        super(context);
    }
    public AdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    public AdView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Raises an error when the view is collected without dispose() having run; super.finalize()
     * still runs through the finally block.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            if (!mDisposed) {
                throw new IllegalStateException("Ad view has not been disposed properly!");
            }
        } finally {
            super.finalize();
        }
    }

    public void addViewDidAppearCallback(final Runnable viewDidAppearCallback) {
        mViewDidAppearCallbacks.add(viewDidAppearCallback);
    }

    public void addViewDidDisappearCallback(final Runnable viewDidDisappearCallback) {
        mViewDidDisappearCallbacks.add(viewDidDisappearCallback);
    }

    public void addViewDidNotAppearCallback(final Runnable viewDidNotAppearCallback) {
        mViewDidNotAppearCallbacks.add(viewDidNotAppearCallback);
    }

    public void configure(final Ad ad, final AdView.Listener listener) {
        // Configures with no internal listener and an empty slot name.
        configure(ad, listener, null, "");
    }

    public void configure(final SlotAdFlight slotAdFlight, final AdView.Listener listener) {
        configure(slotAdFlight.getAd(), listener, null, slotAdFlight.getSlotName());
        // Relies on the inner configure() having set mAdManager; an early return for a disposed
        // view leaves it null, so this assertion fails.
        Assertions.assertTrue(mAdManager != null);
        mAdManager.registerAdViewWithSlotAd(this, slotAdFlight);
    }

    /**
     * A view is single-use: a second call, or a call after dispose(), only logs. Lifecycle hooks
     * are created only for Activity contexts and are null otherwise.
     */
    public void configure(final Ad ad, final AdView.Listener listener, final InternalListener internalListener, final String slotName) {
        if (mDisposed) {
            Log.error("Ad view has been disposed.");
            return;
        }

        if (mAd != null) {
            Log.error("An ad view is currently not reusable, please create a new one.");
            return;
        }

        mActivityLifecycleNotifier = createActivityLifecycleNotifier(getContext());
        mApplicationLifecycle = createApplicationLifecycle(getContext());

        mAdManager = ad.getAdManagerInternal();
        mAd = ad;
        mListener = listener;
        mInternalListener = internalListener;
        mEventProcessor = mAdManager.getEventProcessor();
        mAdManager.registerAdView(this, slotName);

        // Returns at once; the content view is added later, when the asynchronous load finishes.
        loadAdView(mAdManager, mAd, mEventProcessor);
    }

    public void didAppear() {
        Log.debug("");

        if (mDisposed) {
            Log.error("Ad view has been disposed.");
            return;
        }

        // Repeated calls while visible are ignored, so a window's start time is not reset.
        if (mAdViewVisible) {
            Log.debug("Ad view has already been marked visible.");
            return;
        }

        if (mAd == null) {
            Log.error("AdView has not been configured.");
            return;
        }

        // If the web view does not exist yet, onWebViewLoaded forwards the appearance once the
        // page loads, as long as the view is still visible.
        if (mMraidWebViewWrapper != null) {
            mMraidWebViewWrapper.didAppear();
        }
        mAdImpressionStart = new Date();
        mAdViewVisible = true;
        mAdViewShown = true;

        for (Runnable viewDidAppearCallback : mViewDidAppearCallbacks) {
            viewDidAppearCallback.run();
        }
    }

    public void didDisappear() {
        Log.debug("");

        if (mDisposed) {
            Log.error("Ad view has been disposed.");
            return;
        }

        if (!mAdViewVisible) {
            Log.debug("Ad view is not visible.");
            return;
        }

        if (mAd == null) {
            Log.error("AdView has not been configured.");
            return;
        }

        if (mMraidWebViewWrapper != null) {
            mMraidWebViewWrapper.didDisappear();
        }

        // The impression is posted before the visibility flag clears; postImpression may drop it
        // when the ad has not loaded, or send an error instead when loading failed.
        postImpression(mAd.getIdentifier());
        mAdViewVisible = false;

        for (final Runnable viewDidDisappearCallback : mViewDidDisappearCallbacks) {
            viewDidDisappearCallback.run();
        }
    }

    /**
     * Requires configure() to have run. If called before the asynchronous load created the content
     * view, the load builds nothing once it completes. Did-not-appear callbacks run before
     * teardown so they can still see the ad.
     */
    public void dispose() {
        Log.debug("");

        if (mDisposed) {
            Log.error("Ad view has been disposed.");
            return;
        }

        if (mAd == null) {
            Log.error("AdView has not been configured.");
            return;
        }

        // Did-not-appear callbacks run only for a view that was never shown.
        if (!mAdViewShown) {
            for (Runnable viewDidNotAppearCallback : mViewDidNotAppearCallbacks) {
                viewDidNotAppearCallback.run();
            }
        }

        if (mMraidWebViewWrapper != null) {
            mMraidWebViewWrapper.dispose();
            mMraidWebViewWrapper = null;
        }
        if (mNativeView != null) {
            mNativeView.dispose();
            mNativeView = null;
        }
        if (mActivityLifecycleNotifier != null) {
            mActivityLifecycleNotifier.stopListeningForActivityLifecycleCallbacks();
            mActivityLifecycleNotifier = null;
        }
        if (mApplicationLifecycle != null) {
            mApplicationLifecycle.stopListeningForApplicationLifecycleCallbacks();
            mApplicationLifecycle = null;
        }

        // The callback lists are cleared so the runnables they hold are released after disposal.
        mEventProcessor = null;
        mAdManager = null;
        mListener = null;
        mAd = null;
        mViewDidAppearCallbacks.clear();
        mViewDidDisappearCallbacks.clear();
        mViewDidNotAppearCallbacks.clear();
        // The asynchronous load steps, the web view listener and the lifecycle hooks all check
        // this flag, so work that finishes after disposal does nothing.
        mDisposed = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Posts the pending impression if the view is detached while still visible.
        super.onDetachedFromWindow();

        if (mDisposed) {
            return;
        }

        if (mAd == null) {
            Log.error("AdView has not been configured.");
            return;
        }

        // Unlike didDisappear(), this does not notify the web wrapper and runs no disappear
        // callbacks; it only closes the impression window.
        if (mAdViewVisible) {
            postImpression(mAd.getIdentifier());
            mAdViewVisible = false;
        }
    }

    /**
     * Returns null for a non-Activity context, which leaves automatic disposal on activity
     * destruction off.
     */
    private ActivityLifecycleNotifier createActivityLifecycleNotifier(final Context context) {
        if (context != null && context instanceof Activity) {
            final Activity activity = (Activity)context;
            return new ActivityLifecycleNotifier(activity) {
                @Override
                public void onActivityDestroyed() {
                    // Disposes the view automatically if the owner did not, releasing the web view
                    // and the lifecycle listeners.
                    if (mDisposed) {
                        return;
                    }

                    Log.error("Owning activity destroyed, but AdView has not been disposed. Disposing.");
                    dispose();
                }
            };
        }
        return null;
    }

    /**
     * Example: the ad is visible for 5 s and the app goes to the background, so didDisappear()
     * posts an impression of duration 5; on return, didAppear() starts a new window. Returns null
     * for a non-Activity context.
     */
    private ApplicationLifecycle createApplicationLifecycle(final Context context) {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity)context;
            Application application = activity.getApplication();
            return new ApplicationLifecycle(application, new ApplicationLifecycle.Callbacks() {
                @Override
                public void onAppToForeground() {
                    if (mAdViewVisibleButInBackground) {
                        didAppear();
                    }
                    // Cleared on every return to the foreground, so a single trip to the
                    // background restores visibility at most once.
                    mAdViewVisibleButInBackground = false;
                }
                @Override
                public void onAppToBackground() {
                    if (mAdViewVisible) {
                        didDisappear();
                        mAdViewVisibleButInBackground = true;
                    }
                }
            });
        }
        return null;
    }

    /**
     * The config is read off the calling thread, and the second step receives it through
     * adManager's executor. Both steps check mDisposed, so a dispose() in between stops the view
     * from being built.
     */
    private void loadAdView(final AdManagerInternal adManager, final Ad ad, final RichieMraidEventProcessor eventProcessor) {
        LegacyAsyncTask.asyncTask(new LegacyAsyncTask.ThreadBackgroundWork<JSONObject>() {
            public JSONObject doInBackground() {
                if (mDisposed) {
                    return null;
                }

                Log.verbose("Loading native ad config from disk.");

                return loadNativeAdConfig(ad);
            }
        }, new LegacyAsyncTask.Work<JSONObject, Void>() {
            public Void call(final JSONObject nativeAdConfig) {
                if (mDisposed) {
                    return null;
                }

                // The web view is the default; a missing, null or invalid native config falls back
                // to it.
                int adType = 2;
                if (nativeAdConfig != null && isNativeAdConfigValid(nativeAdConfig)) {
                    adType = 1;
                }

                switch (adType) {
                    case 1:
                        createNativeView(nativeAdConfig, adManager.getExecutor(), ad);
                        // The layout's own background shows through, because the content view is
                        // made transparent below.
                        AdView.this.setBackgroundColor(Color.BLACK);
                        break;

                    case 2:
                        createMraidWebView(ad, eventProcessor, adManager);
                        AdView.this.setBackgroundColor(Color.WHITE);
                        break;

                    default:
                        Log.error("Ad type should be mraid or native.");
                        break;
                }

                // Content added after this layout's last pass is measured and positioned right
                // away at the layout's current size, so it shows without waiting for another
                // layout pass.
                if (mContentView != null) {
                    mContentView.setBackgroundColor(Color.TRANSPARENT);
                    // Measure with the current width and height, use exact size
                    final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY);
                    final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY);
                    mContentView.measure(widthMeasureSpec, heightMeasureSpec);
                    // and layout it (positions contained view at pos x=0, y=0)
                    mContentView.layout(0, 0, getWidth(), getHeight());
                }

                return null;
            }
        }, adManager.getExecutor());
    }

    /**
     * The native view counts as loaded as soon as it is created, so onAdLoaded fires here, on the
     * same call.
     */
    private void createNativeView(JSONObject nativeAdConfig, Executor executor, final Ad ad) {
        final NativeView.Listener nativeViewListener = new NativeView.Listener() {
            public void onLinkClicked(final String url) {
                onNativeViewLinkClicked(url);
            }
        };

        mNativeView = new NativeView(this.getContext(), ad, nativeAdConfig, nativeViewListener, executor);
        mNativeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        addView(mNativeView);
        mContentView = mNativeView;

        if (!mAdViewLoaded && mListener != null) {
            mListener.onAdLoaded(mAd);
        }
        mAdViewLoaded = true;
    }

    /**
     * Native link clicks are sent as an MRAID open-URL event tagged with the ad identifier; after
     * dispose() both fields are null, so clicks are ignored.
     */
    private void onNativeViewLinkClicked(final String url) {
        if (mEventProcessor != null && mAd != null) {
            mEventProcessor.postMraidOpenUrl(url, mAd.getIdentifier(), getContext());
        }
    }

    /**
     * Whatever Helpers.loadJsonObject returns goes to the caller, which treats null as no native
     * config.
     */
    private static JSONObject loadNativeAdConfig(final Ad ad) {
        final File adConfigFile = new File(ad.getDir(), AD_CONFIG_FILE_NAME);
        return Helpers.loadJsonObject(adConfigFile);
    }

    /**
     * A config passes only if "featureLevel" reads as an int other than 0 and not above 1, and a
     * "layers" key is present. Example: {"featureLevel":1,"layers":[]} is accepted; featureLevel
     * 2, or a missing featureLevel (which throws JSONException), is rejected.
     */
    private static boolean isNativeAdConfigValid(final JSONObject config) {
        if (config == null) {
            Log.error("Missing native ad config.");
            return false;
        }

        try {
            int featureLevel = config.getInt("featureLevel");
            if (featureLevel == 0 || featureLevel > AD_CONFIG_FEATURE_LEVEL) {
                Log.error("Native ad feature level " + featureLevel + " not supported");
                return false;
            }

            if (!config.has("layers")) {
                Log.error("Native ad layers config is missing.");
                return false;
            }
        } catch (JSONException e) {
            Log.error("Bad native ad config.");
            return false;
        }

        return true;
    }

    /**
     * The web view is added at once, but its page is loaded only after the MRAID files have been
     * copied into place.
     */
    private void createMraidWebView(final Ad ad, final RichieMraidEventProcessor eventProcessor, final AdManagerInternal adManager) {
        mMraidWebViewWrapper = createMraidWebView(ad, eventProcessor);
        this.addView(mMraidWebViewWrapper.getWebView());

        mContentView = mMraidWebViewWrapper.getWebView();

        copyMraidAndStartLoading(ad, adManager, mMraidWebViewWrapper);
    }

    private MraidWebViewWrapper createMraidWebView(final Ad ad, final RichieMraidEventProcessor eventProcessor) {
        final MraidWebViewWrapper mraidWebViewWrapper = new MraidWebViewWrapper(getContext(), eventProcessor, ad);
        mraidWebViewWrapper.getWebView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mraidWebViewWrapper.setListener(new MraidWebViewWrapper.Listener() {
            // A blank page resets the loaded flag, so the next real load fires onAdLoaded again
            // and, if the view is visible, repeats didAppear().
            @Override public void onWebViewLoaded(final boolean aboutBlankPage) {
                Log.debug("");

                if (mDisposed) {
                    return;
                }

                if (aboutBlankPage) {
                    mAdViewLoaded = false;
                    return;
                }

                // didAppear() may have run before the page finished loading; the web wrapper is
                // told now, on the first real load.
                if (mAdViewVisible && !mAdViewLoaded) {
                    mraidWebViewWrapper.didAppear();
                }

                if (!mAdViewLoaded && mListener != null) {
                    mListener.onAdLoaded(mAd);
                }
                mAdViewLoaded = true;
            }

            @Override public void onWebViewLoadFailed(final int errorCode, final String description, final String failingUrl) {
                Log.debug("");

                // The failure is only recorded here; the next impression becomes an error event
                // instead.
                mAdViewLoadFailed = true;
            }

            // The remaining hooks do nothing here: the boolean hooks return false and the request
            // hook returns null.
            @Override public void onSetSwipingEnabled(boolean swipingEnabled) {}
            @Override public boolean contentInterceptedByClient(String content) { return false; }
            @Override public boolean skipOverrideUrlLoading(View view, String content) { return false; }
            @Override public WebResourceResponse shouldInterceptRequest(WebView view, String content) { return null; }
            @Override public void onPageCommitVisible(WebView webView, String content) {}
            @Override public void onSetConsent(String bundleId) {}
            @Override public void onOpenSignIn() {}
            @Override public void onClose() {}
            @Override public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {}
            @Override public void onHideCustomView() {}
            @Override public void onProgressChanged(WebView view, int newProgress) {}

            @Override
            public void onEventReceived(String eventName, String content) {
                Log.debug(eventName + ", " + content);
                if (mInternalListener != null) {
                    mInternalListener.onEventReceived(eventName, content);
                }
            }

            @Override
            public void onLinkClicked(String uri) {
                if (mInternalListener != null) {
                    mInternalListener.onLinkClicked(uri);
                }
            }

            @Override
            public void onConsoleMessage(String consoleMessage) {
                if (mInternalListener != null) {
                    mInternalListener.onConsoleMessage(consoleMessage);
                }
            }
        });
        // Only the URL is set here; load() is called later by copyMraidAndStartLoading.
        mraidWebViewWrapper.setUrl(ad.getLocalIndexURL());
        return mraidWebViewWrapper;
    }

    /**
     * Copies the MRAID files for this ad into its container directory off the calling thread, then
     * loads the page. If the view is disposed before the copy finishes, the page is never loaded.
     */
    private void copyMraidAndStartLoading(final Ad ad, final AdManagerInternal adManager, final MraidWebViewWrapper mraidWebViewWrapper) {
        LegacyAsyncTask.voidAsyncTask(new LegacyAsyncTask.VoidWork() {
            public Void call() {
                adManager.copyMraid(ad.getIdentifier(), ad.getContainerDir());
                return null;
            }
        }, new LegacyAsyncTask.VoidWork() {
            public Void call() {
                if (mDisposed) {
                    return null;
                }

                Log.debug("URL: " + ad.getLocalIndexURL());

                mraidWebViewWrapper.load();
                return null;
            }
        }, adManager.getExecutor());
    }

    /**
     * Null for native ads, before the web view is created and after dispose().
     */
    public WebViewWrapper getWebViewWrapper() {
        return mMraidWebViewWrapper != null ? mMraidWebViewWrapper.getWebViewWrapper() : null;
    }

    /**
     * An impression is sent only when a window has started, the ad has loaded, loading has not
     * failed and the event processor is still present; a failed load sends an error event instead.
     */
    private void postImpression(final String adIdentifier) {
        Log.debug("");

        if (mAdImpressionStart == null) {
            Log.warn("didAppear hasn't been called!");
            return;
        }

        if (!mAdViewLoaded) {
            Log.debug("Ad hasn't been loaded yet. Has configure() been called?");
            return;
        }

        if (mAdViewLoadFailed) {
            Log.debug("Loading the ad view has failed, not posting impression.");
            postError();
            return;
        }

        if (mEventProcessor == null) {
            Log.error("AdView has not been configured.");
            return;
        }

        // Construct impression event json
        final String content = "{" +
                "\"notificationType\":\"impression\"," +
                "\"duration\":" + getImpressionDurationAsString() + "" +
                "}";
        // Example: a view that disappears 2.5 s after didAppear() sends
        // {"notificationType":"impression","duration":2.5} as a "richie.analyticsevent".
        mEventProcessor.handleEventMessage("richie.analyticsevent", content, null, adIdentifier, getContext());
    }

    /**
     * Reports an "ad_load_failed" signal through the manager, with the window duration and the ad
     * ID as payload.
     */
    private void postError() {
        if (mAdManager == null || mAd == null) {
            Log.error("AdView has not been configured.");
            return;
        }

        try {
            JSONArray signals = new JSONArray();
            signals.put("ad_load_failed");

            JSONObject payload = new JSONObject();
            payload.put("duration", getImpressionDurationAsString());
            payload.put("adID", mAd.getIdentifier());

            mAdManager.addErrorAnalyticsEvent(signals, payload);
        } catch (JSONException e) {
            Log.error(e);
        }
    }

    private String getImpressionDurationAsString() {
        if (mAdImpressionStart != null) {
            // Elapsed milliseconds are divided by 1000.0 to give seconds with a fraction, for
            // example 1234 ms gives "1.234".
            return String.valueOf((new Date().getTime() - mAdImpressionStart.getTime()) / 1000.0);
        } else {
            return "0";
        }
    }
}
