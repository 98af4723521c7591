package fi.selbenix.common.analytics;

import android.net.Uri;

import androidx.annotation.Nullable;

import fi.selbenix.common.interfaces.AnalyticsContextProvider;

import java.util.Map;

/**
 * Replaces query parameters on URLs with analytic values.
 *
 * Any query parameter can be on the format __abc__, which will be replaced
 * with the value of 'abc'.
 * If the analytic value would contain spaces or other characters that effect
 * the URL, it is escaped (currently using percentage encoding)
 */

public class UrlAnalyticsDecorator {
    public AnalyticsContextProvider mContextProvider;

    public UrlAnalyticsDecorator(AnalyticsContextProvider contextProvider) {
        mContextProvider = contextProvider;
    }

    public String decorateUrl(String theUrl) {
        Uri clickUri = Uri.parse(theUrl);
        // Opaque URIs such as "mailto:x" have no hierarchical query to rewrite, so they are
        // returned unchanged.
        if (clickUri != null && !clickUri.isOpaque()) {
            String queryString = clickUri.getQuery();
            if (queryString != null && !queryString.isEmpty()) {
                // The URL is rebuilt from its parts and the query is added back one parameter at a
                // time. A name that appears more than once keeps only its first value.
                Uri.Builder clickUrlBuilder = new Uri.Builder()
                        .scheme(clickUri.getScheme())
                        .authority(clickUri.getAuthority())
                        .path(clickUri.getPath())
                        .fragment(clickUri.getFragment());
                if (clickUrlBuilder != null) {
                    Map<String, Object> context = mContextProvider.analyticsContext();
                    boolean changed = false;
                    for (String name : clickUri.getQueryParameterNames()) {
                        String rawValue = clickUri.getQueryParameter(name);
                        String value = replaceValueIfItIsAPlaceholder(rawValue, context);
                        // A missing analytics key still counts as a change, because the
                        // placeholder becomes "".
                        if (rawValue != null && value != null && !rawValue.equals(value)) {
                            changed = true;
                        }
                        clickUrlBuilder.appendQueryParameter(name, value);
                    }
                    // If nothing was replaced, the original string is returned exactly as it was,
                    // with its encoding untouched.
                    if (changed) {
                        try {
                            Uri uri = clickUrlBuilder.build();
                            return uri.toString();
                        } catch (Exception ignore) {
                            // fall back on old value
                        }
                    }
                }
            }
        }
        return theUrl;
    }

    private static String replaceValueIfItIsAPlaceholder(@Nullable String value, Map<String, Object> context) {
        if (value == null) {
            return null;
        } else if (value.isEmpty()) {
            return "";
        } else if (value.matches("__.+__")) {
            // value is a placeholder that we offer analytic value replacement for
            String analyticKey = value.substring(2, value.length() - 2);
            Object rawAnalyticsValue = context.get(analyticKey);
            if (rawAnalyticsValue != null) {
                return rawAnalyticsValue.toString();
            } else {
                // An unknown key becomes an empty value, so the raw placeholder never stays in the
                // URL.
                return "";
            }
        } else {
            return value;
        }
    }
}
