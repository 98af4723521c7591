/*
 * Reaches non-public members of the Maggio class through reflection. Each getter looks up a
 * declared method by name and parameter type, and each inject or invalidate function makes that
 * method accessible and invokes it. invalidateInstance passes a null receiver, which works only
 * for a static method. Any lookup or invocation exception is logged and swallowed, so callers get
 * no signal that a call did nothing. Java callers see these functions on a class named
 * MaggioPrivateApi.
 */
@file:JvmName("MaggioPrivateApi")

package fi.selbenix.editions.internal.service

import fi.selbenix.common.Log
import fi.selbenix.maggio.reader.Maggio
import fi.selbenix.maggio.reader.bookmarks.BookmarksGateway
import java.lang.reflect.Method

fun getInvalidateInstanceMethod(): Method {
    return Maggio::class.java.getDeclaredMethod("invalidateInstance")
}

fun invalidateInstance() {
    try {
        val invalidateInstanceMethod = getInvalidateInstanceMethod()
        invalidateInstanceMethod.isAccessible = true
        invalidateInstanceMethod.invoke(null)
    } catch (e: Exception) {
        Log.error(e)
    }
}

fun getSetBookmarksGatewayMethod(): Method {
    // The parameter type must match exactly; otherwise getDeclaredMethod throws
    // NoSuchMethodException, which the inject function catches.
    return Maggio::class.java.getDeclaredMethod("setBookmarksGateway", BookmarksGateway::class.java)
}

fun getSetDisablePreplacedAds(): Method {
    // Boolean::class.java is the primitive boolean type, so this matches a setter taking a
    // primitive boolean, not java.lang.Boolean.
    return Maggio::class.java.getDeclaredMethod("setDisablePreplacedAds", Boolean::class.java)
}

fun getSetEnableCrosswords(): Method {
    return Maggio::class.java.getDeclaredMethod("setEnableCrosswords", Boolean::class.java)
}

fun injectBookmarksGateway(maggio: Maggio, bookmarksGateway: BookmarksGateway?) {
    try {
        val method = getSetBookmarksGatewayMethod()
        method.isAccessible = true
        // A null gateway is passed to the setter unchanged.
        method.invoke(maggio, bookmarksGateway)
    } catch (e: Exception) {
        Log.error(e)
    }
}

fun injectPreplacedAdsMode(maggio: Maggio, disablePreplacedAds: Boolean) {
    try {
        val method = getSetDisablePreplacedAds()
        method.isAccessible = true
        method.invoke(maggio, disablePreplacedAds)
    } catch (e: Exception) {
        Log.error(e)
    }
}

fun injectEnableCrosswords(maggio: Maggio, enableCrosswords: Boolean) {
    try {
        val method = getSetEnableCrosswords()
        method.isAccessible = true
        method.invoke(maggio, enableCrosswords)
    } catch (e: Exception) {
        Log.error(e)
    }
}
