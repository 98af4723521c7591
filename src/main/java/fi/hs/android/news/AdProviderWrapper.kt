package fi.hs.android.news

import fi.hs.android.common.api.providers.AdProvider

/**
 * Not thread safe.
 * @param maxPendingLoadsPerProvider how many times a provider is handed out by [getProvider]
 * before a new provider is created. The count is reset by [load].
 */
class AdProviderWrapper(
    private val maxPendingLoadsPerProvider: Int,
    private val providerCreator: () -> AdProvider
) {
    private var counter = 0

    private var adProviders: List<AdProvider> = emptyList()

    fun load() {
        adProviders.forEach(AdProvider::load)
        // Resetting makes later calls reuse the existing providers from the first one.
        counter = 0
    }

    fun destroy() {
        adProviders.forEach(AdProvider::destroy)
    }

    fun getProvider(): AdProvider {
        // With a limit of 3, counter values 0-2 use provider 0 and 3-5 use provider 1. A limit of
        // zero throws on division.
        val providerIndex = counter / maxPendingLoadsPerProvider
        if (providerIndex >= adProviders.size) {
            // The index only ever grows by one per call, so appending a single provider is enough.
            adProviders = adProviders + providerCreator()
        }
        counter++
        return adProviders[providerIndex]
    }
}
