/*
 * Stores a per-book record as a UTF-8 JSON object in a DataStore: a guid, an optional download URL
 * and an archive version. save writes the object and loadFromFile reads it back, returning null
 * whenever the data is absent or can't be used.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Guid;
import fi.selbenix.common.Log;
import fi.selbenix.common.files.DataStore;

import java.net.URL;
import java.nio.charset.Charset;

import org.json.JSONObject;

class Metadata {

    private final Guid mGuid;
    private int mArchiveVersion;
    private URL mUrl;
    private final DataStore mDataStore;

    /**
     * Returns null if the store has no data, if Guid.newGuid rejects the string, or on any
     * exception. A missing "guid" key makes getString throw, and a malformed URL string makes the
     * URL constructor throw.
     */
    public static Metadata loadFromFile(DataStore dataStore) {
        byte[] data = dataStore.read();
        if (data == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(new String(data, Charset.forName("UTF-8")));
            Guid guid = Guid.newGuid(root.getString("guid"));
            if (guid == null) {
                return null;
            }
            URL url;
            {
                // optString gives an empty string for a missing key, so a record without "url"
                // loads with a null URL.
                String urlString = root.optString( "url");
                if (urlString != null && urlString.length() > 0) {
                    url = new URL(urlString);
                } else {
                    url = null;
                }
            }
            Metadata metadata = new Metadata(guid, dataStore);
            if (url != null) {
                metadata.setUrl(url);
            }
            // optInt returns 0 for a missing or non-numeric value, which hasArchiveVersion treats
            // as no version.
            int archiveVersion = root.optInt("archiveVersion");
            metadata.setArchiveVersion(archiveVersion);
            return metadata;
        } catch (Exception e) {
            Log.error("Reading book metadata failed.", e);
            return null;
        }
    }

    public Metadata(Guid guid, DataStore dataStore) {
        mGuid = guid;
        mDataStore = dataStore;
        mArchiveVersion = 0;
        mUrl = null;
    }

    public Guid getGuid() { return mGuid; }

    /**
     * The URL key is left out when it is null, matching the empty-string handling in loadFromFile.
     */
    public void save() throws Exception {
        JSONObject root = new JSONObject();
        root.put("guid", mGuid.toString());
        if (mUrl != null) {
            root.put("url", mUrl.toString());
        }
        root.put("archiveVersion", mArchiveVersion);

        mDataStore.write(root.toString().getBytes(Charset.forName("UTF-8")));
    }

    public void setArchiveVersion(int archiveVersion) {
        mArchiveVersion = archiveVersion;
    }

    public int getArchiveVersion() {
        return mArchiveVersion;
    }

    /**
     * Only positive values count, so 0, the default from the constructor and from a missing key,
     * means no version is known.
     */
    public boolean hasArchiveVersion() {
        return mArchiveVersion > 0;
    }

    public void setUrl(URL url) {
        mUrl = url;
    }

    public URL getUrl() {
        return mUrl;
    }
}
