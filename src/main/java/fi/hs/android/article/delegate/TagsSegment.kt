/*
 * Shows a fixed list of tags as a recycler view segment, adding one tag item for each tag together
 * with an observable of whether the user has set that tag.
 */
package fi.hs.android.article.delegate

import fi.hs.android.common.api.UserTagsService
import fi.hs.android.common.api.providers.ComponentProvider
import fi.hs.android.common.api.providers.Tag
import fi.hs.android.recyclerviewsegment.Segment
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.android.primitive
import info.ljungqvist.yaol.immutableObservable

class TagsSegment(
    private val tags: List<Tag>,
    val componentProvider: ComponentProvider,
    val userTagsService: UserTagsService
) : Segment<List<Tag>>() {

    /**
     * Each read wraps the constructor's list in a new immutable observable, so the segment's data
     * cannot change after construction.
     */
    override val observable: Observable<List<Tag>>
        get() = immutableObservable(tags)

    override val update: Segment.SegmentTransaction.(List<Tag>) -> Unit = { data ->
        for (tag in data) {
            // Items are added in list order, and an empty list adds none; each item gets its own
            // set-state observable for that tag's id, converted with primitive().
            add(
                tagItemDelegate,
                TagItemData(tag, userTagsService.isSetObservable(tag.id).primitive(), componentProvider, userTagsService)
            )
        }
    }
}
