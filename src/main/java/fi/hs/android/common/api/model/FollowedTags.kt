package fi.hs.android.common.api.model

/** A lane item showing the tags the user follows, loaded from [url]. */
abstract class FollowedTags : LaneItem() {
    abstract val title: String
    abstract val url: String
}
