package fi.selbenix.editions.internal.entitlements

/**
 * errorType is DistDownloadInfoNetworkGateway.Error, not DistNetworkGateway.Error.
 */
internal interface DownloadInfoCallback {
    fun completion(downloadInfo: DistDownloadInfo?, error: Exception?, errorType: DistDownloadInfoNetworkGateway.Error?)
}
