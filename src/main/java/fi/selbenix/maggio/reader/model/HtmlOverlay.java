/*
 * Describes an HTML overlay shown on a page: a folder path relative to the issue's base directory
 * and the intrinsic size of its content. The folder's index.html is found through the page's
 * issue, and hasIntrinsicSize tells whether the stored size can be used.
 */
package fi.selbenix.maggio.reader.model;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlOverlay extends BaseModel {

    public static final String INDEX_FILENAME = "index.html";

    private Size mIntrinsicSize;
    private String mFilePath;

    public HtmlOverlay() {
        super();
    }

    public HtmlOverlay(JSONObject jsonObject) throws JSONParsingException, JSONException {
        super(jsonObject);
        mFilePath = jsonObject.getString("filePath");

        mIntrinsicSize = new Size(jsonObject.getJSONObject("intrinsicSize"));
    }

    public Size getIntrinsicSize() {
        return mIntrinsicSize;
    }

    public void setIntrinsicSize(Size size) {
        mIntrinsicSize = size;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * Joins the issue's absolute base path, the overlay's file path and index.html into a file
     * URI. For example, base /data/issue and path overlays/a give
     * file:/data/issue/overlays/a/index.html.
     */
    public String getIndexHtmlPathUrl(Page page) {
        File basePath = new File(page.getIssue().getIssueBasePath().getAbsolutePath(), getFilePath());
        return new File(basePath, INDEX_FILENAME).toURI().toString();
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        JSONObject json = super.jsonRepresentationInternal();
        if (mFilePath != null) {
            json.put("filePath", mFilePath);
        }
        // The size is written without a null check, so an overlay must have one before it is
        // serialized.
        json.put("intrinsicSize", mIntrinsicSize.jsonRepresentation());

        return json;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("filePath");
        keys.add("intrinsicSize");
        return keys;
    }

    public boolean hasIntrinsicSize() {
        // A size with zero or negative width or height counts as absent.
        return mIntrinsicSize != null && mIntrinsicSize.width > 0.0f && mIntrinsicSize.height > 0.0f;
    }
}
