package fi.selbenix.ads;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What ads and ad views need from the ad manager.
 */
public abstract class AdManagerInternal {

    abstract RichieMraidEventProcessor getEventProcessor();

    /** Copies the MRAID script into the ad's directory; false when that fails. */
    public abstract boolean copyMraid(String identifier, File containerDir);

    public abstract Executor getExecutor();

    public abstract List<String> getAdIdentifiers(File containerDir);

    public abstract boolean isDownloadingSlotAds();

    public abstract void addErrorAnalyticsEvent(JSONArray namePath, JSONObject parameters);

    public abstract void registerAdViewWithSlotAd(AdView adView, SlotAdFlight slotAdFlight);

    public abstract void registerAdView(AdView adView, String adName);
}
