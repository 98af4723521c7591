/*
 * Calls a method declared on AdManager by its name and casts the result to IAppdataNetworking. A
 * missing method, a failed invocation or a failed cast is rethrown as IllegalStateException.
 */
package fi.selbenix.booklibraryui.audiobooks

import fi.selbenix.ads.AdManager
import fi.selbenix.ads.interfaces.IAppdataNetworking
import java.lang.reflect.Method

/**
 * AdManager does not expose its appdata networking object, so it is
 * fetched through reflection.
 */
internal object AdsPrivateApi {
    fun appdataNetworking(adManager: AdManager): IAppdataNetworking {
        try {
            val appdataNetworkingMethod = getAppdataNetworkingMethod()
            // Lets the reflective call go ahead even if the method is not public, instead of
            // failing with IllegalAccessException.
            appdataNetworkingMethod.isAccessible = true
            return appdataNetworkingMethod(adManager) as IAppdataNetworking
        } catch (e: Exception) {
            throw IllegalStateException(e)
        }
    }

    /**
     * getDeclaredMethod only sees methods declared on AdManager itself, not inherited ones.
     */
    fun getAppdataNetworkingMethod(): Method {
        return AdManager::class.java.getDeclaredMethod("getAppdataNetworking")
    }
}
