package fi.fenravo.kit.sanomakit_garleren;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fi.fenravo.kit.sanomakit_base.InitializationException;
import fi.fenravo.kit.sanomakit_base.SKLogger;
import fi.fenravo.kit.sanomakit_base.FenravoKit;

import io.garleren.sdk.engine.GLEvent;
import io.garleren.sdk.engine.GLManager;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Wrapper class for the nGen Garleren SDK, that gathers user tags. User tags can be used
 * in Dart campaign target key-values.
 */
@Keep
public class GarlerenManager implements GLEvent {
    private static final String TAG = "SKit_" + GarlerenManager.class.getSimpleName();
    private static final String GARLEREN_SALT = "GARLEREN_SALT_PLACEHOLDER";
    private static final String GARLEREN_TRACK_ID_ANONYMOUS = "00000000-0000-0000-0000-000000000000";
    private static final int DEFAULT_TAG_CACHE_EXPIRE_SECONDS = 90;
    private static final String SHARED_PREFERENCES_FILE = "garleren_preferences";
    private static final String KEY_ALL_TAGS = "garleren_preferences_alltags";
    private static final String KEY_LAST_TAGS = "garleren_preferences_lasttags";
    private static final String KEY_MAP_OF_TAGS = "garleren_preferences_mapoftags";

    /**
     * Single shared instance, created lazily on the first getInstance call. The state below then
     * lives for the rest of the process.
     */
    private static GarlerenManager instance;
    private GLManager mGlManager; // Garleren SDK
    private List<GarlerenCallback> garlerenCallbacks = new ArrayList<>();
    private String apiToken;

    private SharedPreferences garlerenPreferences;

    private ArrayList<String> allTags = new ArrayList<>();
    private ArrayList<String> lastTags = new ArrayList<>();
    private HashMap<String, ArrayList<String>> mapOfTags = new HashMap<>();

    private boolean isForceIpOnly = false;

    private GarlerenManager() { }

    public static GarlerenManager getInstance() {
        if (instance == null) {
            instance = new GarlerenManager();
        }

        return instance;
    }

    /**
     * Initializes Garleren SDK.
     *
     * @param context Context
     * @param apiToken String - Api key from Nextons, what uniquely identify app
     * @param garlerenCallback GarlerenCallback - listener which called when Garleren update or error with audience arrived.
     * @throws GarlerenException Method throws GarlerenException if any required parameters are missing.
     */
    public void init(Context context, String apiToken, GarlerenCallback garlerenCallback) throws GarlerenException {
        init(context, apiToken, false, garlerenCallback);
    }

    /**
     * Initializes Garleren SDK.
     *
     * @param context Context
     * @param apiToken String - Api key from Nextons, what uniquely identify app
     * @param isForceIpOnly boolean - If false, the location is also gathered using GPS. Requires ACCESS_FINE_LOCATION permission in AndroidManifest.
     * @param garlerenCallback GarlerenCallback - listener which called when Garleren update or error with audience arrived.
     * @throws GarlerenException Method throws GarlerenException if any required parameters are missing.
     */
    public void init(Context context, String apiToken, boolean isForceIpOnly, GarlerenCallback garlerenCallback) throws GarlerenException {
        init(context, apiToken, isForceIpOnly, DEFAULT_TAG_CACHE_EXPIRE_SECONDS, garlerenCallback);
    }

    /**
     * Initializes Garleren SDK.
     *
     * @param context Context
     * @param apiToken String - Api key from Nextons, what uniquely identify app
     * @param isForceIpOnly boolean - If false, the location is also gathered using GPS. Requires ACCESS_FINE_LOCATION permission in AndroidManifest.
     * @param tagCacheExpireSeconds int - if 0 is given cache expiration will be default DEFAULT_TAG_CACHE_EXPIRE.
     * @param garlerenCallback GarlerenCallback - listener which called when Garleren update or error with audience arrived.
     * @throws GarlerenException Method throws GarlerenException if any required parameters are missing.
     */
    public void init(Context context, String apiToken, boolean isForceIpOnly, int tagCacheExpireSeconds, GarlerenCallback garlerenCallback) throws GarlerenException {
        // A non-empty token marks a finished init. A second init therefore throws instead of
        // registering the SDK callback and the listener again.
        if (!TextUtils.isEmpty(this.apiToken)) {
            throw new GarlerenException("Garleren is already initialized");
        }
        this.garlerenPreferences = context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);

        if (TextUtils.isEmpty(apiToken) || garlerenCallback == null) {
            String errorMsg = "Initialization error! Some parameters are invalid. " +
                    (TextUtils.isEmpty(apiToken) ? "API key is missing." : "GarlerenCallback is missing.");
            throw new GarlerenException(errorMsg);
        }

        // Must be set before checkNeededPermission below, which reads this field to decide whether
        // ACCESS_FINE_LOCATION is required.
        this.isForceIpOnly = isForceIpOnly;

        // Throws on the first missing permission, so the SDK is never initialised without them.
        checkNeededPermission(context);
        this.apiToken = apiToken;
        addGarlerenCallback(garlerenCallback);
        mGlManager = GLManager.getInstance();
        // Registered before the SDK is initialised and asked for tags, so any update those calls
        // produce reaches garlerenTagsUpdated.
        mGlManager.setGarlerenTagsCallback(this);

        // A zero or negative expiry falls back to 90 seconds, e.g. -5 becomes 90.
        mGlManager.init(context, this.apiToken, this.isForceIpOnly,
                tagCacheExpireSeconds > 0 ? tagCacheExpireSeconds : DEFAULT_TAG_CACHE_EXPIRE_SECONDS,
                trackId()
                );

        loadStoredTags();
        // Stored tags take precedence. Only when nothing was stored are the SDK's cached tags
        // pushed through garlerenTagsUpdated, which also saves them and notifies the callbacks.
        if (this.allTags == null || this.allTags.isEmpty()) {
            garlerenTagsUpdated(mGlManager.getCachedGarlerenTags());
        }
        startCollectData(context);
    }

    /**
     * Returns the salted SHA-256 of the advertising id as 64 lowercase hex characters. Falls back
     * to the anonymous id when there is no advertising id or either lookup throws.
     */
    private String trackId() {
        try {
            String advertisingId = FenravoKit.getInstance().getAdvertisingId();
            if (advertisingId == null) {
                return GARLEREN_TRACK_ID_ANONYMOUS;
            } else {
                MessageDigest sha256Digest = MessageDigest.getInstance("SHA-256");
                sha256Digest.update(advertisingId.getBytes());
                sha256Digest.update(GARLEREN_SALT.getBytes());
                return toHex(sha256Digest.digest());
            }
        } catch (NoSuchAlgorithmException e) {
            SKLogger.log(SKLogger.LogType.ERROR, e.getLocalizedMessage(), e);
        } catch (InitializationException e) {
            SKLogger.log(SKLogger.LogType.ERROR, e.getLocalizedMessage(), e);
        }
        return GARLEREN_TRACK_ID_ANONYMOUS;
    }

    /**
     * Two zero-padded hex digits per byte, and a negative byte prints as its unsigned value, e.g.
     * 0x0A gives "0a" and (byte) -1 gives "ff".
     */
    private String toHex(byte[] data) {
        StringBuilder hexString = new StringBuilder();
        for (byte datum : data) {
            hexString.append(String.format("%1$02x", datum));
        }
        return hexString.toString();
    }

    /**
     * Sets if location is only geoip based or also gps based location should be used.
     *
     * @param isForceIpOnly boolean
     */
    public void updateForceIpOnly(boolean isForceIpOnly) {
        // Before init this is a no-op and the flag stays unchanged. Permissions are checked only
        // in init, so switching to GPS here does not check ACCESS_FINE_LOCATION. startCollectData
        // still checks location on Android M and later.
        if (mGlManager == null) {
            return;
        }
        mGlManager.setForceIpOnly(isForceIpOnly);
        GarlerenManager.this.isForceIpOnly = isForceIpOnly;
    }

    /**
     * Sets a testing/injecting location so garleren can be tested at least on the emulator.
     * @param mockLocation Location
     */
    public void updateMockLocation(Location mockLocation) {
        if (mGlManager == null) {
            return;
        }
        mGlManager.setMockLocation(mockLocation);
    }

    /**
     * Sets the amount of decimals for location.
     * @param decimals int
     */
    public void updateGeoFixDecimals(int decimals) {
        if (mGlManager == null) {
            return;
        }
        mGlManager.setGeoFixDecimals(decimals);
    }

    /**
     * Short names get the "android.permission." prefix. The three network permissions are always
     * required, and location only when GPS may be used.
     */
    private void checkNeededPermission(final Context context) throws GarlerenException {
        List<String> neededPermissions = new ArrayList<>(Arrays.asList("INTERNET", "ACCESS_WIFI_STATE", "ACCESS_NETWORK_STATE"));
        if (!isForceIpOnly) {
            neededPermissions.add("ACCESS_FINE_LOCATION");
        }

        String permission;
        for (String neededPermission: neededPermissions) {
            permission = "android.permission." + neededPermission;
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                throw new GarlerenException(permission + " permission needed for Garleren.");
            }
        }
    }

    /**
     * Loads tags from SharedPreferences. Tags are collected, and saved into SharedPreferences
     * after triggering getGarlerenTags method.
     */
    private void loadStoredTags() {
        String storedAllTags = this.garlerenPreferences.getString(KEY_ALL_TAGS, "");
        String storedLastTags = this.garlerenPreferences.getString(KEY_LAST_TAGS, "");
        if (TextUtils.isEmpty(storedAllTags)) {
            SKLogger.log(SKLogger.LogType.VERBOSE, "There are no stored tags in GarleRen.");
            return;
        }

        // Entries are appended to the current lists, skipping duplicates, while the map is
        // replaced. If parsing fails, the lists may be partly filled and the map keeps its
        // previous value.
        try {
            JSONArray jsonAllTags = new JSONArray(storedAllTags);
            for (int i = 0; i < jsonAllTags.length(); i++) {
                if (!allTags.contains(jsonAllTags.getString(i))) {
                    allTags.add(jsonAllTags.getString(i));
                }
            }

            JSONArray jsonLastTags = new JSONArray(storedLastTags);
            for (int i = 0; i < jsonLastTags.length(); i++) {
                if (!lastTags.contains(jsonLastTags.getString(i))) {
                    lastTags.add(jsonLastTags.getString(i));
                }
            }

            String storedMapOfTags = this.garlerenPreferences.getString(KEY_MAP_OF_TAGS, null);
            if (storedMapOfTags != null) {
                Type mapType = new TypeToken<HashMap<String, ArrayList<String>>>() {}.getType();
                mapOfTags = new Gson().fromJson(storedMapOfTags, mapType);
            }
        } catch (JSONException exception) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to load stored tags", exception);
        }
    }

    /**
     * All tags includes all user tag (key-value pairs) what are collected previous time, and last
     * tags.
     * @return ArrayList<String>
     */
    public ArrayList<String> getAllTags() {
        // Returns the live list, which garlerenTagsUpdated edits in place.
        return allTags;
    }

    /**
     * Last tags includes updated user tags (key-value pairs).
     * @return ArrayList<String>
     */
    public ArrayList<String> getLastTags() {
        // garlerenTagsUpdated replaces this list on every update, so a list obtained earlier does not
        // see later tags.
        return lastTags;
    }

    /**
     * Returns tags which are grouped by its tag type.
     * @return HashMap<String, ArrayList<String>>, where key String value is tag type, and value
     * ArrayList<String> are strings with "key=value" format
     */
    public HashMap<String, ArrayList<String>> getMapOfTags() {
        return mapOfTags;
    }

    /**
     * Returns last cached tags.
     * @return Returns {@code null}, if Garleren is not initialized, or tags as {@code HashMap<String, ArrayList>}.
     */
    public HashMap<String, ArrayList<String>> getCachedTags() {
        if (mGlManager == null) {
            return null;
        }
        // Returns null before init.
        return this.mGlManager.getCachedGarlerenTags();
    }

    /**
     * Returns the Api key what uniquely identify app.
     * @return String
     */
    public String getApiToken() {
        return apiToken;
    }

    /**
     * Called to start the work to collect data what Garleren needs.
     *
     * @param context Context
     */
    public void startCollectData(Context context) {

        // With GPS allowed, Android M and later need both fine and coarse location granted at
        // runtime, otherwise no tags are requested. Older versions skip this check.
        if (!isForceIpOnly) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int hasFineLocationPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                int resultLoc = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED || resultLoc != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }

        // Before init there is no SDK to ask.
        if (mGlManager == null) {
            return;
        }

        mGlManager.getGarlerenTags();
    }

    /**
     * Add a GarlerenCallback to garlerenCallback list.
     * @param garlerenCallback GarlerenCallback
     */
    public void addGarlerenCallback(GarlerenCallback garlerenCallback) {
        // There is no duplicate check, so a callback added twice is notified twice.
        garlerenCallbacks.add(garlerenCallback);
    }

    /**
     * Removes the given GarlerenCallback from garlerenCallback list.
     * @param garlerenCallback GarlerenCallback
     */
    public void removeGarlerenCallback(GarlerenCallback garlerenCallback) {
        garlerenCallbacks.remove(garlerenCallback);
    }

    /**
     * Using for getting user tags. Upon garleren update arrives.
     * @param tags HashMap<String, ArrayList<String>>, where key String value is tag type, and value
     *             ArrayList<String> are strings with "key=value" format
     */
    @Override
    public void garlerenTagsUpdated(HashMap<String, ArrayList<String>> tags) {
        // A null update is ignored: nothing is stored and no callback is called.
        if (tags == null) {
            return;
        }

        this.mapOfTags = tags;

        ArrayList<String> lastTagsList = GLManager.mapToArrayList(tags);
        this.lastTags = lastTagsList;
        // Together with the next line, this moves repeated tags to the end without duplicating
        // them, e.g. allTags [a, b, c] and lastTags [b, d] give [a, c, b, d].
        allTags.removeAll(lastTags);
        //keep previous values; tags already present in alltags are moved to the end with lastTags
        allTags.addAll(lastTags);

        // Save tags to SharedPreferences
        SharedPreferences.Editor editor = this.garlerenPreferences.edit();
        editor.putString(KEY_ALL_TAGS, new JSONArray(this.allTags).toString());
        editor.putString(KEY_LAST_TAGS, new JSONArray(this.lastTags).toString());
        editor.putString(KEY_MAP_OF_TAGS, new Gson().toJson(tags));
        // The write happens asynchronously, but the in-memory fields are already updated.
        editor.apply();

        // Callbacks receive the same list object as lastTags. The loop runs over a copy, so adding
        // or removing a callback from inside userTagsArrived takes effect on the next update.
        for (GarlerenCallback garlerenCallback: new ArrayList<>(garlerenCallbacks)) {
            garlerenCallback.userTagsArrived(lastTagsList);
        }
    }

    /**
     * Using for getting error and code if it occurred while trying to get keywords.
     * @param code int
     * @param message String
     */
    @Override
    public void tagsUpdateError(int code, String message) {
        SKLogger.log(SKLogger.LogType.ERROR, "Failed to update audience. Code: " + code + " - Message: " + message);
    }
}
