package fi.selbenix.ads.interfaces;

/**
 * Downloads the newest slot ad selector, sending the last ETag so an unchanged one is skipped.
 */
public interface ISlotAdSelectorDownloader {

    void setListener(SlotAdSelectorDownloaderListener listener);

    void setEtag(String etag);

    void download();
}
