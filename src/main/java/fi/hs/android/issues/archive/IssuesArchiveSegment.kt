/*
 * Shows a tab bar followed by one of three archive segments, picked by the current value of the
 * tab observable. Each segment is built lazily, so it is only created when its tab is first
 * selected. The all and filtered segments share one reload trigger, and the all segment also gets
 * the scroll listener reference. Reload, loading and enabled state are read from whichever segment
 * is currently shown.
 */
package fi.hs.android.issues.archive

import com.fenravo.android.MutableReference
import com.fenravo.android.mutableReference
import fi.hs.android.common.api.issue.IssueLayoutData
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.providers.IssuesArchiveTab
import fi.hs.android.database.Database
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.PapersArchive
import fi.hs.android.issues.IssuesSegmentAll
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

class IssuesArchiveSegment(
    db: Database,
    issueDataFactory: IssueLayoutData.Factory,
    stateService: IssueStatusService,
    tabObservable: MutableObservable<IssuesArchiveTab>,
    private val anchor: String?,
) : Segment<ArchiveSegment<*>>() {

    private val tabBarData = TabBarData.create(tabObservable)

    /**
     * Holds the scroll listener in a reference passed to the all segment, so later set or clear
     * calls swap the listener without rebuilding that segment.
     */
    private val listenerRef: MutableReference<((Int) -> Unit)?> = mutableReference(null)
    /**
     * Starts as null and is passed to the filtered segment as its filter source.
     */
    private val filterDataObservable = mutableObservable<PagedLaneContent.Filter?>(null)
    private val reloadTrigger = IssuesSegmentAll.ReloadTrigger()

    val allSegment: ArchiveSegment<PapersArchive?> by lazy {
        ArchiveSegment.all(db, issueDataFactory, anchor, listenerRef, reloadTrigger)
    }
    val loadedSegment: ArchiveSegment<Map<String, List<Issue>>> by lazy {
        ArchiveSegment.loaded(issueDataFactory, stateService)
    }
    val filteredSegment: ArchiveSegment<PagedLaneContent.Filter?> by lazy {
        ArchiveSegment.filtered(db, issueDataFactory, filterDataObservable, reloadTrigger)
    }

    // The shown segment follows the selected tab
    override val observable: Observable<ArchiveSegment<*>> = tabObservable.map {
        when (it) {
            IssuesArchiveTab.ALL -> allSegment
            IssuesArchiveTab.LOADED -> loadedSegment
            IssuesArchiveTab.FILTERED -> filteredSegment
        }
    }

    /**
     * The tab bar is always added before the current segment, so it stays on top whichever tab is
     * active.
     */
    override val update: Segment.SegmentTransaction.(Segment<*>?) -> Unit = { segment ->
        add(tabBarDelegate, tabBarData)

        segment?.let { addSegment(it) }
    }

    /**
     * The flatMap follows the segment that is currently shown. A null callback means that segment
     * cannot reload, which makes reloadEnabled false.
     */
    private val reloadObservable: Observable<((Boolean) -> Unit)?> = observable.flatMap { it.reloadObservable }
    val reloadEnabled: Observable<Boolean> = reloadObservable.map { it != null }
    val loadingObservable: Observable<Boolean> = observable.flatMap { it.loadingObservable }

    fun setOnScrollToListener(listener: (Int) -> Unit) {
        listenerRef.value = listener
    }

    fun clearOnScrollToListener() {
        listenerRef.value = null
    }

    /**
     * This first runs the shown segment's own reload callback, if it has one, and then fires the
     * trigger shared by the all and filtered segments.
     */
    internal fun reload(force: Boolean) {
        reloadObservable.value?.invoke(force)
        reloadTrigger.trigger(force)
    }
}
