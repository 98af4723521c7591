/*
 * Lists tags through TagsSegment; a refresh calls the segment's reload with true.
 */
package fi.hs.android.tag

class TagsFragment : AbstractTagsFragment() {
    override val tagsSegment: AbstractTagsSegment by lazy { TagsSegment(db, delegateProvider) }

    override fun refreshTags() {
        tagsSegment.reload.invoke(true)
    }

    companion object {
        fun createFragment(): TagsFragment {
            return TagsFragment()
        }
    }
}
