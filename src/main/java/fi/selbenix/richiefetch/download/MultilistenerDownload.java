/*
 * Shares one underlying IFileDownload among several DeduplicatedFileDownload listeners and fans
 * its events out to each listener that is not cancelled and has a listener set. On success the
 * file system executor copies the downloaded file to every listener's destination, posts each
 * result to the callback queue, drops all listeners and deletes the shared file. The owning object
 * is held by a weak reference, so this download does not keep it alive. The listener list is
 * guarded by its own lock, and loops iterate over snapshots from listeners(), so adds and removes
 * during a callback do not disturb them.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.RunnableQueue;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class MultilistenerDownload implements FileDownloadListener {

    public interface RichieFetchMultilistenerDownloadListener {
        void onSucceedDownloadToPath(MultilistenerDownload download,String filePath);
        void onFailedDownload(MultilistenerDownload download, Exception exception);
    }
    public String hashId;
    public IFileDownload download;
    public boolean isStarted;
    private WeakReference<RichieFetchMultilistenerDownloadListener> mListener;
    private final Executor mFileSystemExecutor;
    private final RunnableQueue mCallbackQueue;
    private final List<DeduplicatedFileDownload> mListenerDownloads = new ArrayList<>();

    public MultilistenerDownload(Executor fileSystemExecutor, RunnableQueue callbackQueue) {
        mFileSystemExecutor = fileSystemExecutor;
        mCallbackQueue = callbackQueue;
    }

    public void setListener(RichieFetchMultilistenerDownloadListener listener) {
        mListener = new WeakReference<>(listener);
    }

    public void addListenerDownload(DeduplicatedFileDownload listenerDownload) {
        synchronized (mListenerDownloads) {
            mListenerDownloads.add(listenerDownload);
        }
    }

    public void removeListenerDownload(DeduplicatedFileDownload listenerDownload) {
        synchronized (mListenerDownloads) {
            mListenerDownloads.remove(listenerDownload);
        }
    }

    public int numListeners() {
        return mListenerDownloads.size();
    }

    @Override
    public void onSucceedDownloadToPath(IFileDownload download, String filePath, int responsecode) {
        // The owner is told before any copy is made.
        if (mListener != null && mListener.get() != null) {
            mListener.get().onSucceedDownloadToPath(this, filePath);
        }

        mFileSystemExecutor.execute(() -> {
            for (DeduplicatedFileDownload listenerDownload : listeners()) {
                if (listenerDownload.isCancelled()) {
                    continue;
                }

                File destinationFile = new File(listenerDownload.destinationPath());
                // Existence of the parent is checked instead of the mkdirs result, which is false
                // when the folder already exists.
                destinationFile.getParentFile().mkdirs();
                boolean succeeded = destinationFile.getParentFile().exists();

                // A destination that already exists is not copied over and counts as a success.
                if (succeeded && !destinationFile.exists()) {
                    File downloadedFile = new File(filePath);
                    succeeded = Helpers.copyFile(downloadedFile, destinationFile);
                }
                // Cancellation is checked again after copying because a listener can be cancelled
                // while the copy runs on this executor.
                if (!listenerDownload.isCancelled() && listenerDownload.mListener != null) {
                    final boolean finalSucceeded = succeeded;
                    mCallbackQueue.post(() -> {
                        if (finalSucceeded) {
                            listenerDownload.mListener.onSucceedDownloadToPath(listenerDownload, listenerDownload.destinationPath(), responsecode);
                        } else {
                            listenerDownload.mListener.onFailedDownload(listenerDownload, responsecode, null);
                        }
                    });
                }
            }

            // Every listener is dropped after this delivery, so a finished download does not
            // notify the same listener again.
            synchronized (mListenerDownloads) {
                mListenerDownloads.clear();
            }

            File tempFile = new File(filePath);
            if (!tempFile.delete()) { // Remove the shared downloaded file once copied to all listeners
                Log.error("Couldn't remove downloaded file: " + filePath);
            }
        });
    }

    @Override
    public void onFailedDownload(IFileDownload download, int responsecode, Exception exception) {
        // Failure is forwarded on the calling thread with the original response code and
        // exception, without going through the executor or callback queue.
        if (mListener != null && mListener.get() != null) {
            mListener.get().onFailedDownload(this, exception);
        }

        for (DeduplicatedFileDownload listenerDownload : listeners()) {
            if (listenerDownload.isCancelled() || listenerDownload.mListener == null) {
                continue;
            }
            listenerDownload.mListener.onFailedDownload(listenerDownload, responsecode, exception);
        }

        synchronized (mListenerDownloads) {
            mListenerDownloads.clear();
        }
    }

    @Override
    public void onDownloadProgress(IFileDownload download, long totalBytesReceived, long totalBytesExpected) {
        for (DeduplicatedFileDownload listenerDownload : listeners()) {
            if (listenerDownload.isCancelled() || listenerDownload.mListener == null) {
                continue;
            }
            listenerDownload.mListener.onDownloadProgress(listenerDownload, totalBytesReceived, totalBytesExpected);
        }
    }

    @Override
    public void onStart(IFileDownload download) {
        for (DeduplicatedFileDownload listenerDownload : listeners()) {
            if (listenerDownload.isCancelled() || listenerDownload.mListener == null) {
                continue;
            }
            listenerDownload.mListener.onStart(listenerDownload);
        }
    }

    /**
     * Copies the list under the lock so callers can iterate without holding it.
     */
    private List<DeduplicatedFileDownload> listeners() {
        synchronized (mListenerDownloads) {
            return new ArrayList<>(mListenerDownloads);
        }
    }
}
