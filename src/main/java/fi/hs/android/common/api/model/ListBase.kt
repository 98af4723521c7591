package fi.hs.android.common.api.model

/** A lane item that shows the first [count] items of the feed at [url]. */
sealed class ListBase : LaneItem() {
    abstract val title: String
    abstract val url: String
    abstract val count: Int
}
