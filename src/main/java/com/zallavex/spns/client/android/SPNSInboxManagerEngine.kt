package com.zallavex.spns.client.android

import android.content.Context
import android.os.Handler
import android.os.Looper

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Date

/**
 * Singleton engine behind SPNSInboxManager, obtained through getInstance. Expired stored items are
 * pruned on construction and again before every read of the stored inbox.
 */
internal class SPNSInboxManagerEngine private constructor(context: Context) : SPNSInboxManager {
    /**
     * Reference to inbox preferences object.
     */
    private val preferences =
        SPNSInboxPreferences.getInstance(context)

    /**
     * Reference to SPNS executor.
     */
    private val spnsExecutor = SPNSExecutor.getInstance()

    /**
     * Reference to context.
     */
    private val contextReference = WeakReference(context)

    init {
        removeExpiredItems()
    }

    override fun downloadInbox() {
        // If the context has already been collected, nothing is downloaded and no listener is
        // called.
        val context = this.context ?: return
        removeExpiredItems()
        // With in-app disabled, no network task runs; the listener gets an empty new-item list
        // plus whatever is still stored.
        if (!preferences.isInAppEnabled) {
            // In-app is disabled, notify the listener with an empty list
            getInboxManagerListener().onInboxItemsUpdated(
                context, Collections.unmodifiableList(
                    emptyList<SPNSInboxItem>()
                ), getDownloadedInbox()
            )
            return
        }
        val task: SPNSDownloadInboxTask = SPNSDownloadInboxTask(
            context, preferences
        )
        spnsExecutor.executeTask(
            task,
            object : SPNSListener<List<SPNSInboxItem>?> {
                // Stored items come first and newly retained items are appended after them, so
                // existing entries keep their positions.
                override fun onSuccess(result: List<SPNSInboxItem>?) {
                    // Collect items to be saved in the local storage
                    val itemsToSave: MutableList<SPNSInboxItem> =
                        synchronized(this@SPNSInboxManagerEngine) {
                            val items: MutableList<SPNSInboxItem> =
                                ArrayList(this@SPNSInboxManagerEngine.getDownloadedInbox())
                            collectItemsToSaveFromResponse(
                                result,
                                items
                            )

                            // Store the collected items in local preferences
                            saveNewInboxItems(items)
                            items
                        }

                    // Update the time of last inbox update
                    preferences.setLastInboxUpdateTime()
                    // A null response is reported to the listener as an empty list.
                    val readonlyResult =
                        result ?: emptyList()

                    // Notify the main thread
                    Handler(Looper.getMainLooper()).post(Runnable {
                        getInboxManagerListener().onInboxItemsUpdated(
                            context,
                            Collections.unmodifiableList(readonlyResult),
                            Collections.unmodifiableList(itemsToSave)
                        )
                    })
                }

                override fun onFailure(cause: Throwable) {
                    // Data could not be read from SPNS, notify the listener.
                    // Notify the listener from main thread only.
                    Handler(Looper.getMainLooper())
                        .post { getInboxManagerListener().onError(context, cause) }
                }
            })
    }

    override fun getDownloadedInbox(): List<SPNSInboxItem> {
        removeExpiredItems()
        return ArrayList(preferences.inboxItems)
    }

    override fun markInboxItemAsRead(inboxItem: SPNSInboxItem, read: Boolean) {
        inboxItem.isRead = read
        updateStoredItems(inboxItem)
    }

    override fun getInboxManagerListener(): SPNSInboxManagerListener {
        val setListener = preferences.inboxManagerListener
        return setListener ?: BasicInboxManagerListener()
    }

    /**
     * Collect items to be saved in the local storage.
     * @param result: Latest items fetched from SPNS.
     * @param itemsToSave: List to collect items for saving.
     */
    private fun collectItemsToSaveFromResponse(
        result: List<SPNSInboxItem>?,
        itemsToSave: MutableList<SPNSInboxItem>
    ) {
        // No new items to handle
        if (result == null || result.isEmpty()) {
            return
        }

        // Combine old items with new items and save all
        for (inboxItem: SPNSInboxItem? in result) {
            // Only items flagged as retain are persisted. An item already stored (by equals) is
            // not added again, so the stored copy, including its read state, is kept.
            if (inboxItem!!.isRetain && !itemsToSave.contains(inboxItem)) {
                itemsToSave.add(inboxItem)
            }
        }
    }

    /**
     * Update the state of Inbox items. These should be items that have been already saved.
     */
    @Synchronized
    private fun updateStoredItems(inboxItem: SPNSInboxItem) {
        // Read previous items, modify the item requested and re-save items
        val items: MutableList<SPNSInboxItem> = ArrayList(getDownloadedInbox())
        // indexOf matches by equals, so the passed instance replaces whichever stored entry equals
        // it.
        val index: Int = items.indexOf(inboxItem)
        if (index == -1) {
            // Item was expected, but not found - ignore
            return
        }

        // Update and save all items
        items.set(index, inboxItem)
        saveNewInboxItems(items)
    }

    /**
     * Save items to local storage.
     */
    private fun saveNewInboxItems(result: List<SPNSInboxItem>) {
        preferences.setInboxItems(result)
    }

    /**
     * Removes items that are expired and can be considered deletable.
     */
    private fun removeExpiredItems() {
        // Works on a copy so storage is rewritten only when at least one item was removed.
        val itemsCopy: MutableList<SPNSInboxItem> = preferences.inboxItems.toMutableList()
        // List empty, nothing to do
        if (itemsCopy.isEmpty()) {
            return
        }

        // Modify a copy of list items
        var removed = false
        val iterator: MutableIterator<SPNSInboxItem> = itemsCopy.iterator()
        while (iterator.hasNext()) {
            val item: SPNSInboxItem = iterator.next()
            // Keep-forever items are never pruned, even with a past expiry date.
            if (item.isKeepForever) {
                continue
            }
            val itemExpiry: Date? = item.expiry
            // Items without an expiry date are never removed here.
            if (itemExpiry != null && itemExpiry.before(Date())) {
                iterator.remove()
                deleteFile(item)
                removed = true
            }
        }

        // If items were modified, re-save the list
        if (removed) {
            saveNewInboxItems(itemsCopy)
        }
    }

    private fun deleteFile(inboxItem: SPNSInboxItem) {
        // Null means the context is gone, in which case nothing is deleted.
        val fileDeleted = this.context?.deleteFile(inboxItem.requestId.toString())
        if (fileDeleted == null && SPNSLog.LOG_ENABLED) {
            SPNSLog.w("Context not available, failed to delete file with id: " + inboxItem.requestId)
        }
    }

    private val context: Context?
        get() = contextReference.get()

    companion object {
        /**
         * Singleton reference.
         */
        private var instance: SPNSInboxManagerEngine? = null

        /**
         * Return an instance of the In-App inbox manager.

         * @param context
         * application context
         * @return In-App inbox manager
         */
        @Synchronized
        fun getInstance(context: Context): SPNSInboxManagerEngine {
            // The first context passed wins; contexts given on later calls are ignored.
            if (SPNSInboxManagerEngine.instance == null) {
                synchronized(this) {
                    if (SPNSInboxManagerEngine.instance == null) {
                        SPNSInboxManagerEngine.instance = SPNSInboxManagerEngine(context)
                    }
                }
            }
            return SPNSInboxManagerEngine.instance!!
        }
    }
}
