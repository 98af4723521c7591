package fi.selbenix.booklibraryui.readinglist.sync

import com.google.gson.Gson
import fi.selbenix.common.Helpers
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject
import java.io.File
import java.util.Date
import java.util.concurrent.Executor

/**
 * Keeps pending edits in memory and in a JSON file. Public operations wait until the initial disk
 * read has filled the cache.
 */
class ReadingListEventStore(
    eventsFile: File,
    gson: Gson,
    backgroundExecutor: Executor,
    mainExecutor: Executor
) {
    private val backgroundExecutor: Executor
    private val mainExecutor: Executor
    private val eventsFile: File
    private val gson: Gson
    private val cachedEventsLoaded = ProviderSingleWrapper<Boolean>()

    internal var events: List<IdentifiedReadingListEdit>
        private set

    init {
        this.eventsFile = eventsFile
        this.backgroundExecutor = backgroundExecutor
        this.mainExecutor = mainExecutor

        // make a copy of the provided gson object. We are going to override any existing date serializer and deserializer
        // and we don't want that to affect the class that owns this object
        val newGson = gson.newBuilder()

        // we need to replace these per reading list sync's date format
        newGson.registerTypeAdapter(Date::class.java, ReadingListSyncDateSerializer())
        newGson.registerTypeAdapter(Date::class.java, ReadingListSyncDateDeserializerFactory.create())
        this.gson = newGson.create()

        // Empty until the disk read finishes. Operations below wait on cachedEventsLoaded instead
        // of using this early value.
        events = emptyList()

        // read from disk and cache the stored events
        read().subscribe { diskEvents ->
            events = diskEvents
            // Releases callbacks queued on cachedEventsLoaded, on the main executor where read
            // delivers.
            cachedEventsLoaded.set(true)
        }
    }

    /**
     * Null adds nothing and returns the cache. A list is merged with it, keeping one edit per
     * contentGuid, then cached and saved.
     */
    fun allEdits(edits: List<IdentifiedReadingListEdit>?): Single<List<IdentifiedReadingListEdit>> {
        val subject = SingleSubject.create<List<IdentifiedReadingListEdit>>()

        cachedEventsLoaded.get { _ ->
            var allEdits = edits
            if (allEdits != null) {
                // Example: cached [A1] plus new [A2, B1] gives [B1, A2], newest first.
                val combinedEdits = events + allEdits

                // reversing the results means that for edits with the same contentGuid only the latest one is kept
                allEdits = combinedEdits.asReversed().distinctBy { edit -> edit.edit.contentGuid }

                // update cache and save to disk
                events = allEdits
                save(allEdits)
            }
            else {
                allEdits = events
            }

            // Completes only after the cache is loaded, so subscribers may wait for the disk read.
            subject.onSuccess(allEdits)
        }

        return subject
    }

    /**
     * Matching uses full equality, so an edit is removed only if its identifier also matches.
     */
    fun removeEdits(edits: List<IdentifiedReadingListEdit>) {
        cachedEventsLoaded.get { _ ->
            val filteredEvents = events.filter { oldEvent ->
                !edits.contains(oldEvent)
            }
            save(filteredEvents)
            events = filteredEvents
        }
    }

    fun clear() {
        cachedEventsLoaded.get { _ ->
            val emptyEdits = emptyList<IdentifiedReadingListEdit>()
            save(emptyEdits)
            events = emptyEdits
        }
    }

    private fun read(): Single<List<IdentifiedReadingListEdit>> {
        val subject = SingleSubject.create<List<IdentifiedReadingListEdit>>()
        // Disk I/O runs in the background. The result is delivered on the main executor, where the
        // cache is updated.
        backgroundExecutor.execute {
            val eventsJson = Helpers.loadStringFromDisk(eventsFile)
            val diskEvents: IdentifiedReadingListEdits? = try {
                gson.fromJson(eventsJson, IdentifiedReadingListEdits::class.java)
            }
            catch (ignored: Exception) {
                // unreadable data is treated as no stored edits
                null
            }

            mainExecutor.execute {
                // A null parse result or unreadable data both yield an empty list.
                val eventList: List<IdentifiedReadingListEdit> = diskEvents?.edits ?: emptyList()

                subject.onSuccess(eventList)
            }
        }

        return subject
    }

    internal fun save(edits: List<IdentifiedReadingListEdit>) {
        // Writing waits for the first read, so the file is not replaced before its stored edits
        // are loaded.
        cachedEventsLoaded.get {
            backgroundExecutor.execute {
                val edits = IdentifiedReadingListEdits(edits)
                val editJson = gson.toJson(edits)
                Helpers.saveStringToDisk(eventsFile, editJson)
            }
        }
    }
}
