package fi.hs.android.common.newspage

abstract class NewsElementData : LaneItemHolder {
    open val sendImpression: Boolean = true

    /**
     * Hash depends only on the lane item; 0 when there is none.
     */
    override fun hashCode(): Int {
        return getLaneItem()?.hashCode() ?: 0
    }
}
