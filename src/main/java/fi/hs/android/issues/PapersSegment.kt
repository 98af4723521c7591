/*
 * Builds the papers page list from the database's observed papers page. For each value it adds an
 * optional edition cover news segment, then one lane per paper, then three archive links for the
 * all, loaded and filtered tabs. reload refreshes both the page and the trigger shared by the
 * lanes' data.
 */
package fi.hs.android.issues

import androidx.fragment.app.Fragment
import fi.hs.android.common.api.analytics.ArticleSource
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.model.Feed
import fi.hs.android.common.api.providers.IssuesArchiveTab
import fi.hs.android.common.api.providers.SegmentProvider
import fi.hs.android.database.Database
import fi.hs.android.database.boa.Papers
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.immutableObservable
import org.koin.androidx.viewmodel.ext.android.viewModel

class PapersSegment(db: Database,
                    segmentProvider: SegmentProvider,
                    issueDataFactory: IssueLayoutData.Factory) :
    Segment<Papers?>() {

    private val papers = db.getPapersPage()
    /**
     * Every PaperData built in update shares this trigger, so one call to reload reaches all
     * lanes.
     */
    private val reloadTrigger = IssuesSegmentAll.ReloadTrigger()
    override val observable = papers.observable()
    /**
     * A null page adds nothing. A page with a cover and two papers gives a cover segment, two
     * lanes and three links, in that order.
     */
    override val update: SegmentTransaction.(Papers?) -> Unit = { papers ->
        papers?.also {
            // If createNewsSegment returns null, no cover is added.
            it.editionCover?.also { editionCover ->
                segmentProvider.createNewsSegment(
                    observable = immutableObservable(Feed.ofItems(listOf(editionCover))),
                    page = immutableObservable(null),
                    articleSource = ArticleSource.Builder.OTHER(),
                    layoutWidth = R.dimen.match_parent,
                    onTeaserClicked = { }
                )?.also { segment -> addSegment(segment) }
            }
            it.papers
                .map { paper -> PaperData.forAll(db, issueDataFactory, paper, true, true, reloadTrigger) }
                .forEach { data -> add(PaperLaneDelegate, data) }

            with(PageLinkDelegate) {
                add(this, data(R.string.issues_archive_all_link, R.string.issues_archive_all_description,
                    IssuesArchiveTab.ALL))
                add(this, data(R.string.issues_archive_loaded_link, R.string.issues_archive_loaded_description,
                    IssuesArchiveTab.LOADED))
                add(this, data(R.string.issues_archive_filtered_link, R.string.issues_archive_filtered_description,
                    IssuesArchiveTab.FILTERED))
            }
        }
    }

    internal fun reload(force: Boolean) {
        papers.reload(force)
        // The trigger receives the same force flag as the page reload.
        reloadTrigger.trigger(force)
    }
}

/**
 * PapersFragment's `by papersSegment()` delegate goes through this.
 */
fun Fragment.papersSegment() = viewModel<PapersSegment>()
