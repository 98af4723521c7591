/*
 * Tracks whether the app as a whole is in the foreground or the background, and reports each
 * switch to a Callbacks listener. The constructor registers this object for both component and
 * activity lifecycle events on the Application. Any resumed activity marks the app as foreground.
 * A trim-memory signal at or above the UI-hidden level marks it as background. One flag holds the
 * state, so each transition fires one callback however many activities resume or trims arrive.
 */
package fi.selbenix.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

@SuppressWarnings("WeakerAccess")
public class ApplicationLifecycle implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks {

    public interface Callbacks {
        void onAppToForeground();
        void onAppToBackground();
    }


    private final Application mApplication;
    private final Callbacks mCallbacks;
    /**
     * Starts true, so the first resumed activity reports a move to the foreground.
     */
    private boolean mAppInBackground = true;


    public ApplicationLifecycle(Application application, Callbacks callbacks) {
        mApplication = application;
        mCallbacks = callbacks;
        application.registerComponentCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }


    /**
     * Undoes both registrations made in the constructor.
     */
    public void stopListeningForApplicationLifecycleCallbacks() {
        mApplication.unregisterComponentCallbacks(this);
        mApplication.unregisterActivityLifecycleCallbacks(this);
    }

    public boolean appIsInBackground() {
        return mAppInBackground;
    }


    @Override public void onConfigurationChanged(Configuration newConfig) { }
    @Override public void onLowMemory() { }

    @Override
    public void onTrimMemory(int level) {
        // Trim levels above UI_HIDDEN also count as going to the background.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            if (!mAppInBackground) {
                mAppInBackground = true;
                mCallbacks.onAppToBackground();
            }
        }
    }


    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override
    public void onActivityResumed(Activity activity) {
        if (mAppInBackground) {
            mAppInBackground = false;
            mCallbacks.onAppToForeground();
        }
    }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }

}
