/*
 * Reconciles a slot's ad list JSON with the ads already stored in the slot container.
 * processAdList walks the list, re-enables a stored ad whose URL is unchanged, otherwise deletes
 * and reloads it, reports each choice through the callback, then deletes stored ads missing from
 * the list. processAd reads one selector result, returning its state string and the stored Ad for
 * its id.
 */
package fi.selbenix.ads;

import fi.selbenix.ads.interfaces.AdLoading;
import fi.selbenix.common.Log;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SlotAdJsonProcessor {

    public static class AdProcessingResult {
        public final String state;
        public final Ad ad;

        public AdProcessingResult(String state, Ad ad) {
            this.state = state;
            this.ad = ad;
        }
    }

    public interface ProcessAdListCallback {
        void onDownloadAd(String adIdentifier);
        void onEnableAd(String adIdentifier);
    }

    public SlotAdJsonProcessor() {}

    public static void processAdList(String adJSON, AdManagerInternal adManager, AdLoading adLoading, File slotAdContainer, ProcessAdListCallback callback) {
        try {
            List<String> adIdList = new ArrayList<>();

            JSONArray adList = new JSONArray(adJSON);
            for (int i = 0; i < adList.length(); i++) {
                JSONObject ad;
                String id;
                URL downloadURL;
                try {
                    ad = adList.getJSONObject(i);
                    // Entries lacking an id or a valid URL are skipped and not recorded in
                    // adIdList, so a stored ad with that id is deleted by deleteRemovedAds
                    // afterwards.
                    id = ad.getString("id");
                    downloadURL = new URL(ad.getString("url"));
                } catch (Exception e) {
                    Log.error(e);
                    continue;
                }

                long byteSize;
                try {
                    byteSize = ad.getLong("byteSize");
                } catch (Exception e) {
                    // A missing or non-numeric byteSize becomes 0 and the ad is still loaded.
                    byteSize = 0L;
                    Log.debug("File size missing for ad: " + id);
                }

                // If ad already exists and url has not been changed, enable existing ad. Otherwise download ad.
                if (adLoading.hasLoadedAd(id, slotAdContainer)) {
                    Ad currentAd = adLoading.getAd(id, slotAdContainer);
                    URL currentURL = null;
                    if (currentAd != null) {
                        currentURL = currentAd.getRemoteURL();
                    }

                    // When the stored ad cannot be read, currentURL stays null, the comparison
                    // fails and the ad is downloaded again.
                    if (downloadURL.equals(currentURL)) {
                        callback.onEnableAd(id);
                    } else {
                        adLoading.deleteAd(id, slotAdContainer);
                        adLoading.loadAd(id, downloadURL, byteSize, slotAdContainer);
                        callback.onDownloadAd(id);
                    }
                } else {
                    adLoading.loadAd(id, downloadURL, byteSize, slotAdContainer);
                    callback.onDownloadAd(id);
                }

                adIdList.add(id);
            }

            // Delete removed ad files
            deleteRemovedAds(adManager, adLoading, slotAdContainer, adIdList);
        } catch (Exception e) {
            // A top-level failure, such as text that is not a JSON array, also skips
            // deleteRemovedAds, so no stored ads are removed.
            Log.error(e);
        }
    }

    private static void deleteRemovedAds(AdManagerInternal adManager, AdLoading adLoading, File slotAdContainer, List<String> newAdIdentifiers) {
        // Uses the ad manager's view of the container, so ads on disk that the manager lists but
        // the new list omits are deleted.
        List<String> existingAdIdentifiers = adManager.getAdIdentifiers(slotAdContainer);
        for (String id: existingAdIdentifiers) {
            if (!newAdIdentifiers.contains(id)) {
                adLoading.deleteAd(id, slotAdContainer);
            }
        }
    }

    public static AdProcessingResult processAd(String adJSON, AdLoading adLoading, File slotAdContainer) {
        String state = null;
        Ad ad = null;
        try {
            JSONObject adJO = new JSONObject(adJSON);

            // state
            state = adJO.getString("currentState");

            // ad
            String id = adJO.getString("id");
            // The literal string "null" is treated as no ad for this slot.
            if (id != null && !"null".equals(id)) {
                ad = adLoading.getAd(id, slotAdContainer);
            }
        } catch (Exception e) {
            Log.warn(e);
        }

        return new AdProcessingResult(state, ad);
    }
}
