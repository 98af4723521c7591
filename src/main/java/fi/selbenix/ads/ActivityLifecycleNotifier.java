/*
 * Calls the abstract onActivityDestroyed() when one given activity is destroyed. It does this by
 * registering application-wide lifecycle callbacks and filtering them down to that activity.
 * Listening starts in the constructor and continues until
 * stopListeningForActivityLifecycleCallbacks is called.
 */
package fi.selbenix.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when one activity is destroyed, until stopped.
 */
abstract class ActivityLifecycleNotifier implements Application.ActivityLifecycleCallbacks {
    private final Activity mActivity;

    /**
     * Registration happens at construction, so a subclass is already listening before its own
     * constructor finishes.
     */
    ActivityLifecycleNotifier(Activity activity) {
        mActivity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public abstract void onActivityDestroyed();

    /**
     * Until this is called, the application keeps this listener, and with it the activity,
     * registered.
     */
    public void stopListeningForActivityLifecycleCallbacks() {
        mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The check is by identity, so destroy events from other activities are ignored.
        if (activity == mActivity) {
            onActivityDestroyed();
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
