/*
 * Turns up to six lambdas into one Application.ActivityLifecycleCallbacks, with each callback
 * doing nothing by default, then registers that object on this Application and returns it. The
 * returned object is the one that was registered, so passing it to
 * unregisterActivityLifecycleCallbacks removes it.
 */
package com.fenravo.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Registers callbacks of which only the given ones do something. */
fun Application.registerActivityLifecycleCallbacks(
    onActivityCreated: (Activity) -> Unit = {},
    onActivityStarted: (Activity) -> Unit = {},
    onActivityResumed: (Activity) -> Unit = {},
    onActivityPaused: (Activity) -> Unit = {},
    onActivityStopped: (Activity) -> Unit = {},
    onActivityDestroyed: (Activity) -> Unit = {}
): Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
    // The saved-instance Bundle is dropped, so the lambda gets only the activity.
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onActivityCreated(activity)
    override fun onActivityStarted(activity: Activity) = onActivityStarted(activity)
    override fun onActivityResumed(activity: Activity) = onActivityResumed(activity)
    override fun onActivityPaused(activity: Activity) = onActivityPaused(activity)
    override fun onActivityStopped(activity: Activity) = onActivityStopped(activity)
    // Saving instance state has no lambda and always does nothing.
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = onActivityDestroyed(activity)
}.also { registerActivityLifecycleCallbacks(it) }
