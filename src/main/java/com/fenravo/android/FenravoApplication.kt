/*
 * Gives subclasses foreground and background hooks: onCreate counts started activities, calling
 * onApplicationForeground when the count leaves zero and onApplicationBackground when it returns
 * to zero.
 */
package com.fenravo.android

import android.app.Application
import fi.hs.android.inapppurchase.InAppPurchaseManager
import java.util.concurrent.atomic.AtomicInteger

abstract class FenravoApplication: Application() {
    open fun onApplicationForeground() {}
    open fun onApplicationBackground() {}

    var inAppPurchaseManager: InAppPurchaseManager? = null

    override fun onCreate() {
        super.onCreate()
        // Shared by both callbacks; a start that comes before the previous activity's stop keeps
        // the count above zero, so neither hook fires.
        val activeActivities = AtomicInteger()
        registerActivityLifecycleCallbacks(onActivityStarted = {
            logger.debug { "onActivityStarted: ${javaClass.simpleName}" }
            if (activeActivities.getAndIncrement() == 0) onApplicationForeground()
        }, onActivityStopped = {
            logger.debug { "onActivityStopped: ${javaClass.simpleName}" }
            if (activeActivities.decrementAndGet() == 0) onApplicationBackground()
        })
    }
}
