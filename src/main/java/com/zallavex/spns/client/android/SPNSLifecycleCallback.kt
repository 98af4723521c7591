package com.zallavex.spns.client.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A part of the client that follows the app's lifecycle. SPNSLifecycleCallbackManager calls
 * onAppForeground, onAppBackground and onActivityResumed with the current activity; the app coming
 * to the foreground counts as that activity starting, going to the background as it stopping.
 */
abstract class SPNSLifecycleCallback : Application.ActivityLifecycleCallbacks {

    open fun onAppForeground(activity: Activity) = onActivityStarted(activity)

    open fun onAppBackground(activity: Activity) = onActivityStopped(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
