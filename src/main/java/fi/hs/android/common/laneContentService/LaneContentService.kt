/*
 * Declares the operations for downloading an issue's content, either to open it or after a push,
 * and for cancelling or deleting those downloads.
 */
package fi.hs.android.common.laneContentService

import android.content.Context
import fi.hs.android.common.api.model.Issue

interface LaneContentService {
    fun startDownloadForOpen(context: Context, issue: Issue)
    fun startPushDownload(context: Context, issueId: String, postponed: Boolean)

    fun cancel(context: Context, issueId: String)

    fun cancelAndDelete(context: Context, issue: Issue)

    fun cancelAndDeleteAll(context: Context)
}
