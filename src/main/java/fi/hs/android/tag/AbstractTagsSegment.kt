/*
 * Builds TagDelegate rows from a database tag query and lets a RecyclerView segment show them.
 * tagsGetter runs once against db at construction, and a null result maps to an empty list. That
 * list feeds tags, hasTags and the row observable. Every row shares one clickedTagsObservable, so
 * click state survives row rebuilds, and reload forwards to the same database result.
 */
package fi.hs.android.tag

import com.fenravo.android.isNotEmpty
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable as dbObservable
import fi.hs.android.common.api.db.reload
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.database.Database
import fi.hs.android.recyclerviewsegment.Segment
import fi.hs.android.recyclerviewsegment.SegmentAdapter
import fi.hs.android.tag.koin.DelegateProvider
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable

abstract class AbstractTagsSegment(db: Database,
                                   delegateProvider: DelegateProvider,
                                   tagsGetter: Database.() -> Observable<DbResult<List<Tag>>>)
    : Segment<List<TagDelegate.Data>>() {

    protected val dbTags: Observable<DbResult<List<Tag>>> = db.tagsGetter()

    private val tagsObservable = dbTags.dbObservable()
            .map { it ?: listOf() }

    val tags: List<Tag> by tagsObservable
    val hasTags: Observable<Boolean> = tagsObservable.map(isNotEmpty())

    private val clickedTagsObservable = mutableObservable(setOf<String>())
    /**
     * Holds tag ids, matched against Tag::id in onDetach.
     */
    var clickedTags: Set<String> by clickedTagsObservable

    override val observable: Observable<List<TagDelegate.Data>> = tagsObservable
            .map { items -> items.map { TagDelegate.Data(it, clickedTagsObservable) } }

    override val update: Segment.SegmentTransaction.(List<TagDelegate.Data>) -> Unit =
            { dataList -> addAll(delegateProvider.tagDelegate, dataList) }

    val reload: (Boolean) -> Unit = { dbTags.reload(it) }

    /**
     * Example: clicked {a, b} with current tags a and c leaves {a}.
     */
    override fun onDetach(adapter: SegmentAdapter) {
        super.onDetach(adapter)
        // Keep only the clicked tags that are still present.
        clickedTags = clickedTags.intersect(tags.map(Tag::id))
    }
}
