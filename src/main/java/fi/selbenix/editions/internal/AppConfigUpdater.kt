/*
 * Configures the URL provider for the app id at construction. When that yields a configuration
 * URL, it builds one configuration download, which updateAppConfig reuses for every update.
 */
package fi.selbenix.editions.internal

import android.content.Context
import android.content.SharedPreferences
import fi.selbenix.common.appconfig.AppconfigDownload
import fi.selbenix.common.appconfig.AppconfigStore
import fi.selbenix.common.appconfig.UrlProvider
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.NetworkStateProvider

/**
 * Downloads the app configuration of [appId] into [appconfigStore].
 */
internal class AppConfigUpdater(
    context: Context,
    appId: String,
    downloadFactory: UrlDownloadFactory,
    downloadQueue: IUrlDownloadQueue,
    appconfigStore: AppconfigStore,
    preferences: SharedPreferences,
    networkStateProvider: NetworkStateProvider,
) {
    /**
     * Null when the URL provider has no configuration URL after being configured.
     */
    private val appconfigDownload: AppconfigDownload?

    init {
        // Runs first, so appconfigUrl below is read only after configuration.
        UrlProvider.configure(context, appId)
        appconfigDownload = UrlProvider.appconfigUrl?.let { url ->
            AppconfigDownload(url, downloadFactory, downloadQueue, appconfigStore, preferences, networkStateProvider)
        }
    }

    /**
     * [completion] gets true when the stored configuration is current (downloaded or not
     * modified), false when the download failed.
     */
    fun updateAppConfig(completion: (Boolean) -> Unit) {
        // Without a download, the completion gets false at once and nothing is queued.
        val download = appconfigDownload ?: return completion(false)
        download.download(UpdateAppConfigResultHandler(completion))
    }
}
