/*
 * Checks how TemplateUrlHandler turns template URLs into final ones for the production flavor. A
 * leading marker such as boa:, safe: or deeplink: picks the base, authenticated markers append a
 * SNAP_AUTH query, and {name} placeholders are filled from the given pairs. Expected values are
 * built from the same backendBaseUrls that the handler's context gives, so the checks follow the
 * configured domains. The Safe proxy reports a logged-in or anonymous user and answers every other
 * call with null. The profile lambda always gives profile-7.
 */
package fi.hs.android.common.network

import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.config.BackendFlavor
import fi.hs.android.common.api.config.backendBaseUrls
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TemplateUrlHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val urls = context.backendBaseUrls
    private val flavor = BackendFlavor.PROD
    private val handler = TemplateUrlHandler(context)

    private val safe = Proxy.newProxyInstance(Safe::class.java.classLoader, arrayOf(Safe::class.java)) { _, method, _ ->
        if (method.name == "isLoggedInOrIsAnonymousUser") true else null
    } as Safe

    /**
     * The params become a set, so duplicate pairs collapse into one. value unwraps the handler's
     * result.
     */
    private fun format(rawUrl: String, vararg params: Pair<String, String>) =
        handler.formatUrl(rawUrl, params.toSet(), flavor, safe) { "profile-7" }.value

    @Test
    fun eachMarkerGetsItsDomain() {
        assertEquals(urls.boaDomain(flavor) + "/boa/papers", format("boa:/boa/papers"))
        assertEquals(urls.safe(flavor) + "/login", format("safe:/login"))
        assertEquals(urls.safeV2(flavor) + "/paywall", format("safeV2:/paywall"))
        // The refresh marker resolves to the same domain as plain safe.
        assertEquals(urls.safe(flavor) + "/session-token", format("safe+refresh:/session-token"))
        assertEquals(urls.userAnalytics(flavor) + "/pageview", format("ua:/pageview"))
        assertEquals("uutiset://login-done", format("deeplink:/login-done"))
        // Only the leading marker counts; a URL without one is kept.
        assertEquals("https://example.org/boa:/x", format("https://example.org/boa:/x"))
    }

    @Test
    fun authenticatedMarkersAddTheRegisterToken() {
        assertEquals(urls.boaDomain(flavor) + "/boa/user/tags?SNAP_AUTH=temporaryValue",
            format("boa+authenticated:/boa/user/tags"))
        assertEquals(urls.safe(flavor) + "/richie-token?SNAP_AUTH=temporaryValue",
            format("safe+authenticated:/richie-token"))
    }

    @Test
    fun templateParametersAreFilledEncodedOrAppended() {
        // A worked case: "a b" fills {id} as a%20b, and start and count come from their pairs.
        // {platform} and {profileId} are filled without any pair, from the handler and the lambda.
        // q matches no placeholder and is appended as &q=x.
        assertEquals(
            urls.boaDomain(flavor) + "/boa/tag/a%20b?start=20&count=10&platform=android&profile=profile-7&q=x",
            format(
                "boa:/boa/tag/{id}?start={start}&count={count}&platform={platform}&profile={profileId}",
                "{id}" to "a b", "{start}" to "20", "{count}" to "10", "q" to "x"
            )
        )
    }

    @Test
    fun missingParameterIsLeftOut() {
        // A placeholder with no pair becomes empty. Here the path ends at "article/", and {query}
        // gives "query=" with no value.
        assertEquals(urls.boaDomain(flavor) + "/boa/article/", format("boa:/boa/article/{id}"))
        assertEquals(urls.boaDomain(flavor) + "/boa/search?query=&start=0",
            format("boa:/boa/search?query={query}&start={start}", "{start}" to "0"))
    }
}
