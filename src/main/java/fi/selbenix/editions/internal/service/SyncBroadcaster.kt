/*
 * Sends local broadcasts marking the start and end of a sync, tagged with a sync type.
 * broadcastStartSync and broadcastEndSync share the syncNotified flag, so a repeated start before
 * an end is dropped, and an end with no start before it is dropped. The flag ignores the sync
 * type, so an issues start can be closed by an app-config end.
 */
package fi.selbenix.editions.internal.service

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SyncBroadcaster(private val localBroadcastManager: LocalBroadcastManager) {

    companion object {
        const val DEFAULT_ACTION_PREFIX = "fi.selbenix.maggio.library.intent.action."
        const val DEFAULT_EXTRA_PREFIX = "fi.selbenix.maggio.library.intent.extra."

        const val ACTION_SYNC_START = "${DEFAULT_ACTION_PREFIX}SYNC_START"
        const val ACTION_SYNC_END = "${DEFAULT_ACTION_PREFIX}SYNC_END"

        const val EXTRA_SYNC_TYPE = "${DEFAULT_EXTRA_PREFIX}SYNC_TYPE"
        const val EXTRA_SYNC_SUCCESS = "${DEFAULT_EXTRA_PREFIX}SYNC_SUCCESS"
        const val EXTRA_SYNC_CODE = "${DEFAULT_EXTRA_PREFIX}STATUS_CODE"

        /**
         * These are the values passed as syncType and carried in EXTRA_SYNC_TYPE.
         */
        const val SYNC_TYPE_ISSUES = 300
        const val SYNC_TYPE_APP_CONFIG = 301
    }

    /**
     * The end broadcast sets this back to false, so each sync cycle sends one start broadcast
     * and at most one end broadcast.
     */
    private var syncNotified = false

    fun broadcastStartSync(syncType: Int) {
        if (!syncNotified) {
            val startSyncIntent = Intent(ACTION_SYNC_START)
            startSyncIntent.putExtra(EXTRA_SYNC_TYPE, syncType)

            localBroadcastManager.sendBroadcast(startSyncIntent)
            syncNotified = true
        }
    }

    fun broadcastEndSync(syncType: Int, success: Boolean, statusCode: Int? = null) {
        if (syncNotified) {
            val endSyncIntent = Intent(ACTION_SYNC_END)
            endSyncIntent.putExtra(EXTRA_SYNC_TYPE, syncType)
            endSyncIntent.putExtra(EXTRA_SYNC_SUCCESS, success)
            // The code extra is set only for a non-null statusCode, so receivers must treat its
            // absence as no code.
            statusCode?.let {
                endSyncIntent.putExtra(EXTRA_SYNC_CODE, statusCode)
            }

            localBroadcastManager.sendBroadcast(endSyncIntent)
            syncNotified = false
        }
    }

}
