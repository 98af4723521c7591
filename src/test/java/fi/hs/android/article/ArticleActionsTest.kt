/*
 * Robolectric tests of three article-screen pieces against article 2001 served by StandInArticles:
 * the soft paywall handler, the comments delegate and the buttons delegate. Services are dynamic
 * proxies from recording, which answer listed methods by Java method name and append every call,
 * with its arguments, to calls. The tests assert on those entries as well as on view visibility
 * and started intents. context is a set-up AppCompatActivity, and intents started from it are read
 * back through its shadow.
 */
package fi.hs.android.article

import android.content.Intent
import android.view.LayoutInflater
import fi.hs.android.article.articleViewTracker.ArticleViewTracker
import fi.hs.android.article.databinding.ArticleButtonsBinding
import fi.hs.android.article.databinding.ArticleCommentsBinding
import fi.hs.android.article.databinding.ArticleSoftPaywallBinding
import fi.hs.android.article.delegate.ArticleButtonsDelegate
import fi.hs.android.article.comments.CommentsActivity
import fi.hs.android.article.delegate.ArticleCommentsDelegate
import fi.hs.android.common.UnpersistedSettings
import fi.hs.android.common.api.SavedArticlesService
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.auth.Safe
import fi.hs.android.common.api.auth.SafeLoginManager
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.network.FinalUrl
import fi.hs.android.common.api.network.UrlUtils
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.DialogProvider
import fi.hs.android.common.api.settings.Settings
import fi.hs.android.common.state.UserEntitlements
import info.ljungqvist.yaol.immutableObservable
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Jobs 16-18 on an article from the stand-in: the metered (soft) paywall, the comments page and the share and save buttons. */
@RunWith(RobolectricTestRunner::class)
class ArticleActionsTest {
    private val articles = StandInArticles()
    private val context by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    /**
     * await blocks until the database returns the article. Being lazy, it loads on first use
     * inside a test.
     */
    private val article by lazy { articles.await(articles.database().getArticle("2001")) }
    /**
     * Written by both recording and urlUtils, and fresh for each test because JUnit creates a new
     * instance per test.
     */
    private val calls = mutableListOf<String>()

    @Test
    fun softPaywallShowsOnceMoreArticlesThanTheIntervalAreRead() {
        val binding = ArticleSoftPaywallBinding.inflate(LayoutInflater.from(context), null, false, null)
        // Keys are Java method names, so a property is named by its getter, as with
        // getUserProfile. isLoggedIn is keyed as it stands.
        val safe = recording<Safe>("isLoggedIn" to false, "getUserProfile" to null)
        // With a display interval of 2, the paywall should appear on the third article loaded.
        val config = recording<RemoteConfig>("getSoftPaywall" to recording<RemoteConfig.SoftPaywall>("getDisplayInterval" to 2, "getEnabled" to true))
        val handler = articleSoftPaywallHandler(ArticleActivity(), recording<Analytics>(), immutableObservable(config), ArticleViewTracker(articles.context),
            binding, recording<SafeLoginManager>(), safe, UserEntitlements.create(safe, recording<Settings>("getHidePaywall" to false), context),
            UnpersistedSettings(), recording<ComponentProvider>())
        binding.handlers = handler
        binding.executePendingBindings()

        // Loads the same article three times, idling the main looper after each load so visibility
        // updates, and records whether the paywall root is visible.
        val shown = (1..3).map { handler.onArticleLoaded(article); ShadowLooper.idleMainLooper(); binding.root.visibility == android.view.View.VISIBLE }
        assertEquals(listOf(false, false, true), shown)
        // A recorded call is the method name followed by each argument's toString, here ending
        // with the article id and a null.
        assertTrue("sendEvent paywall show mittarimuuri 2001 null" in calls)
        // Closing the paywall hides it once the looper has run.
        binding.closeButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(android.view.View.GONE, binding.root.visibility)
    }

    @Test
    fun commentsOpenTheArticlesCommentPageWithTheFormOpenWhenThereAreNone() {
        // Comments are enabled, and urlUtils records its calls into the same list.
        val delegate = ArticleCommentsDelegate(recording<Analytics>(), articles.db, immutableObservable(recording<RemoteConfig>("getCommentsEnabled" to true)),
            recording<Settings>("getRotatePhoneActivities" to true), urlUtils, wrapper)
        val binding = ArticleCommentsBinding.inflate(LayoutInflater.from(context), null, false, null)
        val data = delegate.data(article)
        delegate.onBindData(binding, data)
        binding.executePendingBindings()
        // Runs 100 rounds, each idling the main looper and sleeping 50 ms only while comments is
        // still null. This gives the comment count up to about 5 s to load.
        repeat(100) { if (data.comments == null) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }

        binding.button.performClick()
        // The click is expected to start CommentsActivity, read back from the activity's shadow.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, intent.component!!.className)
        // The expected page is the server's comment path plus the query that urlUtils builds from
        // getUrl's parameters. Only commentFormOpen=true may be in that query.
        val page = "${articles.server.baseUrl}/kommentit/2001?commentFormOpen=true"
        // Matches if any extra holds this URL, whatever its key.
        assertTrue(intent.extras!!.keySet().map { intent.extras!!.get(it) }.contains(page))
        // The server must answer 200 for that exact page.
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use { it.code })
        assertTrue("sendEvent comments click write comment null" in calls)
    }

    @Test
    fun shareSendsTheArticlesTextAndSaveNeedsALogin() {
        val binding = ArticleButtonsBinding.inflate(LayoutInflater.from(context), null, false, null)
        // The Safe proxy reads this on every isLoggedIn call, so changing it changes what the
        // delegate sees.
        var loggedIn = false
        // Any call other than isLoggedIn throws, so the test fails if the buttons read more of
        // Safe.
        val safe = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Safe::class.java)) { _, method, _ ->
            if (method.name == "isLoggedIn") loggedIn else error("not used here: ${method.name}")
        } as Safe
        val delegate = ArticleButtonsDelegate(safe, recording<SavedArticlesService>("getStateObservable" to immutableObservable(emptySet<String>())),
            recording<DialogProvider>(), wrapper)
        delegate.onBindData(binding, delegate.data(article))

        binding.buttonShare.performClick()
        // Share goes through a chooser, and the intent carrying the text is the chooser's
        // EXTRA_INTENT.
        val share = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the text after the first ": " is compared, and it must be the article's URL on the
        // server.
        assertEquals("${articles.server.baseUrl}/boa/article/2001", share.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfter(": "))

        binding.buttonSave.performClick()
        // While logged out, save asks for a login dialog.
        assertTrue(calls.any { it.startsWith("loginDialog") })
        loggedIn = true
        binding.buttonSave.performClick()
        // Either a toggle or a set call with the article id counts as saving.
        assertTrue(calls.any { it.startsWith("toggle 2001") || it.startsWith("set 2001") })
    }

    private val wrapper = Wrapper(null, fi.hs.android.article.databinding.ArticleWrapperLevel0Binding::inflate)

    /**
     * Records every call into calls. getUrl appends the Pair parameters as k=v, joined by & after
     * a ?, and addCookieConsent returns its first argument unchanged; any other method throws.
     */
    private val urlUtils = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UrlUtils::class.java)) { _, method, args ->
        calls += "${method.name} ${args.orEmpty().joinToString(" ")}"
        when (method.name) {
            "getUrl" -> FinalUrl(args[0] as String + (args[1] as Set<*>).joinToString("&", "?") { (it as Pair<*, *>).let { (k, v) -> "$k=$v" } })
            "addCookieConsent" -> args[0]
            else -> error("not used here: ${method.name}")
        }
    } as UrlUtils

    /** A stand-in of an app service that answers the given values and records every call. */
    private inline fun <reified T> recording(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> T::class.java.simpleName
                else -> {
                    // The call is logged as the method name and the toString of each argument,
                    // separated by spaces, before any answer is given.
                    calls += listOf(method.name).plus(args.orEmpty().map { "$it" }).joinToString(" ")
                    // The first answer with exactly this method name wins. An unlisted method
                    // returns null, and the proxy then throws NullPointerException if the method
                    // has a primitive return type.
                    answers.firstOrNull { it.first == method.name }?.second
                }
            }
        } as T
}
