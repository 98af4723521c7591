package fi.hs.android.common.api.model

/** A lane item showing local news of the area the user picks among [areas]. */
abstract class LocalNewsBox : LaneItem() {
    abstract val url: String
    abstract val areas: List<Area>
    abstract val segments: List<String>

    interface Area {
        val boxId: Long
        val title: String
    }
}
