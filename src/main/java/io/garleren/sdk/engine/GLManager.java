package io.garleren.sdk.engine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.garleren.sdk.audience.GLAudienceManager;
import io.garleren.sdk.utils.GLSharedPreferences;
import io.garleren.sdk.utils.GLSystemInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Used through getInstance. Most state is static and shared across instances.
 */
public final class GLManager implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    /**********************************************
     *             Variables & Constants
     **********************************************/

    /**  Garleren's Tags Manager */
    public static GLAudienceManager mGLAudienceManager = null;

    /** The context used by you app, can't be null. **/
    public Context context = null;

    /** The callback activity which will be invoked with the results of the request */
    public GLEvent mCallbackContext;

    /** The desired location decimal places, which will be sent to the Garleren API */
    public int mGeoFixDecimals = 5;

    /**
     * Static, so a mock set on one instance applies to every location request.
     */
    public static Location mMockLocation = null;

    /**
     * When true, GLAudienceManager always goes to the network and ignores stored tags.
     */
    public static boolean disableCaching = false;

    /**
     * The Google Play services API Client, used to handle connection
     * and interaction with Google Play services.
     */
    public static GoogleApiClient mGoogleApiClient;

    /**********************************************
     *             Singleton Instance
     **********************************************/

    public static GLManager instance = null;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized GLManager getInstance() {
        if(null == instance) {
            instance = new GLManager();
        }
        return instance;
    }

    /**
     * Flattens every value list into one list in HashMap iteration order, keeping duplicates. A
     * null map or a null value list throws.
     */
    public static ArrayList<String> mapToArrayList(HashMap<String,ArrayList<String>> kv) {
        ArrayList<String> returnArray = new ArrayList<>();

        for (Map.Entry<String,ArrayList<String>> entry : kv.entrySet()) {
                returnArray.addAll(entry.getValue());
        }

        return returnArray;
    }

    /**********************************************
     *             Google Play Client
     **********************************************/

    /**
     * Initializes the SDK with given parameters
     */
    public void init(final Context context, String clientKey, boolean skipingeo, final int audienceTagsCacheExpirationSeconds, String apptrackid){
        // Only the application context is kept in the field. The thread and initSettings receive
        // the context passed in.
        Context ac = context.getApplicationContext();

        this.context = ac;

        //set to internal reference
        setForceIpOnly(skipingeo);

        final String apiToken = clientKey;
        final Context mContext = context;

        // Preferences are written on a separate thread that is not joined, so they may be
        // incomplete when init returns.
        Thread thread = new Thread(new Runnable(){
            @Override
            public void run() {
                GLSharedPreferences.saveEntry(mContext, apiToken);
                GLSharedPreferences.getSharedPreferencesUrls(mContext);
            }
        });
        thread.start();

        // Anything thrown here is discarded, leaving mGLAudienceManager as before, which is null
        // on first use.
        try {
            mGLAudienceManager = new GLAudienceManager(apiToken, audienceTagsCacheExpirationSeconds);
        } catch (Exception e) {
            e.getMessage();
        }

        GLSystemInformation.initSettings(context, apptrackid);
    }

    /**
     * Overwrites the default callback.
     */
    public void setGarlerenTagsCallback(GLEvent callbackContext)
    {
        mCallbackContext = callbackContext;
    }

    /**
     * Sets the desired GeoFix decimal amount
     */
    public void setGeoFixDecimals(int geoFixDecimals)
    {
        this.mGeoFixDecimals = geoFixDecimals;
    }

    /**
     * Lazily builds a {@link GoogleApiClient} that will be used to interact
     * with the Google Play services.
     */
    public final synchronized void buildGoogleApiClient() {

        // Without location permission no client is built. getGarlerenTags then requests audiences
        // without a location.
        if(!GLSystemInformation.hasLocationPermission(context))
            return;

        if(mGoogleApiClient==null) {
            mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // Connected with the location API, a request is made now. Otherwise reconnect or connect
        // leads to onConnected, which requests.
        if (mGoogleApiClient.isConnected()) {
            if (mGoogleApiClient.hasConnectedApi(LocationServices.API))
                requestLocationUpdate();
            else
                mGoogleApiClient.reconnect();
        }
        else
            mGoogleApiClient.connect();
    }

    /**
     * getGarlerenTags method. This method starts the Garleren audiences request.
     */
    public void getGarlerenTags(){
        // On unsupported systems nothing is requested and the callback is never invoked.
        if(!GLSystemInformation.isGenerallySupported())
            return;

        buildGoogleApiClient();
        // With permission, the request is sent later from the location callbacks instead of here.
        if(!GLSystemInformation.hasLocationPermission(context))
            executeAudiencesAndGeotags(null);
    }

    /**
     * getCachedGarlerenTags method. This method returns the previous Garleren audiences request.
     */
    public HashMap<String, ArrayList<String>> getCachedGarlerenTags(){
        return GLSharedPreferences.getAudienceResponseMap(context);
    }

    /**
     * Requests the audiences for the given location, which may be null.
     */
    public final void executeAudiencesAndGeotags(final Location location) {

        // Requires init to have set mGLAudienceManager first.
        if (GLSystemInformation.advertId != null)
            mGLAudienceManager.getAudiences(context.getApplicationContext(), location, mCallbackContext, mGeoFixDecimals);
        else {
            //Advertising id not available yet, retry after a delay.
            try{new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    mGLAudienceManager.getAudiences(context, location, mCallbackContext, mGeoFixDecimals);
                }
            }, GLSystemInformation.advertIdDelay());} catch (Exception e){ e.getMessage();}
        }
    }

    /******************************  OVERRIDES FOR FusedLocationProviderClient CALLBACK ***********************/

    /**
     * Runs when a GoogleApiClient object successfully connects.
     * @param connectionHint Bundle.
     */

    @Override
    public void onConnected(Bundle connectionHint) {
        requestLocationUpdate();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Suspended or failed connections fall back to a request without location.
        executeAudiencesAndGeotags(null);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        executeAudiencesAndGeotags(null);
    }

    /**
     * Sets a Mock Location
     */
    public void setMockLocation(Location mock){
        mMockLocation = mock;
    }

    /**
     * Forces simple IP Geolocation Mode.
     */
    public void setForceIpOnly(boolean forceIpOnly){
        GLSystemInformation.setHasForcedIpOnly(forceIpOnly);
    }

    /**
     * Requests location updates from the FusedLocationApi. and sets a callback
     */
    public final void requestLocationUpdate() {

        // In forced IP-only mode the audiences are requested without a location.
        if(GLSystemInformation.hasForcedIpOnly()) {
            executeAudiencesAndGeotags(null);
            return;
        }

        // A mock location is used instead of a real location request.
        if (mMockLocation!=null) {
            executeAudiencesAndGeotags(mMockLocation);
            return;
        }

        if (mGoogleApiClient==null)
            return;

        // Make sure we have at least fine or coarse location permission
        if (ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        // Request a single balanced-power location update.
        LocationRequest locationRequest = LocationRequest.create();
        // A single update at balanced power, with batching delay capped at 5000 ms.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setNumUpdates(1);
        locationRequest.setMaxWaitTime(5000);

        LocationCallback locationCallback = new LocationCallback() {

            @SuppressLint("MissingPermission")
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                // When location is unavailable, the request goes out without a location.
                if (!locationAvailability.isLocationAvailable()) {
                    executeAudiencesAndGeotags(null);
                }
                super.onLocationAvailability(locationAvailability);
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result falls back to the last known location, which may itself be null
                // and is passed on as is.
                if (locationResult == null) {
                    // create the LocationServices Object
                    FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

                    mFusedLocationClient.getLastLocation()
                        .addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                executeAudiencesAndGeotags(location);
                            } // onSuccess()
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                executeAudiencesAndGeotags(null);
                            }
                        }); // addOnFailureListener()
                } else {
                    // Only the first non-null location is used. If all are null, no request is
                    // made.
                    for(Location location: locationResult.getLocations()){
                        if (location != null) {
                            executeAudiencesAndGeotags(location);
                            break;
                        }
                    }
                }
            }
        };

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        // A null looper delivers callbacks on the calling thread's looper.
        fusedLocationProviderClient.requestLocationUpdates(
                locationRequest, locationCallback, null);

    }

}
