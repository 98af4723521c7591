/*
 * Immutable analytics event that holds its name as JSON array text, its parameters as JSON object
 * text or null, and a timestamp. The JSONObject factories serialize the "name" and "parameters"
 * fields of a parsed event. The string factory takes text that is already serialized, as read back
 * from storage.
 */
package fi.selbenix.ads;

import fi.selbenix.common.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {

    private Event(JSONObject event, long timestamp) throws JSONException {
        // Throws JSONException when "name" is missing or is not an array; the JSONObject factories
        // pass it on to their callers.
        this.nameJSON = event.getJSONArray("name").toString();
        this.timestamp = timestamp;
        if (event.has("parameters")) {
            this.parametersJSON = event.getJSONObject("parameters").toString();
        } else {
            this.parametersJSON = null;
        }
    }

    private Event(String eventName, String jsonParameters, long timestamp) {
        this.nameJSON = eventName;
        this.parametersJSON = jsonParameters;
        this.timestamp = timestamp;
    }

    public static Event createEventWithCurrentTimestamp(JSONObject event) throws JSONException {
        // The timestamp comes from Helpers.getDateAsSeconds, taken when the event is constructed.
        return new Event(event, Helpers.getDateAsSeconds());
    }

    public static Event createEventWithTimestamp(JSONObject event, long timestamp) throws JSONException {
        return new Event(event, timestamp);
    }

    public static Event createEventWithTimestamp(String eventName, String jsonParameters, long timestamp) {
        return new Event(eventName, jsonParameters, timestamp);
    }

    public final String nameJSON;
    public final String parametersJSON;
    public final long timestamp;

    @Override
    public String toString() {
        return "Event{" +
            "name='" + nameJSON + '\'' +
            ", parameters='" + parametersJSON + '\'' +
            ", timestamp='" + timestamp + '}';
    }
}
