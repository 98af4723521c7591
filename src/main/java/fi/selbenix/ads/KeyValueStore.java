/*
 * Keeps string values, each with its own lifetime, in memory and mirrors them to a JSON file. The
 * constructor loads the file, drops all of it if any entry is malformed, and discards expired
 * entries. set, clear and a read of an expired key each rewrite the whole file through the
 * supplied executor. Expiry compares each entry's age, measured by the injected clock, with that
 * entry's maximum age in milliseconds.
 */
package fi.selbenix.ads;

import fi.selbenix.ads.interfaces.Clock;
import fi.selbenix.ads.interfaces.ReadWriteKeyValueStore;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyValueStore implements ReadWriteKeyValueStore {

    /**
     * 15,552,000,000 ms is 180 days. It is also the default lifetime in set and the lifetime given
     * to entries stored with a "date" field.
     */
    private static final long SIX_MONTHS_MILLISECONDS = 15552000000L;

    private final File mEntriesFile;
    private final Executor mExecutor;
    private final Clock mClock;
    private final Map<String, Entry> mEntries = new HashMap<>();

    public KeyValueStore(final File entriesFile, final Executor executor, final Clock clock) {
        mEntriesFile = entriesFile;
        mExecutor = executor;
        mClock = clock;

        // Loading runs synchronously on the constructing thread, so it finishes before any get or
        // set.
        readPersistedValues();
    }

    private void readPersistedValues() {
        final JSONObject jsonObject = Helpers.loadJsonObject(mEntriesFile);
        // A missing or unreadable file leaves the store empty.
        if (jsonObject == null) {
            return;
        }

        final Map<String, Entry> validatedEntries = getValidatedEntries(jsonObject);
        final Map<String, Entry> prunedEntries = getPrunedEntries(validatedEntries);

        mEntries.clear();
        mEntries.putAll(prunedEntries);
    }

    public void clear() {
        mEntries.clear();
        persistValues();
    }

    @Override
    public void set(final String key, final String value) {
        set(key, value, 1.5552E07);
    }

    @Override
    public void set(final String key, final String value, final double maxAgeSeconds) {
        // A null value deletes the key instead of storing it; in both cases the file is rewritten.
        if (value != null) {
            // Fractional milliseconds are truncated after scaling: 2.5 s becomes 2500 ms and
            // 0.0004 s becomes 0 ms.
            final long maxAgeMilliseconds = (long) (maxAgeSeconds * 1000);
            final Entry entry = new Entry(value, mClock.getCurrentDate(), maxAgeMilliseconds);
            mEntries.put(key, entry);
        } else {
            mEntries.remove(key);
        }
        persistValues();
    }

    @Override
    public String get(String key) {
        Entry entry = mEntries.get(key);

        if (entry == null) {
            // Expired entries are removed lazily on read, and the removal is persisted.
            return null;
        } else if (!isEntryValid(entry)) {
            mEntries.remove(key);
            persistValues();
            return null;
        }

        return entry.getValue();
    }

    private boolean isEntryValid(Entry entry) {
        // The limit is inclusive: an entry created at 1000 ms with a max age of 500 is still valid
        // at 1500 and expired at 1501.
        long age = mClock.getCurrentDate().getTime() - entry.getCreationDate().getTime();
        return age <= entry.getMaxAge();
    }

    private static Map<String, Entry> getValidatedEntries(final JSONObject jsonObject) {
        final Map<String, Entry> validatedEntries = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            final Entry entry;
            try {
                JSONObject value = jsonObject.getJSONObject(key);
                entry = new Entry(value);
            } catch (final JSONException e) {
                Log.error(e);
                // One bad entry discards all entries read so far and stops the loop, so the whole
                // file is treated as empty.
                validatedEntries.clear();
                break;
            }
            validatedEntries.put(key, entry);
        }
        return validatedEntries;
    }

    private Map<String, Entry> getPrunedEntries(final Map<String, Entry> entries) {
        final Map<String, Entry> prunedEntries = new HashMap<>();
        Set<String> keys = entries.keySet();
        for (String key: keys) {
            Entry entry = entries.get(key);
            if (isEntryValid(entry)) {
                prunedEntries.put(key, entry);
            }
        }
        return prunedEntries;
    }

    private void persistValues() {
        final JSONObject values = new JSONObject();
        Set<String> keys = mEntries.keySet();
        for (String key: keys) {
            Entry entry = mEntries.get(key);
            try {
                values.put(key, entry.getJsonObject());
            } catch (JSONException e) {
                Log.error(e);
                return;
            }
        }
        // The JSON is built on the caller's thread, so the runnable writes a snapshot that later
        // changes to mEntries do not alter.
        Runnable persistRunnable = () -> Helpers.saveStringToDisk(mEntriesFile, values.toString());
        mExecutor.execute(persistRunnable);
    }

    public static class Entry {

        public static final String VALUE_KEY = "value";
        public static final String CREATION_DATE_KEY = "creation_date";
        public static final String MAX_AGE_KEY = "max_age";

        private final String mValue;
        private final Date mCreationDate;
        private final long mMaxAge;

        public Entry(final String value, final Date creationDate, final long maxAge) {
            mValue = value;
            mCreationDate = creationDate;
            mMaxAge = maxAge;
        }

        public Entry(final JSONObject jsonObject) throws JSONException {
            mValue = jsonObject.getString(VALUE_KEY);
            // An entry with a "date" field uses that field as its creation time and gets the
            // 180-day maximum age; otherwise creation_date and max_age are both required.
            if (jsonObject.has("date")) {
                mCreationDate = new Date(jsonObject.getLong("date"));
                mMaxAge = SIX_MONTHS_MILLISECONDS;
            } else {
                mCreationDate = new Date(jsonObject.getLong(CREATION_DATE_KEY));
                mMaxAge = jsonObject.getLong(MAX_AGE_KEY);
            }
        }

        public String getValue() {
            return mValue;
        }

        public Date getCreationDate() {
            return mCreationDate;
        }

        public long getMaxAge() {
            return mMaxAge;
        }

        public JSONObject getJsonObject() {
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put(VALUE_KEY, mValue);
                // Dates are written as epoch milliseconds, always under creation_date and max_age.
                // An entry read from a "date" field is therefore saved in that layout on the next
                // persist.
                jsonObject.put(CREATION_DATE_KEY, mCreationDate.getTime());
                jsonObject.put(MAX_AGE_KEY, mMaxAge);
                return jsonObject;
            } catch (final JSONException e) {
                Log.error(e);
                return null;
            }
        }
    }
}
