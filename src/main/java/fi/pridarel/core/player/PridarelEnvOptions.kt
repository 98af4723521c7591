/*
 * Gathers the app and device values the player needs: the package name, the version name, the app
 * label, a tablet flag and a DRM device id that persists across launches, all read once from the
 * Context while the object is built. Subclasses supply the service-specific values and the tablet
 * check. Ad ids and consent flags are mutable afterwards. Property initializers run in declaration
 * order, so fields that feed others must stay declared first.
 */
package fi.pridarel.core.player

import android.content.Context
import android.content.pm.PackageManager
import fi.pridarel.core.base.utils.helpers.PreferenceFlagManager
import fi.pridarel.core.player.analytics.SchemaOverrideClient
import java.util.UUID

abstract class PridarelEnvOptions(context: Context) {

    val packageName: String = getApplicationPackage(context)
    val applicationVersion: String = getApplicationVersion(context)

    abstract val service: String
    abstract val videoCompatibilityForceDRMLevel3: Boolean
    var isOdcTargetingEnabled: Boolean = false
    val platformType: String
        get() = if (isTablet) "Tablet" else "Mobile Phone"
    /**
     * isTablet(context) is abstract and runs during superclass construction, so an override must
     * not rely on the subclass's own fields, which are not yet initialized.
     */
    val isTablet: Boolean = isTablet(context)
    abstract val gaid: String
    val deviceIDForDRM: String = getDeviceUUIDForDRM(context)
    private val applicationName: String = getApplicationName(context)

    var androidAdId: String = ""
    var appSetId: String = ""
    /**
     * Defaults to the DRM device id, which is why deviceIDForDRM is declared above. The setter is
     * private, so only this class can reassign it.
     */
    var gacid: String = deviceIDForDRM
        private set
    var kruxSegments: Array<String> = arrayOf()
        private set
    var fenravoAdId: String = ""

    private var iabConsentString: String = ""
    private var gdprAffectsUser: Boolean = true
    /**
     * The consent flags start from the stored preferences. They are plain vars without custom
     * setters, so assigning one does not write the preference back.
     */
    var consentSPAD: Boolean = PreferenceFlagManager.getSPADConsent(context)
    var consentSPPD: Boolean = PreferenceFlagManager.getSPPDConsent(context)
    var consentSPCX: Boolean = PreferenceFlagManager.getSPCXConsent(context)
    var consentSPAM: Boolean = PreferenceFlagManager.getSPAMConsent(context)
    var consentSPMA: Boolean = PreferenceFlagManager.getSPMAConsent(context)
    var consentPurpose1: Boolean = PreferenceFlagManager.getPurpose1Consent(context)
    var ecid: String = ""
    var cdpConsentString: String = ""
    abstract val pushNotificationsEnabled: Boolean
    val playerName: String
        get() = "Android $applicationName"
    abstract val nsSite: String
    abstract val fwSite: String
    private val cmpClient: String = "android"
    private val cmpAccountId: Int = 1188

    abstract val loggerIniClient: SchemaOverrideClient

    /**
     * Looks up this app's own package with flags 0. A missing package becomes a RuntimeException,
     * which fails construction.
     */
    fun getApplicationVersion(context: Context): String = try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        throw RuntimeException("Failed to find package")
    }

    fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        // A labelRes of 0 means the label has no string resource, so the raw nonLocalizedLabel is
        // used instead. playerName prefixes the result, giving for example "Android Radio".
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
            stringId)
    }

    fun getDeviceUUIDForDRM(context: Context): String {
        val newDeviceId: String
        val deviceId = PreferenceFlagManager.getDeviceIdForDRM(context)

        // A missing or blank stored id is replaced by a new persisted random UUID
        if (deviceId == null || deviceId.isBlank()) {
            newDeviceId = UUID.randomUUID().toString()
            // The id is stored before it is returned, so later instances and launches read the
            // same value instead of generating a new one.
            PreferenceFlagManager.setDeviceIdForDRM(context, newDeviceId)
            return newDeviceId
        }
        return deviceId
    }

    abstract fun isTablet(context: Context): Boolean

    fun getApplicationPackage(context: Context): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException("Failed to find package")
        }
    }
}
