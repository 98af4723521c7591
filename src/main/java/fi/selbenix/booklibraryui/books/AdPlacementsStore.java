/*
 * Caches ad placements per book in memory, in front of a persistent store and an origin provider.
 * Each guid gets a CacheEntry, and a request is answered from memory while the data is younger
 * than mCacheValidityPeriod. Otherwise its completion is queued and one load is started per entry:
 * the persistent store first (checked only once per entry), then the origin. Origin results are
 * written to the persistent store and to the entry, and all queued completions are flushed
 * together. Entries are never removed from mCacheEntries, and all state is changed without
 * locking.
 */
package fi.selbenix.booklibraryui.books;

import fi.selbenix.common.Guid;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

class AdPlacementsStore implements AdPlacementProvider {
	private final AdPlacementProvider mOriginSource;
	private final PerBookAdPlacementsStore mPersistentStore;
	/**
	 * Milliseconds, compared with a difference of Date.getTime values.
	 */
	private final long mCacheValidityPeriod;
	private final Executor mMainThreadExecutor;
	private final Map<Guid, CacheEntry> mCacheEntries = new HashMap<>();

	public AdPlacementsStore(AdPlacementProvider originSource, PerBookAdPlacementsStore persistentStore, long cacheValidityPeriod, Executor mainThreadExecutor) {
		mOriginSource = originSource;
		mPersistentStore = persistentStore;
		mCacheValidityPeriod = cacheValidityPeriod;
		mMainThreadExecutor = mainThreadExecutor;
	}

	@Override
	public void adPlacements(Guid guid, Completion completion) {
		CacheEntry cacheEntry = mCacheEntries.get(guid);
		if (cacheEntry == null) {
			cacheEntry = new CacheEntry();
			mCacheEntries.put(guid, cacheEntry);
		}

		if (cacheEntryHasValidData(cacheEntry)) {
			List<AdPlacement> adPlacements = cacheEntry.adPlacements;
			// A cached answer still goes through the executor, so the completion never runs inside
			// this call, just as on the fetch path.
			mMainThreadExecutor.execute(() -> completion.onCompletion(adPlacements, null));
			return;
		}

		addCompletionToCacheEntry(completion, cacheEntry);
		// A call made while a load is in flight only queues its completion, which is flushed with
		// that load's result.
		if (cacheEntry.isUpdating) {
			return;
		}
		cacheEntry.isUpdating = true;

		// fetch needed
		if (!cacheEntry.hasCheckedPersistentStore) {
			loadDataFromPersistentStore(guid);
		} else {
			loadFromOriginSource(guid);
		}
	}

	private boolean cacheEntryHasValidData(CacheEntry cacheEntry) {
		// A new entry has lastUpdateTime 0, so its age is the whole current epoch time in
		// milliseconds; its adPlacements is also null, so it is never valid.
		final boolean cacheHasValidEntry = (new Date().getTime() - cacheEntry.lastUpdateTime) < mCacheValidityPeriod;
		final boolean hasData = cacheEntry.adPlacements != null;
		return cacheHasValidEntry && hasData;
	}

	private static void addCompletionToCacheEntry(final Completion completion, final CacheEntry cacheEntry) {
		if (cacheEntry.waitingCompletions == null) {
			cacheEntry.waitingCompletions = new ArrayList<>();
		}
		cacheEntry.waitingCompletions.add(completion);
	}

	private void loadDataFromPersistentStore(final Guid guid) {
		mPersistentStore.loadAdPlacements(guid, (adPlacements, lastUpdateTime, error) -> onDidFinishPersistentStoreFetch(guid, adPlacements, lastUpdateTime, error));
	}

	private void onDidFinishPersistentStoreFetch(final Guid guid, final List<AdPlacement> adPlacements, final Date lastUpdateTime, final Exception error) {
		CacheEntry cacheEntry = mCacheEntries.get(guid);
		// Set before the result is checked, so later loads of this guid go straight to the origin
		// even if the store had nothing.
		cacheEntry.hasCheckedPersistentStore = true;
		if (adPlacements == null || lastUpdateTime == null) {
			loadFromOriginSource(guid);
			return;
		}

		cacheEntry.lastUpdateTime = lastUpdateTime.getTime();
		cacheEntry.adPlacements = adPlacements;
		// Example: with a one-hour period and stored data three hours old, the placements stay in
		// the entry but the origin is fetched; if the origin then fails,
		// onDidFailFetchingAdPlacements still answers with this stale list.
		if (!cacheEntryHasValidData(cacheEntry)) {
			// we always keep a copy in the persistent store
			// independently of the cache's validity period....
			// so we might deem previous data no longer valid
			loadFromOriginSource(guid);
			return;
		}

		// data from persistent store is valid, reply with it
		cacheEntry.isUpdating = false;
		flushCompletionBlocks(cacheEntry, adPlacements, error);
	}

	private void loadFromOriginSource(final Guid guid) {
		mOriginSource.adPlacements(guid, (adPlacements, error) -> onDidFinishOriginSourceFetch(guid, adPlacements, error));
	}

	private void onDidFinishOriginSourceFetch(final Guid guid, final List<AdPlacement> adPlacements, final Exception error) {
		if (adPlacements != null) {
			// Only successful results are persisted, so a failed fetch leaves the stored copy
			// untouched.
			mPersistentStore.storeAdPlacements(adPlacements, guid);
		}
		onDidFinishFetch(guid, adPlacements, error);
	}

	private void onDidFinishFetch(final Guid guid, final List<AdPlacement> adPlacements, final Exception error) {
		CacheEntry cacheEntry = mCacheEntries.get(guid);
		cacheEntry.isUpdating = false;
		if (adPlacements != null) {
			onDidFetchAdPlacements(adPlacements, cacheEntry, error);
		} else {
			onDidFailFetchingAdPlacements(cacheEntry, error);
		}
	}

	private static void onDidFailFetchingAdPlacements(final CacheEntry cacheEntry, final Exception error) {
		// Stale data is preferred over an error: waiting completions get the previous placements
		// with a null error, and the error is passed only when nothing is cached.
		if (cacheEntry.adPlacements != null) {
			flushCompletionBlocks(cacheEntry, cacheEntry.adPlacements, null);
		} else {
			flushCompletionBlocks(cacheEntry, null, error);
		}
	}

	private static void onDidFetchAdPlacements(final List<AdPlacement> adPlacements, final CacheEntry cacheEntry, final Exception error) {
		// Validity is measured from the moment the fetch finished here.
		cacheEntry.lastUpdateTime = new Date().getTime();
		cacheEntry.adPlacements = adPlacements;
		flushCompletionBlocks(cacheEntry, adPlacements, error);
	}

	/**
	 * Detaching the list before calling completions means a completion that calls adPlacements
	 * again starts a new list instead of adding to the one being iterated.
	 */
	private static void flushCompletionBlocks(final CacheEntry cacheEntry, final List<AdPlacement> adPlacements, final Exception error) {
		List<Completion> waitingCompletions = cacheEntry.waitingCompletions;
		cacheEntry.waitingCompletions = null;
		if (waitingCompletions == null) {
			return;
		}
		for (Completion completion : waitingCompletions) {
			completion.onCompletion(adPlacements, error);
		}
	}

	/**
	 * isUpdating keeps at most one load in flight per guid; waitingCompletions is null when nobody
	 * is waiting.
	 */
	public static class CacheEntry {
		private long lastUpdateTime;
		private List<AdPlacement> adPlacements;
		private boolean isUpdating;
		private boolean hasCheckedPersistentStore;
		private List<Completion> waitingCompletions;

		private CacheEntry() {}
	}
}
