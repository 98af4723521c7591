/*
 * Wraps a real AppdataNetworking and forwards every call to it unchanged. The exception is
 * download URLs on the ads back-end's host, which are first rewritten to the test server.
 */
package fi.selbenix.ads

import android.content.Context
import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.common.TestServer
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.urldownload.URLDownload
import java.io.File
import java.net.URL

/** The app's AppdataNetworking with the ads back-end's host sent to the local test server. */
class LocalAppdataNetworking(context: Context, private val server: TestServer) : IAppdataNetworking() {
    private val networking = AppdataNetworking(context)

    /**
     * Only the URL's path is passed to server.url; URLs on any other host pass through as they
     * are.
     */
    private fun local(url: URL) = if (url.host == "appdata.adsvendor.example") server.url(url.path) else url

    override fun downloadToMemory(url: URL): URLDownload = networking.downloadToMemory(local(url))
    override fun downloadToFile(url: URL, file: File): URLDownload = networking.downloadToFile(local(url), file)
    /**
     * Returns this wrapper rather than the wrapped instance, so calls made through the factory
     * reach the rewriting overrides above.
     */
    override val urlDownloadFactory: UrlDownloadFactory get() = this
    /**
     * The remaining calls delegate directly; they take downloads that are already built, or
     * settings, rather than URLs.
     */
    override fun getEventStorePlugin() = networking.eventStorePlugin
    override fun setSendNetworkAnalytics(sendNetworkAnalytics: Boolean) = networking.setSendNetworkAnalytics(sendNetworkAnalytics)
    override fun queueDownload(download: URLDownload) = networking.queueDownload(download)
    override fun queueDownload(download: URLDownload, prioritized: Boolean) = networking.queueDownload(download, prioritized)
    override fun prioritizeDownloadWithCancellationOfPreviousInstances(download: URLDownload) =
        networking.prioritizeDownloadWithCancellationOfPreviousInstances(download)
    override fun cancelAllDownloads() = networking.cancelAllDownloads()
    override fun setMaxConcurrentDownloads(maxConcurrentDownloads: Int) = networking.setMaxConcurrentDownloads(maxConcurrentDownloads)
}
