package fi.selbenix.booklibraryui.library

import fi.selbenix.booklibraryui.audiobooks.AudiobookLibrary
import fi.selbenix.booklibraryui.books.Library
import fi.selbenix.common.Guid
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.disposables.CompositeDisposable
import java.util.UUID

/**
 * Loads the ids of the epubs, audiobooks and editions found on disk and turns the
 * matching local items into [BookLibraryEntry] objects.
 */
class BookLibraryLoader(
    private val epubLibrary: Library,
    private val audiobookLibrary: AudiobookLibrary,
    internal val editionsBooksContext: EditionsBooksContext?,
    private val localItemStore: LocalItemStore,
    private val entryDelegate: BookLibraryEntry.Delegate,
) {

    private val disposeBag = CompositeDisposable()

    /**
     * zip waits for all three id sets before querying the store. The inner Single it returns is
     * flattened by flatMap.
     */
    fun load(): Single<List<BookLibraryEntry>> {
        return Single.zip(
                loadEpubs(),
                loadAudiobooks(),
                loadEditions()
            ) { epubIds, audiobooksIds, editionsIds ->
                localItemStore.load(
                    epubIds = epubIds,
                    audiobookIds = audiobooksIds,
                    editionsIds = editionsIds
                )
            }.flatMap { it }
            .map { localItems ->
                localItems.map { localItem ->
                    val secondaryId : Guid? = localItem.secondaryGuid
                        // secondaryId is null for items that have no secondary guid.
                        BookLibraryEntry(
                            entryDelegate,
                            localItem.guid,
                            localItem.editionsId,
                            secondaryId,
                            localItem.kind
                        )
                    }
                }
    }

    /**
     * @return All ids that can be loaded from disk.
     */
    private fun loadEpubs(): Single<Collection<Guid>> {
        // The listener is added before loading starts so the completion callback cannot be missed.
        return Single.create { emitter ->
            epubLibrary.addListener {
                emitter.onSuccess(epubLibrary.books.map { it.guid })
            }
            epubLibrary.startLoadingBooksFromDisk()
        }
    }

    /**
     * @return All ids that can be loaded from disk.
     */
    private fun loadAudiobooks(): Single<Collection<Guid>> {
        // Loading starts when this is called, not on subscription. The result reads the audiobook
        // keys once loading completes.
        audiobookLibrary.startLoadingAudiobooksFromDisk()
        return audiobookLibrary.audiobookLoadingCompleted.map { audiobookLibrary.audiobooks.keys }
    }

    /**
     * @return The ids of the downloaded editions, or an empty list when there is no editions context.
     */
    private fun loadEditions(): Single<Collection<UUID>> {
        return Single.create { emitter ->
            val context = editionsBooksContext

            if (context != null) {
                // Only COMPLETED leads to success, after the feed update finishes. WAITING and
                // FAILED emit nothing here.
                val initDisposable = context.initToken.initCompleted.subscribeBy(
                    onNext = {
                        if (it == EditionsInitToken.InitCompletion.COMPLETED) {
                            context.editions.updateFeed {
                                emitter.onSuccess(context.editions.downloadedEditionsProvider.downloadedEditions().toList())
                            }
                        }
                    }
                )

                // The init subscription is tied to the emitter and disposed with it.
                emitter.setDisposable(initDisposable)
            } else {
                // Without an editions context an empty id list lets zip still complete.
                emitter.onSuccess(emptyList())
            }
        }
    }
}
