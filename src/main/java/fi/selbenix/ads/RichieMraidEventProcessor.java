/*
 * Turns messages posted by an ad's MRAID JavaScript into native actions. handleEventMessage parses
 * the parameter JSON, adds the ad identifier, takes out the optional payload object and dispatches
 * on the event name to a private handler; unknown names are ignored. Handlers reach the host
 * through three settable hooks (AppEvents for UI actions, UrlInterceptor to suppress link opens,
 * CallbackHandler to return JavaScript expressions to the page) and through the analytics
 * processor, global parameter store and native request handler given to the constructor. An unset
 * AppEvents or CallbackHandler turns the events that need it into no-ops.
 */
package fi.selbenix.ads;

import android.content.Context;

import fi.selbenix.common.Log;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes mraid messages incoming from the webview mraid javascript module.
 */
class RichieMraidEventProcessor {
    /**
     * Sent to analytics as the notificationType of every URL open handled by handleOpenUrl.
     */
    public final static String RICHIE_OPEN_URL = "fi.selbenix.openUrlNotification";
    public final static String SUBMIT_FORM_EVENT_KEY = "form";
    /**
     * Serves both as the event name dispatched in handleEventMessage and as the default
     * notificationType for analytics events that do not carry one.
     */
    public final static String RICHIE_ANALYTICS_EVENT = "richie.analyticsevent";
    private final static String DATA_KEY = "data";

    private final AnalyticsMraidEventProcessor mAnalyticsMraidEventProcessor;
    private final KeyValueStore mGlobalParametersStore;
    private CallbackHandler mCallbackHandler;
    private final MraidNativeRequest mMraidNativeRequest;
    private AppEvents mAppEvents;
    private UrlInterceptor mUrlInterceptor;

    public final static String PAYLOAD_KEY = "payload";
    public final static String URL_KEY = "url";
    public final static String NOTIFICATION_TYPE_KEY = "notificationType";
    public final static String IMPRESSION_KEY = "impression";
    public final static String DURATION_KEY = "duration";
    public final static String TARGET_KEY = "target";

    /**
     * Receives a complete JavaScript expression of the form richie.sdk.executeCallback(id, result)
     * to run in the ad's page.
     */
    public interface CallbackHandler {
        void onCallback(String callback);
    }

    public interface AppEvents {
        void openSignIn();
        void setSwipingEnabled(boolean swipingEnabled);
        void onClose();
        void onSetConsent(String jsonObject);
    }

    /**
     * Returning true suppresses both the opening and the analytics report for that URL.
     */
    public interface UrlInterceptor {
        boolean shouldSkipOpeningUrl(String url);
    }

    public RichieMraidEventProcessor(IAnalyticsLogger logger, KeyValueStore globalParameters,
                                     MraidNativeRequest mraidNativeRequest) {
        // With no logger there is no analytics processor, and sendEventToAnalytics silently drops
        // every event.
        if (logger != null) {
            this.mAnalyticsMraidEventProcessor = new AnalyticsMraidEventProcessor(logger);
        } else {
            this.mAnalyticsMraidEventProcessor = null;
        }

        this.mGlobalParametersStore = globalParameters;
        this.mMraidNativeRequest = mraidNativeRequest;
    }

    public void setCallbackHandler(CallbackHandler callbackHandler) {
        this.mCallbackHandler = callbackHandler;
    }

    public void setUrlInterceptor(UrlInterceptor urlInterceptor) {
        this.mUrlInterceptor = urlInterceptor;
    }

    public void setAppEvents(AppEvents appEvents) {
        this.mAppEvents = appEvents;
    }

    public void handleEventMessage(String mraidEvent, String parameters, String callback, String adIdentifier, Context context) {

        Log.debug("Base: " + mraidEvent);
        Log.debug("Parameters: " + parameters);
        Log.debug("Callback: " + callback);
        JSONObject payload;
        JSONObject parametersObj;
        try {
            // A non-JSON parameter string, or a payload that is not a JSON object, is logged and
            // the whole message is dropped before dispatch.
            parametersObj = new JSONObject(parameters);
            if (adIdentifier != null) {
                // Added before dispatch so every analytics event built from parametersObj carries
                // the ad identifier.
                parametersObj.put("adIdentifier", adIdentifier);
            }

            payload = parametersObj.has(PAYLOAD_KEY) ? parametersObj.getJSONObject(PAYLOAD_KEY) : null;

        } catch (Exception e){
            Log.error(e.toString());
            return;
        }

        switch (mraidEvent) {
            case "mraid.playVideo": {
                handlePlayVideo(context, parametersObj, payload);
                break;
            }
            case "mraid.open": {
                handleOpenUrl(context, parametersObj, payload);
                break;
            }
            case RICHIE_ANALYTICS_EVENT: {
                handleAnalyticsEvent(parametersObj);
                break;
            }
            case "richie.getGlobalPersistedParameter": {
                handleGetGlobalPersistedParameter(parametersObj, payload);
                break;
            }
            case "richie.setGlobalPersistedParameter": {
                handleSetGlobalPersistedParameter(payload);
                break;
            }
            case "richie.nativeRequest": {
                handleNativeRequest(parametersObj, payload);
                break;
            }
            case "richie.openSignIn": {
                handleSignIn();
                break;
            }
            case "richie.submitForm": {
                handleSubmitForm(parametersObj);
                break;
            }

            case "richie.enableSwipingInContainer": {
                handleEnableSwipingInContainer(true);
                break;
            }

            case "richie.disableSwipingInContainer": {
                handleEnableSwipingInContainer(false);
                break;
            }

            case "richie.close": {
                handleClose();
                break;
            }

            case "richie.setConsent": {
                // A setConsent message without a payload is ignored.
                if (payload != null) {
                    handleSetContent(payload.toString());
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    public void postMraidOpenUrl(String url, String adIdentifier, Context context) {
        // The URL is spliced into the JSON text as is, then routed through the normal mraid.open
        // path so interception and analytics apply.
        String parameters = "{\"payload\":{" +
                "\"url\":\"" + url + "\"}}";
        handleEventMessage("mraid.open", parameters, "", adIdentifier, context);
    }

    /**
     * {{
     * "payload" : {
     * "key": "image_cache_key",
     * "value": "<image url>",
     * "max-age": 86400 // Optional
     * }
     * }}
     * <p>
     * If set { "value": null } then delete the value.
     */
    private void handleSetGlobalPersistedParameter(JSONObject payload) {
        // A missing "key" makes getString throw; the error is logged and nothing is stored.
        if (payload == null) {
            return;
        }

        try {
            String key = payload.getString("key");

            // isNull is true both for an explicit null and for an absent "value", so either case
            // passes null to the store, which the comment above describes as deletion.
            if (!payload.isNull("value")) {
                String value = payload.getString("value");

                if (payload.has("max-age")) {
                    // getDouble accepts a number or a numeric string; anything else throws and
                    // nothing is stored.
                    double maxAgeInSeconds = payload.getDouble("max-age");
                    mGlobalParametersStore.set(key, value, maxAgeInSeconds);
                } else {
                    mGlobalParametersStore.set(key, value);
                }
            } else {
                mGlobalParametersStore.set(key, null);
            }
        } catch (JSONException e) {
            Log.error(e);
        }
    }

    /**
     * The ad script sends a message of the following form:
     * {{
     * "payload" : {
     * "key": "myImage"
     * }
     * }}
     * -> The response to the ad script is expected to be:
     * {{
     * "value": "<image url>"
     * }}
     *
     * @param parameters message when calling Richie js
     * @param payload message content
     */
    private void handleGetGlobalPersistedParameter(JSONObject parameters, JSONObject payload) {

        // Without a callback handler there is no way to answer, so the store is not read at all.
        if (payload == null || mCallbackHandler == null) {
            return;
        }

        String key;
        int requestIdentifier;

        try {
            key = payload.getString("key");
            // The request identifier sits at the top level of the parameters, beside the payload,
            // and is echoed back so the script can match the reply.
            requestIdentifier = parameters.getInt("requestIdentifier");
        } catch (JSONException e) {
            Log.error(e);
            return;
        }

        String retrieved = mGlobalParametersStore.get(key);

        // Example: stored abc gives parsedValue "abc" (quoted) and the object text
        // {"value":"abc"}; a missing value gives {"value":null}.
        String parsedValue = (retrieved != null) ? JSONObject.quote(retrieved) : "null";
        // Quoting again makes the object text a JavaScript string literal, so the script receives
        // a JSON string to parse, e.g. richie.sdk.executeCallback(7, "{\"value\":\"abc\"}").
        String str = JSONObject.quote(String.format(Locale.US, "{\"value\":%s}", parsedValue));
        String value = "richie.sdk.executeCallback(" + requestIdentifier + ", " + str + ")";

        mCallbackHandler.onCallback(value);
    }

    private void handleNativeRequest(JSONObject parameters, JSONObject payload) {
        if (payload == null || mCallbackHandler == null) {
            return;
        }

        int requestIdentifier;

        try {
            requestIdentifier = parameters.getInt("requestIdentifier");
        } catch (JSONException e) {
            Log.error(e);
            return;
        }

        // The result is inserted into the callback expression as is, without the extra quoting
        // used for persisted parameters.
        mMraidNativeRequest.handleNativeRequest(payload, result -> {
            String value =
                "richie.sdk.executeCallback(" + requestIdentifier + ", " + result + ")";

            mCallbackHandler.onCallback(value);
        });
    }

    private void handleSignIn()
    {
        if (mAppEvents != null) {
            mAppEvents.openSignIn();
        }
    }

    private void handleEnableSwipingInContainer(boolean swipingEnabled)
    {
        if (mAppEvents != null) {
            mAppEvents.setSwipingEnabled(swipingEnabled);
        }
    }

    private void handleAnalyticsEvent(JSONObject parameters)
    {
        try {
            // A notificationType sent by the ad is kept; only a missing one is defaulted.
            if (!parameters.has(NOTIFICATION_TYPE_KEY)) {
                parameters.put(NOTIFICATION_TYPE_KEY, RICHIE_ANALYTICS_EVENT);
            }
            sendEventToAnalytics(parameters);
        } catch (Exception e) {
            Log.warn(e.toString());
        }
    }

    private void handleSubmitForm(JSONObject parameters) {
        try {
            // Unlike analytics events, any notificationType sent with the form is overwritten.
            parameters.put(NOTIFICATION_TYPE_KEY, SUBMIT_FORM_EVENT_KEY);
            sendEventToAnalytics(parameters);
        } catch (Exception e) {
            Log.warn(e.toString());
        }
    }

    private void handlePlayVideo(Context context, JSONObject parameters, JSONObject payload) {
        try {
            parameters.put(NOTIFICATION_TYPE_KEY, "playvideo");
            // The analytics event is sent before the video URL is read, so a payload without
            // "data" is still reported but no video plays.
            sendEventToAnalytics(parameters);

            if (payload != null) {
                String url = payload.getString(DATA_KEY);
                MraidSystemEvents.playVideo(url, context);
            }
        } catch (Exception e) {
            Log.error(e.toString());
        }
    }

    private void handleOpenUrl(Context context, JSONObject parameters, JSONObject payload) {
        try {
            String url = "";
            String target = null;

            if (payload != null) {
                // A payload without "url" throws; the error is logged and nothing is reported or
                // opened.
                url = payload.getString(URL_KEY);
                if (payload.has(TARGET_KEY)) {
                    target = payload.getString(TARGET_KEY);
                }

                // Urls handled by the interceptor are neither opened nor reported to analytics.
                if (mUrlInterceptor != null && !"browser".equals(target) && mUrlInterceptor.shouldSkipOpeningUrl(url)) {
                    return;
                }
            }

            parameters.put(NOTIFICATION_TYPE_KEY, RICHIE_OPEN_URL);
            // Without a payload there is no URL, so nothing is reported and nothing opens.
            if (payload != null) {
                parameters.put(URL_KEY, url);
                sendEventToAnalytics(parameters);
                MraidSystemEvents.openUrl(url, target, context);
            }
        } catch (Exception e) {
            Log.error(e.toString());
        }
    }

    private void handleClose() {
        if (mAppEvents != null) {
            mAppEvents.onClose();
        }
    }

    private void handleSetContent(String jsonString) {
        if (mAppEvents != null) {
            mAppEvents.onSetConsent(jsonString);
        }
    }

    private void sendEventToAnalytics(JSONObject parameters) {
        if (mAnalyticsMraidEventProcessor == null) {
            return;
        }
        mAnalyticsMraidEventProcessor.processAnalyticsEvent(parameters);
    }
}
