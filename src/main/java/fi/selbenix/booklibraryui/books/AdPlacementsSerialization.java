/*
 * Converts lists of AdPlacement to and from a JSON array of objects shaped
 * {"ad":{"identifier","url"},"placement":{"chapter-identifier","position"}}. Reading and writing
 * are both all-or-nothing: the first bad element makes the whole result null, never a partial
 * list. The key names differ from those in the server responses read by AdPlacementsParser, so the
 * two formats cannot be swapped.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility methods to serialize stuff.
 */
class AdPlacementsSerialization {
    /**
     * adPlacementsFromJson reads these same keys back, so JSON written under an old key name no
     * longer parses after a rename.
     */
    private static final String KEY_AD = "ad";
    private static final String KEY_AD_IDENTIFIER = "identifier";
    private static final String KEY_AD_URL = "url";

    private static final String KEY_PLACEMENT = "placement";
    private static final String KEY_CHAPTER_IDENTIFIER = "chapter-identifier";
    private static final String KEY_POSITION = "position";

    /**
     * The read side accepts only these two strings, and any other position value rejects the whole
     * array.
     */
    private static final String VALUE_BEFORE = "before";
    private static final String VALUE_AFTER = "after";

    /**
     * @return The ad placements or <code>null</code> if something is wrong.
     */
    public static List<AdPlacement> adPlacementsFromJson(JSONArray adPlacementsJson) {
        // Example: with three elements and a malformed URL in the second, the result is null, not
        // a list of two.
        List<AdPlacement> adPlacements = new ArrayList<>();
        for (int i = 0; i < adPlacementsJson.length(); i++) {
            AdPlacement adPlacement;
            try {
                JSONObject adPlacementJson = adPlacementsJson.getJSONObject(i);
                RichieAd ad = parseAd(adPlacementJson.getJSONObject(KEY_AD));
                AdPosition adPosition = parseAdPosition(adPlacementJson.getJSONObject(KEY_PLACEMENT));
                if (ad == null || adPosition == null) {
                    return null;
                }
                adPlacement = new AdPlacement(ad, adPosition);
            } catch (JSONException exception) {
                Log.error(exception);
                return null;
            }

            adPlacements.add(adPlacement);
        }
        return adPlacements;
    }

    /**
     * @return The Json array or <code>null</code> if something is wrong.
     */
    public static JSONArray jsonFromAdPlacements(List<AdPlacement> adPlacements) {
        // An empty input list gives an empty array, not null.
        JSONArray placementsJson = new JSONArray();

        for (AdPlacement adPlacement : adPlacements) {
            JSONObject adPlacementJson = new JSONObject();
            try {
                JSONObject adJson = jsonForAd(adPlacement.ad);
                JSONObject adPositionJson = jsonForPosition(adPlacement.position);
                if (adPositionJson == null) {
                    return null;
                }

                adPlacementJson.put(KEY_AD, adJson);
                adPlacementJson.put(KEY_PLACEMENT, adPositionJson);
            } catch (JSONException exception) {
                Log.error(exception);
                return null;
            }

            placementsJson.put(adPlacementJson);
        }

        return placementsJson;
    }

    /**
     * A malformed URL is logged and returns null, which makes adPlacementsFromJson return null;
     * missing keys throw a JSONException to the caller.
     */
    private static RichieAd parseAd(JSONObject adJson) throws JSONException {
        String identifier = adJson.getString(KEY_AD_IDENTIFIER);
        String urlString = adJson.getString(KEY_AD_URL);

        URL url;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException exception) {
            Log.error(exception);
            return null;
        }
        return new RichieAd(identifier, url);
    }

    private static AdPosition parseAdPosition(JSONObject adPositionJson) throws JSONException {
        String chapterIdentifier = adPositionJson.getString(KEY_CHAPTER_IDENTIFIER);
        String relativePositionString = adPositionJson.getString(KEY_POSITION);
        boolean isBefore = VALUE_BEFORE.equals(relativePositionString);
        boolean isAfter = VALUE_AFTER.equals(relativePositionString);
        if (!isBefore && !isAfter) {
            return null;
        }

        return new AdPosition(chapterIdentifier, isBefore ? AdPosition.RelativePosition.RELATIVE_POSITION_BEFORE : AdPosition.RelativePosition.RELATIVE_POSITION_AFTER);
    }

    private static JSONObject jsonForAd(RichieAd ad) throws JSONException {
        JSONObject adJson = new JSONObject();

        adJson.put(KEY_AD_IDENTIFIER, ad.identifier);
        adJson.put(KEY_AD_URL, ad.url.toString());

        return adJson;
    }

    private static JSONObject jsonForPosition(AdPosition adPosition) throws JSONException {
        String relativePositionString;

        // The default branch is reached only by an enum constant other than the two handled ones;
        // it logs and makes the whole array null.
        switch (adPosition.relativePosition) {
            case RELATIVE_POSITION_BEFORE:
                relativePositionString = VALUE_BEFORE;
                break;
            case RELATIVE_POSITION_AFTER:
                relativePositionString = VALUE_AFTER;
                break;
            default:
                Log.error("Unknown position: " + adPosition);
                return null;
        }

        JSONObject adPositionJson = new JSONObject();

        adPositionJson.put(KEY_CHAPTER_IDENTIFIER, adPosition.chapterIdentifier);
        adPositionJson.put(KEY_POSITION, relativePositionString);

        return adPositionJson;
    }
}
