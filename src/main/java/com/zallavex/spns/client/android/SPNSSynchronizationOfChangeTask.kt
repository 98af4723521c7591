/*
 * Decides whether a registration change must be sent to the server, by comparing the snapshot
 * taken before a commit with the values now held in preferences. The constructor works out the
 * added and removed tags and whether a full sync is needed. shouldPerformSynchronization returns
 * true if the base class does, if a full sync is needed, or if any tag changed. When it declines,
 * no fallback request is sent.
 */
package com.zallavex.spns.client.android

import android.content.Context

internal class SPNSSynchronizationOfChangeTask constructor(context: Context, preferences: SPNSPreferences, oldPushEnabled: Boolean, oldInAppEnabled: Boolean, oldTags: Set<String>, oldQuietTime: SPNSQuietTime?) : SPNSSynchronizationTask(context, preferences) {
    private val addedTags: Set<String>
    private val removedTags: Set<String>
    private val changesRequireFullSync: Boolean

    override val name = "Synchronization due to data changes"

    companion object {
        /**
         * Returns the elements of superSet that are absent from subSet, working on a copy so that
         * neither input is modified.
         */
        fun <T> difference(superSet: Set<T>, subSet: Set<T>): Set<T> {
            val difference = HashSet(superSet)
            difference.removeAll(subSet)
            return difference
        }
    }

    init {
        // These values are read at construction time, so the task has to be built after the commit
        // has written them.
        val newPushEnabled = preferences.isPushEnabled
        val newInAppEnabled = preferences.isInAppEnabled
        val newTags = preferences.tags
        val newQuietTime = preferences.quietTime

        // For example, old tags {a,b} and new tags {b,c} give added {c} and removed {a}; that
        // makes two tag changes, so a full sync is needed.
        addedTags = difference(newTags, oldTags)
        removedTags = difference(oldTags, newTags)

        // Changes to the enabled states or the quiet time, or more than one tag change,
        // require a full sync request
        changesRequireFullSync = newPushEnabled != oldPushEnabled ||
                newInAppEnabled != oldInAppEnabled ||
                (newQuietTime == null) != (oldQuietTime == null) ||
                ((newQuietTime != null) && newQuietTime != oldQuietTime) ||
                addedTags.size + removedTags.size > 1
    }

    override fun shouldPerformSynchronization(preferences: SPNSPreferences): Boolean {
        if (super.shouldPerformSynchronization(preferences)) return true

        if (changesRequireFullSync) return true

        // A single tag change still triggers a synchronization.
        if (addedTags.isNotEmpty() || removedTags.isNotEmpty()) return true

        return false
    }

    // If the synchronizer decides against a sync request, no other request is sent
    override fun getNoActionApiCall(context: Context, preferences: SPNSPreferences): SPNSApiCall<*>? = null
}
