/*
 * Configures an AlertDialog builder to ask whether all lane content should be removed. The
 * negative button has no action. The positive button runs RemoveAllLaneContentConfirmListener,
 * which takes the analytics and lane content service passed in here.
 */
package fi.hs.android.settings

import androidx.appcompat.app.AlertDialog
import fi.hs.android.common.api.analytics.Analytics
import fi.hs.android.common.laneContentService.LaneContentService
import fi.hs.android.common.ui.dialog.setNegativeButtonSnap
import fi.hs.android.common.ui.dialog.setPositiveButtonSnap

class RemoveAllLaneContentDialogBuilder(
    private val analytics: Analytics,
    private val laneContentService: LaneContentService
) : (AlertDialog.Builder) -> AlertDialog.Builder {

    override fun invoke(alertDialogBuilder: AlertDialog.Builder): AlertDialog.Builder {
        // Returns the same builder chain so that the caller can show it. Title and message are set
        // after the buttons, but the order of these setters does not change the resulting dialog.
        return alertDialogBuilder
            .setNegativeButtonSnap(R.string.generic_no_label)
            .setPositiveButtonSnap(
                R.string.generic_yes_label,
                RemoveAllLaneContentConfirmListener(analytics, laneContentService)
            )
            .setTitle(R.string.settings_remove_all_lane_content_label)
            .setMessage(R.string.settings_remove_all_lane_content_description)
    }
}
