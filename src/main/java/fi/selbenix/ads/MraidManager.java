/*
 * Keeps one MRAID script per SDK version on disk. If the current version's file already exists,
 * refresh only removes older files on the executor. Otherwise it queues one download, then saves
 * the script and cleans up on the executor. The mIsDownloading flag stops overlapping downloads
 * between queuing and completion.
 */
package fi.selbenix.ads;

import fi.selbenix.ads.interfaces.IAppdataNetworking;
import fi.selbenix.common.Log;
import fi.selbenix.common.urldownload.URLDownload;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Fetches the MRAID script of this SDK version from the ads back-end
 * (<base URL>mraid/<version>/mraid.js) once, and removes scripts of older versions.
 */
class MraidManager {
    private final String mBaseUrl;
    private final String mVersion;
    private final File mBaseDir;
    private final Executor mExecutor;
    private final IAppdataNetworking mAppdataNetworking;
    private final MraidFiles mMraidFiles;
    /**
     * This is set just before queuing and cleared on completion, so a refresh during a download
     * does nothing.
     */
    private boolean mIsDownloading;

    MraidManager(String baseUrl, String version, File baseDir, Executor executor,
                 IAppdataNetworking appdataNetworking, MraidFiles mraidFiles) {
        mBaseUrl = baseUrl;
        mVersion = version;
        mBaseDir = baseDir;
        mExecutor = executor;
        mAppdataNetworking = appdataNetworking;
        mMraidFiles = mraidFiles;
    }

    void refresh() {
        if (mIsDownloading) {
            return;
        }
        if (mMraidFiles.getMraidFile().exists()) {
            mExecutor.execute(mMraidFiles::removeOldMraidFiles);
            return;
        }
        // The base URL is joined as is, so it needs a trailing slash for "mraid/" to form a
        // separate path segment.
        URL url = URLDownload.getUrlFromString(mBaseUrl + "mraid/" + mVersion + "/mraid.js");
        if (url == null) {
            Log.error("Invalid URL.");
            return;
        }
        URLDownload download = mAppdataNetworking.downloadToMemory(url);
        download.setListener(new URLDownload.Listener() {
            @Override
            public void onCompletion(URLDownload download, boolean success, Exception exception) {
                // The flag is cleared before the checks, so a failed download lets the next
                // refresh try again.
                mIsDownloading = false;
                String mraid = download.getResponseAsUTF8String();
                // A transport failure, any status other than 200, or an unreadable body leaves the
                // disk untouched.
                if (!success || download.getHttpStatusCode() != HttpURLConnection.HTTP_OK || mraid == null) {
                    Log.warn("Could not download MRAID into " + mBaseDir + ", status " + download.getHttpStatusCode());
                    return;
                }
                // Saving comes before cleanup, so the new version's file exists when older ones
                // are removed.
                mExecutor.execute(() -> {
                    mMraidFiles.saveMraid(mraid);
                    mMraidFiles.removeOldMraidFiles();
                });
            }
        });
        mIsDownloading = true;
        mAppdataNetworking.queueDownload(download);
    }
}
