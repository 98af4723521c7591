/*
 * Holds the description of a downloadable ad package: an identifier, a package URL and a size in
 * bytes. The JSON constructor reads these three keys. jsonRepresentationInternal and
 * requiredJSONKeys add the same three names to what the superclass produces, so a parsed object is
 * written back under the same keys.
 */
package fi.selbenix.maggio.reader.model;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo extends BaseModel {
    private String mIdentifier;
    private URL mPackageURL;
    private long mByteSize;

    public AdInfo() {
        super();
    }

    /**
     * Each key is read with a throwing getter, so a missing or wrongly typed identifier,
     * packageURL or byteSize ends construction with a JSONException.
     */
    public AdInfo(JSONObject jsonObject) throws JSONParsingException, JSONException {
        super(jsonObject);
        mIdentifier = jsonObject.getString("identifier");

        try {
            mPackageURL = new URL(jsonObject.getString("packageURL"));
        } catch (MalformedURLException e) {
            // A URL string that is present but cannot be parsed is reported as a
            // JSONParsingException, with the MalformedURLException kept as its cause.
            throw new JSONParsingException("Malformed URL", e);
        }

        mByteSize = jsonObject.getLong("byteSize");
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        JSONObject json = super.jsonRepresentationInternal();
        if (mIdentifier != null) {
            json.put("identifier", mIdentifier);
        }
        if (mPackageURL != null) {
            json.put("packageURL", mPackageURL.toString());
        }
        // byteSize is always written, so an object built with the empty constructor emits 0 here,
        // while a null identifier or URL is left out.
        json.put("byteSize", mByteSize);

        return json;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("identifier");
        keys.add("packageURL");
        keys.add("byteSize");
        return keys;
    }

    @Override
    public String toString() {
        return "AdInfo@" + Integer.toHexString(super.hashCode()) +
                "{ identifier='" + mIdentifier + '\'' +
                ", url='" + mPackageURL + '\'' +
                ", size=" + mByteSize + " }";
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }

    public URL getPackageURL() {
        return mPackageURL;
    }

    public void setPackageURL(URL packageURL) {
        mPackageURL = packageURL;
    }

    public long getByteSize() {
        return mByteSize;
    }

    public void setByteSize(long byteSize) {
        mByteSize = byteSize;
    }
}
