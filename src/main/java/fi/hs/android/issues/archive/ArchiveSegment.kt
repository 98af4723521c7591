/*
 * Builds three list segments for the issue archive, each pairing a source observable with an
 * update block that fills a segment transaction with paper lanes or placeholder rows. Every
 * factory goes through create, which also supplies a reload callback observable, a loading flag
 * and analytics metadata. The loaded and filtered variants use a constant null reload and a
 * constant false loading flag. The all variant also scrolls once to an anchored paper collection
 * after the adapter can locate it, then forgets the anchor. The filtered variant always adds a
 * filter segment first, followed by either the filtered lanes or a no-selection message.
 */
package fi.hs.android.issues.archive

import com.fenravo.android.Reference
import com.fenravo.android.runInUi

import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.AnalyticsMetadata
import fi.hs.android.common.api.model.Issue
import fi.hs.android.database.Database
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.PapersArchive
import fi.hs.android.issues.IssuesSegmentAll
import fi.hs.android.issues.PaperData
import fi.hs.android.issues.PaperLaneDelegate
import fi.hs.android.issues.R
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.immutableObservable
import info.ljungqvist.yaol.selfReference

/**
 * Besides the data observable and update block used by Segment, carries observables for the reload
 * callback, the loading state and analytics metadata.
 */
class ArchiveSegment<T>(
    override val observable: Observable<T>,
    val reloadObservable: Observable<((Boolean) -> Unit)?>,
    val loadingObservable: Observable<Boolean>,
    val analyticsMetadataObservable: Observable<AnalyticsMetadata?>,
    override val update: Segment.SegmentTransaction.(T) -> Unit
) : Segment<T>() {

    companion object {

        /**
         * Lets the factories below infer T from the observable and the update lambda.
         */
        fun <T> create(
            observable: Observable<T>,
            reload: Observable<((Boolean) -> Unit)?>,
            loading: Observable<Boolean>,
            analyticsMetadataObservable: Observable<AnalyticsMetadata?>,
            update: Segment.SegmentTransaction.(T) -> Unit
        ) = ArchiveSegment(observable, reload, loading, analyticsMetadataObservable, update)

        /**
         * Each archive emission maps its papers to lane data and adds one PaperLaneDelegate row
         * per paper; a null archive or paper list adds nothing. selfReference gives the update
         * block access to the segment being built so it can query its adapter.
         */
        fun all(
            db: Database,
            issueDataFactory: IssueLayoutData.Factory,
            anchor: String?,
            setOnScrollToListener: Reference<((offset: Int) -> Unit)?>,
            reloadTrigger: IssuesSegmentAll.ReloadTrigger
        ): ArchiveSegment<PapersArchive?> = selfReference {
            // Cleared once the list has been scrolled to the anchored paper
            var anchorVar = anchor
            val archivePage = db.getArchivePage()
            // Shared by the data and analytics arguments so both follow the same archive
            // emissions.
            val observable = archivePage.observable()

            create(
                observable,
                archivePage.map { it.reload },
                db.isArchivePageLoading(),
                observable.map { it?.analyticsMetadata }
            ) { archive: PapersArchive? ->
                archive
                    ?.papers
                    ?.map {
                        PaperData.forAll(
                            db,
                            issueDataFactory,
                            it,
                            showShowAll = false,
                            multiProductLane = false,
                            reloadTrigger = reloadTrigger
                        )
                    }
                    ?.let { papers ->
                        val anchorActive = anchorVar
                        // A scroll needs both an anchor and a registered listener; if either is
                        // missing, nothing is scheduled and the anchor stays set for a later
                        // emission.
                        val listener = setOnScrollToListener.value
                        if (anchorActive != null && listener != null) {
                            // Deferred to the UI thread; the anchor is cleared only when the
                            // adapter reports a position, so a paper it cannot find leaves the
                            // anchor for the next emission.
                            runInUi {
                                // The first paper whose collection equals the anchor is the one
                                // scrolled to.
                                papers.firstOrNull { it.collection == anchorActive }?.let { paperData ->
                                    this@selfReference.self.adapter().indexOf(paperData)?.let { position ->
                                        anchorVar = null
                                        listener.invoke(position)
                                    }
                                }
                            }
                        }

                        papers.forEach { add(PaperLaneDelegate, it) }
                    }
            }
        }

        /**
         * Lists downloaded issues grouped by lane key from the status service, one lane per map
         * entry.
         */
        fun loaded(
            issueDataFactory: IssueLayoutData.Factory,
            stateService: IssueStatusService
        ): ArchiveSegment<Map<String, List<Issue>>> = create(
                stateService.loadedByLaneObservable(),
                immutableObservable(null),
                immutableObservable(false),
                LOADED_ANALYTICS_METADATA_OBSERVABLE
            ) { byLane: Map<String, List<Issue>> ->
                byLane
                    .takeUnless { it.isEmpty() }
                    ?.map { (collection, issues) ->
                        PaperData.forLoaded(issueDataFactory, collection, issues)
                    }
                    ?.let { list ->
                        list.forEach { add(PaperLaneDelegate, it) }
                    }
                    ?: {
                        // The elvis branch runs only for an empty map, because the let block
                        // otherwise yields Unit; the lambda is invoked immediately to add a title
                        // and a no-downloads message.
                        add(noContentTitleDelegate, R.string.issues_archive_loaded_link)
                        add(noContentDelegate, R.string.issues_archive_no_downloaded_issues)
                    }()
            }

        /**
         * One FilterSegment is created per call and re-added on every filter change, so the same
         * filter controls persist across emissions.
         */
        fun filtered(
            db: Database,
            issueDataFactory: IssueLayoutData.Factory,
            filterDataObservable: MutableObservable<PagedLaneContent.Filter?>,
            reloadTrigger: IssuesSegmentAll.ReloadTrigger
        ): ArchiveSegment<PagedLaneContent.Filter?> = FilterSegment(db, filterDataObservable).let { filterSegment ->
            create(
                filterDataObservable,
                immutableObservable(null),
                immutableObservable(false),
                filterDataObservable.flatMap {
                    // With a filter, analytics follow that filter's paged lane content and fall
                    // back to the constant filtered metadata while the content is null; without a
                    // filter, the constant observable is used.
                    it?.let {
                        db.getPagedLaneContent(it).observable().map { content ->
                            content?.analyticsMetadata ?: FILTERED_ANALYTICS_METADATA
                        }
                    } ?: FILTEREDED_ANALYTICS_METADATA_OBSERVABLE
                }
            ) {
                    filter ->
                addSegment(filterSegment)
                // A null filter puts the no-selected-paper message below the filter controls
                // instead of a lane.
                if (filter != null) {
                    addSegment(
                        IssuesSegmentAll.fixedWidth(
                            db,
                            issueDataFactory,
                            filter,
                            multiProductLane = false,
                            reloadTrigger
                        )
                    )
                } else {
                    add(noContentDelegate, R.string.issues_archive_no_selected_paper)
                }
            }
        }
    }
}
