/*
 * Builds and loads one AppNexus multi ad request that holds banner and interstitial views. The
 * constructor pushes advertising-id settings and registers for consent changes. createAdView then
 * creates the shared request lazily and adds each configured view to it. loadAd rebuilds the
 * targeting keywords before calling load: Garleren tags, global custom key values, Leiki data and
 * Krux segments, each expanded by the targeting mode. It also adds age, gender, external UID,
 * location and the IAB consent string. The useGarleren and useKrux flags are shared state that
 * switch themselves off when their module cannot be reached; lifecycle events go to the request's
 * live views and request results go to multiAdRequestListener.
 */
package fi.fenravo.kit.sanomakit_advertisement.providers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.appnexus.opensdk.ANClickThroughAction;
import com.appnexus.opensdk.ANGDPRSettings;
import com.appnexus.opensdk.ANMultiAdRequest;
import com.appnexus.opensdk.Ad;
import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdSize;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.AppEventListener;
import com.appnexus.opensdk.BannerAdView;
import com.appnexus.opensdk.InterstitialAdView;
import com.appnexus.opensdk.NativeAdRequest;
import com.appnexus.opensdk.ResultCode;
import com.appnexus.opensdk.SDKSettings;
import com.appnexus.opensdk.mar.MultiAdRequestListener;
import com.appnexus.opensdk.utils.Settings;

import fi.fenravo.kit.sanomakit_advertisement.AdvertisementType;
import fi.fenravo.kit.sanomakit_advertisement.SKAdException;
import fi.fenravo.kit.sanomakit_advertisement.SKAppNexusAdListener;
import fi.fenravo.kit.sanomakit_advertisement.model.SKAppNexusConfiguration;
import fi.fenravo.kit.sanomakit_advertisement.model.SKAppNexusGlobalConfiguration;
import fi.fenravo.kit.sanomakit_analytics_base.Engine;
import fi.fenravo.kit.sanomakit_analytics_base.backend.Backend;
import fi.fenravo.kit.sanomakit_analytics_base.backend.BackendType;
import fi.fenravo.kit.sanomakit_analytics_krux.Krux;
import fi.fenravo.kit.sanomakit_base.InitializationException;
import fi.fenravo.kit.sanomakit_base.OnConsentChangedListener;
import fi.fenravo.kit.sanomakit_base.SKLogger;
import fi.fenravo.kit.sanomakit_base.FenravoKit;
import fi.fenravo.kit.sanomakit_base.util.LocationCollector;
import fi.fenravo.kit.sanomakit_garleren.GarlerenManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The provider is its own listener for the shared request and forwards results outward; it
 * receives consent changes once registered in init; lifecycle events reach only views still held
 * by the request.
 */
public class SKMultiAdProviderAppNexus implements OnConsentChangedListener, MultiAdRequestListener, LifecycleObserver {

    /**
     * Read at every load for targeting data; updateGarlerenTags and updateKruxSegments write
     * fetched tags and segments back into it.
     */
    public SKAppNexusGlobalConfiguration globalConfiguration;

    /**
     * Null until the first createAdView call; loadAd does nothing and returns false while it is
     * null.
     */
    public ANMultiAdRequest multiAdRequest;

    /**
     * Optional outer listener for the request result; when it is null, results are only logged by
     * this provider.
     */
    public MultiAdRequestListener multiAdRequestListener;

    public Context context;
    /**
     * Passed to the multi ad request and used with an inventory code when a view has no placement
     * ID.
     */
    public int memberID;

    /**
     * Both flags can be set false by this class itself when the Garleren or Krux module or backend
     * cannot be reached.
     */
    public boolean useGarleren = false;
    public boolean useKrux = false;

    /**
     * init runs before the constructor returns, so advertising-id settings and the consent
     * listener are in place before any view is created.
     */
    public SKMultiAdProviderAppNexus(Context context, int memberId, SKAppNexusGlobalConfiguration globalConfiguration) {
        this.context = context;
        this.memberID = memberId;
        this.globalConfiguration = globalConfiguration;
        init();
    }

    public final void init() {
        ensureOptInSettings();
        registerConsentListener();
    }

    /**
     * When limit tracking is on, a single space is passed instead of the advertising id, together
     * with the limit flag. getView calls this again for every view, so each view picks up the
     * current setting. Any exception is logged and swallowed, so construction never fails here.
     */
    public final void ensureOptInSettings() {
        try {
            boolean isLimitTracking = Settings.getSettings().limitTrackingEnabled;
            SDKSettings.setAAID(!isLimitTracking ? FenravoKit.getInstance().getAdvertisingId() : " ", isLimitTracking);
        } catch (Exception exception) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to set AAID for AppNexus.", exception);
        }
    }

    /**
     * If FenravoKit is not initialized, the failure is only logged and consent changes will not
     * reach this provider. addAdditionalDataToRequest still reads the consent string at each load.
     */
    public final void registerConsentListener() {
        try {
            FenravoKit.getInstance().registerConsentChangedListener(this);
        } catch (InitializationException e) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to register AdProvider in FenravoKit to receiver consent change", e);
        }
    }

    /**
     * GDPR (General Data Protection Regulation) is a regulation designed for those who interacts with the people in
     * European Economic Area. Therefore, if your app is available in Europe, you should also comply
     * with `GDPR` regulation. That regulation requires to include a boolean flag (ANGDPRSettings.setConsentRequired())
     * to the ad calls.
     *
     * @param isConsentRequired defines whether `consentRequired` flag should be set to AppNexus ad calls
     * @return updated object SKMultiAdProviderAppNexus
     */
    public SKMultiAdProviderAppNexus setConsentRequired(Boolean isConsentRequired) {
        ANGDPRSettings.setConsentRequired(context, isConsentRequired);
        return this;
    }

    /**
     * GDPR (General Data Protection Regulation) is a regulation designed for those who interacts with the people in
     * European Economic Area. Therefore, if your app is available in Europe, you should also comply
     * with `GDPR` regulation. That regulation requires to include consent
     * (ANGDPRSettings.setConsentString(consentString)) string to the ad calls.
     * An empty string is ignored; otherwise consent is also marked as required.
     *
     * @param consentString consent string which represents the purpose and user's consent
     * @return updated object SKMultiAdProviderAppNexus
     */
    public SKMultiAdProviderAppNexus setConsentString(String consentString) {
        // Consent-required is set to true before the string is stored, so a non-empty string turns
        // the flag on even after an earlier setConsentRequired(false).
        if (!TextUtils.isEmpty(consentString)) {
            setConsentRequired(true);
            ANGDPRSettings.setConsentString(context, consentString);
        }
        return this;
    }

    /**
     * Sets true or false value for enabling Garleren custom keys additional data to requests.
     * True value in params will enable sending additional Garleren data to requests.
     *
     * @param useGarleren true if Garleren additional data should be sent to requests, false otherwise
     */
    public SKMultiAdProviderAppNexus setUseGarleren(boolean useGarleren) {
        // Garleren tags are fetched right away when enabled. Disabling does not clear tags already
        // stored in the configuration.
        this.useGarleren = useGarleren;
        if (this.useGarleren) {
            updateGarlerenTags();
        }
        return this;
    }

    /**
     * Sets true or false value for enabling Krux segment additional data to requests.
     * True value in params will enable sending additional Krux segment data to requests.
     *
     * @param useKrux true if Krux additional data should be sent to requests, false otherwise
     */
    public SKMultiAdProviderAppNexus setUseKrux(boolean useKrux) {
        this.useKrux = useKrux;
        // Enabling fetches segments at once. addKruxSegmentsIfRequired also refreshes them at
        // every load while the flag stays true.
        if (this.useKrux) {
            updateKruxSegments();
        }
        return this;
    }

    /**
     * Replaces the Garleren tags in the global configuration with a fresh map. Only
     * ClassNotFoundException is caught, so other failures from GarlerenManager reach the caller of
     * setUseGarleren.
     */
    public final void updateGarlerenTags() {
        try {
            // If the Garleren class cannot be loaded, useGarleren is switched off so later requests skip
            // Garleren tags.
            Class.forName(GarlerenManager.class.getName());
            globalConfiguration.setGarlerenTags(GarlerenManager.getInstance().getMapOfTags());
        } catch (ClassNotFoundException exception) {
            SKLogger.log(SKLogger.LogType.ERROR, "Garleren cannot be found on path.", exception);
            // Garleren is not available, so stop using it.
            useGarleren = false;
        }
    }

    /**
     * Ends in one of three ways: the class is missing and Krux is disabled; the backend is
     * unreachable and Krux is disabled; or non-empty segments are stored in the global
     * configuration.
     */
    public final void updateKruxSegments() {
        try {
            Class.forName(Krux.class.getName());
        } catch (ClassNotFoundException exception) {
            SKLogger.log(SKLogger.LogType.ERROR, "Krux cannot be found.", exception);
            // Krux is not available, so stop using it.
            useKrux = false;
        }

        // Stops after a failed class check so the analytics engine is not queried for a backend
        // that cannot exist.
        if (!useKrux) {
            return;
        }

        try {
            final Krux krux = (Krux) Engine.getInstance().getBackend(BackendType.KRUX);
            // A null backend, a null array or an empty array leaves the previously stored segments
            // unchanged. A backend returning three segments replaces the stored list with those
            // three.
            final String[] segmentArray = krux != null ? krux.getSegmentArray() : null;
            if (segmentArray != null && segmentArray.length != 0) {
                globalConfiguration.setKruxSegments(Arrays.asList(segmentArray));
            }
        } catch (Backend.BackEndInitializationException | NullPointerException e) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to update Krux segment in ad provider. Krux backend is not available", e);
            // Krux should be set to false as Krux instance could not be fetched from SK krux module.
            useKrux = false;
        }
    }

    /**
     * Creates an AdView for the given configuration and adds it to the multi ad request.
     *
     * @param adConfiguration      configuration of the ad
     * @param adListener           listener receiving ad events
     * @param appEventListener     listener receiving app events
     * @param ANClickThroughAction click through action, or null to keep the default
     * @return AdView with AppNexus AdListener
     * @throws SKAdException when a native ad is requested, the view cannot be created or it cannot be added to the request
     */
    public View createAdView(SKAppNexusConfiguration adConfiguration,
                             AdListener adListener,
                             AppEventListener appEventListener,
                             ANClickThroughAction ANClickThroughAction) throws SKAdException {
        // The first call binds the new request to this provider, so request results pass through
        // onMultiAdRequestCompleted and onMultiAdRequestFailed.
        if (multiAdRequest == null) {
            multiAdRequest = createMultiAdRequest(this);
        }

        // This check comes after the request is created, so a native configuration still leaves an
        // empty shared request behind before it throws.
        if (adConfiguration.getAdvertisementType() == AdvertisementType.NATIVE) {
            throw new SKAdException("Native ad request won't create AdView.");
        }
        AdView adView = getView(adConfiguration, appEventListener, adListener, ANClickThroughAction);
        // If the unit cannot be added, the view is not returned. A view that is not in the request
        // would never be loaded by loadAd or reached by the lifecycle callbacks.
        if (!multiAdRequest.addAdUnit(adView)) {
            throw new SKAdException("Failed to add AdView to Multi ad request, check AppNexus logs for details.");
        }
        return adView;
    }

    /**
     * Keywords, demographics, location and consent are rebuilt on each call, so repeated loads
     * reflect the current configuration and consent. Returns false when no view has been created
     * yet; otherwise it returns the request's own load result.
     */
    public boolean loadAd() {
        boolean isAdRequestLoaded = false;
        if (multiAdRequest != null) {
            addAdditionalDataToRequest(multiAdRequest);
            isAdRequestLoaded = multiAdRequest.load();
        }

        return isAdRequestLoaded;
    }

    public final ANMultiAdRequest createMultiAdRequest(MultiAdRequestListener multiAdRequestListener) {
        // The member ID given at construction is shared by the request and by inventory-code
        // views.
        return new ANMultiAdRequest(context, memberID, 0, multiAdRequestListener);
    }

    /**
     * Initializes the banner with listeners, settings and targeting parameters
     *
     * @return initialized banner ready to be embedded into layout
     * @throws SKAdException throws SKAdException when any of the parameter is missing
     */
    public final AdView getView(SKAppNexusConfiguration adConfiguration,
                           AppEventListener appEventListener,
                           AdListener adListener, ANClickThroughAction ANClickThroughAction) throws SKAdException {
        // Refreshes advertising-id settings so every new view reflects the current limit-tracking
        // state.
        ensureOptInSettings();
        AdView bannerAdView;
        // Every type other than INTERSTITIAL gets a BannerAdView, and applyAdViewSettings relies
        // on this by casting with the same test.
        if (adConfiguration.getAdvertisementType() == AdvertisementType.INTERSTITIAL) {
            bannerAdView = new InterstitialAdView(context);
        } else {
            bannerAdView = new BannerAdView(context);
        }
        // Runs first because it throws when neither placement ID nor inventory code is set, before
        // any settings are applied.
        initializeAdView(bannerAdView, adConfiguration);
        applyAdViewSettings(bannerAdView, adConfiguration, ANClickThroughAction);
        applyBannerAlignment(bannerAdView, adConfiguration);

        // Wraps the caller's listener with the ad type and the interstitial auto-close delay.
        bannerAdView.setAdListener(new SKAppNexusAdListener(adConfiguration.getAdvertisementType(), adListener, adConfiguration.getInterstitialAutoCloseDelay()));
        bannerAdView.setAppEventListener(appEventListener);

        // These per-view key values come from the ad configuration and are applied to this view
        // only. The global ones are added to the request at load time.
        addCustomKeywordsToRequest(bannerAdView, adConfiguration.getCustomKeyValues());

        return bannerAdView;
    }

    /**
     * Each Leiki key is repeated once for each of its values, and each pair is expanded by
     * targeting mode. A null map adds nothing.
     */
    public final void addLeikiInformationIfAvailable(List<Pair<String, String>> keywords, Map<String, List<String>> leiki) {
        if (leiki != null) {
            for (Map.Entry<String, List<String>> customKeywords : leiki.entrySet()) {
                addCustomKeywordsToKeywordList(keywords, customKeywords.getKey(), customKeywords.getValue());
            }
        }
    }

    public final void addAdditionalDataToRequest(ANMultiAdRequest mAdRequest) {
        // Age is sent only when non-empty, but gender is set on every load with whatever the
        // configuration returns.
        if (!TextUtils.isEmpty(globalConfiguration.getAge())) {
            mAdRequest.setAge(globalConfiguration.getAge());
        }
        mAdRequest.setGender(globalConfiguration.getGender());

        if (!TextUtils.isEmpty(globalConfiguration.getExternalUid())) {
            mAdRequest.setExternalUid(globalConfiguration.getExternalUid());
        }

        // location tracking
        setLocationIfAvailable();
        // Runs after setLocationIfAvailable, so the precision is applied whether or not location
        // sending ends up enabled.
        SDKSettings.setLocationDecimalDigits(globalConfiguration.getLocationDecimalDigitsNumber());

        // Clears the request's keywords so pairs from an earlier load are not kept next to the
        // rebuilt list.
        clearCustomKeywords(mAdRequest);
        // The order Garleren, custom key values, Leiki, Krux matters: pairs later in the list are
        // the first to pass the 500 limit and go to individual ad units.
        List<Pair<String, String>> customKeywords = new ArrayList<>();
        addGarlerenTagsIfRequired(customKeywords);
        addCustomKeyValues(customKeywords);
        addLeikiInformationIfAvailable(customKeywords, globalConfiguration.getLeiki());
        addKruxSegmentsIfRequired(customKeywords);
        // The first 500 keywords go to the request, the rest to each ad unit
        for (int i = 0; i < customKeywords.size(); i++) {
            Pair<String, String> customKeyword = customKeywords.get(i);
            // With 520 pairs, indices 0 to 499 go on the request and the last 20 go to every live
            // ad unit. Only native requests and banner views accept them there.
            if (i < 500) {
                mAdRequest.addCustomKeywords(customKeyword.first, customKeyword.second);
            } else {
                addCustomKeywordToAdUnits(mAdRequest.getAdUnitList(), customKeyword);
            }
        }

        try {
            // The consent string is re-read on every load. An empty string leaves the current GDPR
            // settings as they are.
            setConsentString(FenravoKit.getInstance().getLatestIABConsentString());
        } catch (InitializationException exception) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to get IAB Consent String from FenravoKit.");
        }
    }

    /**
     * Units are held weakly, so views that have been collected are skipped. A null or empty list
     * adds nothing.
     */
    public final void addCustomKeywordToAdUnits(ArrayList<WeakReference<Ad>> adsList, Pair<String, String> customKeyword) {
        if (adsList != null && !adsList.isEmpty()) {
            for (int i = 0; i < adsList.size(); i++) {
                Ad ad = adsList.get(i).get();
                if (ad != null) {
                    addParameterToAd(ad, customKeyword.first, customKeyword.second);
                }
            }
        }
    }

    /**
     * Takes Object so one method can serve native requests, multi requests and views. Each
     * instanceof test is independent, and other types are left alone.
     */
    public final void clearCustomKeywords(Object adRequest) {
        if (adRequest instanceof NativeAdRequest) {
            ((NativeAdRequest) adRequest).clearCustomKeywords();
        }
        if (adRequest instanceof ANMultiAdRequest) {
            ((ANMultiAdRequest) adRequest).clearCustomKeywords();
        }
        if (adRequest instanceof AdView) {
            ((AdView) adRequest).clearCustomKeywords();
        }
    }

    /**
     * A placement ID takes priority over an inventory code. The inventory code is paired with the
     * provider's member ID.
     */
    public final void initializeAdView(AdView adView, SKAppNexusConfiguration adConfiguration) throws SKAdException {
        if (adConfiguration.getAdvertisementType() == AdvertisementType.NATIVE) {
            SKLogger.log(SKLogger.LogType.DEBUG, "Native ad request won't create AdView.");
            return;
        }

        // set unique identification in order to display correct ads
        if (!TextUtils.isEmpty(adConfiguration.getPlacementID())) {
            adView.setPlacementID(adConfiguration.getPlacementID());
        } else if (!TextUtils.isEmpty(adConfiguration.getInventoryCode())) {
            adView.setInventoryCodeAndMemberID(memberID, adConfiguration.getInventoryCode());
        } else {
            throw new SKAdException("SKMultiAdProviderAppNexus is not initialized. Initialize it either" +
                    " providing placementId or memberID and inventoryCode.");
        }
    }

    /**
     * Shared settings are applied to every view, then type-specific ones. The casts below depend
     * on getView having created an InterstitialAdView only for INTERSTITIAL.
     */
    public final void applyAdViewSettings(AdView adView, SKAppNexusConfiguration adConfiguration,
                                     ANClickThroughAction ANClickThroughAction) {
        adView.setLoadsInBackground(adConfiguration.isLandingPageLoadsInBackground());
        adView.setShouldServePSAs(adConfiguration.isShouldServePSAs());

        if (ANClickThroughAction != null) {
            adView.setClickThroughAction(ANClickThroughAction);
        }
        adView.setShowLoadingIndicator(adConfiguration.isShowLoadingIndicator());
        if (!TextUtils.isEmpty(adConfiguration.getExternalInventoryCode())) {
            adView.setExtInvCode(adConfiguration.getExternalInventoryCode());
        }
        if (!TextUtils.isEmpty(adConfiguration.getTrafficSourceCode())) {
            adView.setTrafficSourceCode(adConfiguration.getTrafficSourceCode());
        }
        // A value of -1 skips the call. Any other ID, including 0, is passed on.
        if (adConfiguration.getForceCreativeId() != -1) {
            adView.setForceCreativeId(adConfiguration.getForceCreativeId());
        }
        // Float.compare is an exact comparison, so every reserve except exactly -1, including 0,
        // is sent.
        if (Float.compare(adConfiguration.getReserve(), -1) != 0) {
            adView.setReserve(adConfiguration.getReserve());
        }

        // set additional properties based on the ad type
        if (adConfiguration.getAdvertisementType() == AdvertisementType.INTERSTITIAL) {
            // set allowed sizes
            if (adConfiguration.getAdSizes() != null && !adConfiguration.getAdSizes().isEmpty()) {
                ((InterstitialAdView) adView).setAllowedSizes(new ArrayList<AdSize>(adConfiguration.getAdSizes()));
            } else {
                ((InterstitialAdView) adView).setAllowedSizes(new ArrayList<>(Collections.singletonList(
                        new AdSize(adConfiguration.getAdWidth(), adConfiguration.getAdHeight()))));
            }
            ((InterstitialAdView) adView).setCloseButtonDelay(adConfiguration.getInterstitialCloseButtonDelay());
            ((InterstitialAdView) adView).setDismissOnClick(adConfiguration.isInterstitialDismissOnClick());

            // A color of 0 leaves the view's background untouched.
            if (adConfiguration.getInterstitialBackgroundColor() != 0) {
                adView.setBackgroundColor(adConfiguration.getInterstitialBackgroundColor());
            }
        } else {
            // set allowed sizes
            if (adConfiguration.getAdSizes() != null && !adConfiguration.getAdSizes().isEmpty()) {
                ((BannerAdView) adView).setAdSizes(new ArrayList<>(adConfiguration.getAdSizes()));
            } else {
                ((BannerAdView) adView).setAdSize(adConfiguration.getAdWidth(), adConfiguration.getAdHeight());
            }
            // Both limits must be positive. For example, 320 by 0 leaves the maximum size unset.
            if (adConfiguration.getMaxBannerWidth() > 0 && adConfiguration.getMaxBannerHeight() > 0) {
                ((BannerAdView) adView).setMaxSize(adConfiguration.getMaxBannerWidth(), adConfiguration.getMaxBannerHeight());
            }
            ((BannerAdView) adView).setShouldReloadOnResume(globalConfiguration.isShouldReloadOnResume());
            ((BannerAdView) adView).setAllowNativeDemand(adConfiguration.isAllowNativeDemand(), adConfiguration.getNativeDemandRendererId());
            ((BannerAdView) adView).setAllowVideoDemand(adConfiguration.isAllowVideoDemand());
            ((BannerAdView) adView).setResizeAdToFitContainer(adConfiguration.isResizeToFitContainer());
            ((BannerAdView) adView).setExpandsToFitScreenWidth(adConfiguration.isExpandToFitScreenWidth());
            ((BannerAdView) adView).setTransitionType(adConfiguration.getTransitionType());
            ((BannerAdView) adView).setTransitionDirection(adConfiguration.getTransitionDirection());
            ((BannerAdView) adView).setTransitionDuration(adConfiguration.getTransitionDuration());
            ((BannerAdView) adView).enableNativeRendering(adConfiguration.isEnableNativeRendering());
            ((BannerAdView) adView).setAutoRefreshInterval(globalConfiguration.getAutoRefreshInterval());

            // Lazy loading can only be switched on here; a false flag makes no call.
            if (adConfiguration.isEnableLazyLoadForBanner()) {
                ((BannerAdView) adView).enableLazyLoad();
            }
        }
    }

    /**
     * Only the BANNER type gets an alignment. The cast holds because getView creates a
     * BannerAdView for every non-interstitial type.
     */
    public final void applyBannerAlignment(AdView adView, SKAppNexusConfiguration adConfiguration) {
        if (adView != null && adConfiguration.getAdvertisementType() == AdvertisementType.BANNER) {
            ((BannerAdView) adView).setAdAlignment(adConfiguration.getAlignment());
        }
    }

    /**
     * Global key values are expanded by targeting mode into the shared keyword list. A null or
     * empty list adds nothing.
     */
    public final void addCustomKeyValues(List<Pair<String, String>> customKeywords) {
        if (globalConfiguration.getCustomKeyValues() != null && !globalConfiguration.getCustomKeyValues().isEmpty()) {
            for (Pair<String, String> pair : globalConfiguration.getCustomKeyValues()) {
                addParameterToKeywordListWithTargetMode(customKeywords, pair.first, pair.second);
            }
        }
    }

    /**
     * Tags are used only when useGarleren is true and the stored tag map is non-empty.
     */
    public final void addGarlerenTagsIfRequired(List<Pair<String, String>> keywords) {
        // Garleren tags and Krux segments are sent only with device-data consent. Custom key values
        // and Leiki data are added regardless of it.
        if (!canSendDeviceData()) {
            return;
        }
        // Add Garleren to ANMultiRequest if it is available and used in global config
        if (useGarleren && globalConfiguration.getGarlerenTags() != null && !globalConfiguration.getGarlerenTags().isEmpty()) {
            for (Map.Entry<String, ArrayList<String>> entry : globalConfiguration.getGarlerenTags().entrySet()) {
                String key = entry.getKey();
                // A Garleren key starting with "kv" has "kv" removed before it is used as a keyword,
                // so "kvage" becomes "age".
                if (key.startsWith("kv")) {
                    key = key.substring(2);
                }
                addCustomKeywordsToKeywordList(keywords, key, entry.getValue());
            }
        }
    }

    /**
     * Segments are refreshed before use. The refresh can switch useKrux off, which is why the flag
     * is tested again below.
     */
    public final void addKruxSegmentsIfRequired(List<Pair<String, String>> keywords) {
        if (!canSendDeviceData()) {
            return;
        }

        if (useKrux) {
            updateKruxSegments();
        }

        // Add krux to ANMultiRequest if it is available and used in global configuration.
        if (useKrux && globalConfiguration.getKruxSegments() != null && !globalConfiguration.getKruxSegments().isEmpty()) {
            // Every segment is sent under this same key, so one key repeats once per segment.
            String kruxKey = "ksg";

            for (String segment : globalConfiguration.getKruxSegments()) {
                addParameterToKeywordListWithTargetMode(keywords, kruxKey, segment);
            }
        }
    }

    /**
     * Each value becomes its own pair under the same id. A null or empty value list adds nothing.
     */
    public final void addCustomKeywordsToKeywordList(List<Pair<String, String>> keywords, String id, List<String> customKeywords) {
        if (customKeywords != null && !customKeywords.isEmpty()) {
            for (String customKeyword : customKeywords) {
                addParameterToKeywordListWithTargetMode(keywords, id, customKeyword);
            }
        }
    }

    /**
     * SEGMENT_TARGETING adds the key as given, KEY_VALUE_TARGETING adds it prefixed with kw_, and
     * BOTH adds both. For key age and value 30 under BOTH, the pairs are (age, 30) and (kw_age,
     * 30). Any other mode adds nothing, and empty keys or values are not filtered here.
     */
    public final void addParameterToKeywordListWithTargetMode(List<Pair<String, String>> keywords, String key, String value) {
        boolean isSegmentTargeting = globalConfiguration.getTargetingMode() == SKAdProviderAppNexus.TargetingMode.SEGMENT_TARGETING || globalConfiguration.getTargetingMode() == SKAdProviderAppNexus.TargetingMode.BOTH;
        boolean isKeyValueTargeting = globalConfiguration.getTargetingMode() == SKAdProviderAppNexus.TargetingMode.KEY_VALUE_TARGETING || globalConfiguration.getTargetingMode() == SKAdProviderAppNexus.TargetingMode.BOTH;
        if (isSegmentTargeting) {
            keywords.add(new Pair<>(key, value));
        }
        if (isKeyValueTargeting) {
            keywords.add(new Pair<>("kw_" + key, value));
        }
    }

    /**
     * Clears the ad's keywords before adding, so re-applying a configuration replaces its keywords
     * instead of appending to them.
     */
    public final void addCustomKeywordsToRequest(final Ad ad, final List<Pair<String, String>> customKeywords) {
        clearCustomKeywords(ad);
        if (customKeywords != null && !customKeywords.isEmpty()) {
            for (Pair<String, String> pair : customKeywords) {
                addParameterToAdWithTargetMode(ad, pair.first, pair.second);
            }
        }
    }

    /**
     * Applies the same targeting-mode expansion as the list version, but directly on the ad
     * through addParameterToAd.
     */
    public final void addParameterToAdWithTargetMode(Ad ad, String key, String value) {
        boolean isSegmentTargeting = globalConfiguration.getTargetingMode() == SKAdProviderAppNexus.TargetingMode.SEGMENT_TARGETING || globalConfiguration.getTargetingMode() == SKAdProviderAppNexus.TargetingMode.BOTH;
        boolean isKeyValueTargeting = globalConfiguration.getTargetingMode() == SKAdProviderAppNexus.TargetingMode.KEY_VALUE_TARGETING || globalConfiguration.getTargetingMode() == SKAdProviderAppNexus.TargetingMode.BOTH;
        if (isSegmentTargeting) {
            addParameterToAd(ad, key, value);
        }
        if (isKeyValueTargeting) {
            addParameterToAd(ad, "kw_" + key, value);
        }
    }

    /**
     * A null ad or an empty key or value is logged and ignored. Of the ad types, only native
     * requests and banner views receive the keyword; any other Ad is passed over without a log.
     */
    public final void addParameterToAd(Ad ad, String key, String value) {
        if (ad == null) {
            SKLogger.log(SKLogger.LogType.WARNING, "There is no available AdRequest to add custom keywords to.");
            return;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            SKLogger.log(SKLogger.LogType.WARNING, "There is no valid key or value for the AdRequest to add custom keywords.");
            return;
        }
        if (ad instanceof NativeAdRequest) {
            ((NativeAdRequest) ad).addCustomKeywords(key, value);
        }
        if (ad instanceof BannerAdView) {
            ((BannerAdView) ad).addCustomKeywords(key, value);
        }
    }

    /**
     * Without an analytics engine, only the configuration's disable flag decides. With an engine,
     * location must be enabled in the configuration and the user must be opted in.
     */
    public final boolean canSendLocationData() {
        boolean result = true;
        Engine engine = Engine.getInstance();
        if (engine == null) {
            // No analytics engine available: rely on the global configuration only
            result = !globalConfiguration.isLocationCollectionDisabled();
        } else {
            // For example, collection enabled in the configuration but no location opt-in gives
            // false.
            result = globalConfiguration.isLocationCollectionDisabled() || !Engine.getInstance().isOptedInLocation() ? false : true;
        }
        return result;
    }

    public final boolean canSendDeviceData() {
        boolean result = true;
        Engine engine = Engine.getInstance();
        if (engine == null) {
            // No analytics engine available: rely on the global configuration only
            result = !globalConfiguration.isDeviceDataCollectionDisabled();
        } else {
            // Device data additionally needs the device-id opt-in; this result gates the Garleren
            // and Krux keywords.
            result = globalConfiguration.isDeviceDataCollectionDisabled() || !Engine.getInstance().isOptedInDeviceId() ? false : true;
        }
        return result;
    }

    /**
     * Either fine or coarse permission is enough.
     */
    public final boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void setLocationIfAvailable() {

        // Location is switched off explicitly when not allowed, so an enabled state from an
        // earlier load does not carry over.
        if (!canSendLocationData() || !isLocationPermissionGranted()) {
            SDKSettings.setLocationEnabled(false);
            return;
        }

        SDKSettings.setLocationEnabled(true);
        try {
            Location location = LocationCollector.instance().getLocation();
            // With no location available, sending stays enabled but no new location is set on the
            // SDK.
            if (location == null) {
                return;
            }
            SDKSettings.setLocation(location);
        } catch (LocationCollector.LocationCollectorInitializationException e) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to set location for AppNexus.", e);
        }
    }

    @Override
    public void onConsentUseChanged(boolean hasConsentToUseData) {
        try {
            String iabConsentString = FenravoKit.getInstance().getLatestIABConsentString();
            onConsentStringChanged(iabConsentString);
        } catch (InitializationException exception) {
            SKLogger.log(SKLogger.LogType.ERROR, "Failed to update consent change in AdProvider", exception);
        }
    }

    @Override
    public void onConsentStringChanged(String newIabConsentString) {
        // Shares setConsentString's rule: a non-empty string also marks consent as required.
        setConsentString(newIabConsentString);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Forwards resume to every AdView still referenced by the request; collected or non-view
        // units are skipped.
        if (multiAdRequest != null && !multiAdRequest.getAdUnitList().isEmpty()) {
            for (WeakReference<Ad> ad : multiAdRequest.getAdUnitList()) {
                if (ad.get() instanceof AdView) {
                    ((AdView) ad.get()).activityOnResume();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Same traversal as onResume, forwarding pause to each live AdView in the request.
        if (multiAdRequest != null && !multiAdRequest.getAdUnitList().isEmpty()) {
            for (WeakReference<Ad> ad : multiAdRequest.getAdUnitList()) {
                if (ad.get() instanceof AdView) {
                    ((AdView) ad.get()).activityOnPause();
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Forwards destroy to each live AdView; the request itself and this provider's consent
        // registration are left as they are.
        if (multiAdRequest != null && !multiAdRequest.getAdUnitList().isEmpty()) {
            for (WeakReference<Ad> ad : multiAdRequest.getAdUnitList()) {
                if (ad.get() instanceof AdView) {
                    ((AdView) ad.get()).activityOnDestroy();
                }
            }
        }
    }

    @Override
    public void onMultiAdRequestCompleted() {
        // Logs completion, then passes it on only when an outer listener is set.
        SKLogger.log(SKLogger.LogType.DEBUG, "Multi AdRequest Completed");
        if (multiAdRequestListener != null) {
            multiAdRequestListener.onMultiAdRequestCompleted();
        }
    }

    @Override
    public void onMultiAdRequestFailed(ResultCode resultCode) {
        // The result code is logged and then forwarded unchanged to the outer listener, if any.
        SKLogger.log(SKLogger.LogType.DEBUG, "Multi AdRequest Failed: "+resultCode);
        if (multiAdRequestListener != null) {
            multiAdRequestListener.onMultiAdRequestFailed(resultCode);
        }
    }
}
