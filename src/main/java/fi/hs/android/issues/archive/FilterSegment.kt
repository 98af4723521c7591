package fi.hs.android.issues.archive

import fi.hs.android.common.api.db.observable
import fi.hs.android.database.Database
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.PapersArchive
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.MutableObservable

/** The filter row of the archive's search tab, shown once the archive's papers have loaded. */
class FilterSegment(
    db: Database,
    filterDataObservable: MutableObservable<PagedLaneContent.Filter?>,
) : Segment<PapersArchive?>() {
    override val observable = db.getArchivePage().observable()
    override val update: SegmentTransaction.(PapersArchive?) -> Unit = FilterSegmentUpdateLambda(db, filterDataObservable)
}
