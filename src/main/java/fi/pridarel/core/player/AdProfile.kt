/*
 * Gathers FreeWheel ad settings from the media configuration and environment options into
 * properties fixed at construction. It also composes the site section from the site, the device
 * type and the user role.
 */
package fi.pridarel.core.player

import fi.pridarel.core.gatling.data.MediaConfiguration

class AdProfile(val mediaConfiguration: MediaConfiguration,
                pridarelEnvOptions: PridarelEnvOptions,
                userRole : String) {

    companion object

    val freewheelProfile =  mediaConfiguration.freeWheelVideoProfile
    val freewheelVideoAsset = mediaConfiguration.freeWheelVideoAsset
    val freewheelServerUrl = mediaConfiguration.freeWheelServerUrl
    val freewheelContentDuration = mediaConfiguration.durationS
    val adTargetingEnabled = pridarelEnvOptions.consentSPAD
    val odcTargetingEnabled = pridarelEnvOptions.isOdcTargetingEnabled
    val targetingAndroidAdId = pridarelEnvOptions.androidAdId
    val kruxSegments = pridarelEnvOptions.kruxSegments
    val saId = pridarelEnvOptions.fenravoAdId
    val cdpSegments = pridarelEnvOptions.cdpConsentString
    val siteData = pridarelEnvOptions.fwSite
    /**
     * userData and platformData are initialised before siteSection below, which reads them; if
     * they were declared after it, they would still be null when the string is built.
     */
    val userData = getFreewheelUserData(userRole)
    val platformData = getFreewheelPlatformData(pridarelEnvOptions)

    // android-nsone_Android_Tablet_Non_Logged_In_User -> For tablet
    // android-nsone_Android_Phone_Non_Logged_In_User -> For phone
    val siteSection = "${siteData}_${platformData}_${userData}"

    fun getFreewheelPlatformData(pridarelEnvOptions: PridarelEnvOptions) : String {
        return if (pridarelEnvOptions.isTablet) "Android_Tablet" else "Android_Phone"
    }

    /**
     * A blank role, as OVPAuthToken.getUserRole returns for an undecodable token, becomes
     * "Non_Logged_In_User".
     */
    fun getFreewheelUserData(userRole: String) : String {
        if (userRole.isBlank()) {
            return "Non_Logged_In_User"
        }

        return userRole
    }
}
