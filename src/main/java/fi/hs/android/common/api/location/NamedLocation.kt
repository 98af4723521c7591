package fi.hs.android.common.api.location

/**
 * A place with a name, such as a weather city.
 */
interface NamedLocation {
    val name: String
    val latitude: Double
    val longitude: Double
}
