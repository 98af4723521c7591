/*
 * Holds a rectangular region of a page as an Android RectF. It converts between the JSON form,
 * which gives left, top, width and height, and the RectF's left, top, right and bottom edges.
 */
package fi.selbenix.maggio.reader.model;

import android.graphics.RectF;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentDataArea extends BaseModel {
    public RectF mArea;

    public ContentDataArea() {
        super();
    }

    public ContentDataArea(JSONObject jsonObject) throws JSONParsingException, JSONException {
        super(jsonObject);

        float left = (float) jsonObject.getDouble("left");
        float top = (float) jsonObject.getDouble("top");
        float width = (float) jsonObject.getDouble("width");
        float height = (float) jsonObject.getDouble("height");

        // Width and height become far edges: left 10, top 20, width 100 and height 50 give a RectF
        // from (10, 20) to (110, 70).
        mArea = new RectF(left, top, left + width, top + height);
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        JSONObject json = super.jsonRepresentationInternal();

        if (mArea != null) {
            json.put("left", mArea.left);
            json.put("top", mArea.top);
            // width() and height() turn the edges back into sizes, so the example above is written
            // out as 100 and 50 again.
            json.put("width", mArea.width());
            json.put("height", mArea.height());
        }

        return json;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("left");
        keys.add("top");
        keys.add("width");
        keys.add("height");
        return keys;
    }

    @Override
    public String toString() {
        return "ContentDataArea@" + Integer.toHexString(hashCode()) + "{ area='" + mArea + "' }";
    }

    public RectF getArea() {
        return mArea;
    }

    public void setArea(RectF mArea) {
        this.mArea = mArea;
    }
}
