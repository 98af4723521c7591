/*
 * Fetches the slot ad selector through a shared download queue, reusing one URLDownload for every
 * request. download() queues at most one request at a time and adds If-None-Match when an ETag is
 * known; onCompletion clears the in-flight flag and, only for a 200 or 206 response with a body,
 * hands the JSON and new ETag to the listener. Any other status, such as 304 Not Modified,
 * delivers nothing.
 */
package fi.selbenix.ads;

import fi.selbenix.ads.interfaces.ISlotAdSelectorDownloader;
import fi.selbenix.ads.interfaces.SlotAdSelectorDownloaderListener;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;

import java.net.HttpURLConnection;

class SlotAdSelectorDownloader extends URLDownload.Listener implements ISlotAdSelectorDownloader {
    private SlotAdSelectorDownloaderListener mListener;
    private final IUrlDownloadQueue mDownloadQueue;
    private final URLDownload mAdSelectorDownload;
    /**
     * Set when a request is queued and cleared only in onCompletion; while true, download() does
     * nothing.
     */
    private boolean mIsDownloading = false;
    private String mEtag;

    public SlotAdSelectorDownloader(IUrlDownloadQueue urlDownloadQueue, URLDownload urlDownload) {
        mDownloadQueue = urlDownloadQueue;
        mAdSelectorDownload = urlDownload;

        // Disable resuming so that the selector is always downloaded in full.
        mAdSelectorDownload.setCanTryResume(false);
        mAdSelectorDownload.setListener(this);

        // Set required Richie-SDK-Version header to get correct version for download.
        mAdSelectorDownload.setRequestHeader("Richie-SDK-Version", "202208029");
    }

    @Override
    public void setListener(SlotAdSelectorDownloaderListener listener) {
        mListener = listener;
    }

    @Override
    public void setEtag(String etag) {
        mEtag = etag;
    }

    @Override
    public void download() {
        if (mIsDownloading) {
            return;
        }

        if (mEtag != null) {
            // The header is only set here when an ETag exists; this method never clears it from
            // the reused download.
            mAdSelectorDownload.setRequestHeader("If-None-Match", mEtag);
        }
        mDownloadQueue.queueDownload(mAdSelectorDownload);
        mIsDownloading = true;
    }

    @Override
    public void onCompletion(URLDownload download, boolean success, Exception error) {
        if (mListener == null) {
            // The listener must be set before any download completes; this throw happens before
            // the in-flight flag is cleared.
            throw new IllegalStateException("Listener has not been set");
        }

        mIsDownloading = false;

        boolean httpStatusOk = download.getHttpStatusCode() == HttpURLConnection.HTTP_OK;
        boolean httpStatusPartialContent = download.getHttpStatusCode() == HttpURLConnection.HTTP_PARTIAL;

        if (success && (httpStatusOk || httpStatusPartialContent)) {
            String adSelectorJSON = download.getResponseAsUTF8String();

            if (adSelectorJSON != null) {
                // The etag is saved and sent with the next download to check whether the selector has changed.
                String etag = download.getEtag();

                mListener.onAdSelectorDownloaded(adSelectorJSON, etag);

                // Stored after the listener runs so the next download() sends it; a null ETag
                // leaves any header set earlier on the download in place.
                setEtag(etag);
            }
        }
    }
}
