/*
 * Records per-request network metrics as events and moves them into the shared event store.
 * logNetworkEvent turns one request's URL, method, status, sizes, timing, connectivity and
 * selected headers into a JSON event and passes it to addEvent. addEvent inserts a row into the
 * NETWORKEVENT table through the event store's async executor, or holds the event in memory until
 * onAnalyticsLoggerInitCompleted supplies a store. onConsolidateEvents later reads every
 * NETWORKEVENT row back, adds each one to the event store and empties the table.
 */
package fi.selbenix.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.selbenix.ads.interfaces.EventStore;
import fi.selbenix.ads.interfaces.EventStorePlugin;
import fi.selbenix.common.Log;
import fi.selbenix.common.utils.AndroidVersionUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppdataNetworkingAnalytics implements EventStorePlugin {

    private EventStore mEventStore;
    /**
     * Holds events logged before a store exists; they are replayed in arrival order when the store
     * arrives, then cleared.
     */
    private List<Event> mPendingEvents = new ArrayList<>();
    private ConnectivityManager mConnectivityManager;

    private final String NETWORKING_EVENT_NAME = "appdatanetworking";

    public AppdataNetworkingAnalytics(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onAnalyticsLoggerInitCompleted(EventStore eventStore) {
        mEventStore = eventStore;
        // mEventStore is already set here, so each addEvent call schedules an insert instead of
        // buffering the event again.
        for (Event pendingEvent : mPendingEvents) {
            addEvent(pendingEvent);
        }
        mPendingEvents.clear();
    }

    @Override
    public void onConsolidateEvents(final EventStore eventStore) {
        eventStore.execute(new EventStore.AsyncDatabaseRunnable() {
            @Override
            public void run(SQLiteDatabase database) {
                final ArrayList<Event> events = loadNetworkEvents(database);

                // The additions and the delete share one transaction. If an addition throws, the
                // delete is never reached and setTransactionSuccessful is skipped, so the rows
                // stay in NETWORKEVENT.
                database.beginTransaction();
                try {
                    for (Event event : events) {
                        eventStore.addEvent(event);
                    }
                    database.delete("NETWORKEVENT", null, null);
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.error(e);
                } finally {
                    database.endTransaction();
                }

                // VACUUM runs only after endTransaction because SQLite rejects it inside a
                // transaction; it reclaims the space freed by the delete.
                database.execSQL("VACUUM");
            }
        });
    }

    private static ArrayList<Event> loadNetworkEvents(final SQLiteDatabase database) {
        // Ordered by _id so events are re-added in their insertion order.
        final Cursor cursor = database.query("NETWORKEVENT", null, null, null, null, null, "_id", null);
        ArrayList<Event> events = new ArrayList<>();
        // An empty table makes moveToFirst return false, and an empty list is returned.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Event event = getNetworkEventFromDatabase(cursor);
                events.add(event);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return events;
    }

    private static Event getNetworkEventFromDatabase(final Cursor cursor) {
        // getColumnIndexOrThrow throws if a column is missing; nothing here catches that, so it
        // propagates into the calling runnable.
        final String name = cursor.getString(cursor.getColumnIndexOrThrow("NAME"));
        final long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("DATE"));
        final String parameters = cursor.getString(cursor.getColumnIndexOrThrow("PARAMETERS"));

        // The stored name and parameters are already JSON text, so the string factory is used and
        // nothing is parsed again.
        return Event.createEventWithTimestamp(name, parameters, timestamp);
    }

    public void logNetworkEvent(URL url, String method, int responseCode, Map<String, String> requestHeaders,
        Map<String, String> responseHeaders, long millisecondsTaken, long sent, long received) {

        // Builds the shape {"name":["appdatanetworking"],"parameters":{...}}; each header object
        // is added only when its filtered map is non-empty.
        JSONObject parameters = new JSONObject();
        JSONArray eventName = new JSONArray().put(NETWORKING_EVENT_NAME);
        JSONObject event = new JSONObject();
        try {
            parameters.put("url", url.toString());
            parameters.put("bytesSent", sent);
            parameters.put("bytesReceived", received);
            parameters.put("millisecondsTaken", millisecondsTaken);
            parameters.put("responseCode", responseCode);
            parameters.put("method", method);
            parameters.put("onlyCellularAvailable", isOnlyCellularAvailable());

            Map<String, String> filteredRequestHeaders = filterRequestHeaders(requestHeaders);
            if (!filteredRequestHeaders.isEmpty()) {
                parameters.put("requestHeaders", new JSONObject(filteredRequestHeaders));
            }

            Map<String, String> filteredResponseHeaders = filterResponseHeaders(responseHeaders);
            if (!filteredResponseHeaders.isEmpty()) {
                parameters.put("responseHeaders", new JSONObject(filteredResponseHeaders));
            }

            event.put("name", eventName);
            event.put("parameters", parameters);
        } catch (JSONException e) {
            Log.error("Cannot create networking event event", e);
            return;
        }

        // Event construction rereads the "name" array and the "parameters" object and takes the
        // current timestamp at logging time.
        try {
            addEvent(Event.createEventWithCurrentTimestamp(event));
        } catch (JSONException e) {
            Log.error(e);
        }
    }

    private void addEvent(final Event event) {
        // Before initialization the event is kept only in memory, so it is lost if the process
        // ends first.
        if (mEventStore == null) {
            Log.debug("Event store has not yet been initialized.");
            mPendingEvents.add(event);
            return;
        }

        mEventStore.execute(new EventStore.AsyncDatabaseRunnable() {
            @Override
            public void run(SQLiteDatabase database) {
                final ContentValues contentValues = new ContentValues();
                contentValues.put("NAME", event.nameJSON);
                contentValues.put("PARAMETERS", event.parametersJSON);
                contentValues.put("DATE", event.timestamp);
                // DATE receives the Event timestamp unchanged, and getNetworkEventFromDatabase
                // reads it back from the same column.
                database.insert("NETWORKEVENT", null, contentValues);
            }
        });
    }

    @NonNull
    private static Map<String, String> filterRequestHeaders(@Nullable Map<String, String> allHeaders) {
        Map<String, String> filteredHeaders = new HashMap<>();
        if (allHeaders == null) {
            return filteredHeaders;
        }

        for (Map.Entry<String, String> entry : allHeaders.entrySet()) {
            String key = entry.getKey();
            if (key != null && key.toLowerCase(Locale.US).startsWith("if-")) {
                filteredHeaders.put(key, entry.getValue());
            }
        }
        return filteredHeaders;
    }

    @NonNull
    private static Map<String, String> filterResponseHeaders(@Nullable Map<String, String> allHeaders) {
        Map<String, String> filteredHeaders = new HashMap<>();
        if (allHeaders == null) {
            return filteredHeaders;
        }

        List<String> headersToInclude = Arrays.asList(
            "cache-control",
            "etag",
            "expires",
            "last-modified"
        );

        for (Map.Entry<String, String> entry : allHeaders.entrySet()) {
            String key = entry.getKey();
            if (key == null) {
                continue;
            }
            // A header passes if its lowercased name starts with "cf-" or equals one of the four
            // caching names; for example "ETag" and "CF-Ray" are kept and "Content-Type" is not.
            if (key.toLowerCase(Locale.US).startsWith("cf-") || headersToInclude.contains(key.toLowerCase(Locale.US))) {
                filteredHeaders.put(key, entry.getValue());
            }
        }
        return filteredHeaders;
    }

    private boolean isOnlyCellularAvailable() {
        return AndroidVersionUtils.isOnlyCellularAvailable(mConnectivityManager);
    }
}
