/*
 * Fetches the app configuration with an ETag-based download and passes the body to AppconfigStore.
 * download() first checks connectivity. It then gives EtagDownload a delegate that reads and
 * writes the stored ETag in SharedPreferences. When the download finishes, a successful body is
 * parsed and stored, and any failure clears the ETag so the next request does not depend on it.
 */
package fi.selbenix.common.appconfig

import android.content.SharedPreferences
import fi.selbenix.common.Log
import fi.selbenix.common.interfaces.IUrlDownloadQueue
import fi.selbenix.common.interfaces.UrlDownloadFactory
import fi.selbenix.common.networking.EtagDownload
import fi.selbenix.common.networking.NetworkStateProvider
import fi.selbenix.common.urldownload.URLDownload
import java.net.URL

private const val APPCONFIG_ETAG = "richieappconfigetag"

class AppconfigDownload(
        url: URL,
        downloadFactory: UrlDownloadFactory,
        downloadQueue: IUrlDownloadQueue,
        private val appconfigStore: AppconfigStore,
        private val preferences: SharedPreferences,
        private val networkStateProvider: NetworkStateProvider) {

    private val download: EtagDownload = EtagDownload(downloadFactory.downloadToMemory(url), downloadQueue)

    fun download(completion: (EtagDownload.Result) -> Unit) {
        if (networkStateProvider.isInternetConnectionAvailable.not()) {
            Log.debug { "Internet connection not available." }
            completion(EtagDownload.Result.FAILED)
            return
        }

        download.download(object : EtagDownload.Delegate {
            override var etag: String?
                get() {
                    // The stored ETag is offered only when a parsed appconfig exists, so a
                    // conditional request is made only when there is a stored config to fall back
                    // on.
                    if (appconfigStore.appconfig != null) {
                        return preferences.getString(APPCONFIG_ETAG, null)
                    }
                    return null
                }
                set(value) {
                    preferences.edit().putString(APPCONFIG_ETAG, value).apply()
                }

            override fun onDownloadCompleted(download: URLDownload, result: EtagDownload.Result) {
                var newResult = result

                if (result == EtagDownload.Result.SUCCESS) {
                    val json = download.getResponseAsUTF8String()
                    // A null body or JSON that the store cannot parse turns SUCCESS into FAILED,
                    // so callers never get success without a stored config.
                    if (json == null || appconfigStore.setAppConfig(json).not()) {
                        newResult = EtagDownload.Result.FAILED
                    }
                }

                if (newResult == EtagDownload.Result.FAILED) {
                    preferences.edit().remove(APPCONFIG_ETAG).apply()
                }

                completion(newResult)
            }
        })
    }
}
