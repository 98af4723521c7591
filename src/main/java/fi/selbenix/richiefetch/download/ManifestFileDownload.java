/*
 * Wraps a download made by a factory function and places its result at filePath. start checks free
 * space on the file-system executor, then startDownload runs on the callback queue and creates and
 * starts the inner download. Its success goes back to the file-system executor for finish, which
 * moves and size-checks the file. Every listener call goes through post, which runs it on the
 * callback queue only if cancel has not happened; start stores the listener and must come first.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.RunnableQueue;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Downloads one manifest file to filePath: checks that the disk has room for it, runs the inner
 * download, moves its result to filePath and checks the size. File work runs on the file-system
 * executor; every listener call is posted to the callback queue.
 */
public class ManifestFileDownload implements IFileDownload {

    /**
     * Called on the callback queue once the space check passes; a null result fails the download.
     */
    public interface DownloadFactory {
        IFileDownload invoke();
    }

    private final String mHashId;
    private final String mFilePath;
    private final long mFileSize;
    private final DownloadFactory mDownloadFactory;
    private final Executor mFileSystemExecutor;
    private final RunnableQueue mCallbackQueue;
    /**
     * Volatile because cancel sets it, and it is read both on the callback queue and through post.
     */
    private volatile boolean mIsCancelled;
    private IFileDownload mDownload;
    private FileDownloadListener mListener;

    public ManifestFileDownload(String hashId, String filePath, long fileSize, DownloadFactory downloadFactory,
                                Executor fileSystemExecutor, RunnableQueue callbackQueue) {
        mHashId = hashId;
        mFilePath = filePath;
        mFileSize = fileSize;
        mDownloadFactory = downloadFactory;
        mFileSystemExecutor = fileSystemExecutor;
        mCallbackQueue = callbackQueue;
    }

    @Override
    public void start(FileDownloadListener listener) {
        mListener = listener;
        mFileSystemExecutor.execute(() -> {
            File folder = new File(mFilePath).getParentFile();
            folder.mkdirs();
            // The check is skipped for an unknown size of 0 or less. Example: 5,000,000 bytes
            // needed with 4,000,000 usable fails with response code 0 before any network work.
            if (mFileSize > 0 && folder.getUsableSpace() < mFileSize) {
                fail(0, new IOException("Not enough space for " + mFilePath));
                return;
            }
            // Back on the callback queue, where mDownload is assigned and read.
            mCallbackQueue.post(this::startDownload);
        });
    }

    private void startDownload() {
        if (mIsCancelled) {
            return;
        }
        mDownload = mDownloadFactory.invoke();
        if (mDownload == null) {
            fail(0, new IOException("No download for " + mFilePath));
            return;
        }
        mDownload.start(new FileDownloadListener() {
            @Override
            public void onSucceedDownloadToPath(IFileDownload download, String filePath, int responsecode) {
                mFileSystemExecutor.execute(() -> finish(filePath, responsecode));
            }

            @Override
            public void onFailedDownload(IFileDownload download, int responsecode, Exception exception) {
                fail(responsecode, exception);
            }

            @Override
            public void onDownloadProgress(IFileDownload download, long totalBytesReceived, long totalBytesExpected) {
                post(() -> mListener.onDownloadProgress(ManifestFileDownload.this, totalBytesReceived, totalBytesExpected));
            }

            @Override
            public void onStart(IFileDownload download) {
                post(() -> mListener.onStart(ManifestFileDownload.this));
            }
        });
    }

    private void finish(String downloadedPath, int responsecode) {
        File file = new File(mFilePath);
        if (!moveFile(new File(downloadedPath), file)) {
            fail(responsecode, new IOException("Could not move " + downloadedPath + " to " + mFilePath));
        } else if (mFileSize > 0 && file.length() != mFileSize) {
            long length = file.length();
            file.delete();
            fail(responsecode, new IOException("File " + mHashId + " has " + length + " bytes, expected " + mFileSize));
        } else {
            post(() -> mListener.onSucceedDownloadToPath(this, mFilePath, responsecode));
        }
    }

    private void fail(int responsecode, Exception exception) {
        post(() -> mListener.onFailedDownload(this, responsecode, exception));
    }

    private void post(Runnable runnable) {
        mCallbackQueue.post(() -> {
            // Checked when the task runs, not when it is posted, so callbacks queued before a
            // cancel are dropped.
            if (!mIsCancelled) {
                runnable.run();
            }
        });
    }

    @Override
    public void cancel() {
        mIsCancelled = true;
        // Posted because mDownload is only assigned on the callback queue; a cancel before
        // startDownload runs leaves it null, and startDownload then returns early.
        mCallbackQueue.post(() -> {
            if (mDownload != null) {
                mDownload.cancel();
            }
        });
    }

    /** Moves by rename, or by copy when the rename fails; a file onto itself is left in place. */
    static boolean moveFile(File from, File to) {
        if (from.getAbsolutePath().equals(to.getAbsolutePath())) {
            return true;
        }
        to.getParentFile().mkdirs();
        // An existing target is removed first; if it cannot be deleted, the move fails without
        // touching the source.
        if (to.exists() && !to.delete()) {
            Log.error("Could not replace " + to);
            return false;
        }
        if (from.renameTo(to)) {
            return true;
        }
        // When the rename fails, the file is copied and the source deleted whether or not the copy
        // worked; the copy result is returned.
        boolean copied = Helpers.copyFile(from, to);
        from.delete();
        return copied;
    }
}
