/*
 * Applies a dist authorization response to local state and classifies its outcome. Product access
 * information and analytics attributes are forwarded whenever present. The token, display name and
 * alert configuration are stored, and an outcome other than OK becomes possible, only when
 * didTryAuthentication is non-null. Each store and the analytics handler are optional, and a null
 * one skips its update.
 */
package fi.selbenix.editions.internal.entitlements

import android.content.SharedPreferences
import fi.selbenix.editions.internal.model.IssuesJsonAlertConfigurationStore
import fi.selbenix.editions.internal.model.ProductAccessInformationProvider
import fi.selbenix.editions.internal.model.PublisherData
import fi.selbenix.editions.internal.model.PublisherDataStore
import org.json.JSONObject

internal class DistAuthorizationResponseProcessor(
    private val sharedPreferences: SharedPreferences,
    private val publisherDataStore: PublisherDataStore?,
    private val issuesJsonAlertConfigurationStore: IssuesJsonAlertConfigurationStore?,
    private val analyticsAttributesHandler: ((JSONObject) -> Unit)?
) {
    enum class Result {
        OK,
        BAD_CREDENTIALS,
        NO_AUTH_FOR_CREDENTIALS,
        DID_NOT_AUTHENTICATE
    }

    private val productAccessInformationProvider =
        ProductAccessInformationProvider.INSTANCE

    /**
     * With the default false the result is DID_NOT_AUTHENTICATE, while passing null skips the
     * credential-dependent steps and always yields OK.
     */
    fun processResponse(response: DistAuthorizationResponse, didTryAuthentication: Boolean? = false): Result {
        response.productAccessInformation?.let { productAccessInformation ->
            productAccessInformationProvider.setProductAccessInformation(
                productAccessInformation
            )
        }

        response.analyticsAttributes?.let { analyticsAttributes ->
            analyticsAttributesHandler?.invoke(analyticsAttributes)
        }

        if (didTryAuthentication != null) {
            response.token?.let { token ->
                if (token.isNotBlank()) {
                    // A blank token is ignored, so a previously stored maggio-token is kept, and
                    // apply writes asynchronously.
                    sharedPreferences.edit().putString("maggio-token", token).apply()
                }
            }

            response.userDisplayName?.let { name ->
                if (name.isNotBlank()) {
                    // A blank name leaves the existing publisher data in place.
                    publisherDataStore?.publisherData = PublisherData(name)
                }
            }

            response.alertDescription?.let { alertConfiguration ->
                issuesJsonAlertConfigurationStore?.setAlertConfiguration(alertConfiguration)
            }

            // Branches are checked in order. For example, tried but not authenticated gives
            // BAD_CREDENTIALS, and tried and authenticated with loginCredentialsAuthorized false
            // gives NO_AUTH_FOR_CREDENTIALS. When nothing was tried, both flags are ignored.
            return if (didTryAuthentication && !response.authenticated) {
                Result.BAD_CREDENTIALS
            } else if (didTryAuthentication && response.authenticated && !response.loginCredentialsAuthorized) {
                Result.NO_AUTH_FOR_CREDENTIALS
            } else if (!didTryAuthentication) {
                Result.DID_NOT_AUTHENTICATE
            } else {
                Result.OK
            }
        } else {
            return Result.OK
        }
    }
}
