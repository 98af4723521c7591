/*
 * Describes one article of an issue: its text metadata, whether it appears in the table of
 * contents, how its pages form a spread, and the pages it spans. Metadata comes from the JSON
 * constructor, but pages are stored in JSON only as their indexes within the issue.
 * awakeFromJSONRepresentation turns those indexes back into Page objects taken from the issue
 * given to setIssue, so setIssue must be called first. Both setPages and that method point each
 * page back at this article.
 */
package fi.selbenix.maggio.reader.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Article extends BaseModel {
    private String mID;
    private String mGuid;
    private String mTitle;
    private String mAuthor;
    private String mKicker;
    private String mShortDescription;
    private boolean mShowInToc;
    private SpreadLayoutMode mSpreadLayoutMode;

    private ArrayList<Page> mPages;
    private Issue mIssue;

    public enum SpreadLayoutMode {
        INVALID,
        DEFAULT,
        FIRST_PAGE_ON_LEFT,
        FIRST_PAGE_ON_RIGHT;

        /**
         * Maps the JSON integer codes 1, 2 and 3 to DEFAULT, FIRST_PAGE_ON_LEFT and
         * FIRST_PAGE_ON_RIGHT.
         */
        public static SpreadLayoutMode fromInt(int i) {
            if (i == 1) {
                return DEFAULT;
            } else if (i == 2) {
                return FIRST_PAGE_ON_LEFT;
            } else if (i == 3) {
                return FIRST_PAGE_ON_RIGHT;
            }
            // Any other code, for example 0 or 7, becomes INVALID, which toInt writes back as 0.
            return INVALID;
        }

        public int toInt() {
            if (this == DEFAULT) {
                return 1;
            } else if (this == FIRST_PAGE_ON_LEFT) {
                return 2;
            } else if (this == FIRST_PAGE_ON_RIGHT) {
                return 3;
            }
            return 0;
        }
    }

    public Article() {
        super();
    }

    public Article(JSONObject jsonObject) throws JSONParsingException, JSONException {
        super(jsonObject);
        // id and showInTOC are read with throwing getters and must be present; the other string
        // fields stay null when their keys are absent.
        mID = jsonObject.getString("id");

        // Optional fields
        if (jsonObject.has("guid")) {
            mGuid = jsonObject.getString("guid");
        }
        if (jsonObject.has("title")) {
            mTitle = jsonObject.getString("title");
        }
        if (jsonObject.has("author")) {
            mAuthor = jsonObject.getString("author");
        }
        if (jsonObject.has("kicker")) {
            mKicker = jsonObject.getString("kicker");
        }
        if (jsonObject.has("shortDescription")) {
            mShortDescription = jsonObject.getString("shortDescription");
        }

        mShowInToc = jsonObject.getBoolean("showInTOC");

        // When spreadLayoutMode is absent the mode stays null rather than INVALID, and it is then
        // left out of the output.
        if (jsonObject.has("spreadLayoutMode")) {
            mSpreadLayoutMode = SpreadLayoutMode.fromInt(jsonObject.getInt("spreadLayoutMode"));
        }
    }

    @Override
    public JSONObject jsonRepresentationInternal() throws JSONException {
        JSONObject json = super.jsonRepresentationInternal();
        if (mID != null) {
            json.put("id", mID);
        }
        if (mGuid != null) {
            json.put("guid", mGuid);
        }
        if (mTitle != null) {
            json.put("title", mTitle);
        }
        if (mAuthor != null) {
            json.put("author", mAuthor);
        }
        if (mKicker != null) {
            json.put("kicker", mKicker);
        }
        if (mShortDescription != null) {
            json.put("shortDescription", mShortDescription);
        }
        json.put("showInTOC", mShowInToc);
        if (mSpreadLayoutMode != null) {
            json.put("spreadLayoutMode", mSpreadLayoutMode.toInt());
        }

        // Pages are saved as their indexes in the issue, so an article on pages 4 and 5 gives
        // pageIndexes [4, 5]. mPages must be set before this runs.
        JSONArray pageIndexes = new JSONArray();
        for (Page page : mPages) {
            pageIndexes.put(page.getIndexInIssue());
        }
        json.put("pageIndexes", pageIndexes);

        return json;
    }

    @Override
    public ArrayList<String> requiredJSONKeys() {
        ArrayList<String> keys = super.requiredJSONKeys();
        keys.add("pageIndexes");
        return keys;
    }

    @Override
    public void awakeFromJSONRepresentation(JSONObject json) {
        super.awakeFromJSONRepresentation(json);

        // The stored indexes refer to this issue's page list, so the issue must be set before
        // awakening.
        Issue issue = getIssue();
        if (issue == null) {
            throw new IllegalStateException("Issue is null");
        }

        try {
            ArrayList<Page> pages = new ArrayList<>();
            JSONArray pageIndexes = json.getJSONArray("pageIndexes");
            for (int i = 0; i < pageIndexes.length(); i++) {
                int pageIndex = pageIndexes.getInt(i);
                // Each index is used directly as a position in the issue's page list, so [4, 5]
                // picks the fifth and sixth pages.
                Page page = issue.getPages().get(pageIndex);
                page.setArticle(this);
                pages.add(page);
            }
            // mPages is replaced only after every index has been read; if reading one fails, the
            // previous list stays in place.
            mPages = pages;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid pageIndexes", e);
        }
    }

    public String getID() {
        return mID;
    }

    public void setID(String id) {
        mID = id;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public String getKicker() {
        return mKicker;
    }

    public void setKicker(String kicker) {
        mKicker = kicker;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        mShortDescription = shortDescription;
    }

    /**
     * Needs at least one page; the result is the zero-based position of that page in the issue.
     */
    public int getIndexOfFirstPage() {
        return getPages().get(0).getIndexInIssue();
    }

    public Page getFirstPage() { return getPages().get(0); }

    public int getIndexOfFirstPageForDisplay() {
        // Converts to one-based numbering for display, so the issue's first page (index 0) shows
        // as 1.
        return getIndexOfFirstPage() + 1;
    }

    public boolean isShownInToc() {
        return mShowInToc;
    }

    public void setShowInToc(boolean showInToc) {
        mShowInToc = showInToc;
    }

    public SpreadLayoutMode getSpreadLayoutMode() {
        return mSpreadLayoutMode;
    }

    public void setSpreadLayoutMode(SpreadLayoutMode spreadLayoutMode) {
        mSpreadLayoutMode = spreadLayoutMode;
    }

    public ArrayList<Page> getPages() {
        return mPages;
    }

    public void setPages(ArrayList<Page> pages) {
        mPages = pages;

        // Make sure each page has a reference to this article
        for (Page page : pages) {
            page.setArticle(this);
        }
    }

    public Issue getIssue() {
        return mIssue;
    }

    public void setIssue(Issue issue) {
        mIssue = issue;
    }
}
