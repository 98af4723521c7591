/*
 * Acts as both download factory and download queue for appdata requests. configureURLDownload
 * stamps the user agent and SDK identification headers on every URLDownload created through
 * downloadToMemory or downloadToFile. The queue methods forward to one private URLDownloadQueue.
 * getUrlDownloadFactory returns this object, so callers that take their downloads from the queue's
 * factory get the headers without extra work. The network analytics plugin is created here and
 * exposed through getEventStorePlugin.
 */
package fi.selbenix.ads;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import fi.selbenix.ads.interfaces.EventStorePlugin;
import fi.selbenix.ads.interfaces.IAppdataNetworking;
import fi.selbenix.common.UserAgent;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.interfaces.UrlDownloadFactory;
import fi.selbenix.common.urldownload.URLDownload;
import fi.selbenix.common.urldownload.URLDownloadQueue;

import java.io.File;
import java.net.URL;

/* package */ class AppdataNetworking extends IAppdataNetworking {
    @NonNull private final IUrlDownloadQueue mDownloadQueue;
    @NonNull private AppdataNetworkingAnalytics mNetworkingAnalytics;
    @NonNull private Application mApplication;

    private Boolean mSendNetworkAnalytics = false;

    public AppdataNetworking(final @NonNull Context applicationContext) {
        // The queue is created once per instance under a fixed name; every queue operation below
        // delegates to it.
        mDownloadQueue = new URLDownloadQueue("fi.selbenix.appdata.queue", applicationContext);
        mNetworkingAnalytics = new AppdataNetworkingAnalytics(applicationContext);
        // Kept as the application object because the user agent is computed from it on each
        // download rather than cached here.
        mApplication = (Application) applicationContext.getApplicationContext();
    }
    // IAppdataNetworking

    @Override
    @NonNull
    public EventStorePlugin getEventStorePlugin() {
        return mNetworkingAnalytics;
    }

    @Override
    public void setSendNetworkAnalytics(final boolean sendNetworkAnalytics) {
        mSendNetworkAnalytics = sendNetworkAnalytics;
    }

    // UrlDownloadFactory

    @NonNull
    @Override
    public URLDownload downloadToMemory(final @NonNull URL url) {
        URLDownload download = new URLDownload(url);
        configureURLDownload(download);
        return download;
    }

    @NonNull
    @Override
    public URLDownload downloadToFile(final @NonNull URL url, final @NonNull File file) {
        URLDownload download = new URLDownload(url, file);
        configureURLDownload(download);
        return download;
    }

    // URLDownloadQueue

    @Override
    public void queueDownload(final @NonNull URLDownload download) {
        mDownloadQueue.queueDownload(download);
    }

    @Override
    public void queueDownload(final @NonNull URLDownload download, final boolean prioritized) {
        mDownloadQueue.queueDownload(download, prioritized);
    }

    @Override
    public void prioritizeDownloadWithCancellationOfPreviousInstances(final @NonNull URLDownload download) {
        mDownloadQueue.prioritizeDownloadWithCancellationOfPreviousInstances(download);
    }

    @Override
    public void cancelAllDownloads() {
        mDownloadQueue.cancelAllDownloads();
    }

    @Override
    public void setMaxConcurrentDownloads(final int count) {
        mDownloadQueue.setMaxConcurrentDownloads(count);
    }

    // private methods

    private void configureURLDownload(final URLDownload download) {
        download.setRequestHeader(HEADER_USER_AGENT, getUserAgent());
        download.setRequestHeader(HEADER_SDK_VERSION, getSdkVersion());
        download.setRequestHeader(HEADER_SDK_PLATFORM, getSdkPlatform());
        download.setRequestHeader(HEADER_SDK_PLATFORM_VERSION, getSdkPlatformVersion());
    }

    @NonNull
    private String getUserAgent() {
        return UserAgent.INSTANCE.getUserAgent(mApplication);
    }

    @NonNull
    private static String getSdkVersion() {
        // A fixed integer returned as decimal text.
        return Integer.toString(202208029);
    }

    @NonNull
    private static String getSdkPlatformVersion() {
        // The release string of the Android version on the running device, such as "13".
        return Build.VERSION.RELEASE;
    }

    @NonNull
    private static String getSdkPlatform() {
        return "android";
    }

    private static final String HEADER_USER_AGENT = "User-Agent";
    private static final String HEADER_SDK_VERSION = "Richie-SDK-Version";
    private static final String HEADER_SDK_DEBUG = "Richie-SDK-Debug";
    private static final String HEADER_SDK_PLATFORM = "Richie-SDK-Platform";
    private static final String HEADER_SDK_PLATFORM_VERSION = "Richie-SDK-Platform-Version";

    /**
     * Returning this routes factory calls back through downloadToMemory and downloadToFile, so
     * their header configuration applies.
     */
    @Override
    public UrlDownloadFactory getUrlDownloadFactory() {
        return this;
    }
}
