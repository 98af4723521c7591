/*
 * Fetches ad placements for books in two POST round trips, batching every request made before the
 * main-thread executor runs its next task. Requests collect in mPendingRequests, and the scheduled
 * task detaches that list and sends all the book guids as one JSON body. The response is parsed on
 * the background executor into ad id to book to positions, and a second POST asks for info on
 * those ad ids. Results return to the main-thread executor, where each Request's completion is
 * called with its book's placements (an empty list if none) or with null and an error.
 * mPendingRequests is read and written without locking.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Guid;
import fi.selbenix.common.Log;
import fi.selbenix.common.interfaces.IUrlDownloadQueue;
import fi.selbenix.common.urldownload.URLDownload;

import java.net.MalformedURLException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdPlacementsDownloader implements AdPlacementProvider {
	private final IUrlDownloadQueue mDownloadQueue;
	private final String mAppIdentifier;

	/**
	 * Null when no batch is waiting; the first request after a flush creates it, and the scheduled
	 * task takes the whole list.
	 */
	private List<Request> mPendingRequests;

	private final Executor mMainThreadExecutor;
	private final Executor mBackgroundExexutor;

	public AdPlacementsDownloader(Executor mainThreadExecutor,
								  Executor backgroundExexutor,
								  IUrlDownloadQueue downloadQueue,
								  String appIdentifier) {
		mMainThreadExecutor = mainThreadExecutor;
		mBackgroundExexutor = backgroundExexutor;
		mDownloadQueue = downloadQueue;
		mAppIdentifier = appIdentifier;
	}

	@Override
	public void adPlacements(Guid bookId, Completion completion) {
		// The aim here is to batch requests for different ads that are made on the same execution cycle of the Activity loop.
		// This class _must only_ be invoked from the main Activity thread since it relies on batching
		// done on next main Activity cycle.

		// accumulate this new request with others
		if (mPendingRequests == null) {
			mPendingRequests = new ArrayList<>();
		}

		Request request = new Request(bookId, completion);
		mPendingRequests.add(request);

		// One task is scheduled per call, so three calls in one cycle schedule three tasks; the
		// first takes all three requests, and the other two find null and return.
		mMainThreadExecutor.execute(() -> {
			// an earlier scheduled run may already have taken the pending requests
			if (mPendingRequests == null) {
				return;
			}

			// by having these request batched, we can trigger them
			// to start fetching on the next run loop
			List<Request> requests = mPendingRequests;
			// clearing the field here hands the list over without a copy
			mPendingRequests = null;
			startFetchingRequests(requests);
		});
	}

	/**
	 * Runs on the main-thread executor. Every request in the batch shares one HTTP call, so any
	 * failure here is reported to all of them.
	 */
	private void startFetchingRequests(final List<Request> requests) {
		byte[] body = null;

		try {
			body = adPositionDataFromRequests(requests);
		} catch (JSONException exception) {
			Log.error(exception);
		}
		URL adsForBooksUrl = null;
		try {
			adsForBooksUrl = new URL("https://appdata.publisher.example/books/feeds/ads_for_books.json");
		} catch (MalformedURLException exception) {
			Log.error(exception);
		}
		// If either value is null the batch cannot be sent, and each request receives the same
		// IllegalStateException.
		if (body == null || adsForBooksUrl == null) {
			onFailure(requests, new IllegalStateException("Invalid body or URL."));
			return;
		}

		URLDownload download = createDownload(body, adsForBooksUrl);
		download.setListener(new URLDownload.Listener() {
			@Override
			public void onCompletion(URLDownload uriDownload, boolean canceled, Exception exception) {
				String responseString = uriDownload.getResponseAsUTF8String();
				int httpStatusCode = uriDownload.getHttpStatusCode();
				// Only a non-empty body with status 200 or 206 counts as success. A non-empty body
				// with another status and no transport exception is treated as a server error
				// payload, whose JSON text becomes the exception message; if that body is not a
				// JSON object, the JSONException is reported instead. Otherwise the download's own
				// exception, which may be null, is passed on.
				if (responseString.length() > 0 && (httpStatusCode == HttpURLConnection.HTTP_OK || httpStatusCode == HttpURLConnection.HTTP_PARTIAL)) {
					onSuccess(responseString, requests);
				} else if (responseString.length() > 0 && exception == null) {
					try {
						JSONObject json = new JSONObject(responseString);
						Exception serverException = new Exception(json.toString());
						onFailure(requests, serverException);
					} catch (JSONException jsonException) {
						onFailure(requests, jsonException);
					}
				} else {
					onFailure(requests, exception);
				}
			}
		});
		mDownloadQueue.queueDownload(download);
	}

	/**
	 * Builds {"guids":[...]} with one entry per request in batch order, so a book requested twice
	 * in one batch appears twice.
	 */
	private static byte[] adPositionDataFromRequests(List<Request> requests) throws JSONException {
		JSONArray guidsJson = new JSONArray();
		for (Request request : requests) {
			guidsJson.put(request.guid.toString());
		}
		JSONObject json = new JSONObject();
		json.put("guids", guidsJson);
		return json.toString().getBytes();
	}

	/**
	 * Builds {"ads":[ids],"app_identifier":...}. If building the JSON fails it logs the error and
	 * returns null, which the caller turns into a failure.
	 */
	private static byte[] adInfoBodyDataForAds(Collection<String> adIdentifiers, String appIdentifier) {
		try {
			JSONObject body = new JSONObject();
			JSONArray identifiersJson = new JSONArray();
			for (String adIdentifier :adIdentifiers) {
				identifiersJson.put(adIdentifier);
			}
			body.put("ads", identifiersJson);
			body.put("app_identifier", appIdentifier);
			return body.toString().getBytes();
		} catch (JSONException exception) {
			Log.error(exception);
		}
		return null;
	}

	/**
	 * Parsing runs on the background executor, and the result is posted back to the main-thread
	 * executor, so completions and the second request start from there.
	 */
	private void onSuccess(final String responseString, final List<Request> requests) {
		mBackgroundExexutor.execute(() -> {
			Map<String, Map<Guid, List<AdPosition>>> ads = null;
			Exception error = null;
			try {
				JSONObject json = new JSONObject(responseString);
				// The "data" object maps book guid strings to their placements; if it is missing,
				// the JSONException takes the failure branch.
				ads = AdPlacementsParser.parseAdsAndPositions(json.getJSONObject("data"));

			} catch (JSONException exception) {
				error = exception;
				Log.error(exception);
			}
			final Map<String, Map<Guid, List<AdPosition>>> finalAds = ads;
			final Exception finalError = error;
			mMainThreadExecutor.execute(() -> {
				if (finalAds != null) {
					onDidFetchAdPositions(finalAds, requests);
				} else {
					onFailure(requests, finalError);
				}
			});
		});
	}

	private void onDidFetchAdPositions(final Map<String, Map<Guid, List<AdPosition>>> ads, final List<Request> requests) {
		// When no book in the batch has any ad, the second request is skipped and every request
		// completes with an empty list.
		if (ads.size() == 0) {
			onDidSucceedRequests(requests, new HashMap<>());
			return;
		}

		// The map keys are ad ids, so each ad id is sent once even when several books use it.
		byte[] body = adInfoBodyDataForAds(ads.keySet(), mAppIdentifier);
		URL url = null;
		try {
			url = new URL("https://appdata.publisher.example/ads/v1/adinfo");
		} catch (MalformedURLException exception) {
			Log.error(exception);
		}

		if (body == null || url == null) {
			onFailure(requests, new Exception("Could not generate body or URL."));
			return;
		}

		URLDownload download = createDownload(body, url);
		download.setListener(new URLDownload.Listener() {
			@Override
			public void onCompletion(URLDownload uriDownload, boolean canceled, Exception exception) {
				String responseString = uriDownload.getResponseAsUTF8String();
				int httpStatusCode = uriDownload.getHttpStatusCode();
				// Unlike the first request, any non-success here reports only the download's
				// exception, without reading an error body.
				if (responseString.length() > 0 && (httpStatusCode == HttpURLConnection.HTTP_OK || httpStatusCode == HttpURLConnection.HTTP_PARTIAL)) {
					onDidSucceedWithAdInfoData(responseString, ads, requests);
				} else {
					onFailure(requests, exception);
				}
			}
		});
		mDownloadQueue.queueDownload(download);
	}

	private void onDidSucceedWithAdInfoData(final String responseString, final Map<String, Map<Guid, List<AdPosition>>> ads, final List<Request> requests) {
		mBackgroundExexutor.execute(() -> {
			Map<Guid, List<AdPlacement>> placements = null;
			try {
				JSONObject json = new JSONObject(responseString);
				// A missing "ads" object leaves placements null, which becomes the generic parse
				// failure below; the JSONException itself is not logged.
				placements = AdPlacementsParser.placementsForAds(ads, json.getJSONObject("ads"));
			} catch (JSONException ignored) {
			}
			final Map<Guid, List<AdPlacement>> finalPlacements = placements;
			mMainThreadExecutor.execute(() -> {
				if (finalPlacements != null) {
					onDidSucceedRequests(requests, finalPlacements);
				} else {
					onFailure(requests, new Exception("Could not parse placements."));
				}
			});
		});
	}

	/**
	 * Lookup is by book guid, so two requests for the same book both receive that book's list.
	 */
	private static void onDidSucceedRequests(final List<Request> requests, final Map<Guid, List<AdPlacement>> placementsForBooks) {
		for (Request request : requests) {
			List<AdPlacement> placements = placementsForBooks.get(request.guid);
			request.completion.onCompletion(placements != null ? placements : new ArrayList<>(), null);
		}
	}

	/**
	 * Each completion receives null placements and the given exception, which may itself be null
	 * when the download reported none.
	 */
	private static void onFailure(final List<Request> requests, final Exception exception) {
		for (Request request : requests) {
			request.completion.onCompletion(null, exception);
		}
	}

	/**
	 * Both requests use this setup: an in-memory download sent as POST with a JSON body.
	 */
	private URLDownload createDownload(byte[] body, URL url) {
		URLDownload download = mDownloadQueue.getUrlDownloadFactory().downloadToMemory(url);
		download.setBytesToUpload(body);
		download.setRequestMethod(URLDownload.RequestMethod.POST);
		download.setRequestHeader("Content-Type", "application/json");
		return download;
	}

	public static class Request {
		public final Guid guid;
		public final AdPlacementProvider.Completion completion;

		public Request(Guid bookId, AdPlacementProvider.Completion completion) {
			this.guid = bookId;
			this.completion = completion;
		}
	}
}
