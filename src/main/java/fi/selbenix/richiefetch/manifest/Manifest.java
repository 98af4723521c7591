package fi.selbenix.richiefetch.manifest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The files that make up one downloadable item. JSON form:
 * {"files": [{"url": "...", "path": "pages/1.jpg", "size": 1234, "hash": "..."}]}; "size" and
 * "hash" may be left out, and a relative "url" is taken relative to the manifest's own URL.
 */
public class Manifest {
    private final List<ManifestFile> mFiles;

    public Manifest(List<ManifestFile> files) {
        mFiles = Collections.unmodifiableList(new ArrayList<>(files));
    }

    public List<ManifestFile> getFiles() {
        return mFiles;
    }

    /** baseUri may be null when the manifest did not come from the network. */
    public static Manifest fromJson(String json, String baseUri) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("files");
        List<ManifestFile> files = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject file = array.getJSONObject(i);
            String uri = file.getString("url");
            if (baseUri != null) {
                try {
                    uri = new URL(new URL(baseUri), uri).toString();
                } catch (MalformedURLException e) {
                    throw new JSONException("Bad file URL: " + uri);
                }
            }
            files.add(new ManifestFile(uri, file.getString("path"), file.optLong("size", 0),
                    file.has("hash") ? file.getString("hash") : null));
        }
        return new Manifest(files);
    }
}
