/*
 * Shows one lane of an edition as a scrolling list. It loads the edition from the database, picks
 * the section whose laneId matches the fragment's argument, and feeds that section's title,
 * teasers and editorial board info into a RecyclerView through segments. The database observable
 * drives both the derived section data and the view subscription, which switches between the list
 * and an error text. That subscription is opened in onCreateView and closed in onDestroyView, so
 * each view lifetime holds one.
 */
package fi.hs.android.edition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenravo.android.FenravoUtils
import com.fenravo.android.extensions.argumentBoolean
import com.fenravo.android.extensions.argumentInt
import com.fenravo.android.extensions.argumentLong
import com.fenravo.android.extensions.argumentString
import fi.hs.android.common.api.EditionId
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.providers.DataBindingComponentsProvider
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.common.api.toEditionId
import fi.hs.android.common.fragments.Loadable
import fi.hs.android.common.fragments.SnapFragment
import fi.hs.android.database.EditionDatabase
import fi.hs.android.database.boa.Edition
import fi.hs.android.database.boa.EditionSection
import fi.hs.android.edition.databinding.EditionSectionFragmentBinding
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.observableSegment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.Subscription
import info.ljungqvist.yaol.android.runAndOnChangeOnMain
import info.ljungqvist.yaol.immutableObservable
import org.koin.android.ext.android.inject

class ArticleSectionFragment : SnapFragment(), Loadable {

    private val db: EditionDatabase by inject()
    private val segmentProvider: SegmentProvider by inject()
    private val bindingComponentsProvider: DataBindingComponentsProvider by inject()

    private var editionId by toEditionId(argumentString())
    private var laneId by argumentLong()
    private var forceHideSectionTitle by argumentBoolean(false)
    private var topPadding by argumentInt(0)

    companion object {
        // Sets every argument property on a new instance. Callers that omit the last two get no
        // extra top padding and forceHideSectionTitle false.
        fun create(editionId: EditionId, laneId: Long, topPadding: Int = 0, forceHideSectionTitle: Boolean = false) =
                ArticleSectionFragment().apply {
                    this.editionId = editionId
                    this.laneId = laneId
                    this.topPadding = topPadding
                    this.forceHideSectionTitle = forceHideSectionTitle
                }
    }

    /**
     * Lazy, so the query runs only after editionId has been set. The one observable is shared by
     * sectionObservable and the view subscription.
     */
    private val editionDbEntry: Observable<DbResult<Edition>> by lazy { db.getEdition(editionId) }

    /**
     * Yields the first section whose laneId equals this fragment's laneId, or null when there is
     * no edition value or no match. For example, with sections for lanes 3 and 5 and laneId 4, it
     * yields null.
     */
    private val sectionObservable: Observable<EditionSection?> by lazy {
        editionDbEntry
                .observable()
                .map { result ->
                    result?.editionSections?.find { it.laneId == laneId }
                }
    }

    /**
     * A null section maps to a feed with no items, so the news rows become empty instead of
     * failing. The page observable is fixed at null.
     */
    private val newsSegment: Segment<*> by lazy {
        segmentProvider.createNewsSegment(
                observable = sectionObservable.map { section ->
                    Feed.ofItems(
                            items = section?.teasers ?: emptyList()
                    )
                },
                page = immutableObservable(null),
                articleSource = ArticleSource.Builder.MAGAZINE,
                layoutWidth = R.dimen.match_parent,
                onTeaserClicked = { }
        )
    }

    /**
     * Rebuilds the rows on each section emission. The title row appears only for a non-null
     * section, the news segment is always added, and the editorial board row appears only when
     * that info is present.
     */
    private val segment: Segment<EditionSection?> by lazy {
        observableSegment(sectionObservable) { section ->
            section?.also { add(sectionTitleDelegate, it) }

            addSegment(newsSegment)

            section
                    ?.editorialBoardInfo
                    ?.also { add(editorialBoardInfoDelegate, it) }
        }
    }

    private var subscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val component = bindingComponentsProvider.createForEdition(editionId)
        val binding = EditionSectionFragmentBinding.inflate(inflater, container, false, component)

        // Replaces only the top padding and keeps the existing left, right and bottom values.
        with(binding.section) {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }

        binding.sectionNews.layoutManager = LinearLayoutManager(inflater.context)

        binding.text.text = "NEWS -- Section: <%s>".format(editionId)

        // Kept in a field so onDestroyView can close it.
        subscription = editionDbEntry.runAndOnChangeOnMain { result ->
            when (result) {
                is DbResult.Success -> {
                    // This runs again on every success emission. The lazy segment is built once
                    // and reused, and only a new adapter is attached.
                    binding.sectionNews.adapter = segment.adapter(component)
                    binding.sectionNews.visibility = View.VISIBLE
                    binding.text.visibility = View.GONE
                }
                is DbResult.Failure -> {
                    // Puts the failure's string form under the edition id so the error is visible
                    // on screen.
                    binding.text.text = "NEWS -- Section: <%s> \n\n%s".format(editionId, result.toString())
                    binding.sectionNews.visibility = View.GONE
                    binding.text.visibility = View.VISIBLE
                    logger.error { "edition $editionId failure: $result" }
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Closed before super so no later emission touches views from the destroyed binding.
        // Setting the field to null lets the next onCreateView start with a fresh subscription.
        FenravoUtils.close(subscription)
        subscription = null
        super.onDestroyView()
    }

    override fun load(force: Boolean) {
        logger.debug { "load does nothing" }
    }

    override fun smoothScrollToTop() {
        logger.debug("scrollToTop does nothing")
    }
}
