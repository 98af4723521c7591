/*
 * Fetches RATAS targeting key-value pairs over HTTP, hands them to a listener, and repeats the
 * fetch every two hours. update() clears pending callbacks on a main-thread Handler, starts a new
 * RatasRequestTask, caches its arguments and posts updateRunnable; that runnable calls update()
 * again with the cached values, so the refresh keeps rescheduling itself. The task builds the
 * request URL and adds AndroidID, advertising id and FenravoOO cookies to the connector's shared
 * CookieManager. It then runs the call on a background thread with the shared OkHttpClient and
 * parses the body in one of two formats. onPostExecute reports each resulting pair on the main
 * thread.
 */
package fi.fenravo.kit.sanomakit_base.ratas;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import fi.fenravo.kit.sanomakit_base.InitializationException;
import fi.fenravo.kit.sanomakit_base.SKLogger;
import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_base.service.HttpClient;
import fi.fenravo.kit.sanomakit_base.util.AppUtils;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import static fi.fenravo.kit.sanomakit_base.SKLogger.LogType.DEBUG;
import static fi.fenravo.kit.sanomakit_base.SKLogger.LogType.ERROR;
import static fi.fenravo.kit.sanomakit_base.SKLogger.LogType.WARNING;

public class RatasConnector {

    /**
     * Bound to the main looper, so updateRunnable and every update() it triggers run on the main
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public OkHttpClient sClient;

    /**
     * The AndroidID, AndroidAdvertisingID and FenravoOO cookies are added to this manager, and the
     * same manager is handed to the HTTP client.
     */
    public CookieManager cookieManager;

    /**
     * These current* fields hold the arguments of the latest update() call so that updateRunnable
     * can replay them.
     */
    public String currentUrl;

    public String currentShogunId;

    public String currentDeviceId;

    public Location currentLocation;

    public RatasListener currentListener;

    public String[] currentOptOuts;

    /**
     * When non-null, sent as the User-Agent header of every request built by the tasks.
     */
    public String analyticsUserAgent;

    /**
     * Shared by all tasks of this connector, so the platform advertising id lookup is attempted at
     * most once per connector.
     */
    public boolean triedToReadAdvertisingId = false;

    /**
     * Replays update() with the cached values; since update() posts this runnable again,
     * refreshing continues until the handler's callbacks are removed.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            update(currentUrl, currentShogunId, currentDeviceId, currentLocation, currentListener, currentOptOuts);
        }
    };

    /**
     * Two hours, which is 7,200,000 ms.
     */
    public final long refreshInterval = TimeUnit.HOURS.toMillis(2);

    public RatasConnector() {
        cookieManager = new CookieManager();
        // ACCEPT_ALL keeps every cookie the server sends, not only those from the request's
        // origin.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        sClient = HttpClient.getHttpClient(cookieManager);
    }

    /**
     * Use this method to add or update RATAS targeting data. Subsequent calls will replace previous
     * data.
     *
     * @param ratasUrl   RATAS url for the running environment. No request is made if it is empty.
     * @param shogunId   Shogun device ID.
     * @param deviceId   Android device ID. The AndroidID cookie is not set if the method parameter
     *                   is null.
     * @param location   Geo Location object. Location is not sent to RATAS if the method parameter
     *                   is null.
     * @param listener   RatasListener.
     * @param optOutList Opt-out values, e.g. OptOut.BEHAVIORAL_TARGETING.getValue().
     */
    public void update(final String ratasUrl, final String shogunId, final String deviceId, final Location location,
                        final RatasListener listener, final String... optOutList) {

        // Drops the pending refresh (and any other callback on this handler), so repeated calls
        // leave one chain; two calls an hour apart give a single refresh two hours after the
        // second call.
        handler.removeCallbacksAndMessages(null);

        // A new task is needed on every call because an AsyncTask instance can be executed only
        // once.
        RatasRequestTask requestTask = new RatasRequestTask();
        requestTask.setShogunId(shogunId);
        requestTask.setDeviceId(deviceId);
        requestTask.setLocation(location);
        requestTask.setListener(listener);
        requestTask.setUrl(ratasUrl);
        requestTask.setOptOuts(optOutList);
        // doInBackground runs on AsyncTask's background executor; the fields below are cached
        // right after, so they hold the latest call's values even while earlier tasks are still
        // running.
        requestTask.execute();

        // Cache values for auto refresh calls
        currentUrl = ratasUrl;
        currentShogunId = shogunId;
        currentDeviceId = deviceId;
        currentLocation = location;
        currentListener = listener;
        currentOptOuts = optOutList;
        // Set a runnable to auto-refresh RATAS custom targeting values
        handler.postDelayed(updateRunnable, refreshInterval);
    }

    public interface RatasListener {

        /**
         * Called for every key-value pair parsed from the RATAS response.
         *
         * @param adkvKey key parsed from the response.
         * @param value   value parsed from the response.
         */
        void onRatasValueChanged(String adkvKey, String value);

    }

    /**
     * Inner class, so doInBackground reads and writes the connector's cookieManager, sClient,
     * analyticsUserAgent and triedToReadAdvertisingId.
     */
    public class RatasRequestTask extends AsyncTask<Object, Integer, Map<String, String>> {

        /**
         * Written by the setters on the calling thread before execute() and read on the background
         * thread.
         */
        public volatile String shogunId;
        public volatile String deviceId;
        public volatile Location location;
        public RatasListener listener;
        public volatile String url;
        public volatile String[] optOuts;


        public void setListener(RatasListener listener) {
            this.listener = listener;
        }

        public void setShogunId(String shogunId) {
            this.shogunId = shogunId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setOptOuts(String[] optOutList) {
            this.optOuts = optOutList;
        }

        @Override
        public Map<String, String> doInBackground(Object[] params) {

            // A null or empty URL makes the result null, so the listener gets no call; update()
            // still schedules the next refresh.
            if (TextUtils.isEmpty(this.url)) {
                SKLogger.log(WARNING,
                        "RATAS URL is empty. Won't perform RATAS calls.");
                return null;
            }

            // The path is url, a slash if missing, then either "-/-" or "shogun/<id>". With base
            // "base", shogunId "abc" and a location at 60.1, 24.9 the result is
            // "base/shogun/abc?lat=60.1&long=24.9".
            StringBuilder sb = new StringBuilder(this.url);
            if (!this.url.endsWith("/")) {
                sb.append("/");
            }
            // Only "bt" is checked; other values such as "loc1" change nothing in the URL and
            // reach the server only in the FenravoOO cookie.
            boolean isBehavioralTargetingOptedOut = false;
            for (String optOutItem : this.optOuts) {
                if ("bt".equals(optOutItem)) {
                    isBehavioralTargetingOptedOut = true;
                }
            }

            // Without a shogun id, or after a behavioral targeting opt-out, the path carries "-/-"
            // instead of an id.
            if (this.shogunId == null || isBehavioralTargetingOptedOut) {
                sb.append("-");
                sb.append("/");
                sb.append("-");
            } else {
                sb.append("shogun");
                sb.append("/");
                sb.append(this.shogunId);
            }

            if (location != null) {
                sb.append("?");
                sb.append("lat=");
                sb.append(location.getLatitude());
                sb.append("&");
                sb.append("long=");
                sb.append(location.getLongitude());
            }

            Request.Builder request = new Request.Builder().url(sb.toString());
            // The URI is parsed only to key the cookies; if parsing fails, no cookies are added
            // but the request still goes out.
            URI serverUri = null;
            try {
                serverUri = new URI(sb.toString());
            } catch (URISyntaxException e) {
                SKLogger.log(ERROR, e.getLocalizedMessage(), e);
            }

            if (serverUri != null) {
                // With a null deviceId, neither the AndroidID nor the advertising id cookie is
                // added.
                if(deviceId != null) {
                    setAndroidIdToCookieStore(serverUri, cookieManager);
                }
            }

            if(serverUri != null) {
                // Opt-outs {"bt", "loc1"} give the cookie value "bt,loc1"; an empty array gives an
                // empty value.
                String ooList = TextUtils.join(",", optOuts);
                cookieManager.getCookieStore().add(serverUri, new HttpCookie("FenravoOO", ooList));
            }

            if (analyticsUserAgent != null) {
                request.addHeader("User-Agent", analyticsUserAgent);
            }

            Request requestFinal = request.build();

            Map<String, String> result = null;
            Response response = null;
            // Any exception from the call or the parsing is logged and leaves result null; the
            // finally block closes the response to release its connection.
            try {
                logHeadersAndUrl(requestFinal);
                response = sClient.newCall(requestFinal).execute();
                result = parseResponse(requestFinal, response);
            } catch (Exception e) {
                SKLogger.log(ERROR, e.getLocalizedMessage(), e);
            } finally {
                if (response != null) {
                    response.close();
                }
            }

            return result;
        }

        /**
         * Logs only in debug builds of the kit (FenravoKit.DEBUG).
         */
        public final void logHeadersAndUrl(Request requestFinal) {
            if (!FenravoKit.DEBUG) {
                return;
            }
            if (requestFinal.headers() != null) {
                Set<String> headerNames = requestFinal.headers().names();

                for (String headerName : headerNames) {
                    SKLogger.log(SKLogger.LogType.DEBUG, "Setting header: " + headerName + "=" + requestFinal.headers().get(headerName));
                }
            }

            SKLogger.log(SKLogger.LogType.DEBUG, "Executing url: " + requestFinal.url());
        }

        public final Map<String, String> parseResponse(Request requestFinal, Response response) {
            // A null or non-2xx response is logged and yields null, so the listener gets no call.
            if (response != null && response.isSuccessful()) {

                SKLogger.log(DEBUG, "Got response " + response);

                try {
                    // The whole body is read into memory as one string before parsing.
                    return parseRatasResponse(response.body().string());
                } catch (IOException e) {
                    SKLogger.log(ERROR, e.getLocalizedMessage(), e);
                }

            } else {
                String s;
                if (response != null) {
                    s = response.toString();
                } else {
                    s = "No response for request: " + requestFinal.toString();
                }
                SKLogger.log(ERROR, "Failed to get response: " + s);
            }
            return null;
        }

        /**
         * Adds the AndroidID cookie, then the advertising id cookie when one is known. A found id
         * is stored in FenravoKit so later requests reuse it.
         */
        public final void setAndroidIdToCookieStore(URI serverUri, CookieManager manager) {
            // The cookie is stored for serverUri, the exact request URI including path and query.
            manager.getCookieStore().add(serverUri, new HttpCookie("AndroidID", deviceId));

            try {
                // If a FenravoKit call throws InitializationException, it is logged and only the
                // already added AndroidID cookie remains.
                String googleAaid = FenravoKit.getInstance().getAdvertisingId();
                // The platform lookup runs only if FenravoKit has no cached id and no earlier task
                // already tried.
                if (googleAaid == null && !triedToReadAdvertisingId) {
                    // The flag is set before the lookup, so a null result or a failure is not
                    // retried by later tasks.
                    triedToReadAdvertisingId = true; // Perform the getAdvertisingId query only once.
                    googleAaid = AppUtils.getAdvertisingId(FenravoKit.getInstance().getContext());
                }
                if (googleAaid != null) {
                    // Storing the id in FenravoKit lets later tasks skip the platform lookup.
                    FenravoKit.getInstance().setAdvertisingId(googleAaid);
                    manager.getCookieStore().add(serverUri, new HttpCookie("AndroidAdvertisingID", googleAaid));
                }
            } catch (InitializationException e) {
                SKLogger.log(ERROR, e.getLocalizedMessage(), e);
            }
        }

        /**
         * A non-empty adkv map from RatasResponse is folded into one "adkv" entry; otherwise the
         * body is read as a flat v1 object. The returned map is never null, but is empty when both
         * formats fail, which gives the listener no calls.
         */
        public final Map<String, String> parseRatasResponse(String body) {
            HashMap<String, String> map = new HashMap<>();

            RatasResponse ratasResponse;
            try {
                Gson gson = new GsonBuilder().create();

                ratasResponse = gson.fromJson(body, RatasResponse.class);

                if (ratasResponse == null || ratasResponse.getAdkv() == null
                        || ratasResponse.getAdkv().isEmpty()) {
                    tryParseV1RatasResponse(body, map);
                } else {
                    parseAdKVs(ratasResponse.getAdkv(), map);
                }


            } catch (Exception e) {
                SKLogger.log(ERROR, e.getLocalizedMessage(), e);
                // Fall back to the v1 response format.
                tryParseV1RatasResponse(body, map);
            }
            return map;
        }

        /**
         * @param parsedKvs adkv entries parsed from a JSON object.
         * @param rawKvs    reference to a target object.
         */
        public final void parseAdKVs(Map<String, String> parsedKvs, HashMap<String, String> rawKvs) {

            // A null or empty map leaves rawKvs unchanged.
            if (parsedKvs != null && !parsedKvs.isEmpty()) {
                List<String> validKvPairs = new ArrayList<>();

                Set<Map.Entry<String, String>> pairs = parsedKvs.entrySet();
                for (Map.Entry<String, String> stringStringEntry : pairs) {
                    // A map holding a→1 and b→2 becomes "a=1;b=2", in the map's iteration order.
                    validKvPairs.add(stringStringEntry.getKey() + "=" + stringStringEntry.getValue());
                }
                String queryParameterList = TextUtils.join(";", validKvPairs);
                // Overwrites any earlier "adkv" entry in rawKvs.
                rawKvs.put("adkv", queryParameterList);
            }
        }

        public final void tryParseV1RatasResponse(String body, HashMap<String, String> map) {
            JSONObject json;
            try {
                // A flat object {"k":"v"} adds k→v; getString coerces non-string values such as
                // numbers to text. Invalid JSON adds nothing.
                json = new JSONObject(body);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, json.getString(key));
                }
            } catch (JSONException e) {
                SKLogger.log(ERROR, e.getLocalizedMessage(), e);
            }
        }

        @Override
        public void onPostExecute(Map<String, String> rsp) {

            // Runs on the main thread, so listener callbacks may touch UI state.
            if (this.listener == null || rsp == null) {
                return;
            }

            // Loop the adkv response values and call the listener for every key-value pair.
            Set<Map.Entry<String, String>> params = rsp.entrySet();
            for (Map.Entry<String, String> entry : params) {
                this.listener.onRatasValueChanged(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * These values are matched against "bt" in the task and sent in the FenravoOO cookie.
     */
    public enum OptOut {

        /**
         * BEHAVIORAL_TARGETING changes the request path; LOCATION is only passed on in the cookie.
         */
        BEHAVIORAL_TARGETING("bt"),
        LOCATION("loc1");

        private String value;

        OptOut(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }
}
