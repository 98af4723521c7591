/*
 * Turns the JSON text of the authorization response into a DistAuthorizationResponse. The
 * entitlements, blob and expiry form the authorization, and the remaining keys fill the response
 * directly. Any exception while parsing is logged and gives null.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.common.DateFormatProvider
import fi.selbenix.common.Log
import fi.selbenix.common.appconfig.GsonProvider
import fi.selbenix.common.extensions.nonEmptyString
import fi.selbenix.editions.internal.model.AlertConfiguration
import fi.selbenix.editions.internal.model.ProductAccessInformation
import org.json.JSONObject

/**
 * Parses the answer of the issues authorization request (and its cached copy).
 */
internal object DistAuthorizationResponseParser {

    /**
     * Null when the text is not a JSON object.
     */
    fun parseResponse(json: String): DistAuthorizationResponse? {
        return try {
            val o = JSONObject(json)
            // The expiry is parsed only when it is present and non-empty, and it is read without a
            // time zone.
            val authorization = DistAuthorization.from(
                DistEntitlementsParser.parseEntitlements(o.optJSONObject("entitlements")),
                o.nonEmptyString("blob"),
                o.nonEmptyString("expires")?.let { DateFormatProvider.parseWithoutTimeZone(it) },
            )
            // Missing booleans become false through optBoolean. Product access information is
            // parsed again from the whole JSON text, and only when its key is present.
            DistAuthorizationResponse(
                authorization = authorization,
                token = o.nonEmptyString("token"),
                maggioBearerToken = o.nonEmptyString("maggio_bearer_token"),
                loginCredentialsAuthorized = o.optBoolean("login_credentials_authorized"),
                authenticated = o.optBoolean("authenticated"),
                productAccessInformation = if (o.has(ProductAccessInformation.KEY_PRODUCT_ACCESS)) ProductAccessInformation(json) else null,
                userDisplayName = o.nonEmptyString("user_display_name"),
                analyticsAttributes = o.optJSONObject("analytics_attributes"),
                alertDescription = o.optJSONObject("alert")?.let {
                    // The alert object is turned back into text so that Gson can map its title and
                    // message into AlertConfiguration.
                    GsonProvider.defaultGson.fromJson(it.toString(), AlertConfiguration::class.java)
                },
            )
        } catch (e: Exception) {
            Log.error(e)
            null
        }
    }
}
