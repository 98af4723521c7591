/*
 * Listens for download broadcasts, keeps only the ones whose UUID extra matches a single issue,
 * and turns each action into a call on a DownloadProgressListener. Between broadcasts it remembers
 * the expected total size, so that later progress and completion reports use the same total.
 * Actions that end a download (ready, pause, open failure) first run the downloadEnded callback
 * and clear that total. An open failure is reported to the listener at most once per handler
 * instance. progressFilter lists exactly the six actions onReceive handles.
 */
package fi.selbenix.editions.internal.catalog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import fi.selbenix.common.Log
import java.util.UUID

internal class ProgressChangeHandler(
    private val issueId: UUID,
    private val listener: IssueDownloadCoordinator.DownloadProgressListener,
    private val downloadEnded: () -> Unit,
) : BroadcastReceiver()
{
    /**
     * Latched from the first progress broadcast that carries a positive expected size. It is
     * cleared on start, on completion and when a download ends.
     */
    private var expectedTotalBytes: Long = 0

    /**
     * Once set it is never cleared in this class, so a later failure on the same instance is not
     * reported.
     */
    var notifiedError: Boolean = false

    override fun onReceive(context: Context, intent: Intent)
    {
        val action: String? = intent.action
        val uuid = UUID.fromString(intent.getStringExtra("fi.selbenix.maggio.library.intent.extra.UUID"))
        // Ignore broadcasts meant for other issues
        if (issueId != uuid) return
        Log.verbose { "issue id: $uuid, action: $action" }
        when (action)
        {
            "fi.selbenix.maggio.library.intent.action.DOWNLOAD_STARTING" ->
            {
                expectedTotalBytes = 0L
                listener.editionWillStartDownload(uuid)
            }

            "fi.selbenix.maggio.library.intent.action.DOWNLOAD_PROGRESS_CHANGE" ->
            {
                val percent = intent.getIntExtra("fi.selbenix.maggio.library.intent.extra.PROGRESS", 0)
                val downloadedBytes = intent.getFloatExtra("fi.selbenix.maggio.library.intent.extra.PROGRESS_DOWNLOADED_BYTES", 0f)
                val expectedBytes = intent.getFloatExtra("fi.selbenix.maggio.library.intent.extra.PROGRESS_EXPECTED_BYTES", 0f)
                // Only the first positive value is kept. For example, if expected bytes arrive as
                // 5000 and then 5200, the total stays at 5000 until it is reset.
                if (expectedTotalBytes == 0L && expectedBytes > 0)
                {
                    expectedTotalBytes = expectedBytes.toLong()
                }
                // Converts the integer percent into a fraction (for example, 45 becomes 0.45f) and
                // truncates the float byte count to a Long.
                listener.editionDownloadProgress(uuid, percent / 100.0f, downloadedBytes.toLong(), expectedTotalBytes, false)
            }

            "fi.selbenix.maggio.library.intent.action.ISSUE_READY" ->
            {
                // downloadEnded runs before the listener hears that the download succeeded.
                onDownloadEnded()
                listener.editionDidDownload(uuid)
            }

            "fi.selbenix.maggio.library.intent.action.DOWNLOAD_COMPLETED" ->
            {
                // Reports the latched total as both the downloaded and the expected byte count,
                // with the final flag set. This action does not call downloadEnded.
                listener.editionDownloadProgress(uuid, 1.0f, expectedTotalBytes, expectedTotalBytes, true)
                expectedTotalBytes = 0L
            }

            "fi.selbenix.maggio.library.intent.action.PAUSE" ->
            {
                // A pause only runs the end-of-download cleanup and does not notify the listener.
                onDownloadEnded()
            }

            "fi.selbenix.maggio.library.intent.action.ISSUE_OPEN_FAILED" ->
            {
                onDownloadEnded()
                val stringExtra = intent.getStringExtra("fi.selbenix.maggio.library.intent.extra.MESSAGE")
                // A null or empty message yields a null exception rather than one with a blank
                // message.
                val e: Exception? = if (!stringExtra.isNullOrEmpty()) Exception(stringExtra) else null
                if (!notifiedError)
                {
                    listener.editionDidFailDownload(uuid, e)
                    notifiedError = true
                }
            }
        }
    }

    /**
     * Shared cleanup for every action that ends a download. It invokes the owner's callback and
     * then clears the latched total.
     */
    private fun onDownloadEnded() {
        downloadEnded()
        expectedTotalBytes = 0
    }

    companion object {
        /**
         * The getter builds a new IntentFilter on every access.
         */
        @JvmStatic
        val progressFilter: IntentFilter
            get() = IntentFilter("fi.selbenix.maggio.library.intent.action.DOWNLOAD_PROGRESS_CHANGE").apply {
                addAction("fi.selbenix.maggio.library.intent.action.ISSUE_OPEN_FAILED")
                addAction("fi.selbenix.maggio.library.intent.action.ISSUE_READY")
                addAction("fi.selbenix.maggio.library.intent.action.PAUSE")
                addAction("fi.selbenix.maggio.library.intent.action.DOWNLOAD_STARTING")
                addAction("fi.selbenix.maggio.library.intent.action.DOWNLOAD_COMPLETED")
            }
    }
}
