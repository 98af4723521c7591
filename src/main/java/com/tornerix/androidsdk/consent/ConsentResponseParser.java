/*
 * Converts a consent service JSON reply into a ConsentResponse. The top-level object supplies only
 * status, and every other field comes from its nested body object, each copied only when its key
 * is present. A reply without a body, a JSON type mismatch or any other exception makes parse
 * return null.
 */
package com.tornerix.androidsdk.consent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsentResponseParser {
    private static final String LOG_TAG = "c";

    public static ConsentResponse parse(JSONObject jsonResponse) {
        try {
            ConsentResponse consentResponse = new ConsentResponse();

            JSONObject jsonBody = null;
            if (jsonResponse.has("status")) {
                consentResponse.status = jsonResponse.getInt("status");
            }
            if (jsonResponse.has("body")) {
                jsonBody = jsonResponse.getJSONObject("body");
            }
            // A missing body gives null even when status was read, so callers never see the status
            // of a reply that has no body.
            if (jsonBody == null) return null;
            if (jsonBody.has("code")) {
                consentResponse.code = jsonBody.getString("code");
            }
            if (jsonBody.has("timestamp")) {
                consentResponse.timestamp = jsonBody.getLong("timestamp");
            }
            if (jsonBody.has("request_id")) {
                consentResponse.requestId = jsonBody.getString("request_id");
            }
            if (jsonBody.has("pr")) {
                consentResponse.processingRecord = jsonBody.getString("pr");
            }
            if (jsonBody.has("source")) {
                consentResponse.source = jsonBody.getString("source");
            }
            if (jsonBody.has("settings")) {
                JSONObject jsonSettings = jsonBody.getJSONObject("settings");
                Iterator<String> keys = jsonSettings.keys();
                Map<String, Integer> settings = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A value that getInt cannot read as a number throws JSONException, which ends
                    // the whole parse with null.
                    settings.put(key, jsonSettings.getInt(key));
                }
                consentResponse.settings = settings;
                // dc is copied into dataCollection as well; for settings {"dc":0,"x":1},
                // dataCollection becomes 0 and settings keeps both entries.
                if (!settings.isEmpty() && settings.containsKey("dc")) {
                    try {
                        consentResponse.dataCollection = settings.get("dc");
                    } catch (NumberFormatException e) {
                        // The message is built but not logged.
                        new StringBuilder("could not set value for data collection: ").append(e.getMessage());
                    }catch (Exception e){
                        new StringBuilder("could not set value for data collection: ").append(e.getMessage());
                    }
                }
            }
            if (jsonBody.has("errors")) {
                JSONObject jsonErrors = jsonBody.getJSONObject("errors");
                Iterator<String> keys = jsonErrors.keys();
                Map<String, String> errors = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    errors.put(key, jsonErrors.getString(key));
                }
                // The new map replaces the default, so an errors object with no keys still leaves
                // an empty map.
                consentResponse.errors = errors;
            }
            if (jsonBody.has("dt")) {
                consentResponse.dataType = jsonBody.getString("dt");
            }
            if (jsonBody.has("idt")) {
                consentResponse.idType = jsonBody.getString("idt");
            }
            if (jsonBody.has("idv")) {
                consentResponse.idValue = jsonBody.getString("idv");
            }
            if (jsonBody.has("bk")) {
                consentResponse.bucket = jsonBody.getString("bk");
            }
            return consentResponse;
        } catch (JSONException e) {
            // Both handlers build a message but never log it, so a malformed reply shows only as a
            // null result.
            new StringBuilder("Consent parse error").append(e.getMessage());
            return null;
        } catch (Exception e) {
            new StringBuilder("Exception in parsing consent response: ").append(e);
            return null;
        }
    }
}
