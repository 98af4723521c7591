// Stand-in for Cronet's Java implementation: the engine. URL requests run on a shared pool of
// daemon threads over java.net.HttpURLConnection; bidirectional streams and net logs are not offered.
package org.chromium.net.impl;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.ExperimentalBidirectionalStream;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.UrlRequest;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandlerFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;

class StandInCronetEngine extends ExperimentalCronetEngine {
    private final String mUserAgent;
    private final ExecutorService mNetworkExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "CronetStandIn");
        thread.setDaemon(true);
        return thread;
    });

    StandInCronetEngine(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public ExperimentalUrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
        return new StandInUrlRequest.Builder(url, callback, executor, mNetworkExecutor, mUserAgent);
    }

    @Override
    public ExperimentalBidirectionalStream.Builder newBidirectionalStreamBuilder(String url, BidirectionalStream.Callback callback, Executor executor) {
        throw new UnsupportedOperationException("Bidirectional streams are not supported by the stand-in engine");
    }

    @Override
    public String getVersionString() {
        // A fixed string here, where Cronet's engine reports the version of the Cronet build it
        // comes from.
        return "Cronet/72.3626.96@stand-in";
    }

    @Override
    public void shutdown() {
        mNetworkExecutor.shutdown();
    }

    @Override
    public void startNetLogToFile(String fileName, boolean logAll) {
    }

    @Override
    public void stopNetLog() {
    }

    @Override
    public byte[] getGlobalMetricsDeltas() {
        return new byte[0];
    }

    @Override
    public URLConnection openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setRequestProperty("User-Agent", mUserAgent);
        return connection;
    }

    @Override
    public URLStreamHandlerFactory createURLStreamHandlerFactory() {
        // Returning null for every protocol keeps the JVM's own handlers.
        return protocol -> null;
    }
}
