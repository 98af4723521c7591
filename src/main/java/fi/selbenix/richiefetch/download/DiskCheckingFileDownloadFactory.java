/*
 * Wraps another manifest file download factory so that, for a file with a hash, a matching file
 * the registry knows of is reused instead of fetched. Lookup and copying run on the file-system
 * executor, then the decision runs on the callback queue: report the copy as downloaded, or create
 * and start the inner download. The cancelled flag is checked at both stages, and the inner
 * download reference is only touched on the callback queue.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.RunnableQueue;
import fi.selbenix.richiefetch.manifest.ManifestRegistry;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Before downloading a file, looks for a file with the same hash from a registered manifest. A
 * found file is copied to a temporary file, which the caller may move or delete, and reported as
 * downloaded; otherwise the inner factory's download runs.
 */
public class DiskCheckingFileDownloadFactory implements IManifestFileDownloadFactory {
    private final IManifestFileDownloadFactory mFactory;
    private final ManifestRegistry mRegistry;
    private final Executor mFileSystemExecutor;
    private final RunnableQueue mCallbackQueue;

    public DiskCheckingFileDownloadFactory(IManifestFileDownloadFactory factory, ManifestRegistry registry,
                                           Executor fileSystemExecutor, RunnableQueue callbackQueue) {
        mFactory = factory;
        mRegistry = registry;
        mFileSystemExecutor = fileSystemExecutor;
        mCallbackQueue = callbackQueue;
    }

    @Override
    public IFileDownload getFileDownload(String fileUri, String filePath, long fileSize, String hashId, boolean allowRedirects) {
        return new IFileDownload() {
            // Volatile because cancel sets it and both the file-system executor and the callback
            // queue read it.
            private volatile boolean mIsCancelled;
            private IFileDownload mDownload;

            @Override
            public void start(FileDownloadListener listener) {
                IFileDownload fileDownload = this;
                mFileSystemExecutor.execute(() -> {
                    if (mIsCancelled) {
                        return;
                    }
                    // Without a hash there is nothing to match, so the request always goes to the
                    // inner factory.
                    String localPath = hashId != null ? mRegistry.localFileWithHash(hashId, fileSize) : null;
                    File copy = localPath != null ? copyToTempFile(new File(localPath)) : null;
                    mCallbackQueue.post(() -> {
                        if (mIsCancelled) {
                            if (copy != null) {
                                // A copy made before the cancel would otherwise be left in the
                                // temp folder.
                                mFileSystemExecutor.execute(copy::delete);
                            }
                            return;
                        }
                        if (copy != null) {
                            Log.debug("Found on disk: " + filePath);
                            // A fixed 200 is reported for a disk hit, since no HTTP response
                            // exists.
                            listener.onSucceedDownloadToPath(fileDownload, copy.getAbsolutePath(), 200);
                        } else {
                            mDownload = mFactory.getFileDownload(fileUri, filePath, fileSize, hashId, allowRedirects);
                            mDownload.start(listener);
                        }
                    });
                });
            }

            @Override
            public void cancel() {
                mIsCancelled = true;
                // Posted because mDownload is assigned on the callback queue; if cancel lands
                // first, the posted block in start sees the flag and no inner download is made.
                mCallbackQueue.post(() -> {
                    if (mDownload != null) {
                        mDownload.cancel();
                    }
                });
            }
        };
    }

    /**
     * Returns null when the temp file cannot be created or the copy fails, and start then falls
     * back to the inner download.
     */
    private static File copyToTempFile(File file) {
        try {
            File copy = File.createTempFile("richiefetch", ".tmp");
            if (Helpers.copyFile(file, copy)) {
                return copy;
            }
            copy.delete();
        } catch (IOException e) {
            Log.error(e);
        }
        return null;
    }
}
