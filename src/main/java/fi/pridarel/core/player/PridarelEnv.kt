/*
 * Builds the placeholder map that analytics URLs are filled from, using the environment options
 * and the account's synchronous token, role and id. It also fires GET requests to analytics URLs.
 * Requests made by logUrls are kept in a CompositeDisposable owned by the instance.
 */
package fi.pridarel.core.player

import fi.pridarel.core.authentication.AuthenticationState
import fi.pridarel.core.base.utils.BackendProfile
import fi.pridarel.core.base.utils.helpers.WebUtils
import fi.pridarel.core.player.analytics.AnalyticsApi
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.security.NoSuchAlgorithmException

abstract class PridarelEnv(
    open val options: PridarelEnvOptions,
    open val account: AuthenticationState,
    val backendProfile: BackendProfile,
    val analyticsApi: AnalyticsApi
) {

    val onGoingAnalyticsRequestDisposables = CompositeDisposable()
    var suplaSupportedUrls = listOf<String>()


    /**
     * Starts from a copy of passthroughVariables, so the fixed keys set below overwrite caller
     * values of the same name. m4_program_id, m4_production_id and content_length are only filled
     * when they are absent.
     */
    fun getAnalyticsPlaceholders(passthroughVariables: Map<String, String>): Map<String, String?> {
        val shogunId = account.shogunIdSynchronous

        val placeholders = HashMap<String, String?>(passthroughVariables)

        placeholders["player_name"] = options.playerName
        placeholders["client_site"] = options.playerName

        placeholders["platform_type"] = options.platformType

        // Technology type
        placeholders["player_type"] = "app"

        placeholders["player_version"] = options.applicationVersion
        placeholders["page_name"] = options.packageName

        try {
            // A blank id maps scapi_id to "anon", while scapi_id_e is hashed even when the id is
            // blank; if MD5 is unavailable, the two fall back to "anon" and an empty string.
            placeholders["scapi_id"] = if (shogunId.isBlank())
                "anon"
            else
                WebUtils.md5(shogunId)

            placeholders["scapi_id_e"] = WebUtils.md5(shogunId)
        } catch (e: NoSuchAlgorithmException) {
            placeholders["scapi_id"] = "anon"
            placeholders["scapi_id_e"] = ""
        }

        placeholders["mirrored"] = "0"

        placeholders["ab"] = "false"

        placeholders["service_name"] = options.service
        placeholders["service_role"] = account.userRoleSynchronous
        placeholders["browser_url"] = WebUtils.encodeUTF8(options.packageName)

        placeholders["gacid"] = options.gacid

        // Ad ids
        placeholders["eid"] = getAdId()
        placeholders["advertising_id"] = options.androidAdId
        placeholders["current_site"] = options.nsSite

        //Sanomas google advertising id
        placeholders["gaid"] = options.gaid

        //Push notifications enabler
        placeholders["pne"] = if (options.pushNotificationsEnabled) "1" else "0"

        //Consent string for ODC targeting
        placeholders["consent_odc"] = if (options.isOdcTargetingEnabled) "OPTIN" else "OPTOUT"

        //Krux Consent string P1
        placeholders["consent_p1"] = if (options.consentPurpose1) "1" else "0"

        // said is added only when the token carries a non-blank adId claim, but its value is taken
        // from options.fenravoAdId.
        if (!account.ovpAuthTokenSynchronous.getFenravoAdID().isBlank()) {
            placeholders["said"] = options.fenravoAdId
        }

        if (!options.ecid.isBlank()) {
            placeholders["ecid"] = options.ecid
        }

        // Entitlements are joined with commas, giving an empty string when the token has none or
        // cannot be decoded.
        placeholders["products"] = account.ovpAuthTokenSynchronous.getEntitlements().joinToString(",")

        //Consent for ads
        placeholders["spad"] = if (options.consentSPAD) "1" else "0"

        //Consent for measurement
        placeholders["spam"] = if (options.consentSPAM) "1" else "0"

        //Consent for content selection
        placeholders["spcx"] = if (options.consentSPCX) "1" else "0"

        //Consent for personalized ads
        placeholders["spma"] = if (options.consentSPMA) "1" else "0"

        //Consent for personal data
        placeholders["sppd"] = if (options.consentSPPD) "1" else "0"


        //Custom purposes for freewheel
        placeholders["custom_purposes"] = "sppd: ${if (options.consentSPPD) "1" else "0"},spcx: ${if (options.consentSPCX) "1" else "0"},spam: ${if (options.consentSPAM) "1" else "0"},spma: ${if (options.consentSPMA) "1" else "0"},spad: ${if (options.consentSPAD) "1" else "0"}"


        // Both ids default to an empty string, so each key is always present in the returned map.
        if (!placeholders.containsKey("m4_program_id")) {
            placeholders["m4_program_id"] = ""
        }

        if (!placeholders.containsKey("m4_production_id")) {
            placeholders["m4_production_id"] = ""
        }

        // For example, passthrough {duration: "120"} with no content_length yields content_length
        // "120".
        if (!placeholders.containsKey("content_length") && passthroughVariables.containsKey("duration")) {
            placeholders["content_length"] = passthroughVariables["duration"]
        }

        return placeholders
    }


    /**
     * Null lists, empty lists and blank URLs are skipped. Each request's subscription is added to
     * onGoingAnalyticsRequestDisposables, which holds it until a caller clears or disposes that
     * container, and a failed request is only logged.
     */
    fun logUrls(urls: List<String>?) {
        if (urls.isNullOrEmpty()) return

        for (url in urls) {
            if (url.isBlank()) continue

            onGoingAnalyticsRequestDisposables.add(
                analyticsApi.makeAnalyticsRequest(url)
                    .subscribe(
                        { Timber.v("Made GET request to $url") },
                        { e -> Timber.e(e, "Failed to make request to $url") }
                    )
            )
        }
    }

    /**
     * Matches only the exact lowercase service name.
     */
    fun isSupla() = options.service == "supla"


    /**
     * Prefers the advertising id and uses the app set id when it is empty; for example, an empty
     * androidAdId with appSetId "x1" gives "androidappsetid:x1".
     */
    fun getAdId(): String {
        if (options.androidAdId.isNotEmpty())
            return "androidadid:${options.androidAdId}"

        return "androidappsetid:${options.appSetId}"

    }
}
