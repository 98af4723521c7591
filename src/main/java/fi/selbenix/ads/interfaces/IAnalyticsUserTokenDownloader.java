package fi.selbenix.ads.interfaces;

/**
 * Fetches the user token that analytics events are uploaded with.
 */
public interface IAnalyticsUserTokenDownloader {

    interface TokenListener {
        void onReceivedToken(String token);

        void onFailedTokenDownload();
    }

    void setTokenListener(TokenListener tokenListener);

    void fetchUserToken();
}
