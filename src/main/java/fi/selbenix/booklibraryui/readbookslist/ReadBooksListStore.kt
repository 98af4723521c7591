/*
 * Keeps two copies of the read-books reading list. The server copy is loaded from disk at
 * construction and replaced after each successful network update. The local copy is computed by
 * merging the event store's pending edits over the server copy. setCompleted turns a change in the
 * completion map into ACTIVE or REMOVED edits, and refresh passes them through the event store,
 * merges them locally and sends them to the server. didChange emits whenever the merged list of
 * guids differs from the previous local list.
 */
package fi.selbenix.booklibraryui.readbookslist

import fi.selbenix.booklibraryui.model.ReadingList
import fi.selbenix.booklibraryui.readinglist.sync.IdentifiedReadingListEdit
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListEdit
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListEventStore
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncNetworking
import fi.selbenix.booklibraryui.readinglist.sync.ReadingListSyncServerDiskStore
import fi.selbenix.booklibraryui.readinglist.sync.mergeReadingListEdits
import fi.selbenix.common.Guid
import fi.selbenix.common.Log
import fi.selbenix.common.promise.ProviderSingleWrapper
import fi.selbenix.common.rx.disposeIn
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.disposables.CompositeDisposable
import fi.selbenix.rxjava.subjects.PublishSubject

/**
 * Stores the user's completed books list.
 */
class ReadBooksListStore(
  private val networking: ReadingListSyncNetworking,
  private val serverDiskStore: ReadingListSyncServerDiskStore,
  private val eventStore: ReadingListEventStore,
) {
  /**
   * Represents the read books list theoretically stored at the server
   */
  internal var serverReadBooksList: ReadingList? = null
    private set

  /**
   * Represents the read books list computed by applying the edits stored locally
   * over the [serverReadBooksList].
   */
  private var localReadBooksList: ReadingList? = null

  private val didChangeSubject = PublishSubject.create<Unit>()
  val didChange: Observable<Unit> get() = this.didChangeSubject

  private val disposeBag = CompositeDisposable()

  /**
   * Known completion states of books, keyed by book guid.
   */
  private var completedBooks: MutableMap<Guid, Boolean> = mutableMapOf()

  /**
   * Set to true after every local list computation; refresh runs its work through get on this
   * wrapper.
   */
  private val localBookCompletionsLoaded = ProviderSingleWrapper<Boolean>()

  // Public API

  init {
    // This disk read subscription is not added to disposeBag, so clear does not cancel it.
    serverDiskStore.read().subscribe {
      val serverReadBooksList = it.value
      this.serverReadBooksList = serverReadBooksList
      computeLocalReadBooksListAndNotify(serverReadBooksList)
    }
  }

  fun isCompleted(guid: Guid): Boolean {
    return completedBooks[guid] ?: false
  }

  fun setCompleted(guid: Guid, isCompleted: Boolean) {
    // The snapshot comes from the merged local list, not from completedBooks, so the diff below is
    // taken against what was last shown.
    val previouslyCompletedBooks = localReadBooksList?.bookGuids?.toList() ?: emptyList()
    completedBooks[guid] = isCompleted

    val justCompletedBooks = completedBooks
      .filter { it.value } // only keep entries with a true status
      .keys
      .toList()

    // Example: previous list [A, B] and map {A: true, B: false, C: true} give just-completed [A,
    // C], which yields ACTIVE for C and REMOVED for B.
    val edits = justCompletedBooks
      .minus(previouslyCompletedBooks).map { guid -> ReadingListEdit(guid, ReadingListEdit.NewState.ACTIVE) } // added edits

      .plus(
        previouslyCompletedBooks
          .minus(justCompletedBooks)
          .map { guid -> ReadingListEdit(guid, ReadingListEdit.NewState.REMOVED) }, // removed edits
      ).map { IdentifiedReadingListEdit(it) }

    refresh(edits)
  }

  fun refresh() {
    refresh(null)
  }

  fun clear() {
    // Cancelling the bag stops in-flight refreshes and network updates, so their callbacks cannot
    // repopulate the state after the reset.
    disposeBag.clear()
    serverDiskStore.save(ReadingList(listOf()))
    eventStore.clear()
    serverReadBooksList = null
    localReadBooksList = null
    completedBooks = mutableMapOf()
  }

  // Private

  private fun refresh(edits: List<IdentifiedReadingListEdit>?) {
    localBookCompletionsLoaded.get {
      performRefresh(edits)
    }
  }

  private fun performRefresh(edits: List<IdentifiedReadingListEdit>?) {
    // The new edits are passed along with the request. The emitted list is merged locally first,
    // and that same list is then sent to the server.
    eventStore
      .allEdits(edits)
      .subscribe {
        computeLocalReadBooksListAndNotify(serverReadBooksList, it)
        performNetworkingUpdate(it)
      }.disposeIn(disposeBag)
  }

  private fun performNetworkingUpdate(edits: List<IdentifiedReadingListEdit>) {
    networking
      .update(edits)
      .subscribeBy({ error -> Log.debug { "Read books list update failed: $error" } }) {
        Log.debug { "Read books list updated" }
        val readingList = it.readingList
        serverReadBooksList = readingList
        serverDiskStore.save(readingList)
        // Only the edits that were sent are removed, so edits added in the meantime stay pending.
        eventStore.removeEdits(edits)
        computeLocalReadBooksListAndNotify(readingList)
      }.disposeIn(disposeBag)
  }

  /**
   * This overload re-reads all pending edits from the event store and merges them over the given
   * list.
   */
  private fun computeLocalReadBooksListAndNotify(readingList: ReadingList?) {
    eventStore
      .allEdits(null)
      .subscribe { computeLocalReadBooksListAndNotify(readingList, it) }
      .disposeIn(disposeBag)
  }

  private fun computeLocalReadBooksListAndNotify(
    readBooksList: ReadingList?,
    edits: List<IdentifiedReadingListEdit>,
  ) {
    val mergedEdits = mergeReadingListEdits(edits, readBooksList)

    val newReadBooksList = ReadingList(mergedEdits)

    // Did an edit actually change the list?
    val shouldNotifyOfDidChange = mergedEdits.map { it.guid } != localReadBooksList?.bookGuids

    localReadBooksList = newReadBooksList
    // The map is rebuilt with true entries only, so any false entry set by setCompleted drops out
    // and isCompleted falls back to false.
    completedBooks =
      newReadBooksList.bookGuids
        .map { Pair(it, true) }
        .toMap()
        .toMutableMap()
    localBookCompletionsLoaded.set(true)

    if (shouldNotifyOfDidChange) {
      didChangeSubject.onNext(Unit)
    }
  }
}
