/*
 * Adds a filter row to a segment transaction once an archive is available. The row pairs
 * FilterDelegate with data holding the database, the archive and the shared filter observable.
 */
package fi.hs.android.issues.archive

import fi.hs.android.database.Database
import fi.hs.android.database.boa.PagedLaneContent
import fi.hs.android.database.boa.PapersArchive
import fi.hs.android.recyclerviewsegment.Segment

import info.ljungqvist.yaol.MutableObservable

class FilterSegmentUpdateLambda(
    private val db: Database,
    private val filterDataObservable: MutableObservable<PagedLaneContent.Filter?>
) : (Segment.SegmentTransaction, PapersArchive?) -> Unit {
    override fun invoke(transaction: Segment.SegmentTransaction, archive: PapersArchive?) {
        // With no archive there is nothing to filter, so the transaction is left unchanged and no
        // filter row is added.
        if (archive == null) return
        transaction.add(FilterDelegate, FilterDelegate.Data(
            db,
            archive,
            filterDataObservable
        ))
    }
}
