/*
 * Runs when removal of all lane content is confirmed: it reports the event, then cancels and
 * deletes everything.
 */
package fi.hs.android.settings

import android.content.Context
import android.content.DialogInterface
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.laneContentService.LaneContentService

class RemoveAllLaneContentConfirmListener(
    private val analytics: Analytics,
    private val laneContentService: LaneContentService
) : (Context, DialogInterface) -> Unit {

    override fun invoke(context: Context, dialog: DialogInterface) {
        // The event is sent before the deletion starts, so it is recorded even if the deletion
        // call throws.
        analytics.sendEvent("settings", "remove_lehdet", "ok")
        // The call is handed the dialog's context, not one held by this class.
        laneContentService.cancelAndDeleteAll(context)
    }
}
