/*
 * Downloads one issue file to disk through a shared URL download queue and reports progress and
 * outcome to a Listener. configure must run first: it builds the URLDownload and installs
 * callbacks that check the HTTP status and content length, adopt the server's length when none was
 * given, and retry once after a network failure. startProcessingExistingFile measures an existing
 * destination file on the file executor. If that size equals the required length, continueDownload
 * reports success without the network; otherwise it queues the download. cancel makes the start,
 * response and completion callbacks return early and drops the URLDownload.
 */
package fi.selbenix.maggio.reader.loading;

import android.os.Handler;
import android.os.Looper;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.MutableBoolean;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Does the downloading and writing to file. In the case of continuing
 * or resuming a download, checks if the existing file could already
 * have full contents needed for the download.
 */
public class IssueDownload {

    /**
     * Callbacks have empty default bodies, so a subclass overrides only those it needs; a listener
     * must be set before anything starts, since it is called without a null check.
     */
    public abstract static class Listener {

        public void issueDownloadDidStart(IssueDownload issueDownload) {
        }

        public void issueDownloadReceivedResponse(IssueDownload issueDownload,
                                                   boolean supportsPartialDownloading, long currentPosition) {
        }

        public void issueDownloadReceivedRequiredContentLength(IssueDownload issueDownload, long requiredContentLength) {
        }

        public void issueDownloadBytesReceived(IssueDownload issueDownload, long currentDownloadedTotalLength, long expectedTotalContentLength) {
        }

        public void issueDownloadDidSucceed(IssueDownload issueDownload) {
        }

        public void issueDownloadDidFailWithError(IssueDownload issueDownload, Exception error) {
        }

        public void issueDownloadDidProcessExistingFile(IssueDownload issueDownload) {
        }

    }

    private static final int BUFFER_SIZE = 8192;

    private IUrlDownloadQueue mURLDownloadQueue;
    private Executor mFileSystemExecutor;
    private Handler mMainThreadHandler;

    private Listener mListener;

    private URLDownload mURLDownload;

    private File mDestinationFile;
    /**
     * Length of the destination file as measured on the file executor; reported as the downloaded
     * total when that file is already complete.
     */
    private long mProcessedBytesCount;
    /**
     * Expected full size in bytes. A negative value means unknown and is replaced by the server's
     * length on the first response; zero turns off both that adoption and the mismatch check.
     */
    private long mRequiredContentLength;
    /**
     * Written on the file executor thread and read on the main thread; true only when the existing
     * file's length equals a positive required length.
     */
    private boolean mProcessingFoundFullFile;
    private boolean mCancelled;
    /**
     * Set by startDownload and cleared by completion and cancel.
     */
    private boolean mIsDownloading;

    public IssueDownload(IUrlDownloadQueue urlDownloadQueue, Executor issueFilesExecutor) {
        super();
        mURLDownloadQueue = urlDownloadQueue;
        mFileSystemExecutor = issueFilesExecutor;
        // Main-looper handler used to bring the existing-file result back to the main thread.
        mMainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public URL getURL() {
        // Null before configure, after cancel and after a rejected response, since those drop the
        // URLDownload.
        return mURLDownload == null ? null : mURLDownload.getURL();
    }

    public void configure(URL url, File destinationFile, long requiredContentLength) {
        configure(url, destinationFile, requiredContentLength, null, null);
    }

    public void configure(URL url, File destinationFile, long requiredContentLength,
                          String username, String password) {
        // Each call builds a new URLDownload and clears the cancel and downloading flags, so one
        // instance can be configured again for another file.
        mRequiredContentLength = requiredContentLength;
        mDestinationFile = destinationFile;
        mCancelled = false;
        mIsDownloading = false;
        mURLDownload = mURLDownloadQueue.getUrlDownloadFactory().downloadToFile(
                url, destinationFile);
        // Accepts only identity encoding, so received byte counts match the bytes written and can
        // be compared with the required length and the file size.
        mURLDownload.setRequestHeader("Accept-Encoding", "identity, *;q=0");
        // Connect and read timeouts are 60 seconds each.
        mURLDownload.setConnectTimeout(60000);
        mURLDownload.setReadTimeout(60000);
        if (username != null && password != null) {
            mURLDownload.setBasicAuthentication(username, password);
        }
        // One retry flag per configure call, shared by every completion of this URLDownload,
        // including completions after a retry.
        final MutableBoolean hasRetriedNetworkError = new MutableBoolean(false);

        mURLDownload.setListener(new URLDownload.Listener() {
            @Override
            public void onStart(URLDownload urlDownload) {
                Assertions.assertMainThread();
                if (mCancelled) {
                    return;
                }
                mListener.issueDownloadDidStart(IssueDownload.this);
            }

            @Override
            public void onDownloadProgress(URLDownload urlDownload) {
                // Progress is forwarded without a cancel check; both counts come from the
                // URLDownload's running totals.
                mListener.issueDownloadBytesReceived(IssueDownload.this, mURLDownload.getReceivedTotalLength(), mURLDownload.getExpectedTotalContentLength());
            }

            @Override
            public void onReceivedResponse(URLDownload urlDownload) {
                Assertions.assertMainThread();
                if (mCancelled) {
                    return;
                }

                int statusCode = mURLDownload.getHttpStatusCode();
                // Accepts 200, 206 and 416 (range not satisfiable). A 416 still reaches the
                // listener as a response, but completion accepts only 200 and 206, so it ends as a
                // failure there.
                if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_PARTIAL && statusCode != 416) {
                    mURLDownload.cancel();
                    mURLDownload = null;

                    mListener.issueDownloadDidFailWithError(IssueDownload.this, new Exception("Received HTTP status code: " + statusCode));
                    return;
                }

                boolean isPartialDownloadToBegin = statusCode == HttpURLConnection.HTTP_PARTIAL;
                long offset = 0;

                // A requested range answered with 200 means the server sent the whole body again;
                // the reported offset then stays 0.
                if (mURLDownload.getRangeBeginValue() > 0 && !isPartialDownloadToBegin) {
                    Log.warn("Server didn't resume download for url " + mURLDownload.getURL());
                }

                long contentLengthForRequestRange = mURLDownload.getExpectedTotalContentLength();
                // Example: required -1 and server 5000 adopts 5000 and notifies the listener;
                // required 5000 and server 4000 cancels and fails; required 5000 and server 5000
                // passes. A server length of zero or less skips the check.
                if (contentLengthForRequestRange > 0) {
                    if (mRequiredContentLength < 0) {
                        mRequiredContentLength = contentLengthForRequestRange;
                        mListener.issueDownloadReceivedRequiredContentLength(IssueDownload.this, mRequiredContentLength);
                    } else if (mRequiredContentLength != contentLengthForRequestRange && mRequiredContentLength > 0 && contentLengthForRequestRange > 0) {
                        String errorString = String.format(Locale.US, "Received expected content length %d doesn't match required " +
                                "length %d for URL '%s'.", contentLengthForRequestRange, mRequiredContentLength, mURLDownload.getURL());
                        Log.error(errorString);

                        mURLDownload.cancel();
                        mURLDownload = null;

                        mListener.issueDownloadDidFailWithError(IssueDownload.this, new Exception(errorString));
                        return;
                    }
                }

                // Only a 206 reply reports the range start as the offset the data continues from.
                if (isPartialDownloadToBegin) {
                    offset = mURLDownload.getRangeBeginValue();
                }

                mListener.issueDownloadReceivedResponse(IssueDownload.this, isPartialDownloadToBegin, offset);
            }

            @Override
            public void onCompletion(URLDownload urlDownload, boolean success, Exception error) {
                Assertions.assertMainThread();

                if (mCancelled) {
                    return;
                }

                mIsDownloading = false;

                if (success) {
                    // Clearing the flag gives a later network error its own retry.
                    hasRetriedNetworkError.setValue(false);

                    int statusCode = mURLDownload.getHttpStatusCode();
                    if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_PARTIAL) {
                        String errorString = String.format(Locale.US, "Download from URL '%s' failed HTTP status code %d.", mURLDownload.getURL(), statusCode);
                        Log.error(errorString);

                        mListener.issueDownloadDidFailWithError(IssueDownload.this, new Exception(errorString));

                        return;
                    }

                    mListener.issueDownloadDidSucceed(IssueDownload.this);

                } else {
                    // retry once after a network error before reporting failure
                    if (!hasRetriedNetworkError.getValue()) {
                        // Retries through continueDownload, which queues the same URLDownload
                        // again, or reports success if the existing file was found complete. The
                        // flag is set afterwards, so a second failure is reported instead of
                        // retried.
                        continueDownload();
                        hasRetriedNetworkError.setValue(true);
                    } else {
                        mListener.issueDownloadDidFailWithError(IssueDownload.this, new DownloadErrorException("Download was not successful."));
                        hasRetriedNetworkError.setValue(false);
                    }
                }
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    /**
     * Cancels the ongoing download.
     */
    public void cancel() {
        // Repeated calls do nothing.
        if (mCancelled) {
            return;
        }

        mCancelled = true;
        mIsDownloading = false;

        // Tell url download to stop feeding data
        if (mURLDownload != null) {
            // The URLDownload reference is dropped here, so configure must run again before
            // another download.
            mURLDownload.cancel();
            mURLDownload = null;
        }
    }

    /**
     * True if there is download in progress right now.
     * @return isDownloading
     */
    public boolean isDownloading() {
        return mIsDownloading;
    }

    public long getTotalDownloadedLength() {
        // Uses the file length when the existing file was complete; otherwise it reads the
        // URLDownload's received total, which needs a configured instance that has not been
        // cancelled.
        return mProcessingFoundFullFile ? mProcessedBytesCount : mURLDownload.getReceivedTotalLength();
    }

    /**
     * Checks the existing file size on a background thread
     * and finally notifies listener (if the download is not cancelled).
     * @return false if the destination file doesn't exist
     */
    public boolean startProcessingExistingFile() {
        // A false return is not followed by any callback, so the caller picks the next step
        // itself.
        if (!mDestinationFile.exists()) {
            return false;
        }
        mFileSystemExecutor.execute(new Runnable() {
            @Override
            public void run() {
                readAndNotifyDataForExistingFile();
            }
        });
        return true;
    }

    public void startDownload() {
        // Clears an earlier cancel and marks the download active before it is queued.
        mCancelled = false;
        mIsDownloading = true;
        queueDownload();
    }

    public void continueDownload() {
        // For a complete existing file, reports a partial response at an offset equal to the file
        // length, then success, both at once and with no request. Example: required 1000 and file
        // 1000 give offset 1000.
        if (mProcessingFoundFullFile) {
            mListener.issueDownloadReceivedResponse(this, true, mProcessedBytesCount);
            mListener.issueDownloadDidSucceed(this);
        } else {
            startDownload();
        }
    }

    private void queueDownload() {
    	if (!mCancelled){
    		mURLDownloadQueue.queueDownload(mURLDownload);
    	}
    }

    private void readAndNotifyDataForExistingFile() {
        Assertions.assertNotMainThread();

        // File.length gives 0 for a missing file, and 0 never counts as complete because the
        // required length must be positive.
        mProcessedBytesCount = mDestinationFile.length();
        // Example: required 1000 with a 1000-byte file is complete; a 600-byte file is not; a
        // required length of -1 is never complete.
        mProcessingFoundFullFile = (mRequiredContentLength > 0 && mRequiredContentLength == mProcessedBytesCount);

        // The fields are updated before the cancel check, so state matches the file even when no
        // callback is sent.
        if (mCancelled) {
            return;
        }

        // The posted callback does not check the cancel flag, so a cancel after this point does
        // not stop it.
        mMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.issueDownloadDidProcessExistingFile(IssueDownload.this);
            }
        });
    }

}
