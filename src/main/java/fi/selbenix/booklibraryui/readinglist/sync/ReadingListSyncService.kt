/*
 * Keeps a local reading list made of the server's last known list with pending edits from the
 * event store merged on top, and notifies listeners when the merged guids change. On construction
 * it loads the cached server list from disk and computes the first local list, which sets
 * localReadingListLoaded; refreshes run their work through that wrapper. update turns the
 * difference between two lists into edits, and a refresh merges the stored edits for immediate
 * display and then posts them to the server. A successful reply replaces the cached server list,
 * drops the pushed edits, recomputes, and publishes the guids. Subscriptions go into disposeBag so
 * clear can drop pending work.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import fi.selbenix.booklibraryui.model.ReadingList
import fi.selbenix.booklibraryui.model.ReadingListHost
import fi.selbenix.booklibraryui.readinglist.ReadingListDidUpdateListener
import fi.selbenix.booklibraryui.readinglist.ReadingListStore
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.subjects.PublishSubject

class ReadingListSyncService(private val networking: ReadingListSyncNetworking,
                             private val serverDiskStore: ReadingListSyncServerDiskStore,
                             private val eventStore: ReadingListEventStore,
                             override val readingListHost: ReadingListHost): ReadingListStore {

    /**
     * The merged local list; null before the first computation and after clear.
     */
    override var readingList: ReadingList? = null
        private set
    /**
     * Emits the local book guids after each successful server reply, even when the list did not
     * change.
     */
    val didPerformNetworkUpdate: Observable<List<Guid>>
        get() = _didPerformNetworkUpdate

    override fun addListener(listener: ReadingListDidUpdateListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ReadingListDidUpdateListener) {
        listeners.remove(listener)
    }

    private val listeners = mutableSetOf<ReadingListDidUpdateListener>()
    private var serverReadingList: ReadingList? = null
    private val localReadingListLoaded = ProviderSingleWrapper<Boolean>()
    private val _didPerformNetworkUpdate = PublishSubject.create<List<Guid>>()
    private val disposeBag = CompositeDisposable()

    init {
        // With no usable cache the value is null and the merge starts from an empty list.
        serverDiskStore.read().subscribe { optional ->
            serverReadingList = optional.value
            computeLocalReadingListAndNotify(optional.value)
        }
    }

    override fun update(readingList: ReadingList,
                        previousReadingList: ReadingList?) {
        // With no previous list every current guid is added; for example previous [A, B] and
        // current [B, C] give C as ACTIVE and A as REMOVED.
        val previousBookGuids = previousReadingList?.bookGuids ?: mutableListOf()

        val added = (readingList.bookGuids - previousBookGuids).map {
            ReadingListEdit(it, ReadingListEdit.NewState.ACTIVE)
        }
        val removed = (previousBookGuids - readingList.bookGuids).map {
            ReadingListEdit(it, ReadingListEdit.NewState.REMOVED)
        }
        val edits = added + removed
        val identifiedEdits = edits.map { IdentifiedReadingListEdit(it) }

        refresh(identifiedEdits)
    }

    override fun refresh() {
        refresh(null)
    }

    override fun clear() {
        // After clearing current networking pipeline should be dropped
        disposeBag.clear()
        // Clear records stored on disk
        serverDiskStore.save(ReadingList(mutableListOf()))
        eventStore.clear()
        // Clear any cached in-memory records
        serverReadingList = null
        // With readingList null the next computation always counts as a change, even for an empty
        // list, so listeners hear about it then rather than from clear itself.
        readingList = null
    }

    private fun refresh(platformEditsToPerform: List<IdentifiedReadingListEdit>?) {
        localReadingListLoaded.get { performRefresh(platformEditsToPerform) }
    }

    private fun performRefresh(platformEditsToPerform: List<IdentifiedReadingListEdit>?) {
        // The edits returned here are shown right away and also sent, so the user sees changes
        // before the server answers.
        eventStore.allEdits(platformEditsToPerform).subscribe { allEdits ->
            computeLocalReadingListAndNotify(serverReadingList, allEdits)
            performNetworkingUpdate(allEdits)
        }.disposeIn(disposeBag)
    }

    private fun performNetworkingUpdate(identifiedEdits: List<IdentifiedReadingListEdit>) {
        // On error the edits are only logged and are not removed from the event store here.
        networking.update(identifiedEdits).subscribeBy(
                { error -> Log.warn(error) },
                { readingListResponse ->
                    Log.debug { "Reading list updated" }

                    val readingList = readingListResponse.readingList
                    // After reading list is received from the server update server disk store (cached version)
                    this.serverReadingList = readingList
                    this.serverDiskStore.save(readingList)

                    // Remove the edits that were pushed
                    this.eventStore.removeEdits(identifiedEdits)

                    // Compute local unpushed edits on top of last server version now
                    this.computeLocalReadingListAndNotify(readingList)

                    // Reads this.readingList after the recompute was started, so its value depends
                    // on when that allEdits subscription delivers.
                    this.readingList?.bookGuids?.let(this._didPerformNetworkUpdate::onNext)
                }
        ).disposeIn(disposeBag)
    }

    private fun computeLocalReadingListAndNotify(readingList: ReadingList?) {
        eventStore.allEdits(null).subscribe { allEdits ->
            computeLocalReadingListAndNotify(readingList, allEdits)
        }.disposeIn(disposeBag)
    }

    private fun computeLocalReadingListAndNotify(readingList: ReadingList?, allEdits: List<IdentifiedReadingListEdit>) {
        val modifiedGuids = mergeReadingListEdits(allEdits, readingList)
        val storedReadingListUpdatedGuids = ReadingList(modifiedGuids)

        val didUpdateBookGuids = modifiedGuids.map { it.guid }
        // The comparison is on ordered guid lists; because the merge sorts by guid, reordering
        // alone or a differing changedAt triggers no notification.
        val didUpdate = didUpdateBookGuids != this.readingList?.bookGuids
        val previousReadingList = this.readingList
        this.readingList = storedReadingListUpdatedGuids
        // Set on every computation; the first one is what lets waiting refreshes run.
        this.localReadingListLoaded.set(true)
        if (didUpdate) {
            notifyListeners(storedReadingListUpdatedGuids, previousReadingList)
        }
    }

    private fun notifyListeners(readingList: ReadingList,
                                previousReadingList: ReadingList?) {
        // Iterating over a copy lets listeners add or remove themselves during the callback.
        listeners.toSet().forEach { it.onUpdate(readingList, previousReadingList, true) }
    }
}

/**
 * For example items [A, B] with edits ACTIVE C, REMOVED A, ACTIVE B give A, B, C, B, then B, C, B,
 * then B, C with the existing B kept, then sorted by guid text. Edit order and edit times do not
 * affect which state wins.
 */
fun mergeReadingListEdits(
    edits: List<IdentifiedReadingListEdit>?,
    readingList: ReadingList?
): List<ReadingListItem> {
    // An added item takes its date from the edit's changedAt.
    val newItems = edits
        ?.filter { it.edit.newState == ReadingListEdit.NewState.ACTIVE }
        ?.map { ReadingListItem(it.edit.contentGuid, it.edit.changedAt) }
        ?: emptyList()
    val removedItems = edits
        ?.filter { it.edit.newState == ReadingListEdit.NewState.REMOVED }
        ?.map { it.edit.contentGuid }
        ?: emptyList()
    // A null readingList is treated as empty, so edits that add items still appear. Removals win over
    // additions, and on a duplicate guid the existing item is kept.
    return readingList?.items.orEmpty().plus(newItems)
        ?.filterNot { it.guid in removedItems }
        ?.distinctBy { it.guid }
        ?.sortedBy { it.guid.toString() }.orEmpty()
}
