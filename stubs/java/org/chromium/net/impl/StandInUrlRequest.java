// Stand-in for Cronet's Java implementation: a URL request over java.net.HttpURLConnection.
// Follows Cronet's callback order (redirects, response started, reads, then succeeded, failed or
// canceled) with every callback on the caller's executor and the network work on the engine's threads.
package org.chromium.net.impl;

import org.chromium.net.CallbackException;
import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.NetworkException;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

class StandInUrlRequest extends ExperimentalUrlRequest {

    static class Builder extends ExperimentalUrlRequest.Builder {
        private final String mUrl;
        private final Callback mCallback;
        private final Executor mCallbackExecutor;
        private final Executor mNetworkExecutor;
        private final List<Map.Entry<String, String>> mHeaders = new ArrayList<>();
        private String mMethod;
        private UploadDataProvider mUploadDataProvider;

        Builder(String url, Callback callback, Executor callbackExecutor, Executor networkExecutor, String userAgent) {
            mUrl = url;
            mCallback = callback;
            mCallbackExecutor = callbackExecutor;
            mNetworkExecutor = networkExecutor;
            mHeaders.add(new AbstractMap.SimpleEntry<>("User-Agent", userAgent));
        }

        @Override
        public ExperimentalUrlRequest.Builder setHttpMethod(String method) {
            mMethod = method;
            return this;
        }

        @Override
        public ExperimentalUrlRequest.Builder addHeader(String header, String value) {
            if ("User-Agent".equalsIgnoreCase(header)) {
                mHeaders.remove(0);
                mHeaders.add(0, new AbstractMap.SimpleEntry<>("User-Agent", value));
            } else {
                // Accept-Encoding is passed on like any other header here; Cronet's builder drops
                // it with a logged warning, since Cronet sets that header itself.
                mHeaders.add(new AbstractMap.SimpleEntry<>(header, value));
            }
            return this;
        }

        @Override public ExperimentalUrlRequest.Builder disableCache() { return this; }
        @Override public ExperimentalUrlRequest.Builder setPriority(int priority) { return this; }
        /**
         * Ignored: callbacks always go through the given executor, and nothing checks whether it
         * runs them inline, which Cronet rejects with InlineExecutionProhibitedException unless
         * this was called.
         */
        @Override public ExperimentalUrlRequest.Builder allowDirectExecutor() { return this; }

        @Override
        public ExperimentalUrlRequest.Builder setUploadDataProvider(UploadDataProvider uploadDataProvider, Executor executor) {
            // The executor is dropped, so the provider is called on a network thread, where Cronet
            // calls it on this executor.
            mUploadDataProvider = uploadDataProvider;
            return this;
        }

        @Override
        public ExperimentalUrlRequest build() {
            return new StandInUrlRequest(this);
        }
    }

    private final Builder mBuilder;
    private final List<String> mUrlChain = new ArrayList<>();
    private String mCurrentUrl;
    private String mMethod;
    private HttpURLConnection mConnection;
    private InputStream mBody;
    private Info mInfo;
    private String mPendingRedirect;
    private long mReceivedBytes;
    private boolean mStarted;
    private volatile boolean mDone;
    private volatile boolean mCanceled;

    private StandInUrlRequest(Builder builder) {
        mBuilder = builder;
        mCurrentUrl = builder.mUrl;
        mMethod = builder.mMethod != null ? builder.mMethod : (builder.mUploadDataProvider != null ? "POST" : "GET");
        if (builder.mUploadDataProvider != null) {
            boolean hasContentType = false;
            for (Map.Entry<String, String> header : builder.mHeaders) {
                hasContentType |= "Content-Type".equalsIgnoreCase(header.getKey());
            }
            if (!hasContentType) {
                throw new IllegalArgumentException("Requests with upload data must have a Content-Type.");
            }
        }
    }

    @Override
    public synchronized void start() {
        if (mStarted) {
            throw new IllegalStateException("Request is already started.");
        }
        mStarted = true;
        networkExecutor().execute(this::connect);
    }

    @Override
    public synchronized void followRedirect() {
        final String location = mPendingRedirect;
        if (location == null) {
            throw new IllegalStateException("No redirect to follow.");
        }
        mPendingRedirect = null;
        mCurrentUrl = location;
        networkExecutor().execute(this::connect);
    }

    @Override
    public void read(final ByteBuffer buffer) {
        // No check is made that a read is due; Cronet throws IllegalStateException for a read that
        // does not follow onResponseStarted or onReadCompleted.
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("ByteBuffer is already full.");
        }
        networkExecutor().execute(() -> {
            try {
                int length;
                if (mBody == null) {
                    length = -1;
                } else if (buffer.hasArray()) {
                    length = mBody.read(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
                    if (length > 0) {
                        buffer.position(buffer.position() + length);
                    }
                } else {
                    byte[] chunk = new byte[buffer.remaining()];
                    length = mBody.read(chunk);
                    if (length > 0) {
                        buffer.put(chunk, 0, length);
                    }
                }
                if (length == -1) {
                    closeConnection();
                    finish(callback -> callback.onSucceeded(this, mInfo));
                } else {
                    mReceivedBytes += length;
                    mInfo.mReceivedByteCount = mReceivedBytes;
                    post(callback -> callback.onReadCompleted(this, mInfo, buffer));
                }
            } catch (IOException e) {
                fail(e);
            }
        });
    }

    @Override
    public void cancel() {
        synchronized (this) {
            if (mDone || mCanceled) {
                return;
            }
            mCanceled = true;
        }
        closeConnection();
        mDone = true;
        mBuilder.mCallbackExecutor.execute(() -> mBuilder.mCallback.onCanceled(this, mInfo));
    }

    @Override
    public boolean isDone() {
        return mDone;
    }

    @Override
    public void getStatus(StatusListener listener) {
        // Gives only INVALID once done and IDLE otherwise; Cronet reports the stage the request is
        // in, such as READING_RESPONSE while a read is under way.
        listener.onStatus(mDone ? Status.INVALID : Status.IDLE);
    }

    private Executor networkExecutor() {
        return mBuilder.mNetworkExecutor;
    }

    private void connect() {
        if (mCanceled) {
            return;
        }
        try {
            mUrlChain.add(mCurrentUrl);
            HttpURLConnection connection = (HttpURLConnection) new URL(mCurrentUrl).openConnection();
            mConnection = connection;
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setRequestMethod(mMethod);
            for (Map.Entry<String, String> header : mBuilder.mHeaders) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            if (mBuilder.mUploadDataProvider != null) {
                // The provider is never rewound or closed here; Cronet calls rewind before sending
                // the body again after a redirect, and close once the request no longer needs it.
                byte[] body = readUploadData(mBuilder.mUploadDataProvider);
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                try (OutputStream outputStream = connection.getOutputStream()) {
                    outputStream.write(body);
                }
            }
            int statusCode = connection.getResponseCode();
            mInfo = new Info(mCurrentUrl, new ArrayList<>(mUrlChain), statusCode,
                    connection.getResponseMessage() != null ? connection.getResponseMessage() : "",
                    headersOf(connection));
            String location = connection.getHeaderField("Location");
            if (statusCode >= 300 && statusCode < 400 && location != null) {
                closeConnection();
                mPendingRedirect = new URL(new URL(mCurrentUrl), location).toString();
                // A 303, or a 301/302 after a POST, continues as GET like browsers do.
                if (statusCode == HttpURLConnection.HTTP_SEE_OTHER
                        || ((statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP) && "POST".equals(mMethod))) {
                    mMethod = "GET";
                }
                final String newLocation = mPendingRedirect;
                post(callback -> callback.onRedirectReceived(this, mInfo, newLocation));
                return;
            }
            mBody = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            post(callback -> callback.onResponseStarted(this, mInfo));
        } catch (IOException e) {
            fail(e);
        }
    }

    private static byte[] readUploadData(UploadDataProvider provider) throws IOException {
        long length = provider.getLength();
        // A length of -1 is refused, where Cronet takes it as a chunked upload of unknown size;
        // every other body is read whole into memory before sending.
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new IOException("Unsupported upload length " + length);
        }
        ByteBuffer buffer = ByteBuffer.allocate((int) length);
        while (buffer.hasRemaining()) {
            final CountDownLatch latch = new CountDownLatch(1);
            final Exception[] error = new Exception[1];
            provider.read(new UploadDataSink() {
                @Override public void onReadSucceeded(boolean finalChunk) { latch.countDown(); }
                @Override public void onReadError(Exception exception) { error[0] = exception; latch.countDown(); }
                @Override public void onRewindSucceeded() { latch.countDown(); }
                @Override public void onRewindError(Exception exception) { error[0] = exception; latch.countDown(); }
            }, buffer);
            try {
                if (!latch.await(30, TimeUnit.SECONDS)) {
                    throw new IOException("Upload data provider did not answer");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (error[0] != null) {
                throw new IOException(error[0]);
            }
        }
        return buffer.array();
    }

    private static Map<String, List<String>> headersOf(HttpURLConnection connection) {
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            // The status line is listed under a null name.
            if (entry.getKey() != null) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        return headers;
    }

    private interface CallbackCall {
        void call(Callback callback) throws Exception;
    }

    /** Runs a callback on the caller's executor; an exception it throws fails the request. */
    private void post(final CallbackCall call) {
        mBuilder.mCallbackExecutor.execute(() -> {
            if (mCanceled) {
                return;
            }
            try {
                call.call(mBuilder.mCallback);
            } catch (Exception e) {
                closeConnection();
                finish(callback -> callback.onFailed(this, mInfo,
                        new StandInCallbackException("Exception in a request callback", e)));
            }
        });
    }

    private void finish(final CallbackCall call) {
        if (mCanceled || mDone) {
            return;
        }
        mDone = true;
        mBuilder.mCallbackExecutor.execute(() -> {
            try {
                call.call(mBuilder.mCallback);
            } catch (Exception ignored) {
                // Cronet also drops exceptions thrown from the final callback.
            }
        });
    }

    private void fail(IOException e) {
        closeConnection();
        final CronetException exception = new StandInNetworkException(e);
        finish(callback -> callback.onFailed(this, mInfo, exception));
    }

    private void closeConnection() {
        HttpURLConnection connection = mConnection;
        if (connection != null) {
            try {
                if (mBody != null) {
                    mBody.close();
                }
            } catch (IOException ignored) {
                // Closing a finished or broken stream can fail; the connection is dropped anyway.
            }
            connection.disconnect();
        }
    }

    static class Info extends UrlResponseInfo {
        private final String mUrl;
        private final List<String> mUrlChain;
        private final int mStatusCode;
        private final String mStatusText;
        private final Map<String, List<String>> mHeaders;
        long mReceivedByteCount;

        Info(String url, List<String> urlChain, int statusCode, String statusText, Map<String, List<String>> headers) {
            mUrl = url;
            mUrlChain = urlChain;
            mStatusCode = statusCode;
            mStatusText = statusText;
            mHeaders = headers;
        }

        @Override public String getUrl() { return mUrl; }
        @Override public List<String> getUrlChain() { return Collections.unmodifiableList(mUrlChain); }
        @Override public int getHttpStatusCode() { return mStatusCode; }
        @Override public String getHttpStatusText() { return mStatusText; }
        @Override public Map<String, List<String>> getAllHeaders() { return Collections.unmodifiableMap(mHeaders); }
        @Override public boolean wasCached() { return false; }
        @Override public String getNegotiatedProtocol() { return "http/1.1"; }
        @Override public String getProxyServer() { return ""; }
        @Override public long getReceivedByteCount() { return mReceivedByteCount; }

        @Override
        public List<Map.Entry<String, String>> getAllHeadersAsList() {
            // Entries come out grouped and sorted by header name, since mHeaders is a
            // case-insensitive TreeMap; Cronet's list keeps the order in which the headers
            // arrived.
            List<Map.Entry<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : mHeaders.entrySet()) {
                for (String value : entry.getValue()) {
                    list.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), value));
                }
            }
            return list;
        }
    }

    static class StandInCallbackException extends CallbackException {
        StandInCallbackException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** Maps java.net failures to Cronet's network error codes. */
    static class StandInNetworkException extends NetworkException {
        private final int mErrorCode;

        StandInNetworkException(IOException cause) {
            super("Exception in the stand-in network stack: " + cause, cause);
            if (cause instanceof UnknownHostException) {
                mErrorCode = ERROR_HOSTNAME_NOT_RESOLVED;
            } else if (cause instanceof ConnectException) {
                mErrorCode = ERROR_CONNECTION_REFUSED;
            } else if (cause instanceof SocketTimeoutException) {
                mErrorCode = ERROR_TIMED_OUT;
            } else {
                mErrorCode = ERROR_OTHER;
            }
        }

        @Override public int getErrorCode() { return mErrorCode; }
        @Override public int getCronetInternalErrorCode() { return 0; }

        @Override
        public boolean immediatelyRetryable() {
            // The constructor only sets the hostname, refused, timed-out and other codes, so this
            // is always false here; Cronet also counts timeouts as retryable.
            return mErrorCode == ERROR_CONNECTION_RESET || mErrorCode == ERROR_NETWORK_CHANGED;
        }
    }
}
