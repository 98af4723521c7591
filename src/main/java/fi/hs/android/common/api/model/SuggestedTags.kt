package fi.hs.android.common.api.model

/** A lane item showing the tags suggested for the user, loaded from [url]. */
abstract class SuggestedTags : LaneItem() {
    abstract val title: String
    abstract val url: String
}
