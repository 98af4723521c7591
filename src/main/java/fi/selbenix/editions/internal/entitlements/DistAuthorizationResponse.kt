/*
 * Groups the result of a dist authorization request: an optional authorization, tokens, access,
 * display and alert data, plus two always-present flags for authentication and credential
 * authorization.
 */
package fi.selbenix.editions.internal.entitlements

import fi.selbenix.editions.internal.model.AlertConfiguration
import fi.selbenix.editions.internal.model.ProductAccessInformation
import org.json.JSONObject

data class DistAuthorizationResponse(
    val authorization: DistAuthorization?,
    val token: String?,
    val maggioBearerToken: String?,
    val loginCredentialsAuthorized: Boolean,
    val authenticated: Boolean,
    val productAccessInformation: ProductAccessInformation?,
    val userDisplayName: String?,
    val analyticsAttributes: JSONObject?,
    val alertDescription: AlertConfiguration?
)
