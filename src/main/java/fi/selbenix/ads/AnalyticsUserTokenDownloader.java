/*
 * Requests a user token by POSTing to a configured URL through the shared download queue and hands
 * the result to an optional listener. fetchUserToken builds and queues the request. Its completion
 * callback clears the in-flight flag and passes any response text to tokenDownloaded, which parses
 * it as JSON and reads its "token" field.
 */
package fi.selbenix.ads;

import fi.selbenix.ads.interfaces.IAnalyticsUserTokenDownloader;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;

import java.net.URL;

import org.json.JSONObject;

/* package */ class AnalyticsUserTokenDownloader implements IAnalyticsUserTokenDownloader {

    private final IUrlDownloadQueue mDownloadQueue;
    private final String mTokenUrl;

    /**
     * Set at the start of fetchUserToken and cleared in the completion callback; while set,
     * further fetch calls return at once, so only one request runs at a time.
     */
    private boolean mIsDownloading;
    private TokenListener mTokenListener;

    public AnalyticsUserTokenDownloader(final String tokenUrl, final IUrlDownloadQueue downloadQueue) {
        mDownloadQueue = downloadQueue;
        mTokenUrl = tokenUrl;
    }

    @Override
    public void setTokenListener(final TokenListener tokenListener) {
        mTokenListener = tokenListener;
    }

    public void fetchUserToken() {
        if (mIsDownloading)  {
            return;
        }
        mIsDownloading = true;

        final URL tokenUrl = URLDownload.getUrlFromString(mTokenUrl);
        if (tokenUrl == null) {
            Log.error("Invalid URL.");
            return;
        }

        // Taking the download from the queue's factory rather than constructing it directly lets
        // the factory apply its standard configuration to the request.
        final URLDownload tokenRequest = mDownloadQueue
            .getUrlDownloadFactory()
            .downloadToMemory(tokenUrl);

        tokenRequest.setContentType("application/x-www-form-urlencoded");
        tokenRequest.setRequestMethod(URLDownload.RequestMethod.POST);
        tokenRequest.setListener(new URLDownload.Listener() {
            @Override
            public void onCompletion(final URLDownload download, final boolean cancelled, final Exception exception) {
                mIsDownloading = false;
                // A non-null body is parsed whatever the cancelled flag or exception say; only an
                // absent body goes straight to the failure callback.
                if (tokenRequest.getResponseAsUTF8String() != null) {
                    tokenDownloaded(tokenRequest.getResponseAsUTF8String());
                } else if (mTokenListener != null) {
                    mTokenListener.onFailedTokenDownload();
                }
            }
        });
        mDownloadQueue.queueDownload(tokenRequest);
    }

    private void tokenDownloaded(final String response) {
        try {
            JSONObject object = new JSONObject(response);
            String token = object.getString("token");
            Log.debug("Got user token.");
            if (mTokenListener != null) {
                mTokenListener.onReceivedToken(token);
            }
        } catch (Exception exception) {
            Log.warn(exception.toString());
            if (mTokenListener != null) {
                mTokenListener.onFailedTokenDownload();
            }
        }
    }
}
