/*
 * Shows search results for one query carried in the launch intent, set either by createIntent or
 * rebuilt from a deep link's app search data. On creation the query goes to a fragment handler
 * that uses the query string as the fragment tag and targets the content layout. The search
 * fragment it builds gets the id of the first search feed page from the remote config observable,
 * which is fetched from Koin on first use.
 */
package fi.hs.android.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenravo.android.intentString
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.databinding.SnapDeepLinkBindActivity
import fi.hs.android.common.ui.FragmentHandler
import fi.hs.android.common.utils.getAppSearchData
import fi.hs.android.search.databinding.SearchActivityBinding
import info.ljungqvist.yaol.Observable
import org.koin.android.ext.android.getKoin

class SearchActivity : SnapDeepLinkBindActivity<SearchActivityBinding>() {

    /**
     * Resolved from Koin on first access, with synchronized lazy initialization.
     */
    val remoteConfigComponent: Observable<RemoteConfig> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> SearchActivityBinding = SearchActivityBinding::inflate

    companion object {
        var Intent.searchQuery: String by intentString()

        fun createIntent(context: Context, searchQuery: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.searchQuery = searchQuery
            return intent
        }
    }

    /**
     * A deep link without app search data throws instead of opening an empty search; with data,
     * the query is logged and wrapped into an ordinary launch intent.
     */
    override fun getDeepLinkIntent(context: Context, intent: Intent) = intent.getAppSearchData()
        ?.also { logger.info { "Start SearchActivity for $it" } }
        ?.run { createIntent(context, this) }
        ?: throw RuntimeException("Deep link search query is missing")

    class SearchFragmentHandler(
        val remoteConfigComponent: Observable<RemoteConfig>,
        fragmentManager: FragmentManager
    ) : FragmentHandler<String>(fragmentManager) {

        override fun getTag(v: String) = v
        override fun getLayoutId(v: String) = R.id.contentLayout

        // Reads the remote config value current at creation time; first() throws if the config has
        // no search feed page.
        override fun createFragment(v: String): Fragment =
            SearchFragment.createFragment(remoteConfigComponent.value.pages.feedPages(RemoteConfig.Page.FeedType.SEARCH).first().id, v)
    }

    val fragmentHandler by lazy {
        SearchFragmentHandler(remoteConfigComponent, supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentHandler.switchFragment(intent.searchQuery)
    }
}
