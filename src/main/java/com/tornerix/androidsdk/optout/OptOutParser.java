/*
 * Decides from a JSON response whether a given app key is opted out, reading body.status as a map
 * from key to status string. It returns true only when that map contains appKey with the value
 * OPTED_OUT in any letter case. A missing body, an absent or empty status, or any parse failure
 * yields false.
 */
package com.tornerix.androidsdk.optout;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OptOutParser {
    private static final String TAG = "a";

    public static boolean isOptedOut(JSONObject response, String appKey) {
        HashMap<String, String> hashMap = new HashMap<>();
        boolean optedOut = true;
        boolean result = false;
        try {
            // getJSONObject throws JSONException when body is missing; control then jumps to the
            // catch and result stays false.
            if (response.getJSONObject("body").has("status")) {
                JSONObject status = response.getJSONObject("body").getJSONObject("status");
                if (status != null && status.length() > 0) {
                    Iterator<String> keys = status.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        hashMap.put(key, status.getString(key));
                    }
                    if (!hashMap.containsKey(appKey) || !hashMap.get(appKey).equalsIgnoreCase("OPTED_OUT")) {
                        optedOut = false;
                    }
                    result = optedOut;
                }
            }
        } catch (JSONException e) {
            // Error text is built but not reported anywhere.
            new StringBuilder("Krux optout status parse error.").append(e);
        } catch (Exception e) {
            new StringBuilder("Exception: ").append(e);
        }
        return result;
    }
}
