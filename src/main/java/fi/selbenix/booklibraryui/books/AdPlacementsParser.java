/*
 * Turns the two server responses into the maps the downloader works with. parseAdsAndPositions
 * inverts the per-book response into ad id to book guid to positions, so each ad id can be looked
 * up once. placementsForAds then joins that map with ad info keyed by ad id, pairing each ad's URL
 * with every position of every book, which gives book guid to placements. Bad entries are skipped,
 * and logged where a JSONException or bad URL occurs, instead of failing the whole parse.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Guid;
import fi.selbenix.common.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdPlacementsParser {
	public static Map<String, Map<Guid, List<AdPosition>>> parseAdsAndPositions(JSONObject adsAndPositions) {
		Map<String, Map<Guid, List<AdPosition>>> adsAndPositionsMap = new HashMap<>();
		Iterator<String> iter = adsAndPositions.keys();
		while (iter.hasNext()) {
			String guidString = iter.next();
			// Keys for which Guid.newGuid gives null are skipped without logging.
			Guid guid = Guid.newGuid(guidString);
			if (guid == null) {
				continue;
			}

			// A JSONException stops the rest of this book's entries but keeps the positions
			// already added, then moves on to the next book.
			try {
				JSONArray filteredAdPositions = adsAndPositions.getJSONObject(guidString).getJSONArray("ad_placements");
				for (int i = 0; i < filteredAdPositions.length(); i++) {
					JSONObject filteredAdPositionsEntry = filteredAdPositions.getJSONObject(i);
					String statisticsId = filteredAdPositionsEntry.getString("ad_id");
					AdPosition adPosition = parseAdPosition(filteredAdPositionsEntry);
					if (adPosition == null) {
						continue;
					}

					// Example: book A with entries for ad X before ch1 and ad X after ch3 yields
					// {X: {A: [before ch1, after ch3]}}.
					Map<Guid, List<AdPosition>> adPositionsForAd = adsAndPositionsMap.get(statisticsId);
					if (adPositionsForAd == null) {
						adPositionsForAd = new HashMap<>();
						adsAndPositionsMap.put(statisticsId, adPositionsForAd);
					}
					List<AdPosition> positions = adPositionsForAd.get(guid);
					if (positions == null) {
						positions = new ArrayList<>();
						adPositionsForAd.put(guid, positions);
					}
					positions.add(adPosition);
				}
			} catch (JSONException exception) {
				Log.error(exception);
			}
		}
		return adsAndPositionsMap;
	}

	public static Map<Guid, List<AdPlacement>> placementsForAds(final Map<String, Map<Guid, List<AdPosition>>> adsAndPositionsMap, final JSONObject adInfoJson) {
		Map<Guid, List<AdPlacement>> placementsForBooks = new HashMap<>();
		Iterator<String> iter = adInfoJson.keys();
		while (iter.hasNext()) {
			String identifier = iter.next();
			JSONObject adJson = null;
			try {
				adJson = adInfoJson.getJSONObject(identifier);
				URL url = new URL(adJson.getString("url"));
				RichieAd ad = new RichieAd(identifier, url);
				// Ad info for an id not in the map is ignored, and an ad in the map with no info
				// entry produces no placements.
				Map<Guid, List<AdPosition>> adPositionsForAd = adsAndPositionsMap.get(identifier);
				if (adPositionsForAd == null) {
					continue;
				}
				for (final Guid guid : adPositionsForAd.keySet()) {
					List<AdPosition> positionsForAd = adPositionsForAd.get(guid);
					for (AdPosition position : positionsForAd) {
						List<AdPlacement> placementsForBook = placementsForBooks.get(guid);
						if (placementsForBook == null) {
							placementsForBook = new ArrayList<>();
							placementsForBooks.put(guid, placementsForBook);
						}
						AdPlacement placement = new AdPlacement(ad, position);
						placementsForBook.add(placement);
					}
				}
			} catch (JSONException | MalformedURLException exception) {
				Log.error(exception);
			}
		}
		return placementsForBooks;
	}

	private static AdPosition parseAdPosition(JSONObject adPosition) throws JSONException {
		final String chapterTarget = adPosition.getString("chapter_target");
		final String placement = adPosition.getString("placement");
		// Any placement value other than exactly "before" or "after" drops the entry.
		final boolean isBefore = "before".equals(placement);
		final boolean isAfter = "after".equals(placement);
		if (!isBefore && !isAfter) {
			return null;
		}

		return new AdPosition(chapterTarget, isBefore ? AdPosition.RelativePosition.RELATIVE_POSITION_BEFORE : AdPosition.RelativePosition.RELATIVE_POSITION_AFTER);
	}
}
