/*
 * Runs the load, copy, download, unzip and delete work for ads, keeping each ad's state in
 * AdStates and reporting progress through AdManager's post callbacks. Public entry points expect
 * the main thread. Disk copies, unzips and directory deletions go to one background HandlerThread,
 * whose tasks run in posting order. Copy and unzip results are posted back to the main thread,
 * where the state is updated. A load either copies the directory of another ad with the same URL,
 * waits in a deferred queue while that ad is still downloading, or downloads a zip through the
 * download queue and unzips it. Each finished copy, unzip or failed download drains one entry from
 * the deferred queue.
 */
package fi.selbenix.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import fi.selbenix.ads.Ad.State;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.extraction.Unzip;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

class AdOperations {

    private final AdManager mAdManager;
    private final AdStates mAdStates;
    /**
     * Container a running copy reads from. It is set on the main thread before the copy is posted
     * and cleared on the background thread when no other copy is pending. deleteContainer polls it.
     */
    private volatile File mBlockingContainerDir;
    /** Number of posted copies that have not ended yet, guarded by this. */
    private int mPendingCopyCount;
    private final IUrlDownloadQueue mDownloadQueue;
    /**
     * Ads waiting for another ad with the same URL to finish downloading before they are copied
     * from it. The list is touched only on the main thread, and checkForDeferredAds replays its
     * entries one at a time, oldest first.
     */
    private final List<Ad> mDeferredCopyAds = new ArrayList<Ad>();
    /**
     * Single background thread for disk work. Because it runs tasks in posting order, a delete
     * posted after a copy or unzip runs after that copy or unzip.
     */
    private final Handler mBackgroundThreadHandler;
    private final Handler mMainThreadHandler;

    public AdOperations(final AdManager adManager,
                        AdStates adStates,
                        IUrlDownloadQueue downloadQueue) {
        mAdManager = adManager;
        final HandlerThread thread = new HandlerThread("fi.selbenix.ads.adoperations");
        thread.start();
        mBackgroundThreadHandler = new Handler(thread.getLooper());
        // Lowering the priority is posted as the first task so that it runs on the background
        // thread itself, since setThreadPriority without a thread id affects only the calling
        // thread.
        mBackgroundThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            }
        });
        mAdStates = adStates;
        mDownloadQueue = downloadQueue;
        mMainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the registered ad only when it is in state EXISTS and its directory is present. A
     * registered EXISTS ad whose directory has vanished means the registry is out of sync with
     * disk, so every ad is re-verified and null is returned.
     */
    public Ad getAd(String identifier, File containerDir) {
        Assertions.assertMainThread();
        Ad ad = mAdStates.getAd(identifier, containerDir);

        if (ad == null) {
            Log.debug("Ad does not exist.");
            ad = null;
        } else if (ad.getState() != Ad.State.EXISTS) {
            Log.debug("Ad does not exist on disk yet or has been deleted.");
            ad = null;
        } else if (!ad.getDir().exists()) {
            verifyAllAds();
            ad = null;
        }

        return ad;
    }

    /**
     * Loads an ad to a container.
     *
     * @param identifier     identifier to uniquely identify the ad
     * @param remoteURL      URL from where to download the ad
     * @param byteSize       expected size of the ad in bytes
     * @param targetCacheDir sub-directory of base directory where ads of this cache are stored
     */
    public void loadAd(final String identifier,
                       final URL remoteURL,
                       final long byteSize,
                       final File targetCacheDir) {
        Assertions.assertMainThread();
        Log.debug("Requesting load for ad '" + identifier + "', url '" + remoteURL +
                "', containerDir '" + targetCacheDir.getAbsolutePath() + "'.");

        // Another ad with the same URL that is or will be on disk, under another identifier or
        // container, lets this load copy its directory instead of downloading. For example, ad 'b'
        // in container C2 asking for URL U, while ad 'a' in C1 holds U, gets a copy of C1/a.
        final Ad existingAdToCopy = mAdStates
                .getExistingAdWithUrlIgnoringDetails(remoteURL, identifier, targetCacheDir);

        if (existingAdToCopy != null) {
            // The new ad is registered right away, so lookups see it while its copy is pending or
            // deferred.
            final Ad newAd = createNewAd(identifier, remoteURL, byteSize, targetCacheDir);

            // The source directory is not ready while its download runs, so the request is queued
            // and replayed by checkForDeferredAds once a download, unzip or copy ends.
            if (existingAdToCopy.getState() == Ad.State.DOWNLOADING) {
                Log.debug("Ad is still downloading, deferring copy.");
                mDeferredCopyAds.add(newAd);
            } else {
                copyExistingAd(existingAdToCopy, newAd);
            }
        } else {
            // Without a copy source, the ad is looked up in its own container. A changed URL
            // discards the old entry and its directory before a fresh one is registered.
            Ad ad = mAdStates.getAd(identifier, targetCacheDir);

            if (ad == null) {
                // New ad
                ad = createNewAd(identifier, remoteURL, byteSize, targetCacheDir);
            } else {
                // Existing ad
                if (!ad.getRemoteURL().equals(remoteURL)) {

                    // Delete old ad because remote URL has changed
                    Log.debug("URL for ad '" + identifier + "' has changed, " +
                            "deleting and re-downloading.");
                    performDeleteAd(identifier, targetCacheDir);
                    ad = createNewAd(identifier, remoteURL, byteSize, targetCacheDir);
                }
            }

            mAdManager.postOnLoadStarted(ad.getIdentifier(), ad.getContainerDir());

            // An EXISTS ad with its directory present is reported loaded without any work. One
            // whose directory vanished triggers a full re-verification and a new download. An ad
            // that is available on disk but not yet EXISTS only gets the load-started notice, and
            // the job already running for it reports the end.
            if (ad.isOrWillBeAvailableOnDisk()) {
                if (ad.getState() == State.EXISTS) {
                    if (ad.getDir().exists()) {
                        mAdManager.postOnLoaded(ad.getIdentifier(), ad.getContainerDir());
                    } else {
                        verifyAllAds();
                        downloadAd(ad);
                    }
                }else {
                    Log.debug("Ad is already downloading or copying.");
                }
            } else {
                downloadAd(ad);
            }
        }
    }

    private Ad createNewAd(String identifier,
                           URL remoteURL,
                           long byteSize,
                           File targetCacheDir) {
        // Registering the ad replaces any entry with the same identifier in that container. Jobs
        // still holding the old Ad object then treat it as deleted, because adHasBeenDeleted
        // compares references.
        Ad ad = new Ad(identifier, remoteURL, targetCacheDir, mAdManager);
        ad.setByteSize(byteSize);
        mAdStates.add(ad);
        return ad;
    }

    /**
     * Deletes an ad.
     *
     * @param identifier     identifier of the ad to delete
     * @param targetCacheDir sub-directory of container where ads of this cache are stored
     */
    public void deleteAd(String identifier, File targetCacheDir) {
        Assertions.assertMainThread();
        performDeleteAd(identifier, targetCacheDir);
    }

    /**
     * Deletes container.
     *
     * @param containerDir container to delete
     */
    public void deleteContainer(File containerDir) {
        // Must run on the main thread, because AdStates.removeContainer asserts it, and first
        // blocks until no copy reads from containerDir. The copy task clears the blocking field on
        // the background thread before it posts back, so the wait can end while the main thread is
        // held here.
        waitUntilContainerIsFree(containerDir);
        mAdStates.removeContainer(containerDir);
    }

    /**
     * Polls every 100 ms until mBlockingContainerDir is null or names a different directory.
     * File.equals compares path names, so another spelling of the same directory does not wait. An
     * interrupt is logged and polling continues.
     */
    private void waitUntilContainerIsFree(File containerDir) {
        while (true) {
            // Read the field once, the copy thread may reset it at any time
            final File blockingContainerDir = mBlockingContainerDir;
            if (blockingContainerDir == null || !blockingContainerDir.equals(containerDir)) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (final InterruptedException e) {
                Log.error(e);
            }
        }
    }

    /**
     * Checks if a particular ad is currently being downloaded or copied.
     *
     * @param identifier     identifier of ad
     * @param targetCacheDir sub-directory of container where ads of this cache are stored
     */
    public boolean isLoadingAd(String identifier, File targetCacheDir) {
        // True only for DOWNLOADING or COPYING. An unknown ad yields a null state and so returns
        // false. getState asserts the main thread.
        State state = mAdStates.getState(identifier, targetCacheDir);
        boolean adExists = state != null;
        boolean downloadingOrCopying = state == State.DOWNLOADING || state == State.COPYING;
        return adExists && downloadingOrCopying;
    }

    private void copyExistingAd(final Ad adToCopy, final Ad newAd) {
        // The counter and blocking directory are set under the same lock the background task uses,
        // before the task is posted, so deleteContainer already sees the source container as busy
        // when the copy starts.
        synchronized (this) {
            mPendingCopyCount++;
            mBlockingContainerDir = adToCopy.getContainerDir();
        }
        Log.debug("Copying ad '" + adToCopy.getIdentifier() +
                "' to '" + newAd.getIdentifier() + "'...");
        // COPYING makes isLoadingAd report the new ad as loading while the background copy runs.
        mAdStates.setState(State.COPYING, newAd.getIdentifier(), newAd.getContainerDir());
        mAdManager.postOnLocalCopyStarted(newAd.getIdentifier(), newAd.getContainerDir());
        mBackgroundThreadHandler.post(new Runnable() {
            public void run() {
                final boolean copiedSuccessfully = performAdCopy(adToCopy, newAd);
                // With two copies pending, the first to end drops the count to 1 and leaves the
                // directory set. The second drops it to 0 and clears it.
                synchronized (AdOperations.this) {
                    if (--mPendingCopyCount == 0) {
                        mBlockingContainerDir = null;
                    }
                }
                mMainThreadHandler.post(new Runnable() {
                    public void run() {
                        // If the new ad was removed or replaced in the meantime, its result is
                        // dropped without state changes or callbacks. The deferred queue is still
                        // drained so that queued ads are not stranded.
                        if (adHasBeenDeleted(newAd)) {
                            checkForDeferredAds();
                        } else {
                            if (copiedSuccessfully) {
                                mAdStates.setState(State.EXISTS,
                                        newAd.getIdentifier(),
                                        newAd.getContainerDir());
                                mAdManager.postOnLoaded(newAd.getIdentifier(),
                                        newAd.getContainerDir());
                            } else {
                                Log.error("Local copy failed for ad '" + newAd + "'.");
                                // A failed copy leaves the ad registered in state NEW and reports
                                // the load as failed.
                                mAdStates.setState(State.NEW,
                                        newAd.getIdentifier(),
                                        newAd.getContainerDir());
                                mAdManager.postOnLoadFailed(newAd.getIdentifier(),
                                        newAd.getContainerDir());
                            }
                            checkForDeferredAds();
                        }
                    }
                });
            }
        });
    }

    private static boolean performAdCopy(Ad fromAd, Ad toAd) {
        // Runs on the background thread. If the copy fails, the partly written target directory is
        // deleted so that no incomplete ad stays on disk, and false is returned.
        Assertions.assertNotMainThread();
        boolean copiedSuccessfully = true;
        if (!Helpers.copyDirectory(fromAd.getDir(), toAd.getDir())) {
            Log.error("Error while copying '" + fromAd.getDir().getPath() +
                    "' to '" + toAd.getDir().getPath() + "', deleting target.");
            if (!Helpers.deleteDirectory(toAd.getDir())) {
                Log.error("Could not delete '" + toAd.getDir().getPath() + "'.");
            }
            copiedSuccessfully = false;
        }
        return copiedSuccessfully;
    }

    /**
     * Downloads an ad.
     *
     * @param ad ad to be downloaded
     */
    private void downloadAd(final Ad ad) {
        // DOWNLOADING is set first so that a load for another ad with the same URL sees this one
        // in progress and defers its copy instead of starting a second download.
        mAdStates.setState(State.DOWNLOADING, ad.getIdentifier(), ad.getContainerDir());
        File tempDir = ad.getTempDir();
        if (!tempDir.exists()) {
            // If the temp directory cannot be created, no download is queued and no completion
            // callback will come. The entry is therefore marked deleted, the load fails and the
            // deferred queue is drained here.
            if (!tempDir.mkdirs()) {
                Log.error("Could not create temp directory: " + tempDir.getAbsolutePath());
                mAdStates.removeAd(ad.getIdentifier(), ad.getContainerDir());
                mAdManager.postOnLoadFailed(ad.getIdentifier(), ad.getContainerDir());
                checkForDeferredAds();
                return;
            }
        }
        // The zip lands in the ad's temp directory as the identifier plus '.zip', e.g.
        // 'banner.zip' for identifier 'banner'.
        final File targetFile = new File(ad.getTempDir(), ad.getIdentifier() + ".zip");
        URLDownload downloader =
                mDownloadQueue.getUrlDownloadFactory().downloadToFile(ad.getRemoteURL(),
                                                                      targetFile);
        downloader.setListener(new URLDownload.Listener() {
            // Guards against a second completion callback for the same download, so the completion
            // handling, with its state changes and deferred replay, runs at most once.
            private boolean mDownloadCompleted = false;

            public void onStart(URLDownload download) {
                onAdDownloadStart(download, ad);
            }

            public void onCompletion(URLDownload download, boolean success, Exception error) {
                if (!mDownloadCompleted) {
                    mDownloadCompleted = true;
                    onAdDownloadCompletion(download, success, ad);
                }
            }

            public void onDownloadProgress(URLDownload download) {
                onAdDownloadProgress(download, ad);
            }
        });
        mDownloadQueue.queueDownload(downloader);
    }

    /**
     * The download stage callbacks assert the main thread. If the ad was deleted or replaced since
     * it was queued, the download is cancelled and the load is reported as failed instead of
     * started.
     */
    private void onAdDownloadStart(URLDownload download, Ad ad) {
        Assertions.assertMainThread();
        if (cancelDownloadIfNeeded(download, ad)) {
            mAdManager.postOnLoadFailed(ad.getIdentifier(), ad.getContainerDir());
        } else {
            mAdManager.postOnDownloadStarted(ad.getIdentifier(), ad.getContainerDir());
        }
    }

    private void onAdDownloadCompletion(URLDownload download, boolean success, Ad ad) {
        Assertions.assertMainThread();
        boolean adHasBeenDeleted = adHasBeenDeleted(ad);

        // The zip of a deleted or replaced ad is removed here, and the ad then falls through to
        // the failure branch below.
        if (adHasBeenDeleted) {
            Log.debug("Ad no longer exists.");
            File destinationFile = download.getDestinationFile();
            if (destinationFile == null || !destinationFile.delete()) {
                Log.warn("Could not delete ad package.");
            }
        }

        // A byteSize of zero or less skips the length check. Otherwise the received total must
        // match exactly, so with byteSize 2048 a 2000-byte download fails.
        boolean isContentLengthValid = ad.getByteSize() <= 0 ||
                download.getReceivedTotalLength() == ad.getByteSize();
        // 206 Partial Content is accepted alongside 200.
        boolean isHTTPResponseValid = download.getHttpStatusCode() == HttpURLConnection.HTTP_OK ||
                download.getHttpStatusCode() == HttpURLConnection.HTTP_PARTIAL;

        boolean downloadCompletedSuccessfully = success && isHTTPResponseValid &&
                                                    isContentLengthValid;

        if (downloadCompletedSuccessfully && !adHasBeenDeleted) {
            adDownloaded(ad, download);
        } else {
            Log.error("Download from URL '" + download.getURL() +
                    "' failed for ad '" + ad + "'.");
            // A still registered entry is marked DELETED and its disk mapping dropped.
            if (!adHasBeenDeleted) {
                mAdStates.removeAd(ad.getIdentifier(), ad.getContainerDir());
            }
            mAdManager.postOnLoadFailed(ad.getIdentifier(), ad.getContainerDir());
            checkForDeferredAds();
        }
    }

    private void onAdDownloadProgress(URLDownload download, Ad ad) {
        Assertions.assertMainThread();
        if (cancelDownloadIfNeeded(download, ad)) {
            mAdManager.postOnLoadFailed(ad.getIdentifier(), ad.getContainerDir());
        } else {
            // The total reported to listeners falls back from byteSize to the length the download
            // expects, then to -1 for unknown. For example, byteSize 0 with an expected length of
            // 5000 reports 5000, and both zero or negative report -1.
            long expectedTotal = ad.getByteSize();
            if (expectedTotal <= 0) {
                expectedTotal = download.getExpectedTotalContentLength();
            }
            if (expectedTotal <= 0) {
                expectedTotal = -1;
            }

            mAdManager.postOnDownloadProgress(ad.getIdentifier(),
                    ad.getContainerDir(),
                    download.getReceivedTotalLength(),
                    expectedTotal);
        }
    }

    private boolean cancelDownloadIfNeeded(URLDownload download, Ad ad) {
        if (adHasBeenDeleted(ad)) {
            Log.debug("Ad no longer exists.");
            download.cancel();
            return true;
        }
        return false;
    }

    /**
     * Counts an ad as deleted when its entry is gone, is marked DELETED, or has been replaced by a
     * different Ad object under the same identifier and container. A job started for an older load
     * therefore never updates a newer one.
     */
    private boolean adHasBeenDeleted(Ad ad) {
        Ad existingAd = mAdStates.getAd(ad.getIdentifier(), ad.getContainerDir());
        return existingAd == null || existingAd != ad || existingAd.getState() == State.DELETED;
    }

    private void adDownloaded(final Ad ad, final URLDownload download) {
        Log.debug("Downloaded file with length: " + download.getReceivedTotalLength());

        // The unzip runs on the background thread and its outcome is applied on the main thread.
        // There the ad is checked again, because a delete may have happened during extraction, and
        // a deleted ad is only logged with no load callback.
        mBackgroundThreadHandler.post(new Runnable() {
            public void run() {
                File file = download.getDestinationFile();
                if (file != null) {
                    final boolean unzippedSuccessfully = unzipAd(file, ad);
                    mMainThreadHandler.post(new Runnable() {
                        public void run() {
                            if (adHasBeenDeleted(ad)) {
                                Log.debug("Ad no longer exists.");
                            } else if (unzippedSuccessfully) {
                                mAdStates.setState(State.EXISTS,
                                        ad.getIdentifier(),
                                        ad.getContainerDir());
                                mAdManager.postOnLoaded(ad.getIdentifier(), ad.getContainerDir());
                            } else {
                                Log.error("Unzip failed for ad '" + ad + "'.");
                                mAdStates.removeAd(ad.getIdentifier(), ad.getContainerDir());
                                mAdManager.postOnLoadFailed(ad.getIdentifier(), ad.getContainerDir());
                            }
                            // Every outcome, including a deleted ad, drains one deferred copy,
                            // which may now find this ad as its EXISTS source.
                            checkForDeferredAds();
                        }
                    });
                } else {
                    Log.error("Destination file is null!");
                }
            }
        });
    }

    /**
     * Replays the oldest deferred ad through the public loadAd path, which searches for a copy
     * source again. The queued ad may therefore be copied, deferred again or downloaded. Only one
     * entry is taken per call.
     */
    private void checkForDeferredAds() {
        if (mDeferredCopyAds.size() == 0) return;
        Log.debug("Deferred ads exist.");
        loadAd(mDeferredCopyAds.remove(0));
    }

    private void loadAd(Ad ad) {
        loadAd(ad.getIdentifier(),
               ad.getRemoteURL(),
               ad.getByteSize(),
               ad.getContainerDir());
    }

    /**
     * Extracts into temp/<identifier>, deletes the zip, then moves the extracted directory to
     * <container>/<identifier> by renaming it. Failures to delete the zip or to copy MRAID are
     * only logged. A failed extraction, parent-directory creation or rename returns false.
     */
    private boolean unzipAd(File zipFile, Ad ad) {
        Assertions.assertNotMainThread();
        final File tempAdDir = new File(ad.getTempDir(), ad.getIdentifier());
        final Unzip unzipper = new Unzip();

        if (!unzipper.extract(zipFile, tempAdDir)) {
            Log.error("Unzipping of ad failed: " + zipFile);
            return false;
        }

        if (!zipFile.delete())
            Log.error("Could not delete file: " + zipFile.getName());

        if (!mAdManager.copyMraid(ad.getIdentifier(), ad.getTempDir()))
            Log.error("Could not copy MRAID to " + ad.getTempDir().getPath());

        final File finalAdDir = new File(ad.getContainerDir(), ad.getIdentifier());

        // An old directory at the final path is deleted first, since File.renameTo may fail when
        // its target already exists.
        if (finalAdDir.exists()) {
            Log.debug("Ad directory already exists, deleting.");

            if (!Helpers.deleteDirectory(finalAdDir))
                Log.error("Could not delete directory: " + finalAdDir.getName());
        }

        if (!finalAdDir.getParentFile().exists()) {
            Log.debug("trying to rename to dir where parent dir does not exist, creating: " + finalAdDir.getParentFile());
            if (!finalAdDir.getParentFile().mkdirs()) {
                Log.error("Could not create parent dir.");
                return false;
            }
        }

        if (!tempAdDir.renameTo(finalAdDir)) {
            Log.error("Could not move ad from temp to container, " +
                    "failed to rename directory: " + tempAdDir + " to: " +
                    finalAdDir);
            return false;
        }

        return true;
    }

    /**
     * The entry is marked DELETED and dropped from the disk mapping at once on the main thread, so
     * running downloads, copies and unzips see the deletion. The directory itself is removed later
     * on the background thread, after any disk work already posted there.
     */
    private void performDeleteAd(final String identifier, final File targetCacheDir) {
        Log.debug("Deleting ad '" + identifier + "' from container: " + targetCacheDir.getPath());

        mAdStates.removeAd(identifier, targetCacheDir);

        mBackgroundThreadHandler.post(new Runnable() {
            public void run() {
                File adDir = new File(targetCacheDir, identifier);
                if (!adDir.exists()) {
                    Log.warn("No ad with identifier '" + identifier + "' found in container: " +
                            targetCacheDir.getPath());
                    return;
                }
                if (Helpers.deleteDirectory(adDir)) {
                    Log.debug("Ad '" + identifier + "' deleted.");
                } else {
                    Log.error("Could not delete " + adDir.getPath());
                }
            }
        });
    }

    /**
     * Logs the mismatch, then resyncs every container and ad in AdStates with what is on disk.
     */
    private void verifyAllAds() {
        Log.error(
                "Ad state mismatch! Verifying all ad states. " +
                        "This has likely happened because a container directory has been deleted " +
                        "without calling deleteContainer().");
        mAdStates.verifyAllAds();
    }
}
