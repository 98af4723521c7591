/*
 * Buffers session lifecycle rows and ad inventory rows in the ADINVENTORYEVENT table, and on
 * consolidation folds them into one summary event per session before emptying the table. Logging
 * calls build JSON name and parameter pairs with a seconds timestamp. They then either queue an
 * insert on the EventStore's database executor or, while no store is known yet, park the event in
 * a pending list that onAnalyticsLoggerInitCompleted replays in order. The two fields named
 * ForDatabaseThread are read and written only inside database runnables, so their updates stay in
 * order with the row inserts. startSession must run before any logging call, and endSession only
 * while a session is open.
 */
package fi.selbenix.ads;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fi.selbenix.ads.interfaces.Clock;
import fi.selbenix.ads.interfaces.EventStore;
import fi.selbenix.ads.interfaces.EventStorePlugin;
import fi.selbenix.common.Helpers;
import fi.selbenix.common.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records session and ad inventory rows in ADINVENTORYEVENT. On consolidation it folds them into
 * one "fi.selbenix.adinventory" event per session and then empties the table.
 */
class AdInventoryAnalytics implements EventStorePlugin {

	/**
	 * Written as the single element of each row's name array, and matched again when
	 * getAdInventorySessions rebuilds sessions from the rows.
	 */
	private static final String EVENT_TYPE_SESSION_BEGIN = "session_begin";
	private static final String EVENT_TYPE_SESSION_END = "session_end";
	private static final String EVENT_TYPE_DISPLAY_OPPORTUNITY = "display_opportunity";
	private static final String EVENT_TYPE_AD_APPEAR = "ad_appear";
	private static final String EVENT_TYPE_AD_DISAPPEAR = "ad_disappear";

	/**
	 * Keys inside each row's parameters object: every row carries the session key, and inventory
	 * rows also carry the slot key.
	 */
	private static final String EVENT_PARAM_KEY_SESSION_IDENTIFIER = "session";
	private static final String EVENT_PARAM_KEY_SLOT = "slot";

	/**
	 * Stays null until onAnalyticsLoggerInitCompleted runs; while it is null, every logged event
	 * goes to mPendingEvents instead of the database.
	 */
	private EventStore mEventStore;
	private final UuidProvider mUuidProvider;
	private final Clock mClock;

	/**
	 * Events logged before the store exists, each kept with its optional database-thread runnable,
	 * in call order.
	 */
	private final List<EventRunnableWrapper> mPendingEvents = new ArrayList<EventRunnableWrapper>();

	/**
	 * Kept after endSession, so inventory calls made after a session ends are still recorded under
	 * the ended session's identifier; only mIsSessionOpen is cleared.
	 */
	private String mCurrentSessionIdentifier;
	private boolean mIsSessionOpen;

	/**
	 * A copy of the last emitted session while it was still open, with its inventory list emptied.
	 * It seeds the next consolidation so that later rows continue the same session.
	 */
	private Session mLastDumpedSessionForDatabaseThread;
	private String mCurrentSessionIdentifierForDatabaseThread;

	public AdInventoryAnalytics(final UuidProvider uuidProvider, final Clock clock) {
		super();
		mUuidProvider = uuidProvider;
		mClock = clock;
	}

	public void logAdDisplayOpportunityEvent(final String slotIdentifier) {
		if (slotIdentifier == null || slotIdentifier.length() == 0) {
			throw new IllegalArgumentException("Slot identifier cannot be empty.");
		}
		addEvent(slotIdentifier, EVENT_TYPE_DISPLAY_OPPORTUNITY);
	}

	public void logAdAppearanceEvent(final String slotIdentifier) {
		addEvent(slotIdentifier, EVENT_TYPE_AD_APPEAR);
	}

	public void logAdDisappearanceEvent(final String slotIdentifier) {
		addEvent(slotIdentifier, EVENT_TYPE_AD_DISAPPEAR);
	}

	/**
	 * Throws if a session is already open; otherwise draws a fresh identifier from the
	 * UuidProvider for the new session.
	 */
	public void startSession() {
		if (mIsSessionOpen) {
			throwInvalidSessionStateException("Example Ad Inventory Analytics session is already open.");
		}
		final String currentSessionIdentifier = mUuidProvider.getUuid();
		mCurrentSessionIdentifier = currentSessionIdentifier;
		mIsSessionOpen = true;
		// The runnable runs on the database thread just before the begin row is inserted. It
		// points the thread's state at the new session and drops the previous dump, so later rows
		// are not merged into the old session.
		addLifecycleEvent(mEventStore, currentSessionIdentifier, EVENT_TYPE_SESSION_BEGIN, mPendingEvents, mClock, new Runnable() {
			@Override
			public void run() {
				// Runs on the database thread.
				mCurrentSessionIdentifierForDatabaseThread = currentSessionIdentifier;
				mLastDumpedSessionForDatabaseThread = null;
			}
		});
	}

	/**
	 * Throws if no session was ever started or the last one has already ended. A second endSession
	 * therefore fails, and no end row is written.
	 */
	public void endSession() {
		if (mCurrentSessionIdentifier == null) {
			throwSessionNotOpenExceptionWithInstructions();
		}
		if (!mIsSessionOpen) {
			throwSessionNotOpenExceptionWithInstructions();
		}
		mIsSessionOpen = false;
		addLifecycleEvent(mEventStore, mCurrentSessionIdentifier, EVENT_TYPE_SESSION_END, mPendingEvents, mClock, null);
	}

	/**
	 * Throws only if no session has ever started; after endSession it warns but still stores the
	 * row under the last identifier.
	 */
	private void addEvent(final String slotIdentifier, final String eventType) {
		if (mCurrentSessionIdentifier == null) {
			throwSessionNotOpenExceptionWithInstructions();
		}
		if (!mIsSessionOpen) {
			Log.warn("Session not open when logging ad inventory event for slot: " + slotIdentifier);
		}
		final Event event;
		try {
			final JSONArray nameArray = new JSONArray();
			nameArray.put(eventType);
			final JSONObject parametersObject = new JSONObject();
			parametersObject.put(EVENT_PARAM_KEY_SESSION_IDENTIFIER, mCurrentSessionIdentifier);
			parametersObject.put(EVENT_PARAM_KEY_SLOT, slotIdentifier);
			final JSONObject eventObject = new JSONObject();
			eventObject.put("name", nameArray);
			eventObject.put("parameters", parametersObject);
			event = Event.createEventWithTimestamp(eventObject, Helpers.getDateAsSeconds(mClock.getCurrentDate()));
		} catch (Exception e) {
			Log.error(e);
			return;
		}
		addEvent(mEventStore, event, mPendingEvents, null);
	}

	private static void throwSessionNotOpenExceptionWithInstructions() {
		throwInvalidSessionStateException("Example Ad Inventory Analytics session not open.");
	}

	private static void throwInvalidSessionStateException(final String exceptionMessage) {
		throw new IllegalStateException(exceptionMessage + "\n\n" +
				"Make sure that AdManager has been initialized in Application.onCreate().\n" +
				"Please see http://developer.sdk.example/android for details.\n\n");
	}

	private static void addLifecycleEvent(final EventStore eventStore, final String currentSessionIdentifier, final String eventType,
										  final List<EventRunnableWrapper> pendingEvents, final Clock clock, final Runnable dbThreadRunnable) {
		final Event event = createSessionLifecycleEvent(currentSessionIdentifier, eventType, clock);
		if (event == null) {
			return;
		}
		addEvent(eventStore, event, pendingEvents, dbThreadRunnable);
	}

	private static void addEvent(final EventStore eventStore, final Event event, final List<EventRunnableWrapper> pendingEvents,
								 final Runnable dbThreadRunnable) {
		if (eventStore != null) {
			eventStore.execute(new EventStore.AsyncDatabaseRunnable() {
				@Override
				public void run(final SQLiteDatabase database) {
					// Runs before the insert and on the same executor, so state changes such as a
					// session switch take effect in the same order as the rows.
					if (dbThreadRunnable != null) {
						dbThreadRunnable.run();
					}
					final ContentValues contentValues = new ContentValues();
					contentValues.put("EVENTTYPE", event.nameJSON);
					contentValues.put("PARAMETERS", event.parametersJSON);
					contentValues.put("DATE", event.timestamp);
					database.insert("ADINVENTORYEVENT", null, contentValues);
				}
			});
		} else {
			// Without a store the event and its runnable wait here; the runnable does not run
			// until the store arrives.
			pendingEvents.add(new EventRunnableWrapper(event, dbThreadRunnable));
		}
	}

	private static Event createSessionLifecycleEvent(final String currentSessionIdentifier, final String eventType, final Clock clock) {
		try {
			final JSONArray nameArray = new JSONArray();
			nameArray.put(eventType);
			final JSONObject parametersObject = new JSONObject();
			parametersObject.put(EVENT_PARAM_KEY_SESSION_IDENTIFIER, currentSessionIdentifier);
			final JSONObject eventObject = new JSONObject();
			eventObject.put("name", nameArray);
			eventObject.put("parameters", parametersObject);
			return Event.createEventWithTimestamp(eventObject, Helpers.getDateAsSeconds(clock.getCurrentDate()));
		} catch (Exception e) {
			Log.error(e);
			return null;
		}
	}

	@Override
	public void onAnalyticsLoggerInitCompleted(final EventStore eventStore) {
		// Once the store is set, each queued event is handed to it in its original order, and then
		// the queue is cleared.
		mEventStore = eventStore;
		for (final EventRunnableWrapper wrapper : mPendingEvents) {
			addEvent(mEventStore, wrapper.event, mPendingEvents, wrapper.dbThreadRunnable);
		}
		mPendingEvents.clear();
	}

	@Override
	public void onConsolidateEvents(final EventStore eventStore) {
		eventStore.execute(new EventStore.AsyncDatabaseRunnable() {
			@Override
			public void run(final SQLiteDatabase database) {
				// The two database-thread fields are read here, on the same executor that the
				// begin-session runnable updates them on.
				final List<Session> sessions = getAdInventorySessions(database, mLastDumpedSessionForDatabaseThread,
						mCurrentSessionIdentifierForDatabaseThread);
				// Emitting the summaries and deleting the rows share one transaction; if anything
				// throws, the transaction is not marked successful and the delete is rolled back.
				database.beginTransaction();
				try {
					for (final Session session : sessions) {
						// Each summary gets the consolidation time as its event timestamp; session
						// times travel in its start and end parameters.
						final long timeStamp = Helpers.getDateAsSeconds(mClock.getCurrentDate());
						final Event event = session.createEvent(timeStamp);
						eventStore.addEvent(event);
					}
					// An endTime of null means the last session is still the current one. Its copy
					// is kept so the next consolidation continues it, while a closed session
					// clears the dump.
					if (sessions.size() > 0 && sessions.get(sessions.size() - 1).endTime == null) {
						// Keep a copy of the last emitted session, while it is still open, with its
						// inventory events removed. Rows logged after this dump then attach to the same session
						// identifier and start time on the next consolidation.
						mLastDumpedSessionForDatabaseThread = new Session(sessions.get(sessions.size() - 1));
						mLastDumpedSessionForDatabaseThread.inventoryEvents.clear();
					} else {
						mLastDumpedSessionForDatabaseThread = null;
					}
					database.delete("ADINVENTORYEVENT", null, null);
					database.setTransactionSuccessful();
				} catch (Exception exception) {
					Log.error(exception);
				} finally {
					database.endTransaction();
				}
				// Runs after endTransaction because SQLite cannot VACUUM inside a transaction.
				database.execSQL("VACUUM");
			}
		});
	}

	/**
	 * Walks the rows in _id order, opening a session on each begin row and attaching end and
	 * inventory rows to the session most recently opened. For example, the rows begin A, appear x,
	 * end A, begin B, opportunity y, with B current, give A (end set, 1 event) and B (no end, 1
	 * event).
	 */
	private static List<Session> getAdInventorySessions(final SQLiteDatabase database, final Session lastDumpedSession,
															   final String currentSessionIdentifier) {
		final Cursor cursor = database.query("ADINVENTORYEVENT", null, null, null, null, null, "_id", null);
		final List<Session> sessions = new ArrayList<Session>();
		Session session = null;
		if (lastDumpedSession != null) {
			session = new Session(lastDumpedSession);
		}
		if (cursor.moveToFirst()) {
			do {
				final Event event = getAdInventoryEvent(cursor);
				final JSONObject parametersJSON;
				final String eventName;
				try {
					parametersJSON = new JSONObject(event.parametersJSON);
					eventName = new JSONArray(event.nameJSON).getString(0);
				} catch (Exception exception) {
					Log.error(exception);
					continue;
				}
				if (EVENT_TYPE_SESSION_BEGIN.equals(eventName)) {
					// The pending session is added here only if no end row added it already, which
					// is checked by identity because Session does not override equals. It is
					// marked JSONObject.NULL so the output shows an explicit null end, unlike the
					// absent end of a still-open session.
					if (session != null && !sessions.contains(session)) {
						if (session.endTime == null) {
							session.endTime = JSONObject.NULL;
						}
						sessions.add(session);
						session = null;
					}
					final String sessionIdentifier;
					try {
						sessionIdentifier = parametersJSON.getString(EVENT_PARAM_KEY_SESSION_IDENTIFIER);
					} catch (Exception exception) {
						Log.error(exception);
						continue;
					}
					// A begin row whose session key is missing is skipped, so the rows after it
					// attach to the previous session if one is pending.
					session = new Session(sessionIdentifier, event.timestamp);
				} else if (EVENT_TYPE_SESSION_END.equals(eventName)) {
					if (session == null) {
						Log.error("No session open for end session event at ' " + event.timestamp + ": " + parametersJSON.toString());
					} else {
						// The session variable is not reset, so inventory rows that arrive after
						// an end row still attach to the ended session.
						session.endTime = event.timestamp;
						sessions.add(session);
					}
				} else if (EVENT_TYPE_DISPLAY_OPPORTUNITY.equals(eventName)) {
					if (session == null) {
						Log.error("No session open for display opportunity event at ' " + event.timestamp + ": " + parametersJSON.toString());
					} else {
						final String slot;
						try {
							slot = parametersJSON.getString(EVENT_PARAM_KEY_SLOT);
						} catch (Exception exception) {
							Log.error(exception);
							continue;
						}
						final Map<String, Object> eventMap = new HashMap<String, Object>();
						eventMap.put("timestamp", event.timestamp);
						eventMap.put("slot", slot);
						eventMap.put("type", "displayOpportunity");
						session.inventoryEvents.add(eventMap);
					}
				} else if (EVENT_TYPE_AD_APPEAR.equals(eventName)) {
					if (session == null) {
						Log.error("No session open for inventory event at ' " + event.timestamp + ": " + parametersJSON.toString());
					} else {
						final String slot;
						try {
							slot = parametersJSON.getString(EVENT_PARAM_KEY_SLOT);
						} catch (Exception exception) {
							Log.error(exception);
							continue;
						}
						final Map<String, Object> eventMap = new HashMap<String, Object>();
						eventMap.put("timestamp", event.timestamp);
						eventMap.put("slot", slot);
						eventMap.put("type", "adAppear");
						session.inventoryEvents.add(eventMap);
					}
				} else if (EVENT_TYPE_AD_DISAPPEAR.equals(eventName)) {
					if (session == null) {
						Log.error("No session open for inventory event at ' " + event.timestamp + ": " + parametersJSON.toString());
					} else {
						final String slot;
						try {
							slot = parametersJSON.getString(EVENT_PARAM_KEY_SLOT);
						} catch (Exception exception) {
							Log.error(exception);
							continue;
						}
						final Map<String, Object> eventMap = new HashMap<String, Object>();
						eventMap.put("timestamp", event.timestamp);
						eventMap.put("slot", slot);
						eventMap.put("type", "adDisappear");
						session.inventoryEvents.add(eventMap);
					}
				} else {
					Log.error("Unknown event type: " + eventName);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		// A trailing session not yet in the list is added. Only the thread's current session keeps
		// a null end, marking it open; any other is closed with JSONObject.NULL.
		if (session != null && (sessions.size() == 0 || sessions.get(sessions.size() - 1) != session)) {
			if (!session.identifier.equals(currentSessionIdentifier)) {
				session.endTime = JSONObject.NULL;
			}
			sessions.add(session);
		}
		return sessions;
	}

	/**
	 * Throws IllegalArgumentException if any of the three columns is missing from the cursor.
	 */
	private static Event getAdInventoryEvent(final Cursor cursor) {
		return Event.createEventWithTimestamp(
				cursor.getString(cursor.getColumnIndexOrThrow("EVENTTYPE")),
				cursor.getString(cursor.getColumnIndexOrThrow("PARAMETERS")),
				cursor.getLong(cursor.getColumnIndexOrThrow("DATE")));
	}

	/**
	 * endTime is null while the session is open, JSONObject.NULL when it was closed without an end
	 * row, and the end row's timestamp otherwise.
	 */
	public static class Session {
		public final String identifier;
		public final long startTime;
		public Object endTime;
		public final List<Map<String, Object>> inventoryEvents = new ArrayList<Map<String, Object>>();

		/**
		 * Copies into a new list but shares the same map objects, so clearing the copy's list
		 * leaves the original's events intact.
		 */
		public Session(final Session session) {
			super();
			identifier = session.identifier;
			startTime = session.startTime;
			endTime = session.endTime;
			for (final Map<String, Object> eventMap : session.inventoryEvents) {
				inventoryEvents.add(eventMap);
			}
		}

		public Session(final String identifier, final long startTime) {
			super();
			this.identifier = identifier;
			this.startTime = startTime;
		}

		/**
		 * Builds the summary event: the session identifier, start time, each inventory map as a
		 * JSON object, and the end time only when endTime is non-null.
		 */
		public Event createEvent(final long timestamp) throws JSONException {
			final JSONArray nameJSONArray = new JSONArray();
			nameJSONArray.put("fi.selbenix.adinventory");
			final JSONObject parametersJSONObject = new JSONObject();
			parametersJSONObject.put("sessionIdentifier", identifier);
			parametersJSONObject.put("start", startTime);
			final JSONArray inventoryEventJSON = new JSONArray();
			for (final Map<String, Object> inventoryEvent : inventoryEvents) {
				inventoryEventJSON.put(new JSONObject(inventoryEvent));
			}
			parametersJSONObject.put("adInventoryEvents", inventoryEventJSON);
			if (endTime != null) {
				parametersJSONObject.put("end", endTime);
			}
			return Event.createEventWithTimestamp(nameJSONArray.toString(), parametersJSONObject.toString(), timestamp);
		}
	}

	/**
	 * Pairs a queued event with the runnable that must run on the database thread just before its
	 * insert.
	 */
	public static class EventRunnableWrapper {

		public EventRunnableWrapper(final Event event, final Runnable dbThreadRunnable) {
			super();
			this.event = event;
			this.dbThreadRunnable = dbThreadRunnable;
		}

		public final Event event;
		public final Runnable dbThreadRunnable;
	}

	/**
	 * Supplies the identifier for each new session; startSession calls it once per session.
	 */
	public interface UuidProvider {
		String getUuid();
	}
}
