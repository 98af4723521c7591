// Stand-in for the e-book reader engine (its native renderer "maggio_native" and the engine's Java layer are not in
// the first commit): only the members the book library calls, so the library builds.
package fi.selbenix.booklibraryui.books;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import fi.selbenix.common.Log;

/**
 * Reads the renderer's table of contents: a JSON array of entries with name, targetIdentifier, the position marker
 * fields (chapterIndex, paragraphIndex, spanIndex, characterIndex, progress) and children. Null when unreadable.
 */
public class TocParser {
    public static Toc parseTocFromJSONString(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new Toc(entries(new JSONArray(json)));
        } catch (Exception e) {
            Log.error(e);
            return null;
        }
    }

    private static List<TocEntry> entries(JSONArray array) {
        List<TocEntry> entries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            PositionMarker marker = new PositionMarker(entry.optLong("chapterIndex"), entry.optLong("paragraphIndex"),
                    entry.optLong("spanIndex"), entry.optLong("characterIndex"), entry.optDouble("progress", 0));
            JSONArray children = entry.optJSONArray("children");
            entries.add(new TocEntry(entry.optString("name"), marker, entry.optString("targetIdentifier", null),
                    children == null ? new ArrayList<>() : entries(children)));
        }
        return entries;
    }
}
