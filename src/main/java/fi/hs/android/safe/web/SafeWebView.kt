/*
 * Hosts web login and paywall pages in a WebView whose context is a MutableContextWrapper, so the
 * base context can be read or replaced through baseContext. The init block enables JavaScript and
 * focus-on-touch, and setup then applies the remaining settings and registers a JavaScript bridge
 * whose callbacks start Google login, Facebook login or an in-app purchase. Login results arrive
 * through listeners appended to a SnapActivity's onActivityResultListeners, and the token reaches
 * continueSocialLogin. That call has an effect only if setWebViewClient was given a
 * SafeWebViewClient.
 */
package fi.hs.android.safe.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.fenravo.android.extensions.getActivity
import com.fenravo.android.readWriteProperty
import com.fenravo.android.runInUi
import com.squareup.moshi.Moshi

import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.LoginChannel
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.network.getUserAgent
import fi.hs.android.common.ui.SnapActivity
import fi.hs.android.common.ui.SnapWebView
import fi.hs.android.inapppurchase.ui.InAppPurchaseUtils
import fi.hs.android.safe.R
import fi.hs.android.safe.sendLoginAnalyticsEvent

import org.koin.java.KoinJavaComponent

import kotlin.properties.ReadWriteProperty
import mu.KotlinLogging

private val logger = KotlinLogging.logger {}

@SuppressLint("ClickableViewAccessibility")
class SafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SnapWebView(MutableContextWrapper(context), attrs, defStyleAttr) {

    // Before API 26 the client is tracked here, from API 26 on it is read from the WebView itself.
    private var client: WebViewClient? = null
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) field else webViewClientApi26
        set(value) {
            // Only stored below API 26; from API 26 the getter reads the WebView's own client, so
            // a stored value would never be read.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                field = value
            }
        }

    /**
     * Read only by the client getter, which checks for API 26 or later before calling it.
     */
    private val webViewClientApi26: WebViewClient
        @RequiresApi(Build.VERSION_CODES.O)
        get() = webViewClient

    /**
     * Assigned only after the sign-in intent has been started in showGoogleLogin.
     */
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Replaced on each showFacebookLogin call; the result listener reads this property when a
     * result arrives, so it forwards to the newest manager.
     */
    var facebookCallbackManager: CallbackManager? = null

    private val componentProvider: ComponentProvider by KoinJavaComponent.inject(ComponentProvider::class.java)
    private val analytics: Analytics by KoinJavaComponent.inject(Analytics::class.java)
    private val moshi: Moshi by KoinJavaComponent.inject(Moshi::class.java)

    // Exposes the base context of the MutableContextWrapper the view was created with.
    val contextWrapper: ReadWriteProperty<Any, Context> = (getContext() as MutableContextWrapper).let { wrapper ->
        readWriteProperty({ wrapper.baseContext }, { wrapper.baseContext = it })
    }

    /**
     * Delegates to contextWrapper, so assigning this swaps the base context behind the view's
     * getContext().
     */
    var baseContext: Context by contextWrapper

    // Force Javascript to be enabled.
    init {
        this.isFocusable = true
        isFocusableInTouchMode = true
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        // On down and up events, focus is requested if the view lacks it; any exception is logged
        // and not rethrown.
        setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                try {
                    if (!view.hasFocus()) {
                        view.requestFocus()
                    }
                } catch (e: Exception) {
                    logger.error(e) { "Failed to request focus" }
                }
            }
            // Returning false leaves the event unconsumed, so the WebView still handles the touch
            // itself.
            false
        }
    }

    override fun setWebViewClient(client: WebViewClient) {
        // The super call happens first, then the client is recorded so the client getter works
        // below API 26.
        super.setWebViewClient(client)
        this.client = client
    }

    @SuppressLint("JavascriptInterface")
    fun setup(analytics: Analytics, articleId: String? = null) {
        settings.apply {
            javaScriptEnabled = true
            savePassword = false
            saveFormData = false
            setSupportZoom(false)
            cacheMode = WebSettings.LOAD_NO_CACHE
            setGeolocationEnabled(false)
            setAppCacheEnabled(false)
            setDatabaseEnabled(false)
            domStorageEnabled = true
        }

        webChromeClient = WebChromeClient()
        // The page reaches this listener through the object named AndroidWebInterface; articleId
        // is captured for the purchase event.
        SafeWebInterface(object : SafeWebInterface.Listener {
            override fun onFacebookAuth() = showFacebookLogin(analytics)
            override fun onGoogleAuth() { showGoogleLogin(context, analytics) }
            override fun onIapAction(productId: String) = offerInAppPurchase(productId, articleId)
        }, moshi).apply { addJavascriptInterface(this, "AndroidWebInterface") }
    }

    /**
     * Loads the url with JSON headers and, when a token is available, the SNDP authorization header.
     */
    fun doPost(safeManager: SafeManager, url: FinalUrl) {
        // The token callback may run off the UI thread, so runInUi moves the WebView calls to the
        // UI thread.
        safeManager.token { token ->
            runInUi {
                // Form data and history are cleared before the new page loads, so back navigation
                // does not return to pages from before this load.
                clearFormData()
                clearHistory()
                loadUrl(url.value, buildMap {
                    put("Content-Type", "application/json")
                    put("Accept", "application/json")
                    val userAgent = getUserAgent()
                    put("User-Agent", userAgent)
                    // With a null token the SNDP-Authorization header is left out and the other
                    // three headers are still sent.
                    token?.let { put("SNDP-Authorization", it) }
                })
            }
        }
    }

    fun offerInAppPurchase(productId: String, articleId: String?) {
        // Without an activity neither the purchase flow nor the analytics event happens.
        getActivity()?.let { activity ->
            InAppPurchaseUtils.startInAppPurchaseProcess(analytics, componentProvider, activity, productId)
            analytics.sendEvent("paywall", "click subscribe", articleId)
        }
    }

    fun showGoogleLogin(context: Context, analytics: Analytics) {
        // The requested ID token is issued for the server client id from resources, and email is
        // requested too.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.safe_server_client_id))
            .requestEmail()
            .build()
        val signInClient = GoogleSignIn.getClient(context, gso)

        // A listener is appended only if the activity is a SnapActivity; otherwise the intent is
        // still started below but its result is not handled here.
        getActivity()?.let { activity ->
            (activity as? SnapActivity)?.let { snapActivity ->
                snapActivity.onActivityResultListeners = snapActivity.onActivityResultListeners +
                    { requestCode: Int, _: Int, data: Intent? ->
                        when (requestCode) {
                            // Must match the request code passed to startActivityForResult below.
                            43962 -> {
                                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                                try {
                                    val account = task.getResult(ApiException::class.java)
                                    val idToken = account?.idToken
                                    // A missing token counts as a failure and sends both failure
                                    // analytics events.
                                    if (idToken != null) {
                                        logger.info { "Google login token received" }
                                        continueSocialLogin(idToken, "google")
                                    } else {
                                        logger.info { "Google login returned no token" }
                                        analytics.sendEvent("user", "google_login_failed", "No token")
                                        sendLoginAnalyticsEvent(analytics, "login failed", LoginChannel.GOOGLE)
                                    }
                                } catch (e: ApiException) {
                                    logger.info { "Google login failed: ${e.message}" }
                                    analytics.sendEvent("user", "google_login_failed", "${e.message}")
                                    sendLoginAnalyticsEvent(analytics, "login failed", LoginChannel.GOOGLE)
                                }
                                // The result is marked as consumed whether login succeeded or
                                // failed.
                                true
                            }
                            else -> false
                        }
                    }
            }
        }

        // Started after the listener is registered, so the result cannot arrive before a handler
        // exists.
        getActivity()?.startActivityForResult(signInClient.signInIntent, 43962)
        googleSignInClient = signInClient
    }

    fun showFacebookLogin(analytics: Analytics) {
        // A fresh manager is created and registered on each call.
        val callbackManager = CallbackManager.Factory.create()
        facebookCallbackManager = callbackManager
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                logger.info { "Facebook login token received" }
                continueSocialLogin(result.accessToken.token, "fb")
            }

            // Cancelling only logs and sends no analytics, unlike onError.
            override fun onCancel() {
                logger.info { "Facebook login cancelled" }
            }

            override fun onError(error: FacebookException) {
                logger.info(error) { "Facebook login failed" }
                analytics.sendEvent("user", "fb_login_failed", "${error.message}")
                sendLoginAnalyticsEvent(analytics, "login failed", LoginChannel.FACEBOOK)
            }
        })

        getActivity()?.let { activity ->
            (activity as? SnapActivity)?.let { snapActivity ->
                snapActivity.onActivityResultListeners = snapActivity.onActivityResultListeners +
                    { requestCode: Int, resultCode: Int, data: Intent? ->
                        when (requestCode) {
                            // Only results for the Facebook login request code are forwarded, and
                            // they go to the current manager, which invokes the callback
                            // registered above.
                            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() -> {
                                facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
                                true
                            }
                            else -> false
                        }
                    }

                // Login starts only when the activity is a SnapActivity; otherwise this method
                // only registers the callback.
                LoginManager.getInstance().logInWithReadPermissions(snapActivity, FACEBOOK_READ_PERMISSIONS)
            }
        }
    }

    /**
     * Does nothing unless the current client is a SafeWebViewClient; provider is "google" or "fb"
     * from the two login paths.
     */
    fun continueSocialLogin(token: String, provider: String) {
        (client as? SafeWebViewClient)?.loadWebView(SafeViewType.SocialLogin(provider, token))
    }
}
