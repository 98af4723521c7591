/*
 * Rebuilds the ad registry from disk. On its own background thread it reads the persisted
 * container map from AdDiskMapper and turns each container's identifier-to-URL properties into Ad
 * objects. It then marks each ad EXISTS or DELETED depending on whether its directory is present,
 * dropping stale entries from the mapper. The finished map, keyed by container path and then
 * identifier, is handed to the completion handler on that background thread, not the main thread.
 */
package fi.selbenix.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import fi.selbenix.ads.Ad.State;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

class AdStateLoader {

    private final Handler mBackgroundThreadHandler;
    private final AdManager mAdManager;
    private final AdDiskMapper mAdDiskMapper;

    public interface LoadCompletionHandler {
        void loadingCompleted(Map<String, Map<String, Ad>> containers);
    }

    public AdStateLoader(AdManager adManager, AdDiskMapper adDiskMapper) {
        HandlerThread thread = new HandlerThread("fi.selbenix.ads.AdStates");
        thread.start();
        mBackgroundThreadHandler = new Handler(thread.getLooper());
        mAdManager = adManager;
        mAdDiskMapper = adDiskMapper;
    }

    public void loadState(final File baseDir, final LoadCompletionHandler loadCompletionHandler) {
        Assertions.assertMainThread();
        mBackgroundThreadHandler.post(new Runnable() {
            public void run() {
                // The priority is set inside the task because setThreadPriority applies to the
                // calling thread, which here is the loader's thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                final Map<String, Properties> containers = mAdDiskMapper.loadContainers(baseDir);
                final Map<String, Map<String, Ad>> ads = verifyAds(containers);
                loadCompletionHandler.loadingCompleted(ads);
            }
        });
    }

    private Map<String, Map<String, Ad>> verifyAds(final Map<String, Properties> containers) {
        Assertions.assertNotMainThread();
        final Map<String, Map<String, Ad>> ads = createAds(containers);

        // Deleted ads stay in the returned map in state DELETED, and only their mapper entries are
        // removed. A container whose directory is gone is dropped from the mapper, checked once
        // for each ad it holds.
        for (String containerPath : ads.keySet()) {
            final Map<String, Ad> containerAds = ads.get(containerPath);

            for (String adIdentifier : containerAds.keySet()) {
                final Ad ad = containerAds.get(adIdentifier);

                final File adFile = new File(ad.getContainerDir(), ad.getIdentifier());

                if (adFile.exists()) {
                    ad.setState(State.EXISTS);
                } else {
                    ad.setState(State.DELETED);
                    mAdDiskMapper.remove(ad.getIdentifier(), ad.getContainerDir());
                }

                if (!ad.getContainerDir().exists()) {
                    mAdDiskMapper.remove(ad.getContainerDir());
                }
            }
        }
        return ads;
    }

    private Map<String, Map<String, Ad>> createAds(final Map<String, Properties> containers) {
        Assertions.assertNotMainThread();
        final Map<String, Map<String, Ad>> ads = new HashMap<String, Map<String, Ad>>();

        for (String containerPath : containers.keySet()) {
            final Properties containerProps = containers.get(containerPath);
            final Map<String, Ad> containerAds = new HashMap<String, Ad>();

            Enumeration<?> idEnum = containerProps.propertyNames();
            while (idEnum.hasMoreElements()) {
                // Each property key is an identifier and its value is the remote URL. An entry
                // with an unparsable URL is logged and skipped, so the rest of the container still
                // loads.
                String identifier = (String) idEnum.nextElement();
                String remoteURL = containerProps.getProperty(identifier);
                Ad ad;
                try {
                    ad = new Ad(identifier,
                                new URL(remoteURL),
                                new File(containerPath),
                                mAdManager);
                } catch (final MalformedURLException e) {
                    Log.error(e);
                    continue;
                }
                containerAds.put(identifier, ad);
            }

            ads.put(containerPath, containerAds);
        }


        return ads;
    }

}
