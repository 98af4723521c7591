package fi.selbenix.ads.interfaces;

import android.database.sqlite.SQLiteDatabase;

import fi.selbenix.ads.Event;

/**
 * The analytics event database. Work handed to execute runs on the store's background thread.
 */
public interface EventStore {

    interface AsyncDatabaseRunnable {
        void run(SQLiteDatabase database);
    }

    void execute(AsyncDatabaseRunnable runnable);

    /** Adds an event to the upload table; called on the store's background thread. */
    void addEvent(Event event);
}
