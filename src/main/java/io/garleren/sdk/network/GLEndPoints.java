package io.garleren.sdk.network;

import android.content.Context;

import io.garleren.sdk.utils.GLSharedPreferences;

/**
 * The API's base URL: the service URL the last audience response named, else the default.
 */
public class GLEndPoints {
    public static final String DEFAULT_BASE_URL = "https://api.garleren.io";

    public static String baseURL(Context context) {
        String serviceUrl = GLSharedPreferences.getServiceURL(context);
        return serviceUrl != null && !serviceUrl.isEmpty() ? serviceUrl : DEFAULT_BASE_URL;
    }
}
