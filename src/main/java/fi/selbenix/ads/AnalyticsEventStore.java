/*
 * Keeps analytics events in a local SQLite database until they are uploaded, and holds the user
 * token that tags each event. Callers on the main thread hand work to the background executor,
 * which does the database reads and writes, and results come back through the main executor. A
 * token found in the TOKENSTORE table at construction is used at once; otherwise a download is
 * requested. When a token arrives it is saved, stamped onto every event stored without one, and
 * passed to the listeners that were waiting for it. Uploads read events in batches of up to 500,
 * and each batch is later deleted by its highest row id.
 */
package fi.selbenix.ads;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fi.selbenix.ads.interfaces.EventStore;
import fi.selbenix.ads.interfaces.IAnalyticsUserTokenDownloader;
import fi.selbenix.common.Assertions;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;
import fi.selbenix.common.utils.RichieErrorReporting;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AnalyticsEventStore implements EventStore,
                                     IAnalyticsUserTokenDownloader.TokenListener {
    /**
     * Sentinel used as the highest event number when no batch was read, so callers can tell there
     * is nothing to send or delete.
     */
    public static final int NO_EVENTS = -1;
    private static final String EVENT_NUMBER_KEY = "eventNumber";
    /**
     * Maximum number of rows read into one upload batch; rows with the lowest ids are read first.
     */
    private static final int EVENT_LIMIT = 500;
    private final Executor mMainExecutor;
    private final Executor mBackgroundExecutor;
    private final IAnalyticsUserTokenDownloader mUserTokenDownloader;
    private final AnalyticsEventDatabaseHelper mDatabaseHelper;
    private final String mRichieAppIdentifier;
    private final String mClientIdentifier;
    private final String mClientVersionNumber;
    private final String mClientVersionName;
    /**
     * Listeners waiting for a token download; touched only from the main executor and emptied
     * after each success or failure notification.
     */
    private final Set<IAnalyticsUserTokenDownloader.TokenListener> mTokenListeners = new HashSet<>();
    /**
     * Not final because clearEventStore swaps in a recreated database on the background executor.
     */
    private SQLiteDatabase mDatabase;
    /**
     * In-memory copy of the token; null until one is loaded or downloaded, and set back to null
     * when the store is cleared.
     */
    private String mUserToken;

    public AnalyticsEventStore(Context context, Executor mainExecutor,
                               Executor backgroundExecutor, String richieAppIdentifier,
                               IAnalyticsUserTokenDownloader userTokenDownloader) {
        // Opening the writable database and reading the stored token touch disk, so construction
        // must happen off the main thread.
        Assertions.assertNotMainThread();
        mDatabaseHelper = new AnalyticsEventDatabaseHelper(context,
                AnalyticsEventDatabaseHelper.getDefaultFilenameProvider(richieAppIdentifier));
        mDatabase = mDatabaseHelper.getWritableDatabase();
        mMainExecutor = mainExecutor;
        mBackgroundExecutor = backgroundExecutor;
        mRichieAppIdentifier = richieAppIdentifier;
        mUserTokenDownloader = userTokenDownloader;
        // Registers this store for download results, which onReceivedToken then persists through
        // saveUserToken.
        mUserTokenDownloader.setTokenListener(this);
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mClientIdentifier = packageInfo.packageName;
            mClientVersionName = packageInfo.versionName;
            // versionCode is turned into text by string concatenation, e.g. 42 becomes "42", and
            // is sent that way in every event.
            mClientVersionNumber = "" + packageInfo.versionCode;
        } catch (Exception e) {
            Log.error("Could not get package information!");
            // The final client fields must all be assigned, so a failed package lookup ends
            // construction with an IllegalStateException wrapping the cause.
            throw new IllegalStateException(e);
        }
        mUserToken = getUserTokenFromDatabase();
        // With no stored token a download is started on the main executor, and its result arrives
        // in onReceivedToken or onFailedTokenDownload.
        if (mUserToken == null) {
            fetchUserToken();
        }
    }

    public void closeDatabase() {
        if (mDatabase.isOpen()) {
            mDatabase.close();
        }
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    /**
     * Must be called on the main thread. The token is read on the background executor and the
     * answer is given on the main executor. If no token is known, the listener is parked in
     * mTokenListeners and a download is started; notifyTokenListeners later calls it with the
     * token or with onFailedTokenDownload.
     */
    public void getUserToken(final IAnalyticsUserTokenDownloader.TokenListener listener) {
        Assertions.assertMainThread();
        mBackgroundExecutor.execute(() -> {
            final String userToken = getUserToken();
            mMainExecutor.execute(() -> {
                if (userToken != null) {
                    listener.onReceivedToken(userToken);
                } else {
                    mTokenListeners.add(listener);
                    mUserTokenDownloader.fetchUserToken();
                }
            });
        });
    }

    private String getUserToken() {
        Assertions.assertNotMainThread();
        return mUserToken;
    }

    private void setUserToken(final String userToken) {
        Assertions.assertNotMainThread();
        mUserToken = userToken;
    }

    public void addEventInBackground(final Event event) {
        Assertions.assertMainThread();
        mBackgroundExecutor.execute(() -> addEvent(event));
    }

    @Override
    public void execute(final EventStore.AsyncDatabaseRunnable runnable) {
        // Runs the caller's work against whatever database is current when the runnable starts, on
        // the same background executor the other store operations use.
        mBackgroundExecutor.execute(() -> runnable.run(mDatabase));
    }

    @Override
    public void addEvent(Event event) {
        // Must run off the main thread. The row takes the current token, which is null if none has
        // arrived yet; saveUserToken later fills in such rows. A failed insert, signalled by -1,
        // is reported with the event text and the event is not stored.
        Assertions.assertNotMainThread();
        Log.debug("Event: " + event);
        ContentValues values = new ContentValues();
        values.put("NAME", event.nameJSON);
        values.put("PARAMETERS", event.parametersJSON);
        values.put("DATE", event.timestamp);
        values.put("TOKEN", getUserToken());
        if (mDatabase.insert("EVENTS", null, values) == -1L) {
            Map info = new HashMap<>();
            info.put("Event", event.toString());
            RichieErrorReporting.INSTANCE.sendErrorReport("Could not add event", "Extra info", info);
        }
    }

    /**
     * Must be called on the main thread. Builds one upload batch on the background executor and
     * hands an EventsResult to the listener on the main executor. With no token the result is
     * empty (null events, NO_EVENTS) and an error report is sent, so events are never read out
     * without a token.
     */
    public void getEvents(final EventsResultListener listener) {
        Assertions.assertMainThread();
        mBackgroundExecutor.execute(() -> {
            final String userToken = getUserToken();
            JSONObject eventsJsonResult = null;
            long highestEventNumber = NO_EVENTS;
            if (userToken == null) {
                postEventsResult(new EventsResult(null, NO_EVENTS), listener);
                RichieErrorReporting.INSTANCE.sendErrorReport("No token available when attempting to collect events.");
                return;
            }
            JSONArray eventsJsonArray;
            try {
                eventsJsonArray = createEvents();
            } catch (Exception e) {
                // A failure while reading rows is treated as an empty batch, which leads to
                // NO_EVENTS below.
                eventsJsonArray = new JSONArray();
            }
            JSONObject eventsJsonObject = new JSONObject();
            try {
                // Rows are read in ascending _id order, so the last element carries the highest
                // id; e.g. ids 7 to 506 give 506, which the caller later passes to deleteEvents.
                long lastEventNumber = eventsJsonArray.length() > 0 ?
                        eventsJsonArray.getJSONObject(eventsJsonArray.length() - 1)
                                .getLong(EVENT_NUMBER_KEY) : NO_EVENTS;
                eventsJsonObject.put("events", eventsJsonArray);
                eventsJsonResult = eventsJsonObject;
                highestEventNumber = lastEventNumber;
            } catch (JSONException e) {
                Log.error(e);
                RichieErrorReporting.INSTANCE.sendErrorReport(e);
            }
            postEventsResult(new EventsResult(eventsJsonResult, highestEventNumber), listener);
        });
    }

    /**
     * Removes every row whose id is at or below the given number, i.e. the sent batch and anything
     * older; rows added after the batch was read have higher ids and stay. VACUUM then rebuilds
     * the database file to give back the freed space.
     */
    public void deleteEvents(final long highestEventNumber) {
        Assertions.assertMainThread();
        mBackgroundExecutor.execute(() -> {
            int deletedRows = mDatabase.delete("EVENTS",
                    "_id<= ?", new String[]{"" + highestEventNumber});
            Log.debug("Deleted row count: " + deletedRows);
            mDatabase.execSQL("VACUUM");
            Log.debug("Database cleanup done.");
        });
    }

    public void clearEventStore() {
        clearEventStore(null);
    }

    /**
     * Must be called on the main thread. Clears the in-memory token and replaces the database with
     * the one recreateDatabase returns on the background executor, then calls the optional
     * listener on the main executor. Events added afterwards are stored without a token until
     * saveUserToken runs again.
     */
    public void clearEventStore(final CompletionListener completionListener) {
        Assertions.assertMainThread();
        mBackgroundExecutor.execute(() -> {
            setUserToken(null);
            mDatabase = mDatabaseHelper.recreateDatabase(mDatabase);
            if (completionListener != null) {
                mMainExecutor.execute(completionListener::onComplete);
            }
        });
    }

    /**
     * Reads at most one row and returns null when TOKENSTORE is empty; saveUserToken deletes
     * before inserting, so it leaves a single row.
     */
    private String getUserTokenFromDatabase() {
        String token = null;
        Cursor cursor = mDatabase.query("TOKENSTORE",
                null, null, null, null, null, null, "1");
        if (cursor.moveToFirst()) {
            token = cursor.getString(cursor.getColumnIndexOrThrow("TOKEN"));
        }
        cursor.close();
        return token;
    }

    private void postEventsResult(final EventsResult result, final EventsResultListener listener) {
        mMainExecutor.execute(() -> listener.onResult(result));
    }

    /**
     * Called from the constructor, which runs off the main thread, so the download request is
     * handed to the main executor.
     */
    private void fetchUserToken() {
        mMainExecutor.execute(mUserTokenDownloader::fetchUserToken);
    }

    /**
     * Reads up to EVENT_LIMIT rows ordered by _id; rows that fail to convert come back as null and
     * are left out of the array.
     */
    private JSONArray createEvents() {
        Cursor cursor = mDatabase.query("EVENTS",
                null, null, null, null, null,
                "_id", String.valueOf(EVENT_LIMIT));
        JSONArray jsonArray = new JSONArray();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                JSONObject eventJson = getEventFromDatabase(cursor);
                if (eventJson != null) {
                    jsonArray.put(eventJson);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return jsonArray;
    }

    /**
     * Turns one row into the upload JSON. NAME holds JSON array text and PARAMETERS JSON object
     * text, both parsed back here; a parse failure is reported and yields null. Client, SDK, time
     * zone and upload timestamp fields are taken at read time, not from the row, and eventNumber
     * is the row id used later for deletion.
     */
    private JSONObject getEventFromDatabase(Cursor cursor) {
        long _id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        String name = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
        long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("DATE"));
        String params = cursor.getString(cursor.getColumnIndexOrThrow("PARAMETERS"));
        String token = cursor.getString(cursor.getColumnIndexOrThrow("TOKEN"));
        Assertions.assertTrue(name != null);
        Assertions.assertTrue(token != null);
        JSONObject event = new JSONObject();
        try {
            event.put("clientVersionName", mClientVersionName);
            event.put("clientVersionNumber", mClientVersionNumber);
            event.put("clientIdentifier", mClientIdentifier);
            event.put("clientTimeZoneOffset", getTimeZoneOffset());
            event.put("clientUploadTimestamp", Helpers.getDateAsSeconds());
            event.put("richieAppIdentifier", mRichieAppIdentifier);
            event.put("richieUserToken", token);
            event.put("eventNumber", _id);
            event.put("richieSDKVersion", "202208029");
            event.put("richieSDKPlatform", "android");
            event.put("timestamp", timestamp);
            event.put("name", new JSONArray(name));
            if (params != null) {
                event.put("parameters", new JSONObject(params));
            }
        } catch (JSONException e) {
            Log.error(e);
            RichieErrorReporting.INSTANCE.sendErrorReport(e);
            return null;
        }
        return event;
    }

    /**
     * TimeZone.getOffset gives milliseconds, including daylight saving at the current instant;
     * dividing by 1000 gives seconds, e.g. UTC+3 gives 10800000 / 1000 = 10800.
     */
    private static int getTimeZoneOffset() {
        return TimeZone.getDefault().getOffset((new Date()).getTime()) / 1000;
    }

    @Override
    public void onReceivedToken(final String token) {
        // The token is saved on the background executor first, and only then are waiting listeners
        // told on the main executor, so the save is attempted before they hear about it.
        mBackgroundExecutor.execute(() -> {
            saveUserToken(token);
            mMainExecutor.execute(() -> notifyTokenListeners(token));
        });
    }

    @Override
    public void onFailedTokenDownload() {
        // A null token makes notifyTokenListeners report failure to each waiting listener.
        mMainExecutor.execute(() -> notifyTokenListeners(null));
    }

    /**
     * Each waiting listener is called once, then the set is emptied so a later download result
     * does not call it again.
     */
    private void notifyTokenListeners(final String token) {
        for (IAnalyticsUserTokenDownloader.TokenListener listener : mTokenListeners) {
            if (token != null) {
                listener.onReceivedToken(token);
            } else {
                listener.onFailedTokenDownload();
            }
        }
        mTokenListeners.clear();
    }

    /**
     * Keeps the first token: if one is already known, the new one is ignored. In one transaction
     * the TOKENSTORE row is replaced and every event with a null token is stamped with this one.
     * The in-memory token is set only after the transaction is marked successful; on an exception
     * endTransaction rolls the changes back and the token stays null, so a later download can try
     * again.
     */
    private void saveUserToken(final String userToken) {
        Assertions.assertNotMainThread();
        if (getUserToken() != null) {
            return;
        }
        mDatabase.beginTransaction();
        try {
            ContentValues values;
            values = new ContentValues();
            values.put("TOKEN", userToken);
            mDatabase.delete("TOKENSTORE", null, null);
            mDatabase.insert("TOKENSTORE", null, values);
            values = new ContentValues();
            values.put("TOKEN", userToken);
            int updatedRows = mDatabase.update("EVENTS", values,
                    "TOKEN IS NULL", null);
            Log.debug("Updated row count: " + updatedRows);
            mDatabase.setTransactionSuccessful();
            setUserToken(userToken);
        } catch (Exception e) {
            Log.error(e);
            RichieErrorReporting.INSTANCE.sendErrorReport(e);
        } finally {
            mDatabase.endTransaction();
        }
    }

    /**
     * Result of one getEvents call: events wraps the batch under "events", or is null when there
     * was no token or the JSON could not be built; highestEventNumber is the id to pass to
     * deleteEvents, or NO_EVENTS.
     */
    public static class EventsResult {
        public final JSONObject events;
        public final long highestEventNumber;

        public EventsResult(final JSONObject events, final long highestEventNumber) {
            this.events = events;
            this.highestEventNumber = highestEventNumber;
        }
    }

    public interface EventsResultListener {
        void onResult(final EventsResult eventsResult);
    }

    public interface CompletionListener {
        void onComplete();
    }
}
