/*
 * Builds the issue-entitlements and download-info providers from the host's callbacks and stores
 * each in its holder. When useDistEntitlementsProvider is set, a DistEntitlementsProvider is
 * built, registered, used as the authorization-blob source and possibly refreshed. Otherwise the
 * download-info provider gets no blob provider. The download-info endpoint and its URL type are
 * then chosen from downloadInfoUrl, and the download-info provider is built and registered.
 */
package fi.selbenix.editions.internal.entitlements

import android.content.Context
import android.content.SharedPreferences
import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.common.appconfig.EditionsDownloadInfoUrlType
import fi.selbenix.editions.internal.io.DistUrlProvider
import fi.selbenix.editions.internal.model.IssuesJsonAlertConfigurationStore
import fi.selbenix.editions.internal.model.NotificationType
import fi.selbenix.editions.internal.model.PublisherDataStore
import fi.selbenix.maggio.reader.model.VariantConfigurator
import java.io.File
import java.net.URL
import java.util.concurrent.Executor
import org.json.JSONObject

internal object DistEntitlementsInitializer {
    fun configure(publisherDataStore: PublisherDataStore?,
                  issuesJsonAlertConfigurationStore: IssuesJsonAlertConfigurationStore?,
                  httpAuthorizationProvider: () -> String?,
                  maggioTokenProvider: () -> String?,
                  onClearAuthorization: (() -> Unit)?,
                  onTokenAuthorizationReceived: ((token: String?) -> Unit)?,
                  notificationTypeProvider: (() -> NotificationType)?,
                  analyticsAttributesHandler: ((JSONObject) -> Unit)?,
                  iapTokenProvider: (() -> String)?,
                  appdataNetworking: IAppdataNetworking,
                  jwtProvider: JwtProvider?,
                  sharedPreferences: SharedPreferences,
                  context: Context,
                  mainThreadExecutor: Executor,
                  backgroundExecutor: Executor,
                  downloadInfoUrl: URL?,
                  useDistEntitlementsProvider: Boolean) {

        // Stays null when the flag is off, so in DistDownloadInfoProvider paid issues that reach
        // the blob path fail with UNKNOWN.
        var authorizationBlobProvider: AuthorizationBlobProvider? = null
        if (useDistEntitlementsProvider) {
            val authorizationResponseProcessor = DistAuthorizationResponseProcessor(sharedPreferences, publisherDataStore, issuesJsonAlertConfigurationStore, analyticsAttributesHandler)

            // Kept in the app-private files directory and handed to the provider.
            val file = File(context.filesDir, "issues_authorization.json")
            val distEntitlementsProvider = DistEntitlementsProvider(
                httpAuthorizationProvider,
                maggioTokenProvider,
                onClearAuthorization,
                onTokenAuthorizationReceived,
                DistUrlProvider.authorizationUrl,
                appdataNetworking,
                jwtProvider,
                authorizationResponseProcessor,
                file,
                mainThreadExecutor,
                backgroundExecutor)

            DistEntitlementsProviderHolder.setDistEntitlementsProvider(distEntitlementsProvider)

            authorizationBlobProvider = distEntitlementsProvider

            // A null notificationTypeProvider yields null, which is not ALERT, so the refresh is
            // skipped only when the provider exists and returns ALERT.
            if (notificationTypeProvider?.invoke() != NotificationType.ALERT) {
                distEntitlementsProvider.refreshEntitlements()
            }
        }

        // A caller-supplied URL is typed EDITIONS. For example, downloadInfoUrl = null gives
        // DistUrlProvider.downloadInfoUrl typed DIST.
        val initDownloadInfoURL = downloadInfoUrl ?: DistUrlProvider.downloadInfoUrl
        val urlType = if (downloadInfoUrl == null) EditionsDownloadInfoUrlType.DIST else EditionsDownloadInfoUrlType.EDITIONS

        // Prioritized variant list built from the context and passed on to the network gateway.
        val variants = VariantConfigurator.buildPrioritizedSupportedVariantsList(context)

        // The same jwtProvider instance also goes to the entitlements provider above, so both use
        // one JWT source.
        val downloadInfoProvider = DistDownloadInfoProvider(initDownloadInfoURL, urlType, appdataNetworking, jwtProvider, authorizationBlobProvider, iapTokenProvider, variants)
        DistDownloadInfoProviderHolder.setDownloadInfoProvider(downloadInfoProvider)

    }
}
