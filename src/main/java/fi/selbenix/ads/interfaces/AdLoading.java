package fi.selbenix.ads.interfaces;

import fi.selbenix.ads.Ad;

import java.io.File;
import java.net.URL;

/**
 * Loads ad packages into container directories and answers for the ads in them.
 */
public interface AdLoading {

    Ad getAd(String identifier, File containerDir);

    void loadAd(String identifier, URL url, long byteSize, File containerDir);

    void deleteAd(String identifier, File containerDir);

    void deleteContainer(File containerDir);

    boolean hasLoadedAd(String identifier, File containerDir);

    boolean isLoadingAd(String identifier, File containerDir);
}
