/*
 * Calls non-public members of AdManager and reads the UserAgent singleton through Java reflection.
 * Each property getter looks up a declared Method by name and parameter types on every access,
 * with no caching, and each wrapper function then makes it accessible and invokes it on the given
 * instance. Failures in the wrappers are rethrown as IllegalStateException, except in invalidate,
 * which only logs them and returns normally.
 */
package fi.selbenix.editions.internal.util

import android.app.Application
import fi.selbenix.ads.AdManager
import fi.selbenix.ads.interfaces.IAnalyticsUserTokenDownloader
import fi.selbenix.ads.interfaces.IAppdataNetworking
import fi.selbenix.common.Log
import fi.selbenix.common.StorageOption
import fi.selbenix.common.UserAgent
import fi.selbenix.common.interfaces.IUserAgent
import java.io.File
import java.lang.reflect.Method

object AdsPrivateApi {

    val invalidateMethod: Method
        get() {
            return AdManager::class.java.getDeclaredMethod("invalidate")
        }

    val adManagerFactory: Method
        get() {
            return AdManager::class.java.getDeclaredMethod(
                "create",
                Application::class.java,
                String::class.java,
                StorageOption::class.java,
                IAppdataNetworking::class.java,
                Boolean::class.javaPrimitiveType!!)
        }

    val appdataNetworkingMethod: Method
        get() {
            return AdManager::class.java.getDeclaredMethod("getAppdataNetworking")
        }

    val userAgentInstance: IUserAgent
        get() {
            try {
                val javaClass: Class<*> = UserAgent::class.java
                val instanceField = javaClass.getField("INSTANCE")
                // An INSTANCE field that is not an enum constant is rejected here, and the catch
                // below wraps that in IllegalStateException as well.
                if (!instanceField.isEnumConstant) throw IllegalStateException("INSTANCE is not enum constant")

                instanceField.isAccessible = true
                // Field.get ignores its argument for a static field, so passing the class object
                // still reads the enum constant itself.
                return instanceField[UserAgent::class.java] as IUserAgent
            } catch (e: Exception) {
                throw IllegalStateException(e)
            }
        }

    val getMraidFileMethod: Method
        get() {
            return AdManager::class.java.getDeclaredMethod("getMraidFile")
        }

    val getUserTokenMethod: Method
        get() {
            return AdManager::class.java.getDeclaredMethod("getUserToken", IAnalyticsUserTokenDownloader.TokenListener::class.java)
        }

    fun invalidate(adManager: AdManager) {
        try {
            val method = invalidateMethod
            method.isAccessible = true
            method.invoke(adManager)
        } catch (e: Exception) {
            Log.error(e)
        }
    }

    fun createAdManager(application: Application, applicationIdentifier: String, dataDirLocation: StorageOption, appdataNetworking: IAppdataNetworking, isAdInventoryAnalyticsEnabled: Boolean): AdManager {
        try {
            val adManagerFactory = adManagerFactory
            adManagerFactory.isAccessible = true
            // A null receiver works only if create is static, and the arguments must follow the
            // parameter order listed in adManagerFactory.
            return adManagerFactory(null, application, applicationIdentifier, dataDirLocation, appdataNetworking, isAdInventoryAnalyticsEnabled) as AdManager
        } catch (e: Exception) {
            throw IllegalStateException(e)
        }
    }

    fun getMraidFile(adManager: AdManager?): File? {
        // A null adManager returns null without any reflection. A non-null one yields the File or
        // throws, even when the method returns null, because the cast to File is not nullable.
        adManager?.let {
            try {
                val method = getMraidFileMethod
                method.isAccessible = true
                return method(it) as File
            } catch (e: Exception) {
                throw IllegalStateException(e)
            }
        } ?: return null
    }

    fun getUserToken(adManager: AdManager, tokenListener: IAnalyticsUserTokenDownloader.TokenListener) {
        try {
            val method = getUserTokenMethod
            method.isAccessible = true
            method(adManager, tokenListener)
        } catch (e: Exception) {
            throw IllegalStateException(e)
        }
    }

    fun appdataNetworking(adManager: AdManager): IAppdataNetworking {
        try {
            val method = appdataNetworkingMethod
            method.isAccessible = true
            return method(adManager) as IAppdataNetworking
        } catch (e: Exception) {
            throw IllegalStateException(e)
        }
    }
}
