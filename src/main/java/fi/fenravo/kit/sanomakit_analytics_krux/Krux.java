/*
 * Sends analytics events to Krux as page views. Initialization stores the config, prepares a
 * transformer per event class, registers a callback that stores the returned segments, starts the
 * aggregator and can also start Garleren tag collection. sendData looks up the transformer by the
 * event's exact class, gives it the current user and ad ids, and sends the transformed page name
 * and attribute bundles. When Garleren tags arrive they are renamed and pushed into the shared
 * transformers, so they apply to later events. initializeSelf must run before sendData or
 * onTagsReceived, since both read eventTransformers.
 */
package fi.fenravo.kit.sanomakit_analytics_krux;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tornerix.androidsdk.aggregator.KruxConsentCallback;
import com.tornerix.androidsdk.aggregator.KruxEventAggregator;
import com.tornerix.androidsdk.aggregator.KruxSegments;
import com.tornerix.androidsdk.aggregator.SKKruxEventAggregator;

import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendBase;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_base.events.ApplyJobEvent;
import fi.fenravo.kit.sanomakit_analytics_base.events.ArticleView;
import fi.fenravo.kit.sanomakit_analytics_base.events.ContactSellerEvent;
import fi.fenravo.kit.sanomakit_analytics_base.events.Event;
import fi.fenravo.kit.sanomakit_analytics_base.events.SearchView;
import fi.fenravo.kit.sanomakit_analytics_base.events.SectionView;
import fi.fenravo.kit.sanomakit_base.SKLogger;
import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_garleren.GarlerenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;

/**
 * The Krux backend
 *
 */
public class Krux extends BackendBase {

    /**
     * Read by initializeSelf to decide whether Garleren starts; initializeFromConfigFile sets it
     * from the properties.
     */
    public boolean useGarleren = false;
    /**
     * Written by the segments callback and filled from stored preferences by getSegmentArray when
     * empty.
     */
    public String[] segments;
    public String configId;
    public Context context;
    public KruxSegments kruxSegmentsCallback;
    /**
     * Keyed by exact event class, so an event whose runtime class is a subclass of a registered
     * class finds no transformer.
     */
    public Map<Class<? extends Event>, KruxEventTransformer<? extends Event>> eventTransformers;

    /**
     * Construct a Krux module
     */
    public Krux() {
        super(BackendType.KRUX.getDefaultPropertyName());
    }

    /**
     * useGarleren must already be set before this call, because it is read here to decide whether
     * Garleren starts.
     */
    public final void initializeSelf(Context context, String configId, KruxConsentCallback callback, boolean enableStrictMode) {
        this.context = context;
        this.configId = configId;

        // The preference helper is initialized before the segments callback that writes to it can
        // be registered.
        KruxPreferenceHelper.getInstance().init(context);

        // Built before the aggregator starts, so the map exists for any later sendData.
        prepareEventTransformers(enableStrictMode);

        // An empty response keeps the previous segments. For example "a,b,c" becomes {"a", "b",
        // "c"}, which is stored both in the field and in preferences.
        kruxSegmentsCallback = response -> {
            if (TextUtils.isEmpty(response)) {
                SKLogger.log(SKLogger.LogType.DEBUG, "Krux callback got response but value is empty.");
                return;
            }

            // Krux returns the segments as a comma separated string.
            segments = response.split(",");
            KruxPreferenceHelper.getInstance().setSegments(segments);
        };

        // The consent callback may be null; initializeFromConfigFile always passes null.
        KruxEventAggregator.initialize(context, configId, kruxSegmentsCallback, FenravoKit.DEBUG, callback);

        setStrictMode(enableStrictMode);

        if(useGarleren) {
            try {
                // Only checks that the Garleren class can be loaded.
                Class.forName(GarlerenManager.class.getName());
            } catch (ClassNotFoundException e) {
                SKLogger.log(SKLogger.LogType.ERROR, "Sanomakit Garleren cannot be found on path. Add it to your dependencies", e);
                // Garleren is turned off for this instance when its class cannot be loaded, so the
                // block below is skipped.
                useGarleren = false;
            }
        }

        if(useGarleren) {
            // Start and get Garleren data collection
            GarlerenManager garlerenManager = GarlerenManager.getInstance();
            // The tags passed to the callback are ignored; onTagsReceived reads them again from
            // the manager.
            garlerenManager.addGarlerenCallback((tags) -> onTagsReceived());
            garlerenManager.startCollectData(context);
        }


        log("KIT.Krux", "Krux initialized successfully with:");
        log("KIT.Krux", "\tConfigId: " + configId);
        log("KIT.Krux", "\tStrict mode: " + enableStrictMode);
    }

    /**
     * Replaces the whole map, and every transformer gets the same strict-mode flag.
     */
    public final void prepareEventTransformers(boolean strictMode) {
        eventTransformers = new HashMap<>();
        eventTransformers.put(ArticleView.class, new KruxArticleEventTransformer(strictMode));
        eventTransformers.put(SectionView.class, new KruxSectionEventTransformer(strictMode));
        eventTransformers.put(SearchView.class, new KruxSearchEventTransformer(strictMode));
        eventTransformers.put(ContactSellerEvent.class, new KruxContactSellerEventTransformer(strictMode));
        eventTransformers.put(ApplyJobEvent.class, new KruxApplyJobEventTransformer(strictMode));
    }

    @Override
    public BackendType getBackendType() {
        return BackendType.KRUX;
    }


    @Override
    public Backend initializeFromConfigFile(Context context) throws Backend.BackEndInitializationException {
        // Stored before the properties check, so it is set even when initialization then fails.
        this.context = context;
        Properties props = getProperties(context);
        if (props == null) {
            throw new Backend.BackEndInitializationException(propertiesFileName + " could not be found.");
        }
        String configId = props.getProperty("configId");
        if (TextUtils.isEmpty(configId)) {
            throw new Backend.BackEndInitializationException("configId not set in assets/krux.properties");
        }
        // Defaults to false. Only "true", ignoring case, enables Garleren.
        useGarleren = Boolean.valueOf(props.getProperty("useGarleren", "false"));
        // The config-file path always uses non-strict mode and no consent callback.
        this.initializeSelf(context, configId, null, false);
        return this;
    }

    /**
     * Returns all analytics segments, loading the stored ones if none have been received yet.
     *
     * @return a String array of all segments.
     */
    public String[] getSegmentArray() {
        // A null or empty array triggers a reload from preferences, and the loaded value is kept
        // for later calls.
        if (segments == null || segments.length == 0) {
            segments = KruxPreferenceHelper.getInstance().getSegments();
        }

        return segments;
    }

    /**
     * Passes the user's consent information to the Krux SDK.
     *
     * @param consentRequest contains all information related to user's consent.
     */
    public void setConsentRequest(Bundle consentRequest) {
        SKKruxEventAggregator.setConsentRequest(consentRequest);
    }

    @Override
    public void sendData(Event event) throws JSONException {
        // Check if we should send data.
        if(!shouldSendEventToBackend(event)) {
            return;
        }

        // The exact runtime class is the key, so subclasses of registered event types are reported
        // as unsupported.
        KruxEventTransformer transformer = eventTransformers.get(event.getClass());
        if (transformer == null) {
            SKLogger.log(SKLogger.LogType.ERROR, "The provided event is not supported by Krux: " + String.valueOf(event.getClass()));
            return;
        }

        // Set LoginId
        transformer.setUserId(mLoginId);

        // Update Fenravo ad id for each event
        transformer.setFenravoAdId(fenravoAdId);
        KruxAnalyticsEvent analyticsEvent = transformer.transform(event);
        KruxEventAggregator.trackPageView(analyticsEvent.getPageName(), analyticsEvent.getPageAttributes(), analyticsEvent.getUserAttributes());

    }

    /**
     * Tags arrive with keys renamed by removing a leading "kv", so "kvage" becomes "age" and "kv"
     * becomes an empty key. If both "kvage" and "age" exist, only one survives, and which one
     * depends on HashMap iteration order. The value lists are put into the new map as they are,
     * not copied.
     */
    public final void onTagsReceived() {
        HashMap<String, ArrayList<String>> tags = GarlerenManager.getInstance().getMapOfTags();
        if (tags == null) {
            return;
        }
        HashMap<String, ArrayList<String>> parsedMap = new HashMap<>();
        for (Map.Entry<String, ArrayList<String>> pair : tags.entrySet()) {
            String key = pair.getKey();
            if (key.startsWith("kv")) {
                key = key.substring(2);
            }
            parsedMap.put(key, pair.getValue());
        }

        for (KruxEventTransformer transformer : eventTransformers.values()) {
            // Transformers not based on KruxBaseEventTransformer never receive Garleren tags.
            if (transformer instanceof KruxBaseEventTransformer) {
                ((KruxBaseEventTransformer)transformer).setGarlerenTags(parsedMap);
            }
        }
    }

}
