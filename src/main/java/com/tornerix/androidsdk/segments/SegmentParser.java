/*
 * Extracts the body.segments array from a response. When body or segments is absent, or any error
 * occurs, it returns a new empty JSONArray instead, so callers never receive null.
 */
package com.tornerix.androidsdk.segments;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SegmentParser {
    private static final String TAG = "a";

    public static JSONArray getSegments(JSONObject response) {
        JSONArray emptySegments = new JSONArray();
        try {
            if (response.has("body")) {
                JSONObject body = response.getJSONObject("body");
                if (body.has("segments")) {
                    // If segments is present but is not an array, getJSONArray throws and the
                    // empty array is returned.
                    return body.getJSONArray("segments");
                }
            }
            return emptySegments;
        } catch (JSONException e) {
            return emptySegments;
        } catch (Exception e) {
            new StringBuilder("Exception: ").append(e);
            return emptySegments;
        }
    }
}
