/*
 * Models one HTTP request and everything it gathers while running. Callers set the method,
 * headers, upload bytes, timeouts and resume offset beforehand, and the response state (status,
 * headers, received and expected lengths, body bytes) is filled in during the run.
 * onProgressUpdate stores the latest counts and passes them on at a throttled rate. Every listener
 * callback is posted to the callback executor and dropped if the download is canceled by the time
 * it runs. mRangeBeginValue turns the counts from a 206 response into whole-file totals, and reset
 * clears the response state so the object can run again.
 */
package fi.selbenix.common.urldownload;

import android.util.Base64;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;
import fi.selbenix.common.UiThreadExecutor;
import fi.selbenix.common.interfaces.Cancelable;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

public class URLDownload implements ProgressListener, Cancelable {
    public static final int DEFAULT_CALL_TIME_OUT_IN_MS = 20000;
    /**
     * hasCustomTimeout ignores this value, so changing the retry count alone never makes
     * needsCustomClient true.
     */
    public static final int DEFAULT_MAX_RETRY_COUNT = -1;
    public static final int DEFAULT_READ_TIME_OUT_IN_MS = 10000;
    public static final int DEFAULT_CONNECT_TIME_OUT_IN_MS = 10000;
    private final URL mURL;
    /**
     * Counts only bytes of the current response body, without the resume offset;
     * getReceivedTotalLength adds mRangeBeginValue for 206 responses.
     */
    private long mReceivedResponseLength;
    /**
     * Holds the total from the latest progress update; getExpectedTotalContentLength treats any
     * negative value as unknown and returns -1.
     */
    private long mExpectedContentLength = 0;
    // The desired range to begin the content downloaded at
    private long mRangeBeginValue;
    private int mHttpStatusCode;
    private boolean mIsCanceled;
    private byte[] mDownloadedBytes;
    private URLDownload.Listener mListener;
    private URLDownloadQueue mQueue;
    private RequestMethod mRequestMethod;
    private Map<String, String> mRequestHeaders;
    private ResponseInterceptor mResponseInterceptor;
    private Map<String, String> mResponseHeaders;
    private boolean mCanTryResume;
    private final File mDestinationFile;
    private byte[] mBytesToUpload;
    /**
     * Starting at 0 means the first progress update is always forwarded.
     */
    private long mLastProgressUpdateTimestamp = 0L;
    private String mContentType;
    private boolean mDidTimeout;
    private String mEtag;
    private int mReadTimeout = DEFAULT_READ_TIME_OUT_IN_MS;
    private boolean mCheckForFullFileInNextRetry;
    private int mMaxRetryCount = DEFAULT_MAX_RETRY_COUNT;
    private int mConnectTimeout = DEFAULT_CONNECT_TIME_OUT_IN_MS;
    private int mCallTimeout = DEFAULT_CALL_TIME_OUT_IN_MS;
    private Cancelable mNetworkRequest;
    /**
     * All listener callbacks run here; the two shorter constructors pass
     * UiThreadExecutor.INSTANCE.
     */
    private final Executor mCallbackExecutor;

    public URLDownload(URL url, File destinationFile, Executor callbackExecutor) {
        mURL = url;
        mCallbackExecutor = callbackExecutor;
        mRequestMethod = RequestMethod.GET;
        mCanTryResume = true;
        mDestinationFile = destinationFile;
        // For GET the body is downloaded only on 200 or 206, while other methods accept any 2xx.
        // For example, a 204 to POST gives 204 / 100 == 2, so true, but a 204 to GET gives false.
        mResponseInterceptor = new ResponseInterceptor() {
            @Override
            public boolean shouldDownloadBody(int statusCode, RequestMethod requestMethod, Map<String, String> responseHeaders) {
                switch (requestMethod) {
                    case GET:
                        return statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_PARTIAL;
                    default:
                        return statusCode / 100 == 2;
                }
            }
        };
    }

    public URLDownload(URL url, File destinationFile) {
        this(url, destinationFile, UiThreadExecutor.INSTANCE);
    }

    public URLDownload(URL url) {
        this(url, null, UiThreadExecutor.INSTANCE);
    }

    /**
     * Logs and returns null on malformed input, so callers must check the result before
     * constructing a download.
     */
    public static URL getUrlFromString(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException e) {
            Log.error(e);
        }
        return null;
    }

    public void setCanTryResume(boolean canTryResume) {mCanTryResume = canTryResume;}

    public boolean canTryResume() {return mCanTryResume;}

    /**
     * Only the three timeouts decide this; headers, method and retry count have no effect.
     */
    public boolean needsCustomClient() {
        return (hasCustomTimeout());
    }

    public long getRangeBeginValue() {return mRangeBeginValue;}

    public void setRangeBeginValue(long rangeBeginValue) {mRangeBeginValue = rangeBeginValue;}

    public void setExpectedContentLength(long expectedContentLength) {
        mExpectedContentLength = expectedContentLength;
    }

    public URL getURL() {
        return mURL;
    }

    public void setBytesToUpload(byte[] bytesToUpload) {
        mBytesToUpload = bytesToUpload;
    }

    public byte[] getBytesToUpload() {
        return mBytesToUpload;
    }

    /**
     * The map is created on first use, so getRequestHeaders returns null until a header is set. A
     * null value removes the key, so the map never stores null values.
     */
    public void setRequestHeader(String key, String value) {
        if (mRequestHeaders == null) {
            mRequestHeaders = new HashMap<>();
        }

        if (value != null) {
            mRequestHeaders.put(key, value);
        } else {
            mRequestHeaders.remove(key);
        }
    }

    public String getRequestHeader(String key) {
        if (mRequestHeaders != null) {
            return mRequestHeaders.get(key);
        }

        return null;
    }

    public ResponseInterceptor getResponseInterceptor() {
        return mResponseInterceptor;
    }

    public void setResponseInterceptor(ResponseInterceptor interceptor) {
        mResponseInterceptor = interceptor;
    }


    public int getMaxRetryCount() {
        return mMaxRetryCount;
    }

    public void setMaxRetryCount(final int maxRetryCount) {
        mMaxRetryCount = maxRetryCount;
    }

    public int getReadTimeout() {
        return mReadTimeout;
    }

    public void setReadTimeout(final int readTimeout) {
        mReadTimeout = readTimeout;
    }

    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.mConnectTimeout = connectTimeout;
    }

    public int getCallTimeout() {
        return mCallTimeout;
    }

    public void setCallTimeout(int callTimeout) {
        this.mCallTimeout = callTimeout;
    }

    public boolean checkForFullFileInNextRetry() {
        return mCheckForFullFileInNextRetry;
    }

    public void setCheckForFullFileInNextRetry(boolean checkForFullFileInNextRetry) {
        mCheckForFullFileInNextRetry = checkForFullFileInNextRetry;
    }

    private long getExpectedContentLength() {
        return mExpectedContentLength;
    }

    public enum RequestMethod {
        GET,
        POST,
        DELETE,
        PUT
    }

    /**
     * For a resumed download with range begin 1000 and a 206 response whose remaining body is 500
     * bytes, this returns 1500. A 200 response carries the whole content, so the offset is not
     * added.
     */
    public long getExpectedTotalContentLength() {
        long expectedContentLength = getExpectedContentLength();
        if (expectedContentLength < 0) {
            return -1L;
        } else {
            if (getHttpStatusCode() == HttpURLConnection.HTTP_PARTIAL) {
                return expectedContentLength + mRangeBeginValue;
            } else {
                return expectedContentLength;
            }
        }
    }

    public void setQueue(URLDownloadQueue queue) {
        mQueue = queue;
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        mRequestMethod = requestMethod;
    }

    public RequestMethod getRequestMethod() {
        return mRequestMethod;
    }

    public void setListener(URLDownload.Listener listener) {
        mListener = listener;
    }

    public URLDownload.Listener getListener() {
        return mListener;
    }

    public File getDestinationFile() {
        return mDestinationFile;
    }

    @Override
    public synchronized boolean isCanceled() {
        return mIsCanceled;
    }

    @Override
    public synchronized void cancel() {
        if (isCanceled()) {
            return;
        }

        mIsCanceled = true;

        if (mNetworkRequest != null) {
            mNetworkRequest.cancel();
        }

        if (mQueue != null) {
            mQueue.cancelDownload(this);
        }
    }

    /**
     * Uses the same offset rule as getExpectedTotalContentLength: with begin 1000 and 300 bytes
     * received under 206, this reports 1300.
     */
    public long getReceivedTotalLength() {
        long receivedResponseLength = mReceivedResponseLength;
        if (getHttpStatusCode() == HttpURLConnection.HTTP_PARTIAL) {
            receivedResponseLength = receivedResponseLength + mRangeBeginValue;
        }

        return receivedResponseLength;
    }

    /**
     * Clears only the per-response count; the range offset, status and headers are kept.
     */
    public void resetResponseLengthForResume() {
        mReceivedResponseLength = 0;
    }

    public long getReceivedResponseLength() {
        return mReceivedResponseLength;
    }

    public String getResponseAsUTF8String() {
        byte[] bytes = getDownloadedBytes();

        Charset charset = Charset.forName("UTF-8");
        return new String(bytes, charset);
    }

    public void setHttpStatusCode(int httpStatusCode) {
        mHttpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return mHttpStatusCode;
    }

    public void setDownloadedBytes(byte[] downloadedBytes) {
        mDownloadedBytes = downloadedBytes;
    }

    /**
     * When a destination file is set, the body is not held in memory, so asking for it throws.
     * With no stored bytes it returns an empty array, never null.
     */
    public byte[] getDownloadedBytes() {
        if (mDestinationFile != null) {
            throw new IllegalStateException("Downloaded bytes shouldn't be accessed when destination file has been set.");
        }

        if (mDownloadedBytes != null) {
            return mDownloadedBytes;
        }

        return new byte[0];
    }

    /**
     * Clears the response state and the cancel flag. Request settings, listener, queue, network
     * request, etag and content type all survive.
     */
    public void reset() {
        // Note: not resetting mContentType

        mReceivedResponseLength = 0;
        mHttpStatusCode = 0;
        mIsCanceled = false;
        mDownloadedBytes = null;
        mLastProgressUpdateTimestamp = 0L;
        mExpectedContentLength = 0;
        mRangeBeginValue = 0;
        mResponseHeaders = null;
        mDidTimeout = false;
    }

    public void setEtag(String mEtag) {
        this.mEtag = mEtag;
    }

    public String getEtag() {
        return mEtag;
    }

    public Cancelable getNetworkRequest() {
        return mNetworkRequest;
    }

    public void setNetworkRequest(Cancelable networkRequest) {
        this.mNetworkRequest = networkRequest;
    }

    @Override
    public String toString() {
        return "URLDownload@" + Integer.toHexString(super.hashCode())
                + "{mURL=" + mURL + '}';
    }


    @Override
    public void onProgressUpdate(final long completedByteCount, final long totalByteCount) {
        mReceivedResponseLength = completedByteCount;
        mExpectedContentLength = totalByteCount;

        long now = System.currentTimeMillis();
        if (now - mLastProgressUpdateTimestamp > 100) {
            notifyListenerOnDownloadProgress();
            mLastProgressUpdateTimestamp = now;
        }
    }

    public void setDidTimeout(boolean didTimeout) {
        mDidTimeout = didTimeout;
    }

    public boolean didTimeout() {
        return mDidTimeout;
    }

    public boolean hasCustomTimeout() {
        return (mConnectTimeout != DEFAULT_CONNECT_TIME_OUT_IN_MS || mReadTimeout != DEFAULT_READ_TIME_OUT_IN_MS || mCallTimeout != DEFAULT_CALL_TIME_OUT_IN_MS);
    }

    /**
     * The cancel check runs when the posted runnable executes, not when it is posted, so a cancel
     * in between suppresses the event. The assertion requires a listener to be set before any
     * notification.
     */
    public void notifyListenerOnDownloadComplete(final boolean success, final Exception exception) {
        Log.verbose("notifyListenerOnDownloadComplete, success: %s", success);
        mCallbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    Log.warn("download already canceled, event ignored");
                    return;
                }

                Assertions.assertTrue(mListener != null);
                mListener.onCompletion(URLDownload.this, success, exception);
            }
        });
    }

    /**
     * Posts the same way as the other notifiers but returns silently when canceled.
     */
    public void notifyListenerOnReceivedResponse() {
        mCallbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    return;
                }

                Assertions.assertTrue(mListener != null);
                mListener.onReceivedResponse(URLDownload.this);
            }
        });
    }

    /**
     * Called from onProgressUpdate at most once per 100 ms window; it can also be called directly,
     * bypassing the throttle.
     */
    public void notifyListenerOnDownloadProgress() {
        mCallbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    Log.warn("download canceled, event ignored");
                    return;
                }

                Assertions.assertTrue(mListener != null);
                mListener.onDownloadProgress(URLDownload.this);
            }
        });
    }

    public void notifyListenerOnStart() {
        mCallbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    return;
                }

                Assertions.assertTrue(mListener != null);
                mListener.onStart(URLDownload.this);
            }
        });
    }

    /**
     * Maps each enum constant to its HTTP method token; the default branch is reached only by a
     * constant without a case here.
     */
    public String requestMethodString() {
        RequestMethod requestMethod = getRequestMethod();
        switch (requestMethod) {
            case GET:
                return "GET";
            case POST:
                return "POST";
            case PUT:
                return "PUT";
            case DELETE:
                return "DELETE";
            default:
                throw new IllegalStateException("Unsupported request method " + requestMethod);
        }
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public void setBasicAuthentication(final String username, final String password) {
        setBasicAuthentication(username, password, Charset.forName("UTF-8"));
    }

    /**
     * Returns without a header only when both values are null. Otherwise it joins username and
     * password with a colon, encodes them in the given charset, and Base64-encodes them with
     * NO_WRAP so the header stays on one line. Like setBearerToken, it writes the Authorization
     * key, so whichever is called last wins.
     */
    public void setBasicAuthentication(final String username, final String password, Charset charset) {
        if (username == null && password == null) {
            Log.warn("Username or password is nil");
            return;
        }

        String credentials = username + ":" + password;
        byte[] bytes = credentials.getBytes(charset);
        String base64Credentials = Base64.encodeToString(bytes, Base64.NO_WRAP);

        setRequestHeader("Authorization", "Basic " + base64Credentials);
    }

    public void setBearerToken(final String token) {
        setRequestHeader("Authorization", "Bearer " + token);
    }

    public Map<String, String> getRequestHeaders() {
        return mRequestHeaders;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        mResponseHeaders = responseHeaders;
    }

    public Map<String, String> getResponseHeaders() {
        return mResponseHeaders;
    }

    /**
     * Scans every entry and lowercases both names with Locale.US, so the result does not depend on
     * the device locale. The first match is returned, and entries with a null name are skipped so
     * toLowerCase is never called on null.
     */
    public String getResponseHeader(String key) {
        if (mResponseHeaders == null) {
            return null;
        }

        // Header names are matched case-insensitively
        for (Map.Entry<String, String> entry : mResponseHeaders.entrySet()) {
            String entryKey = entry.getKey();
            if (entryKey == null) {
                continue;
            }

            if (entryKey.toLowerCase(Locale.US).equals(key.toLowerCase(Locale.US))) {
                return entry.getValue();
            }
        }


        return null;
    }

    /**
     * Returns 0 when no upload bytes are set, otherwise the array length.
     */
    private long getNumBytesToSend() {
        if (mBytesToUpload != null) {
            return mBytesToUpload.length;
        } else {
            return 0;
        }
    }

    /**
     * The methods are empty defaults, so a subclass overrides only the events it needs. Each is
     * invoked on the callback executor and only while the download is not canceled.
     */
    public static abstract class Listener {
        public void onCompletion(URLDownload download, boolean success, Exception exception) {
        }

        public void onDownloadProgress(URLDownload download) {
        }

        public void onStart(URLDownload download) {
        }

        public void onReceivedResponse(URLDownload download) {
        }
    }

    /**
     * The constructor installs a default implementation; setResponseInterceptor replaces it for
     * the whole download.
     */
    public interface ResponseInterceptor {
        /**
         * Indicates whether request should download response bytes
         */
        boolean shouldDownloadBody(int statusCode,
                                   RequestMethod requestMethod,
                                   Map<String, String> responseHeaders);
    }
}
