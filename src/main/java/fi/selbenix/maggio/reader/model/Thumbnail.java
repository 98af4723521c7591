/*
 * Model pairing a page file reference with a size, read from and written back to JSON through the
 * BaseModel hooks.
 */
package fi.selbenix.maggio.reader.model;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Thumbnail extends BaseModel {
    private PageFileReference mFileReference;
    private Size mSize;

    public Thumbnail() {
    }

    /**
     * Both keys are required: getJSONObject throws JSONException when either is missing, matching
     * requiredJSONKeys.
     */
    public Thumbnail(JSONObject json) throws JSONParsingException, JSONException {
        super(json);
        mFileReference = new PageFileReference(json.getJSONObject("fileReference"));
        mSize = new Size(json.getJSONObject("size"));
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        // Null fields are skipped, so an object from the empty constructor serializes without
        // these keys.
        JSONObject json = super.jsonRepresentationInternal();
        if (mFileReference != null) {
            json.put("fileReference", mFileReference.jsonRepresentation());
        }
        if (mSize != null) {
            json.put("size", mSize.jsonRepresentation());
        }
        return json;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("fileReference");
        keys.add("size");
        return keys;
    }
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("Thumbnail@" + Integer.toHexString(hashCode()));
        str.append("{");
        str.append(" path='" + (mFileReference != null ? mFileReference.getFilePath() : null) + "'");
        str.append(", size=" + mSize);
        str.append(" }");
        return str.toString();
    }

    public PageFileReference getFileReference() {
        return mFileReference;
    }

    public void setFileReference(PageFileReference fileReference) {
        mFileReference = fileReference;
    }

    /**
     * Fails at once instead of returning null, e.g. on an instance made with the empty constructor
     * before setSize.
     */
    public Size getSize() {
        if (mSize == null) {
            throw new IllegalStateException("Size is null");
        }
        return mSize;
    }

    public void setSize(Size size) {
        mSize = size;
    }
}
