package fi.selbenix.editions.internal.entitlements

/**
 * Holds the download info provider that DistEntitlementsInitializer created; null until then.
 */
internal object DistDownloadInfoProviderHolder {
    private var downloadInfoProvider: DistDownloadInfoProvider? = null

    fun setDownloadInfoProvider(provider: DistDownloadInfoProvider) {
        downloadInfoProvider = provider
    }

    fun getDownloadInfoProvider(): DistDownloadInfoProvider? = downloadInfoProvider
}
