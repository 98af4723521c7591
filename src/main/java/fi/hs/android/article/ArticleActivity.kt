/*
 * An article reader activity that binds the shared article screen to this layout's views and loads
 * each article from the article database. It also drives a soft paywall from whichever article is
 * current. The companion builds launch intents and picks the portrait-only subclass on phones that
 * may not rotate. onCreate installs the pager adapter over the ids and keeps the paywall handler
 * subscribed to article changes until the activity is destroyed. addAds interleaves ad markers
 * into a list of ids.
 */
package fi.hs.android.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import fi.hs.android.article.articleViewTracker.ArticleViewTracker
import fi.hs.android.article.databinding.ArticleActivityBinding
import fi.hs.android.article.databinding.ArticleToolbarItemsBinding
import fi.hs.android.common.DeviceType
import fi.hs.android.common.deviceType
import fi.hs.android.common.api.AdId
import fi.hs.android.common.api.ArticleId
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.db.ArticleDatabase
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.toOption
import fi.hs.android.common.api.model.Article
import fi.hs.android.common.api.settings.Settings
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.closeOnDestroy
import org.koin.android.ext.android.inject
import fi.hs.android.common.api.Id
import mu.KotlinLogging

open class ArticleActivity : AbstractArticleActivity<ArticleActivityBinding>() {
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ArticleActivityBinding =
        ArticleActivityBinding::inflate

    val articleDb: ArticleDatabase by inject()
    val articleViewTracker: ArticleViewTracker by inject()

    /**
     * This is built lazily. Its first read shown here is in onCreate after super.onCreate, so
     * binding and the inherited services are set by then.
     */
    val articleSoftPaywallHandler: ArticleSoftPaywallHandler by lazy {
        articleSoftPaywallHandler(
            activity = this,
            analytics = analytics,
            configComponent = remoteConfigComponent,
            articleViewTracker = articleViewTracker,
            binding = binding.softPaywall,
            safeLoginManager = safeLoginManager,
            safe = safe,
            userEntitlements = userEntitlements,
            unpersistedSettings = unpersistedSettings,
            componentProvider = componentProvider
        )
    }

    companion object {
        fun createIntent(
            context: Context,
            settings: Settings,
            articleId: String,
            source: ArticleSource,
            articleIds: List<String>? = null,
            share: Boolean = false
        ): Intent {
            // Phones that may not rotate get the portrait-only activity.
            val articleActivityClass = if (context.deviceType == DeviceType.TABLET || settings.rotatePhoneActivities)
                ArticleActivity::class.java
            else
                ArticleActivityPortrait::class.java

            val intent = Intent(context, articleActivityClass)
            return intent.addAttributes(
                context,
                articleId,
                source,
                articleIds,
                share
            )
        }
    }

    override val toolbar get() = binding.toolbar

    override fun getBackButton(binding: ArticleActivityBinding): View = binding.backButtonLayout.backButton

    override fun getViewPager(binding: ArticleActivityBinding): ViewPager = binding.content.pager

    /**
     * Null when the app bar view is of some other type.
     */
    override fun getBarLayout(binding: ArticleActivityBinding): NestedWebViewAppBarLayout? =
        binding.appBarLayout as? NestedWebViewAppBarLayout

    override val ArticleActivityBinding.articleToolbarItems: ArticleToolbarItemsBinding get() = toolbarItemLayout

    override fun getToolbarWrapper(binding: ArticleActivityBinding): View = binding.appBarLayout

    override fun getStatusBarBackground(binding: ArticleActivityBinding): View = binding.articleStatusBarBackground

    override fun getArticleEntry(articleId: ArticleId): Observable<DbResult<Article>> =
        articleDb.getArticle(articleId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewPagerAdapter = (
            ArticleViewPagerAdapter(
                fm = supportFragmentManager,
                adManager = adManager,
                componentProvider = componentProvider,
                adCache = adCache,
                articleIds = articleIds
            )
        )
        binding.articleSoftPaywallHandlers = articleSoftPaywallHandler
        // The block runs for the current value and again on each change. closeOnDestroy ties the
        // subscription to this activity's lifetime.
        articleObservable
            .runAndOnChange {
                // A loaded article goes to onArticleLoaded. When toOption yields null, the elvis
                // branch calls onArticleUnloaded instead.
                it.toOption()?.let(articleSoftPaywallHandler::onArticleLoaded)
                    ?: articleSoftPaywallHandler.onArticleUnloaded()
            }
            .closeOnDestroy(this)
    }

    override fun setSectionTitle() {
        supportActionBar?.apply {
            title = ""
            // The title is always cleared. The toolbar fades out while an ad page is shown and
            // fades back in for article pages.
            if (itemId is AdId) toolbar.fadeOut() else toolbar.fadeIn()
        }
    }
}


// Puts an ad marker between two consecutive non-ad ids
fun List<Id>.addAds(): List<Id> =
    scanIndexed(emptyList<Id>()) { i: Int, list: List<Id>, id: Id ->
        if (list.isNotEmpty() && list.last() !is AdId && id !is AdId) {
            // Each chunk's list is the previous chunk, so its last element is the previous id, and
            // i is the index of id in the source. Example: [A1, A2, X, A3] with X an AdId becomes
            // [], [A1], [AdId("page", 1), A2], [X], [A3]. Flattened, that is [A1, AdId("page", 1),
            // A2, X, A3].
            listOf(AdId("page", i), id)
        } else {
            // The first id passes through alone, and so does any id next to an existing AdId.
            listOf(id)
        }
    }.flatten()
