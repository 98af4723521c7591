/*
 * Opens the SQLite file that stores analytics events: named events with an optional token, network
 * events, ad inventory events, and a separate token table. Versions sets the schema level. A fresh
 * file gets every table from onCreate; an older file gets only the tables added after its version
 * from onUpgrade; a downgrade throws. Each event table has a trigger that caps its size.
 * recreateDatabase and deleteDatabase wipe the file for a reset.
 */
package fi.selbenix.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;

import fi.selbenix.common.Assertions;
import fi.selbenix.common.Log;

import java.io.File;

class AnalyticsEventDatabaseHelper extends SQLiteOpenHelper {

    /**
     * CURRENT is the version passed to SQLiteOpenHelper. A new table needs a new constant, CURRENT
     * pointed at it, and matching steps in both onCreate and onUpgrade.
     */
    public interface Versions {
        int LAUNCH = 1;
        int NETWORK_EVENTS = 2;
        int AD_INVENTORY = 3;

        int CURRENT = AD_INVENTORY;
    }

    public static class Event implements BaseColumns {
        public static final String TABLE_NAME = "EVENTS";
        public static final String COLUMN_NAME = "NAME";
        public static final String COLUMN_DATE = "DATE";
        public static final String COLUMN_PARAMETERS = "PARAMETERS";
        public static final String COLUMN_TOKEN = "TOKEN";
    }

    public static class NetworkEvent implements BaseColumns {
        public static final String TABLE_NAME = "NETWORKEVENT";
        public static final String COLUMN_NAME = "NAME";
        public static final String COLUMN_DATE = "DATE";
        public static final String COLUMN_PARAMETERS = "PARAMETERS";
    }

    public static class AdInventoryEvent implements BaseColumns {
        public static final String TABLE_NAME = "ADINVENTORYEVENT";
        public static final String COLUMN_EVENT_TYPE = "EVENTTYPE";
        public static final String COLUMN_DATE = "DATE";
        public static final String COLUMN_PARAMETERS = "PARAMETERS";
    }

    /**
     * The token column is the primary key, so SQLite rejects an insert that repeats an existing
     * token.
     */
    public static class Token implements BaseColumns {
        public static final String TABLE_NAME = "TOKENSTORE";
        public static final String COLUMN_TOKEN = "TOKEN";
    }

    public interface FilenameProvider {
        @NonNull
        String getFilename();
    }

    public static final String BASE_DATABASE_FILENAME = "richie-events.db";

    /**
     * The filename is read once, when the helper is constructed.
     */
    public AnalyticsEventDatabaseHelper(@NonNull final Context context, @NonNull final FilenameProvider filenameProvider) {
        super(context, filenameProvider.getFilename(), null, Versions.CURRENT);
    }

    /**
     * Runs only for a new file and builds the full current schema, so onUpgrade's steps do not run
     * for it.
     */
    @Override
    public void onCreate(final SQLiteDatabase database) {
        createBaseTables(database);
        createNetworkEventsTable(database);
        createAdInventoryEventsTable(database);
    }

    /**
     * Example: a version 1 file gets the network and ad inventory tables; a version 2 file gets
     * only the ad inventory table. The base tables have existed since version 1.
     */
    @Override
    public void onUpgrade(@NonNull final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        Log.debug("upgrading event database from: " + oldVersion + " to " + newVersion);

        if (oldVersion < Versions.AD_INVENTORY) {
            if (oldVersion < Versions.NETWORK_EVENTS) {
                createNetworkEventsTable(database);
            }
            if (oldVersion < Versions.AD_INVENTORY) {
                createAdInventoryEventsTable(database);
            }
        }
    }

    @Override
    public void onDowngrade(@NonNull final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        throw new IllegalStateException("Downgrades are not supported. Use AdManager.reset() if you need to downgrade.");
    }

    /**
     * Only the event table gets a row-limit trigger; the token table is not capped.
     */
    private static void createBaseTables(@NonNull final SQLiteDatabase database) {
        database.execSQL(
            "CREATE TABLE " + Event.TABLE_NAME + " (" +
                Event._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                Event.COLUMN_NAME + " TEXT NOT NULL," +
                Event.COLUMN_DATE + " TIMESTAMP NOT NULL," +
                Event.COLUMN_PARAMETERS + " TEXT," +
                Event.COLUMN_TOKEN + " TEXT" +
            ")");
        database.execSQL(
            "CREATE TABLE " + Token.TABLE_NAME + " (" +
                Token.COLUMN_TOKEN + " TEXT PRIMARY KEY NOT NULL" +
            ")");
        createEventLimitTrigger(database, "events_limit", Event.TABLE_NAME, Event._ID);
    }

    private static void createNetworkEventsTable(@NonNull final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + NetworkEvent.TABLE_NAME + " (" +
                NetworkEvent._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                NetworkEvent.COLUMN_NAME + " TEXT NOT NULL," +
                NetworkEvent.COLUMN_DATE + " TIMESTAMP NOT NULL," +
                NetworkEvent.COLUMN_PARAMETERS + " TEXT" +
            ")");
        createEventLimitTrigger(database, "network_events_limit", NetworkEvent.TABLE_NAME, NetworkEvent._ID);
    }

    private static void createAdInventoryEventsTable(@NonNull final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + AdInventoryEvent.TABLE_NAME + " (" +
                AdInventoryEvent._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                AdInventoryEvent.COLUMN_EVENT_TYPE + " TEXT NOT NULL," +
                AdInventoryEvent.COLUMN_DATE + " TIMESTAMP NOT NULL," +
                AdInventoryEvent.COLUMN_PARAMETERS + " TEXT NOT NULL" +
                ")");
        createEventLimitTrigger(database, "ad_inventory_events_limit", AdInventoryEvent.TABLE_NAME, AdInventoryEvent._ID);
    }

    // Keeps at most the newest 10000 rows of the given table.
    private static void createEventLimitTrigger(@NonNull SQLiteDatabase database, @NonNull final String triggerName, @NonNull final String tableName, @NonNull final String idColumn) {
        // Example: an insert that brings the highest id to 10500 deletes ids 500 and below,
        // leaving ids 501 to 10500, which is 10000 rows. AUTOINCREMENT keeps ids from being
        // reused, so the highest id only grows.
        database.execSQL(
            "create trigger " + triggerName +
            " after insert on " + tableName +
            " begin" +
            " delete from " + tableName + " where " + idColumn +
                " <= (select max(" + idColumn + ") from " + tableName + ") - 10000;" +
            " end;");
    }

    /**
     * Closes the given handle and deletes its file along with SQLite's side files, then
     * getWritableDatabase() recreates the file through onCreate. The assertion checks that a new
     * handle was returned.
     */
    @NonNull
    public SQLiteDatabase recreateDatabase(@NonNull final SQLiteDatabase database) {
        database.close();
        SQLiteDatabase.deleteDatabase(new File(database.getPath()));
        final SQLiteDatabase newDatabase = getWritableDatabase();
        Assertions.assertTrue(database != newDatabase);
        return newDatabase;
    }

    @NonNull
    public static FilenameProvider getDefaultFilenameProvider(@NonNull final String appId) {
        // For example, the app id "news" gives "news.richie-events.db".
        return () -> appId + "." + BASE_DATABASE_FILENAME;
    }

    public static boolean deleteDatabase(@NonNull final Context context, @NonNull final String appId) {
        // Deletes only a file with the default name; a file opened through a custom
        // FilenameProvider is not affected. Returns the result of Context.deleteDatabase.
        return context.deleteDatabase(getDefaultFilenameProvider(appId).getFilename());
    }
}
