/*
 * Turns each connectivity broadcast into one connected flag and hands it to FenravoKit. The
 * intent's extras are not read; the current state is asked of the system instead.
 */
package fi.fenravo.kit.sanomakit_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_base.InitializationException;
import fi.fenravo.kit.sanomakit_base.SKLogger;

/**
 * Passes connectivity changes on to FenravoKit's network listeners.
 */
public class NetworkConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        try {
            FenravoKit.getInstance().notifyNetworkChange(connected);
        } catch (InitializationException e) {
            // If FenravoKit throws InitializationException, the change is only logged and no
            // listener hears of it.
            SKLogger.log(SKLogger.LogType.ERROR, e.getLocalizedMessage(), e);
        }
    }
}
