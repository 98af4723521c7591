/*
 * Builds downloads that fetch a URL into filePath with a URLDownload made and queued by the
 * appdata networking object. Each URLDownload callback becomes the matching FileDownloadListener
 * call, posted to the background queue. A cancel before start makes a later start do nothing; a
 * cancel after start cancels the URLDownload.
 */
package fi.selbenix.richiefetch.download;

import fi.selbenix.ads.interfaces.IAppdataNetworking;
import fi.selbenix.common.interfaces.RunnableQueue;
import fi.selbenix.common.urldownload.URLDownload;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP downloads to a file through the appdata networking queue. Listener calls are posted
 * to the background queue. Redirects are followed by the queue itself as long as the scheme stays
 * the same, whatever allowRedirects says.
 */
public class FileDownloadFactory implements IFileDownloadFactory {
    private final IAppdataNetworking mAppdataNetworking;
    private final RunnableQueue mBackgroundQueue;

    public FileDownloadFactory(IAppdataNetworking appdataNetworking, RunnableQueue backgroundQueue) {
        mAppdataNetworking = appdataNetworking;
        mBackgroundQueue = backgroundQueue;
    }

    @Override
    public IFileDownload getFileDownload(String fileUri, String filePath, boolean allowRedirects) {
        URL url = URLDownload.getUrlFromString(fileUri);
        if (url == null) {
            // A string that does not parse as a URL yields no download at all.
            return null;
        }
        return new IFileDownload() {
            private URLDownload mDownload;
            private boolean mCancelled;

            @Override
            public void start(FileDownloadListener listener) {
                if (mCancelled) {
                    return;
                }
                IFileDownload fileDownload = this;
                mDownload = mAppdataNetworking.downloadToFile(url, new File(filePath));
                mDownload.setListener(new URLDownload.Listener() {
                    @Override
                    public void onStart(URLDownload download) {
                        mBackgroundQueue.post(() -> listener.onStart(fileDownload));
                    }

                    @Override
                    public void onDownloadProgress(URLDownload download) {
                        // Lengths are read now, not inside the posted task, so each progress
                        // report carries the values from this callback.
                        long received = download.getReceivedTotalLength();
                        long expected = download.getExpectedTotalContentLength();
                        mBackgroundQueue.post(() -> listener.onDownloadProgress(fileDownload, received, expected));
                    }

                    @Override
                    public void onCompletion(URLDownload download, boolean success, Exception exception) {
                        int status = download.getHttpStatusCode();
                        // Only 200 and 206 count as success; a transfer that ends with, say, 304
                        // or 404 is reported as a failure.
                        if (success && (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_PARTIAL)) {
                            mBackgroundQueue.post(() -> listener.onSucceedDownloadToPath(fileDownload, filePath, status));
                        } else {
                            // When the transfer raised no exception, the failure gets an
                            // IOException naming the status and URI.
                            Exception error = exception != null ? exception : new IOException("HTTP status " + status + " for " + fileUri);
                            mBackgroundQueue.post(() -> listener.onFailedDownload(fileDownload, status, error));
                        }
                    }
                });
                mAppdataNetworking.queueDownload(mDownload);
            }

            @Override
            public void cancel() {
                // Set even before start, so a start that follows a cancel returns at once.
                mCancelled = true;
                if (mDownload != null) {
                    mDownload.cancel();
                }
            }
        };
    }
}
