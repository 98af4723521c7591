/*
 * Extends a page area with a target URL. A link is the rectangle parsed by ContentDataArea plus a
 * url key, which is added both to the required keys and to the JSON output.
 */
package fi.selbenix.maggio.reader.model;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentDataLink extends ContentDataArea {
    private URL mURL;

    public ContentDataLink() {
        super();
    }

    public ContentDataLink(JSONObject jsonObject) throws JSONParsingException, JSONException {
        super(jsonObject);

        try {
            mURL = new URL(jsonObject.getString("url"));
        } catch (MalformedURLException e) {
            // A url string that is present but cannot be parsed is reported as a
            // JSONParsingException that keeps the original cause; a missing key already fails in
            // getString with a JSONException.
            throw new JSONParsingException("Invalid URL", e);
        }
    }

    public URL getURL() {
        return mURL;
    }

    public void setURL(URL url) {
        mURL = url;
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        JSONObject json = super.jsonRepresentationInternal();
        if (mURL != null) {
            json.put("url", mURL.toString());
        }
        return json;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("url");
        return keys;
    }

    @Override
    public String toString() {
        return "ContentDataLink@" + Integer.toHexString(hashCode()) + "{ url='" + mURL + "', area='" + getArea() + "' }";
    }
}
