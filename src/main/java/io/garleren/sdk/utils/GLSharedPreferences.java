/*
 * Stores the SDK's persistent settings in Android shared preferences: a service URL, a cached
 * audience response map, the advertising id and its enabled flag, the last audience update time
 * and a generic entry. Every getter and setter goes through getSharedPreferences, which opens one
 * preferences file on first use and keeps it in a static field for all later calls. Writes use
 * apply, so they return before the data reaches disk.
 */
package io.garleren.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class GLSharedPreferences
{
    /**
     * Cached handles that stay null until the matching getter first opens them.
     */
    public static SharedPreferences sharedPref;
    public static SharedPreferences sharedPrefUrls;


    public static String getServiceURL(Context context) {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);
        return prefs.getString("GLServiceURLString", null);
    }

    public static void saveServiceURL(Context context, String entry)
    {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);
        prefs.edit().putString("GLServiceURLString", entry).apply();
    }

    public static HashMap<String, ArrayList<String>> getAudienceResponseMap(Context context) {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);

        // When nothing has been saved the stored string is null, and Gson then returns null.
        // Parsing with the raw HashMap class gives no element type information for the values.
        String objectString = prefs.getString("GLAudienceResponseMap", null);

        // Convert from string to object
        return new Gson().fromJson(objectString, HashMap.class);
    }

    public static void saveAudienceResponseMap(Context context, HashMap<String, ArrayList<String>> map)
    {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);

        //Convert from object to string
        String audienceResponse = new Gson().toJson(map);
        prefs.edit().putString("GLAudienceResponseMap", audienceResponse).apply();
    }

    public static Boolean getAdvertIdEnabled(Context context) {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);

        // Defaults to true when never saved, so advertising ids count as enabled until a false
        // value is stored.
        return prefs.getBoolean("GLAdvertIdEnabledBoolean", true);
    }

    public static void saveAdvertIdEnabled(Context context, Boolean entry)
    {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);
        prefs.edit().putBoolean("GLAdvertIdEnabledBoolean", entry).apply();
    }


    public static Date getLastAudienceUpdateDate(Context context)
    {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);

        // With no stored time the default of 0 yields the epoch date, the earliest possible value.
        long lastUpdateMillis = prefs.getLong("GLLastAudienceUpdate", 0l);
        return new Date(lastUpdateMillis);
    }

    public static void setLastAudienceUpdateDate(Context context, Date entry)
    {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);
        // entry must not be null; only its millisecond time is kept.
        prefs.edit().putLong("GLLastAudienceUpdate", entry.getTime()).apply();
    }


    public static String getAdvertId(Context context)
    {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);
        return prefs.getString("GLAdvertIdString", null);
    }

    public static void saveAdvertId(Context context, String entry)
    {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);
        prefs.edit().putString("GLAdvertIdString", entry).apply();
    }

    public static void saveEntry(Context context, String entry)
    {
        SharedPreferences prefs = GLSharedPreferences.getSharedPreferences(context);
        prefs.edit().putString("GLEntryString", entry).apply();
    }


    /**
     * synchronized so that threads calling at the same time open and cache a single instance; URLs
     * live in a file separate from the main settings.
     */
    public static synchronized SharedPreferences getSharedPreferencesUrls(Context context)
    {
        if (sharedPrefUrls == null)
            sharedPrefUrls = context.getSharedPreferences("com.garleren.sdk.v5.urls", Context.MODE_PRIVATE);

        return sharedPrefUrls;
    }

    /**
     * Opened once and reused, so the Context of the first call decides how the file is obtained.
     */
    public static synchronized SharedPreferences getSharedPreferences(Context context)
    {
        if (sharedPref == null)
            sharedPref = context.getSharedPreferences("com.garleren.sdk.v5", Context.MODE_PRIVATE);

        return sharedPref;
    }

}
