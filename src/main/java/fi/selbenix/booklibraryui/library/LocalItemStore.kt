/*
 * Persists local items as one JSON file per guid in a data directory, running disk work on the
 * background scheduler and delivering results on the main scheduler. Loading also prunes files
 * whose item matches none of the given epub, audiobook or edition ids. Saves and deletes start
 * immediately and only log outcomes.
 */
package fi.selbenix.booklibraryui.library

import com.google.gson.Gson
import fi.selbenix.common.Guid
import fi.selbenix.common.Helpers
import fi.selbenix.common.Log
import fi.selbenix.common.rx.subscribeBy
import fi.selbenix.common.tryCatch
import fi.selbenix.rxjava.Scheduler
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.schedulers.Schedulers
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor

class LocalItemStore(
    private val dataDirectory: File,
    internal val gson: Gson,
    mainExecutor: Executor,
    backgroundExecutor: Executor
) {

    private val mainScheduler: Scheduler = Schedulers.from(mainExecutor)
    private val backgroundScheduler: Scheduler = Schedulers.from(backgroundExecutor)

    fun load(
        epubIds: Collection<Guid>,
        audiobookIds: Collection<Guid>,
        editionsIds: Collection<UUID>
    ): Single<List<LocalItem>> {
        return Single.just(Unit)
            .observeOn(backgroundScheduler)
            .map {
                // A null directory listing becomes an empty list; files whose text fails to load
                // or parse are skipped.
                dataDirectory.listFiles()?.toList().orEmpty()
                    .mapNotNull { file ->
                        val json = Helpers.loadStringFromDisk(file)
                        json?.let { tryCatch { gson.fromJson(json, LocalItem::class.java) } }
                    }
            }
            .map { all ->
                val (existing, deleted) = all.partition {
                    // Kept if the guid is a known epub or audiobook id, or the editionsId is a
                    // known edition id.
                    epubIds.contains(it.guid) || audiobookIds.contains(it.guid) || editionsIds.contains(it.editionsId)
                }

                // Pruning runs here, still on the background scheduler, before survivors are
                // emitted.
                deleteItems(deleted)

                existing
            }
            .observeOn(mainScheduler)
    }

    fun save(localItem: LocalItem) {
        Single.just(localItem)
            .observeOn(backgroundScheduler)
            .map { Helpers.saveStringToDisk(file(it.guid), gson.toJson(it)) }
            .observeOn(mainScheduler)
            .subscribeBy { Log.debug { "Local item '$localItem' saved with success: $it" } }
    }

    fun delete(guid: Guid) {
        Single.just(guid)
            .observeOn(backgroundScheduler)
            .map { file(it).delete() }
            .observeOn(mainScheduler)
            .subscribeBy { Log.debug { "Local item '$guid' deleted with success: $it" } }
    }

    private fun deleteItems(items: List<LocalItem>) {
        items.map { item -> file(item.guid) }.forEach { it.delete() }
    }

    /**
     * Each item's file is named by its guid plus a .json suffix.
     */
    private fun file(guid: Guid) = File(dataDirectory, "$guid.json")
}
