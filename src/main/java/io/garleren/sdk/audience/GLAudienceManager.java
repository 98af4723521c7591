/*
 * Fetches audience tag mappings for the device. They come from a shared-preferences cache when a
 * recent response exists; otherwise a request is posted to the /audience/ endpoint, with a rounded
 * location when one is given. getAudiences checks the cache timestamp, builds the payload and
 * hands it to an asynchronous POST task. That task's callback delivers the mapping, refreshes the
 * cache and stores any returned service URL.
 */
package io.garleren.sdk.audience;

import android.content.Context;
import android.location.Location;

import io.garleren.sdk.engine.GLEvent;
import io.garleren.sdk.engine.GLManager;
import io.garleren.sdk.network.GLEndPoints;
import io.garleren.sdk.network.GLPostReqAsync;
import io.garleren.sdk.network.GLRequest;
import io.garleren.sdk.network.GLRequestDone;
import io.garleren.sdk.network.GLRequestPayload;
import io.garleren.sdk.network.GLResponse;
import io.garleren.sdk.utils.GLSharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class GLAudienceManager {

    //client token associated to the GarleRen Platform
    public String apiToken;

    public GLAudienceManager(String apiToken, int tagsCacheExpirationSeconds) {

        this.apiToken = apiToken;
        this.tagCacheExpireSeconds = tagsCacheExpirationSeconds;
        // Caps the cache lifetime at 90 seconds: 300 becomes 90, while 30 stays 30.
        this.tagCacheExpireSeconds = Math.min(tagCacheExpireSeconds, 90);
    }

    public int tagCacheExpireSeconds;

    public static double roundToN(double x, int n) {
        double pow = Math.pow(10, n);
        // Scales, rounds to a long and scales back. For example, 60.1699812 with n=3 becomes
        // 60169.9812, rounds to 60170, and gives 60.17.
        return Math.round(x * pow) / pow;
    }

    public void getAudiences(final Context context, Location location, final GLEvent callback, int decimals) {
        // Without a callback there is nowhere to deliver results, so neither the cache nor the
        // network is used.
        if (callback == null)
            return;

        //Are we within the cache expiry window?
        Date lastAudienceUpdateDate = GLSharedPreferences.getLastAudienceUpdateDate(context);
        Date now = new Date();
        long dateDifference = now.getTime() - lastAudienceUpdateDate.getTime();
        // The cache is used only when caching is enabled and the stored update time is strictly in
        // the past and younger than the lifetime. A stored time in the future forces a fresh
        // request.
        if(!GLManager.disableCaching && dateDifference>0 &&
           TimeUnit.MILLISECONDS.toSeconds(dateDifference)<this.tagCacheExpireSeconds) {

            HashMap<String, ArrayList<String>> responseMap = GLSharedPreferences.getAudienceResponseMap(context);
            // A missing stored map falls through to the network request even inside the cache
            // window.
            if (responseMap != null) {
                callback.garlerenTagsUpdated(responseMap);
                return;
            }
        }

        GLRequestPayload requestPayload = new GLRequestPayload(context);
        requestPayload.decimals = decimals;

        //Location data
        if (location != null) {
            requestPayload.ftime = location.getTime();
            // Coordinates are rounded to the same decimals value that the payload also carries.
            requestPayload.lat = roundToN(location.getLatitude(), decimals);
            requestPayload.lon = roundToN(location.getLongitude(), decimals);
            requestPayload.speed = location.getSpeed();
            requestPayload.course = location.getBearing();
        }

        GLRequest mGlRequest = new GLRequest(requestPayload, GLEndPoints.baseURL(context)+"/audience/", GLUserTags.class);

        GLPostReqAsync asyncTask = new GLPostReqAsync(apiToken, new GLRequestDone() {
            @Override
            public void GLRequestSuccess(GLResponse response) {

                GLUserTags tags = (GLUserTags) response.responseObject;
                if (tags == null) {
                    return;
                }

                // Only a non-empty mapping is delivered and cached. An empty or absent mapping
                // calls no callback and leaves the previous cache and timestamp in place.
                if (tags != null && tags.mapping != null && tags.mapping.size() > 0) {
                    callback.garlerenTagsUpdated(tags.mapping);

                    GLSharedPreferences.setLastAudienceUpdateDate(context,new Date());
                    GLSharedPreferences.saveAudienceResponseMap(context,tags.mapping);
                }

                // The service URL is saved whether or not a mapping came back.
                if (tags.getServiceUrl() != null) {
                    GLSharedPreferences.saveServiceURL(context, tags.getServiceUrl());
                }
            }

            @Override
            public void GLRequestFailed(int responseCode, String errorMessage) {
                callback.tagsUpdateError(responseCode, errorMessage);
            }
        });

        asyncTask.execute(mGlRequest);
    }
}
