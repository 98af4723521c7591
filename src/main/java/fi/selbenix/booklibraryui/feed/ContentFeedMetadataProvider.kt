/*
 * Keeps an in-memory map of book metadata built from the latest library content feed and serves
 * lookups from it. Each feed the holder emits is turned into a guid-keyed map on the computation
 * scheduler. Then, on the UI scheduler, the map is published, vanished guids are reported, album
 * tracks are replaced and library listeners are notified. Lookups read the most recent map, so
 * nothing is found before the first feed has been processed.
 */
package fi.selbenix.booklibraryui.feed

import fi.selbenix.booklibraryui.BookLibraryHolder
import fi.selbenix.booklibraryui.library.Metadata
import fi.selbenix.booklibraryui.metadata.BookMetadata
import fi.selbenix.common.Guid
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.rx.UiScheduler
import fi.selbenix.rxjava.Observable
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.Disposable
import fi.selbenix.rxjava.schedulers.Schedulers
import fi.selbenix.rxjava.subjects.BehaviorSubject
import fi.selbenix.rxjava.subjects.PublishSubject

class ContentFeedMetadataProvider(
        private val contentFeedHolder: LibraryContentFeedHolder) : MetadataProvider {

    /**
     * Replays the latest map to new subscribers and holds no value until the first feed update
     * finishes.
     */
    private var items: BehaviorSubject<Map<Guid, Metadata>> = BehaviorSubject.create()
    /**
     * Replaced wholesale on each feed update, right after the new items are published.
     */
    private var albumTracks: Map<Guid, AlbumTrack> = emptyMap()

    private val unavailableGuidsSubject: PublishSubject<Collection<Guid>> = PublishSubject.create()
    override val unavailableGuids: Observable<Collection<Guid>> = unavailableGuidsSubject

    init {
        // Every feed emission triggers a rebuild, and the disposable returned by
        // updateLocalContent is dropped.
        contentFeedHolder.currentFeed.subscribeBy(onNext = {
            updateLocalContent(it)
        })
    }

    fun albumTrack(guid: Guid): AlbumTrack? = albumTracks[guid]

    /**
     * take(1) yields the current map, or waits for the first one if none exists yet;
     * sourcePreference plays no part, and guids without an entry are simply left out.
     */
    override fun metadata(guids: List<Guid>, sourcePreference: SourcePreference): Single<Map<Guid, Metadata>> =
        items
            .take(1)
            .map { filterMetadata(guids, it) }
            .singleOrError()

    /**
     * Entries are keyed by each metadata's own guid, so duplicate requests collapse: [a, a, b]
     * with both known gives {a, b}.
     */
    private fun filterMetadata(guids: List<Guid>, map: Map<Guid, Metadata>): Map<Guid, Metadata> {
        return guids
            .mapNotNull { map[it] }
            .associateBy { it.guid }
    }

    /**
     * Returns null both before the first update and for unknown guids.
     */
    fun metadata(guid: Guid): Metadata? = items.value?.get(guid)

    /**
     * Building and diffing the map run off the UI thread, while every change to shared state
     * happens on the UI scheduler.
     */
    private fun updateLocalContent(feed: LibraryContentFeed): Disposable {
        val result = Single.just(Unit)
            .observeOn(Schedulers.computation())
            .map { buildItemsMap(feed) }
            .map { buildUpdateResult(it) }
            .observeOn(UiScheduler.scheduler)

        return result.subscribeBy(onSuccess = {
            items.onNext(it.items)
            if (it.unavailableGuids.isNotEmpty()) {
                // Empty diffs are not emitted, so subscribers only hear about actual removals.
                unavailableGuidsSubject.onNext(it.unavailableGuids)
            }
            albumTracks = feed.albumTracks
            BookLibraryHolder.bookLibrary?.let {
                BookLibraryHolder.notifyListenersOnLibraryUpdated(it)
            }
        })
    }

    private fun buildItemsMap(feed: LibraryContentFeed): Map<Guid, BookMetadata> {
        return feed.allRemoteBooks
            .associateBy { it.guid }
    }

    // Guids present in the previous content but missing from the new feed are reported as unavailable.
    private fun buildUpdateResult(newItems: Map<Guid, BookMetadata>): UpdateResult {
        // This runs before onNext replaces items, so the diff is against the previously published
        // map: old {a, b} and new {b, c} gives [a], and the first feed reports nothing.
        val unavailableGuids = if (items.hasValue()) {
            items.value!!.keys - newItems.keys
        } else {
            listOf()
        }

        return UpdateResult(newItems, unavailableGuids)
    }

    class UpdateResult(val items: Map<Guid, BookMetadata>, val unavailableGuids: Collection<Guid>)
}
