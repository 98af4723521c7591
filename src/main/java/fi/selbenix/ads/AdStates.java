/*
 * Keeps the main-thread registry of ads as a map from container path to identifier to Ad, and
 * mirrors ads in state EXISTS into AdDiskMapper, which AdStateLoader reads back on the next start.
 * startManager fills the registry from disk, and until its handler fires the registry is empty.
 * Containers are keyed by File.getPath(), so two spellings of one directory are separate
 * containers. Removing an ad only marks it DELETED and keeps it in the map, while removing a
 * container drops its entries outright.
 */
package fi.selbenix.ads;

import fi.selbenix.ads.Ad.State;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AdStates {

    private Map<String, Map<String, Ad>> mContainers = new HashMap<String, Map<String, Ad>>();
    private final AdDiskMapper mAdDiskMapper = new AdDiskMapper();

    public interface StartCompletionHandler {
        void loadingCompleted();
    }

    public AdStates() {

    }

    public void startManager(final File baseDir, final AdManager adManager,
                             final StartCompletionHandler startCompletionHandler) {
        AdStateLoader loader = new AdStateLoader(adManager, mAdDiskMapper);
        loader.loadState(baseDir, new AdStateLoader.LoadCompletionHandler() {
            public void loadingCompleted(Map<String, Map<String, Ad>> containers) {
                // The whole registry is replaced with the loaded map. This runs on the loader's
                // background thread, not the main thread.
                mContainers = containers;
                startCompletionHandler.loadingCompleted();
            }
        });
    }

    /**
     * Unknown containers or identifiers are ignored silently. Only EXISTS is written to the disk
     * mapper, and other states change the in-memory Ad alone.
     */
    public void setState(State state, String identifier, File targetDir) {
        Assertions.assertMainThread();
        final Map<String, Ad> containerAds = mContainers.get(targetDir.getPath());
        if (containerAds != null) {
            final Ad ad = containerAds.get(identifier);

            if (ad != null) {
                ad.setState(state);
                if (state == State.EXISTS) {
                    mAdDiskMapper.add(ad);
                }
            }
        }
    }

    public State getState(String identifier, File targetDir) {
        Assertions.assertMainThread();
        final Map<String, Ad> containerAds = mContainers.get(targetDir.getPath());
        if (containerAds != null) {
            final Ad ad = containerAds.get(identifier);

            if (ad != null) {
                return ad.getState();
            }
        }

        Log.debug("Ad not found with id '" + identifier + "' in container: " +
                targetDir.getPath());
        return null;
    }

    public Ad getAd(String identifier, File targetDir) {
        Assertions.assertMainThread();
        final Map<String, Ad> containerAds = mContainers.get(targetDir.getPath());

        if (containerAds != null) {
            final Ad ad = containerAds.get(identifier);

            if (ad != null) {
                return ad;
            }
        }

        Log.debug("Ad not found with id '" + identifier + "' in container: " +
                targetDir.getPath());
        return null;
    }

    /**
     * Returns the first ad, in HashMap iteration order, whose URL matches and that is or will be
     * on disk, skipping the entry with the same identifier and container. The outer map is copied,
     * but the per-container maps are not. With ads 'a' and 'b' both holding URL U, which one is
     * returned is unspecified.
     */
    public Ad getExistingAdWithUrlIgnoringDetails(URL remoteURL,
                                                  String identifier,
                                                  File targetDir) {
        Assertions.assertMainThread();

        boolean adFound = false;
        Ad adToCopy = null;
        final Map<String, Map<String, Ad>> containersCopy = new HashMap<String, Map<String, Ad>>(mContainers);

        for (String containerPath : containersCopy.keySet()) {
            final Map<String, Ad> containerAds = containersCopy.get(containerPath);

            for (String adIdentifier : containerAds.keySet()) {
                Ad ad = containerAds.get(adIdentifier);

                if (ad.getRemoteURL().equals(remoteURL) && ad.isOrWillBeAvailableOnDisk()) {
                    boolean adSameAsAdBeingAdded = ad.getIdentifier().equals(identifier) &&
                                                       ad.getContainerDir().equals(targetDir);

                    // Ad needs to have same URL and be or become available on disk.
                    // Additionally, it shouldn't be the same ad as the one being added.
                    if (!adSameAsAdBeingAdded) {
                        adToCopy = ad;
                        adFound = true;
                        break;
                    }
                }
            }

            if (adFound) return adToCopy;
        }
        return adToCopy;
    }

    /**
     * A put replaces an existing entry with the same identifier, which AdOperations treats as the
     * old Ad being deleted.
     */
    public void add(Ad ad) {
        Assertions.assertMainThread();
        Map<String, Ad> containerAds = mContainers.get(ad.getContainerDir().getPath());
        if (containerAds != null) {
            containerAds.put(ad.getIdentifier(), ad);
        } else {
            containerAds = new HashMap<String, Ad>();
            containerAds.put(ad.getIdentifier(), ad);
            mContainers.put(ad.getContainerDir().getPath(), containerAds);
        }
    }

    /**
     * The Ad stays in the map marked DELETED, so getAd still returns it and getAdIdentifiers still
     * lists it. Only the disk mapping is removed, and that also happens when no entry exists.
     */
    public void removeAd(String identifier, File targetDir) {
        Assertions.assertMainThread();
        final Ad ad = getAd(identifier, targetDir);
        if (ad != null) {
            ad.setState(State.DELETED);
        }
        mAdDiskMapper.remove(identifier, targetDir);
    }

    public void removeContainer(File containerDir) {
        Assertions.assertMainThread();
        mContainers.remove(containerDir.getPath());
        mAdDiskMapper.remove(containerDir);
    }

    public List<String> getAdIdentifiers(File targetDir) {
        Assertions.assertMainThread();
        List<String> adIdentifiers = new ArrayList<String>();
        final Map<String, Ad> containerAds = mContainers.get(targetDir.getPath());

        if (containerAds != null) {
            for (String identifier : containerAds.keySet()) {
                adIdentifiers.add(identifier);
            }
        }

        return adIdentifiers;
    }

    /**
     * Removals happen after the loops, since removeContainer changes mContainers, which must not
     * be modified while its key set is iterated. Containers whose directory is gone are dropped
     * whole. Ads in EXISTS whose directory or local index is missing are marked DELETED, and ads
     * in other states are not checked.
     */
    public void verifyAllAds() {
        Assertions.assertMainThread();

        List<File> containersToDelete = new ArrayList<File>();
        List<Ad> adsToDelete = new ArrayList<Ad>();

        for (String containerPath : mContainers.keySet()) {
            File containerDir = new File(containerPath);

            if (!containerDir.exists()) {
                Log.debug("Marking container for deletion: " + containerPath);
                containersToDelete.add(containerDir);
                continue;
            }

            final Map<String, Ad> containerAds = mContainers.get(containerPath);

            for (String identifier : containerAds.keySet()) {
                Ad ad = containerAds.get(identifier);

                if (ad.getState() == State.EXISTS) {
                    boolean mismatch = !ad.getDir().exists() || !ad.getLocalIndex().exists();

                    if (mismatch) {
                        Log.debug("Marking ad for deletion: " + ad);
                        adsToDelete.add(ad);
                    }
                }
            }
        }

        if (containersToDelete.size() > 0) {
            Log.debug("Deleting containers.");
            for (File container : containersToDelete) {
                removeContainer(container);
            }
        }

        if (adsToDelete.size() > 0) {
            Log.debug("Deleting ads.");
            for (Ad ad : adsToDelete) {
                removeAd(ad.getIdentifier(), ad.getContainerDir());
            }
        }
    }

}
