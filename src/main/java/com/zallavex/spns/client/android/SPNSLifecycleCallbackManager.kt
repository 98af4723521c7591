/*
 * Receives process lifecycle events through annotated observer methods and activity lifecycle
 * callbacks, and forwards the process events to registered SPNSLifecycleCallback instances. The
 * activity created and started callbacks record the current activity in a weak reference, and the
 * destroyed callback clears it only when it matches. The ON_START, ON_STOP and ON_RESUME handlers
 * each wrap one callback method in a LifecycleFunction and pass it to notifyCallbacks, which runs
 * it for every registered callback with the tracked activity. Nothing is delivered while no
 * activity is tracked, so an activity must be created or started before any event reaches the
 * callbacks. Registration, reference updates and notification are synchronized on the single
 * instance.
 */
package com.zallavex.spns.client.android

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

/**
 * Stores SPNSLifecycleListeners and gets activity lifecycle events and
 * notifies the listeners.
 */
@Keep
class SPNSLifecycleCallbackManager
private constructor() : SPNSLifecycleCallback(), LifecycleObserver
{
    companion object
    {
        // Created on the first getInstance call and shared by every later caller.
        private var sInstance: SPNSLifecycleCallbackManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SPNSLifecycleCallbackManager
        {
            if (sInstance == null)
            {
                synchronized(this) {
                    if (sInstance == null)
                    {
                        sInstance = SPNSLifecycleCallbackManager()
                    }
                }
            }
            return sInstance!!
        }
    }

    // Weak so the manager does not keep a finished activity alive. It stays null until an activity
    // is created or started.
    private var contextWeakReference: WeakReference<Activity>? = null

    // Kept in registration order. Adding the same callback twice makes it run twice per event.
    private val callbacks: MutableList<SPNSLifecycleCallback> = ArrayList()

    // Synchronized like notifyCallbacks, so the list is not changed while another thread iterates
    // it. Returns the result of ArrayList.add, which is always true.
    @Synchronized
    fun addSPNSLifecycleCallback(
        callback: SPNSLifecycleCallback
    ) = this.callbacks.add(callback)

    // ON_STOP of the observed lifecycle is reported to callbacks as the app moving to the
    // background.
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground()
    {
        if (SPNSLog.LOG_ENABLED)
        {
            SPNSLog.i("")
        }

        this.notifyCallbacks(object : LifecycleFunction
        {
            override fun doOnCall(activity: Activity, callback: SPNSLifecycleCallback)
            {
                callback.onAppBackground(activity)
            }
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground()
    {
        if (SPNSLog.LOG_ENABLED)
        {
            SPNSLog.i("")
        }

        this.notifyCallbacks(object : LifecycleFunction
        {
            override fun doOnCall(activity: Activity, callback: SPNSLifecycleCallback)
            {
                callback.onAppForeground(activity)
            }
        })
    }

    // Callbacks receive the tracked activity, which is the last one created or started.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResumed()
    {
        if (SPNSLog.LOG_ENABLED)
        {
            SPNSLog.i("")
        }

        this.notifyCallbacks(object : LifecycleFunction
        {
            override fun doOnCall(activity: Activity, callback: SPNSLifecycleCallback)
            {
                callback.onActivityResumed(activity)
            }
        })
    }
    
    override fun onActivityStarted(activity: Activity)
    {
        if (SPNSLog.LOG_ENABLED)
        {
            SPNSLog.i("")
        }

        updateActivityReference(activity)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?)
    {
        if (SPNSLog.LOG_ENABLED)
        {
            SPNSLog.i("")
        }

        updateActivityReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity)
    {
        if (SPNSLog.LOG_ENABLED)
        {
            SPNSLog.i("")
        }

        // Clears the reference only when the tracked activity was destroyed, so nothing is
        // delivered until another activity is created or started.
        if (this.contextWeakReference?.get() === activity)
        {
            updateActivityReference(null)
        }
    }

    @Synchronized
    private fun updateActivityReference(activity: Activity?)
    {
        // The old reference is cleared before the new one replaces it.
        this.contextWeakReference?.clear()

        this.contextWeakReference = if (activity == null)
        {
            null
        }
        else
        {
            WeakReference(activity)
        }
    }

    @Synchronized
    private fun notifyCallbacks(lifeCycleFunction: LifecycleFunction)
    {
        if (SPNSLog.LOG_ENABLED)
        {
            SPNSLog.i("")
        }

        // If the reference is null or its activity has been collected, the event is dropped
        // without reaching any callback.
        this.contextWeakReference?.get()?.let {
            if (this.callbacks.isNotEmpty())
            {
                for (callback in this.callbacks)
                {
                    lifeCycleFunction.doOnCall(it, callback)
                }
            }
        }
    }

    interface LifecycleFunction
    {
        fun doOnCall(activity: Activity, callback: SPNSLifecycleCallback)
    }
}
