/*
 * Holds process-wide configuration and builds DistributionServiceHelper instances from it. Every
 * field is lateinit, so configure must run before either factory method, or reading a field throws
 * UninitializedPropertyAccessException. newPublicService pairs the fixed service endpoint with an
 * optional auth value and a caller-supplied etag. newContentService pairs the current server name
 * with the stored issues etag and the issue list URL, and passes no auth. The provider lambdas run
 * on every call, so each helper reflects the values current at that moment.
 */
package fi.selbenix.editions.internal.provider

import android.text.TextUtils
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.editions.internal.io.DistributionServiceHelper
import fi.selbenix.editions.internal.model.IssuesEtagStore

internal object DistributionServiceProvider : IDistributionServiceProvider {

    private lateinit var issuesEtagStore: IssuesEtagStore
    private lateinit var authProvider: () -> String?
    private lateinit var serverNameProvider: () -> String?
    private lateinit var downloadQueue: IUrlDownloadQueue
    private lateinit var serviceEndpoint: String
    private lateinit var contentEndpointTemplate: String
    private lateinit var versionPrefix: String
    private lateinit var editionsIssueListUrlProvider: () -> String?

    fun configure(issuesEtagStore: IssuesEtagStore, authProvider: () -> String?, serverNameProvider: () -> String?,
                  downloadQueue: IUrlDownloadQueue, serviceEndpoint: String,
                  contentEndpointTemplate: String = "https://appdata.publisher.example/dist/%s",
                  versionPrefix: String = "v4/", editionsIssueListUrlProvider: () -> String?) {
        this.issuesEtagStore = issuesEtagStore
        this.authProvider = authProvider
        this.serverNameProvider = serverNameProvider
        this.downloadQueue = downloadQueue
        this.serviceEndpoint = serviceEndpoint
        this.contentEndpointTemplate = contentEndpointTemplate
        this.versionPrefix = versionPrefix
        this.editionsIssueListUrlProvider = editionsIssueListUrlProvider
    }

    override fun newPublicService(etag: String?): DistributionServiceHelper {
        // A null or empty auth value becomes null, so an empty string is never passed on as auth.
        val auth = authProvider.invoke().let {
            if (TextUtils.isEmpty(it)) {
                null
            } else {
                it
            }
        }
        return DistributionServiceHelper(serviceEndpoint, downloadQueue, contentEndpointTemplate, versionPrefix, auth, etag)
    }

    override fun newContentService(): DistributionServiceHelper {
        val etag = issuesEtagStore.etag
        val serverName = serverNameProvider.invoke()
        val editionsIssueListUrl = editionsIssueListUrlProvider.invoke()
        // Throws only when both are null; either value alone is enough to build the helper.
        if (serverName == null && editionsIssueListUrl == null) {
            throw IllegalStateException("appconfig must contain a server name or a editions issue list url")
        }
        return DistributionServiceHelper(serverName, downloadQueue, contentEndpointTemplate, versionPrefix,
            null, etag, editionsIssueListUrlProvider.invoke())
    }

}
