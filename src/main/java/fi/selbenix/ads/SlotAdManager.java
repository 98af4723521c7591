package fi.selbenix.ads;

import fi.selbenix.ads.interfaces.AdLoading;
import fi.selbenix.ads.interfaces.AdManagerListening;
import fi.selbenix.ads.interfaces.ISlotAdSelector;
import fi.selbenix.ads.interfaces.ISlotAdSelectorDownloader;
import fi.selbenix.ads.interfaces.ReadWriteKeyValueStore;
import fi.selbenix.ads.interfaces.SlotAdSelectorDownloaderListener;
import fi.selbenix.common.Log;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * SlotAdManager keeps track of the state of the downloaded
 * ads and informs the slot ad provider about entered slots.
 *
 * System will call pageViewDidOccur to let SlotAdManager calculate the next ad
 * in the slot.
 */
class SlotAdManager implements SlotAdSelectorDownloaderListener {

    public interface Listener {
        void onAdAvailable(SlotAdFlight slotAdFlight, String callbackId);
        void onAdSelectorInjected();
        void onAllAdsComplete();
    }

    private final Listener mListener;
    private final AdManagerInternal mAdManagerInternal;
    private final AdLoading mAdLoading;
    private final ReadWriteKeyValueStore mGlobalParameters;
    private final SlotAdFiles mSlotAdFiles;
    private final File mSlotAdContainer;
    private final ISlotAdSelectorDownloader mAdSelectorDownloader;
    private final Set<String> mDownloadingSlotAds = new HashSet<>();
    private boolean mIsDownloadingAds;
    private ISlotAdSelector mSlotAdSelector;

    /**
     * Create and initialize a new SlotAdManager
     *
     * The slot ad selector downloader will download the newest information about the slot ads and
     * adLoading will be told to download any ads currently missing.
     *
     * @param slotAdFiles Instance of SlotAdFiles. SlotAdFiles is a utility class to handle
     *                    Slot Ad Selector persistence.
     * @param slotAdSelectorDownloader Instance of a Slot Ad Selector downloader. This class handles
     *                                 downloading new Slot Ad Selectors from Richie.
     * @param slotAdContainer Slot ad container.
     *                        Used to identify which ads should be monitored for downloads.
     * @param adManagerInternal Instance of AdManager capable of accepting downloaded
     *                          information about slot ads.
     * @param adLoading Instance of AdLoading capable of downloading new ads.
     * @param adManagerListening Instance of AdManagerListening. Listens to ad loading events.
     * @param globalParameters Key value store of global parameters passed to the Slot Ad Selector.
     * @param listener The listener of SlotAdManager events.
     */
    public SlotAdManager(SlotAdFiles slotAdFiles, ISlotAdSelectorDownloader slotAdSelectorDownloader,
                         File slotAdContainer, AdManagerInternal adManagerInternal, AdLoading adLoading,
                         AdManagerListening adManagerListening,
                         ReadWriteKeyValueStore globalParameters, Listener listener) {
        mAdManagerInternal = adManagerInternal;
        mAdLoading = adLoading;
        mSlotAdContainer = slotAdContainer;
        mGlobalParameters = globalParameters;
        mListener = listener;
        mSlotAdFiles = slotAdFiles;
        mSlotAdSelector = new PreInitSlotAdSelector();
        mAdSelectorDownloader = slotAdSelectorDownloader;
        mAdSelectorDownloader.setListener(this);
        addPersistentListener(slotAdContainer, adManagerListening);
        loadAdSelector();
    }

    /**
     * Helper function to read whether SlotAdManager is downloading ads.
     */
    public boolean isDownloadingAds() {
        return mIsDownloadingAds;
    }

    /**
     * System will call this function to indicate a pageView happened.
     *
     * Based on the ad selector setup, SlotAdManager will then calculate the ad to show
     * in the given slot.
     *
     * reportWhenEmpty parameter controls whether the listener should be informed when no
     * ad is available to be shown. The listener is also informed when visit is set.
     *
     * @param slotIdentifier id of the slot
     * @param visit callback id passed to the listener
     * @param reportWhenEmpty whether to inform the listener when no ad is available
     */
    public void pageViewDidOccur(String slotIdentifier, String visit, boolean reportWhenEmpty) {
        String adJSON = mSlotAdSelector.getAd(slotIdentifier);
        if (adJSON != null) {
            SlotAdFlight nextFlight = processAdJson(adJSON, slotIdentifier);
            postAdToListener(nextFlight, visit, mListener);
        } else if (visit != null || reportWhenEmpty) {
            postAdToListener(null, visit, mListener);
        }
    }

    /**
     * Returns the next slot ad flight for the given slot. The slot ad flight objects holds a reference
     * to the slot ad and also keeps track of its state.
     *
     * @param slotIdentifier id of the slot
     */
    public SlotAdFlight nextFlightForSlot(String slotIdentifier) {
        String adJSON = mSlotAdSelector.getAd(slotIdentifier);
        if (adJSON != null) {
            return processAdJson(adJSON, slotIdentifier);
        }
        return null;
    }

    /**
     * Call this method to trigger a refresh with Richie.
     *
     * When this method is called, SlotAdManager will fetch an updated Slot Ad Selector
     * from Richie and then eventually initiate download of ads which have not yet been
     * downloaded.
     */
    public void refresh() {
        mAdSelectorDownloader.download();
    }

    private void addPersistentListener(File slotAdContainer, AdManagerListening adManagerListening) {
        adManagerListening.addPersistentListener(new AdManager.PersistentListener() {
            @Override
            public void onLoaded(String adIdentifier, File directory) {
                if (slotAdContainer.equals(directory)) {
                    mSlotAdSelector.enableAd(adIdentifier);
                    updateDownloadingSlotAds(adIdentifier);
                }
            }

            @Override
            public void onLoadFailed(String adIdentifier, File directory) {
                if (slotAdContainer.equals(directory)) {
                    updateDownloadingSlotAds(adIdentifier);
                }
            }
        });
    }

    private void updateDownloadingSlotAds(String adIdentifier) {
        // Remove current adidentifier from downloading slot ads. If last one, set mIsDownloadingAds
        // to false and inform listeners that downloading has completed.
        if (mDownloadingSlotAds.contains(adIdentifier)) {
            mDownloadingSlotAds.remove(adIdentifier);
            if (mDownloadingSlotAds.size() == 0) {
                mIsDownloadingAds = false;
                mListener.onAllAdsComplete();
            }
        }
    }

    private void loadAdSelector() {
        mSlotAdFiles.loadAdSelector((adSelectorJSON, lastKnownETag) -> {
            if (adSelectorJSON != null) {
                try {
                    mSlotAdSelector = new SlotAdSelector(adSelectorJSON, mGlobalParameters);
                } catch (Exception e) {
                    Log.error(e);
                }

                loadState(this::refresh);
                mAdSelectorDownloader.setEtag(lastKnownETag);
            } else {
                refresh();
            }
        });
    }

    private void loadState(Runnable runnable) {
        mSlotAdFiles.loadState(stateJSON -> {
            if (stateJSON != null) {
                mSlotAdSelector.setState(stateJSON);
            }

            String adListJSON = mSlotAdSelector.getAdList();
            if (adListJSON != null) {
                processAdList(adListJSON);
            }

            if (runnable != null) {
                runnable.run();
            }
        });
    }

    private static void postAdToListener(SlotAdFlight slotAdFlight, String callbackId, Listener listener) {
        listener.onAdAvailable(slotAdFlight, callbackId);
    }

    private SlotAdFlight createSlotAdFlight(Ad ad, String slotIdentifier)
    {
        SlotAdFlight slotAdFlight = null;
        if (ad != null && slotIdentifier != null) {
            Runnable cancel = () -> this.onAdDidNotDisplay(ad, slotIdentifier);
            slotAdFlight = new SlotAdFlight(ad, slotIdentifier, cancel);
        }
        return slotAdFlight;
    }

    /**
     * Call this method to indicate that an advertisement was actually displayed.
     *
     * The display is reported to the Slot Ad Selector and its state is saved.
     *
     * @param ad advertisement
     * @param slotIdentifier identifier of the Slot the ad was shown in.
     */
    public void onAdDidDisplay(Ad ad, String slotIdentifier) {
        mSlotAdSelector.adDidDisplay(ad.getIdentifier(), slotIdentifier);
        saveState();
    }

    /**
     * Call this method to indicate that an advertisement was not displayed.
     *
     * @param ad advertisement
     * @param slotIdentifier identifier of the Slot
     */
    public void onAdDidNotDisplay(Ad ad, String slotIdentifier) {
        mSlotAdSelector.adDidNotDisplay(ad.getIdentifier(), slotIdentifier);
    }

    private void saveState()
    {
        // write state to file
        String stateJSON = mSlotAdSelector.getState();
        if (stateJSON != null) {
            mSlotAdFiles.saveState(stateJSON);
        }
    }

    private SlotAdFlight processAdJson(String adJson, String slotIdentifier) {
        SlotAdJsonProcessor.AdProcessingResult adProcessingResult = SlotAdJsonProcessor.processAd(adJson, mAdLoading, mSlotAdContainer);
        String state = adProcessingResult.state;
        if (state != null) {
            mSlotAdFiles.saveState(state);
        }

        Ad ad = adProcessingResult.ad;
        if (ad != null) {
            return createSlotAdFlight(ad, slotIdentifier);
        }

        return null;
    }

    private void processAdList(String adListJSON) {
        SlotAdJsonProcessor.processAdList(adListJSON, mAdManagerInternal, mAdLoading, mSlotAdContainer, new SlotAdJsonProcessor.ProcessAdListCallback() {
            @Override
            public void onDownloadAd(String adIdentifier) {
                mDownloadingSlotAds.add(adIdentifier);
                mIsDownloadingAds = true;
            }

            @Override
            public void onEnableAd(String adIdentifier) {
                mSlotAdSelector.enableAd(adIdentifier);
            }
        });
        mListener.onAdSelectorInjected();
    }

    @Override
    public void onAdSelectorDownloaded(String adSelectorJSON, String lastKnownETag) {
        mSlotAdFiles.saveAdSelector(adSelectorJSON, lastKnownETag);
        SlotAdSelector adSelector = null;
        try {
            adSelector = new SlotAdSelector(adSelectorJSON, mGlobalParameters);
        } catch (Exception e) {
            Log.error(e);
        }

        if (adSelector != null) {
            // Discard previous selector instance if any.
            mSlotAdSelector.release();
            mSlotAdSelector = adSelector;
        }

        loadState(null);
    }
}
