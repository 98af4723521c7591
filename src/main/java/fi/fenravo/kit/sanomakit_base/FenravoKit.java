/*
 * Holds the process-wide kit state and starts it up. init replaces the single instance, copies
 * DEBUG into the logger, initializes consent and registers one activity lifecycle callback. A
 * background task then reads the advertising id and runs each registered init item, and after that
 * the listener is notified on the main thread. The lifecycle callback owns the connectivity
 * receiver: it registers the receiver when a task-root activity is first created. It removes both
 * the receiver and itself when a task root is destroyed outside a configuration change while no
 * re-parenting is pending. getInstance throws until init has run.
 */
package fi.fenravo.kit.sanomakit_base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;

import fi.fenravo.kit.sanomakit_base.consent.ConsentManager;
import fi.fenravo.kit.sanomakit_base.listener.SKActivityLifecycleCallbacks;
import fi.fenravo.kit.sanomakit_base.receiver.NetworkConnectionChangeReceiver;
import fi.fenravo.kit.sanomakit_base.util.AppUtils;

import java.util.List;

public class FenravoKit {

    public static NetworkConnectionChangeReceiver networkConnectionChangeReceiver;
    /**
     * Non-null while registered. The callback sets this back to null when it unregisters itself.
     */
    public static SKActivityLifecycleCallbacks activityLifecycleCallbacks;

    /**
     * Must be set before init, because init copies it into SKLogger.logEnabled only once.
     */
    public static boolean DEBUG;

    public static FenravoKit ourInstance;
    /**
     * Items present when the background task runs are called in list order, off the main thread.
     */
    public static List<FenravoKitInitRunnableItem> fenravoKitInitRunnableItems;

    /**
     * Throws rather than creating an instance, so callers must call init first.
     */
    public static FenravoKit getInstance() throws InitializationException {
        if (ourInstance == null) {
            throw new InitializationException("FenravoKit not initialized.");
        }
        return ourInstance;
    }

    public Context context;

    public List<SKNetworkChangeListener> networkChangeListeners;

    /**
     * Unset until the background task started by init assigns it.
     */
    public String advertisingId;

    public static void init(Context context, InitializationListener initializationListener) {

        // Each call replaces the instance. References taken earlier from getInstance keep their
        // old context and advertising id.
        ourInstance = new FenravoKit();
        ourInstance.context = context;

        SKLogger.logEnabled = FenravoKit.DEBUG;

        ConsentManager consentManager = ConsentManager.getInstance();
        consentManager.initialize(context.getApplicationContext());

        initializeFenravoKit(context, initializationListener);
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Passes a connectivity change to each listener in list order. A null or empty list does
     * nothing.
     */
    public void notifyNetworkChange(boolean connected) {
        if (networkChangeListeners != null && !networkChangeListeners.isEmpty()) {
            for (SKNetworkChangeListener networkChangeListener : networkChangeListeners) {
                networkChangeListener.onNetworkChanged(connected);
            }
        }

    }

    public interface InitializationListener {
        void onInitialized();
    }

    public static void initializeFenravoKit(final Context context, final InitializationListener initializationListener) {

        registerReceivers(context);

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Runs off the main thread, so the advertising id lookup and the init items finish
                // before the listener below is called.
                ourInstance.advertisingId = AppUtils.getAdvertisingId(context);

                // run every registered init task
                if (fenravoKitInitRunnableItems != null && !fenravoKitInitRunnableItems.isEmpty()) {
                    for (FenravoKitInitRunnableItem runnableInitItem : fenravoKitInitRunnableItems) {
                        runnableInitItem.doAtInit();
                    }
                }

                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread after doInBackground returns. A null
                // listener is allowed and simply skipped.
                if (initializationListener != null) {
                    initializationListener.onInitialized();
                }
            }
        }.execute();
    }

    public static void registerReceivers(Context context) {
        Application applicationContext = (Application) context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        // Only the first call registers a callback. Later init calls find it already set.
        if (activityLifecycleCallbacks == null) {
            activityLifecycleCallbacks = createNewLifecycleCallback(applicationContext);
            applicationContext.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    public static SKActivityLifecycleCallbacks createNewLifecycleCallback(final Application application) {
        return new SKActivityLifecycleCallbacks(){

            // isInitialized marks that the receiver is registered for the current task root.
            // isReParenting marks that a second task root was created meanwhile, so the next
            // task-root destroy must skip cleanup.
            boolean isReParenting;
            boolean isInitialized;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                super.onActivityCreated(activity, bundle);

                // Only task-root activities affect registration. Any other activity returns here
                // after the base callback has run.
                if (!activity.isTaskRoot()) {
                    return;
                }

                // A further task root created after initialization is marked as re-parenting,
                // so the next task root destroy keeps the network receiver registered.
                if (isInitialized) {
                    // Example: creating root A registers the receiver, and creating root B only
                    // sets this flag. Destroying A then clears the flag and keeps the receiver,
                    // and destroying B later does the full cleanup.
                    isReParenting = true;
                } else {
                    // register network info
                    removeReceiver(application, networkConnectionChangeReceiver);

                    // The previous receiver was just removed, so at most one connectivity receiver
                    // is registered at a time.
                    networkConnectionChangeReceiver = new NetworkConnectionChangeReceiver();
                    application.registerReceiver(networkConnectionChangeReceiver,
                            new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

                    isInitialized = true;
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);

                if (!activity.isTaskRoot()) {
                    return;
                }

                // A configuration change recreates the task root; it re-registers the receiver on create.
                if (activity.isChangingConfigurations()) {
                    // Example: rotating the root destroys it with isChangingConfigurations true,
                    // which resets the flag. The recreated root then removes and re-registers the
                    // receiver in onActivityCreated.
                    isInitialized = false;
                    return;
                }

                // While re-parenting, keep the receiver registered
                if (isReParenting) {
                    isReParenting = false;
                } else {
                    // Unregister lifecycle callbacks
                    if (activityLifecycleCallbacks != null) {
                        // The callback removes itself and clears the static field, so a later init
                        // can register a fresh callback through registerReceivers.
                        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
                        activityLifecycleCallbacks = null;
                    }

                    // Stop listening for network info
                    removeReceiver(application, networkConnectionChangeReceiver);
                    // Cleared so that the next task-root creation does not try to unregister a
                    // receiver that is already gone.
                    networkConnectionChangeReceiver = null;
                }
            }
        };
    }

    public static void removeReceiver(final Application application, BroadcastReceiver broadcastReceiver) {
        // A null receiver means nothing is registered, so there is nothing to unregister.
        if (broadcastReceiver == null) {
            return;
        }
        application.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Enables or disables use of the IAB consent in FenravoKit.
     * @param useIABConsent pass true to enable throughout FenravoKit
     */
    public void useIABConsent(boolean useIABConsent) {
        // Like the two methods below, this delegates to the ConsentManager singleton that init
        // initialized with the application context.
        ConsentManager.getInstance().setUseIABConsent(useIABConsent);
    }

    /**
     * Get latest IAB consent data string.
     * @return the latest IAB consent string
     */
    public String getLatestIABConsentString() {
        return ConsentManager.getInstance().getLatestIABConsentString();
    }

    /**
     * This allows receiving updates of the latest consent string.
     * @param listener listener for updates
     * @return result of the registration
     */
    public boolean registerConsentChangedListener(OnConsentChangedListener listener) {
        return ConsentManager.getInstance().registerConsentChangedListener(listener);
    }
}
