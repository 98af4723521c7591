/*
 * Shows the issues archive as a grid fed by a segment built from the shared view model's tab and
 * anchor, and reports section views to analytics. Creating the view wires the segment's adapter,
 * span lookup, padding decoration and scroll-to callback into the RecyclerView, and binds
 * swipe-refresh to the segment's reload and loading state. View subscriptions live until
 * onDestroyView, and the analytics subscription lives from onResume to onPause.
 */
package fi.hs.android.issues.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.fenravo.android.FenravoUtils
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.api.analytics.EventType
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.common.fragments.SnapFragment
import fi.hs.android.common.setup
import fi.hs.android.issues.R
import fi.hs.android.issues.databinding.PapersLayoutBinding
import fi.hs.android.issues.koin.issuesArchiveSegment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IssuesArchiveFragment : SnapFragment(), Loadable {
	val analytics: Analytics by inject()

	val viewModel: IssuesArchiveViewModel by sharedViewModel()
	val segment: IssuesArchiveSegment by issuesArchiveSegment({ viewModel.tabObservable }, { viewModel.anchor })
	private var subscriptions: List<Subscription> = listOf()

	val analyticsObservable: Observable<AnalyticsMetadata?>
		by lazy {
			// flatMap follows the analytics metadata of whichever model the segment currently
			// holds.
			segment.observable.flatMap { model -> model.analyticsMetadataObservable }
		}
	private var analyticsSubscription: Subscription? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = PapersLayoutBinding.inflate(inflater, container, false)

		val columns = inflater.context.resources.getInteger(R.integer.issues_columns_in_filter_view)
		val layoutManager = GridLayoutManager(context, columns).apply {
			// The listener captures this layout manager and puts the target position at the top
			// edge with offset 0; it is cleared in onDestroyView.
			segment.setOnScrollToListener { scrollToPositionWithOffset(it, 0) }
		}
		val adapter = segment.adapter()
		layoutManager.spanSizeLookup = IssuesArchiveSpanSizeLookup(adapter, columns)
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = adapter
		binding.recyclerView.addItemDecoration(inflater.context.resources.run {
			PaddingDecoration(
					getString(R.string.issues_issue_cover_tag),
					getDimensionPixelSize(R.dimen.issues_issue_horizontal_margin),
					getDimensionPixelSize(R.dimen.issues_issue_horizontal_spacing),
					columns,
					2
			)
		})
		// A pull gesture always forces a reload.
		binding.swipeRefresh.setup { load(true) }

		subscriptions += segment.reloadEnabled.runAndOnChangeOnMain { binding.swipeRefresh.isEnabled = it }
		subscriptions += segment.loadingObservable.runAndOnChangeOnMain { binding.swipeRefresh.isRefreshing = it }

		return binding.root
	}

	override fun onDestroyView() {
		FenravoUtils.close(subscriptions)
		// Resetting the list stops a later onCreateView from adding to subscriptions that are
		// already closed.
		subscriptions = listOf()
		segment.clearOnScrollToListener()

		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		analyticsSubscription = analyticsObservable.runAndOnChange { metadata ->
			val activity = activity
			// No event is sent while the metadata or the activity is null.
			metadata ?: return@runAndOnChange
			activity ?: return@runAndOnChange
			analytics.sendSectionView(activity, metadata, EventType.Appear)
		}
	}

	override fun onPause() {
		FenravoUtils.close(analyticsSubscription)
		super.onPause()
	}

	override fun load(force: Boolean) {
		segment.reload(force)
	}

	/**
	 * Scrolling to the top is a no-op here.
	 */
	override fun smoothScrollToTop() = Unit
}
