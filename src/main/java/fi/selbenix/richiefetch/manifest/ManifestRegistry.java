/*
 * Tracks, by files folder, which manifest lists the files there, so a hash lookup can return a
 * file already on disk. Ephemeral registrations stay in memory; path registrations are stored in
 * the data store as pairs of relative paths and loaded lazily on first use. Lookups search
 * ephemeral manifests first, then registered manifest files, parsing each file once and caching it
 * by absolute path. Public methods are synchronized, so the lazy load, the caches and the saved
 * list change together.
 */
package fi.selbenix.richiefetch.manifest;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.files.DataStore;
import fi.selbenix.common.files.RelativePath;
import fi.selbenix.common.files.RelativePathFactory;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Knows which manifests have files on disk and in which folders, so a file already fetched for
 * one manifest can be found by its hash instead of being downloaded again. Manifests registered
 * from a path are kept in the data store as paths relative to the base directory; ephemeral ones
 * live only in memory.
 */
public class ManifestRegistry {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final DataStore mDataStore;
    private final RelativePathFactory mRelativePathFactory;
    /** Files folder path to the manifest path registered for it. */
    private Map<RelativePath, RelativePath> mManifestPaths;
    /**
     * Parsed manifests by absolute manifest path, filled by manifestAt.
     */
    private final Map<String, Manifest> mManifestsByPath = new HashMap<>();
    /**
     * Keyed by files folder path; a second registration for one folder replaces the first.
     */
    private final Map<String, Manifest> mEphemeralManifests = new LinkedHashMap<>();

    public ManifestRegistry(DataStore dataStore, RelativePathFactory relativePathFactory) {
        mDataStore = dataStore;
        mRelativePathFactory = relativePathFactory;
    }

    public synchronized void registerEphemeralManifest(Manifest manifest, String filesFolderPath) {
        mEphemeralManifests.put(filesFolderPath, manifest);
    }

    /** Replaces what was registered for the folder before. */
    public synchronized void registerManifestFromPath(String manifestFilePath, String filesFolderPath) {
        loadIfNeeded();
        // A folder registered from a path stops being searched through its ephemeral manifest.
        mEphemeralManifests.remove(filesFolderPath);
        // Drops the parsed copy so a manifest rewritten at the same path is read again on the next
        // lookup.
        mManifestsByPath.remove(manifestFilePath);
        mManifestPaths.put(mRelativePathFactory.relativePath(filesFolderPath),
                mRelativePathFactory.relativePath(manifestFilePath));
        save();
    }

    /**
     * The path of a file on disk with the given hash (and size, when known) from any registered
     * manifest, or null.
     */
    public synchronized String localFileWithHash(String hashId, long size) {
        loadIfNeeded();
        // The first match wins, with ephemeral manifests searched before stored ones.
        for (Map.Entry<String, Manifest> entry : mEphemeralManifests.entrySet()) {
            String path = find(entry.getValue(), entry.getKey(), hashId, size);
            if (path != null) {
                return path;
            }
        }
        for (Map.Entry<RelativePath, RelativePath> entry : mManifestPaths.entrySet()) {
            Manifest manifest = manifestAt(entry.getValue().absolutePath());
            String path = manifest != null ? find(manifest, entry.getKey().absolutePath(), hashId, size) : null;
            if (path != null) {
                return path;
            }
        }
        return null;
    }

    private static String find(Manifest manifest, String folderPath, String hashId, long size) {
        for (ManifestFile file : manifest.getFiles()) {
            if (hashId.equals(file.getHashId())) {
                File local = new File(folderPath, file.getRelativePath());
                // A size of 0 or less accepts any length; otherwise a file with the right hash but
                // the wrong length is passed over and the search goes on.
                if (local.isFile() && (size <= 0 || local.length() == size)) {
                    return local.getAbsolutePath();
                }
            }
        }
        return null;
    }

    private Manifest manifestAt(String path) {
        Manifest manifest = mManifestsByPath.get(path);
        if (manifest == null) {
            String json = Helpers.loadStringFromDisk(new File(path));
            if (json == null) {
                return null;
            }
            try {
                // No base URI, since only relative paths are used here; file URLs stay as written.
                manifest = Manifest.fromJson(json, null);
            } catch (JSONException e) {
                Log.error(e);
                // Unreadable or unparsable files are not cached, so they are tried again on the
                // next lookup.
                return null;
            }
            mManifestsByPath.put(path, manifest);
        }
        return manifest;
    }

    private void loadIfNeeded() {
        if (mManifestPaths != null) {
            return;
        }
        // Set before reading so a missing or broken store still counts as loaded and is not read
        // again.
        mManifestPaths = new LinkedHashMap<>();
        byte[] data = mDataStore.read();
        if (data == null) {
            return;
        }
        try {
            JSONArray entries = new JSONArray(new String(data, UTF_8));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                mManifestPaths.put(mRelativePathFactory.relativePath(toMap(entry.getJSONObject("folder"))),
                        mRelativePathFactory.relativePath(toMap(entry.getJSONObject("manifest"))));
            }
        } catch (JSONException e) {
            // Entries read before the malformed one stay registered.
            Log.error(e);
        }
    }

    private void save() {
        JSONArray entries = new JSONArray();
        try {
            for (Map.Entry<RelativePath, RelativePath> entry : mManifestPaths.entrySet()) {
                // Each entry is stored as an object with "folder" and "manifest", each holding the
                // dictionary form of a RelativePath.
                entries.put(new JSONObject()
                        .put("folder", new JSONObject(entry.getKey().dictionaryRepresentation()))
                        .put("manifest", new JSONObject(entry.getValue().dictionaryRepresentation())));
            }
            mDataStore.write(entries.toString().getBytes(UTF_8));
        } catch (JSONException | IOException e) {
            // A failed write is only logged; the registration stays in memory for this run.
            Log.error(e);
        }
    }

    /**
     * Turns a stored JSON object back into the string map that relativePath takes.
     */
    private static HashMap<String, String> toMap(JSONObject object) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.getString(key));
        }
        return map;
    }
}
