/*
 * Turns named app events into HTTP requests described by an HttpAnalyticsConfiguration. onEvent
 * adds device, app, user, time and consent attributes to the event. It then looks up the HTTP
 * definitions under the event's name. For each definition it checks the required consent, copies
 * the attributes into a context map, removes attributes whose consent is not granted, adds bound
 * parameters, renders the body, headers and URL from that map and queues a download. onCreate
 * fills the display and app details (otherwise "unknown" defaults stay), while the setters change
 * global, external and signed-in state that every later event carries; analyticsContext exposes
 * the same filtered map without sending anything.
 */
package fi.selbenix.common.analytics.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.core.os.ConfigurationCompat;

import fi.selbenix.common.Log;
import fi.selbenix.common.R;
import fi.selbenix.common.analytics.AnalyticsUtils;
import fi.selbenix.common.analytics.AppInstallIdentifier;
import fi.selbenix.common.analytics.Event;
import fi.selbenix.common.analytics.LibraryEventLogger;
import fi.selbenix.common.extensions.StringKt;
import fi.selbenix.common.interfaces.AnalyticsContextProvider;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.privacypolicy.PrivacyPolicyConsentInterface;
import fi.selbenix.common.urldownload.ContentType;
import fi.selbenix.common.urldownload.URLDownload;
import fi.selbenix.common.urldownload.URLDownloadExtensionsKt;
import fi.selbenix.common.utils.AndroidVersionUtils;
import fi.selbenix.common.utils.MapExtensionsKt;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link LibraryEventLogger} that combines information about the device, application and the
 * user to generate events that are tracked via http requests depending on the configuration object
 * passed to it at creation time.
 */
public class HttpEventLogger implements LibraryEventLogger, AnalyticsContextProvider {

    /**
     * The data provider that the HttpEventLogger uses to get the user's privacy policy consent.
     */
    public interface PrivacyPolicyConsentProvider {
        /**
         * A null result means no consent data: no consent strings are added, attribute filtering
         * and bound parameters are skipped, and any HTTP event with a required consent key is not
         * sent.
         */
        @Nullable
        PrivacyPolicyConsentInterface privacyPolicyConsent();
    }

    /**
     * Maps event names to arrays of HTTP event definitions, and also supplies the consent keys,
     * the attributes tied to each key, and the bound parameters.
     */
    private final HttpAnalyticsConfiguration mAnalyticsConfiguration;
    private final PrivacyPolicyConsentProvider mPrivacyPolicyConsentProvider;
    /**
     * Added as the AppSetIdentifier attribute only when non-null.
     */
    @Nullable private final String mAppSetIdentifier;

    /**
     * Sent as FirebaseInstanceId only when non-null.
     */
    @Nullable private String mFirebaseInstanceId;
    /**
     * Stays null until onCreate; while null, no Orientation attribute is computed.
     */
    @Nullable private Display mDisplay;
    private boolean mIsSignedIn;
    /**
     * Replaced wholesale by setGlobalAttributes; the caller's object itself is kept, so later
     * changes to it show up in events.
     */
    @Nullable private JSONObject mGlobalAttributes;
    @Nullable private Map<String, Object> mExternalAttributes;

    /**
     * Sends the built requests and also supplies the factory that creates each URLDownload.
     */
    private final IUrlDownloadQueue mDownloadQueue;
    private final String mUserAgent;

    /**
     * Six fractional digits: the milliseconds followed by "000". For example, 123 ms is written as
     * "123000".
     */
    private final SimpleDateFormat mTimestampFormatDefault = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'",
            Locale.US);
    /**
     * Pinned to UTC in the constructor, so the literal 'Z' suffix matches the time shown.
     */
    private final SimpleDateFormat mTimestampFormatRFC3339UTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.US);
    /**
     * Not given a time zone, so it formats in the default zone with a numeric offset, giving
     * TimestampLocalTZ.
     */
    private final SimpleDateFormat mTimestampFormatRFC3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
            Locale.US);

    /**
     * These defaults remain if onCreate is never called or the package lookup fails.
     */
    private String mVersionNumber = "unknown";
    private String mAppName = "unknown";
    private String mApplicationId = "unknown";
    @NonNull
    private String mDeviceType = "Android";

    public HttpEventLogger(HttpAnalyticsConfiguration analyticsConfiguration, @Nullable String appSetIdentifier,
                           IUrlDownloadQueue downloadQueue, String userAgent,
                           PrivacyPolicyConsentProvider privacyPolicyConsentProvider,
                           @Nullable String firebaseInstanceId) {
        mAnalyticsConfiguration = analyticsConfiguration;
        mAppSetIdentifier = appSetIdentifier;
        mDownloadQueue = downloadQueue;
        mUserAgent = userAgent;
        mPrivacyPolicyConsentProvider = privacyPolicyConsentProvider;
        mFirebaseInstanceId = firebaseInstanceId;

        // Only two of the three formats are set to UTC; the RFC 3339 local-offset format keeps the
        // default zone on purpose.
        mTimestampFormatDefault.setTimeZone(TimeZone.getTimeZone("UTC"));
        mTimestampFormatRFC3339UTC.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    @SuppressLint("HardwareIds")
    public void onCreate(@NonNull Context context) {
        mDisplay = AndroidVersionUtils.display(context);
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // If this lookup throws, the app name and application id lines are skipped too, so
                // all three keep "unknown".
                mVersionNumber = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
                if (applicationInfo != null) {
                    mAppName = packageManager.getApplicationLabel(applicationInfo).toString();
                }
            }
            // Runs after the lookups, so it is only reached when neither lookup threw.
            mApplicationId = context.getPackageName();
        } catch (PackageManager.NameNotFoundException exception) {
            Log.error("unable to get app info for analytics");
        }
        // Outside the try, so the device type comes from resources even when the package lookup
        // failed.
        mDeviceType = context.getString(R.string.richie_http_event_device_type);
    }

    @Override
    public void setGlobalAttributes(@NonNull JSONObject globalAttributes) {
        mGlobalAttributes = globalAttributes;
    }

    @Override
    public void addExternalAttributes(@Nullable Map<String, Object> externalAttributes) {
        // Later additions overwrite existing keys. The first call copies the caller's map, so that
        // map is neither kept nor changed here. A null map is ignored.
        if (externalAttributes == null) {
            // Nothing stored yet and nothing to merge.
            return;
        }
        if (mExternalAttributes != null) {
            mExternalAttributes.putAll(externalAttributes);
        } else {
            mExternalAttributes = new HashMap<>(externalAttributes);
        }
    }

    @Override
    public void removeExternalAttribute(String key) {
        // A no-op before any external attributes were added.
        if (mExternalAttributes != null) {
            mExternalAttributes.remove(key);
        }
    }

    @Override
    public void setSignedIn(boolean isSignedIn) {
        mIsSignedIn = isSignedIn;
    }

    @Nullable
    public JSONObject getGlobalAttributes() {
        return mGlobalAttributes;
    }

    @Override
    public void startSession() {
        // Session events go through onEvent like any other, so they send requests only if the
        // configuration lists these exact names.
        onEvent(Event.create("Did start session"));
    }

    @Override
    public void resumeSession() {
        onEvent(Event.create("Did resume session"));
    }

    @Override
    public void endSession() {
        onEvent(Event.create("Did end session"));
    }

    @Override
    public void onEvent(@NonNull Event event) {
        // Without a configuration or an event map nothing happens, not even the attribute
        // injection or the log line.
        if (mAnalyticsConfiguration == null || mAnalyticsConfiguration.getEvents() == null) {
            return;
        }

        Log.verbose("Logging event: " + event.getName());

        // Mutates the caller's Event in place, before the lookup, so it gains the extra attributes
        // even when no HTTP definition matches.
        injectExtraAttributes(event);

        // A missing name or a null array produces no request.
        if (mAnalyticsConfiguration.getEvents().containsKey(event.getName())) {
            HttpAnalyticsEvent[] httpEvents = mAnalyticsConfiguration.getEvents().get(event.getName());
            if (httpEvents != null) {
                for (HttpAnalyticsEvent httpEvent : httpEvents) {
                    // One app event can send several requests, one per configured definition; each
                    // applies its own consent check.
                    processAndSendHttpEvent(httpEvent, event);
                }
            }
        }
    }

    @NonNull
    @Override
    public Map<String, Object> analyticsContext() {
        // A throwaway event with an empty name, used only to gather the attributes; it is never
        // looked up or sent.
        Event event = Event.create("");
        injectExtraAttributes(event);

        HashMap<String, Object> dictAttributes = new HashMap<>();
        SimpleArrayMap<String, Object> attributes = event.getAttributes();
        if (attributes == null) {
            return dictAttributes;
        }

        for (int i = 0; i < attributes.size(); i++) {
            dictAttributes.put(attributes.keyAt(i), attributes.valueAt(i));
        }

        // Filtering first and binding parameters second matches createEventContext, so callers see
        // the same values a request would render.
        removeAttributesWithoutConsent(dictAttributes);
        injectBoundParameters(dictAttributes);

        return dictAttributes;
    }

    /**
     * Global attributes come before orientation, so a global Orientation key stops the computed
     * one. External attributes follow timestamps, system info and sign-in status, and app, device
     * and consent attributes come last.
     */
    private void injectExtraAttributes(@NonNull Event event) {
        injectAppSetInfo(event);
        injectGlobalAttributes(event);
        injectOrientation(event);
        injectTimestamp(event);
        injectSystemInfo(event);
        injectSignedInStatus(event);
        injectExternalAttributes(event);
        injectAppInfo(event);
        injectDeviceInfo(event);
        injectConsent(event);
    }

    private void injectConsent(@NonNull Event event) {
        // Queried on every event, so the consent strings reflect the provider's current answer.
        PrivacyPolicyConsentInterface privacyPolicyConsent = mPrivacyPolicyConsentProvider.privacyPolicyConsent();
        if (privacyPolicyConsent == null) {
            return;
        }

        event.setAttribute("PrivacyPolicyConsentString", privacyPolicyConsent.getAnalyticsPrivacyPolicyConsentString());
        event.setAttribute("IABTCString", privacyPolicyConsent.getIabString());
        event.setAttribute("USTCString", privacyPolicyConsent.getUsString());
    }

    private void injectAppInfo(@NonNull Event event) {
        event.setAttribute("AppName", mAppName);
        // The install identifier is added only when a provider has been registered.
        AppInstallIdentifier installIdentifierProvider = AppInstallIdentifier.Companion.getProvider();
        if (installIdentifierProvider != null) {
            event.setAttribute("AppInstallIdentifier", installIdentifierProvider.getId());
        }
        event.setAttribute("Version", mVersionNumber);
        event.setAttribute("BundleID", mApplicationId);
        // Uses the first locale of the system configuration, not the app's, written in
        // Locale.toString form such as "en_US".
        String locale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).toString();
        event.setAttribute("Locale", locale);
        event.setAttribute("Platform", "Android");
    }

    private void injectAppSetInfo(@NonNull Event event) {
        if (mAppSetIdentifier != null) {
            event.setAttribute("AppSetIdentifier", mAppSetIdentifier);
        }
    }

    private void injectGlobalAttributes(@NonNull Event event) {
        if (mGlobalAttributes != null) {
            Iterator<String> iterator = mGlobalAttributes.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    // get() keeps the value's type; getString() would turn e.g. false into "false"
                    event.setAttribute(key, mGlobalAttributes.get(key));
                } catch (JSONException exception) {
                    Log.error(exception);
                    // Stops the remaining keys; global attributes already copied before the
                    // failure stay on the event.
                    break; // kill the attempt
                }
            }
        }
    }

    private void injectOrientation(@NonNull Event event) {
        if (mDisplay == null) {
            return;
        }

        // An Orientation already present, from the caller or from global attributes, is left
        // unchanged.
        if (event.getAttributes() == null || !event.getAttributes().containsKey("Orientation")) {
            int orientation = AnalyticsUtils.getOrientationFromResolution(mDisplay);
            String analyticsOrientation = AnalyticsUtils.getAnalyticsOrientation(orientation);
            event.setAttribute("Orientation", analyticsOrientation);
        }
    }

    private void injectTimestamp(@NonNull Event event) {
        // One Date serves all three formats so the timestamps describe the same instant.
        Date date = new Date();
        event.setAttribute("Timestamp", mTimestampFormatDefault.format(date));
        event.setAttribute("TimestampUTC", mTimestampFormatRFC3339UTC.format(date));
        event.setAttribute("TimestampLocalTZ", mTimestampFormatRFC3339.format(date));
    }

    private void injectSystemInfo(@NonNull Event event) {
        event.setAttribute("OSVersion", Build.VERSION.RELEASE);
        event.setAttribute("IsAndroid", true);

        event.setAttribute("SDKVersion", 202208029);

        if (mFirebaseInstanceId != null) {
            event.setAttribute("FirebaseInstanceId", mFirebaseInstanceId);
        }
    }

    private void injectSignedInStatus(@NonNull Event event) {
        // Always present; false until setSignedIn(true) is called.
        event.setAttribute("UserIsSignedIn", mIsSignedIn);
    }

    private void injectExternalAttributes(@NonNull Event event) {
        if (mExternalAttributes == null) {
            return;
        }

        for (Map.Entry<String, Object> entry : mExternalAttributes.entrySet()) {
            // Keys here can collide with attributes set earlier in injectExtraAttributes.
            event.setAttribute(entry.getKey(), entry.getValue());
        }
    }

    private void injectDeviceInfo(@NonNull Event event) {
        event.setAttribute("Device", mDeviceType);
        // Manufacturer and model are joined with a single space.
        event.setAttribute("DeviceModel", Build.MANUFACTURER + " " + Build.MODEL);
    }

    private void processAndSendHttpEvent(@NonNull HttpAnalyticsEvent httpEvent, @NonNull Event event) {
        if (mAnalyticsConfiguration == null) {
            return;
        }

        // With no required key the event is always sent. With a key, it is sent only when consent
        // data exists and grants that key.
        PrivacyPolicyConsentInterface privacyPolicyConsent =
                mPrivacyPolicyConsentProvider.privacyPolicyConsent();
        String privacyPolicyConsentKey = httpEvent.getRequiredPrivacyPolicyConsentKey();
        if ((privacyPolicyConsentKey != null && privacyPolicyConsent == null)
                || (privacyPolicyConsentKey != null && !privacyPolicyConsent.hasPrivacyConsentForKey(privacyPolicyConsentKey))
        ) {
            return;
        }

        // Returns null when the event has no attributes.
        HashMap<String, Object> context = createEventContext(event);
        // Renders the request body from the filtered, parameter-bound context.
        byte[] bodyData = HttpEventBodyRenderer.renderEventBody(httpEvent, context);

        Map<String, String> headersToAdd = new HashMap<>();
        HttpEventMustacheBodyRenderer renderer = HttpEventMustacheBodyRenderer.INSTANCE;

        // Each header value is a template rendered against the context; a null render result drops
        // that header.
        if (httpEvent.getHeaders() != null && httpEvent.getHeaders().size() > 0) {
            for (String key : httpEvent.getHeaders().keySet()) {
                String keyContent = httpEvent.getHeaders().get(key);
                String keyToAdd = renderer.renderTemplate(keyContent, context, false);
                if (keyToAdd != null) {
                    headersToAdd.put(key, keyToAdd);
                }
            }
        }

        // The URL is rendered as a template first, then encoded so that the substituted values are
        // allowed in a query.
        String mainUrl = renderer.renderTemplate(httpEvent.getUrl(), context, false);
        mainUrl = StringKt.encodeUrlQueryAllowed(mainUrl);

        URLDownload urlDownload = createUrlDownload(httpEvent, mainUrl, bodyData, headersToAdd);
        // A null download (null URL, unparseable URL, missing or unsupported method) is dropped
        // without queueing.
        if (urlDownload != null) {
            mDownloadQueue.queueDownload(urlDownload);
        }
    }

    @Nullable
    private HashMap<String, Object> createEventContext(@NonNull Event event) {
        if (event.getAttributes() == null) {
            return null;
        }

        HashMap<String, Object> context = new HashMap<>();
        setEventContextFromAttributes(event, context);
        // Bound parameters are added after filtering, so filtering does not remove what they
        // inject.
        injectBoundParameters(context);

        return context;
    }

    private void setEventContextFromAttributes(@NonNull Event event, @NonNull HashMap<String, Object> context) {
        if (event.getAttributes() == null) {
            return;
        }

        SimpleArrayMap<String, Object> attributes = event.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            context.put(attributes.keyAt(i), attributes.valueAt(i));
        }
        // Filters after copying, so the event's own attributes are left intact.
        removeAttributesWithoutConsent(context);
    }

    private void removeAttributesWithoutConsent(@NonNull HashMap<String, Object> context) {
        if (mAnalyticsConfiguration == null) {
            return;
        }

        PrivacyPolicyConsentInterface privacyPolicyConsent =
                mPrivacyPolicyConsentProvider.privacyPolicyConsent();
        if (privacyPolicyConsent == null) {
            return;
        }

        // For example, if consent for key K is not granted and K lists attributes A and B, both
        // are removed even when other keys are granted.
        for (String consentKey : mAnalyticsConfiguration.getConsentKeys()) {
            if (!privacyPolicyConsent.hasPrivacyConsentForKey(consentKey)) {
                for (String attribute : mAnalyticsConfiguration.attributesForConsentKey(consentKey)) {
                    context.remove(attribute);
                }
            }
        }
    }

    /**
     * Each bound parameter decides what to add, given the current consent; nothing is added
     * without consent data or bound parameters.
     */
    private void injectBoundParameters(@NonNull HashMap<String, Object> context) {
        if (mAnalyticsConfiguration == null) {
            return;
        }

        PrivacyPolicyConsentInterface privacyPolicyConsent =
                mPrivacyPolicyConsentProvider.privacyPolicyConsent();
        if (privacyPolicyConsent == null) {
            return;
        }

        BoundParameter[] boundParameters = mAnalyticsConfiguration.getBoundParameters();
        if (boundParameters == null) {
            return;
        }

        for (BoundParameter boundParameter : boundParameters) {
            boundParameter.injectIntoContext(context, privacyPolicyConsent);
        }
    }

    @Nullable
    private URLDownload createUrlDownload(
            @NonNull HttpAnalyticsEvent httpAnalyticsEvent,
            @Nullable String urlString,
            @Nullable byte[] bodyData,
            @NonNull Map<String, String> extraHeaders
    ) {
        if (urlString == null) {
            return null;
        }

        URL url = URLDownload.getUrlFromString(urlString);
        if (url == null) {
            return null;
        }

        // The response is kept in memory; the empty listener ignores every callback.
        URLDownload urlDownload = mDownloadQueue.getUrlDownloadFactory().downloadToMemory(url);
        urlDownload.setListener(new URLDownload.Listener() {});

        for (String headerName : extraHeaders.keySet()) {
            urlDownload.setRequestHeader(headerName, extraHeaders.get(headerName));
        }

        // Checked case-insensitively, so a configured "Content-Type" header wins; otherwise JSON
        // and FORM output modes set the type, and any other mode sets none.
        String contentTypeHeader = MapExtensionsKt.getCaseInsensitive(extraHeaders, "content-type");
        if (contentTypeHeader == null) {
            if (httpAnalyticsEvent.getOutputMode() == HttpAnalyticsEvent.OutputMode.JSON) {
                URLDownloadExtensionsKt.setContentType(urlDownload, ContentType.JSON);
            } else if (httpAnalyticsEvent.getOutputMode() == HttpAnalyticsEvent.OutputMode.FORM) {
                URLDownloadExtensionsKt.setContentType(urlDownload, ContentType.FORM);
            }
        }
        urlDownload.setBytesToUpload(bodyData);
        // No retries: a request that fails is not attempted again.
        urlDownload.setMaxRetryCount(0);

        // Checked after the download is fully built; a null or unsupported method discards it.
        String method = httpAnalyticsEvent.getMethod();
        if (method == null) {
            return null;
        }

        URLDownload.RequestMethod requestMethod = getRequestMethod(method);
        if (requestMethod == null) {
            return null;
        } else {
            urlDownload.setRequestMethod(requestMethod);
        }

        // Applied after the configured headers.
        urlDownload.setRequestHeader("User-Agent", mUserAgent);

        return urlDownload;
    }

    @Nullable
    private static URLDownload.RequestMethod getRequestMethod(String method) {
        URLDownload.RequestMethod requestMethod;
        // Matching is exact and case-sensitive, so "get" or "PUT" logs an error and returns null.
        switch (method) {
            case "GET":
                requestMethod = URLDownload.RequestMethod.GET;
                break;
            case "POST":
                requestMethod = URLDownload.RequestMethod.POST;
                break;
            default:
                Log.error("Unexpected method: " + method);
                requestMethod = null;
                break;
        }

        return requestMethod;
    }
}
