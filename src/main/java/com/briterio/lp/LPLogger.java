/*
 * Builds a tracking URL from an LPRequest and sends it as an HTTP GET on an AsyncTask. Diagnostics
 * go to standard output only when debugMode is on. log stamps the request with the current time in
 * milliseconds and asks the request for its URL. It then hands that URL and a "yes"/"no" debug
 * flag to a new DoLogRequest, which reads the response code and disconnects. appId, installationId
 * and logUrl are read on each log call, so changing them affects later requests.
 */
package com.briterio.lp;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class LPLogger {
    public boolean debugMode = false;
    public String appId;
    public String installationId;
    /**
     * Base endpoint handed to toUrl; each request type appends its own path segment and query to
     * it.
     */
    public String logUrl = "https://pp.lp4.io";

    public LPLogger(String installationId, String appId) {
        this.installationId = installationId;
        this.appId = appId;
    }

    public final void doDebug(String message) {
        if (this.debugMode) {
            System.out.println("LP4 logger: " + message);
        }
    }

    /**
     * Validation failures from toUrl, such as IllegalArgumentException from matches or
     * validateNotEmpty, reach the caller; only failures while starting the task are caught.
     */
    public void log(LPRequest requestParams) throws UnsupportedEncodingException, IllegalArgumentException {
        long timestamp = System.currentTimeMillis();
        String urlStr = requestParams.toUrl(this.logUrl, this.installationId, this.appId, timestamp);
        if (urlStr == "") {
            doDebug("log: skip log request, url empty.");
            return;
        }
        doDebug("log: " + urlStr);
        try {
            // Every parameter is passed as a String, so the debug flag travels as "yes"/"no". A
            // new task is created per call because an AsyncTask instance can execute only once.
            new DoLogRequest().execute(new String[]{urlStr, this.debugMode ? "yes" : "no"});
        } catch (Exception e) {
            if (this.debugMode) {
                e.printStackTrace();
            }
        }
    }

    public class DoLogRequest extends AsyncTask<String, Void, Void> {
        private DoLogRequest() {
        }

        @Override
        public Void doInBackground(String... params) {
            HttpURLConnection con = null;
            // This is a process-wide system property, so setting it here affects every
            // HttpURLConnection in the app, not just log requests.
            System.setProperty("http.maxConnections", "10");
            try {
                // The task needs both the URL and the debug flag; with fewer parameters nothing is
                // sent.
                if (params == null || params.length < 2) {
                    if (LPLogger.this.debugMode) {
                        System.out.println("log request invalid");
                    }
                    return null;
                }
                String urlStr = params[0];
                boolean debug = params[1].equals("yes");
                con = (HttpURLConnection) new URL(urlStr).openConnection();
                // Timeouts are in milliseconds: 2 s to connect and 4 s to read. Exceeding either
                // raises the SocketTimeoutException handled below.
                con.setConnectTimeout(2000);
                con.setReadTimeout(4000);
                con.setRequestProperty("User-Agent", "LP Android - 5.0.4");
                // getResponseCode sends the request and reads only the status; the body is never
                // read. Only 200 and 204 count as success. The success message follows the flag
                // passed in params, while failure messages follow the logger's current debugMode.
                int http_code = con.getResponseCode();
                if ((http_code == HttpURLConnection.HTTP_NO_CONTENT || http_code == HttpURLConnection.HTTP_OK) && debug) {
                    System.out.println("log request successful");
                } else if (LPLogger.this.debugMode) {
                    System.out.println("log request unsuccessful");
                }
                if (con != null) {
                    con.disconnect();
                }
                return null;
            } catch (SocketTimeoutException e) {
                if (LPLogger.this.debugMode) {
                    System.out.println("SocketTimeoutException: " + e.getMessage());
                }
                if (con != null) {
                    con.disconnect();
                }
                if (LPLogger.this.debugMode) {
                    System.out.println("log request unsuccessful");
                }
                return null;
            } catch (IOException e) {
                if (LPLogger.this.debugMode) {
                    System.out.println("IOException: " + e.getMessage());
                }
                if (con != null) {
                    con.disconnect();
                }
                if (LPLogger.this.debugMode) {
                    System.out.println("log request unsuccessful");
                }
                return null;
            } catch (Exception e) {
                if (LPLogger.this.debugMode) {
                    System.out.println("Exception: " + e.getMessage());
                }
                if (con != null) {
                    con.disconnect();
                }
                if (LPLogger.this.debugMode) {
                    System.out.println("log request unsuccessful");
                }
                return null;
            } catch (Throwable th) {
                if (con != null) {
                    con.disconnect();
                }
                throw th;
            }
        }
    }
}
