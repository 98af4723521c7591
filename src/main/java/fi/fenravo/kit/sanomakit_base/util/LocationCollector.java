/*
 * Collects device locations through Google Play services' fused location API for code that has
 * opted in. The class is a process-wide singleton: initialize() creates it once, and instance()
 * throws until then. optInOut(true) either starts updates on a connected client or connects it;
 * onConnected then reads the last known location and starts updates if still opted in. Each update
 * is stored and pushed to every registered listener. The static context is used only for the
 * location permission checks.
 */
package fi.fenravo.kit.sanomakit_base.util;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class LocationCollector implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public GoogleApiClient googleApiClient;

    public LocationRequest locationRequest;

    /**
     * False by default, so no updates are requested until optInOut(true) is called.
     */
    public boolean optIn = false;
    /**
     * Entries are only added, never removed; a listener added twice is notified twice.
     */
    public List<LocationCollectorListener> listeners = new ArrayList<>();

    /**
     * Null until a fix arrives; getLastLocation may also set it to null.
     */
    public Location location = null;

    /**
     * Replaced on every initialize() call, while the GoogleApiClient keeps the context of the
     * first call.
     */
    public static Context context = null;
    public static LocationCollector locationCollectorInstance;

    /**
     * Call initialize(Context context) first before using this!
     */
    public static LocationCollector instance() throws LocationCollectorInitializationException {
        if(locationCollectorInstance == null) {
            throw new LocationCollectorInitializationException("Location collector wasn't initialized properly before getting instance");
        }
        return locationCollectorInstance;
    }

    /**
     * Call this before using instance()!
     */
    public static void initialize(Context context) {
        LocationCollector.context = context;

        // Only the first call creates the instance; later calls update just the static context.
        if(locationCollectorInstance == null) {
            locationCollectorInstance = new LocationCollector(context);
        }
    }

    public LocationCollector(Context context) {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if(status != ConnectionResult.SUCCESS) {
            new StringBuilder().append("Google Play service is not available (status=").append(status).append(")");
        }

        // The client is built unconnected; activate() connects it when needed.
        googleApiClient = new GoogleApiClient.Builder(context).
                addApi(LocationServices.API).
                addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).build();
    }

    public void createLocationRequest() {
        if(locationRequest == null) {
            locationRequest = new LocationRequest();
            // Ten minutes is 10 * 60 * 1000 = 600,000 ms; with low power priority, the 5 s fastest
            // interval and the 150 m displacement, few fixes are delivered.
            locationRequest.setInterval(10 * 60 * 1000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            locationRequest.setSmallestDisplacement(150); //meters
        }
    }

    public void startLocationUpdates() {
        // Without location permission this returns with nothing requested.
        if (!AppUtils.isLocationAccessGranted(context)) {
            return;
        }

        createLocationRequest();
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    public boolean isOptedIn() {
        return optIn;
    }

    public void optInOut(boolean status) {
        optIn = status;
        if(optIn) activate();
        else deactivate();
    }

    public Location getLocation() {
        return location;
    }

    @Deprecated
    public void setListener(LocationCollectorListener listener) {
        listeners.add(listener);
    }

    public void activate() {
        if(optIn) {
            // When not yet connected, onConnected starts the updates once the connection is made.
            if(googleApiClient.isConnected()) startLocationUpdates();
            else {
                googleApiClient.connect(); // attempts to connect to play services
            }
        }
    }

    public void deactivate() {
        // deactivate() stops updates but keeps the client connected; a disconnected client has
        // none to remove.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        new StringBuilder().append("Location changed, location: ").append(location);
        // Stored before notifying, so a listener calling getLocation() sees the new fix.
        this.location = location;
        if (!listeners.isEmpty()) {
            for (LocationCollectorListener listener : listeners) {
                listener.onLocationUpdated(this.location);
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (!AppUtils.isLocationAccessGranted(context)) {
            return;
        }

        // May set null when no fix is known; listeners are not told of this value.
        location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        new StringBuilder().append("Location changed, LAST location: ").append(location);

        // this will trigger the onLocationChanged (and only if the location has changed enough).
        if (optIn) startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
        new StringBuilder().append("onConnectionSuspended() ").append(i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        new StringBuilder().append("onConnectionFailed() ").append(connectionResult);
    }

    public interface LocationCollectorListener {

        void onLocationUpdated(Location location);

    }

    /**
     * This exception will be thrown when LocationCollector is not initialized properly when
     * using instance().
     */
    public static class LocationCollectorInitializationException extends Exception {
        public LocationCollectorInitializationException(String message) {
            super(message);
        }
    }
}
