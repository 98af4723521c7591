package fi.selbenix.editions.internal.entitlements

/**
 * Holds the entitlements provider that DistEntitlementsInitializer created; null until then.
 */
internal object DistEntitlementsProviderHolder {
    private var distEntitlementsProvider: DistEntitlementsProvider? = null

    fun setDistEntitlementsProvider(provider: DistEntitlementsProvider) {
        distEntitlementsProvider = provider
    }

    fun getDistEntitlementsProvider(): DistEntitlementsProvider? = distEntitlementsProvider
}
