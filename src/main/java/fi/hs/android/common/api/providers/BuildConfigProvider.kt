/*
 * DEBUG, PROTO and CI report debug as true; RC, RELEASE and UNKNOWN report false.
 */
package fi.hs.android.common.api.providers

interface BuildConfigProvider {
    val buildType: BuildType
    val appCenterAppId: String
    val googleAppId: String

    enum class BuildType(val debug: Boolean) {
        DEBUG(true),
        PROTO(true),
        CI(true),
        RC(false),
        RELEASE(false),
        UNKNOWN(false)
    }
}
