/*
 * Turns notifications from ad content into analytics events and hands them to the logger given at
 * construction. A notification needs an adIdentifier; its notificationType picks the event name
 * path, and createEventInfo copies the ad identifier, duration and url into the event parameters.
 * Errors at any step are logged and the notification is dropped.
 */
package fi.selbenix.ads;

import fi.selbenix.common.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AnalyticsMraidEventProcessor {
    public static final String NAME_KEY = "name";
    public static final String PARAMETERS_KEY = "parameters";
    public static final String AD_IDENTIFIER_KEY = "adIdentifier";

    private final IAnalyticsLogger mAnalyticsUploader;

    public AnalyticsMraidEventProcessor(IAnalyticsLogger analyticsUploader) {
        mAnalyticsUploader = analyticsUploader;
    }

    /**
     * Types are handled this way: "richie.analyticsevent" takes its name path from the payload,
     * the open-URL notification is recorded as "click", and any other type becomes a one-element
     * path of the type itself, e.g. "expand" gives ["expand"]. A missing notificationType makes
     * getString throw, which is only logged.
     */
    public void processAnalyticsEvent(final JSONObject notification) {
        if (!notification.has("adIdentifier")) {
            Log.debug("Event does not have ad identifier, ignoring.");
            return;
        }
        try {
            String eventType = notification.getString("notificationType");
            Log.debug("Received notification of type: " + eventType );
            switch (eventType) {
                case "richie.analyticsevent":
                    processCustomAnalyticsNotification(notification);
                    break;
                case "fi.selbenix.openUrlNotification":
                    processAnalyticsNotification(notification, "click");
                    break;
                default:
                    processAnalyticsNotification(notification, eventType);
                }
        } catch (Exception ex) {
            Log.error(ex.toString());
        }
    }

    private void processAnalyticsNotification(final JSONObject analyticsNotification,
                                              String eventName) {
        try {
            JSONArray eventNamePath = new JSONArray();
            eventNamePath.put(eventName);
            JSONObject eventInfo = createEventInfo(analyticsNotification, eventNamePath);
            mAnalyticsUploader.addAnalyticsEvent(Event.createEventWithCurrentTimestamp(eventInfo));
        } catch (Exception ex) {
            Log.error(ex.toString());
        }
    }

    /**
     * Custom events without a payload are dropped without a log line. The payload's
     * event_name_path is copied behind a leading "script" element, e.g. ["video","play"] becomes
     * ["script","video","play"].
     */
    private void processCustomAnalyticsNotification(final JSONObject analyticsNotification) {
        try {
            if (analyticsNotification.has("payload")) {
                JSONArray eventNamePath = analyticsNotification
                        .getJSONObject("payload")
                        .getJSONArray("event_name_path");
                JSONArray fixedEventNamePath = new JSONArray().put(0, "script");
                for (int i = 0; i < eventNamePath.length(); i++) {
                    fixedEventNamePath.put(eventNamePath.get(i));
                }
                JSONObject eventInfo = createEventInfo(analyticsNotification, fixedEventNamePath);
                mAnalyticsUploader.addAnalyticsEvent(Event.createEventWithCurrentTimestamp(eventInfo));
            }
        } catch (Exception ex) {
            Log.error(ex.toString());
        }
    }

    /**
     * Builds the object stored as the event: name holds the path, and parameters holds only the
     * fields present in the notification, with duration read as a number and the others as
     * strings. The parameters key is left out when none were found.
     */
    private JSONObject createEventInfo(final JSONObject analyticsNotification ,
                                       final JSONArray eventNamePath) throws JSONException {
        JSONObject eventInfo = new JSONObject();
        eventInfo.put(NAME_KEY, eventNamePath);
        JSONObject parameters = new JSONObject();
        if (analyticsNotification.has("adIdentifier")) {
            parameters.put("adIdentifier", analyticsNotification.getString("adIdentifier"));
        }
        if (analyticsNotification.has("duration")) {
            parameters.put("duration", analyticsNotification.getDouble("duration"));
        }
        if (analyticsNotification.has("url")) {
            parameters.put("url", analyticsNotification.getString("url"));
        }

        if (parameters.length() > 0) {
            eventInfo.put(PARAMETERS_KEY, parameters);
        }
        return eventInfo;
    }
}
