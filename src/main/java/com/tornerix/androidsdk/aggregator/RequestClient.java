/*
 * Performs one GET per call over HttpURLConnection, with 10 second connect and read timeouts. It
 * returns the status code as text and the body read as UTF-8. A single shared instance comes from
 * getInstance, which creates it lazily under the class lock.
 */
package com.tornerix.androidsdk.aggregator;

import com.tornerix.androidsdk.util.HttpResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the SDK's GET requests. Call it off the main thread.
 */
public class RequestClient {
    private static RequestClient instance;

    public static synchronized RequestClient getInstance() {
        if (instance == null) {
            instance = new RequestClient();
        }
        return instance;
    }

    /**
     * A request that fails before any answer gives status "0" and the error text as body.
     */
    public HttpResult sendRequest(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // For codes of 400 and up the body is in the error stream; either stream can be null,
            // which gives an empty body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new HttpResult(String.valueOf(code), in == null ? "" : read(in));
        } catch (IOException e) {
            // String.valueOf keeps the body non-null, giving the text "null" when the exception
            // has no message.
            return new HttpResult("0", String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, after the body has been read.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
