/*
 * A single callback that reports a download-info result, or its failure, through nullable
 * parameters.
 */
package fi.selbenix.editions.internal.entitlements

/**
 * error is DistDownloadInfoNetworkGateway.Error, not DistNetworkGateway.Error.
 */
internal interface DownloadInfoCallback {
    fun completion(downloadInfo: DistDownloadInfo?, exception: Exception?, error: DistDownloadInfoNetworkGateway.Error?)
}
