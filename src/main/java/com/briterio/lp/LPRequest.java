/*
 * Base for tracking requests. It holds the fields every request shares and the helpers subclasses
 * use to build query strings. buildCommonUrlParameters produces the URL prefix, and each subclass
 * appends its own parameters in toUrl. The helpers substitute defaults for empty values, truncate,
 * check values against a pattern (throwing IllegalArgumentException) or URL-encode them as UTF-8.
 */
package com.briterio.lp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public abstract class LPRequest {
    /**
     * Used for channel and pageType (2–24 characters) and uniqueId (8–24); matches() requires the
     * whole string to consist of letters, digits and underscores.
     */
    public static final Pattern alphaNumeric_2_24 = Pattern.compile("[a-zA-Z0-9_]{2,24}");
    public static final Pattern alphaNumeric_8_24 = Pattern.compile("[a-zA-Z0-9_]{8,24}");
    public String channel;
    public String currentPage;
    public String pageType;
    public String sectionName;

    public abstract String toUrl(String logUrl, String installationId, String appId, long timestamp) throws UnsupportedEncodingException, RuntimeException;

    public String buildCommonUrlParameters(String logUrl, String requestType, String installationId, String appId) {
        // installationId is inserted without encoding. The page becomes a synthetic URL: appId
        // "news" and page "home" give p=http%3A%2F%2Fnews%2Fhome. An empty channel or pageType
        // gives an empty value, while one that does not match the pattern throws.
        String str = logUrl + "/" + requestType + "?i=" + installationId + "&p=" + url("http://" + appId + "/" + this.currentPage) + "&c=" + matches("channel", this.channel, alphaNumeric_2_24, "") + "&t=" + matches("pageType", this.pageType, alphaNumeric_2_24, "") + "&s=" + url(this.sectionName, "");
        return str + "&_v=5.0.4";
    }

    public String date(String str) {
        return isEmpty(str) ? "-1" : str;
    }

    public boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    public String urlTags(String str) {
        if (isEmpty(str)) {
            return "-1";
        }
        StringBuilder sb = new StringBuilder();
        // Each tag is encoded on its own so the separating commas stay literal; "a b,c" becomes
        // "a+b,c". split drops trailing empty pieces.
        for (String tag : str.split(",")) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(urlEncode(tag, "UTF-8"));
        }
        return sb.toString();
    }

    public String url(String str) {
        return url(str, "");
    }

    /**
     * The default is encoded as well; "-1" encodes to itself.
     */
    public String url(String str, String defaultValue) {
        return urlEncode(isEmpty(str) ? defaultValue : str, "UTF-8");
    }

    public String matches(String name, String value, Pattern pattern, String defaultValue) {
        if (isEmpty(value)) {
            return defaultValue;
        }
        if (pattern.matcher(value).matches()) {
            return value;
        }
        throw new IllegalArgumentException(name + " should be of format " + pattern.pattern());
    }

    public String validateNotEmpty(String name, String value) {
        if (value == null || value.equals("")) {
            throw new IllegalArgumentException("Missing " + name + " parameter");
        }
        return value;
    }

    public String maxLength(String name, String value) {
        // null stays null, so a later url(…, "-1") can still apply its default.
        return (value == null || value.length() <= 128) ? value : value.substring(0, 128);
    }

    public final String urlEncode(String str, String encoding) {
        try {
            return URLEncoder.encode(str, encoding);
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so callers here reach this only if another encoding name
            // is passed.
            throw new RuntimeException("Unsupported encoding: " + encoding, e);
        }
    }
}
