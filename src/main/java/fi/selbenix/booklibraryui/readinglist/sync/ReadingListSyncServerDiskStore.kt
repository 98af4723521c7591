/*
 * Caches the server's last reading list as JSON in one file, using a Gson copy with the
 * reading-list date adapters. Both reading and writing run on the background executor. read hands
 * back a SingleSubject that is completed on the main executor with an Optional, empty when nothing
 * usable was loaded.
 */
package fi.selbenix.booklibraryui.readinglist.sync

import com.google.gson.Gson

import fi.selbenix.booklibraryui.model.ReadingList
import fi.selbenix.common.Helpers
import fi.selbenix.common.Optional
import fi.selbenix.rxjava.Single
import fi.selbenix.rxjava.subjects.SingleSubject

import java.io.File
import java.util.Date
import java.util.concurrent.Executor

class ReadingListSyncServerDiskStore(private val itemsFile: File,
                                     gson: Gson,
                                     private val backgroundExecutor: Executor,
                                     private val mainExecutor: Executor) {

    private val gson = gson.newBuilder().apply {
        registerTypeAdapter(Date::class.java, ReadingListSyncDateSerializer())
        registerTypeAdapter(Date::class.java, ReadingListSyncDateDeserializerFactory.create())
    }.create()

    fun read(): Single<Optional<ReadingList>> =
        SingleSubject.create<Optional<ReadingList>>().also { subject ->
            backgroundExecutor.execute { fetchFromDiskOnBackground(subject) }
        }

    private fun fetchFromDiskOnBackground(subject: SingleSubject<Optional<ReadingList>>) {
        // A null load result and any parse exception both give null, so an unreadable cache looks
        // the same as no cache.
        val items = Helpers.loadStringFromDisk(itemsFile)?.let {
            try {
                gson.fromJson(it, ReadingList::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // Completing on the main executor means subscribers run there, not on the background
        // thread.
        mainExecutor.execute {
            subject.onSuccess(Optional(items))
        }
    }

    /**
     * Returns at once with no completion or error signal to the caller.
     */
    fun save(readingList: ReadingList) {
        backgroundExecutor.execute { saveOnBackground(readingList) }
    }

    private fun saveOnBackground(readingList: ReadingList) {
        val json = gson.toJson(readingList)
        Helpers.saveStringToDisk(itemsFile, json)
    }
}
