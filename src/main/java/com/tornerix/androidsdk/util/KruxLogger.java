/*
 * Sends SDK error reports as query parameters on a GET to a jslog.gif endpoint and provides id and
 * domain validators. All state is static. setJsLogHost sets the target URL, and setConfig supplies
 * publisher details. registerAllowedUrls copies the config's three endpoints into the allow-list
 * that logRequestError checks; it copies the values at call time, so it must run after setConfig.
 * logUrl stays null until setJsLogHost runs.
 */
package com.tornerix.androidsdk.util;

import android.os.Build;
import android.os.Bundle;

import com.tornerix.androidsdk.aggregator.RequestClient;
import com.tornerix.androidsdk.config.ConfigData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.regex.Pattern;

public class KruxLogger {
    private static final String TAG = "d";
    private static String logUrl;
    private static final Pattern idPattern = Pattern.compile("^[a-zA-Z0-9-_]{8,10}$");
    private static final Pattern domainPattern = Pattern.compile("^((?!\\-)[a-zA-Z0-9\\-]{1,63}(?<!-)\\.)+(krxd\\.net)$", Pattern.CASE_INSENSITIVE);
    /**
     * A concurrent set, so registration and lookups can run on different threads. The shown code
     * only ever adds to it, and adding a null endpoint throws NullPointerException.
     */
    private static Set<String> allowedUrls = new ConcurrentSkipListSet();
    /**
     * Only 202 and 204 are accepted from the log endpoint.
     */
    private static final Set<Integer> okStatusCodes = new HashSet(Arrays.asList(new Integer[]{Integer.valueOf(204), Integer.valueOf(202)}));
    private static ConfigData config = new ConfigData();

    public static void registerAllowedUrls() {
        if (config != null) {
            allowedUrls.add(config.primaryEndpoint);
            allowedUrls.add(config.secondaryEndpoint);
            allowedUrls.add(config.tertiaryEndpoint);
        }
    }

    public static void setConfig(ConfigData configData) {
        config = configData;
    }

    public static void logRequestError(URL url, String str) {
        if (config != null && allowedUrls.contains(String.format("https://%s%s", new Object[]{url.getHost(), url.getPath()}))) {
            logToKrux(String.format("Error executing request %s : %s", new Object[]{url, str}));
        }
    }

    public static boolean isValidUserId(String str) {
        // Accepts 8–10 letters, digits, hyphens or underscores.
        return (str == null || str.isEmpty()) ? false : idPattern.matcher(str).matches();
    }

    public static boolean isValidDomain(String str) {
        // Requires a non-null str. It needs at least one label before krxd.net; each label has
        // 1–63 characters and may not start or end with a hyphen. Letter case is ignored.
        return str.isEmpty() ? false : domainPattern.matcher(str).matches();
    }

    public static void logToKrux(String str) {
        Bundle bundle = new Bundle();
        // Requires a non-null config.
        bundle.putString("pubid", config.publisherUuid);
        bundle.putString("site_name", config.siteName);
        bundle.putString("errors", str);
        bundle.putString("browser_bucket", "android_app");
        bundle.putString("lang", Locale.getDefault().getLanguage());
        bundle.putString("android_device", Build.MODEL);
        bundle.putString("android_manufacturer", Build.MANUFACTURER);
        StringBuilder stringBuilder = new StringBuilder("Android_");
        stringBuilder.append(Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("android_os", stringBuilder.toString());
        bundle.putString("krux_sdk_version", "4.5.0");
        String appendParams = UrlParams.appendParams(logUrl, bundle);
        try {
            HttpResult result = RequestClient.getInstance().sendRequest(new URL(appendParams));
            // statusCode is a string, so a non-numeric value raises NumberFormatException, which
            // the catch below handles.
            if (!okStatusCodes.contains(Integer.valueOf(Integer.parseInt(result.statusCode)))) {
                String.format("Status code returned from jslog.gif is incorrect: %s.", new Object[]{result.body});
            }
        } catch (MalformedURLException | NumberFormatException e) {
            String.format("Unable to Log to Krux: %s", new Object[]{e.getMessage()});
        }
    }

    public static void setJsLogHost(String jsLogHost) {
        logUrl = String.format("https://%s/%s", new Object[]{jsLogHost, "jslog.gif"});
    }
}
