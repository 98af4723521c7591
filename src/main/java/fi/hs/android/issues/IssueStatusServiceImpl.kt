/*
 * Tracks each issue's download and reading state: an in-memory progress map and readable set, a
 * loaded map persisted under the key "LOADED", and one opening id. Both status entry points
 * combine these four sources with a fixed precedence, either as a snapshot or as a joined
 * observable that re-evaluates when any source changes. The set methods move an issue between
 * states by adding it to one collection and removing it from some of the others. Lane views merge
 * loaded and in-progress issues and group them by product.
 */
package fi.hs.android.issues

import com.fenravo.android.readWriteProperty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import fi.hs.android.common.api.db.DbResult
import fi.hs.android.common.api.db.observable
import fi.hs.android.common.api.issue.IssueStatus
import fi.hs.android.common.api.issue.IssueStatusService
import fi.hs.android.common.api.model.Issue
import fi.hs.android.common.api.model.IssueCreator
import fi.hs.android.database.MoshiObservableStorage
import info.ljungqvist.yaol.MutableObservable
import info.ljungqvist.yaol.Observable
import info.ljungqvist.yaol.mutableObservable
import java.lang.reflect.Type

internal class IssueStatusServiceImpl(
    storage: LoadedStorage,
    private val issueCreator: IssueCreator,
) : IssueStatusService {
    private val progressObservable: MutableObservable<Map<String, ProgressData>> =
        mutableObservable(emptyMap())
    private var progress by progressObservable

    private val readableObservable: MutableObservable<Set<String>> = mutableObservable(emptySet())
    private var readable by readableObservable

    private val loadedObservable: Observable<Map<String, LoadedData>> =
        storage
            .get()
            .observable(::emptyMap)

    private val loadedIdsObservable: Observable<Set<String>> = loadedObservable.map { it.keys }

    /**
     * Reads come from the storage observable's current value, and each write serialises the whole
     * map back through storage.set, so an update such as `loaded -= id` rewrites every entry.
     */
    private var loaded: Map<String, LoadedData> by readWriteProperty(
        { loadedObservable.value },
        { storage.set(it) },
    )

    private val loadedIds: Set<String> by loadedIdsObservable

    private val openingIdObservable: MutableObservable<String?> = mutableObservable(null)
    private var openingId by openingIdObservable

    internal class LoadedStorage(
        private val storage: MoshiObservableStorage,
    ) {
        internal fun get(): Observable<DbResult<Map<String, LoadedData>>> {
            // The parameterised type lets Moshi see the generic Map's key and value types, which
            // are erased at runtime.
            val type: Type = Types.newParameterizedType(Map::class.java, String::class.java, LoadedData::class.java)
            return storage.getObservable("LOADED", type, {})
        }

        internal fun set(set: Map<String, LoadedData>) {
            val moshi: Moshi = storage.moshi
            val type: Type = Types.newParameterizedType(Map::class.java, String::class.java, LoadedData::class.java)
            val adapter: JsonAdapter<Map<String, LoadedData>> = moshi.adapter(type)
            storage.set<Map<String, LoadedData>>("LOADED", adapter.toJson(set), Long.MAX_VALUE, {})
        }
    }

    // Opening takes precedence over loaded, then readable, then loading progress decides between not loaded and loading
    private fun status(
        opening: Boolean,
        completed: Boolean,
        progress: Float?,
        readable: Boolean,
    ): IssueStatus =
        when {
            opening -> IssueStatus.Opening
            completed -> IssueStatus.Loaded.Completed
            readable -> IssueStatus.Loaded.Readable
            // A progress of 0f still counts as Loading(0f); only a missing progress entry gives
            // NotLoaded.
            progress == null -> IssueStatus.NotLoaded
            else -> IssueStatus.Loading(progress)
        }

    override fun status(issueId: String): IssueStatus {
        // Each source is read once, so the result is a snapshot; callers that need updates use
        // statusObservable.
        val opening = openingId == issueId
        val loaded = issueId in loadedIds
        val progress = progress[issueId]?.progress
        val readable = issueId in readable
        return status(opening = opening, completed = loaded, progress = progress, readable = readable)
    }

    /**
     * The join re-evaluates whenever any of the four sources emits, applying the same precedence
     * as the snapshot.
     */
    override fun statusObservable(issueId: String): Observable<IssueStatus> =
        openingIdObservable.map { it == issueId }.join(
            loadedIdsObservable.map { issueId in it },
            progressObservable.map { it[issueId]?.progress },
            readableObservable.map { issueId in it },
            ::status,
        )

    override fun loadedByLaneObservable(): Observable<Map<String, List<Issue>>> =
        loadedObservable.flatMap { loadedData ->
            issueCreator.create(loadedData.values.map { it.issue })
        }.map {
            // A null creator result becomes an empty list, and each issue is paired with its
            // product, which serves as the lane key.
            it.orEmpty().map { issue -> issue.product to issue }
        }.join(
            progressObservable.map {
                it.values.map { (issue) -> issue.product to issue }
            },
            { loadedPairs, progressPairs -> loadedPairs + progressPairs },
        ).map {
            buildMap<String, MutableList<Issue>> {
                it.forEach { (lane: String, issue: Issue) ->
                    getOrPut(lane) { mutableListOf() }.add(issue)
                }
            }
        }

    override fun allLoadedOrderedByAccessedDescending(): List<Issue> =
        issueCreator.create(loaded.values.sortedByDescending { it.accessed }.map { it.issue }).value.orEmpty()

    override fun setNotLoaded(issueId: String) {
        logger.trace { "setNotLoaded($issueId)" }
        progress -= issueId
        readable -= issueId
        loaded -= issueId
    }

    override fun setProgress(
        issue: Issue,
        progress: Float,
    ) {
        logger.trace { "setProgress(${issue.id}, $progress)" }
        // Values are clamped, so 1.5 is stored as 1.0 and -0.2 as 0.0.
        this.progress += issue.id to ProgressData(issue, progress.coerceIn(0f..1f))
        loaded -= issue.id
    }

    override fun setReadable(issue: Issue) {
        // Passing a RuntimeException attaches the calling stack to the trace entry.
        logger.trace(RuntimeException()) { "setReadable(${issue.id})" }
        readable += issue.id
        progress -= issue.id
        loaded -= issue.id
    }

    override fun setLoaded(issue: Issue) {
        logger.trace { "setLoaded(${issue.id})" }
        // The issue is stored in raw form with the current time as its access time.
        loaded += issue.id to LoadedData(issue.toRaw(), now())
        progress -= issue.id
        readable -= issue.id
    }

    override fun setOpening(issueId: String) {
        logger.trace { "setOpening($issueId)" }
        openingId = issueId
        // Only an issue already in the loaded map gets a new access time, which moves it to the
        // front of allLoadedOrderedByAccessedDescending.
        loaded[issueId]?.let { issueData ->
            loaded += issueId to issueData.copy(accessed = now())
        }
    }

    override fun clearOpening(issue: Issue) {
        logger.trace { "clearOpening(${issue.id})" }
        // Clearing only when the ids match keeps a later setOpening for a different issue from
        // being undone.
        if (openingId == issue.id) {
            clearOpening()
        }
    }

    private fun clearOpening() {
        logger.trace { "clearOpening()" }
        openingId = null
    }

    override fun removeAllLoading() {
        logger.trace { "removeAllLoading()" }
        // Readable and loaded entries, and the opening id, are left unchanged.
        progress = emptyMap()
    }

    override fun removeAllLoadingAndLoaded() {
        logger.trace { "removeAllLoadingAndLoaded()" }
        // Readable entries survive this reset.
        openingId = null
        progress = emptyMap()
        loaded = emptyMap()
    }

    private fun now(): Long = System.currentTimeMillis()
}
