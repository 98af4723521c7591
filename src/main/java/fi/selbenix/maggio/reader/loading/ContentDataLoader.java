/*
 * Turns a page's content data JSON file into a ContentData holding its link list and crossword
 * puzzles, parsing the links with org.json and the crosswords with Gson.
 */
package fi.selbenix.maggio.reader.loading;

import com.google.gson.Gson;

import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.maggio.reader.crosswords.CrosswordsPageModel;
import fi.selbenix.maggio.reader.model.BaseModel;
import fi.selbenix.maggio.reader.model.ContentData;
import fi.selbenix.maggio.reader.model.ContentDataLink;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reads a page's content data file: { "links": [ { left, top, width, height, url } ],
 * "crosswords": [ ... ] }, both optional.
 */
class ContentDataLoader {

    /**
     * Returns null when the file cannot be read or parsed.
     */
    ContentData loadContentData(File file) {
        try {
            String json = Helpers.loadStringFromDisk(file);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);

            // Stays null rather than empty when the key is absent, so callers can tell a missing
            // links key from an empty list.
            ArrayList<ContentDataLink> links = null;
            if (object.has("links")) {
                links = new ArrayList<>();
                for (JSONObject link : BaseModel.jsonObjectArray(object.getJSONArray("links"))) {
                    links.add(new ContentDataLink(link));
                }
            }
            // Gson parses the whole document again into CrosswordsPageModel, which maps only the
            // crosswords key, so the links are ignored there.
            CrosswordsPageModel crosswords = object.has("crosswords")
                    ? new Gson().fromJson(json, CrosswordsPageModel.class)
                    : null;
            return new ContentData(links, crosswords);
        } catch (Exception e) {
            // Because Exception is caught as a whole, one bad link discards the whole file,
            // crosswords included.
            Log.error("Reading content data '" + file + "' failed", e);
            return null;
        }
    }
}
