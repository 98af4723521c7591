/*
 * Keeps the SDK's state in static fields: one single-thread executor, the parsed config and the
 * two callbacks. Apart from initialize storing the callbacks and debug flag, each public or
 * protected call only queues a task. Each task reads config once into a local. Network results
 * pass through send, which gives null for empty or malformed URLs, and toJson, which keeps only a
 * status of "200" with a JSON object body. Code downstream treats null as nothing to do or as an
 * error.
 */
package com.tornerix.androidsdk.aggregator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tornerix.androidsdk.config.ConfigData;
import com.tornerix.androidsdk.config.ConfigParser;
import com.tornerix.androidsdk.consent.ConsentCallbackDispatcher;
import com.tornerix.androidsdk.consent.ConsentRequestType;
import com.tornerix.androidsdk.consent.ConsentResponse;
import com.tornerix.androidsdk.consent.ConsentResponseParser;
import com.tornerix.androidsdk.segments.SegmentParser;
import com.tornerix.androidsdk.util.HttpResult;
import com.tornerix.androidsdk.util.UrlParams;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's entry point. initialize loads the config of the config id and then the user's
 * segments; page views and consent calls go to the URLs that config names. All network work runs
 * in call order on one background thread, so calls made before the config has arrived wait for it.
 */
public class KruxEventAggregator {
    private static final String TAG = "KruxEventAggregator";

    /**
     * Where the config JSON of a config id is loaded from.
     */
    public static String configUrlFormat = "https://cdn.krxd.net/controltag/%s/config.json";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written and read only inside executor tasks here; each task copies it into a local so the
     * null check and the later field reads see one value.
     */
    private static volatile ConfigData config;
    private static KruxSegments segmentsCallback;
    private static KruxConsentCallback consentCallback;
    private static boolean debug;

    public static void initialize(Context context, final String configId, KruxSegments kruxSegments,
                                  boolean debugMode, KruxConsentCallback kruxConsentCallback) {
        segmentsCallback = kruxSegments;
        consentCallback = kruxConsentCallback;
        debug = debugMode;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The config id fills the %s of configUrlFormat; a null configId puts the text
                // "null" into the URL.
                HttpResult result = send(String.format(configUrlFormat, configId));
                JSONObject json = toJson(result);
                // A config that can't be read leaves the SDK without URLs; later calls then send
                // nothing.
                config = json == null ? null : ConfigParser.parse(json);
                if (config != null) {
                    // Runs inside the same task, so the segment request also completes before any
                    // task queued later starts.
                    fetchSegments(config);
                }
            }
        });
    }

    /**
     * Sends one page view to the config's pixel URL; page attributes get the prefix "pa_" and user
     * attributes "ua_".
     */
    public static void trackPageView(final String pageName, final Bundle pageAttributes, final Bundle userAttributes) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ConfigData c = config;
                // Without a config or a pixel URL the page view is dropped silently and never
                // retried.
                if (c == null || TextUtils.isEmpty(c.pixelUrl)) {
                    return;
                }
                Bundle params = new Bundle();
                // Attribute keys cannot replace these three fixed keys, because their prefixes
                // make them start with pa_ or ua_.
                params.putString("pub", c.publisherUuid);
                params.putString("site", c.siteName);
                params.putString("page", pageName);
                putAll(params, "pa_", pageAttributes);
                putAll(params, "ua_", userAttributes);
                send(UrlParams.appendParams(c.pixelUrl, params));
            }
        });
    }

    protected static void consentSetRequest(Bundle data) {
        consentRequest(ConsentRequestType.CONSENT_SET, data);
    }

    protected static void consentGetRequest(Bundle data) {
        consentRequest(ConsentRequestType.CONSENT_GET, data);
    }

    protected static void consumerRemoveRequest(Bundle data) {
        consentRequest(ConsentRequestType.CONSUMER_REMOVE, data);
    }

    protected static void consumerPortabilityRequest(Bundle data) {
        consentRequest(ConsentRequestType.CONSUMER_PORTABILITY, data);
    }

    /**
     * The answer goes to the response handler when it reads as a consent response without errors,
     * otherwise to the error handler.
     */
    private static void consentRequest(final ConsentRequestType type, final Bundle data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ConfigData c = config;
                // A missing config and an empty URL take the same path: the error handler gets a
                // message naming the request type, and nothing is sent.
                String url = c == null ? null : consentUrl(c, type);
                if (TextUtils.isEmpty(url)) {
                    ConsentCallbackDispatcher.dispatchError(consentCallback, type, "No URL for " + type + " in the config.");
                    return;
                }
                HttpResult result = send(UrlParams.appendParams(url, data));
                JSONObject json = toJson(result);
                ConsentResponse response = json == null ? null : ConsentResponseParser.parse(json);
                // Success needs status 200, a JSON object body and a parsed response with an empty
                // error list; anything else, such as a 500 or a non-JSON body, goes to the error
                // handler.
                if (response != null && response.errors.isEmpty()) {
                    ConsentCallbackDispatcher.dispatchResponse(consentCallback, type, result.body);
                } else {
                    // result is null only when send found the URL empty or malformed; the error
                    // handler then receives null instead of a body.
                    ConsentCallbackDispatcher.dispatchError(consentCallback, type, result == null ? null : result.body);
                }
            }
        });
    }

    private static String consentUrl(ConfigData c, ConsentRequestType type) {
        switch (type) {
            case CONSENT_SET:
                return c.consentSetUrl;
            case CONSENT_GET:
                return c.consentGetUrl;
            case CONSUMER_REMOVE:
                return c.removeUrl;
            // default serves CONSUMER_PORTABILITY and any other value of the enum.
            default:
                return c.portabilityUrl;
        }
    }

    /**
     * Hands the user's segments to the callback as "a,b,c". No segments leave the callback
     * uncalled.
     */
    private static void fetchSegments(ConfigData c) {
        // Called from the config task; without a user data URL or a segments callback, no request
        // is made.
        if (TextUtils.isEmpty(c.userDataUrl) || segmentsCallback == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("pub", c.publisherUuid);
        JSONObject json = toJson(send(UrlParams.appendParams(c.userDataUrl, params)));
        if (json == null) {
            return;
        }
        // The loop requires SegmentParser to return an array here, not null.
        JSONArray segments = SegmentParser.getSegments(json);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < segments.length(); i++) {
            list.add(segments.optString(i));
        }
        if (!list.isEmpty()) {
            segmentsCallback.getSegments(TextUtils.join(",", list));
        }
    }

    private static void putAll(Bundle target, String prefix, Bundle source) {
        if (source == null) {
            return;
        }
        for (String key : source.keySet()) {
            // Each non-null value is stored as its toString text, so numbers, booleans and nested
            // bundles all become strings; null values are skipped.
            Object value = source.get(key);
            if (value != null) {
                target.putString(prefix + key, value.toString());
            }
        }
    }

    private static HttpResult send(String url) {
        // An empty or null URL gives null instead of a result, which toJson and the consent task
        // treat like a failed request.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            HttpResult result = RequestClient.getInstance().sendRequest(new URL(url));
            if (debug) {
                Log.d(TAG, url + " -> " + result.statusCode);
            }
            return result;
        } catch (MalformedURLException e) {
            if (debug) {
                Log.d(TAG, "Bad URL " + url, e);
            }
            return null;
        }
    }

    private static JSONObject toJson(HttpResult result) {
        // Anything but the exact text "200" counts as failure, including other 2xx codes and the
        // "0" that RequestClient gives for a connection error.
        if (result == null || !"200".equals(result.statusCode)) {
            return null;
        }
        try {
            // A body that is a JSON array, or not JSON at all, throws here and also yields null.
            return new JSONObject(result.body);
        } catch (JSONException e) {
            return null;
        }
    }
}
