/*
 * Shows the papers page as a list whose rows come from a view-model segment, and keeps
 * pull-to-refresh in step with the database's papers loading flag. onCreateView wires the list and
 * the refresh control and subscribes to the loading flag, and onDestroyView closes that
 * subscription. onResume reloads without forcing and subscribes to the combined analytics data,
 * sending a section Appear event, and onPause closes that subscription. Each subscription is
 * opened and closed in matching lifecycle callbacks, so at most one of each is live.
 */
package fi.hs.android.issues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenravo.android.FenravoUtils
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.config.RemoteConfig
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.common.fragments.SnapFragment
import fi.hs.android.common.setup
import fi.hs.android.database.Database
import fi.hs.android.issues.databinding.PapersLayoutBinding
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.onChangeOnMain
import org.koin.android.ext.android.inject

class PapersFragment : SnapFragment(), Loadable {
    val db: Database by inject()
    val analytics: Analytics by inject()

    /**
     * The segment comes from a Koin view model scoped to this fragment, so it can outlive a single
     * view.
     */
    val segment by papersSegment()

    val remoteConfigComponent: Observable<RemoteConfig> by inject()
    /**
     * Pairs the papers page analytics metadata with the first PAPERS feature page in remote
     * config. Either half may be null, for example when no PAPERS page is configured.
     */
    val analyticsObservable: Observable<Pair<AnalyticsMetadata?, RemoteConfig.Page.FeaturePage?>> by lazy {
        val remoteConfigPages = remoteConfigComponent.map {
            it.pages.featurePages(RemoteConfig.Page.FeatureType.PAPERS).firstOrNull()
        }

        db.getPapersPage().observable().map { it?.analyticsMetadata }
            .join(remoteConfigPages) { metadata, page -> metadata to page }
    }

    private var analyticsSubscription: Subscription? = null

    private var isPageLoadingSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PapersLayoutBinding.inflate(inflater, container, false)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PapersFragment.context)
            // The null argument is passed straight to the segment's adapter factory.
            adapter = segment.adapter(null)
        }

        binding.swipeRefresh.setup { load(force = true) }

        // The subscription is kept so that onDestroyView can close it; otherwise the callback
        // would still write to the binding of a destroyed view.
        isPageLoadingSubscription = db.isPapersPageLoading()
            .onChangeOnMain { isLoading -> binding.swipeRefresh.isRefreshing = isLoading }

        return binding.root
    }

    override fun onDestroyView() {
        FenravoUtils.close(isPageLoadingSubscription)
        super.onDestroyView()
    }

    override fun load(force: Boolean) {
        segment.reload(force)
    }

    override fun smoothScrollToTop() {
        // No op
    }

    override fun onResume() {
        super.onResume()
        load(force = false)
        // Nothing is sent if the pair or its metadata is null, or if the fragment has no activity.
        // A null feature page is still sent.
        analyticsSubscription = analyticsObservable.runAndOnChange(subscriber = { data ->
            val (metadata, page) = data ?: return@runAndOnChange
            metadata ?: return@runAndOnChange
            val activity = activity ?: return@runAndOnChange
            analytics.sendSectionView(activity = activity, metadata = metadata, EventType.Appear,
                page = page)
        })
    }


    override fun onPause() {
        // This matches the subscription opened in onResume, so returning to the fragment sets up a
        // new subscription and does not stack listeners.
        FenravoUtils.close(analyticsSubscription)
        super.onPause()
    }

    companion object {
        fun createFragment() = PapersFragment()
    }
}
