package fi.selbenix.editions.internal.io

import fi.selbenix.ads.interfaces.IAppdataNetworking

/**
 * The networking the editions share; configure must run before appdataNetworking is read.
 */
enum class AppdataNetworkingHolder {
    INSTANCE;

    lateinit var appdataNetworking: IAppdataNetworking
        private set

    fun configure(appdataNetworking: IAppdataNetworking) {
        this.appdataNetworking = appdataNetworking
    }
}
