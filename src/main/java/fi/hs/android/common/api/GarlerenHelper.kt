/*
 * Declares nullable county and city codes, a tag map, init, and tracking status values.
 */
package fi.hs.android.common.api

interface GarlerenHelper {

    val countyCode: String?
    val cityCode: String?
    val tags: Map<String, List<String>>

    fun init()

    enum class TrackingStatus {
        DISABLED,
        NO_LOCATION,
        WITH_LOCATION
    }
}
