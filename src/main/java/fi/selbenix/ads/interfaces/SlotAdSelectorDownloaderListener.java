/*
 * Receives a downloaded slot ad selector as JSON, with an ETag.
 */
package fi.selbenix.ads.interfaces;

public interface SlotAdSelectorDownloaderListener {
    void onAdSelectorDownloaded(String adSelectorJSON, String lastKnownETag);
}
