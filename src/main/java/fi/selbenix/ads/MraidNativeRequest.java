/*
 * Runs an HTTP request described by a script's JSON payload through the download queue and returns
 * the outcome through a callback. The outcome is always a quoted JSON string. An unparsable URL
 * gives status 0 and a null body without any request. Otherwise the method, headers and body are
 * applied before queuing, and the response's status and body are reported whatever the success.
 */
package fi.selbenix.ads;

import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes an HTTP request for an ad's script: payload {"url", "method" (GET by default), "headers",
 * "body"}. The result is the response {"statusCode", "body"} as a JSON text in a quoted script
 * string, ready to be passed back to the script.
 */
class MraidNativeRequest {

    /**
     * The result is a quoted JSON text, not a JSON object.
     */
    interface ResultCallback {
        void onResult(String result);
    }

    private final IUrlDownloadQueue mDownloadQueue;

    MraidNativeRequest(IUrlDownloadQueue downloadQueue) {
        mDownloadQueue = downloadQueue;
    }

    void handleNativeRequest(JSONObject payload, ResultCallback callback) {
        URL url = URLDownload.getUrlFromString(payload.optString("url"));
        if (url == null) {
            callback.onResult(result(0, null));
            return;
        }
        URLDownload download = mDownloadQueue.getUrlDownloadFactory().downloadToMemory(url);
        try {
            // valueOf matches enum constant names exactly. Any other name is rejected and the
            // request method is left unset.
            download.setRequestMethod(URLDownload.RequestMethod.valueOf(payload.optString("method", "GET")));
        } catch (IllegalArgumentException e) {
            Log.warn("Unsupported method, using GET.");
        }
        JSONObject headers = payload.optJSONObject("headers");
        if (headers != null) {
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Header values are read with optString, so non-string values are sent as their
                // text form.
                download.setRequestHeader(key, headers.optString(key));
            }
        }
        if (payload.has("body")) {
            // A body present in the payload is sent as UTF-8 bytes.
            download.setBytesToUpload(payload.optString("body").getBytes(Charset.forName("UTF-8")));
        }
        download.setListener(new URLDownload.Listener() {
            @Override
            public void onCompletion(URLDownload download, boolean success, Exception exception) {
                // This runs on failure too, so the script always gets an answer. It carries the
                // download's status code and whatever body was read.
                callback.onResult(result(download.getHttpStatusCode(), download.getResponseAsUTF8String()));
            }
        });
        mDownloadQueue.queueDownload(download);
    }

    private static String result(int statusCode, String body) {
        JSONObject response = new JSONObject();
        try {
            response.put("statusCode", statusCode);
            // A missing body becomes JSON null rather than an empty string.
            response.put("body", body != null ? body : JSONObject.NULL);
        } catch (JSONException e) {
            Log.error(e);
        }
        // The JSON is quoted into a string literal. For example, {"statusCode":200,"body":"ok"}
        // becomes "{\"statusCode\":200,\"body\":\"ok\"}".
        return JSONObject.quote(response.toString());
    }
}
