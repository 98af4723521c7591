/*
 * Drives login, token refresh and logout through the Koin graph from AccountTestGraph, with a
 * StandInServer acting as the login service. submitLogin posts the login form directly with
 * OkHttp. loggedIn() uses it to get a token, which SafeManager.login then turns into a session.
 * awaitToken turns the callback-based token call into a blocking one by spinning the main looper.
 * Each test gets a fresh graph from setUp and tears it down afterwards, and the shared
 * safeRefreshTokens set is the server state the tests read and clear.
 */
package fi.hs.android.safe

import android.net.Uri
import fi.hs.android.common.api.auth.LoginChannel
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeManager
import fi.hs.android.common.api.auth.SafeUrlProvider
import fi.hs.android.common.api.auth.SafeViewType
import fi.hs.android.safe.web.SafeActivity
import fi.hs.android.safe.web.SafeWebView
import java.util.concurrent.atomic.AtomicReference
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.safeRefreshTokens

/** Login, the session token and logout, against the stand-in login service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class)
class SafeTest {
    private val graph = AccountTestGraph(RuntimeEnvironment.getApplication() as AccountTestApp)
    /**
     * Redirects are not followed, so submitLogin can read the Location header that carries the
     * token.
     */
    private val http = OkHttpClient.Builder().followRedirects(false).build()

    @Before
    fun setUp() = graph.start()

    @After
    fun tearDown() = graph.stop()

    /** What the login page's form sends; gives the page when the login is refused, else where it redirects. */
    private fun submitLogin(loginUrl: String, password: String): Pair<String, String?> {
        // The form sends back the redirect_uri taken from the login URL's query; the !! fails when
        // the URL has none.
        val redirectUri = Uri.parse(loginUrl).getQueryParameter("redirect_uri")!!
        val form = FormBody.Builder().add("username", "testi@example.fi").add("password", password).add("redirect_uri", redirectUri).build()
        http.newCall(Request.Builder().url("${graph.server.baseUrl}/safe/kirjaudu").post(form).build()).execute().use {
            // Returns the body and the Location header; a refused login has no Location, so the
            // second value is null.
            return it.body!!.string() to it.header("Location")
        }
    }

    private fun loggedIn(): Pair<SafeManager, String> {
        val loginUrl = graph.get<SafeUrlProvider>().getSafeUrl(SafeViewType.DirectLogin).value
        val token = Uri.parse(submitLogin(loginUrl, "Salasana123").second).getQueryParameter("token")!!
        val safeManager = graph.get<SafeManager>()
        val done = AtomicReference<Boolean>()
        // The callback's Boolean tells whether the login succeeded; waitUntil loops until it
        // arrives, and a false fails the assert below.
        safeManager.login(token, LoginChannel.SINGLE_SIGN_ON, null) { done.set(it) }
        graph.waitUntil { done.get() != null }
        assertTrue(done.get())
        return safeManager to token
    }

    private fun SafeManager.awaitToken(forceRefresh: Boolean): String? {
        val result = AtomicReference<Any>()
        // A null token is stored as Unit, so waitUntil can tell an answered null from no answer
        // yet; the as? cast turns Unit back into null.
        token(forceRefresh) { result.set(it ?: Unit) }
        graph.waitUntil { result.get() != null }
        return result.get() as? String
    }

    @Test
    fun loginInTheWebViewStoresTheSessionWithProfileAndEntitlements() {
        val activity = Robolectric.buildActivity(SafeActivity::class.java, SafeActivity.intent(RuntimeEnvironment.getApplication(), SafeViewType.DirectLogin)).setup().get()
        val webView = activity.findViewById<SafeWebView>(R.id.paywallPageSafeWebView)
        // Waits until the WebView reports a loaded URL, which the test then fetches itself with
        // OkHttp.
        graph.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        val loginUrl = shadowOf(webView).lastLoadedUrl
        assertTrue(http.newCall(Request.Builder().url(loginUrl).build()).execute().use { it.body!!.string() }.contains("name=\"password\""))

        // A wrong password gets the page's error and no token
        val (refusedPage, noRedirect) = submitLogin(loginUrl, "väärä")
        assertTrue(refusedPage.contains("Väärä sähköposti tai salasana"))
        assertNull(noRedirect)

        // The form is posted and the service redirects to the success address with the token
        val client = shadowOf(webView).webViewClient
        // Robolectric's WebView loads nothing, so the test calls the client's callbacks itself:
        // first the form post starting, then the page finishing at the redirect target that
        // carries the token.
        client.onPageStarted(webView, "${graph.server.baseUrl}/safe/kirjaudu", null)
        client.onPageFinished(webView, submitLogin(loginUrl, "Salasana123").second!!)
        graph.waitUntil { activity.isFinishing }

        assertEquals(654556, shadowOf(activity).resultCode)
        val safe = graph.get<Safe>()
        assertTrue(safe.isLoggedIn)
        assertEquals("Testi Lukija", safe.userProfile?.userName)
        assertEquals(listOf("digi", "lehdet"), safe.userProfile?.entitlements?.map { it.key })
        assertTrue(safe.isPremiumSubscriber)
        assertFalse(safe.hasNoEntitlements)
        assertTrue(graph.events.contains(listOf("login", "logged in", "SSO", null)))
    }

    @Test
    fun theSessionTokenIsRefreshedAndARefusedRefreshEndsTheSession() {
        val (safeManager, _) = loggedIn()
        val cached = safeManager.awaitToken(forceRefresh = false)
        val refreshed = safeManager.awaitToken(forceRefresh = true)
        // A forced refresh gets a new token, and the next unforced call returns that same new
        // token.
        assertNotEquals(cached, refreshed)
        assertEquals(refreshed, safeManager.awaitToken(forceRefresh = false))
        assertTrue(graph.get<Safe>().isLoggedIn)

        // The service no longer knows the refresh token: the session is logged out
        safeRefreshTokens.clear()
        // With the refresh token gone from the server, a forced refresh answers null, and the
        // session then ends.
        assertNull(safeManager.awaitToken(forceRefresh = true))
        graph.waitUntil { !graph.get<Safe>().isLoggedIn }
        assertNull(graph.get<Safe>().userProfile)
    }

    @Test
    fun logoutEndsTheSessionAtTheServiceAndKeepsTheAdId() {
        val (safeManager, _) = loggedIn()
        val safe = graph.get<Safe>()
        assertEquals("ad-100001", safe.fenravoAdId)
        // The session holds one refresh token; logout must remove it on the server, which the
        // waitUntil below watches for.
        assertEquals(1, safeRefreshTokens.size)

        safeManager.logout()

        // Logout clears the local session at once, while the token's removal on the server is
        // awaited separately.
        assertFalse(safe.isLoggedIn)
        assertNull(safe.userProfile)
        graph.waitUntil { safeRefreshTokens.isEmpty() }
        assertEquals("ad-100001", safe.fenravoAdId)
        assertNull(safeManager.awaitToken(forceRefresh = false))
    }
}
