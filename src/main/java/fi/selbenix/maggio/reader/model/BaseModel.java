package fi.selbenix.maggio.reader.model;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import fi.selbenix.common.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the issue models that are read from and written to JSON. A model built from JSON keeps
 * that JSON, so awakeFromJSONRepresentation() can finish the setup once the whole model tree and
 * its back-references exist.
 */
public class BaseModel {

    private JSONObject mJSONRepresentation;

    public BaseModel() {
    }

    /**
     * Checks the JSON with isValidJSON before the subclass reads it.
     */
    public BaseModel(@NonNull JSONObject jsonObject) throws JSONParsingException {
        if (!isValidJSON(jsonObject)) {
            throw new JSONParsingException("Invalid JSON for " + getClass().getSimpleName());
        }
        mJSONRepresentation = jsonObject;
    }

    /**
     * Every key of requiredJSONKeys must be present.
     */
    public boolean isValidJSON(JSONObject jsonObject) throws JSONParsingException {
        if (jsonObject == null) {
            throw new JSONParsingException("JSON is null");
        }
        for (String key : requiredJSONKeys()) {
            if (!jsonObject.has(key)) {
                Log.error("Dictionary is missing key '" + key + "', json: '" + jsonObject + "'.");
                return false;
            }
        }
        return true;
    }

    public ArrayList<String> requiredJSONKeys() {
        return new ArrayList<>();
    }

    public JSONObject jsonRepresentationInternal() throws JSONException {
        return new JSONObject();
    }

    public final JSONObject jsonRepresentation() throws JSONException {
        return jsonRepresentationInternal();
    }

    /**
     * Runs the awake pass with the JSON this model was built from. Models built without JSON have
     * nothing to awake.
     */
    public final void awakeFromJSONRepresentation() {
        if (mJSONRepresentation != null) {
            awakeFromJSONRepresentation(mJSONRepresentation);
        }
    }

    @CallSuper
    public void awakeFromJSONRepresentation(@NonNull JSONObject jsonObject) {
    }

    /**
     * The objects of a JSON array, in order. A non-object element throws JSONException.
     */
    public static ArrayList<JSONObject> jsonObjectArray(JSONArray array) throws JSONException {
        ArrayList<JSONObject> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            result.add(array.getJSONObject(i));
        }
        return result;
    }
}
