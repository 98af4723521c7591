/*
 * Puts one inner download behind all concurrent requests that share a key, the hash or the URI
 * when there is no hash. getFileDownload only builds a per-requester download whose start and
 * cancel functions call back into start and cancel here. Those two and both completion callbacks
 * are synchronized over the map of running shared downloads. A key stays mapped from its first
 * start until the shared download succeeds, fails or loses its last requester.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.common.interfaces.RunnableQueue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Joins requests for the same file (same hash, or same URI without a hash) into one download
 * while it runs. Each requester gets its own copy in the downloaded-files folder; the shared
 * download is cancelled when its last requester cancels.
 */
public class DeduplicationDownloader implements IManifestFileDownloadFactory,
        MultilistenerDownload.RichieFetchMultilistenerDownloadListener {
    private final IManifestFileDownloadFactory mFactory;
    private final String mDownloadedFilesPath;
    private final Executor mFileSystemExecutor;
    private final RunnableQueue mCallbackQueue;
    /**
     * Running shared downloads by key; an entry exists only between its first start and its
     * success, failure or final cancel.
     */
    private final Map<String, MultilistenerDownload> mDownloads = new HashMap<>();

    public DeduplicationDownloader(IManifestFileDownloadFactory factory, String downloadedFilesPath,
                                   Executor fileSystemExecutor, RunnableQueue callbackQueue) {
        mFactory = factory;
        mDownloadedFilesPath = downloadedFilesPath;
        mFileSystemExecutor = fileSystemExecutor;
        mCallbackQueue = callbackQueue;
    }

    @Override
    public IFileDownload getFileDownload(String fileUri, String filePath, long fileSize, String hashId, boolean allowRedirects) {
        String key = hashId != null ? hashId : fileUri;
        DeduplicatedFileDownload download = new DeduplicatedFileDownload(
                new File(mDownloadedFilesPath, UUID.randomUUID().toString()).getAbsolutePath());
        download.setStartFunction(listener -> start(key, download, fileUri, filePath, fileSize, hashId, allowRedirects));
        download.setCancelFunction(cancelled -> cancel(key, cancelled));
        return download;
    }

    private synchronized void start(String key, DeduplicatedFileDownload download, String fileUri, String filePath,
                                    long fileSize, String hashId, boolean allowRedirects) {
        MultilistenerDownload shared = mDownloads.get(key);
        if (shared == null) {
            shared = new MultilistenerDownload(mFileSystemExecutor, mCallbackQueue);
            shared.hashId = key;
            // The inner download takes the URI, path and size of the first requester for this key;
            // later requesters only join it.
            shared.download = mFactory.getFileDownload(fileUri, filePath, fileSize, hashId, allowRedirects);
            shared.setListener(this);
            mDownloads.put(key, shared);
        }
        shared.addListenerDownload(download);
        // isStarted keeps a joining requester from starting the inner download a second time.
        if (!shared.isStarted) {
            shared.isStarted = true;
            shared.download.start(shared);
        }
    }

    private synchronized void cancel(String key, DeduplicatedFileDownload download) {
        MultilistenerDownload shared = mDownloads.get(key);
        // A key already removed by success, failure or an earlier last cancel has nothing left to
        // cancel.
        if (shared == null) {
            return;
        }
        shared.removeListenerDownload(download);
        if (shared.numListeners() == 0) {
            mDownloads.remove(key);
            shared.download.cancel();
        }
    }

    @Override
    public synchronized void onSucceedDownloadToPath(MultilistenerDownload download, String filePath) {
        // Two-argument remove drops the entry only while it still maps to this shared download, so
        // a late callback cannot evict a newer one under the same key.
        mDownloads.remove(download.hashId, download);
    }

    @Override
    public synchronized void onFailedDownload(MultilistenerDownload download, Exception exception) {
        mDownloads.remove(download.hashId, download);
    }
}
