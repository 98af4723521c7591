/*
 * Downloads an issue metadata document into memory through the shared URL download queue and turns
 * it into an Issue. startDownload installs callbacks that forward start and progress and reject
 * failed transfers and statuses other than 200 and 206. The bytes then go to the background
 * executor: an optional DataProcessor from the listener transforms them, a minimum length is
 * checked, and IssueXMLParser builds the Issue. The result is posted to the main looper and handed
 * to the listener together with the processed bytes. Each callback and the final post return early
 * once cancelled or when no listener is set.
 */
package fi.selbenix.maggio.reader.loading;

import android.os.Handler;
import android.os.Looper;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;
import fi.selbenix.maggio.reader.model.Issue;
import fi.selbenix.maggio.reader.model.IssueXMLParser;
import fi.selbenix.maggio.reader.model.XMLParsingException;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Executor;

public class MetadataDownload {

    /**
     * Implemented by the caller; metadataDownloadDataProcessor is asked once per completed
     * download and may return null.
     */
    public interface Listener {

        void metadataDownloadDidStart(MetadataDownload conversionDownload);

        void metadataDownloadProgressed(MetadataDownload conversionDownload, long downloadedLength, long expectedLength);

        void metadataDownloadDidSucceed(MetadataDownload conversionDownload, byte[] data, Issue conversion);

        void metadataDownloadDidFailWithError(MetadataDownload conversionDownload, Exception error);

        DataProcessor metadataDownloadDataProcessor(MetadataDownload conversionDownload);

    }

    private Listener mListener;

    private IUrlDownloadQueue mURLDownloadQueue;
    private URLDownload mURLDownload;
    private Executor mBackgroundExecutor;

    /**
     * Nothing clears this flag, and startDownload asserts that it is false.
     */
    private boolean mCancelled;
    /**
     * Minimum byte count for the processed data; zero or less skips the check.
     */
    private long mRequiredContentLength;

    public MetadataDownload(IUrlDownloadQueue urlDownloadQueue, Executor backgroundExecutor) {
        super();
        mURLDownloadQueue = urlDownloadQueue;
        mBackgroundExecutor = backgroundExecutor;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public void cancel() {
        if (mCancelled) {
            return;
        }
        mCancelled = true;

        if (mURLDownload != null) {
            mURLDownload.cancel();
            mURLDownload = null;
        }
    }

    public void startDownload(URL url, long contentLength, String username, String password) {
        // Preconditions: not cancelled, and a listener already set.
        Assertions.assertTrue(!mCancelled);
        Assertions.assertTrue(mListener != null);

        mRequiredContentLength = contentLength;

        // The URLDownload keeps the body in memory, and onCompletion reads it back with
        // getDownloadedBytes.
        mURLDownload = mURLDownloadQueue.getUrlDownloadFactory().downloadToMemory(url);
        
        if (username != null && password != null) {
            mURLDownload.setBasicAuthentication(username, password);
        }
        
        mURLDownload.setListener(new URLDownload.Listener() {

            @Override
            public void onStart(URLDownload urlDownload) {
                // Each callback checks cancel and the listener again, since cancel or
                // setListener(null) may come between queuing and delivery.
                if (mCancelled) {
                    return;
                }
                if (mListener == null) {
                    return;
                }
                mListener.metadataDownloadDidStart(MetadataDownload.this);
            }

            @Override
            public void onDownloadProgress(URLDownload urlDownload) {
                if (mCancelled) {
                    return;
                }
                if (mListener == null) {
                    return;
                }
                mListener.metadataDownloadProgressed(MetadataDownload.this, urlDownload.getReceivedTotalLength(), urlDownload.getExpectedTotalContentLength());
            }

            @Override
            public void onCompletion(URLDownload urlDownload, boolean success, Exception error) {
                if (mCancelled) {
                    return;
                }
                if (mListener == null) {
                    return;
                }

                if (!success) {
                    // A failed transfer is reported straight away; nothing retries it.
                    mListener.metadataDownloadDidFailWithError(MetadataDownload.this, new Exception("Download was not successful."));
                    return;
                }

                int statusCode = mURLDownload.getHttpStatusCode();
                // Only 200 and 206 count as success; any other code is logged and reported.
                if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_PARTIAL) {
                    String errorString = String.format(Locale.US, "Download from URL '%s' failed HTTP status code %d.", mURLDownload.getURL(), statusCode);
                    Log.error(errorString);

                    mListener.metadataDownloadDidFailWithError(MetadataDownload.this, new Exception(errorString));

                    return;
                }

                // The data processor is optional; when it is null the
                // downloaded bytes are used as they are.
                final byte[] downloadedBytes = urlDownload.getDownloadedBytes();
                // The processor is fetched on the callback thread before the hand-off, so the
                // listener is asked once per download.
                final DataProcessor dataProcessor = mListener.metadataDownloadDataProcessor(MetadataDownload.this);

                mBackgroundExecutor.execute(new Runnable() {

                    @Override
                    public void run() {
                        DataProcessor processor = dataProcessor;
                        byte[] bytes;
                        if (processor != null) {
                            bytes = processor.processOnlyChunk(downloadedBytes);
                        } else {
                            bytes = downloadedBytes;
                        }
                        
                        // keep the processed data for notifying the listener
                        final byte[] processedBytes = bytes;

                        Exception error = null;
                        Issue issue = null;
                        // Checks the processed length: required 5000 with 4000 bytes fails without
                        // parsing, while 5000 or more bytes go on to parsing, so longer data
                        // passes.
                        if (mRequiredContentLength > 0 && bytes.length < mRequiredContentLength) {
                            error = new Exception("Metadata content length mismatch: expected " + mRequiredContentLength + ", got " + bytes.length);
                        }else {
                            IssueXMLParser parser = new IssueXMLParser();
                            try {
                                // pass processed data for parsing
                                issue = parser.parse(new ByteArrayInputStream(bytes));
                            } catch (XMLParsingException e) {
                                Log.error("error parsing xml", e);
                                // The parser's exception is kept as the cause of the reported
                                // error.
                                error = new Exception("XML parsing error", e);
                            }
                        }

                        final Issue finalIssue = issue;
                        final Exception finalError = error;

                        // The result goes back to the main thread, where cancel and listener are
                        // checked again because a cancel may arrive while processing runs.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCancelled) {
                                    return;
                                }
                                if (mListener == null) {
                                    return;
                                }

                                // If the parser returns null without throwing, the listener
                                // receives a null error.
                                if (finalIssue == null || finalError != null) {
                                    mListener.metadataDownloadDidFailWithError(MetadataDownload.this, finalError);

                                } else {
                                    // pass processed data as parameter for notifying
                                    mListener.metadataDownloadDidSucceed(MetadataDownload.this, processedBytes, finalIssue);
                                }
                            }
                        });
                    }
                });
            }
        });

        // Queued only after the listener is installed, so no callback can come before it.
        mURLDownloadQueue.queueDownload(mURLDownload);
    }

}
