package fi.selbenix.ads.interfaces;

import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.interfaces.UrlDownloadFactory;

/**
 * The download queue and download factory that talk to the ads and appdata back-ends. The
 * downloads it creates carry the SDK headers; it also feeds network events to the analytics store.
 */
public abstract class IAppdataNetworking implements IUrlDownloadQueue, UrlDownloadFactory {

    public abstract EventStorePlugin getEventStorePlugin();

    public abstract void setSendNetworkAnalytics(boolean sendNetworkAnalytics);
}
