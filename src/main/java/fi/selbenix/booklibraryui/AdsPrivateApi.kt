/*
 * Calls AdManager's declared getAppdataNetworking method through reflection, making it accessible
 * first; any failure, including a missing method or wrong return type, is rethrown as
 * IllegalStateException.
 */
package fi.selbenix.booklibraryui

import fi.selbenix.ads.AdManager
import fi.selbenix.ads.interfaces.IAppdataNetworking

import java.lang.reflect.Method

object AdsPrivateApi {
    fun appdataNetworking(adManager: AdManager): IAppdataNetworking {
        try {
            val method = getAppdataNetworkingMethod().apply { isAccessible = true }
            return method.invoke(adManager) as IAppdataNetworking
        } catch (e: Exception) {
            throw IllegalStateException(e)
        }
    }

    fun getAppdataNetworkingMethod(): Method =
        AdManager::class.java.getDeclaredMethod("getAppdataNetworking")
}
