/*
 * Answers whether the device has an internet connection and, while monitoring is on, publishes
 * availability as a Boolean each time a connectivity broadcast arrives. The receiver ignores the
 * intent's contents and recomputes availability with the connectivity service. The constructor
 * keeps the application context and that service, then turns monitoring on if asked. Turning
 * monitoring on and off registers and unregisters the one receiver.
 */
package fi.selbenix.common.networking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.rxjava.Observable;
import fi.selbenix.rxjava.subjects.PublishSubject;

/**
 * Tells whether there is an internet connection. While monitoring is enabled, each connectivity
 * change is published on the connection listener.
 */
public class NetworkStateProvider {
    private final Context mContext;
    private final ConnectivityManager mConnectivityManager;
    private final PublishSubject<Boolean> mConnectionSubject = PublishSubject.create();
    /**
     * Starts false, so the constructor's setMonitoringEnabled(false) returns early and never
     * unregisters a receiver that was not registered.
     */
    private boolean mMonitoringEnabled;

    @SuppressWarnings("deprecation")
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mConnectionSubject.onNext(isInternetConnectionAvailable());
        }
    };

    public NetworkStateProvider(Context context) {
        this(context, false);
    }

    public NetworkStateProvider(Context context, boolean monitoringEnabled) {
        // The receiver is registered on the application context, so it does not depend on the
        // lifetime of the caller's context.
        mContext = context.getApplicationContext();
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        setMonitoringEnabled(monitoringEnabled);
    }

    public boolean isInternetConnectionAvailable() {
        // When the connectivity service is null, this gives false instead of failing.
        return mConnectivityManager != null && AndroidVersionUtils.isInternetConnectionAvailable(mConnectivityManager);
    }

    public Observable<Boolean> getConnectionListener() {
        return mConnectionSubject;
    }

    public boolean isMonitoringEnabled() {
        return mMonitoringEnabled;
    }

    @SuppressWarnings("deprecation")
    public void setMonitoringEnabled(boolean monitoringEnabled) {
        // The early return keeps register and unregister paired. A second enable would register
        // twice, and a second disable would unregister a receiver that is not registered.
        if (monitoringEnabled == mMonitoringEnabled) {
            return;
        }
        mMonitoringEnabled = monitoringEnabled;
        if (monitoringEnabled) {
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            mContext.unregisterReceiver(mReceiver);
        }
    }
}
