/*
 * Appends each Bundle value to a URL as an encoded query parameter, using the value's string form.
 * It returns "" when parsing or building fails.
 */
package com.tornerix.androidsdk.util;

import android.net.Uri;
import android.os.Bundle;

public class UrlParams {
    private static final String TAG = "b";

    public static String appendParams(String url, Bundle bundle) {
        Uri.Builder buildUpon;
        try {
            buildUpon = Uri.parse(url).buildUpon();
            if (bundle != null && bundle.keySet().size() > 0) {
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Null values and values whose string form is empty are skipped, so no bare
                    // "key=" pairs are produced.
                    if (value != null && !value.toString().isEmpty()) {
                        buildUpon.appendQueryParameter(key, value.toString());
                    }
                }
            }
        } catch (Exception e) {
            new StringBuilder("Exception when adding parameters to url ").append(url).append(": ").append(e);
            return "";
        }
        return buildUpon.build().toString();
    }
}
