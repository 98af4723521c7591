/*
 * Persists which ads live in which container directory, in an `adstates.json` file. The file holds
 * a JSON object keyed by container path, whose values map ad identifier to remote URL.
 * `loadContainers` must run first: it sets the base directory and the in-memory map, and `add` and
 * both `remove` methods throw `IllegalStateException` before that. Each change rewrites the whole
 * file on one background thread from a deep copy of the map, so saves run in the order they were
 * made. `migrateSlotAdContainerDirs` rewrites container paths in a file already in the new
 * directory and saves synchronously.
 */
package fi.selbenix.ads;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.utils.LegacyAsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

class AdDiskMapper {

    /**
     * A single thread runs saves in submission order, so the snapshot of the latest change is
     * written last.
     */
    private final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Keys are `File.getPath` strings of container directories; values map identifier to URL
     * string.
     */
    private Map<String, Properties> mContainers = new HashMap<>();
    private File mBaseDirectory;

    public AdDiskMapper() {

    }

    /**
     * Load the ad containers (without the files) that have been loaded on disk
     *
     * @param dir the directory from which to find the database file (adstates.json)
     * @return a dictionary that maps ad identifier and ad url pairs to containers
     */
    public Map<String, Properties> loadContainers(File dir) {
        mBaseDirectory = dir;
        Map<String, Properties> containers = loadDatabase(dir);
        // When the file is missing or unreadable, the current map (empty at first) is kept. The
        // returned map is the live `mContainers`, so callers see later changes.
        if (containers != null) {
            mContainers = containers;
        }
        return mContainers;
    }

    /**
     * Add an ad to the mapping
     *
     * @param ad the ad to add
     */
    public void add(Ad ad) {
        if (mBaseDirectory == null) {
            throw new IllegalStateException("Containers have not been loaded");
        }
        // Containers are keyed by their path string, so two spellings of the same directory become
        // separate entries.
        String containerDir = ad.getContainerDir().getPath();
        Properties adProperties = mContainers.get(containerDir);
        if (adProperties == null) {
            Properties newAdProperties = new Properties();
            newAdProperties.setProperty(ad.getIdentifier(), ad.getRemoteURL().toString());
            mContainers.put(containerDir, newAdProperties);
        } else {
            // Adding an identifier that already exists overwrites its URL.
            adProperties.setProperty(ad.getIdentifier(), ad.getRemoteURL().toString());
        }
        saveAdDataAsync(mContainers, mBaseDirectory, EXECUTOR);
    }

    /**
     * Remove all the ads of a certain container from the mapping
     *
     * @param container the container to remove
     */
    public void remove(File container) {
        if (mBaseDirectory == null) {
            throw new IllegalStateException("Containers have not been loaded");
        }
        // The file is rewritten even if the container was not present.
        mContainers.remove(container.getPath());
        saveAdDataAsync(mContainers, mBaseDirectory, EXECUTOR);
    }

    /**
     * Remove an ad from the mapping
     *
     * @param identifier the identifier of the ad to remove
     * @param container the container of the ad to remove
     */
    public void remove(String identifier, File container) {
        if (mBaseDirectory == null) {
            throw new IllegalStateException("Containers have not been loaded");
        }
        Properties adProperties = mContainers.get(container.getPath());
        // Nothing is saved for an unknown container. A container whose last ad is removed stays as
        // an empty entry.
        if (adProperties != null) {
            adProperties.remove(identifier);
            saveAdDataAsync(mContainers, mBaseDirectory, EXECUTOR);
        }
    }

    private static File getAdStateFile (File dir) {
        return new File(dir, "adstates.json");
    }

    /**
     * Returns null, not an empty map, when the JSON cannot be loaded, which lets callers tell a
     * missing database from an empty one.
     */
    private static Map<String, Properties> loadDatabase(File statesFileDir) {
        Map<String, Properties> containers = null;
        File statesFile = getAdStateFile(statesFileDir);
        JSONObject adStateJSON = Helpers.loadJsonObject(statesFile);
        if (adStateJSON != null) {
            containers = parseAdData(adStateJSON);
            Log.debug("Ads loaded.");
        } else {
            Log.debug("Could not load ad state data.");
        }
        return containers;
    }

    private static Map<String, Properties> parseAdData(JSONObject data) {
        Map<String, Properties> containers = new HashMap<>();
        try {
            Iterator<String> containerNames = data.keys();
            while (containerNames.hasNext()) {
                String containerPath =  containerNames.next();
                JSONObject adsData = data.getJSONObject(containerPath);
                Properties properties = new Properties();
                Iterator<String> identifiers = adsData.keys();
                while (identifiers.hasNext()) {
                    String identifier = identifiers.next();
                    properties.setProperty(identifier, adsData.getString(identifier));
                }
                containers.put(containerPath, properties);
            }
        } catch (Exception e) {
            // Parsing stops at the first bad entry. Containers completed before it are kept, but
            // the failing one is dropped because it is only put after its inner loop.
            Log.error("Error parsing JSON", e);
        }
        return containers;
    }

    private static void saveAdDataAsync(Map<String, Properties> containers, final File dataDir, Executor executor) {
        // Don't modify data while we're saving.
        // Copy the containers map
        final Map<String, Properties> mapCopy = new HashMap<String, Properties>();
        for (Map.Entry<String, Properties> entry : containers.entrySet()) {
            // Each `Properties` is cloned so the background save never reads a table that the
            // caller's thread is changing.
            mapCopy.put(entry.getKey(), (Properties) entry.getValue().clone());
        }
        // The Properties objects are copied too, so they are not shared with mContainers.
        LegacyAsyncTask.voidAsyncTask(() -> {
            saveAdData(mapCopy, dataDir);
            return null;
        }, executor);
    }

    private static void saveAdData(Map<String, Properties> containers, File statesFileDir) {
        try {
            JSONObject adStateJSON = new JSONObject();
            Set<String> containerNames = containers.keySet();
            for (String container : containerNames) {
                Properties adProperties = containers.get(container);
                // Each container's `Properties` becomes a nested JSON object of identifier to URL.
                adStateJSON.put(container, new JSONObject(adProperties));
            }
            String adData = adStateJSON.toString();
            File statesFile = getAdStateFile(statesFileDir);
            Helpers.saveStringToDisk(statesFile, adData);
        } catch (Exception e) {
            // Failures are only logged, and the caller is not told.
            Log.error("Couldn't create JSON.", e);
        }
    }

    public static void migrateSlotAdContainerDirs(File sourceDir, File newDir) {
        // Reads the database from `newDir`, so the file must already be there; if it cannot be
        // read, nothing is changed.
        Map<String, Properties> containers = loadDatabase(newDir);
        if (containers == null) {
            return;
        }

        // Works on a copy so entries can be moved while the original key set is being iterated.
        Map<String, Properties> adsData = new HashMap<>(containers);
        Set<String> containerDirNames = containers.keySet();
        for (String containerDirName : containerDirNames) {
            if (containerDirName.startsWith(sourceDir.getPath())) {
                // With sourceDir "/a/slots" and newDir "/b/slots", the key "/a/slots/x" becomes
                // "/b/slots/x".
                String newContainerPath = containerDirName.replace(sourceDir.getPath(), newDir.getPath());
                Log.verbose("Fixing container path '" + containerDirName + "' to '" + newContainerPath + "'");
                adsData.put(newContainerPath, containers.get(containerDirName));
                adsData.remove(containerDirName);
            }
        }
        // Written on the calling thread, unlike the background saves in `add` and `remove`.
        saveAdData(adsData, newDir);
    }

}
