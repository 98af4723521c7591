/*
 * Adds analytics fields to Event as extension properties, each stored in the event's
 * customParameters map under a fixed string key through one shared delegate. Reading a property
 * returns the string under its key, or null when absent, and writing calls addCustomParameter.
 * addCommonValues fills the page type and the app, version, ad-id, opt-in and consent fields from
 * Safe, Context resources and the Engine singleton.
 */
package fi.hs.android.analytics

import android.content.Context
import com.fenravo.android.extensions.getAppVersionName
import com.fenravo.android.isNotNull
import com.fenravo.android.readWriteProperty
import fi.hs.android.common.api.auth.Safe
import fi.fenravo.kit.sanomakit_analytics_base.Engine
import fi.fenravo.kit.sanomakit_analytics_base.events.Event
import kotlin.properties.ReadWriteProperty

/**
 * Delegate for an Event custom parameter stored under the given key.
 */
fun eventParameterDelegate(key: String): ReadWriteProperty<Event, String?> = readWriteProperty<Event, String?>(
    getter = { it.customParameters[key] },
    setter = { event, value -> event.addCustomParameter(key, value) }
)

var Event.pageCategory: String? by eventParameterDelegate("page.category.fullCategory")
var Event.source: String? by eventParameterDelegate("page.pageInfo.source")
var Event.paywallStatus: String? by eventParameterDelegate("page.pageInfo.paywallStatus")
var Event.byLine: String? by eventParameterDelegate("page.pageInfo.editors")
var Event.themeTags: String? by eventParameterDelegate("page.pageInfo.themetags")
/**
 * Uses lowercase page.pageinfo, unlike the page.pageInfo keys above; lookups match the exact
 * string, so the two spellings are separate entries.
 */
var Event.publishedDate: String? by eventParameterDelegate("page.pageinfo.publisheddate")
var Event.modifiedDate: String? by eventParameterDelegate("page.pageinfo.modifieddate")
var Event.orientation: String? by eventParameterDelegate("orientation")
var Event.customAppVersionName: String? by eventParameterDelegate("customAppVersionName")
var Event.pageType: String? by eventParameterDelegate("page.category.pagetype")
var Event.saidExists: String? by eventParameterDelegate("said_exists")
var Event.appName: String? by eventParameterDelegate("appName")
var Event.appSiteId: String? by eventParameterDelegate("appSiteID")
var Event.appVersion: String? by eventParameterDelegate("appVersion")
var Event.skitVersion: String? by eventParameterDelegate("skitVersion")
var Event.appConsentStatus: String? by eventParameterDelegate("appConsentStatus")
var Event.odcStatus: String? by eventParameterDelegate("odcStatus")

/**
 * Writes eight fields through the properties above; the rest, such as pageCategory or themeTags,
 * are left for callers to set.
 */
fun Event.addCommonValues(safe: Safe, context: Context, pageTypeValue: String) {
    this.pageType = pageTypeValue

    // Whether a Fenravo ad id is present ("null" when there is none)
    val fenravoAdId = safe.fenravoAdId
    // toString here is the nullable extension, so a missing id gives text rather than an
    // exception.
    saidExists = fenravoAdId
        ?.isNotNull.toString()

    appName = context.analyticsAppName
    appSiteId = context.analyticsAppSiteId
    appVersion = context.getAppVersionName()
    // A fixed literal; nothing here reads it from the kit at run time.
    skitVersion = "2.8.17"

    // Add odcStatus
    val userProfile = safe.userProfile
    // A missing profile counts as opt-out, since comparing with true is false for both null and
    // false.
    odcStatus = if (userProfile?.odcOptIn == true) "OPTIN" else "OPTOUT"

    // Add appConsentStatus
    val isOptedInDeviceId = Engine.getInstance().isOptedInDeviceId
    // Sent as "1" or "0", unlike odcStatus, which uses the words OPTIN and OPTOUT.
    appConsentStatus = if (isOptedInDeviceId) "1" else "0"
}

/**
 * Both getters read the string resource again on each access rather than caching it.
 */
val Context.analyticsAppName: String
    get() = getString(R.string.analytics_app_name)

val Context.analyticsAppSiteId: String
    get() = getString(R.string.analytics_site_id)
